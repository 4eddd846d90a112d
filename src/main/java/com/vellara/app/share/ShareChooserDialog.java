package com.vellara.app.share;

import android.app.Activity;

import com.share.ShareParam;

/** The share sheet for one ShareParam: ShareDialog2's buttons over a ShareHelper that carries it. */
public final class ShareChooserDialog {

    private final ShareDialog2 dialog;

    public ShareChooserDialog(Activity activity, ShareParam shareParam) {
        ShareHelper helper = new ShareHelper(activity);
        helper.setShareParam(shareParam);
        dialog = new ShareDialog2(activity, helper);
    }

    public void show() {
        dialog.show();
    }
}
