/*
 * Builds an anchored popup whose only content is a centered white label on a background the caller
 * supplies. The popup sizes itself to the text.
 */
package com.vellara.app.room.home.operation.tips;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellara.app.common.popup.AnchorPopupWindow;
import com.vellara.skin.R;
import com.dalvenix.core.util.DensityUtil;

public class RoomTipsPopup extends AnchorPopupWindow {
    /**
     * Padding arguments are in dp and are converted to pixels; textSize is in sp. For example,
     * padStart 8 on a 2x density screen becomes 16 px.
     */
    public RoomTipsPopup(Context context, String text, int textSize, int padStart, int padEnd, int padTop,
                         int padBtm,int backgroundResId) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(backgroundResId);
        textView.setText(text);
        textView.setTextColor(context.getResources().getColor(R.color.white));
        textView.setPadding(DensityUtil.dp2px(context, padStart), DensityUtil.dp2px(context, padTop),
                DensityUtil.dp2px(context, padEnd), DensityUtil.dp2px(context, padBtm));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup's own background is fully transparent, so only the label's background resource
        // shows.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Animation style 0 turns off the show and dismiss animations. It is set only on Lollipop
        // and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setAnimationStyle(0);
    }

    @Override
    public void showOnAnchor(View anchor, int xOff, int yOff) {
        super.showOnAnchor(anchor, xOff, yOff);
    }
}
