package com.talrelin.miya.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import app.proto.GameProto;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.game.IGameService;
import com.garradex.miya.service.room.IRoomService;
import com.talrelin.miya.RouteContext;
import com.talrelin.miya.game.ui.view.GameListItemView;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.user.UserPagesTest;
import java.time.Duration;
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

        IGameService games = ServiceLocator.get(IGameService.class);
        games.showGameListDialog();
        AtomicReference<GameListItemView> cocos = new AtomicReference<>();
        waitUntil(() -> {
            RecyclerView list = ShadowDialog.getLatestDialog() == null ? null
                    : ShadowDialog.getLatestDialog().findViewById(R.id.rcvGameList);
            if (list == null || list.getAdapter() == null) return false;
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder item = list.findViewHolderForAdapterPosition(i);
                if (item != null && item.itemView instanceof GameListItemView
                        && "跳一跳".equals(((GameProto.GameInfo) item.itemView.getTag()).gameName)) {
                    cocos.set((GameListItemView) item.itemView);
                }
            }
            return cocos.get() != null;
        });
        GameProto.GameInfo game = (GameProto.GameInfo) cocos.get().getTag();
        assertEquals(1, game.engineType);
        cocos.get().performClick();
        waitUntil(() -> games.getGameCachePath(game) != null);
        // The list takes a second tap two seconds after the first.
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        cocos.get().performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.vellara.app.R.id.tv_submit) != null
                && ShadowDialog.getLatestDialog().findViewById(com.vellara.app.R.id.tv_submit).hasOnClickListeners());
        ShadowDialog.getLatestDialog().findViewById(com.vellara.app.R.id.tv_submit).performClick();

        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("游戏无法启动", shadowOf(dialog).getTitle().toString());
        assertEquals("Cocos 引擎不可用", shadowOf(dialog).getMessage().toString());
        assertEquals(81, rooms.getRoomSession().getRoomBaseInfo().getRoomPattern());
    }

    @After
    public void leave() throws Exception {
        leaveRoomPage(controller);
    }
}
