/*
 * Request classes for rocket calls on the rocket.RocketExtObj servant, covering the rocket itself,
 * its UI, its award and closing the drop-award UI. All four nested classes use the raw type, so
 * getRspProxy returns MessageNano and delegates to a typed createRsp that builds a new empty
 * response. The family default is long link only, and GetRocket alone switches to short link only.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import pb.ext.rocket.CloseDropAwardUIReq;
import pb.ext.rocket.CloseDropAwardUIRsp;
import pb.ext.rocket.GetRocketAwardReq;
import pb.ext.rocket.GetRocketAwardRsp;
import pb.ext.rocket.GetRocketReq;
import pb.ext.rocket.GetRocketRsp;
import pb.ext.rocket.GetRocketUIReq;
import pb.ext.rocket.GetRocketUIRsp;

/**
 * Every nested class drops the type parameters, so they serve only as bounds on the constructor
 * argument here.
 */
public abstract class RocketProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public RocketProtocol(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "rocket.RocketExtObj";
    }

    /**
     * The default is long link only, and GetRocket reverses it.
     */
    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    /**
     * The constructor accepts only a GetRocketReq, but the base stores it as a plain MessageNano.
     */
    public static class GetRocket extends RocketProtocol {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public GetRocket(GetRocketReq req) {
            super(req);
        }

        public GetRocketRsp createRsp() {
            return new GetRocketRsp();
        }

        @Override
        public String getFuncName() {
            return "GetRocket";
        }

        /**
         * This call uses short link only, the reverse of the family default.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }
    }

    public static class GetRocketUI extends RocketProtocol {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public GetRocketUI(GetRocketUIReq req) {
            super(req);
        }

        public GetRocketUIRsp createRsp() {
            return new GetRocketUIRsp();
        }

        @Override
        public String getFuncName() {
            return "GetRocketUI";
        }
    }

    /**
     * This has the same raw shape as GetRocketUI and keeps the long link default.
     */
    public static class GetRocketAward extends RocketProtocol {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public GetRocketAward(GetRocketAwardReq req) {
            super(req);
        }

        public GetRocketAwardRsp createRsp() {
            return new GetRocketAwardRsp();
        }

        @Override
        public String getFuncName() {
            return "GetRocketAward";
        }
    }

    /**
     * The reply is typed as CloseDropAwardUIRsp through createRsp, and the call keeps the long
     * link default.
     */
    public static class CloseDropAwardUI extends RocketProtocol {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public CloseDropAwardUI(CloseDropAwardUIReq req) {
            super(req);
        }

        public CloseDropAwardUIRsp createRsp() {
            return new CloseDropAwardUIRsp();
        }

        @Override
        public String getFuncName() {
            return "CloseDropAwardUI";
        }
    }
}
