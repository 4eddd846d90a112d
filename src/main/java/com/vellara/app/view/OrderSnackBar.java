/*
 * Renders order notifications as a snack bar. bindView decodes an OrderMessageInfo from the
 * notification payload into billOrder, and bindData, show(duration) and onItemClick all read that
 * field. Message keys 21, 28, 60 and 37 produce text and are shown only when roleType is not 2;
 * keys 23, 62, 31, 63 and 36 only when roleType is 2; any other key leaves the text empty, so
 * bindData removes the view. A tap opens a chat for key 23 and the order history list for the
 * rest.
 */
package com.vellara.app.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.app.notify.INotifyData;
import com.garradex.miya.service.im.bean.FriendBean;
import com.dalsarel.image.api.ImageLoader;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.R;
import com.dalvenix.core.log.Logger;

import app.proto.OrderProto;

import java.io.Serializable;

public final class OrderSnackBar extends MiYaBaseSnackBar<OrderProto.OrderNotifyInfo> {

    /**
     * Replaced on every bindView and by setBillOrder; the other methods read whatever was stored
     * last.
     */
    private OrderProto.OrderMessageInfo billOrder;

    public OrderSnackBar(Context context) {
        super(context);
    }

    @Override
    public int getLayout() {
        return R.layout.item_tsnack_bar;
    }

    @Override
    public INotifyData<OrderProto.OrderNotifyInfo> getNotifyData() {
        return super.getNotifyData();
    }

    public final OrderProto.OrderMessageInfo getBillOrder() {
        return this.billOrder;
    }

    public final void setBillOrder(OrderProto.OrderMessageInfo billOrder) {
        this.billOrder = billOrder;
    }

    @Override
    public void bindView(INotifyData<OrderProto.OrderNotifyInfo> data) {
        super.bindView(data);
        // On any parse failure the exception is logged and billOrder is cleared, so bindData
        // renders no earlier order.
        try {
            OrderProto.OrderNotifyInfo notifyInfo = getData();
            // The payload's data bytes hold the serialized order message.
            this.billOrder = OrderProto.OrderMessageInfo.parseFrom(notifyInfo != null ? notifyInfo.data : null);
        } catch (Exception e) {
            this.billOrder = null;
            e.printStackTrace();
            Logger.error("OrderSvr_", "OrderMsg parse error !! msg: %s", new Object[]{e.toString()});
        }
    }

    @Override
    public void bindData(android.view.View view) {
        String title = "";
        String desc = "";

        // each message type is shown either only to role type 2 or only to the other side
        Integer messageKey = billOrder != null ? billOrder.messageKey : null;
        // Both stay null without an order, which matches no branch below and leaves title and desc
        // empty.
        String nickname = billOrder != null && billOrder.user != null ? billOrder.user.nickname : null;
        // Key 21 is a new order that the receiving side is asked to accept.
        if (messageKey != null && messageKey == 21) {
            if (billOrder == null || 2 != billOrder.roleType) {
                title = "新订单消息";
                desc = "您有新的下单消息，请及时接单";
            }
        } else if ((messageKey != null && messageKey == 28) || (messageKey != null && messageKey == 60)) {
            if (billOrder == null || 2 != billOrder.roleType) {
                // An empty or missing nickname falls back to wording that names no one.
                if (TextUtils.isEmpty(nickname)) {
                    desc = "对方向您申请退款，请及时处理";
                } else {
                    desc = nickname + " 向您申请退款，请及时处理";
                }
                title = "退款申请";
            }
        } else if (messageKey != null && messageKey == 37) {
            if (billOrder == null || 2 != billOrder.roleType) {
                title = "老板确认订单";
                desc = "老板已确认订单，开始服务吧~";
            }
        } else if (messageKey != null && messageKey == 23) {
            if (billOrder != null && 2 == billOrder.roleType) {
                if (TextUtils.isEmpty(nickname)) {
                    desc = "对方已确认您的订单，请确认开启服务";
                } else {
                    desc = nickname + " 已确认您的订单，请确认开启服务";
                }
                title = "接单成功";
            }
        } else if (messageKey != null && messageKey == 62) {
            // Example: key 62 with roleType 2 and nickname "abc" sets the refund-success title and
            // desc "abc 已同意您的退款申请".
            if (billOrder != null && 2 == billOrder.roleType) {
                if (TextUtils.isEmpty(nickname)) {
                    desc = "对方已同意您的退款申请";
                } else {
                    desc = nickname + " 已同意您的退款申请";
                }
                title = "退款成功";
            }
        } else if (messageKey != null && messageKey == 31) {
            if (billOrder != null && 2 == billOrder.roleType) {
                title = "申诉成功";
                desc = "您的申诉已通过审核，钻石已退回至您的账户";
            }
        } else if (messageKey != null && messageKey == 63) {
            if (billOrder != null && 2 == billOrder.roleType) {
                if (TextUtils.isEmpty(nickname)) {
                    desc = "对方拒绝了您的退款申请";
                } else {
                    desc = nickname + " 拒绝了您的退款申请";
                }
                title = "退款失败";
            }
        } else if (messageKey != null && messageKey == 36) {
            if (billOrder != null && 2 == billOrder.roleType) {
                title = "申诉失败";
                desc = "您的订单申诉未通过审核";
            }
        }

        // A null view skips the image, the texts and the show-or-remove decision entirely.
        if (view != null) {
            ImageLoader imageLoader = ImageLoaderFactory.getInstance();
            // The avatar argument is null when the order or its user is missing; the skin
            // placeholder is passed as the loader's fallback image.
            imageLoader.displayImage((android.widget.ImageView) view.findViewById(R.id.snack_iv), PathData.getCdnImagePath(this.billOrder != null && this.billOrder.user != null ? this.billOrder.user.avatar : null), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);

            TextView tvTtile = view.findViewById(R.id.snack_title_tv);
            if (tvTtile != null) {
                tvTtile.setText((CharSequence) title);
            }

            TextView tvDesc = view.findViewById(R.id.snack_des_tv);
            if (tvDesc != null) {
                tvDesc.setText((CharSequence) desc);
            }

            // Empty title and desc mean the key or role was filtered out above, so the view is
            // removed instead of shown.
            if (desc.length() > 0 || title.length() > 0) {
                this.show();
            } else {
                this.removeSnackBarView();
            }
        }
    }

    @Override
    public void onItemClick(View view) {
        OrderProto.OrderMessageInfo order = this.billOrder;
        if (order != null) {
            // Key 23 opens a chat with the order's user, built from its id, avatar and nickname;
            // every other key opens the order history list with roleType passed as
            // order_history_type.
            if (order.messageKey != 23) {
                ARouter.getInstance().build("/order/history/OrderHistoryListActivity").withInt("order_history_type", order.roleType).navigation();
            } else {
                String userId = String.valueOf(order.user != null ? order.user.id : null);
                String avatar = order.user != null ? order.user.avatar : null;
                FriendBean.SimpleBean chatUser = FriendBean.createSimpleBean(userId, avatar, billOrder != null && billOrder.user != null ? billOrder.user.nickname : null);
                // The chat screen receives the user as a Serializable extra under the key
                // FriendBean.
                ARouter.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", (Serializable) chatUser).navigation();
            }

        }
    }

    @Override
    public void show(int duration) {
        // Repeats the key and role filter of bindData, so every call of show(duration) follows the
        // same rule; keys outside both lists never reach super.show.
        Integer messageKey = this.billOrder != null ? this.billOrder.messageKey : null;
        if ((messageKey != null && messageKey == 21)
                || (messageKey != null && messageKey == 28)
                || (messageKey != null && messageKey == 60)
                || (messageKey != null && messageKey == 37)) {
            // Example: key 37 with roleType 1 is shown; with roleType 2 it is not.
            if (this.billOrder == null || 2 != billOrder.roleType) {
                super.show(duration);
            }
        } else if ((messageKey != null && messageKey == 23)
                || (messageKey != null && messageKey == 62)
                || (messageKey != null && messageKey == 31)
                || (messageKey != null && messageKey == 63)
                || (messageKey != null && messageKey == 36)) {
            if (this.billOrder != null && 2 == billOrder.roleType) {
                super.show(duration);
            }
        }
    }
}
