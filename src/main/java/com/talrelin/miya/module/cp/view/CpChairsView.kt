/*
 * Shows the seats of a CP dating room with a row of dating stages, and turns taps on either into
 * presenter calls. setView collects the seat views in a fixed order: index 0 is the top manager
 * seat, 1 to 8 are the regular seats and 9 is the VIP seat. Every presenter call, menu, event and
 * listener uses those indices as seat positions. The presenter pushes state back through the
 * contract methods: refreshAll binds each seat and then settles VIP seat visibility, and
 * refreshStep maps the presenter's step number onto the stage list. After each layout, the screen
 * positions of the seats are posted on the event bus.
 */
package com.talrelin.miya.module.cp.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.proto.ChairMessages
import app.proto.CpMessages
import com.garradex.miya.service.cp.ICPService
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.bean.ChairCoordinateBean
import com.garradex.miya.service.user.IUserService
import com.fenlario.easyfloat.utils.DisplayUtils
import com.dalsarel.KerryApp
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration
import com.vellara.app.room.seat.event.ChairPositionEvent
import com.vellara.app.room.data.EmojiConfigData
import com.vellara.app.room.home.chair.userchair.BaseUserChairView
import com.vellara.app.room.home.chair.userchair.ChairAdminDialog
import com.vellara.app.room.view.PlayerPopupWindow
import com.vellara.app.widgets.dialog.CancelListener
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.app.widgets.dialog.SureListener
import com.vellara.app.widgets.refresh.ClipboardUtils
import com.talrelin.miya.module.cp.R
import proto.cp.CpProto
import com.talrelin.miya.module.cp.event.chair.CpChairPositionEvent
import com.talrelin.miya.module.cp.view.adapter.CpStepAdapter
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.BaseMvpCustomView

class CpChairsView : BaseMvpCustomView<CpChairsView, CpChairsViewPresenter> , CpChairsContract  {

    /**
     * Holds the user id from the last non-null onCpInfoChanged call, starting at 0. VIP visibility
     * reads the presenter's getCpUserId instead.
     */
    private var cpUserId: Long = 0
    /**
     * Created lazily by showChairPopupFor and then reused for later popups, so it keeps the seat
     * view it was first built with. dismissChairDialog closes it.
     */
    private var chairMenuPopup: PlayerPopupWindow? = null

    /**
     * Its order is the seat index used everywhere else in the class. It is refilled in setView, so
     * the index-based methods find nothing to work on before that runs.
     */
    private val chairViews: ArrayList<BaseUserChairView> = ArrayList<BaseUserChairView>()

    /**
     * Stage labels are read from application resources when the view is constructed. A step number
     * n is shown with stepNames[n - 3], and steps below 4 all use stepNames[0].
     */
    private val stepNames: Array<String> = BaseApp.getApplication().resources
            .getStringArray(R.array.cp_step_array)

    private val stepAdapter = CpStepAdapter()

    /**
     * A property called activity would compile to a getActivity() getter that clashes with the
     * inherited method. The JvmName renames that getter while Kotlin code can still write
     * activity.
     */
    private val activity @JvmName("chairsActivity") get() = getActivity()

    fun onChairClick(index: Int) = mPresenter.onChairClick(index)

    /**
     * The base's constructor calls this before this class's properties are set: the seats are
     * set up once the view is attached to the room (onCreateView), when they are.
     */
    override fun onCreate() {
        if (isAttachedToWindow) super.onCreate()
    }

    override fun showBlindDateInfo(info: CpProto.BlindDateInfo?) {
        refreshAll()
        refreshStep()
    }

    /**
     * Holds the presenter's step from the last refreshStep call. showStepConfirm only offers the
     * step right after it.
     */
    private var currentStep = 1

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    override fun createPresenter(): CpChairsViewPresenter {
        return CpChairsViewPresenter()
    }

    override fun findView() {

    }

    override fun setView() {
        // Clearing first stops a repeated setView from appending a second set of seats and
        // shifting every index.
        chairViews.clear()
        chairViews.run {
            add(findViewById(R.id.topChairView) as CpManagerChairView)
            add(findViewById(R.id.cpChairView1) as CpChairItemView)
            add(findViewById(R.id.cpChairView2) as CpChairItemView)
            add(findViewById(R.id.cpChairView3) as CpChairItemView)
            add(findViewById(R.id.cpChairView4) as CpChairItemView)
            add(findViewById(R.id.cpChairView5) as CpChairItemView)
            add(findViewById(R.id.cpChairView6) as CpChairItemView)
            add(findViewById(R.id.cpChairView7) as CpChairItemView)
            add(findViewById(R.id.cpChairView8) as CpChairItemView)
            add(findViewById(R.id.cpVipChairView) as CpChairItemView)
        }

        // 初始化Step 步骤 RecyclerView
        (findViewById(R.id.rvStep) as RecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        (findViewById(R.id.rvStep) as RecyclerView).adapter = stepAdapter

        // Adds 9dp between stage items. setIncludeEdge(false) leaves no gap before the first item
        // or after the last one.
        val itemDecoration = SpaceItemDecoration(context, LinearLayoutManager.HORIZONTAL, DisplayUtils.dp2px(context, 9f), 0)
        itemDecoration.setIncludeEdge(false)
        findViewById<RecyclerView>(R.id.rvStep).addItemDecoration(itemDecoration)

        // Binds every seat as soon as the views exist, without waiting for the presenter's first
        // callback.
        refreshAll()
    }

    override fun setListener() {
        stepAdapter.setOnStepClickListener(object : CpStepAdapter.OnStepClickListener {
            override fun onStepClick(i: Int) {
                if (mPresenter.getMyChairId() != 0) { // 仅0号麦位可切换Step
                    return
                }
                showStepConfirm(i)
            }
        })
        findViewById<ImageView>(R.id.ivCpImg).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showRegulationDialog()
            }
        })
        findViewById<TextView>(R.id.tvPublishAll).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenter.publishAll()
            }
        })
        // Each seat's click listener gets the seat's list index. Only CpChairItemView seats get
        // move/choose handling, so the manager seat at index 0 gets taps only.
        for ((index, chairView) in chairViews.withIndex()) {
            chairView.setOnClickListener(ChairClickListener(index, this))
            if (chairView is CpChairItemView) {
                chairView.setOnViewClickListener(ChairActionListener(index, this))
            }
        }
    }

    private fun showRegulationDialog() {
        var cpService = ServiceLocator2.get(ICPService::class.java)
        var datingManager = cpService.getCpDatingManager()
        datingManager.showCpRegulationDialog()
    }

    /**
     * The adapter position i is turned into a step number: 0 stays 0, and 1, 2, 3 become 4, 5, 6.
     * Example: with currentStep 4, tapping i = 2 gives step 5, which passes the check below. The
     * dialog names stepNames[2], and confirming calls chooseStep(5).
     */
    fun showStepConfirm(i: Int) {
        var step = i + if (i > 0) 3 else 0
        // Step 0 blocks every change. The toast appears only when the tap would move to step 4.
        if (currentStep == 0) {
            if (step == 4) {
                ToastUtils.show3(context.getString(R.string.cp_err_no_body))
            }
            return
        }
        // step must be greater than currentStep and at most currentStep + 1. For whole numbers
        // that means exactly currentStep + 1, so a tap can't skip a stage or go back.
        if (step - 1 <= currentStep && step > currentStep) { // 只可以推进Step
            var dialog = NormalTip(context)
            var content = context.getString(R.string.cp_next_step_tips, stepNames[step - 3])
            dialog.setTitle(context.getString(R.string.cp_state_change_tips))
            dialog.setContent(Html.fromHtml(content))
            dialog.setSureListener(object : SureListener {
                override fun onSure() {
                    // Steps above 5 go through nextStep, which takes no argument; steps 4 and 5
                    // are set directly with chooseStep.
                    if (step > 5) {
                        mPresenter.nextStep()
                    } else {
                        mPresenter.chooseStep(step)
                    }
                }
            })
            dialog.show()
        }

    }

    override fun getContentViewId(): Int {
        return R.layout.cp_chairs_view
    }


    private fun showChairAdminMenu(position: Int) {
        // The dialog title is the seat name built from the position. Item indices 0 to 3 match the
        // four labels in this order, and index 3 (cancel) only closes the dialog.
        var dialog = ChairAdminDialog(activity, arrayOf(activity?.getString(R.string.room_chair_operation_unlock),
                activity?.getString(R.string.room_chair_operation_unlockall),
                activity?.getString(R.string.room_chair_operation_opt),
                activity?.getString(R.string.cancel)),
                activity?.getString(R.string.room_chair_name, position))
        dialog.setItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(p0: AdapterView<*>?, p1: View?, itemIndex: Int, p3: Long) {
                when (itemIndex) {
                    0 -> mPresenter.setChairStatus(position, 0)
                    1 -> mPresenter.unlockAllChairs()
                    2 -> mPresenter.optChair(position)
                }
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    private fun showChairUserMenu(position: Int, micOn: Boolean) {
        // The third label depends on micOn: "close mic" when the mic is on, "open mic" when it is
        // off. Choosing it sends the opposite state to setChairMic.
        var dialog = ChairAdminDialog(activity, arrayOf(activity?.getString(R.string.room_chair_operation_up),
                activity?.getString(R.string.room_chair_operation_opt),
                if (micOn) activity?.getString(R.string.close_mic) else activity?.getString(R.string.open_mic),
                activity?.getString(R.string.cancel)),
                activity?.getString(R.string.room_chair_name, position))
        dialog.setItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(p0: AdapterView<*>?, p1: View?, itemIndex: Int, p3: Long) {
                when (itemIndex) {
                    // Sits the current user on this position, using the user id from the
                    // presenter.
                    0 -> mPresenter.sitChair(position, mPresenter.getMyUserId())
                    1 -> mPresenter.optChair(position)
                    2 -> mPresenter.setChairMic(position, !micOn)
                }
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    override fun onChairStateChanged(pos: Int, isCloseMic: Boolean, isAdmin: Boolean) {
        if (isAdmin) {
            showChairAdminMenu(pos)
        } else {
            // The presenter reports whether the mic is closed, but the user menu takes whether it
            // is on, so the flag is inverted here.
            showChairUserMenu(pos, !isCloseMic)
        }
    }

    override fun dismissChairDialog(position: Int) {
        // Only positions 0 and 2 close the follow popup. For other positions the call does
        // nothing.
        if (chairMenuPopup != null && (position == 0 || position == 2)) {
            if (chairMenuPopup!!.isShowing()) {
                if (chairMenuPopup != null) {
                    chairMenuPopup!!.dismiss()
                }
            }
        }
    }

    override fun updateVipChairVisibility() {
        // Without a tenth seat view there is no VIP seat to show or hide.
        if (9 >= chairViews.size) {
            return
        }
        if (mPresenter.getCpUserId() == 0L) {
            // 絕對不存在CP 則永遠顯示
            chairViews.get(9).setVisibility(View.VISIBLE)
        } else { // 存在CP vip位置隔離
            // With a CP set, the VIP seat stays visible when the CP user sits on it (index 9) or
            // is not seated (a negative id). It is hidden when the CP user holds any other seat.
            var chairId = mPresenter.getChairId(mPresenter.getCpUserId())
            if (chairId == 9 || chairId < 0) {
                chairViews.get(9).setVisibility(View.VISIBLE)
            } else {
                chairViews.get(9).setVisibility(View.GONE)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        Logger.debug("RoomChairsView", "onLayout changed=%b", changed)
        // Runs on every layout pass, not just when the bounds change. The 200 ms delay lets the
        // seats settle before their screen positions are read.
        postDelayed(object : Runnable {
            override fun run() {
                postChairCoordinates()
            }
        }, 200)
    }

    @SuppressLint("SetTextI18n")
    fun refreshStep() {
        // Example: step 5 shows "3." + stepNames[2] and selects adapter position 2. Any step below
        // 4 shows "1." + stepNames[0] and selects position 0.
        currentStep = mPresenter.getStep()
        if (currentStep < 4) {
            (findViewById(R.id.tvStep) as TextView).text = "1." + stepNames[0]
        } else {
            (findViewById(R.id.tvStep) as TextView).text = (currentStep - 2).toString()+"." + stepNames[currentStep - 3]
        }
        stepAdapter.setCurrentPosition(if (currentStep - 3 >= 0) currentStep - 3 else 0)
        // Past the first stage, the row scrolls one item further when that item exists, so the
        // stage after the current one is also on screen.
        if (stepAdapter.currentPosition + 1 < stepAdapter.itemCount && stepAdapter.currentPosition != 0) {
            (findViewById(R.id.rvStep) as RecyclerView).scrollToPosition(stepAdapter.currentPosition + 1)
        } else {
            (findViewById(R.id.rvStep) as RecyclerView).scrollToPosition(stepAdapter.currentPosition)
        }
    }

    override fun showEmojiOnChair(bean: EmojiConfigData.EmojiBean?, equipmentConfig: Int, emojiIndex: Int) {
        // Seat indices beyond the list are ignored.
        if (emojiIndex < chairViews.size) {
            chairViews.get(emojiIndex).showEmoji(bean, equipmentConfig)
        }
    }

    override fun updateChairInfo(emotion: ChairMessages.EmotionBean?, emojiConfig: ChairMessages.EmotionConfig?, position: Int) {
        if (position < chairViews.size) {
            chairViews[position].playEmojiEffect(emotion, emojiConfig)
        }
    }

    override fun onCpInfoChanged(info: CpMessages.CpInfo?) {
        if (info == null) {
            return
        }
        // The id is stored before the redraw, and both seats and stage are refreshed because a CP
        // change can affect VIP visibility and the step.
        cpUserId = info.userId
        refreshAll()
        refreshStep()
    }

    override fun refreshAll() {
        refreshAllChairs()
    }

    /**
     * Synchronized on this view so two refreshes can't interleave their seat binding and VIP
     * visibility updates.
     */
    @Synchronized
    private fun refreshAllChairs() {
        // Covers the fixed ten seats. Indices beyond the list are skipped inside refreshChair.
        for (i in 0..9) {
            refreshChair(i)
        }
        updateVipChairVisibility()

        val roomService = ServiceLocator2.get(IRoomService::class.java)
        // On the first refresh after entering the room, the seat of the user named by the room
        // ticket's follow id is highlighted with a popup after 500 ms. The first-come flag is
        // cleared inside that delayed block.
        if ((roomService as IRoomService).getRoomSession().isFirstCome()) {
            launch(delay = 500L) {
                val roomService = ServiceLocator2.get(IRoomService::class.java)
                var roomSessionDisplay = (roomService as IRoomService).getRoomSession().getRoomTicket()
                showChairPopupFor(roomSessionDisplay.getFollowId())
                val roomSession = (roomService).getRoomSession()
                roomSession.setFirstCome(false)
            }
        }
    }

    override fun refreshChair(index: Int) {
        // Indices past the list are ignored, so a refresh before setView does nothing.
        if (index >= chairViews.size) {
            return
        }
        val chairView = chairViews[index]
        // The presenter fills the seat view for this index. The view itself holds no seat data
        // logic here.
        mPresenter.bindChairView(chairView, index)
    }

    override fun updateChair(itemInfo: ChairMessages.ChairInfo?) {
        if (itemInfo == null) {
            return
        }
        // The seat's position from the message is used directly as the index into chairViews, in
        // the order setView added them.
        var position = itemInfo.position
        chairViews[position].updateChairState(itemInfo)
    }

    override fun showBecomeVipTip() {
        val dialog = NormalTip(context)
        dialog.setTitle(context.getString(R.string.cp_become_vip_tips_title))
        dialog.setContent(context.getString(R.string.cp_become_vip_tips))
        dialog.setTextSure(context.getString(R.string.cp_vip_kown))
        dialog.setTextCancel(context.getString(R.string.leave_chair))
        // Only the cancel action, labelled as leaving the seat, is wired, and it makes the
        // presenter leave the seat.
        dialog.setCancleListener(object : CancelListener {
            override fun onCancel() {
                mPresenter.leaveChair()
            }
        })
        dialog.show()
    }


    // 更新坐姿坐标位置
    private fun postChairCoordinates() {
        val globalRect = Rect()
        val cnt = chairViews.size
        val view : ConstraintLayout? = findViewById<ConstraintLayout>(R.id.cpChairsRoot)
        view?.getGlobalVisibleRect(globalRect)
        // Each seat reports two points in screen coordinates: its seat view's top-left corner
        // shifted 4dp left, and its centre shifted up and left by 10dp. A seat with no seat view
        // keeps an empty rect, so x becomes -4dp and nothing is posted for it.
        for (i in 0 until cnt) {
            var chairItemView = chairViews[i]

            if (chairItemView is BaseUserChairView) {
                var  seatView : View? = chairItemView.seatView
                var  childRect = Rect()
                if (seatView != null) {
                    seatView.getGlobalVisibleRect(childRect)
                }
                val coordinateBean = ChairCoordinateBean()
                val x = childRect.left - KerryApp.dip2px(4f)
                val y = childRect.top
                // Points at or left of / above the screen origin are treated as not laid out, so
                // no event is sent for that seat.
                if (x > 0 && y > 0) {
                    coordinateBean.x = (x)
                    coordinateBean.y = (y)
                    CoreEventBus.post(ChairPositionEvent(i, coordinateBean))
                    Logger.debug("CPChairsView", " onLayout %d, x=%d, y=%d", i, x, y)
                    val coordinateBean1 = ChairCoordinateBean()
                    // Example at a density where 10dp is 30px: a rect from left 100 to right 180
                    // gives 100 + 40 - 30 = 110 for lx.
                    val lx = childRect.left + (childRect.right - childRect.left) / 2 - KerryApp.dip2px(10f)
                    val ly = childRect.top + (childRect.bottom - childRect.top) / 2 - KerryApp.dip2px(10f)
                    if (x > 0 && y > 0) {
                        coordinateBean1.x = (lx)
                        coordinateBean1.y = (ly)
                        CoreEventBus.post(CpChairPositionEvent(i, coordinateBean1))
                    }
                }
            }
        }
    }

    fun showChairPopupFor(userId: Long) {
        // Ids of zero or below mean no user, so no popup is shown.
        if (userId <= 0) {
            return
        }
        val userService = ServiceLocator2.get(IUserService::class.java)
        val master = userService?.getUserSession()?.getMasterProfile()
        val myUserId = master?.getId()

        val chairId = mPresenter.getChairId(userId)
        // The popup appears only when the user is seated and is not the current user.
        if (chairId >= 0 && myUserId != userId) {
            //判断座位上是否有人
            val chairItemView = chairViews[chairId]
            if (chairItemView is BaseUserChairView) {
                if (chairMenuPopup == null) {
                    chairMenuPopup = PlayerPopupWindow(context, chairItemView,
                            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                }
                val scrWidth = ClipboardUtils.getScreenWidth(context)
                // The x offset centres an 88dp span within a quarter of the screen width. Example:
                // width 1080px, with 88dp = 264px, gives (270 - 264) / 2 = 3. The y offset lifts
                // the popup above the seat by its height plus 17dp.
                val pw = scrWidth / 4

                chairMenuPopup?.showAsDropDown(chairItemView,
                        (pw - KerryApp.dip2px(88f)) / 2,
                        -(chairItemView.getHeight() + KerryApp.dip2px(17f)))
            }
        }
    }

    /**
     * Gives one CpChairItemView's move and choose buttons the seat index they were registered
     * with, and passes both to the owning view's presenter.
     */
    class ChairActionListener(private val chairIndex: Int, private val chairsView: CpChairsView) : CpChairItemView.OnViewClickListener {

        override fun onMoveClick(userId: Int) {
             chairsView.mPresenter.moveChair(chairIndex, userId)
        }

        override fun onChooseClick() {
             chairsView.mPresenter.chooseChair(chairIndex)
        }
    }
}
