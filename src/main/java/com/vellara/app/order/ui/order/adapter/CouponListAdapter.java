/*
 * Keeps its own copies of the two coupon lists and one current selection. Positions run through
 * the usable list first and then continue into the unusable one. Each bind hands the row its
 * coupon, the current selection and whether it is usable. A row's tap replaces the selection and
 * rebinds every row, so the rows redraw against the new choice; getSelectedCoupon reads whatever
 * the selection is at that moment.
 */
package com.vellara.app.order.ui.order.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.order.ui.order.coupon.CouponItemView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import proto.nano.CommentProtos;

/**
 * The coupon picker's list: the coupons usable for this order first (tapping one selects it,
 * tapping it again clears the choice), then the ones that are not, shown disabled.
 */
public final class CouponListAdapter extends RecyclerView.Adapter<CouponViewHolder> {
    private final List<CommentProtos.OrderInfo> available;
    private final List<CommentProtos.OrderInfo> unavailable;
    /**
     * Not final: it starts as the constructor's value and each row tap replaces it.
     */
    private CommentProtos.OrderInfo selectedCoupon;

    public CouponListAdapter(CommentProtos.OrderInfo selectedCoupon, List<CommentProtos.OrderInfo> available,
                             List<CommentProtos.OrderInfo> unavailable) {
        this.selectedCoupon = selectedCoupon;
        // Copied, so later changes to the caller's lists can't shift positions under the adapter.
        this.available = new ArrayList<>(available);
        this.unavailable = new ArrayList<>(unavailable);
    }

    public CommentProtos.OrderInfo getSelectedCoupon() {
        return selectedCoupon;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CouponItemView view = new CouponItemView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        // Positions below available.size() are usable; the rest index unavailable after that size
        // is subtracted. With 3 usable and 2 unusable, position 4 maps to unavailable.get(1).
        boolean enabled = position < available.size();
        CommentProtos.OrderInfo coupon = enabled ? available.get(position) : unavailable.get(position - available.size());
        holder.getCouponView().bindCoupon(coupon, selectedCoupon, enabled);
        holder.getCouponView().setOnItemClick(new Function1<CommentProtos.OrderInfo, Unit>() {
            @Override
            public Unit invoke(CommentProtos.OrderInfo clicked) {
                // The selection becomes whatever the row passes back. notifyDataSetChanged rebinds
                // all rows because the previously selected row, wherever it is, must redraw too.
                selectedCoupon = clicked;
                notifyDataSetChanged();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The total covers both lists, so the last unusable coupon sits at position total - 1.
        return available.size() + unavailable.size();
    }
}
