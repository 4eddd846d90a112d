package com.talrelin.miya.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator2;
import com.talrelin.miya.RouteContext;
import com.talrelin.miya.game.ui.view.RoomGamePrepareView;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.user.UserPagesTest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The game room (template 81): entering the server's game room shows its game page behind the
 * room, its game loading from 0%, with the game's empty seats and the join button; joining takes the first seat, and the
 * ready buttons come up; its 玩法 button shows the game's way of play.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRoomTest extends UserPagesTest {
    /** The host's game room (RoomTypeCalls: the seventh template's host). */
    private static final long GAME_ROOM = 90007;

    @Test
    public void enteringTheGameRoomShowsItsGameAndJoiningTakesASeat() throws Exception {
        RouteContext.useRunningApplication();
        loginAs("13800150161");
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        controller = enterRoomPage(GAME_ROOM);
        RoomActivity room = controller.get();
        waitUntil(() -> room.findViewById(R.id.gamePrepareView) != null);

        // The game is loading: its progress counts up from nothing, not down from a full bar.
        assertNotEquals("游戏加载中 100%", ((TextView) room.findViewById(R.id.tvProgress)).getText().toString());
        RoomGamePrepareView prepare = room.findViewById(R.id.gamePrepareView);
        RecyclerView seats = prepare.findViewById(R.id.gameSitContainer);
        // The game's two seats, and the join button while the user has none.
        waitUntil(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() == 2
                && hint(seats, 0) != null);
        if (prepare.findViewById(R.id.ivJoinGame).getVisibility() == View.VISIBLE) {
            assertEquals("等你加入", hint(seats, 1));
            prepare.findViewById(R.id.ivJoinGame).performClick();
        }
        // Seated: the seat shows the player, the ready buttons come up, and the free seat invites.
        waitUntil(() -> prepare.findViewById(R.id.prepareButtonContainer).getVisibility() == View.VISIBLE
                && "已加入".equals(hint(seats, 0)));
        assertEquals("邀请好友", hint(seats, 1));

        // The 玩法 button shows the way of play the server gives the room's game.
        prepare.findViewById(R.id.iconGameBag).performClick();
        assertEquals("两人轮流击球，先打进己方全部的球再打进黑八者获胜", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tvStyleDesc)).getText().toString());
    }

    private static String hint(RecyclerView seats, int seat) {
        seats.measure(0, 0);
        seats.layout(0, 0, 1080, 300);
        if (seats.getLayoutManager() == null) return null;
        View item = seats.getLayoutManager().findViewByPosition(seat);
        return item == null ? null : ((TextView) item.findViewById(R.id.tvHint)).getText().toString();
    }

    /** The room page, closed after the test so that its game page stops hearing the game's events. */
    private ActivityController<RoomActivity> controller;

    @After
    public void leave() throws Exception {
        leaveRoomPage(controller);
    }
}
