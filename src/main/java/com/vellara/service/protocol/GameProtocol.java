/*
 * Describes calls to the game.GameExtObj servant; the base marks them long-link only, and neither
 * nested class overrides that. Each nested class pairs a GameProto request with its response and a
 * function name, and getRspProxy returns a new response through a public createResponse.
 * GameRoomInfoProtocol is the only one that also overrides getPriority.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.GameProto;

import org.jetbrains.annotations.NotNull;

public abstract class GameProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public GameProtocol(@NotNull Req req) {
        super(req);
    }

    @NotNull
    @Override
    public String getServantName() {
        return "game.GameExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    public static class GameRoomInfoProtocol extends GameProtocol<GameProto.GameRoomInfoReq, GameProto.GameRoomInfoRsp> {
        public GameRoomInfoProtocol(@NotNull GameProto.GameRoomInfoReq req) {
            super(req);
        }

        @NotNull
        @Override
        public GameProto.GameRoomInfoRsp getRspProxy() {
            return createResponse();
        }

        /**
         * Returns Volley's Request.Priority HIGH, which a Volley request queue serves ahead of
         * waiting requests of lower priority.
         */
        @NotNull
        @Override
        public com.android.volley.Request.Priority getPriority() {
            return com.android.volley.Request.Priority.HIGH;
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "GameRoomInfo";
        }

        public GameProto.GameRoomInfoRsp createResponse() {
            return new GameProto.GameRoomInfoRsp();
        }
    }


    /**
     * Both the class and the function are named GameMatch, but the message types are MatchGameReq
     * and MatchGameRsp, with the words in the opposite order.
     */
    public static class GameMatchProtocol extends GameProtocol<GameProto.MatchGameReq, GameProto.MatchGameRsp> {

        public GameMatchProtocol(@NotNull GameProto.MatchGameReq req) {
            super(req);
        }

        @NotNull
        @Override
        public GameProto.MatchGameRsp getRspProxy() {
            return createResponse();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "GameMatch";
        }

        public GameProto.MatchGameRsp createResponse() {
            return new GameProto.MatchGameRsp();
        }
    }

}
