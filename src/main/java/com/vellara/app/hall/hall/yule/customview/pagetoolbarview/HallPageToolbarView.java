/*
 * A hall toolbar with search, my-room and rank buttons, all handled by one click listener.
 * setListener wires the three image buttons, found through a lazily filled id-to-view cache.
 * onClick first drops clicks caught by the throttle. While young mode is on it blocks every action
 * with a toast. Otherwise it opens the search or rank screen by ARouter path, or enters the user's
 * own room through the RoomEntryNavigator service, and reports each click through Report. The view
 * exposes no contract to its presenter, which is why its view type is Object.
 */
package com.vellara.app.hall.hall.yule.customview.pagetoolbarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.report.Report;
import com.vellara.app.common.color.YoungModeHelper;
import com.vellara.app.hall.presenter.toolbar.HallPageToolbarPresenter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpBaseView;
import com.dalvenix.core.util.ClickThrottle;

import java.util.HashMap;

public final class HallPageToolbarView extends MvpBaseView<Object, HallPageToolbarPresenter> implements View.OnClickListener {
    /**
     * Maps an Integer view id to the View found for it. It is created on the first lookup and
     * emptied by _$_clearFindViewByIdCache.
     */
    private HashMap cachedViews;

    /**
     * onClick checks every button under the same key (this view), with a 1000 ms window, rather
     * than keying by the button clicked.
     */
    private final ClickThrottle clickThrottle = new ClickThrottle();

    public HallPageToolbarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    protected HallPageToolbarPresenter buildPresenter() {
        return new HallPageToolbarPresenter();
    }

    public int getContentViewId() {
        return R.layout.hall_page_toolbar_view;
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void setView() {
    }

    @Override
    protected void setListener() {
        ((ImageButton) _$_findCachedViewById(R.id.ib_nav_search)).setOnClickListener(this);
        ((ImageButton) _$_findCachedViewById(R.id.ib_nav_home)).setOnClickListener(this);
        ((ImageButton) _$_findCachedViewById(R.id.ib_nav_rank)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Integer num = null;
        // A throttled click returns before the young-mode check, so it shows no toast either.
        if (this.clickThrottle.isFastClick((Object) this, 1000)) {
            return;
        }
        if (YoungModeHelper.isYoungModeOpen()) {
            ToastUtil.showRes(com.vellara.skin.R.string.young_mode_disable_function);
            return;
        }
        // A null view leaves num null, which matches no branch, so the click does nothing.
        if (view != null) {
            num = Integer.valueOf(view.getId());
        }
        if (num != null && num.intValue() == R.id.ib_nav_search) {
            ARouter.getInstance().build("/hall/SearchActivity").navigation();
            Report.INSTANCE.onSearchClick();
        } else if (num != null && num.intValue() == R.id.ib_nav_home) {
            ServiceCenter.getImpl(RoomEntryNavigator.class).enterMyRoom();
            Report.INSTANCE.onMyRoomClick();
        } else if (num != null && num.intValue() == R.id.ib_nav_rank) {
            ARouter.getInstance().build("/hall/RankActivity").navigation();
            Report.INSTANCE.OnRankBtnClick();
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cachedViews = this.cachedViews;
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    /**
     * A null result from findViewById is stored too, but a stored null reads as a miss, so that id
     * is searched again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            this.cachedViews.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Both shorter constructors delegate to the three-argument one with defStyleAttr 0.
     */
    public HallPageToolbarView(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    public HallPageToolbarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public HallPageToolbarPresenter createPresenter() {
        return buildPresenter();
    }

}
