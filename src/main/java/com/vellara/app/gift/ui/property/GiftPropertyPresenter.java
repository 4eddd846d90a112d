package com.vellara.app.gift.ui.property;

import com.garradex.miya.service.pay.EventPay;
import com.garradex.miya.service.user.event.EventProfile;
import com.garradex.miya.service.user.event.UserEvent;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.proto.IsFirstCharge;

/** Keeps the balance row in step with the wallet: the gold after each change, charge requests, exchanges. */
public class GiftPropertyPresenter extends BasePresenter<GiftPropertyContractView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoneyChange(EventProfile.MoneyChangeEvent event) {
        if (getView() != null && event.getMoney() != null) {
            getView().setGoldCount(event.getMoney().gold);
        }
    }

    /** Too little gold for a gift: the charge page opens for the amount missing. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuickRecharge(UserEvent.ShowQuickReChargeViewEvent event) {
        if (getView() != null) {
            getView().charge(event.getTotalPrice());
        }
    }

    /** The room's first-charge answer, kept sticky: a user who has never paid sees 首充 on the charge button. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onIsFirstCharge(IsFirstCharge.IsFirstChargeResponse rsp) {
        if (getView() != null) {
            getView().setIsFirstCharge(rsp.isFirstCharge);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchange(EventPay.ExchangeSucceedRsp event) {
        if (getView() != null) {
            getView().onExchangeResult(event.isSuccess(), event.isSuccess() ? "兑换成功" : "兑换失败");
        }
    }
}
