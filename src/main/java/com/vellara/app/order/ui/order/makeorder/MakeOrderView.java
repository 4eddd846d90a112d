package com.vellara.app.order.ui.order.makeorder;

import proto.api.order.SkillListResponse;

/**
 * The order form as MakeOrderPresenter drives it: the player and skills loaded, the order paid,
 * the balance too low, a skill chosen for the player.
 */
public interface MakeOrderView {
    void showPlayerInfo(SkillListResponse response);

    void onOrderSuccess(String orderId);

    void showRechargeTip();

    void setSkillId(int skillId);
}
