package com.garradex.miya.service.im.bean

import com.tencent.imsdk.TIMConversation
import com.tencent.imsdk.TIMConversationType

/**
 * One chat in the message list: the IM SDK's conversation and the last message shown for it.
 */
class NomalConversation(val conversation: TIMConversation) : Conversation() {

    private var lastMessage: TMessage? = null

    val peer: String
        get() = conversation.peer

    val type: TIMConversationType
        get() = conversation.type

    override fun getIdentify(): String = conversation.peer

    override fun getUnreadNum(): Long = conversation.unreadMessageNum

    override fun getLastMessageSummary(): String = lastMessage?.summary ?: ""

    override fun getLastMessageTime(): Long = lastMessage?.timestamp ?: 0L

    override fun readAllMessage() {
        conversation.setReadMessage(null, null)
    }

    fun setLastMessage(message: TMessage?) {
        lastMessage = message
    }
}
