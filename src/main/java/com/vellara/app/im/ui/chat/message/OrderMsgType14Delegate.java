/*
 * Binds chat rows of style type 14 from one of two message payloads. bindView first tries the full
 * order from getOrderOf, binds title, content, link buttons, time and a row click, then returns.
 * Only when no order is found does it fall back to getOrderDetailOf. That path fills the same text
 * views but gives the row no click.
 */
package com.vellara.app.im.ui.chat.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garradex.miya.service.im.bean.TMessage;
import com.vellara.app.im.R;
import com.vellara.app.widgets.buttonsview.ButtonsView;
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder;
import proto.nano.CommentProtos.BillOrder;
import proto.nano.CommentProtos.OrderMsgDetail;

public final class OrderMsgType14Delegate extends BaseOrderMsgView {
    private final Context context;

    public OrderMsgType14Delegate(Context context){
        super(context, R.layout.order_msg_type_14);
        this.context = context;
    }

    @Override
    public boolean canHandle(TMessage item, int position) {
        return item.getStyleType() == 14;
    }

    @Override
    public void bindView(final ItemViewHolder holder, final TMessage itemData, int position) {
        TextView bigTitle = (TextView) holder.findView(R.id.order_msg_item_big_title);
        TextView desc = (TextView) holder.findView(R.id.order_msg_item_desc);
        ButtonsView btn = (ButtonsView) holder.findView(R.id.order_msg_item_btn);
        TextView time = (TextView) holder.findView(R.id.order_msg_item_time);
        final BillOrder order = getOrderOf(itemData);
        if(order != null) {
            bigTitle.setText(toHtml(order.imMsg.title));
            desc.setText(toHtml(order.imMsg.content));
            setLinkButtons(order.imMsg.buttons, btn);
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    openOrderDetail(order.orderId);
                }
            });
            showTime(itemData, time);
            // Returning here keeps the fallback path from clearing the row click that was just
            // set.
            return;
        }
        OrderMsgDetail it = getOrderDetailOf(itemData);
        // The click is cleared before the null check. Even when both lookups return null, the row
        // keeps no order click from an earlier bind.
        holder.getItemView().setOnClickListener(null);
        if(it != null) {
            bigTitle.setText(toHtml(it.title));
            desc.setText(toHtml(it.content));
            setLinkButtons(it.buttons, btn);
            showTime(itemData, time);
        }
    }
}
