/*
 * Shows room barrage records: while the view is attached to a window it is registered on the core
 * event bus, and each BarrageRecord delivered there on the main thread is logged and handed to a
 * BarrageManager built around this view. onDestroy releases that manager. getI and setI read and
 * write a display mode that starts at 1 and is not otherwise read here.
 */
package com.vellara.app.room.plugin.barrage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.baseview.BaseFrameLayout;

import kotlin.jvm.internal.Intrinsics;

import proto.room.barrage.BarrageRecord;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TalkBarrageView extends BaseFrameLayout {
    private HashMap _$_findViewCache;
    private BarrageManager barrageManager;
    private int displayMode;

    public final int getI() {
        return this.displayMode;
    }

    public final void setI(int i) {
        this.displayMode = i;
    }

    public final void initView() {
    }

    public TalkBarrageView(Context context) {
        this(context, null);
    }

    public TalkBarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TalkBarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The manager is created in the constructor and never reassigned, so onRecordPush and
        // onDestroy both work on this same instance.
        this.barrageManager = new BarrageManager(this);
        this.displayMode = 1;
        initView();
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so records arrive only while the
        // view is attached.
        CoreEventBus.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRecordPush(BarrageRecord recordList) {
        Intrinsics.checkParameterIsNotNull(recordList, "recordList");
        Logger.info("BarrageManager", "new recordList->" + recordList);
        this.barrageManager.submit(recordList);
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreEventBus.unregister(this);
    }

    public void onDestroy() {
        super.onDestroy();
        this.barrageManager.release();
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * The id-to-view map is created on first use. A lookup that found nothing stores null, which
     * reads as a miss, so that id is searched again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view);
        return view;
    }
}
