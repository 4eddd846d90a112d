/*
 * Shows a dialog fragment whose whole content is a WebView, and reports its dismissal.
 */
package com.vellara.app.hall.friend;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vellara.app.widgets.dialog.CancelCallback;

/**
 * The make-friends help ("/hall/BroadCastDialog"): the help page at the "url" argument; closing it
 * tells the dismiss callback.
 */
@Route(path = "/hall/BroadCastDialog")
public class BroadCastFriendExplainDialog extends DialogFragment {

    /**
     * Set by the caller on this instance only, unlike the url, which comes from the arguments.
     */
    private CancelCallback dismissCallback;

    public void setDismissCallback(CancelCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // Without the argument, the page stays blank.
        if (getArguments() != null && getArguments().getString("url") != null) {
            webView.loadUrl(getArguments().getString("url"));
        }
        return webView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the fragment's own dismiss handling; with no callback set, the dismissal goes
        // unreported.
        if (dismissCallback != null) {
            dismissCallback.onCancel();
        }
    }
}
