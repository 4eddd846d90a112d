/*
 * Represents an order-type custom IM message whose element data is JSON with a dataType and an
 * encoded content field. getOrder and getDetailInfo each parse that JSON again and decode content
 * into a BillOrder or an OrderMsgDetail, depending on dataType. getSummary uses them as fallbacks
 * when the base summary is empty, and prefers a title over a description.
 */
package com.garradex.miya.service.im.bean

import android.content.Context
import android.text.Html
import android.text.TextUtils
import app.proto.OrderProto
import com.qualara.lib.compass.util.codec.ContentCodec
import com.garradex.miya.service.im.imElem.OrderMsgBean
import com.dalvenix.core.util.JsonUtils
import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.imsdk.v2.V2TIMMessage

public class OrderCustomMessage(message: V2TIMMessage) : CustomMessage(message) {

    /**
     * A dataType of 1 means content holds a BillOrder and 2 means an OrderMsgDetail; with any
     * other value both getters return null.
     */
    val MsgCustomData_NewOrder = 1
    val MsgCustomData_OrderDetail = 2

    /**
     * Only sets the message type; the element data is parsed on demand by the getters.
     */
    override fun parseToAll(elem: V2TIMCustomElem) {
        this.type = CustomMessage.Type.ORDER
    }

    /**
     * Tries the base summary first, then the bill order's detail, then the detail info, and
     * otherwise returns an empty string; fromHtml strips markup from the chosen text.
     */
    override fun getSummary(): String {
        if (!TextUtils.isEmpty(super.getSummary())) {
            return super.getSummary()
        }

        val order = getOrder()
        if (order != null) {
            val detail = order.detail
            if (detail != null) {
                if (TextUtils.isEmpty(detail.title)) {
                    return Html.fromHtml(detail.desc).toString()
                } else {
                    return Html.fromHtml(detail.title).toString()
                }
            }
        }

        val detailInfo = getDetailInfo()
        detailInfo?.let {
            if (TextUtils.isEmpty(it.title)) {
                return Html.fromHtml(it.desc).toString()
            } else {
                return Html.fromHtml(it.title).toString()
            }

        }
        return ""
    }

    /**
     * Any failure, whether in the cast, the JSON, the decoding or the protobuf parse, is caught
     * and gives null, just like a dataType that is not 1.
     */
    fun getOrder(): proto.nano.CommentProtos.BillOrder? {
        try {
            val customElem = message.customElem as V2TIMCustomElem
            val json = String(customElem.data)
            val bean = JsonUtils.fromJson(json, OrderMsgBean::class.java)
            if (bean.dataType == MsgCustomData_NewOrder) {
                return proto.nano.CommentProtos.BillOrder.parseFrom(
                    ContentCodec.decode(bean.content)
                )
            } else {
                return null
            }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Follows the same steps as getOrder, but accepts only dataType 2 and parses an
     * OrderMsgDetail.
     */
    fun getDetailInfo(): proto.nano.CommentProtos.OrderMsgDetail? {
        try {
            val customElem = message.customElem as V2TIMCustomElem
            val json = String(customElem.data)
            val orderMsgBean = JsonUtils.fromJson(json, OrderMsgBean::class.java)
            if (orderMsgBean.dataType == MsgCustomData_OrderDetail) {
                return proto.nano.CommentProtos.OrderMsgDetail.parseFrom(
                    ContentCodec.decode(orderMsgBean.content)
                )
            } else {
                return null
            }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Empty override, so this class draws nothing into the holder.
     */
    override fun showMessage(holder: ChatAdapterViewHolder?, context: Context?) {
    }
}
