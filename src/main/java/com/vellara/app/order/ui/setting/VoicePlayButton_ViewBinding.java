/*
 * Looks up the play button's icon and content text views by id under the given root and stores
 * them in its fields. Unbind nulls both fields and the stored target, so a repeated unbind throws
 * IllegalStateException.
 */
package com.vellara.app.order.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.order.R;

public final class VoicePlayButton_ViewBinding implements Unbinder {
    private VoicePlayButton target;

    public VoicePlayButton_ViewBinding(VoicePlayButton voicePlayButton, View view) {
        this.target = voicePlayButton;
        voicePlayButton.playingVoiceImageView = Utils.findRequiredViewAsType(view, R.id.iv_voice_playing, "field 'playingVoiceImageView'", ImageView.class);
        voicePlayButton.contentTextView = Utils.findRequiredViewAsType(view, R.id.tv_voice_play_content, "field 'contentTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        VoicePlayButton voicePlayButton = this.target;
        if (voicePlayButton == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        voicePlayButton.playingVoiceImageView = null;
        voicePlayButton.contentTextView = null;
    }
}
