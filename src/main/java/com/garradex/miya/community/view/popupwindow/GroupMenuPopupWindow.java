/*
 * A wrap-content popup holding a single GradientButton from its layout. setContent sets the
 * button's text and setOnMenuClickListener sets the callback; each button click first calls the
 * callback, if one is set, and then dismisses the window. The listener is read at click time, so
 * it may be set or replaced at any time after construction.
 */
package com.garradex.miya.community.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import com.garradex.miya.community.R;
import com.vellara.app.widgets.popup.BasePopupWindow;
import com.vellara.app.widgets.button.GradientButton;

public final class GroupMenuPopupWindow extends BasePopupWindow {
    private GradientButton mGbMenu;
    private GroupMenuPopupWindow.OnMenuClickListenre mOnMenuClickListenre;

    public GroupMenuPopupWindow(Context context) {
        super(context);
        // Inflated without a parent, so the popup's own wrap-content width and height size it
        // rather than layout params.
        View contentView = LayoutInflater.from(context).inflate(R.layout.group_menu_popupwindow, null);
        this.mGbMenu = (GradientButton)contentView.findViewById(R.id.gb_menu);
        this.setContentView(contentView);
        this.setWidth(-2);
        this.setHeight(-2);
        this.setBackgroundDrawable((Drawable)(new ColorDrawable(Color.TRANSPARENT)));
        if (Build.VERSION.SDK_INT >= 21) {
            this.setAnimationStyle(0);
        }

        this.setOutsideTouchable(true);
        GradientButton gbMenu = this.mGbMenu;
        // The button is null when the layout lacks gb_menu; then clicks are never wired and
        // setContent does nothing.
        if (gbMenu != null) {
            gbMenu.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    GroupMenuPopupWindow.OnMenuClickListenre listener = GroupMenuPopupWindow.this.mOnMenuClickListenre;
                    if (listener != null) {
                        listener.onClick();
                    }

                    // Dismissal follows the callback even when none is set, so the menu closes
                    // after every click.
                    GroupMenuPopupWindow.this.dismiss();
                }
            }));
        }

    }

    public final void setOnMenuClickListener(GroupMenuPopupWindow.OnMenuClickListenre onMenuClickListenre) {
        this.mOnMenuClickListenre = onMenuClickListenre;
    }

    public final void setContent(String content) {
        GradientButton gbMenu = this.mGbMenu;
        if (gbMenu != null) {
            gbMenu.setText((CharSequence)content);
        }
    }

    public interface OnMenuClickListenre {
        void onClick();
    }
}
