/*
 * Renders one order list as two sections in a single RecyclerView: orders in service first, then
 * past orders. Each section has its own list. Adapter positions below the servicing count index
 * the first list, the rest index the second, and a title is shown where each section starts.
 * setOrders replaces both lists, appendOrders adds further pages, and updateOrder moves a changed
 * order into the section its status maps to through the classifier. Binding fills each row from
 * the order proto, and the constructor's mode chooses between earnings and paid-amount displays
 * and controls the clan tag.
 */
package com.vellara.app.order.ui.history;

import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.user.event.EventToast;
import com.dalsarel.image.api.ImageLoader2;
import com.dalsarel.date.DateFormatter;
import com.vellara.app.common.IconResolver;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.order.IOrderSvr;
import com.vellara.app.order.R;
import com.vellara.app.order.view.CountDownHtmlTextView;
import com.vellara.app.widgets.buttonsview.ButtonsView;
import com.vellara.app.widgets.ratingbar.ScaleRatingBar;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.DensityUtil;

import proto.nano.CommentProtos;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.OrderViewHolder> {
    /**
     * Classifier that updateOrder uses to pick a section for a pushed order. Its constructor is
     * private, and this is the only instance created in this file.
     */
    public static final OrderGroupClassifier Companion = new OrderGroupClassifier();
    /**
     * Fixed at construction. A value of 1 hides the clan tag and shows status-dependent earnings.
     * Any other value shows the amount paid.
     */
    private final int mode;
    /**
     * Orders in service. They occupy adapter positions 0 to size minus 1.
     */
    private final ArrayList<CommentProtos.BillOrder> servicingOrders = new ArrayList<>();
    /**
     * Past orders. They follow the servicing orders, so adapter position p maps to index p minus
     * servicingOrders.size().
     */
    private final ArrayList<CommentProtos.BillOrder> historyOrders = new ArrayList<>();

    public OrderHistoryAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Clears both sections first so a refresh never mixes old and new pages, then fills them from
     * the given lists. Example: 2 servicing and 3 history orders give 5 rows.
     */
    public final void setOrders(List<? extends CommentProtos.BillOrder> orderServicingData, List<? extends CommentProtos.BillOrder> orderHistoryData) {
        servicingOrders.clear();
        historyOrders.clear();
        // true ^ x is simply !x, so elements are added only when the list is non-null and
        // non-empty. A null list therefore leaves that section empty instead of reaching addAll.
        if (true ^ (orderServicingData == null || orderServicingData.isEmpty())) {
            servicingOrders.addAll(orderServicingData);
        }
        if (true ^ (orderHistoryData == null || orderHistoryData.isEmpty())) {
            historyOrders.addAll(orderHistoryData);
        }
        // A full refresh is used because section sizes change, and section titles depend on those
        // sizes.
        this.notifyDataSetChanged();
    }

    /**
     * Adds a further page to the end of each section without clearing. Orders are not checked
     * against ones already present, so an order delivered twice appears twice.
     */
    public final void appendOrders(List<? extends CommentProtos.BillOrder> orderServicingData, List<? extends CommentProtos.BillOrder> orderHistoryData) {
        if (true ^ (orderServicingData == null || orderServicingData.isEmpty())) {
            servicingOrders.addAll(orderServicingData);
        }
        if (true ^ (orderHistoryData == null || orderHistoryData.isEmpty())) {
            historyOrders.addAll(orderHistoryData);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Removes the existing copy of the order, matched by orderId, then reinserts the new one at
     * the top of the section its status classifies into. Only the first match is removed. If the
     * status classifies as 0, the order is removed and not reinserted, so it leaves the list.
     */
    public final void updateOrder(CommentProtos.BillOrder orderInfo) {
        CommentProtos.BillOrder removeOrder = null;
        for (CommentProtos.BillOrder order : servicingOrders) {
            if (Objects.equals(order.orderId, orderInfo.orderId)) {
                removeOrder = order;
                break;
            }
        }
        // History is searched only when servicing held no match, so a single call removes at most
        // one order.
        if (removeOrder != null) {
            servicingOrders.remove(removeOrder);
        } else {
            for (CommentProtos.BillOrder order : historyOrders) {
                if (Objects.equals(order.orderId, orderInfo.orderId)) {
                    removeOrder = order;
                    break;
                }
            }
            if (removeOrder != null) {
                historyOrders.remove(removeOrder);
            }
        }
        // Example: status 21 classifies as 1 and goes to index 0 of servicing. Status 30
        // classifies as 2 and goes to the top of history. An unknown status returns 0, after the
        // classifier posts a toast.
        switch (Companion.classify(orderInfo.status)) {
            case 1:
                servicingOrders.add(0, orderInfo);
                break;
            case 2:
                historyOrders.add(0, orderInfo);
                break;
        }
        notifyDataSetChanged();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout. Section titles are a view inside each row that is shown
        // or hidden, not a separate view type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_history_list_item, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count is the two sections combined, with no extra header rows.
        return servicingOrders.size() + historyOrders.size();
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // The header is bound first because it depends only on the position and the section sizes,
        // not on which list the row comes from.
        bindSectionHeader(holder, position);
        if (position < servicingOrders.size()) {
            bindServicingItem(holder, position);
        } else if (!historyOrders.isEmpty()) {
            bindHistoryItem(holder, position - servicingOrders.size());
        }
    }

    /**
     * Shows a title only on the first row of each section. Position 0 gets the servicing title, or
     * the history title when there are no servicing orders, since history then starts at 0. A
     * position equal to the servicing count is the first history row. Every other row explicitly
     * hides the title, because a recycled row may still show one from an earlier binding.
     */
    private final void bindSectionHeader(OrderViewHolder holder, int position) {
        if (position == 0) {
            holder.getTitleView().setVisibility(View.VISIBLE);
            if (servicingOrders.isEmpty()) {
                holder.getTitleView().setText(BaseApp.getContext().getString(com.vellara.skin.R.string.order_history));
            } else {
                holder.getTitleView().setText(BaseApp.getContext().getString(com.vellara.skin.R.string.order_list_servicing));
            }
        } else if (position == servicingOrders.size()) {
            holder.getTitleView().setVisibility(View.VISIBLE);
            holder.getTitleView().setText(BaseApp.getContext().getString(com.vellara.skin.R.string.order_history));
        } else {
            holder.getTitleView().setVisibility(View.GONE);
        }
    }

    /**
     * Binds a servicing row from servicingOrders at the given index: user, details, tips and
     * buttons, a tap that opens order detail, then the coupon tag.
     */
    private final void bindServicingItem(OrderViewHolder holder, final int position) {
        bindUserInfo(holder, servicingOrders.get(position));
        bindOrderDetails(holder, servicingOrders.get(position), true);
        bindTips(holder, servicingOrders.get(position));
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Navigation uses the top activity from the app's stack rather than the row's
                // context. When no activity is on the stack, the tap does nothing.
                Activity topActivity = BaseApp.gStack.getTopActivity();
                if (topActivity != null) {
                    // The order id is read from the list at tap time, using the index captured
                    // when the row was bound.
                    ARouter.getInstance().build("/order/orderInfo/detail/OrderDetailActivity").withFlags(536870912)
                            .withString("orderId", servicingOrders.get(position).orderId).navigation((Context) topActivity);
                }
            }
        });
        bindCouponTag(holder, servicingOrders.get(position));
    }

    /**
     * Follows the same steps as the servicing binder. The position here is already a history
     * index, converted by onBindViewHolder.
     */
    private final void bindHistoryItem(final OrderViewHolder holder, final int position) {
        bindUserInfo(holder, historyOrders.get(position));
        bindOrderDetails(holder, historyOrders.get(position), false);
        bindTips(holder, historyOrders.get(position));
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Activity topActivity = BaseApp.gStack.getTopActivity();
                if (topActivity != null) {
                    ARouter.getInstance().build("/order/orderInfo/detail/OrderDetailActivity").withFlags(536870912)
                            .withString("orderId", historyOrders.get(position).orderId).navigation((Context) topActivity);
                }
            }
        });
        bindCouponTag(holder, historyOrders.get(position));
    }

    /**
     * Shows the coupon tag configured for the order's setting; hidden for service mode 2.
     */
    private void bindCouponTag(OrderViewHolder holder, CommentProtos.BillOrder orderlnfo) {
        if (orderlnfo.serviceMode == 2) {
            ((TextView) holder.itemView.findViewById(R.id.tvCouponTag)).setVisibility(View.GONE);
            return;
        }
        // The setting is looked up by settingId through the order service. Both a missing setting
        // and an empty couponTag hide the tag, so a recycled row never keeps an earlier order's
        // tag.
        CommentProtos.OrderSetting OrderSetting = ServiceLocator.get(IOrderSvr.class).getSettingMgr().getSetting(orderlnfo.settingId);
        if (OrderSetting != null) {
            if (TextUtils.isEmpty(OrderSetting.couponTag)) {
                ((TextView) holder.itemView.findViewById(R.id.tvCouponTag)).setVisibility(View.GONE);
            } else {
                ((TextView) holder.itemView.findViewById(R.id.tvCouponTag)).setVisibility(View.VISIBLE);
                ((TextView) holder.itemView.findViewById(R.id.tvCouponTag)).setText(OrderSetting.couponTag);
            }
        } else {
            ((TextView) holder.itemView.findViewById(R.id.tvCouponTag)).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the recordInfo tip with a countdown that runs only when countDownTime is positive; for
     * example, 0 gives static text. A null recordInfo or empty tip hides the tips view.
     */
    private final void bindTips(OrderViewHolder holder, CommentProtos.BillOrder orderlnfo) {
        if (TextUtils.isEmpty(orderlnfo.recordInfo != null ? orderlnfo.recordInfo.tips : null)) {
            holder.getTipsView().setVisibility(View.GONE);
        } else {
            holder.getTipsView().setVisibility(View.VISIBLE);
            holder.getTipsView().setCountDown(orderlnfo.recordInfo.tips, orderlnfo.countDownTime, null, orderlnfo.countDownTime > 0);
        }
        // Buttons are also taken from recordInfo, so a null recordInfo hides both the tips and the
        // action buttons.
        bindButtons(holder, orderlnfo.recordInfo != null ? orderlnfo.recordInfo.buttons : null);
    }

    /**
     * The buttons view and its container are toggled together. A new OrderButtonAdapter is set on
     * every bind, so a recycled row shows this order's buttons rather than earlier ones.
     */
    private final void bindButtons(OrderViewHolder holder, CommentProtos.OrderButton[] buttons) {
        if (!(buttons == null || buttons.length == 0)) {
            holder.getButtonsView().setVisibility(View.VISIBLE);
            holder.getButtonLayout().setVisibility(View.VISIBLE);
            holder.getButtonsView().setButtonAdapter(new OrderButtonAdapter(buttons));
        } else {
            holder.getButtonLayout().setVisibility(View.GONE);
            holder.getButtonsView().setVisibility(View.GONE);
        }
    }

    /**
     * Fills the skill icon and description, price, count, earnings or paid amount, creation time
     * and rating. A null skillInfo passes null for both the icon path and the description.
     */
    private final void bindOrderDetails(OrderViewHolder holder, CommentProtos.BillOrder orderlnfo, boolean isBindServicing) {
        ImageLoader2.getInstance().loadUrlWithPlaceholder(holder.getSkillImage(), PathData.getOssCdnUrl(null != orderlnfo.skillInfo ? orderlnfo.skillInfo.icon : null), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        TextView skillDescView = holder.getSkillDescView();
        skillDescView.setText(null != orderlnfo.skillInfo ? orderlnfo.skillInfo.desc : null);
        // Only the first price is shown. With no prices the gold text is cleared. A price
        // of 30 with unit "h" gives "30" + order_golde + "h".
        if (!(orderlnfo.priceInfo == null || orderlnfo.priceInfo.prices == null || orderlnfo.priceInfo.prices.length == 0)) {
            holder.getGoldView().setText(orderlnfo.priceInfo.prices[0].price + BaseApp.getContext().getString(com.vellara.skin.R.string.order_golde) + orderlnfo.priceInfo.unit);
        } else {
            holder.getGoldView().setText("");
        }
        // The count is shown with an x prefix, for example "x3" for a count of 3.
        holder.getCountView().setText("x" + orderlnfo.count);
        holder.getGoldView().setTextColor(BaseApp.getContext().getResources().getColor(com.vellara.skin.R.color.color_262626));
        // Mode 1 shows the expected earnings by order status; other modes show the amount paid.
        if (this.mode == 1) {
            int orderStatus = orderlnfo.status;
            // Statuses 60 and 32 show the income tip label. Statuses 29, 31, 62, 64 and 66 hide
            // the block. Every other status shows the predicted-earnings label. Each visible case
            // puts tick into the order_yours_income string.
            switch (orderStatus) {
                case 60:
                    holder.getPredictLayout().setVisibility(View.VISIBLE);
                    TextView predictTipView = holder.getPredictTipView();
                    Resources resources = BaseApp.getContext().getResources();
                    predictTipView.setText(resources.getString(com.vellara.skin.R.string.order_yours_income_tip));
                    TextView predictEarningsView = holder.getPredictEarningsView();
                    Resources resources2 = BaseApp.getContext().getResources();
                    String format = String.format(resources2.getString(com.vellara.skin.R.string.order_yours_income, Integer.valueOf(orderlnfo.tick)), new Object[0]);
                    predictEarningsView.setText(format);
                    break;
                case 32:
                    holder.getPredictLayout().setVisibility(View.VISIBLE);
                    TextView predictTipView2 = holder.getPredictTipView();
                    Resources resources4 = BaseApp.getContext().getResources();
                    predictTipView2.setText(resources4.getString(com.vellara.skin.R.string.order_yours_income_tip));
                    TextView predictEarningsView2 = holder.getPredictEarningsView();
                    Resources resources5 = BaseApp.getContext().getResources();
                    String format3 = String.format(resources5.getString(com.vellara.skin.R.string.order_yours_income, Integer.valueOf(orderlnfo.tick)), new Object[0]);
                    predictEarningsView2.setText(format3);
                    break;
                case 29:
                case 31:
                case 62:
                case 64:
                case 66:
                    holder.getPredictLayout().setVisibility(View.GONE);
                    break;
                default:
                    holder.getPredictLayout().setVisibility(View.VISIBLE);
                    TextView predictTipView3 = holder.getPredictTipView();
                    Resources resources3 = BaseApp.getContext().getResources();
                    predictTipView3.setText(resources3.getString(com.vellara.skin.R.string.order_record_predict_earnings));
                    TextView predictEarningsView3 = holder.getPredictEarningsView();
                    Resources resources6 = BaseApp.getContext().getResources();
                    String format2 = String.format(resources6.getString(com.vellara.skin.R.string.order_yours_income, Integer.valueOf(orderlnfo.tick)), new Object[0]);
                    predictEarningsView3.setText(format2);
                    break;
            }
        } else {
            // Outside mode 1 the block is always visible and shows realPay followed by the gold
            // unit string. For example, realPay 50 gives "50" plus order_gold_unit.
            holder.getPredictLayout().setVisibility(View.VISIBLE);
            TextView predictTipView4 = holder.getPredictTipView();
            Resources resources7 = BaseApp.getContext().getResources();
            predictTipView4.setText(resources7.getString(com.vellara.skin.R.string.order_record_real_pay));
            holder.getPredictEarningsView().setText(orderlnfo.realPay + BaseApp.getContext().getString(com.vellara.skin.R.string.order_gold_unit));
        }
        // createTime is formatted by DateFormatter and inserted into the order_make_time string.
        holder.getMakeTimeView().setText(BaseApp.getContext().getString(com.vellara.skin.R.string.order_make_time, new Object[]{DateFormatter.format(orderlnfo.createTime)}));
        // Ratings show only when commentStatus is 2 and the score is positive. If ratingInfo is
        // null, the layout is hidden.
        if (orderlnfo.commentStatus == 2) {
            holder.getCommentsLayout().setVisibility(View.VISIBLE);
            CommentProtos.RatingInfo ratingInfo = orderlnfo.ratingInfo;
            if (ratingInfo != null) {
                if (ratingInfo.score <= 0) {
                    holder.getCommentsLayout().setVisibility(View.GONE);
                    return;
                }
                // The bar is reset only when its current rating differs from the score, so
                // rebinding the same score leaves it unchanged. Both the star count and the rating
                // come from the score, so a score of 4 shows 4 filled stars out of 4.
                ScaleRatingBar currentBar = holder.getRatingBar();
                if (currentBar == null || currentBar.getRating() != ratingInfo.score) {
                    ScaleRatingBar ratingBar = holder.getRatingBar();
                    if (ratingBar != null) {
                        ratingBar.setNumStars(ratingInfo.score);
                    }
                    ScaleRatingBar ratingBar2 = holder.getRatingBar();
                    if (ratingBar2 != null) {
                        ratingBar2.setRating((float) ratingInfo.score);
                    }
                }
                return;
            }
            holder.getCommentsLayout().setVisibility(View.GONE);
            return;
        }
        holder.getCommentsLayout().setVisibility(View.GONE);
    }

    /**
     * Sets the avatar, name, clan tag and status line. When userInfo is null, the avatar, name and
     * head click keep whatever an earlier binding of this row set.
     */
    private final void bindUserInfo(OrderViewHolder holder, CommentProtos.BillOrder order) {
        if (order.userInfo != null) {
            holder.getHeadImage().setPlaceholder(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder).with(holder.getHeadImage().getContext()).load(PathData.getOssCdnUrl(order.userInfo.avatar));
            holder.getHeadImage().setOnClickListener(new OnHeadClickListener(order.userInfo));
            holder.getNameView().setText(order.userInfo.name);
        }
        // Mode 1 always hides the clan tag. Other modes show it only when clanInfo exists with a
        // positive id and a non-empty name, with a background chosen from the clan type.
        if (this.mode == 1) {
            holder.getClanNameView().setVisibility(View.GONE);
        } else {
            if (order.clanInfo != null) {
                if (order.clanInfo.id > 0 && !TextUtils.isEmpty(order.clanInfo.name)) {
                    holder.getClanNameView().setVisibility(View.VISIBLE);
                    holder.getClanNameView().setText(order.clanInfo.name);
                    holder.getClanNameView().setBackgroundResource(IconResolver.getClanIcon(order.clanInfo.type));
                } else {
                    holder.getClanNameView().setVisibility(View.GONE);
                }
            } else {
                holder.getClanNameView().setVisibility(View.GONE);
            }
        }
        // The clan click listener is set even when the tag is hidden. It reads clanInfo only when
        // the tag is tapped.
        holder.getClanNameView().setOnClickListener(new OnRoomClickListener(order));
        CommentProtos.OrderMsgDetail orderMsgDetail = order.recordInfo;
        if (orderMsgDetail != null) {
            // statusText is parsed as HTML, so any markup in it is rendered as styled text.
            holder.getStatusView().setText(Html.fromHtml(orderMsgDetail.statusText));
            Drawable arrowDrawable = null;
            // arrowType 0 gives no drawable. Other values are shifted down by one before the icon
            // lookup; for example, arrowType 1 asks IconResolver for icon 0.
            if (orderMsgDetail.arrowType == 0) {
                arrowDrawable = null;
            } else {
                arrowDrawable = BaseApp.getContext().getResources().getDrawable(IconResolver.getArrowIcon(orderMsgDetail.arrowType - 1));
            }
            if (arrowDrawable != null) {
                // setCompoundDrawables uses the drawable's own bounds, so the arrow is sized
                // explicitly to 5 by 9 dp before it is attached.
                arrowDrawable.setBounds(0, 0, DensityUtil.dp2px(BaseApp.getContext(), 5.0f), DensityUtil.dp2px(BaseApp.getContext(), 9.0f));
            }
            // Passing null when arrowType is 0 also clears an arrow left on a recycled row.
            holder.getStatusView().setCompoundDrawables(null, null, arrowDrawable, null);
        }
    }

    /**
     * Looks up each child view once per inflated row and exposes it through getters, so the
     * adapter's binders reuse these references instead of searching the row on every bind.
     */
    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        private final ButtonsView buttonsView;
        private final CountDownHtmlTextView tipsView;
        private final ConstraintLayout buttonLayout;
        private final ConstraintLayout predictLayout;
        private final TextView countView;
        private final TextView goldView;
        private final TextView makeTimeView;
        private final TextView predictEarningsView;
        private final TextView predictTipView;
        private final ImageView skillImage;
        private final TextView skillDescView;
        private final TextView titleView;
        private final View rootView;
        private final GlideImageView headImage;
        private final TextView nameView;
        private final TextView clanNameView;
        private final TextView statusView;
        private final ConstraintLayout commentsLayout;
        private final ScaleRatingBar ratingBar;

        public OrderViewHolder(View item) {
            super(item);
            this.rootView = item;
            View findViewById = item.findViewById(R.id.tvTitle);
            this.titleView = (TextView) findViewById;
            View findViewById2 = item.findViewById(R.id.civHead);
            this.headImage = (GlideImageView) findViewById2;
            View findViewById3 = item.findViewById(R.id.tvName);
            this.nameView = (TextView) findViewById3;
            View findViewById4 = item.findViewById(R.id.tvOrderClanName);
            this.clanNameView = (TextView) findViewById4;
            View findViewById5 = item.findViewById(R.id.tvOrderStatus);
            this.statusView = (TextView) findViewById5;
            View findViewById6 = item.findViewById(R.id.civSkillImage);
            this.skillImage = (ImageView) findViewById6;
            View findViewById7 = item.findViewById(R.id.tvSkillDesc);
            this.skillDescView = (TextView) findViewById7;
            View findViewById8 = item.findViewById(R.id.tvMakeOrderTime);
            this.makeTimeView = (TextView) findViewById8;
            View findViewById9 = item.findViewById(R.id.tvOrderGold);
            this.goldView = (TextView) findViewById9;
            View findViewById10 = item.findViewById(R.id.tvOrderRecordPredictEarnings);
            this.predictEarningsView = (TextView) findViewById10;
            View findViewById11 = item.findViewById(R.id.buttonsView);
            this.buttonsView = (ButtonsView) findViewById11;
            View findViewById12 = item.findViewById(R.id.tvOrderTips);
            this.tipsView = (CountDownHtmlTextView) findViewById12;
            View findViewById13 = item.findViewById(R.id.cl_btn_view);
            this.buttonLayout = (ConstraintLayout) findViewById13;
            View findViewById14 = item.findViewById(R.id.clOrderRecordPredictEarnings);
            this.predictLayout = (ConstraintLayout) findViewById14;
            View findViewById15 = item.findViewById(R.id.tvOrderCount);
            this.countView = (TextView) findViewById15;
            View findViewById16 = item.findViewById(R.id.cl_comments_view);
            this.commentsLayout = (ConstraintLayout) findViewById16;
            View findViewById17 = item.findViewById(R.id.startRatingView);
            this.ratingBar = (ScaleRatingBar) findViewById17;
            View findViewById18 = item.findViewById(R.id.tvOrderPredictEarningsTip);
            this.predictTipView = (TextView) findViewById18;
        }

        public final View getRootView() {
            return this.rootView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final GlideImageView getHeadImage() {
            return this.headImage;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getClanNameView() {
            return this.clanNameView;
        }

        public final TextView getStatusView() {
            return this.statusView;
        }

        public final ImageView getSkillImage() {
            return this.skillImage;
        }

        public final TextView getSkillDescView() {
            return this.skillDescView;
        }

        public final TextView getMakeTimeView() {
            return this.makeTimeView;
        }

        public final TextView getGoldView() {
            return this.goldView;
        }

        public final TextView getPredictEarningsView() {
            return this.predictEarningsView;
        }

        public final ButtonsView getButtonsView() {
            return this.buttonsView;
        }

        public final CountDownHtmlTextView getTipsView() {
            return this.tipsView;
        }

        public final ConstraintLayout getButtonLayout() {
            return this.buttonLayout;
        }

        public final ConstraintLayout getPredictLayout() {
            return this.predictLayout;
        }

        public final TextView getCountView() {
            return this.countView;
        }

        public final ConstraintLayout getCommentsLayout() {
            return this.commentsLayout;
        }

        public final ScaleRatingBar getRatingBar() {
            return this.ratingBar;
        }

        public final TextView getPredictTipView() {
            return this.predictTipView;
        }
    }

    /**
     * Stateless mapping from order status codes to the section that updateOrder inserts an order
     * into.
     */
    public static final class OrderGroupClassifier {

        private OrderGroupClassifier() {
        }

        /**
         * Maps an order status to its list group: 1 servicing, 2 history, 0 unknown.
         */
        public final int classify(int type) {
            // Example: 60 returns 1 and 62 returns 2. Only the listed codes are accepted by either
            // section.
            switch (type) {
                case 21:
                case 23:
                case 26:
                case 27:
                case 28:
                case 33:
                case 35:
                case 36:
                case 37:
                case 60:
                case 61:
                case 63:
                    return 1;
                case 29:
                case 30:
                case 31:
                case 32:
                case 38:
                case 62:
                case 64:
                case 66:
                case 67:
                    return 2;
                default:
                    // An unrecognised status shows a toast and is logged, and updateOrder then
                    // drops the order instead of reinserting it.
                    EventBus.post(new EventToast.ToastMsg("OrderPushMsg Type error type: " + type));
                    LogUtil.d("OrderHistoryListAdapter", "OrderPushMsg Type error type:%d, errorMsg:%s", new Object[]{Integer.valueOf(type)});
                    return 0;
            }
        }
    }
}
