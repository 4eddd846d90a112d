/*
 * Collects game ids, key strings, a page name and a route path as static constants, plus a method
 * returning a fixed push name. INSTANCE is the only object because the constructor is private. The
 * ids mix types: two are long and one is int.
 */
package com.garradex.miya.service.game;

public final class GameConstants {

    public static final GameConstants INSTANCE = new GameConstants();

    private GameConstants() {
    }

    public static final long PPDZZ_GAME_ID = 6;

    public static final int GAME_ID_ZHUANG_YUAN = 7;


    /**
     * 桌球的游戏id
     */
    public static final long ZHUOQIU_GAME_ID = 2;

    /**
     * fromnet (是否从网络加载URL地址)
     */
    public static final String KEY_LOAD_FROM_NET = "fromnet";

    public static final String GAME_PAGE = "common_game_page";
    public static final String KEY_GAME_ID = "gameid";
    public static final String KEY_GAME_URL = "KEY_GAME_URL";

    public static final String ROUTER_TO_GAME_PAGE = "/game/game_page";

    /** The push method by which a game page hears the player's gold. */
    public static String goldPushType() {
        return "onGoldChange";
    }
}
