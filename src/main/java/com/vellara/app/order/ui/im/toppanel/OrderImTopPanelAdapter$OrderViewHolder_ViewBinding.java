/*
 * Ties the five view fields of an OrderImTopPanelAdapter.OrderViewHolder to views found by id
 * under a source view, and unbind() clears them again.
 */
package com.vellara.app.order.ui.im.toppanel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.order.R;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.buttonsview.ButtonsView;

public final class OrderImTopPanelAdapter$OrderViewHolder_ViewBinding implements Unbinder {
    private OrderImTopPanelAdapter.OrderViewHolder target;

    /**
     * Each lookup throws if the id is missing under source or the view found is not of the given
     * class; the quoted field name is used in that error.
     */
    public OrderImTopPanelAdapter$OrderViewHolder_ViewBinding(OrderImTopPanelAdapter.OrderViewHolder target, View source) {
        this.target = target;
        target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_item_im_top_panel_layout, "field 'orderLayout'", GradientButton.class);
        target.orderSkillIv = Utils.findRequiredViewAsType(source, R.id.order_skill_iv, "field 'orderSkillIv'", ImageView.class);
        target.orderInfoTv = Utils.findRequiredViewAsType(source, R.id.order_info_tv, "field 'orderInfoTv'", TextView.class);
        target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
        target.orderBtn = Utils.findRequiredViewAsType(source, R.id.order_status_buttonView, "field 'orderBtn'", ButtonsView.class);
    }

    @Override
    public void unbind() {
        // A second unbind() finds target already null and throws, so a binding can be cleared only
        // once; target is nulled before the fields.
        OrderImTopPanelAdapter.OrderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.orderLayout = null;
            target.orderSkillIv = null;
            target.orderInfoTv = null;
            target.orderTimeTv = null;
            target.orderBtn = null;
        }
    }
}
