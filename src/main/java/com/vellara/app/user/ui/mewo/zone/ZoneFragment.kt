/*
 * Shows one player's profile page as a single RecyclerView driven by a vlayout DelegateAdapter,
 * where each section (community media, personal info, labels, interests, expectations, signature,
 * intimate friends, wealth, gift wall) is its own sub-adapter, stacked in the order it is added.
 * initBefore asks MyZonePresenter2 for all data for playerId, and the presenter answers through
 * ZoneInfoView callbacks. Each callback either fills its section's adapter or drops the section
 * with removeAdapter, usually only when the page belongs to someone else. Confirmation prompts
 * share one FriendDialog, and the pendingAction code set just before showing it decides what
 * confirming does.
 */
package com.vellara.app.user.ui.mewo.zone

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.bag.IBagService
import com.garradex.miya.service.effect.bean.EffectBean
import com.garradex.miya.service.gift.data.GiftWallBean
import com.garradex.miya.service.intimate.IIntimateService
import com.garradex.miya.service.intimate.IntimateEvent
import com.garradex.miya.service.user.IUserBean
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.EventToast
import com.vellara.app.common.FriendDialog
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.mall.api.MallDataManager
import com.vellara.app.me.bean.ImageBean
import com.vellara.app.modules.user.R
import com.vellara.app.user.ui.mewo.adapter.TrendPhotoAdapter
import com.vellara.app.user.ui.mewo.adapter.EffectAdapter
import com.vellara.app.user.ui.mewo.adapter.ExpectLabelAdapter
import com.vellara.app.user.ui.mewo.adapter.GiftWallAdapter
import com.vellara.app.user.ui.mewo.adapter.LabelEditAdapter
import com.vellara.app.user.ui.mewo.adapter.IntimateAdapter
import com.vellara.app.user.ui.mewo.adapter.LabelImageAdapter
import com.vellara.app.user.ui.mewo.adapter.MeowNestPhotoAdapter
import com.vellara.app.user.ui.mewo.adapter.WishAdapter
import com.vellara.app.user.ui.mewo.adapter.UserInfoAdapter
import com.vellara.app.user.ui.mewo.adapter.MedalAdapter
import com.vellara.app.user.ui.mewo.adapter.SignatureAdapter
import com.vellara.app.user.ui.mewo.adapter.SoundCardAdapter
import com.vellara.app.user.ui.mewo.adapter.UserZoneAdapter
import com.vellara.app.user.ui.mewo.adapter.UserLatestGiftRecordAdapter
import com.vellara.app.user.ui.mewo.adapter.WealthAdapter
import com.vellara.app.user.ui.mewo.view.BestFriendDetailView
import com.vellara.app.user.ui.mewo.view.popup.BestFriendTypeDialog
import com.vellara.app.user.ui.mewo.view.dialog.BestFriendDetailDialog
import com.vellara.app.user.ui.mewo.view.popup.FriendRemarkPopup
import com.vellara.app.widgets.dialog.LoadViewDialog
import com.dalvenix.core.crash.CrashProxy
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.mvp.MvpFragment
import com.dalvenix.core.util.DensityUtil
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.log.Logger
import com.dalvenix.core.ui.ToastUtils
import com.talrelin.miya.config.AppConfig2
import app.proto.ChairMessages.GiftRecord
import app.proto.GoodsProto.IntimateFriend
import app.proto.PushProto.ImageInfoList
import proto.community.CommunityMsgProto
import java.util.ArrayList

@Route(path = "/user/zone/ZoneFragment")
class ZoneFragment : MvpFragment<ZoneInfoView, MyZonePresenter2>(), ZoneInfoView {

    /**
     * Read from the fragment arguments in onAttach and passed to every presenter query and section
     * adapter, so all sections describe the same player.
     */
    private var playerId: Long = 0
    private var recyclerView: RecyclerView? = null
    private var delegateAdapter: DelegateAdapter? = null

    private var userBean: IUserBean? = null

    private var personalInfoAdapter: UserInfoAdapter? = null
    private var soundCardAdapter: SoundCardAdapter? = null
    private var mindAdapter: WishAdapter? = null
    private var signAdapter: SignatureAdapter? = null
    private var interestAdapter: LabelEditAdapter? = null
    private var expectAdapter: ExpectLabelAdapter? = null
    private var intimateAdapter: IntimateAdapter? = null
    private var intimateTitleAdapter: UserZoneAdapter? = null
    private var recentTitleAdapter: UserZoneAdapter? = null
    private var emptyTitleAdapter: UserZoneAdapter? = null
    private var photoAdapter: MeowNestPhotoAdapter? = null
    private var communityAdapter: TrendPhotoAdapter? = null
    private var spacerAdapter: UserZoneAdapter? = null
    private var sectionAdapter: MedalAdapter? = null
    private var wealthAdapter: WealthAdapter? = null
    private var effectTitleAdapter: UserZoneAdapter? = null
    private var effectAdapter: EffectAdapter? = null

    private var latestGiftAdapter: UserLatestGiftRecordAdapter? = null
    private var giftWallAdapter: GiftWallAdapter? = null

    /**
     * Reused buffer that onPicsLoaded clears and refills before handing it to photoAdapter.
     */
    private var photoList = ArrayList<ImageBean>()
    /**
     * Reused buffer of community thumbnails, rebuilt on each onMediaLoaded.
     */
    private var mediaList = ArrayList<ImageBean>()
    private var labelAdapter: LabelImageAdapter? = null

    /**
     * Last level received in onIntimateFriendsLoaded; showIntimateExpendTip turns it into the
     * pending action code level + 1.
     */
    private var intimateLevel: Int = 0

    /**
     * Toggled by onSupportVisible and onSupportInvisible; onDecorateResult posts its toasts only
     * while this is true.
     */
    private var isVisible = false

    private var loadingDialog: LoadViewDialog? = null

    /**
     * Set by showDeleteFriendTip and read later by dismissIntimate2 and onIntimateDismissed, so
     * the dismissal and its toast use the last friend the tip was shown for.
     */
    private var friendId: Long = 0
    private var friendName: String? = null
    /**
     * Read by the shared FriendDialog's confirm callback: 100 dismisses the friend, 1 to 3 add an
     * intimate slot, 2000, 2001, 301 and 2004 buy goods under that key, and 200 opens the mall;
     * any other value only closes the dialog. It is reset to -1 after every confirm.
     */
    private var pendingAction: Int = 0

    private var friendDialog: FriendDialog? = null

    private var bestFriendDialog: BestFriendDetailDialog? = null
    private var friendRemarkPopup: FriendRemarkPopup? = null
    private var bestFriendTypeDialog: BestFriendTypeDialog? = null

    private var isSkillTab: Boolean = false

    private var giftWallTitleAdapter: UserZoneAdapter? = null

    /**
     * This same list instance is handed to intimateAdapter.setData, so clearing or filling it here
     * changes what the adapter holds.
     */
    private var intimateFriends: MutableList<IntimateFriend> = ArrayList()

    override fun getContentViewId(): Int {
        return R.layout.user_zone_fragment
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read here in onAttach so that the query and setup methods below can use playerId.
        playerId = arguments?.getLong("playerId") as Long
        isSkillTab = arguments?.getBoolean("isSkillTab") as Boolean
    }

    override fun onDestroy() {
        // Drops the view, adapter and dialog references; the safe calls used on these fields
        // elsewhere turn later updates into no-ops.
        super.onDestroy()

        recyclerView = null
        delegateAdapter = null
        personalInfoAdapter = null
        mindAdapter = null
        signAdapter = null
        interestAdapter = null
        expectAdapter = null
        intimateAdapter = null
        intimateTitleAdapter = null
        emptyTitleAdapter = null
        photoAdapter = null
        spacerAdapter = null
        sectionAdapter = null
        wealthAdapter = null
        effectTitleAdapter = null
        effectAdapter = null
        latestGiftAdapter = null
        loadingDialog = null
        friendDialog = null
        bestFriendDialog = null
        friendRemarkPopup = null
        bestFriendTypeDialog = null
        giftWallTitleAdapter = null
        giftWallAdapter = null
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        isVisible = true
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        isVisible = false
    }


    override fun initBefore() {
        // Starts every profile query at once; each result comes back through its own ZoneInfoView
        // callback, and that callback updates only the sections tied to it.
        presenter?.loadProfile(playerId)
        presenter?.queryIntimates3(playerId)
        presenter?.loadPlayerPhoto(playerId)
        presenter?.loadTrendData(playerId)
        presenter?.queryPlayerEffect2(playerId)
        presenter?.queryHallRecord(playerId)
        presenter?.loadWealthInfo()
        presenter?.queryGiftWall(playerId)
        presenter?.queryIntimateApplyLog(1, 10)
        presenter?.queryHighQualityAuth(playerId)
    }


    override fun findView() {
        recyclerView = findViewById(R.id.rv_data) as RecyclerView
    }

    override fun setListener() {

    }


    override fun setView() {
        initLayouts()
    }

    private fun initLayouts() {
        // vlayout lays out sub-adapters top to bottom in the order addAdapter is called below, so
        // the call order here is the on-screen section order; with false, DelegateAdapter does not
        // assume the sub-adapters share item view types.
        val virtualLayoutManager = VirtualLayoutManager(mActivity)

        delegateAdapter = DelegateAdapter(virtualLayoutManager, false)


        addCommunitySection()

        addPersonalInfoSection()

        addSpacer()

        addLabelSection()
        addInterestSection()
        addExpectSection()
        addSignSection()

        // When this on/off status is false, the intimate title and grid are never created, so
        // intimateAdapter and intimateTitleAdapter stay null, and onIntimateFriendsLoaded and
        // onIntimateRecord skip their work.
        val onOff = ServiceLocator2.get(IAppService::class.java).appSession.getOnOffStatus(40)
        if (onOff) {
            addIntimateTitle()
            addIntimateSection()
        }

        // The wealth section exists only on the player's own page and only when the presenter
        // allows it; refreshWealth checks the same pair before notifying.
        if (presenter.isMe(playerId) && presenter.canShowWealth()) {
            addWealthSection()
        }

        addGiftWallTitle()
        addLatestGift()
        addGiftWall()

        // The layout manager and adapter are attached only after every section has been added, so
        // the first layout pass already sees the full stack.
        recyclerView?.layoutManager = virtualLayoutManager
        recyclerView?.adapter = delegateAdapter

    }

    private fun addGiftWallTitle() {
        val helper = LinearLayoutHelper()
        helper.setMarginTop(DensityUtil.dp2px(context, 15f))
        // The 14 given here is the same number onGiftWallLoaded passes to setEmptyState on this
        // title.
        giftWallTitleAdapter = UserZoneAdapter(helper, R.layout.user_zone_title_layout, 14, playerId)
        delegateAdapter?.addAdapter(giftWallTitleAdapter)
    }

    /** The row of the latest gift the player received (onLatestGiftLoaded fills or removes it). */
    private fun addLatestGift() {
        // An anonymous subclass sets mPlayerId in its init block, right after the no-argument
        // constructor, before the adapter is added.
        latestGiftAdapter = object : UserLatestGiftRecordAdapter() {
            init { mPlayerId = playerId }
        }
        delegateAdapter?.addAdapter(latestGiftAdapter)
    }

    private fun addGiftWall() {
        // Four-column grid whose margins and gaps are converted from dp; auto-expand is off, so a
        // short last row keeps normal cell widths.
        val helper = GridLayoutHelper(4)
        helper.setMarginBottom(DensityUtil.dp2px(mActivity, 20f))
        helper.setMarginTop(DensityUtil.dp2px(mActivity, 16f))
        helper.setMarginLeft(DensityUtil.dp2px(mActivity, 14f))
        helper.setMarginRight(DensityUtil.dp2px(mActivity, 14f))
        helper.setVGap(DensityUtil.dp2px(mActivity, 10f))
        helper.setHGap(DensityUtil.dp2px(mActivity, 10f))
        helper.setAutoExpand(false)
        giftWallAdapter = GiftWallAdapter(helper, R.layout.meow_gift_item, 80, playerId)
        delegateAdapter?.addAdapter(giftWallAdapter)
    }

    private fun addWealthSection() {
        val helper = LinearLayoutHelper()
        helper.setMarginTop(DensityUtil.dp2px(context, 40f))
        wealthAdapter = WealthAdapter(helper, R.layout.view_wealth, 70, playerId)
        delegateAdapter?.addAdapter(wealthAdapter)
    }

    private fun addCommunitySection() {
        val helper = LinearLayoutHelper()
        helper.setMarginLeft(DensityUtil.dp2px(mActivity, 15f))
        helper.setMarginRight(DensityUtil.dp2px(mActivity, 15f))
        helper.setMarginTop(DensityUtil.dp2px(context, 15f))
        communityAdapter = TrendPhotoAdapter(helper, R.layout.meow_community_layout, 106, playerId)
        delegateAdapter?.addAdapter(communityAdapter)
    }

    private fun addIntimateSection() {
        val helper = GridLayoutHelper(3)
        helper.setMarginLeft(DensityUtil.dp2px(mActivity, 15f))
        helper.setMarginRight(DensityUtil.dp2px(mActivity, 15f))
        helper.setVGap(DensityUtil.dp2px(mActivity, 4.5f))
        helper.setHGap(DensityUtil.dp2px(mActivity, 4.5f))
        helper.setMarginTop(DensityUtil.dp2px(context, 16f))
        helper.setAutoExpand(false)
        intimateAdapter = IntimateAdapter(helper, R.layout.user_intimate_item, 40, playerId)
        // All four click paths share the rule that position 0 or a null friend does nothing.
        intimateAdapter?.intimateListener = object : IntimateAdapter.IntimateListener {
            override fun onAddSlotClick(position: Int) {
                if (presenter.isMe(playerId)) {
                    // Reacts only on the player's own page and only once the adapter already holds
                    // 3 or more entries; the tapped position is then used to work out how many
                    // slots to open.
                    if (intimateAdapter?.getData()?.size!! >= 3) {
                        showIntimateExpendTip(position)
                    }
                }
            }

            override fun onAvatarClick(friend: IntimateFriend?, position: Int) {
                if (position > 0 && friend != null) {
                    // Avatar, name and item taps all open the same web page, built from this
                    // page's playerId and the tapped friend's friendId.
                    ARouter.getInstance().build("/common/webview/XWebViewActivity")
                            .withString("url", AppConfig2.getIntimateUrl(playerId, friend.friendId))
                            .navigation(context)
                }
            }

            override fun onNameClick(position: Int, friend: IntimateFriend?) {
                if (position > 0 && friend != null) {
                    ARouter.getInstance().build("/common/webview/XWebViewActivity")
                            .withString("url", AppConfig2.getIntimateUrl(playerId, friend.friendId))
                            .navigation(context)
                }
            }

            override fun onItemClick(position: Int, friend: IntimateFriend?) {
                if (position > 0 && friend != null) {
                    ARouter.getInstance().build("/common/webview/XWebViewActivity")
                            .withString("url", AppConfig2.getIntimateUrl(playerId, friend.friendId))
                            .navigation(context)
                }
            }

        }
        delegateAdapter?.addAdapter(intimateAdapter)
    }

    private fun addIntimateTitle() {
        val helper = LinearLayoutHelper()
        helper.setMarginTop(DensityUtil.dp2px(context, 21f))
        intimateTitleAdapter = UserZoneAdapter(helper, R.layout.user_zone_title_intimate_layout, 10, playerId)
        delegateAdapter?.addAdapter(intimateTitleAdapter)
    }

    private fun addSpacer() {
        val helper = LinearLayoutHelper()
        helper.setMarginTop(DensityUtil.dp2px(context, 5f))
        // Despite the method name, this is a title row, and onBackgroundUrls removes it together
        // with the label grid when there are no background URLs.
        recentTitleAdapter = UserZoneAdapter(helper, R.layout.user_zone_title_layout, 104, playerId)
        delegateAdapter?.addAdapter(recentTitleAdapter)
    }

    private fun addInterestSection() {
        val helper = LinearLayoutHelper()
        helper.setMarginTop(DensityUtil.dp2px(mActivity, 15f))
        interestAdapter = LabelEditAdapter(helper, R.layout.view_interest, 103, playerId)
        delegateAdapter?.addAdapter(interestAdapter)
    }

    private fun addExpectSection() {
        val helper = LinearLayoutHelper()
        helper.setMarginTop(DensityUtil.dp2px(mActivity, 15f))
        expectAdapter = ExpectLabelAdapter(helper, R.layout.view_expect, 105, playerId)
        delegateAdapter?.addAdapter(expectAdapter)
    }

    private fun addSignSection() {
        val helper = LinearLayoutHelper()
        helper.setMarginTop(DensityUtil.dp2px(mActivity, 15f))
        signAdapter = SignatureAdapter(helper, R.layout.view_sign, 102, playerId)
        delegateAdapter?.addAdapter(signAdapter)
    }

    private fun addPersonalInfoSection() {
        val helper = LinearLayoutHelper()
        helper.setMarginTop(DensityUtil.dp2px(context, 20f))
        personalInfoAdapter = UserInfoAdapter(helper, R.layout.personal_info_layout, 20, playerId)
        delegateAdapter?.addAdapter(personalInfoAdapter)
    }

    private fun addLabelSection() {
        val helper = GridLayoutHelper(4)
        helper.setMarginBottom(DensityUtil.dp2px(mActivity,20f))
        helper.setMarginTop(DensityUtil.dp2px(mActivity, 10f))
        helper.setMarginLeft(DensityUtil.dp2px(mActivity, 14f))
        helper.setMarginRight(DensityUtil.dp2px(mActivity, 14f))
        helper.setVGap(DensityUtil.dp2px(mActivity, 8f))
        helper.setHGap(DensityUtil.dp2px(mActivity, 8f))
        helper.setAutoExpand(false)
        // Filled with the background URLs in onBackgroundUrls, or removed along with its title
        // when that list is empty.
        labelAdapter = LabelImageAdapter(helper, R.layout.personal_label_item_layout, 80, playerId)
        delegateAdapter?.addAdapter(labelAdapter)
    }

    /**
     * 拿到用户个人资料
     */
    override fun onUserInfoLoaded(userBean: IUserBean) {
        // Stored before the refresh calls because they all read the userBean field, and
        // onLatestGiftLoaded later reads its name.
        this.userBean = userBean
        personalInfoAdapter?.setUserBean(userBean)
        refreshMind()
        refreshSign()
        refreshLabels()
        refreshSoundCard()
    }

    private fun refreshSoundCard() {
        // The section is removed only when viewing another player whose sound card is null or
        // empty; the player's own page keeps it even when empty.
        if ((userBean?.soundCard == null || userBean?.soundCard?.isEmpty() == true)
                && !presenter.isMe(playerId)) {
            delegateAdapter?.removeAdapter(soundCardAdapter)
        } else {
            soundCardAdapter?.setUserBean(userBean)
        }
    }

    private fun refreshMind() {
        // Returns early while mindAdapter is null, so nothing is removed or updated in that case.
        if (mindAdapter == null) {
            return
        }
        // For another player with an empty mind, the section is removed instead of filled.
        if (!presenter.isMe(playerId) && userBean?.mind?.isEmpty()!!) {
            delegateAdapter?.removeAdapter(mindAdapter)
            return
        }
        mindAdapter?.setUserBean(userBean)
    }

    private fun refreshSign() {
        signAdapter?.setUserBean(userBean)
    }

    private fun refreshLabels() {
        // The interest and expectation sections are checked separately, and each is removed only
        // for another player whose list is null or empty; such a player with interests but no
        // expectations keeps the first and loses the second.
        if ((userBean?.labelInfo == null || userBean?.labelInfo?.isEmpty() == true)
                && !presenter.isMe(playerId)) {
            delegateAdapter?.removeAdapter(interestAdapter)
        } else {
            interestAdapter?.setUserBean(userBean)
        }

        if ((userBean?.labelExpectInfo == null || userBean?.labelExpectInfo?.isEmpty() == true)
                && !presenter.isMe(playerId)) {
            delegateAdapter?.removeAdapter(expectAdapter)
        } else {
            expectAdapter?.setUserBean(userBean)
        }
    }

    override fun refreshWealth() {
        if (presenter.isMe(playerId) && presenter.canShowWealth()) {
            wealthAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 照片
     */
    override fun onPicsLoaded(infoList: ImageInfoList) {
        // The section and its title are removed only for another player with no images; on the
        // player's own page an empty result still builds the list.
        val length = infoList.imageInfos.size
        if (length == 0 && !presenter.isMe(playerId)) {
            delegateAdapter?.removeAdapter(emptyTitleAdapter)
            delegateAdapter?.removeAdapter(photoAdapter)
            return
        }
        photoList.clear()
        for (i in 0 until length) {
            val pic = infoList.imageInfos[i]
            // presenter.addImageInfo converts each ImageInfo and appends it to photoList.
            presenter.addImageInfo(photoList, pic)
        }
        // On the player's own page, fewer than 8 entries adds an empty placeholder via
        // addEmptyImage; 3 photos get the placeholder after them, while 8 or more get none.
        if (photoList.size < 8 && presenter.isMe(playerId)) {
            presenter.addEmptyImage(photoList)
        }
        photoAdapter?.setItems(photoList)
    }

    /**
     * 所有媒体
     */
    override fun onMediaLoaded(list: List<CommunityMsgProto.Trend>?) {
        // size stays null when list is null, and a null size does not equal 0, so only an empty
        // list takes the removal branch.
        val size = list?.size
        if (size == 0 && !presenter.isMe(playerId)) {
            delegateAdapter?.removeAdapter(communityAdapter)
            return
        }
        mediaList.clear()
        // On the player's own page the placeholder goes first, then one thumbnail per trend; with
        // 3 trends where the middle one has no media, that gives the placeholder plus 2 URLs.
        if (presenter.isMe(playerId)) {
            presenter.addEmptyImage(mediaList)
        }
        for (i in 0 until size!!) {
            // Trends with null or empty mediaUrls are skipped, and only the first media URL of
            // each trend is used.
            if (i < list!!.size
                    && list[i].mediaUrls != null
                    && list[i].mediaUrls.isNotEmpty()) {
                val mediaUrl = list[i].mediaUrls[0].url
                presenter.addUrlImage(mediaList, mediaUrl)
            }
        }
        communityAdapter?.setItems(mediaList)
    }

    /**
     * 装饰
     */
    override fun onEffectsLoaded(effectList: List<EffectBean>, useEffect: EffectBean) {
        // An empty list keeps the title in its empty state on the player's own page but removes
        // both title and list for another player.
        if (effectList.isEmpty()) {
            if (presenter.isMe(playerId)) {
                effectTitleAdapter?.setEmptyState(true, 15)
                delegateAdapter?.removeAdapter(effectAdapter)
            } else {
                delegateAdapter?.removeAdapter(effectTitleAdapter)
                delegateAdapter?.removeAdapter(effectAdapter)
            }
        } else {
            effectTitleAdapter?.setEmptyState(false, 15)
            // The current effect comes from presenter.getUsingEffect, not from the useEffect
            // parameter.
            effectAdapter?.setUsingEffect(presenter.getUsingEffect())
            effectAdapter?.setItems(effectList)
        }
    }

    override fun onDecorateResult(position: Int, result: Int) {
        // The adapter is updated first; the toast then depends on position, with 0 giving the
        // cancel text and 1 the success text, and any other value gives no toast.
        effectAdapter?.updateDecorate(position, result)
        if (isVisible && position == 0) {
            CoreEventBus.post(EventToast.ToastMsg(mActivity.getString(com.vellara.skin.R.string.user_zone_decroate_cancel_success)))
        } else if (isVisible && position == 1) {
            CoreEventBus.post(EventToast.ToastMsg(mActivity.getString(com.vellara.skin.R.string.user_zone_decroate_success)))
        }
    }

    override fun onLatestGiftLoaded(ges: Array<GiftRecord>?) {
        // No records removes the latest-gift row and collapses the gift wall; otherwise only the
        // first record is shown and the wall is expanded.
        if (ges == null || ges.isEmpty()) {
            delegateAdapter?.removeAdapter(latestGiftAdapter)
            giftWallAdapter?.setExpanded(false)
        } else {
            if (!presenter.isMe(playerId)) {
                // The sender-side name comes from the profile stored in onUserInfoLoaded, so it is
                // null if that profile has not arrived yet.
                latestGiftAdapter?.setPlayerName(userBean?.name)
            }
            latestGiftAdapter?.setGiftRecord(ges[0])
            giftWallAdapter?.setExpanded(true)
        }
    }

    override fun onGiftWallLoaded(giftList: ArrayList<GiftWallBean>) {
        // An empty wall keeps the title in its empty state and removes the grid; a wall of 5 gifts
        // shows the title text followed by a space and 5.
        if (giftList.size == 0) {
            giftWallTitleAdapter?.setEmptyState(true, 14)
            delegateAdapter?.removeAdapter(giftWallAdapter)
            giftWallTitleAdapter?.setGiftWallTitle("礼物墙")
        } else {
            giftWallTitleAdapter?.setEmptyState(false, 14)
            giftWallAdapter?.setItems(giftList)
            giftWallTitleAdapter?.setGiftWallTitle("礼物墙 " + giftList.size)
        }
    }

    override fun resetProfileCards() {
        mindAdapter?.refresh()
        soundCardAdapter?.refresh()
    }

    /**
     * 亲密关系
     */
    override fun onIntimateFriendsLoaded(intimates: List<IntimateFriend>?, y: Int) {
        // The level is stored even when the intimate section was never created, because
        // showIntimateExpendTip reads it.
        intimateLevel = y
        if (intimateAdapter != null) {
            intimateFriends.clear()
            // Empty data still passes the cleared list to the adapter so old entries disappear;
            // the title then goes to its empty state on the player's own page and is removed for
            // another player.
            if (intimates == null || intimates.isEmpty()) {
                intimateAdapter?.setData(y, intimateFriends)
                if (presenter.isMe(playerId)) {
                    intimateTitleAdapter?.setEmptyState(true, 10)
                } else {
                    delegateAdapter?.removeAdapter(intimateTitleAdapter)
                }
            } else {
                intimateFriends.addAll(intimates)
                intimateTitleAdapter?.setEmptyState(false, 10)
                intimateAdapter?.setData(y, intimateFriends)
            }
        }
    }

    /**
     * 解除亲密好友成功
     */
    override fun onIntimateDismissed() {
        // The toast text uses friendName and friendId saved by showDeleteFriendTip.
        ToastUtils.show3("已与$friendName($friendId)解除挚友关系")
        if (intimateAdapter != null) {
            intimateFriends.clear()
            intimateAdapter?.getData()?.clear()
        }

        // Reloads the list; the fresh data arrives in onIntimateFriendsLoaded.
        presenter.queryIntimates3(playerId)
    }

    override fun onTransferResult(success: Boolean, msg: String) {
        Logger.info("MyZoneActivity", "onTransferGiftResult isSuccess=%b, msg=%s", success, msg)
        ToastUtils.show3(msg)
    }

    override fun dismissBestFriendDialog() {
        if (bestFriendDialog?.isShowing == true) {
            bestFriendDialog?.dismiss()
        }
    }

    override fun showBestFriendRemark(friendId: Long, friendName: String, x: Int, y: Int) {
        if (friendRemarkPopup == null) {
            // The popup is created once and reused, with only its friend reset on each call.
            friendRemarkPopup = FriendRemarkPopup(mActivity, 0)
        }
        friendRemarkPopup?.setFriend(friendId, friendName)
        // It is anchored to bestFriendDialog's createView, and with NO_GRAVITY x and y are offsets
        // from the window's top-left.
        friendRemarkPopup?.showAtLocation(bestFriendDialog?.createView, Gravity.NO_GRAVITY, x, y)
    }

    override fun showDeleteFriendTip(friendId: Long, friendName: String) {
        this.friendId = friendId
        this.friendName = friendName
        val tipText = getString(com.vellara.skin.R.string.delete_friend_text)
        val ssb = SpannableStringBuilder(tipText)
        // Characters at indices 4 to 7 get the first color, since the span end is exclusive.
        ssb.setSpan(ForegroundColorSpan(ColorUtil.parseColor("#FE70AE")), 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        try {
            // Everything after the first newline gets the second color; with no newline, indexOf
            // gives -1 and the span starts at 0, so the whole text is colored. Any exception is
            // reported to CrashProxy and the dialog is still shown.
            ssb.setSpan(ForegroundColorSpan(ColorUtil.parseColor("#666666")), tipText.indexOf("\n") + 1, tipText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashProxy.postCatchedException(e)
        }
        // Set before showFriendDialog because the dialog's confirm callback reads it when the user
        // confirms, not when the dialog is created.
        this.pendingAction = 100
        showFriendDialog(ssb)
    }

    override fun refreshIntimateTitle() {
        intimateTitleAdapter?.notifyDataSetChanged()
    }

    override fun refreshIntimateList() {
        intimateAdapter?.notifyDataSetChanged()
    }

    override fun onBestFriendTypeChanged(friendId: Long, title: String) {
        // Every entry whose friendId matches gets the new title, with one list refresh per match.
        val count = intimateAdapter?.getData()?.size!!
        for (i in 0 until count) {
            val friend = intimateAdapter?.getItem(i)
            if (friend != null && friendId == friend.friendId) {
                friend.relationTitle = title
                intimateAdapter?.notifyDataSetChanged()
            }
        }
        // The new title is also written into the open detail dialog's type text, and the type
        // picker is closed.
        val bestFriendDetailView = bestFriendDialog?.findViewById<BestFriendDetailView?>(R.id.view_best_friend_detail)
        val typeView = bestFriendDetailView?.findViewById<TextView>(R.id.tv_best_friend_type)
        typeView?.text = title
        bestFriendTypeDialog?.dismiss()
        CoreEventBus.post(EventToast.ToastMsg(getString(com.vellara.skin.R.string.personal_modify_success)))
    }

    override fun refreshBestFriendTypes() {
        // The types and the current type are refreshed only while the picker is showing.
        if (bestFriendTypeDialog?.isShowing == true) {
            bestFriendTypeDialog?.setTypes(presenter.getBestFriendTypes())
            bestFriendTypeDialog?.setCurrentType(presenter.getCurrentBestFriendType())
        }
    }

    override fun reloadIntimateFriends() {
        // Both the shared list and the adapter's data are cleared before the new query returns
        // through onIntimateFriendsLoaded.
        intimateFriends.clear()
        intimateAdapter?.getData()?.clear()
        presenter?.queryIntimates3(playerId)
    }

    override fun createPresenter(): MyZonePresenter2 {
        return MyZonePresenter2()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The loading dialog stays until hideUploadLoading.
        if (resultCode == Activity.RESULT_OK && requestCode == 2 && data != null) {
            presenter.uploadPhoto(data)
            showUploadLoading()
        }
    }

    private fun showIntimateExpendTip(i: Int) {
        // The slot count is the tapped position minus 2, so a tap at position 5 asks for 3. If
        // that exceeds the count of bag item 301, code 200 and the not-enough tip are used;
        // otherwise code intimateLevel + 1 and the confirm tip, both formatted with the count.
        val nums = i - 2
        val payedNum = ServiceLocator2.get(IBagService::class.java).getBagItemNum(301)
        if (nums > payedNum) {
            pendingAction = 200
            var strNum = mActivity.getString(com.vellara.skin.R.string.intimate_open_expend_no_enough_tip)
            strNum = String.format(strNum, nums)
            showFriendDialog(strNum)
        } else {
            // Level 2 gives 3, which confirm maps to addIntimateSlot2; level 3 gives 4, which
            // matches no confirm branch.
            pendingAction = intimateLevel + 1
            var strNum = mActivity.getString(com.vellara.skin.R.string.intimate_open_expend_tip)
            strNum = String.format(strNum, nums)
            showFriendDialog(strNum)
        }
    }

    private fun showFriendDialog(content: CharSequence) {
        // The dialog and its callback are built once and reused; content, button texts and
        // outside-touch behavior are set again on every show.
        if (friendDialog == null) {
            friendDialog = FriendDialog(mActivity, object : FriendDialog.FriendDialogCallback {
                override fun onConfirm() {
                    if (pendingAction == 100) {
                        dismissIntimate2()
                    } else if (pendingAction == 1 || pendingAction == 2 || pendingAction == 3) {
                        addIntimateSlot2()
                    } else if (pendingAction == 2000 || pendingAction == 2001
                            || pendingAction == 301 || pendingAction == 2004) {
                        buyGiftGoods(pendingAction)
                    } else if (pendingAction == 200) {
                        ARouter.getInstance().build("/user/ui/mall/UserMallActivity").navigation()
                    }
                    // Reset after any confirm so that a later show without a new code does nothing
                    // on confirm; cancel leaves the code unchanged.
                    pendingAction = -1
                    if (friendDialog?.isShowing == true) {
                        friendDialog?.dismiss()
                    }
                }

                override fun onCancel() {
                    if (friendDialog?.isShowing == true) {
                        friendDialog?.dismiss()
                    }
                }
            })
        }
        friendDialog?.setPositiveText("确定")
        friendDialog?.setNegativeText("取消")
        friendDialog?.setContent(content)
        friendDialog?.setCanceledOnTouchOutside(false)
        friendDialog?.show()
    }

    private fun buyGiftGoods(key: Int) {
        Logger.debug("MyZoneActivity", "sendSCS bug goods key=%d", key)
        // The key is used as a gift id to find mall goods; when none is found, a failure toast is
        // shown and nothing is bought.
        val goods = ServiceLocator2.get(MallDataManager::class.java).getGoodsByGiftId(key)
        if (goods == null) {
            ToastUtils.show3("购买失败，请稍后再试")
            return
        }

        val userService = ServiceLocator2.get(IUserService::class.java)
        val userSession = userService.userSession
        val balance = userSession.masterProfile.gold
        // The goods' diamondPrice is compared with the session profile's gold; if gold is enough,
        // one unit of goods.id is bought.
        if (goods.diamondPrice > balance) {
            ToastUtils.show3("余额不足")
            return
        }
        ServiceLocator2.get(MallDataManager::class.java).buyGoods(goods.id, 1)
    }

    private fun addIntimateSlot2() {
        ServiceLocator2.get(IIntimateService::class.java).addIntimateSlot()
    }

    private fun dismissIntimate2() {
        // Closes the detail dialog first, then asks the intimate service to dismiss the friendId
        // saved by showDeleteFriendTip, passing 0.
        dismissBestFriendDialog()
        ServiceLocator2.get(IIntimateService::class.java).dismissIntimate(friendId, 0)
    }

    private fun showUploadLoading() {
        if (loadingDialog == null) {
            // Created once with the upload message and reused for later uploads.
            loadingDialog = LoadViewDialog(mActivity, mActivity.getString(com.vellara.skin.R.string.common_upload_tips))
        }
        loadingDialog?.show()
    }

    override fun hideUploadLoading() {
        loadingDialog?.dismiss()
    }

    companion object {
    }

    override fun onBackgroundUrls(urlList: ArrayList<String>) {
        // An empty list removes both the title row added in addSpacer and the label grid.
        if (urlList.isEmpty()) {
            delegateAdapter?.removeAdapter(recentTitleAdapter)
            delegateAdapter?.removeAdapter(labelAdapter)
        } else {
            labelAdapter?.setItems(urlList)
        }
    }

    override fun onIntimateUpdated(url: String?) {
        // Any intimate update reloads the whole profile, which comes back through
        // onUserInfoLoaded.
        presenter?.loadProfile(playerId)
    }

    override fun onIntimateRecord(event: IntimateEvent.IntimateRecordEvent?) {
        // The same log list, or null when the event or its logs are null, is passed to both
        // setRecords and setFriends.
        if (intimateTitleAdapter != null) {
            val intimateApplyLogRes = event?.intimateApplyLogRes
            val applyLogs = intimateApplyLogRes?.logs
            val list = applyLogs?.toList()
            intimateTitleAdapter?.setRecords(list)
            intimateTitleAdapter?.setFriends(list)
        }
    }

}
