/*
 * The calls MallPresenter2 makes on the store page: goods to show, a message with a refresh, a
 * message after a gift succeeds, the other user of a transfer, and money changes.
 */
package com.vellara.app.user.ui.mall;

import com.garradex.miya.service.user.IUserBean;
import com.garradex.miya.service.user.event.EventProfile;
import java.util.List;

import app.proto.StoreProto;

/** The store page (UserMallActivity) as MallPresenter2 drives it. */
public interface MallView2 {
    void updateGoods(List<StoreProto.StoreGoods> goodsItems);

    void showMessageAndRefresh(String toast);

    void onGiveSucceeded(String toast);

    void onTransferUserUpdated(IUserBean otherUser);

    void onMoneyChanged(EventProfile.MoneyChangeEvent event);
}
