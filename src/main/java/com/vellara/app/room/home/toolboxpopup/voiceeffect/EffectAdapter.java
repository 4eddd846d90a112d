/*
 * Binds sound effects to plain text cells built in code, one per item; each bind sets the cell's
 * name and a background chosen from the effect's checked flag.
 */
package com.vellara.app.room.home.toolboxpopup.voiceeffect;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.lib.liveapi.agora.sound.SoundEffect;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.skin.R;
import com.dalvenix.core.util.DensityUtil;

/** The sound effects grid: each effect's name, the checked one on the selected background. */
public class EffectAdapter extends BaseRecyclerAdapter<SoundEffect, EffectAdapter.EffectHolder> {

    @Override
    public EffectHolder customViewHolder(ViewGroup parent, int viewType) {
        TextView name = new TextView(parent.getContext());
        // Cells fill the grid's width and stand 40 dp tall, converted to pixels for the parent's
        // density.
        name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(parent.getContext(), 40.0f)));
        name.setGravity(Gravity.CENTER);
        // Opaque white in ARGB; the size below is in sp.
        name.setTextColor(0xFFFFFFFF);
        name.setTextSize(13);
        return new EffectHolder(name);
    }

    @Override
    public void onBindViewHolder(EffectHolder holder, int position) {
        SoundEffect effect = getItem(position);
        holder.name.setText(effect.getName());
        // The background is set on every bind because holders are reused, so a cell that showed
        // the checked effect loses its selected look when rebound to an unchecked one.
        holder.name.setBackgroundResource(effect.isChecked() ? R.drawable.voice_effect_bg_select : R.drawable.voice_effect_bg_normal);
    }

    static final class EffectHolder extends RecyclerView.ViewHolder {
        final TextView name;

        EffectHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
