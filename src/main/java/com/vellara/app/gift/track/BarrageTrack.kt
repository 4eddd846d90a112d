/*
 * Queues fly-screen gift beans and plays each one as a barrage that slides across one of two
 * lanes, top or bottom. bindFlyScreen adds a bean to pendingBeans and calls tryDispatch, which
 * starts animateNext only while fewer than two barrages run and no entry slide is in progress.
 * animateNext picks a free lane, styles the view from the gift's notice data, and chains a
 * slide-in and a slide-out. When the slide-in ends, the queue is checked again so a second bean
 * can start in the other lane. When a whole set ends, BarrageAnimatorListener hides the view,
 * frees the lane, and then either starts the next bean or reports the finished track to
 * mTrackListener once nothing is queued or running.
 */
package com.vellara.app.gift.track

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import android.content.Context
import android.view.LayoutInflater
import butterknife.BindView
import butterknife.ButterKnife
import com.vellara.app.gift.R2

import com.garradex.miya.service.gift.IGiftService
import com.garradex.miya.service.gift.data.FlyScreenBean
import com.garradex.miya.service.report.IReportService
import com.garradex.miya.service.report.ReportEntry
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.gift.view.BarrageView
import com.vellara.skin.R
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.util.DensityUtil

class BarrageTrack(context: Context) : Track(context) {
    @BindView(R2.id.gift_barrage_top_track_view)
    lateinit var mBarrageTopView: BarrageView
    @BindView(R2.id.gift_barrage_bottom_track_view)
    lateinit var mBarrageBottomView: BarrageView

    init {
        LayoutInflater.from(context).inflate(com.vellara.app.gift.R.layout.gift_view_barrage_track, this)
        ButterKnife.bind(this)
    }

    /**
     * Works as a FIFO queue: new beans are appended, and animateNext takes beans from index 0.
     */
    private var pendingBeans = ArrayList<FlyScreenBean>()
    /**
     * True only during a slide-in, so a second barrage cannot enter while the first is still
     * entering.
     */
    private var animating: Boolean = false
    private var topAnimSet: AnimatorSet? = null
    private var bottomAnimSet: AnimatorSet? = null
    /**
     * Set per lane by BarrageAnimatorListener, and read through isBusy.
     */
    private var topRunning: Boolean = false
    private var bottomRunning: Boolean = false
    /**
     * Goes up after each set starts and down when it ends; the cap of 2 in canDispatch matches the
     * two lanes.
     */
    private var runningCount = 0

    override fun bindFlyScreen(bean: FlyScreenBean) {
        pendingBeans.add(bean)
        tryDispatch()
    }

    val isBusy: Boolean
        get() = topRunning || bottomRunning

    override fun updateLayoutParams(hasRoomType: Boolean) {
        // The cast throws unless this track sits directly inside a FrameLayout.
        val layoutParams = layoutParams as FrameLayout.LayoutParams
        if (hasRoomType) {
            layoutParams.setMargins(0, DensityUtil.dp2px(context, 250f), 0, 0)
        } else {
            layoutParams.setMargins(0, DensityUtil.dp2px(context, 214.5f), 0, 0)
        }
        setLayoutParams(layoutParams)
    }

    /**
     * Needs a non-empty pendingBeans, otherwise removeAt throws; both callers check canDispatch
     * first.
     */
    private fun animateNext() {
        val bean = pendingBeans.removeAt(0)
        var currNoticeView: BarrageView
        var currAnimSet: AnimatorSet
        // Use the bottom lane while the top lane is still animating
        if (topAnimSet != null && topAnimSet!!.isRunning) {
            // A fresh set replaces the old reference for the lane, so each bean gets its own
            // listener and animators.
            bottomAnimSet = AnimatorSet()
            currNoticeView = mBarrageBottomView
            currAnimSet = bottomAnimSet!!
        } else {
            topAnimSet = AnimatorSet()
            currNoticeView = mBarrageTopView
            currAnimSet = topAnimSet!!
        }
        bindNoticeView(currNoticeView, bean)
        //入屏动画
        val animSet1 = ObjectAnimator.ofFloat(
            currNoticeView, "translationX",
            DensityUtil.getScreenWidth(context).toFloat(), 0f
        )
        // The slide-in takes 4000 ms and the slide-out 3000 ms, so each bean holds its lane for
        // about 7000 ms.
        animSet1.setDuration(ANIM_DURATION.toLong())
        animSet1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                // Posting runs the dispatch on a later main-loop pass, outside the animator
                // callback.
                post {
                    animating = false
                    tryDispatch()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        // An unspecified measure lets the view report its full content width, so the slide-out
        // moves it exactly that far to the left, fully off screen.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
        )
        currNoticeView.measure(measureSpec, measureSpec)
        val width = (currNoticeView.measuredWidth
                + currNoticeView.paddingLeft + currNoticeView.paddingRight)
        val barrageLP = currNoticeView.layoutParams as ConstraintLayout.LayoutParams
        barrageLP.width = width
        currNoticeView.layoutParams = barrageLP
        //出屏动画
        val animSet2 = ObjectAnimator.ofFloat(currNoticeView, "translationX", 0f, -width.toFloat())
        animSet2.duration = ANIM_DURATION_DELAY.toLong()
        currAnimSet.addListener(BarrageAnimatorListener(currNoticeView, this))

        // The slide-out starts only after the slide-in ends.
        currAnimSet.play(animSet1).before(animSet2)
        currNoticeView.visibility = View.VISIBLE
        currAnimSet.start()
        // Counted right after start; the lane flag itself is set in
        // BarrageAnimatorListener.onAnimationStart.
        runningCount += 1

        reportGift(bean.giftId)
    }

    private fun bindNoticeView(target: BarrageView, bean: FlyScreenBean) {
        val giftService = ServiceLocator2.getService(IGiftService::class.java)
        val proto = giftService.getIdGiftBean(bean.giftId)
        proto?.noticeData?.apply {
            // 229.5.toInt() truncates to 229, so the start color is almost opaque and the end
            // color fully transparent; the gradient fades out to the right. Both colors use
            // R.color.room_talk_start as their fallback.
            val colors = intArrayOf(
                ColorUtil.withAlpha2(ColorUtil.parseColorOr(startColor, R.color.room_talk_start), 229.5.toInt()),
                ColorUtil.withAlpha2(ColorUtil.parseColorOr(endColor, R.color.room_talk_start), 0)
            )

            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            val width = DensityUtil.dp2px(target.context, 17.5f).toFloat()
            // The radii come in pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the left corners are rounded, by 17.5dp.
            gradientDrawable.cornerRadii = floatArrayOf(
                width, width, 0f, 0f, 0f, 0f, width, width
            )
            target.background = gradientDrawable

            target.showBarrage(bean.senderId, bean.toId, bean.senderIconUrl, bean.receive_icon, bean.noticeContent, this)
        }
    }

    private fun reportGift(giftId: Int) {
        val giftService = ServiceLocator2.getService(IGiftService::class.java)
        val gift = giftService.getIdGiftBean(giftId)
        val reportService = ServiceLocator2.getService(IReportService::class.java)
        // When the gift is unknown, the name is sent as null and the category as 0.
        val reportEntry = ReportEntry("gift0308")
            .put("k2", giftId)
            .put("k3", gift?.name)
            .put("k4", gift?.categoryId ?: 0)
        reportService.reportEntry(reportEntry)
    }


    private fun canDispatch(): Boolean {
        // For example, with one barrage running, two beans queued and no slide-in active, this
        // returns true; while a slide-in is active it returns false, even with a lane free.
        return runningCount < 2 && pendingBeans.isNotEmpty() && !animating
    }

    private fun isIdle(): Boolean {
        // Idle means nothing queued and neither lane flag set; only then is the finish reported.
        return pendingBeans.isEmpty() && !isBusy
    }

    private fun tryDispatch() {
        if (canDispatch()) animateNext()
    }


    companion object {
        private const val ANIM_DURATION = 4000
        private const val ANIM_DURATION_DELAY = 3000
    }

    class BarrageAnimatorListener(private val view: BarrageView, private val track: BarrageTrack) :
        Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
            // The lane is identified by view identity, because the listener only holds the view.
            if (view == track.mBarrageTopView) track.topRunning = true else track.bottomRunning = true
        }

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            // Posted so that the bookkeeping and the next dispatch run after the animator has
            // finished its callback.
            track.post {
                view.visibility = View.INVISIBLE
                track.runningCount -= 1
                if (view == track.mBarrageTopView) track.topRunning =
                    false else track.bottomRunning = false
                if (track.canDispatch()) {
                    track.animateNext()
                } else if (track.isIdle()) {
                    // The parent view is passed to the listener as the finished track's container.
                    track.mTrackListener?.onTrackFinished(track.parent)
                }
            }
        }

        /**
         * Only hides the view; the counters and lane flags are changed in onAnimationEnd, which
         * Animator also calls after a cancel.
         */
        override fun onAnimationCancel(animation: Animator) {
            view.visibility = View.INVISIBLE
        }
    }
}
