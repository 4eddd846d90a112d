package com.vellara.app.hall.hall.yule.customview.orderVoice;

import com.vellara.serviceapi.hall.event.HallEvents;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import proto.hall.HallBeans;

/**
 * OrderVoiceView's presenter: an order card's play request plays the voice on the view, keyed by
 * the card's unique key (the player's source identity, which the card compares), and its stop
 * request stops it.
 */
public final class OrderMySkillsView extends BasePresenter<OrderVoiceContract> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayVoice(HallEvents.PlayVoiceEvent event) {
        OrderVoiceContract view = getView();
        if (view == null || !(event.getOrderInfo() instanceof HallBeans.OrderInfo)) {
            return;
        }
        HallBeans.HallCardItemBean item = event.getItem();
        view.showVoice(new HallEvents.VoiceEvent(event.getUniqueKey(),
                ((HallBeans.OrderInfo) event.getOrderInfo()).voiceUrl, event.getImageUrl(),
                item.playerId, item.iconUrl, item.name, item.sex));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopVoice(HallEvents.StopVoiceEvent event) {
        OrderVoiceContract view = getView();
        if (view != null) {
            view.onVoiceStop(event.getVoiceUrl());
        }
    }
}
