/*
 * Shows a live PK between two anchor rooms: each side's score, a tug-of-war progress bar, the top
 * three ranking tags per side, and one countdown label shared by the PK and punishment stages.
 * Every constructor runs onCreate. setView shows the end button only to the room owner and builds
 * both timers. setListener triggers the first load and wires the end-PK dialog. The presenter then
 * calls the contract methods. lastPkId and lastPkStatusId keep repeated stats pushes from
 * restarting a countdown, and the cached rank ids and top flags keep unchanged rankings from being
 * redrawn. onDestroy stops both timers.
 */
package com.talrelin.miya.anchorroom.pk

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import app.proto.ProtoMessages.Metrics
import app.proto.ProtoMessages.Stats
import com.garradex.miya.service.anchorroom.IAnchorPkService
import com.garradex.miya.service.room.IRoomService
import com.vellara.app.room.home.pk.CountdownTimer
import com.vellara.app.utils.ext.ContextUtils
import com.vellara.app.utils.ext.ViewUtils
import com.vellara.app.utils.visibility.runOnMainThread
import com.vellara.app.widgets.dialog.CommonTipsDialog
import com.vellara.skin.R.string
import com.talrelin.miya.anchorroom.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.ApiRequest
import java.text.DecimalFormat

/**
 *
 * 主播pk数据展示
 */
class AnchorPkView : ApiRequest<PkViewContract, AnchorPkPresenter>, PkViewContract {
    /**
     * Each of the three constructors calls onCreate after super, so every inflation path goes
     * through the same setup.
     */
    constructor(context: Context) : super(context) {
        onCreate()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        onCreate()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        onCreate()
    }
    override fun createPresenter(): AnchorPkPresenter {
        return AnchorPkPresenter()
    }
    override fun getContentViewId(): Int {
        return R.layout.anchor_pk_view_layout
    }


    /**
     * Code of the last PK whose countdown updatePkState started. A different code restarts the PK
     * timer and clears the ranking cache.
     */
    private var lastPkId = 0
    /**
     * Same gate for resumePkCountdown: the punishment timer restarts only when the stats code
     * differs from this value.
     */
    private var lastPkStatusId = 0
    private var pkTimer: CountdownTimer? = null   //正在PK中倒计时
    private var punishTimer: CountdownTimer? = null   // 惩罚倒计时
    /**
     * Last seen important flag of each side's first tag. A change forces that side's ranking to
     * redraw even if the ids match.
     */
    private var leftTopFlag: Boolean = false
    private var rightTopFlag: Boolean = false

    private var inviteDialog : AnchorPkInviteDialog ?= null
    private var confirmDialog : CommonTipsDialog<String> ?= null
    /**
     * Scratch fields that every formatTime call overwrites. Both timers' callbacks format through
     * them.
     */
    private var remainSeconds = 0L
    private var remainMinutes = 0L

    /**
     * One decimal place for scaled scores, e.g. 12345 / 10000 = 1.2345 formats as "1.2".
     */
    private var oneDecimalFormat = DecimalFormat("#.0")
    private val thousandsFormat = DecimalFormat("###,###,###")
    /**
     * Tag timestamps last rendered per slot. The -1 start differs from the 0 that the loops store
     * for empty slots, so the first update after a reset always counts as changed, even for an
     * empty list.
     */
    private var leftRankIds = longArrayOf(-1,-1,-1)
    private var rightRankIds = longArrayOf(-1,-1,-1)


    /**
     * The owner check is read from the room session once here. Timers are created last; until then
     * the ?. calls in updatePkState and resumePkCountdown start nothing.
     */
    override fun setView() {

        var roomService = ServiceLocator2.get(IRoomService::class.java)
        var masterInfo = roomService.roomSession.masterInfo

        if (masterInfo.isMeRoomOwner) {
            ViewUtils.show(findViewById(R.id.endPkBtn))
        } else {
            ViewUtils.hide(findViewById(R.id.endPkBtn))
        }
        initTimers()

    }

    /**
     * Both listeners write to timePkTv, but each writes only while the PK service reports its own
     * status: 5 for the punishment timer, 4 for the PK timer. A timer left over from the other
     * stage therefore leaves the label alone.
     */
    private fun initTimers(){
        punishTimer = CountdownTimer()
        if (punishTimer != null){
            punishTimer!!.setListener(object : CountdownTimer.Listener {
                override fun onTick(remainTime: Long?) {
                    if (findViewById<TextView>(R.id.timePkTv) == null) return
                    if (remainTime == null) return
                    if (ContextUtils.isContextDestroyed(context)) return
                    if (ServiceLocator2.get(IAnchorPkService::class.java)!!.pkStatus == 5){
                        // formatTime treats the tick value as seconds, e.g. 125 shows as "Punish
                        // 02:05".
                        findViewById<TextView>(R.id.timePkTv)?.text = "惩罚"+" "+"${formatTime(remainTime!!)}"
                    }
                }

                // When punishment runs out and the status is still 5, the label shows the same
                // connected text that resumePkCountdown uses when no punishment time remains.
                override fun onFinish() {
                    ContextUtils.runOnMainThread {
                        if (findViewById<TextView>(R.id.timePkTv) == null) return@runOnMainThread
                        if (ContextUtils.isContextDestroyed(context)) return@runOnMainThread
                        if (ServiceLocator2.get(IAnchorPkService::class.java)!!.pkStatus == 5){
                            findViewById<TextView>(R.id.timePkTv)?.text = "连麦中"
                        }
                    }
                }
            })
        }

        pkTimer = CountdownTimer()
        if (pkTimer != null){
            pkTimer!!.setListener(object : CountdownTimer.Listener {
                override fun onTick(remainTime: Long?) {
                    ContextUtils.runOnMainThread {
                        if (findViewById<TextView>(R.id.timePkTv) == null) return@runOnMainThread
                        if (remainTime == null) return@runOnMainThread
                        if (ContextUtils.isContextDestroyed(context)) return@runOnMainThread
                        if (ServiceLocator2.get(IAnchorPkService::class.java)!!.pkStatus == 4) {
                            val countDownTime = formatTime(remainTime!!)
                            // Only the tick equal to 10 shows the last-ten-seconds toast, so it
                            // appears once per countdown rather than on every tick below 10.
                            if (remainTime <= 10 && remainTime != null && remainTime == 10L) {
                                ToastUtils.show("最后10s，谨防对方偷塔")
                            }
                            if (remainTime != null && remainTime <= 10) {
                                // The last ten seconds use the anchor_pk_countdown string rendered
                                // as HTML. API 24+ takes the overload with a flags argument; older
                                // versions use the single-argument form.
                                findViewById<TextView>(R.id.timePkTv)?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                                    context.getString(string.anchor_pk_countdown, countDownTime), 63
                                ) else Html.fromHtml(context.getString(string.anchor_pk_countdown, countDownTime))

                            } else {
                                // Above ten seconds a plain label is used, e.g. 75 gives "PK
                                // 01:15".
                                findViewById<TextView>(R.id.timePkTv)?.text =
                                    "PK" + " " + countDownTime
                            }
                        }
                    }
                }

                override fun onFinish() {
                    ContextUtils.runOnMainThread {
                        if (findViewById<TextView>(R.id.timePkTv) == null) return@runOnMainThread
                        if (ContextUtils.isContextDestroyed(context)) return@runOnMainThread
                        if (ServiceLocator2.get(IAnchorPkService::class.java)!!.pkStatus == 4){
                            // formatTime(0) yields "00:00", which stays on the label after the PK
                            // countdown ends.
                            val countDownTime = formatTime(0L)
                            findViewById<TextView>(R.id.timePkTv)?.text = countDownTime
                        }
                    }
                }
            })
        }

    }




    override fun setListener() {
        // The initial load is requested before the click handler exists. Clicks on the end button
        // are debounced to one per 2000 ms.
        presenter?.loadPk()
        ContextUtils.onClickDebounced(findViewById<ImageView>(R.id.endPkBtn), 2000) {
            try {
                // A new dialog is built on every click, and its text depends on the status at
                // click time. For statuses other than 4 and 5 it is shown without content or
                // listeners being set.
                confirmDialog = CommonTipsDialog()
                confirmDialog?.gravity = Gravity.CENTER

                if (4 == ServiceLocator2.get(IAnchorPkService::class.java)!!.pkStatus ){
                    // While the PK runs, only the confirm button acts, calling endPk(false).
                    confirmDialog?.setContent("", "当前处于PK状态，[断开PK]将直接放弃本场PK，请确认是否继续", "再想想", "断开PK",null )
                    confirmDialog?.setConfirmListener(object : CommonTipsDialog.ConfirmListener<String> {
                        override fun onConfirm(data: String?) {
                            presenter?.endPk(false)
                        }
                    })
                }else if (5 == ServiceLocator2.get(IAnchorPkService::class.java)!!.pkStatus){
                    // During punishment both buttons act: the cancel button, labelled as a
                    // rematch, calls endPk(true), and the confirm button calls endPk(false).
                    confirmDialog?.setContent("", "点击结束PK按钮结束本场PK，您也可以再次向对方发起PK邀请","再来一局", "结束PK", null)
                    confirmDialog?.setCancelListener(object : CommonTipsDialog.CancelListener<String> {
                        override fun onCancel(data: String?) {
                            presenter?.endPk(true)
                        }
                    })
                    confirmDialog?.setConfirmListener(object : CommonTipsDialog.ConfirmListener<String> {
                        override fun onConfirm(data: String?) {
                            presenter?.endPk(false)
                        }
                    })
                }
                confirmDialog?.showDialog()
            } catch (e:Exception){
                e.printStackTrace()
            }


        }

    }

    /**
     * 修正惩罚倒计时
     */
    override fun resumePkCountdown() {
        var stats = presenter?.currentPkStats()
        if (stats != null && stats.code != lastPkStatusId) {
            if (ContextUtils.isContextDestroyed(context)) return
            try {
                // The start is the later of createdAt and maxLatency, and the end is minLatency.
                // The difference in seconds is converted to ms, e.g. start 1000 and end 1180 give
                // 180000 ms ticking every 1000 ms. If both start values are null, nothing starts.
                val startTime = pickLaterTime(stats.createdAt, stats.maxLatency)
                val endTime = stats.minLatency
                Logger.debug("个播房PK 惩罚时间：startTime：$startTime endTime:$endTime")
                startTime?.let {
                    if (endTime - it > 0) {
                        punishTimer?.start((endTime - it) * 1000, 1000L)
                        punishTimer?.resume()
                    } else {
                        findViewById<TextView>(R.id.timePkTv)?.text = "连麦中"
                    }
                }
                // Recorded only when no exception occurred earlier in the block, so a failed
                // attempt is retried on the next call with the same code.
                lastPkStatusId = stats.code
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun connectPkVoice(stats: Stats?) {
        if (stats == null) return
        if (isMeRoomOwner()) {
            // Only the room owner opens the voice link, passing both sides' metrics.
            ServiceLocator2.get(IAnchorPkService::class.java).connectVoice(stats.primary, stats.secondary)
        }
    }

    override fun onPkEnded() {
        ToastUtils.show("已结束pk")
        // Closes the end-PK confirmation if it is still open once the presenter reports the end.
        confirmDialog?.dismiss()
    }

    override fun dismissInviteDialog() {
        if (inviteDialog != null && inviteDialog!!.isShowing) {
            inviteDialog?.dismiss()
        }
    }



    override fun updatePkState() {
        val stats = presenter?.currentPkStats()
        stats?.let {
            val roomSession = ServiceLocator2.get(IRoomService::class.java).roomSession
            val roomId = roomSession.roomBaseInfo.roomId
            var meMetric: Metrics? = null
            var partnerMetric: Metrics? = null
            // Primary counts as this room's side only when its window's roomId matches the current
            // room. If primary or its window is missing, secondary is treated as this room's side.
            if (it.primary != null && it.primary?.window != null) { //如果primary有值
                if (roomId == it.primary?.window!!.roomId) {
                    meMetric = it.primary
                    partnerMetric = it.secondary
                } else {
                    meMetric = it.secondary
                    partnerMetric = it.primary
                }
            } else {
                meMetric = it.secondary
                partnerMetric = it.primary
            }


            // For a new PK code, the countdown runs from the later of createdAt and packets to
            // errors, e.g. 500 to 800 gives 300 s. The rank cache returns to -1 and the top flags
            // to false, so the loops below mark both rankings changed.
            if (it.code != lastPkId && !ContextUtils.isContextDestroyed(context)) {
                Logger.debug("个播房PK 更新PK中状态： pkStartTime:${it.packets}  pkEndTime:${it.errors}  serverTime:${it.createdAt}")
                val pkStartTime = pickLaterTime(it.createdAt,it.packets)
                val pkEndTime = it.errors
                if( pkStartTime != null ) {
                    pkTimer?.start((pkEndTime - pkStartTime) * 1000, 1000L)
                    pkTimer?.resume()
                }
                leftRankIds = longArrayOf(-1,-1,-1)
                rightRankIds = longArrayOf(-1,-1,-1)
                leftTopFlag = false
                rightTopFlag = false
                lastPkId = it.code
                findViewById<AnchorPkRankingView>(R.id.playRankingView).resetRankingViews()
            }



            // A missing metric shows "0". Larger scores are abbreviated by formatPkValue.
            findViewById<TextView>(R.id.leftPkValeTv).text =
                formatPkValue(meMetric?.flags ?: 0)
            findViewById<TextView>(R.id.rightPkValeTv).text =
                formatPkValue(partnerMetric?.flags ?: 0)

            if (findViewById<AnchorPkSeekBar>(R.id.gameSeekBar) != null) {
                findViewById<AnchorPkSeekBar>(R.id.gameSeekBar).setLeftValue(formatPkValue(meMetric?.flags))
            }
            if (findViewById<AnchorPkSeekBar>(R.id.gameSeekBar) != null) {
                findViewById<AnchorPkSeekBar>(R.id.gameSeekBar).setRightValue(formatPkValue(partnerMetric?.flags))
            }


            //更新进度条
            var isLeftTagUpdate = false
            var isRightTagUpdate = false
            if (meMetric != null && partnerMetric != null) {
                // Progress is this side's share of the combined flags scaled to max, e.g. 300 vs
                // 100 with max 100 gives 75. When both are zero it is set to half of max, which
                // avoids a zero division.
                var maxFlags = meMetric.flags + partnerMetric.flags
                if( !(meMetric.flags==0&&partnerMetric.flags==0) ) {
                    if(findViewById<AnchorPkSeekBar>(R.id.gameSeekBar) != null) findViewById<AnchorPkSeekBar>(R.id.gameSeekBar).progress = (meMetric.flags.toFloat() / maxFlags * (findViewById<AnchorPkSeekBar>(R.id.gameSeekBar)?.max ?: 100)).toInt()
                } else{
                    if(findViewById<AnchorPkSeekBar>(R.id.gameSeekBar) != null) findViewById<AnchorPkSeekBar>(R.id.gameSeekBar).progress = (findViewById<AnchorPkSeekBar>(R.id.gameSeekBar)?.max ?: 100) / 2
                }

                // Progress is clamped to the literal range 10..90 regardless of max, e.g. 1000 vs
                // 0 gives 100, clamped to 90.
                if(findViewById<AnchorPkSeekBar>(R.id.gameSeekBar)?.progress ?: 0 > 90) {
                    findViewById<AnchorPkSeekBar>(R.id.gameSeekBar)?.progress = 90
                }else if(findViewById<AnchorPkSeekBar>(R.id.gameSeekBar)?.progress ?: 0 < 10 ) {
                    findViewById<AnchorPkSeekBar>(R.id.gameSeekBar)?.progress = 10
                }
                if (findViewById<AnchorPkSeekBar>(R.id.gameSeekBar) != null) {
                    // Secondary progress fills the remainder, so the two segments always add up to
                    // max.
                    findViewById<AnchorPkSeekBar>(R.id.gameSeekBar).secondaryProgress = (findViewById<AnchorPkSeekBar>(R.id.gameSeekBar)?.max ?: 100) - (findViewById<AnchorPkSeekBar>(R.id.gameSeekBar)?.progress ?: 0)
                }
                // 左榜更新
                for (i in 0..2) {
                    var leftTagsUid = 0L
                    if(meMetric.tags.size > i) {
                        if (leftRankIds[i] != meMetric!!.tags[i].timestamp){
                            isLeftTagUpdate = true
                        }
                        if (i==0){
                            if (leftTopFlag != meMetric!!.tags[i].important) {
                                isLeftTagUpdate  = true
                            }
                            leftTopFlag = meMetric!!.tags[i].important
                        }
                        leftTagsUid = meMetric!!.tags[i].timestamp
                    }else{
                        if (leftRankIds[i] != 0L){
                            isLeftTagUpdate = true
                        }
                    }
                    leftRankIds[i] = leftTagsUid
                }
                //右榜更新标记
                for (i in 0..2) {
                    var rightTagsUid = 0L
                    if(partnerMetric.tags.size > i) {
                        if (rightRankIds[i] != partnerMetric!!.tags[i].timestamp){
                            isRightTagUpdate = true
                        }
                        if (i==0){
                            if (rightTopFlag != partnerMetric!!.tags[i].important) {
                                isRightTagUpdate  = true
                            }
                            rightTopFlag = partnerMetric!!.tags[i].important
                        }
                        rightTagsUid = partnerMetric!!.tags[i].timestamp
                    }else{
                        if (rightRankIds[i] != 0L){
                            isRightTagUpdate = true
                        }
                    }
                    rightRankIds[i] = rightTagsUid
                }
            }
            //更新榜单
            if(isLeftTagUpdate){
                findViewById<AnchorPkRankingView>(R.id.playRankingView)?.setLeftData(meMetric?.tags)
            }
            if(isRightTagUpdate){
                findViewById<AnchorPkRankingView>(R.id.playRankingView)?.setRightData(partnerMetric?.tags)
            }

        }

    }


    override fun showInviteDialog(metrics: Metrics?) {
        // Runs only for the room owner. Any invite dialog already showing is dismissed before a
        // new one is built on the top activity from the app stack. With no top activity, nothing
        // is shown.
        ContextUtils.runOnMainThread {
            metrics?.let{
                if (context == null) return@let
                if (ContextUtils.isContextDestroyed(context)) return@let
                if (isMeRoomOwner()){
                    if (inviteDialog != null && inviteDialog!!.isShowing) {
                        inviteDialog?.dismiss()
                    }
                    val activity: Activity? = BaseApp.gStack.topActivity
                    if (activity != null) {
                        inviteDialog = AnchorPkInviteDialog(activity,it,presenter.getPkRoomInfo())
                        inviteDialog?.show()
                    }
                }

            }
        }

    }

    override fun showResultView(stats: Stats?) {
        ContextUtils.runOnMainThread {
            stats?.let {
                // A new result view is created for each call, on the main thread.
                AnchorPkResultView(context).showPkResult(it)
            }
        }

    }

    override fun showStartDialog(stats: Stats?) {
        stats?.let {
            // Unlike the invite and result paths, this dialog is built on the calling thread.
            AnchorPkStartDialog(context).showPkInfo(it)

        }
    }



    /**
     * Returns the larger of two nullable values, or null when both are null, e.g. (100, null)
     * gives 100, (null, 50) gives 50, and (100, 150) gives 150.
     */
    private fun pickLaterTime(startTime: Long?, endTime: Long?): Long? {
        return startTime?.let {
            if (endTime == null) {
                startTime
            } else {
                if (startTime > endTime){
                    startTime
                }else{
                    endTime
                }

            }
        } ?: endTime
    }


    /**
     * Converts seconds to "mm:ss". The modulo 3600 drops whole hours first, e.g. 3725 becomes 125,
     * which gives 2 minutes and 5 seconds, "02:05".
     */
    private fun formatTime(countDownTime: Long): String {
        try{
            remainSeconds = countDownTime
            remainSeconds %= 3600
            remainMinutes = remainSeconds / 60
            remainSeconds %= 60
            if (remainSeconds / 3600 > 0) {
                return "${padTwoDigits(remainSeconds / 3600)}:${padTwoDigits(remainMinutes)}:${padTwoDigits(remainSeconds)}"
            }
            return "${padTwoDigits(remainMinutes)}:${padTwoDigits(remainSeconds)}"
        } catch (e:Exception){
            e.printStackTrace()
        }

        return "0"
    }
    private fun padTwoDigits(value: Long): String {
        // Values 0 to 9 get a leading zero, e.g. 5 gives "05". Other values print unchanged, e.g.
        // 42 gives "42" and -3 gives "-3".
        return "${if (value !in 0..9) "" else "0"}$value"
    }

    /**
     * Null gives "0" and values below 10000 print as-is. From 10000 the value is divided by 10000
     * with a W suffix, e.g. 25000 gives "2.5W". From 1000000 it is divided by 1000000 with an M
     * suffix, e.g. 1234567 gives "1.2M".
     */
    private fun formatPkValue(value: Int?): String {
        if (value == null) return "0"
        try {
            return if (value?.toDouble()!! >= 10000.0) {
                if (value?.toDouble()!! >= 1000000.0) {
                    "${oneDecimalFormat.format(value?.div(1000000.0))}M"
                } else {
                    "${ oneDecimalFormat.format(value?.div(10000.0))}W"
                }
            } else {
                "${value.toString()}"
            }
        } catch (e:Exception){
            e.printStackTrace()
        }

        return "0"
    }


    override fun onDestroy() {
        super.onDestroy()
        // Both countdowns are stopped after the base teardown, so no further ticks arrive from
        // this view's timers.
        if (punishTimer != null) {
            punishTimer?.stop()
        }

        if (pkTimer != null) {
            pkTimer?.stop()
        }

    }
    /**
     * Reads the room session on every call, so the result follows the session's current owner
     * state.
     */
    private fun isMeRoomOwner(): Boolean {
        val roomSession = ServiceLocator2.get(IRoomService::class.java).roomSession
        return roomSession.masterInfo.isMeRoomOwner
    }

}
