package com.garradex.miya.community.view.nineGrid

import android.content.Context

/**
 * Both branches build a GridImageView, so every type, TYPE_VIDEO included, gets an image cell.
 */
fun getGridViewByType(type: Int, context: Context): IGridView {
    return if (type == IGridView.TYPE_VIDEO) GridImageView(context, null, 0) else GridImageView(context, null, 0)
}
