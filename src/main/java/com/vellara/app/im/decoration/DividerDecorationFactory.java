/*
 * Makes a divider for a vertical list whose drawable is a plain filled rectangle of the given
 * colour.
 */
package com.vellara.app.im.decoration;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/** Divider lines between the rows of a vertical list, of one colour and height. */
public final class DividerDecorationFactory {
    private DividerDecorationFactory() {
    }

    public static RecyclerView.ItemDecoration create(Context context, int color, int height) {
        GradientDrawable line = new GradientDrawable();
        line.setColor(color);
        // A width of 0 lets the line span the row. For vertical lists, DividerItemDecoration uses
        // the drawable's intrinsic height as the line's thickness, so the height argument sets the
        // gap between rows.
        line.setSize(0, height);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(line);
        return decoration;
    }
}
