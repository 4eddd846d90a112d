/*
 * Declares the state a game session exposes: seat and player counts, readiness, talk and mic
 * control, owner checks, and room, open and app ids. Setters are paired with getters for the
 * container view, game info, current room info, resource readiness, life status, room id, open id
 * and game URL, so an implementation holds that state between calls. GameLifeStatus and
 * IGameContainerView from this package serve as the status and view types, and the GameProto
 * messages carry game and room info.
 */
package com.garradex.miya.service.game;

import app.proto.GameProto;

public interface IGameSession {


    boolean isMePlayingGame();

    int getSeatCount();

    boolean isUserOnGameChair(long userId);

    int getPlayerNum();

    boolean isMeOnGameChair();

    // 当前游戏最小游戏者人数
    int getMinPlayerCount();

    // 当前游戏最大游戏者人数
    int getMaxPlayerCount();

    GameProto.GameRoomInfo getCurrentGameRoomInfo();

    boolean isMeReady();

    void setCanTalk(boolean canTalk);

    boolean isCanTalk();

    boolean isGameOwner(long userId);

    /**
     * Overload without a user id, alongside isGameOwner(long) which takes the user to check.
     */
    boolean isGameOwner();

    void setGameWebView(IGameContainerView webView);

    IGameContainerView getGameWebView();

    void setGameInfo(GameProto.GameInfo gameInfo);

    GameProto.GameInfo getGameInfo();

    boolean isGameResourceReady();

    void setGameResourceReady(boolean gameResourceReady);

    boolean isMicControlByGame();

    boolean ifShouldHideTalkViewWhenGaming();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void setRoomId(long roomId);

    long getRoomId();

    void setOpenId(long openId);

    long getOpenId();

    void setGameStatus(GameLifeStatus status);

    GameLifeStatus getGameStatus();

    void setCurrentGameRoomInfo(GameProto.GameRoomInfo currentGameRoomInfo);

    int getPlayerNumToStart();

    void setGameUrl(String gameUrl);

    String getGameUrl();

    //打开麦克风
    void toOpenMic(boolean resetMic);

    long getAppId();
}
