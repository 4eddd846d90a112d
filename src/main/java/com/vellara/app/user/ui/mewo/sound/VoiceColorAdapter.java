/*
 * List adapter for the voice colors that are not the headline one on the result screen. Each row
 * gets a point colored by the result's gender and a line of text with the color's name and
 * percentage. The base adapter receives the row layout id and the data list, and convert fills one
 * row's views from one VoiceColor.
 */
package com.vellara.app.user.ui.mewo.sound;

import android.view.View;
import android.widget.TextView;

import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.adapter.BaseListAdapter;
import com.vellara.app.widgets.adapter.ViewHolder;

import app.proto.CommonProtos;
import app.proto.PushProto;

import java.util.ArrayList;
import java.util.List;

public final class VoiceColorAdapter extends BaseListAdapter<CommonProtos.VoiceColor> {
    /**
     * The whole result is kept so that rows can read playerVoice.gender, which means playerVoice
     * must be non-null whenever a row is drawn.
     */
    final PushProto.SoundIdentificationResult result;
    final ArrayList minorColors;

    VoiceColorAdapter(PushProto.SoundIdentificationResult result, ArrayList minorColors, int i, List voiceColorList) {
        super(i, voiceColorList);
        this.result = result;
        this.minorColors = minorColors;
    }

    @Override
    public void convert(ViewHolder holder, CommonProtos.VoiceColor item, int position) {
        if (holder != null) {
            View itemView = holder.getItemView();
            if (itemView != null) {
                itemView.setEnabled(false);
            }
        }
        View viewPoint = holder != null ? holder.findView(R.id.viewPoint) : null;
        TextView tvMajorContent = holder != null ? (TextView) holder.findView(R.id.tvMajorContent) : null;
        if (viewPoint != null) {
            // Gender 1 selects the male point background and any other value the female one,
            // matching setGenderTheme in the result view.
            viewPoint.setBackgroundResource(this.result.playerVoice.gender == 1 ? com.vellara.skin.R.drawable.bg_sound_major_content_male : com.vellara.skin.R.drawable.bg_sound_major_content_female);
        }
        if (tvMajorContent != null) {
            // Example: a color with text Bright and percent 30 shows as "Bright 30%".
            tvMajorContent.setText((item != null ? item.text : null) + ' ' + (item != null ? Integer.valueOf(item.percent) : null) + '%');
        }
    }
}
