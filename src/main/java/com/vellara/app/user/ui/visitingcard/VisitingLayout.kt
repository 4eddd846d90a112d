/*
 * Shows a user's visiting card and the actions a viewer may take on that user. The host calls the
 * setters, and setView then asks the presenter for the player, the high-quality auth, the
 * scene-player record and the accompany info. The answers come back through the VisitingView
 * callbacks: setPlayerView fills the card and picks the actions, and onScenePlayer and
 * onHighQualityAuth refine it later. Admin actions are rebuilt into a three-column grid whose
 * items run their action and then call dismiss. Every close goes through dismiss, which only
 * forwards to the listener set by setVisitDialog.
 */
package com.vellara.app.user.ui.visitingcard

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.effect.IEffectService
import com.garradex.miya.service.im.bean.FriendBean
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.garradex.miya.service.room.bean.ChairBean
import com.garradex.miya.service.user.IUserBean
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.bean.UserBean
import com.garradex.miya.service.user.event.UserEvent
import com.lansabex.bridge.ArgList
import com.lansabex.utils.lottie.LottieManager
import com.fenlario.easyfloat.utils.DisplayUtils
import com.dalsarel.DisplayUtil as ScreenUtil
import com.vellara.app.common.color.BitmapScaleUtils as Bitmap2Drawable
import com.dalsarel.image.loader.ImageLoader
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.flutter.FlutterService
import com.vellara.app.glide.GlideImageLoader as GlideUtil
import com.vellara.app.modules.user.R
import com.vellara.app.room.service.RoomService as IRoomModuleService
import com.garradex.miya.service.gift.IGiftAction as RoomGiftEvent
import com.vellara.app.room.event.RoomEvents as UserCardEvent
import com.vellara.app.user.event.admin.SuperAdminEvent
import com.vellara.app.user.ui.visitingcard.OperationAdapter.OperationItem
import com.vellara.app.utils.NumberFormatUtil
import com.vellara.app.widgets.CenteredImageSpan
import com.vellara.app.widgets.LevelBadgeDrawable as LevelIconHelper
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration
import com.vellara.skin.R as SkinR
import com.dalvenix.core.EventBus as EventPoster
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.crash.CrashProxy
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MvpBaseLayout
import com.dalvenix.core.util.DensityUtil
import com.dalvenix.core.util.ObjectUtils
import kotlinx.android.synthetic.main.user_view_visiting_card2.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pb.nano.friend.GetPlayerAccompanyWithOtherRes as AccompanyInfo
import app.proto.ChairMessages.ChairMicSpeakEvent
import app.proto.ChairMessages.ChairNickInfo as ScenePlayer
import app.proto.CommonProtos.EffectConfig
import app.proto.CommonProtos.PlayerEffect as EffectItem

/**
 * Acts as the presenter's view and as UserOperDialog's listener, so the more-actions dialog opened
 * by showOperDialog calls back into onReport, onToggleBlock, onSuperAdmin and onShare here.
 */
class VisitingLayout(context: Context) : MvpBaseLayout<VisitingView?, VisitingPresenter>(context), UserOperDialog.OperListener, VisitingView {

    private val mContext: Context = context
    /**
     * Stays 0 until setPlayerId is called. openUserHome treats any value that is not positive as
     * the viewer's own id.
     */
    private var playerId = 0L
    private var isInRoom = false
    /**
     * Defaults to -1. When it is 9, addMicOperate and addMoveMicOperate add nothing to the grid.
     */
    private var chairId = -1
    private var isInChat = false
    private var playerData: UserBean? = null
    private var operateAdapter = OperationAdapter()
    /**
     * Set from scenePlayer.muted in updateOperate. toggleMicAction flips it before sending, so it
     * tracks what this card last asked for, not a server reply.
     */
    private var isMuted = false
    /**
     * Looked up by player id in setPlayerView or updateOperate. onSeatClick does nothing while it
     * is null, and onMicSpeak writes new status values into its chair in place.
     */
    private var chairBean: ChairBean? = null
    /**
     * True only when the chair exists and its status is 0. It decides which of the two mic items
     * addMicOperate adds.
     */
    private var isMicClosed = false
    private var visitDialogListener: VisitingDialogListener? = null
    /**
     * Read once, when the card is constructed. updateOperate compares this value with the target's
     * adminType to decide which admin items to offer.
     */
    private val adminType = SC.get(IRoomService::class.java).roomSession.masterInfo.adminType
    private val effectService: IEffectService = SC.get(IEffectService::class.java)

    fun setVisitDialog(visitingDialogListener: VisitingDialogListener?) {
        this.visitDialogListener = visitingDialogListener
    }

    override fun createPresenter(): VisitingPresenter {
        return VisitingPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.user_view_visiting_card2
    }

    override fun findView() {}
    /**
     * All four requests key on playerId, so setPlayerId must be called before this runs; the
     * results arrive through the override callbacks below.
     */
    override fun setView() {
        presenter.loadPlayer(playerId)
        presenter.queryHighQualityAuth(playerId)
        presenter.queryScenePlayer(playerId)
        getAccompanyInfo()
    }

    override fun setListener() {
        // Asks the presenter to leave the viewer's own chair, then closes the card at once without
        // waiting for a result.
        tvLeaveChair.setOnClickListener {
            presenter.leaveOwnChair()
            dismiss()
        }
        ivMoreOper.setOnClickListener {
            showOperDialog()
        }
        tvReport.setOnClickListener {
            onReport()
            Report.OnUserInfoReportClick()
        }
        llChat.setOnClickListener {
            onChatClick()
            Report.OnUserInfoChatClick()
        }
        llUserHome.setOnClickListener {
            openUserHome()
            Report.OnUserInfoHomePageClick()
        }

        llReward.setOnClickListener {
            sendGiftAction()
            Report.OnUserInfoGiftPresentClick()
        }

        ivPlayerAvatar.setOnClickListener {
            openUserHome()
            Report.OnUserInfoHeadPicClick()
        }
        llFollow.setOnClickListener {
            toggleFollowAction()
            Report.OnUserInfoFollowClick()
        }
        ll_accompany.setOnClickListener {
            openAccompanyRankPage()
        }
    }

    fun setIsInChat(isInChat: Boolean) {
        this.isInChat = isInChat
    }

    fun setPlayerId(playerId: Long) {
        this.playerId = playerId
    }

    fun setChairId(chairId: Int) {
        this.chairId = chairId
    }

    fun setIsInRoom(isInRoom: Boolean) {
        this.isInRoom = isInRoom
    }

    override fun setCardHeight(userArgList: ArgList) {}
    override fun setPlayerView(iUserBean: IUserBean?) {
        // playerData must be set first, because showEffects, showClan and refreshPlayerId all read
        // it with the non-null assertion.
        playerData = iUserBean as UserBean
        val userBean = playerData?:return
        showEffects(userBean.effects.toList())
        operateAdapter.clear2()
        refreshPlayerId()
        GlideUtil.loadImage(context, userBean.icon, ivPlayerAvatar)
        // Sex code 2 selects the female string and any other value the male one. For example, age
        // 20 gives the female string followed by "·20".
        val sex = if (userBean.sex == 2) mContext.getString(SkinR.string.personal_female) else mContext.getString(SkinR.string.personal_male)
        tvPlayerSex.text = sex + "·" + userBean.age
        val iUserService = SC.get(IUserService::class.java)
        // The certification icon follows flag 38 of the user's flag value, as answered by the
        // session's flagInfo. When the flag is unset, llVerify is hidden as well.
        if (iUserService.userSession.flagInfo.getFlag(userBean.flag, 38)) {
            ivCertification.visibility = View.VISIBLE
            ivCertification.setImageResource(SkinR.drawable.user_icon_card_certification)
        } else {
            ivCertification.visibility = View.GONE
            llVerify.visibility = View.GONE
        }
        showClan()
        tvCharmNum.text = mContext.getString(SkinR.string.user_cad_charm_value, NumberFormatUtil.instance.formatCount(userBean.charm))
        tvWealthNum.text = mContext.getString(SkinR.string.user_cad_wealth_value, NumberFormatUtil.instance.formatCount(userBean.wealth))
        // The row is hidden only when both levels are 0. Badges are built 26dp high, and a null
        // badge leaves that TextView's earlier text in place.
        if (userBean.charmLevel == 0 && userBean.wealthLevel == 0) {
            llUserLevelIcon.visibility = View.GONE
        } else {
            llUserLevelIcon.visibility = View.VISIBLE
            val charmDrawable = LevelIconHelper.createLevelBadgeSized(context, userBean.charmLevel, 5, 0, DisplayUtils.dp2px(context, 26f))
            if (charmDrawable != null) {
                val sb = SpannableStringBuilder()
                appendIconSpan(sb, charmDrawable)
                tvCharmLevel.text = sb
            }
            val wealthDrawable = LevelIconHelper.createLevelBadgeSized(context, userBean.wealthLevel, 2, 0, DisplayUtils.dp2px(context, 26f))
            if (wealthDrawable != null) {
                val sb = SpannableStringBuilder()
                appendIconSpan(sb, wealthDrawable)
                tvWealthLevel.text = sb
            }
        }
        tvSignature.text = userBean.signature
        rvOperate.layoutManager = GridLayoutManager(mContext, 3)
        rvOperate.adapter = operateAdapter
        // The decoration is added only once, because setPlayerView runs again on every reload and
        // each extra decoration would add more spacing.
        if (rvOperate.itemDecorationCount == 0) {
            rvOperate.addItemDecoration(GridSpacingItemDecoration(DensityUtil.dip2px(mContext, 5.0f), DensityUtil.dip2px(mContext, 7.0f), false))
        }
        // Another player gets the full action row. For oneself, the grid only offers mic control,
        // and only inside a room the viewer owns or manages.
        if (!presenter.isSelfPlayer) {
            showAllOperate()
        } else {
            if (isInRoom) {
                if (presenter.isSelfRoom || presenter.isRoomManager) {
                    val items = ArrayList<OperationItem>()
                    val chairsInfo = SC.get(IRoomService::class.java).roomSession.chairsInfo
                    chairBean = chairsInfo.getChairInfoByPlayerId(playerId)
                    if (chairBean != null) {
                        val chair = chairBean!!.chair
                        isMicClosed = chair != null && chair.status == 0
                        addMicOperate(items)
                    }
                    if (items.size > 0) {
                        rvOperate.visibility = View.VISIBLE
                        // a single item is padded with empty cells so it sits in the middle column
                        if (items.size == 1) {
                            items.add(0, OperationItem(0, 0, null))
                            items.add(OperationItem(0, 0, null))
                        }
                        operateAdapter.setItems(items)
                    }
                }
            }
            // The leave-seat button and its divider appear only when the viewer sits on a chair.
            // Otherwise llInfo gets 40dp of bottom padding instead.
            if (presenter.isMasterOnChair) {
                vLine.visibility = View.VISIBLE
                tvLeaveChair.visibility = View.VISIBLE
            } else {
                llInfo.setPadding(0, 0, 0, ScreenUtil.dp2px(40.0f))
            }
            // INVISIBLE rather than GONE, so the report slot still takes up its space in the
            // layout.
            tvReport.visibility = View.INVISIBLE
        }
    }

    /**
     * Effect type 5 supplies the card frame. A non-empty showUrl takes the Lottie path, where the
     * view stays hidden until showLottieCard has a composition; otherwise a non-empty url is
     * loaded as a still image.
     */
    private fun showEffects(effectArr: List<EffectItem>) {
        lottieMaterialCard.cancelAnimation()
        val effects = effectService.getEffect(effectArr, 5)
        if (effects != null) {
            if (effects.showUrl.isNotEmpty()) {
                lottieMaterialCard.visibility = View.GONE
                showLottieCard(lottieMaterialCard, effects)
            } else if (effects.url.isNotEmpty()) {
                ivMaterialCard.visibility = View.VISIBLE
                GlideUtil.loadImage(ivMaterialCard.context, effects.url, ivMaterialCard)
            }
        } else {
            lottieMaterialCard.visibility = View.GONE
            ivMaterialCard.visibility = View.GONE
        }

        // The name is cut by ObjectUtils.ellipsize at 10 and shown at once, so it appears before
        // any badge bitmap arrives.
        val name = playerData!!.name
        val builder = SpannableStringBuilder(ObjectUtils.ellipsize(name, 10))
        setNameBuilder(builder)
        // each of these effects appends a star badge after the name
        val effectBeans = effectService.getEffectList(effectArr, 7)
        if (effectBeans.isNullOrEmpty()) return
        effectBeans.forEach {
            // Each badge is fetched in its own coroutine, so badges are appended in the order
            // their downloads finish, not in list order.
            launch(Dispatchers.IO) {
                try {
                    val bitmap = GlideUtil.fetchBitmap(context, it.url)
                    if (bitmap != null) withContext(Dispatchers.Main) {
                        val width = bitmap.width
                        val height = bitmap.height
                        val standardSize = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(15.0f)
                        // Keeps the aspect ratio at a height of 15dp. For example, a 60×30 bitmap
                        // with standardSize 45px is scaled to 90×45.
                        val scaled = Bitmap2Drawable.scale(bitmap, (width.toFloat() / height * standardSize).toInt(), standardSize)
                        val start = builder.length
                        builder.append("★ ")
                        // The span covers only the star and leaves the trailing space as a gap.
                        // For example, at length 10 the append makes length 12, so the span runs
                        // from 10 to 11.
                        val end = builder.length - 1
                        if (start >= 0 && end >= start) builder.setSpan(CenteredImageSpan(mContext, scaled), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // Assigned again after each badge, so the TextView shows the builder as it
                        // grows.
                        setNameBuilder(builder)
                    }
                } catch (e: Exception) {
                    // A failed fetch or scale only prints its error. The other badges keep
                    // loading.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Loads the composition off the main thread and touches the view only on Main. A null effect
     * becomes an empty URL, which ends in the hidden branch when no composition comes back.
     */
    private fun showLottieCard(view: LottieAnimationView?, effect: EffectConfig?) {
        launch(Dispatchers.IO) {
            val url = effect?.showUrl ?: ""
            val wrapper = LottieManager.loadLottieComposition(url)
            withContext(Dispatchers.Main) {
                // Without a composition the view is stopped and hidden. With one, the view is
                // shown and loops without end.
                if (wrapper?.composition == null) {
                    view?.cancelAnimation()
                    view?.visibility = View.GONE
                } else {
                    view?.visibility = View.VISIBLE
                    view?.setImageAssetDelegate(wrapper.imageAssetDelegate)
                    view?.setComposition(wrapper.composition!!)
                    view?.repeatCount = LottieDrawable.INFINITE
                    view?.playAnimation()
                }
            }
        }
    }

    private fun setNameBuilder(builder: SpannableStringBuilder) {
        tvPlayerName.text = builder
    }

    /**
     * Bounds must be set from the intrinsic size for ImageSpan to draw. The span replaces a
     * one-space placeholder, and one more plain space separates it from whatever follows.
     */
    private fun appendIconSpan(builder: SpannableStringBuilder, drawable: Drawable) {
        try {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val span = ImageSpan(drawable)
            val spannable = SpannableString(" ")
            spannable.setSpan(span, spannable.length - 1, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append(spannable).append(" ")
        } catch (e: Exception) {
            // Any failure is printed and reported through CrashProxy. The builder keeps whatever
            // was appended before the error.
            e.printStackTrace()
            CrashProxy.postCatchedException(e)
        }
    }

    private fun showAllOperate() {
        llAllOperate.visibility = View.VISIBLE
        vLine.visibility = View.VISIBLE
        playerData?.let { setFollowText(it.isFollowed) }
        // Admin items appear only in a room, for a manager, outside chat. The target is read from
        // the room's local user list; a null result makes updateOperate return and leaves the grid
        // as it was until onScenePlayer delivers the record.
        if (isInRoom && presenter.isRoomManager && !isInChat) {
            val scenePlayer = SC.get(IRoomService::class.java).roomBasicMgr.userListCtrl.queryPlayer(playerId)
            updateOperate(adminType, scenePlayer)
        } else {
            rvOperate.visibility = View.GONE
        }
    }

    private fun addMicOperate(list: ArrayList<OperationItem>) {
        if (chairId == 9) {
            return
        }
        // Both labels run onSeatClick. A closed mic shows the close_mic label with the off icon;
        // otherwise the open_mic label is shown with the on icon.
        if (isMicClosed) {
            list.add(createItem(SkinR.drawable.room_cad_admin_mc_off, SkinR.string.close_mic) { onSeatClick() })
        } else {
            list.add(createItem(SkinR.drawable.room_cad_admin_mc_on, SkinR.string.open_mic) { onSeatClick() })
        }
    }

    private fun addMoveMicOperate(list: ArrayList<OperationItem>) {
        if (chairId == 9) {
            return
        }
        // A seated player gets a kick-from-chair item, and anyone else gets a hold-mic item. The
        // hold-mic item reads playerData with a non-null assertion.
        if (presenter.isOnChair(playerId)) {
            list.add(createItem(SkinR.drawable.room_cad_admin_move_mic, SkinR.string.user_cad_admin_move_mic) {
                presenter.kickFromChair(playerId)
            })
        } else {
            list.add(createItem(SkinR.drawable.room_cad_admin_bs, SkinR.string.user_cad_admin_hold_mic) {
                holdMicAction(playerId, playerData!!.name)
            })
        }
    }

    private fun toggleMicAction() {
        // Works only on a seated player. isMuted is flipped before muteChair2, so the new state is
        // what gets sent.
        if (presenter.isOnChair(playerId)) {
            isMuted = !isMuted
            presenter.muteChair2(playerId, isMuted)
        } else {
            ToastUtil.show("只能在坑位上操作")
        }
    }

    private fun holdMicAction(iTutorsId: Long, iNickName: String?) {
        val info = SC.get(IRoomService::class.java).roomSession.roomBaseInfo
        // Room pattern 20 refuses the action. Otherwise the action needs a free chair:
        // findEmptyChairPosition returning -1 or less means there is none.
        if (info.roomPattern == 20) {
            ToastUtil.show("个人模式不能抱麦哦")
            return
        }
        val chairsInfo = SC.get(IRoomService::class.java).roomSession.chairsInfo
        val index = chairsInfo.findEmptyChairPosition()
        if (index <= -1) {
            ToastUtil.show("没有席位了哦")
            return
        }
        // The hold itself is left to subscribers of RoomHoldMicEvent, which receive the player id
        // and playerData's name.
        EventPoster.post(RoomEvent.RoomHoldMicEvent(iTutorsId, playerData?.name))
    }

    /**
     * Every grid item closes the card after its action, even an action that only opens a confirm
     * tip, such as the blacklist one.
     */
    private fun createItem(@DrawableRes resId: Int, @StringRes msgId: Int, action: () -> Unit): OperationItem {
        return OperationItem(resId, msgId) {
            action()
            dismiss()
        }
    }

    private fun showOperDialog() {
        // The dialog is built on the current activity and reports back through this layout as its
        // OperListener.
        val dialog = UserOperDialog(BaseApp.gStack.currentActivity(), playerData)
        dialog.setPlayerId(playerId)
        dialog.setPlayerName(playerData?.name)
        dialog.setOperListener(this)
        dialog.setmIsPopupStyle(true)
        dialog.show()
    }

    private fun toggleFollowAction() {
        val userData = playerData ?: return
        // Action 2 is used when already followed and must be confirmed in a NormalTip first.
        // Action 1 is sent at once.
        val action = if (userData.isFollowed) 2 else 1
        if (action == 2) {
            val tip = NormalTip(context)
            tip.setContent(context.getString(SkinR.string.user_unfollow_tip))
            tip.setSureListener { setFollow(playerId, action) }
            tip.show()
            return
        }
        setFollow(playerId, action)
    }

    private fun setFollow(id: Long, action: Int) {
        // The card closes right after the request is handed to the presenter.
        presenter.modifyFriendship(playerId, action)
        dismiss()
    }

    private fun openUserHome() {
        val masterId = SC.get(IUserService::class.java).userSession.masterProfile.id
        // A positive playerId opens that player's home page. Otherwise the viewer's own page
        // opens, using the master id for both arguments.
        if (playerId > 0) {
            SC.get(FlutterService::class.java).toUserHomePage(masterId, playerId)
        } else {
            SC.get(FlutterService::class.java).toUserHomePage(masterId, masterId)
        }
        dismiss()
    }

    private fun sendGiftAction() {
        // Gifting works only while the room activity is on top. It posts the gift-view event, then
        // the card-dismiss event, and then closes this card.
        if (presenter.isRoomActivityTop) {
            EventPoster.post(RoomGiftEvent.ShowGiftViewAction(playerData))
            EventPoster.post(UserCardEvent.VisitingCardDismissEvent())
            dismiss()
            return
        }
        ToastUtil.show(mContext.getString(SkinR.string.user_cad_send_gift_in_room_error))
    }

    private fun onChatClick() {
        // When isInChat is set, no chat is opened and the card only closes.
        if (isInChat) {
            dismiss()
            return
        }
        startPrivateChat()
        dismiss()
    }

    private fun banChatAction() {
        presenter.forbidSpeak2(playerId)
        dismiss()
    }

    private fun kickPlayerAction() {
        presenter.refreshPlayer(playerId)
    }

    private fun showBlacklistDialog() {
        // Confirming sets the player's room admin value to -5 through setRoomAdmin2. Cancelling
        // only closes the tip.
        val normalTip = NormalTip(BaseApp.gStack.currentActivity())
        normalTip.setTitle(mContext.getString(SkinR.string.common_tip))
        normalTip.setContent(mContext.getString(SkinR.string.user_cad_set_black_list_warn))
        normalTip.setSureListener { presenter.setRoomAdmin2(playerId, -5) }
        normalTip.setCancleListener { normalTip.dismiss() }
        normalTip.show()
    }

    override fun onScenePlayer(scenePlayer: ScenePlayer) {
        // Records for other players are ignored, so a late reply cannot fill this card with
        // someone else's actions.
        if (scenePlayer.id != playerId) {
            return
        }
        updateOperate(adminType, scenePlayer)
    }

    private fun updateOperate(adminType: Int, scenePlayer: ScenePlayer?) {
        if (scenePlayer == null) {
            return
        }
        // Nothing is offered against a target whose adminType is higher than the viewer's. An
        // equal rank gets only the chair and mic items.
        if (adminType < scenePlayer.adminType) {
            return
        }
        rvOperate.visibility = View.VISIBLE
        val arrayList = ArrayList<OperationItem>()
        isMuted = scenePlayer.muted
        val chairsInfo = SC.get(IRoomService::class.java).roomSession.chairsInfo
        chairBean = chairsInfo.getChairInfoByPlayerId(scenePlayer.id)
        val chair = chairBean?.chair
        isMicClosed = chair != null && chair.status == 0
        if (adminType == scenePlayer.adminType) {
            addMoveMicOperate(arrayList)
            addMicOperate(arrayList)
            if (arrayList.size == 1) {
                arrayList.add(0, OperationItem(0, 0, null))
                arrayList.add(OperationItem(0, 0, null))
            }
            operateAdapter.setItems(arrayList)
            return
        }
        // A higher rank adds more items in this order: chair, mute toggle, mic, ban chat, the role
        // toggles, kick and blacklist.
        addMoveMicOperate(arrayList)
        if (!isMuted) {
            arrayList.add(createItem(SkinR.drawable.room_cad_admin_mc_off, SkinR.string.user_cad_admin_nomic) { toggleMicAction() })
        } else {
            arrayList.add(createItem(SkinR.drawable.room_cad_admin_mc_on, SkinR.string.user_cad_admin_mic) { toggleMicAction() })
        }
        addMicOperate(arrayList)
        arrayList.add(createItem(SkinR.drawable.room_cad_admin_ban_chat, SkinR.string.user_cad_admin_ban_chat) { banChatAction() })
        // The super-admin toggle needs adminType above 40 or the viewer's own room. A target at 40
        // is moved to 10, and any other target is moved to 40.
        if (adminType > 40 || presenter.isSelfRoom) {
            if (scenePlayer.adminType == 40) {
                arrayList.add(createItem(SkinR.drawable.room_cad_admin_cancel_super_admin, SkinR.string.user_cad_admin_cancel_super_admin) { presenter.setRoomAdmin2(playerId, 10) })
            } else {
                arrayList.add(createItem(SkinR.drawable.room_cad_admin_set_super_admin, SkinR.string.user_cad_admin_set_super_admin) { presenter.setRoomAdmin2(playerId, 40) })
            }
        }
        // The admin toggle needs adminType above 15. A target at 15 is moved to 10, and any other
        // target to 15. For example, a viewer at 40 looking at a target at 15 gets "cancel admin".
        if (adminType > 15) {
            if (scenePlayer.adminType == 15) {
                arrayList.add(createItem(SkinR.drawable.room_cad_admin_cancel_admin, SkinR.string.user_cad_admin_cancel_admin) { presenter.setRoomAdmin2(playerId, 10) })
            } else {
                arrayList.add(createItem(SkinR.drawable.room_cad_admin_set_admin, SkinR.string.user_cad_admin_set_admin) { presenter.setRoomAdmin2(playerId, 15) })
            }
        }
        arrayList.add(createItem(SkinR.drawable.room_cad_kick_user, SkinR.string.user_cad_admin_kick_out) { kickPlayerAction() })
        arrayList.add(createItem(SkinR.drawable.room_cad_add_black_list, SkinR.string.user_cad_admin_set_black_list) { showBlacklistDialog() })
        if (arrayList.size == 1) {
            arrayList.add(0, OperationItem(0, 0, null))
            arrayList.add(OperationItem(0, 0, null))
        }
        operateAdapter.setItems(arrayList)
    }

    override fun setPlayerEffect(effectArr: EffectConfig) {}

    private fun onSeatClick() {
        if (chairBean == null) return
        // Sends the chair id and whether its current status is non-zero. When the player is not
        // seated, it only closes the card.
        if (presenter.isOnChair(playerId)) {
            presenter.switchChairMic(chairBean!!.chair!!.id, chairBean!!.chair!!.status != 0)
        } else dismiss()
    }

    private fun showClan() {
        val clanInfo = playerData!!.getClanInfo()
        // Only a clan id above 0 shows the frame. The background follows the clan level: 1 or
        // less, 2, or 3 and above.
        if (clanInfo != null && clanInfo.clanId > 0) {
            flClan.visibility = View.VISIBLE
            val clanLevel = clanInfo.level.toInt()
            when {
                clanLevel <= 1 -> {
                    flClan.setBackgroundResource(SkinR.drawable.room_card_clan_1)
                }
                clanLevel == 2 -> {
                    flClan.setBackgroundResource(SkinR.drawable.room_card_clan_2)
                }
                else -> {
                    flClan.setBackgroundResource(SkinR.drawable.room_card_clan_3)
                }
            }
            flClan.setOnClickListener {
                // The clan id is read again from playerData at click time, not taken from clanInfo
                // above.
                val iRoomShare = SC.get(IRoomModuleService::class.java)
                iRoomShare.enterRoom(playerData!!.getClanInfo().clanId)
            }
            // An empty clan name hides the frame even though it was just made visible.
            if (TextUtils.isEmpty(clanInfo.name)) flClan.visibility = View.GONE else tvClanName.text = clanInfo.name
        }
    }

    override fun onFollowChanged(isFollow: Boolean) {
        setFollowText(isFollow)
    }

    override fun onUnfollowed(isSuccess: Boolean) {
        setFollowText(false)
    }

    private fun setFollowText(isFollow: Boolean) {
        if (isFollow) {
            tvFollow.text = mContext.getString(SkinR.string.player_follow)
            tvFollow.setTextColor(ColorUtil.parseColor("#FFA2A1AD"))
        } else {
            tvFollow.text = mContext.getString(SkinR.string.player_cad_nofollow)
            tvFollow.setTextColor(ColorUtil.parseColor("#FFFF6451"))
        }
    }

    private fun refreshPlayerId() {
        val userData = playerData!!
        // A positive id2 is shown as a styled nice id with a background. Otherwise the plain id is
        // shown as "ID: n", with the background cleared.
        if (userData.id2 > 0) setNiceId(userData.id2) else setNormalId(userData.id)
    }

    private fun setNormalId(id: Long) {
        tvPlayerId.background = null
        tvPlayerId.text = "ID: $id"
        tvPlayerId.setTextColor(resources.getColor(SkinR.color.color_666666))
        tvPlayerId.gravity = Gravity.CENTER
    }

    private fun setNiceId(id2: Long) {
        tvPlayerId.text = id2.toString()
        tvPlayerId.setBackgroundResource(SkinR.drawable.nice_id_card)
        tvPlayerId.setTextColor(resources.getColor(SkinR.color.color_fff897))
    }

    override fun onAccompanyChanged(isCover: Boolean) {
        // Only the id line is redrawn in response.
        refreshPlayerId()
    }

    override fun dismiss() {
        // With no listener set, nothing closes.
        visitDialogListener?.onDismiss()
    }

    override fun showLottieCardAction() {}

    override fun onKickPlayer(userId: Long) {
        // The kick happens only after the user confirms, by calling kickOutOfRoom with the given
        // id.
        val normalTip = NormalTip(BaseApp.gStack.currentActivity())
        normalTip.setTitle(mContext.getString(SkinR.string.common_tip))
        normalTip.setContent(mContext.getString(SkinR.string.user_cad_Kick_warn))
        normalTip.setSureListener { presenter.kickOutOfRoom(userId) }
        normalTip.setCancleListener { normalTip.dismiss() }
        normalTip.show()
    }

    override fun getPlayerId(): Long {
        return playerId
    }

    override fun onMicSpeak(event: ChairMicSpeakEvent) {
        val chair = chairBean?.chair
        // Updates the cached chair status only when the chair ids match. This keeps onSeatClick's
        // status flag current.
        if (chair != null && event.chairId == chair.id) chairBean?.chair?.status = event.speaking
    }

    override fun onHighQualityAuth(event: UserEvent.UserHighQualityAuthEvent) {
        if (event.id != playerId)
            return
        val authRes = event.res
        // The image is looked up by the player id converted to Int. A missing or empty value hides
        // the icon; otherwise it is loaded from the CDN path.
        val authImage = authRes?.images?.get(event.id.toInt())
        if (authImage.isNullOrEmpty()) {
            iv_auth.visibility = View.GONE
        } else {
            iv_auth.visibility = View.VISIBLE
            ImageLoader.getInstance().display(iv_auth, PathData.getCdnImagePath(authImage))
        }
    }

    override fun onReport() {

        // Uses the layout's own activity, falling back to the top activity. When neither exists,
        // no report page opens and the card stays open.
        val activity = activity as Activity? ?: BaseApp.gStack.topActivity()
        val userData = playerData ?: return
        activity?.run {
            ARouter.getInstance().build("/user/ui/visitingcard/ReportActivity")
                    .withLong("playerid", userData.id)
                    .withString("playerName", userData.name)
                    .navigation(this)
            dismiss()
        }

    }

    override fun onToggleBlock() {
        val tip = NormalTip(context)
        val userData = playerData
        // friendType -1 selects the removal tip, which sets the admin value to 0. Any other value
        // selects the blacklist tip, which sets -5.
        if (userData != null && userData.friendType == -1) {
            tip.setContent("确定从黑名单中删除${userData.name}" + "吗？")
            tip.setSureListener { presenter.setRoomAdmin2(playerId, 0) }
        } else {
            tip.setContent("拉黑后对方不能与你私聊、进你房间\n可在房间-黑名单功能中取消拉黑")
            tip.setSureListener { presenter.setRoomAdmin2(playerId, -5) }
        }
        tip.setCancleListener { tip.dismiss() }
        tip.show()
    }

    fun refreshUserInfo() {
        // The reply comes back through setPlayerView, which rebuilds the whole card, including the
        // grid.
        presenter.loadPlayer(playerId)
    }

    /** The super admin's handling is SuperAdminEvent's subscribers'; the card shares nothing. */
    override fun onSuperAdmin() {
        EventPoster.post(SuperAdminEvent(playerId, playerData ?: return))
    }

    override fun onShare() {}

    private fun startPrivateChat() {
        val userData = playerData!!
        val beanIssue = FriendBean.createSimpleBean(playerId, userData.icon, userData.name) as FriendBean
        val activity: Activity? = activity as Activity? ?: BaseApp.gStack.topActivity()
        val jump_activity = activity?.javaClass?.simpleName
        if (activity != null) {
            // The chat screen is chosen by the activity's simple class name. Inside RoomActivity,
            // ChatDialog is shown as a dialog fragment; anywhere else, ChatActivity is launched.
            if (jump_activity == "RoomActivity") {
                val fragmentActivity = activity as FragmentActivity
                val chatDialog = ARouter.getInstance()
                        .build("/im/ui/ChatDialog")
                        .withBoolean("isShowInRoomDialog", true)
                        .withSerializable("FriendBean", beanIssue)
                        .navigation()
                (chatDialog as DialogFragment).show(fragmentActivity.supportFragmentManager, "ImDialogFragment")
            } else {
                ARouter.getInstance().build("/im/ui/ChatActivity")
                        .withSerializable("FriendBean", beanIssue).navigation(activity)
            }
        }
    }

    private fun getAccompanyInfo() {
        presenter?.getPlayerAccompanyWithOther(playerId) { info: AccompanyInfo? -> info?.let {
            // The accompany row shows when the two counts sum above 0, and the value takes
            // priority over the rank count. For example, a value of 0 with a rank count of 3 shows
            // the rank text with 3.
            if (info.accompanyValue + info.rankCount > 0) {
                ll_accompany.visibility = View.VISIBLE
                if (info.accompanyValue > 0) {
                    tvAccompany.text = "陪伴值 ${NumberFormatUtil.instance.formatCount(info.accompanyValue)}"
                } else {
                    tvAccompany.text = "陪伴榜 ${info.rankCount}人"
                }
                rvOperate.visibility
            } else {
                ll_accompany.visibility = View.GONE
            }
        } }
    }

    private fun openAccompanyRankPage() {
        val activity = activity as Activity? ?: BaseApp.gStack.topActivity()
        playerData ?: return
        activity?.run {
            // Opens the rank page for playerId and closes the card, but only when an activity is
            // found.
            ARouter.getInstance().build("/user/ui/AccompanyRankActivity").withLong("playerid", playerId).navigation(this)
            dismiss()
        }
    }

    override fun onRoomUpdate(PlayersCount: Long, WindowsValue: Long) {}
}
