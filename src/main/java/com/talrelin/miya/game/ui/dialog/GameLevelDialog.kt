/*
 * Shows a game level result dialog for the logged-in user. `show` looks up that user's record in
 * `levelData`, then sets the win or loss text, animates the experience bar and the level-count
 * digits, and shows or hides the award and next-level sections. `onUpdate` gives two vertical
 * auto-looping banners one shared adapter over `bannerIcons`. `show` later fills that list and
 * notifies both banners. The scale pulse in `animatorSet` also drives the digit swap: its end
 * listener replaces the old count with the new one.
 */
package com.talrelin.miya.game.ui.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.proto.GameProto
import com.anim.value.ValueAnimatorCompat
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.user.IUserService
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.glide.GlideImageView
import com.vellara.app.glide.ImageLoader
import com.vellara.app.util.setCustomAnimationListener
import com.vellara.app.utils.view.ViewUtils
import com.vellara.app.widgets.banner.Banner
import com.vellara.app.widgets.dialog.DialogHolder
import com.vellara.app.widgets.dialog.ShowDialog
import com.vellara.skin.R.drawable
import com.talrelin.miya.game.R
import com.talrelin.miya.game.ui.adapter.IconBannerAdapter
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.SC

/**
 * `levelData` may be null; then `show` returns without displaying anything, and it does the same
 * when `records` is null.
 */
class GameLevelDialog constructor(context: Context, private val levelData: GameProto.LevelInfo?) : ShowDialog(context) {

    /**
     * Created in `show` only when the record has a result detail; it stays null otherwise.
     */
    private var expAnimator: ValueAnimatorCompat? = null
    /**
     * Backs the adapter shared by both banners; `show` clears it and adds 11 copies of one icon,
     * so the banners loop over identical images.
     */
    private val bannerIcons = mutableListOf<Int>()
    /**
     * Kept as a field so the end listener in `show` can be attached to the same set that was
     * started a few lines earlier.
     */
    private val animatorSet = AnimatorSet()

    /**
     * Both banners take input disabled, auto-loop and vertical paging, and receive the same
     * `IconBannerAdapter` instance built over `bannerIcons`.
     */
    override fun onUpdate(dialogHolder: DialogHolder) {
        setCanceledOnTouchOutside(true)
        widthScale(1.0f)
        val iconAdapter = IconBannerAdapter(bannerIcons)
        findViewById<Banner<Int, IconBannerAdapter>>(R.id.leftBanner)?.apply {
            this.setUserInputEnabled(false)
            this.isAutoLoop(true)
            this.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
            this.setAdapter(iconAdapter)
        }

        findViewById<Banner<Int, IconBannerAdapter>>(R.id.rightBanner)?.apply {
            this.setUserInputEnabled(false)
            this.isAutoLoop(true)
            this.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
            this.setAdapter(iconAdapter)
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.game_level_dialog_layout
    }

    override fun show() {
        // Prevents a second call from restarting the animations and re-adding the banner data
        // while the dialog is visible.
        if (isShowing) return
        levelData?.let { _ ->
            levelData.records?.let { records ->
                val userService = SC.get(IUserService::class.java)
                // The id of the logged-in profile, compared against each record's `userId`.
                val currentMyId = userService.userSession.masterProfile.id
                var loginUserRecord: GameProto.LevelRecord? = null
                // The first matching record wins. If none matches, `loginUserRecord` stays null:
                // the dialog still shows with its banners, rotation and pulse, but no result text,
                // experience or award is set.
                for (record in records) {
                    if (record.userId == currentMyId) {
                        loginUserRecord = record
                        break
                    }
                }

                // The dialog is displayed after the record lookup and before the banner data and
                // animations are set up.
                super.show()

                bannerIcons.clear()
                // `0..10` is inclusive, so 11 entries are added.
                for (index in 0..10) {
                    bannerIcons.add(drawable.icon_game_result_up)
                }

                // Both banners share one adapter, so each call notifies the same adapter.
                findViewById<Banner<Int, IconBannerAdapter>>(R.id.leftBanner)?.adapter?.notifyDataSetChanged()
                findViewById<Banner<Int, IconBannerAdapter>>(R.id.rightBanner)?.adapter?.notifyDataSetChanged()

                // Rotates `lightIv` a full turn about its own centre (0.5 of width and height). It
                // takes 9 seconds per turn, repeats forever and keeps its final transform.
                val rotateAnimation = RotateAnimation(
                    0F, 360F,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                rotateAnimation.interpolator = LinearInterpolator()
                rotateAnimation.duration = 9000;//设置动画持续周期
                rotateAnimation.repeatCount = Animation.INFINITE //设置重复次数
                rotateAnimation.fillAfter = true;
                rotateAnimation.startOffset = 10;//执行前的等待时间
                findViewById<ImageView>(R.id.lightIv)?.startAnimation(rotateAnimation)

                // `ObjectAnimator` resolves `"ScaleX"` to the view's `setScaleX`. The values 1.0 →
                // 1.5 → 1.0 make a single grow-and-return pulse.
                val scaleX = ObjectAnimator.ofFloat(
                    findViewById<LinearLayout>(R.id.leaveLayout),
                    "ScaleX",
                    1.0f,
                    1.5f,
                    1.0f
                )
                val scaleY = ObjectAnimator.ofFloat(
                    findViewById<LinearLayout>(R.id.leaveLayout),
                    "ScaleY",
                    1.0f,
                    1.5f,
                    1.0f
                )
                // On an `AnimatorSet`, `duration` applies to every child. Both scales therefore
                // run 700 ms together, after a 500 ms wait.
                animatorSet.setStartDelay(500L)
                animatorSet.duration = 700
                animatorSet.playTogether(scaleX, scaleY)
                animatorSet.start()

                loginUserRecord?.apply {

                    // `win` picks the label and one colour for both the label and the experience
                    // value text.
                    if (win) {
                        findViewById<TextView>(R.id.resultTypeTv)?.text = "胜利"
                        findViewById<TextView>(R.id.resultTypeTv)?.setTextColor(ColorUtil.parseColor("#ffffc24b"))
                        findViewById<TextView>(R.id.resultValueTv)?.setTextColor(ColorUtil.parseColor("#ffffc24b"))
                    } else {
                        findViewById<TextView>(R.id.resultTypeTv)?.text = "失败"
                        findViewById<TextView>(R.id.resultTypeTv)?.setTextColor(ColorUtil.parseColor("#AFABE9"))
                        findViewById<TextView>(R.id.resultValueTv)?.setTextColor(ColorUtil.parseColor("#AFABE9"))
                    }
                    // If `result` or its `detail` is null, only the win or loss text is set. The
                    // experience bar, count digits and award sections keep their layout defaults.
                    result?.detail?.apply {

                        Logger.log("桌球等级结果：经验增加：${expGain}；进度条：旧百分比：$oldPercent 当前经验$curExp 当前等级经验${levelExp}礼物资源：当前等级获得：${award},下一等级获得：$nextAward")

                        findViewById<TextView>(R.id.resultValueTv)?.text = "+$expGain"

                        // The old count shows first. When the pulse ends, the listener below swaps
                        // in `leaveCount`, so the change appears as the layout shrinks back.
                        showLeaveCount(oldLeaveCount)

                        // Attached after `start()` while the set is still in its 500 ms start
                        // delay, so the end event comes later and reaches this listener.
                        animatorSet.setCustomAnimationListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator?) {
                            }

                            override fun onAnimationEnd(animation: Animator?) {
                                showLeaveCount(leaveCount)
                            }

                            override fun onAnimationCancel(animation: Animator?) {
                            }

                            override fun onAnimationStart(animation: Animator?) {
                            }

                        })

                        // Starts the bar at the old percentage so the animation continues from
                        // where the previous level left off.
                        findViewById<ProgressBar>(R.id.expProgressBar)?.progress = oldPercent

                        // Float division keeps the fraction, e.g. `curExp` 30 and `levelExp` 120
                        // give 25. A `levelExp` of 0 gives Infinity, which becomes
                        // `Int.MAX_VALUE`, or NaN for 0/0, which becomes 0.
                        val percentLast = (curExp.toFloat() / levelExp * 100).toInt()
                        // A ratio of 100 or more is treated as an empty new bar, so the animation
                        // ends at exactly 100, which draws as 0.
                        val pp = if (percentLast >= 100) 0 else percentLast

                        // values from 100 on are shown as a restarted bar
                        expAnimator = ValueAnimatorCompat.ofInt(oldPercent, pp + 100)
                        // For example, `oldPercent` 80 and `pp` 25 animate 80 → 125 over one
                        // second. The bar fills 80 → 99, then drops to 0 and rises to 25.
                        expAnimator?.setDuration(1000)
                        expAnimator?.addUpdateListener(object : ValueAnimatorCompat.UpdateListener {
                            override fun onAnimationUpdate(valueAnimator: ValueAnimatorCompat?) {
                                try {
                                    // A non-Int or null animated value throws here. The catch logs
                                    // it and leaves the bar unchanged for that frame.
                                    val dx = valueAnimator?.animatedValue as Int
                                    if (dx >= 100) {
                                        findViewById<ProgressBar>(R.id.expProgressBar)?.progress = dx - 100
                                    } else {
                                        findViewById<ProgressBar>(R.id.expProgressBar)?.progress = dx
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                        })
                        expAnimator?.start()

                        // Shows the raw current and level experience, not the percentage.
                        findViewById<TextView>(R.id.expValueTv)?.text = "经验值：$curExp/$levelExp"

                        // A null or empty awardName shows resultBgIv1 and hides the award views.
                        // Otherwise resultBgIv2 and the award views show, and awardIv and awardTv
                        // are filled from award and awardName.
                        if (awardName.isNullOrEmpty()) {
                            findViewById<ImageView>(R.id.resultBgIv1)?.let {
                                ViewUtils.show(it)
                            }
                            findViewById<ImageView>(R.id.resultBgIv2)?.let {
                                ViewUtils.hide(it)
                            }
                            findViewById<GlideImageView>(R.id.awardIv)?.let {
                                ViewUtils.hide(it)
                            }
                            findViewById<TextView>(R.id.awardTv)?.let {
                                ViewUtils.hide(it)
                            }
                            findViewById<TextView>(R.id.awardTitleTv)?.let {
                                ViewUtils.hide(it)
                            }
                            findViewById<ImageView>(R.id.awardTitleIv)?.let {
                                ViewUtils.hide(it)
                            }
                            findViewById<ConstraintLayout>(R.id.awardLayout)?.let {
                                ViewUtils.hide(it)
                            }
                        } else {
                            findViewById<ImageView>(R.id.resultBgIv1)?.let {
                                ViewUtils.hide(it)
                            }
                            findViewById<ImageView>(R.id.resultBgIv2)?.let {
                                ViewUtils.show(it)
                            }
                            findViewById<GlideImageView>(R.id.awardIv)?.let {
                                ViewUtils.show(it)
                            }
                            findViewById<TextView>(R.id.awardTv)?.let {
                                ViewUtils.show(it)
                            }
                            findViewById<TextView>(R.id.awardTitleTv)?.let {
                                ViewUtils.show(it)
                            }
                            findViewById<ImageView>(R.id.awardTitleIv)?.let {
                                ViewUtils.show(it)
                            }
                            findViewById<ConstraintLayout>(R.id.awardLayout)?.let {
                                ViewUtils.show(it)
                            }

                            // The `award` value goes through `headImageUrl` before loading into
                            // `awardIv`.
                            ImageLoader.loadImage(context, headImageUrl(award), 0, 3f, findViewById<GlideImageView>(R.id.awardIv))
                            findViewById<TextView>(R.id.awardTv)?.text = awardName
                        }
                        // With no next-level name, the next-level section is hidden. The `return`
                        // is a non-local return through the inline `apply` and `let` blocks and
                        // leaves `show` itself, skipping the fill below.
                        if (nextLevelName.isNullOrEmpty()) {
                            findViewById<ConstraintLayout>(R.id.nextLevelLayout)?.let {
                                ViewUtils.hide(it)
                            }
                            return
                        }
                        findViewById<ConstraintLayout>(R.id.nextLevelLayout)?.let {
                            ViewUtils.show(it)
                        }
                        findViewById<TextView>(R.id.nextLevelTv)?.text = nextLevelName
                        // `nextAward` goes through the same `headImageUrl` conversion as `award`.
                        ImageLoader.loadImage(context, headImageUrl(nextAward), findViewById<ImageView>(R.id.nextLevelAwardIv))
                        findViewById<TextView>(R.id.nextLevelAwardTv)?.text = nextAwardName
                    }
                }
            }
        }
    }

    /**
     * Draws the count as digit images. 1..9 uses leaveTv1 alone and hides leaveTv2. 10..99 splits
     * the number, e.g. 42 → "4" and "2", and shows leaveTv2. Values outside 1..99, including 0,
     * negatives and 100 or more, leave the images unchanged.
     */
    private fun showLeaveCount(leaveCount: Long) {
        try {
            // The range checks run on the `Long` directly, so the string conversion only happens
            // for values that will be drawn.
            if (1 <= leaveCount && 9 >= leaveCount) {
                findViewById<ImageView>(R.id.leaveTv1)?.setImageResource(digitImageRes("$leaveCount"))
                findViewById<ImageView>(R.id.leaveTv2)?.let {
                    ViewUtils.hide(it)
                }
            } else if (10 <= leaveCount && 99 >= leaveCount) {
                // In this branch the string always has two characters; `subSequence(0, 1)` is the
                // tens digit and `subSequence(1, 2)` the units digit.
                val leaveCount2 = "$leaveCount"
                if (leaveCount2.length > 1) {
                    findViewById<ImageView>(R.id.leaveTv1)?.setImageResource(digitImageRes("${leaveCount2.subSequence(0, 1)}"))
                    findViewById<ImageView>(R.id.leaveTv2)?.setImageResource(digitImageRes("${leaveCount2.subSequence(1, 2)}"))
                    findViewById<ImageView>(R.id.leaveTv2)?.let {
                        ViewUtils.show(it)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps a one-character digit string to its image. Any other string, including an empty or
     * multi-character one, falls back to the zero image.
     */
    private fun digitImageRes(digit: String): Int {
        return when (digit) {
            "0" -> drawable.icon_game_result_num0
            "1" -> drawable.icon_game_result_num1
            "2" -> drawable.icon_game_result_num2
            "3" -> drawable.icon_game_result_num3
            "4" -> drawable.icon_game_result_num4
            "5" -> drawable.icon_game_result_num5
            "6" -> drawable.icon_game_result_num6
            "7" -> drawable.icon_game_result_num7
            "8" -> drawable.icon_game_result_num8
            "9" -> drawable.icon_game_result_num9
            else -> drawable.icon_game_result_num0
        }
    }

    /**
     * Passes the value to `PathData.getHeadImgUrl` with 0 as the second argument; used for both
     * the award and the next-level award images.
     */
    private fun headImageUrl(url: String): String = PathData.getHeadImgUrl(url, 0)

}
