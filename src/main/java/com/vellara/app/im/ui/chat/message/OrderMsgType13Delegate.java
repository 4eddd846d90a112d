/*
 * Binds chat rows whose message style type is 13 to an order card. canHandle picks the row by that
 * style number. bindView gets the order from the message with getOrderOf, then fills the skill
 * icon, title, content, link buttons, skill name and time from it. It also makes a tap on the row
 * open that order's detail.
 */
package com.vellara.app.im.ui.chat.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.im.bean.TMessage;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.im.R;
import com.vellara.app.widgets.buttonsview.ButtonsView;
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder;
import proto.nano.CommentProtos.BillOrder;

/**
 * 订单相关的消息
 */
public final class OrderMsgType13Delegate extends BaseOrderMsgView {
    private final Context context;

    public OrderMsgType13Delegate(Context context){
        super(context, R.layout.order_msg_type_13);
        this.context = context;
    }

    @Override
    public boolean canHandle(TMessage item, int position) {
        // Only the style number decides the match, so each style type needs its own delegate with
        // its own layout.
        return item.getStyleType() == 13;
    }

    @Override
    public void bindView(final ItemViewHolder holder, final TMessage itemData, int position) {
        TextView bigTitle = (TextView) holder.findView(R.id.order_msg_item_big_title);
        TextView subTitle = (TextView) holder.findView(R.id.order_msg_item_sub_title);
        TextView desc = (TextView) holder.findView(R.id.order_msg_item_desc);
        ButtonsView btn = (ButtonsView) holder.findView(R.id.order_msg_item_btn);
        TextView time = (TextView) holder.findView(R.id.order_msg_item_time);
        ImageView icon = (ImageView) holder.findView(R.id.icon_skill);
        final BillOrder order = getOrderOf(itemData);
        // When getOrderOf yields null, no view here is written and no click listener is set, so
        // the row keeps whatever those views already held.
        if(order != null) {
            ImageLoader2.getInstance().loadImage(icon, PathData.getOssCdnUrl(order.skill.icon), com.vellara.skin.R.drawable.default_loadfail);
            bigTitle.setText(toHtml(order.imMsg.title));
            desc.setText(toHtml(order.imMsg.content));
            setLinkButtons(order.imMsg.buttons, btn);
            subTitle.setText(getSkillName(order));
            // The anonymous listener captures the final order, so a tap opens the detail of the
            // order bound in this call, by its orderId.
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    openOrderDetail(order.orderId);
                }
            });
            showTime(itemData, time);
        }
    }
}
