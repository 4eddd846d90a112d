/*
 * Lets the bottom bar's presenter set each bar element without holding the view's widgets.
 * RoomOperationViewPresenter calls refreshBottomIcons and then updateBroadCastButton after
 * entering a room. It calls showFirstRechargeDialog when today's tip arrives for a user whose
 * session allows the first-recharge gift.
 */
package com.vellara.app.room.home.operation;

/**
 * What the room's bottom bar presenter calls on the bar: mic, rank queue, talk tabs and badges.
 */
public interface RoomOperationContract {
    void refreshBottomIcons();

    void updateBroadCastButton();

    void onViewCreated();

    void setTalkBarVisible(boolean visible);

    void dismissEmojiPanel();

    void loadRankMicList(String cacheStr);

    void switchTalkTab(int tab);

    void refreshHeadLineButton();

    void dismissRankDialog();

    void setEmojiVisibility(boolean visible);

    void setMikeIconVisibility(int visibility);

    void setMicPlaceHolderVisibility(int visibility);

    void setOperationIconVisibility(int visibility);

    void setRankTextVisibility(int visibility);

    void setOperationText(String text);

    void setBottomIconsVisibility(boolean visible);

    /**
     * RoomOperationViewPresenter's own setTalkEnabled calls setTalkBarVisible, not this method.
     */
    void setTalkEnabled(boolean enabled);

    void setUnReadMsg(int count);

    void setMikeIconBg(boolean micOpen);

    void showMicTipsDelayed();

    void setBottomBarTransparent(boolean transparent);

    void onMicClick();

    void showRankDialogIfActive(int index, boolean needLoadRoomClickGuide);

    void updateToolsUnreadVisibility(boolean visible);

    void showFirstRechargeDialog();
}
