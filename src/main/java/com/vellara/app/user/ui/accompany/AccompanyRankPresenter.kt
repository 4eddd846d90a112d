/*
 * Runs two server requests inside the presenter's launch scope and reports each one to the caller
 * through a callback. On success the callback receives the response data. On failure it posts a
 * toast event with the server message, logs an error and then passes null. Callers can therefore
 * tell failure apart by a null argument.
 */
package com.vellara.app.user.ui.accompany

import com.garradex.miya.service.user.event.EventToast
import com.vellara.service.protocol.suspends.CommonMsgSuspends
import com.dalvenix.core.EventBus
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.ui.mvp.MvpPresenter
import pb.nano.friend.DelPlayerAccompanyWithOtherRes
import pb.nano.friend.GetPlayerAccompanyRankRes

class AccompanyRankPresenter : MvpPresenter<Any>() {

    /**
     * 获取陪伴值排行
     */
    fun getAccompanyRank(userId: Long, pageSize: Int, pageNum: Int, result: (GetPlayerAccompanyRankRes?) -> Unit) {
        this.launch {
            // Page size and page number are widened to Long for the request.
            val res = CommonMsgSuspends.getPlayerAccompanyRank(userId, pageSize.toLong(), pageNum.toLong())

            if (res.isSuccess) {
                result(res.data())
            } else {
                EventBus.post(EventToast.ToastMsg(res.message()))
                LogUtil.e("AccompanyRankActivityPresenter", "getAccompanyRank  error = %s ", res.message())
                // Null is passed after the toast so the caller can still finish its own handling,
                // such as ending a load.
                result(null)
            }
        }
    }

    /**
     * 删除陪伴
     */
    fun deleteAccompany(accompanyId: Long,  result: (DelPlayerAccompanyWithOtherRes?) -> Unit) {
        this.launch {
            // This presenter is passed along with the accompany id.
            val res = CommonMsgSuspends.deleteAccompany(accompanyId, this@AccompanyRankPresenter)

            if (res.isSuccess) {
                result(res.data())
            } else {
                EventBus.post(EventToast.ToastMsg(res.message()))
                LogUtil.e("AccompanyRankActivityPresenter", "deleteAccompany  error = %s ", res.message())
                // As with the rank request, null signals failure, and the adapter leaves the row
                // in place.
                result(null)
            }
        }
    }
}
