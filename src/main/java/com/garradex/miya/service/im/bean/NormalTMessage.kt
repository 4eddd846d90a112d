/*
 * Extends TMessage with three nullable display strings taken from IM messages. The constructor
 * decodes a type 2 custom payload once, and updateStatusContent later overwrites the strings from
 * a goods Item. A status flagged as summary goes to summaryMsg and any other status goes to
 * bodyMsgStatusDesc. Either string is kept only when isShowStatusDesc accepts the status's user
 * id. showStatusDesc renders bodyMsgStatusDesc as HTML into a view holder's reward label.
 */
package com.garradex.miya.service.im.bean

import android.text.Html
import android.view.View
import app.proto.GoodsProto
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.garradex.miya.service.user.IUserService
import com.dalvenix.core.service.ServiceLocator2
import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.imsdk.v2.V2TIMMessage

abstract class NormalTMessage : TMessage {
    /**
     * Set only from an item of type 1 when the wrapped message is a text element.
     */
    var bodyText: String? = null
    var summaryMsg: String? = null
    var bodyMsgStatusDesc: String? = null

    constructor()

    /**
     * The message is stored before decoding, so a null or non-custom message still becomes the
     * wrapped message and leaves the strings null.
     */
    constructor(message: V2TIMMessage?) {
        this.message = message
        if (message != null && message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            val customElem = message.customElem as V2TIMCustomElem
            try {
                val customData = decodeCustomElemData(customElem)
                // Only custom data of type 2 carries a status; other types and a null decode leave
                // the strings unchanged.
                if (customData != null && customData.type == 2) {
                    val payload = customData.payload()
                    if (payload != null) {
                        if (payload.isSummary) {
                            // A payload for a different user sets the string to null instead of
                            // keeping an older value.
                            summaryMsg = if (isShowStatusDesc(payload.userId)) payload.value else null
                        } else {
                            bodyMsgStatusDesc = if (isShowStatusDesc(payload.userId)) payload.value else null
                        }
                    }
                }
            } catch (e: InvalidProtocolBufferNanoException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The element type and item type must match: a text message uses item type 1, a custom message
     * uses type 2, and any other pairing changes nothing.
     */
    fun updateStatusContent(item: GoodsProto.Item) {
        if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            when (item.type) {
                1 -> bodyText = item.text().value
            }
        } else if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            when (item.type) {
                2 -> {
                    val customElem = message.customElem as V2TIMCustomElem
                    try {
                        // The element is decoded only to confirm it is type 2, and the status
                        // values come from the item.
                        val customData = decodeCustomElemData(customElem)
                        if (customData != null && customData.type == 2) {
                            val status = item.status()
                            if (status.isSummary) {
                                summaryMsg = if (isShowStatusDesc(status.userId)) status.value else null
                            } else {
                                bodyMsgStatusDesc = if (isShowStatusDesc(status.userId)) status.value else null
                            }
                        }
                    } catch (e: InvalidProtocolBufferNanoException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Zero means the status is for everyone. A nonzero id is shown only when it equals the
     * logged-in master profile's id, so 42 is shown only to user 42.
     */
    fun isShowStatusDesc(l: Long): Boolean {
        if (l != 0L) {
            val userSession = ServiceLocator2.get(IUserService::class.java).userSession
            val masterProfile = userSession.masterProfile
            if (l != masterProfile.id) return false
        }
        return true
    }

    fun showStatusDesc(viewHolder: ChatAdapterViewHolder) {
        // A null status sets the label to GONE, so a reused view holder does not keep the previous
        // message's text.
        if (bodyMsgStatusDesc != null) {
            viewHolder.leftRewardMessage.visibility = View.VISIBLE
            viewHolder.leftRewardMessage.text = Html.fromHtml(bodyMsgStatusDesc)
        } else {
            viewHolder.leftRewardMessage.visibility = View.GONE
        }
    }
}
