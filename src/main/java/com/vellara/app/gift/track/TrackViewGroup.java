/*
 * Routes visibility dispatch, child adds and child removals through one check of the hosting
 * activity: each call is passed to the base class only when getActivity() returns an activity that
 * is neither destroyed nor finishing, and otherwise the reason is logged and the call is dropped.
 * Visibility dispatch and removal also catch exceptions, but handle them differently. A lazily
 * created id-to-view map lets repeated lookups skip findViewById until the map is cleared.
 */
package com.vellara.app.gift.track;

import android.content.Context;
import android.view.View;

import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.ui.baseview.BaseViewGroup;
import com.dalvenix.core.ui.baseview.SupportActivity;

import java.util.HashMap;

public final class TrackViewGroup extends BaseViewGroup {
    private final String logTag;
    /**
     * Created on the first cached lookup and keyed by autoboxed view id; a null lookup result is
     * stored but looked up again on the next call.
     */
    private HashMap viewCache;

    /**
     * With no activity, or one that is destroyed or finishing, the change is logged and never
     * reaches the children. Exceptions are logged under the TrackManager tag and reported through
     * CrashProxy instead of propagating.
     */
    @Override
    protected void dispatchVisibilityChanged(View changedView, int visibility) {
        try {
            final SupportActivity act = this.getActivity();
            if (act == null) {
                LogUtil.log(this.logTag, "act == null!!");
            } else if (act.isDestroyed() || act.isFinishing()) {
                String persons = this.logTag;
                StringBuilder sb = new StringBuilder();
                sb.append("activity.isDestroyed:")
                        .append(act.isDestroyed())
                        .append(",activity.isFinishing:")
                        .append(act.isFinishing());
                LogUtil.log(persons, sb.toString());
            } else {
                super.dispatchVisibilityChanged(changedView, visibility);
            }
        } catch (Exception e) {
            LogUtil.log("TrackManager", "TrackViewGroup dispatchVisibilityChanged Exception", (e));
            CrashProxy.postCatchedException(e);
        }
    }

    /**
     * Uses the same activity check as visibility dispatch but has no catch, so an exception from
     * the base add reaches the caller.
     */
    @Override
    public void addView(View child) {

        LogUtil.log(this.logTag, "addView()");
        SupportActivity act = this.getActivity();
        if (act == null) {
            LogUtil.log(this.logTag, "act == null!!");
        } else if (!act.isDestroyed() && !act.isFinishing()) {
            super.addView(child);
        } else {
            String persons = this.logTag;
            StringBuilder sb = new StringBuilder();
            sb.append("activity.isDestroyed:")
                    .append(act.isDestroyed())
                    .append(",activity.isFinishing:")
                    .append(act.isFinishing());
            LogUtil.log(persons, sb.toString());
        }

    }

    /**
     * Exceptions here are only printed as a stack trace, not sent to CrashProxy.
     */
    @Override
    public void removeView(View view) {
        try {
            LogUtil.log(this.logTag, "removeView()");
            SupportActivity act = this.getActivity();
            if (act == null) {
                LogUtil.log(this.logTag, "act == null!!");
            } else if (act.isDestroyed() || act.isFinishing()) {
                String persons = this.logTag;
                StringBuilder sb = new StringBuilder();
                sb.append("activity.isDestroyed:")
                        .append(act.isDestroyed())
                        .append(",activity.isFinishing:")
                        .append(act.isFinishing());
                LogUtil.log(persons, sb.toString());
            } else {
                super.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Creates the map if needed, then returns the cached view or looks it up with findViewById and
     * stores it.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Does nothing before the first lookup; afterwards every id is looked up with findViewById
     * again.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Sets the tag used by every log line here except the exception log in visibility dispatch.
     */
    public TrackViewGroup(Context context) {
        super((context));
        this.logTag = "TrackViewGroup";
    }
}
