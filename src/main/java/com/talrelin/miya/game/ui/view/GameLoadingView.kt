/*
 * Loading indicator that inflates view_game_loading, starts two Lottie animations and maps a 0–100
 * progress value onto their positions and a percentage label. Each setProgress call rebuilds both
 * animations' layout params, so as the value rises the saw slides right and more of the progress
 * strip shows from the left.
 */
package com.talrelin.miya.game.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.lansabex.utils.lottie.LottieUtils
import com.vellara.app.utils.DensityUtils
import com.vellara.app.widgets.CommonLottieAnimationView
import com.talrelin.miya.game.R
import com.dalvenix.core.ui.baseview.BaseFrameLayout
import com.vellara.skin.R as SkinR

/**
 * Des:游戏自定义loading view
 *
 */
class GameLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = 0
) : BaseFrameLayout(context, attrs, def) {

    private var progress = 100

    init {
        LayoutInflater.from(context).inflate(R.layout.view_game_loading, this, true)
        // Lottie playback is skipped in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode) {
            playLottieAnimations()
        }
        // Starts the view fully drawn at 100 until a caller sets a real value.
        setProgress(progress)
    }

    private fun playLottieAnimations() {

        LottieUtils.playAnimation(
            findViewById<CommonLottieAnimationView>(R.id.lottieSaw),
            "loading_sawd/data.json",
            -1
        )
        LottieUtils.playAnimation(
            findViewById<CommonLottieAnimationView>(R.id.lottieProgress),
            "loading_progress/data.json",
            -1
        )
    }

    @SuppressLint("SetTextI18n")
    fun setProgress(value: Int) {

        // Clamps input to 0..100, e.g. 130 becomes 100 and -5 becomes 0.
        progress = when {
            value < 0 -> 0
            value > 100 -> 100
            else -> value
        }
        var sawSize = DensityUtils.dpToPx(44f)
        var lottieDefaultMove = DensityUtils.dpToPx(242f)
        var lottieSawLp =
            FrameLayout.LayoutParams(sawSize, sawSize).apply {
                // Multiplies before dividing so integer math keeps precision; at 50 the saw sits
                // at half of the 242dp pixel span.
                marginStart = lottieDefaultMove * progress / 100
            }
        findViewById<CommonLottieAnimationView>(R.id.lottieSaw).layoutParams = lottieSawLp
        var progressDefaultWidth = DensityUtils.dpToPx(234f)
        var lottieProgressLp =
            FrameLayout.LayoutParams(progressDefaultWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                .apply {
                    // A negative margin pushes the unfilled share off the left edge: at 50 the
                    // 234dp strip shifts left by 117dp.
                    marginStart =
                        -(100 - progress) * progressDefaultWidth / 100
                }
        findViewById<CommonLottieAnimationView>(R.id.lottieProgress).layoutParams = lottieProgressLp

        findViewById<TextView>(R.id.tvProgress).text =
            context.getString(SkinR.string.game_loading_progress) + " " + progress + "%"
    }
}
