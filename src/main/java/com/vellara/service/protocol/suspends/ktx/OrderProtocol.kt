/*
 * Exposes the order, comment, bill option and exchange requests of the Java OrderProtocol
 * singleton as suspend functions. Each function forwards its arguments in declared order, adds its
 * own continuation and returns the Java method's ResultBean directly or after resumption. Most
 * take an optional trailing context that defaults to null, but getBillSendOpt takes the context
 * first and requires it.
 */
package com.vellara.service.protocol.suspends.ktx

import app.proto.order.BillSendOptRequest
import app.proto.order.BillSendOptResponse
import app.proto.order.BillSkillOptionSetAllRequest
import app.proto.order.BillSkillOptionSetAllResponse
import app.proto.order.OrderCommentRequest
import app.proto.order.OrderCommentResponse
import app.proto.order.OrderCommentTagInfoRequest
import app.proto.order.OrderCommentTagInfoResponse
import app.proto.order.OrderDetailRequest
import app.proto.order.OrderDetailResponse
import app.proto.order.ReadArticleExchangeRequest
import app.proto.order.ReadArticleExchangeResponse
import app.proto.order.RecommendBillPlayerListRequest
import app.proto.order.RecommendBillPlayerListResponse
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class OrderProtocol as suspend functions, for Kotlin callers.
 */
object OrderProtocol {
    /**
     * tagId and score are both Long and go out in this order, and pics is a single String rather
     * than a list; submitOrderComment("A1", 2L, 5L, "ok", "") sends tag 2 and score 5 with an
     * empty pics string.
     */
    suspend fun submitOrderComment(orderId: String, tagId: Long, score: Long, content: String, pics: String, context: Any? = null): ResultBean<OrderCommentResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.OrderProtocol.INSTANCE.submitOrderComment(orderId, tagId, score, content, pics, context, it) }

    suspend fun getOrderCommentTagInfo(context: Any? = null): ResultBean<OrderCommentTagInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.OrderProtocol.INSTANCE.getOrderCommentTagInfo(context, it) }

    /**
     * context is first and has no default, so callers write getBillSendOpt(null, 1) to send option
     * type 1 without a context.
     */
    suspend fun getBillSendOpt(context: Any?, optionType: Int): ResultBean<BillSendOptResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.OrderProtocol.INSTANCE.getBillSendOpt(context, optionType, it) }

    /**
     * type is an Int and billId a Long, so a swap between them would not compile.
     */
    suspend fun recommendBillPlayerList(type: Int, billId: Long, context: Any? = null): ResultBean<RecommendBillPlayerListResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.OrderProtocol.INSTANCE.recommendBillPlayerList(type, billId, context, it) }

    suspend fun readArticleExchange(type: Int, context: Any? = null): ResultBean<ReadArticleExchangeResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.OrderProtocol.INSTANCE.readArticleExchange(type, context, it) }

    /**
     * The single option Int is forwarded unchanged, with no range check here.
     */
    suspend fun setBillSkillOptionsAll(option: Int, context: Any? = null): ResultBean<BillSkillOptionSetAllResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.OrderProtocol.INSTANCE.setBillSkillOptionsAll(option, context, it) }

    /**
     * orderId is a non-null String, so an empty id is forwarded as is.
     */
    suspend fun getOrderDetail(orderId: String, context: Any? = null): ResultBean<OrderDetailResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.OrderProtocol.INSTANCE.getOrderDetail(orderId, context, it) }
}
