/*
 * Screen that lists the user's own skills on an MVP activity backed by OrderMySkillListPresenter.
 * setView sets the title, a sort menu icon that opens the sort screen through SortClickListener,
 * and a RecyclerView with MySkillsAdapter. setListener wires the back button and an all-skills
 * toggle that calls the presenter's billSkillOptionSetAll. The presenter delivers data through
 * showSelfSkills, which switches between the list and an empty layout. Views looked up by id are
 * cached in a map by _$_findCachedViewById.
 */
package com.vellara.app.order.ui.skill;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.proto.OrderProto;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/order/skill/OrderMySkillListActivity")
public final class OrderMySkillListActivity extends SplitSupportMVPActivity<SkillsListCallback, OrderMySkillListPresenter>
		implements SkillsListCallback {

	/**
	 * Map from view id to view, created lazily on the first cached lookup.
	 */
	private HashMap cachedViews;

	/**
	 * Null until setView runs; showSelfSkills checks for null and skips setSkills if data arrives
	 * earlier.
	 */
	private MySkillsAdapter skillAdapter;

	@Override
	public MvpPresenter createPresenter() {
        // Each call creates a fresh presenter through newPresenter.
        return (MvpPresenter) newPresenter();
    }

	protected OrderMySkillListPresenter newPresenter() {
        return new OrderMySkillListPresenter();
    }

	@Override
    public void setView() {
        super.setView();
        ActivityStatusBar.setDrakStatusBar((Activity) this);
        View findViewById = findViewById(R.id.txtTitle);
        ((TextView) findViewById).setText((CharSequence) getString(com.vellara.skin.R.string.order_my_skills));
        ImageView imageView = (ImageView) findViewById(R.id.menu_img);
        imageView.setImageResource(com.vellara.skin.R.drawable.order_icon_skills_sort_set);
        imageView.setVisibility(View.VISIBLE);
        // One shared listener instance serves every tap, since it holds no state.
        imageView.setOnClickListener((View.OnClickListener) SortClickListener.INSTANCE);
        this.skillAdapter = new MySkillsAdapter();
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(com.vellara.app.order.R.id.recyclerView);
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager((Context) this));
        // The second lookup of the same id is served from the cache.
        recyclerView = (RecyclerView) _$_findCachedViewById(com.vellara.app.order.R.id.recyclerView);
        recyclerView.setAdapter((RecyclerView.Adapter) skillAdapter);
    }

	@Override
    public void setListener() {
        super.setListener();
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderMySkillListActivity.this.finish();
            }
        });
        ((TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvClose)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Toggles the button text and closes (2) or opens (1) all skills.
                TextView textView = (TextView) OrderMySkillListActivity.this._$_findCachedViewById(com.vellara.app.order.R.id.tvClose);
                // The label text is the only toggle state: a tap compares it with one literal,
                // swaps it to the other, and sends the matching code. If the layout's initial text
                // equals neither literal, taps change nothing and send nothing.
                if (Intrinsics.areEqual((Object) textView.getText(), (Object) "\u5168\u90e8\u5173\u95ed")) {
                    TextView closeView = (TextView) OrderMySkillListActivity.this._$_findCachedViewById(com.vellara.app.order.R.id.tvClose);
                    closeView.setText((CharSequence) "\u5168\u90e8\u6253\u5f00");
                    OrderMySkillListActivity.this.getPresenter().billSkillOptionSetAll(2);
                } else {
                    TextView closeView = (TextView) OrderMySkillListActivity.this._$_findCachedViewById(com.vellara.app.order.R.id.tvClose);
                    // Checked explicitly, so any third label value falls through with no presenter
                    // call.
                    if (Intrinsics.areEqual((Object) closeView.getText(), (Object) "\u5168\u90e8\u6253\u5f00")) {
                        TextView openView = (TextView) OrderMySkillListActivity.this._$_findCachedViewById(com.vellara.app.order.R.id.tvClose);
                        openView.setText((CharSequence) "\u5168\u90e8\u5173\u95ed");
                        OrderMySkillListActivity.this.getPresenter().billSkillOptionSetAll(1);
                    }
                }
            }
        });
    }

    protected int getContentViewId() {
        return com.vellara.app.order.R.layout.order_my_skills_list_activity;
    }

	@Override
    public void showUnCertifiedSkills(List<proto.nano.CommentProtos.CertifiedSkill> list, List<proto.nano.CommentProtos.SkillConfig> list1) {
        // Unused by this screen.
    }

	@Override
    public void showSelfSkills(List<proto.nano.CommentProtos.SkillInfo> list) {
        // A null or empty list hides the list and the toggle and shows the empty layout; otherwise
        // the reverse happens and the list goes to the adapter. The toggle label is not reset when
        // new data arrives.
        List list2 = list;
        if (list2 == null || list2.isEmpty()) {
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(com.vellara.app.order.R.id.recyclerView);
            recyclerView.setVisibility(View.GONE);
            TextView textView = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvClose);
            textView.setVisibility(View.GONE);
            FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(com.vellara.app.order.R.id.layoutEmpty);
            frameLayout.setVisibility(View.VISIBLE);
            return;
        }
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(com.vellara.app.order.R.id.layoutEmpty);
        frameLayout.setVisibility(View.GONE);
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(com.vellara.app.order.R.id.recyclerView);
        recyclerView2.setVisibility(View.VISIBLE);
        TextView textView2 = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvClose);
        textView2.setVisibility(View.VISIBLE);
        MySkillsAdapter adapter = this.skillAdapter;
        if (adapter != null)
            adapter.setSkills(list);
    }

	/**
	 * After clearing, the next lookup of each id goes back to findViewById.
	 */
	public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null)
            this.cachedViews.clear();
    }

	/**
	 * The first call for an id runs findViewById and stores the result. A stored null counts as a
	 * miss, so an id with no view is looked up again on every call.
	 */
	public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null)
            this.cachedViews = new HashMap();
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.cachedViews.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
