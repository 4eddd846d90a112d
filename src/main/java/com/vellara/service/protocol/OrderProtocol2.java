/*
 * Request classes for order, coupon, bill, dispatch and complaint calls on the order.OrderExtObj
 * servant. The family default is long link only, and OrderComplaint, CouponConf and GetBillConf
 * switch to short link only. Every nested class follows one shape: getRspProxy delegates to a
 * createRsp that builds a new empty response, and getFuncName returns a fixed name.
 * OrderOperationCallback is the one class that ignores its request message and returns raw bytes
 * from getBody. Most classes are generic over CommentProtos messages, while CouponConf,
 * GetBillConf, ClearMsgRed, SendOrderAccept and GetHistoryOrderUidMap use the raw type with
 * pb.ext.order messages.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import pb.ext.order.BillSendOptReq;
import pb.ext.order.BillSendOptRsp;
import pb.ext.order.ClearMsgRedReq;
import pb.ext.order.ClearMsgRedRsp;
import pb.ext.order.CouponConfReq;
import pb.ext.order.CouponConfRsp;
import pb.ext.order.DisBillListReq;
import pb.ext.order.DisBillListRsp;
import pb.ext.order.GetBillConfReq;
import pb.ext.order.GetBillConfRsp;
import pb.ext.order.GetHistoryOrderUidMapReq;
import pb.ext.order.GetHistoryOrderUidMapRsp;
import pb.ext.order.LastReadBillMsgTimeReq;
import pb.ext.order.LastReadBillMsgTimeRsp;
import pb.ext.order.ObtainCouponReq;
import pb.ext.order.ObtainCouponRsp;
import pb.ext.order.OrderComplaintReq;
import pb.ext.order.OrderComplaintResultReq;
import pb.ext.order.OrderComplaintResultRsp;
import pb.ext.order.OrderComplaintRsp;
import pb.ext.order.OrderDetailReq;
import pb.ext.order.OrderDetailRsp;
import pb.ext.order.OrderLogsReq;
import pb.ext.order.OrderLogsRsp;
import pb.ext.order.OrderOperationReq;
import pb.ext.order.OrderOperationRsp;
import pb.ext.order.OrderProfitReq;
import pb.ext.order.OrderProfitRsp;
import pb.ext.order.OrderReq;
import pb.ext.order.OrderRsp;
import pb.ext.order.OrderServicingReq;
import pb.ext.order.OrderServicingRsp;
import pb.ext.order.SendOrderAcceptReq;
import pb.ext.order.SendOrderAcceptRsp;
import proto.client.nano.BridgeExt;
import proto.nano.CommentProtos;

/**
 * Unlike IndexProtocol and FriendProtocol2, this class leaves getFuncHost to the inherited
 * implementation.
 */
public abstract class OrderProtocol2<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public OrderProtocol2(Req req) {
        // The request is only stored through BaseProtocol. OrderOperationCallback is the one
        // subclass here whose request is not built from caller data.
        super(req);
    }

    @Override
    public String getServantName() {
        // The nested classes differ from one another only by function name and message types.
        return "order.OrderExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        // The default is long link only. OrderComplaint, CouponConf and GetBillConf override both
        // flags.
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    /**
     * This pairs PayForOrderReq with PayResponse under the function name Order.
     */
    public static class Order extends OrderProtocol2<CommentProtos.PayForOrderReq, CommentProtos.PayResponse> {
        @Override
        public CommentProtos.PayResponse getRspProxy() {
            // In every class of this file, getRspProxy delegates to createRsp, so both return an
            // instance of the same new type.
            return createRsp();
        }

        public Order(CommentProtos.PayForOrderReq req) {
            super(req);
        }

        /**
         * createRsp is public, so callers holding an Order can get a typed empty PayResponse
         * without casting.
         */
        public CommentProtos.PayResponse createRsp() {
            return new CommentProtos.PayResponse();
        }

        @Override
        public String getFuncName() {
            return "Order";
        }
    }

    /**
     * This is generic over the CommentProtos order-profit messages and keeps the long link
     * default.
     */
    public static class OrderProfit extends OrderProtocol2<CommentProtos.OrderProfitReq, CommentProtos.OrderProfitRes> {
        @Override
        public CommentProtos.OrderProfitRes getRspProxy() {
            return createRsp();
        }

        public OrderProfit(CommentProtos.OrderProfitReq req) {
            super(req);
        }

        public CommentProtos.OrderProfitRes createRsp() {
            return new CommentProtos.OrderProfitRes();
        }

        @Override
        public String getFuncName() {
            return "OrderProfit";
        }
    }

    /**
     * This has the same shape as OrderProfit, using the OrderServicing messages, and keeps the
     * long link default.
     */
    public static class OrderServicing extends OrderProtocol2<CommentProtos.OrderServicingReq, CommentProtos.OrderServicingRes> {
        @Override
        public CommentProtos.OrderServicingRes getRspProxy() {
            return createRsp();
        }

        public OrderServicing(CommentProtos.OrderServicingReq req) {
            super(req);
        }

        public CommentProtos.OrderServicingRes createRsp() {
            return new CommentProtos.OrderServicingRes();
        }

        @Override
        public String getFuncName() {
            return "OrderServicing";
        }
    }

    /**
     * OrderOperationCallback below shares this servant but carries raw bytes instead of an
     * OrderOperationReq.
     */
    public static class OrderOperation extends OrderProtocol2<CommentProtos.OrderOperationReq, CommentProtos.OrderOperationRes> {
        @Override
        public CommentProtos.OrderOperationRes getRspProxy() {
            return createRsp();
        }

        public OrderOperation(CommentProtos.OrderOperationReq req) {
            super(req);
        }

        public CommentProtos.OrderOperationRes createRsp() {
            return new CommentProtos.OrderOperationRes();
        }

        @Override
        public String getFuncName() {
            // OrderOperation and OrderOperationCallback use different function names on the same
            // servant.
            return "OrderOperation";
        }
    }

    // Sends the given raw bytes as the body instead of an encoded request message.
    public static class OrderOperationCallback extends OrderProtocol2<BridgeExt.NullReq, BridgeExt.NullRsp> {
        /**
         * The array is kept as passed, without copying, so later changes to the caller's array
         * show up in getBody. A null argument is stored as is.
         */
        private byte[] body;
        @Override
        public BridgeExt.NullRsp getRspProxy() {
            return createRsp();
        }

        public OrderOperationCallback(byte[] body) {
            // An empty NullReq is passed because the constructor chain needs a request message,
            // even though the body comes from the byte array.
            super(new BridgeExt.NullReq());
            this.body = body;
        }

        /**
         * This overrides the inherited body, so the stored bytes are returned unchanged on each
         * call.
         */
        @Override
        public byte[] getBody() {
            return body;
        }

        public BridgeExt.NullRsp createRsp() {
            return new BridgeExt.NullRsp();
        }

        @Override
        public String getFuncName() {
            // The callback has its own function name rather than reusing OrderOperation.
            return "OrderOperationCallback";
        }
    }

    /**
     * The reply type is OrderProto.OrderAppealDetail from app.proto, written fully qualified, and
     * this call uses short link only.
     */
    public static class OrderComplaint extends OrderProtocol2<CommentProtos.OrderComplaintReq, app.proto.OrderProto.OrderAppealDetail> {
        @Override
        public app.proto.OrderProto.OrderAppealDetail getRspProxy() {
            return createRsp();
        }

        public OrderComplaint(CommentProtos.OrderComplaintReq req) {
            super(req);
        }

        public app.proto.OrderProto.OrderAppealDetail createRsp() {
            return new app.proto.OrderProto.OrderAppealDetail();
        }

        @Override
        public String getFuncName() {
            return "OrderComplaint";
        }

        /**
         * Both flags flip, so only short link is reported.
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

    /**
     * OrderLogs and OrderLogsAlt use identical messages and the same function name, so choosing
     * between them changes only the Java type at the call site.
     */
    public static class OrderLogs extends OrderProtocol2<CommentProtos.OrderLogsReq, CommentProtos.OrderLogsRes> {
        @Override
        public CommentProtos.OrderLogsRes getRspProxy() {
            return createRsp();
        }

        public OrderLogs(CommentProtos.OrderLogsReq req) {
            super(req);
        }

        public CommentProtos.OrderLogsRes createRsp() {
            return new CommentProtos.OrderLogsRes();
        }

        @Override
        public String getFuncName() {
            return "OrderLogs";
        }

    }
    /**
     * Every overridden method here matches OrderLogs, so a change meant for both classes must be
     * made in both.
     */
    public static class OrderLogsAlt extends OrderProtocol2<CommentProtos.OrderLogsReq, CommentProtos.OrderLogsRes> {
        @Override
        public CommentProtos.OrderLogsRes getRspProxy() {
            return createRsp();
        }

        public OrderLogsAlt(CommentProtos.OrderLogsReq req) {
            super(req);
        }

        public CommentProtos.OrderLogsRes createRsp() {
            return new CommentProtos.OrderLogsRes();
        }

        @Override
        public String getFuncName() {
            // This returns OrderLogs, not OrderLogsAlt.
            return "OrderLogs";
        }

    }

    /**
     * This raw subclass passes MessageNano to its base and exposes the typed CouponConfRsp only
     * through createRsp. It uses short link only.
     */
    public static class CouponConf extends OrderProtocol2 {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public CouponConf(CouponConfReq req) {
            super(req);
        }

        public CouponConfRsp createRsp() {
            return new CouponConfRsp();
        }

        @Override
        public String getFuncName() {
            return "CouponConf";
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }
    }

    /**
     * This pairs the ObtainCoupon function name with CommentProtos.OrderListReq and OrderListRes.
     */
    public static class ObtainCoupon extends OrderProtocol2<CommentProtos.OrderListReq, CommentProtos.OrderListRes> {
        @Override
        public CommentProtos.OrderListRes getRspProxy() {
            return createRsp();
        }

        public ObtainCoupon(CommentProtos.OrderListReq req) {
            super(req);
        }

        public CommentProtos.OrderListRes createRsp() {
            return new CommentProtos.OrderListRes();
        }

        @Override
        public String getFuncName() {
            return "ObtainCoupon";
        }
    }

    /**
     * This raw subclass uses short link only, like CouponConf.
     */
    public static class GetBillConf extends OrderProtocol2 {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public GetBillConf(GetBillConfReq req) {
            super(req);
        }

        public GetBillConfRsp createRsp() {
            return new GetBillConfRsp();
        }

        @Override
        public String getFuncName() {
            return "GetBillConf";
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }
    }

    /**
     * This raw subclass keeps the long link default.
     */
    public static class ClearMsgRed extends OrderProtocol2 {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public ClearMsgRed(ClearMsgRedReq req) {
            super(req);
        }

        public ClearMsgRedRsp createRsp() {
            return new ClearMsgRedRsp();
        }

        @Override
        public String getFuncName() {
            return "ClearMsgRed";
        }
    }

    /**
     * This generic subclass for order detail keeps the long link default.
     */
    public static class OrderDetail extends OrderProtocol2<CommentProtos.OrderDetailReq, CommentProtos.OrderDetailRes> {
        @Override
        public CommentProtos.OrderDetailRes getRspProxy() {
            return createRsp();
        }

        public OrderDetail(CommentProtos.OrderDetailReq req) {
            super(req);
        }

        public CommentProtos.OrderDetailRes createRsp() {
            return new CommentProtos.OrderDetailRes();
        }

        @Override
        public String getFuncName() {
            return "OrderDetail";
        }
    }

    /**
     * In this raw subclass the constructor takes a SendOrderAcceptReq, but the base sees it only
     * as MessageNano.
     */
    public static class SendOrderAccept extends OrderProtocol2 {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public SendOrderAccept(SendOrderAcceptReq req) {
            super(req);
        }

        public SendOrderAcceptRsp createRsp() {
            return new SendOrderAcceptRsp();
        }

        @Override
        public String getFuncName() {
            return "SendOrderAccept";
        }
    }

    /**
     * This uses the function name LastReadBillMsgTime with LastReadBillMsgReq and
     * LastReadBillMsgRes.
     */
    public static class LastReadBillMsgTime extends OrderProtocol2<CommentProtos.LastReadBillMsgReq, CommentProtos.LastReadBillMsgRes> {
        @Override
        public CommentProtos.LastReadBillMsgRes getRspProxy() {
            return createRsp();
        }

        public LastReadBillMsgTime(CommentProtos.LastReadBillMsgReq req) {
            super(req);
        }

        public CommentProtos.LastReadBillMsgRes createRsp() {
            return new CommentProtos.LastReadBillMsgRes();
        }

        @Override
        public String getFuncName() {
            return "LastReadBillMsgTime";
        }
    }

    /**
     * DisBillList pairs with DispatchListRequest and DispatchListResponse.
     */
    public static class DisBillList extends OrderProtocol2<CommentProtos.DispatchListRequest, CommentProtos.DispatchListResponse> {
        @Override
        public CommentProtos.DispatchListResponse getRspProxy() {
            return createRsp();
        }

        public DisBillList(CommentProtos.DispatchListRequest req) {
            super(req);
        }

        public CommentProtos.DispatchListResponse createRsp() {
            return new CommentProtos.DispatchListResponse();
        }

        @Override
        public String getFuncName() {
            return "DisBillList";
        }
    }

    /**
     * BillSendOpt pairs with OrderDispatchRequest and OrderDispatchResponse.
     */
    public static class BillSendOpt extends OrderProtocol2<CommentProtos.OrderDispatchRequest, CommentProtos.OrderDispatchResponse> {
        @Override
        public CommentProtos.OrderDispatchResponse getRspProxy() {
            return createRsp();
        }

        public BillSendOpt(CommentProtos.OrderDispatchRequest req) {
            super(req);
        }

        public CommentProtos.OrderDispatchResponse createRsp() {
            return new CommentProtos.OrderDispatchResponse();
        }

        @Override
        public String getFuncName() {
            return "BillSendOpt";
        }
    }

    /**
     * In this raw subclass the reply is typed as GetHistoryOrderUidMapRsp through createRsp.
     */
    public static class GetHistoryOrderUidMap extends OrderProtocol2 {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public GetHistoryOrderUidMap(GetHistoryOrderUidMapReq req) {
            super(req);
        }

        public GetHistoryOrderUidMapRsp createRsp() {
            return new GetHistoryOrderUidMapRsp();
        }

        @Override
        public String getFuncName() {
            return "GetHistoryOrderUidMap";
        }
    }

    /**
     * This uses the function name OrderComplaintResult with AppealOrderReq and AppealOrderRes.
     * Unlike OrderComplaint, it keeps the long link default.
     */
    public static class OrderComplaintResult extends OrderProtocol2<CommentProtos.AppealOrderReq, CommentProtos.AppealOrderRes> {
        @Override
        public CommentProtos.AppealOrderRes getRspProxy() {
            return createRsp();
        }

        public OrderComplaintResult(CommentProtos.AppealOrderReq req) {
            super(req);
        }

        public CommentProtos.AppealOrderRes createRsp() {
            return new CommentProtos.AppealOrderRes();
        }

        @Override
        public String getFuncName() {
            return "OrderComplaintResult";
        }
    }
}
