/*
 * Binds VoiceInView's four annotated child views by looking each one up by id under the given root
 * view, and clears them again on unbind. findRequiredViewAsType fails when a view is missing or
 * has the wrong type, and names the field in its message. After unbind the host's fields are null,
 * so its mode switch methods would then throw.
 */
package com.vellara.app.order.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.order.R;

public final class VoiceInView_ViewBinding implements Unbinder {
    private VoiceInView target;

    public VoiceInView_ViewBinding(VoiceInView voiceInView, View view) {
        this.target = voiceInView;
        voiceInView.voiceRerecordBtn = Utils.findRequiredViewAsType(view, R.id.btn_voice_rerecord, "field 'voiceRerecordBtn'", TextView.class);
        voiceInView.voiceRecordBtn = Utils.findRequiredViewAsType(view, R.id.ll_voice_record, "field 'voiceRecordBtn'", VoiceRecordButton.class);
        voiceInView.voicePlayBtn = Utils.findRequiredViewAsType(view, R.id.ll_voice_play, "field 'voicePlayBtn'", VoicePlayButton.class);
        voiceInView.operateTipTextView = Utils.findRequiredViewAsType(view, R.id.tv_voice_operate_tip, "field 'operateTipTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        VoiceInView voiceInView = this.target;
        // target is cleared on the first unbind, so a second call lands here and throws.
        if (voiceInView == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        voiceInView.voiceRerecordBtn = null;
        voiceInView.voiceRecordBtn = null;
        voiceInView.voicePlayBtn = null;
        voiceInView.operateTipTextView = null;
    }
}
