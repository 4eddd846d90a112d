/*
 * Shows the first chair of the current PK state as a chair item and updates it from PK events.
 * refreshChair caches that chair and the PK room id in fields, binds them through the base class,
 * and updates the follow icon and the ban-mic flag. The click handlers read those cached fields
 * when tapped, so they do nothing useful before the first refreshChair. onPkStatusChanged drives
 * the result badge through pkFinished, and onSpeakerVolumeChanged drives the speaking ring.
 */
package com.talrelin.miya.anchorroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.garradex.miya.service.anchorroom.IAnchorPkService
import com.garradex.miya.service.im.IImService
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.bean.ChairBean
import com.fenlario.lib.liveapi.LiveModels
import com.vellara.app.room.service.IRoomModuleService
import com.vellara.app.room.service.RoomService
import com.vellara.app.room.home.chair.userchair.RoomChairItemView
import com.vellara.app.utils.ext.ViewUtils
import com.vellara.app.widgets.dialog.CommonTipsDialog
import com.vellara.service.protocol.suspends.ktx.FriendSuspend
import com.talrelin.miya.anchorroom.R
import com.vellara.skin.R.drawable
import com.dalvenix.core.log.Logger
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import app.proto.ChairMessages
import app.proto.GoodsProto
import app.proto.ProtoMessages

class AnchorShareChairView : RoomChairItemView {

    /**
     * Stays null until refreshChair sets it, so until then the ban-mic and follow handlers find no
     * status or uid and return without acting.
     */
    private var chair: ChairMessages.Chair? = null
    /**
     * Room id copied from the PK state in refreshChair; it is 0 until then, and the head-image
     * dialog only enters a room when it is above 0.
     */
    private var pkId: Long = 0
    /**
     * Read by updatePkResultVisibility, which hides the result badge whenever this is false.
     */
    private var pkFinished = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun inflateLayout(context: Context) {
        // Attaching to this with true lets the findViewById calls in initViews find the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.anchor_share_chair_view, this, true)
    }

    override fun isPositionNameEnabled(): Boolean {
        return false
    }

    /**
     * Assigns the base class view fields to this layout's ids before initViewState.
     * bindClickListeners runs last because it sets a listener on headImageView, which is null
     * until assigned here.
     */
    override fun initViews() {
        nameText = findViewById(R.id.tv_gv_head_name2)
        headImageView = findViewById(R.id.civ_gv_head_img2)
        headBgView = findViewById(R.id.civ_gv_head_img_bg2)
        banMicFlagView = findViewById(R.id.iv_ban_mic_flag2)
        headRingView = findViewById(R.id.civ_gv_head_bg_ring2)
        speakingRingView = findViewById(R.id.room_chair_speaking_ring2)
        emojiView = findViewById(R.id.emojiImage2)
        floatView = findViewById(R.id.flt_vv2)
        soundLottieView = findViewById(R.id.soundLottieView2)
        initViewState()
        bindClickListeners()
    }

    fun bindClickListeners() {
        // The owner check runs once at setup, so if the user is not the owner at that moment, the
        // ban-mic listener is never attached.
        val session = ServiceLocator2.get(IRoomService::class.java).roomSession
        if (session.masterInfo.isMeRoomOwner) {
            findViewById<ImageView>(R.id.iv_ban_mic_flag2).setOnClickListener {
                val status = chair?.status
                if (status != null) {
                    Logger.info("点击禁麦按钮，是否禁麦：$status")
                    // Status 0 asks for confirmation before calling changeTargetVoice with true.
                    // Any other status calls it with false at once, without a dialog.
                    if (status == 0) {
                        val dialog = CommonTipsDialog<String>()
                        dialog.setGravity(Gravity.CENTER)
                        dialog.setContent(
                            "是否要屏蔽对方的麦克风？",
                            "屏蔽对方的麦克风后，对方的声音将不会出现在你的直播间",
                            "取消",
                            "确认",
                            null
                        )
                        dialog.setConfirmListener(object :
                            CommonTipsDialog.ConfirmListener<String> {
                            override fun onConfirm(s: String) {
                                ServiceLocator2.get(IAnchorPkService::class.java).changeTargetVoice(pkId, 0, true)
                                ToastUtils.show3("已屏蔽对方的语音，对方的声音将不会出现在你的直播间")
                            }
                        })
                        dialog.showDialog()
                    } else {
                        ServiceLocator2.get(IAnchorPkService::class.java).changeTargetVoice(pkId, 0, false)
                        ToastUtils.show3("已开启对方的语音，您现在可以再直播间内与对方连麦")
                    }
                }
            }
        }
        // Sends a friendship change with 1 for the cached player. The icon itself only changes on
        // the next updateFocusIcon run.
        findViewById<ImageView>(R.id.focusIv).setOnClickListener {
            val uid = chair?.player?.id
            if (uid != null) {
                val imBasicMgr =
                    ServiceLocator2.get(IImService::class.java).iImBasicMgr
                imBasicMgr.iFriendShipCtrl.modifyFriendShip(uid, 1)
            }
        }
        headImageView?.setOnClickListener {
            val session = ServiceLocator2.get(IRoomService::class.java).roomSession
            // Unlike the ban-mic listener, this check runs on every tap, so a room owner never
            // sees the dialog.
            if (session.masterInfo.isMeRoomOwner) {
                return@setOnClickListener
            }
            val dialog = CommonTipsDialog<String>()
            dialog.setContent("", "是否前往对方的直播间", "取消", "确定", null)
            dialog.setGravity(Gravity.CENTER)
            dialog.setConfirmListener(object : CommonTipsDialog.ConfirmListener<String> {
                override fun onConfirm(s: String) {
                    // Guards against a tap before refreshChair, when pkId is still 0.
                    if (pkId > 0) {
                        ServiceLocator2.get(RoomService::class.java).enterRoom(pkId, null)
                    }
                }
            })
            dialog.showDialog()
        }
    }

    /**
     * Only the owner sees the flag. The image comes from the cached chair status, not from the
     * argument: 0 gives the unban image and any other value gives the ban image. It must therefore
     * run after the chair is cached, as refreshChair does.
     */
    fun updateBanMicFlag(ban: Boolean) {
        val session = ServiceLocator2.get(IRoomService::class.java).roomSession
        if (session.masterInfo.isMeRoomOwner) {
            banMicFlagView?.let { ViewUtils.show(it) }
            if (chair?.status == 0) {
                banMicFlagView?.setImageResource(drawable.anchor_pk_chair_unban_mic)
            } else {
                banMicFlagView?.setImageResource(drawable.anchor_pk_chair_ban_mic_left)
            }
        } else {
            banMicFlagView?.let { ViewUtils.hide(it) }
        }
    }

    /**
     * Only the first chair is used. A missing PK state, an empty list or a null first entry leaves
     * the view and the cached fields unchanged.
     */
    fun refreshChair() {
        val pkInfo = ServiceLocator2.get(IRoomModuleService::class.java).pkPluginService.pkState
        pkInfo?.run {
            if (chairs.isNotEmpty() && chairs[0] != null) {
                chairs[0]?.run {
                    chair = this
                    // The new ChairInfo carries over only player and status, so bindData sees no
                    // other chair fields.
                    val chairBean = ChairBean(ChairMessages.ChairInfo().also { it.player = player; it.status = status })
                    pkId = pkInfo.roomId
                    bindData(chairBean, 0)
                    // chair is assigned above first because both updates read it rather than
                    // taking arguments.
                    updateFocusIcon()
                    updateBanMicFlag(status != 0)
                }
            }
        }
    }

    /**
     * Handles only events whose uid matches the first chair's player. Speaking shows only when
     * that chair's status is not 1 and the event reports speaking, so status 1 with speaking true
     * shows as not speaking.
     */
    fun onSpeakerVolumeChanged(speakerVolume: LiveModels.SpeakerBackEvent) {
        val pkInfo = ServiceLocator2.get(IRoomModuleService::class.java).pkPluginService.pkState
        pkInfo?.run {
            if (!chairs.isNullOrEmpty() && chairs[0] != null
                && chairs[0]?.player != null
                && chairs[0]?.player?.id == speakerVolume.getUid()) {
                setIsSpeaking(1 != chairs[0]?.status && speakerVolume.isSpeaking())
            }
        }
    }

    private fun updateFocusIcon() {
        // With no cached player the coroutine is never launched.
        val uid = chair?.player?.id ?: return
        launch {
            val friendRel = FriendSuspend.getFriendRel(uid, 0L)
            // A failed lookup leaves the icon in its current state.
            if (!friendRel.isSuccess()) {
                return@launch
            }
            // Relation 1 or 2 hides the icon. Any other value, or a res that is not a
            // FriendRelation (null after the safe cast), shows it.
            if ((friendRel.res as? GoodsProto.FriendRelation)?.relation == 2) {
                ViewUtils.hide(findViewById<ImageView>(R.id.focusIv))
            } else if ((friendRel.res as? GoodsProto.FriendRelation)?.relation == 1) {
                ViewUtils.hide(findViewById<ImageView>(R.id.focusIv))
            } else {
                ViewUtils.show(findViewById<ImageView>(R.id.focusIv))
            }
        }
    }

    fun onPkStatusChanged(stats: ProtoMessages.Stats) {
        // The branch uses the service's current pkStatus, not stats; stats is read only to pick
        // the result image.
        when (ServiceLocator2.get(IAnchorPkService::class.java).pkStatus) {
            1 -> pkFinished = false
            2 -> pkFinished = false
            4 -> pkFinished = true
            5 -> {
                pkFinished = true
                val pkResultView = findViewById<ImageView>(R.id.pkResultView)
                // The image is drawn only once: while the badge is visible, later status-5 calls
                // keep the image already shown.
                if (pkResultView.visibility == View.GONE) {
                    ViewUtils.show(pkResultView)
                    val session = ServiceLocator2.get(IRoomService::class.java).roomSession
                    val roomId = session.roomBaseInfo.roomId
                    // Example: with slot 1 the badge shows lose when this room is the primary side
                    // and win otherwise, while slot 3 shows the same image on both sides.
                    val masterId = stats.primary?.window?.id
                    // Result codes are relative to the primary side; win and lose swap for the other side
                    if (roomId == masterId) {
                        when (stats.slot) {
                            1 -> pkResultView.setImageResource(drawable.anchor_pk_chair_lose)
                            2 -> pkResultView.setImageResource(drawable.anchor_pk_chair_win)
                            3 -> pkResultView.setImageResource(drawable.anchor_pk_chair_dogfall)
                            else -> ViewUtils.hide(pkResultView)
                        }
                    } else {
                        when (stats.slot) {
                            1 -> pkResultView.setImageResource(drawable.anchor_pk_chair_win)
                            2 -> pkResultView.setImageResource(drawable.anchor_pk_chair_lose)
                            3 -> pkResultView.setImageResource(drawable.anchor_pk_chair_dogfall)
                            else -> ViewUtils.hide(pkResultView)
                        }
                    }
                }
            }
            else -> {}
        }
        // This runs for every status. Statuses 1 and 2 hide the badge, while any status not listed
        // keeps the previous pkFinished value and so the previous visibility.
        updatePkResultVisibility()
    }

    private fun updatePkResultVisibility() {
        if (!pkFinished) {
            findViewById<ImageView>(R.id.pkResultView)?.let {
                ViewUtils.hide(it)
            }
        }
    }
}
