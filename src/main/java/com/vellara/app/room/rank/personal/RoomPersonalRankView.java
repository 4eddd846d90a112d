/*
 * Shows a room's personal rank list inside an MVP layout. The host calls setFlagAndLoadData to
 * record the rank type and ask the presenter for data. The presenter answers through one of the
 * two showRank overloads. Each overload passes the whole response to the header item view and
 * turns every RankItem into a RoomRankWithVipBean for the adapter. setView has to run before any
 * showRank, so that the RecyclerView already has its layout manager and adapter. Views are looked
 * up once by id and kept in cachedViews.
 */
package com.vellara.app.room.rank.personal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.proto.ChairMessages;
import app.proto.CommonProtos;
import proto.rank.RankMessages;

import com.vellara.app.modules.room.R;
import com.vellara.app.room.data.beans.RoomRankWithVipBean;
import com.vellara.app.room.rank.RoomCharmAdapter;
import com.dalvenix.core.ui.mvp.BaseMvpLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RoomPersonalRankView
    extends BaseMvpLayout<RankView, RoomPersonalRankPresenter>
    implements RankView {

  /**
   * Built on the first getAdapter call through AdapterFactory, so setView and both showRank
   * overloads share one adapter instance.
   */
  private final Lazy adapterLazy = LazyKt.lazy(AdapterFactory.INSTANCE);
  private HashMap cachedViews;
  public final RoomCharmAdapter getAdapter() {
    return (RoomCharmAdapter) adapterLazy.getValue();
  }

  /**
   * Last flag given to setFlagAndLoadData; it stays 7 until the first call.
   */
  private int rankType = 7;

  @Override
  public RoomPersonalRankPresenter createPresenter() {
    return newPresenter();
  }

  public RoomPersonalRankView(Context context) {
    this(context, null);
  }

  public RoomPersonalRankView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoomPersonalRankView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  protected RoomPersonalRankPresenter newPresenter() {
    return new RoomPersonalRankPresenter();
  }

  public int getContentViewId() {
    return R.layout.view_room_personal_rank;
  }

  @Override
  protected void setView() {
    super.setView();
    RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
    recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
    recyclerView.setAdapter(this.getAdapter());
  }

  public final void setFlagAndLoadData(int flag) {
    this.rankType = flag;
    // type 7 is loaded without passing the type
    if (flag != 7) {
      this.getPresenter().loadRank(flag);
    } else {
      this.getPresenter().loadRank();
    }
  }

  /**
   * Reloads only for type 7; any other type leaves the current list as it is.
   */
  public final void loadData(int type) {
    if (type == 7) {
      this.getPresenter().loadRank();
    }
  }

  @Override
  public void showRank(RankMessages.RankListRsp res) {
    ((RoomPersonalRankItemView) _$_findCachedViewById(R.id.itemView)).setData(res);
    ArrayList list = new ArrayList();
    CommonProtos.RankItem[] rankList = res.roomRankList;

    // The list follows the order of roomRankList in the response, and an empty array yields an
    // empty list that clears the adapter.
    for (CommonProtos.RankItem rank : rankList) {
      RoomRankWithVipBean bean = new RoomRankWithVipBean();
      bean.setRank(rank);
      // Users missing from vipInfoMap, or a response without a map, get null VIP info rather than
      // a failed lookup.
      bean.setUserVipInfo(res.vipInfoMap == null ? null
          : res.vipInfoMap.get(Long.valueOf(rank.userId)));
      list.add(bean);
    }

    this.getAdapter().setItems((List) list);
  }

  @Override
  public void showRank(ChairMessages.GetRoomRankListRsp res) {
    ((RoomPersonalRankItemView) _$_findCachedViewById(R.id.itemView)).setData(res);
    ArrayList list = new ArrayList();
    CommonProtos.RankItem[] rankList = res.roomRankList;

    for (CommonProtos.RankItem rank : rankList) {
      RoomRankWithVipBean bean = new RoomRankWithVipBean();
      bean.setRank(rank);
      bean.setUserVipInfo(res.vipInfoMap == null ? null
          : res.vipInfoMap.get(Long.valueOf(rank.userId)));
      list.add(bean);
    }

    this.getAdapter().setItems((List) list);
  }

  /**
   * Empties the id cache so later lookups call findViewById again.
   */
  public void _$_clearFindViewByIdCache() {
    if (this.cachedViews != null) {
      this.cachedViews.clear();
    }

  }

  public View _$_findCachedViewById(int viewId) {
    if (this.cachedViews == null) {
      this.cachedViews = new HashMap();
    }

    View view = (View) this.cachedViews.get(viewId);
    // A null result is stored too, but because get then returns null, the lookup is retried on the
    // next call.
    if (view == null) {
      view = this.findViewById(viewId);
      this.cachedViews.put(viewId, view);
    }

    return view;
  }
}
