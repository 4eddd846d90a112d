/*
 * A hall banner that shows the head image of the presenter's make-friend broadcast and redraws it
 * every two seconds while attached. Attaching calls updateBroadcastView. When the presenter has no
 * broadcast, it hides the view as INVISIBLE, keeping its space. Otherwise it makes the view
 * visible, cancels any pending refresh and draws at once. showBroadcast loads the icon and posts
 * refreshRunnable, which calls showBroadcast again after 2000 ms. The loop runs until
 * hideBroadcastView or detaching removes the callback. Both paths skip work when the hosting
 * activity is missing, finishing or destroyed. A tap anywhere on the view opens the make-friend
 * screen.
 */
package com.vellara.app.hall.hall.yule.widget.halltopbroadcastview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.loader.ImageDisplayer;
import com.vellara.app.modules.hall.R;
import com.vellara.serviceapi.hall.bean.BroadcastmakeFriendBean;
import com.dalvenix.core.ui.baseview.BaseViewHelper;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpBaseView;

import java.util.HashMap;

public final class HallTopBroadCastView extends MvpBaseView<IHallTopBroadCastView, HallTopBroadCastPresenter> implements IHallTopBroadCastView {
    private HashMap viewCache;
    /**
     * One Runnable instance is both posted and removed, so removeCallbacks can find and cancel the
     * pending refresh.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public final void run() {
            HallTopBroadCastView.runRefresh(HallTopBroadCastView.this);
        }
    };

    /**
     * Forwards to showBroadcast; every repeat of the refresh loop enters through here.
     */
    public static final void runRefresh(HallTopBroadCastView hallTopBroadCastView) {
        hallTopBroadCastView.showBroadcast();
    }

    protected HallTopBroadCastPresenter buildPresenter() {
        return new HallTopBroadCastPresenter();
    }

    public int getContentViewId() {
        return R.layout.hall_top_broad_cast_view;
    }

    @Override
    protected void setListener() {
        super.setListener();
        setOnClickListener(MakeFriendClickListener.instance);
    }

    @Override
    public void updateBroadcastView() {
        SupportActivity activity = BaseViewHelper.findActivity(this);
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (!((HallTopBroadCastPresenter) getPresenter()).hasBroadcast()) {
                // 4 is View.INVISIBLE and 0 below is View.VISIBLE.
                setVisibility(4);
                return;
            }
            setVisibility(0);
            // Cancelling before drawing leaves at most one refresh pending. Without it, each
            // update would start another two-second loop beside the old one.
            removeRefresh();
            showBroadcast();
        }
    }

    @Override
    public void hideBroadcastView() {
        setVisibility(4);
        removeRefresh();
    }

    /**
     * Exposes the very instance that removeRefresh cancels, so anything posted with it can be
     * cancelled the same way.
     */
    public final Runnable getRunnable() {
        return this.refreshRunnable;
    }

    private final void removeRefresh() {
        removeCallbacks(this.refreshRunnable);
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching restarts the loop that onDetachedFromWindow cancels.
        updateBroadcastView();
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeRefresh();
    }

    private final void showBroadcast() {
        SupportActivity activity = BaseViewHelper.findActivity(this);
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            BroadcastmakeFriendBean bean = ((HallTopBroadCastPresenter) getPresenter()).getBroadcast();
            // A null broadcast, like a finishing activity above, draws nothing and posts no
            // refresh, so the loop ends until updateBroadcastView runs again.
            if (bean != null) {
                ImageDisplayer.getInstance().displayImage((ImageView) _$_findCachedViewById(R.id.ivBroadcastHeadIcon), PathData.getHeadImgUrl(bean.icon, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
                // Posted only after a draw, so each pass schedules exactly one next pass.
                postDelayed(this.refreshRunnable, 2000L);
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Caches views by id on first lookup. A null found for an id is stored but reads as a miss, so
     * that id is looked up again on each call.
     */
    public View _$_findCachedViewById(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View findViewById = findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * The shorter constructors chain down to this one with defStyleAttr 0.
     */
    public HallTopBroadCastView(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
    }

    public HallTopBroadCastView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HallTopBroadCastView(Context context) {
        this(context, (AttributeSet) null);
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

}
