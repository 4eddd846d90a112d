/*
 * Implements a draggable floating view that shows room activity entrances in a horizontal,
 * auto-looping Banner with user swiping turned off. The view tracks the current page so that a tap
 * opens that entrance's URL and the rank and credit labels can describe it. Entrance lists arrive
 * through showEntrances and go to setData, which refills the entrances list in place, notifies the
 * adapter and restarts the banner. Touches move the view by raw-coordinate deltas between events.
 * Those moves are clamped against the screen size read in findView and the screen position
 * captured in onSizeChanged. An up that comes within 200 ms of the down counts as a tap.
 */
package com.vellara.app.room.activitys.activityentrance

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.proto.RoomActivityProto
import com.h.c.a_2
import com.garradex.miya.service.activity.IActivityService
import com.dalsarel.DensityUtils
import com.vellara.app.common.router.RouterHelper
import com.vellara.app.modules.room.R
import com.vellara.app.widgets.banner.Banner
import com.vellara.app.widgets.banner.indicator.CircleIndicator
import com.vellara.app.widgets.banner.listener.OnPageChangeListener
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.mvp.MvpPresenter
import com.dalvenix.core.ui.mvp.MvpBaseLayout

class RoomActivityBottomEntranceView : MvpBaseLayout<RoomEntranceView, RoomEntrancePresenter>, RoomEntranceView {
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Records the view's on-screen position each time its size changes; the drag clamps in
        // onTouchEvent measure their bounds from this origin.
        this.getLocationOnScreen(originLocation)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Sent on every event, so parent containers do not take over drag gestures on this view.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        Logger.debug("RoomActivityBottomEntranceView", "onInterceptTouchEvent")
        return super.onInterceptTouchEvent(ev)
    }

    override fun onEntrancesUpdated(entrances: List<RoomActivityProto.ActivityEntrance>) {
    }

    override fun onEntrancesLoaded(entrances: List<RoomActivityProto.ActivityEntrance>) {
    }

    var moveTime: Long = 0
    var downTime: Long = 0
    var upTime: Long = 0
    private var screenWidth = 0
    /**
     * Reset on ACTION_DOWN and recomputed on ACTION_UP; setClick lets outside code overwrite it.
     */
    private var clicked: Boolean = false
    fun setClick(clicked: Boolean) {
        this.clicked = clicked
    }

    override fun newPresenter(): RoomEntrancePresenter {
        return RoomEntrancePresenter()
    }

    override fun createPresenter(): MvpPresenter<*> {
        return newPresenter()
    }

    override fun findView() {
        val dm = context.resources.displayMetrics
        screenWidth = dm.widthPixels
        screenHeight = context.resources.displayMetrics.heightPixels
    }

    override fun onDestroyView() {

        // Stops the banner's loop before teardown, and only when the banner view can still be
        // found.
        if (findViewById<View?>(R.id.room_activity_entrance_banner) != null) {
            findViewById<Banner<RoomActivityProto.ActivityEntrance, EntranceAdapter>>(R.id.room_activity_entrance_banner).stop()
        }
        super.onDestroyView()
    }

    override fun setView() {

        // The adapter is built from this view's entrances list, which setData refills in place
        // rather than replacing before it calls notifyDataSetChanged.
        val activityEntranceAdapter = EntranceAdapter(entrances)


        val bannerLayout = findViewById<Banner<RoomActivityProto.ActivityEntrance, EntranceAdapter>>(R.id.room_activity_entrance_banner)

        // With user input disabled, pages change only through the auto-loop.
        bannerLayout.setUserInputEnabled(false)
        bannerLayout.isAutoLoop(true)
        bannerLayout.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        bannerLayout.adapter = activityEntranceAdapter
        bannerLayout.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // currentPage follows the position reported while scrolling; taps and
                // updateCurrentEntrance read it.
                currentPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

        })

        bannerLayout.setIndicator(CircleIndicator(bannerLayout.context))

        setData(entrances)
    }

    private fun updateEntrance(entrance: RoomActivityProto.ActivityEntrance) {
        var supportRank = false

        // The rank labels appear only when rankType is positive and the activity service has rank
        // data for this activity id; in every other case both labels are hidden. rankType is
        // stored before updateRank because updateRank and getPreCreditStr read it.
        if (entrance.rankType > 0) {
            val rankData = ServiceLocator2.get(IActivityService::class.java).getEntranceRankByActivityId(entrance.activityId)
            if (rankData != null) {
                findViewById<TextView>(R.id.tv_room_rank).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_room_credits).visibility = View.VISIBLE
                supportRank = true
                rankType = entrance.rankType
                updateRank(rankData.low, rankData.high)
            }
        }

        if (!supportRank) {
            findViewById<TextView>(R.id.tv_room_rank).visibility = View.GONE
            findViewById<TextView>(R.id.tv_room_credits).visibility = View.GONE
        }

    }

    private var screenHeight: Int = 0
    private var entrances: ArrayList<RoomActivityProto.ActivityEntrance> = ArrayList()

    var originLocation: IntArray = intArrayOf(0, 0)

    private var lastX = 0
    private var lastY = 0

    override fun setListener() {

    }

    override fun getContentViewId(): Int = R.layout.layout_room_right_activity_entrance
    private fun setData(entrances: List<RoomActivityProto.ActivityEntrance>) {

        // The view is shown first and the list is stored even if the banner is missing. For an
        // empty list the view and labels are hidden, but start is still called.
        setVisibility(true)
        this.entrances.clear()
        this.entrances.addAll(entrances)
        if (findViewById<View?>(R.id.room_activity_entrance_banner) == null) return
        val bannerLayout = findViewById<Banner<RoomActivityProto.ActivityEntrance, EntranceAdapter>>(R.id.room_activity_entrance_banner)

        bannerLayout.adapter.notifyDataSetChanged()
        if (entrances.isEmpty()) {
            setVisibility(false)
            findViewById<TextView>(R.id.tv_room_rank).visibility = View.GONE
            findViewById<TextView>(R.id.tv_room_credits).visibility = View.GONE
        }
        findViewById<Banner<RoomActivityProto.ActivityEntrance, EntranceAdapter>>(R.id.room_activity_entrance_banner).start()
    }

    override fun showEntrances(entrances: List<RoomActivityProto.ActivityEntrance>) {
        // setData applies visibility again (VISIBLE, then GONE when the list is empty), so the
        // final state matches this line.
        setVisibility(if (entrances.isNotEmpty()) View.VISIBLE else View.GONE)
        setData(entrances)
    }

    override fun setVisibility(visibility: Boolean) {
        setVisibility(if (visibility) View.VISIBLE else View.GONE)
    }

    override fun updateRank(rank: Long, credit: Long) {

        // For example, 0 gives "无排名", 42 gives "排名 42" and 150 gives "排名 99+".
        val rankText = if (rank == 0L) {
            "无排名"
        } else if (rank <= 99) {
            "排名 $rank"
        } else {
            "排名 99+"
        }

        findViewById<TextView>(R.id.tv_room_rank).text = rankText

        // The threshold depends on rankType: 100000 for 1 and 10000 for 2. Any other rankType
        // leaves the credits text unchanged.
        if (rankType == 1) {
            updateCredits(credit, 100000)
        } else if (rankType == 2) {
            updateCredits(credit, 10000)
        }

    }

    private var currentPage: Int = 0
    private var rankType: Int = 0

    private fun updateCredits(credit: Long, credit2: Int) {
        // Above the threshold, integer division by 10000 gives the count in ten-thousands. With
        // rankType 1, 123456 shows "积分 12w+"; with rankType 2, 10000 is not above the threshold
        // and shows "人数 10000".
        if (credit > credit2) {
            findViewById<TextView>(R.id.tv_room_credits).text = "${getPreCreditStr()}${credit / 10000}w+"
        } else {
            findViewById<TextView>(R.id.tv_room_credits).text = "${getPreCreditStr()}$credit"
        }
    }

    private fun getPreCreditStr(): String {
        // 1 积分，2 在线人数
        return if (rankType == 1) "积分 " else "人数 "
    }

    override fun updateCurrentEntrance() {
        // Only a page index inside the list is used, so an empty list or an out-of-range page does
        // nothing.
        if (entrances != null && currentPage >= 0 && currentPage < entrances?.size ?: 0) {
            val entrance = entrances[currentPage]
            entrance?.let {
                updateEntrance(it)
            }
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Always returns true, so the view consumes the whole gesture and keeps receiving MOVE and UP
     * events.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rawX = event.rawX.toInt()
        val rawY = event.rawY.toInt()
        var left: Int
        var top: Int
        // The top limit keeps the view at least this many pixels, the sum of the two dp
        // conversions, below its origin's row.
        val margin = DensityUtils.dp2px(25.0f) + DensityUtils.dp2px(55.0f)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Logger.debug("RoomActivityBottomEntranceView", "ACTION_DOWN")
                downTime = System.currentTimeMillis()
                clicked = false
            }
            MotionEvent.ACTION_MOVE -> {
                Logger.debug("RoomActivityBottomEntranceView", "ACTION_MOVE")
                moveTime = System.currentTimeMillis()
                // lastX and lastY are set at the end of every call, so this is the movement since
                // the previous event; the first MOVE measures from the DOWN point.
                val distanceX = rawX - lastX
                val distanceY = rawY - lastY
                left = (a_2.a(this) + distanceX).toInt()
                top = (a_2.b(this) + distanceY).toInt()
                // This keeps left within [-originX, screenWidth - originX - width]. For example,
                // with originX 900, screenWidth 1080 and width 150, the range is [-900, 30].
                if (left < -originLocation[0])
                    left = -originLocation[0];
                if (left > screenWidth - originLocation[0] - getMeasuredWidth())
                    left = screenWidth - originLocation[0] - getMeasuredWidth();
                // The top limit is applied before the bottom limit, so on a screen too short for
                // both, the bottom limit wins.
                if (top < -originLocation[1] + margin) {
                    top = -originLocation[1] + margin
                }
                if (top > screenHeight - originLocation[1] - getMeasuredHeight())
                    top = screenHeight - originLocation[1] - getMeasuredHeight();

                a_2.a(this, left.toFloat())
                a_2.b(this, top.toFloat())
            }
            MotionEvent.ACTION_UP -> {
                Logger.debug("RoomActivityBottomEntranceView", "ACTION_UP")
                upTime = System.currentTimeMillis()
                // Only duration is checked: a 150 ms drag still counts as a click, while a 250 ms
                // press without movement does not.
                clicked = if (upTime - downTime <= 200) {
                    true
                } else {
                    false
                }

                if (clicked && currentPage >= 0 && currentPage < entrances.size) {
                    Logger.debug("RoomActivityBottomEntranceView", "点击")
                    val entrance: RoomActivityProto.ActivityEntrance = entrances[currentPage]
                    entrance.apply {
                        // Surrounding whitespace is trimmed from the URL before it is parsed and
                        // opened.
                        RouterHelper.open(Uri.parse(url.trim()), context, null)
                    }
                }

            }
        }
        // Updated for every action, so the next event's delta is measured from this one.
        lastX = rawX
        lastY = rawY
        return true
    }

}
