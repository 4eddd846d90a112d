/*
 * An MVP view for a CP room seat that uses the room_cp_chair layout and builds its presenter
 * through buildPresenter; its find, set and listener hooks do nothing. It also keeps a lazily
 * created map from view id to view, so each id is looked up with findViewById once and reused
 * until the cache is cleared.
 */
package com.talrelin.miya.module.cp.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talrelin.miya.module.cp.R;
import com.dalvenix.core.ui.mvp.BaseMvpView;

import java.util.HashMap;

public final class CpTemplateChair extends BaseMvpView<Object, CpTemplatePresenter> {

    private HashMap cachedViews;

    @Override
    public CpTemplatePresenter createPresenter() {
        return buildPresenter();
    }

    protected CpTemplatePresenter buildPresenter() {
        return new CpTemplatePresenter();
    }

    public int getContentViewId() {
        return R.layout.room_cp_chair;
    }

    protected void findView() {
    }

    protected void setView() {
    }

    protected void setListener() {
    }

    public CpTemplateChair(Context context) {
        super(context);
    }

    public CpTemplateChair(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CpTemplateChair(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        // A missed lookup stores null, which the next call treats as absent and looks up again.
        View view = (View) this.cachedViews.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(Integer.valueOf(id), view);
        }

        return view;
    }

}
