/*
 * Runs the room's bottom action bar as the view half of an MVP pair. It inflates the bottom-icons
 * layout and wires the click handlers. Before changing icons, labels or visibilities it asks the
 * presenter for room state: chair seat, mic state, room pattern, role and unread counts. Calls
 * coming back through RoomOperationContract switch the chat and broadcast tabs, update badges and
 * open the rank-mic, rank-list, order-detail and first-recharge dialogs, each held through a
 * WeakReference. The mic tip is shown by a posted ShowMicTipsTask that posts a DismissTipsTask two
 * seconds later; both read and write tipsDialog, and detach or destroy removes them.
 */
package com.vellara.app.room.home.operation

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.user.IUserService
import com.dalsarel.http.internal.Convert
import com.vellara.app.modules.room.R
import com.vellara.app.room.RoomActivity
import com.vellara.app.room.param.EnterRoomParam
import com.vellara.app.room.service.RoomService
import com.vellara.app.room.home.operation.rankmic.RankMicDialogFragment
import com.vellara.app.room.home.operation.tips.RoomTipsPopup
import com.vellara.app.room.home.operation.tips.RoomTipsBase
import com.vellara.app.room.home.operation.tips.RoomDispatchOrderDetailDialog
import com.vellara.app.room.home.operation.tips.RankListDialogFragment
import com.vellara.app.room.home.operation.tips.RoomFirstRechargeDialog
import com.vellara.app.room.home.toolboxpopup.RoomToolsDialogBuilder
import com.vellara.app.room.plugin.emoji.EmojiDialog
import com.vellara.app.utils.PermissionRequester
import com.vellara.app.utils.view.ViewUtils
import com.vellara.app.utils.view.whenIsDestroyed
import com.vellara.app.widgets.button.GradientButton
import com.vellara.skin.R as SkinR
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.baseview.SupportActivity
import com.dalvenix.core.ui.mvp.MvpBaseLayout
import com.dalvenix.core.util.ClickFilter
import com.dalvenix.core.util.ConfigStore
import com.dalvenix.core.util.DensityUtil
import app.proto.OrderProto
import pub.devrel.easypermissions.EasyPermissions
import java.lang.ref.WeakReference

/**
 * Open so a subclass can supply its own presenter through createRoomPresenter or override
 * showRankDialog.
 */
open class RoomOperationView : MvpBaseLayout<RoomOperationContract, RoomOperationViewPresenter>, RoomOperationContract {
    constructor(ctx: Context) : super(ctx) {}
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr)

    /**
     * Weak handles are checked with get() before each use; a cleared one is replaced by a new
     * fragment.
     */
    private var rankMicDialogRef: WeakReference<RankMicDialogFragment>? = null
    private var orderDialogRef: WeakReference<RoomDispatchOrderDetailDialog>? = null
    /**
     * Checked by showFirstRechargeDialog so a second dialog is not created while the first is
     * still referenced; cleared in onDestroyView.
     */
    private var topLineDialogRef: WeakReference<RoomFirstRechargeDialog>? = null
    /**
     * Created in setView. Until then every throttled listener ignores taps, because each one
     * requires a non-null filter.
     */
    private var clickThrottle: ClickFilter? = null

    /**
     * Created lazily and then reused by ShowMicTipsTask, dismissed by DismissTipsTask, and nulled
     * in onDestroyView.
     */
    private var tipsDialog: RoomTipsPopup? = null
    private val dismissTipsTask = DismissTipsTask(this)

    /**
     * Delegates so subclasses override createRoomPresenter rather than the base hook.
     */
    override fun createPresenter(): RoomOperationViewPresenter {
        return createRoomPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.room_view_bottom_icons
    }

    protected open fun createRoomPresenter(): RoomOperationViewPresenter {
        return RoomOperationViewPresenter()
    }

    override fun findView() {}
    /**
     * Builds the throttle before anything else, since the listeners test it. Then it restores the
     * tab saved in the room session. Tab 1 is restored only when the presenter allows
     * broadcasting; every other case falls back to chat. For example, talkScreenTab 1 with
     * canShowBroadcastTab false shows tab 0.
     */
    override fun setView() {
        clickThrottle = ClickFilter()
        updateBroadCastButton()
        var currentTab = (ServiceLocator2.get(
            IRoomService::class.java) as IRoomService).roomSession.talkScreenTab
        if (presenter != null && presenter!!.canShowBroadcastTab() && currentTab == 1) {
            switchTalkTab(1)
        } else {
            switchTalkTab(0)
        }
    }
    /**
     * A seated user whose mic is banned or closed gets the mic tip after a delay. The empty
     * payload makes loadRankMicList read the stored list instead of parsing new JSON.
     */
    override fun refreshBottomIcons() {
        findViewById<LinearLayout>(R.id.room_rlt_bottom_icons).visibility = View.VISIBLE
        if (presenter != null && presenter!!.isOnChair && (presenter!!.isMicBanned() || !presenter!!.isMicOpen())){
            showMicTipsDelayed()
        }
        loadRankMicList("")
    }

    override fun updateBroadCastButton() {
        // The broadcast entry is enabled only for a user on a chair, and its label changes to
        // match; a null presenter counts as not seated.
        if (presenter != null && presenter!!.isOnChair) {
            (findViewById<TextView>(R.id.tvSendBroadCast)).text = "发广播"
            findViewById<LinearLayout>(R.id.ll_broad_cast).isEnabled = true
        } else {
            (findViewById<TextView>(R.id.tvSendBroadCast)).text = "上麦可发广播"
            findViewById<LinearLayout>(R.id.ll_broad_cast).isEnabled = false
        }
    }

    override fun onViewCreated() {
        setView()
    }

    override fun setTalkBarVisible(visible: Boolean) {}

    override fun dismissEmojiPanel() {
        EmojiDialog.Companion.dismiss()
    }

    /**
     * 加载排麦人列表
     */
    override fun loadRankMicList(cacheStr: String) {
        // In the talk-mode room no rank list is shown. A non-empty payload instead loads order
        // info into the order-detail dialog.
        if (isTalkModeRoom()) {
            if (!TextUtils.isEmpty(cacheStr)) {
                bindPresenterCallbacks()
            }
            return
        }
        
        // A non-empty payload is parsed directly. An empty one falls back to the stored value
        // under the prefix plus room id, so room id 42 reads key GUILD_TYPE_ROOM_RANK_MIC42.
        var result = if (cacheStr.isNotEmpty()) {
            Convert.fromJson<ArrayList<OrderProto.RankMicInfo>>(cacheStr, object: TypeToken<ArrayList<OrderProto.RankMicInfo>>() {}.type)
        } else {
            val sp = ConfigStore.getDefault(context)
            val MMKV_GUILD_TYPE = "GUILD_TYPE_ROOM_RANK_MIC"
            val key: String = MMKV_GUILD_TYPE + presenter?.getRoomId()
            Convert.fromJson<ArrayList<OrderProto.RankMicInfo>>(sp.getString(key, ""), object: TypeToken<ArrayList<OrderProto.RankMicInfo>>() {}.type)
        }
        // Returning here skips the blanking at the end, so a stored list stays available for a
        // later call.
        if (result == null || result.isEmpty()) {
            return
        }
        val activity = activity
        if (activity == null || activity.isFinishing) {
            return
        }
        // Reuses the live fragment and creates one only when the weak reference is empty.
        val f = rankListDialogRef?.get()
        if (f == null) {
            rankListDialogRef = WeakReference(RankListDialogFragment())
        }
        rankListDialogRef?.get()?.setOnMoreClickListener {
            getActivity()?.let {
                if (!it.isFinishing)
                    showRankDialog(it, -1, true, true)
            }
        }
        // Shown only when not yet added, so repeat payloads just refresh the list in the open
        // dialog.
        if (rankListDialogRef?.get()?.isAdded != true) {
            rankListDialogRef?.get()?.show(getActivity()!!.supportFragmentManager, "RoomOrderSkillListDialogFragment")
        }
        rankListDialogRef?.get()?.setRankMicList(result.toList())
        val sp = ConfigStore.getDefault(context)
        val MMKV_GUILD_TYPE = "GUILD_TYPE_ROOM_RANK_MIC"
        val key: String = MMKV_GUILD_TYPE + presenter?.getRoomId()
        // Blanks the stored list after it is shown, so the next empty-payload call does not show
        // it again.
        sp.putString(key, "")
    }

    /**
     * Routes the tab choice through the presenter instead of changing views here.
     */
    fun selectTalkTab(tab: Int = 0) {
        presenter?.selectTalkTab(tab)
    }

    /**
     * Tab 0 shows chat and emoji and tab 1 shows the broadcast entry; any other value leaves all
     * three unchanged.
     */
    override fun switchTalkTab(tab: Int) {
        if (tab == 0) {
            findViewById<LinearLayout>(R.id.ll_chat).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ibt_emoji).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_broad_cast).visibility = View.GONE
        } else if (tab == 1) {
            findViewById<LinearLayout>(R.id.ll_chat).visibility = View.GONE
            findViewById<ImageView>(R.id.ibt_emoji).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_broad_cast).visibility = View.VISIBLE
            // Must follow making ll_broad_cast visible, because refreshHeadLineButton returns
            // early while that view is GONE.
            refreshHeadLineButton()
        }
    }

    override fun refreshHeadLineButton() {
        val llBroadCast = findViewById<LinearLayout>(R.id.ll_broad_cast)
        if (llBroadCast.visibility == View.GONE) {
            return
        }
        val hasHeadLine = presenter?.canSendHeadLine()

        val sendHeadLine = findViewById<GradientButton>(R.id.ibt_send_head_line)
        // A null presenter gives a null result, which hides the button.
        ViewUtils.setVisible(sendHeadLine, hasHeadLine == true)
    }

    override fun dismissRankDialog() {
        rankMicDialogRef?.get()?.dismissAllowingStateLoss()
    }

    override fun setEmojiVisibility(visible: Boolean) {}
    override fun setMikeIconVisibility(visibility: Int) {
        findViewById<FrameLayout>(R.id.fl_mike).visibility = visibility
        findViewById<ImageButton>(R.id.ibt_mike).visibility = visibility
    }

    override fun setMicPlaceHolderVisibility(visibility: Int) {
        findViewById<FrameLayout>(R.id.fl_mike).visibility = visibility
    }

    /**
     * With a null presenter the pattern check is skipped and the visibility is applied.
     */
    override fun setOperationIconVisibility(visibility: Int) {
        // 房间模式为100时不处理
        if (presenter != null && presenter!!.getRoomPattern() == 100) {
            return
        }
        findViewById<RelativeLayout>(R.id.fl_operation).visibility = visibility
    }

    /**
     * 设置排麦文字的可见性
     */
    override fun setRankTextVisibility(visibility: Int) {
        // 房间模式为100时不处理
        if (presenter != null && presenter!!.getRoomPattern() == 100) {
            return
        }
        findViewById<TextView>(R.id.tv_rank).visibility = visibility
    }

    override fun setOperationText(numStr: String) {
        // 房间模式为100时不处理
        if (presenter != null && presenter!!.getRoomPattern() == 100) {
            return
        }
        findViewById<TextView>(R.id.tv_rank).text = numStr
    }

    override fun setBottomIconsVisibility(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.room_rlt_bottom_icons).visibility = visibility
    }

    override fun setTalkEnabled(isShow: Boolean) {
        presenter?.setTalkEnabled(isShow)
    }

    /**
     * The given count is only the base; updateMessageBadge adds the presenter's own counts.
     */
    override fun setUnReadMsg(count: Int) {
        updateMessageBadge(count)
    }

    override fun setMikeIconBg(bge: Boolean) {
        // true shows the open-mic background and false the banned-mic one.
        findViewById<ImageButton>(R.id.ibt_mike).setBackgroundResource(
                if (bge) SkinR.drawable.room_icon_micopen
                else SkinR.drawable.room_ban_mic
        )
    }

    private var banRoomTipsBase: RoomTipsBase? = null

    /**
     * 延时显示麦克风提示
     */
    override fun showMicTipsDelayed() {
        // Posts ShowMicTipsTask to run after 500 ms. Each call posts again, so several quick calls
        // each show the tip and schedule their own dismissal.
        postDelayed(showTipsTask, 500)
    }

    private val showTipsTask = ShowMicTipsTask(this)
    override fun onDetachedFromWindow() {
        // Removes a pending show so the popup is not anchored after detach; a pending dismiss is
        // removed in onDestroyView.
        super.onDetachedFromWindow()
        removeCallbacks(showTipsTask)
    }

    /**
     * Mic, rank and gift taps share clickThrottle, keyed by view id with a 1000 ms window, so a
     * second tap on the same button within a second is dropped. The message icon throttles inside
     * onMessageIconClick. Tools, tabs and emoji are not throttled.
     */
    override fun setListener() {
        findViewById<ImageButton>(R.id.ibt_mike).setOnClickListener {
            val mf = clickThrottle
            if (mf != null && !mf.isFastClick(findViewById<ImageButton>(R.id.ibt_mike).id, 1000)) {
                onMicClick()
            }
        }
        findViewById<ImageButton>(R.id.ibt_operation).setOnClickListener {
            val mf = clickThrottle
            if (mf != null && !mf.isFastClick(findViewById<ImageButton>(R.id.ibt_operation).id, 1000)) {
                val act = activity
                if (act != null) {
                    // Index -1 is passed through as the rank position.
                    showRankDialogAt(act, -1)
                    Report.onClickRankIconEvent()
                }
            }
        }
        findViewById<ImageView>(R.id.ibt_gift).setOnClickListener {
            val mf = clickThrottle
            if (mf != null && !mf.isFastClick(findViewById<ImageView>(R.id.ibt_gift).id, 1000)) {
                Report.OnBottomGiftBtnClick()
                onGiftButtonClick()
            }
        }
        findViewById<ImageButton>(R.id.ibt_tools).setOnClickListener {
            showToolsDialog()
        }
        findViewById<ImageButton>(R.id.ibt_message_icon).setOnClickListener {
            onMessageIconClick()
        }
        findViewById<LinearLayout>(R.id.ll_chat).setOnClickListener {
            selectTalkTab(0)
        }
        findViewById<GradientButton>(R.id.ibt_send_head_line).setOnClickListener(TopLineClickListener)
        findViewById<LinearLayout>(R.id.ll_broad_cast).setOnClickListener {
            selectTalkTab(1)
        }
        findViewById<ImageView>(R.id.ibt_emoji).setOnClickListener {
            showEmojiPanel()
            val rp = presenter
            if (rp != null) {
                rp.onEmojiClick(activity as RoomActivity)
            }
        }
    }

    private fun showEmojiPanel() {
        if (activity != null) {
            EmojiDialog.Companion.show(activity!!)
        }
    }

    override fun setBottomBarTransparent(transparent: Boolean) {
        // Transparent or the skin's talk background colour; the safe call leaves a missing bar
        // untouched.
        if (transparent) {
            findViewById<LinearLayout>(R.id.room_rlt_bottom_icons)?.setBackgroundColor(Color.TRANSPARENT)
        } else {
            findViewById<LinearLayout>(R.id.room_rlt_bottom_icons)?.setBackgroundColor(context!!.resources.getColor(SkinR.color.room_talk_bg_color))
        }
    }


    /**
     * 显示工具箱弹窗
     */
    private fun showToolsDialog() {
        val activity = activity ?: return
        RoomToolsDialogBuilder(activity).show()
    }

    private fun onGiftButtonClick() {
        presenter?.onGiftClick()
    }

    private fun onMessageIconClick() {
        val filter = clickThrottle
        // Same 1000 ms per-id throttle as the other icons, applied here rather than in the
        // listener.
        if (filter == null || filter!!.isFastClick(R.id.ibt_message_icon, 1000)) return
        presenter?.onMessageClick()
    }

    /**
     * On Android 6.0 and later, a missing RECORD_AUDIO permission is requested from the top
     * activity with request code 448. The method then returns without toggling the mic. The
     * presenter sees the click only once the permission is held, or on older systems.
     */
    override fun onMicClick() {
        // 检查申请麦克风权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val perms = arrayOf(
                    Manifest.permission.RECORD_AUDIO
            )
            if (!EasyPermissions.hasPermissions(
                            context,
                        *perms
                    )
            ) {
                val activity = BaseApp.gStack.getTopActivity()
                if (activity != null) {
                    PermissionRequester.requestPermissions(
                            activity, BaseApp.getContext().getString(SkinR.string.permission_mic), 448,
                        *perms
                    )
                }
                return
            }
        }
        presenter?.onMicClick()
    }

    private fun isTalkModeRoom(): Boolean {
        // True only for room pattern 80 hosted in a RoomActivity whose entry parameters carry the
        // talk entry type.
        var isTalkMode = false
        if (presenter != null && presenter!!.getRoomPattern() == 80 && activity is RoomActivity) {
            val room = (activity as RoomActivity).roomParam
            if (room != null && room.getEntryType() == EnterRoomParam.ENTRY_TYPE_TALK) {
                isTalkMode = true
            }
        }
        return isTalkMode
    }

    private fun bindPresenterCallbacks() {
        if (presenter != null) {
            presenter!!.loadOrderInfo {
                // A null order is ignored. Otherwise a live dialog is reused, shown only if not
                // yet added, and then given the order info.
                if (it != null) {
                    whenIsDestroyed(this){
                        if (activity != null && !activity!!.isFinishing) {
                        if (orderDialogRef?.get() == null) {
                            orderDialogRef = WeakReference(RoomDispatchOrderDetailDialog())
                        }
                        val fragment = orderDialogRef?.get()
                        if (fragment != null && !fragment.isAdded) {
                            fragment.show(
                                activity!!.supportFragmentManager,
                                "RoomOrderDispatchRoomDispatchOrderDetailDialog"
                            )
                        }
                        orderDialogRef?.get()?.setOrderInfo(it)
                        }
                    }
                }
            }
        }
    }


    override fun showRankDialogIfActive(index: Int, needLoadRoomClickGuide: Boolean) {
        // Skipped while the view has no activity.
        val activity = activity ?: return
        showRankDialog(activity, index, false, needLoadRoomClickGuide)
    }

    override fun updateToolsUnreadVisibility(visible: Boolean) {
        val gbToolsUnread = findViewById<GradientButton>(R.id.gb_tools_unread)
        // The unread dot shows only for the room owner or an admin, and only when visible is
        // requested.
        gbToolsUnread.visibility = if ((presenter?.isMeRoomOwner == true || presenter?.isMeAdmin == true) && visible) View.VISIBLE else View.GONE
    }

    /**
     * 显示排麦面板
     * @param activity
     * @param index
     */
    private fun showRankDialogAt(activity: SupportActivity, index: Int) {
        showRankDialog(activity, index, false, false)
    }

    /**
     * Records the click through the presenter first. It then reuses or creates the fragment and
     * sets the position before showing, with the guide flag set after.
     */
    open fun showRankDialog(activity: SupportActivity, index: Int, hasNewGuest: Boolean = false, needLoadRoomClickGuide: Boolean = false) {
        presenter?.saveLoadRoomClick()
        if (rankMicDialogRef?.get() == null) {
            rankMicDialogRef = WeakReference(RankMicDialogFragment())
        }
        rankMicDialogRef?.get()?.setRankPosition(index)
        rankMicDialogRef?.get()?.showRankDialog(activity)
        rankMicDialogRef?.get()?.setShowGuide(hasNewGuest)
    }

    private var rankListDialogRef: WeakReference<RankListDialogFragment>? = null

    /** The first-recharge tips: its button opens the charge page with the first-charge offer. */
    override fun showFirstRechargeDialog() {
        val act = activity ?: return
        // Once a bar: a second answer may come while the first dialog's adding is still pending.
        if (topLineDialogRef?.get() != null) return
        // The reference is stored before show, so a call arriving while the add is pending finds
        // it non-null.
        val dialog = RoomFirstRechargeDialog()
        topLineDialogRef = WeakReference(dialog)
        dialog.setTips("首次充值即送首充礼包") {
            // Reads the gold balance when the button is tapped, not when the dialog opens.
            val gold = ServiceLocator2.get(IUserService::class.java).userSession.masterProfile.gold
            ServiceLocator2.get(RoomService::class.java).toCharge(act, gold, 0, true, false, 0, {}, { 0 })
        }
        dialog.show(act.supportFragmentManager, "RoomFirstRechargeDialog")
    }

    private fun updateMessageBadge(count: Int) {
        // Returns early when the layout has no count view.
        findViewById<TextView>(R.id.tv_room_message_count) ?: return
        var innerCount = count
        // Adds the chat unread count unless the presenter excludes it. With a null presenter only
        // the base count remains. For example, base 3, chat 90 and other 10 give 103, which shows
        // as 99+.
        if(presenter == null || !presenter!!.isChatUnreadExcluded()){
            innerCount+= presenter?.getChatUnreadCount() ?: 0
        }
        innerCount+= presenter?.getOtherUnreadCount() ?:0
        if (innerCount > 0) {
            findViewById<TextView>(R.id.tv_room_message_count).visibility = View.VISIBLE
            // Any total of 100 or more shows the capped text.
            if (innerCount >= 100) {
                findViewById<TextView>(R.id.tv_room_message_count).text = "99+"
            } else {
                findViewById<TextView>(R.id.tv_room_message_count).text = innerCount.toString()
            }
        } else {
            findViewById<TextView>(R.id.tv_room_message_count).visibility = View.GONE
        }
    }

    /**
     * 头条按钮点击监听器
     */
    private object TopLineClickListener: View.OnClickListener {
        override fun onClick(v: View) {
            ARouter.getInstance().build("/room/RoomView/TopLineActivity").navigation()
        }
    }


    override fun onDestroyView() {
        // Cancels the pending dismiss and closes the tip popup. It also releases the rank-mic
        // fragment and the ban tips, then the first-recharge dialog.
        super.onDestroyView()
        removeCallbacks(dismissTipsTask)
        tipsDialog?.let {
            it.dismiss()
            tipsDialog = null
        }
        rankMicDialogRef?.get()?.onDestroyView()
        rankMicDialogRef = null

        banRoomTipsBase?.apply {
            dismiss()
            banRoomTipsBase = null
        }

        // Dismisses only a visible dialog but clears the reference either way, so a later
        // showFirstRechargeDialog can create a new one.
        topLineDialogRef?.get()?.let {
            if (it.isSupportVisible) {
                topLineDialogRef?.get()?.dismissAllowingStateLoss()
            }
            topLineDialogRef = null
        }
    }

    /**
     * Dismisses only while the mic container is still attached to a window, shown by a non-null
     * window token.
     */
    private class DismissTipsTask(view: RoomOperationView) : Runnable {
        private val view: RoomOperationView = view
        override fun run() {
            if (view.tipsDialog != null && view.findViewById<FrameLayout>(R.id.fl_mike) != null &&
                    view.findViewById<FrameLayout>(R.id.fl_mike).windowToken != null) {
                view.tipsDialog!!.dismiss()
            }
        }
    }

    private class ShowMicTipsTask(view: RoomOperationView) : Runnable {
        private val view: RoomOperationView = view
        override fun run() {
            // The popup is built once. measure(0,0) uses unspecified specs so measuredHeight is
            // available even before layout.
            if (view.tipsDialog == null) {
                view.tipsDialog = RoomTipsPopup(
                        view.context,
                        "麦克风关闭中",
                        12, 12, 12, 4, 12,
                        SkinR.drawable.ban_mic_tips
                )
                view.findViewById<FrameLayout>(R.id.fl_mike).measure(0,0)
            }

            val h = view.findViewById<FrameLayout>(R.id.fl_mike).measuredHeight
            // The y offset is the negative of the container height plus 5 dp. For example, 120 px
            // at density 3 gives -135.
            view.tipsDialog!!.showOnAnchor(
                    view.findViewById<FrameLayout>(R.id.fl_mike),
                3, 0,
                    DensityUtil.dp2px(BaseApp.getContext(), 30f),
                    -(h + DensityUtil.dp2px(BaseApp.getContext(), 5f)))
            // Schedules the matching dismissal 2000 ms after showing.
            view.postDelayed(view.dismissTipsTask, 2 * 1000L)
        }
    }
}
