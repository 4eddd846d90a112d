package com.talrelin.miya.game.page;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.BaseRouterAction;
import com.garradex.miya.service.game.GameConstants;

/**
 * The "common_game_page" link action: opens the game page for the link's game id, loading its
 * address from the link ("KEY_GAME_URL") or from the server ("fromnet").
 */
public class CommonGamePage extends BaseRouterAction {

    @Override
    protected String parseAction(String action) {
        return GameConstants.ROUTER_TO_GAME_PAGE;
    }

    /** The page reads the game id as an int and "fromnet" as a boolean; the link gives strings. */
    @Override
    protected void onTransformParams(Postcard postcard, Uri uri) {
        String gameId = uri.getQueryParameter(GameConstants.KEY_GAME_ID);
        if (gameId != null) {
            try {
                postcard.withInt(GameConstants.KEY_GAME_ID, Integer.parseInt(gameId.trim()));
            } catch (NumberFormatException e) {
                postcard.withInt(GameConstants.KEY_GAME_ID, 0);
            }
        }
        String fromNet = uri.getQueryParameter(GameConstants.KEY_LOAD_FROM_NET);
        if (fromNet != null) {
            postcard.withBoolean(GameConstants.KEY_LOAD_FROM_NET, "1".equals(fromNet) || Boolean.parseBoolean(fromNet));
        }
    }
}
