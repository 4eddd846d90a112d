package com.talrelin.miya.game.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.game.GameConstants;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.UserSession;
import com.talrelin.miya.RouteContext;
import com.talrelin.miya.game.R;
import com.talrelin.miya.game.jsbridge.GameLifecycleJsInterface;
import com.talrelin.miya.game.ui.view.GameWebView;
import com.vellara.app.user.UserPagesTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game page as the "me" page opens it (game 7): the server's game info gives the page its
 * address, the game web view loads it, and the page's "all ready" call ends the loading.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest extends UserPagesTest {

    @Test
    public void theGamePageLoadsTheServersGameAndStartsWhenThePageIsReady() throws Exception {
        RouteContext.useRunningApplication();
        loginAs("13800150081");
        ARouter.getInstance().build(GameConstants.ROUTER_TO_GAME_PAGE).withInt(GameConstants.KEY_GAME_ID, 7)
                .navigation(BaseApp.getApplication());
        // Not resumed: the room float's avatar would turn without end and hold the looper.
        GameActivity page = Robolectric.buildActivity(GameActivity.class, started(GameActivity.class)).create().start().get();
        FrameLayout frame = page.findViewById(R.id.frameLayout);
        waitUntil(() -> frame.getChildCount() == 1);
        GameWebView game = (GameWebView) frame.getChildAt(0);
        // The game's page comes in the zip the server offers, downloaded and unzipped in the game's folder.
        assertTrue(game.getUrl(), game.getUrl().matches("file://.*/h5_game/7/[^/]+/index.html"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.loadingView).getVisibility());

        new GameLifecycleJsInterface(game).gameAllReady();
        waitUntil(() -> page.findViewById(R.id.loadingView).getVisibility() == View.GONE);
    }

    @After
    public void logout() throws Exception {
        RouteContext.restore();
        ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("");
    }
}
