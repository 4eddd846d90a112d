/*
 * Reports whether the current master's profile holds a player card with at least one card, reading
 * the session anew on each call. The order type and master id are captured at construction. Unlike
 * isTakeOrderEnabled, which only needs the card info to exist, it also requires a non-empty card
 * array.
 */
package com.vellara.app.order.ui.history;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;

import proto.nano.CommentProtos;

public final class PlayerCardChecker extends BasePresenter<Object> {

    private final int orderType;
    private final long masterId;

    public PlayerCardChecker(int orderType) {
        this.orderType = orderType;
        IUserService navService = SC.get(IUserService.class);
        IMasterProfile masterProfile = navService.getUserSession().getMasterProfile();
        masterId = masterProfile.getId();
    }

    public void onCreate() {
        super.onCreate();
    }

    public final boolean hasPlayerCard(){
        IUserService navService = SC.get(IUserService.class);
        IMasterProfile masterProfile = navService.getUserSession().getMasterProfile();
        CommentProtos.PlayerCardInfo info = masterProfile.getBillPlayerCard();
        int size = 0;
        // Missing info, a null array or an empty array all give false, while an array of two cards
        // gives true.
        if (info != null){
            size = info.cards != null ? info.cards.length: 0;
        }
        return size > 0;
    }
}
