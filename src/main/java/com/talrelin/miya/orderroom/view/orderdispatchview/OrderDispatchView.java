/*
 * A horizontal dispatch bar for the order room, built on BaseMvpCustomView with an
 * OrderDispatchPresenter that decides whether dispatch is allowed, supplies the player to dispatch
 * and handles chair changes. The visibility of the room_dispatch_time_tv chronometer serves as the
 * shared dispatching state. startDispatchTimer shows and starts it, resetDispatchView hides and
 * stops it, and the click handler and both visibility setters read it to choose between
 * dispatching and idle behaviour. Every view is reached through a lazily filled id cache.
 */
package com.talrelin.miya.orderroom.view.orderdispatchview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellara.app.order.OrderService;
import com.talrelin.miya.orderroom.R;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.BaseMvpCustomView;

import java.util.HashMap;

public final class OrderDispatchView extends BaseMvpCustomView<OrderDispatchMvpView, OrderDispatchPresenter> implements OrderDispatchMvpView {
    private HashMap _$_findViewCache;

    @Override
    public OrderDispatchPresenter createPresenter() {
        return newPresenter();
    }

    protected OrderDispatchPresenter newPresenter() {
        return new OrderDispatchPresenter();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Repeated lookups of the same id come from the map. A missing id is stored as null and
     * searched again next time.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    public int getContentViewId() {
        return R.layout.order_room_order_dispatch_view;
    }

    protected void findView() {
    }

    protected void setView() {
    }

    public OrderDispatchView(Context context) {
        this(context, null);
    }

    public OrderDispatchView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Each constructor ends here, and the orientation is set after the base class is built so the
     * bar lays out its children in a row.
     */
    public OrderDispatchView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initOrientation();
    }

    private final void initOrientation() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * The clear button always asks the presenter to change chair. The dispatch button does nothing
     * unless canDispatch is true; otherwise it opens the in-progress dialog while the timer shows,
     * or a new dispatch dialog for the presenter's chosen player.
     */
    protected void setListener() {
        ((ConstraintLayout) _$_findCachedViewById(R.id.cl_order_dispatch_clear)).setOnClickListener(view -> (getPresenter()).changeChair());
        ((ConstraintLayout) _$_findCachedViewById(R.id.cl_order_dispatch)).setOnClickListener(view -> {
            if (getPresenter().canDispatch()) {
                Chronometer chronometer = (Chronometer) _$_findCachedViewById(R.id.room_dispatch_time_tv);
                // a visible timer means an order is already being dispatched
                if (chronometer.getVisibility() == View.VISIBLE) {
                    ((OrderService) ServiceLocator2.get(OrderService.class)).showDispatchingOrderDialog();
                } else {
                    ServiceLocator2.get(OrderService.class).showDispatchOrderDialog(getPresenter().getDispatchPlayer());
                }
            }
        });
    }

    @Override
    public void startDispatchTimer(int elapsedSeconds) {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.cl_order_dispatch_clear);
        // The clear button is hidden here even though the timer becomes visible.
        constraintLayout.setVisibility(View.GONE);
        // The dispatch button is forced visible, and its label gives way to the dispatching icon
        // and the running timer.
        constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.cl_order_dispatch);
        constraintLayout.setVisibility(View.VISIBLE);
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_dispatch);
        textView.setVisibility(View.GONE);
        ((ImageView) _$_findCachedViewById(R.id.dispatch_ib)).setImageResource(com.vellara.skin.R.drawable.room_dispatching_icon);
        Chronometer chronometer = (Chronometer) _$_findCachedViewById(R.id.room_dispatch_time_tv);
        chronometer.setVisibility(View.VISIBLE);
        chronometer = (Chronometer) _$_findCachedViewById(R.id.room_dispatch_time_tv);
        // The base is set back by the elapsed time so the display resumes mid-count. For example,
        // with elapsedSeconds 90 the base is now minus 90000 ms and the timer starts at 01:30.
        chronometer.setBase(SystemClock.elapsedRealtime() - elapsedSeconds * 1000);
        ((Chronometer) _$_findCachedViewById(R.id.room_dispatch_time_tv)).start();
    }

    /**
     * Returns the bar to idle: the timer is hidden and stopped, and the label and idle icon come
     * back. Because the argument below is false, the clear button is hidden whatever the timer
     * state.
     */
    @Override
    public void resetDispatchView() {
        Chronometer chronometer = (Chronometer) _$_findCachedViewById(R.id.room_dispatch_time_tv);
        chronometer.setVisibility(View.GONE);
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_dispatch);
        textView.setVisibility(View.VISIBLE);
        ((ImageView) _$_findCachedViewById(R.id.dispatch_ib)).setImageResource(com.vellara.skin.R.drawable.room_dispatch_icon);
        ((Chronometer) _$_findCachedViewById(R.id.room_dispatch_time_tv)).stop();
        setClearPlayersVisibility(false);
    }

    /**
     * The clear button shows only when it is requested and the timer is visible. For example,
     * visible=true while idle (timer GONE) still leaves it hidden.
     */
    @Override
    public void setClearPlayersVisibility(boolean visible) {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.cl_order_dispatch_clear);
        int visibility = View.GONE;
        if (visible) {
            Chronometer chronometer = (Chronometer) _$_findCachedViewById(R.id.room_dispatch_time_tv);
            if (chronometer.getVisibility() == View.VISIBLE) {
                visibility = View.VISIBLE;
            }
        }
        constraintLayout.setVisibility(visibility);
    }

    /**
     * visible=true always shows the dispatch button. visible=false hides it only when no timer is
     * showing, so a running dispatch keeps the button on screen.
     */
    @Override
    public void setDispatchViewVisibility(boolean visible) {
        boolean showDispatch = true;
        if (!visible) {
            Chronometer chronometer = (Chronometer) _$_findCachedViewById(R.id.room_dispatch_time_tv);
            if (chronometer.getVisibility() != View.VISIBLE) {
                showDispatch = false;
            }
        }
        if (showDispatch) {
            ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.cl_order_dispatch);
            constraintLayout.setVisibility(View.VISIBLE);
        } else {
            ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.cl_order_dispatch);
            constraintLayout.setVisibility(View.GONE);
        }
    }
}
