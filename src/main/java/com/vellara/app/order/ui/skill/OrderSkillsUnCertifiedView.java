/*
 * Shows a titled four-column grid of skills, and hides both the title and the grid when the list
 * of uncertified skills is empty. setView creates the adapter and fixes the grid's layout manager
 * once. updateSkills then switches the visibility of the title and grid and passes both the
 * certified and the uncertified lists to the adapter. View lookups go through a per-instance id
 * cache, and updateSkills needs setView to have run first, since the adapter is created there.
 */
package com.vellara.app.order.ui.skill;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.proto.OrderProto;

import com.vellara.app.order.R;
import com.dalvenix.core.ui.mvp.MvpBaseView;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class OrderSkillsUnCertifiedView extends MvpBaseView<Object, EmptySkillPresenter> {
    private UncertifiedSkillAdapter adapter;
    private HashMap viewCache;

    public OrderSkillsUnCertifiedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // Default-argument constructor: bit 2 of the mask means the attribute set was left out.
    public OrderSkillsUnCertifiedView(Context context, AttributeSet attributeSet, int mask, Object marker) {
        // Example: a mask of 2 replaces the attribute set with null, and a mask of 0 keeps it; the
        // marker argument is never read.
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    @Override
    protected EmptySkillPresenter createPresenter() {
        // Each call returns a new EmptySkillPresenter through newPresenter.
        return newPresenter();
    }

    protected EmptySkillPresenter newPresenter() {
        return new EmptySkillPresenter();
    }

    public int getContentViewId() {
        return R.layout.order_skills_uncertified_view;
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
        this.adapter = new UncertifiedSkillAdapter((Activity) getContext());
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rvOderSkillsUnCertified);
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "it");
        // The layout manager is set only here, so the column count does not change with the number
        // of skills.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(this.adapter);
    }

    public final void updateSkills(List<proto.nano.CommentProtos.CertifiedSkill> certifiedSkills, List<proto.nano.CommentProtos.SkillConfig> allSkillsUnCertified) {
        // Only the uncertified list is checked for null; certifiedSkills goes to the adapter
        // without a check.
        Intrinsics.checkParameterIsNotNull(allSkillsUnCertified, "allSkillsUnCertified");
        // Visibility depends only on the uncertified list: an empty one hides the title and the
        // grid even when certifiedSkills has entries.
        if (allSkillsUnCertified.isEmpty()) {
            TextView titleView = (TextView) _$_findCachedViewById(R.id.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull((Object) titleView, "tvTitle");
            titleView.setVisibility(View.GONE);
            RecyclerView skillGrid = (RecyclerView) _$_findCachedViewById(R.id.rvOderSkillsUnCertified);
            Intrinsics.checkExpressionValueIsNotNull((Object) skillGrid, "rvOderSkillsUnCertified");
            skillGrid.setVisibility(View.GONE);
        } else {
            TextView titleView = (TextView) _$_findCachedViewById(R.id.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull((Object) titleView, "tvTitle");
            titleView.setVisibility(View.VISIBLE);
            RecyclerView skillGrid = (RecyclerView) _$_findCachedViewById(R.id.rvOderSkillsUnCertified);
            Intrinsics.checkExpressionValueIsNotNull((Object) skillGrid, "rvOderSkillsUnCertified");
            skillGrid.setVisibility(View.VISIBLE);
        }
        // The adapter is updated in both branches, so a hidden grid already holds the latest data
        // when it is shown again.
        this.adapter.setSkills(certifiedSkills, allSkillsUnCertified);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Caches each id's view after the first findViewById; a null result is stored but is looked up
     * again on the next call.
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
