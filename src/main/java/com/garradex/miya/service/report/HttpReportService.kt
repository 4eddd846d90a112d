/*
 * Times and counts selected network requests by listening to the request lifecycle callbacks. A
 * request is tracked only when its servant name and function name match the lookup table. Its
 * start time is stored by request hash code when it is about to run, and is removed again on
 * response, error or cancel. Responses report a success event and, if a start time was stored, a
 * bucketed latency event; errors report a failure event with the code.
 */
package com.garradex.miya.service.report

import com.dalvenix.core.data.cache.CacheType
import com.dalvenix.core.network.request.listener.RequestListener
import com.dalvenix.core.service.ServiceLocator2

object HttpReportService : RequestListener {

    //用户相关计数
    private val userReq = listOf("")
    //好友相关
    private val friendReq = listOf("")

    //房间相关计数
    private val roomReq = listOf("SetToneQuality", "SitChair", "SetChairSpeakOnOff", "EnterRoom")
    //个人主页相关计数
    private val hallHomeReq = listOf("GetMainTab", "HomeNav", "HomeMod", "PeopleNearby", "FriendDistance")
    //礼物相关计数
    private val giftReq = listOf("Present", "BatchPresent", "GetGiftConfig")
    //登陆相关计数
    private val loginReq = listOf("GetSmsCode", "GetIdOrPhoneLogin", "GetThirdLogin")
    //排行榜相关计数
    private val rankReq = listOf("GetRank", "RoomPkGetRank")
    private val gameReq = listOf("GameRoomInfo")

    /**
     * Keys are servant names; a request qualifies only when the list under its servant contains
     * its function name.
     */
    private val reportReqMap = hashMapOf<String, List<String>>(
            "phome.PHomeExtObj" to hallHomeReq,
            "gift.GiftExtObj" to giftReq,
            "user.UserExtObj" to userReq,
            "friend.FriendExtObj" to friendReq,
            "room.RoomExtObj" to roomReq,
            "uauth.UauthExtObj" to loginReq,
            "index.IndexExtObj" to rankReq,
            "game.GameExtObj" to gameReq
    )


    /**
     * Start times in epoch milliseconds keyed by request hash code; only qualifying,
     * non-cache-only requests add entries.
     */
    private val reqStartTimeMap = hashMapOf<Int, Long>()


    /**
     * An unknown servant or an empty list yields false before any function lookup.
     */
    private fun isReportReq(funcName: String, servantName: String): Boolean {
        if (reportReqMap.containsKey(servantName)) {
            val funcList = reportReqMap[servantName]
            if (funcList?.isNotEmpty() == true) {
                return funcList.contains(funcName)
            }
        }
        return false
    }

    private fun reportReqTime(funcName: String, servantName: String, reqTime: Long) {
        val map = hashMapOf<String, String>()
        map["funcName"] = funcName
        map["servantName"] = servantName
        // For a 137 ms EnterRoom call this becomes "room.RoomExtObj-EnterRoom-100ms".
        map["reqTime"] = "$servantName-$funcName-${getReqTime(reqTime)}ms"
        ServiceLocator2.getService(IReportService::class.java).reportValuesEvent("ReportReqTime", map)
    }

    // Rounds down to 50 ms buckets; everything above 5 s is grouped together
    private fun getReqTime(reqTime: Long): String {
        var reqTimeStr = "over-5s"
        if (reqTime <= 5000) {
            // Integer division truncates: 137 / 50 = 2, times 50 gives "100"; exactly 5000 stays
            // "5000", while 5001 becomes over-5s.
            reqTimeStr = String.format((reqTime / 50 * 50).toString())
        }
        return reqTimeStr
    }

    private fun reportReqResult(funcName: String, servantName: String, isSuccess: Boolean, code: Int = 0) {
        val map = hashMapOf<String, String>()
        map["funcName"] = funcName
        map["servantName"] = servantName
        map["isSuccess"] = isSuccess.toString()
        map["reqResult"] = "$servantName-$funcName-$isSuccess"
        map["code"] = code.toString()
        ServiceLocator2.getService(IReportService::class.java).reportValuesEvent("ReportReqResult", map)
    }

    override fun onAboutToExecute(hashCode: Int, funcName: String, servantName: String, req: Any, cacheType: CacheType) {
        if (!isReportReq(funcName, servantName)) return
        // Cache-only requests get no start time, so their responses report success but never a
        // latency.
        if (cacheType != CacheType.CACHE_ONLY) {
            reqStartTimeMap[hashCode] = System.currentTimeMillis()
        }
    }

    override fun onResponse(hashCode: Int, funcName: String, servantName: String, response: Any?, isTimeoutAndRetry: Boolean) {
        // A timed-out response that will be retried returns before the start time is removed, so
        // the entry stays.
        if (isTimeoutAndRetry) return
        if (isReportReq(funcName, servantName)) {
            reportReqResult(funcName, servantName, true)
            val startReqTime = reqStartTimeMap.remove(hashCode) ?: 0L
            if (startReqTime > 0) {
                reportReqTime(funcName, servantName, System.currentTimeMillis() - startReqTime)
            }
        }
    }

    override fun onError(hashCode: Int, funcName: String, servantName: String, errorCode: Int, isTimeoutAndRetry: Boolean) {
        // Removed before the retry check, so errors never produce a latency event, and a later
        // response under this hash code reports no time.
        reqStartTimeMap.remove(hashCode)
        if (isTimeoutAndRetry) return
        if (isReportReq(funcName, servantName)) {
            reportReqResult(funcName, servantName, false, errorCode)
        }
    }

    override fun onCancel(hashCode: Int, funcName: String, servantName: String) {
        // Cancelled requests only lose their start time; no event is sent.
        reqStartTimeMap.remove(hashCode)
    }
}
