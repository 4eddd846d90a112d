/*
 * Shows the room's esports bounty match widget: it fetches room info through BountyGameSuspend,
 * renders only the first round, and turns the match status and the user's registration status into
 * button text, background, text colour and a buttonStatus code. Clicks on the main button dispatch
 * on that buttonStatus, so the click behaviour always follows the last render. Three coroutine
 * jobs drive a one-second countdown on the button; at most one of them is meant to run, so each
 * cancels the others before it writes the shared countdownSeconds. getESportConfig clears
 * buttonStatus and jumpRoomUrl before each fetch, and player-status pushes for the shown match
 * trigger a fresh fetch.
 */
package com.vellara.app.esport.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import app.proto.BountyConfigs
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.report.Report
import com.hs.app.featureApi.FeatureApi
import com.vellara.api.esport.data.event.RoomNewBountyEvent
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.common.router.RouterHelper
import com.vellara.app.esport.R
import com.vellara.app.util.StringResolver
import com.vellara.app.utils.view.ViewUtils
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.service.protocol.suspends.ktx.BountyGameSuspend
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout
import kotlinx.android.synthetic.main.room_view_esport_layout.view.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat

/**
 * 电竞房赛事View
 */
class RoomESportView : MVPBaseFrameLayout<IRoomESportView, RoomESportPresenter>,
    IRoomESportView {

    /**
     * Screen size is stored in the companion, so it is shared by every instance and overwritten by
     * whichever view last ran findView.
     */
    companion object {
        private var screenWidth = 0
        private var screenHeight = 0
        /**
         * These drawable ids are both the button backgrounds and the keys that setEventBtnBg
         * compares to pick a text colour.
         */
        private val bgGoldRes = drawable.esport_room_view_bg_gold
        private val bgBlueRes = drawable.esport_room_view_bg_blue
        private val bgGrayRes = drawable.esport_room_view_bg_gray
    }

    /**
     * One job per countdown target (registration start, enter-room time, start time); the
     * launching branch cancels its own previous job and, once its countdown is positive, the other
     * two.
     */
    private var orderJob: Job? = null
    private var unregisterJob: Job? = null
    private var startGameJob: Job? = null
    /**
     * Selects the eventBtn click action: 1 opens the other room, 2 subscribes, 3 confirms
     * registration info, 4 opens the game link, 5 opens results, 6 shows the full-match tip; 0 or
     * any other value makes the click do nothing.
     */
    private var buttonStatus: Int = 0
    /**
     * Remaining seconds for the running countdown; it is written by the three jobs, so only one
     * should run at a time.
     */
    private var countdownSeconds: Long = 0L
    private var matchInfo: BountyConfigs.GameInfo? = null
    /**
     * Id of the rendered match; 0 means no match is shown. Push updates for any other id are
     * ignored.
     */
    private var currentMatchId: Long = 0L
    /**
     * Scratch fields that formatDuration overwrites on every call.
     */
    private var secondsPart: Long = 0L
    private var minutesPart: Long = 0L
    /**
     * An empty value means there is no other room: the jump button stays hidden and openJumpRoom
     * shows a toast instead.
     */
    private var jumpRoomUrl = ""
    private var jumpGameUrl = ""

    constructor(context: Context) : super(context) {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        onCreate()
    }

    override fun createPresenter(): RoomESportPresenter {
        return newPresenter()
    }

    protected fun newPresenter(): RoomESportPresenter {
        return RoomESportPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.room_view_esport_layout
    }

    /**
     * Only records the display size into the shared companion fields.
     */
    override fun findView() {
        screenHeight = context.resources.displayMetrics.heightPixels
        screenWidth = context.resources.displayMetrics.widthPixels
    }


    /**
     * Builds the confirm-dialog text as one "title:item/item" line per register field plus a
     * ticket line; e.g. one field "区服" with items A and B and ticket 1 gives "区服:A/B\n门票:1张".
     * Returns "" when matchInfo is null.
     */
    private fun getGameRegisterContentStr(): String {
        var content = ""
        matchInfo?.let {
            if (it.registerFields != null) {
                for (entry in it.registerFields) {
                    content += entry.title + ":"
                    entry.items?.let { items ->
                        var count = 0
                        for (item in items) {
                            content += item.name
                            // count is compared before it is incremented, so "/" goes after every
                            // item except the last; for 3 items the comparisons are 0, 1, 2
                            // against 2.
                            if (count++ != entry.items.size - 1)
                                content += "/"
                        }
                    }
                    content += "\n"
                }
            }
            // The ticket line is appended even when registerFields is null.
            content += "门票:" + it.ticket + "张"
        }
        return content
    }


    /**
     * Wires the detail text, the mini icon, the state-driven event button and the jump-room
     * button.
     */
    override fun setListener() {
        gameDetailTv?.setOnClickListener {
            val params = HashMap<String, Any>()
            // The id is passed here as a Long, while the results page in case 5 gets it as a
            // String.
            params["bountyId"] = currentMatchId
            ServiceLocator2.get(FeatureApi::class.java).flutterApi.openFlutterPage(
                9,
                params
            )
            Report.onMatchDetailInRoomClick()
        }
        minIcon?.setOnClickListener(MatchListClickListener)
        // The action is chosen from buttonStatus as set by the last renderRounds or setEmptyState
        // call, not from the match data itself.
        eventBtn?.setOnClickListener {
            when (buttonStatus) {
                1 -> {
                    //打开其他房间
                    openJumpRoom()
                }
                2 -> {
                    //预约
                    launch {
                        // Only a toast reports the result; the button is not re-rendered until the
                        // next fetch or push.
                        val resultBean = BountyGameSuspend.subscribeBounty(currentMatchId)
                        if (resultBean.isSuccess) {
                            ToastUtils.show3("预约成功")
                        } else ToastUtils.show3(resultBean.msg)
                    }
                }
                3 -> {
                    //确认比赛信息
                    val dialog = NormalTip(context)
                    dialog.setTitle("确认比赛信息")
                    dialog.setContent(getGameRegisterContentStr())
                    // The dialog's sure action hands currentMatchId to the presenter's unregister.
                    dialog.setSureListener {
                        mPresenter.unregister(currentMatchId)
                    }
                    dialog.show()
                }
                4 -> {
                    //打开游戏链接
                    matchInfo?.let {
                        // The null/empty check uses the captured GameInfo, and the URL is then
                        // re-read through matchInfo and trimmed before parsing.
                        if (!it.jumpGameUrl.isNullOrEmpty()) {
                            val uri = Uri.parse(matchInfo?.jumpGameUrl?.trim())
                            RouterHelper.openUri(uri, context, null)
                        }
                    }
                }
                5 -> {
                    //查看战绩
                    val params = HashMap<String, Any>()
                    params["bountyId"] = currentMatchId.toString()
                    ServiceLocator2.get(FeatureApi::class.java).flutterApi.openFlutterPage(
                        8,
                        params
                    )
                    Report.onMatchResInRoomClick()
                }
                6 -> {
                    //满员提示
                    if (jumpRoomUrl.isNotEmpty()) {
                        val dialog = NormalTip(context)
                        dialog.setTitle("报名人数已满")
                        dialog.setContent("本场比赛已经报满啦，去看看其他比赛吧")
                        dialog.setTextSure("前往其他场次")
                        dialog.setSureListener {
                            openJumpRoom()
                            dialog.dismiss()
                        }
                        // The cancel button is wired to close the dialog.
                        dialog.setCancleListener(FullTipCancelListener(dialog))
                        dialog.show()
                    }
                }
            }
        }
        jumpRoomBtn?.setOnClickListener {
            //前往其他房间
            openJumpRoom()
        }
    }

     /**
      * The widget starts hidden and becomes visible only when the first fetch returns.
      */
     override fun setView() {
        ViewUtils.hide(this)
        getESportConfig()
    }

     override fun getESportConfig() {
        // The reset runs before the fetch, so until it returns a click does nothing and the jump
        // button is hidden.
        buttonStatus = 0
        jumpRoomUrl = ""
        updateJumpRoomButton()
        launch {
            val resultBean = BountyGameSuspend.getBountyRoom()
            // The view is shown on success and failure alike; on failure it displays the empty
            // state.
            ViewUtils.show(this@RoomESportView)
            if (resultBean.isSuccess) {
                // res is cast to a nullable RoomInfo, so a null room gives null rounds and then
                // renderRounds shows the empty state.
                val roomInfo = resultBean.res as BountyConfigs.RoomInfo?
                var arr: Array<BountyConfigs.RoundInfo>? = null
                if (roomInfo != null) {
                    arr = roomInfo.rounds
                }
                val url = (resultBean.res as BountyConfigs.RoomInfo?)?.jumpRoomUrl ?: ""
                jumpRoomUrl = url
                renderRounds(arr)
            } else {
                // Every failure code except 34010 is also reported by a toast; the empty state is
                // shown in both cases.
                if (resultBean.code != 34010) {
                    ToastUtils.show3(resultBean.msg)
                }
                setEmptyState(true)
            }
            Logger.info("【电竞房】赏金赛事挂件接口更新:" + "isSuccess:" + resultBean.isSuccess + "; jumpRoomUrl=" + jumpRoomUrl)
        }
    }

     override fun openMatchDetail() {
        matchInfo?.let {
            val params = hashMapOf<String, Any>()
            params.put("gameType", it.gameType)
            params.put("areaName", it.area)
            ServiceLocator2.get(FeatureApi::class.java).flutterApi.openFlutterPage(
                10,
                params
            )
        }
    }


    //渲染赛事
    fun renderRounds(arr: Array<BountyConfigs.RoundInfo>?) {
        // A null or empty round list shows the empty state, which also resets currentMatchId to 0.
        if (arr == null || arr.size <= 0) {
            setEmptyState(true)
            return
        }
        // Only the first round is rendered; any further rounds are ignored.
        val round = arr[0]
        val gameInfo = round.gameInfo
        // count holds registerStatus; the branches below treat 0 and 1 differently, and
        // subscribeNum holds the round's gameConfig, used only for its icon.
        val count = round.registerStatus
        val order = gameInfo?.isSubscribed ?: false
        val registed = round.registerCount
        val subscribeNum = round.gameConfig
        if (subscribeNum != null) {
            gameIcon?.with()?.load(PathData.getCdnImagePath(subscribeNum.icon))
        } else {
            gameIcon?.setImageResource(drawable.esport_room_view_icon_default_min)
        }
        // Blank tips hide the red-pack text and clear it; otherwise it is shown with the tips.
        redPackTv.text = if (round.tips.isNullOrEmpty()) {
            ViewUtils.hide(redPackTv)
            ""
        } else {
            ViewUtils.show(redPackTv)
            round.tips
        }
        var content =
            "【电竞房】赛事数据:ID:" + round.gameInfo?.id + " 名称:" + round.gameInfo?.name + " 赛事状态" + gameInfo?.status + "报名状态:" + count +
                    " 预约状态:" + order + " 进房时间:" + gameInfo?.enterRoomTime + " 开赛时间" + gameInfo?.startTime +
                    " 服务器时间" + round.serverTime + " 游戏链接:" + gameInfo?.jumpGameUrl + " 提示文案" + round.tips
        Logger.info(content)
        // A round without gameInfo shows the empty state even though rounds exist.
        if (gameInfo == null) {
            setEmptyState(true)
        } else {
            // setEmptyState(false) hides the jump button, so the branches below must call
            // updateJumpRoomButton afterwards to show it again.
            setEmptyState(false)
            // Runs before currentMatchId is updated at the end, so setCommonData can tell a new
            // match from a re-render of the same one.
            setCommonData(gameInfo)
            when (gameInfo.status) {
                // Status 0: subscribed users get the blue "ordered" text and keep buttonStatus 0;
                // others get gold and the subscribe action.
                0 -> {
                    val arr: Int
                    if (order) {
                        arr = string.esport_button_txt_status_order
                        setEventBtnBg(bgBlueRes)
                    } else {
                        arr = string.esport_button_txt_status_unorder
                        setEventBtnBg(bgGoldRes)
                        buttonStatus = 2
                    }
                    // Restarting the job stops a previous registration-start countdown from
                    // writing the button.
                    orderJob?.cancel()
                    orderJob = launch {
                        // Countdown to registration start in seconds; e.g. registerStartTime 1000
                        // and serverTime 940 gives 60, shown "00:59" after the first tick.
                        val countDown = gameInfo.registerStartTime - round.serverTime
                        if (countDown > 0) {
                            startGameJob?.cancel()
                            unregisterJob?.cancel()
                            countdownSeconds = countDown
                            startCountDown(arr)
                        } else {
                            // When the time has already passed, "稍" fills the placeholder instead
                            // of a duration.
                            eventBtn?.text =
                                StringResolver.resolve(arr, *arrayOf("稍"))
                        }
                    }
                }
                // Status 1: when not registered, the match is either full (action 6, blue, no
                // countdown) or open (action 3, gold); when registered, the button is blue and
                // keeps its last action.
                1 -> {
                    val arr: Int
                    if (count == 0) {
                        // registerCount equal to maxPlayer already counts as full.
                        if (registed >= gameInfo.maxPlayer) {
                            updateJumpRoomButton()
                            setEventBtnBg(bgBlueRes)
                            cancelAllJobs()
                            eventBtn?.text = "报名人数已满"
                            buttonStatus = 6
                        } else {
                            buttonStatus = 3
                            setEventBtnBg(bgGoldRes)
                        }
                        arr = string.esport_button_txt_status_unregister
                    } else {
                        arr = string.esport_button_txt_status_register
                        setEventBtnBg(bgBlueRes)
                    }
                    // Repeats the full check so that a full match starts no countdown and keeps
                    // its fixed text.
                    if (count == 0 && registed >= gameInfo.maxPlayer) {
                        //已满 不倒计时
                    } else {
                        unregisterJob?.cancel()
                        unregisterJob = launch {
                            // Counts down to enterRoomTime, which sets this status apart from
                            // status 0.
                            val countDown = gameInfo.enterRoomTime - round.serverTime
                            if (countDown > 0) {
                                orderJob?.cancel()
                                startGameJob?.cancel()
                                countdownSeconds = countDown
                                startCountDown(arr)
                            } else {
                                eventBtn?.text =
                                    StringResolver.resolve(arr, *arrayOf("稍"))
                            }
                        }
                    }
                }
                // Status 2: unregistered users see registration closed; registered users get a
                // start-game countdown only if a game link exists. Any other registerStatus leaves
                // the button unchanged.
                2 -> {
                    if (count == 0) {
                        updateJumpRoomButton()
                        cancelAllJobs()
                        eventBtn?.text = "报名已截止"
                        setEventBtnBg(bgGrayRes)
                    } else if (1 == count) {
                        if (!gameInfo.jumpGameUrl.isNullOrEmpty()) {
                            setEventBtnBg(bgGoldRes)
                            buttonStatus = 4
                            //有游戏链接 开始倒计时
                            val arr = string.esport_button_txt_status_start_game
                            startGameJob?.cancel()
                            startGameJob = launch {
                                val countDown = gameInfo.startTime - round.serverTime
                                if (countDown > 0) {
                                    orderJob?.cancel()
                                    unregisterJob?.cancel()
                                    countdownSeconds = countDown
                                    startCountDown(arr)
                                } else {
                                    eventBtn?.text =
                                        StringResolver.resolve(arr, *arrayOf("稍"))
                                }
                            }
                        } else {
                            // Registered but no game link: the button shows a closed state with no
                            // action.
                            updateJumpRoomButton()
                            cancelAllJobs()
                            eventBtn?.text = "报名截止"
                            setEventBtnBg(bgGrayRes)
                        }
                    }
                }
                // Status 3 shows the jump button only to unregistered users, but for every user it
                // stops the countdowns.
                3 -> {
                    if (count == 0) {
                        updateJumpRoomButton()
                    }
                    cancelAllJobs()
                    setEventBtnBg(bgBlueRes)
                    eventBtn?.text = "比赛进行中"
                }
                4 -> {
                    updateJumpRoomButton()
                    cancelAllJobs()
                    setEventBtnBg(bgBlueRes)
                    eventBtn?.text = "比赛结束，等待成绩"
                }
                5 -> {
                    updateJumpRoomButton()
                    cancelAllJobs()
                    setEventBtnBg(bgGrayRes)
                    eventBtn?.text = "比赛取消"
                }
                // Status 6: only registered users (registerStatus 1) get the results action.
                6 -> {
                    updateJumpRoomButton()
                    cancelAllJobs()
                    if (count == 0) {
                        setEventBtnBg(bgGrayRes)
                        eventBtn?.text = "比赛结束"
                    } else if (1 == count) {
                        setEventBtnBg(bgGoldRes)
                        eventBtn?.text = "比赛结束，查看战绩"
                        buttonStatus = 5
                    }
                }
                else -> {
                }
            }
            // These are assigned after the when, so a status outside 0–6 still updates the current
            // match.
            currentMatchId = gameInfo.id
            jumpGameUrl = gameInfo.jumpGameUrl
            matchInfo = gameInfo
        }
    }

    /**
     * The parameter is a drawable id. Gold and blue each have their own text colour; any other id,
     * including gray, gets the third colour.
     */
    private fun setEventBtnBg(gameInfo: Int) {
        eventBtn?.setBackgroundResource(gameInfo)
        if (gameInfo == bgGoldRes) {
            eventBtn.setTextColor(ColorUtil.parseColor("#713700"))
        } else if (gameInfo == bgBlueRes) {
            eventBtn.setTextColor(ColorUtil.parseColor("#0B4262"))
        } else {
            eventBtn.setTextColor(ColorUtil.parseColor("#494C52"))
        }
    }

    private fun setCommonData(info: BountyConfigs.GameInfo) {
        // The report and the RoomNewBountyEvent fire only when the id differs from the last
        // rendered match, so re-renders of the same match stay silent.
        if (currentMatchId != info.id) {
            Report.onShowMatchInRoomPage()
            CoreEventBus.post(RoomNewBountyEvent(info.id))
        }
        gameIdTv?.text = "ID:" + info.id
        bigGameIv?.with()?.load(PathData.getCdnImagePath(info.image))
        gameNameTv?.text = info.name
        gameDesTv?.text = info.desc
        if (info.rewards?.isNotEmpty() == true) {
            bountyValueTv?.let { ViewUtils.show(it) }
            // Only the first reward's amount is shown.
            bountyValueTv?.text = info.rewards[0]?.amount.toString() + "元/淘汰"
        } else bountyValueTv?.let { ViewUtils.hide(it) }
        // startTime is in seconds, so it is multiplied by 1000 before SimpleDateFormat formats it
        // in the device's default time zone.
        if (info.startTime > 0L) {
            val sdf = SimpleDateFormat("HH:mm")
            startGameTimeTv?.text = sdf.format(info.startTime * 1000) + "开赛"
        } else {
            startGameTimeTv?.text = "暂无赛事"
        }
    }

    //设置空状态
    private fun setEmptyState(isEmpty: Boolean) {
        // The empty state sets buttonStatus 1, so the button opens another room; currentMatchId is
        // reset to 0 so the next real match counts as new in setCommonData.
        if (isEmpty) {
            updateJumpRoomButton()
            emptyTv?.let { ViewUtils.show(it) }
            detailLayout?.let { ViewUtils.hide(it) }
            gameDetailTv?.let { ViewUtils.hide(it) }
            redPackTv?.let { ViewUtils.hide(it) }
            bigGameIv?.setImageResource(drawable.esport_room_view_icon_default)
            gameIcon?.setImageResource(drawable.esport_room_view_icon_default_min)
            eventBtn?.text = "看看其他电竞房"
            startGameTimeTv?.text = "暂无赛事"
            gameIdTv?.text = ""
            buttonStatus = 1
            // Id 0 is posted to announce that there is no current match. currentMatchId is reset
            // to match it.
            currentMatchId = 0L
            CoreEventBus.post(RoomNewBountyEvent(0))
        } else {
            emptyTv?.let { ViewUtils.hide(it) }
            detailLayout?.let { ViewUtils.show(it) }
            // The jump button is always hidden here; renderRounds shows it again per status
            // through updateJumpRoomButton.
            jumpRoomBtn?.let { ViewUtils.hide(it) }
            gameDetailTv?.let { ViewUtils.show(it) }
        }
    }

    /**
     * Shows the jump button exactly when jumpRoomUrl is non-empty.
     */
    private fun updateJumpRoomButton() {
        if (jumpRoomUrl.isEmpty()) {
            jumpRoomBtn?.let { ViewUtils.hide(it) }
        } else {
            jumpRoomBtn?.let { ViewUtils.show(it) }
        }
    }

    /**
     * The URL is trimmed before parsing; an empty URL shows a toast instead of navigating.
     */
    private fun openJumpRoom() {
        if (!jumpRoomUrl.isEmpty()) {
            val url = jumpRoomUrl.trim()
            val uri = Uri.parse(url)
            RouterHelper.openUri(uri, context, null)
        } else {
            ToastUtils.show3("暂无其他相关房间赛事")
        }
    }

    /**
     * Used by the final states so that no countdown overwrites their fixed text.
     */
    private fun cancelAllJobs() {
        orderJob?.cancel()
        unregisterJob?.cancel()
        startGameJob?.cancel()
    }

     /**
      * Pushes without gameInfo or for another match are ignored; a matching push re-fetches
      * everything instead of using the pushed status.
      */
     override fun onPlayerBountyUpdate(playerBountyInfo: BountyConfigs.PlayerBountyInfo) {
        val gameInfo = playerBountyInfo.gameInfo ?: return
        if (currentMatchId != gameInfo.id) {
            return
        }
        Logger.info("【电竞房】赏金赛事挂件推送(用户状态)更新" + playerBountyInfo.userStatus)
        getESportConfig()
    }


    //倒计时
    suspend fun startCountDown(toast: Int) {
        // Each call waits one second, decrements, then either shows the "稍" text at zero or shows
        // the remaining time and calls itself again. Until the first tick the button keeps its
        // previous text.
        try {
            delay(1000L)
            // With countdownSeconds 2, the first call shows "00:01", the second reaches 0 and
            // shows the "稍" text.
            countdownSeconds--
            if (countdownSeconds <= 0L) {
                eventBtn?.text =
                    StringResolver.resolve(toast, *arrayOf("稍"))
                return
            }
            updateCountDownText(countdownSeconds, toast)
            startCountDown(toast)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //倒计时时间转换
    private fun updateCountDownText(seconds: Long, toast: Int) {
        // The formatted duration fills the resource's placeholder.
        val disTime = formatDuration(seconds)
        eventBtn?.text = StringResolver.resolve(toast, *arrayOf(disTime))
    }

    /**
     * Example with 3725 seconds: 3725 % 3600 = 125, 125 / 60 = 2 minutes, 125 % 60 = 5 seconds,
     * 3725 / 3600 = 1 hour, giving "01:02:05". With 59 seconds the hour part is 0 and the result
     * is "00:59".
     */
    private fun formatDuration(seconds: Long): String {
        secondsPart = seconds % 3600
        minutesPart = secondsPart / 60
        secondsPart %= 60
        val hoursPart = seconds / 3600
        return if (hoursPart > 0) {
            "${padTwoDigits(hoursPart)}:" +
                    "${padTwoDigits(minutesPart)}:${padTwoDigits(secondsPart)}"
        } else {
            "${padTwoDigits(minutesPart)}:${padTwoDigits(secondsPart)}"
        }
    }


    /**
     * Only 0–9 gets a leading zero: 5 gives "05", 12 gives "12".
     */
    private fun padTwoDigits(number: Long): String {
        return buildString {
            if ((0..9).contains(number)) {
                append("0")
            } else append("")
            append(number)
        }
    }
}
