/*
 * Custom MVP view that inflates the room_normal_chair layout and pairs it with a
 * NormalTemplateChairPresenter. Its find, set and listener hooks are empty, so it shows only the
 * static layout. createPresenter delegates to buildPresenter, so a subclass that overrides
 * buildPresenter changes the presenter the base class receives. A lazily created map caches views
 * by id for repeated lookups.
 */
package com.vellara.app.room.template.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vellara.app.modules.room.R;
import com.dalvenix.core.ui.mvp.BaseMvpView;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.util.HashMap;

public final class NormalTemplateChair extends BaseMvpView<Object, NormalTemplateChairPresenter> {
    /**
     * Maps view id to the View found for it; stays null until the first cached lookup creates it.
     */
    private HashMap _$_findViewCache;

    @Override
    public NormalTemplateChairPresenter createPresenter() {
        // Goes through buildPresenter instead of constructing directly, so overriding that one
        // method is enough to swap the presenter.
        return this.buildPresenter();
    }

    public NormalTemplateChair(Context context) {
        super(context);
    }

    public NormalTemplateChair(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalTemplateChair(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void findView() {
    }

    protected void setView() {
    }

    protected void setListener() {
    }

    protected NormalTemplateChairPresenter buildPresenter() {
        return new NormalTemplateChairPresenter();
    }

    public int getContentViewId() {
        return R.layout.room_normal_chair;
    }

    /**
     * Makes later lookups search the view tree again; does nothing if no lookup has happened yet.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A stored null reads back the same as a miss, so an id that is not in the tree is
        // searched again on every call.
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
