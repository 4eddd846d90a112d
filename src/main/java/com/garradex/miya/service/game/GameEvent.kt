/*
 * Groups the payload types for game room, match, result, download and skin events under one outer
 * class, which itself holds no state. Each nested type carries the protobuf or primitive values
 * one event needs, and types with no fields act as pure signals. Data classes compare by their
 * fields, while plain classes compare by identity, so two plain events with the same values are
 * not equal.
 */
package com.garradex.miya.service.game

import app.proto.GameProto
import app.proto.ZhuoqiuProto
import com.vellara.service.protocol.suspends.ResultBean

class GameEvent {
    /**
     * 游戏创建结果
     */
    data class OnCreateGameRoomResult(
        val gameInfo: GameProto.GameInfo,
        val resultBean: ResultBean<GameProto.CreateGameRoomRsp>
    )

    /**
     * 游戏结果
     */
    data class OnGameResult(
        val gameResult: GameProto.GameResult
    )

    /**
     * 游戏匹配结果
     */
    data class OnGameMatchResult(
        val matchResult: GameProto.MatchResult
    )

    /**
     * 游戏资源加载完毕
     */
    class GameResourceAllReady {
    }

    /**
     * Fieldless signal; every instance is distinct, so only the type carries meaning.
     */
    class GameStart


    data class OnGameChairChanged(
        val message: GameProto.ChairChangeMessage
    )

    data class OnBroadcastGameRoomInfoChanged(
        val gameRoomInfo: GameProto.GameRoomInfo
    )

    /**
     * 房间切换游戏
     */
    class OnBroadcastRoomGameChange(
        val gameResult: GameProto.GameResult?,
        val newGameInfo: GameProto.NewGameInfo?
    )

    class OnGameRoomInfoChanged {


    }

    data class OnUserLastGameStateGet(
        val rsp: GameProto.UserLastGameRsp?
    )


    /**
     * 游戏生命状态变化
     */
    data class OnGameLifeStatusChanged(
        val status: GameLifeStatus
    )

    /**
     * 房间内游戏信息
     */
    data class OnRoomGameInfoGet(
        val roomGameInfo: GameProto.GameRoomInfoRsp?,
        val fromHall: Boolean
    )

    data class OnGameUrlGet(
        val gameId: Long,
        val gameUrl: String?
    )

    /**
     * The info is nullable, so a lookup that finds nothing can still be delivered as an event.
     */
    class OnGameInfoByIdGet(
        val gameInfo: GameProto.GameInfo?
    )

    class OnReturnBtnClick {

    }

    class OnCalTalkChanged(
        val canTalk: Boolean
    )

    class ToReloadGameView

    class OnGameDownloadSuccess(val gameInfo: GameProto.GameInfo) {
        companion object {
            /**
             * Lives on the companion, so one value starting at 0L is shared by every reader and
             * writer rather than held per event.
             */
            var requestDownloadGameId = 0L
        }
    }

    class PauseDownload(val downloadingGameInfo: GameProto.GameInfo)

    class ToSwitchGameAfterDownload(val downloadingGameInfo: GameProto.GameInfo)

    /**
     * The skin is exposed through the property named it, alongside a Boolean flag.
     */
    class OnSkinDownloadResult(val it: ZhuoqiuProto.SkinInfo, val flag: Boolean)

    class OnGameSkinChanged(val type: Int, val skinId: Int)

    class OnZhuoQiuLifeCardChange
}
