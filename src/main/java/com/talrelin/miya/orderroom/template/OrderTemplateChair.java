/*
 * A chair view for the order room template that inflates room_order_chair into itself when built.
 * It also keeps a lazily created cache that maps view ids to views for repeated lookups. The one-
 * and two-argument constructors both pass on to the three-argument one, so the layout is inflated
 * once per instance.
 */
package com.talrelin.miya.orderroom.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talrelin.miya.orderroom.R;
import com.dalvenix.core.ui.baseview.BaseView;

import java.util.HashMap;

public final class OrderTemplateChair extends BaseView {
    private HashMap viewCache;

    public OrderTemplateChair(Context context) {
        this(context, null);
    }

    public OrderTemplateChair(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public OrderTemplateChair(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inflateLayout();
    }

    /**
     * Passing this as the root attaches the layout's views as children of this view rather than
     * returning a detached tree.
     */
    private final void inflateLayout() {
        View.inflate(getContext(), R.layout.room_order_chair, this);
    }

    /**
     * After clearing, every lookup searches the view tree again and refills the cache.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The map is created on first use, and a found view is stored so later calls skip
     * findViewById. A null result is stored as well, but a null hit fails the check below, so an
     * id that is absent from the tree is searched again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
