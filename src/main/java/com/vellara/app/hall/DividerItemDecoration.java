package com.vellara.app.hall;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;

/**
 * A line between the rows of a hall list (orientation 0 horizontal, 1 vertical): of a height and
 * colour, or as high as a drawable.
 */
public class DividerItemDecoration extends SpaceItemDecoration {

    public DividerItemDecoration(Context context, int orientation, int height, int color) {
        super(context, orientation, height, color);
    }

    public DividerItemDecoration(Context context, int orientation, int drawableRes) {
        super(context, orientation, heightOf(context, drawableRes), 0);
    }

    private static int heightOf(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        return drawable != null ? Math.max(drawable.getIntrinsicHeight(), 0) : 0;
    }
}
