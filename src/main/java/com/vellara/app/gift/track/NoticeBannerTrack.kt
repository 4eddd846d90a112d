/*
 * Shows a gift notice banner. When a fly-screen event is bound, the background slides in from the
 * right edge, the text line then scrolls left inside a horizontal scroll view, and finally the
 * background slides out to the left before the track listener is told it finished. Each stage is
 * started from the previous animation's end callback through post. The animating flag stays true
 * from showNotice until that last callback has run. Tapping the text line enters the room stored
 * from the most recent event.
 */
package com.vellara.app.gift.track

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.gift.IGiftService
import com.garradex.miya.service.gift.data.FlyScreenBean
import com.garradex.miya.service.report.IReportService
import com.garradex.miya.service.report.ReportEntry
import com.garradex.miya.service.room.IRoomService
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.gift.R
import com.vellara.app.glide.ImageLoader
import com.vellara.app.room.service.RoomService
import com.vellara.app.util.setCustomAnimationListener
import com.vellara.skin.R.color
import com.vellara.skin.R.drawable
import com.dalvenix.core.crash.CrashProxy
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.SC
import com.dalvenix.core.util.DensityUtil
import app.proto.GiftProto

class NoticeBannerTrack(context: Context) : Track(context) {

    private lateinit var contentText: TextView
    private lateinit var contentTextOne: TextView
    private lateinit var marqueeLine: LinearLayout
    /**
     * Scene id of the most recent event, read by the click handler; 0 until the first notice is
     * shown.
     */
    private var roomId = 0L
    private lateinit var bgLayout: FrameLayout
    /**
     * Width in pixels, read once at construction; both slide animations start or end this far off
     * screen.
     */
    private var screenWidth: Int = 0
    /**
     * Marquee duration in milliseconds. The scroll covers however much the text overflows in this
     * fixed time, so longer text moves faster.
     */
    private var scrollDuration = 12000
    private lateinit var scrollView: HorizontalScrollView
    /**
     * True from the start of showNotice until the slide-out's posted end callback has run.
     */
    private var animating: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.gift_view_notice_track, this)

        contentText = findViewById(R.id.content_tv)
        marqueeLine = findViewById<LinearLayout>(R.id.marqueeLine)
        contentTextOne = findViewById(R.id.content_tv_one)
        bgLayout = findViewById(R.id.gift_track_bg_fl)
        marqueeLine.setOnClickListener {
            Logger.info("NoticeBannerTrack", " enter room id=%d", roomId)
            val roomService = SC.get(IRoomService::class.java)
            val roomSession = roomService.roomSession
            val baseInfo = roomSession.roomBaseInfo
            // Enters the notice's room only when the current session is in a different room, so
            // tapping while already there does nothing.
            if (baseInfo.roomId != roomId) {
                val service = SC.get(RoomService::class.java)
                service.enterRoom(roomId, null)
            }
        }

        scrollView = findViewById<View>(R.id.horizontal_scroll_view) as HorizontalScrollView
        // The shared listener consumes every touch, so the user cannot drag the scroll view; only
        // the marquee animation moves the text.
        scrollView.setOnTouchListener(NoticeBannerTouchListener)

        // 获取屏幕宽度
        screenWidth = DensityUtil.getScreenWidth(context)
    }

    override fun bindFlyScreen(bean: FlyScreenBean) {
        showNotice(bean)
    }

    override fun updateLayoutParams(expand: Boolean) {

        // Requires the track to sit in a FrameLayout; any other layout params type throws
        // ClassCastException here.
        val params: FrameLayout.LayoutParams =
            layoutParams as FrameLayout.LayoutParams
        // When expanded, the top margin is 250dp converted to pixels; otherwise the 300 is applied
        // directly as pixels.
        if (expand)
            params.setMargins(
                0, DensityUtil.dipToPx(
                    context, 250F
                ), 0, 0
            )
        else params.setMargins(0, 300, 0, 0)
        // Reassigning layoutParams is what makes the view apply the changed margins.
        layoutParams = params
    }

    private fun showNotice(fly: FlyScreenBean) {
        animating = true
        roomId = fly.sceneId
        // Text and background are filled before the view becomes visible, so the slide-in already
        // carries the new content.
        setNoticeGiftView(fly)
        bgLayout.visibility = View.VISIBLE

        //背景从右侧移入
        val dis = DensityUtil.dipToPixelOffset(
            context,
            3F
        ) //留出
        // Slides from a full screen width to the right to a 3dp inset; fillAfter keeps the
        // background at the inset until the marquee starts.
        val xTrans = TranslateAnimation(
            screenWidth.toFloat(),
            dis.toFloat(),
            0f,
            0f
        )
        xTrans.duration = 300
        xTrans.fillAfter = true
        bgLayout.startAnimation(xTrans)
        xTrans.setCustomAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }
            override fun onAnimationEnd(animation: Animation?) {
                // The next stage is posted rather than run inside the callback, so it starts after
                // the current animation pass; clearing the animation then drops the fillAfter
                // hold.
                post {
                    startMarquee()
                    bgLayout.clearAnimation()
                }
            }
            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        //礼物飞屏
        reportGift(fly.giftId)
    }

    private fun startMarquee() {
        //文字滚动
        val w: Int = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        val h: Int = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        // Measuring with UNSPECIFIED gives the line's full natural width, not the width clipped by
        // the scroll view.
        marqueeLine.measure(w, h)
        val lineWidth: Int = marqueeLine.measuredWidth

        contentTextOne.measure(w, h)
        val visibleWidth: Int = scrollView.measuredWidth
        // Shifts the line left by its overflow: a 1500px line in a 1000px viewport moves 500px,
        // which leaves its end at the right edge.
        val scrollAni = TranslateAnimation(
            0f,
            -(lineWidth - visibleWidth).toFloat(),
            0f,
            0f
        )
        scrollAni.duration = scrollDuration.toLong()
        // fillAfter holds the final scroll position until the end callback clears it and starts
        // the slide-out.
        scrollAni.fillAfter = true
        marqueeLine.startAnimation(scrollAni)

        scrollAni.setCustomAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                post {
                    marqueeLine.clearAnimation()
                    slideOut()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    private fun slideOut()  {
        //背景往左
        val dis = DensityUtil.dipToPixelOffset(
            context,
            3F
        ) //留出
        // Reverse of the slide-in, from the 3dp inset to a full screen width to the left. Without
        // fillAfter the view would snap back, so it is hidden when the animation ends.
        val xTrans = TranslateAnimation(
            dis.toFloat(),
            -screenWidth.toFloat(),
            0f,
            0f
        )
        xTrans.duration = 300
        xTrans.fillAfter = false
        bgLayout.startAnimation(xTrans)

        xTrans.setCustomAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                try {
                    // The view is hidden at once in the callback; clearing the animation,
                    // resetting the flag and notifying the listener are posted to run after the
                    // animation pass.
                    bgLayout.visibility = View.GONE
                    post {
                        bgLayout.clearAnimation()
                        animating = false
                        // Tells the owner, passing this track's parent view, that the notice cycle
                        // is complete.
                        mTrackListener?.onTrackFinished(parent)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    private fun setNoticeGiftView(fly: FlyScreenBean) {
        val giftService = SC.get(IGiftService::class.java)
        // If the gift is unknown or has no notice template, neither the text nor the background is
        // updated, so the views keep their previous content.
        val giftInfo = giftService.getIdGiftBean(fly.giftId)
        giftInfo?.let {
            val noticeTemplate = it.noticeData
            if (noticeTemplate != null) {
                // 颜色 t6
                val textColor = ColorUtil.parseColorOr(noticeTemplate.textColor, color.COLOR_T6)
                // Both TextViews get the same color and text; COLOR_T6 is passed as the fallback
                // for the template's color string.
                contentText.setTextColor(textColor)
                contentTextOne.setTextColor(textColor)
                var contentPrefix = buildNoticeText(fly, noticeTemplate)

                contentText.text = contentPrefix
                contentTextOne.text = contentPrefix

                // The background image comes from the template's CDN path, with gift_notice_fly_bg
                // passed as the placeholder drawable.
                ImageLoader.loadBackground(
                    context,
                    PathData.getCdnImagePath(noticeTemplate.imagePath),
                    drawable.gift_notice_fly_bg,
                    bgLayout
                )
            }
        }
    }

    private fun buildNoticeText(
        giftInfo: FlyScreenBean,
        template: GiftProto.NoticeTemplate
    ): CharSequence {
        // Id placeholders are substituted first. Name placeholders are handled separately because
        // their positions are needed for coloring.
        val contentPrefix = template.contentPrefix
            .replace("%from_id", giftInfo.senderId.toString())
            .replace("%to_id", giftInfo.toId.toString())

        // 解析的结果数据
        var targetText = contentPrefix
        // 发送者
        val fromNameIndex = contentPrefix.indexOf("%from_name")
        // The sender index is taken before replacement. Since replace leaves the text before the
        // first match unchanged, that index still marks where the sender name starts.
        if (fromNameIndex != -1) {
            targetText = targetText.replace("%from_name", giftInfo.fromName)
        }
        // 接收者
        val toNameIndex = targetText.indexOf("%to_name")
        // The receiver index is searched after the sender name is inserted, so it already accounts
        // for the change in length.
        if (toNameIndex != -1) {
            targetText = targetText.replace("%to_name", giftInfo.toName)
        }
        // noticeContent is appended after the resolved prefix, and the spans cover only names
        // inside the prefix. Example: "%from_name sent %to_name" with Ann and Bo becomes "Ann sent
        // Bo", coloring 0 to 3 and 9 to 11.
        val spannable: Spannable =
            SpannableStringBuilder(targetText + giftInfo.noticeContent)

        val nameHighlightColor: Int = ColorUtil.parseColorOr(
            template.nameColor,
            color.COLOR_T6
        )
        // A span error is printed and reported to the crash proxy instead of propagating, and the
        // text is still returned with whatever spans were already set.
        try {
            if (fromNameIndex != -1) {
                spannable.setSpan(
                    ForegroundColorSpan(nameHighlightColor), fromNameIndex,
                    fromNameIndex + giftInfo.fromName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            if (toNameIndex != -1) {
                spannable.setSpan(
                    ForegroundColorSpan(nameHighlightColor), toNameIndex,
                    toNameIndex + giftInfo.toName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashProxy.postCatchedException(e)
        }

        return spannable
    }

    private fun reportGift(giftId: Int) {
        val gift = SC.get(IGiftService::class.java)
            .getIdGiftBean(giftId)

        val reportService = SC.get(IReportService::class.java)
        // Reports the gift id, its name and its category; the name is null and the category 0 when
        // the gift lookup fails.
        val entry = ReportEntry("gift0309")
            .put("k2", giftId)
            .put("k3", gift?.name)
            .put("k4", gift?.categoryId ?: 0)

        reportService.reportEntry(entry)
    }
}
