package com.vellara.app.order.ui.skill;

import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.user.IUserBean;
import com.vellara.app.order.data.event.SkillOrderEvent;

import app.proto.OrderProto;

/**
 * The skill detail page as its presenter tells it what arrived.
 */
public interface SkillDetailsView {
    void onUserUpdated(IUserBean user);

    void onPlayerUpdated(OrderProto.PlayerInfo2 player);

    void onFocusChanged(ImEvent.FocusEvent event);

    void onSkillOrderLoaded(SkillOrderEvent event);

    void onErrorAndExit(String message);
}
