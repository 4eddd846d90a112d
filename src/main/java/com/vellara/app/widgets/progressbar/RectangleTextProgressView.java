/*
 * Shows a percentage as a bar whose width is a share of the screen width, with a text badge
 * reading the value. setProgress stores the percent and calls setView, which sets the text, picks
 * a background for zero or non-zero, and rewrites the bar width through a ConstraintSet. Child
 * views are found through a lazily built map from id to view.
 */
package com.vellara.app.widgets.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.fenlario.easyfloat.utils.DisplayUtils;
import com.vellara.app.R;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.mvp.MvpBaseLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class RectangleTextProgressView extends MvpBaseLayout<Object, RectangleTextPresenter> {

    /**
     * Percent value, read as out of 100 when the bar width is computed.
     */
    private int mProgress;
    private HashMap viewCache;

    public final int getMProgress() {
        return this.mProgress;
    }

    /**
     * Only stores the value; the view changes at the next setView call, which setProgress makes.
     */
    public final void setMProgress(int progress) {
        this.mProgress = progress;
    }

    @Override
    public RectangleTextPresenter createPresenter() {
        return this.newPresenter();
    }

    protected RectangleTextPresenter newPresenter() {
        return new RectangleTextPresenter();
    }

    public int getContentViewId() {
        return R.layout.progress_rectangle_text;
    }

    @Override
    protected void setView() {
        TextView tvProgress = (TextView)this._$_findCachedViewById(R.id.tv_progress);
        Intrinsics.checkExpressionValueIsNotNull(tvProgress, "tv_progress");
        tvProgress.setText(this.mProgress + " %");
        // Zero gets its own background resource; any other value gets the regular one.
        if (this.mProgress != 0) {
            ((FrameLayout)this._$_findCachedViewById(R.id.fl_text)).setBackgroundResource(com.vellara.skin.R.drawable.rectangle_text_bg);
        } else {
            ((FrameLayout)this._$_findCachedViewById(R.id.fl_text)).setBackgroundResource(com.vellara.skin.R.drawable.rectangle_zero_bg);
        }

        DisplayUtils utils = DisplayUtils.INSTANCE;
        Context context = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        int screenWidth = utils.getScreenWidth(context);
        Context context1 = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context1, "context");
        // screen width minus a 45dp margin on each side
        int width = screenWidth - DisplayUtils.INSTANCE.dp2px(context1, 45.0F) * 2;
        ConstraintSet set = new ConstraintSet();
        set.clone((ConstraintLayout)this._$_findCachedViewById(R.id.layout_constraint));
        // Multiplying before dividing keeps precision in integer math: with a 1080px screen and
        // 45dp equal to 135px, width is 810, and 50 percent gives 405px. Values above 100 make the
        // bar wider than that width.
        set.constrainWidth(R.id.fl_progress, this.mProgress * width / 100);
        Logger.info("RectangleTextProgressView", "width===" + this.mProgress * width / 100 + "mProgress===" + this.mProgress / 100.0F);
        set.applyTo((ConstraintLayout)this._$_findCachedViewById(R.id.layout_constraint));
    }

    public final void setProgress(int progress) {
        this.mProgress = progress;
        this.setView();
    }

    @Override
    protected void setListener() {
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * The map is created on first use, and each view is looked up once and then reused; a null
     * result is stored as well, so the next call finds no entry and looks it up again.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    protected void findView() {
    }

    /**
     * Each constructor checks context and then calls onCreate from the base layout.
     */
    public RectangleTextProgressView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.onCreate();
    }

    public RectangleTextProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.onCreate();
    }

    public RectangleTextProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.onCreate();
    }
}
