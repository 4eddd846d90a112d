/*
 * Groups seven order-related calls to the servant "order.OrderExtObj" on one singleton. Every
 * public method creates its request message, copies its arguments into the request's fields, and
 * passes the request with an empty response of the matching type to sendRequest. sendRequest adds
 * the servant and function name, starts the call through ReqBuilder, and bridges the callback to
 * the caller's coroutine: it returns the ResultBean straight away if the callback already ran, or
 * the suspension marker otherwise. None of these calls ask for a short link.
 */
package com.vellara.service.protocol.suspends;

import app.proto.order.BillSendOptRequest;
import app.proto.order.BillSendOptResponse;
import app.proto.order.BillSkillOptionSetAllRequest;
import app.proto.order.BillSkillOptionSetAllResponse;
import app.proto.order.OrderCommentRequest;
import app.proto.order.OrderCommentResponse;
import app.proto.order.OrderCommentTagInfoRequest;
import app.proto.order.OrderCommentTagInfoResponse;
import app.proto.order.OrderDetailRequest;
import app.proto.order.OrderDetailResponse;
import app.proto.order.ReadArticleExchangeRequest;
import app.proto.order.ReadArticleExchangeResponse;
import app.proto.order.RecommendBillPlayerListRequest;
import app.proto.order.RecommendBillPlayerListResponse;
import com.google.protobuf.nano.MessageNano;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

@SuppressWarnings("unused")
public final class OrderProtocol {

    public static final OrderProtocol INSTANCE = new OrderProtocol();

    private OrderProtocol() {
    }

    // Suspends until the request callback resumes the continuation.
    final <REQ extends MessageNano, RSP extends MessageNano> Object sendRequest(
            final Object context,
            final REQ req,
            final RSP res,
            final String funName,
            final boolean shortLinkOnly,
            final Continuation<? super ResultBean<RSP>> continuation) {
        // The SafeContinuation is the object ReqBuilder resumes, and it rejects a second resume,
        // so one request yields one result.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        ReqBuilder.execute$default(new ReqBuilder(context, safeContinuation)
                        .setReq(req)
                        .setRes(res)
                        .setFunName(funName)
                        .setServantName("order.OrderExtObj")
                        .setShortLinkOnly(shortLinkOnly),
                null, 1, null);
        // getOrThrow decides between the two returns. A value already set inside execute is
        // returned, a failure is rethrown, and a missing value gives COROUTINE_SUSPENDED.
        Object result = safeContinuation.getOrThrow();

        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * All five values are copied unchecked, so null strings or out-of-range scores are passed
     * through to the request as they are.
     */
    public Object submitOrderComment(String orderId, long tagId, long score, String content, String pics, Object context, Continuation<? super ResultBean<OrderCommentResponse>> continuation) {
        OrderCommentRequest req = new OrderCommentRequest();
        req.orderId = orderId;
        req.tagId = tagId;
        req.score = score;
        req.content = content;
        req.pics = pics;
        return sendRequest(context, req, new OrderCommentResponse(),
                "OrderComment", false, continuation);
    }

    /**
     * The request carries no fields; the server response alone supplies the tag information.
     */
    public Object getOrderCommentTagInfo(Object context, Continuation<? super ResultBean<OrderCommentTagInfoResponse>> continuation) {
        OrderCommentTagInfoRequest req = new OrderCommentTagInfoRequest();
        return sendRequest(context, req, new OrderCommentTagInfoResponse(),
                "GetOrderCommentTagInfo", false, continuation);
    }

    /**
     * Unlike the other methods, context comes before the request argument here, so callers must
     * pass the parameters in this order.
     */
    public Object getBillSendOpt(Object context, int optionType, Continuation<? super ResultBean<BillSendOptResponse>> continuation) {
        BillSendOptRequest req = new BillSendOptRequest();
        req.optionType = optionType;
        return sendRequest(context, req, new BillSendOptResponse(),
                "BillSendOpt", false, continuation);
    }

    /**
     * type and billId go into the request unchanged, and the result is typed as the
     * recommended-player list response.
     */
    public Object recommendBillPlayerList(int type, long billId, Object context, Continuation<? super ResultBean<RecommendBillPlayerListResponse>> continuation) {
        RecommendBillPlayerListRequest req = new RecommendBillPlayerListRequest();
        req.type = type;
        req.billId = billId;
        return sendRequest(context, req, new RecommendBillPlayerListResponse(),
                "RecommendBillPlayerList", false, continuation);
    }

    /**
     * The function name sent is "OrderReadArticleExchange", which is not the method name, so a
     * search by method name will not find it on the server side.
     */
    public Object readArticleExchange(int type, Object context, Continuation<? super ResultBean<ReadArticleExchangeResponse>> continuation) {
        ReadArticleExchangeRequest req = new ReadArticleExchangeRequest();
        req.type = type;
        return sendRequest(context, req, new ReadArticleExchangeResponse(),
                "OrderReadArticleExchange", false, continuation);
    }

    /**
     * A single option value is sent; its allowed range is not checked here.
     */
    public Object setBillSkillOptionsAll(int option, Object context, Continuation<? super ResultBean<BillSkillOptionSetAllResponse>> continuation) {
        BillSkillOptionSetAllRequest req = new BillSkillOptionSetAllRequest();
        req.option = option;
        return sendRequest(context, req, new BillSkillOptionSetAllResponse(),
                "BillSkillOptionSetAll", false, continuation);
    }

    /**
     * orderId is copied as given; an empty or null id is not rejected before sending.
     */
    public Object getOrderDetail(String orderId, Object context, Continuation<? super ResultBean<OrderDetailResponse>> continuation) {
        OrderDetailRequest req = new OrderDetailRequest();
        req.orderId = orderId;
        return sendRequest(context, req, new OrderDetailResponse(),
                "OrderDetail", false, continuation);
    }
}
