/*
 * A custom view shows the first chair's player avatar and a mic-link control, with its state taken
 * from a ChairSharePresenter. setView positions the view and then calls refreshView, which hides
 * the whole view when there is no player; otherwise it loads the avatar and picks one of three
 * label and animation states from the presenter's isPkInProgress and isPkStarted flags. Clicks go
 * through handleMicClick, which either opens a confirm dialog or calls togglePk directly. Each
 * dialog is built on the top activity from BaseApp.gStack, and its confirm button calls one
 * presenter method before dismissing the dialog.
 */
package com.vellara.app.room.home.chair.share

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.proto.ChairMessages
import com.vellara.app.glide.ImageLoader
import com.vellara.app.modules.room.R
import com.vellara.app.utils.ActivityUtil
import com.vellara.app.widgets.dialog.CancelCallback
import com.vellara.app.widgets.dialog.NormalTip
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.ui.mvp.MvpBaseView
import com.dalvenix.core.ui.mvp.MvpPresenter
import com.dalvenix.core.util.DensityUtil
import kotlinx.android.synthetic.main.pk_share_mic.view.*

class ShareChairView : MvpBaseView<ChairShareView, ChairSharePresenter>, ChairShareView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun createPresenter(): ChairSharePresenter = newPresenter()

    // createPresenter gets its presenter from this factory.
    protected open fun newPresenter(): ChairSharePresenter = ChairSharePresenter()

    override fun getContentViewId() = R.layout.pk_share_mic

    override fun setView() {
        // The margin is set before the first refresh, so the parent must supply MarginLayoutParams
        // or the cast in updateLeftMargin throws.
        updateLeftMargin()
        refreshView()
    }

    // Places the chair 29dp to the right of the screen center
    private fun updateLeftMargin() {
        (layoutParams as ViewGroup.MarginLayoutParams).let {
            // Worked example: on a 1080px-wide screen where dp2px turns 29dp into 87px, leftMargin
            // is 540 + 87 = 627.
            it.leftMargin = DensityUtil.getScreenWidth(context) / 2 + DensityUtil.dp2px(context, 29f)
        }
    }

    // Parsing is asynchronous, and the animation starts only in onComplete; on a parse error the
    // call just logs, so any earlier video item stays on vMicLinkAnim.
    private fun playSvgaAnim(anim: String) {
        SVGAParser(context.applicationContext)
            .parse(anim, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    vMicLinkAnim.setVideoItem(videoItem)
                    vMicLinkAnim.startAnimation()
                }

                override fun onError() {
                    Logger.error("ShareChairView", "parser link anim error!")
                }

            })
    }

    override fun findView() {
    }

    override fun refreshView() {
        // If the presenter is null, player is also null, so the view is hidden.
        val caChairInfo = presenter?.getFirstChair()
        val player = caChairInfo?.player
        if (player != null) {
            visibility = View.VISIBLE
            loadHeadImage(player)
            updateMicStatus()
        } else {
            visibility = View.GONE
        }
        // The speaking indicator is reset to off on every refresh, whether or not a player is
        // shown.
        setIsSpeaking(false)
    }

    private fun updateMicStatus() {
        // Only the room owner sees the status label; the animation below is still updated for
        // everyone.
        if (presenter.isRoomOwner()) {
            vMicStatus.visibility = View.VISIBLE
        } else {
            vMicStatus.visibility = View.GONE
        }
        // isPkInProgress is checked before isPkStarted, so when both are true the hang-up state
        // wins, and the calling state appears only when started is true and in-progress is false.
        if (presenter.isPkInProgress()) {
            showHangUpState()
        } else if (presenter.isPkStarted()) {
            showCallingState()
        } else {
            showIdleState()
        }
    }

    private fun showHangUpState() {
        vMicStatus?.text = "断麦"
        vMicLinkAnim.visibility = View.VISIBLE
        playSvgaAnim("room_sharing_anim.svga")
    }

    private fun showCallingState() {
        vMicStatus?.text = "连接中"
        vMicLinkAnim.visibility = View.VISIBLE
        playSvgaAnim("room_share_calling_anim.svga")
    }

    private fun showIdleState() {
        vMicStatus?.text = "连麦"
        // INVISIBLE keeps the animation's layout space, unlike GONE, so the chair does not shift
        // between states.
        vMicLinkAnim.visibility = View.INVISIBLE
        vMicLinkAnim.stopAnimation()
    }

    private fun loadHeadImage(player: ChairMessages.ChairNickInfo) {
        vHeadImg?.let {
            ImageLoader.loadImage(
                context,
                player.avatar,
                it,
                false
            )
        }
    }

    override fun setListener() {
        // A tap on the label always goes to handleMicClick, but the label is visible only to the
        // room owner.
        vMicStatus.setOnClickListener {
            handleMicClick()
        }
        vChairItemView.setOnClickListener {
            // Non-owners tapping the chair get the enter-room prompt instead of mic controls.
            if (presenter.isRoomOwner()) {
                handleMicClick()
            } else {
                showEnterRoomDialog()
            }
        }
    }

    private fun handleMicClick() {
        presenter?.let {
            // This uses the same order as updateMicStatus: in progress asks to disconnect,
            // started-only toggles with no dialog, and anything else asks to connect.
            if (it.isPkInProgress()) {
                showDisconnectDialog()
            } else if (it.isPkStarted()) {
                presenter?.togglePk()
            } else {
                showConnectDialog()
            }
        }
    }

    private fun showEnterRoomDialog() {
        // The dialog is attached to the top activity rather than this view's context, and nothing
        // is shown if that activity is dead.
        val activity = BaseApp.gStack.getTopActivity()
        if (!ActivityUtil.isActivityDead(activity)) {
            val tip = NormalTip(activity)
            tip.setContent("是否进入对方房间")
            tip.setSureListener {
                presenter?.jumpToPkRoom()
                tip.dismiss()
            }
            tip.setTextSure("进入")
            tip.setTextCancel("取消")
            tip.setCancleListener(CancelInviteListener(tip))
            // With back and outside-touch cancel turned off, the dialog closes only through its
            // two buttons.
            tip.setCancelable(false)
            tip.setCanceledOnTouchOutside(false)
            tip.show()
        }
    }

    private fun showDisconnectDialog() {
        val activity = BaseApp.gStack.getTopActivity()
        if (!ActivityUtil.isActivityDead(activity)) {
            val tip = NormalTip(activity)
            tip.setContent("断开后你们之间的连接将断开")
            tip.setSureListener {
                presenter?.stopPk()
                tip.dismiss()
            }
            tip.setTextSure("断开")
            tip.setTextCancel("取消")
            tip.setCancleListener(CancelDisconnectListener(tip))
            tip.setCancelable(false)
            tip.setCanceledOnTouchOutside(false)
            tip.show()
        }
    }

    private fun showConnectDialog() {
        val activity = BaseApp.gStack.getTopActivity()
        if (!ActivityUtil.isActivityDead(activity)) {
            val tip = NormalTip(activity)
            tip.setContent("是否与对方连麦？")
            tip.setSureListener {
                presenter?.invitePk()
                tip.dismiss()
            }
            tip.setTextSure("连麦")
            tip.setTextCancel("再考虑下")
            tip.setCancleListener(CancelConnectListener(tip))
            tip.setCancelable(false)
            tip.setCanceledOnTouchOutside(false)
            tip.show()
        }
    }

    override fun setIsSpeaking(isSpeaking: Boolean) {
        if (isSpeaking) {
            vSpeakingRipple?.startAnimation()
            vSpeakingRipple?.setVisibility(View.VISIBLE)
            ivSpeakingRing?.visibility = View.VISIBLE
        } else {
            // Turning speaking off uses scheduleStop rather than an immediate stop, then hides
            // both the ripple and the ring.
            vSpeakingRipple?.scheduleStop()
            vSpeakingRipple?.setVisibility(View.GONE)
            ivSpeakingRing?.visibility = View.GONE
        }
    }

    // Each of the three cancel callbacks only dismisses the dialog it holds, with no presenter
    // call.
    private class CancelInviteListener(private val tip: NormalTip) : CancelCallback {

        override fun onCancel() {
            tip.dismiss()
        }
    }

    private class CancelConnectListener(private val tip: NormalTip) : CancelCallback {

        override fun onCancel() {
            tip.dismiss()
        }
    }

    private class CancelDisconnectListener(private val tip: NormalTip) : CancelCallback {

        override fun onCancel() {
            tip.dismiss()
        }
    }
}
