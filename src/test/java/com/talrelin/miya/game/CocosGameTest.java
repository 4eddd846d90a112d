package com.talrelin.miya.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.proto.GameProto;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.game.IGameService;
import com.garradex.miya.service.room.IRoomService;
import com.talrelin.miya.RouteContext;
import com.talrelin.miya.game.ui.view.GameListItemView;
import com.talrelin.miya.game.ui.view.GameWebView;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.user.UserPagesTest;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * A Cocos game (engine type 1) chosen in the own room's game list: the first tap downloads and
 * unzips its files, the second switches the room to it; the game room's page then builds the Cocos
 * view, whose engine (a stand-in) reports in the host's dialog that it can't start.
 */
@RunWith(RobolectricTestRunner.class)
public class CocosGameTest extends UserPagesTest {
    private ActivityController<RoomActivity> controller;

    @Test
    public void aCocosGameChosenInTheGameListReportsThatItCantStart() throws Exception {
        RouteContext.useRunningApplication();
        long me = loginAs("13800150171");
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        controller = enterRoomPage(me);
        RoomActivity room = controller.get();

        assertEquals(1, choose("跳一跳").engineType);

        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("游戏无法启动", shadowOf(dialog).getTitle().toString());
        assertEquals("Cocos 引擎不可用", shadowOf(dialog).getMessage().toString());
        assertEquals(81, rooms.getRoomSession().getRoomBaseInfo().getRoomPattern());
    }

    /**
     * After an H5 game: the room's 状元 (engine type 0, the game web view) chosen first, then
     * 跳一跳; its page builds the Cocos view (not the web view it kept), which reports in the host's
     * dialog that it can't start.
     */
    @Test
    public void aCocosGameChosenAfterAnH5GameReportsThatItCantStart() throws Exception {
        RouteContext.useRunningApplication();
        long me = loginAs("13910400009");
        controller = enterRoomPage(me);
        choose("状元");
        // 状元's page shows the web view (the game session may keep one from an earlier test's game).
        waitUntil(() -> {
            ViewGroup game = controller.get().findViewById(R.id.gameWebViewContainer);
            return game != null && game.getChildCount() > 0 && game.getChildAt(0) instanceof GameWebView;
        });
        choose("跳一跳");

        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("游戏无法启动", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** The game chosen in the room's game list: its first tap downloads it, the second switches the room to it. */
    private static GameProto.GameInfo choose(String name) {
        IGameService games = ServiceLocator.get(IGameService.class);
        games.showGameListDialog();
        AtomicReference<GameListItemView> chosen = new AtomicReference<>();
        waitUntil(() -> {
            RecyclerView list = ShadowDialog.getLatestDialog() == null ? null
                    : ShadowDialog.getLatestDialog().findViewById(R.id.rcvGameList);
            if (list == null || list.getAdapter() == null) return false;
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder item = list.findViewHolderForAdapterPosition(i);
                if (item != null && item.itemView instanceof GameListItemView
                        && name.equals(((GameProto.GameInfo) item.itemView.getTag()).gameName)) {
                    chosen.set((GameListItemView) item.itemView);
                }
            }
            return chosen.get() != null;
        });
        GameProto.GameInfo game = (GameProto.GameInfo) chosen.get().getTag();
        chosen.get().performClick();
        waitUntil(() -> games.getGameCachePath(game) != null);
        // A downloaded game asks at once; else it is tapped again, as a user does, until it asks: the list
        // takes a tap two seconds after the last, the room a switch three seconds after the last (点得太快辣～).
        long[] tapped = {System.currentTimeMillis()};
        waitUntil(() -> {
            if (asking()) return true;
            if (System.currentTimeMillis() - tapped[0] > 2100) {
                chosen.get().performClick();
                tapped[0] = System.currentTimeMillis();
            }
            return false;
        });
        ShadowDialog.getLatestDialog().findViewById(com.vellara.app.R.id.tv_submit).performClick();
        return game;
    }

    /** The switch's question (确定切换到…吗？) shown. */
    private static boolean asking() {
        return ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.vellara.app.R.id.tv_submit) != null
                && ShadowDialog.getLatestDialog().findViewById(com.vellara.app.R.id.tv_submit).hasOnClickListeners();
    }

    @After
    public void leave() throws Exception {
        leaveRoomPage(controller);
    }
}
