/*
 * Display callbacks driven by the room presenter. The presenter checks that a view is attached
 * before each call, and most calls come from main-thread EventBus handlers.
 */
package com.vellara.app.room;

import com.garradex.miya.service.intimate.IntimateEvent;
import com.garradex.miya.service.user.IUserBean;

import app.proto.ChairMessages;
import proto.game.GameMessages;

public interface RoomView {
    void onRoomEntered();

    void refreshRoomTheme();

    void showRoomRank();

    void showCollectionDialog();

    void showRealIdAuthDialog();

    void selectHomeTab(int res);

    /**
     * A result of 0 means the join succeeded; the presenter turns a failure reported as 0 into -1.
     */
    void showJoinResult(int result, String msg);

    void showHoldMic(long id, String name);

    void onIntimateUpLevel(IntimateEvent.IntimateUpLevelEvent event);

    void onHalfClose();

    void showUserInfo(IUserBean user);

    void showBagItem(GameMessages.GameInfo item);

    void showBagResult(GameMessages.GameInfo item, boolean success, String msg);

    void showGiftTarget(ChairMessages.GiftTarget target);

    void hideGiftView();

    void showGiftEmpty();

    void showCakeDialog();

    void hideCakeDialog();

    void hideMusicPlayer();

    void showMateMatch(ChairMessages.DateNotice mateMatch);

    void showShareDialog();

    void exitRoomUi();

    void showExitDialog();

    void onUserListReady();

    void updateBgColor(boolean flag);

    void showForegroundMask(boolean isMask);

    /**
     * Receives the orders as JSON, or an empty string when there are none.
     */
    void showOrderList(String json);

    void onRoomSettingChanged(boolean success);

}
