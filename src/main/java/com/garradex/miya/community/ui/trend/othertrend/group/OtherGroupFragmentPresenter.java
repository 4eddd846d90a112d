/*
 * Loads a player's group list page by page and hands each page to the IOtherGroupFragment view.
 * getGroupData forwards stat, player id and page index to the community group controller.
 * onGetTrendData later receives the reply on the main thread. isSelf checks an id against the
 * logged-in profile. removeSameGroup filters a new page against ids already seen, so groups
 * repeated across pages are dropped.
 */
package com.garradex.miya.community.ui.trend.othertrend.group;

import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import proto.community.CommunityMsgProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class OtherGroupFragmentPresenter extends MvpPresenter<IOtherGroupFragment> {

    public final void getGroupData(int stat, long id, int pageIndex) {
        ServiceLocator2.get(ICommunitySvr.class).getGroupCtrl().getPlayerGroupList(stat, id, pageIndex);
    }

    /**
     * 响应群组数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetTrendData(CommunityEvent.GetPlayerGroupListEvent event) {

        // Events without a group list are ignored first, then failed events.
        if ((event != null ? event.getMyGroupList() : null) == null) {
            return;
        }

        if (!event.isSuccess()) {
            return;
        }

        List<CommunityMsgProto.PlayerGroup> groups = new ArrayList<>();

        CommunityMsgProto.PlayerGroupList myGroupList = event.getMyGroupList();
        if (myGroupList != null) {
            // Copies the protobuf groups array into a new ArrayList, so the view gets a list it
            // can change, along with the server's total.
            Collections.addAll(groups, myGroupList.groups);
            IOtherGroupFragment view = getView();
            if (view != null) {
                view.setGroupData(groups, myGroupList.total);
            }
        }
    }


    /**
     * 判断是否自己数据
     */
    public final boolean isSelf(long id) {
        IUserService service = ServiceLocator2.get(IUserService.class);
        IUserSession userSession = service.getUserSession();
        IMasterProfile masterProfile = userSession.getMasterProfile();
        return id == masterProfile.getId();
    }

    /**
     * 先移除以前列表中存在的数据  会传进来一个hashSet 然后将数据加到hashSet中 若出现已经有的数据,属于重复数据 则为不需要新加的数据
     */
    public final List<CommunityMsgProto.PlayerGroup> removeSameGroup(HashSet<Long> temp, List<CommunityMsgProto.PlayerGroup> listTemp) {
        // Walks the list in order, and temp.add returns false for ids already present. Only the
        // first occurrence is kept, and temp is updated in place. For example, with temp {1} and
        // ids 1, 2, 2, it returns the item with id 2 and temp becomes {1, 2}.
        ArrayList<CommunityMsgProto.PlayerGroup> arrayList = new ArrayList<>();
        if (temp != null && listTemp != null) {
            for (int i = 0; i < listTemp.size(); i++) {
                CommunityMsgProto.CommunityGroup communityGroup = listTemp.get(i).detail;
                // Entries with a null detail have no id, so they are always dropped.
                if (communityGroup != null) {
                    if (temp.add(listTemp.get(i).detail.id)) {
                        arrayList.add(listTemp.get(i));
                    }
                }
            }
        }
        // A null set or null list yields an empty list rather than null.
        return arrayList;
    }
}
