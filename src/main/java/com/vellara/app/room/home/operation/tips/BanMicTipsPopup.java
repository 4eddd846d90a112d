package com.vellara.app.room.home.operation.tips;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

    private void show(View content) {
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the tip itself draws: the window behind it is clear.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
