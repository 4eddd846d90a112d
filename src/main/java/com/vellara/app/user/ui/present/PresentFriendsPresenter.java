/*
 * Asks the IM service for one page of a social list, then turns the list that comes back through
 * EventBus into PlayerInfo entries for the view. loadList sends tab type 5 to the fans request and
 * every other type to querySocialList. Three main-thread subscribers each rebuild the same shared
 * friends list from a focus, friend or fans event and pass it to showFriendList, tagged 1, 2 or 5.
 * A fourth subscriber forwards charge-dialog events to the view. When no view is attached, each
 * subscriber skips the view call.
 */
package com.vellara.app.user.ui.present;

import com.garradex.miya.service.im.IImBasicMgr;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.bean.FriendItem;
import com.garradex.miya.service.im.event.ImEvent;
import com.vellara.app.user.ui.mall.event.ShowChargeDialogEvent;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import proto.friend.FriendRelationProtos.FriendItem2;
import proto.model.HallModels.PlayerInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PresentFriendsPresenter extends BasePresenter<PresentView> {
    /**
     * Every subscriber clears and refills this one list, so the view receives the same object each
     * time. A view that keeps a reference will see its contents replaced by the next event.
     */
    private ArrayList<PlayerInfo> friends = new ArrayList();
    /**
     * Holds the last tab type passed to loadList and starts at 1.
     */
    private int tabType = 1;

    public final void loadList(int tabType, int page) {
        this.tabType = tabType;
        // Type 5 is the fans tab, and its request takes only the page. Every other type goes to
        // querySocialList together with the page.
        if (this.tabType == 5) {
            Object service = SC.get(IImService.class);
            Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IImService::class.java)");
            IImBasicMgr iImBasicMgr = ((IImService) service).getIImBasicMgr();
            Intrinsics.checkExpressionValueIsNotNull(iImBasicMgr, "SC.get(IImService::class.java).iImBasicMgr");
            iImBasicMgr.getIFriendShipCtrl().requestFansList(page);
            return;
        }
        Object service2 = SC.get(IImService.class);
        Intrinsics.checkExpressionValueIsNotNull(service2, "SC.get(IImService::class.java)");
        IImBasicMgr iImBasicMgr2 = ((IImService) service2).getIImBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(iImBasicMgr2, "SC.get(IImService::class.java).iImBasicMgr");
        iImBasicMgr2.getIFriendShipCtrl().querySocialList(tabType, page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateFocusListEvent(ImEvent.UpdateFocusListEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Clearing first means a new page replaces the previous contents instead of being appended
        // to them.
        this.friends.clear();
        List<FriendItem> focusList = event.getFocusList();
        Intrinsics.checkExpressionValueIsNotNull(focusList, "event.focusList");
        // Only id, id2, name and icon are copied into each new PlayerInfo; its other fields keep
        // their defaults.
        for (FriendItem item : focusList) {
            PlayerInfo data = new PlayerInfo();
            Intrinsics.checkExpressionValueIsNotNull(item, "it");
            data.id = item.getId();
            data.id2 = item.getId2();
            data.name = item.getName();
            data.icon = item.getIcon();
            this.friends.add(data);
        }
        PresentView presentView = getView();
        if (presentView != null) {
            // Tag 1 marks the list as coming from the focus event, so the view can tell it apart
            // from friend (2) and fans (5) results.
            presentView.showFriendList(1, this.friends);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateFriendListEvent(ImEvent.UpdateFriendListEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // This uses the same clear-and-rebuild pattern as the focus handler but reads the event's
        // friend list.
        this.friends.clear();
        List<FriendItem> friendList = event.getFriendList();
        Intrinsics.checkExpressionValueIsNotNull(friendList, "event.friendList");
        for (FriendItem item : friendList) {
            PlayerInfo data = new PlayerInfo();
            Intrinsics.checkExpressionValueIsNotNull(item, "it");
            data.id = item.getId();
            data.id2 = item.getId2();
            data.name = item.getName();
            data.icon = item.getIcon();
            this.friends.add(data);
        }
        PresentView presentView = getView();
        if (presentView != null) {
            // Tag 2 marks the list as friend results.
            presentView.showFriendList(2, this.friends);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateFransListEvent(ImEvent.ImFansAndFriendListEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.friends.clear();
        // Fans arrive as a FriendItem2 array inside the event's response, not as a FriendItem
        // list, so each field is read directly from the array element.
        FriendItem2[] list = event.getRes().list;
        Intrinsics.checkExpressionValueIsNotNull(list, "event.res.list");
        for (FriendItem2 fansItem : list) {
            PlayerInfo data = new PlayerInfo();
            data.id = fansItem.id;
            data.id2 = fansItem.id2;
            data.name = fansItem.name;
            data.icon = fansItem.icon;
            this.friends.add(data);
        }
        PresentView presentView = getView();
        if (presentView != null) {
            // Tag 5 matches the tab type that loadList sends to the fans request.
            presentView.showFriendList(5, this.friends);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onShowChargeDialogEvent(ShowChargeDialogEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        PresentView presentView = getView();
        if (presentView != null) {
            // Passes the event's master profile to the view unchanged.
            presentView.showChargeDialog(event.getMasterProfile());
        }
    }
}
