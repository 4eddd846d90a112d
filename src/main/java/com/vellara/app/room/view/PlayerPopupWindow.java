package com.vellara.app.room.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vellara.app.modules.room.R;

/**
 * The bubble over a seat that points out the player the user followed into the room (78dp wide,
 * shown above the seat, which is the anchor). Dismisses on a touch outside.
 */
public class PlayerPopupWindow extends PopupWindow {
    public PlayerPopupWindow(Context context, View anchor, int width, int height) {
        super(width, height);
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setMinWidth((int) (78 * context.getResources().getDisplayMetrics().density));
        label.setPadding(8, 4, 8, 4);
        label.setTextColor(0xFFFFFFFF);
        label.setBackgroundColor(0xCC7B4DFF);
        label.setText(R.string.room_chair_followed_here);
        setContentView(label);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
    }

    /** Takes the bubble down so it can be shown again over another seat. */
    public void reset() {
        if (isShowing()) {
            dismiss();
        }
    }
}
