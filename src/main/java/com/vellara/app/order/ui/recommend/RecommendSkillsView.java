/*
 * A custom MVP view that asks its presenter for recommended players for a skill and lists them
 * vertically in a RecyclerView. loadRecommendSkills starts the query. showSkills receives the
 * result through the RecommendSkillsCallback interface the view implements. The view hides itself
 * when the skill id is -1 or the result list is empty. It stops HallOrderVoicePlayManager playback
 * when destroyed.
 */
package com.vellara.app.order.ui.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import proto.nano.CommentProtos;
import com.vellara.app.hall.hall.yule.customview.orderVoice.HallOrderVoicePlayManager;
import com.vellara.app.order.R;
import com.dalvenix.core.ui.mvp.MvpCustomView;

import kotlin.collections.ArraysKt;

import java.util.HashMap;

public final class RecommendSkillsView extends MvpCustomView<RecommendSkillsCallback, RecommendSkillsPresenter>
    implements RecommendSkillsCallback {

  private HashMap _$_findViewCache;
  /**
   * Set by loadRecommendSkills and read by showSkills for the adapter, so a load must come before
   * the result it belongs to.
   */
  private int skillId;

  public final int getSkillId() {
    return this.skillId;
  }

  public final void setSkillId(int skillId) {
    this.skillId = skillId;
  }

  @Override
  public RecommendSkillsPresenter createPresenter() {
    return new RecommendSkillsPresenter();
  }

  public int getContentViewId() {
    return R.layout.layout_recommend_skill_list_view;
  }

  public final void loadRecommendSkills(int skillID, long uid) {
    // -1 means no skill. The view is hidden without querying, and the stored skillId keeps its
    // previous value.
    if (skillID == -1) {
      setVisibility(View.GONE);
    } else {
      this.skillId = skillID;
      getPresenter().queryRecommendSkills(skillID, uid);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    HallOrderVoicePlayManager.getInstance().stopVoice();
  }

  public void _$_clearFindViewByIdCache() {
    if (this._$_findViewCache != null) {
      this._$_findViewCache.clear();
    }
  }

  /**
   * Ids are boxed to Integer keys. A lookup that finds nothing stores null, so that id is searched
   * again on the next call.
   */
  public View _$_findCachedViewById(int id) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
    if (view == null) {
      view = this.findViewById(id);
      this._$_findViewCache.put(Integer.valueOf(id), view);
    }

    return view;
  }

  @Override
  public void showSkills(CommentProtos.BillPlayerListRes res) {
    // A null or zero-length list hides the view. Each non-empty result builds a new adapter and
    // layout manager, replacing the previous ones, and the adapter receives the skillId current at
    // that moment.
    if ((res.billPlayerList == null) || (res.billPlayerList.length == 0)) {
      setVisibility(View.GONE);
    } else {
      setVisibility(View.VISIBLE);
      RecommendPlayerAdapter adapter = new RecommendPlayerAdapter(skillId);
      RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
      recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      RecyclerView recyclerView1 = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
      recyclerView1.setAdapter(adapter);
      CommentProtos.Player[] players = res.billPlayerList;
      adapter.setItems(ArraysKt.toList(players));
    }
  }

  /**
   * Both shorter constructors chain to the three-argument one, with null attributes and a default
   * style of 0.
   */
  public RecommendSkillsView(Context context) {
    this(context, null);
  }

  public RecommendSkillsView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RecommendSkillsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
