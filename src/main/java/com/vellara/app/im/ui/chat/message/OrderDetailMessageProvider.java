/*
 * Binds order messages of style 19, a full order card with a title, a coin amount, skill, start
 * and end times, a price line and detail text. When the message carries an order, every field is
 * filled from it and a tap opens the order detail. Otherwise the text fields and the click are
 * cleared, and only the title and time come from the bare message detail, if there is one.
 */
package com.vellara.app.im.ui.chat.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garradex.miya.service.im.bean.TMessage;
import com.dalsarel.time.DateFormatConstants;
import com.vellara.app.im.R;
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder;

import proto.nano.CommentProtos;

public final class OrderDetailMessageProvider extends BaseOrderMsgView {

    private final Context context;

    public OrderDetailMessageProvider(Context context) {
        super(context, R.layout.order_msg_type_19);

        this.context = context;
    }

    @Override
    public boolean isForStyle(TMessage item, int position) {
        // Matches style type 19 only.
        return item.getStyleType() == 19;
    }

    @Override
    public void bindView(ItemViewHolder holder, TMessage itemData, int position) {
        TextView bigTitle = (TextView) holder.findView(R.id.order_msg_item_big_title);
        TextView subTitle = (TextView) holder.findView(R.id.order_msg_item_sub_title);
        TextView desc0 = (TextView) holder.findView(R.id.order_msg_item_desc0);
        TextView desc1 = (TextView) holder.findView(R.id.order_msg_item_desc1);
        TextView desc2 = (TextView) holder.findView(R.id.order_msg_item_desc2);
        TextView detail = (TextView) holder.findView(R.id.order_msg_item_detail);
        TextView time = (TextView) holder.findView(R.id.order_msg_item_time);

        CommentProtos.BillOrder it = getOrderOf(itemData);

        if (it != null) {
            // Title and detail both come from msgDetail. When it is null, they are cleared rather
            // than left over from a recycled row.
            bigTitle.setText(it.msgDetail != null ? toHtml(it.msgDetail.title) : null);
            // The coin label is built in code with a fixed suffix, so 30 coins shows as "30 金币".
            subTitle.setText(it.coins + " 金币");
            subTitle.setVisibility(View.VISIBLE);
            desc0.setText(context.getString(com.vellara.skin.R.string.im_order_msg_desc0, getSkillName(it)));
            // The begin and end times are each formatted into their own string resource first,
            // then both are put into desc1's template.
            String startTime = context.getString(com.vellara.skin.R.string.im_order_begin_num, DateFormatConstants.format(it.beginTime));
            String endTime = context.getString(com.vellara.skin.R.string.im_order_end_num, DateFormatConstants.format(it.endTime));
            desc1.setText(context.getString(com.vellara.skin.R.string.im_order_msg_desc1, startTime, endTime));
            desc2.setText(context.getString(com.vellara.skin.R.string.im_order_msg_desc2, it.coins));
            detail.setText(it.msgDetail != null ? toHtml(it.msgDetail.detail) : null);

            showTime(itemData, time);

            // A tap opens the detail page for the orderId of the order bound at this time.
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    openOrderDetail(it.orderId);
                }
            });
        } else {
            // Text from an earlier bind is cleared, because a recycled holder may still show
            // another order's fields.
            desc0.setText(null);
            desc1.setText(null);
            desc2.setText(null);
            detail.setText(null);
            holder.getItemView().setOnClickListener(null);
            CommentProtos.OrderMsgDetail detail2 = getOrderDetailOf(itemData);
            // The title and time are refreshed only when a detail exists. If it does not,
            // bigTitle, subTitle and time keep whatever they showed before.
            if (detail2 != null) {
                bigTitle.setText(toHtml(detail2.title));
                // The subtitle is hidden because the coin amount comes only from a full order.
                subTitle.setVisibility(View.GONE);
                showTime(itemData, time);
            }
        }
    }

}
