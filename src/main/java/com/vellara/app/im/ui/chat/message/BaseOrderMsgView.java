/*
 * Base row for order messages in a chat list. A subclass claims rows by overriding isForStyle,
 * which canHandle calls, and bindView gives the whole row a shared listener that does nothing. The
 * other methods are helpers a subclass calls while binding: they get the order and its detail from
 * an OrderCustomMessage, fill a ButtonsView in one of two button styles, turn HTML into text,
 * build the skill line from the order and its skill setting, open the order detail screen, and
 * show or hide the time header.
 */
package com.vellara.app.im.ui.chat.message;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.im.bean.OrderCustomMessage;
import com.garradex.miya.service.im.bean.TMessage;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.order.OrderHost;
import com.vellara.app.widgets.buttonsview.ButtonsAdapter;
import com.vellara.app.widgets.buttonsview.ButtonsView;
import com.vellara.app.widgets.recyclerview.adapter.BaseItemView;
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder;
import com.vellara.skin.R;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.util.DensityUtil;
import com.tencent.qcloud.timchat.utils.TimeUtil;

import kotlin.jvm.internal.Intrinsics;

import proto.nano.CommentProtos;

public abstract class BaseOrderMsgView extends BaseItemView {
    /**
     * Context that getSkillName uses to format the skill string resource.
     */
    private final Context context2;
    private final int layoutRes;

    public BaseOrderMsgView(Context context2, int layoutRes) {
        super(context2, layoutRes);
        Intrinsics.checkParameterIsNotNull(context2, "context");
        this.context2 = context2;
        this.layoutRes = layoutRes;
    }

    public final CommentProtos.BillOrder getOrderOf(TMessage itemData) {
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        // Any message that is not an OrderCustomMessage yields null, so callers must check the
        // result before reading fields. getOrderDetailOf follows the same rule.
        return itemData instanceof OrderCustomMessage ? ((OrderCustomMessage)itemData).getOrder() : (CommentProtos.BillOrder)null;
    }

    public final CommentProtos.OrderMsgDetail getOrderDetailOf(TMessage itemData) {
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        return itemData instanceof OrderCustomMessage ? ((OrderCustomMessage)itemData).getDetailInfo() : (CommentProtos.OrderMsgDetail)null;
    }

    /** The style a row is for; the list asks it through canHandle. */
    public boolean isForStyle(TMessage item, int position) {
        // The default claims no row, so a subclass that does not override isForStyle is never
        // chosen.
        return false;
    }

    @Override
    public boolean canHandle(TMessage item, int position) {
        return isForStyle(item, position);
    }

    @Override
    public void bindView(ItemViewHolder holder, TMessage itemData, int index) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        // setOnClickListener replaces any listener the row had before and marks the row clickable,
        // so a tap on the row is consumed and does nothing.
        holder.getItemView().setOnClickListener((View.OnClickListener)NoOpClickListener.INSTANCE);
    }

    public final void setButtons(CommentProtos.OrderButton[] buttons, ButtonsView buttonsView) {
        Intrinsics.checkParameterIsNotNull(buttons, "buttons");
        Intrinsics.checkParameterIsNotNull(buttonsView, "buttonsView");
        // Uses OrderLinkButtonAdapter, which makes 140dp wide transparent buttons that all share
        // one fixed text colour.
        buttonsView.setButtonAdapter((ButtonsAdapter)(new OrderLinkButtonAdapter(buttons)));
    }

    public final void setLinkButtons(CommentProtos.OrderButton[] buttons, ButtonsView buttonsView) {
        Intrinsics.checkParameterIsNotNull(buttons, "buttons");
        Intrinsics.checkParameterIsNotNull(buttonsView, "buttonsView");
        // Uses OrderActionButtonAdapter, which makes 71dp wide filled buttons whose look depends
        // on the button type.
        buttonsView.setButtonAdapter((ButtonsAdapter)(new OrderActionButtonAdapter(buttons)));
    }

    public final Spanned toHtml(String str) {
        // A null string becomes an empty one, so fromHtml always gets text and gives an empty
        // result for it.
        Spanned spanned = Html.fromHtml(str != null ? str : "");
        Intrinsics.checkExpressionValueIsNotNull((Object)spanned, "Html.fromHtml(str ?: \"\")");
        return spanned;
    }

    public final String getSkillName(CommentProtos.BillOrder order) {
        Object orderSvr = ServiceLocator.get(OrderHost.class);
        Intrinsics.checkExpressionValueIsNotNull(orderSvr, "SC.get(IOrderSvr::class.java)");
        // order, order.skill and order.prices must be non-null, because their fields are read
        // without checks.
        CommentProtos.SkillConfig skillConfig = ((OrderHost)orderSvr).getSettingMgr().getSetting(order.skill.id);
        Context context = this.context2;
        int resId = R.string.im_order_skill_name;
        Object[] args = new Object[3];
        String skillName;
        // The name falls back to an empty string when there is no config for the skill id or the
        // config has no name. In every case the resource is formatted with name, amount and unit
        // name in that order, so a missing config gives ("", order.amount, order.prices.unitName).
        if (skillConfig != null) {
            String configName = skillConfig.name;
            if (configName != null) {
                skillName = configName;
                args[0] = skillName;
                args[1] = order.amount;
                args[2] = order.prices.unitName;
                String text = context.getString(resId, args);
                Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(com.mi…m, order.prices.unitName)");
                return text;
            }
        }

        skillName = "";
        args[0] = skillName;
        args[1] = order.amount;
        args[2] = order.prices.unitName;
        String text = context.getString(resId, args);
        Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(com.mi…m, order.prices.unitName)");
        return text;
    }

    public final void openOrderDetail(String orderId) {
        // A null or empty id only logs and shows a toast. Otherwise the order detail route is
        // opened with the id under the key orderId.
        if (TextUtils.isEmpty((CharSequence)orderId)) {
            LogUtil.info("BaseOrderMsgView", "openOrderDetailPage did not find orderId !");
            ToastUtil.show("找不到订单");
        } else {
            // 536870912 is Intent.FLAG_ACTIVITY_SINGLE_TOP
            ARouter.getInstance().build("/order/orderInfo/detail/OrderDetailActivity").withFlags(536870912).withString("orderId", orderId).navigation();
        }

    }

    public final void showTime(TMessage itemData, TextView timeView) {
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        Intrinsics.checkParameterIsNotNull(timeView, "timeView");
        // GONE is used rather than INVISIBLE, so a row without a time takes no space for it.
        if (itemData.getHasTime()) {
            timeView.setText((CharSequence)TimeUtil.getChatTimeStr(itemData.getTimestamp()));
            timeView.setVisibility(View.VISIBLE);
        } else {
            timeView.setVisibility(View.GONE);
        }

    }

    /**
     * Buttons are 71 by 31 dp, centred, with 12sp text. Type 2 gets grey text on the refuse
     * background, while type 3 and every other type get white text on the action background, so
     * the case for 3 matches the default.
     */
    private static final class OrderActionButtonAdapter extends ButtonsAdapter {
        final CommentProtos.OrderButton[] buttons;

        OrderActionButtonAdapter(CommentProtos.OrderButton[] buttons) {
            this.buttons = buttons;
        }

        @Override
        public View createButtonView(CommentProtos.OrderButton button, Context context, int position) {
            TextView textView;
            Intrinsics.checkParameterIsNotNull(button, "button");
            Intrinsics.checkParameterIsNotNull(context, "context");
            TextView created = new TextView(context);
            textView = created;
            // dp2px uses the new view's context, so the size follows that context's screen
            // density.
            textView.setWidth(DensityUtil.dp2px(textView.getContext(), 71.0F));
            textView.setHeight(DensityUtil.dp2px(textView.getContext(), 31.0F));
            textView.setGravity(Gravity.CENTER);
            // setTextSize with a single argument is in scaled pixels, so the text follows the
            // user's font scale.
            textView.setTextSize(12.0F);
            textView.setText((CharSequence)button.text);
            switch(button.type) {
                case 2:
                    textView.setTextColor(textView.getResources().getColor(R.color.color_8A8A8A));
                    textView.setBackgroundResource(R.drawable.order_refuse_button_bg);
                    break;
                case 3:
                    textView.setTextColor(Color.WHITE);
                    textView.setBackgroundResource(R.drawable.order_action_button_bg);
                    break;
                default:
                    textView.setTextColor(Color.WHITE);
                    textView.setBackgroundResource(R.drawable.order_action_button_bg);
            }

            return (View)textView;
        }

        @Override
        public CommentProtos.OrderButton[] getButtons() {
            return this.buttons;
        }
    }

    /**
     * Buttons are 140 by 31 dp, centred, with 12sp text in a colour parsed from a fixed hex string
     * on a transparent background. button.type is not read, so every button looks the same.
     */
    private static final class OrderLinkButtonAdapter extends ButtonsAdapter {
        final CommentProtos.OrderButton[] buttons;

        OrderLinkButtonAdapter(CommentProtos.OrderButton[] buttons) {
            this.buttons = buttons;
        }

        @Override
        public View createButtonView(CommentProtos.OrderButton button, Context context, int position) {
            TextView textView;
            Intrinsics.checkParameterIsNotNull(button, "button");
            Intrinsics.checkParameterIsNotNull(context, "context");
            TextView created = new TextView(context);
            textView = created;
            textView.setWidth(DensityUtil.dp2px(textView.getContext(), 140.0F));
            textView.setHeight(DensityUtil.dp2px(textView.getContext(), 31.0F));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12.0F);
            textView.setText((CharSequence)button.text);
            textView.setTextColor(ColorUtil.parseColor("#FF6451"));
            textView.setBackgroundResource(R.color.transparent);
            return (View)textView;
        }

        @Override
        public CommentProtos.OrderButton[] getButtons() {
            return this.buttons;
        }
    }

    private static final class NoOpClickListener implements View.OnClickListener {
        /**
         * One shared instance, made in the static initializer, serves every row.
         */
        public static final BaseOrderMsgView.NoOpClickListener INSTANCE;

        static {
            NoOpClickListener listener = new NoOpClickListener();
            INSTANCE = listener;
        }

        @Override
        public final void onClick(View view) {
        }
    }
}
