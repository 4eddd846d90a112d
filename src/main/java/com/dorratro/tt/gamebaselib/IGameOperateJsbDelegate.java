/*
 * These are the operations GameJsbHelper's static methods forward to, each under the same name.
 * Four methods return strings: a null from getSystemInfoSync, getNetworkType or getMyMicInfo
 * becomes "" in GameJsbHelper, and a null from getRoomInfo becomes "{}". Every other method is
 * void.
 */
package com.dorratro.tt.gamebaselib;

public interface IGameOperateJsbDelegate {
    void vibrate(int vibrateType);
    String getSystemInfoSync();
    String getNetworkType();
    void onGameLoading( int loadProgress);
    void onGameLoadFail();
    void onGameAllReady();
    void onGameLoadSuccess();
    void getMic();
    void onJoinGame(String info);
    void onReadyGame(String info);
    void onGameStart(String info);
    void savePathToAlbum(String path);
    void reportGameResult(String space_GameResult_U);

    /**
     * GameJsbHelper.login passes its cpId and gameId here, in that order, as sgid and
     * bundleIdentifier.
     */
    void login(String sgid,String bundleIdentifier);
    void getCurrentUserInfo();
    void setTalkEnable(boolean alive);
    void setVoiceMode(String modeInfo);
    void setUserValidatedInfo(String validatedInfo);
    void setPresenterRole(boolean ifPresenter);
    String getRoomInfo();
    void showUserInfoCard(String userInfo);
    void setChattingBoxEnable(boolean alive);
    void showMicViews(boolean show);
    void showToast(String showStr);
    String getMyMicInfo();
    void followUser(String openId);
    void isFollowUsers(String openIds);

    /**
     * GameJsbHelper.loginV2 passes its cpId and gameId here, in that order, as sgId and token.
     */
    void loginV2(String sgId, String token);
    void getMyUserInfo();
    void onGameAllReadyV2();
    void onButtonClick(int onEventType);
    void setModeInfo(String modeInfo);
}
