/*
 * Keeps an in-memory list of friends who are currently in rooms and pushes it to the attached
 * FriendListView. The list is requested from the friendship controller at construction and again
 * whenever the tab tagged "message" is selected. The response event replaces the list's contents,
 * and later room notices add, update or remove single entries.
 */
package com.vellara.app.im.ui.friend;

import com.garradex.miya.service.im.IImBasicMgr;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.event.ImEvent;
import com.fenlario.module.hallpage.hallapi.api.event.tab.TabSelectedEvent;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import proto.friend.FriendRelationProtos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class OnlineFriendPresenter extends BasePresenter<FriendListView> {

    private final List<FriendRelationProtos.FriendItem2> onlineFriends = new ArrayList<>();

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onGetOnlineRoomFriendRes(ImEvent.GetOnlineRoomFriendRes event) {
        // A null event keeps the current list but still pushes it to the view.
        if (event != null) {
            onlineFriends.clear();
            FriendRelationProtos.FriendItem2[] list = event.response.list;
            // The response array is copied and wrapped as a list before it is appended to the
            // cleared list.
            onlineFriends.addAll(kotlin.collections.CollectionsKt.listOf(Arrays.copyOf(list, list.length)));
        }

        FriendListView view = this.getView();
        if (view != null) {
            view.showFriends(this.onlineFriends);
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onRoomNotice(FriendRelationProtos.RoomNotice event) {
        // A positive room id adds or updates the friend; otherwise the friend leaves the list
        if (event.roomId > 0) {
            // An existing friend only gets the new room id. The view is updated before the early
            // return.
            for (FriendRelationProtos.FriendItem2 friend : onlineFriends) {
                if (friend.id == event.id) {
                    // Updates the stored item in place, so the view receives the same list object.
                    friend.roomId = event.roomId;
                    FriendListView view = this.getView();
                    if (view != null) {
                        view.showFriends(this.onlineFriends);
                    }
                    return;
                }
            }

            // A friend who is not yet listed is built from the notice fields and appended; fields
            // the notice does not carry keep their defaults.
            FriendRelationProtos.FriendItem2 friend = new FriendRelationProtos.FriendItem2();
            friend.id = event.id;
            friend.name = event.name;
            friend.roomId = event.roomId;
            friend.roomName = event.roomName;
            friend.sex = event.sex;
            friend.icon = event.icon;
            friend.roomImage = event.roomImage;
            onlineFriends.add(friend);
        } else {
            // Removes every entry with the notice id through the iterator, which avoids a
            // concurrent modification error during the loop.
            Iterator<FriendRelationProtos.FriendItem2> iterator = onlineFriends.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().id == event.id) {
                    iterator.remove();
                }
            }
        }

        // Reached after an append or a removal, including a removal that matched nothing.
        if (this.getView() != null) {
            FriendListView view = this.getView();
            view.showFriends(this.onlineFriends);
        }

    }

    private final void loadOnlineFriends() {
        // Clearing does not notify the view; onGetOnlineRoomFriendRes fills the list again.
        this.onlineFriends.clear();
        IImBasicMgr basicMgr = ServiceLocator.get(IImService.class).getIImBasicMgr();
        basicMgr.getIFriendShipCtrl().getOnlineRoomFriend();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onHomeTabChange(TabSelectedEvent event) {
        String tabName = event.getTag();
        // A missing tag becomes an empty string so the comparison below cannot throw; only the
        // "message" tag triggers a reload.
        if (tabName == null) {
            tabName = "";
        }

        if (tabName.equals("message")) {
            this.loadOnlineFriends();
        }

    }

    public final void notifyMessageAdapter() {
        EventBus.post(new ImEvent.UpdateMessageAdapterEvent());
    }

    public OnlineFriendPresenter() {
        // The first fetch starts here, and its result event is handled by
        // onGetOnlineRoomFriendRes, which checks for an attached view.
        this.loadOnlineFriends();
    }
}
