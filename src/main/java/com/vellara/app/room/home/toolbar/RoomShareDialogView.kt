/*
 * A panel that offers sharing and a friend list, shown by attaching it to a given container. On
 * creation it inflates its layout and connects four share buttons to one ShareController built
 * from the host activity. Tapping the friend entry or the empty area dismisses it. show adds it to
 * the container and plays an enter animation; hide plays an exit animation, posts an event to
 * clear the foreground mask, waits, then detaches it. The canAnimate flag stays false through each
 * 500 ms sequence, so show or hide calls made during one are ignored.
 */
package com.vellara.app.room.home.toolbar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.vellara.app.modules.room.R
import com.vellara.app.share.FriendListDialog
import com.vellara.app.share.ShareButton
import com.vellara.app.share.ShareButtonQQ
import com.vellara.app.share.ShareButtonQQZone
import com.vellara.app.share.ShareButtonWXSession
import com.vellara.app.share.ShareButtonWXTimeline
import com.vellara.app.share.ShareController
import com.dalvenix.core.EventDispatcher
import com.dalvenix.core.ui.baseview.BaseFrameLayout
import kotlinx.coroutines.delay

class RoomShareDialogView: BaseFrameLayout {

    private var qqButton: ShareButton? = null
    private var wechatButton: ShareButton? = null
    private var wechatMomentsButton: ShareButton? = null
    private var qqZoneButton: ShareButton? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_room_share_dialog, this, true)
        initViews()
    }

    /**
     * Gate shared by show and hide; it is cleared at the start of a sequence and set again after
     * its 500 ms wait.
     */
    private var canAnimate = true

    /**
     * 初始化分享按钮
     */
    fun initViews() {
        // With no activity the method stops here, so neither the share buttons nor the two click
        // listeners get wired.
        val activity = getActivity() ?: return

        qqButton = findViewById<ShareButtonQQ>(R.id.share_qq) as ShareButton
        wechatButton = findViewById<ShareButtonWXSession>(R.id.share_wechat) as ShareButton
        wechatMomentsButton = findViewById<ShareButtonWXTimeline>(R.id.share_wechat_moments) as ShareButton
        qqZoneButton = findViewById<ShareButtonQQZone>(R.id.share_qq_zone) as ShareButton

        // A single controller instance backs all four platform buttons.
        val shareController = ShareController(activity)
        qqButton?.setShareActionProvider(shareController)
        wechatButton?.setShareActionProvider(shareController)
        wechatMomentsButton?.setShareActionProvider(shareController)
        qqZoneButton?.setShareActionProvider(shareController)

        findViewById<LinearLayout>(R.id.ll_friend).setOnClickListener {
            // If an animation is running, hide is ignored but the friend dialog below still opens.
            hide()
            FriendListDialog(context as Activity).show()
        }

        findViewById<View>(R.id.emptyLayout).setOnClickListener {
            hide()
        }
    }

    fun show(fl_container: FrameLayout?) {
        if (fl_container == null) return

        // For example, a show made 200 ms after a hide has started is dropped rather than queued.
        if (canAnimate) {
            launch {
                canAnimate = false
                fl_container.addView(this@RoomShareDialogView)
                val animation = AnimationUtils.loadAnimation(context, com.vellara.skin.R.anim.anim_dialog_show_top)
                startAnimation(animation)
                delay(500)
                canAnimate = true
            }
        }
    }

    fun hide() {
        if (canAnimate) {
            launch {
                try {
                    canAnimate = false
                    val animation = AnimationUtils.loadAnimation(context, com.vellara.skin.R.anim.anim_dialog_hide_top)
                    startAnimation(animation)
                    // The mask-off event goes out as the exit animation starts, not after the view
                    // is removed.
                    EventDispatcher.post(RoomEvent.ShowRoomForegroundContainerMask(false))
                    delay(500)
                    // 先判断null再移除
                    (parent as ViewGroup?)?.removeView(this@RoomShareDialogView)
                    // The flag is set again only after removal, so a new show cannot attach the
                    // view while it still has a parent.
                    canAnimate = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
