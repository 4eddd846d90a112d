/*
 * Binds the three views and the back button of UserProtocolActivity from a source view, and
 * releases them again. The constructor fills the target's fields and wires the back click to
 * onBack. unbind reverses each step and may be called only once.
 */
package com.vellara.app.user.login;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.modules.user.R;
import com.tencent.smtt.sdk.WebView;

public class UserProtocolActivity_ViewBinding implements Unbinder {
    private UserProtocolActivity target;

    private View backView;

    public UserProtocolActivity_ViewBinding(final UserProtocolActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and
        // its error names the quoted field.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'mWebView'", WebView.class);
        target.mTitile = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'mTitile'", TextView.class);
        target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_web_loading, "field 'mPbLoading'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.iv_privacy_back, "method 'onBack'");
        backView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so rapid taps call onBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        UserProtocolActivity target = this.target;
        // A null target means unbind already ran, so a second call fails with this exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWebView = null;
        target.mTitile = null;
        target.mPbLoading = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
