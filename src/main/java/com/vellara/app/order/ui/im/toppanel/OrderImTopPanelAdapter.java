/*
 * Shows one row per order message in a RecyclerView. onCreateViewHolder inflates the row, and
 * OrderViewHolder binds its fields through ButterKnife in its constructor. onBindViewHolder then
 * reads the order at the row's position and looks up the skill config through the order service's
 * setting manager. It fills the avatar, summary line, relative start time, action buttons and a
 * row click that opens the order detail route. bindButtons passes the order's button array to the
 * row's ButtonsView through an adapter that builds one styled TextView per button. The list is
 * kept as passed in, so later changes to it show only once the adapter is notified.
 */
package com.vellara.app.order.ui.im.toppanel;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsarel.util.DateUtil;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.order.IOrderSvr;
import com.vellara.app.order.R;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.buttonsview.ButtonsAdapter;
import com.vellara.app.widgets.buttonsview.ButtonsView;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.util.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

import app.proto.OrderProto;

import java.util.List;

public final class OrderImTopPanelAdapter extends RecyclerView.Adapter<OrderImTopPanelAdapter.OrderViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder; a null list makes both throw.
     */
    private List<OrderProto.OrderMessageInfo> orders;

    public OrderImTopPanelAdapter(List<OrderProto.OrderMessageInfo> orders) {
        this.orders = orders;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item_im_top_panel, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…top_panel, parent, false)");
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position comes from RecyclerView and must be below orders.size(), which is the count
        // getItemCount reports.
        final OrderProto.OrderMessageInfo order = orders.get(position);

        Context context = holder.getOrderSkillIv().getContext();
        IOrderSvr orderSvr = SC.get(IOrderSvr.class);
        Intrinsics.checkNotNullExpressionValue(orderSvr, "SC.get(IOrderSvr::class.java)");
        // The order's skill config; null when it is unknown. The summary then uses an empty
        // skill name, as it does when the skill's name is null.
        proto.nano.CommentProtos.SkillConfig skill = orderSvr.getSettingMgr().getSetting((int) order.skill.skillId);

        String gameName = order.game.gameName;
        // The order user's avatar is what loads into orderSkillIv.
        ImageLoader.load(context, order.user.avatar, holder.getOrderSkillIv(), false);
        // The format string takes three arguments in order: the skill name, the order's nickname
        // and the game name.
        holder.getOrderInfoTv().setText(context.getString(com.vellara.skin.R.string.order_panel_order_name, skill != null && skill.name != null ? skill.name : "", order.nickname, gameName));
        holder.getOrderTimeTv().setText(context.getString(com.vellara.skin.R.string.order_record_begin_num, DateUtil.formatRelativeTime(order.beginTime)));
        this.bindButtons(order.actions.buttons, holder.getOrderBtn());
        // A new listener is set on every bind, and it captures the final local order, so a
        // recycled row opens the order it currently shows.
        holder.getOrderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Opens the detail route with the given flags and passes orderId as a string
                // extra.
                ARouter.getInstance().build("/order/orderInfo/detail/OrderDetailActivity").withFlags(536870912).withString("orderId", order.orderId).navigation();
            }
        });
    }

    /**
     * With a null array nothing is set on the ButtonsView. Otherwise a new adapter over this array
     * is set on each bind.
     */
    private final void bindButtons(proto.nano.CommentProtos.OrderButton[] buttons, ButtonsView buttonsView) {
        if (buttons == null) {
            return;
        }

        buttonsView.setButtonAdapter((ButtonsAdapter) (new ButtonsAdapter() {
            // Returns the array captured at bind time; a later bind of the same view replaces it
            // by setting a new adapter.
            @Override
            public proto.nano.CommentProtos.OrderButton[] getButtons() {
                return buttons;
            }

            @Override
            public View createButtonView(proto.nano.CommentProtos.OrderButton button, Context context, int index) {
                Intrinsics.checkNotNullParameter(button, "button");
                Intrinsics.checkNotNullParameter(context, "context");
                // Builds a new TextView for each button: 71 by 31 dp converted to pixels for this
                // context, with size 12 text centred.
                TextView textView = new TextView(context);
                textView.setWidth(DensityUtil.dpToPx(textView.getContext(), 71.0F));
                textView.setHeight(DensityUtil.dpToPx(textView.getContext(), 31.0F));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(12.0F);
                textView.setText(button.text);
                // Type selects the style. Type 2 gets grey text on the refuse background, and type
                // 3 gets the order_start colour on the again background. Every other value, such
                // as 0 or 1, gets white text on the action background.
                if (button.type == 2) {
                    textView.setTextColor(textView.getResources().getColor(com.vellara.skin.R.color.color_8A8A8A));
                    textView.setBackgroundResource(com.vellara.skin.R.drawable.order_refuse_button_bg);
                } else if (button.type == 3) {
                    textView.setTextColor(textView.getResources().getColor(com.vellara.skin.R.color.color_order_start));
                    textView.setBackgroundResource(com.vellara.skin.R.drawable.order_again_btn_bg);
                } else {
                    textView.setTextColor(textView.getResources().getColor(com.vellara.skin.R.color.white));
                    textView.setBackgroundResource(com.vellara.skin.R.drawable.order_action_button_bg);
                }

                return (View) textView;
            }
        }));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Fields are public so the generated binding can assign them by id.
     */
    public final class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_status_buttonView)
        public ButtonsView orderBtn;
        @BindView(R.id.order_info_tv)
        public TextView orderInfoTv;
        @BindView(R.id.order_item_im_top_panel_layout)
        public GradientButton orderLayout;
        @BindView(R.id.order_skill_iv)
        public ImageView orderSkillIv;
        @BindView(R.id.order_time_tv)
        public TextView orderTimeTv;

        /**
         * Each getter throws UninitializedPropertyAccessException when its field is null, as
         * before ButterKnife.bind or after the binding's unbind().
         */
        public final GradientButton getOrderLayout() {
            GradientButton orderLayout = this.orderLayout;
            if (orderLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("orderLayout");
            }
            return orderLayout;
        }

        public final ImageView getOrderSkillIv() {
            ImageView orderSkillIv = this.orderSkillIv;
            if (orderSkillIv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("orderSkillIv");
            }
            return orderSkillIv;
        }

        public final TextView getOrderInfoTv() {
            TextView orderInfoTv = this.orderInfoTv;
            if (orderInfoTv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("orderInfoTv");
            }
            return orderInfoTv;
        }

        public final TextView getOrderTimeTv() {
            TextView orderTimeTv = this.orderTimeTv;
            if (orderTimeTv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("orderTimeTv");
            }
            return orderTimeTv;
        }

        public final ButtonsView getOrderBtn() {
            ButtonsView orderBtn = this.orderBtn;
            if (orderBtn == null) {
                Intrinsics.throwUninitializedPropertyAccessException("orderBtn");
            }
            return orderBtn;
        }

        public OrderViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Binding in the constructor sets every field before onBindViewHolder reads them; the
            // returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
