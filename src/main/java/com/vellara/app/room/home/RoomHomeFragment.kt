/*
 * Runs the room home screen: it hosts the room template views, a music player that is shown only
 * while the user holds a chair, a notice dialog, a room-change button, egg dialogs and a
 * boss-requirement popup used in room pattern 80. findView calls refreshRoomPattern, which
 * restores any saved popup text and asks the presenter to build the template into three
 * containers. onDestroyView undoes that and saves the popup text for the next view. The presenter
 * drives the rest through the RoomHomeView callbacks, and keyboard changes are forwarded as bus
 * events.
 */
package com.vellara.app.room.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.garradex.miya.service.room.template.RoomTemplate
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.vellara.app.egg.serviceapi.EggService
import com.vellara.app.modules.room.R
import com.vellara.app.music.room.RoomPlayerFactory
import com.vellara.app.room.common.RoomBaseFragment
import com.vellara.app.room.result.ActivityResultHolder
import com.vellara.app.room.home.bossrequirement.BossRequirementPopup
import com.vellara.app.room.home.operation.tips.RoomEggTipsDialog
import com.vellara.app.room.user.RoomUserListDialog
import com.vellara.app.widgets.button.GradientButton
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.app.widgets.dialog.ShowDialog
import com.vellara.app.widgets.dialog.DialogHolder
import com.dalvenix.core.EventBus
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.util.ClickThrottle
import com.dalvenix.core.util.KeyboardHelper
import com.dalvenix.core.util.PreferenceHelper
import com.vellara.skin.R as SkinR

/**
 * 房间首页
 */
open class RoomHomeFragment : RoomBaseFragment<RoomHomeView, RoomHomePresenter>(), RoomHomeView,
    cn.dreamtobe.kpswitch.util.KeyboardUtil.OnKeyboardShowingListener {

    private var containerView: ViewGroup? = null
    private var changeButton: GradientButton? = null
    private var noticeText: TextView? = null
    private var clickChecker: ClickThrottle? = null
    private var userListDialog: RoomUserListDialog? = null//用户列表弹窗
    private var playerContainer: FrameLayout? = null
    /**
     * Created lazily with mActivity and dropped in onDestroyView, so each view gets a popup bound
     * to its own activity.
     */
    private var bossOrderTip: BossRequirementPopup? = null
    /**
     * Carries the popup text across view recreation. refreshRoomPattern consumes it once, and
     * showNoOrder clears it.
     */
    private var bossOrderTipInfo: String? = null
    private val keyboardHelper = KeyboardHelper()


    override fun createPresenter(): RoomHomePresenter? = newPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained instance keeps fields such as bossOrderTipInfo across configuration changes
        // while the views are rebuilt, which is why onDestroyView saves the popup text.
        retainInstance = true
    }

    fun newPresenter(): RoomHomePresenter? = RoomHomePresenter()

    override fun isCanBackDrawView(): Boolean = false

    override fun needCacheInMemory(): Boolean = false

    override fun getContainerViewId(): Int = 0

    override fun getContentViewId(): Int = R.layout.room_home_fragment

    override fun initBefore() {
        // keyboardListener is declared further down, but as a property it is already initialized
        // when the lifecycle calls this.
        keyboardHelper.bindActivity(activity)
        keyboardHelper.bindKeyboard(keyboardListener)
    }

    override fun findView() {
        noticeText = findViewById(R.id.tv_notice) as TextView
        containerView = findViewById(R.id.containerRoomView) as ViewGroup
        changeButton = findViewById(R.id.room_change_btn) as GradientButton
        playerContainer = findViewById(SkinR.id.room_player_contanier) as FrameLayout

        // Runs only after the views are found, because it needs the template containers, the
        // notice text and the boss-order button.
        refreshRoomPattern()
    }

    override fun setView() {
        clickChecker = ClickThrottle()
        val factory = ServiceLocator.get(RoomPlayerFactory::class.java)
        // The player view is added hidden, and onMasterChairChanged then sets its visibility. Any
        // exception while swapping it in is printed, and the screen carries on without it.
        val musicView = factory.createMusicView(context) as View?
        try {
            playerContainer?.removeAllViews()
            playerContainer?.addView(musicView)
            musicView?.visibility = View.GONE
            // 根据是否在麦位上显示播放器
            onMasterChairChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setListener() {
        // The listener posts ActivityNone on each touch and returns false, so the touch still
        // reaches the child views.
        containerView?.setOnTouchListener(RoomTouchListener)
        noticeText?.setOnClickListener {
            Report.OnPlayRgltionClick()
            showNoticeDialog()
        }
        changeButton?.setOnClickListener {
            // Throttling happens inside requestRewardRoom2.
            requestRewardRoom2()
        }
        view?.findViewById<TextView>(R.id.tv_boss_order)?.setOnClickListener {
            showBossOrderTip()
        }
    }

    override fun onDestroyView() {
        // The template's views leave with the room screen: their presenters end here, or a room
        // left would keep taking the next room's events (its recent chat).
        view?.let { v ->
            listOf(R.id.layoutRoomTemplateBackgroundContainer, R.id.layoutRoomTemplateContainer, R.id.layoutRoomTemplateForegroundContainer)
                .forEach { id -> v.findViewById<ViewGroup?>(id)?.let { RoomTemplate.removeViews(it) } }
        }
        super.onDestroyView()
        // Runs after super so the presenter releases its template state only once the view
        // hierarchy is gone.
        mPresenter?.destroyRoomTemplateView()
        // The popup belongs to the activity being torn down; its text is kept for the next view.
        bossOrderTipInfo = bossOrderTip?.getInfo()?.toString()
        // Clearing it makes refreshRoomPattern build a fresh popup for the next activity.
        bossOrderTip = null
    }

    override fun onBackPressed(): Boolean = false

    private fun showNoticeDialog() {
        val noticeDialog = object : ShowDialog(context) {
            override fun getLayoutResId(): Int = R.layout.room_dialog_notice
            override fun onUpdate(helper: DialogHolder) {
                // The notice is read from the session whenever the dialog updates, so it shows the
                // current text and not a value captured when the dialog was built.
                widthScale(0.8f)
                val tvNoticeContent = helper.getView(R.id.tvNoticeContent) as TextView
                val infoSession = ServiceLocator.get(IRoomService::class.java).roomSession.roomBaseInfo
                tvNoticeContent.text = infoSession.notice
            }
        }
        noticeDialog.widthScale(0.8f)
        noticeDialog.show()
    }

    /**
     * 展示彩蛋弹窗
     */
    override fun showEgg() {
        ServiceLocator.get(EggService::class.java).showEggDialog(context)
    }

    /**
     * 隐藏彩蛋弹窗
     */
    override fun hideEgg() {
        ServiceLocator.get(EggService::class.java).hideEggDialog()
    }

    /**
     * 展示用户列表
     */
    override fun showUserListDialog(index: Int) {
        // A new dialog is built on each call and replaces the old reference. context!! throws if
        // the fragment is detached.
        userListDialog = RoomUserListDialog(context!!)
        userListDialog?.show(index)
    }

    /**
     * 切换房间
     */
    private fun requestRewardRoom2() {
        // The check is keyed by the button id, so a second tap inside the throttle window is
        // ignored.
        if (clickChecker?.isFastClick(R.id.room_change_btn) == true) return
        ServiceLocator.get(IRoomService::class.java).roomBasicMgr.requestRewardRoom()
    }

    /**
     * 麦位变化时更新播放器显示
     */
    override fun onMasterChairChanged() {
        val roomSession = ServiceLocator.get(IRoomService::class.java).roomSession
        // A negative chair id means the user is not seated, so the player is hidden. For example,
        // -1 hides it, while 0 or above shows it. Only child 0 is touched, matching the single
        // view that setView adds.
        if (roomSession.chairsInfo.findMyChairId() < 0) {
            if ((playerContainer?.childCount ?: 0) > 0) {
                playerContainer?.getChildAt(0)?.visibility = View.GONE
            }
        } else {
            if ((playerContainer?.childCount ?: 0) > 0) {
                playerContainer?.getChildAt(0)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 展示抱麦弹窗
     */
    override fun showForcedOnMicDialog(num: Int, time: Long) {
        // This skips the dialog when the activity is gone or finishing.
        if (activity != null && activity?.isFinishing == false) {
            val tip = NormalTip(context)
            tip.setContent(context?.getString(SkinR.string.had_hold_to_chair))
            tip.setTextSure(context?.getString(SkinR.string.button_sure_default))
            tip.setTextCancel(context?.getString(SkinR.string.leave_chair))
            tip.setIsHaveCloseIv(false)
            // Only the cancel button, labelled as leaving the chair, gets an action: it refuses
            // with the same num and time. No confirm listener is set here.
            tip.setCancleListener {
                presenter.refuseForcedOnMic(num, time)
            }
            tip.show()
        }
    }

    override fun onKeyboardShowing(isVisible: Boolean) {
    }

    /**
     * 响应房间事件
     */
    private object RoomTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            EventBus.post(ActivityResultHolder.ActivityNone())
            return false
        }
    }

    override fun setOnOffStatus(isOpen: Boolean) {
    }

    /**
     * Shown passes the keyboard height, and hidden posts false with height 0.
     */
    private val keyboardListener = object : KeyboardHelper.KeyboardCallback {
        override fun onKeyboardShown(height: Int) {
            EventBus.post(RoomEvent.OnRoomKeyBoardEvent(true, height))
        }

        override fun onKeyboardHidden() {
            EventBus.post(RoomEvent.OnRoomKeyBoardEvent(false, 0))
        }
    }

    /**
     * 是否展示彩蛋提示弹窗的key
     */
    private val eggTipsKey = "eggTipsShowTimes"

    /**
     * 尝试展示彩蛋提示弹窗
     */
    private fun tryShowEggTips() {
        // The checks run in order: the activity is alive, the feature is on, and the stored count
        // is 0. Any nonzero count suppresses the tip for good on this preferences store.
        if (activity == null || activity!!.isFinishing) {
            return
        }
        //功能开启
        if (!presenter.isFeatureEnabled) {
            return
        }
        //彩蛋提示弹窗展示次数
        if (PreferenceHelper.getInstance(context).getInt(eggTipsKey, 0) > 0) {
            return
        }
        showEggTipsDialog()
    }

    //展示彩蛋提示弹窗
    private fun showEggTipsDialog() {
        // Safe to force here because tryShowEggTips has already checked the activity.
        val context = context!!
        val infoSession = ServiceLocator.get(IRoomService::class.java).roomSession.roomBaseInfo
        // The flag is true for any room pattern other than 80.
        val dialog = RoomEggTipsDialog(context, infoSession.roomPattern != 80)
        dialog.widthScale(1f)
        dialog.show()

        //记录弹窗已展示
        PreferenceHelper.getInstance(context).putInt(eggTipsKey, 1)
    }

    override fun refreshRoomPattern() {
        // The saved text is taken and cleared first so it is restored only once. A popup is
        // created only if none exists and the text is non-empty.
        val savedInfo = bossOrderTipInfo
        bossOrderTipInfo = null
        if (bossOrderTip == null && !savedInfo.isNullOrEmpty()) {
            bossOrderTip = object : BossRequirementPopup(mActivity) {}
            bossOrderTip?.setInfo(savedInfo)
        }
        // Without a view the popup is still restored, but the template is not built.
        val view = view ?: return
        val background = view.findViewById<FrameLayout?>(R.id.layoutRoomTemplateBackgroundContainer)
        val container = view.findViewById<LinearLayout?>(R.id.layoutRoomTemplateContainer)
        val foreground = view.findViewById<FrameLayout?>(R.id.layoutRoomTemplateForegroundContainer)
        // All three containers must be present, or nothing below runs.
        if (background == null || container == null || foreground == null) {
            return
        }

        //房间模式为81时隐藏公告
        val infoSession = ServiceLocator.get(IRoomService::class.java).roomSession.roomBaseInfo
        when (infoSession.roomPattern) {
            81 -> noticeText?.visibility = View.GONE
            else -> noticeText?.visibility = View.VISIBLE
        }
        val infoSession2 = ServiceLocator.get(IRoomService::class.java).roomSession.roomBaseInfo
        // Pattern 80 with non-empty popup text shows the boss-order button. For example, saved
        // text "x" after a rotation recreates the popup with "x" and the button becomes visible.
        // Any other case goes through showNoOrder, which hides the button and clears the text.
        if (infoSession2.roomPattern == 80) {
            if (!TextUtils.isEmpty(bossOrderTip?.getInfo())) {
                view.findViewById<TextView>(R.id.tv_boss_order)?.visibility = View.VISIBLE
            } else {
                showNoOrder()
            }
        } else {
            showNoOrder()
        }

        // This builds the template into the background, main and foreground containers, which
        // onDestroyView later removes.
        mPresenter?.createRoomTemplateView(background, container, foreground)
    }

    /**
     * 进房成功后延迟2.5秒尝试展示彩蛋提示弹窗
     */
    override fun onEnterRoomSuccess() {
        // The delay is 2500 ms after a successful entry.
        launch(delay = 2500L) {
            tryShowEggTips()
        }
    }

    override fun showOrderRequirement(boss_requirement: String?) {
        val infoSession = ServiceLocator.get(IRoomService::class.java).roomSession.roomBaseInfo
        // A non-null requirement, even an empty one, in pattern 80 shows the button, stores the
        // text and toggles the popup. Anything else clears it.
        if (infoSession.roomPattern == 80 && boss_requirement != null) {
            view?.findViewById<TextView>(R.id.tv_boss_order)?.visibility = View.VISIBLE
            if (bossOrderTip == null) {
                bossOrderTip = object : BossRequirementPopup(mActivity) {}
            }
            bossOrderTip?.setInfo(boss_requirement)
            showBossOrderTip()
        } else {
            // The text is blanked here and then cleared again by showNoOrder's clearInfo.
            bossOrderTip?.setInfo("")
            showNoOrder()
        }
    }

    private fun showBossOrderTip() {
        // A popup made here has no info until setInfo is called.
        if (bossOrderTip == null) bossOrderTip = object : BossRequirementPopup(mActivity) {}

        bossOrderTip?.let {
            val anchor = requireView().findViewById<TextView>(R.id.tv_boss_order)
            // This toggles the popup open or closed against the button. requireView throws if the
            // fragment has no view.
            it.toggleShow(anchor)
        }
    }

    override fun showNoOrder() {
        // This clears both the saved text and the live popup text, then hides the button.
        bossOrderTipInfo = null
        bossOrderTip?.clearInfo()
        view?.findViewById<TextView>(R.id.tv_boss_order)?.visibility = View.GONE
    }
}
