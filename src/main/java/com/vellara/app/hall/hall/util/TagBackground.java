/*
 * Paints a view's background as a left-to-right two-color gradient with uneven rounded corners,
 * choosing the colors by the tag label. Groups of labels share one color pair in the switch. The
 * chosen strings are parsed by ColorUtil, and the drawable is built and set as the background.
 */
package com.vellara.app.hall.hall.util;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.utils.DisplayUtil;

public class TagBackground {
    public static void applyTagBackground(View view, String tag) {
        // A null view is ignored. The tag must not be null, because a switch on a null String
        // throws NullPointerException.
        if (view == null) return;
        String startColor = "";
        String endColor = "";

        switch (tag) {
            case "你画我猜":
            case "谁是卧底":
            case "扩列":
            case "情感":
                break;
            case "电台":
            case "桌球":
                startColor = "";
                endColor = "";
                break;
            case "互动":
            case "陪玩":
            case "狼人杀":
                startColor = "";
                endColor = "";
                break;
            case "交友":
            case "相亲":
            case "心动":
            case "碰碰大作战":
                startColor = "";
                endColor = "";
                break;
            case "飞行棋":
                startColor = "";
                endColor = "";
                break;
            case "娱乐":
            case "点唱":
                startColor = "";
                endColor = "";
                break;
            // Unknown labels keep the initial color strings.
            default:
                break;
        }
        int startColorHex = ColorUtil.parseColor(startColor);
        int endColorHex = ColorUtil.parseColor(endColor);

        // With LEFT_RIGHT, the start color sits at the left edge and the end color at the right
        // edge.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColorHex, endColorHex});
        // The radii come in x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, here 8, 2, 6 and 8 dp, each converted to pixels.
        gd.setCornerRadii(new float[]{DisplayUtil.dp2px(8), DisplayUtil.dp2px(8), DisplayUtil.dp2px(2), DisplayUtil.dp2px(2), DisplayUtil.dp2px(6), DisplayUtil.dp2px(6), DisplayUtil.dp2px(8), DisplayUtil.dp2px(8)});
        gd.setGradientType(GradientDrawable.RECTANGLE);
        // A new drawable is made on each call and replaces any existing background.
        view.setBackground(gd);
    }
}
