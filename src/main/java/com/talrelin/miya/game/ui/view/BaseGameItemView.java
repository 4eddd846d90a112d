/*
 * Abstract base for game list item views. Its three-argument constructor inflates the shared item
 * layout straight into the view, which is why getContentViewId returns 0. A lazily created map
 * caches findViewById results by id, and subclasses supply the presenter and the binding for the
 * item type T.
 */
package com.talrelin.miya.game.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dalvenix.core.ui.mvp.BaseMvpView;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.talrelin.miya.game.R;

import java.util.HashMap;

public abstract class BaseGameItemView<T, I, P extends BasePresenter<I>> extends BaseMvpView<I, P> {
    private HashMap _$_findViewCache;

    /**
     * Finds a view once and then serves it from the map. A null result is stored too, but because
     * get also returns null for it, the next call looks it up again.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /** The item inflates its own layout in the constructor below. */
    @Override
    public int getContentViewId() {
        return 0;
    }

    public BaseGameItemView(Context context) {
        this(context, null);
    }

    public BaseGameItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BaseGameItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Passing this with true adds the layout's children directly under this view, so cached
        // lookups by id find them.
        LayoutInflater.from(context).inflate(R.layout.view_game_list_item, this, true);
    }
}
