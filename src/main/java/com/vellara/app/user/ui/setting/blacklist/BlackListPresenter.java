/*
 * Asks the IM friendship controller for one page of the blacklist. The result is not returned from
 * that call; it arrives later as an EventBus event on the main thread, so the presenter must be
 * registered on the bus to see it. When the event arrives, the list goes to the attached view and
 * the loading state is cleared.
 */
package com.vellara.app.user.ui.setting.blacklist;

import com.garradex.miya.service.im.IImBasicMgr;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.bean.FriendItem;
import com.garradex.miya.service.im.event.ImEvent;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class BlackListPresenter extends BasePresenter<BlackListView> {

    public final void queryBlackList(int pageNum) {
        IImBasicMgr iImBasicMgr = ServiceLocator.get(IImService.class).getIImBasicMgr();
        iImBasicMgr.getIFriendShipCtrl().querySocialList(-1, pageNum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onBlackListEvent(ImEvent.BlackListEvent blackListEvent) {
        // If no view is attached when the event arrives, the list is dropped, and nothing else in
        // this class keeps it.
        BlackListView iView = getView();
        if (iView != null) {
            List<FriendItem> blackList = blackListEvent.getBlackList();
            iView.showBlackList(blackList);
        }
        // The view is looked up a second time, so hideLoading runs whenever a view is attached,
        // and both calls are skipped when none is.
        BlackListView iView2 = getView();
        if (iView2 != null) {
            iView2.hideLoading();
        }
    }
}
