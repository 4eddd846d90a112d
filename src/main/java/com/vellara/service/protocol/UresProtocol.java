/*
 * Describes the requests to the "ures.UresExtObj" servant, built on NanoRpcRequest. Each nested
 * class binds a request message to a new response of its reply type and to a remote function name,
 * and the outer class makes all of them long link only. The three classes draw their messages from
 * three proto packages: urespb.nano.ures, ures.proto and room.proto.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.rpc.request.NanoRpcRequest;
import urespb.nano.ures.GetSourceConfRequest;
import urespb.nano.ures.GetSourceConfResponse;
import room.proto.RoomVipMessages;
import ures.proto.UresProto;

public abstract class UresProtocol<Req extends MessageNano, Rsp extends MessageNano> extends NanoRpcRequest<Req, Rsp> {
    public UresProtocol(Req req) {
        super(req);
    }

    /**
     * Shares the function name "GetSourceConf" with GetResConfig below but binds the
     * urespb.nano.ures message pair instead of UresProto's, so the two classes are not
     * interchangeable: each carries and builds different message classes.
     */
    public static class GetSourceConfProtocol extends UresProtocol<GetSourceConfRequest, GetSourceConfResponse> {
        public GetSourceConfProtocol(GetSourceConfRequest getSourceConfRequest) {
            super(getSourceConfRequest);
        }

        public GetSourceConfResponse getRspProxy() {
            return new GetSourceConfResponse();
        }

        public String getFuncName() {
            return "GetSourceConf";
        }
    }

    /**
     * The level-up popup resources of one type (3 charm, 4 wealth); the same call as
     * ResourceFunction.GetResConfig, answered with path, version and level per resource.
     */
    public static class GetResConfig extends UresProtocol<UresProto.GetResConfigReq, UresProto.GetResConfigRes> {
        public GetResConfig(UresProto.GetResConfigReq req) {
            super(req);
        }

        public UresProto.GetResConfigRes getRspProxy() {
            return new UresProto.GetResConfigRes();
        }

        public String getFuncName() {
            return "GetSourceConf";
        }
    }

    /** The room VIP card resources of one type (1 and 2, loaded when the hall's data is in). */
    public static class RoomVipConfigTask extends UresProtocol<RoomVipMessages.RoomVipConfigReq, RoomVipMessages.RoomVipConfigRsp> {
        public RoomVipConfigTask(RoomVipMessages.RoomVipConfigReq req) {
            super(req);
        }

        public RoomVipMessages.RoomVipConfigRsp getRspProxy() {
            return new RoomVipMessages.RoomVipConfigRsp();
        }

        public String getFuncName() {
            return "GetRoomVipConfig";
        }
    }

    public String getServantName() {
        return "ures.UresExtObj";
    }

    /**
     * No nested class overrides either flag, so all three requests report long link only.
     */
    public boolean longLinkSupport() {
        return true;
    }

    public boolean shortLinkSupport() {
        return false;
    }
}
