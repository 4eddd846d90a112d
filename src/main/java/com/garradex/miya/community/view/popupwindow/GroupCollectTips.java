/*
 * A popup whose whole content is one ImageView showing the group collect tips drawable, sized to
 * that image, with outside touches enabled.
 */
package com.garradex.miya.community.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.vellara.app.widgets.popup.BasePopupWindow;

public final class GroupCollectTips extends BasePopupWindow {
    public GroupCollectTips(Context context) {
        super(context);
        ImageView imageView = new ImageView(context);
        this.setContentView((View) imageView);
        this.setWidth(-2);
        this.setHeight(-2);
        // A transparent background keeps the window see-through, and PopupWindow needs some
        // background for outside touches to take effect on older platform versions.
        this.setBackgroundDrawable((Drawable)(new ColorDrawable(Color.TRANSPARENT)));
        if (Build.VERSION.SDK_INT >= 21) {
            // Style 0 turns off the show and hide animation; it is set only from API 21.
            this.setAnimationStyle(0);
        }

        imageView.setBackgroundResource(com.vellara.skin.R.drawable.group_collect_tips);
        this.setOutsideTouchable(true);
    }
}
