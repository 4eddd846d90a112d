/*
 * Supplies the action buttons shown under an order row. It holds the order's button array and
 * builds one fixed-size, centred text view per button, with colour and background chosen by the
 * button type. The order history adapter creates one of these for each row whose record carries
 * buttons and hands it to that row's buttons view.
 */
package com.vellara.app.order.ui.history;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vellara.app.widgets.buttonsview.ButtonsAdapter;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

import proto.nano.CommentProtos;

public final class OrderButtonAdapter extends ButtonsAdapter {
    final CommentProtos.OrderButton[] buttons;

    OrderButtonAdapter(CommentProtos.OrderButton[] buttons) {
        this.buttons = buttons;
    }

    @Override
    public View createButtonView(CommentProtos.OrderButton model, Context context, int number) {
        TextView textView = new TextView(BaseApp.getContext());
        // Width and height are converted from dp, so the 89 by 29 size looks the same across
        // screen densities.
        textView.setWidth(DensityUtil.dp2px(textView.getContext(), (float) 89));
        textView.setHeight(DensityUtil.dp2px(textView.getContext(), (float) 29));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
        textView.setText((CharSequence) model.text);
        // Types 2 and 4 each get their own colour and background. Every other type, including
        // unknown ones, falls back to the default action style.
        switch (model.type) {
            case 2:
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, com.vellara.skin.R.color.color_order_orange));
                textView.setBackgroundResource(com.vellara.skin.R.drawable.order_history_refuse_btn_bg);
                break;
            case 4:
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, com.vellara.skin.R.color.COLOR_T4));
                textView.setBackgroundResource(com.vellara.skin.R.drawable.order_complaint_btn_bg);
                break;
            default:
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, com.vellara.skin.R.color.COLOR_T6));
                textView.setBackgroundResource(com.vellara.skin.R.drawable.order_action_button_bg);
        }
        return textView;
    }

    @Override
    public CommentProtos.OrderButton[] getButtons() {
        return this.buttons;
    }
}
