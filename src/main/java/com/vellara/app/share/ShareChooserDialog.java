package com.vellara.app.share;

import android.app.Activity;

import com.share.ShareParam;

/** The share sheet for one ShareParam: the controller's param share sheet. */
public final class ShareChooserDialog {

    private final Activity activity;
    private final ShareParam shareParam;

    public ShareChooserDialog(Activity activity, ShareParam shareParam) {
        this.activity = activity;
        this.shareParam = shareParam;
    }

    public void show() {
        new ShareController(activity).showParamShareSheet(shareParam);
    }
}
