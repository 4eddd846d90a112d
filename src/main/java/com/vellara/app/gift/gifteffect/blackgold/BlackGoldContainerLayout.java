/*
 * Inflates a container layout into itself and binds its child views in the constructor, so the
 * fields are usable only after construction. setPrictureData fills the panel from a FlyScreenBean:
 * it loads the giver and recipient avatars, falling back to the placeholder drawable when a URL is
 * empty, sets both names joined by "&", and shows the picture area. hidePicture removes that area
 * and makes the root background transparent. The two methods share the picture area's visibility
 * as their only state.
 */
package com.vellara.app.gift.gifteffect.blackgold;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.service.gift.data.FlyScreenBean;
import com.garradex.miya.service.room.IRoomService;
import com.vellara.app.gift.R2;
import com.vellara.app.glide.GlideImageLoader;
import com.vellara.skin.R;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;

public class BlackGoldContainerLayout extends LinearLayout {

    @BindView(R2.id.root_view)
    FrameLayout mRootView;
    @BindView(R2.id.fl_black_gold)
    FrameLayout mFlBlackGold;
    @BindView(R2.id.iv_giver)
    ImageView mIvGiver; //头像 双方
    @BindView(R2.id.iv_recipient)
    ImageView mIvRecipient;
    @BindView(R2.id.tv_youandme)
    TextView mTvYouandme;
    @BindView(R2.id.giver_name)
    TextView mGiverName;
    @BindView(R2.id.recipient_name)
    TextView mRecipientName;
    @BindView(R2.id.ll_black_gold_picture)
    RelativeLayout mLlBlackGoldPicture;//有效显示区

    public BlackGoldContainerLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as the root attaches the layout's views as children, and
        // ButterKnife.bind must come after it so the bound fields can find them.
        LayoutInflater.from(context).inflate(com.vellara.app.gift.R.layout.gift_black_gold_container_layout, this);
        ButterKnife.bind(this);
    }

    public void hidePicture() {
        // The area is set to GONE only when it is VISIBLE, so an INVISIBLE area stays as it is.
        if (mLlBlackGoldPicture.getVisibility() == VISIBLE) {
            mLlBlackGoldPicture.setVisibility(GONE);
        }
        // The background is cleared here on every call, whereas setPrictureData clears it only for
        // one room pattern.
        mRootView.setBackground(getResources().getDrawable(R.color.transparent));
    }

    public void setPrictureData(FlyScreenBean bean) {
        // A null bean is logged and ignored, so the panel keeps whatever it showed before.
        if (bean == null) {
            Logger.warn("BlackGoldContainerLayout", " flyScreenBean is null");
            return;
        }
        // The root background is made transparent only when the current room's pattern equals 60;
        // otherwise it keeps its existing background.
        if (ServiceLocator2.get(IRoomService.class).getRoomSession()
                .getRoomBaseInfo().getRoomPattern() == 60) {
            mRootView.setBackground(getResources().getDrawable(R.color.transparent));
        }
        Logger.info("BlackGoldContainerLayout", "FlyScreenBean =%s", new Object[]{bean.toString()});
        mLlBlackGoldPicture.setVisibility(VISIBLE);
        // An empty or null URL loads the placeholder resource itself, so the view is reset instead
        // of keeping an earlier avatar.
        if (!TextUtils.isEmpty(bean.getSenderIconUrl())) {
            GlideImageLoader.INSTANCE.loadImage(mIvGiver.getContext(), bean.getSenderIconUrl(), R.drawable.skin_ic_default_round_dark_placeholder, mIvGiver);
        } else {
            GlideImageLoader.INSTANCE.loadImage(mIvGiver.getContext(),
                    Integer.valueOf(R.drawable.skin_ic_default_round_dark_placeholder), R.drawable.skin_ic_default_round_dark_placeholder, mIvGiver);
        }
        if (!TextUtils.isEmpty(bean.getReceive_icon())) {
            // The giver view's context is used for the recipient as well, because both views
            // belong to this layout.
            GlideImageLoader.INSTANCE.loadImage(mIvGiver.getContext(), bean.getReceive_icon(), R.drawable.skin_ic_default_round_dark_placeholder, mIvRecipient);
        } else {
            GlideImageLoader.INSTANCE.loadImage(mIvGiver.getContext(), Integer.valueOf(R.drawable.skin_ic_default_round_dark_placeholder), R.drawable.skin_ic_default_round_dark_placeholder, mIvRecipient);
        }
        mGiverName.setText(bean.getFromName());
        mTvYouandme.setText("&");
        mRecipientName.setText(bean.getToName());
    }

}
