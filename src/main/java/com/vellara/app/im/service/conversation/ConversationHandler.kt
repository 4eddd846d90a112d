/*
 * Keeps two cached conversation lists, friends and strangers, and republishes them as sorted
 * EventBus events, with all work driven by integer codes sent to this Handler. Codes 1 and 2 load
 * a list from the IM SDK on first use. Code 5 routes an incoming message by whether its sender is
 * a friend or order contact, and codes 3 and 4 sort a list and post it. Each load asks the SDK for
 * every conversation's latest message, and those replies come back as code 5, so a list fills in
 * after loading. Sorts and unread-count flushes are debounced by checking for an already queued
 * code before scheduling another.
 */
package com.vellara.app.im.service.conversation

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.garradex.miya.service.im.IImService
import com.garradex.miya.service.im.bean.CustomMessage
import com.garradex.miya.service.im.bean.NomalConversation
import com.garradex.miya.service.im.event.ImEvent
import com.dalsarel.util.PasswordValidator
import com.vellara.app.im.message.MessageFactory
import com.dalvenix.core.EventBus
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.util.ObjectUtils
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMConversation
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.imsdk.TIMValueCallBack
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * The codes handled below run on the thread of the looper passed in, and SDK callbacks re-enter
 * through sendMessage instead of calling the update methods themselves.
 */
internal class ConversationHandler(looper: Looper) : Handler(looper) {

	private var friendInitialized = false //朋友会话是否被初始化过了
	private var strangerInitialized = false //陌生人会话是否被初始化过了
	//朋友/陌生人会话map
	private val friendConversations = ConcurrentHashMap<String, NomalConversation>()
	/**
	 * Loading writes keys from NomalConversation.identify, updates look them up by
	 * V2TIMMessage.userID, and code 6 removes them by the raw peer string.
	 */
	private val strangerConversations = ConcurrentHashMap<String, NomalConversation>()

	override fun handleMessage(msg: Message) {
		super.handleMessage(msg)
		// Only code 5 (an IM message) and code 6 (a peer String) read msg.obj. The other codes
		// ignore it.
		when (msg.what) {
			8 -> EventBus.post(ImEvent.FlushStrangerConversationMessageCount())
			9 -> {
				// Clearing the strangers deletes their conversations and messages in the IM too,
				// and announces the emptied list.
				for (peer in strangerConversations.keys) ServiceLocator.get(IImService::class.java).iImBasicMgr.iChatMessageCtrl.removeConversation(ObjectUtils.toLong(peer))
				clearStrangerCache()
				sortStrangerAndNotify()
			}
			7 -> markStrangerMessagesRead()
			1 -> handleFriendConversations()
			2 -> handleStrangerConversations()
			// Both live SDK messages and each fetched last message arrive through this code.
			5 -> dispatchMessage(msg.obj)
			3 -> sortFriendAndNotify()
			4 -> sortStrangerAndNotify()
			0 -> clearAllCaches()
			6 -> removeConversation(msg.obj as String)
			else -> {
			}
		}
	}

	/**
	 * 消息派发
	 */
	private fun dispatchMessage(message: Any?) {
		// Anything that is not a V2TIMMessage or has no userID is dropped. The ID is parsed to a
		// Long only for the friendship check, and the cache lookups later use the string form.
		if (message is V2TIMMessage && message.userID != null) {
			val identify = ObjectUtils.toLong(message.userID)
			if (isFriendOrContact(identify)) {
				updateFriendConversation(message)
			} else {
				updateStrangerConversation(message)
			}
		}
	}

	/**
	 * 更新朋友会话内容
	 *
	 * @param message
	 */
	private fun updateFriendConversation(message: V2TIMMessage) {
		// False when the peer is invalid or not cached yet. The friend cache is then dropped and
		// reloaded, and each reloaded last message comes back here as code 5.
		val isSuccess = updateFriendLastMessage(message)
		if (isSuccess) {
			scheduleFriendSort()
		} else {
			clearFriendCache()
			handleFriendConversations()
		}
	}

	private fun scheduleFriendSort() {
		// A burst of messages at 0, 100 and 300 ms queues a single code 3 that fires at 500 ms, so
		// the list is sorted and posted once instead of three times.
		if (!hasMessages(3)) {
			sendEmptyMessageDelayed(3, 500)
		}
	}

	private fun updateFriendLastMessage(message: Any?): Boolean {
		var isSuccess = false
		if (message !is V2TIMMessage) return isSuccess
		val timMessage = message
		if (!isValidPeer(timMessage.userID)) return isSuccess
		val conversation = friendConversations[timMessage.userID]
		if (conversation != null) {
			val fitMessage = MessageFactory.createMessage(timMessage)
			var isControlMessage = false
			if (fitMessage is CustomMessage) {
				// Typing, end and clear-message custom messages never replace the last message.
				if (isControlMessage(fitMessage)) {
					isControlMessage = true
				}
			}
			if (!isControlMessage) {
				conversation.setLastMessage(fitMessage)
			}
			// A control message still counts as success, so the caller schedules a sort even
			// though the last message stayed the same.
			isSuccess = true
		}
		return isSuccess
	}

	private fun handleFriendConversations() {
		// The flag is set once the synchronous enumeration is done, but the last messages arrive
		// later as code 5. A sort is scheduled either way, so an already loaded list is posted
		// again.
		if (!friendInitialized) {
			loadFriendConversations()
			friendInitialized = true
		}
		scheduleFriendSort()
	}

	private fun handleStrangerConversations() {
		if (!strangerInitialized) {
			loadStrangerConversations()
			strangerInitialized = true
		}
		scheduleStrangerSort()
	}

	/**
	 * 将所有陌生人会话标记为已读
	 */
	private fun markStrangerMessagesRead() {
		val iterator = strangerConversations.entries.iterator()
		while (iterator.hasNext()) {
			val conversation = iterator.next().value
			// Marking is asynchronous and done per conversation. A failure is only logged and
			// schedules no flush.
			conversation.conversation.setReadMessage(null, object : TIMCallBack {
				override fun onError(code: Int, desc: String) {
					LogUtil.error("im_log", "ignore stranger message error: code=$code, msg=$desc")
				}

				override fun onSuccess() {
					scheduleStrangerCountFlush()
				}
			})
		}
	}

	private fun scheduleStrangerCountFlush() {
		// Ten conversations whose read marks succeed within 200 ms produce one
		// FlushStrangerConversationMessageCount event, not ten.
		if (!hasMessages(8)) {
			sendEmptyMessageDelayed(8, 200)
		}
	}

	private fun updateStrangerConversation(message: V2TIMMessage) {
		//更新成功后排个序，失败的话把缓存状态清除并重新加载
		val isSuccess = updateStrangerLastMessage(message)
		if (isSuccess) {
			scheduleStrangerSort()
		} else {
			clearStrangerCache()
			handleStrangerConversations()
		}
	}

	private fun scheduleStrangerSort() {
		// Same 500 ms debounce as the friend sort, on code 4.
		if (!hasMessages(4)) {
			sendEmptyMessageDelayed(4, 500)
		}
	}

	private fun updateStrangerLastMessage(message: Any?): Boolean {
		var isSuccess = false
		if (message !is V2TIMMessage) return isSuccess
		val tIMMessage = message
		if (!isValidPeer(tIMMessage.userID)) return isSuccess
		val conversation = strangerConversations[tIMMessage.userID]
		if (conversation != null) {
			val fitMessage = MessageFactory.createMessage(tIMMessage)
			var isControlMessage = false
			if (fitMessage is CustomMessage) {
				if (isControlMessage(fitMessage)) {
					isControlMessage = true
				}
			}
			if (!isControlMessage) {
				conversation!!.setLastMessage(MessageFactory.createMessage(tIMMessage))
			}
			isSuccess = true
		}
		return isSuccess
	}

	/**
	 * 利用排序结果通知会话变化
	 */
	private fun sortStrangerAndNotify() {
		// The list holds the map's values as they were when copied, so later map changes do not
		// alter the posted list. The order comes from the conversations' natural ordering.
		val list = strangerList()
		Collections.sort(list)
		EventBus.post(ImEvent.FlushStrangerConversationEvent(list))
		LogUtil.debug("im_log", "sortStrangerMessageAndNotify size = %d ", list.size)
	}

	/**
	 * 利用排序结果通知会话变化
	 */
	private fun sortFriendAndNotify() {
		val list = friendList()
		Collections.sort(list)
		EventBus.post(ImEvent.FlushFriendConversationEvent(list))
		LogUtil.debug("im_log", "sortFriendMessageAndNotify size = %d ", list.size)
	}

	/**
	 * 返回最终的陌生人会话列表
	 */
	private fun strangerList(): List<NomalConversation> {
		val list = ArrayList<NomalConversation>()
		val iterator = strangerConversations.entries.iterator()
		while (iterator.hasNext()) {
			list.add(iterator.next().value)
		}
		return list
	}

	/**
	 * 返回最终的朋友会话列表
	 */
	private fun friendList(): List<com.garradex.miya.service.im.bean.Conversation> {
		val list = ArrayList<com.garradex.miya.service.im.bean.Conversation>()
		val iterator = friendConversations.entries.iterator()
		while (iterator.hasNext()) {
			list.add(iterator.next().value)
		}
		return list
	}

	/**
	 * 从SDK加载会话列表，跳过系统会话和不合法的会话
	 */
	private fun loadConversations(): List<TIMConversation> {
		val data = ArrayList<TIMConversation>()
		// A null list from the SDK gives an empty result instead of failing.
		if (TIMManager.getInstance().conversationList == null) return data
		val list = TIMManager.getInstance().conversationList
		for (conversation in list) {
			// System conversations and peers rejected by PasswordValidator.isValid are skipped
			// before either list sees them.
			if (conversation.type == TIMConversationType.System) continue
			if (!PasswordValidator.isValid(conversation.peer)) continue
			data.add(conversation)
		}
		return data
	}

	/**
	 * 判断会话对方ID是否可用
	 */
	private fun isValidPeer(peer: String?) = try {
		// Examples: null or "" gives false, and "0" gives false. "12a" throws
		// NumberFormatException, which is reported and gives false. "12345" gives true.
		!peer.isNullOrEmpty() && peer!!.toLong() != 0L
	} catch (e: Exception) {
		EventBus.reportError("im_log", e)
		false
	}

	fun clearAllCaches() {
		clearFriendCache()
		clearStrangerCache()
	}

	private fun clearStrangerCache() {
		LogUtil.info("im_log", "clear stranger conversation cache!")
		// Resetting the flag makes the next code 2 or failed stranger update reload the list from
		// the SDK.
		strangerInitialized = false
		strangerConversations.clear()
	}

	private fun clearFriendCache() {
		LogUtil.info("im_log", "clear friend conversation cache!")
		friendInitialized = false
		friendConversations.clear()
	}

	/**
	 * A peer that passes either the friend check or the order-contact check goes to the friend
	 * list, and every other peer goes to the stranger list.
	 */
	private fun isFriendOrContact(id: Long) = ServiceLocator.get(IImService::class.java).iImBasicMgr.iFriendShipCtrl.isFriend(id) || ServiceLocator.get(IImService::class.java).iImBasicMgr.iFriendShipCtrl.isOrderContact(id)

	private fun removeConversation(peer: String) {
		LogUtil.error("im_log", "remove conversation: $peer")
		// The peer is removed from whichever map holds it. No sort is posted here, only an
		// UpdateMsgCountEvent.
		friendConversations.remove(peer)
		strangerConversations.remove(peer)
		EventBus.post(ImEvent.UpdateMsgCountEvent())
	}

	/**
	 * 初始化陌生人会话列表，每个会话都回去读取最后一条信息填充好
	 */
	private fun loadStrangerConversations() {
		val list = loadConversations()
		for (sdkConversation in list) {
			if (!isValidPeer(sdkConversation.peer)) {
				LogUtil.error("im_log", "ConversationHandler conversation's peer is null!")
				continue
			}
			val conversation = NomalConversation(sdkConversation)
			// Only non-friends are stored, but fetchLastMessage runs for every valid conversation.
			// Friends' last messages therefore also return as code 5 and go through
			// dispatchMessage to the friend path.
			if (!isFriendOrContact(sdkConversation.peer.toLong())) {
				strangerConversations[conversation.identify] = conversation
			}
			LogUtil.info("im_log", "init stranger conversation size: " + strangerConversations.size)
			fetchLastMessage(sdkConversation)
		}
	}

	/**
	 * 初始化朋友会话列表，每个会话都去读取最后一条信息填充好
	 */
	private fun loadFriendConversations() {
		val list = loadConversations()
		for (sdkConversation in list) {
			if (!isValidPeer(sdkConversation.peer)) {
				LogUtil.error("im_log", "ConversationHandler conversation's peer is null!")
				continue
			}
			val conversation = NomalConversation(sdkConversation)
			// Only friends and order contacts are stored, yet every valid conversation fetches its
			// last message. Strangers' replies are routed to the stranger path by dispatchMessage.
			if (isFriendOrContact(sdkConversation.peer.toLong())) {
				friendConversations[conversation.identify] = conversation
			}
			LogUtil.info("im_log", "init friend conversation size: " + friendConversations.size)
			fetchLastMessage(sdkConversation)
		}
	}

	private fun fetchLastMessage(sdkConversation: TIMConversation) {
		// Asks for one history message, the latest, for this peer. The result goes back through
		// postMessage as code 5 instead of being written into a map here.
		V2TIMManager.getMessageManager().getC2CHistoryMessageList(sdkConversation.peer, 1, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
			override fun onError(code: Int, desc: String) {
				LogUtil.error("im_log", "ConversationHandler get message error: code=$code, msg=$desc")
			}

			override fun onSuccess(message: List<V2TIMMessage>?) {
				// A conversation with no history is only logged, and nothing is posted for it.
				if (message == null || message.isEmpty()) {
					LogUtil.error("im_log", "ConversationHandler get message is null!")
					return
				}
				postMessage(message!![0])
			}
		})
	}

	/**
	 * 判断自定义消息是否是控制消息
	 */
	private fun isControlMessage(message: CustomMessage): Boolean {
		val type = message.type
		return CustomMessage.Type.TYPING == type || CustomMessage.Type.END == type || CustomMessage.Type.CLEAR_MESSAGE == type
	}

	//发回Handler线程，交给dispatchMessage处理
	private fun postMessage(message: V2TIMMessage) {
		val msg = Message.obtain()
		msg.what = 5
		msg.obj = message
		sendMessage(msg)
	}
}
