/*
 * Base for one platform's share button: a vertical, centered icon-over-label layout whose
 * platform, share type, sub-type, icon and title come from subclass getters. The constructor
 * inflates the layout, then binds the two child views with ButterKnife and fills them from those
 * getters, so the getters run during super construction, before any subclass field is set. A click
 * passes the provider set by the host, together with the subclass values, to ShareHelper.share;
 * the provider is null until setShareActionProvider is called.
 */
package com.vellara.app.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualara.social.api.share.SharePlatform;
import com.qualara.social.manager.ShareRequest;
import com.qualara.social.manager.SocialManager;
import com.vellara.app.R;
import com.dalvenix.core.ui.baseview.BaseLinearLayout;

public abstract class ShareButton extends BaseLinearLayout implements View.OnClickListener {

    @BindView(R.id.ic_share_platform)
    ImageView mIcSharePlatform;
    @BindView(R.id.tv_share_platform)
    TextView mTvSharePlatform;

    /**
     * Callbacks a host implements to build the request for a platform and share type, to dismiss
     * itself, and to receive a result code.
     */
    public interface ShareActionProvider {

        ShareRequest createShareTask(SharePlatform sharePlatform, int shareType);

        void onDismissRequest();

        void onShareFinished(int shareResult);

    }

    private ShareActionProvider shareActionProvider;

    public ShareButton(Context context) {
        this(context, null);
    }

    public ShareButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context, attrs);

        // Binding must follow inflation so that both view ids exist in the tree.
        bindViews(context);
    }

    private void bindViews(Context context) {
        ButterKnife.bind(this);
        mIcSharePlatform.setImageResource(getSharePlatformIcon());
        mTvSharePlatform.setText(getShareTitle(context));
        setOnClickListener(this);
    }

    private void initLayout(Context context, AttributeSet attrs) {
        inflate(context, R.layout.common_button_share_platform, this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    protected abstract int getShareType();

    protected abstract String getShareTitle(Context context);

    protected abstract int getSharePlatformIcon();

    protected abstract SharePlatform getSharePlatform();

    /**
     * Subclasses override this; 0 is returned when none does.
     */
    protected int getSharePlatformSubType() {
        return 0;
    }

    public void setTextColor(int color) {
        mTvSharePlatform.setTextColor(color);
    }

    public void setTvShareVis(boolean isShow) {
        mTvSharePlatform.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // Releases the shared SocialManager instance before the base teardown.
        SocialManager.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        ShareHelper.share(shareActionProvider, getContext(), getSharePlatform(), getSharePlatformSubType(), getShareType());
    }

    public ShareActionProvider getShareActionProvider() {
        return shareActionProvider;
    }

    public void setShareActionProvider(ShareActionProvider provider) {
        this.shareActionProvider = provider;
    }
}
