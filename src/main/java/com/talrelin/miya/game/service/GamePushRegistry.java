/*
 * Routes game-related server pushes into app events. register() builds one GamePushListener and
 * adds it to the shared PushRegistry for six command ids, each paired with the message class it
 * decodes to. Each push then reaches onPush, which logs the message class and, according to its
 * runtime type, wraps it in the matching GameEvent and posts it on the app EventBus. A failed game
 * start is the one case that reads shared state: it checks the current room info held by the game
 * service's session before posting.
 */
package com.talrelin.miya.game.service;

import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.game.GameEvent;
import com.garradex.miya.service.game.IGameService;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import proto.game.GameMessages;

import java.util.Map;

public final class GamePushRegistry {

    /**
     * One listener instance serves every command id, and each call creates and adds a new one.
     */
    private final void registerPushHandlers() {
        GamePushListener gamePushListener = new GamePushListener();
        PushRegistry.getInstance().addPushListener(gamePushListener, 110001, GameMessages.GameResult.class);
        PushRegistry.getInstance().addPushListener(gamePushListener, 110002, GameMessages.BroadGameMatch.class);
        PushRegistry.getInstance().addPushListener(gamePushListener, 110003, GameMessages.BroadcastGameChair.class);
        PushRegistry.getInstance().addPushListener(gamePushListener, 110004, GameMessages.BroadcastGameRoomInfo.class);
        PushRegistry.getInstance().addPushListener(gamePushListener, 110006, GameMessages.BroadGameChangeGameId.class);
        PushRegistry.getInstance().addPushListener(gamePushListener, 110005, GameMessages.BroadGameStartResult.class);
    }

    public final void register() {
        registerPushHandlers();
    }

    public final class GamePushListener implements PushListener {
        /**
         * Dispatch goes by the message's runtime type, not by cmdId, so a listed class registered
         * under another id would still match here. A null message is neither logged nor posted,
         * and a type not listed is only logged.
         */
        public void onPush(int cmdId, Class cls, MessageNano messageNano, Map<String, String> map) {
            if (messageNano != null) {
                LogUtil.logWithTag("GamePush", messageNano.getClass().getName());
            }
            if (messageNano instanceof GameMessages.GameResult) {
                LogUtil.log("broadcast received: GameExt.BroadcastGameResult");
                EventBus.post(new GameEvent.OnGameResult((GameMessages.GameResult) messageNano));
            } else if (messageNano instanceof GameMessages.BroadGameMatch) {
                LogUtil.log("broadcast received: GameExt.BroadGameMatch");
                EventBus.post(new GameEvent.OnGameMatchResult((GameMessages.BroadGameMatch) messageNano));
            } else if (messageNano instanceof GameMessages.BroadcastGameChair) {
                LogUtil.log("broadcast received: GameExt.BroadcastGameChair");
                EventBus.post(new GameEvent.OnGameChairChanged((GameMessages.BroadcastGameChair) messageNano));
            } else if (messageNano instanceof GameMessages.BroadcastGameRoomInfo) {
                LogUtil.log("broadcast received: GameExt.BroadcastGameRoomInfo");
                EventBus.post(new GameEvent.OnBroadcastGameRoomInfoChanged((GameMessages.BroadcastGameRoomInfo) messageNano));
            } else if (messageNano instanceof GameMessages.BroadGameChangeGameId) {
                LogUtil.log("broadcast received: GameExt.BroadGameChangeGameId");
                // The first argument is passed as null, so only the change message is carried.
                EventBus.post(new GameEvent.OnBroadcastRoomGameChange(null, (GameMessages.BroadGameChangeGameId) messageNano));
            } else if (messageNano instanceof GameMessages.BroadGameStartResult) {
                // With no current room info the start result is dropped, without even a log line.
                GameMessages.GameRoomInfo currentGameRoomInfo = ServiceLocator.get(IGameService.class).getGameSession().getCurrentGameRoomInfo();
                if (currentGameRoomInfo != null) {
                    int gameStatus = currentGameRoomInfo.gameStatus;
                    GameMessages.BroadGameStartResult broadGameStartResult = (GameMessages.BroadGameStartResult) messageNano;
                    LogUtil.log("broadcast received: GameExt.BroadGameStartResult --> message.isStartSucceed:" + broadGameStartResult.isStartSucceed + ",gameStatus:" + gameStatus);
                    // A change event with both arguments null is posted only when the start failed
                    // and the room's game status is not 4; a failed start at status 4 posts
                    // nothing.
                    if (!broadGameStartResult.isStartSucceed && 4 != gameStatus) {
                        EventBus.post(new GameEvent.OnBroadcastRoomGameChange(null, null));
                    }
                }
            }
        }
    }
}
