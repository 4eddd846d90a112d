/*
 * Binds chat rows of style type 18: the order title, content, skill name, time and skill icon,
 * plus a detail row. The detail row shows the first order button's text and, when tapped, routes
 * to that button's url through Router. There is no fallback payload. If getOrderOf finds no order,
 * nothing is bound. The constructor's context is kept because the button route needs it for the
 * UriRequest.
 */
package com.vellara.app.im.ui.chat.message;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.im.bean.TMessage;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.im.R;
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder;
import com.dalvenix.core.router.Router;
import com.dalvenix.core.router.UriRequest;
import proto.nano.CommentProtos.BillOrder;
import proto.nano.CommentProtos.OrderButton;

public final class OrderMsgType18Delegate extends BaseOrderMsgView {
    private final Context context;

    public OrderMsgType18Delegate(Context context){
        super(context, R.layout.order_msg_type_18);
        this.context = context;
    }

    @Override
    public boolean canHandle(TMessage item, int position) {
        return item.getStyleType() == 18;
    }

    @Override
    public void bindView(final ItemViewHolder holder, final TMessage itemData, int position) {
        TextView bigTitle = (TextView) holder.findView(R.id.order_msg_item_big_title);
        TextView subTitle = (TextView) holder.findView(R.id.order_msg_item_sub_title);
        TextView desc = (TextView) holder.findView(R.id.order_msg_item_desc);
        TextView detail = (TextView) holder.findView(R.id.order_msg_item_detail);
        RelativeLayout detailLayout = (RelativeLayout) holder.findView(R.id.order_msg_item_detail_layout);
        TextView time = (TextView) holder.findView(R.id.order_msg_item_time);
        ImageView skillIcon = (ImageView) holder.findView(R.id.icon_skill);

        final BillOrder order = getOrderOf(itemData);
        if(order != null) {
            bigTitle.setText(toHtml(order.imMsg.title));
            desc.setText(toHtml(order.imMsg.content));
            subTitle.setText(getSkillName(order));
            showTime(itemData, time);
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    openOrderDetail(order.orderId);
                }
            });
            ImageLoader2.getInstance().loadImage(skillIcon, PathData.getOssCdnUrl(order.skill.icon), com.vellara.skin.R.drawable.default_loadfail);
            // Only button 0 is used. For example, with three buttons the detail row shows the
            // first one's text, and the other two are never shown. With zero buttons the else
            // branch resets the row.
            if(!(order.imMsg.buttons.length == 0)) {
                OrderButton button = order.imMsg.buttons[0];
                detail.setText(button.text);
                showTime(itemData, time);
                // A final copy lets the anonymous listener capture the button chosen in this bind.
                final OrderButton button1 = button;
                detailLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The url is parsed as it is and passed with the stored context and a null
                        // third argument.
                        Router.route(new UriRequest(context, Uri.parse(button1.url), null));
                    }
                });
            } else {
                // The text is reset so an empty-button message does not show a label left from an
                // earlier bind.
                detail.setText("");
                detailLayout.setOnClickListener(null);
                // On Android, setOnClickListener makes the view clickable even when given null, so
                // clickable is switched off after it to stop the row from taking taps.
                detailLayout.setClickable(false);
            }
        }
    }
}
