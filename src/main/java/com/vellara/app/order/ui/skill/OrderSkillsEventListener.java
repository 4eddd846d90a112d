/*
 * Receiver for order-screen events: an error message, IM focus events, order payloads with
 * retries, a player's skill data and user updates.
 */
package com.vellara.app.order.ui.skill;

import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.user.IUserBean;
import com.vellara.app.order.model.OrderModels;
import proto.nano.CommentProtos;

public interface OrderSkillsEventListener {
    void onError(String message);

    void onFocusEvent(ImEvent.FocusEvent event);

    void onOrderEvent(OrderModels.PayloadWithRetries payload);

    void onSkillEvent(CommentProtos.Player player);

    void onUserUpdate(IUserBean user);
}
