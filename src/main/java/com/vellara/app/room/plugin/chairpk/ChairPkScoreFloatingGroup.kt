/*
 * A draggable floating panel for a chair PK round. When start info arrives, the panel appears,
 * enables the mic, starts a countdown that ticks once a second and fills a score list. When finish
 * info arrives, it shows a result dialog, stops the countdown and hides itself. Touch moves
 * translate the panel, clamped against the screen size and the position it had at its first size
 * change. Tapping a score posts either a user-card event for yourself or a chair PK user event for
 * anyone else.
 */
package com.vellara.app.room.plugin.chairpk

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import proto.room.PkMessages
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.bean.UserBean
import com.nineoldandroids.view.ViewHelper
import com.fenlario.easyfloat.utils.DisplayUtils
import com.dalsarel.DisplayUtil
import com.vellara.app.common.FullVerticalRecyclerView
import com.vellara.app.hall.DividerItemDecoration
import com.vellara.app.modules.room.R
import com.vellara.app.room.service.IRoomModuleService
import com.vellara.app.room.event.RoomEvents
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.BaseMvpCustomView
import com.dalvenix.core.ui.mvp.MvpPresenter

class ChairPkScoreFloatingGroup :
    BaseMvpCustomView<ChairPkInfoView, ChairPkInfoPresenter>, ChairPkInfoView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * This is the height captured at the first size change. Any later growth in height shifts the
     * top drag limit.
     */
    private var minHeight = 0
    private var adapter: ChairPkScoreAdapter? = null
    /**
     * These hold the raw screen coordinates of the previous touch event, used to work out each
     * move's delta.
     */
    private var lastX: Int = 0
    private var lastY: Int = 0
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    /**
     * Holds the remaining countdown, which formatTime treats as seconds; countDown lowers it by
     * one per tick.
     */
    var duration: Long = 0
    private var firstLayout = true
    /**
     * This is a generation counter. Raising it makes any pending countdown callback stop at its
     * check.
     */
    private var countDownGen = 0
    /**
     * Holds the screen position recorded at the first size change. Both drag limits are measured
     * from it.
     */
    var originLocation: IntArray = intArrayOf(0, 0)
    override fun onPkInfoChanged(quickPkInfo: PkMessages.QuickPkStartInfo) {
        // Only start info that arrives while the panel is hidden starts a countdown. Later updates
        // while visible just refresh the list and leave duration alone.
        if (visibility != View.VISIBLE) {
            ServiceLocator2.get(IRoomModuleService::class.java).chairPkMgr.setMicEnabled(true)

            visibility = View.VISIBLE
            // Example: endTime 1090 and nowTime 1000 give 90, shown as "01:30".
            duration = (quickPkInfo.endTime - quickPkInfo.nowTime)

            updateCountDownText()
            countDown()
        }


        adapter?.setItems(quickPkInfo.userPkList.toList())


    }


    private fun updateCountDownText() {
        findViewById<TextView>(R.id.tvPkCountDown).text = formatTime(duration)
    }

    /**
     * Example: 125 gives minute 2 and second 5, so "02:05". Minutes are not capped, so 3600 gives
     * "60:00".
     */
    private fun formatTime(second: Long): String {
        val minute = second / 60
        val secondOfMinute = second % 60
        return String.format("%02d:%02d", minute, secondOfMinute)
    }

    /**
     * The value is lowered before the tick is scheduled. From 90, the panel shows 01:30 at once,
     * then 01:29 a second later, and the chain stops after showing 00:00.
     */
    private fun countDown() {
        duration--
        val gen = countDownGen
        launch(delay = 1000L) {
            if (gen != countDownGen) {
                return@launch
            }
            updateCountDownText()
            if (duration <= 0L) {
                return@launch
            }
            countDown()
        }

    }

    override fun onPkFinished(quickPkFinishInfo: PkMessages.PkFinishInfo) {
        ChairPkResultDialog(quickPkFinishInfo, context).show()
        // Raising the generation means that if a new round starts within a second, the old pending
        // tick stops instead of running alongside the new chain.
        countDownGen++
        visibility = View.GONE
        adapter?.clearItems()
    }

    fun newPresenter(): ChairPkInfoPresenter {
        return ChairPkInfoPresenter()
    }

    override fun onResume() {
    }

    override fun onStop() {
    }

    override fun getContentViewId(): Int {
        return R.layout.chair_pk_score_float_view
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        CoreEventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CoreEventBus.unregister(this)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // 禁止父布局拦截触摸事件
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the first size change records the origin and minHeight. Later resizes keep that
        // reference, so the translation math stays relative to it.
        if (firstLayout) {
            getLocationOnScreen(originLocation)
            Logger.log("originLocation:" + originLocation[0] + " " + originLocation[1])
            firstLayout = !firstLayout
            minHeight = measuredHeight
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x: Int = event.rawX.toInt()
        val y: Int = event.rawY.toInt()
        when (event.action) {
            // Down and up only refresh lastX/lastY below, so a new drag measures its delta from
            // the finger-down point.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
            }

            MotionEvent.ACTION_MOVE -> {
                //计算移动的距离
                val offX: Int = x - lastX
                val offY: Int = y - lastY
                //计算新的平移量
                var translationX = (ViewHelper.getTranslationX(this) + offX).toInt()
                var translationY = (ViewHelper.getTranslationY(this) + offY).toInt()


                // The horizontal range runs from -originX to screenWidth - originX - width, which
                // keeps the panel on screen. Example: origin x 600, width 200 and screen 1080 give
                // -600..280.
                if (translationX < (-originLocation[0])) {
                    translationX = (-originLocation[0])
                }

                if (translationX > screenWidth - originLocation[0] - measuredWidth) {
                    translationX = screenWidth - originLocation[0] - measuredWidth
                }



                // The top limit keeps the panel's top at least 25dp + 55dp below the screen top,
                // plus any height gained since the first layout.
                val top =
                    0 - originLocation[1] + DisplayUtil.dp2px(25f) + DisplayUtil.dp2px(
                        55f
                    ) + (measuredHeight - minHeight)
                Logger.log(
                    "translationY:" + translationY + " top" + top + " originLocation[1]" + originLocation[1] + " height" + height
                        + " minHeight" + minHeight
                )
                if (translationY < top) {
                    translationY = top
                }
                // The measuredHeight terms cancel, so this equals screenHeight - originY -
                // minHeight. Example: screen 2000, origin y 1500 and minHeight 300 give 200.
                val bottom = screenHeight - originLocation[1] - measuredHeight + (measuredHeight - minHeight)
                Logger.log("translationY:" + translationY + " bottom" + bottom + " originLocation[1]" + originLocation[1] + " measuredHeight" + measuredHeight)
                if (translationY > bottom) {
                    translationY = bottom
                }
                ViewHelper.setTranslationX(this, translationX.toFloat())
                ViewHelper.setTranslationY(this, translationY.toFloat())
            }
        }
        lastX = x
        lastY = y
        // Every event is consumed, so touches on the panel never reach views beneath it.
        return true
    }

    /**
     * The screen size is read once here, and the drag clamps rely on these values.
     */
    override fun findView() {
        screenHeight =
            context.resources.displayMetrics.heightPixels
        screenWidth =
            context.resources.displayMetrics.widthPixels
    }

    override fun setView() {
        adapter = ChairPkScoreAdapter()
        findViewById<FullVerticalRecyclerView>(R.id.rvScore).layoutManager =
            LinearLayoutManager(context)
        findViewById<FullVerticalRecyclerView>(R.id.rvScore).adapter = adapter
        findViewById<FullVerticalRecyclerView>(R.id.rvScore).addItemDecoration(
            DividerItemDecoration(
                context,
                1,
                DisplayUtils.dp2px(context, 4f),
                0
            )
        )

        adapter?.clickListener = ScoreItemClickListener()
    }

    override fun setListener() {
    }

    override fun createPresenter(): ChairPkInfoPresenter {
        return newPresenter()
    }

    /**
     * The tapped id is compared with the session's masterProfile id. Your own entry posts a
     * user-card event flagged true. Anyone else is wrapped in a UserBean with name, id and avatar
     * and posted as a chair PK user event.
     */
    class ScoreItemClickListener : ChairPkScoreAdapter.OnScoreClickListener {
        override fun onScoreClick(info: PkMessages.QuickPkUserInfo) {
            val selfID = info.id
            if (selfID == ServiceLocator2.get(IUserService::class.java).userSession.masterProfile.id) {
                CoreEventBus.post(RoomEvents.UserCardEvent(info.id, true))
            } else {
                val userInfoBean = UserBean().apply {
                    name = info.name
                    id = info.id
                    icon = info.avatar
                }
                CoreEventBus.post(RoomEvents.ChairPkUserEvent(userInfoBean))
            }
        }
    }
}
