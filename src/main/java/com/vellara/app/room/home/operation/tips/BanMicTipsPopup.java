package com.vellara.app.room.home.operation.tips;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellara.app.common.popup.AnchorPopupWindow;

/**
 * A tip over the room placed by its anchor (AnchorPopupWindow): a picture, such as a step of the
 * gang-up room's guide.
 */
public class BanMicTipsPopup extends AnchorPopupWindow {
    public BanMicTipsPopup(Context context, int imageRes) {
        ImageView image = new ImageView(context);
        image.setImageResource(imageRes);
        show(image);
    }

    /**
     * A text tip (such as the talk screen's broadcast tip): its size in sp, its paddings in dp
     * (left, right, top, bottom), its background and its gravity.
     */
    public BanMicTipsPopup(Context context, String text, int textSize, int left, int right, int top, int bottom,
                           int backgroundRes, int gravity) {
        TextView tip = new TextView(context);
        tip.setText(text);
        tip.setTextSize(textSize);
        tip.setTextColor(0xFFFFFFFF);
        tip.setGravity(gravity);
        tip.setBackgroundResource(backgroundRes);
        float dp = context.getResources().getDisplayMetrics().density;
        tip.setPadding((int) (left * dp), (int) (top * dp), (int) (right * dp), (int) (bottom * dp));
        show(tip);
    }

    private void show(View content) {
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the tip itself draws: the window behind it is clear.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
