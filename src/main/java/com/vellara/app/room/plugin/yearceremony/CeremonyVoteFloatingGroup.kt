/*
 * Shows a draggable floating badge for a room vote. It asks its presenter for the current room's
 * vote info and shows the returned figures in three text views. It hides or shows itself from the
 * event's enabled flag or from activity status updates. Dragging moves it by translation, within
 * the screen size read in findView and the origin recorded in onSizeChanged. A short, still
 * gesture opens the url from the last vote info, and a click on the ceremonyVoteTv frame sends a
 * vote with the stored voteId.
 */
package com.vellara.app.room.plugin.yearceremony

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.TextView
import app.proto.Messages
import com.alibaba.android.arouter.f.e
import com.garradex.miya.service.activity.IActivityEvent
import com.garradex.miya.service.room.IRoomService
import com.helper.view.TranslationUtil
import com.dalsarel.DensityUtil
import com.vellara.app.modules.room.R
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.log.Logger
import com.dalvenix.core.router.UriRequest
import com.dalvenix.core.router.UriRouter
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.BaseMvpCustomView
import com.dalvenix.core.ui.mvp.MvpPresenter
import kotlinx.coroutines.delay

class CeremonyVoteFloatingGroup : BaseMvpCustomView<CeremonyVoteView,CeremonyVotePresenter>,CeremonyVoteView {
    override fun getContentViewId(): Int {
        return R.layout.room_float_year_vote
    }

    override fun newPresenter(): CeremonyVotePresenter {
        return CeremonyVotePresenter()
    }

    /**
     * Vote id sent by the vote click listener; it stays 0 until onRoomVoteInfo sets it from
     * event.mode.
     */
    private var voteId = 0

    /**
     * Raw coordinates of the previous touch event, stored after every event so each MOVE offset is
     * measured from the event before it.
     */
    private var lastRawX = 0
    private var lastRawY = 0
    private var downRawX = 0
    private var downRawY = 0
    /**
     * Distance in pixels a finger may move before the gesture stops counting as a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Set true on MOVE once the gesture becomes a drag; ACTION_UP routes the url only while it is
     * still false.
     */
    var click = false
    var downTime: Long = 0
    var moveTime: Long = 0
    /**
     * Display size in pixels, filled by findView and used as the outer bounds when dragging.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Refreshed in onSizeChanged; the drag limits treat it as the view's position at translation
     * 0.
     */
    var originLocation = IntArray(2)//控件原始位置
    private val margin = 10

    /**
     * Link opened on tap, taken from event.text in onRoomVoteInfo and empty until then.
     */
    private var url = ""

    private val logTag = "CeremonyVoteFloatingGroup"

    constructor(context: Context) : super(context) {
        Logger.d(logTag, "init()")
        updateVoteInfo()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        Logger.d(logTag, "init()")
        updateVoteInfo()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        Logger.d(logTag, "init()")
        updateVoteInfo()
    }

    override fun onResume() {
    }

    override fun onStop() {
    }


    /**
     * Registering here and unregistering on detach keeps the bus subscription to the time the view
     * is in a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        CoreEventBus.register(this)
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CoreEventBus.unregister(this)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        getLocationOnScreen(originLocation)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Asks the parent not to intercept this view's touch stream, so a scrolling parent cannot
        // take over the drag.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Raw screen coordinates are used because translation moves the view under the finger,
        // which would skew view-local coordinates.
        val rawX = event.rawX.toInt()
        val rawY = event.rawY.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                downRawX = rawX
                downRawY = rawY
                // Reset on each press so an earlier drag does not block the next tap.
                click = false
            }

            MotionEvent.ACTION_MOVE -> {
                moveTime = System.currentTimeMillis()
                //按下超过200毫秒视为拖动，抬起时不再打开链接
                click = click || moveTime - downTime > 200 ||
                        Math.abs(rawX - downRawX) > touchSlop || Math.abs(rawY - downRawY) > touchSlop

                //计算移动的距离
                val offX = rawX - lastRawX
                val offY = rawY - lastRawY

                //通过平移来重新放置它的位置
                var finalLeft = (TranslationUtil.getTranslationX(this) + offX).toInt()
                var finalTop = (TranslationUtil.getTranslationY(this) + offY).toInt()
                // Example: with originLocation[0] = 100, screenWidth = 1080 and measuredWidth =
                // 200, translationX is held within -100..780, keeping the view between screen x 0
                // and 1080.
                if (finalLeft < -originLocation[0]) {
                    finalLeft = -originLocation[0]
                }
                if (finalLeft > screenWidth - originLocation[0] - measuredWidth) {
                    finalLeft = screenWidth - originLocation[0] - measuredWidth
                }
                // The top edge may not rise above dp2px(25f) + dp2px(55f), i.e. 80dp below the
                // screen top; the bottom edge stops at screenHeight.
                if (finalTop < -originLocation[1] + DensityUtil.dp2px(25f)+ DensityUtil.dp2px(55f)) {
                    finalTop = -originLocation[1] + DensityUtil.dp2px(25f)+ DensityUtil.dp2px(55f)
                }
                if (finalTop > screenHeight - originLocation[1] - measuredHeight) {
                    finalTop = screenHeight - originLocation[1] - measuredHeight
                }

                TranslationUtil.setTranslationX(this, finalLeft.toFloat())
                TranslationUtil.setTranslationY(this, finalTop.toFloat())
            }

            MotionEvent.ACTION_UP -> {
                // A gesture with no MOVE, or whose moves all came within 200ms of DOWN and within
                // the touch slop of its point, counts as a tap and opens the url.
                if (!click && !e.a(url)) {
                    Logger.d(logTag, "url:$url")
                    UriRouter.route(UriRequest(context, Uri.parse("$url&innerH5=1"), null))
                }else{
                    Logger.d(logTag, "MotionEvent.ACTION_UP, url:$url")
                }
            }
        }
        // Stored after every action, including DOWN, so the first MOVE offset is measured from the
        // press point.
        lastRawX = rawX
        lastRawY = rawY
        // Consuming every event keeps the following MOVE and UP events coming to this view.
        return true
    }

    override fun setView() {
    }


    override fun findView() {
        val metricsH = context.resources.displayMetrics.heightPixels
        val metricsW = context.resources.displayMetrics.widthPixels
        screenHeight = metricsH
        screenWidth = metricsW
    }

    /**
     * Delegates to newPresenter, so each call makes a fresh CeremonyVotePresenter.
     */
    override fun createPresenter(): MvpPresenter<*> {
        return newPresenter()
    }

    fun updateVoteInfo() {
        // Runs in a coroutine and waits 200 ms before reading the room id. queryVoteInfo is called
        // only when the id is above 0; otherwise nothing is fetched and the visibility stays as it
        // is.
        launch {
            delay(200)
            val roomService = ServiceLocator2.get(IRoomService::class.java)
            val channelId = roomService.roomSession.roomBaseInfo.roomId
            Logger.d(logTag, "update()，channelId:$channelId")
            if (channelId > 0) {
                mPresenter.queryVoteInfo(channelId)
            }
        }
    }

    override fun setListener() {
        // Sends the current room id with the voteId from the latest vote info, or 0 if none has
        // arrived yet.
        findViewById<FrameLayout>(R.id.ceremonyVoteTv).setOnClickListener {
            val roomService = ServiceLocator2.get(IRoomService::class.java)
            val channelId = roomService.roomSession.roomBaseInfo.roomId
            mPresenter.vote(channelId, voteId)
        }
    }

    override fun onRoomVoteInfo(event: Messages.Event) {
        // The event's start, end and step fill the amount, rank and volume texts; onHotRankResult
        // and showVolume later overwrite the same views.
        findViewById<TextView>(R.id.tvHotAmount).text = event.start.toString()
        findViewById<TextView>(R.id.tvHotRank).text = event.end.toString()
        findViewById<TextView>(R.id.tvVolume).text = event.step.toString()
        url = event.text
        voteId = event.mode
        // Visibility follows event.enabled, so this result can hide the view again right after
        // onActivityStatusUpdate2 has shown it.
        if (event.enabled) {
            Logger.d(logTag, "onGetRoomVoteInfoResult() -> VISIBLE")
            visibility = View.VISIBLE
        } else {
            Logger.d(logTag, "onGetRoomVoteInfoResult() -> GONE")
            visibility = View.GONE
        }
    }

    /**
     * Refreshes only the amount and rank texts; the volume text keeps its last value.
     */
    override fun onHotRankResult(res: Messages.Session) {
        // 热度
        findViewById<TextView>(R.id.tvHotAmount).text = res.start.toString()
        findViewById<TextView>(R.id.tvHotRank).text = res.end.toString()
    }

    override fun showVolume(volume: Long) {
        findViewById<TextView>(R.id.tvVolume).text = volume.toString()
    }

    override fun onNewVote(event: IActivityEvent.NewVoteEvent) {
        // Shows a fixed toast for every NewVoteEvent without reading the event.
        ToastUtils.show3("投票成功")
    }

    override fun onActivityStatusUpdate2(event: Messages.Batch) {
        // Any nonzero second hides the view. Zero refetches the vote info and shows the view at
        // once, before the query result arrives.
        if(event.second!=0){
            Logger.d(logTag, "onActivityStatusUpdate() -> GONE")
            visibility = View.GONE
        }else{
            Logger.d(logTag, "onActivityStatusUpdate() -> VISIBLE")
            updateVoteInfo()
            visibility = View.VISIBLE
        }
    }



}
