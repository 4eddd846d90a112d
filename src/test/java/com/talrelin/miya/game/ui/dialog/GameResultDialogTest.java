package com.talrelin.miya.game.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.DialogManager;
import com.garradex.miya.service.game.IGameService;
import com.talrelin.miya.RouteContext;
import com.talrelin.miya.game.R;
import com.talrelin.miya.game.jsbridge.GameLifecycleJsInterface;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.user.UserPagesTest;
import com.vellara.service.protocol.suspends.ResultBean;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A game the user leaves while it runs ends once one player is left: the server's result reaches
 * the game room's page, which shows the result dialog with the winner (the host) marked and named
 * from the server's players; once it is closed, the level dialog shows the experience the server
 * gives the lost game; the room's record icon then lists the game, fled by the user.
 */
@RunWith(RobolectricTestRunner.class)
public class GameResultDialogTest extends UserPagesTest {
    /** The game room of the server stand-in: its host's id (RoomTypeCalls, the seventh template). */
    private static final long GAME_ROOM = 90007;

    private ActivityController<RoomActivity> controller;

    @Test
    public void leavingARunningGameShowsItsResult() throws Exception {
        RouteContext.useRunningApplication();
        loginAs("13800150163");
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        controller = enterRoomPage(GAME_ROOM);
        RoomActivity room = controller.get();
        IGameService games = ServiceLocator.get(IGameService.class);
        waitUntil(() -> games.getGameSession().getCurrentGameRoomInfo() != null
                && games.getGameSession().getGameWebView() != null);
        // The host sits ready. The game page's script tells the app its resources are loaded, as it
        // does on a phone (the web view stand-in holds the system's); joining then gets the user
        // ready too, and the user starts the game and leaves it.
        server.seatInGame(GAME_ROOM, GAME_ROOM);
        waitUntil(() -> games.getGameSession().getCurrentGameRoomInfo().gameChairList.length == 1);
        WebView page = (WebView) ((ViewGroup) games.getGameSession().getGameWebView()).getChildAt(0);
        ((GameLifecycleJsInterface) shadowOf(page).getJavascriptInterface("MiYaGameLife")).gameAllReady();
        room.findViewById(R.id.ivJoinGame).performClick();
        waitUntil(() -> games.getGameSession().isMeReady());
        // The dialog queue is one for the process: what earlier test classes left in it would hold
        // this dialog back.
        Field queue = DialogManager.class.getDeclaredField("dialogQueue");
        queue.setAccessible(true);
        ((List<?>) queue.get(null)).clear();
        assertTrue(((ResultBean<?>) await(games::startGame)).isSuccess());
        await(games::exitGame);

        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvNickNameLeft) != null
                && "游戏房主持".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvNickNameLeft)).getText()));
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, result.findViewById(R.id.ivWinLeft).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.ivWinRight).getVisibility());
        // The winner can be followed from the result; the user's own side offers no follow.
        assertEquals(View.VISIBLE, result.findViewById(R.id.tvFollowLeft).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.tvFollowRight).getVisibility());
        assertEquals("关闭(10s)", ((TextView) result.findViewById(R.id.tvClose)).getText().toString());
        // Its countdown runs.
        waitUntil(() -> "关闭(9s)".contentEquals(((TextView) result.findViewById(R.id.tvClose)).getText()));
        result.findViewById(R.id.tvClose).performClick();
        assertFalse(result.isShowing());
        // The level dialog waits behind the result: the server's experience after a lost game.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GameLevelDialog);
        Dialog level = ShadowDialog.getLatestDialog();
        assertEquals("失败", ((TextView) level.findViewById(R.id.resultTypeTv)).getText().toString());
        assertEquals("+10", ((TextView) level.findViewById(R.id.resultValueTv)).getText().toString());
        assertEquals("经验值：10/100", ((TextView) level.findViewById(R.id.expValueTv)).getText().toString());

        room.findViewById(R.id.iconGameRecord).performClick();
        AtomicReference<View> row = new AtomicReference<>();
        waitUntil(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                androidx.recyclerview.widget.RecyclerView list = shown.findViewById(R.id.recordRecyclerView);
                if (shown.isShowing() && list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1) {
                    list.measure(0, 0);
                    list.layout(0, 0, 1080, 400);
                    row.set(list.getLayoutManager().findViewByPosition(0));
                }
            }
            return row.get() != null;
        });
        assertEquals("同房娱乐", ((TextView) row.get().findViewById(R.id.recordTypeTv)).getText().toString());
        // The host (first seat) stayed; the user (second seat) fled.
        assertEquals(View.GONE, row.get().findViewById(R.id.leftRunIv).getVisibility());
        assertEquals(View.VISIBLE, row.get().findViewById(R.id.rightRunIv).getVisibility());
    }

    /**
     * After a round's result the game page loads again; once it says it is ready the user joins
     * and is ready, and the host, seated as from another phone, is ready again: a second round
     * starts.
     */
    @Test
    public void aSecondRoundStartsOnceTheGameHasLoadedAgain() throws Exception {
        RouteContext.useRunningApplication();
        loginAs("13800150164");
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        controller = enterRoomPage(GAME_ROOM);
        RoomActivity room = controller.get();
        IGameService games = ServiceLocator.get(IGameService.class);
        waitUntil(() -> games.getGameSession().getCurrentGameRoomInfo() != null
                && games.getGameSession().getGameWebView() != null);
        server.seatInGame(GAME_ROOM, GAME_ROOM);
        Object last = null;
        for (int round = 1; round <= 2; round++) {
            Object before = last;
            waitUntil(() -> games.getGameSession().getGameWebView() != null && games.getGameSession().getGameWebView() != before);
            last = games.getGameSession().getGameWebView();
            WebView page = (WebView) ((ViewGroup) last).getChildAt(0);
            ((GameLifecycleJsInterface) shadowOf(page).getJavascriptInterface("MiYaGameLife")).gameAllReady();
            room.findViewById(R.id.ivJoinGame).performClick();
            waitUntil(() -> games.getGameSession().isMeReady());
            assertTrue("round " + round, ((ResultBean<?>) await(games::startGame)).isSuccess());
            await(games::exitGame);
        }
    }

    @After
    public void leave() throws Exception {
        leaveRoomPage(controller);
    }
}
