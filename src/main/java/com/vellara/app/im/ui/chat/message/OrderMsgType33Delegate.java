/*
 * Binds chat rows of style type 33 in a conversation with one friend, given at construction.
 * bindView runs the base binding first. It then loads the friend's avatar and makes it post a
 * session event when tapped from an Activity. Title, detail link, content, buttons and time are
 * filled from the order message detail returned by getOrderDetailOf. The avatar is bound even when
 * that detail is null. The text parts are bound only when it is present.
 */
package com.vellara.app.im.ui.chat.message;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.im.bean.TMessage;
import com.garradex.miya.service.report.Report;
import com.vellara.app.avatar.HeadImageLoader;
import com.vellara.app.im.R;
import com.vellara.app.user.model.UserModels;
import com.vellara.app.widgets.buttonsview.ButtonsView;
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder;
import com.dalvenix.core.EventBus;
import proto.nano.CommentProtos.OrderMsgDetail;

public final class OrderMsgType33Delegate extends BaseOrderMsgView {
    private final Context context;
    private final FriendBean friendBean;

    public OrderMsgType33Delegate(Context context, FriendBean friendBean){
        super(context, R.layout.order_msg_type_33);
        this.context = context;
        this.friendBean = friendBean;
    }

    @Override
    public boolean canHandle(TMessage item, int position) {
        return item.getStyleType() == 33;
    }

    @Override
    public void bindView(final ItemViewHolder holder, final TMessage itemData, int position) {
        // The base class binding runs first, before this row's own views are filled.
        super.bindView(holder, itemData, position);
        ButtonsView btn = (ButtonsView) holder.findView(R.id.itemBtn);
        TextView content = (TextView) holder.findView(R.id.tvContent);
        TextView title = (TextView) holder.findView(R.id.tvTitle);

        ImageView leftAvatar = (ImageView) holder.findView(R.id.leftAvatar);
        leftAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The event is posted only when the stored context is an Activity. With any other
                // context the tap does nothing.
                if(context instanceof Activity) {
                    EventBus.post(new UserModels.SessionParams(friendBean.getId(), false, true));
                }
            }
        });
        // The avatar comes from the friend given to the constructor, not from the message, so
        // every row of this delegate shows the same head image.
        HeadImageLoader.loadHead(context, PathData.getHeadImgUrl(friendBean.getIconPath(), 0), leftAvatar, true);
        OrderMsgDetail it = getOrderDetailOf(itemData);
        if(it!=null) {
            // TextUtils.isEmpty treats both null and "" as empty. A message without a title then
            // hides the title and the detail link too, leaving no way into the order detail from
            // this row.
            if (TextUtils.isEmpty(it.title)) {
                title.setVisibility(View.GONE);
                TextView tvDetail = (TextView) holder.itemView.findViewById(R.id.tvDetail);
                tvDetail.setVisibility(View.GONE);
            } else {
                TextView tvDetail = (TextView) holder.itemView.findViewById(R.id.tvDetail);
                // Set back to VISIBLE because an earlier bind with an empty title may have hidden
                // this same view.
                tvDetail.setVisibility(View.VISIBLE);
                TextView tvDetail1 = (TextView) holder.itemView.findViewById(R.id.tvDetail);
                tvDetail1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // The tap opens the order detail by the orderId of this message's detail
                        // and then reports the click.
                        OrderMsgType33Delegate.this.openOrderDetail(it.orderId);
                        Report.INSTANCE.onImListItemDetailClick();
                    }
                });
                title.setVisibility(View.VISIBLE);
                title.setText(toHtml(it.title));
            }
            content.setText(toHtml(it.content));
            setButtons(it.buttons, btn);
            // The time view is looked up through itemView directly, and like the others it is
            // written only when a detail was found.
            TextView orderMsgItemTime = (TextView) holder.itemView.findViewById(R.id.orderMsgItemTime);
            showTime(itemData, orderMsgItemTime);
        }
    }
}
