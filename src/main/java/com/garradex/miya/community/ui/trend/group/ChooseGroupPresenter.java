/*
 * Fetches a player's groups and relays them to the view. requestMyGroupList sends the request
 * through the community service. The reply arrives as a GetPlayerGroupListEvent on the main
 * thread, and its items are unwrapped to their base details and passed to showMyGroup.
 */
package com.garradex.miya.community.ui.trend.group;

import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.event.CommunityEvent;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import kotlin.jvm.internal.Intrinsics;

import proto.community.CommunityMsgProto;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ChooseGroupPresenter extends MvpPresenter<IChooseGroupView> {
  /**
   * The first argument is fixed at 1; playerId and flag are passed through unchanged.
   */
  public final void requestMyGroupList(long playerId, int flag) {
    ICommunitySvr svr = ServiceLocator2.get(ICommunitySvr.class);
    svr.getGroupCtrl().getPlayerGroupList(1, playerId, flag);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void getMyGroupEvent(CommunityEvent.GetPlayerGroupListEvent event) {
    Intrinsics.checkParameterIsNotNull(event, "event");
    List<CommunityMsgProto.CommunityGroup> list = (List)new ArrayList<>();
    CommunityMsgProto.PlayerGroupList playerGroups = event.getMyGroupList();
    // A missing group list or groups array produces no callback, so the view keeps what it shows;
    // an empty array still delivers an empty list.
    if (playerGroups != null) {
      CommunityMsgProto.GroupItem[] groups = playerGroups.groups;
      if (groups != null) {
        CommunityMsgProto.GroupItem[] groupItems = groups;
        int length = groupItems.length;
        for (int index = 0; index < length; index++) {
          CommunityMsgProto.GroupItem groupItem = groupItems[index];
          CommunityMsgProto.CommunityGroup communityGroup = groupItem.baseDetail;
          // A null baseDetail throws here rather than adding a null entry.
          Intrinsics.checkExpressionValueIsNotNull(communityGroup, "groupItem.baseDetail");
          list.add(communityGroup);
        }
        // The view may be detached by the time the reply arrives, in which case the list is
        // dropped.
        IChooseGroupView iChooseGroupView = getView();
        if (iChooseGroupView != null)
          iChooseGroupView.showMyGroup(list);
      }
    }
  }
}
