/*
 * Forwards hall rank events, delivered on the main thread, to the attached GiftRankView. Each
 * handler does nothing while no view is attached.
 */
package com.vellara.app.hall.rank.gift;

import com.vellara.serviceapi.hall.event.HallEvents;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftRankPresenter extends BasePresenter<GiftRankView> {

    // rank type of the gift ranking
    private int rankType = 3;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HallEvents.RankSecondLevelEvent giftLevelId) {

        if ((getView() != null)) {
            LogUtil.i("HallService_", "GiftPresenter RankIntoSecondLevel");
            getView().showRankIntoSecondLevel(giftLevelId.getRankBean());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HallEvents.RankGiftEvent event) {

        // Only lists for rank type 3 reach the view; an event with rank type 2, for example, is
        // dropped.
        if (event.getRankListReq().getRankType() == rankType && getView() != null) {
            getView().showRankList(event.getRankListReq());
        }
    }


    @Override
    public void onDestroyView() {

    }

}
