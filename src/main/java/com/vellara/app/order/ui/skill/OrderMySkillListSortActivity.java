/*
 * Screen for ordering skills, with two grids of two columns: rvSelfSortSkill shows the selected
 * skills in order through SkillSortDragAdapter, and rvSortSkill shows the rest through
 * SkillSortAddAdapter. Remove listeners on each adapter add the removed skill to the other, so
 * skills move between the grids. Save turns the selected list into BillSkillSort entries with
 * 1-based positions and hands them to SkillSortPresenter.saveBillSkillSort. The presenter fills
 * the grids through showCertifiedSkills and showSkillLists and closes the screen through
 * showEmpty.
 */
package com.vellara.app.order.ui.skill;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.proto.OrderProto;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.R;
import com.vellara.app.widgets.button.GradientButton;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

@Route(path = "/order/skill/OrderMySkillListSortActivity")
public final class OrderMySkillListSortActivity
		extends SplitSupportMVPActivity<CertifiedSkillsCallback, SkillSortPresenter>
		implements CertifiedSkillsCallback {
	/**
	 * Built with the activity, so both setView and setListener can use the adapters in either
	 * order.
	 */
	private final SkillSortDragAdapter selfSkillAdapter = new SkillSortDragAdapter();
	private final SkillSortAddAdapter sortSkillAdapter = new SkillSortAddAdapter();
	private HashMap _$_findViewCache;

	/**
	 * Static accessor the anonymous listeners use to reach the adapter.
	 */
	public static final SkillSortDragAdapter getSelfSkillAdapter(OrderMySkillListSortActivity orderMySkillListSortActivity) {
        return orderMySkillListSortActivity.selfSkillAdapter;
    }

	public static final SkillSortAddAdapter getSortSkillAdapter(OrderMySkillListSortActivity orderMySkillListSortActivity) {
        return orderMySkillListSortActivity.sortSkillAdapter;
    }

	@Override
	public com.dalvenix.core.ui.mvp.BasePresenter<?> createPresenter() {
        return newPresenter();
    }

	protected SkillSortPresenter newPresenter() {
        return new SkillSortPresenter();
    }

    protected int getContentViewId() {
        return com.vellara.app.order.R.layout.order_my_skill_list_sort_activity;
    }

	@Override
    public void setView() {
        ActivityStatusBar.setDrakStatusBar((Activity) this);
        View findViewById = findViewById(R.id.txtTitle);
        ((TextView) findViewById).setText((CharSequence) getString(com.vellara.skin.R.string.order_skill_sort));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(com.vellara.app.order.R.id.rvSelfSortSkill);
        // Two columns; rvSortSkill below uses the same grid.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) new androidx.recyclerview.widget.GridLayoutManager((Context) this, 2));
        recyclerView = (RecyclerView) _$_findCachedViewById(com.vellara.app.order.R.id.rvSelfSortSkill);
        recyclerView.setAdapter((RecyclerView.Adapter) this.selfSkillAdapter);
        recyclerView = (RecyclerView) _$_findCachedViewById(com.vellara.app.order.R.id.rvSortSkill);
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) new androidx.recyclerview.widget.GridLayoutManager((Context) this, 2));
        recyclerView = (RecyclerView) _$_findCachedViewById(com.vellara.app.order.R.id.rvSortSkill);
        recyclerView.setAdapter((RecyclerView.Adapter) this.sortSkillAdapter);
    }

	@Override
    public void setListener() {
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderMySkillListSortActivity.this.finish();
            }
        });
        ((GradientButton) _$_findCachedViewById(com.vellara.app.order.R.id.tv_save)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each selected skill gets its 1-based position as sort value.
                Iterable iterable = (Iterable) OrderMySkillListSortActivity.getSelfSkillAdapter(OrderMySkillListSortActivity.this).getSkillList();
                // Sized to the iterable's size when it is a Collection, otherwise 10.
                Collection collection = (Collection) new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                int index = 0;
                for (Object item : iterable) {
                    int sortIndex = index + 1;
                    // Only true after index has overflowed past Integer.MAX_VALUE, in which case
                    // this throws.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    proto.api.order.SkillInfo skill = (proto.api.order.SkillInfo) item;
                    proto.api.order.BillSkillSort sortItem = new proto.api.order.BillSkillSort();
                    sortItem.skillId = skill.skillId;
                    sortItem.sort = sortIndex;
                    collection.add(sortItem);
                    index = sortIndex;
                }
                List list = (List) collection;
                OrderMySkillListSortActivity.this.getPresenter().saveBillSkillSort(list);
            }
        });
        // A skill removed from the selected grid reappears in the other grid, and the listener
        // below does the reverse.
        this.selfSkillAdapter.setSkillRemoveListener(new OnSkillRemoveListener() {
            @Override
            public void onSkillRemoved(proto.api.order.SkillInfo skillInfo) {
                OrderMySkillListSortActivity.getSortSkillAdapter(OrderMySkillListSortActivity.this).addSkill(skillInfo);
            }
        });
        this.sortSkillAdapter.setRemoveListener(new OnSkillRemoveListener() {
            @Override
            public void onSkillRemoved(proto.api.order.SkillInfo skillInfo) {
                OrderMySkillListSortActivity.getSelfSkillAdapter(OrderMySkillListSortActivity.this).addSkill(skillInfo);
            }
        });
    }

	@Override
    public void findView() {
    }

	@Override
    public void showCertifiedSkills(List<proto.api.order.SkillInfo> list) {
        // Replaces the contents of the selected grid.
        this.selfSkillAdapter.setSkills(list);
    }

	@Override
    public void showSkillLists(List<proto.api.order.SkillInfo> list, List<proto.api.order.SkillInfo> list2) {
        // Both lists go to the second grid's adapter, which decides how to combine them.
        this.sortSkillAdapter.setSkills(list, list2);
    }

	@Override
    public void showEmpty() {
        // With nothing to sort, the screen closes itself.
        finish();
    }

	public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null)
            this._$_findViewCache.clear();
    }

	/**
	 * Same lazy id-to-view cache as in the list screen; a null result is looked up again on the
	 * next call.
	 */
	public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null)
            this._$_findViewCache = new HashMap();
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
