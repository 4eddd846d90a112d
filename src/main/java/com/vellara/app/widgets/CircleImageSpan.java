package com.vellara.app.widgets;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A badge image in a line of text (a name's badges), centred against the line as CenteredImageSpan.
 */
public class CircleImageSpan extends CenteredImageSpan {
    public CircleImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }
}
