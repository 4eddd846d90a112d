/*
 * Builds level badge drawables through LevelBadgeDrawable and appends them to a
 * SpannableStringBuilder as centered image spans. Every badge goes through badge(), which asks for
 * a height in dp and sets bounds from the drawable's intrinsic size. Every span goes through
 * appendDrawable, which skips a null drawable. The many public names are aliases over two styles
 * at a 16 dp default height. The load…Icon variants call their listener immediately with the
 * result, which may be null.
 */
package com.vellara.app.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.content.ContextCompat
import com.dalvenix.core.util.DensityUtil
import com.vellara.app.widgets.CenteredImageSpan
import com.vellara.app.widgets.LevelBadgeDrawable

/**
 * The wealth (user) and charm (anchor) level badges, as drawables or as image spans in a name.
 */
class LevelBadgeUtil {

    companion object {
        /** LevelBadgeDrawable's small styles: 3 user (wealth), 6 anchor (charm). */
        private const val WEALTH_SMALL = 3
        private const val CHARM_SMALL = 6
        private const val DEFAULT_HEIGHT_DP = 16f

        /**
         * When LevelBadgeDrawable returns null, this returns null too, so every getter and
         * listener can hand out null.
         */
        private fun badge(context: Context, level: Int, type: Int, heightDp: Float): Drawable? {
            val drawable = LevelBadgeDrawable.createLevelBadgeSized(context, level, type, 0,
                    DensityUtil.dp2px(context, heightDp)) ?: return null
            // A drawable keeps empty bounds until they are set, and an image span would then draw
            // nothing. This set makes the badge measurable in a line of text.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            return drawable
        }

        @JvmStatic
        fun getWealthIcon(context: Context, level: Int): Drawable? = badge(context, level, WEALTH_SMALL, DEFAULT_HEIGHT_DP)

        @JvmStatic
        fun getCharmIcon(context: Context, level: Int): Drawable? = badge(context, level, CHARM_SMALL, DEFAULT_HEIGHT_DP)

        @JvmStatic
        fun getWealthLevelDrawable(context: Context, level: Int): Drawable? = getWealthIcon(context, level)

        @JvmStatic
        fun getCharmLevelDrawable(context: Context, level: Int): Drawable? = getCharmIcon(context, level)

        /** The wealth badge heightDp high. */
        @JvmStatic
        fun loadBadge(context: Context, level: Int, heightDp: Float): Drawable? = badge(context, level, WEALTH_SMALL, heightDp)

        /** The charm badge. */
        @JvmStatic
        fun loadBadgeDrawable(context: Context, level: Int): Drawable? = getCharmIcon(context, level)

        @JvmStatic
        fun loadWealthLevelIcon(context: Context, level: Int, heightDp: Float, listener: OnLevelIconLoadListener) {
            // The listener runs synchronously on the caller's thread, before this method returns.
            listener.onLoaded(badge(context, level, WEALTH_SMALL, heightDp))
        }

        @JvmStatic
        fun loadCharmLevelIcon(context: Context, level: Int, heightDp: Float, listener: OnLevelIconLoadListener) {
            listener.onLoaded(badge(context, level, CHARM_SMALL, heightDp))
        }

        /** Appends the wealth badge of level to builder as an image span; level 0 appends nothing. */
        @JvmStatic
        fun appendLevel(context: Context, builder: SpannableStringBuilder, level: Int) {
            appendDrawable(builder, getWealthIcon(context, level))
        }

        /** Appends the wealth and then the charm badge. */
        @JvmStatic
        fun appendLevelBadges(context: Context, builder: SpannableStringBuilder, wealthLevel: Int, charmLevel: Int) {
            // Each badge is checked on its own, so a null wealth badge still lets the charm badge
            // be appended.
            appendDrawable(builder, getWealthIcon(context, wealthLevel))
            appendDrawable(builder, getCharmIcon(context, charmLevel))
        }

        @JvmStatic
        fun addLevelBadges(context: Context, builder: SpannableStringBuilder, wealthLevel: Int, charmLevel: Int) =
                appendLevelBadges(context, builder, wealthLevel, charmLevel)

        /** Appends the room admin mark: 40 the super admin's, 15 an admin's; other types append nothing. */
        @JvmStatic
        fun addAdminBadge(context: Context, builder: SpannableStringBuilder, adminType: Int) {
            // Any other adminType returns from the whole function without touching the builder.
            val mark = when (adminType) {
                40 -> com.vellara.skin.R.drawable.room_mark_chao
                15 -> com.vellara.skin.R.drawable.room_mark_guan
                else -> return
            }
            val drawable = ContextCompat.getDrawable(context, mark) ?: return
            val height = DensityUtil.dp2px(context, DEFAULT_HEIGHT_DP)
            // The mark is scaled to the 16 dp height while keeping its aspect ratio. For example,
            // an intrinsic size of 60x30 at a height of 48 px gives a width of 60*48/30 = 96.
            // maxOf stops an intrinsic height of 0 or -1 from dividing by zero or going negative.
            drawable.setBounds(0, 0, drawable.intrinsicWidth * height / maxOf(drawable.intrinsicHeight, 1), height)
            appendDrawable(builder, drawable)
        }

        private fun appendDrawable(builder: SpannableStringBuilder, drawable: Drawable?) {
            if (drawable == null) return
            // start is taken before appending, so the span covers only the first of the two
            // spaces. The second space stays plain text and separates the badge from whatever
            // follows.
            val start = builder.length
            builder.append("  ")
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the image span.
            builder.setSpan(CenteredImageSpan(drawable), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Declared inside the companion, so Java code names it
         * LevelBadgeUtil.Companion.OnLevelIconLoadListener.
         */
        interface OnLevelIconLoadListener {
            fun onLoaded(drawable: Drawable?)
        }
    }
}
