/*
 * Hooks three toolbar buttons (footprint, home and rank) up to this view and routes their clicks.
 * setListener makes this view the click listener of each button it finds, so those clicks come to
 * onClick. Footprint opens the specific-more route with type 2. Home asks RoomService to enter the
 * user's own room. Rank opens the rank route and reports the click. Button lookups go through a
 * lazily created map from view id to view.
 */
package com.vellara.app.hall.hall.yule.customview.pagetoolbarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.report.Report;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.service.RoomService;
import com.dalvenix.core.service.ServiceLocator2;

import java.util.HashMap;

public final class HallHomePageToolbarView extends BasePageToolbarView {
    /**
     * Map from view id to the view found for it; it is created on the first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap cachedViews;

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A null view leaves id null, so no branch matches and only super.onClick has acted.
        Integer id = view != null ? view.getId() : null;
        int i = R.id.ib_foot_print;
        if (id != null && id == i) {
            // Each matched branch returns, so at most one action runs per click.
            ARouter.getInstance().build("/hall/SpecificMoreActivity").withInt("specific_type", 2).navigation();
            return;
        }
        int j = R.id.ib_nav_home;
        if (id != null && id == j) {
            ServiceLocator2.getService(RoomService.class).enterMyRoom();
            return;
        }
        int k = R.id.ib_nav_rank;
        if (id != null && id == k) {
            ARouter.getInstance().build("/hall/RankActivity").navigation();
            // Only the rank branch sends a report.
            Report.INSTANCE.OnRankBtnClick();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // A button absent from the layout comes back null and is skipped, so the other buttons
        // still get the listener.
        ImageButton footPrintButton = (ImageButton) _$_findCachedViewById(R.id.ib_foot_print);
        if (footPrintButton != null) {
            footPrintButton.setOnClickListener(this);
        }
        ImageButton homeButton = (ImageButton) _$_findCachedViewById(R.id.ib_nav_home);
        if (homeButton != null) {
            homeButton.setOnClickListener(this);
        }
        ImageButton rankButton = (ImageButton) _$_findCachedViewById(R.id.ib_nav_rank);
        if (rankButton != null) {
            rankButton.setOnClickListener(this);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view2 = (View) this.cachedViews.get(Integer.valueOf(i));
        // A miss searches the hierarchy and stores the result. A stored null reads back as null,
        // so an absent id is searched again on every call.
        if (view2 == null) {
            view2 = findViewById(i);
            this.cachedViews.put(Integer.valueOf(i), view2);
        }
        return view2;
    }

    public HallHomePageToolbarView(Context context) {
        this(context, null);
    }

    public HallHomePageToolbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HallHomePageToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
