package com.garradex.miya.service.game;

/**
 * In declaration order, ordinal() runs from loading (0) through finish (3).
 */
public enum GameLifeStatus {
    GAME_LOADING,//加载中
    GAME_ALL_READY,//所有人准备好
    GAME_STARTED,//游戏开始
    GAME_FINISH//游戏结束
}
