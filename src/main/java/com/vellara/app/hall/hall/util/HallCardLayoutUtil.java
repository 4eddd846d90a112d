package com.vellara.app.hall.hall.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The clan part of the hall's room cards: shown only for a room that has a clan.
 */
public final class HallCardLayoutUtil {

    private HallCardLayoutUtil() {
    }

    /** The clan layout shows when the room has a clan name, and hides otherwise. */
    public static void bindClanLayout(View clanLayout, String clanName) {
        if (clanLayout != null) {
            clanLayout.setVisibility(TextUtils.isEmpty(clanName) ? View.GONE : View.VISIBLE);
        }
    }

    /** The clan's description, shown when the room's clan has one and hidden otherwise. */
    public static void applyClanDesc(View clanDescView, String clanDesc) {
        bindClanLayout(clanDescView, clanDesc);
    }

    /** The clan tag's layout, shown for a tag and hidden without one. */
    public static void applyClanStyle(View clanLayout, String clanTag) {
        bindClanLayout(clanLayout, clanTag);
    }

    /** The room's game line: shown with the game's text, hidden without one. */
    public static void setGameInfo(View gameInfoLayout, String gameText) {
        bindClanLayout(gameInfoLayout, gameText);
    }

    /** The game's icon beside its name: shown when the room plays a game, hidden otherwise. */
    public static void setGameIcon(String gameName, ImageView gameIcon, TextView gameText) {
        gameIcon.setVisibility(TextUtils.isEmpty(gameName) ? View.GONE : View.VISIBLE);
    }
}
