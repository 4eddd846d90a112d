/*
 * Holds two stacked frames from the inflated layout, topTrackView and bottomTrackView, with a busy
 * flag for each. Tracks are numbered 1 for top and 2 for bottom, and 0 means none is free.
 * addViewToTrack fills the top track first and marks it busy. setTrackAnimFinish clears a flag,
 * and removeViewFromTrack detaches a view without touching any flag.
 */
package com.vellara.app.room.plugin.barrage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vellara.app.modules.room.R;
import com.dalvenix.core.ui.baseview.BaseViewGroup;

import java.util.HashMap;

/**
 * desc   : 两条轨道（上 + 下），轨道View
 */
public final class BarrageTrackView extends BaseViewGroup {

    /**
     * Set when a view is added to the top frame; only setTrackAnimFinish(1) clears it. Removing
     * the view does not clear it.
     */
    private boolean topTrackBusy;
    private boolean bottomTrackBusy;

    public BarrageTrackView(Context context) {
        this(context, null);
    }

    public BarrageTrackView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BarrageTrackView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(getContext())
                .inflate(R.layout.talk_barrage_list_view, (ViewGroup) this);
        initViews();
    }

    public final void initViews() {
    }

    /**
     * Example: with both tracks free this returns 1; with only the top busy it returns 2.
     */
    public final int getCurTrackViewType() {
        if (this.isFull()) {
            return 0;
        }
        if (!this.topTrackBusy) {
            return 1;
        }
        return 2;
    }

    /**
     * Any number other than 1 or 2 is ignored.
     */
    public final void setTrackAnimFinish(int trackType) {
        if (trackType == 1) {
            this.topTrackBusy = false;
        } else if (trackType == 2) {
            this.bottomTrackBusy = false;
        }
    }

    /**
     * Any exception from the lookup, the cast or the removal is printed and swallowed.
     */
    public final void removeViewFromTrack(int trackType, View view) {
        try {
            if (trackType == 1) {
                ((FrameLayout) this._$_findCachedViewById(R.id.topTrackView)).removeView(view);
            } else if (trackType == 2) {
                ((FrameLayout) this._$_findCachedViewById(R.id.bottomTrackView)).removeView(view);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void addViewToTrack(View view) {
        if (this.isFull()) {
            // When both tracks are busy, the view is silently not attached; BarrageManager checks
            // isFull before calling this.
            return;
        }
        if (!this.topTrackBusy) {
            ((FrameLayout) this._$_findCachedViewById(R.id.topTrackView)).addView(view);
            this.topTrackBusy = true;
        } else {
            ((FrameLayout) this._$_findCachedViewById(R.id.bottomTrackView)).addView(view);
            this.bottomTrackBusy = true;
        }
    }

    public final boolean isFull() {
        return this.topTrackBusy && this.bottomTrackBusy;
    }

    /**
     * Looks up each id once and then serves it from the map; the ids come from the layout inflated
     * in the constructor.
     */
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.cachedViews.put(Integer.valueOf(i), view);
        }
        return view;
    }

    private HashMap cachedViews;

    /**
     * Empties the map so that the next lookup of each id searches the view tree again.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }
}
