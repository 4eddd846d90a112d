/*
 * Binds order messages of style 17, which show only a description line. When the message carries a
 * full order, the row opens that order's detail on tap. When it carries only a message detail, the
 * row shows its title and cannot be tapped.
 */
package com.vellara.app.im.ui.chat.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garradex.miya.service.im.bean.TMessage;
import com.vellara.app.im.R;
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder;

import proto.nano.CommentProtos;

public final class OrderDescMessageProvider extends BaseOrderMsgView {

    private final Context context;

    public OrderDescMessageProvider(Context context) {
        super(context, R.layout.order_msg_type_17);
        this.context = context;
    }

    @Override
    public boolean isForStyle(TMessage item, int position) {
        // Matches style type 17 only.
        return item.getStyleType() == 17;
    }

    @Override
    public void bindView(ItemViewHolder holder, TMessage itemData, int position) {
        TextView desc = (TextView) holder.findView(R.id.order_msg_item_desc);
        CommentProtos.BillOrder it = getOrderOf(itemData);

        if (it != null) {
            CommentProtos.OrderMsgDetail msgDetail = it.msgDetail;
            // A missing msgDetail passes null to toHtml instead of skipping the call.
            desc.setText(toHtml(msgDetail != null ? msgDetail.title : null));
            // The lambda captures the order found at bind time, so a tap opens the order bound to
            // this row.
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    openOrderDetail(it.orderId);
                }
            });
        } else {
            // The listener is cleared so that a recycled row does not open the order of an earlier
            // message.
            holder.getItemView().setOnClickListener(null);
            CommentProtos.OrderMsgDetail detail = getOrderDetailOf(itemData);
            // If neither an order nor a detail is present, the description keeps its earlier text.
            if (detail != null) {
                desc.setText(toHtml(detail.title));
            }
        }
    }

}
