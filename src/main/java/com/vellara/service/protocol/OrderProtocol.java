/*
 * Requests to the order.OrderExtObj servant, over the long link only unless a class says
 * otherwise. Most nested classes extend the raw OrderProtocol, so their types are fixed only by
 * the constructor parameter and the covariant return of getRspProxy. BillPlayerInfoProtocol and
 * PlayerHomepageProtocol bind the type parameters instead. BillSkillCheckProtocol and
 * GetBillPlayerProtocol switch to the short link. Three classes send the same PlayerInfoRequest
 * and differ only in function name and response type.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.OrderProto;

public abstract class OrderProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public OrderProtocol(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "order.OrderExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    /**
     * Raw supertype: the constructor is the only place that fixes the request type, and the return
     * type of getRspProxy narrows the response.
     */
    public static class BillStatusIconProtocol extends OrderProtocol {
        public BillStatusIconProtocol(OrderProto.BillStatusIconRequest billStatusIconReq) {
            super(billStatusIconReq);
        }

        @Override
        public OrderProto.BillStatusIconResponse getRspProxy() {
            return new OrderProto.BillStatusIconResponse();
        }

        @Override
        public String getFuncName() {
            return "BillStatusIcon";
        }
    }

    public static class BillSkillOptionSetProtocol extends OrderProtocol {
        public BillSkillOptionSetProtocol(OrderProto.BillSkillOptionSetRequest billSkillOptionSetReq) {
            super(billSkillOptionSetReq);
        }

        @Override
        public OrderProto.BillSkillOptionSetResponse getRspProxy() {
            return new OrderProto.BillSkillOptionSetResponse();
        }

        @Override
        public String getFuncName() {
            return "BillSkillOptionSet";
        }
    }

    public static class BillSkillCheckProtocol extends OrderProtocol {
        @Override
        public String getFuncName() {
            return "BillSkillCheck";
        }

        /**
         * The request is a SkillCheckDetail, not a type named after the call.
         */
        public BillSkillCheckProtocol(OrderProto.SkillCheckDetail billSkillCheckReq) {
            super(billSkillCheckReq);
        }

        @Override
        public OrderProto.BillSkillCheckResponse getRspProxy() {
            return new OrderProto.BillSkillCheckResponse();
        }

        /**
         * Short link only; the long link is turned off below.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }
    }

    public static class BillPlayerSkillProtocol extends OrderProtocol {
        public BillPlayerSkillProtocol(OrderProto.BillPlayerSkillRequest billPlayerSkillReq) {
            super(billPlayerSkillReq);
        }

        @Override
        public OrderProto.BillPlayerSkillResponse getRspProxy() {
            return new OrderProto.BillPlayerSkillResponse();
        }

        @Override
        public String getFuncName() {
            return "BillPlayerSkill";
        }
    }

    public static class BillSkillSortProtocol extends OrderProtocol {
        public BillSkillSortProtocol(OrderProto.BillSkillSortRequest billSkillSortReq) {
            super(billSkillSortReq);
        }

        @Override
        public OrderProto.BillSkillSortResponse getRspProxy() {
            return new OrderProto.BillSkillSortResponse();
        }

        @Override
        public String getFuncName() {
            return "BillSkillSort";
        }
    }

    /**
     * Sends a PlayerInfoRequest to GetBillPlayer over the short link. The same request type goes
     * to GetBillPlayerInfo and GetPlayerHomepage over the long link.
     */
    public static class GetBillPlayerProtocol extends OrderProtocol {
        public GetBillPlayerProtocol(OrderProto.PlayerInfoRequest req) {
            super(req);
        }

        @Override
        public OrderProto.PlayerInfoResponse getRspProxy() {
            return new OrderProto.PlayerInfoResponse();
        }

        @Override
        public String getFuncName() {
            return "GetBillPlayer";
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }
    }

    /** A player with the skills he takes orders for (the skill detail page). */
    public static class BillPlayerInfoProtocol extends OrderProtocol<OrderProto.PlayerInfoRequest, OrderProto.PlayerInfo2> {
        /**
         * Typed subclass, so getRequest and onResponse here see PlayerInfoRequest and PlayerInfo2
         * rather than MessageNano.
         */
        public BillPlayerInfoProtocol(OrderProto.PlayerInfoRequest req) {
            super(req);
        }

        @Override
        public OrderProto.PlayerInfo2 getRspProxy() {
            return new OrderProto.PlayerInfo2();
        }

        @Override
        public String getFuncName() {
            return "GetBillPlayerInfo";
        }
    }

    /** A player's homepage picture for one skill. */
    public static class PlayerHomepageProtocol extends OrderProtocol<OrderProto.PlayerInfoRequest, OrderProto.PlayerHomepageRes> {
        /**
         * Same request type as BillPlayerInfoProtocol, answered with a PlayerHomepageRes from
         * GetPlayerHomepage.
         */
        public PlayerHomepageProtocol(OrderProto.PlayerInfoRequest req) {
            super(req);
        }

        @Override
        public OrderProto.PlayerHomepageRes getRspProxy() {
            return new OrderProto.PlayerHomepageRes();
        }

        @Override
        public String getFuncName() {
            return "GetPlayerHomepage";
        }
    }
}
