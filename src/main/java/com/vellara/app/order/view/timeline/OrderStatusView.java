/*
 * Order status timeline that supplies the concrete pieces its OrderStatusTimeline parent uses:
 * line and status item views inflated from layouts, and three progress icons taken from the skin
 * resources. The one- and two-argument constructors pass null attributes and a zero style through
 * to the three-argument one.
 */
package com.vellara.app.order.view.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vellara.app.order.R;

/**
 * @Description 订单状态时间线
 */
public final class OrderStatusView extends OrderStatusTimeline {

    public OrderStatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View createLineView(ViewGroup parent) {
        // Inflates without attaching: the parent argument only supplies layout parameters, so the
        // caller must add the returned view itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.order_status_item_line_view, parent, false);
    }

    @Override
    public View createStatusView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.order_status_item_view, parent, false);
    }

    @Override
    public void setBigImg(ImageView img) {
        // The big, small and second big variants differ only in which skin drawable they set on
        // the given image view.
        img.setImageResource(com.vellara.skin.R.drawable.icon_order_progress_big);
    }

    @Override
    public void setSmallImg(ImageView img) {
        img.setImageResource(com.vellara.skin.R.drawable.icon_order_progress_small);
    }

    @Override
    public void setBigImg2(ImageView img) {
        img.setImageResource(com.vellara.skin.R.drawable.icon_order_progress_big2);
    }

    public OrderStatusView(Context context) {
        this(context, null);
    }

    public OrderStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
