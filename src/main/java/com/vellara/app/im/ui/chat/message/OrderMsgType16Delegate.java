/*
 * Binds chat rows of style type 16, whose layout adds a skill sub title, a detail row and a skill
 * icon to the common order card. bindView fills every view from the order found by getOrderOf and
 * makes the row open its detail. Otherwise it falls back to getOrderDetailOf, which hides the
 * extra parts and clears the icon and click. The two branches set the same views to opposite
 * states, so each must keep writing every one of them.
 */
package com.vellara.app.im.ui.chat.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.im.bean.TMessage;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.im.R;
import com.vellara.app.widgets.buttonsview.ButtonsView;
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder;
import proto.nano.CommentProtos.BillOrder;
import proto.nano.CommentProtos.OrderMsgDetail;

public final class OrderMsgType16Delegate extends BaseOrderMsgView {
    private final Context context;

    public OrderMsgType16Delegate(Context context){
        super(context, R.layout.order_msg_type_16);
        this.context = context;
    }

    @Override
    public boolean canHandle(TMessage item, int position) {
        return item.getStyleType() == 16;
    }

    @Override
    public void bindView(final ItemViewHolder holder, final TMessage itemData, int position) {
        TextView bigTitle = (TextView) holder.findView(R.id.order_msg_item_big_title);
        TextView subTitle = (TextView) holder.findView(R.id.order_msg_item_sub_title);
        TextView desc = (TextView) holder.findView(R.id.order_msg_item_desc);
        ButtonsView btn = (ButtonsView) holder.findView(R.id.order_msg_item_btn);
        LinearLayout detailLayout = (LinearLayout) holder.findView(R.id.order_msg_item_detail_layout);
        TextView detail = (TextView) holder.findView(R.id.order_msg_item_detail);
        TextView time = (TextView) holder.findView(R.id.order_msg_item_time);
        ImageView icon = (ImageView) holder.findView(R.id.icon_skill);
        final BillOrder order = getOrderOf(itemData);
        if(order != null) {
            bigTitle.setText(toHtml(order.imMsg.title));
            desc.setText(toHtml(order.imMsg.content));
            setLinkButtons(order.imMsg.buttons, btn);
            subTitle.setText(getSkillName(order));
            // Visibility is set back explicitly because the fallback branch sets the sub title to
            // GONE on the same views.
            subTitle.setVisibility(View.VISIBLE);
            // String.valueOf is used so that whatever type the detail field has, it reaches the
            // TextView as text.
            detail.setText(String.valueOf(order.detail));
            // Shown again here for the same reason as the sub title, since the fallback hides this
            // row.
            detailLayout.setVisibility(View.VISIBLE);
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    openOrderDetail(order.orderId);
                }
            });
            showTime(itemData, time);
            // The icon is loaded from the skill's icon path mapped through PathData.getOssCdnUrl,
            // with the skin's load-failure drawable passed alongside.
            ImageLoader2.getInstance().loadImage(icon, PathData.getOssCdnUrl(order.skill.icon), com.vellara.skin.R.drawable.default_loadfail);
            // The return skips the fallback, which would hide the sub title and detail row just
            // shown.
            return;
        }
        OrderMsgDetail it = getOrderDetailOf(itemData);
        // When neither an order nor an order detail is found, none of the views are touched.
        if(it != null) {
            bigTitle.setText(toHtml(it.title));
            // OrderMsgDetail has no skill or detail, so the sub title and detail row are hidden;
            // this branch clears the row click listener and the icon.
            subTitle.setVisibility(View.GONE);
            holder.getItemView().setOnClickListener(null);
            icon.setImageDrawable(null);
            setLinkButtons(it.buttons, btn);
            desc.setText(toHtml(it.content));
            detailLayout.setVisibility(View.GONE);
            // The time is written last, after the visibility changes, in the same way as in the
            // order branch.
            showTime(itemData, time);
        }
    }
}
