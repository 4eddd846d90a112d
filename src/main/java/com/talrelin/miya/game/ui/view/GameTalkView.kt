/*
 * Shows a room chat panel that switches between a 70dp collapsed strip and a 300dp expanded panel,
 * both anchored to the bottom. Expanding runs expandLayout, then a slide-up animation, then
 * afterShow. Hiding slides the panel down, and its coroutine calls collapseLayout once the slide
 * ends. onStateChanged switches between the two states at once, without animating. Every switch
 * posts RoomEvent.UpdateBottomBgColor: true when collapsing and false when expanding.
 */
package com.talrelin.miya.game.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.talrelin.miya.game.R
import com.talrelin.miya.game.presenter.RoomInputPresenter
import com.dalvenix.core.EventBus
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout
import com.dalvenix.core.util.DensityUtil
import kotlinx.coroutines.delay

class GameTalkView : MVPBaseFrameLayout<StateListener, RoomInputPresenter>, View.OnClickListener, StateListener {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // The layout must be attached to this view before initClickListeners runs, because each
        // findViewById there searches the inflated children.
        LayoutInflater.from(context).inflate(R.layout.room_template_game_talk, this, true)

        initClickListeners()
    }

    private fun initClickListeners() {
        findViewById<View>(R.id.coverView).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivExpend).setOnClickListener {
            expandLayout()
            showAnimation()
        }
        findViewById<ImageView>(R.id.ivHide).setOnClickListener {
            hideAnimation()
        }
        // Consume clicks on the background so they don't reach this view's own listener
        findViewById<View>(R.id.ivGameTalkBg).setOnClickListener {
        }
    }

    /**
     * Leaves only the expand button and the cover view shown, and the cover forwards taps through
     * onClick. The parent must give this view LinearLayout.LayoutParams, or the cast throws.
     */
    private fun collapseLayout() {
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.dp2px(context, 70f)
        )
        layoutParams.gravity = Gravity.BOTTOM
        val lp = this.layoutParams as LinearLayout.LayoutParams
        lp.gravity = Gravity.BOTTOM
        findViewById<RelativeLayout>(R.id.rl_talk).layoutParams = layoutParams
        findViewById<ImageView>(R.id.ivHide).setVisibility(View.GONE)
        findViewById<View>(R.id.ivGameTalkBg).setVisibility(View.GONE)
        findViewById<ImageView>(R.id.ivExpend).setVisibility(View.VISIBLE)
        findViewById<GameTalkRecordView>(R.id.rtv_room_talk_view).refresh()
        // Removing the self listener stops taps on the collapsed strip from reaching onClick as
        // this view.
        setOnClickListener(null)
        setClickable(false)
        findViewById<View>(R.id.coverView).setVisibility(View.VISIBLE)
    }

    /**
     * The record view is made invisible so its content stays hidden until afterShow shows it,
     * which on the animated path happens 50ms into the slide.
     */
    private fun expandLayout() {
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.dp2px(context, 300f)
        )
        layoutParams.gravity = Gravity.BOTTOM
        val lp = this.layoutParams as LinearLayout.LayoutParams
        lp.gravity = Gravity.BOTTOM
        findViewById<RelativeLayout>(R.id.rl_talk).layoutParams = layoutParams
        findViewById<ImageView>(R.id.ivExpend).setVisibility(View.GONE)
        findViewById<GameTalkRecordView>(R.id.rtv_room_talk_view).setVisibility(View.INVISIBLE)

        findViewById<GameTalkRecordView>(R.id.rtv_room_talk_view).refresh()
        // This lets a tap on the expanded panel, outside children that consume clicks, reach
        // onClick with v == this and start hideAnimation.
        setClickable(true)
        setOnClickListener(this)
        findViewById<View>(R.id.coverView).setVisibility(View.GONE)
    }

    /**
     * Slides down by the view's own height. The coroutine waits 50ms and posts true, then waits
     * another 250ms. That makes 300ms in total, matching the duration, so the layout shrinks only
     * after the slide ends.
     */
    private fun hideAnimation() {
        val animation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1f
        )
        animation.duration = 300
        launch {
            startAnimation(animation)
            delay(50)
            EventBus.post(RoomEvent.UpdateBottomBgColor(true))
            delay(250)
            collapseLayout()

        }
    }

    /**
     * Slides up from one own height below. It runs after expandLayout, so it animates at the 300dp
     * size.
     */
    private fun showAnimation() {
        val animation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f
        )
        animation.duration = 300
        launch {
            startAnimation(animation)
            delay(50)
            afterShow()
        }
    }

    /**
     * The post comes 200ms after the reveal, which on the animated path is 250ms after the slide
     * starts.
     */
    internal suspend fun afterShow() {
        findViewById<View>(R.id.ivGameTalkBg).setVisibility(View.VISIBLE)
        findViewById<GameTalkRecordView>(R.id.rtv_room_talk_view).setVisibility(View.VISIBLE)
        findViewById<ImageView>(R.id.ivHide).setVisibility(View.VISIBLE)
        delay(200)
        EventBus.post(RoomEvent.UpdateBottomBgColor(false))
    }

    override fun createPresenter(): RoomInputPresenter {
        return newPresenter()
    }


    protected fun newPresenter(): RoomInputPresenter {
        return RoomInputPresenter()
    }


    /**
     * Unlike the animated path, both branches apply their changes and post immediately. The false
     * branch repeats afterShow's visibility changes because expandLayout alone leaves the record
     * view invisible.
     */
    override fun onStateChanged(isGame: Boolean) {
        if (isGame) {
            collapseLayout()
            EventBus.post(RoomEvent.UpdateBottomBgColor(true))
        } else {
            expandLayout()

            findViewById<View>(R.id.ivGameTalkBg).setVisibility(View.VISIBLE)
            findViewById<GameTalkRecordView>(R.id.rtv_room_talk_view).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.ivHide).setVisibility(View.VISIBLE)

            EventBus.post(RoomEvent.UpdateBottomBgColor(false))
        }
    }

    /**
     * A tap on the cover becomes a click on the expand button, so both routes run the same
     * expand-and-slide code.
     */
    override fun onClick(v: View?) {
        if (v == this) {
            hideAnimation()
        } else if (v == findViewById<View>(R.id.coverView)) {
            findViewById<ImageView>(R.id.ivExpend).performClick()
        }
    }
}
