/*
 * Binds the record button's single content text view by id and nulls it on unbind. A repeated
 * unbind throws because target is already cleared.
 */
package com.vellara.app.order.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.order.R;

public final class VoiceRecordButton_ViewBinding implements Unbinder {
    private VoiceRecordButton target;

    public VoiceRecordButton_ViewBinding(VoiceRecordButton voiceRecordButton, View view) {
        this.target = voiceRecordButton;
        voiceRecordButton.voiceRecordContent = Utils.findRequiredViewAsType(view, R.id.tv_voice_record_content, "field 'voiceRecordContent'", TextView.class);
    }

    @Override
    public void unbind() {
        VoiceRecordButton voiceRecordButton = this.target;
        if (voiceRecordButton == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        voiceRecordButton.voiceRecordContent = null;
    }
}
