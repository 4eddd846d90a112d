/*
 * Connects the mall screen to store and user events. Building the presenter asks MallDataManager
 * for store data. The subscribed handlers, which EventBus calls on the main thread, pass goods
 * lists, purchase messages, gift transfer messages, selected profile responses and money changes
 * on to MallView2. Each handler drops the event when the event or the view is null, so anything
 * that arrives while no view is attached is lost, not queued.
 */
package com.vellara.app.user.ui.mall;

import com.garradex.miya.service.gift.IGiftEvent;
import com.garradex.miya.service.user.event.EventProfile;
import com.vellara.app.mall.api.MallDataManager;
import com.vellara.app.mall.api.event.BuyResultEvent;
import com.vellara.app.mall.api.event.StoreListEvent;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallPresenter2 extends MvpPresenter<MallView2> {

    public MallPresenter2(UserMallActivity activity){
        // The query returns nothing here. Its result arrives later as a StoreListEvent and is
        // handled by onGetStoreInfo.
        ServiceLocator2.getService(MallDataManager.class).queryStoreData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStoreInfo(StoreListEvent storeDataEvent){
        if(storeDataEvent != null && getView() != null){
            getView().updateGoods(storeDataEvent.getGoods());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyGoodsEvent(BuyResultEvent mallEvent){
        if(mallEvent != null && getView() != null){
            getView().showMessageAndRefresh(mallEvent.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransferGift(IGiftEvent.ShowTransferGiftEvent giftEvent){
        if(giftEvent != null && getView() != null){
            getView().onGiveSucceeded(giftEvent.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfileEvent(EventProfile.GetProfileRsp getProfileRsp){
        if(getProfileRsp != null && getView() != null){
            // Only profile responses whose query source is 7 are forwarded to the view as the
            // transfer target; all others are ignored here.
            if(getProfileRsp.getQueryFrom() == 7){
                getView().onTransferUserUpdated(getProfileRsp.getUserProfile());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void moneyChangeEvent(EventProfile.MoneyChangeEvent event){
        if(getView() != null && event != null){
            getView().onMoneyChanged(event);
        }
    }
}
