/*
 * Shows a draggable room widget for one bounty match. On setup it checks an on/off switch, fetches
 * the room's match list through BountyGameSuspend and binds only the first item. Binding maps the
 * match status and the user's registration state to a label, an action button and a countdown.
 * bindMatchList sets bountyState, and the button's click handler reads it to choose between a
 * confirm-then-sign-up dialog, routing to the game link and opening a results page. A pushed
 * player update for the bound match id re-runs the whole fetch. Touches move the view vertically
 * within clamped bounds and toggle it between expanded and collapsed on a quick release.
 * Visibility changes are forwarded to the gang-up service.
 */
package com.vellara.app.room.home.bounty

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.proto.BountyConfigs
import com.h.a.m_2
import com.h.c.a_2
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.gangup.GangUpEvents
import com.garradex.miya.service.gangup.IGangUpService
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.room.IRoomService
import com.hs.app.featureApi.FeatureApi
import com.fenlario.easyfloat.utils.DisplayUtils
import com.vellara.app.common.MarqueeTextView
import com.vellara.app.common.router.RouterHelper
import com.vellara.app.glide.GlideImageView
import com.vellara.app.modules.room.R
import com.vellara.app.utils.ViewUtils.hide
import com.vellara.app.utils.ViewUtils.show
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.service.protocol.suspends.ktx.BountyGameSuspend
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.MvpView
import com.dalsarel.KerryApp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Every constructor calls onCreate right after the superclass constructor, so each inflation path
 * runs the same setup.
 */
class RoomBountyView : MvpView<RoomBountyContract, RoomBountyPresenter>, RoomBountyContract {

    private val TAG = "RoomBountyView"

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

    override fun createPresenter(): RoomBountyPresenter {
        return RoomBountyPresenter()
    }

    /**
     * Starts true, so the first toggling release runs collapseAnimator and flips this to false.
     */
    private var expanded = true
    var screenWidth = 0
    var screenHeight = 0
    /**
     * Screen position captured once in onSizeChanged; the drag bounds are measured from its y
     * value.
     */
    var originLocation = IntArray(2)
    /**
     * Raw y of the previous touch event of any kind; move deltas are taken from it.
     */
    private var lastRawY = 0
    private var downRawY = 0
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    var drag = false
    private var needScreenSize = true
    /**
     * bountyInfo, bountyId and jumpUrl are written only at the end of a successful bind of a
     * non-null game.
     */
    private var bountyInfo: BountyConfigs.GameInfo? = null
    private var bountyId = 0L
    /**
     * Chooses the eventBtn action: 1 sign up, 2 enter game, 3 view results; any other value makes
     * the click do nothing.
     */
    private var bountyState = 0
    private var jumpUrl = ""
    /**
     * Countdown coroutines for the room-entry time and the start time; each branch cancels the
     * other before a countdown begins.
     */
    private var signUpJob: Job? = null
    private var matchJob: Job? = null

    /**
     * Remaining seconds, decremented by one on each pass of startCountDown.
     */
    private var countDownSeconds = 0L

    /**
     * Despite its name, true marks the gesture as a drag and stops the expand/collapse toggle on
     * release.
     */
    var isClick = false
    var downTime = 0L
    var moveTime = 0L

    override fun getContentViewId(): Int {
        return R.layout.room_view_bounty_layout
    }

    /**
     * Writes the display size into companion fields shared by all instances; getDisplayHeight
     * later reads the height for the lower drag bound.
     */
    override fun findView() {
        displayHeight = context.resources.displayMetrics.heightPixels
        displayWidth = context.resources.displayMetrics.widthPixels

    }

    override fun setListener() {


        // Sends bountyId as a Long here, while the results page below receives it as a String.
        findViewById<TextView>(R.id.gameDetailTv)?.setOnClickListener {
            val map: HashMap<String, Any> = hashMapOf()
            map.put("bountyId", bountyId)
            ServiceLocator2.get(FeatureApi::class.java).flutterApi.openFlutterPage(9, map)
            Report.onMatchDetailInRoomClick()
        }

        findViewById<TextView>(R.id.eventBtn)?.setOnClickListener {

            // bountyState comes from the last bindMatchList, so the button does whatever the
            // latest bound status allowed.
            when (bountyState) {

                1 -> {
                    // Sign-up happens only when the dialog is confirmed; dismissing it sends
                    // nothing.
                    val normalTip = NormalTip(getContext())
                    normalTip.setTitle("确认比赛信息")
                    normalTip.setContent(getGameRegisterContentStr())
                    normalTip.setSureListener {
                        mPresenter.signUp(bountyId)
                    }
                    normalTip.show()

                }

                2 -> {

                    bountyInfo?.let {
                        if (!it.jumpGameUrl.isNullOrEmpty()) {

                            // The link is trimmed before parsing and is routed only when it is
                            // non-empty.
                            val uri = Uri.parse(bountyInfo?.jumpGameUrl?.trim())
                            RouterHelper.route(uri, this.getContext(), null);

                        }
                    }


                }

                3 -> {
                    val map: HashMap<String, Any> = hashMapOf()
                    map.put("bountyId", bountyId.toString())
                    ServiceLocator2.get(FeatureApi::class.java).flutterApi.openFlutterPage(8, map)
                    Report.onMatchResInRoomClick()
                }
            }


        }
        // Returning true consumes every event, so this view gets the whole gesture, including the
        // moves and the release.
        this.setOnTouchListener { _, event ->

            val rawY = event!!.rawY.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isClick = false
                    downTime = System.currentTimeMillis()
                    downRawY = rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    moveTime = System.currentTimeMillis()
                    // It becomes true once a move arrives more than 200 ms after the down or
                    // leaves the touch slop of the down point. A drag then does not toggle on
                    // release, while a quick tap does, even with small moves.
                    isClick = isClick || moveTime - downTime > 200 || Math.abs(rawY - downRawY) > touchSlop

                    // lastRawY is set after every event, including the down, so the first move's
                    // delta is taken from the down position.
                    val deltaY = rawY - lastRawY
                    var targetY = (a_2.b(this) + deltaY).toInt()

                    // 拖动范围限制在屏幕内
                    val min = (-originLocation[1] + KerryApp.dp2px(25.0f) + KerryApp.dp2px(55.0f)).toInt()

                    if (targetY < min) {
                        targetY = min
                    }

                    // Example: origin y 600, 2 px per dp, display height 2000 and measured height
                    // 300 give min = -600 + 50 + 110 = -440 and max = 2000 - 600 - 300 = 1100, so
                    // a target of 1200 becomes 1100.
                    val max = (getDisplayHeight() - originLocation[1] - this.measuredHeight).toInt()

                    if (targetY > max) {
                        targetY = max
                    }

                    a_2.b(this, targetY.toFloat())
                }

                MotionEvent.ACTION_UP -> {
                    // Only a quick, short gesture toggles; the animator chosen is the one for the
                    // current state, and then the flag flips.
                    if (!isClick) {
                        if (expanded)
                            collapseAnimator?.a() else expandAnimator?.a()
                        expanded = !expanded
                    }

                }
            }
            lastRawY = rawY
            true
        }
    }


    /**
     * Builds one line per register group, "name:" followed by its item names joined by "/", then a
     * ticket line. Example: groups A(x, y) and B(z) with ticketNum 2 give "A:x/y\nB:z\n门票:2张".
     * Returns "" when nothing is bound.
     */
    private fun getGameRegisterContentStr(): String {
        val info = bountyInfo ?: return ""
        var content = ""
        info.registerGroups?.let { registerGroups ->
            for (group in registerGroups) {
                content += group.name + ":"

                group.items?.let { items ->
                    for ((index, item) in items.withIndex()) {
                        content += item.name
                        if (index != group.items.size - 1) {
                            content += "/"
                        }
                    }
                }
                content += "\n"
            }
        }
        content += "门票:${info.ticketNum}张"
        return content
    }



    /**
     * Visible reports the current room id to the gang-up service and any other state reports 0;
     * the RoomInfoEvent is posted in both cases.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            ServiceLocator2.get(IGangUpService::class.java).setGangUpOnOff(ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId)
        } else {
            ServiceLocator2.get(IGangUpService::class.java).setGangUpOnOff(0L)
        }
        CoreEventBus.post(GangUpEvents.RoomInfoEvent())

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Only the first size change records the origin and the screen size; later layout passes
        // keep those first values.
        if (needScreenSize) {
            this.getLocationOnScreen(originLocation)
            screenWidth = DisplayUtils.getScreenWidth(context)
            // The status bar height is taken off, so screenHeight covers only the area below it.
            screenHeight = DisplayUtils.getScreenHeight(context) - getStatusBarHeight()
            needScreenSize = false
        }

    }


    override fun setView() {

        // The animators are built before the fetch, so a release can run them as soon as the
        // widget is shown.
        setupIconAnimators()

        getBountyConfig()
    }

    /**
     * With the switch off, the view hides and returns before bountyState is reset. With it on, the
     * state is cleared and then the fetch runs in a coroutine.
     */
    override fun getBountyConfig() {
        val appService = ServiceLocator2.get(IAppService::class.java)
        val open = appService.appSession.getOnOffStatus(258) // 赛事挂件是否开启

        if (!open) {
            hide(this)
            return
        }

        bountyState = 0
        launch {
            val restResult = BountyGameSuspend.getBountyRoom()

            if (restResult.isSuccess) {
                val res = restResult.res
                // A success with a null res binds null, which hides the view.
                bindMatchList(res?.items)
            } else {

                // Failures other than code 34010 show the server message; every failure hides the
                // view.
                if (restResult.code != 34010) {
                    ToastUtils.show3(restResult.msg)
                }

                hide(this@RoomBountyView)
            }
        }
    }

    override fun openGameDetail() {
        // Does nothing until a match has been bound.
        val info = bountyInfo ?: return
        val map: HashMap<String, Any> = hashMapOf()
        map.put("gameType", info.gameType)
        map.put("areaName", info.area)
        ServiceLocator2.get(FeatureApi::class.java).flutterApi.openFlutterPage(10, map)
    }

    fun bindMatchList(matchItem: Array<BountyConfigs.MatchItem>?) {
        // Only the first match item is used; a null or empty list hides the widget.
        if (matchItem.isNullOrEmpty()) {
            hide(this)
            return
        }

        val item = matchItem.get(0)
        val game = item.info
        val registerState = item.registerState
        val registeredCount = item.registeredCount
        val bountyConfig = item.bountyConfig

        bountyConfig?.let {
            // The icon loads before the null-game check, so it is set even when the view is then
            // hidden.
            findViewById<GlideImageView>(R.id.gameIcon)?.with()?.load(PathData.getCdnImagePath(it.imagePath))
        }

        Logger.info("赛事数据:ID:" + item.info?.id + " 名称:" + item.info?.name + " 赛事状态" + game?.status + "报名状态:" + registerState + " 进房时间:" + game?.roomTime + " 开赛时间" + game?.startTime + " 服务器时间" + item.serverTime + " 游戏链接:" + game?.jumpGameUrl)

        if (game == null) {
            hide(this)
        }
        game?.let {
            show(this)
            // bountyId still holds the previous match here, so the show report fires only when a
            // different match is bound.
            if (bountyId != it.id) {
                Report.onShowMatchInRoomPage()
            }
            findViewById<TextView>(R.id.gameIdTv)?.text = "ID:" + it.id
            findViewById<GlideImageView>(R.id.bigGameIv)?.with()?.load(PathData.getCdnImagePath(it.image))
            findViewById<TextView>(R.id.gameNameTv)?.text = it.name
            findViewById<MarqueeTextView>(R.id.gameNameTv2)?.text = it.name
            findViewById<TextView>(R.id.gameDesTv)?.text = it.description


            // Statuses outside 0 to 6 change no views besides the common fields above.
            when (it.status) {
                0 -> {

                    findViewById<TextView>(R.id.eventBtn)?.let { view -> hide(view) }
                    findViewById<TextView>(R.id.countDownTv)?.let { view -> hide(view) }
                    findViewById<TextView>(R.id.gameTypeTv)?.text = ""
                }

                // A sign-up button appears only for an unregistered user while seats remain; then
                // bountyState becomes 1.
                1 -> {//报名中
                    findViewById<TextView>(R.id.gameTypeTv)?.text = "报名中"
                    findViewById<TextView>(R.id.eventBtn)?.let { view -> hide(view) }

                    if (registerState == 0) {//未报名


                        // Example: maxRegister 32 with registeredCount 32 shows "已报满" and no
                        // button.
                        if (registeredCount >= it.maxRegister) {//已报满
                            findViewById<TextView>(R.id.eventBtn)?.let { view -> hide(view) }
                            findViewById<TextView>(R.id.gameTypeTv)?.text = "已报满"
                        } else {


                            findViewById<TextView>(R.id.eventBtn)?.let { view -> show(view) }
                            findViewById<TextView>(R.id.gameNameTv)?.let { nv ->
                                nv.text = findViewById<TextView>(R.id.gameNameTv)?.text.toString() + "/" + it.ticketNum + "门票"

                            }
                            findViewById<TextView>(R.id.eventBtn)?.let { ev -> ev.text = "立即报名" }
                            bountyState = 1

                        }
                    } else {//已报名
                        findViewById<TextView>(R.id.eventBtn)?.let { view -> hide(view) }
                        findViewById<TextView>(R.id.gameTypeTv)?.text = "已报名"
                    }
                    // Cancels the previous room-entry countdown so that a rebind does not run two
                    // of them.
                    signUpJob?.cancel()
                    // 距进房时间的倒计时
                    signUpJob = launch {
                        // The time difference goes straight into countDownSeconds, which
                        // startCountDown lowers by one each second.
                        val leftTime = it.roomTime - item.serverTime

                        // When the difference is zero or less, no countdown runs, and countDownTv
                        // keeps whatever visibility it had.
                        if (leftTime > 0) {
                            matchJob?.cancel()
                            findViewById<TextView>(R.id.countDownTv)?.let { view -> show(view) } // 显示倒计时
                            countDownSeconds = leftTime // 重置倒计时（从服务器获取的初始值开始）
                            startCountDown()
                        }
                    }


                }

                2 -> {//比赛开始
                    findViewById<TextView>(R.id.gameTypeTv)?.text = "比赛开始"
                    findViewById<TextView>(R.id.countDownTv)?.let { view -> show(view) }

                    if (registerState == 0) {

                        findViewById<TextView>(R.id.eventBtn)?.let { view -> hide(view) }

                    } else if (registerState == 1) {
                        // The enter-game button needs both a registration and a non-empty game
                        // link; otherwise bountyState is left as reset.
                        if (!it.jumpGameUrl.isNullOrEmpty()) {
                            findViewById<TextView>(R.id.eventBtn)?.let { view -> show(view) }
                            findViewById<TextView>(R.id.eventBtn)?.text = "进入游戏"
                            bountyState = 2

                        }


                    }
                    matchJob?.cancel()
                    // 距开赛时间的倒计时
                    matchJob = launch {
                        // Same pattern as the sign-up countdown, but measured up to startTime.
                        val leftTime = it.startTime - item.serverTime

                        if (leftTime > 0) {
                            // 报名前倒计时
                            signUpJob?.cancel()

                            // 重置倒计时（从服务器获取的初始值开始）
                            findViewById<TextView>(R.id.countDownTv)?.let { view -> show(view) } // 显示倒计时
                            countDownSeconds = leftTime
                            startCountDown()
                        }
                    }


                }

                3 -> {//比赛中
                    findViewById<TextView>(R.id.gameTypeTv)?.text = "比赛中"
                    findViewById<TextView>(R.id.countDownTv)?.let { view -> hide(view) }
                    findViewById<TextView>(R.id.eventBtn)?.let { view -> hide(view) }


                }

                4 -> {//比赛结束 等待成绩
                    findViewById<TextView>(R.id.gameTypeTv)?.text = "比赛结束，等待成绩"
                    findViewById<TextView>(R.id.countDownTv)?.let { view -> hide(view) }
                    findViewById<TextView>(R.id.eventBtn)?.let { view -> hide(view) }

                    // Unregistered users see nothing once the match has ended and is awaiting
                    // results.
                    if (registerState == 0) {

                        hide(this)

                    }
                }

                5 -> {//赛事取消
                    findViewById<TextView>(R.id.gameTypeTv)?.text = "比赛取消"
                    findViewById<TextView>(R.id.countDownTv)?.let { view -> hide(view) }
                    findViewById<TextView>(R.id.eventBtn)?.let { view -> hide(view) }

                }

                6 -> {//比赛结束
                    findViewById<TextView>(R.id.gameTypeTv)?.text = "比赛结束"
                    findViewById<TextView>(R.id.countDownTv)?.let { view -> hide(view) }
                    // At the final status, unregistered users get the whole view hidden, and
                    // registered users get a results button with bountyState 3.
                    if (registerState == 0) {
                        findViewById<TextView>(R.id.eventBtn)?.let { view -> hide(view) }
                        hide(this)
                    } else if (registerState == 1) {
                        findViewById<TextView>(R.id.eventBtn)?.let { view -> show(view) }
                        findViewById<TextView>(R.id.eventBtn)?.text = "查看战绩"
                        bountyState = 3


                    }


                }
            }

            // Runs after the status branch, so gameTypeTv is shown exactly when eventBtn is not
            // visible.
            updateGameTypeVisibility()

            // Stored last, so the report check above compared against the previously bound match.
            bountyId = it.id
            jumpUrl = it.jumpGameUrl
            bountyInfo = it
        }
    }

    // 更新游戏类型显示可见性逻辑
    private fun updateGameTypeVisibility() {
        val eventBtn = findViewById<TextView>(R.id.eventBtn)
        if (eventBtn != null && eventBtn.visibility == VISIBLE) {
            // 当eventBtn可见时，隐藏gameTypeTv
            findViewById<TextView>(R.id.gameTypeTv)?.let { hide(it) }
        } else {
            // 当eventBtn不可见时，显示gameTypeTv
            findViewById<TextView>(R.id.gameTypeTv)?.let { show(it) }

        }
    }

    /**
     * Pushes are ignored unless they carry info whose id matches the bound match; a match triggers
     * a full refetch rather than a local update.
     */
    override fun onPlayerBountyInfoChanged(playerBountyInfo: BountyConfigs.PlayerBountyInfo) {

        val gameInfo = playerBountyInfo.info ?: return

        if (bountyId != gameInfo.id) {
            return
        }

        Logger.info("赏金赛事挂件推送(用户状态)更新" + playerBountyInfo.userState)

        getBountyConfig()

    }

    private var collapseAnimator: m_2? = null
    private var expandAnimator: m_2? = null


    private fun setupIconAnimators() {
        // Both heights are pixel values converted from dp for the current density.
        val closedHeight = DisplayUtils.dp2px(context, 1f) // 1dp

        val openHeight = DisplayUtils.dp2px(context, 101f) // 101dp


        // 收起动画
        collapseAnimator = m_2.b(openHeight, closedHeight)
        collapseAnimator?.a(m_2.b_2 { animator ->
            val height = animator.j() as Int
            findViewById<ConstraintLayout>(R.id.maxIcon)?.let {

                // A value below 5 px hides maxIcon, as long as it isn't GONE, instead of shrinking
                // it further.
                if (height < 5 && it.visibility != GONE) {
                    hide(it)
                } else {
                    it.layoutParams?.height = height
                    it.requestLayout()
                }
            }

        })
        collapseAnimator?.b(300L) // 动画时长

        // 展开动画
        expandAnimator = m_2.b(closedHeight, openHeight)
        expandAnimator?.a(m_2.b_2 { animator ->
            findViewById<ConstraintLayout>(R.id.maxIcon)?.let {
                // maxIcon is shown before each resize, since the collapse may have hidden it.
                if (it.visibility != VISIBLE) {
                    show(it)

                }
                val height = animator.j() as Int
                it.layoutParams?.height = height
                it.requestLayout()

            }


        })
        expandAnimator?.b(300L)
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Each dispatched event asks the parent not to intercept, so the parent cannot take over a
        // vertical drag.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    private fun getStatusBarHeight(): Int {
        // Looks up the platform's status_bar_height dimension by name and returns its pixel size.
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resId)
    }

    /**
     * Waits one second, decrements, and either shows the new value and recurses or shows "即将开赛"
     * once it reaches zero. Example: 3 shows 00:02, then 00:01, then the text. Cancelling the job
     * makes delay throw, which is caught and printed, so the chain ends.
     */
    suspend fun startCountDown() {
        try {
            delay(1000L)

            countDownSeconds = countDownSeconds - 1
            if (countDownSeconds <= 0) {
                findViewById<TextView>(R.id.countDownTv)?.text = "即将开赛"
            } else {
                showCountDown(countDownSeconds)
                startCountDown()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showCountDown(countDownTimeMillis: Long) {
        val countDown = formatCountDown(countDownTimeMillis)
        findViewById<TextView>(R.id.countDownTv)?.text = countDown
    }

    private var leftTime = 0L
    private var min = 0L

    /**
     * Example: 3725 s gives a remainder of 125 within the hour, so 2 minutes and 5 seconds, with
     * hourCount 1, giving "01:02:05"; 59 s gives "00:59". The fields leftTime and min are
     * overwritten on every call.
     */
    private fun formatCountDown(countDownTimeSeconds: Long): String {
        // 转换为分钟和秒
        leftTime = countDownTimeSeconds
        var timeFormat = ""
        val hour = leftTime % (60 * 60)
        leftTime = hour
        min = leftTime / 60
        leftTime = leftTime % 60
        val hourCount = countDownTimeSeconds / (60 * 60) // 小时
        timeFormat = if (hourCount > 0) { // X小时
            "${padTwoDigits(hourCount)}:${padTwoDigits(min)}:${padTwoDigits(leftTime)}"
        } else { // X分钟
            "${padTwoDigits(min)}:${padTwoDigits(leftTime)}"
        }
        return timeFormat
    }

    /**
     * 数值补0, 规则:[0,10)返回前面加0的字符串[0-09] [10,...)直接返回字符串化数值
     */
    private fun padTwoDigits(value: Long): String {
        // Example: 7 gives "07", while 12 and -3 come back unchanged as "12" and "-3".
        return if (value < 0 || value > 9) "${value}" else "0$value"
    }

    /**
     * The display size lives here, so all instances share it and the last findView call sets it.
     */
    companion object {
        fun getDisplayHeight(): Int {
            return displayHeight
        }

        private var displayWidth = 0
        private var displayHeight = 0
    }


}
