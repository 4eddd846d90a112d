/*
 * These are the callbacks GameJsbHelper's instance methods forward to, each under the same name,
 * and only while this delegate is set. The two getters are read just once, inside
 * setGameEngineJsbDelegate, to cache the debuggable flag and API level.
 */
package com.dorratro.tt.gamebaselib;

public interface IGameEngineJsbDelegate {
    int getEngineApiLevel();
    boolean getEngineDebuggable();
    void networkChange(String info);
    void onShow();
    void onHide();

    void goToReadyPage();

    void loginResult(String info);

    void changePermissions(String info);

    void autoJoinGame();

    void updateButtonState(int buttonStyle);

    void showSwitchMode(boolean isTurnRoom);

    void getCurrentUserInfoResult(String info);

    void userListChange(String info);

    void roomInfoChange(String info);

    void showTips(int showTipsType);

    void onUserTalkingChange(String talkingInfo);

    /**
     * The boolean returned here is passed straight back by GameJsbHelper.playMagicExpresion.
     */
    boolean playMagicExpresion(String openId,int expressId);

    void getMicResult(String result);

    void selfJoin();

    void selfReady();

    void startGame();

    void isFollowUsersResult(String result);

    void loginV2Result(String result);

    void getMyUserInfoResult(String result);
}
