/*
 * Batches player ids posted to a looper and requests their info through PlayerInfoCtrl, behind a
 * circuit breaker. Each MSG_ADD_ID adds an id and, if no MSG_REQ is pending, schedules one after
 * PlayerInfoCtrlKt.TIME_REQ_DELAY; reaching 50 ids sends the batch at once. A batch that arrives
 * after five requests within an 800 ms window trips the breaker and is dropped. It also starts a
 * 1600 ms cool down, during which every batch is dropped. All fields are touched only from
 * handleMessage, on the handler's looper.
 */
package com.garradex.miya.service.user.basicmgr

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.collection.ArraySet
import com.dalvenix.core.log.Logger

class RoomStatusHandler(private val ctrl: PlayerInfoCtrl, looper: Looper) : Handler(looper) {

    companion object {
        const val FUSE_REQ_COUNT = 5 // 时间间隔内RPC请求次数上限
        const val FUSE_INTERVAL = 800 // 熔断时间间隔800毫秒
        const val FUSE_COOL_DOWN = 1600 // 熔断机制释放时间
        const val MSG_ADD_ID = 0
        const val MSG_REQ = 1
    }

    private var playerIdArray = ArraySet<Long>()
    private var fuseIntervalStart: Long = 0 // 熔断时间间隔起始时间
    private var fuseIntervalAccumulative = 0 // 熔断时间间隔内RPC请求次数累加
    private var fuseCoolDownStart: Long = 0 // 熔断时间释放起始时间

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when(msg?.what) {
            MSG_ADD_ID -> addPlayerId(msg)
            MSG_REQ -> requestPlayersRoomStatus()
        }
    }

    private fun addPlayerId(msg: Message) {
        msg.obj?.let {
            Logger.info("PlayerInfoCtrl", "addPlayerId: $it")
            playerIdArray.add(it as Long)
        }

        if (!hasMessages(MSG_REQ)) {
            sendEmptyMessageDelayed(MSG_REQ, PlayerInfoCtrlKt.TIME_REQ_DELAY)
        }
        // The MSG_REQ already scheduled stays queued, and when it runs it finds an empty set and
        // returns early.
        if (playerIdArray.size >= 50) {
            requestPlayersRoomStatus()
        }
    }

    /**
     ** 请求对应的用户资料与房间状态
     */
    private fun requestPlayersRoomStatus() {
        if (playerIdArray.isEmpty()) return

        if (isInCoolDownTime()) {
            Logger.e("PlayerInfoCtrl", "requestPlayersRoomStatus fuse cool down!!!")
            playerIdArray?.clear()
            return
        }

        if (isFuse()) {
            Logger.e("PlayerInfoCtrl", "requestPlayersRoomStatus fuse occur!!!")
            fuseCoolDownStart = System.currentTimeMillis()
            fuseIntervalAccumulative = 0
            playerIdArray?.clear()
            return
        }

        ctrl.requestPlayersInfo(playerIdArray.toLongArray())

        fuseIntervalAccumulative++

        playerIdArray.clear() // 开始下一轮请求
    }

    private fun isInCoolDownTime(): Boolean {
        val currentTime = System.currentTimeMillis()
        return currentTime - fuseCoolDownStart < FUSE_COOL_DOWN
    }

    /**
     * Example: with the window opened at 0, requests sent at 0, 100, 200, 300 and 400 leave the
     * count at 5. A batch at 500 is still under 800 ms with a count of 5, so it trips the breaker,
     * and batches are dropped until 2100.
     */
    private fun isFuse(): Boolean {
        val currentTime = System.currentTimeMillis()
        if (fuseIntervalStart == 0L) fuseIntervalStart = currentTime
        val isCountGoal = fuseIntervalAccumulative >= FUSE_REQ_COUNT
        val isTimeGoal = currentTime - fuseIntervalStart < FUSE_INTERVAL
        if (!isTimeGoal) {
            fuseIntervalAccumulative = 0
            fuseIntervalStart = currentTime
        }
        return isTimeGoal && isCountGoal
    }
}
