/*
 * Renders one gift barrage line from a notice template. The template's id placeholders are filled
 * in, and the text is then cut into front, middle and tail pieces around the two name
 * placeholders. The sender and receiver are assigned to the left and right avatars by the order of
 * those placeholders. Each call to showBarrage first hides every child and clears the user ids, so
 * the layout always reflects only the latest notice. Tapping an avatar posts a user-card event for
 * whichever user currently holds that slot.
 */
package com.vellara.app.gift.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.proto.GiftProto.NoticeTemplate
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.dalsarel.image.api.ImageLoaderFactory
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.gift.R
import com.vellara.app.gift.R2
import com.vellara.app.room.event.RoomEvents.UserCardEvent
import com.vellara.skin.R as SkinR
import com.dalvenix.core.CoreEventBus

class BarrageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    @BindView(R2.id.barrage_front_tv)
    lateinit var mFrontTv: TextView

    @BindView(R2.id.barrage_middle_tv)
    lateinit var mMiddleTv: TextView

    @BindView(R2.id.barrage_tail_tv)
    lateinit var mTailTv: TextView

    @BindView(R2.id.barrage_from_iv)
    lateinit var mFrontHeadIv: ImageView

    @BindView(R2.id.barrage_to_iv)
    lateinit var mTailHeadIv: ImageView

    @BindView(R2.id.barrage_content_tv)
    lateinit var mContentTv: TextView

    /**
     * An id of 0 marks an avatar slot as unused. Both loading and click handling test for an id
     * greater than 0.
     */
    private var fromUserId = 0L
    private var toUserId = 0L
    private var fromIcon = ""
    private var toIcon = ""

    fun showBarrage(
        fromId: Long,
        toId: Long,
        fromIcon: String,
        toIcon: String,
        content: String,
        notice: NoticeTemplate
    ) {
        reset()
        setTextColor(notice)
        // Only the id placeholders are replaced here. The name placeholders stay in the string as
        // split markers and never appear as text.
        val prefix = notice.contentPrefix
        val moduleText = prefix.replace(FROM_USER_ID, fromId.toString())
            .replace(TO_USER_ID, toId.toString())
        var frontText = ""
        var middleText = ""
        var tailText = ""

        // The template is split into front/middle/tail text around the name placeholders
        val fromNameIndex = moduleText.indexOf(FROM_USER_NAME)
        val toNameIndex = moduleText.indexOf(TO_USER_NAME)

        if (fromNameIndex != -1) {
            // This branch is taken only when %to_name is present and comes after %from_name. An
            // absent %to_name gives -1, so it falls to the else branch. Example: "%from_name sent
            // %to_name a rose" gives front "", middle " sent ", tail " a rose", with the sender on
            // the left.
            if (fromNameIndex < toNameIndex) {
                fromUserId = fromId
                toUserId = toId
                this.fromIcon = fromIcon
                this.toIcon = toIcon
                frontText = moduleText.substring(0, fromNameIndex)
                middleText = moduleText.substring(fromNameIndex + FROM_USER_NAME.length, toNameIndex)
                tailText = moduleText.substring(toNameIndex + TO_USER_NAME.length, moduleText.length)
            } else {
                // The name order is reversed, or %to_name is missing. The sender therefore moves
                // to the right (tail) slot.
                toUserId = fromId
                this.toIcon = fromIcon
                if (toNameIndex != -1) {
                    // Example: "%to_name got a gift from %from_name" gives middle " got a gift
                    // from ", with the receiver on the left and the sender on the right.
                    fromUserId = toId
                    this.fromIcon = toIcon
                    frontText = moduleText.substring(0, toNameIndex)
                    middleText = moduleText.substring(toNameIndex + TO_USER_NAME.length, fromNameIndex)
                } else {
                    middleText = moduleText.substring(0, fromNameIndex)
                }
                tailText = moduleText.substring(fromNameIndex + FROM_USER_NAME.length, moduleText.length)
            }
        } else {
            // If neither placeholder occurs, all three pieces stay empty, and only the content
            // line and no avatars are shown.
            if (toNameIndex != -1) {
                toUserId = toId
                this.toIcon = toIcon
                tailText = moduleText.substring(toNameIndex + TO_USER_NAME.length, moduleText.length)
                middleText = moduleText.substring(0, toNameIndex)
            }
        }
        setTextAndShow(frontText, mFrontTv)
        setTextAndShow(middleText, mMiddleTv)
        setTextAndShow(tailText, mTailTv)
        setTextAndShow(content, mContentTv)
        loadHeadImages()
    }

    /**
     * Empty text leaves the view GONE as reset set it. This is why reset must run before any text
     * is assigned.
     */
    private fun setTextAndShow(text: String, textView: TextView) {
        if (!TextUtils.isEmpty(text)) {
            textView.visibility = VISIBLE
            textView.text = text
        }
    }

    private fun loadHeadImages() {
        if (fromUserId > 0) {
            mFrontHeadIv.visibility = VISIBLE
            ImageLoaderFactory.getInstance().loadImage(
                mFrontHeadIv,
                fromIcon,
                SkinR.drawable.skin_ic_default_round_dark_placeholder
            )
        }
        if (toUserId > 0) {
            mTailHeadIv.visibility = VISIBLE
            ImageLoaderFactory.getInstance().loadImage(
                mTailHeadIv,
                toIcon,
                SkinR.drawable.skin_ic_default_round_dark_placeholder
            )
        }
    }

    private fun setTextColor(notice: NoticeTemplate) {
        // If the template's color does not parse, COLOR_T6 is used instead. All four text views
        // share the same color.
        val color = ColorUtil.parseColorOr(notice.color, SkinR.color.COLOR_T6)
        mFrontTv.setTextColor(color)
        mMiddleTv.setTextColor(color)
        mTailTv.setTextColor(color)
        mContentTv.setTextColor(color)
    }

    @OnClick(R2.id.barrage_from_iv)
    fun onFrontHeadClick() {
        // Which user opens here depends on the slot assignment in showBarrage. In a reversed
        // template, this is the receiver.
        if (fromUserId > 0) {
            CoreEventBus.post(UserCardEvent(fromUserId, true))
        }
    }

    @OnClick(R2.id.barrage_to_iv)
    fun onTailHeadClick() {
        if (toUserId > 0) {
            CoreEventBus.post(UserCardEvent(toUserId, true))
        }
    }

    /**
     * Icons are not cleared here. They are only read when the matching id is greater than 0.
     */
    private fun reset() {
        mFrontTv.visibility = GONE
        mMiddleTv.visibility = GONE
        mTailTv.visibility = GONE
        mContentTv.visibility = GONE
        mFrontHeadIv.visibility = GONE
        mTailHeadIv.visibility = GONE
        fromUserId = 0
        toUserId = 0
    }

    companion object {
        private const val FROM_USER_NAME = "%from_name"
        private const val FROM_USER_ID = "%from_id"
        private const val TO_USER_NAME = "%to_name"
        private const val TO_USER_ID = "%to_id"
    }

    init {
        // The layout is inflated into this view before binding, so the bound views exist before
        // showBarrage can be called.
        LayoutInflater.from(context).inflate(R.layout.gift_view_notice_barrage, this)
        ButterKnife.bind(this)
    }
}
