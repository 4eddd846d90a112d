/*
 * Loads the ranking for one gift and passes the results to a RankGiftSecondLevelView. onCreate
 * sends the query for the gift id given to the constructor, but only when a view is attached and
 * the id is above zero. A RankListEvent fills the list and shows the entry returned by getMe. A
 * RankUserEvent passes its user id to showUserInfo.
 */
package com.vellara.app.hall.rank.gift.secondLevel;

import com.vellara.serviceapi.hall.HallService;
import com.vellara.serviceapi.hall.event.HallEvents;
import com.dalvenix.core.service.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dalvenix.core.ui.mvp.BasePresenter;

public class RankGiftSecondLevelPresenter extends BasePresenter<RankGiftSecondLevelView> {

    private int giftId;

    public RankGiftSecondLevelPresenter(int giftId) {


        this.giftId = giftId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (getView() != null) {
            // An id of 0 or below sends no query, so the view gets no list from this presenter.
            if (giftId > 0) {
                HallService hallService = ServiceLocator.getService(HallService.class);
                hallService.getRankManager().queryGiftRankList(giftId);
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HallEvents.RankListEvent rankSecondLevelListRespEvent) {


        if ((getView() != null)) {
            getView().showRankList(rankSecondLevelListRespEvent.getRankItemBean());
            // Both calls read the same RankItemBean, so a null one throws here after the list
            // call.
            getView().showRankInfo(rankSecondLevelListRespEvent.getRankItemBean().getMe());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HallEvents.RankUserEvent userInfoEvent) {
        if ((getView() != null)) {
            // The user id is unboxed with longValue, so a null id throws.
            getView().showUserInfo(userInfoEvent.getUserId().longValue());
        }
    }

}
