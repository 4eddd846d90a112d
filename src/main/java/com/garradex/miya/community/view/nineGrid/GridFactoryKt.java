package com.garradex.miya.community.view.nineGrid;

import android.content.Context;
import android.util.AttributeSet;

public final class GridFactoryKt {
    public static final IGridView getGridViewByType(int type, Context context) {
        // Both branches build a GridImageView, so every type, TYPE_VIDEO included, gets an image
        // cell.
        return (IGridView)(type == IGridView.TYPE_VIDEO ? (IGridView)(new GridImageView(context, (AttributeSet)null, 0)) : (IGridView)(new GridImageView(context, (AttributeSet)null, 0)));
    }
}
