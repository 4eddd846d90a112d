/*
 * Shows a player's certified skills as a list, or an empty-state layout when there are none.
 * setView creates the adapter, makes the skip frame open the skill list screen through the shared
 * SkillListClickListener, and adds a spacing decoration to the recycler. setData then picks which
 * of the two layouts is visible, chooses a one-column or two-column layout manager and hands the
 * skills to the adapter. Every view lookup goes through a per-instance cache keyed by view id.
 * setData relies on setView having run first, because the adapter is created there.
 */
package com.vellara.app.order.ui.skill;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.proto.OrderProto;

import com.vellara.app.order.R;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.widgets.recyclerview.BottomSpacingDecoration;
import com.dalvenix.core.ui.mvp.MvpBaseView;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class OrderSkillsCertifiedView extends MvpBaseView<Object, EmptySkillPresenter> {
    private SkillCertifiedAdapter adapter;
    private HashMap viewCache;

    public OrderSkillsCertifiedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Rejects a null context, but only after the superclass constructor has already been
        // called with it.
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // Default-argument constructor: bit 2 of the mask means the attribute set was left out.
    public OrderSkillsCertifiedView(Context context, AttributeSet attributeSet, int mask, Object marker) {
        // Example: a mask of 2 or 3 passes null as the attribute set, and a mask of 0 or 1 passes
        // the given one; the marker argument is never read.
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    @Override
    protected EmptySkillPresenter createPresenter() {
        // Delegates to newPresenter, which returns a new EmptySkillPresenter on each call.
        return newPresenter();
    }

    protected EmptySkillPresenter newPresenter() {
        return new EmptySkillPresenter();
    }

    public int getContentViewId() {
        return R.layout.order_skills_certified_view;
    }

    protected void findView() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void setView() {
        // Made here rather than in the constructor: the base view sets its views up while it is
        // being constructed, before this class's constructor body runs. The context is cast to
        // Activity, so inflating this view from any other context throws ClassCastException.
        this.adapter = new SkillCertifiedAdapter((Activity) getContext());
        ((FrameLayout) _$_findCachedViewById(R.id.ivMySkillSkip)).setOnClickListener(SkillListClickListener.INSTANCE);
        ((RecyclerView) _$_findCachedViewById(R.id.rvOderSkillsCertified)).addItemDecoration((RecyclerView.ItemDecoration) new BottomSpacingDecoration(DensityUtils.dp(6.0f), 0, DensityUtils.dp(6.0f), 0));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rvOderSkillsCertified);
        // Fails here, rather than with a NullPointerException on the next line, if the layout has
        // no view with this id.
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "rvOderSkillsCertified");
        recyclerView.setAdapter(this.adapter);
    }

    public final void setData(List<proto.api.order.SkillInfo> list) {
        Collection collection = list;
        boolean isEmpty = false;
        if (collection == null || collection.isEmpty()) {
            isEmpty = true;
        }
        // A null list and an empty list both take this branch, and the adapter is not touched, so
        // it keeps whatever skills it held before.
        if (isEmpty) {
            RecyclerView skillList = (RecyclerView) _$_findCachedViewById(R.id.rvOderSkillsCertified);
            Intrinsics.checkExpressionValueIsNotNull((Object) skillList, "rvOderSkillsCertified");
            skillList.setVisibility(View.GONE);
            FrameLayout emptyLayout = (FrameLayout) _$_findCachedViewById(R.id.layoutEmpty);
            Intrinsics.checkExpressionValueIsNotNull((Object) emptyLayout, "layoutEmpty");
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        FrameLayout emptyLayout = (FrameLayout) _$_findCachedViewById(R.id.layoutEmpty);
        Intrinsics.checkExpressionValueIsNotNull((Object) emptyLayout, "layoutEmpty");
        emptyLayout.setVisibility(View.GONE);
        RecyclerView skillList = (RecyclerView) _$_findCachedViewById(R.id.rvOderSkillsCertified);
        Intrinsics.checkExpressionValueIsNotNull((Object) skillList, "rvOderSkillsCertified");
        skillList.setVisibility(View.VISIBLE);
        // A single skill takes the full width; more are shown in two columns.
        if (list.size() == 1) {
            RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(R.id.rvOderSkillsCertified);
            Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView3, "rvOderSkillsCertified");
            recyclerView3.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            RecyclerView recyclerView4 = (RecyclerView) _$_findCachedViewById(R.id.rvOderSkillsCertified);
            Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView4, "rvOderSkillsCertified");
            recyclerView4.setLayoutManager(gridLayoutManager);
        }
        // Throws NullPointerException if setView has not yet created the adapter.
        this.adapter.setSkills(list);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks each view up once and caches it under its boxed id. A null result from findViewById is
     * stored too, but get then returns null, so that lookup is repeated on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
