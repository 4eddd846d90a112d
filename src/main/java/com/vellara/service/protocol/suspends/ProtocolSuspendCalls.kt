package com.vellara.service.protocol.suspends

import com.vellara.service.protocol.suspends.ktx.OrderProtocol
import app.proto.order.OrderCommentRequest
import app.proto.order.OrderCommentTagInfoRequest
import proto.nano.CommentProtos

/**
 * The order pages' calls on order.OrderExtObj: comment tags, commenting an order, the switch of
 * all skills and the voice-check article.
 */
object ProtocolSuspendCalls {
    private const val SERVANT = "order.OrderExtObj"

    suspend fun getOrderCommentTagInfo(tag: Any? = null): ResponseResult<app.proto.OrderProto.CommentTagList?> =
            ResponseResult.of(rpc(tag, SERVANT, "GetOrderCommentTagInfo", OrderCommentTagInfoRequest(), app.proto.OrderProto.CommentTagList()))

    /** The selected tags go as their ids joined by commas; a single tag also as the tag id. */
    suspend fun commentOnOrder(orderId: String, score: Long, serviceScore: Long, commentTag: String, content: String,
                               tag: Any? = null): ResponseResult<CommentProtos.CommentResult?> {
        val req = OrderCommentRequest()
        req.orderId = orderId
        req.tagId = commentTag.toLongOrNull() ?: 0L
        req.score = score
        req.serviceScore = serviceScore
        req.commentTag = commentTag
        req.content = content
        return ResponseResult.of(rpc(tag, SERVANT, "OrderComment", req, CommentProtos.CommentResult()))
    }

    suspend fun setAllBillOption(option: Int, tag: Any? = null) = OrderProtocol.setBillSkillOptionsAll(option, tag).toProtocol()

    suspend fun changeSoundContent(type: Int, tag: Any? = null) = OrderProtocol.readArticleExchange(type, tag).toProtocol()
}
