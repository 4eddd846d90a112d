/*
 * A bottom sheet built from image_share_view that shares one local image. The dialog is the action
 * provider for its QQ, WeChat and WeChat moments buttons, so every platform gets the same kind of
 * request. onShareFinished ignores the results it receives, and onDestroy detaches the provider
 * from each button and clears the references.
 */
package com.vellara.app.share;

import android.app.Activity;

import com.qualara.social.api.share.SharePlatform;
import com.qualara.social.manager.ShareRequest;
import com.qualara.social.api.share.content.ImageShareContent;
import com.vellara.app.R;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogHolder;

public final class ShareDialog3 extends BottomDialog implements ShareButton.ShareActionProvider {

    private Activity activity;
    private ShareController shareListener;
    /**
     * Final, so every request this dialog builds carries the same path.
     */
    private final String imagePath;

    private ShareButton qqButton;
    private ShareButton wechatButton;
    private ShareButton wechatMomentsButton;
    private ShareButton qqZoneButton;

    public ShareDialog3(Activity activity, ShareController shareListener, String imagePath) {
        super(activity);
        this.activity = activity;
        this.shareListener = shareListener;
        this.imagePath = imagePath;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.image_share_view;
    }

    @Override
    public void onUpdate(DialogHolder helper) {
        // Both of these views only close the sheet; neither of them shares anything.
        helper.setOnClickListener(R.id.share_trend, view -> dismiss());
        helper.setOnClickListener(R.id.share_close_iv, view -> dismiss());

        qqButton = (ShareButton) helper.getView().findViewById(R.id.share_qq);
        wechatButton = (ShareButton) helper.getView().findViewById(R.id.share_wechat);
        wechatMomentsButton = (ShareButton) helper.getView().findViewById(R.id.share_wechat_moments);
        // Each button that the layout provides gets this dialog as its provider; a missing one is
        // skipped.
        if (wechatButton != null) wechatButton.setShareActionProvider(this);
        if (qqButton != null) qqButton.setShareActionProvider(this);
        if (wechatMomentsButton != null) wechatMomentsButton.setShareActionProvider(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (qqButton != null) qqButton.setShareActionProvider(null);
        if (wechatButton != null) wechatButton.setShareActionProvider(null);
        if (wechatMomentsButton != null) wechatMomentsButton.setShareActionProvider(null);
        if (qqZoneButton != null) qqZoneButton.setShareActionProvider(null);

        qqButton = wechatButton = wechatMomentsButton = qqZoneButton = null;
        activity = null;
        shareListener = null;
    }

    @Override
    public ShareRequest createShareTask(SharePlatform platform, int shareType) {
        // Built fresh on each call, so no two buttons share a request object.
        ShareRequest task = new ShareRequest(activity);
        ImageShareContent imageShareContent = new ImageShareContent(imagePath);
        task.setImage(imageShareContent);
        // The platform and shareType arguments are not used: every request gets share type 2 and
        // the image content.
        task.setShareType(2);
        return task;
    }

    @Override
    public void onDismissRequest() {
        // Lets a share flow close the sheet in the same way as the two close views.
        dismiss();
    }

    @Override
    public void onShareFinished(int shareResult) {
    }

}
