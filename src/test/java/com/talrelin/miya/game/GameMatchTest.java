package com.talrelin.miya.game;

import static org.junit.Assert.assertEquals;

import app.proto.GameProto;
import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.game.IGameService;
import com.garradex.miya.service.room.IRoomService;
import com.talrelin.miya.RouteContext;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.user.UserPagesTest;
import com.vellara.service.protocol.suspends.ResultBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A game match (the hall's game cards call it): the server finds a game room for the asked game,
 * and the player enters it, where the game room's game is the one asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class GameMatchTest extends UserPagesTest {

    @Test
    public void aMatchTakesThePlayerIntoAGameRoomPlayingTheGame() throws Exception {
        RouteContext.useRunningApplication();
        loginAs("13800150093");
        // Game calls go over the long link.
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        rooms.getRoomStateMgr().setState(0);
        ServiceLocator.get(IGameService.class).matchGame(new long[] {7L});
        controller = startedRoomPage();
        RoomActivity room = controller.get();
        waitUntil(() -> rooms.getRoomSession().getEnterRoomRes() != null);

        assertEquals(81, rooms.getRoomSession().getRoomBaseInfo().getRoomPattern());
        long roomId = rooms.getRoomSession().getEnterRoomRes().roomId;
        ResultBean<GameProto.GameRoomInfoRsp> info = (ResultBean<GameProto.GameRoomInfoRsp>)
                await(c -> ServiceLocator.get(IGameService.class).getGameRoomInfo(roomId, c));
        assertEquals(7L, info.getRes().gameRoomInfo.gameId);
        assertEquals(roomId, info.getRes().gameRoomInfo.roomId);
    }

    /** The room page, closed after the test so that its game page stops hearing the game's events. */
    private ActivityController<RoomActivity> controller;

    @After
    public void leave() throws Exception {
        leaveRoomPage(controller);
    }
}
