/*
 * Builds level badge drawables from skin resource arrays. The VIP path picks one image per level
 * from a rect or round array and can rescale it. The level path splits a level into its digit
 * count and leading digit: the digit count picks a background from a type-specific array, the
 * leading digit picks a numeral image, and composeLevelBadge scales the numeral relative to the
 * background and draws it at a type-specific position. Builders return null for levels of zero or
 * below or when a resource id isn't positive; loaded bitmaps get the screen's dpi as their
 * density.
 */
package com.vellara.app.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.vellara.app.R
import com.vellara.app.common.color.BitmapScaleUtils
import com.vellara.skin.R as SkinR
import com.dalvenix.core.util.ResArrayUtil

/**
 * 角标
 *
 */
class LevelBadgeDrawable(res: Resources, bitmap: Bitmap?, private val level: Int) : BitmapDrawable(res, bitmap) {
    companion object {

        @SuppressLint("UseCompatLoadingForDrawables")
        fun createVipLevel(context: Context,
                           level: Int,
                           type: Int): Drawable? = createVipLevelSized(context, level, type, 0, 0)

        /**
         * Array entries are indexed from zero, so level 1 reads index 0; passing 0 sizes, as
         * createVipLevel does, keeps the image as loaded.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        fun createVipLevelSized(context: Context,
                                level: Int,
                                type: Int,
                                should_width: Int,
                                should_height: Int): Drawable? {
            if (level <= 0) return null
            val badgeRes: Int
            // 类型 10 为方形样式, 其余为圆形样式
            badgeRes = if (type == 10) {
                ResArrayUtil.getResId(context, SkinR.array.room_vip_level_rect, level - 1)
            } else {
                ResArrayUtil.getResId(context, SkinR.array.room_vip_level_round, level - 1)
            }
            if (badgeRes <= 0) {
                return null
            }
            var bitmap = (context.resources.getDrawable(badgeRes) as BitmapDrawable).bitmap
            // Giving the bitmap the screen's dpi makes the drawable's intrinsic size equal its
            // pixel size, so it isn't rescaled for density.
            bitmap.density = context.resources.displayMetrics.densityDpi
            // Resizing needs both targets positive; a lone width or height is ignored, and a plain
            // BitmapDrawable is returned, not a LevelBadgeDrawable.
            if (should_width > 0 && should_height > 0) {
                bitmap = BitmapScaleUtils.scale(bitmap, should_width, should_height)
            }
            return BitmapDrawable(context.resources, bitmap)
        }

        fun createLevelBadge(context: Context,
                             level: Int,
                             type: Int): Drawable? {
            return createLevelBadgeSized(context, level, type, 0, 0)
        }


        /**
         * 创建徽章
         *
         * @param context       上下文
         * @param level         等级
         * @param type          类型
         * @param should_width  图片目标宽
         * @param should_height 图片目标高
         * @return 包含了徽章的Drawable
         */
        fun createLevelBadgeSized(context: Context,
                                  level: Int,
                                  type: Int,
                                  should_width: Int,
                                  should_height: Int): Drawable? {
            if (level <= 0) return null

            // Counts the digits after the first: 345 runs 345, 34, 3, leaving leftValue 3 and
            // maxDigital 2, so the background comes from index 2 and the numeral shows 3.
            var leftValue: Int = level
            var maxDigital: Int = 0
            while (leftValue >= 10) {
                maxDigital++
                leftValue /= 10
            }
            return composeLevelBadge(context, maxDigital, leftValue, type, should_width, should_height)
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        private fun composeLevelBadge(context: Context,
                                      index: Int,
                                      level: Int,
                                      type: Int,
                                      should_width: Int,
                                      should_height: Int): Drawable? {
            if (level <= 0) return null

            // 类型: 1-3 用户(大/文字/小), 4-6 主播(大/文字/小), 7 用户, 8 主播
            val levelArr: Int = when (type) {
                1 -> SkinR.array.userBigLevels
                2 -> SkinR.array.userTextLevels
                3 -> SkinR.array.userSmallLevels
                4 -> SkinR.array.anchorBigLevels
                5 -> SkinR.array.anchorTextLevels
                6 -> SkinR.array.anchorSmallLevels
                7 -> SkinR.array.userLevels
                8 -> SkinR.array.anchorLevels
                else -> SkinR.array.userBigLevels
            }
            // One array holds a background per digit count, indexed by digit count minus one;
            // types outside 1 to 8 use userBigLevels.
            val resId: Int = ResArrayUtil.getResId(context, levelArr, index)
            if (resId <= 0) return null

            var background: Bitmap = (context.resources.getDrawable(resId) as BitmapDrawable).bitmap
            background.density = context.resources.displayMetrics.densityDpi
            // Unlike the VIP path, a positive height with no width still scales through
            // scaleToHeight; a width alone is ignored.
            if (should_width > 0 && should_height > 0) {
                background = BitmapScaleUtils.scale(background, should_width, should_height)
            } else if (should_height > 0) {
                background = BitmapScaleUtils.scaleToHeight(background, should_height)
            }
            // The leading digit d reads index d - 1; a missing entry falls back to charm_number_1
            // instead of returning null.
            val numberRes: Int = ResArrayUtil.getResId(context, SkinR.array.levelNumbers, level - 1)
            val levelRes: Int = if (numberRes > 0) numberRes else R.drawable.charm_number_1
            var overLay: Bitmap = (context.resources.getDrawable(levelRes) as BitmapDrawable).bitmap
            overLay.density = context.resources.displayMetrics.densityDpi
            val left: Float
            val top: Int
            when (type) {
                // Positions are fractions of the background in integer math, multiplying before
                // dividing. For a 180×180 background the numeral becomes 52×70 at left 128, top
                // 110, flush with the bottom-right corner.
                1, 4 -> {
                    overLay = BitmapScaleUtils.scale(overLay,
                            52 * background.width / 180,
                            70 * background.height / 180)
                    left = (background.width - overLay.width).toFloat()
                    top = background.height - overLay.height
                }
                2, 5 -> {
                    overLay = BitmapScaleUtils.scaleToHeight(overLay, 6 * background.height / 26)
                    // Index 5, a six-digit level, uses 22/73 of the width as the left offset;
                    // every other index uses 22/58.
                    left = (if (index == 5) 22 * background.width / 73 else 22 * background.width / 58).toFloat()
                    top = 16 * background.height / 26
                }
                3, 6 -> {
                    overLay = BitmapScaleUtils.scaleToHeight(overLay, 6 * background.height / 26)
                    left = (21 * background.width / 26).toFloat()
                    top = 16 * background.height / 26
                }
                7, 8 -> {
                    // Coordinates follow a 772×702 grid: on a 772×702 background the numeral is
                    // 82×114 placed at 516, 407.
                    overLay = BitmapScaleUtils.scale(overLay, 82 * background.width / 772, 114 * background.height / 702)
                    left = (516 * background.width / 772).toFloat()
                    top = 407 * background.height / 702
                }
                else -> {
                    // Types outside 1 to 8 keep the numeral at its loaded size, aligned to the
                    // bottom-right corner.
                    left = (background.width - overLay.width).toFloat()
                    top = background.height - overLay.height
                }
            }
            background = BitmapScaleUtils.overlay(background, overLay, left, top.toFloat())
            // The type value is passed as the drawable's level constructor argument.
            return LevelBadgeDrawable(context.resources, background, type)
        }

    }

}
