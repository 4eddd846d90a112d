package com.vellara.app.hall.hall.yule.customview.orderVoice;

import com.vellara.serviceapi.hall.event.HallEvents;

/**
 * The hall's order voice strip: a card's voice shown with its player, hidden when it stops.
 */
public interface OrderVoiceContract {
    void showVoice(HallEvents.VoiceEvent event);

    void onVoiceStop(String orderId);

    void hideView();
}
