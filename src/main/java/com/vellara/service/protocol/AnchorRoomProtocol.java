/*
 * Requests to the anchorroom.AnchorRoomExtObj servant over the long link only. The single call,
 * EndLiveProtocol, pairs EndLiveRequest with a fresh EndLiveResponse under the function name
 * EndLive.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.AnchorRoomProto;

public abstract class AnchorRoomProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public AnchorRoomProtocol(Req req) {
        super(req);
    }

    /**
     * Unlike the activity and assets groups, this group does not override getFuncHost, so the host
     * comes from BaseProtocol.
     */
    @Override
    public String getServantName() {
        return "anchorroom.AnchorRoomExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    public static class EndLiveProtocol extends AnchorRoomProtocol<AnchorRoomProto.EndLiveRequest, AnchorRoomProto.EndLiveResponse> {
        public EndLiveProtocol(AnchorRoomProto.EndLiveRequest req) {
            super(req);
        }

        @Override
        public AnchorRoomProto.EndLiveResponse getRspProxy() {
            return new AnchorRoomProto.EndLiveResponse();
        }

        @Override
        public String getFuncName() {
            return "EndLive";
        }
    }
}
