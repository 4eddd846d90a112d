// Stand-in for vlayout's VirtualLayoutManager: a RecyclerView GridLayoutManager whose span sizes,
// item offsets and range backgrounds come from the LayoutHelpers of the DelegateAdapter's sections.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class VirtualLayoutManager extends GridLayoutManager {

    /** Column count of the underlying grid: divisible by every helper span of 1 to 6, 10, 12, 15, 20 and 30. */
    private static final int SPANS = 60;

    /** vlayout's debug switch; the stand-in logs nothing either way. */
    public static boolean sDebuggable = false;

    private final List<LayoutHelper> helpers = new ArrayList<>();
    private final RecyclerView.ItemDecoration decoration = new HelperDecoration();

    public VirtualLayoutManager(Context context) {
        this(context, RecyclerView.VERTICAL);
    }

    public VirtualLayoutManager(Context context, int orientation) {
        super(context, SPANS, orientation, false);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                LayoutHelper helper = findHelper(position);
                // A helper span count that does not divide 60, such as 7 or 8, gives every item in
                // its range the full row in this stub, so that range shows as a single column,
                // unlike vlayout, whose GridLayoutHelper lays out any positive span count in that
                // many columns.
                if (helper == null || SPANS % helper.getSpanCount() != 0) {
                    return SPANS;
                }
                int columns = 1;
                if (helper instanceof GridLayoutHelper) {
                    columns = ((GridLayoutHelper) helper).getColumnsFor(position - helper.getRangeStart(), helper.getItemCount());
                }
                return SPANS / helper.getSpanCount() * columns;
            }
        });
    }

    public void setLayoutHelpers(List<LayoutHelper> newHelpers) {
        helpers.clear();
        if (newHelpers != null) {
            helpers.addAll(newHelpers);
        }
        getSpanSizeLookup().invalidateSpanIndexCache();
        requestLayout();
    }

    public List<LayoutHelper> getLayoutHelpers() {
        return new ArrayList<>(helpers);
    }

    LayoutHelper findHelper(int position) {
        for (LayoutHelper helper : helpers) {
            if (helper.isInRange(position)) {
                return helper;
            }
        }
        return null;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(decoration);
        view.addItemDecoration(decoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(decoration);
        super.onDetachedFromWindow(view, recycler);
    }

    private final class HelperDecoration extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint();
        private final Rect bounds = new Rect();
        private final Rect margins = new Rect();

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            LayoutHelper helper = position == RecyclerView.NO_POSITION ? null : findHelper(position);
            if (helper == null) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            helper.getItemOffsets(outRect, position - helper.getRangeStart(), helper.getRangeEnd() - helper.getRangeStart() + 1);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            for (LayoutHelper helper : helpers) {
                if (helper.getBgColor() == 0) {
                    continue;
                }
                Rect area = null;
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(child);
                    if (position != RecyclerView.NO_POSITION && helper.isInRange(position)) {
                        getDecoratedBoundsWithMargins(child, bounds);
                        if (area == null) {
                            area = new Rect(bounds);
                        } else {
                            area.union(bounds);
                        }
                    }
                }
                if (area != null) {
                    helper.getMargins(margins);
                    area.left += margins.left;
                    area.right -= margins.right;
                    area.top += margins.top;
                    area.bottom -= margins.bottom;
                    paint.setColor(helper.getBgColor());
                    c.drawRect(area, paint);
                }
            }
        }
    }
}
