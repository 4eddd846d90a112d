/*
 * Fills VerificationSeekBar's three view fields from a source view, and clears them again on
 * unbind.
 */
package com.vellara.app.user.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.user.R;

public final class VerificationSeekBar_ViewBinding implements Unbinder {
    private VerificationSeekBar target;

    public VerificationSeekBar_ViewBinding(VerificationSeekBar view, View source) {
        this.target = view;
        // findRequiredViewAsType throws if an id is missing or its view has another type, naming
        // the field in the message.
        view.mSeekBgIv = Utils.findRequiredViewAsType(source, R.id.iv_seek_success, "field 'mSeekBgIv'", ImageView.class);
        view.mResultTv = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mResultTv'", TextView.class);
        view.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'mSeekBar'", SeekBar.class);
    }

    @Override
    public void unbind() {
        VerificationSeekBar view = this.target;
        // A second unbind throws, because the first unbind cleared the target reference.
        if (view == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        view.mSeekBgIv = null;
        view.mResultTv = null;
        view.mSeekBar = null;
    }
}
