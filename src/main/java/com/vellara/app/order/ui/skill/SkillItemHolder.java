/*
 * Holds the views of one skill row, looked up once when the holder is built so binding needs no
 * further findViewById calls; the getters only return those cached views.
 */
package com.vellara.app.order.ui.skill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.order.R;

public final class SkillItemHolder extends RecyclerView.ViewHolder {
    private final View rootView;
    private final ImageView skillImage;
    private final TextView skillName;
    private final ImageView clickIcon;

    public final View getRootView() {
        return this.rootView;
    }

    public final ImageView getSkillImage() {
        return this.skillImage;
    }

    public final TextView getSkillName() {
        return this.skillName;
    }

    public final ImageView getClickIcon() {
        return this.clickIcon;
    }

    /**
     * The item layout must contain civSkillImage, tvSkillName and ivClick with the matching view
     * types, or the casts fail or a getter returns null.
     */
    public SkillItemHolder(View item) {
        super(item);
        this.rootView = item;
        View view = this.rootView.findViewById(R.id.civSkillImage);
        this.skillImage = (ImageView) view;
        view = this.rootView.findViewById(R.id.tvSkillName);
        this.skillName = (TextView) view;
        view = this.rootView.findViewById(R.id.ivClick);
        this.clickIcon = (ImageView) view;
    }
}
