package com.vellara.app.user.ui.accompany

import com.garradex.miya.service.user.event.EventToast
import com.vellara.service.protocol.suspends.CommonMsgSuspends
import com.dalvenix.core.EventBus
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import proto.friend.FriendRelationProtos.AccompanyRankResp
import proto.friend.FriendRelationProtos.DeleteAccompanyResp

/**
 * Presenter for the accompany ranking screen. Both requests report through a callback instead of a
 * view.
 */
class AccompanyRankPresenter : BasePresenter<Any>() {

    /**
     * 获取陪伴值排行
     */
    fun getAccompanyRank(userId: Long, rankType: Int, pageNum: Int, result: (AccompanyRankResp?) -> Unit) {
        // Runs in the presenter's coroutine scope. The callback gets the response data on success,
        // and null otherwise.
        this.launch {
            val res = CommonMsgSuspends.getAccompanyRank(userId, rankType.toLong(),
                pageNum.toLong()
            )

            if (res.isSuccess) {
                result(res.data())
            } else {
                // On failure the server message is shown as a toast and logged, and the callback
                // still runs with null.
                EventBus.post(EventToast.ToastMsg(res.message()))
                LogUtil.e("AccompanyRankActivityPresenter", "getAccompanyRank  error = %s ", res.message())
                result(null)
            }
        }
    }

    /**
     * 删除陪伴
     */
    fun deleteAccompany(accompanyId: Long,  result: (DeleteAccompanyResp?) -> Unit) {
        this.launch {
            val res = CommonMsgSuspends.deleteAccompany(accompanyId, this@AccompanyRankPresenter)

            if (res.isSuccess) {
                result(res.data())
            } else {
                EventBus.post(EventToast.ToastMsg(res.message()))
                LogUtil.e("AccompanyRankActivityPresenter", "deleteAccompany  error = %s ", res.message())
                result(null)
            }
        }
    }
}
