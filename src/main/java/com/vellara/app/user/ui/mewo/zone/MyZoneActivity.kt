/*
 * Shows one player's profile space: a banner of cover images, name, level and status rows, follow,
 * chat and accost actions, a visitor counter, a room entry, and a ViewPager of tabs below.
 * findView binds the views that setView and setListener then configure, so it has to run before
 * them; onNewIntent runs setView again for a new player. The presenter answers through the
 * ZoneView callbacks (onUserLoaded, onSkillInfo, onOrderOpen, onCommunityCheck, setBannerImages
 * and others), which fill the header from userBean and rebuild tabList and the pager when the set
 * of tabs must change. A pull on the refresh header scales the banner and starts a real reload at
 * most once per 60 seconds; otherwise it plays only the spinner.
 */
package com.vellara.app.user.ui.mewo.zone

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.talmero.ui.indicateView.MagicIndicator
import com.talmero.ui.indicateView.PagerNavigator
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator
import com.talmero.ui.indicateView.navigator.common.base.NavigatorAdapter
import com.talmero.ui.indicateView.navigator.common.base.PagerIndicator
import com.talmero.ui.indicateView.navigator.common.base.TitleView
import com.google.android.material.appbar.AppBarLayout
import com.nineoldandroids.animation.ValueAnimator
import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.effect.IEffectService
import com.garradex.miya.service.im.IImService
import com.garradex.miya.service.im.bean.FriendBean
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.user.IUserBean
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.bean.UserBean
import com.lansabex.utils.StatusBarUtil
import com.vellara.accost.AccostService2
import com.vellara.app.CommonBaseActivity
import com.vellara.app.activitys.webview.XWebViewActivity
import com.vellara.app.common.ColorDialog
import com.vellara.app.common.AudioPlayerManager
import com.vellara.app.common.color.parseColor
import com.vellara.app.glide.GlideImageView
import com.vellara.app.im.ChatManager
import com.vellara.app.glide.ImageLoader
import com.vellara.app.me.bean.ImageBean
import com.vellara.app.me.personal.ImagePagerActivity
import com.vellara.app.modules.user.R
import com.vellara.app.order.IOrderSvr
import com.vellara.app.room.event.RoomEvents
import com.vellara.app.room.service.RoomService
import com.vellara.app.room.api.bean.EnterRoomCallback
import com.vellara.app.room.api.bean.GreetInfo
import com.vellara.app.user.ui.mewo.view.ZoneBannerIndicator
import com.garradex.miya.community.view.TrendTagDetailHeaderView
import com.vellara.app.hall.hall.yule.widget.ScaleTitleView
import com.vellara.app.user.ui.mewo.view.IndicatorView
import com.vellara.app.user.ui.mewo.view.dialog.UserGradeDialog
import com.vellara.app.user.ui.visitingcard.UserOperDialog
import com.vellara.app.utils.NumberUtils
import com.vellara.app.utils.PermissionRequester
import com.vellara.app.utils.visibility.hide
import com.vellara.app.utils.visibility.show
import com.vellara.app.utils.ext.clickThrottledByTag
import com.vellara.app.widgets.adapter.SoftReferencePagerAdapter
import com.vellara.app.widgets.dialog.AuthDialog
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.location.LocationUtil
import com.vellara.service.protocol.suspends.ktx.UserSuspends
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.talrelin.miya.config.AppConfig2
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.CoreValue
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.SC
import com.dalvenix.core.time.clock.SystemClock2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.util.ClickFilter
import com.dalvenix.core.util.DensityUtil
import com.dalvenix.core.util.StringUtils
import com.youth.banner.listener.OnBannerListener
import app.proto.CommonProtos
import pb.nano.friend.GetPlayerAccompanyRankRes
import app.proto.OrderProto
import app.proto.PushProto
import java.io.Serializable
import java.util.ArrayList
import kotlin.math.abs
import kotlinx.android.synthetic.main.user_activity_zone.*

/**
 * 用户空间
 */
@Route(path = "/user/zone/MyZoneActivity")
class MyZoneActivity : CommonBaseActivity<ZoneView, MyZonePresenter>(),
    ZoneView {

    // Tab names shared by initTabs, which builds the tabs, and isTabPresent, which finds them by
    // exact title. Renaming either string changes which tab the skill checks in onSkillInfo and
    // onOrderOpen match.
    companion object {

        private var PERSONAL_TITLE = "资料"
        private var SKILL_TITLE = "服务"

        fun getTitle(): String {
            return SKILL_TITLE
        }
    }

    // Id of the player whose zone is shown. ARouter's inject in onCreate and the "playerid" extra
    // in onNewIntent write it, and isSelfZone compares it with the logged-in profile. @JvmField
    // exposes it as a plain field rather than through a getter.
    @JvmField
    var playerId: Long = 0

    @JvmField
    var reason: Int = 0

    @JvmField
    var hasOnline: Boolean = false

    // Only passed on to the first tab's arguments under "isSkillTab"; nothing in this activity
    // reads it otherwise.
    @JvmField
    var isSkillTab = false

    @JvmField
    var tabIndex: Int = 0

    @JvmField
    var isVisitor: Boolean = false

    private var unbinder: Unbinder? = null
    // Null until the presenter calls onUserLoaded, so every click handler and callback reaches it
    // through let or apply and does nothing while it is null. Only this class can assign it.
    var userBean: IUserBean? = null
        private set
    private var trendCountTv: TextView? = null

    private var barHeightPx = 0
    // Starts at 0 before any follow data arrives. onFollowClickedOf hands the current value
    // straight to modifyFriendship, so a click at that point sends 0.
    private var followState: Int = 0 // 1 未关注， 2已关注
    // True from onRefresh or onUnrealRefresh until hideRefreshIcon. onResume and onPause use it to
    // restart or cancel the spinner animation, and onCanRefresh ignores further pulls while it is
    // set.
    private var isRefreshing = false
    // SystemClock2 time of the last real reload. onCanRefresh compares against it to allow at most
    // one reload per 60000 ms.
    private var lastRefreshTime: Long = 0
    private var refreshAnimator: ValueAnimator? = null
    private var colorDialog: ColorDialog? = null
    private var isRoomInfoShown: Boolean = false

    // Ordered tab descriptions behind the pager adapter, the indicator navigator and
    // updateTrendPublish. All three index it by page position, so it must only change inside
    // initTabs, which is immediately followed by a new adapter and a new navigator.
    private val tabList = ArrayList<TabInfo>()

    @BindView(R.id.user_zone_indicate)
    lateinit var mZoneIndicate: MagicIndicator

    @BindView(R.id.user_zone_viewpager)
    lateinit var mZonePager: ViewPager

    @BindView(R.id.zone_mask_bar_rl)
    lateinit var mMaskBarRl: RelativeLayout

    @BindView(R.id.zone_mask_head_iv)
    lateinit var mMaskHeadIconIv: GlideImageView

    @BindView(R.id.zone_mask_name_tv)
    lateinit var mMaskNameTv: TextView

    @BindView(R.id.zone_mask_online_tv)
    lateinit var mMaskOnlineTv: TextView

    @BindView(R.id.zone_mask_online_view)
    lateinit var mMaskOnlineView: View

    @BindView(R.id.user_zone_shadow_view)
    lateinit var mBarShadowView: View

    @BindView(R.id.zone_refresh_ll)
    lateinit var mRefreshLayout: SmartRefreshLayout

    @BindView(R.id.zone_player_name_tv)
    lateinit var mPlayerNameTv: TextView

    @BindView(R.id.zone_player_sex_iv)
    lateinit var mPlayerSexIv: ImageView

    @BindView(R.id.zone_player_fans_tv)
    lateinit var mPlayerFansTv: TextView

    @BindView(R.id.zone_in_room_rl)
    lateinit var mRoomInfoRl: RelativeLayout

    @BindView(R.id.zone_room_name_tv)
    lateinit var mRoomNameTv: TextView

    @BindView(R.id.zone_visitor_ll)
    lateinit var mVisitorLl: LinearLayout

    @BindView(R.id.zone_visitor_count_tv)
    lateinit var mVisitorCountTv: TextView

    @BindView(R.id.zone_visitor_increase_count_rl)
    lateinit var mVisitorIncreaseCountRl: RelativeLayout

    @BindView(R.id.zone_visitor_increase_count_tv)
    lateinit var mVisitorIncreaseCountTv: TextView

    // setView links this placeholder and the banner both ways, with setDelegate here and
    // setParentGroup on the banner.
    @BindView(R.id.user_zone_banner_placeholder_view)
    lateinit var mBannerPlaceHolder: FlexibleLayout

    @BindView(R.id.zone_banner_indicator_view)
    lateinit var mBannerIndicator: ZoneBannerIndicator

    @BindView(R.id.user_zone_bottom_bar_ll)
    lateinit var mBottomBarLl: ConstraintLayout

    @BindView(R.id.user_zone_trend_publish_iv)
    lateinit var mTrendPublishIv: ImageView

    @BindView(R.id.zone_edit_iv)
    lateinit var mInfoEditIv: ImageView

    @BindView(R.id.zone_edit_iv2)
    lateinit var mInfoEditIv2: ImageView

    @BindView(R.id.zone_back_iv)
    lateinit var zone_back_iv: View


    // Example: at a vertical offset of -375 the listener computes 375 - 250 = 125, and 125 / 250 =
    // 0.5 for the mask bar alpha. At -550 it gets 300 / 250 = 1.2, which updateTopBarAlpha treats
    // as fully collapsed.
    private val collapseThreshold: Int = 250 // 顶部栏开始渐变的偏移量
    // Stays 0 until setView sets it to 400dp in pixels, so before that the shadow shows at any
    // non-zero offset.
    private var scrollRange: Int = 0 // 显示标题栏阴影的阈值
    private var isTrendOpen = false // 动态功能是否开启
    private var isFeatureOpen = false
    // The last Player message from the order service, kept with all its skills. initTabs filters
    // it for status 1 to decide the skill tab and serialises it into that tab's arguments.
    private var skillInfoResponse: proto.api.order.Player? = null

    // Consulted through isTabPresentOf. The banner click and updateUserInfo skip their work when
    // it reports a repeat for their key.
    private val accessChecker: ClickFilter = ClickFilter()

    // AppBarLayout reports 0 when fully expanded and more negative offsets as it collapses, so
    // absOffset grows with scrolling. Past collapseThreshold the mask bar fades in and status bar
    // icons turn dark. Past scrollRange the shadow shows. The banner's translationY copies the
    // offset so it moves with the header. The field is nullable so onDestroy can drop the object
    // after removing it from the layout.
    private var appBarOffsetListener: AppBarLayout.OnOffsetChangedListener? = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            val absOffset = abs(verticalOffset)
            val alpha = (absOffset - collapseThreshold)
            if (alpha > 0) {
                updateTopBarAlpha(alpha.toFloat() / collapseThreshold)
                StatusBarUtil.setDarkMode(this@MyZoneActivity)
            } else {
                updateTopBarAlpha(0f)
                StatusBarUtil.setLightMode(this@MyZoneActivity)
            }
            if (abs(verticalOffset) > scrollRange) {
                mBarShadowView.visibility = View.VISIBLE
            } else {
                mBarShadowView.visibility = View.GONE
            }
            val banner = user_zone_banner ?: return
            banner.translationY = verticalOffset.toFloat()
        }
    }

    // The MagicIndicator is not attached to the pager itself, so every pager event is forwarded to
    // it by hand. Selecting a page also stops any playing audio and shows or hides the publish
    // button for that page.
    private var pageChangeListener: ViewPager.OnPageChangeListener? = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            mZoneIndicate.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            mZoneIndicate.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            mZoneIndicate.onPageSelected(position)
            AudioPlayerManager.getInstance().stopAll()
            updateTrendPublish(position)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.user_activity_zone
    }

    override fun createPresenter(): MyZonePresenter {
        return MyZonePresenter()
    }

    // inject must run before anything reads playerId or the other route fields. The two presenter
    // switches are read once here, and setFeatureOpen and setTrendOpen can overwrite them later.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        isFeatureOpen = presenter.isSwitch88On()
        isTrendOpen = presenter.isSwitch89On()
    }

    // The room name's selected state is switched on and off in step with pause and resume, but
    // only while the room row is visible. A refresh spinner that onPause cancelled restarts here.
    // The location check runs on every resume and is limited by the day check inside
    // requestLocationPermission.
    override fun onResume() {
        super.onResume()
        if (mRoomInfoRl.visibility == View.VISIBLE) {
            mRoomNameTv.isSelected = true
        }
        if (isRefreshing) {
            refreshAnimator?.start()
        }
        doNothing()
        requestLocationPermission()
    }

    override fun onPause() {
        super.onPause()
        if (mRoomInfoRl.visibility == View.VISIBLE) {
            mRoomNameTv.isSelected = false
        }
        if (isRefreshing) {
            refreshAnimator?.cancel()
        }
        // Hides and stops the floating view's animation whenever the activity leaves the
        // foreground.
        user_whale_float_view?.visibility = View.GONE
        user_whale_float_view?.stopAnimation()
    }

    override fun findView() {
        // Binding has to come first, because every @BindView field used by setView and setListener
        // is lateinit and would throw if read before it. The Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this)
        StatusBarUtil.setTransparentForImageView(this, null)
        StatusBarUtil.setLightMode(this)
        // 305dp in pixels. offsetChangeListener divides the header pull by it to compute the
        // banner scale.
        barHeightPx = DensityUtil.dp2px(this, 305f)
    }

    // Also run from onNewIntent for a new playerId, so each step either sets a value outright or
    // rebuilds its view, which makes a second call safe to repeat. setupPager here builds the tabs
    // for the current playerId, and setOnlineStatus(false) shows the offline state until the
    // profile arrives.
    override fun setView() {
        if (SC.get(IUserService::class.java).userBasicMgr.isOpenVisitor) {
            mVisitorLl.visibility = View.VISIBLE
        } else {
            mVisitorLl.visibility = View.GONE
        }

        // The bottom bar holds the follow, chat and accost actions and is hidden on the viewer's
        // own zone.
        mBottomBarLl.visibility = if (isSelfZone()) View.GONE else View.VISIBLE
        setBannerListeners()
        setupPager()
        setOnlineStatus(false)

        val mContext = this
        scrollRange = DensityUtil.dp2px(mContext, 400f)
        if (isSelfZone()) {
            // The same icon slot means edit profile on the own zone and more actions on someone
            // else's. The second slot sits in the mask bar and uses the black variant.
            mInfoEditIv.setImageResource(R.drawable.user_zone_edit_icon)
        } else {
            mInfoEditIv.setImageResource(R.drawable.homepage_more)
        }
        if (isSelfZone()) {
            mInfoEditIv2.setImageResource(R.drawable.user_zone_edit_icon_black)
        } else {
            mInfoEditIv2.setImageResource(R.drawable.homepage_more_black)
        }
        // Fixes the right margin at 12dp whichever icon is shown. The layout params are assigned
        // back so the change takes effect.
        val editLp = mInfoEditIv.layoutParams
        if (editLp is ViewGroup.MarginLayoutParams) {
            editLp.rightMargin = DensityUtil.dp2px(mContext, 12f)
            mInfoEditIv.layoutParams = editLp
        }

        // The visitor block is pinned to the right edge with a 12dp margin only when viewing
        // another player.
        if (!isSelfZone()) {
            //调整更多按钮的位置
            val visitorLlLp = mVisitorLl.layoutParams
            if (visitorLlLp is RelativeLayout.LayoutParams) {
                visitorLlLp.rightMargin = DensityUtil.dp2px(mContext, 12f)
                visitorLlLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                mVisitorLl.layoutParams = visitorLlLp
            }
            // Called with this player's id and two zeros only when the zone is someone else's.
            SC.get(IOrderSvr::class.java).orderMgr.updateOrderPrice(playerId, 0, 0)
        }

        // Once the placeholder and the banner know each other, onOffsetChange can scale and
        // translate the banner independently of the placeholder.
        mBannerPlaceHolder.setDelegate(user_zone_banner)
        user_zone_banner?.setParentGroup(mBannerPlaceHolder)
        // The voice signature view is made visible only on the own zone here, while its data is
        // loaded for every playerId.
        if (isSelfZone()) {
            voiceSignView.visibility = View.VISIBLE

        }
        voiceSignView.updateVoiceData(playerId)
    }

    /**
     * 请求定位权限
     */
    private fun requestLocationPermission() {
        // The day string is what LocationUtil.updatePermissionTime receives to decide whether to
        // prompt again.
        val dateStr = com.dalsarel.util.TimeFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd")
        // Runtime permissions exist from API 23. LocationUtil.updatePermissionTime gates the prompt by
        // the current day string. If both permissions are already granted, location starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && LocationUtil.updatePermissionTime(dateStr)) {
            // The top activity of the app stack, not necessarily this one, receives the permission
            // prompt. Nothing happens when the stack is empty.
            val activity: Activity? = BaseApp.gStack.getTopActivity()
            if (activity != null) {
                // If either location permission is missing, both are requested together with
                // request code 1. Only when both are held does location tracking start.
                if (!pub.devrel.easypermissions.EasyPermissions.hasPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION) || !pub.devrel.easypermissions.EasyPermissions.hasPermissions(
                        activity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    PermissionRequester.requestPermissions(
                        activity,
                        BaseApp.getContext().getString(R.string.permission_location2),
                        1,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                } else {
                    LocationUtil.start()
                }
            }
        }
    }

    override fun setListener() {

        //顶部滑动偏移监听
        user_app_bar_layout?.addOnOffsetChangedListener(appBarOffsetListener)

        //下拉刷新
        zoneRefreshHeader = TrendTagDetailHeaderView(this)
        // The header reports pull distance and the moment a pull passes the refresh point.
        // offsetChangeListener turns these into banner scaling and real or fake refreshes.
        zoneRefreshHeader?.setOffsetChangeListener(offsetChangeListener)
        // The header was assigned just above, so the non-null assertion cannot fail here.
        mRefreshLayout.setRefreshHeader(zoneRefreshHeader!!)
        mRefreshLayout.setHeaderHeight(120f)
        mRefreshLayout.setHeaderMaxDragRate(1f)
        mRefreshLayout.setReboundDuration(500)

        //进入粉丝页
        zone_player_fans_tv.setOnClickListener {
            // The fans page opens only on the own zone, and only after the profile has loaded.
            if (isSelfZone() && userBean != null) {
                ARouter.getInstance().build("/im/ui/FansActivity").navigation()
            }
        }

        //点击我的财富等级图标
        tvWealthLevel.setOnClickListener {

            // The viewed user is compared with the logged-in profile. For the viewer's own levels
            // a web page opens, with the user id appended to the wealth level URL. For anyone else
            // a grade dialog opens with type 1, and the charm handler below uses type 2.
            userBean?.let {
                val userId = it.id

                val iUserSession = SC.get(IUserService::class.java).userSession
                val playerId = iUserSession.masterProfile.id
                if (userId == playerId) {
                    //进入H5财富等级页面
                    val intent = Intent(this, XWebViewActivity::class.java)
                    intent.putExtra("title", getString(R.string.player_about_select_1))
                    intent.putExtra("url", AppConfig2.getWealthLevelUrl() + userId)
                    startActivity(intent)
                } else {
                    UserGradeDialog(this).setUserId(userId).setGradeType(1)
                        .dimEnabled(true).show()
                }
            }
        }

        //点击我的魅力等级图标
        tvCharmLevel.setOnClickListener {
            userBean?.let {
                val userId = it.id

                val iUserSession = SC.get(IUserService::class.java).userSession
                val playerId = iUserSession.masterProfile.id
                if (userId == playerId) {
                    //进入H5魅力等级页面
                    val intent = Intent(this, XWebViewActivity::class.java)
                    intent.putExtra("title", getString(R.string.player_about_select_1))
                    intent.putExtra("url", AppConfig2.getCharmLevelUrl() + userId)
                    startActivity(intent)
                } else {
                    UserGradeDialog(this).setUserId(userId).setGradeType(2)
                        .dimEnabled(true).show()
                }
            }
        }

        // The rank page receives the zone's playerId under "playerid", whether or not the profile
        // has loaded.
        accompany_layout.setOnClickListener {
            ARouter.getInstance().build("/user/ui/AccompanyRankActivity")
                .withLong("playerid", playerId).navigation()
        }

        user_zone_follow_tv3.setOnClickListener {
            onFollowClickedOf()
        }

        id_tv.setOnClickListener {

            // The copied text is getZoneId: id2 when positive, otherwise playerId. It is only
            // copied after the profile has loaded.
            userBean?.let {
                val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("Label", getZoneId().toString()))
                ToastUtils.show("复制成功")
            }
        }

        //进入IM聊天
        llChat.setOnClickListener {
            userBean?.let {
                // The chat target is built from the loaded profile. ChatManager is prepared before
                // navigation, and triggerSayHello asks the chat page to start with a greeting.
                val b = FriendBean.createSimpleBean(it.id.toString(), it.icon, it.name)
                ChatManager.getInstance().prepare()
                ARouter.getInstance().build("/im/ui/ChatActivity")
                    .withBoolean("triggerSayHello", true)
                    .withSerializable("FriendBean", b as Serializable).navigation()
            }
        }

        //搭讪
        llAccost.clickThrottledByTag("MyZoneActivity", 500) {
            userBean?.let {
                if (SC.get(IAppService::class.java).appSession.getOnOffStatus(251)) {
                    SC.get(AccostService2::class.java).doAccost(this, 3, it.id, mp4AnimationView)
                } else {
                    ChatManager.getInstance().prepare()

                    val b = FriendBean.createSimpleBean(it.id, it.icon, it.name)
                    ARouter.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", b as Serializable).navigation()
                }

                //搭讪的上报
                Report.onClickAccost(3)
            }
        }
    }

    @OnClick(R.id.zone_back_iv)
    fun onBackClick() {
        onBackPressed()
    }

    private var zoneRefreshHeader: TrendTagDetailHeaderView? = null

    // On the own zone, the auth dialog replaces the profile editor when app switches 49 and 54 are
    // on and user flag 38 is not set. On another player's zone the operations dialog opens with
    // ZoneAdminOperListener, which receives the bean, the dialog and this activity. This dialog
    // takes the stack's current activity as its context.
    @OnClick(R.id.zone_edit_iv)
    fun onEditZoneInfoClick() {
        if (isSelfZone()) { // 如果是自己的空间，打开编辑页面
            if (SC.get(IAppService::class.java).appSession.getOnOffStatus(49)
                && !SC.get(IUserService::class.java).userSession.flagInfo.getFlag(38)
                && SC.get(IAppService::class.java).appSession.getOnOffStatus(54)
            ) {
                showAuthDialog()
            } else {
                ARouter.getInstance().build("/user/ui/personal/PersonalInfoActivity").navigation()
            }
        } else { // 如果是别人的空间，打开更多操作
            userBean?.let { bean ->
                val dialog = UserOperDialog(BaseApp.gStack.getCurrentActivity(), userBean).apply {
                    setPlayerId(bean.id)
                    setPlayerName(bean.name)
                    setOperListener(ZoneAdminOperListener(bean, this, this@MyZoneActivity))
                }
                dialog.show()
            }
        }
    }

    // Same decision as onEditZoneInfoClick for the icon in the mask bar, except the dialog takes
    // this activity as its context.
    @OnClick(R.id.zone_edit_iv2)
    fun onEditZoneInfoClick2() {
        if (isSelfZone()) { // 如果是自己的空间，打开编辑页面
            if (SC.get(IAppService::class.java).appSession.getOnOffStatus(49)
                && !SC.get(IUserService::class.java).userSession.flagInfo.getFlag(38)
                && SC.get(IAppService::class.java).appSession.getOnOffStatus(54)
            ) {
                showAuthDialog()
            } else {
                ARouter.getInstance().build("/user/ui/personal/PersonalInfoActivity").navigation()
            }
        } else { // 如果是别人的空间，打开更多操作
            userBean?.let { bean ->
                UserOperDialog(this, bean).apply {
                    setPlayerId(bean.id)
                    setPlayerName(bean.name)
                    setOperListener(ZoneAdminOperListener(bean, this, this@MyZoneActivity))
                }.show()
            }
        }
    }

    // Skipped when the activity is finishing, so a late call from an operations dialog does not
    // open the report page. navigation(this) starts the page from this activity.
    fun reportUser(b: IUserBean) {
        if (!isFinishing) {
            ARouter.getInstance().build("/user/ui/visitingcard/ReportActivity")
                .withLong("playerid", b.id)
                .withString("playerName", b.name)
                .navigation(this)
        }
    }

    // friendType -1 selects the text asking to remove the player from the blacklist and sends op 4
    // on confirm. Every other value selects the text asking to block and sends op 3. Either
    // confirm reloads the profile so friendType and the dialog text are current next time.
    fun showBlacklistDialog(b: IUserBean) {
        if (!isFinishing) {
            val normalTip = NormalTip(this)
            if (b.friendType == -1) {
                normalTip.setContent("确定从黑名单中删除${b.name}吗？")
                normalTip.setSureListener {
                    SC.get(IImService::class.java).iImBasicMgr.iFriendShipCtrl.modifyFriendShip(
                        b.id,
                        4
                    )
                    mPresenter?.loadProfile()
                }
            } else {
                normalTip.setContent(
                    """
                    拉黑后对方不能与你私聊、进你房间
                    可在房间-黑名单功能中取消拉黑
                    """.trimIndent()
                )
                normalTip.setSureListener {
                    SC.get(IImService::class.java).iImBasicMgr.iFriendShipCtrl.modifyFriendShip(
                        b.id,
                        3
                    )
                    mPresenter?.loadProfile()
                }
            }
            normalTip.setCancleListener { normalTip.dismiss() }
            normalTip.show()
        }
    }

    @OnClick(R.id.user_zone_trend_publish_iv)
    fun onPublishTrend() {
        ARouter.getInstance().build("/ui/trend/publish/TrendPublishActivity").navigation()
    }

    // Clears the new-visitor badge before opening the visitor list for the loaded user.
    @OnClick(R.id.zone_visitor_ll)
    fun onGotoVititorPage() {
        userBean?.let {
            mVisitorIncreaseCountRl.visibility = View.GONE
            ARouter.getInstance().build("/user/ui/MeowControl/RecentVisitorActivity")
                .withLong("userId", it.id).navigation()
        }
    }


    // Unfollowing asks for confirmation through the color dialog, whose positive button calls
    // modifyFriendship. Following sends the request directly with the current state, 1 or 0.
    private fun onFollowClickedOf() {
        userBean?.apply {
            if (followState == 2) {
                showColorDialog()
            } else {
                presenter.modifyFriendship(id, followState)
            }
        }
    }

    // Enters the player's room using the profile's roomId, id and name. The callback carries a
    // GreetInfo built from this player's id.
    @OnClick(R.id.zone_in_room_rl)
    fun onJumpRoom() {
        userBean?.let {
            val callback =
                EnterRoomCallback(
                    2,
                    GreetInfo(1, it.id, "", 0, "", "", 0, 0)
                )
            SC.get(RoomService::class.java).enterRoom(it.roomId, it.id, it.name, callback)
        }
    }

    // Posts an event asking for the player's user card, with false as the second argument.
    @OnClick(R.id.zone_mask_head_iv)
    fun onShowVisitingCard() {
        userBean?.let {
            CoreEventBus.post(RoomEvents.UserCardEvent(it.id, false))
        }
    }

    override fun getPlayerId(): Long {
        return playerId
    }

    // The default banner is set before updateUserInfo, so its image URL can come from the fresh
    // icon when no covers have arrived yet. Order info is requested only while ordering is open.
    override fun onUserLoaded(userBean: IUserBean) {
        this.userBean = userBean
        setDefaultBanner()
        updateUserInfo()
        if (SC.get(IOrderSvr::class.java).isOrderOpen) {
            presenter.loadOrderInfo()
        }
    }

    /**
     * 更新访客数据
     * visitorNum 访客数量
     * vId 用户id
     */
    override fun onVisitorCount(visitorNum: PushProto.VisitNumResponse, vId: Long) {
        // Counts for any user other than the loaded one are dropped, and so are counts that arrive
        // before the profile.
        userBean?.let {
            if (vId != it.id) {
                return
            }
        } ?: return
        mVisitorCountTv.text = visitorNum.total.toString()

        // The badge is hidden first and shown again only for the own zone with a positive increase
        // while visitors are enabled. Other pages never show a stale badge.
        mVisitorIncreaseCountRl.visibility = View.GONE
        if (isSelfZone() && visitorNum.increase > 0) {
            visitorNum.apply {
                if (SC.get(IUserService::class.java).userBasicMgr.isOpenVisitor) {
                    mVisitorIncreaseCountRl.visibility = View.VISIBLE
                }
                // Example: an increase of 150 shows the formatted string for 99, and an increase
                // of 12 shows "12".
                if (increase > 99) {
                    mVisitorIncreaseCountTv.text = getString(R.string.user_zone_visit_more_num, 99)
                } else {
                    mVisitorIncreaseCountTv.text = increase.toString()
                }
                if (mVisitorIncreaseCountRl.visibility == View.VISIBLE) {
                    // measure(0, 0) passes UNSPECIFIED specs to get the badge's natural width. A
                    // negative right margin of half that width, for example -20 for a width of 40,
                    // makes the badge stick out past the counter's edge by half its width.
                    mVisitorIncreaseCountRl.measure(0, 0)
                    val visitAddLp = mVisitorIncreaseCountRl.layoutParams as ViewGroup.MarginLayoutParams
                    visitAddLp.rightMargin = -(mVisitorIncreaseCountRl.measuredWidth / 2)
                    mVisitorIncreaseCountRl.layoutParams = visitAddLp
                }
            }
        }
    }

    // Maps the boolean onto followState, 2 for followed and 1 for not, and redraws the button.
    override fun setFollowStatus(status: Boolean) {
        followState = if (status) 2 else 1
        updateFollowState()
    }

    // Local copy of what the banner shows. setDefaultBanner adds its placeholder image only when
    // this is empty, and removeBannerImage keeps it index-aligned with the banner's list.
    private val bannerImages: ArrayList<ImageBean> = ArrayList()

    override fun setBannerImages(covers: ArrayList<ImageBean>) {
        // An empty list is ignored, so the current banner, possibly the default one, stays. The
        // indicator dot count equals the number of covers.
        if (covers.isNotEmpty()) { //展示图片
            bannerImages.clear()
            bannerImages.addAll(covers)
            mBannerIndicator.setCount(covers.size)
            user_zone_banner?.setData(covers)
        }
    }

    // The index is removed from the banner's list and from bannerImages only when it is in range.
    // An empty result falls back to the default banner. Otherwise a copy is passed to
    // setBannerImages, because that method clears bannerImages before copying the new list in, and
    // passing bannerImages itself would empty it. Example: three covers, remove index 1, and two
    // remain with two dots.
    override fun removeBannerImage(index: Int) {
        val bs = user_zone_banner?:return
        val imageList = bs.images
                ?:return

        if (index < imageList.size) {
            imageList.removeAt(index)
            bannerImages.removeAt(index)
        }

        if (imageList.isEmpty()) {
            setDefaultBanner()
        } else {
            val temp = ArrayList<ImageBean>().apply {
                addAll(bannerImages)
            }
            setBannerImages(temp)
        }
    }

    override fun setVisitorVisible(visible: Boolean) {
        mVisitorLl.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setFeatureOpen(open: Boolean) {
        isFeatureOpen = open
        doNothing()
    }

    override fun setTrendOpen(open: Boolean) {
        isTrendOpen = open
        doNothing()
    }

    // Both online dots take the selected state. The online row appears only when the player is
    // online, not in a room and not the viewer. Being in a room or offline hides it. The mask bar
    // text always shows online or offline.
    fun setOnlineStatus(status: Boolean) {
        mMaskOnlineView.isSelected = status
        zone_mask_online_view2.isSelected = status
        if (status) {
            mMaskOnlineTv.text = getString(R.string.common_player_online)
            if ((userBean?.roomId ?: 0L) > 0L) {
                zone_online_rl.hide()
            } else {
                if (!isSelfZone()) {
                    zone_online_rl.show()
                } else {
                    zone_online_rl.hide()
                }
            }
        } else {
            mMaskOnlineTv.text = getString(R.string.common_player_offline)
            zone_online_rl.hide()
        }
    }

    // Only on the own zone: the room session's owner room id is copied into the concrete
    // UserBean's roomId, then updateRoomInfo redraws. Other IUserBean implementations are left
    // alone.
    override fun refreshRoomInfo() {
        if (isSelfZone()) {
            val roomOwnerInfo = SC.get(IRoomService::class.java).roomSession.roomOwnerInfo
            userBean?.let {
                if (it is UserBean) {
                    it.roomId = roomOwnerInfo.roomOwnerId
                    updateRoomInfo(it)
                }
            }
        }
    }

    // A null response changes nothing. A non-empty rank gets the first background and shows the
    // first entry's head image, then returns. An empty rank gets the second background with text
    // chosen by whose zone it is: "陪伴榜" on the own zone, "陪伴他" for sex 1, and "陪伴她" otherwise,
    // including when the profile has not loaded.
    override fun onAccompanyRank(accompanyRankResp: GetPlayerAccompanyRankRes?) {
        if (accompanyRankResp != null) {
            if (accompanyRankResp.items != null && accompanyRankResp.items.isNotEmpty()) {
                accompany_layout.background = androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.accompany_head1, null)
                accompany_text.text = "陪伴榜"
                ImageLoader.loadImage(this, PathData.getHeadImgUrl(accompanyRankResp.items[0].user.headImg, 0), accompany_player_head, true)
                return
            }
            accompany_layout.background = androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.accompany_head2, null)
            if (isSelfZone()) {
                accompany_text.text = "陪伴榜"
            } else {
                if (userBean != null && userBean!!.sex == 1) {
                    accompany_text.text = "陪伴他"
                } else {
                    accompany_text.text = "陪伴她"
                }
            }
        }
    }

    // Ignored in limited mode. Only skills with status 1 count. The pager is rebuilt only when
    // their presence disagrees with the current tabs: active skills without a skill tab, or none
    // with a tab. If the tab already exists, the stored response changes but the tab's arguments
    // keep their earlier bytes. A null player clears the response and rebuilds while ordering is
    // open. A player with null skills changes nothing.
    override fun onSkillInfo(playerInfo2: proto.api.order.Player?) {
        if (CoreValue.isLimitedMode()) {
            return
        }
        if (playerInfo2?.skills != null) {
            playerInfo2.skills.filter { it.status == 1 }.apply {
                if (SC.get(IOrderSvr::class.java).isOrderOpen) {
                    skillInfoResponse = playerInfo2
                    if (isNotEmpty() && !isTabPresent(SKILL_TITLE)) {
                        resetPager()
                    } else if (isEmpty() && isTabPresent(SKILL_TITLE)) {
                        resetPager()
                    }
                }
            }
        } else {
            if (playerInfo2 == null && SC.get(IOrderSvr::class.java).isOrderOpen) {
                skillInfoResponse = null
                resetPager()
            }
        }
    }

    // When ordering opens and there is no skill tab, order info is requested again. When ordering
    // closes, the stored response is cleared so initTabs drops the skill tab.
    override fun onOrderOpen() {
        if (CoreValue.isLimitedMode()) {
            return
        }

        if (SC.get(IOrderSvr::class.java).isOrderOpen) {
            if (!isTabPresent(SKILL_TITLE)) {
                presenter?.loadOrderInfo()
            }
        } else if (isTabPresent(SKILL_TITLE)) {
            skillInfoResponse = null
            resetPager()
        }
    }

    // Rebuilds only when the community switch and the presence of the "动态" tab disagree. initTabs
    // reads the same switch to decide whether that tab is added.
    override fun onCommunityCheck() {
        if (CoreValue.isLimitedMode()) {
            return
        }
        if (SC.get(ICommunitySvr::class.java).isCommunityOpen) {
            if (!isTabPresent("动态")) {
                resetPager()
            }
        } else if (isTabPresent("动态")) {
            resetPager()
        }
    }

    override fun setTrendCount(count: Int) {
        trendCountTv?.text = getString(R.string.user_zone_trend_count)
    }

    // Runs only while no images are stored. An icon equal to the literal "66666666" is swapped for
    // an empty string before PathData builds the large image URL. The single placeholder image
    // gets zero indicator dots.
    private fun setDefaultBanner() {
        if (bannerImages.isEmpty()) {
            val defaultBanner = ImageBean()
            val url = when {
                TextUtils.equals("66666666", userBean?.icon) -> ""
                else -> userBean?.icon
            }
            defaultBanner.imageUrl = PathData.getBigImgUrl(url, 1)
            bannerImages.add(defaultBanner)
            mBannerIndicator.setCount(0)
            user_zone_banner?.setData(bannerImages)
        }
    }

    private fun setBannerListeners() {
        // Only page selection matters here: the custom indicator is moved to the banner's current
        // page.
        user_zone_banner?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                mBannerIndicator.updateSelected(position)
            }

        })
        // A click opens the full-screen pager over all banner images at the clicked index, with
        // the player's id, icon, name and this route as the source. Images with an empty URL, such
        // as the default one when the player has no icon, are ignored. So are clicks the
        // ClickFilter reports as repeated under the banner's view id.
        user_zone_banner?.setOnBannerListener(OnBannerListener { index ->
            user_zone_banner?.let {
                val imageBean: ImageBean = it.images[index]
                if (!TextUtils.isEmpty(imageBean.imageUrl)) {
                    if (!isTabPresentOf(R.id.user_zone_banner)) {
                        ImagePagerActivity.launchWithSource(
                            this@MyZoneActivity,
                            user_zone_banner?.images,
                            index,
                            playerId,
                            userBean?.icon,
                            userBean?.name,
                            "/user/zone/MyZoneActivity"
                        )
                    }
                }
            }
        })
    }


    // initTabs fills tabList before the adapter reads it. Up to three pages on each side of the
    // current one stay alive.
    private fun setupPager() {
        initTabs()
        mZonePager.offscreenPageLimit = 3
        mZonePager.adapter = object : SoftReferencePagerAdapter(supportFragmentManager) {
            // A tab with a class is created through its public no-arg constructor. Otherwise the
            // fragment comes from ARouter by route. Either way it gets the tab's Bundle. Any
            // failure crashes debug builds through crashIfDebug and returns null.
            override fun getItem(position: Int): BaseFragment? {
                return try {
                    val tab = tabList[position]
                    val fragment: BaseFragment = if (tab.tabClass != null) {
                        tab.tabClass.getConstructor().newInstance() as BaseFragment
                    } else {
                        ARouter.getInstance().build(tab.router).navigation() as BaseFragment
                    }
                    fragment.arguments = tab.argument
                    fragment
                } catch (e: Exception) {
                    CoreEventBus.crashIfDebug(e, "getItem %d fail", position)
                    null
                }
            }

            override fun getCount(): Int {
                return tabList.size
            }
        }
        mZoneIndicate.navigator = createNavigator()
        // Removing before adding keeps exactly one registration when setView runs again from
        // onNewIntent.
        pageChangeListener?.apply {
            mZonePager.removeOnPageChangeListener(this)
            mZonePager.addOnPageChangeListener(this)
        }
        mZonePager.currentItem = 0
    }

    // Same rebuild as setupPager, but it leaves the page listener and the current item untouched.
    // A new adapter and a new navigator are required because both read tabList by position and the
    // list has just been replaced.
    private fun resetPager() {
        initTabs()
        //更新adapter
        mZonePager.offscreenPageLimit = 3
        mZonePager.adapter = object : SoftReferencePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): BaseFragment? {
                return try {
                    val tab = tabList[position]
                    val fragment: BaseFragment = if (tab.tabClass != null) {
                        tab.tabClass.getConstructor().newInstance() as BaseFragment
                    } else {
                        ARouter.getInstance().build(tab.router).navigation() as BaseFragment
                    }
                    fragment.arguments = tab.argument
                    fragment
                } catch (e: Exception) {
                    CoreEventBus.crashIfDebug(e, "getItem %d fail", position)
                    null
                }
            }

            override fun getCount(): Int {
                return tabList.size
            }
        }
        mZoneIndicate.navigator = createNavigator()
    }

    // Stops audio, then detaches the adapter and every listener and callback, and nulls the fields
    // holding anonymous objects that reference this activity. The banner is released, and
    // ButterKnife is unbound just before super.onDestroy.
    override fun onDestroy() {
        AudioPlayerManager.getInstance().stopAll()
        mZonePager.adapter = null
        pageChangeListener?.apply {
            mZonePager.removeOnPageChangeListener(this)
            pageChangeListener = null
        }
        zoneRefreshHeader?.setOffsetChangeListener(null)
        zoneRefreshHeader = null
        offsetChangeListener = null
        colorDialog?.setCallback(null)
        colorDialogListener = null
        colorDialog?.dismiss()
        colorDialog = null
        mZoneIndicate.navigator = null
        user_zone_banner?.setOnBannerListener(null)
        user_zone_banner?.setOnPageChangeListener(null)
        user_zone_banner?.release()
        user_app_bar_layout?.removeOnOffsetChangedListener(appBarOffsetListener)
        appBarOffsetListener = null
        unbinder?.unbind()
        unbinder = null
        super.onDestroy()
    }

    // Count and titles are read from tabList when the navigator asks, which is why both pager
    // builders create a new navigator after initTabs.
    private fun createNavigator(): PagerNavigator {
        return CommonNavigator(this).apply {
            adapter = object : NavigatorAdapter() {

                override fun getCount(): Int {
                    return tabList.size
                }

                override fun getTitleView(context: Context, index: Int): TitleView {
                    return createTabTitleView(index)
                }

                override fun getIndicator(context: Context): PagerIndicator {
                    return createIndicatorView()
                }

            }
        }
    }

    // The index b selects the title and is also the page a tap on the title selects. Selected
    // titles are larger and darker than the others.
    private fun createTabTitleView(b: Int): TitleView {
        val mContext = this
        return ScaleTitleView(mContext).apply {
            text = tabList[b].tabName
            setTextSelectSize(21f)
            setTextNormalSize(16f)
            setNormalColor("#999999".parseColor())
            setSelectedColor("#333333".parseColor())
            setPadding(
                DensityUtil.dp2px(mContext, 10f),
                DensityUtil.dp2px(mContext, 2f),
                DensityUtil.dp2px(mContext, 10f),
                0
            )
            setOnClickListener {
                mZonePager.currentItem = b
            }
        }
    }

    // A 12dp by 4dp image indicator with no vertical offset, drawn with the zone tab image.
    private fun createIndicatorView(): PagerIndicator {
        return IndicatorView(this).apply {
            setIndicatorSize(
                DensityUtil.dp2px(BaseApp.getContext(), 12.0f).toFloat(),
                DensityUtil.dp2px(BaseApp.getContext(), 4.0f).toFloat()
            )
            setYOffset(DensityUtil.dp2px(BaseApp.getContext(), 0.0f).toFloat())
            setImgResId(R.drawable.zone_icon_tab_top)
        }
    }

    // Tab order is fixed: 资料 always comes first, then 服务 if not in limited mode and the stored
    // player has an active skill, then 动态 if not in limited mode and community is open. Example:
    // one active skill and community open gives three tabs. The first tab's key is "playerId",
    // while the others use "playerid".
    private fun initTabs() {
        val args = Bundle()
        tabList.clear()

        args.putLong("playerId", playerId)
        args.putBoolean("isSkillTab", isSkillTab)
        tabList.add(TabInfo(ZoneFragment::class.java, args, PERSONAL_TITLE))
        // The skill tab, while the player has an active skill (onSkillInfo keeps the answer).
        if (!CoreValue.isLimitedMode() && skillInfoResponse?.skills?.any { it.status == 1 } == true) {
            val skillBundle = Bundle()
            skillBundle.putLong("playerid", playerId)
            // The tab lists the skills of the player as the order service gave him (ZoneSkillFragment reads "playerBean").
            skillBundle.putByteArray("playerBean", com.google.protobuf.nano.MessageNano.toByteArray(skillInfoResponse!!))
            tabList.add(TabInfo(null, skillBundle, SKILL_TITLE, "/order/zone/ZoneSkillFragment"))
        }

        //获取动态tab信息
        if (!CoreValue.isLimitedMode()) {
            if (SC.get(ICommunitySvr::class.java).isCommunityOpen) {
                val trendBundle = Bundle()
                trendBundle.putLong("playerid", playerId)
                tabList.add(
                    TabInfo(
                        null,
                        trendBundle,
                        "动态",
                        "/community/trend/ZoneTrendFragment"
                    )
                )
            }
            // Cleared on every rebuild outside limited mode, so setTrendCount writes nowhere
            // afterwards.
            trendCountTv = null
        }
    }

    // Reuses this instance for another player: a missing extra gives 0. setView then rebuilds the
    // tabs for the new id, and the profile is reloaded.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        playerId = intent.getLongExtra("playerid", 0)
        setView()
        presenter.loadProfile()
    }

    // Skipped entirely while the ClickFilter reports "update" as repeated. A negative age is set
    // to 0 on the bean itself before display. Female (sex 2) picks the pink icon and colour, and
    // any other value the blue ones.
    private fun updateUserInfo() {
        userBean?.let { bean ->
            if (isTabPresentOf("update")) {
            } else {
                updateNameSpan()
                zone_player_sex_iv.setImageResource(if (bean.sex == 2) R.drawable.zone_icon_woman else R.drawable.zone_icon_man)
                zone_player_age_ly.setTextColor(if (bean.sex == 2) "#F58ABC".parseColor() else "#65C0F9".parseColor())
                if (bean.age < 0) bean.age = 0
                zone_player_age_ly.text = "${bean.age}岁"
                mPlayerFansTv.text = bean.fansNum.toString()
                //这里求并集，可以获取到有一种等级有值的情况
                if (bean.charmLevel != 0 || bean.wealthLevel != 0) {
                    llUserLevelIcon.visibility = View.VISIBLE
                    launch {
                        tvCharmLevel.setImageLevel(bean.charmLevel)
                    }
                    launch {
                        tvWealthLevel.setImageLevel(bean.wealthLevel)
                    }
                    addAdditionIcon(bean.id)
                } else {
                    llUserLevelIcon.visibility = View.GONE
                }
                addAdditionIconDummy()

                mMaskNameTv.text = bean.getName()

                mMaskHeadIconIv.with(mMaskHeadIconIv.context).load(PathData.getHeadImgUrl(bean.icon, 0))
                zone_player_thumb_iv.with(zone_player_thumb_iv.context).load(PathData.getHeadImgUrl(bean.icon, 0))

                updateRoomInfo(bean)
                (userBean as? UserBean)?.apply {
                    followState = if (isFollowed) 2 else 1
                    SC.get(IEffectService::class.java).getEffect(effects?.toList(), 3)
                }
                updateFollowState()
                setOnlineStatus(bean.isOnline) // update online status

                // Same id rule as the copy action: id2 when positive, otherwise playerId.
                id_tv.text = "ID:${getZoneId()}"
                if (hasFlag(bean.flag)) { //判断有无身份认证


                    identify_iv.hide()

                    identify_iv.setImageResource(
                        if (bean.sex == 2) {
                            R.drawable.zone_icon_identify_girl
                        } else {
                            R.drawable.zone_icon_identify_boy
                        }
                    )
                } else {
                    identify_iv.hide()
                }
                if (userBean?.isRealAuth == true) { //判断有没有实名认证
                    identify_iv2.hide()
                } else {
                    identify_iv2.hide()
                }
                // A non-zero count fills the accost text. Null or zero hides the whole accost row.
                if (userBean?.beAccostedTimes != null && userBean?.beAccostedTimes != 0){
                    accost_tv.text = "被搭讪${userBean?.beAccostedTimes}"
                }else{
                 like_accost.hide()

                }
                // Own zone: distance is hidden and the like count shows only when positive. Other
                // zones: likes are hidden and distance is computed when both the viewer's
                // coordinates and at least two of the player's are present, reading index 1 as
                // latitude and index 0 as longitude. Parse errors hide the row, and missing data
                // shows "未知".
                if (isSelfZone()){//只用于自己的空间页显示
                    location_layout.hide()
                    if (userBean?.likeCount ?: 0 > 0) {
                        like_layout.show()
                        like_tv.text = "点赞数${userBean?.likeCount}"
                    } else {
                        like_layout.hide()
                    }
                } else {//只用于对方的空间页显示
                    like_layout.hide()
                    if (LocationUtil.getLongitude().isNotEmpty() && LocationUtil.getLatitude().isNotEmpty()) {
                        if (userBean?.longitudeAndLatitude != null && !userBean?.longitudeAndLatitude?.isEmpty()!!){
                            if (userBean?.longitudeAndLatitude?.size ?: 0 >= 2){
                                try {
                                    location_layout.show()
                                    val distance = LocationUtil.calculateDistance(
                                        LocationUtil.getLatitude().toDouble(),
                                        LocationUtil.getLongitude().toDouble(),
                                        bean.longitudeAndLatitude[1]!!.toDouble(),
                                        bean.longitudeAndLatitude[0]!!.toDouble()
                                    )
                                    location_tv.text = NumberUtils.formatDecimal(distance, 1) +"km"
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    location_layout.hide()

                                }
                            }else{
                                location_tv.text = "未知"
                            }
                        }else{
                            location_tv.text = "未知"
                        }


                    } else {
                        location_tv.text = "未知"
                    }
                }

                gameCardView?.updateData(bean.id)
            }
        }
    }

    /**
     * 加载等级加成图标
     */
    private fun addAdditionIcon(userId: Long) {
        // Runs as a coroutine through launch. Card type 1 puts the addition icon on tvCharmLevelUp
        // and type 2 on tvWealthLevelUp. Other types, a failed request or a null result change
        // nothing.
        launch {
            val drawable = resources.getDrawable(R.drawable.icon_addition_card_status) ?: return@launch
            val req = UserSuspends.queryAdditionCard(this@MyZoneActivity, userId)
            if (req.isSuccess() && req.res != null) {
                for (item in req.res!!.list.toList()) {
                    when (item.type) {
                        1 -> tvCharmLevelUp.setImageDrawable(drawable)
                        2 -> tvWealthLevelUp.setImageDrawable(drawable)
                    }
                }
            }
        }
    }


    override fun addAdditionIconDummy() {
    }

    // The plain name is set at once. When effect list type 7 is non-empty, the same builder is set
    // again from a launch block.
    private fun updateNameSpan() {
        userBean?.apply {
            val builder = SpannableStringBuilder(name)
            setPlayerNameText(builder)
            val effectList = SC.get(IEffectService::class.java).getEffectList((this as UserBean).effects.toList(), 7)
            if (!effectList.isNullOrEmpty()) {
                launch {
                    setPlayerNameText(builder)
                }
            }
        }
    }

    private fun doNothing() {
    }

    // A positive roomId shows the room row only on others' zones and hides the online row, since
    // the two rows are alternatives. Otherwise the row becomes INVISIBLE, keeping its space, and
    // its text is deselected.
    private fun updateRoomInfo(b: IUserBean) {
        // 房间显示
        if (b.roomId > 0) {
            if (!isSelfZone()) { // 如果不是自己的空间页面才显示房间入口
                mRoomInfoRl.visibility = View.VISIBLE
                zone_online_rl.hide()
            }
        } else {
            mRoomInfoRl.visibility = View.INVISIBLE
            mRoomNameTv.isSelected = false
            isRoomInfoShown = false
        }
    }

    // Example: a pull of half of barHeightPx gives alpha 0.5 × 2 = 1, so the banner is scaled to
    // 2. Negative offsets are clamped, leaving scale 1.
    private var offsetChangeListener: TrendTagDetailHeaderView.OnHeaderOffsetChangeListener? = object : TrendTagDetailHeaderView.OnHeaderOffsetChangeListener {

        override fun onOffsetChange(offset: Int) {
            var alpha = (offset * 1f / barHeightPx * 2)
            if (alpha < 0) {
                alpha = 0f
            }
            val banner = user_zone_banner ?: return
            banner.scaleX = (alpha + 1)
            banner.scaleY = (alpha + 1)
        }

        // While not refreshing, a pull more than 60000 ms after the last real refresh reloads
        // everything. An earlier pull only plays the spinner and bounces back.
        override fun onCanRefresh() {
            if (!isRefreshing) {
                if (SystemClock2.now() - lastRefreshTime > 60000) {
                    onRefresh()
                } else {
                    onUnrealRefresh() //不发送刷新请求，自动弹回
                }
            }
        }

    }

    private var colorDialogListener: ColorDialog.ColorDialogCallback? = object : ColorDialog.ColorDialogCallback {

        // The positive button performs the unfollow. The negative button only closes the dialog.
        override fun onPositive() { // 确认
            if (colorDialog != null && colorDialog!!.isShowing) {
                colorDialog?.dismiss()
            }
            userBean?.apply {
                // followState is 2 when this dialog is reachable, and that value goes to
                // modifyFriendship.
                presenter.modifyFriendship(this.id, followState)
            }
        }

        override fun onNegative() { // 取消
            if (colorDialog != null && colorDialog!!.isShowing) {
                colorDialog?.dismiss()
            }
        }

    }

    // Cross-fades the transparent default bar against the mask bar. Example: 0.4 gives the default
    // bar 0.6 and the mask bar 0.4. Above 1 it snaps to the collapsed state once and then skips
    // the writes while already there. Exactly 0 restores the expanded state.
    private fun updateTopBarAlpha(alpha: Float) {
        if (alpha > 1) {
            if (zone_default_bar_rl?.alpha != 0f) {
                if (mMaskBarRl.alpha != 1f) {
                    zone_default_bar_rl?.alpha = 0f
                    mMaskBarRl.alpha = 1f
                }
            }
        } else if (alpha == 0f) {
            zone_default_bar_rl?.alpha = 1f
            mMaskBarRl.alpha = 0f
        } else {
            zone_default_bar_rl?.alpha = 1 - alpha
            mMaskBarRl.alpha = alpha
        }
    }


    // Runs 0 to 1 to 2 linearly over 2000 ms, so each unit takes about 1000 ms. scaleRefreshIcon
    // receives every frame's value.
    private fun initRefreshAnimator() {
        refreshAnimator = ValueAnimator()
        refreshAnimator?.apply {
            setFloatValues(0f, 1f, 2f)
            duration = 2000L
            interpolator = LinearInterpolator()
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {

                override fun onAnimationUpdate(value: ValueAnimator) {
                    if (value.animatedValue is Float) {
                        scaleRefreshIcon(value.animatedValue as Float)
                    }
                }
            })
        }
    }

    // Up to value 1 the icon only rotates, and its scale stays at the 1 set by onRefresh. Above 1
    // the scale is min(2 - value, 0.3) / 0.3. Example: 1.5 gives 0.3 / 0.3 = 1, 1.9 gives about
    // 0.33, and 2 gives 0. Rotation stops updating at 1.7, where 1.7 × 1.1764705 ≈ 2 means about
    // 720 degrees.
    private fun scaleRefreshIcon(alpha: Float) {
        var scale = if (alpha > 1) {
            2 - alpha
        } else {
            alpha
        }
        scale = when {
            scale > 0.3f -> 0.3f
            else -> scale
        }
        if (alpha > 1) {
            scale /= 0.3f
            user_zone_refresh_iv?.scaleX = (scale)
            user_zone_refresh_iv?.scaleY = (scale)
        }
        if (alpha < 1.7f) {
            user_zone_refresh_iv?.rotation = alpha * 360f * 1.1764705f
        }
    }

    // The publish button shows only on the "动态" tab of the own zone. index is a pager position, so
    // tabList must match the current adapter.
    private fun updateTrendPublish(index: Int) {
        if (StringUtils.isEqual(tabList[index].tabName, "动态") && isSelfZone()) {
            mTrendPublishIv.visibility = View.VISIBLE
        } else {
            mTrendPublishIv.visibility = View.GONE
        }
    }

    private fun updateFollowState() {
        setFollowButton(followState == 2)
    }

    // Starts the spinner, creating the animator on first use, and asks the presenter for the
    // profile, covers, zone data and visitor count, plus order info when ordering is open. The
    // spinner is hidden through launch with time 2000L, matching the animator's duration, whether
    // or not answers have arrived. lastRefreshTime is set last.
    private fun onRefresh() {
        isRefreshing = true
        if (refreshAnimator == null) {
            initRefreshAnimator()
        }
        user_zone_refresh_iv?.scaleX = 1f
        user_zone_refresh_iv?.scaleY = 1f
        user_zone_refresh_iv?.visibility = View.VISIBLE
        refreshAnimator!!.start()
        presenter.loadProfile()
        presenter.loadZoneCover()
        presenter.loadZoneData(playerId)
        presenter.loadVisitorNum()
        if (SC.get(IOrderSvr::class.java).isOrderOpen) {
            presenter.loadOrderInfo()
        }
        launch(time = 2000L) {
            hideRefreshIcon()
        }
        lastRefreshTime = SystemClock2.now()
    }

    // Plays the same spinner without any request. It relies on onRefresh having already created
    // refreshAnimator.
    private fun onUnrealRefresh() {
        isRefreshing = true
        user_zone_refresh_iv?.scaleX = 1f
        user_zone_refresh_iv?.scaleY = 1f
        user_zone_refresh_iv?.visibility = View.VISIBLE
        refreshAnimator!!.start()
        launch(time = 2000L) {
            hideRefreshIcon()
        }
    }

    // The isRefreshing check makes repeated calls harmless and leaves a spinner restarted by
    // onResume alone once the flag is cleared.
    private fun hideRefreshIcon() {
        if (isRefreshing) {
            isRefreshing = false
            refreshAnimator?.cancel()
            user_zone_refresh_iv?.visibility = View.GONE
        }
    }

    // Evaluated on every call against the current session, so it follows playerId after
    // onNewIntent.
    private fun isSelfZone(): Boolean {
        return playerId == SC.get(IUserService::class.java).userSession.masterProfile.id
    }

    override fun isTabPresent(title: String?): Boolean {
        return tabList.any { StringUtils.isEqual(title, it.tabName) }
    }

    private fun showAuthDialog() {
        val dialog = AuthDialog(this, 54)
        dialog.setContent(getString(R.string.user_info_should_auth))
        dialog.setOnlySure(false)
        dialog.show()
    }

    // Created once with its texts and callback, then reused on each unfollow attempt. Touching
    // outside does not close it, so only the buttons do.
    private fun showColorDialog() {
        if (colorDialog == null) {
            colorDialog = ColorDialog(this, colorDialogListener)
            colorDialog!!.setPositiveText(getString(R.string.confirm))
            colorDialog!!.setNegativeText(getString(R.string.cancel))
            colorDialog!!.setContent(getString(R.string.common_cancel_follow_tip))
            colorDialog!!.setCanceledOnTouchOutside(false)
        }
        colorDialog!!.show()
    }

    private fun hasFlag(flag: Long) = SC.get(IUserService::class.java).userSession.flagInfo.getFlag(flag, 38)

    // Example: an id2 of 12345 is shown. When id2 is 0 or the profile has not loaded, playerId is
    // used.
    private fun getZoneId(): Long = if (userBean?.id2 ?: 0L > 0L) {
        userBean!!.id2
    } else {
        playerId
    }


    // Ignored while finishing. Otherwise it also writes followState, so the button text and colour
    // and the follow logic agree.
    override fun setFollowButton(isFollow: Boolean) {
        if (!isFinishing) {
            followState = if (isFollow) 2 else 1
            if (isFollow) {
                user_zone_follow_tv3.text = "已关注"
                user_zone_follow_tv3.setTextColor("#CCCCCC".parseColor())
            } else {
                user_zone_follow_tv3.text = "关注"
                user_zone_follow_tv3.setTextColor("#333333".parseColor())
            }
            user_zone_follow_tv3.show()
        }
    }

    fun setPlayerNameText(builder: SpannableStringBuilder) {
        mPlayerNameTv.text = builder
    }

    // Returns the ClickFilter's answer for the given key, and callers skip their work when it is
    // true.
    private fun isTabPresentOf(title: Any): Boolean {
        return accessChecker.isRepeated(title)
    }

    // Hides the room row with GONE, unlike updateRoomInfo, which keeps its space with INVISIBLE.
    override fun refreshUserView() {
        mRoomNameTv.isSelected = false
        mRoomInfoRl.visibility = View.GONE
    }

    // A tab is either a fragment class built through its no-arg constructor or, when tabClass is
    // null, an ARouter route. router defaults to empty for class tabs.
    private class TabInfo(
        val tabClass: Class<*>?,
        val argument: Bundle,
        val tabName: String,
        val router: String = ""
    )
}
