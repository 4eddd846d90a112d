package com.vellara.service.protocol.suspends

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
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of OrderProtocolCalls as suspend functions, for Kotlin callers.
 */
object OrderProtocol {
    suspend fun submitOrderComment(orderId: String, tagId: Long, score: Long, content: String, pics: String, context: Any? = null): ResultBean<OrderCommentResponse> =
        suspendCoroutineUninterceptedOrReturn { OrderProtocolCalls.INSTANCE.submitOrderComment(orderId, tagId, score, content, pics, context, it) }

    suspend fun getOrderCommentTagInfo(context: Any? = null): ResultBean<OrderCommentTagInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { OrderProtocolCalls.INSTANCE.getOrderCommentTagInfo(context, it) }

    suspend fun getBillSendOpt(context: Any?, optionType: Int): ResultBean<BillSendOptResponse> =
        suspendCoroutineUninterceptedOrReturn { OrderProtocolCalls.INSTANCE.getBillSendOpt(context, optionType, it) }

    suspend fun recommendBillPlayerList(type: Int, billId: Long, context: Any? = null): ResultBean<RecommendBillPlayerListResponse> =
        suspendCoroutineUninterceptedOrReturn { OrderProtocolCalls.INSTANCE.recommendBillPlayerList(type, billId, context, it) }

    suspend fun readArticleExchange(type: Int, context: Any? = null): ResultBean<ReadArticleExchangeResponse> =
        suspendCoroutineUninterceptedOrReturn { OrderProtocolCalls.INSTANCE.readArticleExchange(type, context, it) }

    suspend fun setBillSkillOptionsAll(option: Int, context: Any? = null): ResultBean<BillSkillOptionSetAllResponse> =
        suspendCoroutineUninterceptedOrReturn { OrderProtocolCalls.INSTANCE.setBillSkillOptionsAll(option, context, it) }

    suspend fun getOrderDetail(orderId: String, context: Any? = null): ResultBean<OrderDetailResponse> =
        suspendCoroutineUninterceptedOrReturn { OrderProtocolCalls.INSTANCE.getOrderDetail(orderId, context, it) }
}
