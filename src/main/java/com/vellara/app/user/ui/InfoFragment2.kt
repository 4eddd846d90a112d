/*
 * Shows the signed-in user's own profile page. The page has a header with avatar, name, id, level
 * badges and balance, plus relation and visitor counts and two four-column grids of shortcut tabs
 * that open other screens. Data is pulled on every onResume and whenever onHomeTabChange reports
 * the "person" tab: initData starts the balance fetch and the presenter queries, and loadPageData
 * fills the header, binds click handlers and rebuilds the upper grid. Presenter callbacks set the
 * has-flags and call updateTabList, which regenerates tabItems from those flags, feature switches
 * and the profile. The lower grid holds fixed entries, plus an invite-code entry that appears only
 * after checkInviteCode reports a new user.
 */
package com.vellara.app.user.ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garradex.miya.service.activity.IActivityService
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.assets.IAssetsService
import com.garradex.miya.service.charge.IChargeService
import com.garradex.miya.service.im.IImService
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.user.IUserService
import com.hs.app.featureApi.FeatureApi
import com.lansabex.utils.StatusBarUtil
import com.fenlario.easyfloat.utils.DisplayUtils
import com.dalsarel.data.SharedData
import com.dalsarel.util.TimeFormatter
import com.vellara.app.activitys.webview.XWebViewActivity
import com.vellara.app.common.FullVerticalRecyclerView
import com.vellara.app.common.color.YoungModeHelper
import com.vellara.app.glide.ImageLoader
import com.vellara.app.modules.user.R
import com.vellara.app.room.service.RoomService
import com.vellara.app.user.bean.UserTabItem
import com.vellara.app.user.dialog.InviteCodeDialog
import com.vellara.app.user.ui.dailytask.DailyTaskView
import com.vellara.app.utils.PermissionRequester
import com.vellara.app.utils.view.ViewUtils
import com.vellara.app.widgets.GradeDrawableLoader
import com.vellara.location.LocationUtil
import com.vellara.service.protocol.suspends.ktx.BountyGameSuspend
import com.vellara.service.protocol.suspends.MoneySuspend
import com.vellara.service.protocol.suspends.ktx.UserSuspends
import com.vellara.skin.R as SkinR
import com.dalvenix.core.CoreValue
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.MvpFragment
import com.dalvenix.core.ui.mvp.MvpPresenter
import com.dalvenix.core.util.ClickFilter
import com.dalvenix.core.util.ConfigStore
import com.dalvenix.core.util.NetworkUtils
import com.dalvenix.core.util.StringUtils
import com.talrelin.miya.config.AppConfig2

import app.proto.MoneyProto

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import pub.devrel.easypermissions.EasyPermissions

/**
 * Registered under the router path "/user/ui/InfoFragment", so router lookups by that string reach
 * this fragment.
 */
@Route(path = "/user/ui/InfoFragment")
class InfoFragment2 : MvpFragment<UserInfoView, OrderSkillsCertifiedView>(), UserInfoView {

    companion object {
        /**
         * Scroll offset in scrollY units that serves both as the point where the title bar starts
         * to appear and as the length of the fade, so the bar is fully opaque from scrollY 180 (90
         * + 90) onward.
         */
        private const val SCROLL_DIS = 90 //滚动距离
    }

    /**
     * Log tag, used only by the Logger.i call in toHomePage.
     */
    private val tag: String = "InfoFragment2"
    /**
     * Last tab name passed to onHomeTabChange, with null stored as an empty string; only the value
     * "person" triggers a refresh.
     */
    private var homeTab = ""

    /**
     * Refresh started when the "person" tab is selected. It is cancelled before a new one starts
     * and whenever another tab is chosen, which also ends the 500 ms retry loop in
     * onHomeTabChanged.
     */
    private var homeTabJob: Job? = null
    /**
     * Header fill started by showUserInfo. Cancelling it first means at most one
     * checkToShowUserInfo polling loop runs at a time.
     */
    private var userInfoJob: Job? = null

    /**
     * Debounces repeated taps on the shop and dress tabs by key; released in onDestroy.
     */
    private val userCache: ClickFilter by lazy {
        ClickFilter()
    }

    /**
     * These four flags are written only by presenter callbacks (setIdentityPassedFlag,
     * setGuildCount, setCertificationShown, setInviteCodeShown) and read by updateTabList. Each
     * callback rebuilds the grid right after setting its flag. hasIdentityPassed is never reset to
     * false here.
     */
    private var hasIdentityPassed = false
    private var hasGuildNotice = false
    private var hasCertification = false
    private var hasOrderHistory = false

    /**
     * The presenter instance comes from newPresenter, so that method is the one place the
     * presenter type is constructed.
     */
    override fun createPresenter(): OrderSkillsCertifiedView {
        return newPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.user_info_fragment3
    }

    /**
     * Fades the title bar in as the page scrolls. Nothing changes for the first SCROLL_DIS of
     * scrolling, and opacity then rises linearly over the next SCROLL_DIS.
     */
    override fun setListener() {
        val nestedScrollView = requireView().findViewById<NestedScrollView>(R.id.user_scroll_view)
        nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            var tX = Math.abs(scrollY)
            tX -= SCROLL_DIS
            if (tX > 0) {
                updateTitleAlpha(tX.toFloat() / SCROLL_DIS.toFloat())
            } else {
                updateTitleAlpha(0f)
            }
        })
    }

    /**
     * 更新标题透明度
     */
    private fun updateTitleAlpha(alpha: Float) {
        // Ratios above 1 are clamped to fully opaque. The scroll listener passes either exactly 0
        // or a positive ratio, so values below 0 do not arrive from it.
        if (alpha > 1) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_bar).alpha = 1f
        } else if (alpha == 0f) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_bar).alpha = 0f
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.cl_bar).alpha = alpha
        }
    }

    /**
     * Reloads everything each time the fragment resumes. Returning from any screen opened by a tab
     * therefore refreshes the balance, counts, header and upper grid.
     */
    override fun onResume() {
        super.onResume()
        initData()
        loadPageData()
    }

    /**
     * Creates the lower grid's adapter before filling its list, so the notifyDataSetChanged in
     * updateMoreList reaches an adapter. checkInviteCode then rebuilds the same list again once
     * its request finishes.
     */
    override fun setView() {
        super.setView()
        setupMoreRecycler()
        updateMoreList()
        checkInviteCode()
    }

    /**
     * 校验接口
     */
    override fun checkInviteCode() {
        // Asks whether the user may still enter an invite code and stores the user's own code for
        // the dialog. The lower grid is rebuilt afterward so the invite-code entry appears or
        // disappears.
        launch {
            val response = BountyGameSuspend.getMyInvitationInfo()
            var tempShowInviteCode = false
            if (response.isSuccess) {
                val inviteInfo = response.res
                inviteCode = inviteInfo?.inviteCode
                tempShowInviteCode = inviteInfo?.isNewUser ?: false
            }
            // On a failed request the entry is hidden, while inviteCode keeps whatever value it
            // held before.
            showInviteCode = tempShowInviteCode

            Logger.d("获取用户邀请码：${inviteCode}，是否新用户：${showInviteCode}")

            updateMoreList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Frees the click filter's resources when the fragment is destroyed.
        userCache.release()
    }

    /**
     * Set from the profile's clanId each time the guild tab is built. The guild tab's click
     * handler reads it to choose between openMyGuild and openMyGuildAlt.
     */
    private var hasGuild: Boolean = false
    /**
     * Fires the asset-balance refresh and five presenter queries; none of them returns a value
     * here. Only the money request is awaited, in a coroutine, and its result goes straight to
     * showRemainingBalance.
     */
    private fun initData() {
        SC.get(IAssetsService::class.java).queryAssetsMoney()
        presenter.queryRelationCount()
        presenter.queryVisitorInfo()
        presenter.queryGuildInfo()
        presenter.queryOrderInfo()
        presenter.queryCertifyInfo()

        launch {
            val response = MoneySuspend.getMoneyInfo(this@InfoFragment2)
            // A successful response without a body is ignored, so the previous balance text stays
            // on screen.
            if (response.isSuccess && response.res != null) {
                showRemainingBalance(response.res as MoneyProto.MoneyInfo)
            }
        }
    }

    /**
     * Restarts the header fill. Any earlier polling loop is cancelled, so only the newest call
     * writes the views.
     */
    override fun showUserInfo() {
        userInfoJob?.cancel()

        userInfoJob = launch {
            checkToShowUserInfo()
        }
    }

    /**
     * Fills the header from the master profile. If the activity, the avatar view or the profile is
     * not ready yet, it waits 500 ms and calls itself again, repeating until all three exist or
     * userInfoJob is cancelled.
     */
    suspend fun checkToShowUserInfo() {
        val tempMe = SC.get(IUserService::class.java).userSession.masterProfile
        if (activity != null &&
            view?.findViewById<ImageView>(R.id.user_info_head_iv) != null &&
            tempMe != null
        ) {
            ImageLoader.load(
                context,
                PathData.getHeadImgUrl(tempMe.icon, 0),
                requireView().findViewById(R.id.user_info_head_iv),
                true
            )

            requireView().findViewById<TextView>(R.id.textView).text = tempMe.name
            requireView().findViewById<TextView>(R.id.tv_bar_name).text = tempMe.name

            // id2 is shown when positive and id otherwise. For example, id2 0 with id 1024
            // displays 1024.
            if (tempMe.id2 > 0) {
                requireView().findViewById<TextView>(R.id.textView2).text =
                    getString(SkinR.string.my_id, tempMe.id2)
            } else {
                requireView().findViewById<TextView>(R.id.textView2).text =
                    getString(SkinR.string.my_id, tempMe.id)
            }

            // Only sex value 2 selects the girl icon; every other value, including unknown ones,
            // shows the boy icon.
            if (tempMe.sex == 2) {
                requireView().findViewById<ImageView>(R.id.user_info_sex_iv).setImageResource(
                    SkinR.drawable.skin_ic_dark_girl
                )
            } else {
                requireView().findViewById<ImageView>(R.id.user_info_sex_iv).setImageResource(
                    SkinR.drawable.skin_ic_dark_boy
                )
            }

            refreshTabs()

            // The level row is hidden only when both levels are 0. If either level is non-zero,
            // both badges load, along with the addition-card markers.
            if (tempMe.charmLevel == 0 && tempMe.wealthLevel == 0) {
                requireView().findViewById<LinearLayout>(R.id.llUserLevelIcon).visibility =
                    View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.llUserLevelIcon).visibility =
                    View.VISIBLE

                // The two badges load in separate coroutines, so one slow load does not delay the
                // other. A null result leaves that badge's previous image in place.
                launch {
                    val charmLevelIcon = GradeDrawableLoader.load(mActivity,
                        tempMe.charmLevel,
                        "anchor_text_grade",
                        DisplayUtils.dp2px(mActivity, 21F))
                    if (charmLevelIcon != null) {
                        requireView().findViewById<ImageView>(R.id.tvCharmLevel)
                            .setImageDrawable(charmLevelIcon)
                    }
                }

                launch {
                    val userLevelIcon = GradeDrawableLoader.load(mActivity,
                        tempMe.wealthLevel,
                        "user_text_grade",
                        DisplayUtils.dp2px(mActivity, 21F))
                    if (userLevelIcon != null) {
                        requireView().findViewById<ImageView>(R.id.tvWealthLevel)
                            .setImageDrawable(userLevelIcon)
                    }
                }
                addAdditionIcon(tempMe.id)
            }
        } else {
            // Waits before retrying; the recursion ends only when the condition above holds or the
            // job is cancelled.
            delay(500)
            checkToShowUserInfo()
        }
    }

    /**
     * Marks the charm and wealth badges with the same status drawable when an active addition card
     * exists. It stops quietly if the fragment is no longer attached to a context.
     */
    private fun addAdditionIcon(id: Long) {
        launch {
            val tempContext = context ?: return@launch
            val tempResources = tempContext.resources ?: return@launch
            val verificationIcon = tempResources.getDrawable(SkinR.drawable.icon_addition_card_status)
                ?: return@launch

            val req = UserSuspends.getInUseAdditionCard(this@InfoFragment2, id)
            if (req.isSuccess && req.res != null) {
                val bar = req.res!!
                for (item in bar.list) {
                    // Card type 1 marks the charm badge and type 2 the wealth badge; other types
                    // are ignored. Nothing clears a marker when no card is returned.
                    if (item.type == 1) {
                        requireView().findViewById<ImageView>(R.id.tvCharmLevelUp)
                            .setImageDrawable(verificationIcon)
                    }
                    if (item.type == 2) {
                        requireView().findViewById<ImageView>(R.id.tvWealthLevelUp)
                            .setImageDrawable(verificationIcon)
                    }
                }
            }
        }
    }

    /**
     * Any positive guild count turns on the guild tab's red dot; 0 or a negative count turns it
     * off.
     */
    override fun setGuildCount(count: Int) {
        hasGuildNotice = count > 0
        refreshMenu()
    }

    /**
     * Both refreshTabs and refreshMenu only rebuild the upper grid from the current flags.
     */
    override fun refreshTabs() {
        updateTabList()
    }

    override fun refreshMenu() {
        updateTabList()
    }

    /**
     * Feature switch 260 controls whether the garden entry is visible. The switch is re-read on
     * every tab rebuild, so the entry follows its current value.
     */
    override fun updateGardenVisibility() {
        val gardenController = SC.get(IAppService::class.java)
        val farmOpend = gardenController.appSession.getOnOffStatus(260)
        if (farmOpend) {
            view?.findViewById<ConstraintLayout>(R.id.ctlMyGarden)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<ConstraintLayout>(R.id.ctlMyGarden)?.visibility = View.GONE
        }
    }

    /**
     * Runs only once the avatar container exists in the view. Each call rebinds all click
     * listeners, re-reads the version and rebuilds the upper grid, including a new adapter.
     */
    private fun loadPageData() {
        if (activity != null &&
            view?.findViewById<ConstraintLayout>(R.id.clt_avatar) != null
        ) {
            showUserInfo()
            bindClickListeners()
            showVersionName()
            // Must run before updateTabList below so the adapter exists when that method notifies
            // it.
            setupTabRecycler()

            Report.showSelfPage()

            // Location permission is checked on every page load; the calendar-day gating lives in
            // requestLocationPermission.
            requestLocationPermission()
            updateTabList()
        }
    }

    /**
     * Grid cell adapter shared by both grids. Each UserTabItem supplies an icon resource, a title,
     * a red-dot flag and a key that the click handlers switch on.
     */
    class UserTabAdapter(data: MutableList<UserTabItem>) :
        BaseQuickAdapter<UserTabItem, BaseViewHolder>(
            R.layout.item_user_info_tab_layout,
            data
        ), LoadMoreModule, UpFetchModule {
        override fun convert(helper: BaseViewHolder, item: UserTabItem) {
            helper.itemView.findViewById<ImageView>(R.id.iconIv)?.setImageResource(item.iconRes)
            helper.itemView.findViewById<TextView>(R.id.nameTv)?.text = item.title

            // The red dot is shown or hidden on every bind, so a recycled cell never keeps the dot
            // of a previous item.
            if (item.redPoint) {
                helper.itemView.findViewById<TextView>(R.id.redPointView)
                    ?.let { ViewUtils.show(it) }
            } else {
                helper.itemView.findViewById<TextView>(R.id.redPointView)
                    ?.let { ViewUtils.hide(it) }
            }
        }
    }

    /**
     * tabItems is cleared and refilled in place, never reassigned, so the list given to
     * UserTabAdapter in setupTabRecycler stays the same object.
     */
    private val tabItems: MutableList<UserTabItem> = mutableListOf()
    private var tabAdapter: UserTabAdapter? = null

    /**
     * Same in-place rule as tabItems, for the lower grid.
     */
    private val moreItems: MutableList<UserTabItem> = mutableListOf()
    private var moreAdapter: UserTabAdapter? = null

    /**
     * Rebuilds the upper grid in a fixed order. With every flag and switch on, the order is
     * ticket, record, gold, game, order, dress, shop, skill, identity and guild: ten cells, or
     * three rows in the four-column grid. With everything off, only dress and shop remain.
     */
    private fun updateTabList() {
        tabItems.clear()

        val bountyAppController = SC.get(IAppService::class.java)
        // Switch 258 adds or removes all four bounty tabs together.
        val bountyOpen = bountyAppController.appSession.getOnOffStatus(258)
        if (bountyOpen) {
            tabItems.add(UserTabItem("门票", SkinR.drawable.my_icon_ticket, "USER_TAB_TYPE_BOUNTY_TICKET"))

            tabItems.add(
                UserTabItem(
                    "比赛记录",
                    SkinR.drawable.my_icon_record,
                    "USER_TAB_TYPE_BOUNTY_RECORD"
                )
            )

            tabItems.add(UserTabItem("赏金", SkinR.drawable.my_icon_gold, "USER_TAB_TYPE_BOUNTY_GOLD"))

            val userTabItem = UserTabItem("绑游戏账号", SkinR.drawable.my_icon_game, "USER_TAB_TYPE_GAME")
            // The game-binding dot defaults to on until that tab is tapped once, which stores
            // false under the same key.
            userTabItem.redPoint = ConfigStore.getDefault(context)
                .getBoolean("KEY_ZONE_BOUNTY_GAME_BIND", true)
            tabItems.add(userTabItem)
        }

        // The same hasOrderHistory flag gates both the order tab and the skill tab, at different
        // positions.
        if (hasOrderHistory) {
            tabItems.add(UserTabItem("订单", SkinR.drawable.my_icon_order_history, "USER_TAB_TYPE_ORDER"))
        }

        tabItems.add(UserTabItem("个性装扮", SkinR.drawable.my_icon_dress, "USER_TAB_TYPE_DRESS"))

        tabItems.add(UserTabItem("道具商城", SkinR.drawable.my_icon_shop, "USER_TAB_TYPE_SHOP"))

        if (hasOrderHistory) {
            tabItems.add(UserTabItem("陪玩技能", SkinR.drawable.my_icon_order_skill, "USER_TAB_TYPE_SKILL"))
        }

        if (hasCertification) {
            val tempMenu = UserTabItem("我的认证", SkinR.drawable.icon_my_verification, "USER_TAB_TYPE_IDENTITY")
            // The red dot on this tab reflects hasIdentityPassed. Tapping the tab clears it and
            // stores the click status, so later rebuilds keep it cleared.
            tempMenu.redPoint = hasIdentityPassed && !ConfigStore.getDefault(BaseApp.getContext())
                .getBoolean("CONFIG_KEY_AUTH_CLICK_STATUS", false)

            tabItems.add(tempMenu)
        }

        // The guild tab needs both a loaded profile and switch 45. When either is missing, the tab
        // is omitted and hasGuild keeps its last value.
        val myProfile = SC.get(IUserService::class.java)
            .userSession.masterProfile
        if (myProfile != null) {
            val bountyAppController = SC.get(IAppService::class.java)
            val guildShortcutOpen = bountyAppController.appSession.getOnOffStatus(45)
            if (guildShortcutOpen) {
                // A clanId of 0 or less counts as having no guild, which selects the "add" title
                // and icon and the join page on click.
                hasGuild = myProfile.clanId > 0
                val conferenceName =
                    getString(if (hasGuild) SkinR.string.my_organization else SkinR.string.add_organization)

                val iconRes =
                    if (hasGuild) SkinR.drawable.my_icon_has_conference else SkinR.drawable.my_icon_conference

                val tempMenu = UserTabItem(conferenceName, iconRes, "USER_TAB_TYPE_GUILD")
                tempMenu.redPoint = hasGuildNotice

                tabItems.add(tempMenu)
            }
        }

        // Garden visibility is refreshed together with the grid. The adapter is then notified,
        // which does nothing if setupTabRecycler has not run yet.
        updateGardenVisibility()
        tabAdapter?.notifyDataSetChanged()
    }

    /**
     * Creates a new adapter over tabItems and attaches it with a four-column grid. Clicks dispatch
     * on the item key rather than the position, so reordering tabs in updateTabList does not break
     * the handlers.
     */
    private fun setupTabRecycler() {
        tabAdapter = UserTabAdapter(tabItems)
        tabAdapter?.setOnItemClickListener { _, _, position ->
            when (tabItems[position].key) {
                "USER_TAB_TYPE_BOUNTY_RECORD" -> {
                    val parameters = HashMap<String, Any>()
                    // The record page receives the signed-in user's id as playerId.
                    val userId = SC.get(IUserService::class.java)
                        .userSession.masterProfile.id
                    parameters["playerId"] = userId

                    SC.get(FeatureApi::class.java).getFlutterApi()
                        .openFlutterPage(12, parameters)
                }
                "USER_TAB_TYPE_BOUNTY_TICKET" -> {
                    SC.get(FeatureApi::class.java).getFlutterApi()
                        .openFlutterPage(11)
                }
                "USER_TAB_TYPE_BOUNTY_GOLD" -> {
                    ARouter
                        .getInstance().build("/common/webview/XWebViewActivity")
                        .withString("url", AppConfig2.getBountyGoldUrl())
                        .withString("title", "赏金明细")
                        .navigation()
                }
                "USER_TAB_TYPE_GAME" -> {
                    // Clears the dot at once and persists false, so later rebuilds in
                    // updateTabList also leave it off.
                    tabItems[position].redPoint = false
                    tabAdapter?.notifyDataSetChanged()
                    ConfigStore.getDefault(context)
                        .putBoolean("KEY_ZONE_BOUNTY_GAME_BIND", false)
                    SC.get(FeatureApi::class.java).getFlutterApi()
                        .openFlutterPage(10)
                }
                "USER_TAB_TYPE_SHOP" -> {
                    // A second tap within the 1000 window under the same key is dropped, which
                    // keeps the mall from opening twice.
                    if (userCache.isRepeatClick("USER_TAB_TYPE_SHOP", 1000)) {
                        return@setOnItemClickListener
                    }

                    // In young mode the mall is blocked with a toast; the debounce above has
                    // already recorded the tap.
                    if (YoungModeHelper.isYoungModeOpen()) {
                        ToastUtils.show3(getString(SkinR.string.young_mode_not_support))
                        return@setOnItemClickListener
                    }
                    ARouter
                        .getInstance().build("/user/ui/mall/MallActivity")
                        .navigation(BaseApp.gStack.topActivity)
                }
                "USER_TAB_TYPE_IDENTITY" -> {
                    tabItems[position].redPoint = false
                    tabAdapter?.notifyDataSetChanged()
                    SC.get(FeatureApi::class.java).getFlutterApi()
                        .openFlutterPage(1)

                    ConfigStore.getDefault(BaseApp.getContext())
                        .putBoolean("CONFIG_KEY_AUTH_CLICK_STATUS", true)
                }
                "USER_TAB_TYPE_DRESS" -> {
                    if (userCache.isRepeatClick("USER_TAB_TYPE_DRESS", 1000)) {
                        return@setOnItemClickListener
                    }

                    ARouter
                        .getInstance().build("/user/ui/setting/DecoratorActivity")
                        .navigation(BaseApp.gStack.topActivity)
                }
                "USER_TAB_TYPE_GUILD" -> {
                    // hasGuild was set when this tab was built, so the page opened matches the
                    // title and icon shown.
                    if (hasGuild) {
                        openMyGuild()
                    } else {
                        openMyGuildAlt()
                    }
                }
                "USER_TAB_TYPE_LEVEL" -> {
                    val id = SC.get(IUserService::class.java)
                        .userSession.masterProfile.id
                    startActivity(
                        Intent(activity, XWebViewActivity::class.java)
                            .putExtra("title", getString(SkinR.string.player_about_select_1))
                            .putExtra("url", AppConfig2.getWealthLevelUrl() + id)
                    )
                }
                "USER_TAB_TYPE_ORDER" -> {
                    // The order history page type is chosen by presenter.isOrderUser in
                    // openOrderHistory.
                    openOrderHistory()
                }
                "USER_TAB_TYPE_SKILL" -> {
                    presenter.toSkillPage()
                }
            }
        }

        // Four columns per row; the list ends up in the view named private_Rv.
        requireView().findViewById<FullVerticalRecyclerView>(R.id.private_Rv)
            .also {
                it.layoutManager = GridLayoutManager(context, 4)
                it.adapter = tabAdapter
            }
    }

    /**
     * Rebuilds the lower grid. The invite-code entry comes first and only when showInviteCode is
     * true; the other six entries are always present in a fixed order.
     */
    private fun updateMoreList() {
        moreItems.clear()

        if (showInviteCode) {
            moreItems.add(UserTabItem("邀请码", SkinR.drawable.my_icon_invite_code, "USER_TAB_TYPE_INVITE_CODE"))
        }

        moreItems.add(UserTabItem("我的收藏", SkinR.drawable.my_icon_collect, "USER_TAB_TYPE_COLLECTION"))

        moreItems.add(UserTabItem("我的足迹", SkinR.drawable.my_icon_foot, "USER_TAB_TYPE_FOOT"))

        moreItems.add(UserTabItem("问题反馈", SkinR.drawable.my_icon_feedback, "USER_TAB_TYPE_FEEDBACK"))

        moreItems.add(UserTabItem("客服", SkinR.drawable.my_icon_kefu, "USER_TAB_TYPE_HELP"))

        moreItems.add(UserTabItem("隐私政策", SkinR.drawable.my_icon_secret, "USER_TAB_TYPE_SECRET"))

        moreItems.add(UserTabItem("设置", SkinR.drawable.my_icon_setting_small, "USER_TAB_TYPE_SETTING"))

        moreAdapter?.notifyDataSetChanged()
    }

    /**
     * Creates the lower grid's adapter and click handling. Keys not matched below are ignored.
     */
    private fun setupMoreRecycler() {
        moreAdapter = UserTabAdapter(moreItems)
        moreAdapter?.setOnItemClickListener { _, _, position ->
            when (moreItems[position].key) {
                "USER_TAB_TYPE_SECRET" -> {
                    ARouter
                        .getInstance().build("/login/UserProtocolActivity")
                        .withInt("user", 1).greenChannel()
                        .navigation(activity)
                }
                "USER_TAB_TYPE_FOOT" -> {
                    ARouter
                        .getInstance().build("/hall/SpecificMoreActivity")
                        .withInt("specific_type", 2).navigation()
                }
                "USER_TAB_TYPE_HELP" -> {
                    startActivity(
                        Intent(activity, XWebViewActivity::class.java)
                            .putExtra("title", getString(SkinR.string.player_about_select_1))
                            .putExtra("url", AppConfig2.getHelpUrl())
                    )
                }
                "USER_TAB_TYPE_SETTING" -> {
                    // Stores a flag in shared data before opening settings.
                    SharedData.getInstance().putBoolean("IS_CLICK_VERSION_UPDATE", true)
                    ARouter
                        .getInstance().build("/user/ui/setting/SetActivity")
                        .navigation(BaseApp.gStack.topActivity)
                }
                "USER_TAB_TYPE_FEEDBACK" -> {
                    ARouter
                        .getInstance().build("/user/ui/setting/FeedActivity")
                        .navigation(BaseApp.gStack.topActivity)

                }
                "USER_TAB_TYPE_INVITE_CODE" -> {
                    context?.let { tempContext ->
                        if (inviteCodeDialog == null) {
                            inviteCodeDialog = InviteCodeDialog(tempContext)
                        }
                        inviteCodeDialog?.showWithCode(
                            inviteCode,
                            object : InviteCodeDialog.InviteCodeListener {
                                override fun onSubmit(code: String) {
                                    submitInviteCode(code)
                                }
                            }
                        )
                    }
                }
                "USER_TAB_TYPE_COLLECTION" -> {
                    ARouter
                        .getInstance().build("/hall/SpecificMoreActivity")
                        .withInt("specific_type", 1).navigation()
                }
                else -> {}
            }
        }

        requireView().findViewById<FullVerticalRecyclerView>(R.id.more_Rv)
            .also {
                it.layoutManager = GridLayoutManager(context, 4)
                it.adapter = moreAdapter
            }
    }

    /**
     * 提交邀请码
     */
    private fun submitInviteCode(code: String?) {
        // A null or empty code shows a toast and sends no request.
        if (code == null || code.isEmpty()) {
            ToastUtils.show3("请填写正确的邀请码")
            return
        }

        launch {
            code?.let { tempInviteCode ->
                val response = BountyGameSuspend.getAccInvitationCode(tempInviteCode)
                if (response.isSuccess) {
                    val tempResult = response.res
                    // Only a successful response whose body also reports success counts as
                    // accepted. A successful response without a body, or with success false, shows
                    // the retry toast.
                    if (tempResult != null && tempResult.success) {
                        ToastUtils.show3("已提交")

                        //再次校验接口
                        checkInviteCode()

                        //关闭弹窗
                        inviteCodeDialog?.dismiss()
                        // Dropping the reference makes the next tap create a fresh dialog.
                        inviteCodeDialog = null //释放弹窗的引用
                    } else {
                        ToastUtils.show3("邀请码校验失败，请重试")
                    }
                } else {
                    // On request failure the server's message is shown as is.
                    ToastUtils.show3(response.msg)
                }
            }
        }
    }

    private fun requestLocationPermission() {
        // The date string is the key handed to LocationUtil.updatePermissionTime, so the check is keyed to
        // calendar days.
        val dayInYear = TimeFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd")
        // The prompt runs only on API 23 or later, and only when LocationUtil.updatePermissionTime
        // accepts today's date string.
        if (Build.VERSION.SDK_INT >= 23 && LocationUtil.updatePermissionTime(dayInYear)) {
            val top = BaseApp.gStack.topActivity
            if (top != null) {
                val tempContext = top as Context
                val fineHas = EasyPermissions.hasPermissions(
                    tempContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                val coarseHas = EasyPermissions.hasPermissions(
                    tempContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                // Location starts only when both fine and coarse permission are granted; if either
                // is missing, both are requested together with request code 1.
                if (fineHas && coarseHas) {
                    LocationUtil.start()
                } else {
                    PermissionRequester.requestPermissions(
                        top, BaseApp.getContext().getString(SkinR.string.permission_location2),
                        1, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                }
            }
        }
    }

    /**
     * 展示当前版本号
     */
    private fun showVersionName() {
        // Builds the shown version from the package version name and CoreValue.versionCode with
        // ".1" appended. For example, "2.3.0" with code 57 becomes "2.3.0.57.1". If the package
        // lookup throws, the failure string is shown instead.
        var versionName = ""
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = BaseApp.getContext().packageManager.getPackageInfo(
                BaseApp.getContext().packageName, 0
            )
        } catch (e: PackageManager.NameNotFoundException) {
            versionName = resources.getString(SkinR.string.user_info_version_get_falied)
        }
        if (packageInfo != null) {
            versionName =
                packageInfo.versionName + "." + CoreValue.versionCode + ".1"
        }

        requireView().findViewById<TextView>(R.id.tv_version).text =
            resources.getString(SkinR.string.info_version, versionName, "")
    }

    /**
     * Binds every header and shortcut listener. This runs again on each loadPageData, replacing
     * the previous listeners on the same views.
     */
    private fun bindClickListeners() {
        if (view?.findViewById<ConstraintLayout>(R.id.clt_avatar) != null) {
            requireView().findViewById<ConstraintLayout>(R.id.clt_avatar).setOnClickListener { v ->
                toHomePage(v)
            }
            requireView().findViewById<ConstraintLayout>(R.id.ctlMyZone).setOnClickListener { v ->
                toHomePage(v)
            }

            requireView().findViewById<ImageView>(R.id.user_info_head_iv).setOnClickListener { v ->
                toHomePage(v)
            }

            requireView().findViewById<ConstraintLayout>(R.id.llMyRoom).setOnClickListener { v ->
                toMyRoom(v)
            }
            // The gold-coin cell and the wallet cell share the same behavior: both are blocked in
            // young mode and otherwise open the money page and report the diamonds click.
            requireView().findViewById<ConstraintLayout>(R.id.ctlMyGoldCoin)
                .setOnClickListener {
                    if (YoungModeHelper.isYoungModeOpen()) {
                        ToastUtils.show3(getString(SkinR.string.young_mode_not_support))
                        return@setOnClickListener
                    }

                    SC.get(IChargeService::class.java).toMyMoneyPage()
                    Report.OnSelfDiamondsClick()
                }

            requireView().findViewById<ConstraintLayout>(R.id.llMyWallet).setOnClickListener {
                if (YoungModeHelper.isYoungModeOpen()) {
                    ToastUtils.show3(getString(SkinR.string.young_mode_not_support))
                    return@setOnClickListener
                }

                SC.get(IChargeService::class.java).toMyMoneyPage()
                Report.OnSelfDiamondsClick()
            }

            requireView().findViewById<ConstraintLayout>(R.id.ctlMyProfit).setOnClickListener {
                if (YoungModeHelper.isYoungModeOpen()) {
                    ToastUtils.show3(getString(SkinR.string.young_mode_not_support))
                    return@setOnClickListener
                }

                startActivity(
                    Intent(activity, XWebViewActivity::class.java)
                        .putExtra(
                            "title",
                            getString(SkinR.string.player_about_select_1)
                        )
                        .putExtra("url", AppConfig2.getProfitUrl())
                )
            }

            // Both level badges open the same web view class. The URL is the configured level URL
            // with the user's id appended directly.
            requireView().findViewById<ImageView>(R.id.tvCharmLevel).setOnClickListener {
                val id = SC.get(IUserService::class.java)
                    .userSession.masterProfile.id
                startActivity(
                    Intent(activity, XWebViewActivity::class.java)
                        .putExtra("title", getString(SkinR.string.player_about_select_1))
                        .putExtra("url", AppConfig2.getCharmLevelUrl() + id)
                )
            }

            requireView().findViewById<ImageView>(R.id.tvWealthLevel)
                .setOnClickListener {
                    val id = SC.get(IUserService::class.java)
                        .userSession.masterProfile.id
                    startActivity(
                        Intent(activity, XWebViewActivity::class.java)
                            .putExtra("title", getString(SkinR.string.player_about_select_1))
                            .putExtra("url", AppConfig2.getWealthLevelUrl() + id)
                    )
                }

            // Debug builds reveal the experiment entry and a game-page shortcut that loads the
            // game from a fixed URL.
            if (CoreValue.isDebugMode()) {
                requireView().findViewById<LinearLayout>(R.id.llExperiment)
                    .apply(ViewUtils::show)
                requireView().findViewById<LinearLayout>(R.id.llExperiment)
                    .setOnClickListener(ExperimentClickListener)

                requireView().findViewById<LinearLayout>(R.id.llZhuangYuanFromNet)
                    .apply(ViewUtils::show)
                requireView().findViewById<LinearLayout>(R.id.llZhuangYuanFromNet)
                    .setOnClickListener {
                        ARouter
                            .getInstance().build("/game/game_page")
                            .withInt("gameid", 7)
                            .withString(
                                "KEY_GAME_URL",
                                "http://203.0.113.10:8080/zhuangyuan/index.html"
                            )
                            .navigation(activity)
                    }
            }
            requireView().findViewById<ConstraintLayout>(R.id.ll_history_visit)
                .setOnClickListener(VisitRecordClickListener)
            // Tapping the id text copies masterProfile.id to the clipboard, even when the text
            // shows id2.
            requireView().findViewById<TextView>(R.id.textView2).setOnClickListener {
                val clipboardManager =
                    mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText(
                    "Label", SC.get(IUserService::class.java)
                        .userSession.masterProfile.id.toString()
                )
                clipboardManager.setPrimaryClip(clipData)
                ToastUtils.show3("复制成功")
            }

            // The update and debug rows become visible only in debug builds. The update listener
            // below is bound in every build.
            if (CoreValue.isDebugMode()) {
                requireView().findViewById<LinearLayout>(R.id.llUpdate).visibility = View.VISIBLE

                requireView().findViewById<LinearLayout>(R.id.llDebugView).visibility =
                    View.VISIBLE
            }
            requireView().findViewById<LinearLayout>(R.id.llUpdate)?.setOnClickListener(
                EmptyClickListener
            )

            requireView().findViewById<ConstraintLayout>(R.id.llMyCollection)
                .setOnClickListener(SpecificMoreClickListener)
            requireView().findViewById<ConstraintLayout>(R.id.cl_focus)
                .setOnClickListener(RelationOneClickListener)
            requireView().findViewById<ConstraintLayout>(R.id.cl_fans)
                .setOnClickListener(RelationTwoClickListener)
            requireView().findViewById<ConstraintLayout>(R.id.cl_friend)
                .setOnClickListener(RelationZeroClickListener)

            requireView().findViewById<DailyTaskView>(R.id.view_daily_task)
                .setOnClickListener(DailyTaskClickListener)

            requireView().findViewById<ConstraintLayout>(R.id.ctlMyGarden)
                .setOnClickListener {
                    ARouter
                        .getInstance().build("/game/game_page")
                        .withInt("gameid", 7)
                        .navigation(activity)
                    Report.onHomePageFarmButtonClick()
                }

            requireView().findViewById<ConstraintLayout>(R.id.llMyFriend)
                .setOnClickListener(BestFriendClickListener)
        }
    }

    /**
     * The history page opens with type 1 when presenter.isOrderUser is true and type 2 otherwise.
     */
    private fun openOrderHistory() {
        if (presenter.isOrderUser()) {
            ARouter
                .getInstance().build("/order/history/OrderHistoryListActivity")
                .withInt("order_history_type", 1)
                .navigation()
        } else {
            ARouter
                .getInstance().build("/order/history/OrderHistoryListActivity")
                .withInt("order_history_type", 2)
                .navigation()
        }
    }

    /**
     * Stores the received flag in hasOrderHistory, which gates the order and skill tabs, then
     * rebuilds the grid.
     */
    override fun setInviteCodeShown(shown: Boolean) {
        hasOrderHistory = shown
        updateTabList()
    }

    /**
     * Selecting "person" cancels any pending refresh and starts a new one. Any other tab,
     * including null, cancels it.
     */
    override fun onHomeTabChange(tab: String?) {
        homeTab = tab ?: ""
        if (homeTab == "person") {
            homeTabJob?.cancel()

            homeTabJob = launch {
                onHomeTabChanged()
            }
        } else {
            homeTabJob?.cancel()
        }
    }

    /**
     * Refreshes data, status bar mode and daily-task visibility once the view is ready. Until then
     * it retries every 500 ms, and cancelling homeTabJob ends the loop.
     */
    suspend fun onHomeTabChanged() {
        if (activity != null &&
            view?.findViewById<ConstraintLayout>(R.id.clt_avatar) != null
        ) {
            //刷新数据
            initData()
            loadPageData()

            StatusBarUtil.setDarkMode(activity)
            updateDailyTaskVisibility()
        } else {
            delay(500)
            onHomeTabChanged()
        }
    }

    /**
     * Each count is written only if the view and its text view exist, so calls after the view is
     * gone do nothing.
     */
    override fun showFansFocusFriendCount(fansNum: Int, focusNum: Int, friendNum: Int) {
        view?.findViewById<TextView>(R.id.fansNumTv)?.text = fansNum.toString()
        view?.findViewById<TextView>(R.id.focusNumTv)?.text =
            focusNum.toString()
        view?.findViewById<TextView>(R.id.friendNumTv)?.text =
            friendNum.toString()
    }

    /**
     * The daily-task view is shown or removed according to dailyTaskOnOff on the activity
     * service's data manager.
     */
    override fun updateDailyTaskVisibility() {
        val activityController = SC.get(IActivityService::class.java)
        val isOnOff = activityController.dailyTaskDataManager.dailyTaskOnOff
        requireView().findViewById<DailyTaskView>(R.id.view_daily_task).visibility =
            if (isOnOff) View.VISIBLE else View.GONE
    }

    override fun setCertificationShown(shown: Boolean) {
        hasCertification = shown
        updateTabList()
    }

    /**
     * Once set, the identity tab's dot depends only on the stored click status, as updateTabList
     * computes it.
     */
    override fun setIdentityPassedFlag() {
        hasIdentityPassed = true
        updateTabList()
    }

    /**
     * A negative visitor total displays "0". The new-visit badge is hidden at 0 or below, shows
     * "+42" for 42, and caps at "+999" for any count above 999.
     */
    override fun showVisitorCount() {
        val imSession = SC.get(IImService::class.java).iImSession
        val redPoint = imSession.imVisitRedPoint
        if (redPoint.visitorNum >= 0) {
            requireView().findViewById<TextView>(R.id.visitCountTv).text =
                redPoint.visitorNum.toString()
        } else {
            requireView().findViewById<TextView>(R.id.visitCountTv).text = "0"
        }

        if (redPoint.num > 0) {
            if (redPoint.num > 999) {
                requireView().findViewById<TextView>(R.id.visitTipTv).text = "+999"
            } else {
                requireView().findViewById<TextView>(R.id.visitTipTv).text =
                    "+" + redPoint.num
            }
            requireView().findViewById<TextView>(R.id.visitTipTv).apply(ViewUtils::show)
        } else {
            requireView().findViewById<TextView>(R.id.visitTipTv).apply(ViewUtils::hide)
        }
    }

    /**
     * Blocked in young mode. Without a network connection it shows a toast instead of entering the
     * room.
     */
    private fun toMyRoom(v: View) {
        if (YoungModeHelper.isYoungModeOpen()) {
            ToastUtils.show3(getString(SkinR.string.young_mode_not_support))
            return
        }

        if (NetworkUtils.isNetworkConnected(getActivity())) {
            SC.get(RoomService::class.java).enterMyRoom()
        } else {
            ToastUtils.show3(getString(SkinR.string.network_unavilable))
        }
    }

    /**
     * Opens the user's own zone page with room id 0 and room type 0; the view argument is not
     * used.
     */
    private fun toHomePage(v: View) {
        val myId = SC.get(IUserService::class.java)
            .userSession.masterProfile.id
        Logger.i(tag, "myId:$myId")
        ARouter
            .getInstance().build("/user/zone/MyZoneActivity")
            .withLong("playerid", SC.get(IUserService::class.java)
                .userSession.masterProfile.id)
            .withLong("room_id", 0)
            .withInt("room_type", 0)
            .navigation()
    }

    /**
     * openMyGuild opens the configured my-guild URL and openMyGuildAlt the join-guild URL. Both
     * are blocked in young mode and both do nothing when the URL is empty.
     */
    private fun openMyGuild() {
        if (YoungModeHelper.isYoungModeOpen()) {
            ToastUtils.show3(getString(SkinR.string.young_mode_not_support))
            return
        }

        val conferenceUrl = AppConfig2.getMyGuildUrl()
        if (!TextUtils.isEmpty(conferenceUrl)) {
            ARouter
                .getInstance().build("/common/webview/XWebViewActivity")
                .withString("url", conferenceUrl)
                .withString("title", getString(SkinR.string.player_my_guild))
                .navigation(getActivity())
        }
    }

    private fun openMyGuildAlt() {
        if (YoungModeHelper.isYoungModeOpen()) {
            ToastUtils.show3(getString(SkinR.string.young_mode_not_support))
            return
        }

        val conferenceUrl = AppConfig2.getJoinGuildUrl()
        if (!TextUtils.isEmpty(conferenceUrl)) {
            ARouter
                .getInstance().build("/common/webview/XWebViewActivity")
                .withString("url", conferenceUrl)
                .withString("title", getString(SkinR.string.player_my_guild))
                .navigation(getActivity())
        }
    }

    /**
     * A null money object falls back to 0, and the amount is formatted with thousands separators
     * before display.
     */
    fun showRemainingBalance(response: MoneyProto.MoneyInfo) {
        val validNum = (response.money?.amount ?: 0).toString()
        view?.findViewById<TextView>(R.id.textView_remain)?.text = StringUtils.formatThousands(
            validNum
        )
    }

    /**
     * A new presenter instance is constructed on every call.
     */
    protected fun newPresenter(): OrderSkillsCertifiedView {
        return OrderSkillsCertifiedView()
    }

    /**
     * inviteCode is updated only on a successful check. showInviteCode decides whether the lower
     * grid gets its first entry. inviteCodeDialog is kept between taps and cleared after a
     * successful submit.
     */
    private var inviteCode: String? = ""
    private var showInviteCode = false
    private var inviteCodeDialog: InviteCodeDialog? = null
}
