/*
 * A bottom sheet built from voice_share_view. onUpdate finds up to four share buttons and attaches
 * the controller, and onDestroy detaches it from each and drops every reference. The controller
 * must also implement ShareButton.ShareActionProvider, because it is cast to that type for each
 * button found.
 */
package com.vellara.app.share;

import android.app.Activity;

import com.vellara.app.R;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogHolder;

/**
 * Bottom share sheet whose buttons go through the given ShareController. A layout may lack any of the
 * four buttons, so each one is null-checked.
 */
public final class ShareDialog2 extends BottomDialog {

    private Activity activity;
    private ShareController shareListener;

    private ShareButton qqButton;
    private ShareButton wechatButton;
    private ShareButton wechatMomentsButton;
    private ShareButton qqZoneButton;

    public ShareDialog2(Activity activity, ShareController shareListener) {
        super(activity);
        this.activity = activity;
        this.shareListener = shareListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.voice_share_view;
    }

    @Override
    public void onUpdate(DialogHolder helper) {
        qqButton = (ShareButton) helper.getView().findViewById(R.id.share_qq);
        wechatButton = (ShareButton) helper.getView().findViewById(R.id.share_wechat);
        wechatMomentsButton = (ShareButton) helper.getView().findViewById(R.id.share_wechat_moments);
        qqZoneButton = (ShareButton) helper.getView().findViewById(R.id.share_qq_zone);
        // The controller is the buttons' provider: it builds each request from its share param.
        if (qqButton != null) qqButton.setShareActionProvider((ShareButton.ShareActionProvider) shareListener);
        if (wechatButton != null) wechatButton.setShareActionProvider((ShareButton.ShareActionProvider) shareListener);
        if (wechatMomentsButton != null) wechatMomentsButton.setShareActionProvider((ShareButton.ShareActionProvider) shareListener);
        if (qqZoneButton != null) qqZoneButton.setShareActionProvider((ShareButton.ShareActionProvider) shareListener);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; after that the buttons are detached so none of them still
        // refers to the controller.
        super.onDestroy();
        if (qqButton != null) qqButton.setShareActionProvider(null);
        if (wechatButton != null) wechatButton.setShareActionProvider(null);
        if (wechatMomentsButton != null) wechatMomentsButton.setShareActionProvider(null);
        if (qqZoneButton != null) qqZoneButton.setShareActionProvider(null);

        // With the fields cleared, a repeated onDestroy skips every detach.
        qqButton = wechatButton = wechatMomentsButton = qqZoneButton = null;
        activity = null;
        shareListener = null;
    }
}
