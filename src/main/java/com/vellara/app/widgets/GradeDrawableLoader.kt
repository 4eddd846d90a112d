package com.vellara.app.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.util.ResArrayUtil
import com.vellara.skin.R as SkinR

/**
 * Grade art by level: the room VIP badges (type 10 square, others round) and the user and anchor
 * grade sets, drawn by LevelBadgeDrawable.
 */
class GradeDrawableLoader {

    interface Callback {
        fun onLoaded(drawable: Drawable?)
    }

    companion object {
        @JvmField
        val instance: Companion = this

        @JvmField
        val loader: Companion = this

        /** LevelBadgeDrawable's style for a named grade set. */
        private fun typeOf(set: String): Int = when (set) {
            "user_big" -> 1
            "user_text_grade" -> 2
            "user_small_grade" -> 3
            "anchor_big" -> 4
            "anchor_text_grade" -> 5
            "anchor_small_grade" -> 6
            "anchor_grade" -> 8
            else -> 7
        }

        /** The room VIP badge of level; type 10 is the square one. */
        @JvmStatic
        fun load(context: Context, level: Int, type: Int): Drawable? =
                LevelBadgeDrawable.createVipLevel(context, level, type)

        @JvmStatic
        fun getVipDrawable(context: Context, level: Int, type: Int): Drawable? = load(context, level, type)

        @JvmStatic
        fun getVipLevelDrawable(context: Context, level: Int, type: Int): Drawable? = load(context, level, type)

        @JvmStatic
        fun getGradeDrawable(context: Context, level: Int, type: Int, width: Int, height: Int): Drawable? =
                LevelBadgeDrawable.createVipLevelSized(context, level, type, width, height)

        /** The grade badge of level in the named set, scaled to width and height (0: its own size). */
        @JvmStatic
        fun load(context: Context, level: Int, set: String, width: Int, height: Int): Drawable? =
                LevelBadgeDrawable.createLevelBadgeSized(context, level, typeOf(set), width, height)

        @JvmStatic
        fun load(context: Context, level: Int, set: String, height: Int): Drawable? = load(context, level, set, 0, height)

        @JvmStatic
        fun load(context: Context, level: Int, set: String, callback: Callback) {
            callback.onLoaded(load(context, level, set, 0, 0))
        }

        /** The image of level's grade in the named set (a drawable id). */
        @JvmStatic
        fun getLevelImage(level: Int, set: String): Int {
            var bigLevel = 0
            var left = level
            while (left >= 10) {
                left /= 10
                bigLevel++
            }
            return getBigLevelImage(bigLevel, set)
        }

        /** The image of a big level (the level's digit count less one) in the named set. */
        @JvmStatic
        fun getBigLevelImage(bigLevel: Int, set: String): Int {
            val array = when (set) {
                "user_big", "user_bg" -> SkinR.array.userBigLevels
                "anchor_big", "anchor_bg" -> SkinR.array.anchorBigLevels
                "anchor_grade" -> SkinR.array.anchorLevels
                else -> SkinR.array.userLevels
            }
            return ResArrayUtil.getResId(BaseApp.getContext(), array, bigLevel)
        }
    }
}
