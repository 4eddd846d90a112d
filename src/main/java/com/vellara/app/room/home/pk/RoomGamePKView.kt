/*
 * Draws a draggable floating PK panel for the current room and moves it between five states: a
 * ready form (1), the primary room's waiting view (2), the other room's answer view (3), the match
 * in play (4) and a bare layout swap (5). Match data arrives as a ProtoMessages.Stats from
 * presenter fetches, event-bus pushes or the inner handler classes. Each source stores it in
 * pkInfo and calls updatePkState, which picks the state for owners and admins and then fills the
 * in-play view for every viewer. Expanding and collapsing reuse animators built once in setView,
 * and two CountdownTimers run the invite and match clocks.
 */
package com.vellara.app.room.home.pk

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.nineoldandroids.animation.ValueAnimator
import com.nineoldandroids.view.ViewHelper
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.room.IRoomService
import com.fenlario.easyfloat.utils.DisplayUtils
import com.dalsarel.KerryApp
import com.dalsarel.image.api.ImageLoaderFactory
import com.vellara.app.common.color.KeyboardUtil
import com.vellara.app.modules.room.R
import com.vellara.app.room.service.RoomService
import com.vellara.app.utils.ext.ContextUtils
import com.vellara.app.utils.ext.ViewUtils
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.app.widgets.dialog.SureListener
import com.vellara.skin.R as SkinR
import com.talrelin.miya.config.AppConfig2
import com.dalvenix.core.CoreEventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.MvpFrameLayout
import com.dalvenix.core.util.DensityUtil
import app.proto.ProtoMessages
import app.proto.PushProto
import app.proto.PushProto.GetPlayerInfoListRequest
import app.proto.PushProto.GetPlayerInfoListResponse
import com.vellara.service.protocol.UserProtocol2
import com.dalvenix.core.rpc.error.NetError
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

class RoomGamePKView : MvpFrameLayout<PkView, RoomGamePKPresenter>, PkView {

    /**
     * Grows playingStateChildView from the collapsed 78dp to the expanded 241dp. It is built in
     * initAnimators, and expandPanel starts it only while in state 4.
     */
    private var heightAnimatorDown: ValueAnimator? = null
    /**
     * Built once in initData and shown by tapping the right-hand avatar. On confirm it enters the
     * room of whichever side of pkInfo is not the current room.
     */
    private var tipDialog: NormalTip? = null

    /**
     * Receives true when setState makes a GONE panel visible, and false when reset hides a visible
     * one.
     */
    private var pkVisibilityListener: PkVisibilityListener? = null

    /**
     * These slide explainChildLayout between -131dp and 0 on the Y axis. The show animator reveals
     * the explanation views as it starts, and the hide animator hides them after it ends.
     */
    private var explainHideAnimator: ObjectAnimator? = null
    private var explainShowAnimator: ObjectAnimator? = null
    /**
     * Scratch values that formatTime overwrites on every call; nothing else reads them.
     */
    private var remainSeconds = 0L
    private var remainMinutes = 0L
    /**
     * The raw screen coordinates of the previous touch event. A drag moves the panel by the
     * difference between the current event and this point.
     */
    private var lastTouchX = 0
    private var lastTouchY = 0
    var isClick = false
    var downTime = 0L
    var moveTime = 0L
    /**
     * The raw press point of the current gesture, compared with touchSlop to tell a drag from a
     * tap.
     */
    private var downRawX = 0
    private var downRawY = 0
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * The display size in pixels, read in findView. displayHeight sets the lower drag bound.
     */
    private var displayWidth = 0
    private var displayHeight = 0
    /**
     * The panel's on-screen position at its first size change, with its top offset removed in
     * onSizeChanged. Its Y value anchors both drag bounds.
     */
    var originLocation = IntArray(2)
    var screenWidth = 0
    var screenHeight = 0
    var isDrag = false

    /**
     * Cleared after the first onSizeChanged, so originLocation is measured only once.
     */
    private var needsScreenInit = true
    private var logTag = "RoomGamePKView"
    /**
     * The state currently shown. setState stores it only after laying out the new state, so while
     * that method runs, this still holds the previous state.
     */
    private var state = 1

    /**
     * Counts down the time left to answer in state 3. When it finishes, the panel returns to state
     * 1 if it is still in state 3.
     */
    private var inviteCountdown: CountdownTimer? = null
    /**
     * The match clock for state 4. updateRoomInfo starts it once for each match code.
     */
    private var stateCountdown: CountdownTimer? = null

    /**
     * False while the base's constructor runs: it calls onCreate before this class's fields are
     * set, so the set-up waits for the constructors here, which call it once they are.
     */
    private var fieldsReady = false

    constructor(context: Context) : super(context) {
        fieldsReady = true
        onCreate()
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        fieldsReady = true
        onCreate()
    }

    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i) {
        fieldsReady = true
        onCreate()
    }

    override fun onCreate() {
        if (fieldsReady) super.onCreate()
    }

    /**
     * Builds both timers. Callers start them with a total and a step in milliseconds. Each tick
     * value goes as a format argument to the reject tip, or through formatTime, which reads it as
     * seconds.
     */
    private fun initCountdowns() {
        inviteCountdown = CountdownTimer().apply {
            setListener(object : CountdownTimer.Listener {
                override fun onTick(time: Long?) {
                    if (findViewById<TextView>(R.id.rejectTipsTv) != null) {
                        findViewById<TextView>(R.id.rejectTipsTv).text = context.getString(SkinR.string.room_game_pk_end_time, time)
                    }
                }

                override fun onFinish() {
                    // The state check keeps a late finish from undoing a state the panel has
                    // already left, such as play.
                    if (3 == state) setState(1)
                }
            })
        }

        stateCountdown = CountdownTimer().apply {
            setListener(object : CountdownTimer.Listener {
                override fun onTick(time: Long?) {
                    ContextUtils.runIfAlive(this) {
                        if (findViewById<TextView>(R.id.stateTv) != null && time != null) {
                            // The clock text is written only in state 4, so a tick that arrives
                            // after a state change does not cover that state's label in stateTv.
                            if (!ContextUtils.isDestroyed(context) && state == 4) {
                                findViewById<TextView>(R.id.stateTv).text = formatTime(time)
                            }
                        }
                    }
                }

                override fun onFinish() {
                    ContextUtils.runIfAlive(this) {
                        if (findViewById<TextView>(R.id.stateTv) != null) {
                            if (!ContextUtils.isDestroyed(context) && state == 4) {
                                // formatTime(0) yields "00:00", so the clock settles at zero when
                                // it finishes.
                                val finish = formatTime(0)
                                findViewById<TextView>(R.id.stateTv).text = finish
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Matched by the unregister in onDetachedFromWindow.
        CoreEventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CoreEventBus.unregister(this)
    }

    /** The room's PK pushed (invited, started, answered, ended): the panel follows it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPkPush(stats: ProtoMessages.Stats) {
        setPkInfo(stats)
    }

    /**
     * timeOptions must hold three entries before setTimeOptions runs, because that method replaces
     * them by index and would throw on an empty list. setView calls the two methods in that order.
     */
    private fun initData() {
        decimalFormat = DecimalFormat("#.0")
        decimalFormat.roundingMode = RoundingMode.DOWN
        numberFormat = NumberFormat.getInstance()
        timeOptions.add(10)
        timeOptions.add(30)
        timeOptions.add(60)
        selectedDuration = timeOptions[0]
        // The two-argument Html.fromHtml exists only from API 24; older releases use the
        // one-argument form.
        findViewById<TextView>(R.id.explainTv).text = if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(context.getString(SkinR.string.room_game_pk_explain_text), Html.FROM_HTML_MODE_COMPACT)
        } else Html.fromHtml(context.getString(SkinR.string.room_game_pk_explain_text))
        tipDialog = NormalTip(context)
        tipDialog?.setContent("是否进入对方房间")
        tipDialog?.setSureListener(object : SureListener {
            override fun onSure() {
                if (pkInfo != null) {
                    val roomBaseInfo = ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo
                    val roomInfo = roomBaseInfo.roomId
                    val stats = pkInfo
                    // Enter the room of the side that is not the current room
                    val pkInfo = if (stats?.primary?.window != null && roomInfo == stats.primary.window.roomId) stats.secondary else stats?.primary
                    val roomId = pkInfo?.window?.roomId
                    if (roomId.toString().isNotEmpty() && pkInfo != null) {
                        pkInfo.window?.let {
                            // Enters the side picked above, by its window's room id; the second
                            // argument is passed as null.
                            ServiceLocator2.get(RoomService::class.java).enterRoom(it.roomId, null)
                        }
                    }
                }
            }
        })
    }

    /**
     * These sets are reused on every toggle. expandSet shows the current state's layout as it
     * starts, and collapseSet hides that layout after it ends.
     */
    private var expandSet: AnimatorSet? = null
    private var collapseSet: AnimatorSet? = null

    /**
     * This uses findViewById, so it must run after the layout is inflated; setView calls it after
     * initData.
     */
    private fun initAnimators() {
        expandSet = AnimatorSet().apply {
            duration = 300L

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    when (state) {
                        1 -> ViewUtils.show(findViewById<ConstraintLayout>(R.id.readyPlayStateView))
                        2 -> ViewUtils.show(findViewById<ConstraintLayout>(R.id.receivePlayStateView))
                        3 -> ViewUtils.show(findViewById<ConstraintLayout>(R.id.receivePlayStateView))
                    }
                }

                override fun onAnimationEnd(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
        }

        collapseSet = AnimatorSet().apply {
            duration = 300L

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    // The hide is posted, so it runs after the end callback returns rather than
                    // inside it.
                    post(Runnable {
                        when (state) {
                            1 -> {
                                ViewUtils.hide(findViewById<ConstraintLayout>(R.id.readyPlayStateView))
                                resetFlagsIfIdle()
                            }
                            2 -> {
                                ViewUtils.hide(findViewById<ConstraintLayout>(R.id.receivePlayStateView))
                                resetFlagsIfIdle()
                            }
                            3 -> {
                                ViewUtils.hide(findViewById<ConstraintLayout>(R.id.receivePlayStateView))
                                resetFlagsIfIdle()
                            }
                        }
                    })
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
        }

        // Slides the explanation down from 131dp above its place to its resting position, making
        // the views visible before the motion starts.
        explainShowAnimator = ObjectAnimator.ofFloat(
            findViewById<ConstraintLayout>(R.id.explainChildLayout),
            "translationY", *floatArrayOf(
                DisplayUtils.dp2px(context, -131f).toFloat(), 0f
            )
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    ViewUtils.show(findViewById<TextView>(R.id.explainTv))
                    ViewUtils.show(findViewById<ConstraintLayout>(R.id.pkExplainLayout))
                }

                override fun onAnimationEnd(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
        }

        explainHideAnimator = ObjectAnimator.ofFloat(
            findViewById<ConstraintLayout>(R.id.explainChildLayout),
            "translationY", *floatArrayOf(
                0f, DisplayUtils.dp2px(
                    context, -131f
                ).toFloat()
            )
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    post(Runnable {
                        ViewUtils.hide(findViewById<TextView>(R.id.explainTv))
                        ViewUtils.hide(findViewById<ConstraintLayout>(R.id.pkExplainLayout))
                        resetFlagsIfIdle()
                    })
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
        }

        // At a density of 3, these are 234 px and 723 px.
        val collapsedHeight = DisplayUtils.dp2px(context, 78f)
        val expandedHeight = DisplayUtils.dp2px(context, 241f)
        DisplayUtils.dp2px(context, 20f)
        // Shrinks the in-play row from the expanded to the collapsed height; collapsePanel uses it
        // in state 4. Each frame sets the new height and requests layout on the row and on the two
        // layouts inside it.
        heightAnimatorUp = ValueAnimator.ofInt(expandedHeight, collapsedHeight).apply {
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                    val layoutParams = findViewById<LinearLayout>(R.id.playingStateChildView).layoutParams
                    layoutParams.height = (valueAnimator.animatedValue as Int)
                    findViewById<LinearLayout>(R.id.playingStateChildView).requestLayout()
                    findViewById<ConstraintLayout>(R.id.playRankingLayout).requestLayout()
                    findViewById<ConstraintLayout>(R.id.roomPkInfoLayout).requestLayout()
                }
            })
            duration = 300L
        }
        heightAnimatorDown = ValueAnimator.ofInt(collapsedHeight, expandedHeight).apply {
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                    val layoutParams = findViewById<LinearLayout>(R.id.playingStateChildView).layoutParams
                    layoutParams.height = (valueAnimator.animatedValue as Int)
                    findViewById<LinearLayout>(R.id.playingStateChildView).requestLayout()
                    findViewById<ConstraintLayout>(R.id.playRankingLayout).requestLayout()
                    findViewById<ConstraintLayout>(R.id.roomPkInfoLayout).requestLayout()
                }
            })
            duration = 300L
        }
    }

    /**
     * The last seen top-three user ids for each side's two rankings. A value of -1 means nothing
     * has been seen yet, so the first update always counts as a change; 0 marks an empty slot.
     */
    private val leftRanking1 = longArrayOf(-1L, -1L, -1L)
    private val rightRanking1 = longArrayOf(-1L, -1L, -1L)
    private val leftRanking2 = longArrayOf(-1L, -1L, -1L)
    private val rightRanking2 = longArrayOf(-1L, -1L, -1L)
    private var heightAnimatorUp: ValueAnimator? = null

    /**
     * Lays out the views for state i, stores i, then refreshes the arrow and the label. State 1
     * needs a presenter and a viewer who is owner, super admin or admin; anyone else is sent to
     * reset and returns before the state is stored. This is the only place that makes a GONE panel
     * visible and reports it to the listener.
     */
    fun setState(i: Int) {
        if (i == 1) {
            if (mPresenter == null) {
                reset()
                return
            } else if (!(mPresenter as RoomGamePKPresenter).isMeRoomOwner() && !(mPresenter as RoomGamePKPresenter).isSuperRoomAdmin() && !(mPresenter as RoomGamePKPresenter).isRoomAdmin()) {
                reset()
                return
            }
            ViewUtils.hide(findViewById<ConstraintLayout>(R.id.readyPlayStateView))
            ViewUtils.hide(findViewById<ConstraintLayout>(R.id.receivePlayStateView))
            ViewUtils.hide(findViewById<ConstraintLayout>(R.id.pkExplainLayout))
            ViewUtils.hide(findViewById<FrameLayout>(R.id.playingStateView))
            // Clearing the message and clicking timeTv1 returns the form to empty text and the
            // first duration option.
            findViewById<EditText>(R.id.messageEt).setText("")
            findViewById<TextView>(R.id.timeTv1).performClick()
            pkExpanded = false
            resetFlagsIfIdle()
        } else if (i == 2) {
            ViewUtils.hide(findViewById<ConstraintLayout>(R.id.readyPlayStateView))
            ViewUtils.show(findViewById<ConstraintLayout>(R.id.receivePlayStateView))
            ViewUtils.hide(findViewById<ConstraintLayout>(R.id.pkExplainLayout))
            ViewUtils.hide(findViewById<FrameLayout>(R.id.playingStateView))
            ViewUtils.show(findViewById<TextView>(R.id.allTimeTv))
            ViewUtils.hide(findViewById<TextView>(R.id.receiveMessageTv))
            ViewUtils.hide(findViewById<TextView>(R.id.agreeBtn))
            ViewUtils.hide(findViewById<TextView>(R.id.rejectTipsTv))
            ViewUtils.hide(findViewById<TextView>(R.id.agreeTipsTv))
            findViewById<TextView>(R.id.rejectBtn).text = context.getString(SkinR.string.room_game_pk_cancel)
        } else if (i == 3) {
            ViewUtils.hide(findViewById<ConstraintLayout>(R.id.readyPlayStateView))
            ViewUtils.show(findViewById<ConstraintLayout>(R.id.receivePlayStateView))
            ViewUtils.hide(findViewById<ConstraintLayout>(R.id.pkExplainLayout))
            ViewUtils.hide(findViewById<FrameLayout>(R.id.playingStateView))
            ViewUtils.hide(findViewById<TextView>(R.id.receiveMessageTv))
            ViewUtils.hide(findViewById<TextView>(R.id.allTimeTv))
            ViewUtils.show(findViewById<TextView>(R.id.agreeBtn))
            ViewUtils.show(findViewById<TextView>(R.id.rejectTipsTv))
            ViewUtils.show(findViewById<TextView>(R.id.agreeTipsTv))
            findViewById<TextView>(R.id.rejectBtn).text = context.getString(SkinR.string.room_game_pk_reject)
            // The answer window starts at the later of createdAt and maxLatency and ends at
            // minLatency, all in seconds. For example, 100, 105 and 130 give 130 - 105 = 25 s, so
            // the timer starts with 25000 ms in 1000 ms steps.
            pkInfo?.let { stats ->
                val sTime = pickLarger(stats.createdAt, stats.maxLatency)
                val eTime = stats.minLatency
                if (sTime != null && eTime != null) {
                    inviteCountdown?.start((eTime - sTime) * 1000L, 1000L)
                    inviteCountdown?.resume()
                }
                if (!stats.message.isNullOrEmpty()) {
                    ViewUtils.show(findViewById<TextView>(R.id.receiveMessageTv))
                    findViewById<TextView>(R.id.receiveMessageTv).text = stats.message
                } else {
                    ViewUtils.hide(findViewById<TextView>(R.id.receiveMessageTv))
                }
            }
        } else if (i == 4) {
            ViewUtils.hide(findViewById<ConstraintLayout>(R.id.readyPlayStateView))
            ViewUtils.hide(findViewById<ConstraintLayout>(R.id.receivePlayStateView))
            ViewUtils.hide(findViewById<ConstraintLayout>(R.id.pkExplainLayout))
            ViewUtils.show(findViewById<FrameLayout>(R.id.playingStateView))
            // Collapsing in states 1 to 3 leaves pkContentLayout shifted up, so a collapsed panel
            // is moved back to 0 before play.
            if (!pkExpanded) {
                findViewById<ConstraintLayout>(R.id.pkContentLayout).translationY = 0f
                findViewById<ConstraintLayout>(R.id.pkContentLayout).requestLayout()
            }
            // state still holds the previous value here. Entering play from states 1 to 3 opens
            // the full 241dp view with the rankings, while repeated setState(4) calls during play
            // keep the current size.
            if (3 == state || 2 == state || 1 == state) {
                pkExpanded = true
                val layoutParams =
                    findViewById<LinearLayout>(R.id.playingStateChildView).layoutParams
                layoutParams.height = DisplayUtils.dp2px(context, 241f)
                findViewById<LinearLayout>(R.id.playingStateChildView).requestLayout()
                ViewUtils.hide(findViewById<TextView>(R.id.pkCenterTv2))
                ViewUtils.show(findViewById<ConstraintLayout>(R.id.playRankingLayout))
                ViewUtils.show(findViewById<ConstraintLayout>(R.id.roomPkInfoLayout))
            }
        } else if (i == 5) {
            ViewUtils.hide(findViewById<ConstraintLayout>(R.id.readyPlayStateView))
            ViewUtils.show(findViewById<ConstraintLayout>(R.id.receivePlayStateView))
            ViewUtils.hide(findViewById<ConstraintLayout>(R.id.pkExplainLayout))
            ViewUtils.hide(findViewById<FrameLayout>(R.id.playingStateView))
        }
        state = i
        updateArrow()
        updateStateText(i)

        // Only a fully GONE panel is revealed here; an INVISIBLE one stays as it is.
        if (visibility == View.GONE) {
            Logger.log("pk初始化：show")
            ViewUtils.show(this)
            pkVisibilityListener?.onVisibilityChanged(true)
        }
    }

    /**
     * Whether the panel is open. It sets the arrow icon and decides whether a tap on stateView
     * calls collapsePanel or expandPanel.
     */
    private var pkExpanded = false
    /**
     * When set, collapsePanel slides the explanation away instead of collapsing the panel.
     */
    private var pendingHide = false

    private fun resetFlagsIfIdle() {
        if (!pkExpanded && !pendingHide && 4 != state) {
            pkExpanded = false
            pendingHide = false
        }
    }

    fun getOnPkVisibilityChangeListener(): PkVisibilityListener? {
        return pkVisibilityListener
    }

    fun setOnPkVisibilityChangeListener(b_: PkVisibilityListener?) {
        pkVisibilityListener = b_
    }

    /**
     * Null counts as smaller. (null, 5) gives 5, (7, null) gives 7, both null give null, and a tie
     * returns second.
     */
    private fun pickLarger(first: Long?, second: Long?): Long? {
        return if (first != null && (second == null || first > second)) first else second
    }

    /**
     * In state 4 the label is only shown; its text comes from stateCountdown ticks. State 5 leaves
     * the label untouched.
     */
    private fun updateStateText(i: Int) {
        if (i == 1) {
            ViewUtils.show(findViewById<TextView>(R.id.stateTv))
            findViewById<TextView>(R.id.stateTv).text = context.getString(SkinR.string.room_game_pk_unstart)
        } else if (i == 2) {
            ViewUtils.show(findViewById<TextView>(R.id.stateTv))
            findViewById<TextView>(R.id.stateTv).text = context.getString(SkinR.string.room_game_pk_invite)
        } else if (i == 3) {
            ViewUtils.show(findViewById<TextView>(R.id.stateTv))
            findViewById<TextView>(R.id.stateTv).text = context.getString(SkinR.string.room_game_pk_receiver)
        } else if (i == 4) {
            ViewUtils.show(findViewById<TextView>(R.id.stateTv))
        }
    }

    /**
     * Hides the panel and notifies the listener only if it is VISIBLE. Zeroing currentPkId makes
     * the next in-play update reload the avatars and restart the match clock.
     */
    fun reset() {
        if (visibility == View.VISIBLE) {
            pkVisibilityListener?.onVisibilityChanged(false)
            ViewUtils.hide(this)
        }
        inviteCountdown?.stop()
        stateCountdown?.stop()
        pkInfo = null
        currentPkId = 0
    }

    /**
     * In state 4 the panel grows in height. In other states it slides pkContentLayout from a
     * negative offset (-239dp in state 1, -150dp in states 2 and 3, -189dp otherwise) down to 0. A
     * new ObjectAnimator is built and added to expandSet on every call.
     */
    private fun expandPanel() {
        val translation = when (state) {
            1 -> DisplayUtils.dp2px(context, -239f)
            2 -> DisplayUtils.dp2px(context, -150f)
            3 -> DisplayUtils.dp2px(context, -150f)
            4 -> DisplayUtils.dp2px(context, -183f)
            else -> DisplayUtils.dp2px(context, -189f)
        }
        val f = translation.toFloat()
        if (4 == state) {
            ViewUtils.show(findViewById<ConstraintLayout>(R.id.playRankingLayout))
            ViewUtils.show(findViewById<ConstraintLayout>(R.id.roomPkInfoLayout))
            ViewUtils.hide(findViewById<TextView>(R.id.pkCenterTv2))
            heightAnimatorDown?.start()
        } else {
            expandAnimator = ObjectAnimator.ofFloat(
                findViewById<ConstraintLayout>(R.id.pkContentLayout),
                "translationY", *floatArrayOf(f, 0f)
            )
            expandSet?.playTogether(expandAnimator)
            // The !! means initAnimators must have run first. Ending a running set jumps it to its
            // end values, so the new slide starts from a settled layout.
            if (expandSet?.isRunning!!) expandSet?.end()
            expandSet?.start()
        }
        pkExpanded = true
        updateArrow()
    }

    private fun updateArrow() {
        if (pkExpanded) findViewById<ImageView>(R.id.stateArrowIv).setImageResource(SkinR.drawable.icon_play_up)
        else findViewById<ImageView>(R.id.stateArrowIv).setImageResource(SkinR.drawable.icon_play_down)
    }

    /**
     * Starts the slide-out unless it is already running, and clears pendingHide when it does.
     */
    private fun hideExplain() {
        if ((explainHideAnimator == null || !explainHideAnimator?.isRunning!!) && (explainHideAnimator == null || !explainHideAnimator?.isRunning!!)) {
            explainHideAnimator?.start()
            pendingHide = false
        }
    }

    /**
     * pkExpanded is cleared before any branch, so the arrow shows the collapsed icon even while
     * the animation runs. The state picks the offset: at density 3, state 1 gives 0 to -717 px.
     */
    private fun collapsePanel() {
        pkExpanded = false
        val f = when (state) {
            1 -> DisplayUtils.dp2px(context, -239f)
            2 -> DisplayUtils.dp2px(context, -150f)
            3 -> DisplayUtils.dp2px(context, -150f)
            4 -> DisplayUtils.dp2px(context, -183f)
            else -> DisplayUtils.dp2px(context, -189f)
        }.toFloat()
        if (pendingHide) {
            hideExplain()
        } else if (4 == state) {
            heightAnimatorUp?.start()
            ViewUtils.hide(findViewById<ConstraintLayout>(R.id.roomPkInfoLayout))
            ViewUtils.show(findViewById<TextView>(R.id.pkCenterTv2))
        } else {
            // collapseAnimator is built and added to the set only once. Later calls only update
            // its end value, because the offset depends on the current state.
            if (collapseSet?.isRunning!!) collapseSet?.end()
            if (collapseAnimator == null) {
                collapseAnimator = ObjectAnimator.ofFloat(
                    findViewById<ConstraintLayout>(R.id.pkContentLayout),
                    "translationY", *floatArrayOf(0f, f)
                )
                collapseSet?.playTogether(collapseAnimator)
            } else {
                collapseAnimator?.setFloatValues(0f, f)
            }
            collapseSet?.start()
        }
        updateArrow()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners() {
        // Having a click listener makes the content clickable, so taps on it are consumed and not
        // passed to views behind the panel.
        findViewById<ConstraintLayout>(R.id.pkContentLayout).setOnClickListener { }
        // Returning true claims the whole gesture. A release without movement toggles the panel,
        // and a move drags it.
        findViewById<ConstraintLayout>(R.id.stateView).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                val rawX = motionEvent.rawX.toInt()
                val rawY = motionEvent.rawY.toInt()
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isClick = false
                        downTime = System.currentTimeMillis()
                        downRawX = rawX
                        downRawY = rawY
                    }
                    MotionEvent.ACTION_UP -> {
                        if (!isClick) {
                            if (pkExpanded) collapsePanel()
                            else expandPanel()
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        moveTime = System.currentTimeMillis()
                        // Movement more than 200 ms after the press, or beyond the touch slop of
                        // its point, sets isClick, which stops the release from toggling the panel.
                        isClick = isClick || moveTime - downTime > 200 ||
                                Math.abs(rawX - downRawX) > touchSlop || Math.abs(rawY - downRawY) > touchSlop
                        // The delta is measured from the previous event, not from the press, so
                        // each move adds only its own step.
                        val dx = rawX - lastTouchX
                        val dy = rawY - lastTouchY
                        val layoutX = (ViewHelper.getX(this@RoomGamePKView) + dx).toInt()
                        var layoutY = (ViewHelper.getY(this@RoomGamePKView) + dy).toInt()
                        // Keep the dragged panel between the top bars and the bottom of the screen
                        val minY = -originLocation[1] + KerryApp.dp2px(25f) + KerryApp.dp2px(55f)
                        if (layoutY < minY) layoutY = minY
                        // The lower bound keeps the panel's bottom on the display. For example,
                        // 2400 - 400 - 300 = 1700 for a 300 px tall panel.
                        val viewHeight = displayHeight - originLocation[1] - measuredHeight
                        if (layoutY > viewHeight) layoutY = viewHeight
                        ViewHelper.setX(this@RoomGamePKView, layoutX.toFloat())
                        ViewHelper.setY(this@RoomGamePKView, layoutY.toFloat())
                    }
                }
                // These update on every event, including the press, so the first move's delta
                // starts at the press point.
                lastTouchX = rawX
                lastTouchY = rawY
                return true
            }
        })
        // Each duration option selects itself, clears the other two, and copies its timeOptions
        // entry into selectedDuration.
        findViewById<TextView>(R.id.timeTv1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findViewById<TextView>(R.id.timeTv1).isSelected = true
                findViewById<TextView>(R.id.timeTv2).isSelected = false
                findViewById<TextView>(R.id.timeTv3).isSelected = false
                selectedDuration = timeOptions[0]
            }
        })
        findViewById<TextView>(R.id.timeTv2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findViewById<TextView>(R.id.timeTv1).isSelected = false
                findViewById<TextView>(R.id.timeTv2).isSelected = true
                findViewById<TextView>(R.id.timeTv3).isSelected = false
                selectedDuration = timeOptions[1]
            }
        })
        findViewById<TextView>(R.id.timeTv3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findViewById<TextView>(R.id.timeTv1).isSelected = false
                findViewById<TextView>(R.id.timeTv2).isSelected = false
                findViewById<TextView>(R.id.timeTv3).isSelected = true
                selectedDuration = timeOptions[2]
            }
        })
        // The panel is collapsed and the keyboard hidden first. After 200 ms, if the context is
        // still alive, the search screen opens with the chosen duration and the trimmed message.
        findViewById<TextView>(R.id.playBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                collapsePanel()
                Report.onPKBtnClick(selectedDuration)
                KeyboardUtil.setKeyboardVisible(findViewById<EditText>(R.id.messageEt), false)
                launch(delay = 200L) {
                    if (context != null && !ContextUtils.isDestroyed(context) && findViewById<EditText>(
                            R.id.messageEt
                        ) != null
                    ) {
                        RoomPkSearchActivity.launch(
                            context,
                            selectedDuration,
                            findViewById<EditText>(R.id.messageEt).text.toString().trim())
                    }
                }
            }
        })
        // In state 2 it sends action 2, which returns the panel to state 1 on success. In state 3
        // it sends action 0 and reports status 1. Other states do nothing.
        findViewById<TextView>(R.id.rejectBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                when (state) {
                    2 -> sendAction(2)
                    3 -> {
                        sendAction(0)
                        Report.onPKStatus(1)
                    }
                }
            }
        })
        // Sends an invite with target 0L, the chosen duration, the trimmed message and a final
        // argument of 1. A toast appears only for a non-null response while the context is alive.
        findViewById<TextView>(R.id.playRandomBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                KeyboardUtil.setKeyboardVisible(findViewById<EditText>(R.id.messageEt), false)
                mPresenter?.invitePk(
                    0L,
                    selectedDuration,
                    findViewById<EditText>(R.id.messageEt).text.toString().trim(),
                    1
                ) { response ->
                    if (response != null) {
                        ContextUtils.runIfAlive(this@RoomGamePKView) {
                            if (context != null && !ContextUtils.isDestroyed(context)) {
                                ToastUtils.show("已成功发送邀请，请准备PK")
                            }
                        }
                    }
                }
            }
        })
        // Sends action 1 and reports status 0. The panel itself changes only when a later push or
        // fetch arrives.
        findViewById<TextView>(R.id.agreeBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                sendAction(1)
                Report.onPKStatus(0)
            }
        })
        // Both help icons open the same help URL from AppConfig2 in the web view route.
        findViewById<ImageView>(R.id.explainIv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ARouter.getInstance().build("/common/webview/XWebViewActivity")
                    .withString("url", AppConfig2.getHelpUrl()).navigation(context)
            }
        })
        findViewById<ImageView>(R.id.explainIv3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ARouter.getInstance().build("/common/webview/XWebViewActivity")
                    .withString("url", AppConfig2.getHelpUrl()).navigation(context)
            }
        })
        // Slides the explanation away and reopens the panel in the current state.
        findViewById<TextView>(R.id.explainIv2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                hideExplain()
                expandPanel()
            }
        })

        findViewById<ImageView>(R.id.rightUserIconIv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                tipDialog?.show()
            }
        })
    }

    /**
     * Nothing is sent without pkInfo; its code serves as the PK id. Only action 2 changes the view
     * by itself, back to state 1; any other result waits for new data.
     */
    private fun sendAction(i: Int) {
        val stats = pkInfo
        if (stats != null) {
            val pkId = stats.code
            mPresenter?.sendPkAction(pkId, i) { result ->
                if (result != null) {
                    ContextUtils.runIfAlive(this) {
                        if (i == 2) setState(1)
                    }
                }
            }
        }
    }

    /**
     * Owners, super admins and admins fetch with fetchPkInfo, and other viewers with
     * fetchPkInfoByRoom. Either result is stored and passed to updatePkState.
     */
    private fun getPKConfigFromUid() {
        if (mPresenter != null && ((mPresenter as RoomGamePKPresenter).isMeRoomOwner() || (mPresenter as RoomGamePKPresenter).isSuperRoomAdmin() || (mPresenter as RoomGamePKPresenter).isRoomAdmin())) {
            mPresenter?.fetchPkInfo { stats ->
                ContextUtils.runIfAlive(this) {
                    pkInfo = stats
                    updatePkState()
                }
            }
        } else {
            mPresenter?.fetchPkInfoByRoom { stats ->
                ContextUtils.runIfAlive(this) {
                    pkInfo = stats
                    updatePkState()
                }
            }
        }
    }

    /**
     * Missing entries fall back by position. For example, [5] gives 5, 30 and 60, and null or an
     * empty array gives 10, 30 and 60.
     */
    private fun setTimeOptions(list: IntArray?) {
        timeOptions.set(0, if (list != null && list.isNotEmpty()) list[0] else 10)
        timeOptions.set(1, if (list != null && list.size > 1) list[1] else 30)
        timeOptions.set(2, if (list != null && list.size > 2) list[2] else 60)
        findViewById<TextView>(R.id.timeTv1).text = context.getString(SkinR.string.room_game_pk_time, timeOptions[0])
        findViewById<TextView>(R.id.timeTv2).text = context.getString(SkinR.string.room_game_pk_time, timeOptions[1])
        findViewById<TextView>(R.id.timeTv3).text = context.getString(SkinR.string.room_game_pk_time, timeOptions[2])
        selectedDuration = timeOptions[0]
        // Only timeTv1 is marked selected; the other two keep whatever selection they had.
        findViewById<TextView>(R.id.timeTv1).isSelected = true
    }

    override fun setPkInfo(stats: ProtoMessages.Stats?) {
        ContextUtils.runIfAlive(this) {
            pkInfo = stats
            updatePkState()
        }
    }

    /**
     * A status change fetches the PK again, using the fetch that suits the viewer's current role.
     */
    override fun onStatusChanged() {
        getPKConfigFromUid()
    }

    /**
     * Only owners and admins switch states here. Mode 0 opens state 2 or 3 depending on whether
     * the current room is primary. Modes 2 and 3 return to state 1 with a toast for the primary
     * room, and mode 5 returns with a toast for everyone. updatePlayingState then runs for every
     * viewer.
     */
    private fun updatePkState() {
        if (mPresenter != null && ((mPresenter as RoomGamePKPresenter).isMeRoomOwner() || (mPresenter as RoomGamePKPresenter).isSuperRoomAdmin() || (mPresenter as RoomGamePKPresenter).isRoomAdmin())) {
            when (pkInfo?.mode) {
                0 -> {
                    if (pkInfo?.state != null) {
                        // In this mode, pkInfo.state is read as the match duration shown in the
                        // invite texts.
                        selectedDuration = pkInfo?.state!!
                    }
                    val roomBaseInfo = ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo
                    val roomInfo = roomBaseInfo.roomId
                    if (pkInfo?.primary?.window != null && roomInfo == pkInfo?.primary?.window?.roomId) {
                        setState(2)
                    } else {
                        setState(3)
                    }
                    // sendState fills the invite text before the panel opens, and the panel opens
                    // only if it is not already open.
                    sendState()
                    if (!pkExpanded) expandPanel()
                }
                2 -> {
                    setState(1)
                    val roomBaseInfo = ServiceLocator2.get(IRoomService::class.java)
                        .roomSession
                        .roomBaseInfo
                    val roomInfo = roomBaseInfo.roomId
                    if (pkInfo?.primary != null) {
                        val roomInterval = pkInfo?.primary?.window
                        if (roomInterval != null && roomInfo == roomInterval.roomId) {
                            ToastUtils.show("对方拒绝了你的邀请")
                        }
                    }
                }
                3 -> {
                    setState(1)
                    val roomBaseInfo = ServiceLocator2.get(IRoomService::class.java)
                        .roomSession
                        .roomBaseInfo
                    val roomInfo = roomBaseInfo.roomId
                    if (pkInfo?.primary != null) {
                        val roomInterval = pkInfo?.primary?.window
                        if (roomInterval != null && roomInfo == roomInterval.roomId) {
                            ToastUtils.show("对方拒绝了你的邀请")
                        }
                    }
                }
                5 ->{
                    setState(1)
                    ToastUtils.show("本场对战已取消")
                }
            }
        }
        updatePlayingState()
    }

    /**
     * Mode 1 puts the panel in play with a duration no lower than 0 and fills the room info. Mode
     * 4 shows the result in a dialog created once and reused, then returns to state 1. Both
     * duration texts are rewritten whatever the mode.
     */
    private fun updatePlayingState() {
        if (pkInfo?.mode == 1) {
            setState(4)
            if (pkInfo != null) {
                pkInfo?.state?.let { selectedDuration = it }
                if (selectedDuration < 0) selectedDuration = 0
            }
            updateRoomInfo()
        } else if (pkInfo?.mode == 4) {
            if (resultDialog == null) resultDialog = PkResultDialog(context)
            resultDialog?.showResult(pkInfo)
            setState(1)
        }
        findViewById<TextView>(R.id.allTimeTv).text = if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(context.getString(SkinR.string.room_game_pk_all_time, selectedDuration), Html.FROM_HTML_MODE_COMPACT)
        } else Html.fromHtml(context.getString(SkinR.string.room_game_pk_all_time, selectedDuration))
        findViewById<TextView>(R.id.agreeTipsTv).text = if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(context.getString(SkinR.string.room_game_pk_all_time, selectedDuration), Html.FROM_HTML_MODE_COMPACT)
        } else Html.fromHtml(context.getString(SkinR.string.room_game_pk_all_time, selectedDuration))
    }

    /**
     * The current room is on the left whenever it is primary. Avatars, info texts and the match
     * clock load once for each match code, while scores, the seek bar and the rankings refresh on
     * every call.
     */
    private fun updateRoomInfo() {
        if (pkInfo != null) {
            val roomBaseInfo = ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo
            val roomInfo = roomBaseInfo.roomId
            // The current room is always shown on the left
            val isPrimary = pkInfo?.primary?.window != null && roomInfo == pkInfo?.primary?.window?.roomId
            val leftSide = if (isPrimary) pkInfo?.primary else pkInfo?.secondary
            val rightSide = if (isPrimary) pkInfo?.secondary else pkInfo?.primary
            findViewById<TextView>(R.id.leftRoomNameTv).text = leftSide?.window?.roomName
            findViewById<TextView>(R.id.rightRoomNameTv).text = rightSide?.window?.roomName
            if (pkInfo == null || pkInfo?.code != currentPkId) {
                if (!ContextUtils.isDestroyed(context)) {
                    ImageLoaderFactory.getInstance().loadTransformed(
                        findViewById<ImageView>(R.id.leftUserIconIv),
                        DensityUtil.dp2px(context, 5f),
                        DensityUtil.dp2px(context, 37f),
                        DensityUtil.dp2px(context, 37f),
                        SkinR.drawable.skin_ic_square_dark_placeholder2,
                        getHeadUrl(leftSide?.window?.iconUrl)
                    )
                    ImageLoaderFactory.getInstance().loadTransformed(
                        findViewById<ImageView>(R.id.rightUserIconIv),
                        DensityUtil.dp2px(context, 5f),
                        DensityUtil.dp2px(context, 37f),
                        DensityUtil.dp2px(context, 37f),
                        SkinR.drawable.skin_ic_square_dark_placeholder2,
                        getHeadUrl(rightSide?.window?.iconUrl)
                    )
                    findViewById<TextView>(R.id.leftRoomInfoTv).text = if (Build.VERSION.SDK_INT >= 24) {
                        Html.fromHtml(context.getString(SkinR.string.room_game_pk_info_text, leftSide?.firstInfoValue, leftSide?.secondInfoValue), Html.FROM_HTML_MODE_COMPACT)
                    } else Html.fromHtml(context.getString(SkinR.string.room_game_pk_info_text, leftSide?.firstInfoValue, leftSide?.secondInfoValue))
                    findViewById<TextView>(R.id.rightRoomInfoTv).text = if (Build.VERSION.SDK_INT >= 24) {
                        Html.fromHtml(context.getString(SkinR.string.room_game_pk_info_text, rightSide?.firstInfoValue, rightSide?.secondInfoValue), Html.FROM_HTML_MODE_COMPACT)
                    } else Html.fromHtml(context.getString(SkinR.string.room_game_pk_info_text, rightSide?.firstInfoValue, rightSide?.secondInfoValue))
                    // The clock runs from the later of createdAt and packets to errors, in
                    // seconds. For example, 1000, 1010 and 1310 give 300 s, which shows as 05:00.
                    val startTime = pickLarger(pkInfo?.createdAt, pkInfo?.packets)
                    val endTime = pkInfo?.errors
                    if (startTime != null && endTime != null) {
                        stateCountdown?.start((endTime - startTime) * 1000L, 1000L)
                        stateCountdown?.resume()
                    }
                    // Remembering the code keeps later updates of the same match from reloading
                    // avatars and restarting the clock.
                    currentPkId = pkInfo?.code!!
                }
            }
            findViewById<TextView>(R.id.leftPkValeTv).text = formatCount(leftSide?.flags)
            findViewById<TextView>(R.id.rightPkValeTv).text = formatCount(rightSide?.flags)
            findViewById<RoomPkSeekBar>(R.id.gameSeekBar).setLeftValue(formatCount(leftSide?.flags))
            findViewById<RoomPkSeekBar>(R.id.gameSeekBar).setRightValue(formatCount(rightSide?.flags))
            findViewById<RoomPkRankingView>(R.id.playRankingView1).applyRankStyle(SkinR.drawable.room_pk_icon_blue, true)
            findViewById<RoomPkRankingView>(R.id.playRankingView2).applyRankStyle(SkinR.drawable.room_pk_icon_purple, false)
            // When pkInfo is null the text passed is "null"; it fails to parse, so formatNumber
            // returns an empty string.
            findViewById<TextView>(R.id.pkCenterTv).text = formatNumber(pkInfo?.totalScore.toString())
            findViewById<TextView>(R.id.pkCenterTv2).text = formatNumber(pkInfo?.totalScore.toString())
            var leftChanged1 = false
            var rightChanged1 = false
            var leftChanged2 = false
            var rightChanged2 = false
            if (leftSide != null && rightSide != null) {
                val seekBar = findViewById<RoomPkSeekBar>(R.id.gameSeekBar)
                // The left share sets the progress. For example, 300 against 100 with a max of 100
                // gives 0.75, so progress is 75. Two zero scores sit at the middle. The result is
                // then clamped to 20 to 80 whatever max is, and secondaryProgress takes the
                // remainder, here 25.
                val total = leftSide.flags + rightSide.flags
                if (leftSide.flags == 0 && rightSide.flags == 0) {
                    seekBar.progress = seekBar.max / 2
                } else {
                    val ratio = leftSide.flags.toFloat() / total
                    seekBar.progress = (ratio * seekBar.max).toInt()
                }
                if (seekBar.progress > 80) {
                    seekBar.progress = 80
                } else if (seekBar.progress < 20) {
                    seekBar.progress = 20
                }
                seekBar.secondaryProgress = seekBar.max - seekBar.progress
                // Remember the top three user ids of each ranking and note which ones changed
                for (index in 0..2) {
                    var id = 0L
                    // A slot past the end of the list is stored as 0, and a slot that held an id
                    // and is now empty counts as a change.
                    if (leftSide.firstRanking.size > index) {
                        if (leftRanking1[index] != leftSide.firstRanking[index].userId) leftChanged1 = true
                        id = leftSide.firstRanking[index].userId
                    } else if (leftRanking1[index] != 0L) {
                        leftChanged1 = true
                    }
                    leftRanking1[index] = id
                }
                for (index in 0..2) {
                    var id = 0L
                    if (rightSide.firstRanking.size > index) {
                        if (rightRanking1[index] != rightSide.firstRanking[index].userId) rightChanged1 = true
                        id = rightSide.firstRanking[index].userId
                    } else if (rightRanking1[index] != 0L) {
                        rightChanged1 = true
                    }
                    rightRanking1[index] = id
                }
                for (index in 0..2) {
                    var id = 0L
                    if (leftSide.secondRanking.size > index) {
                        if (leftRanking2[index] != leftSide.secondRanking[index].userId) leftChanged2 = true
                        id = leftSide.secondRanking[index].userId
                    } else if (leftRanking2[index] != 0L) {
                        leftChanged2 = true
                    }
                    leftRanking2[index] = id
                }
                for (index in 0..2) {
                    var id = 0L
                    if (rightSide.secondRanking.size > index) {
                        if (rightRanking2[index] != rightSide.secondRanking[index].userId) rightChanged2 = true
                        id = rightSide.secondRanking[index].userId
                    } else if (rightRanking2[index] != 0L) {
                        rightChanged2 = true
                    }
                    rightRanking2[index] = id
                }
            }
            // Only the rankings whose top three changed are pushed to the ranking views.
            if (leftChanged1) {
                PushProto.GetPlayerInfoListRequest().ids = leftRanking1
                findViewById<RoomPkRankingView>(R.id.playRankingView1).setLeftData(leftSide?.firstRanking)
            }
            if (rightChanged1) {
                PushProto.GetPlayerInfoListRequest().ids = rightRanking1
                findViewById<RoomPkRankingView>(R.id.playRankingView1).setRightData(rightSide?.firstRanking)
            }
            if (leftChanged2) {
                PushProto.GetPlayerInfoListRequest().ids = leftRanking2
                findViewById<RoomPkRankingView>(R.id.playRankingView2).setLeftData(leftSide?.secondRanking)
            }
            if (rightChanged2) {
                PushProto.GetPlayerInfoListRequest().ids = rightRanking2
                findViewById<RoomPkRankingView>(R.id.playRankingView2).setRightData(rightSide?.secondRanking)
            }
        }
    }

    /**
     * When the current room is primary, this looks up the user with id primary.offset, and
     * InviteResponse writes the invite text once the lookup answers. Otherwise the text is filled
     * at once with the primary room's name.
     */
    private fun sendState() {
        val roomBaseInfo = ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo
        val roomInfo = roomBaseInfo.roomId
        if (pkInfo?.primary?.window != null && roomInfo == pkInfo?.primary?.window?.roomId) {
            val primary = pkInfo?.primary
            if (primary != null) {
                val offset = primary.offset
                val getPlayerInfoListReq = PushProto.GetPlayerInfoListRequest().apply {
                    ids = longArrayOf(offset)
                }
                InviteResponse(getPlayerInfoListReq, getPlayerInfoListReq, this).execute()
            }
            return
        }
        findViewById<TextView>(R.id.receiveContentTv).text = if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(context.getString(SkinR.string.room_game_pk_invite_tips2, pkInfo?.primary?.window?.roomName), Html.FROM_HTML_MODE_COMPACT)
        } else Html.fromHtml(context.getString(SkinR.string.room_game_pk_invite_tips2, pkInfo?.primary?.window?.roomName))
    }

    /**
     * Seconds become HH:MM:SS from one hour upward and MM:SS below it. For example, 3725 gives
     * "01:02:05" and 125 gives "02:05".
     */
    private fun formatTime(j: Long): String {
        val hours = j / 3600
        remainSeconds = j
        remainSeconds = j % 3600
        remainMinutes = remainSeconds / 60
        remainSeconds %= 60
        return if (hours > 0) {
            padTwoDigits(hours) + ":" + padTwoDigits(remainMinutes) + ":" + padTwoDigits(
                remainSeconds
            )
        } else {
            padTwoDigits(remainMinutes) + ":" + padTwoDigits(remainSeconds)
        }
    }

    /**
     * Only values from 0 to 9 get a leading zero, so -5 stays "-5" and 123 stays "123".
     */
    private fun padTwoDigits(j: Long): String {
        val sb = StringBuilder()
        sb.append(if (j in 0L..9L) "0" else "")
        sb.append(j)
        return sb.toString()
    }

    private fun getHeadUrl(url: String?): String {
        return PathData.getHeadImgUrl(url, 0)
    }

    /**
     * Scores under 10000 are shown as they are. Below a million they are divided by 10000, rounded
     * down to one decimal, and given a W suffix; larger ones are divided by a million with an M
     * suffix. For example, 12345 gives "1.2W", 10000 gives "1.0W" and 2500000 gives "2.5M".
     */
    private fun formatCount(i: Int?): String {
        return if (i == null) "0"
        else if (i < 10000) i.toString()
        else if (i < 1000000) decimalFormat.format((i / 10000.0).toDouble()) + "W"
        else decimalFormat.format((i / 1000000.0).toDouble()) + "M"
    }

    /**
     * The text is parsed with the default-locale NumberFormat and regrouped in threes. For
     * example, "1234567" gives "1,234,567"; empty text or a parse failure gives "".
     */
    private fun formatNumber(text: String?): String {
        if (text == null || text.isEmpty()) return ""
        return try {
            countFormat.format(numberFormat?.parse(text))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    // *** constructor/setup methods ****************
    override fun createPresenter(): RoomGamePKPresenter = RoomGamePKPresenter()

    override fun findView() {
        displayHeight = getContext().getResources().getDisplayMetrics().heightPixels
        displayWidth = getContext().getResources().getDisplayMetrics().widthPixels
    }

    /**
     * The order matters: initData fills timeOptions before setTimeOptions replaces them, the
     * animators and timers exist before any click or fetch can use them, and getPKConfigFromUid
     * comes last because its result may start a timer.
     */
    override fun setView() {
        CoreEventBus.register(this)
        initData()
        setTimeOptions(null)
        initAnimators()
        initCountdowns()
        bindClickListeners()
        getPKConfigFromUid()
    }

    override fun getContentViewId(): Int = R.layout.room_game_pk_layout

    /**
     * Parents may not intercept any touch aimed at the panel, so a drag stays with it rather than
     * scrolling a parent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        getParent().requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Measured only at the first size change. Later changes keep the first origin, so the drag
        // bounds stay the same.
        if (needsScreenInit) {
            getLocationOnScreen(originLocation)
            // The bounds take Y in the parent, so the origin is the parent's top: the layout's
            // margin keeps the limits on the screen.
            originLocation[1] -= top
            screenWidth = DisplayUtils.getScreenWidth(context)
            screenHeight = DisplayUtils.getScreenHeight(context)
            screenHeight -= getStatusBarHeight()
            needsScreenInit = false
        }
    }

    private fun getStatusBarHeight(): Int {
        // Reads the platform dimension named status_bar_height; the result is taken off
        // screenHeight.
        val identifier = getResources().getIdentifier("status_bar_height", "dimen", "android")
        return getResources().getDimensionPixelSize(identifier)
    }

    /**
     * Stops both timers and clears the match data so no stale tick or code outlives the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        inviteCountdown?.stop()
        stateCountdown?.stop()
        pkInfo = null
        currentPkId = 0
    }

    override fun setListener() {
    }

    private var resultDialog: PkResultDialog? = null
    private var expandAnimator: ObjectAnimator? = null
    private var collapseAnimator: ObjectAnimator? = null
    /**
     * The match data the whole panel is drawn from; reset and onDestroy set it to null.
     */
    private var pkInfo: ProtoMessages.Stats? = null
    private var timeText = "00:00"
    /**
     * The minutes shown and sent with an invite. It starts as 10 and is changed by the option
     * buttons, setTimeOptions and incoming PK data.
     */
    private var selectedDuration = 10
    /**
     * Always three entries once initData has run: the durations behind timeTv1, timeTv2 and
     * timeTv3.
     */
    private var timeOptions: MutableList<Int> = ArrayList()
    private var decimalFormat = DecimalFormat("#.0")
    private val countFormat = DecimalFormat("###,###,###")
    private var numberFormat: NumberFormat? = null
    /**
     * The code of the match whose avatars and clock are loaded; 0 means none.
     */
    private var currentPkId = 0

    interface PkVisibilityListener {
        fun onVisibilityChanged(visible: Boolean)
    }

    /**
     * Handles PK action events while the context is valid. Actions 0, 4 and 5 reset the panel, 1
     * returns to the ready state, and 2 and 3 take the event's stats and update the panel. Other
     * action values change nothing but lastTouchX.
     */
    inner class PkActionHandler: (ProtoMessages.PkEvent?) -> Unit {
        override fun invoke(event: ProtoMessages.PkEvent?) {
            if (event == null) return
            ContextUtils.safeRun(this@RoomGamePKView) {
                if (ContextUtils.isContextInvalid(context)) {
                    return@safeRun
                }
                lastTouchX = event.touchX
                when(event.action) {
                    0->{
                        reset()
                    }
                    1->{
                        setState(1)
                    }
                    2->{
                        pkInfo = event.stats
                        updatePkState()
                    }
                    3->{
                        pkInfo = event.stats
                        updatePkState()
                    }
                    4->{
                        reset()
                    }
                    5->{
                        reset()
                    }
                }
            }
        }
    }

    /**
     * A click listener that does nothing; setting it only makes a view clickable.
     */
    object NoOpClickListener: View.OnClickListener {
        override fun onClick(v: View?) {

        }
    }

    /**
     * A non-null owner schedules work 300 ms later that collapses the panel for any mode but 1,
     * provided the context is still valid and the content layout exists. A null owner returns the
     * panel to state 1 at once.
     */
    inner class PkStatusHandler(
        private val mode: Int
    ): ((ProtoMessages.Owner?) -> Unit) {
        override fun invoke(owner: ProtoMessages.Owner?) {
            if (owner != null) {
                launch(delay = 300L) {
                    if (ContextUtils.isContextInvalid(context)) {
                        return@launch
                    }
                    findViewById<ConstraintLayout>(R.id.pkContentLayout) ?: return@launch
                    when(mode){
                        1->{

                        }
                        2->{
                            collapsePanel()
                        }
                        else->{
                            collapsePanel()
                        }
                    }
                }
            }
            if (owner == null) {
                setState(1)
            }
        }
    }

    /**
     * Takes the new stats and updates the panel, then resets it unless the match is in play (mode
     * 1). A mode 4 update therefore shows its result dialog before the panel hides.
     */
    inner class PkUpdateHandler: (ProtoMessages.StatsBox?) -> Unit {
        override fun invoke(statsBox: ProtoMessages.StatsBox?) {
            if (statsBox == null) return
            ContextUtils.safeRun(this@RoomGamePKView) {
                if (ContextUtils.isContextInvalid(context)) {
                    return@safeRun
                }
                pkInfo = statsBox.stats
                updatePkState()
                // A local copy lets the null check and the mode read use one stable value.
                val pkInfo = pkInfo;
                if (pkInfo == null || 1 != pkInfo.mode){
                    reset()
                    return@safeRun
                }
            }
        }
    }

    /**
     * A player-info lookup whose answer writes the invite text in receiveContentTv, using the
     * nickname of the first player returned. It picks one of three texts by whether the current
     * room is primary and by pkInfo.kind, with the same choice on either side of API 24.
     */
    class InviteResponse(val sourceRequest: GetPlayerInfoListRequest,
                         request: GetPlayerInfoListRequest,
                         private val view: RoomGamePKView):
        UserProtocol2.GetPlayerInfoListProtocol(request) {
        override fun onResponse(response: GetPlayerInfoListResponse?, fromCache: Boolean) {
            handleInviteResponse(response, fromCache);
        }

        fun handleInviteResponse(response: GetPlayerInfoListResponse?, fromCache: Boolean):Unit {
            // The base handling runs first, then the view is updated only while its context is
            // valid.
            super.onResponse(response, fromCache)
            ContextUtils.safeRun(this) {
                if (ContextUtils.isContextInvalid(view.context)) {
                    return@safeRun
                }
                if(response!=null){
                    var player = response.players.get(0).player
                    var textView = view.findViewById<TextView>(R.id.receiveContentTv)
                    if(Build.VERSION.SDK_INT>=24){
                        var roomId = ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId
                        var pkInfo = view.pkInfo
                        if(pkInfo?.primary?.window?.id == roomId){
                            if(pkInfo?.kind==1){
                                textView.text = Html.fromHtml(view.context.getString(SkinR.string.room_game_pk_invite_tips3, player?.nickname), Html.FROM_HTML_MODE_COMPACT)
                            }else{
                                textView.text = Html.fromHtml(view.context.getString(SkinR.string.room_game_pk_invite_tips, player?.nickname, pkInfo?.secondary?.window?.name), Html.FROM_HTML_MODE_COMPACT)
                            }
                        }else{
                            textView.text = Html.fromHtml(view.context.getString(SkinR.string.room_game_pk_invite_tips2, player?.nickname), Html.FROM_HTML_MODE_COMPACT)
                        }
                    }else{
                        var roomId = ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId
                        var pkInfo = view.pkInfo
                        if(pkInfo?.primary?.window?.id == roomId){
                            if(pkInfo?.kind==1){
                                textView.text = Html.fromHtml(view.context.getString(SkinR.string.room_game_pk_invite_tips3, player?.nickname))
                            }else{
                                textView.text = Html.fromHtml(view.context.getString(SkinR.string.room_game_pk_invite_tips, player?.nickname, pkInfo?.secondary?.window?.name))
                            }
                        }else{
                            textView.text = Html.fromHtml(view.context.getString(SkinR.string.room_game_pk_invite_tips2, player?.nickname))
                        }
                    }
                }
            }
        }

        override fun onError(error: NetError?, fromCache: Boolean) {
            super.onError(error, fromCache)
        }
    }

    companion object
}
