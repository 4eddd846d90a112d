package com.garradex.miya.service.im.bean

import com.tencent.imsdk.TIMConversation
import com.tencent.imsdk.TIMConversationType

/**
 * One chat in the message list: the IM SDK's conversation and the last message shown for it.
 */
class NomalConversation(val conversation: TIMConversation) {

    private var lastMessage: TMessage? = null

    val peer: String
        get() = conversation.peer

    val identify: String
        get() = conversation.peer

    val type: TIMConversationType
        get() = conversation.type

    val unreadNum: Long
        get() = conversation.unreadMessageNum

    val lastMessageSummary: String
        get() = lastMessage?.summary ?: ""

    val lastMessageTime: Long
        get() = lastMessage?.timestamp ?: 0L

    fun setLastMessage(message: TMessage?) {
        lastMessage = message
    }
}
