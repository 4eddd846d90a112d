/*
 * Shows a one-shot banner track for a fly-screen event, naming the sender and receiver with their
 * ids. bindFlyScreen fills the text views and then chains three animations, each started from the
 * previous one's end callback through post: the background slides in from the right screen edge,
 * the inner line scrolls across its window, and the background slides out to the left. After the
 * slide-out the background is hidden, showing is reset and the track listener gets onTrackFinished
 * with the parent. Tapping the line enters the stored room unless the current session is already
 * in it.
 */
package com.vellara.app.gift.track

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garradex.miya.service.gift.data.FlyScreenBean
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.session.IRoomSession
import com.garradex.miya.service.room.session.RoomBaseInfo
import com.dalsarel.KerryApp
import com.vellara.app.gift.R
import com.vellara.app.room.service.RoomService
import com.vellara.app.util.setCustomAnimationListener
import com.vellara.app.utils.DensityUtils
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.util.DensityUtil

class PkBannerTrack(context: Context) :
    Track(context) {

    /**
     * Fixed-width window the marquee line scrolls inside; its measured width sets how far the line
     * has to move.
     */
    private val scrollView: HorizontalScrollView
    /**
     * 通告条显示flag
     */
    private var showing: Boolean = false
    /**
     * 消息通告容器宽度
     */
    private var trackWidth: Float = 0f
    /**
     * 滚动持续间隔
     */
    private var scrollDuration: Int = 4000
    private var screenWidth: Int = 0
    /**
     * Copied from the bean's senderId on each banner and read by the click handler as the room to
     * enter.
     */
    private var senderRoomId: Long = 0

    val lottieFileUrl: String = "lottie_egg_banner_track/data.json"

    override fun bindFlyScreen(flyScreenBean: FlyScreenBean) {
        showBanner(flyScreenBean)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.gift_view_notice_pk_track, this)

        // Compares against the current session's room id so a tap never re-enters the room the
        // user is already in.
        findViewById<View>(R.id.marqueeLine).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Logger.logFormat("TrackView", " enter room id=%d", senderRoomId)
                val roomService: IRoomService = ServiceLocator2.get(IRoomService::class.java)
                val roomSession: IRoomSession = roomService.roomSession
                val roomBaseInfo: RoomBaseInfo = roomSession.roomBaseInfo
                if (roomBaseInfo.roomId != senderRoomId) {
                    val service = ServiceLocator2.get(RoomService::class.java)
                    service.enterRoom(senderRoomId, null)
                }
            }
        })

        scrollView = this.findViewById(R.id.horizontal_scroll_view)
        // Returning true consumes every touch, so the scroll view never scrolls under a finger and
        // only the animations move the content.
        scrollView.setOnTouchListener { _, _ -> true }

        screenWidth = DensityUtil.getScreenWidth(context)
    }

    /**
     * 根据 showTop 调整顶部边距
     *
     * @param showTop
     */
    override fun updateLayoutParams(showTop: Boolean) {
        // Assumes the parent is a FrameLayout; another parent type makes this cast throw.
        val lp = layoutParams as FrameLayout.LayoutParams
        if (showTop) {
            // In raw pixels, unlike the 30dp branch, so the offset varies with screen density.
            lp.setMargins(0, 500, 0, 0)
        } else {
            lp.setMargins(0, KerryApp.dip2px(30f), 0, 0)
            findViewById<View>(R.id.marqueeLine).requestLayout()

        }
        // Reassigning the params applies the new margins by requesting a fresh layout.
        layoutParams = lp
    }

    private fun showBanner(flyScreenBean: FlyScreenBean) {
        showing = true
        senderRoomId = flyScreenBean.senderId
        setValueView(flyScreenBean)

        findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).setVisibility(View.VISIBLE)
        val startx = DensityUtils.getScreenWidth().toFloat()

        // Passing 0 for both specs is the UNSPECIFIED mode, so measuredWidth is the content's
        // natural width even before layout; slideOut later uses it to move the banner fully off
        // screen.
        findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).measure(0, 0)

        trackWidth = findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).measuredWidth.toFloat()
        val endx = DensityUtil.dip2px(context, 3.0f).toFloat()
        // Slides from the right screen edge to 3dp from the left in 300ms; fillAfter keeps it at
        // 3dp until the posted step clears the animation.
        val translateAnimation = TranslateAnimation(startx, endx, 0f, 0f)

        translateAnimation.duration = 300
        translateAnimation.fillAfter = true
        findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).startAnimation(translateAnimation)
        translateAnimation.setCustomAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // Posted so the scroll starts after the end callback returns rather than inside
                // it.
                post(object : Runnable {
                    override fun run() {
                        scrollMarquee()
                        findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).clearAnimation()
                    }
                })
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
    }

    private fun scrollMarquee() {
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        findViewById<View>(R.id.marqueeLine).measure(widthMeasureSpec, heightMeasureSpec)
        val trackWidth = findViewById<View>(R.id.marqueeLine).measuredWidth
        val scrollWindowWidth = scrollView.measuredWidth
        // Moves the line left by its overflow beyond the window, e.g. a 1200px line in an 800px
        // window ends at -400, bringing its right edge to the window's right edge.
        val endX = -(trackWidth - scrollWindowWidth).toFloat()
        val animation = TranslateAnimation(0f, endX, 0f, 0f)
        // Fixed at 4000ms whatever the overflow, so longer text scrolls faster.
        animation.duration = scrollDuration.toLong()
        animation.fillAfter = true
        findViewById<View>(R.id.marqueeLine).startAnimation(animation)
        animation.setCustomAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                post(object : Runnable {
                    override fun run() {
                        findViewById<View>(R.id.marqueeLine).clearAnimation()
                        slideOut()
                    }
                })
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    private fun slideOut() {
        val startX =
                DensityUtil.dip2px(context, 3.0f)
        val endX = -trackWidth
        // Starts at the same 3dp offset the slide-in ended at, so there is no jump, and ends at
        // minus the measured banner width.
        val animation = TranslateAnimation(startX.toFloat(), endX, 0f, 0f)
        animation.duration = 500
        // Without fillAfter the view would snap back, so the end callback hides it with GONE.
        animation.fillAfter = false
        findViewById<View>(R.id.gift_track_bg_fl).startAnimation(animation)
        animation.setCustomAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                try {
                    if (findViewById<View>(R.id.gift_track_bg_fl)!=null) {
                        findViewById<View>(R.id.gift_track_bg_fl).visibility = View.GONE
                    }
                    post {
                        if (findViewById<View>(R.id.gift_track_bg_fl)!=null) {
                            findViewById<View>(R.id.gift_track_bg_fl).clearAnimation()
                        }
                        // Reset only in the posted step, after the view is gone and its animation
                        // cleared.
                        showing = false
                        if (mTrackListener != null) {
                            mTrackListener!!.onTrackFinished(getParent())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    private fun setValueView(bean: FlyScreenBean) {
        findViewById<TextView>(R.id.room_from_name_tv).setText(bean.fromName)
        findViewById<TextView>(R.id.room_from_id_tv).text = bean.senderId.toString()
        findViewById<TextView>(R.id.to_from_name_tv).text = bean.toName
        findViewById<TextView>(R.id.to_from_id_tv).text = bean.toId.toString()
    }

}
