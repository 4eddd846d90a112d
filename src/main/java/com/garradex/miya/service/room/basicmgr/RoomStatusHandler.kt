/*
 * Batches player ids into room-status requests and limits how often those requests reach
 * RoomStatusCtrl. Ids arrive as MSG_ADD_ID messages and collect in a set. A delayed MSG_REQ, or
 * reaching 50 ids, flushes the set into one ctrl request. Each flush first passes a fuse: too many
 * sends inside one counting window starts a cool-down, and flushes during it are dropped. The set
 * and fuse state are touched only from handleMessage, so only on this handler's looper thread.
 */
package com.garradex.miya.service.room.basicmgr

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.collection.ArraySet
import com.dalvenix.core.time.clock.SystemClock2
import com.dalvenix.core.log.Logger

class RoomStatusHandler(private val ctrl: RoomStatusCtrl, looper: Looper) : Handler(looper) {

    companion object {
        const val MSG_ADD_ID = 0
        const val MSG_REQ = 1

        // 熔断机制相关
        const val FUSE_COOL_DOWN = 1600 // 熔断后的冷却时间，冷却期间丢弃请求
        const val FUSE_INTERVAL = 800 // 统计时长，超出后重新计数
        const val FUSE_REQ_COUNT = 5 // 统计时长内接口请求次数达到该数值，则触发熔断
    }

    /**
     * The set collapses duplicate ids, and it is emptied after every flush attempt, whether the
     * request was sent or dropped.
     */
    private val playerIdArray = ArraySet<Long>()

    /**
     * 冷却起始时间
     */
    private var fuseCoolDownStart: Long = 0L
    /**
     * 接口请求时间间隔启动时间
     */
    private var fuseIntervalStart: Long = 0L

    /**
     * 接口请求次数统计，累加计算，超越一定次数断开
     */
    private var fuseIntervalAccumulative: Int = 0

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        when (message?.what) {
            MSG_ADD_ID -> {
                addPlayerId(message)
            }
            MSG_REQ -> {
                requestPlayersRoomStatus()
            }
        }
    }

    /**
     * 添加玩家id
     */
    private fun addPlayerId(message: Message?) {
        val id = message?.obj
        if (id != null) {
            Logger.debug("RoomStatusCtrl", "addPlayerId: $id")
            // The message obj must be a Long, or this cast throws.
            playerIdArray.add(id as Long)
        }
        // Only one delayed flush is queued at a time, so ids added within the delay go out
        // together in a single batch.
        if (!hasMessages(MSG_REQ)) {
            sendEmptyMessageDelayed(MSG_REQ, TIME_REQ_DELAY)
        }
        // At 50 ids the batch is flushed at once; the delayed MSG_REQ stays queued and later
        // flushes whatever has collected by then.
        if (playerIdArray.size >= 50) {
            requestPlayersRoomStatus()
        }
    }

    /**
     * 请求玩家房间状态
     */
    private fun requestPlayersRoomStatus() {
        if (isInCoolDownTime()) {
            Logger.error("RoomStatusCtrl", "requestPlayersRoomStatus fuse cool down!!!")
            playerIdArray.clear()
            return
        }
        if (isFuse()) {
            Logger.error("RoomStatusCtrl", "requestPlayersRoomStatus fuse occur!!!")
            fuseCoolDownStart = SystemClock2.currentTime()
            fuseIntervalAccumulative = 0
            playerIdArray.clear()
        } else {
            ctrl.requestPlayersRoomStatus(playerIdArray.toLongArray())
            fuseIntervalAccumulative++
            playerIdArray.clear()
        }
    }

    /**
     * 冷却倒计时
     */
    private fun isInCoolDownTime(): Boolean {
        return (SystemClock2.currentTime() - fuseCoolDownStart) < FUSE_COOL_DOWN
    }

    /**
     * 是否触发熔断
     */
    private fun isFuse(): Boolean {
        val current = SystemClock2.currentTime()
        if (fuseIntervalStart == 0L) {
            fuseIntervalStart = current
        }
        // The count is read before any window reset: with the window started at t=1000 and five
        // sends done, a flush at t=1600 (600 < 800) trips the fuse, while one at t=1900 resets the
        // count and window and is sent.
        val reachReqCount = fuseIntervalAccumulative >= FUSE_REQ_COUNT
        val inInterval = (current - fuseIntervalStart) < FUSE_INTERVAL
        if (!inInterval) {
            fuseIntervalAccumulative = 0
            fuseIntervalStart = current
        }
        return inInterval && reachReqCount
    }
}
