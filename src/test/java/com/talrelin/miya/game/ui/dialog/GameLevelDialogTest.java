package com.talrelin.miya.game.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.proto.GameProto;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.DialogManager;
import com.garradex.miya.service.game.IGameService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.UserSession;
import com.talrelin.miya.RouteContext;
import com.talrelin.miya.game.R;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.user.UserPagesTest;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * In a game room (template 81), a game result that carries the user's level record shows the
 * level dialog: won or lost, the experience gained and the level's experience.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLevelDialogTest extends UserPagesTest {
    /** The game room of the server stand-in: its host's id (RoomTypeCalls, the seventh template). */
    private static final long GAME_ROOM = 90007;

    @Test
    public void aResultWithTheUsersLevelShowsTheLevelDialog() throws Exception {
        RouteContext.useRunningApplication();
        long me = loginAs("13800150071");
        ServiceLocator.get(IRoomService.class).getRoomStateMgr().setState(0);
        ServiceLocator.get(RoomEntryNavigator.class).enterRoom(GAME_ROOM, false, null, 0);
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, started(RoomActivity.class)).setup().get();
        // The activity stack follows the first test's Application only.
        if (BaseApp.gStack.getTopActivity() != room) BaseApp.gStack.onActivityCreated(room, null);
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        waitUntil(() -> rooms.getRoomSession().getEnterRoomRes() != null
                && rooms.getRoomSession().getEnterRoomRes().roomId == GAME_ROOM);

        GameProto.LevelDetail detail = new GameProto.LevelDetail();
        detail.expGain = 12;
        detail.curExp = 30;
        detail.levelExp = 120;
        detail.oldLeaveCount = 42;
        GameProto.LevelRecord record = new GameProto.LevelRecord();
        record.userId = me;
        record.win = true;
        record.result = new GameProto.LevelResult();
        record.result.detail = detail;
        GameProto.PlayerResults mine = new GameProto.PlayerResults();
        mine.playerId = me;
        mine.levelInfo = new GameProto.LevelInfo();
        mine.levelInfo.level = 2;
        mine.levelInfo.records = new GameProto.LevelRecord[] {record};
        GameProto.GameResult result = new GameProto.GameResult();
        result.playerResults = new GameProto.PlayerResults[] {mine};

        // The dialog queue is one for the process: what earlier test classes left in it would hold
        // this dialog back.
        Field queue = DialogManager.class.getDeclaredField("dialogQueue");
        queue.setAccessible(true);
        ((List<?>) queue.get(null)).clear();
        ServiceLocator.get(IGameService.class).showUpLevelDialog(result);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GameLevelDialog);
        Dialog level = ShadowDialog.getLatestDialog();
        assertEquals("胜利", ((TextView) level.findViewById(R.id.resultTypeTv)).getText().toString());
        assertEquals("+12", ((TextView) level.findViewById(R.id.resultValueTv)).getText().toString());
        assertEquals("经验值：30/120", ((TextView) level.findViewById(R.id.expValueTv)).getText().toString());
        // No award and no next level: their views stay hidden.
        assertEquals(View.GONE, level.findViewById(R.id.awardLayout).getVisibility());
        assertEquals(View.GONE, level.findViewById(R.id.nextLevelLayout).getVisibility());
        // A count of two digits shows both.
        assertEquals(View.VISIBLE, level.findViewById(R.id.leaveTv2).getVisibility());
    }

    @After
    public void logout() throws Exception {
        RouteContext.restore();
        ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("");
    }
}
