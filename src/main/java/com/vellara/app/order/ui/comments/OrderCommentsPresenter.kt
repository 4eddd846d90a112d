/*
 * Backs the order comment dialog. On create it asks `orderMgr` to update the tags for a non-empty
 * order id, and `EntrySelection` events store the order and notify the view. The tag list and
 * comment submission results go to lambdas supplied by the caller. Friend relation checks go
 * through the IM service, and the response events are forwarded to the view.
 */
package com.vellara.app.order.ui.comments

import android.text.TextUtils
import com.garradex.miya.service.im.IImService
import com.garradex.miya.service.im.event.ImEvent
import com.garradex.miya.service.user.event.EventToast
import com.vellara.app.order.OrderHost
import com.vellara.app.order.model.OrderModels
import com.vellara.service.protocol.suspends.ProtocolSuspendCalls
import com.vellara.service.protocol.suspends.ResponseResult
import com.dalvenix.core.EventBus
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.proto.OrderProto
import proto.nano.CommentProtos

class OrderCommentsPresenter(private val orderId: String) : BasePresenter<CommentDialogListener>() {

    /**
     * Stays null until an `EntrySelection` event arrives while a view is attached.
     */
    var orderDetail: CommentProtos.BillOrder? = null
        private set

    override fun onCreate() {
        super.onCreate()
        loadOrderDetail()
    }

    fun getOrderCommentTagInfo(result: (data: OrderProto.CommentTagList?) -> Unit) {
        launch {
            val r: ResponseResult<OrderProto.CommentTagList?> = ProtocolSuspendCalls.getOrderCommentTagInfo(this@OrderCommentsPresenter)
            // On failure the toast event is posted and the callback still runs with null, so the
            // caller always gets an answer. A success with null data also passes null.
            if (r.isSuccess) {
                result(r.data)
            } else {
                EventBus.post(EventToast.ToastMsg(r.message))
                result(null)
            }
        }
    }

    /**
     * The `orderId` parameter shadows the constructor property, and the parameter is the value
     * that gets sent.
     */
    fun commentOnOrder(
        orderId: String,
        score: Long,
        serviceScore: Long,
        commentTag: String,
        content: String,
        result: (data: CommentProtos.CommentResult?) -> Unit
    ) {
        launch {
            val r = ProtocolSuspendCalls.commentOnOrder(orderId, score, serviceScore, commentTag, content, this@OrderCommentsPresenter)
            if (r.isSuccess) {
                result(r.data)
            } else {
                EventBus.post(EventToast.ToastMsg(r.message))
                result(null)
            }
        }
    }

    private fun loadOrderDetail() {
        if (!TextUtils.isEmpty(orderId)) {
            (ServiceLocator.get(OrderHost::class.java)).orderMgr.updateOrderTag(orderId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getOrderDetailInfoCallback(event: OrderModels.EntrySelection) {
        // Events that arrive with no view attached are dropped and leave `orderDetail` unchanged.
        getView()?.let {
            orderDetail = event.entry
            it.onTagsChanged()
        }
    }

    fun requestFriendRelation(uid: Long) {
        ServiceLocator.get(IImService::class.java).iImBasicMgr.checkFriendRelation(uid)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendRelation(event: ImEvent.FriendRelation) {
        // Not filtered by uid, so every `FriendRelation` event reaches the view.
        getView()?.onRelationChanged(event.response)
    }

}
