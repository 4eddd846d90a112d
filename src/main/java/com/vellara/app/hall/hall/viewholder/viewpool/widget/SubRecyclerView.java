/*
 * RecyclerView subclass whose two-argument constructor, the one used when inflating from XML,
 * freezes layout and scrolling.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SubRecyclerView extends RecyclerView {
    public SubRecyclerView(Context context) {
        super(context);
    }

    public SubRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor freezes; instances built in code start unfrozen.
        setLayoutFrozen(true);
    }

    public SubRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
