package com.vellara.app.user.ui.mall;

import com.garradex.miya.service.gift.IGiftEvent;
import com.garradex.miya.service.user.event.EventProfile;
import com.vellara.app.store.api.StoreService;
import com.vellara.app.store.api.event.BuyGoodsEvent;
import com.vellara.app.store.api.event.StoreInfoEvent;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relays store, purchase, gift transfer, profile and money events to the view on the main thread.
 * Each handler drops the event while no view is attached.
 */
public class MallPresenter2 extends BasePresenter<MallView2> {

    /**
     * Starts the store query at construction, and the answer comes back through onGetStoreInfo.
     * The activity argument is not kept.
     */
    public MallPresenter2(UserMallActivity activity){
        ((StoreService)ServiceLocator.get(StoreService.class)).queryStoreData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStoreInfo(StoreInfoEvent storeDataEvent){
        if(storeDataEvent != null && getView() != null){
            getView().showStoreInfo(storeDataEvent.getStoreInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyGoodsEvent(BuyGoodsEvent mallEvent){
        if(mallEvent != null && getView() != null){
            getView().onBuyGoods(mallEvent.getResult());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransferGift(IGiftEvent.ShowTransferGiftEvent giftEvent){
        if(giftEvent != null && getView() != null){
            getView().showTransferGift(giftEvent.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfileEvent(EventProfile.GetProfileRsp getProfileRsp){
        if(getProfileRsp != null && getView() != null){
            // Profile responses from any query origin other than 7 are ignored.
            if(getProfileRsp.getQueryFrom() == 7){
                getView().showUserProfile(getProfileRsp.getUserProfile());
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
