/*
 * Requests to the clan.ClanExtObj servant over the long link only. ShowRedDotProtocol is typed
 * with its request and response. RedPointRequest extends the raw base class, so its request and
 * response bounds fall back to MessageNano.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import clan.proto.ClanProto;
import clan.proto.ClanRedPointProto;

public abstract class ClanProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public ClanProtocol(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "clan.ClanExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    public static class ShowRedDotProtocol extends ClanProtocol<ClanProto.ShowRedDotRequest, ClanProto.ShowRedDotResponse> {
        public ShowRedDotProtocol(ClanProto.ShowRedDotRequest req) {
            super(req);
        }

        @Override
        public ClanProto.ShowRedDotResponse getRspProxy() {
            return new ClanProto.ShowRedDotResponse();
        }

        @Override
        public String getFuncName() {
            return "ShowRedDot";
        }
    }

    /**
     * The red points of the user's clan. Raw-typed: callers take the response as an Object.
     */
    public static class RedPointRequest extends ClanProtocol {
        public RedPointRequest(ClanRedPointProto.Request req) {
            super(req);
        }

        /**
         * Declared as MessageNano because the raw supertype erases Rsp. The actual object is a
         * ClanRedPointProto.Response, which callers must cast before using its fields.
         */
        @Override
        public MessageNano getRspProxy() {
            return new ClanRedPointProto.Response();
        }

        @Override
        public String getFuncName() {
            return "GetRedPoint";
        }
    }
}
