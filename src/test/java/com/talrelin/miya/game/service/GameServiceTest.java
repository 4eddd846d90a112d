/*
 * Checks the game service as the locator hands it out before any game room, with both its sessions
 * present, no free chair and not everyone ready, and checks that a game result keeps each player's
 * id and level after it is written to and read from nano protobuf bytes. The server address is set
 * as system properties once, before any test in the class runs.
 */
package com.talrelin.miya.game.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.proto.GameProto;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.game.IGameService;
import com.google.protobuf.nano.MessageNano;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game service as the hall reaches it after the app's start: mapped and loaded by name, with a
 * session and no game room yet.
 */
@RunWith(RobolectricTestRunner.class)
public class GameServiceTest {
    /**
     * These properties are set before either test asks the locator for a service, so anything the
     * service set-up reads from them sees these values.
     */
    @BeforeClass
    public static void serverSettings() {
        System.setProperty("app.server.host", "127.0.0.1");
        System.setProperty("app.server.shortport", "18690");
        System.setProperty("app.server.longport", "18691");
    }

    @Test
    public void theHallFindsTheGameServiceWithAnEmptySession() {
        IGameService service = (IGameService) ServiceLocator2.getService(IGameService.class);
        assertTrue(service instanceof GameService);
        assertNotNull(service.getGameSession());
        assertNotNull(service.getStandaloneGameSession());
        // No game room yet: no free game chair, not everyone ready.
        assertEquals(-1, service.getNextGameChairId());
        assertFalse(service.isAllPlayerReady());
        // Only called: the test checks just that the request can be started before any game room
        // exists, not what it returns.
        service.getMyLastGameInfoAsync();
    }

    @Test
    public void aResultCarriesEachPlayersLevel() throws Exception {
        GameProto.PlayerResults mine = new GameProto.PlayerResults();
        mine.playerId = 7L;
        mine.levelInfo = new GameProto.LevelInfo();
        mine.levelInfo.level = 3;
        GameProto.PlayerResults other = new GameProto.PlayerResults();
        other.playerId = 8L;
        GameProto.GameResult result = new GameProto.GameResult();
        result.playerResults = new GameProto.PlayerResults[] {mine, other};

        // The result goes out to bytes and back into a fresh message, so the checks below see only
        // what the encoding carries: the players' order, both ids, and the nested level of the
        // first player, while the second player has no level info set.
        GameProto.GameResult back = MessageNano.mergeFrom(new GameProto.GameResult(), MessageNano.toByteArray(result));
        assertEquals(2, back.playerResults.length);
        assertEquals(7L, back.playerResults[0].playerId);
        assertEquals(3, back.playerResults[0].levelInfo.level);
        assertEquals(8L, back.playerResults[1].playerId);
    }
}
