package com.vellara.app.im.ui.search;

import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.event.ImEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Asks the friendship controller to search the user's relations and hands the page the groups
 * that answer its own search type.
 */
public class ImSearchPresenter extends BasePresenter<ImSearchView> {
    private int searchType;

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void search(int type, String content) {
        ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().requestSearchFriend(type, 0, content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchResult(ImEvent.ImSearchResultEvent event) {
        if (getView() != null && event.getSearchType() == searchType) {
            getView().showSearchResults(event.getList());
        }
    }
}
