/*
 * A clickable span that draws its text, without underline, in one fixed colour parsed from a hex
 * string; its click handler is empty, so it only changes how the text looks.
 */
package com.vellara.app.room.home.roomsettingtips;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.vellara.app.common.color.ColorUtil;

public final class ColoredClickableSpan extends ClickableSpan{
        ColoredClickableSpan() {}

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(ColorUtil.parseColor("#FF78B9FF"));
        }

        @Override
        public void onClick(View widget) {
    }
}
