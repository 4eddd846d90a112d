/*
 * Binds order messages of style 15, which show a title, a row of link buttons and a time.
 * isForStyle picks this provider, and bindView fills the views from the order detail that the base
 * class pulls out of the message.
 */
package com.vellara.app.im.ui.chat.message;

import android.content.Context;
import android.widget.TextView;

import com.garradex.miya.service.im.bean.TMessage;
import com.vellara.app.im.R;
import com.vellara.app.widgets.buttonsview.ButtonsView;
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder;

import proto.nano.CommentProtos;

public final class OrderButtonsMessageProvider extends BaseOrderMsgView {

    private final Context context;

    public OrderButtonsMessageProvider(Context context) {
        super(context, R.layout.order_msg_type_15);
        this.context = context;
    }

    @Override
    public boolean isForStyle(TMessage item, int position) {
        // Style 15 belongs to this provider alone among the order providers here, which handle 15,
        // 17 and 19.
        return item.getStyleType() == 15;
    }

    @Override
    public void bindView(ItemViewHolder holder, TMessage itemData, int position) {
        TextView big = (TextView) holder.findView(R.id.order_msg_item_big_title);
        ButtonsView btn = (ButtonsView) holder.findView(R.id.order_msg_item_btn);
        TextView time = (TextView) holder.findView(R.id.order_msg_item_time);

        CommentProtos.OrderMsgDetail it = getOrderDetailOf(itemData);

        // With no detail, nothing is set, so a recycled holder keeps the title, buttons and time
        // it showed before.
        if (it != null) {
            big.setText(toHtml(it.title));
            CommentProtos.OrderButton[] orderButtonArray = it.buttons;
            setLinkButtons(orderButtonArray, btn);
            showTime(itemData, time);
        }
    }

}
