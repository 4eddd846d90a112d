/*
 * Renders an array of order time entries as a vertical stack of inflated rows, one row per entry,
 * each showing that entry's time and hint texts. setData rebuilds the whole stack on every call.
 */
package com.vellara.app.order.ui.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellara.app.order.R;

import app.proto.OrderProto;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailTimeView extends LinearLayout {
    public OrderDetailTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Bit 2 of mask swaps attrs for null before delegating, so mask 2 builds the view without XML
     * attributes while mask 0 keeps them. marker is never read.
     */
    public OrderDetailTimeView(Context context, AttributeSet attrs, int mask,
            Object marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs);
    }

    /**
     * 设置订单操作时间节点
     *
     * @param timeItems timeItems
     */
    public final void setData(OrderProto.OrderTimeItem[] timeItems) {
        try {
            // Clearing first makes each call replace the previous rows rather than append to them,
            // so a null or empty array leaves the view empty.
            removeAllViews();

            if (!(timeItems == null || timeItems.length == 0)) {
                for (OrderProto.OrderTimeItem data : timeItems) {
                    View view = LayoutInflater.from(getContext())
                            .inflate(R.layout.order_detail_time_view, this, false);
                    View child = view.findViewById(R.id.tvTime);
                    Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById<TextView>(R.id.tvTime)");
                    TextView textView = (TextView) child;
                    String data1 = data.time;
                    textView.setText(data1);

                    child = view.findViewById(R.id.tvTimeHint);
                    Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById<TextView>(R.id.tvTimeHint)");
                    textView = (TextView) child;
                    String data2 = data.hint;
                    textView.setText(data2);
                    addView(view);
                }
            }
            requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
