/*
 * Requests to the user.UserExtObj servant that run over the short link only and do not require
 * authentication, since needAuthed returns false and no nested class overrides it.
 * GetOnOffListProtocol also turns off useMarsFirst. NoAuthOnOffListProtocol shares its response
 * type, GetOnOffListResponse, but sends a different request under the function NoAuthOnOffList.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.PushProto;

public abstract class UserExtProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public UserExtProtocol(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "user.UserExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return false;
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    @Override
    public boolean needAuthed() {
        // Applies to all three nested requests, including GetOnOffListProtocol.
        return false;
    }

    public static class GetNoAuthBeforeLoginProtocol extends UserExtProtocol<PushProto.NoAuthBeforeLoginRequest, PushProto.UserRspMessage> {
        public GetNoAuthBeforeLoginProtocol(PushProto.NoAuthBeforeLoginRequest noAuthBeforeLoginRequest) {
            super(noAuthBeforeLoginRequest);
        }

        @Override
        public PushProto.UserRspMessage getRspProxy() {
            // GetNoAuthBeforeLogin answers with a general UserRspMessage rather than a type named
            // for the call.
            return new PushProto.UserRspMessage();
        }

        @Override
        public String getFuncName() {
            return "GetNoAuthBeforeLogin";
        }
    }

    public static class GetOnOffListProtocol extends UserExtProtocol<PushProto.GetOnOffListRequest, PushProto.GetOnOffListResponse> {
        public GetOnOffListProtocol(PushProto.GetOnOffListRequest onOffListRequest) {
            super(onOffListRequest);
        }

        @Override
        public PushProto.GetOnOffListResponse getRspProxy() {
            return new PushProto.GetOnOffListResponse();
        }

        @Override
        public String getFuncName() {
            return "GetOnOffList";
        }

        /**
         * Only this request changes useMarsFirst; the other two keep what BaseProtocol returns.
         */
        @Override
        protected boolean useMarsFirst() {
            return false;
        }
    }

    /**
     * The switch list before login: the request names the app and its version instead of a player.
     */
    public static class NoAuthOnOffListProtocol extends UserExtProtocol<PushProto.NoAuthOnOffListRequest, PushProto.GetOnOffListResponse> {
        public NoAuthOnOffListProtocol(PushProto.NoAuthOnOffListRequest noAuthOnOffListRequest) {
            super(noAuthOnOffListRequest);
        }

        /**
         * Same response type as GetOnOffListProtocol, so both answers can be read the same way.
         */
        @Override
        public PushProto.GetOnOffListResponse getRspProxy() {
            return new PushProto.GetOnOffListResponse();
        }

        @Override
        public String getFuncName() {
            return "NoAuthOnOffList";
        }
    }
}
