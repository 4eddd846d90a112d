/*
 * Sets the order servant and long-link-only flags in an abstract base shared by two configuration
 * calls, one for bills and one for coupons. Each nested class takes its own request type in the
 * constructor and builds a new empty response of the matching type on every getRspProxy call.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import proto.nano.CommentProtos;

/**
 * Order and coupon configuration on order.OrderExtObj.
 */
public abstract class OrderConfigFunction<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public OrderConfigFunction(Req req) {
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

    public static class GetBillConf extends OrderConfigFunction {
        public GetBillConf(CommentProtos.BillConfReq req) {
            super(req);
        }

        @Override
        public CommentProtos.BillConfRes getRspProxy() {
            return new CommentProtos.BillConfRes();
        }

        @Override
        public String getFuncName() {
            return "GetBillConf";
        }
    }

    public static class GetCouponConf extends OrderConfigFunction {
        public GetCouponConf(CommentProtos.CouponConfReq req) {
            super(req);
        }

        @Override
        public CommentProtos.CouponConfRes getRspProxy() {
            return new CommentProtos.CouponConfRes();
        }

        @Override
        public String getFuncName() {
            // Unlike GetBillConf, whose function name equals its class name, this one drops the
            // Get prefix and is named CouponConf.
            return "CouponConf";
        }
    }
}
