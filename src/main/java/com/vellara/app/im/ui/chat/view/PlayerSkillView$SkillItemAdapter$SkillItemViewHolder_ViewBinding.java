/*
 * Connects the skill row's seven views to the fields of
 * PlayerSkillView.SkillItemAdapter.SkillItemViewHolder using ButterKnife. The constructor finds
 * each view by id in the inflated row, casts it to the field's type and stores it in the holder.
 * unbind releases those references and can succeed only once. The holder's constructor calls
 * ButterKnife.bind, which leads here.
 */
package com.vellara.app.im.ui.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.im.R;
import com.vellara.app.widgets.button.GradientButton;

public final class PlayerSkillView$SkillItemAdapter$SkillItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind, so its null state tells whether the
     * bindings are already released.
     */
    private PlayerSkillView.SkillItemAdapter.SkillItemViewHolder target;

    public PlayerSkillView$SkillItemAdapter$SkillItemViewHolder_ViewBinding(PlayerSkillView.SkillItemAdapter.SkillItemViewHolder target, View source) {
        this.target = target;
        // The quoted field text is what ButterKnife puts in its error when a required view is
        // missing or has the wrong type.
        target.skillIv = Utils.findRequiredViewAsType(source, R.id.order_item_skill_iv, "field 'skillIv'", ImageView.class);
        target.skillName = Utils.findRequiredViewAsType(source, R.id.order_item_skill_name_tv, "field 'skillName'", TextView.class);
        target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btnOrder, "field 'btnOrder'", GradientButton.class);
        target.skillPrice = Utils.findRequiredViewAsType(source, R.id.order_item_skill_price, "field 'skillPrice'", TextView.class);
        target.skillPriceUnit = Utils.findRequiredViewAsType(source, R.id.order_item_skill_price_unit, "field 'skillPriceUnit'", TextView.class);
        target.skillIntro = Utils.findRequiredViewAsType(source, R.id.order_item_skill_intro, "field 'skillIntro'", TextView.class);
        target.skillIntroShowIv = Utils.findRequiredViewAsType(source, R.id.order_item_skill_intro_show, "field 'skillIntroShowIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        PlayerSkillView.SkillItemAdapter.SkillItemViewHolder target = this.target;
        // A second unbind on the same binding reaches this branch and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.skillIv = null;
            target.skillName = null;
            target.btnOrder = null;
            target.skillPrice = null;
            target.skillPriceUnit = null;
            target.skillIntro = null;
            target.skillIntroShowIv = null;
        }
    }
}
