/*
 * Drives a one-to-one chat screen. It loads history pages, sends messages and turns event bus
 * events into calls on ChatView. The SDK returns a page to loadMessages, which may top it up from
 * a local legacy cache and then hands it to queryChatCardInfo on the main thread. The history list
 * the view shows comes from ImPlayerInfoLabelEvent.list, which goes through handleMessages into
 * the shared messages field. lastMessage serves both as the paging cursor and as the read marker,
 * and both loading and sending move it. onCreate must run before a TIMMessageEvent arrives,
 * because onEvent dereferences masterProfile.
 */
package com.vellara.app.im.ui.chat.fragment

import android.os.Handler
import android.os.Looper
import com.garradex.miya.service.app.AppEvent
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.im.IImService
import com.garradex.miya.service.im.bean.CustomMessage
import com.garradex.miya.service.im.bean.FriendBean
import com.garradex.miya.service.im.bean.TMessage
import com.garradex.miya.service.im.callback.IMessageCallBack
import com.garradex.miya.service.im.event.ImEvent
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.session.IMasterProfile
import com.vellara.app.im.util.LegacyMessageLoader
import com.vellara.app.im.message.MessageFactory
import com.vellara.app.im.ui.chat.custom.IntroBubbleMessage
import com.vellara.app.order.OrderHost
import com.vellara.app.order.model.OrderModels
import com.vellara.service.protocol.UserFunction
import com.vellara.service.protocol.suspends.CommonMsgSuspends
import com.vellara.skin.R
import com.dalvenix.core.ConfigSwitch
import com.dalvenix.core.EventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.rpc.error.NetError
import com.dalvenix.core.rpc.task.RpcTask
import com.dalvenix.core.service.ServiceLocator.getService
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.util.ObjectUtils
import com.dalvenix.core.util.PreferenceHelper
import com.tencent.imsdk.TIMConversationType
import com.garradex.miya.service.im.basicmgr.IChatMessageCtrl
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.proto.ChairMessages
import proto.message.ConfigProto
import proto.friend.FriendRelationProtos

class ChatFragmentPresenter(private val friend: FriendBean?, private var conversationType: TIMConversationType, originCardInfo: Int) : BasePresenter<ChatView>() {

    /**
     * Set once in onCreate. onEvent compares message senders against its id and throws if it is
     * still null.
     */
    private var masterProfile: IMasterProfile? = null
    /**
     * Cursor passed to getMessage for the next older page and to setReadMessage. loadMessages
     * moves it to the last message of a page, and updateMessageView moves it to each shown message
     * of this chat, so a send or receive also shifts where the next page starts.
     */
    var lastMessage: V2TIMMessage? = null
    /**
     * Becomes true in onOrderPlayerBack for a level-1 model whose order status is 1, and nothing
     * here sets it back to false.
     */
    private var isOrderActive: Boolean = false
    /**
     * Accepted messages, each inserted at index 0 by handleMessages, so a page [a, b, c] ends up
     * as [c, b, a, earlier entries]. processMessages declares a local list with the same name,
     * which shadows this field.
     */
    private val messages = ArrayList<TMessage>()
    /**
     * Starts true and is only ever ANDed with a later result, so once false it stays false for
     * this presenter.
     */
    var hasMore = true
    /**
     * Falls back to 0 for a null friend. The methods that use friend!! still throw in that case.
     */
    private val friendId: Long = friend?.id ?: 0
    /**
     * Source of extra messages when the SDK returns a short page.
     */
    private val messageCache = LegacyMessageLoader(friend)

    /**
     * Reads the signed-in profile once; it is not refreshed later.
     */
    override fun onCreate() {
        super.onCreate()

        val userService = getService(IUserService::class.java)
        masterProfile = userService.userSession.masterProfile
    }

    /**
     * Starts the first history page and the draft lookup together. Both answer asynchronously, so
     * onDraftLoaded and the history may reach the view in either order.
     */
    fun loadDraft() {
        loadMessages()
        getService(IImService::class.java).iImBasicMgr
            .iChatMessageCtrl.getDraft(friendId, IChatMessageCtrl.OnDraftListener { draft -> getView()?.onDraftLoaded(draft) })
    }

    /**
     * There is no friend id check, so a follow success for any user hides the relation text on
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowSuccess(success: ImEvent.FollowSuccess?) {
        getView()?.hideRelationText()
    }

    /**
     * 关注回复
     */
    fun followFriend() {
        // Nothing is done with a result here; hiding the relation text happens only in
        // onFollowSuccess.
        val service = getService(IImService::class.java)
        service.iImBasicMgr.iFriendShipCtrl.modifyFriendShip(friendId, 1)
    }

    /**
     * 检查关注关系
     */
    fun checkFriendRelation2() {
        // The outcome reaches this presenter only as an ImEvent.FriendRelation, whose response
        // onFriendRelation forwards unchanged.
        val service = getService(IImService::class.java)
        service.iImBasicMgr.checkFriendRelation(friendId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendRelation(event: ImEvent.FriendRelation) {
        getView()?.onRelationLoaded(event.response)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReadEvent(event: ImEvent.OnImReadEvent) {
        // Read receipts for other conversations are ignored; for this friend the whole list is
        // refreshed rather than single items.
        if (event.tagId != friendId) {
            return
        }
        getView()?.refreshMessages()
    }

    fun requestOrder(i: Long) {
        val orderService = getService(OrderHost::class.java).orderMgr
        orderService.setOrderOpenWithType(i, true, 1)
    }


    /**
     * A resend goes through the same path as a new send, including the END online message sent
     * first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendMsgEvent(resendMsgEvent: ImEvent.ImResendMsgEvent) {
        sendMessage2(resendMsgEvent.message)
    }

    fun sendMessage2(msg: V2TIMMessage?) {
        // Each send is preceded by an END custom message sent as an online message. END is one of
        // the types isSystemMessage filters, so such messages are skipped when history is handled.
        sendOnlineMessage2(CustomMessage(CustomMessage.Type.END).message)

        val service = getService(IImService::class.java)
        // On error the view gets the code, the text and the original message so it can mark that
        // item. On success the view is asked to refresh with onNewMessage(null), and the delivered
        // message is posted as a TIMMessageEvent for friendId.
        service.iImBasicMgr.iChatMessageCtrl.sendMessage(friendId, msg, object : IMessageCallBack {
            override fun onError(i: Int, s: String) {
                getView()?.onSendError(i, s, msg)
                LogUtil.w("im_msg", "sendMessage error :  code = %d , message = %s , mFirendBean=%s ", i, s, friend)
            }

            override fun onSuccess(message: V2TIMMessage) {
                updateMessageView(null)
                EventBus.post(ImEvent.TIMMessageEvent(message, friendId))
            }
        })

        // Runs right after sendMessage returns, usually before its callback. The message therefore
        // appears at once and becomes lastMessage, provided its userID matches this friend.
        updateMessageView(msg)
    }

    /**
     * Sends an online message, which is not kept in history. Failures are only logged; success
     * triggers a view refresh.
     */
    fun sendOnlineMessage2(msg: V2TIMMessage?) {
        val service = getService(IImService::class.java)
        service.iImBasicMgr.iChatMessageCtrl
            .sendOnlineMessage(friendId, msg, object : IMessageCallBack {
                override fun onError(code: Int, s: String) {
                    LogUtil.w("im_log", "sendOnlineMessage code %d %s ", code, s)
                }

                override fun onSuccess(message: V2TIMMessage) {
                    updateMessageView(null)
                    LogUtil.i("im_log", "sendOnlineMessage code Success ")
                }
            })
    }

    /**
     * Asks for 20 messages older than lastMessage; a null cursor asks for the newest. An error is
     * only logged, so the view gets no answer and keeps whatever refresh state it has.
     */
    fun loadMessages() {
        val service = getService(IImService::class.java)
        service.iImBasicMgr.iChatMessageCtrl.getMessage(
            friendId,
            20,
            lastMessage,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onError(code: Int, s: String) {
                    LogUtil.e(TAG, "get message error$s")
                }

                override fun onSuccess(timMessages: List<V2TIMMessage>?) {
                    processMessages(timMessages)
                }

                private fun processMessages(timMessages: List<V2TIMMessage>?) {
                    val messages = ArrayList<TMessage>()

                    if (timMessages != null && !timMessages.isEmpty()) {
                        val size = timMessages.size
                        for (i in 0 until size) {
                            val message = timMessages[i]
                            var isSetProfile = false
                            var isReceiveProfile = false
                            if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                                val customElem = message.customElem
                                // A custom message whose description is the string "6" counts as a
                                // profile message. If sent by self it ends the page; if received
                                // it is left out of the list.
                                if (customElem.description == 6.toString()) {
                                    if (message.isSelf) isSetProfile = true
                                    else isReceiveProfile = true
                                }
                            }
                            // Breaking drops this message and every later one in the page from
                            // what is shown.
                            if (isSetProfile) break
                            // lastMessage only advances when the final message of the page reaches
                            // this line, also when it is a received profile message that is skipped;
                            // it stays unchanged if the loop breaks earlier.
                            if (i == timMessages.size - 1) {
                                lastMessage = message
                            }
                            if (isReceiveProfile) continue

                            // Messages the factory turns into null are dropped.
                            val messageContent = MessageFactory.createMessage(message)
                            messageContent?.let {
                                messages.add(messageContent)
                            }
                        }
                    }
                    // Legacy messages are appended after the SDK messages of the same page.
                    // Example: 12 SDK messages plus a legacy page of 5 gives 17 entries.
                    if (timMessages == null || timMessages.size < 20) {
                        //Load legacy messages to make up for page size.
                        val legacyMessages = messageCache.loadNextPage()
                        if (legacyMessages != null && !legacyMessages.isEmpty()) {
                            for (messageContent in legacyMessages) {
                                messageContent?.let {
                                    messages.add(messageContent)
                                }
                            }
                        }
                    }
                    // Both branches end in queryCardInfo. A full page of 20 goes there directly,
                    // even if profile filtering shrank the list to 19. A short page passes through
                    // showHistoryPage and postShowMessages, which posts once more before
                    // queryCardInfo posts its own task, so the query runs two main loop turns
                    // later.
                    if (timMessages != null && timMessages.size >= 20) {
                        queryCardInfo(messages)
                    } else {
                        showHistoryPage(messages, 20 - messages.size)
                    }
                }
            })
    }

    private fun queryCardInfo(messages: List<TMessage>) {
        // Posting to the main looper makes the query run on the main thread, after the current
        // callback has returned.
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post {
            getService(IImService::class.java)
                .iImBasicMgr.queryChatCardInfo(friendId, messages)
        }
    }

    private fun showHistoryPage(messages: ArrayList<TMessage>, legacyMsgNum: Int) {
        postShowMessages(messages)
    }


    private fun postShowMessages(messages: List<TMessage>) {
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post {
            queryCardInfo(messages)
        }
    }

    /**
     * Marks read up to lastMessage, so the result depends on whether loading or a new message
     * moved the cursor last.
     */
    fun markRead() {
        getService(IImService::class.java).iImBasicMgr
            .iChatMessageCtrl.setReadMessage(friendId.toString(), lastMessage)
    }

    fun saveDraft2(msg: V2TIMMessage?) {
        val service = getService(IImService::class.java)
        service.iImBasicMgr.iChatMessageCtrl.saveDraft(friendId, msg)
    }

    /**
     * Without a view nothing happens, and lastMessage is not moved either.
     */
    private fun updateMessageView(message: V2TIMMessage?) {
        if (getView() == null) {
            return
        }
        // A message with a userID is shown only if that userID equals friendId as text and the
        // screen is C2C; anything else is dropped silently. Example: userID "42" with friendId 42
        // is shown. A null message or null userID makes the view refresh with onNewMessage(null).
        if (message != null && message.userID != null) {
            // Only messages of this conversation are shown
            if (ObjectUtils.equals(message.userID, friendId.toString()) &&
                TIMConversationType.C2C == conversationType
            ) {
                lastMessage = message
                getView()!!.onNewMessage(message)
            }
        } else {
            getView()!!.onNewMessage(null)
        }
    }

    /**
     * True only for a text element whose text contains the localized im_focus_check_txt string.
     * Every other element type gives false.
     */
    private fun hasFocusText(message: V2TIMMessage): Boolean {
        run {
            // An element that throws is logged and skipped.
            try {
                if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    val textElem = message.textElem
                    if (textElem.text != null && !textElem.text.isEmpty() &&
                        textElem.text.contains(BaseApp.getApplication().getString(R.string.im_focus_check_txt))
                    ) {
                        return true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * show im message
     *
     * @param event message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ImEvent.TIMMessageEvent) {
        // A message is shown and marked read if it is a follow or order message, was sent by
        // someone other than the signed-in user, or contains the focus text. Own plain messages,
        // like the echo posted after sendMessage2 succeeds, are skipped because sendMessage2
        // already showed them.
        val message = event.message
        val friendSenderId = message.sender
        if (event.isFollowMsg || friendSenderId != masterProfile!!.id.toString() || hasFocusText(message) || event.isOrderMsg) {
            updateMessageView(message)
            markRead()
        }
    }

    /**
     * player info card event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImPlayerInfoLabelEvent(playerInfoLabelEvent: ImEvent.ImPlayerInfoLabelEvent) {
        // Events for other players are ignored, and a null friend throws here.
        if (playerInfoLabelEvent.playerId != friend!!.id) {
            return
        }
        val list = playerInfoLabelEvent.list

        // The card is handled only if a response is present, a view is attached and the response
        // is for this friend.
        if (playerInfoLabelEvent.response != null && getView() != null && playerInfoLabelEvent.response.playerId == friend!!.id) {
            // When the friend is in a room (roomId > 0) other than the one the current room
            // session holds, the player popup for that room is shown through launch(l = 500L).
            if (playerInfoLabelEvent.response.roomId > 0) {
                val service = getService(IRoomService::class.java)
                val baseInfo = service.roomSession.roomBaseInfo
                if (baseInfo.roomId != playerInfoLabelEvent.response.roomId) {
                    launch(l = 500L) {
                        getView()?.showPlayerPopup(playerInfoLabelEvent.response.roomId)
                    }
                }
            }
            val cardInfo = buildPlayerLabel(playerInfoLabelEvent.response, list)
            if (cardInfo != null) {
                // Removes only the first intro bubble already held in the messages field, then
                // appends the new label to the event's list. handleMessages later adds that label
                // to the field again.
                for (i in messages!!.indices) {
                    if (messages!![i] != null && messages!![i] is IntroBubbleMessage) {
                        messages!!.removeAt(i)
                        break
                    }
                }
                list.add(cardInfo)
            }
        }


        // True when no message is a self-sent message other than the player label
        var noSelfMsg = true
        // Example: 19 received messages plus the label keep hasMore unchanged. A single own
        // message that is not a label makes it false for good.
        if (list == null || list.isEmpty()) {
            noSelfMsg = true
        } else {
            for (msg in list) {
                if (msg.isSelf() && msg !is IntroBubbleMessage) {
                    noSelfMsg = false
                    break
                }
            }
        }

        hasMore = hasMore && noSelfMsg
        getView()?.setHasMore(hasMore)

        // The card status is passed on independently of the hasMore result.
        if (getView() != null && playerInfoLabelEvent.response != null) {
            getView()!!.updateCardStatus(playerInfoLabelEvent.response.status)
        }
        // The event's list, now including any new label, becomes the history page.
        handleMessages(list)

    }

    /**
     * 构建玩家信息label
     * @param cardInfo the card info data
     * @param messages the chat messages
     */
    private fun buildPlayerLabel(
        cardInfo: FriendRelationProtos.CardInfo,
        messages: List<TMessage>
    ): IntroBubbleMessage? {
        // The label is built from a custom message with an empty payload and localCustomInt 30.
        // The cast throws if createMessage returns null or any other type. The cardInfo is
        // attached after creation, and the messages parameter is not read.
        val labelMessage = V2TIMManager.getMessageManager().createCustomMessage(ByteArray(0))
        labelMessage.localCustomInt = 30

        val introBubbleMessage = MessageFactory.createMessage(labelMessage)
                as IntroBubbleMessage
        introBubbleMessage.info = cardInfo
        introBubbleMessage.setStyleType(30)

        return introBubbleMessage
    }

    /**
     * Hands the greeting to greetToRoom together with its room id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(info: ImEvent.GreetToRoom) {
        val bean = info.greetBean
        greetToRoom(info, bean.roomId)
    }

    /**
     * 检测是否已经在房间
     */
    private fun greetToRoom(info: ImEvent.GreetToRoom, roomId: Long) {
        // The request carries one id, greetBean.roomId, and only the first user of the response
        // decides the outcome.
        val uids = LongArray(1).apply { this[0] = roomId }
        val req = ConfigProto.UserListRequest()
        req.ids = uids


        object : UserFunction.GetUserRoom(req) {
            override fun onResponse(ckm: ConfigProto.UserListResponse, fromCache: Boolean) {
                super.onResponse(ckm, fromCache)
                val bean = ckm.users[0]
                if (bean != null && getView() != null) {
                    // A returned user in a room (roomId > 0) leads into that room under the
                    // returned user's id and name. Otherwise the greet hint gets playId when it is
                    // positive, else the room id.
                    if (bean.roomId > 0) {
                        getView()!!.enterGreetRoom2(
                            bean.roomId,
                            bean.user.id,
                            bean.user.name,
                            1
                        )
                    } else {
                        when {
                            info.greetBean.playId > 0 -> getView()!!.showGreetHint(info.greetBean.playId)
                            else -> getView()!!.showGreetHint(info.greetBean.roomId)
                        }
                    }
                }
            }

            /**
             * On a network error the view still enters a room, built from the greetBean's own room
             * id, playId and playName.
             */
            override fun onError(error: NetError, request: RpcTask<*, *>?) {
                super.onError(error, request)
                if (getView() != null) {
                    getView()!!.enterGreetRoom2(
                        info.greetBean.roomId,
                        info.greetBean.playId,
                        info.greetBean.playName,
                        1
                    )
                }
            }
        }.execute()
    }

    /**
     * A null event is ignored, and a rename of any other user does not reach the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChangeNameEvent(event: ImEvent.UserChangeNameEvent?) {
        if (event == null) {
            return
        }
        if (event.userId == friendId && getView() != null) {
            getView()!!.onFriendInfoChanged()
        }
    }

    /**
     * Same handling as onUserChangeNameEvent, for renames the user gave the friend.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModifyFriendNameEvent(event: ImEvent.ModifyFriendNameEvent?) {
        if (event == null) {
            return
        }
        if (event.userId == friendId && getView() != null) {
            getView()!!.onFriendInfoChanged()
        }
    }

    /**
     * Merges a page into the messages field and hands it to the view. A null or empty list only
     * stops the refresh, while a page whose first entry is null returns without touching the view
     * at all. count is the number of messages accepted into the field.
     */
    private fun handleMessages(messages: MutableList<TMessage>?) {
        var count = 0
        if (messages != null && !messages.isEmpty()) {
            if (messages[0] == null) {
                return
            }

            // Pages whose first message is old keep every non-null message. Other pages drop
            // deleted messages and system custom messages, unless isMiYaMsg is set.
            if (messages[0].isOld()) {
                var i = 0
                val size = messages.size
                while (i < size) {
                    val chatMessage = messages[i]
                    if (chatMessage != null) {
                        count++
                        if (i < messages.size - 2) {
                            chatMessage.setHasTime(messages[i + 1])
                        } else {
                            chatMessage.setHasTime(null)
                        }
                        this.messages.add(0, chatMessage)
                    }
                    i++
                }
            } else {
                var i = 0
                val size = messages.size
                while (i < size) {
                    val chatMessage = messages[i]
                    if (chatMessage != null) {
                        // don't filter miya
                        if (!chatMessage.isMiYaMsg) {
                            if (messages[i]?.message?.status == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED
                                || (chatMessage is CustomMessage && isSystemMessage(chatMessage))
                            ) {
                                i++
                                continue
                            }
                        }
                        count++

                        if (i < messages.size - 2) {
                            chatMessage.setHasTime(messages[i + 1])
                        } else {
                            chatMessage.setHasTime(null)
                        }
                        this.messages.add(0, chatMessage)
                    }
                    i++
                }
            }


            // Player labels are moved to the end of the list, only the first one is kept
            val special = ArrayList<TMessage>()
            // iterator.remove needs a list that supports removal, which the event's list has to
            // be.
            val iterator = messages.iterator()
            while (iterator.hasNext()) {
                val message = iterator.next()
                if (message is IntroBubbleMessage) {
                    special.add(message)
                    iterator.remove()
                }
            }

            if (!special.isEmpty()) {
                messages.add(special[0])
            }

            // The view receives the event's list, not the field, with the label moved last, along
            // with count.
            if (getView() != null) {
                getView()!!.onHistoryLoaded(messages, count)
            }

            LogUtil.i("showBillTest", "showHistoryMessage  2")
            return
        }
        if (getView() != null) {
            getView()!!.stopRefreshing()
        }
    }

    /**
     * These four types are treated as control messages and left out of history.
     */
    private fun isSystemMessage(chatMessage: CustomMessage): Boolean {
        return CustomMessage.Type.TYPING == chatMessage.type
                || CustomMessage.Type.END == chatMessage.type
                || CustomMessage.Type.CLEAR_MESSAGE == chatMessage.type
                || CustomMessage.Type.INVALID == chatMessage.type
    }

    /**
     * Refreshes the skill view when the broadcast chair holds the signed-in user. This is not tied
     * to the chat partner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBroadcastChair(event: ChairMessages.BroadcastChair) {
        if (getView() == null || event.chair == null || event.chair.player == null) {
            return
        }
        if (event.chair.player.id == getService(IUserService::class.java)
                .userSession.masterProfile.id) {
            getView()!!.refreshSkillView()
        }
    }

    /**
     * Only level-1 entries with a model reach the view. An order status of 1 also sets
     * isOrderActive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderPlayerBack(entry: OrderModels.ModelLevel) {
        if (getView() == null) {
            return
        }
        if (entry.model != null) {
            if (entry.level == 1) {
                if (entry.model.order != null && entry.model.order.status == 1) {
                    isOrderActive = true
                }
                getView()?.onPlayerProfileLoaded(entry.model)
            }
        }
    }

    /**
     * 请求订单详情
     *
     * @param playerId 请求的陪玩Id
     */
    fun requestOrderDetail(playerId: Long) {
        // Passes the fixed arguments 4 and 0 with the player id; the reply is not handled in this
        // method.
        val orderService = getService(OrderHost::class.java).orderMgr
        orderService.updateOrderState(4, 0, playerId)
    }

    /**
     * Unapproved entries or a missing entry change nothing. Otherwise a non-empty progress list
     * shows the top panel and an empty one hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgressOrderEvent(success: OrderModels.EntryApproval) {
        if (success.approved && success.entry != null) {
            if (getView() == null) return

            if (success.entry.progressList.isNotEmpty()) {
                getView()!!.showTopPanel()
            } else {
                getView()!!.hideTopPanel()
            }
        }
    }

    /**
     * 刷新订单和自己的状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderPush(order: OrderModels.OrderBeanWrapperB) {
        // An order of type 21, 23 or 37 for this friend shows the top panel directly. Any other
        // order, including those special types for other players, triggers requestOrderDetail for
        // the friend. Example: type 23 with player 42 and friend 42 shows the panel, and no
        // request is made.
        if (getView() == null) {
            return
        }
        val orderBean = order.order
        val bean = orderBean.orderBean
        if (bean != null) {
            if (isSpecialType(bean.type)) {
                if (bean.player.id == friend!!.id) {
                    getView()!!.showTopPanel()
                    return
                }
            }
            requestOrderDetail(friend!!.id)
        }
    }

    fun cancelOrder() {
        getService(OrderHost::class.java).orderMgr.deleteOrder(friend!!.id)
    }

    /**
     * Hides the panel for any OrderEmptyEvent, whatever player it concerns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideOrderPanel(pane: com.vellara.app.order.service.event.OrderEmptyEvent?) {
        getView()?.hideTopPanel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOnOffEvent(event: AppEvent.OnOffEvent) {

        // Only switch 60 turning off reaches the view; it being turned on is ignored here. isOnOff
        // reads the same switch.
        if (event.type == 60) {
            if (!event.isOpen) {
                getView()?.showImClosed()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVisitBillPlayerEvent(resp: OrderModels.TimedDetail) {
        LogUtil.i("showBillTest", "onVisitBillPlayerEvent")
        if (resp.detail == null) {
            return
        }
        if (getView() == null) {
            return
        }
        // The detail is shown only when resp.startTime equals the friend id. Its data is then
        // stored under "chat" plus that id, for example "chat42".
        if (resp.startTime == friend!!.id) {
            getView()?.showVisitDetail(resp.detail)
            PreferenceHelper.getInstance(ConfigSwitch.context).putString("chat" + friend.id, resp.detail.data)
        }
    }

    /**
     * Loads the quick phrases in a coroutine. On failure the toast shows the message followed
     * directly by the code, for example "busy" and 3 give "busy3".
     */
    fun loadCommonMessages() {
        launch {
            val result = CommonMsgSuspends.getCommonMsg(0, 0, this@ChatFragmentPresenter)
            if (result.isSuccess) {
                // The phrases come as the common message list of the IM (GetIMCommonMsgRes); the
                // strip shows a phrase's content and sends its msg, and shows while there are any.
                val phrases = result.data?.commonMsgsList?.map { info ->
                    FriendRelationProtos.CommonMsg().apply { id = info.id.toLong(); msg = info.msg; content = info.msg }
                }
                getView()?.setCommonMessages(phrases)
                getView()?.setCommonMsgVisible(!phrases.isNullOrEmpty())
            } else {
                ToastUtil.show(result.message + result.code)
                LogUtil.w(TAG, "getCommonMsg error -> %s", result.message)
            }
        }
    }

    fun isOnOff() = getService(IAppService::class.java).appSession.getOnOffStatus(60)

    /**
     * The order types for which onOrderPush shows the panel without requesting details.
     */
    fun isSpecialType(type: Int): Boolean {
        return type == 21 || type == 23 || type == 37
    }

    companion object {
        private const val TAG = "ChatFragmentPresenter"
    }
}
