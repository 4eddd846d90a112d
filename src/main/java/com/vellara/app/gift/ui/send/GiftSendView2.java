package com.vellara.app.gift.ui.send;

import com.garradex.miya.service.gift.data.GiftsBean;
import com.vellara.app.gift.notice.dialog.NoticeGiftInputDialog;
import com.vellara.app.gift.service.GiftServiceEvents;

import proto.friend.FriendRelationProtos;

/** The gift panel's send bar, as GiftSendPresenter drives it. */
public interface GiftSendView2 {
    /** Hands on the text typed for a gift that carries one. */
    interface SendCallback {
        void onSend(String content);
    }

    void setSelectedGift(int giftId, int categoryId);

    /** The count options of this gift. */
    void refreshGiftInfo(int giftId, int categoryId);

    void onSelectGift(GiftServiceEvents.SetSelectGiftEvent event);

    void setSpinnerArrow(boolean show);

    void setIntimateButtonVisible(boolean show);

    void setGiftNum(int giftNum);

    void showLetterInput(SendCallback callback);

    void showNoticeInput(NoticeGiftInputDialog.SendListener listener, int giftId);

    /** The receiver is already an intimate friend of another kind: asks before changing it. */
    void showIntimateFriendDialog(FriendRelationProtos.FriendInfo friendInfo, long playerId, int giftId);

    void openGiftWebPage(GiftsBean giftsBean);
}
