/*
 * A floating entrance icon for the current tab's corner mark that the user can drag around the
 * screen and that snaps to the right edge when released. onInterceptTouchEvent lets taps reach the
 * icon but takes over a gesture once it moves past a small slop; onTouchEvent then moves the view
 * through translation, clamped against bounds derived from the screen size and the origin saved in
 * onSizeChanged. setTab and updateTimes both end in refreshEntrance, which asks the presenter for
 * the tab's corner mark and count. The count picks the boost or the normal image, and a missing
 * mark hides the view. Tapping the icon routes to the mark's url.
 */
package com.vellara.app.hall.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.nineoldandroids.view.ViewHelper
import com.garradex.miya.service.app.PathData
import com.dalsarel.KerryApp
import com.vellara.app.common.router.RouterHelper
import com.vellara.app.modules.hall.R
import com.dalvenix.core.log.Logger
import com.dalvenix.core.ui.mvp.MvpBaseView
import com.dalvenix.core.ui.mvp.MvpPresenter
import kotlinx.android.synthetic.main.bounty_box_view.view.ivIcon
import proto.hall.HallBeans.CornerMark

class HallEntranceView : MvpBaseView<HallEntranceContract, HallEntrancePresenter>,
    HallEntranceContract {
    /**
     * Written only by refreshEntrance. While it is null the view is GONE and icon clicks do
     * nothing.
     */
    var curCornerMark: CornerMark? = null
    /**
     * Raw screen coordinates of the previous event. Both touch methods update them, so the first
     * drag delta after interception is measured from the last point the intercept step saw.
     */
    private var lastTouchX: Int = 0
    private var lastTouchY: Int = 0
    /**
     * Fixed at 10 pixels, not scaled by screen density.
     */
    private val touchSlop = 10
    private var downX = 0f
    private var downY = 0f

    var SCREEN_WIDTH = 0
    var SCREEN_HEIGHT = 0
    /**
     * Screen position of the view's top-left corner. All drag limits are translations relative to
     * this point.
     */
    var originLocation = IntArray(2)

    var downTime = 0L           //手指按下时间
    var moveTime =
        0L       //最近一次移动事件的时间

    private var tabName: String = ""
    private var tabType: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun createPresenter(): HallEntrancePresenter = newPresenter()

    protected fun newPresenter(): HallEntrancePresenter {
        return HallEntrancePresenter()
    }

    override fun getContentViewId(): Int = R.layout.bounty_box_view

    override fun setView() {
        super.setView()

        //初始化边框控制
        SCREEN_HEIGHT = context.resources.displayMetrics.heightPixels
        SCREEN_WIDTH = context.resources.displayMetrics.widthPixels

        ivIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // With no current mark the click is ignored.
                curCornerMark?.run {
                    RouterHelper.navigate(
                        Uri.parse(url.trim()), this@HallEntranceView.context,
                        object : NavCallback() {
                            override fun onArrival(postcard: Postcard) {
                            }
                        })
                }
            }
        })

    }

    /**
     * Saves the on-screen origin again after every size change, because the drag clamps in
     * onTouchEvent depend on it.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //获取自己控件离屏幕边间距
        getLocationOnScreen(originLocation)
    }

    /**
     * Returns true only for a MOVE that has gone more than touchSlop from the DOWN point on either
     * axis. Until then the child icon keeps the gesture, so plain taps still fire its click
     * listener.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        var result = false
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                downX = event.rawX
                downY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                moveTime = System.currentTimeMillis()
                //小于这个值就不拦截
                if (Math.abs(downX - event.rawX) > touchSlop
                    || Math.abs(downY - event.rawY) > touchSlop
                ) {
                    result = true
                }
            }
            MotionEvent.ACTION_UP -> {
            }
        }
        // Updated on every event, including the one that starts interception.
        lastTouchX = x
        lastTouchY = y
        return result
    }

    /**
     * Always consumes the event. A MOVE adds the delta since the last event to the current
     * translation, then clamps it. For example, with SCREEN_WIDTH 1080, origin x 900 and width
     * 150, l is kept between -900 and 30.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = x - lastTouchX
                val dy = y - lastTouchY
                var l = (ViewHelper.getTranslationX(this) + dx).toInt()
                var t = (ViewHelper.getTranslationY(this) + dy).toInt()
                //边框控制
                //左边框
                if (l < -originLocation[0]) {
                    l = -originLocation[0]
                }
                //右边框
                if (l > SCREEN_WIDTH - originLocation[0] - measuredWidth) {
                    l = SCREEN_WIDTH - originLocation[0] - measuredWidth
                }
                //上边框
                var topLimit = -originLocation[1] + KerryApp.dp2px(25f)
                if (t < topLimit) {
                    t = topLimit
                }
                //下边框
                var bottomLimit =
                    SCREEN_HEIGHT - originLocation[1] - measuredHeight
                if (t > bottomLimit) {
                    t = bottomLimit
                }
                ViewHelper.setTranslationX(this, l.toFloat())
                ViewHelper.setTranslationY(this, t.toFloat())
            }
            MotionEvent.ACTION_UP -> {

                // On release the view snaps horizontally to the right limit wherever it was
                // dropped. The vertical position stays where the drag left it.
                val end = SCREEN_WIDTH - originLocation[0] - measuredWidth
                ViewHelper.setTranslationX(this, end.toFloat())

            }
        }
        //记录本次落点坐标
        lastTouchX = x
        lastTouchY = y
        return true
    }

    /**
     * Stores the tab and refreshes at once, so the entrance matches the new tab.
     */
    fun setTab(tabName: String, tab: Int) {
        this.tabName = tabName
        tabType = tab
        refreshEntrance()
    }

    /**
     * Refreshes only when the id matches the current mark's activity. A mismatch, or having no
     * mark at all, only logs a warning.
     */
    override fun updateTimes(activityId: Long) {
        curCornerMark?.run {
            if (activityId == this.activityId) {
                refreshEntrance()
            } else {
                Logger.w("HallEntrance", "updateTimes  activityId->${activityId} , curId-> ${curCornerMark?.activityId}")
            }
        } ?: Logger.w("HallEntrance", "updateTimes  activityId->${activityId} , curId-> ${curCornerMark?.activityId}")
    }

    /**
     * Reloads the mark on every call, so the visibility and the image always follow the
     * presenter's current data for tabType.
     */
    override fun refreshEntrance() {
        curCornerMark = presenter.getCornerMark(tabType)
        curCornerMark?.let {
            visibility = View.VISIBLE
            var times = presenter.getTimes(it.activityId)
            // A count above zero shows the boost image; zero or less shows the normal one.
            var imgUrl = if (times > 0) {
                it.boostImgUrl
            } else {
                it.normalImgUrl
            }
            ivIcon.with().load(PathData.getCdnImagePath(imgUrl))
            Logger.d(
                "HallEntrance",
                "showEntranceImg activityId:${it.activityId} times $times  imgUrl-> $imgUrl"
            )
        } ?: run {
            visibility = View.GONE
            Logger.d(
                "HallEntrance",
                "showEntranceImg curCornerMark is null  ,curTabType = $curCornerMark"
            )
        }
    }
}
