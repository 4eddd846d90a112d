/*
 * Binds and unbinds the photo field of the photo adapter's view holder. The constructor resolves
 * skill_photo_iv as a RoundImageView into the holder, and unbind nulls both the holder reference
 * and that field.
 */
package com.vellara.app.order.ui.skill;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.common.RoundImageView;
import com.vellara.app.order.R;

public final class OrderSkillDetailsPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderSkillDetailsPhotoAdapter.ViewHolder target;

    public OrderSkillDetailsPhotoAdapter$ViewHolder_ViewBinding(OrderSkillDetailsPhotoAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.mSkillPhotoIv = Utils.findRequiredViewAsType(view, R.id.skill_photo_iv, "field 'mSkillPhotoIv'", RoundImageView.class);
    }

    @Override
    public void unbind() {
        OrderSkillDetailsPhotoAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.mSkillPhotoIv = null;
            return;
        }
        // A second unbind, after the target has been cleared, fails here instead of passing
        // silently.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
