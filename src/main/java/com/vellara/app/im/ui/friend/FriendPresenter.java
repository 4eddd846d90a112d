/*
 * Keeps one paged list of friends or of followed users, chosen by the tab type (1 friends, 2
 * follows), and tells a FriendPresenterView when it changes. refresh and loadMore send
 * querySocialList requests through the IM service. The results come back as EventBus events that
 * applyPage folds into the list, and their page numbers advance the paging cursor. Other events
 * patch the list in place: online status updates existing entries, follow changes add or remove
 * them, and name changes are only forwarded to the view.
 */
package com.vellara.app.im.ui.friend;

import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.bean.FriendItem;
import com.garradex.miya.service.im.event.ImEvent;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.ObjectUtils;

import proto.friend.FriendRelationProtos.FriendItem2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendPresenter extends BasePresenter<FriendPresenterView> {

    /**
     * Returned directly by getFriends, so callers share every change made here.
     */
    private List<FriendItem> friends = new ArrayList<>();
    private int page = 1;
    private int type;

    /**
     * The first page is requested at once, before any view is attached; its result is applied when
     * the list event arrives.
     */
    FriendPresenter(int tabType) {
        this.type = tabType;
        refresh();

    }

    public List<FriendItem> getFriends() {
        return friends;
    }

    /**
     * Both tab types send the same modifyFriendShip call with the id and 2.
     */
    void unfollow(long id) {
        if (isFriendTab()) {
            ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().modifyFriendShip(id, 2);
        } else {
            ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().modifyFriendShip(id, 2);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.SocialOnlineStatusChangeEvent event) {
        if (getView() == null) {
            return;
        }
        // Every entry with a matching id is updated, and the view is notified even when none
        // matched.
        for (FriendItem item : friends) {
            if (event.getFriend().id == item.getId()) {

                item.setOnline(event.getFriend().online);
                item.setHeadFrame(event.getFriend().headFrame);
                item.setLastOnlineTs(event.getFriend().lastOnlineTs);
            }
        }
        getView().onOnlineStatusChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.SocialFollowStatusChangeEvent event) {
        if (getView() == null) {
            return;
        }
        // A follow is added only if its relation type belongs to this tab; an unfollow removes the
        // id whatever its type.
        if (event.isFollow()) {
            addIfMatchingType(event.getFriend());
        } else {
            removeFriendItem(event.getFriend());
        }

        getView().onFollowStatusChanged();
    }

    private void removeFriendItem(FriendItem2 friendItem) {
        // Removing through the iterator avoids ConcurrentModificationException and drops every
        // entry carrying the id.
        Iterator<FriendItem> it = friends.iterator();
        while (it.hasNext()) {
            FriendItem item = it.next();
            if (friendItem.id == item.getId()) {
                it.remove();
            }
        }
    }

    private void addIfMatchingType(FriendItem2 friendItem) {
        // Relation type 1 lands on the follow tab and 2 on the friend tab; any other value is
        // ignored.
        if (friendItem.relationType == 1 && isFollowTab()) {
            insertFriendItem(friendItem);
        } else if (friendItem.relationType == 2 && isFriendTab()) {
            insertFriendItem(friendItem);
        }
    }

    /**
     * Ids already present are skipped; a new entry goes to the top of the list.
     */
    private void insertFriendItem(FriendItem2 friendItem) {
        for (FriendItem item : friends) {
            if (friendItem.id == item.getId()) {
                return;
            }
        }
        FriendItem item = new FriendItem(friendItem);
        friends.add(0, item);
    }

    /**
     * Being sticky, the last posted friend list is also delivered when this presenter registers,
     * so a late subscriber still gets data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ImEvent.UpdateFriendListEvent event) {
        if (isFriendTab()) {
            applyPage(event.getPage(), event.getFriendList());
        }
    }

    /**
     * Example: page is 1 and the page-1 result arrives with 20 items, so the list is replaced and
     * page becomes 2; loadMore then asks for page 2, and if that comes back empty the list is kept
     * and page stays 2. The list is updated even when no view is attached.
     */
    private void applyPage(int eventPage, List<FriendItem> items) {
        if (eventPage == 1) {
            friends.clear();
        }
        if (items != null) {
            friends.addAll(items);
        }
        if (getView() != null) {
            getView().onListChanged();
        }
        // move to the next page only when the current page came back with items
        if (page == eventPage && !ObjectUtils.isEmpty(items)) {
            page++;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.UpdateFocusListEvent event) {
        if (isFollowTab()) {
            applyPage(event.getPage(), event.getFocusList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.UnFollowBatchFriends event) {
        // Only the friend tab reports batch unfollow results; code 0 shows the success toast and
        // any other code the failure toast.
        if (type != 1) {
            return;
        }
        if (event.getCode() == 0) {
            ToastUtil.show("删除成功");
        } else {
            ToastUtil.show("删除失败");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChangeNameEvent(ImEvent.UserChangeNameEvent event) {
        if (event == null) {
            return;
        }
        long id = event.getUserId();
        if (getView() != null) {
            getView().onUserNameChanged(id);
        }
    }


    /**
     * Tab 1 queries social list type 2 and tab 2 queries type 1, the same mapping
     * addIfMatchingType uses for relationType.
     */
    public void refresh() {
        if (isFriendTab()) {
            page = 1;
            ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().querySocialList(2, page);
        } else if (isFollowTab()) {
            page = 1;
            ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().querySocialList(1, page);
        } else {
            LogUtil.error("FriendPresenter", "queryTopSocialList error type: " + type);
        }
    }

    /**
     * Unlike refresh, page is not reset, so repeated calls before a response arrives request the
     * same page.
     */
    public void loadMore() {
        if (isFriendTab()) {
            ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().querySocialList(2, page);
        } else if (isFollowTab()) {
            ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().querySocialList(1, page);
        } else {
            LogUtil.error("FriendPresenter", "queryMoreSocialList error type: " + type);
        }
    }

    private boolean isFriendTab() {
        return type == 1;
    }

    private boolean isFollowTab() {
        return type == 2;
    }
}
