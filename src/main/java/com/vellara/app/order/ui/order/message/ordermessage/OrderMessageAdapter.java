/*
 * Turns order message records into RecyclerView rows. inflateHolder creates a plain holder for the
 * order message layout, and bindItem fills it with status, title and description parsed as HTML,
 * skill, count, per-unit price, player name and icon, creation time and a coupon tag. The coupon
 * tag comes from the order host's setting manager, looked up by the record's setting id, except
 * for type 2 records, which never show it. The holder caches no child views, so each bind finds
 * them by id again.
 */
package com.vellara.app.order.ui.order.message.ordermessage;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoader2;
import com.dalsarel.date.DateFormatter;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.R;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.app.widgets.view.FilterSpecialCharTextView;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

import proto.nano.CommentProtos;

public final class OrderMessageAdapter extends BaseRecyclerAdapter<CommentProtos.BillOrder, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast works because customViewHolder only ever returns OrderMessageViewHolder
        // instances; any other holder type would throw ClassCastException here.
        bindItem((OrderMessageViewHolder) holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(OrderMessageViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        CommentProtos.BillOrder item = getItem(position);
        // A null item returns without touching the views, so a recycled row keeps whatever an
        // earlier bind wrote into it.
        if (item != null) {
            Intrinsics.checkExpressionValueIsNotNull((Object) item, "getItem(position) ?: return");
            final CommentProtos.OrderMsgDetail detail = item.msgDetail;
            TextView tvStatus = holder.itemView.findViewById(R.id.tvStatus);
            Intrinsics.checkExpressionValueIsNotNull((Object) tvStatus, "holder.itemView.tvStatus");
            // Status, title and description are rendered as HTML, so their markup becomes styled
            // text rather than literal tags.
            tvStatus.setText(Html.fromHtml(detail.status));
            TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull((Object) tvTitle, "holder.itemView.tvTitle");
            tvTitle.setText(Html.fromHtml(detail.title));
            TextView tvDesc = holder.itemView.findViewById(R.id.tvDesc);
            Intrinsics.checkExpressionValueIsNotNull((Object) tvDesc, "holder.itemView.tvDesc");
            tvDesc.setText(Html.fromHtml(detail.desc));
            TextView tvSkill = holder.itemView.findViewById(R.id.tvSkill);
            Intrinsics.checkExpressionValueIsNotNull((Object) tvSkill, "holder.itemView.tvSkill");
            tvSkill.setText(item.skill.name);
            TextView tvNum = holder.itemView.findViewById(R.id.tvNum);
            Intrinsics.checkExpressionValueIsNotNull((Object) tvNum, "holder.itemView.tvNum");
            // The count is shown with an x prefix, so a count of 3 reads "x3".
            tvNum.setText("x" + item.count);
            TextView tvPrice = holder.itemView.findViewById(R.id.tvPrice);
            // The format string receives two arguments, the divided price and the unit name, so a
            // total of 300 over a count of 3 yields 100 in that string.
            Intrinsics.checkExpressionValueIsNotNull((Object) tvPrice, "holder.itemView.tvPrice");
            // Unit price is the order total divided by the ordered count
            tvPrice.setText(BaseApp.getContext().getString(com.vellara.skin.R.string.order_record_price,
                    item.totalPrice / item.count,
                    item.unitInfo.unitName));
            FilterSpecialCharTextView tvName = holder.itemView.findViewById(R.id.tvName);
            Intrinsics.checkExpressionValueIsNotNull((Object) tvName, "holder.itemView.tvName");
            // A record without a player gets an empty name, and the icon load below passes null
            // for the path.
            tvName.setText(item.player != null ? item.player.name : "");
            ImageView ivIcon = holder.itemView.findViewById(R.id.ivIcon);
            // The dark round placeholder drawable is given to the loader alongside the CDN path
            // built from the player icon.
            ImageLoader2.getInstance().loadImage(ivIcon, PathData.getOssCdnUrl(item.player != null ? item.player.icon : null),
                    com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
            TextView tvTime = holder.itemView.findViewById(R.id.tvTime);
            Intrinsics.checkExpressionValueIsNotNull((Object) tvTime, "holder.itemView.tvTime");
            tvTime.setText(DateFormatter.format(item.createTime));

            // Every branch sets the coupon tag's visibility explicitly, because a recycled row may
            // carry the visibility of a previous record.
            switch (item.type) {
                case 2: {
                    TextView tvCouponTag = holder.itemView.findViewById(R.id.tvCouponTag);
                    Intrinsics.checkExpressionValueIsNotNull((Object) tvCouponTag, "holder.itemView.tvCouponTag");
                    tvCouponTag.setVisibility(View.GONE);
                    break;
                }
                default:
                    OrderHost orderHost = ServiceLocator.get(OrderHost.class);
                    Intrinsics.checkExpressionValueIsNotNull((Object) orderHost, "SC.get(IOrderSvr::class.java)");
                    // Non-type-2 records read their coupon tag from the user's order setting; a
                    // missing setting or an empty tag hides it.
                    CommentProtos.OrderSetting setting = orderHost.getSettingMgr().getSettingByUser(item.settingId);
                    if (setting != null) {
                        if (TextUtils.isEmpty((CharSequence) setting.couponTag)) {
                            TextView tvCouponTag = holder.itemView.findViewById(R.id.tvCouponTag);
                            Intrinsics.checkExpressionValueIsNotNull((Object) tvCouponTag, "holder.itemView.tvCouponTag");
                            tvCouponTag.setVisibility(View.GONE);
                        } else {
                            // Visibility is set back to VISIBLE first, because an earlier bind of
                            // this recycled row may have hidden it.
                            holder.itemView.findViewById(R.id.tvCouponTag).setVisibility(View.VISIBLE);
                            TextView tvCouponTag = holder.itemView.findViewById(R.id.tvCouponTag);
                            Intrinsics.checkExpressionValueIsNotNull((Object) tvCouponTag, "holder.itemView.tvCouponTag");
                            tvCouponTag.setText((CharSequence) setting.couponTag);
                        }
                    } else {
                        TextView tvCouponTag = holder.itemView.findViewById(R.id.tvCouponTag);
                        Intrinsics.checkExpressionValueIsNotNull((Object) tvCouponTag, "holder.itemView.tvCouponTag");
                        tvCouponTag.setVisibility(View.GONE);
                    }
            }
        }
    }

    public OrderMessageViewHolder inflateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to the RecyclerView.
        View view = inflater.inflate(R.layout.order_item_order_message, parent, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "inflater.inflate(R.layou\u2026r_message, parent, false)");
        return new OrderMessageViewHolder(view);
    }

    public static final class OrderMessageViewHolder extends RecyclerView.ViewHolder {

        public OrderMessageViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
