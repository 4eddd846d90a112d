/*
 * Screen listing a room's super admins and admins. setView titles the page from the intent's title
 * extra and attaches an AdminAdapter backed by admins. The presenter then delivers a
 * RoomAdminInformationRsp to showAdmins. showAdmins either shows the empty text, or rebuilds
 * admins and pushes it to the adapter. Super admins are listed first with type 40, then admins
 * with type 15, and AdminAdapter picks marks and revoke rights from those types. Views are cached
 * by id in cachedViews.
 */
package com.vellara.app.room.setting;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.proto.ChairMessages;

import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.adapter.BaseListAdapter;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RoomAdminActivity extends SplitSupportMVPActivity<RoomAdminView, RoomAdminPresenter>
    implements RoomAdminView {
  /**
   * Given to the adapter at construction, then cleared and refilled in place by showAdmins rather
   * than replaced.
   */
  private ArrayList<ChairMessages.ChairNickInfo> admins = new ArrayList<>();
  private BaseListAdapter<ChairMessages.ChairNickInfo> adapter;
  private HashMap cachedViews;

  @Override
  public RoomAdminPresenter createPresenter() {
    return newPresenter();
  }

  protected int getContentViewId() {
    return R.layout.activity_room_admin;
  }

  @Override
  public void setView() {
    super.setView();
    ActivityStatusBar.setDrakStatusBar((Activity) this);
    TextView tvRoomAdminTitle = (TextView) this._$_findCachedViewById(R.id.tvRoomAdminTitle);
    tvRoomAdminTitle.setText((CharSequence) ("管理员列表" + this.getIntent().getStringExtra("title")));
    // Created only once, so repeated setView calls keep the same adapter over admins.
    if (this.adapter == null) {
      this.adapter = new AdminAdapter(this, this, R.layout.item_room_admin, this.admins);
    }

    ListView layoutRoomAdmin = (ListView) this._$_findCachedViewById(R.id.layoutRoomAdmin);
    layoutRoomAdmin.setAdapter((ListAdapter) this.adapter);
  }

  @Override
  public void setListener() {
    super.setListener();
    ((ImageView) this._$_findCachedViewById(R.id.ivRoomAdminBack))
        .setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // The back icon simply closes this screen.
        RoomAdminActivity.this.finish();
      }
    });
  }

  protected RoomAdminPresenter newPresenter() {
    return new RoomAdminPresenter();
  }

  @Override
  public void showAdmins(ChairMessages.RoomAdminInformationRsp info) {
    // The empty text appears only when both lists are present and hold no entries. A null response
    // or a null list falls through to the count title with zeros.
    if (info != null) {
      ChairMessages.RoomPeopleInfo[] adminList = info.adminList;
      if (adminList != null && adminList.length == 0) {
        ChairMessages.RoomPeopleInfo[] superAdminList = info.superAdminList;
        if (superAdminList != null && superAdminList.length == 0) {
          ListView layoutRoomAdmin = (ListView) this._$_findCachedViewById(R.id.layoutRoomAdmin);
          layoutRoomAdmin.setVisibility(View.GONE);
          TextView tvEmpty = (TextView) this._$_findCachedViewById(R.id.tvEmpty);
          tvEmpty.setVisibility(View.VISIBLE);
          return;
        }
      }
    }

    // Replaces the title set in setView. For example, 1 super admin and 2 admins with limits 3 and
    // 5 give 管理员列表(3/8).
    TextView tvRoomAdminTitle = (TextView) this._$_findCachedViewById(R.id.tvRoomAdminTitle);
    StringBuilder title = (new StringBuilder())
        .append("管理员列表(");
    int adminCount;
    if (info != null && info.adminList != null) {
      adminCount = info.adminList.length;
    } else {
      adminCount = 0;
    }
    int superAdminCount;
    if (info != null && info.superAdminList != null) {
      superAdminCount = info.superAdminList.length;
    } else {
      superAdminCount = 0;
    }

    tvRoomAdminTitle.setText((CharSequence) title.append(adminCount + superAdminCount)
        .append('/').append((info != null ? info.adminLimit : 0L)
        + (info != null ? info.superAdminLimit : 0L)).append(')').toString());
    ListView layoutRoomAdmin = (ListView) this._$_findCachedViewById(R.id.layoutRoomAdmin);
    layoutRoomAdmin.setVisibility(View.VISIBLE);
    TextView tvEmpty = (TextView) this._$_findCachedViewById(R.id.tvEmpty);
    tvEmpty.setVisibility(View.GONE);
    // Cleared before rebuilding, so each response replaces the previous rows instead of appending
    // to them.
    this.admins.clear();
    if (info != null) {
      ChairMessages.RoomPeopleInfo[] superAdminList = info.superAdminList;
      if (superAdminList != null) {
        for (ChairMessages.RoomPeopleInfo people : superAdminList) {
          // Each RoomPeopleInfo is copied into the ChairNickInfo shape that the adapter binds,
          // with the type set by which list it came from.
          ChairMessages.ChairNickInfo admin = new ChairMessages.ChairNickInfo();
          admin.userId = people.userId;
          admin.nickname = people.nickname;
          admin.adminType = 40;
          this.admins.add(admin);
        }
      }
    }

    if (info != null) {
      ChairMessages.RoomPeopleInfo[] adminList = info.adminList;
      if (adminList != null) {
        for (ChairMessages.RoomPeopleInfo people : adminList) {
          ChairMessages.ChairNickInfo admin = new ChairMessages.ChairNickInfo();
          admin.userId = people.userId;
          admin.nickname = people.nickname;
          admin.adminType = 15;
          this.admins.add(admin);
        }

      }
    }

    // adapter is null only if setView has not run yet; in that case the list is filled but not
    // pushed.
    if (this.adapter != null) {
      this.adapter.setDataList((List) this.admins);
    }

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

    // A null lookup is stored but retried on the next call, because get then returns null.
    View view = (View) this.cachedViews.get(viewId);
    if (view == null) {
      view = this.findViewById(viewId);
      this.cachedViews.put(viewId, view);
    }

    return view;
  }
}
