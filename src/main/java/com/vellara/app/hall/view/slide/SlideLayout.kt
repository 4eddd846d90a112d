/*
 * Shows a list as two stacked cards. The user swipes the top card sideways and the list cycles
 * through the cards. A horizontal drag is intercepted and moves the top card; on release, a drag
 * beyond 50 dp animates the card off to the left, and a shorter one springs back. After a full
 * swipe, the old top card is moved behind the other one and bound to the next item, and the new
 * top card animates from the back scale and position up to full size. canSwipe stays false from
 * release until these animations finish, which blocks a second swipe. Card clicks are forwarded
 * through OnSlideListener.
 */
package com.vellara.app.hall.view.slide

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.ObjectAnimator
import com.nineoldandroids.animation.ValueAnimator
import com.garradex.miya.service.app.PathData
import com.dalsarel.image.api.ImageLoaderFactory
import com.vellara.app.common.RoundImageView
import com.vellara.app.im.util.BackgroundUtil
import com.vellara.app.modules.hall.R
import com.vellara.skin.R as SkinR
import com.dalvenix.core.util.DensityUtil
import proto.hall.HallBeans.RoomItem
import proto.model.RoomExtras.HostInfo

/**
 * 两张卡片叠放的布局，横向滑走顶部卡片后循环展示列表数据
 */
class SlideLayout : RelativeLayout {
    //内循环列表
    private var dataList: List<Any> = emptyList()

    /**
     * Always the child at index 1, so it is drawn above the back card at index 0.
     */
    private lateinit var mTopView: View

    private var touchSlop = 0

    /**
     * Vertical offset of the top card. The back card sits at 0, so the back card shows above the
     * top card's edge.
     */
    private var stackOffset = 0f
    private var swipeThreshold = 0

    /**
     * After binding, this is the index of the item shown on the back card.
     */
    private var currentIndex = 0

    private var downY = 0f
    private var downX = 0f
    private var isDragging = false
    /**
     * Top card translationX at release, used as the swipe animation's start. It is reset to 0 when
     * animations settle.
     */
    private var dragOffset = 0f
    private var canSwipe = true
    /**
     * Result of the last release, read when the swipe animation ends to decide whether to recycle
     * the card.
     */
    private var swipedOut = true
    /**
     * Set by cancellation, so that the end callback that follows a cancel restores the card
     * instead of recycling it.
     */
    private var swipeCanceled = false
    private var downTime = 0L

    private var swipeAnimator = ObjectAnimator()
    private var progressAnimator = ValueAnimator()
    /**
     * Scale of the back card. The stack-up animation grows it to 1.
     */
    private var backScaleX = 0.936f
    private var backScaleY = 0.936f
    private var listener: OnSlideListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The back card is added first, so child index 0 is the back card and index 1 is the top
        // card.
        val configuration = ViewConfiguration.get(getContext())
        touchSlop = configuration.scaledTouchSlop
        stackOffset = DensityUtil.dp2px(context, 8f).toFloat()
        swipeThreshold = DensityUtil.dp2px(context, 50f)
        addItemView(false)
        addItemView(true)
        setupAnimators()
    }

    private fun addItemView(isTop: Boolean) {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.hall_card_item_room_list_slide_inner, null, false)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        view.tag = ViewHolder(view)
        addView(view, layoutParams)

        if (isTop) {
            view.translationY = stackOffset.toFloat()
            mTopView = view
        } else {
            view.scaleX = backScaleX
            view.scaleY = backScaleY
        }
        requestDisallowInterceptTouchEvent(true)
    }


    private fun setupAnimators() {
        swipeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                swipeCanceled = false
            }
            // A canceled swipe puts the card back and allows swiping again. Otherwise the
            // follow-up runs in a post, after the animator has finished its own end handling.
            override fun onAnimationEnd(animator: Animator) {
                if (swipeCanceled) {
                    mTopView.translationX = 0f
                    dragOffset = 0f
                    canSwipe = true
                    return
                }
                post {
                    //正常
                    if (swipedOut) {
                        // 完全滑完动画
                        recycleTopView()
                        // 折叠动画
                        animateStackUp()
                    } else {
                        dragOffset = 0f
                        canSwipe = true
                    }
                }
            }

            override fun onAnimationCancel(animator: Animator) {
                swipeCanceled = true
            }
            override fun onAnimationRepeat(animator: Animator) {}
        })
        progressAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            // The stack-up animation's end is the last step of a full swipe, so swiping is allowed
            // again here.
            override fun onAnimationEnd(animator: Animator) {
                dragOffset = 0f
                canSwipe = true
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        progressAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (animation.animatedValue is Float) {
                    applyProgress(animation.animatedValue as Float)
                }
            }
        })
    }

    /**
     * An empty list hides the layout and binds nothing. Otherwise the index starts at 0 and the
     * stack is reset before binding.
     */
    fun setData(dataList: List<Any>) {
        this.dataList = dataList
        visibility = if (this.dataList.isEmpty()) View.GONE else View.VISIBLE
        currentIndex = 0
        resetStack()
        if (this.dataList.isNotEmpty()) {
            bindCards()
        }
    }

    fun setOnSlideListener(listener: OnSlideListener) {
        this.listener = listener
    }

    //清除动画恢复
    fun resetStack() {
        // Cancelling first makes a running swipe take its canceled path, so it cannot recycle a
        // card after the reset.
        cancelAnimators()
        dragOffset = 0f
        // 重置topView位置
        mTopView.translationX = 0f
        mTopView.translationY = stackOffset
        mTopView.scaleX = 1f
        mTopView.scaleY = 1f

        // 重置底层View
        getChildAt(0).apply {
            translationY = 0f
            scaleX = backScaleX
            scaleY = backScaleY
        }
        canSwipe = true
    }

    /**
     * The top card gets the item at currentIndex and the back card gets the next one, wrapping
     * around. For example, with 3 items the top shows 0, the back shows 1, and currentIndex
     * becomes 1. With one item, both cards show item 0.
     */
    private fun bindCards() {
        (mTopView.tag as ViewHolder).bind(dataList[currentIndex])
        currentIndex = (currentIndex + 1) % dataList.size
        (getChildAt(0).tag as ViewHolder).bind(dataList[currentIndex])
    }


    /**
     * Takes over the gesture only once the horizontal movement passes touchSlop and is more than
     * twice the vertical movement, or the vertical movement is zero. Mostly vertical moves stay
     * with the parent or children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.getX()
                downY = ev.getY()
                downTime = System.currentTimeMillis()
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.getY() - downY
                val dx = ev.getX() - downX
                val absDx = Math.abs(dx)
                //小于这个值就不拦截
                if (absDx > touchSlop && (dy == 0f || absDx / Math.abs(dy) > 2)) {
                    isDragging = true
                    requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Handles only gestures this layout intercepted while no swipe animation is running.
     * Everything else goes to the default handling.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_MOVE -> {
                if (isDragging && canSwipe) {
                    // The card follows the finger's horizontal distance from the DOWN point.
                    mTopView.translationX = dragOffset + event.getX() - downX
                    return true
                }
            }
            // A CANCEL ends the drag the same way as lifting the finger.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging && canSwipe) {
                    dragOffset = mTopView.translationX
                    canSwipe = false
                    animateSwipe()
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * For example, at a 3x density the threshold is 150 px. A -200 px drag animates to minus the
     * screen width, and a 100 px drag to the right springs back to 0. A swipe past the threshold
     * always leaves to the left.
     */
    private fun animateSwipe() {
        val anim = swipeAnimator
        anim.target = mTopView
        anim.setPropertyName("translationX")
        if (Math.abs(dragOffset) > swipeThreshold) {
            swipedOut = true
            anim.setFloatValues(dragOffset, -DensityUtil.getScreenWidth(context).toFloat())
        } else {
            swipedOut = false
            anim.setFloatValues(dragOffset, 0f)
        }
        anim.duration = 300L
        swipeAnimator.start()
    }

    /**
     * Runs 0 to 1 over 300 ms and drives applyProgress.
     */
    private fun animateStackUp() {
        progressAnimator.setFloatValues(0f, 1f)
        progressAnimator.duration = 300L
        progressAnimator.start()
    }

    /**
     * Interpolates the new top card from the back state to the top state. Progress 0 gives scale
     * 0.936 and offset 0, progress 0.5 gives scale 0.968 and half of stackOffset, and progress 1
     * gives scale 1 and the full stackOffset.
     */
    private fun applyProgress(progress: Float) {
        mTopView.translationY = stackOffset * progress
        mTopView.scaleX = backScaleX + (1f - backScaleX) * progress
        mTopView.scaleY = backScaleY + (1f - backScaleY) * progress
    }

    /**
     * Removing the card and adding it back at index 0 moves it behind the other card. It is reset
     * to the back pose and gets the next item, and the former back card, now at index 1, becomes
     * the top.
     */
    private fun recycleTopView() {
        try {
            removeView(mTopView)
            addView(mTopView, 0)
            mTopView.scaleX = backScaleX
            mTopView.scaleY = backScaleY
            mTopView.translationX = 0f
            mTopView.translationY = 0f
            bindNextCard()
            mTopView = getChildAt(1)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Advances and wraps the index. With 3 items, index 2 becomes 0.
     */
    private fun bindNextCard() {
        currentIndex = (currentIndex + 1) % dataList.size
        (getChildAt(0).tag as ViewHolder).bind(dataList[currentIndex])
    }

    private fun cancelAnimators() {
        swipeAnimator.cancel()
        progressAnimator.cancel()
    }

    /**
     * Stops both animations so their listeners do not act on a detached layout.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimators()
    }

    /**
     * Looks up a card's views once and fills them from an item. Each card keeps its holder in its
     * tag.
     */
    inner class ViewHolder(private val mItemView: View) {
        private val roomImage: RoundImageView = mItemView.findViewById(R.id.hall_card_room_iv)
        private val roomNameView: TextView = mItemView.findViewById(R.id.hall_card_room_name_tv)
        private val playerNameView: TextView = mItemView.findViewById(R.id.hall_card_player_name_tv)
        private val hotView: TextView = mItemView.findViewById(R.id.hall_card_hot_tv)
        private val containerLayout: RelativeLayout =
            mItemView.findViewById(R.id.hall_card_container_rl)

        /**
         * Sets the image corner radius and the card's shadow background once per card, not on
         * every bind.
         */
        init {
            roomImage.setBorderRadius(DensityUtil.dp2px(mItemView.context, 5f))
            BackgroundUtil.setShadowBackground(
                containerLayout,
                3,
                ContextCompat.getColor(
                    mItemView.context,
                    SkinR.color.COLOR_B3
                ),
                DensityUtil.dp2px(mItemView.context, 5f),
                ContextCompat.getColor(
                    mItemView.context,
                    SkinR.color.black10unalpha
                ),
                DensityUtil.dp2px(mItemView.context, 5f),
                0,
                DensityUtil.dp2px(mItemView.context, 1f),
                Rect(
                    DensityUtil.dp2px(mItemView.context, 10f),
                    DensityUtil.dp2px(mItemView.context, 9f),
                    DensityUtil.dp2px(mItemView.context, 10f),
                    DensityUtil.dp2px(mItemView.context, 11f)
                )
            )
        }

        /**
         * Only RoomItem fills the views. Any other item leaves the previous content in place but
         * still gets the click handler.
         */
        fun bind(any: Any) {
            if (any is RoomItem) {
                ImageLoaderFactory.getInstance().displayImage(
                    roomImage,
                    PathData.getOssCdnUrl(any.coverUrl),
                    SkinR.drawable.skin_ic_square_light_placeholder
                )
                roomNameView.text = any.roomName
                hotView.text = any.hotCount.toString()
                // Cleared on every bind because cards are reused. The name is shown again only
                // when a host with a non-empty nickname is present.
                playerNameView.text = ""
                playerNameView.visibility = View.GONE
                val hostInfo: HostInfo? = any.hostInfo
                if (hostInfo != null && !TextUtils.isEmpty(hostInfo.nickname)) {
                    playerNameView.visibility = View.VISIBLE
                    val name: String = hostInfo.nickname
                    playerNameView.text =
                        resources.getString(
                            SkinR.string.hall_order_host,
                            name
                        )
                }
            }
            // Passes the item this card was last bound to.
            mItemView.setOnClickListener {
                if (listener != null) {
                    listener!!.onItemClick(any)
                }
            }
        }
    }

    /**
     * Reports which list item was tapped on a card.
     */
    interface OnSlideListener {
        fun onItemClick(item: Any)
    }
}
