/*
 * Shows a full-screen, four-step tap-through guide over a background image. setView starts the
 * counter at 4 and shows that step at once. Each tap on the root view shows the current step and
 * counts down, and the tap after step 1 closes the screen. The skip button closes it at any time.
 * Each step moves and swaps one image view, and setView stores a true flag in ConfigStore under a
 * key built from tabName.
 */
package com.vellara.app.hall.hall.indicatepage

import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.lansabex.utils.StatusBarUtil
import com.vellara.app.modules.hall.R
import com.vellara.app.utils.DensityUtils
import com.vellara.app.utils.ext.ContextUtils
import com.vellara.app.widgets.button.GradientButton
import com.vellara.skin.R.drawable
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.ui.mvp.MvpPresenter
import com.dalvenix.core.util.ConfigStore

@Route(path = "/hall/IndicatePageActivity")
class IndicatePageActivity : SplitSupportMVPActivity<Any, IndicatePagePresenter>() {
    /**
     * Cached in setView before the first step is laid out, and every step height is scaled from
     * it.
     */
    private var screenWidth:Int = 0
    @JvmField
    var tabName: String? = null
    /**
     * Number of the step to show next; 0 means all steps have been shown and the next tap
     * finishes.
     */
    private var step:Int = 1

    override fun createPresenter(): MvpPresenter<*> {
        return newPresenter()
    }

    override fun newPresenter(): IndicatePagePresenter {
        return IndicatePagePresenter()
    }

    protected override fun getContentViewId(): Int {
        return R.layout.activity_indicate_page
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setDarkMode(this)
    }

    override fun setView() {
        super.setView()

        screenWidth = DensityUtils.getScreenWidth()
        ContextUtils.setImageRes(findViewById(R.id.ivBg), drawable.hall_indicate_bg_bounty)
        // Steps run 4, 3, 2, 1, so the bounty image comes first and the three yule images follow.
        step = 4
        nextStep()

        // If tabName is null, Kotlin string templating makes the key "hall_indicatenull".
        ConfigStore.getDefault(this).putBoolean("hall_indicate$tabName", true)
    }

    override fun setListener() {
        findViewById<ConstraintLayout>(R.id.rootView).setOnClickListener {
            if (step == 0) {
                finish()
            } else {
                nextStep()
            }
        }

        findViewById<GradientButton>(R.id.btnSkip).setOnClickListener {
            finish()
        }
    }

    private fun nextStep() {
        showStepContent()
        step--
    }

    private fun showStepContent() {
        // Example at screenWidth 1080: steps 1 and 2 get a 216px top margin and a 734px height,
        // step 3 gets a 1391px height, and step 4 gets 648px and sits on the bottom edge.
        when (step) {
            1 -> {
                layoutStepImage(
                    drawable.hall_indicate_yule_3,
                    true,
                    screenWidth * 75 / 375,
                    screenWidth * 510 / 750
                )
            }
            2 -> {
                layoutStepImage(
                    drawable.hall_indicate_yule_2,
                    true,
                    screenWidth * 75 / 375,
                    screenWidth * 510 / 750
                )
            }
            3 -> {
                // Step 3 is the first yule step, so the background switches here from bounty to
                // yule and keeps it for steps 2 and 1.
                ContextUtils.setImageRes(findViewById(R.id.ivBg), drawable.hall_indicate_bg_yule)
                layoutStepImage(
                    drawable.hall_indicate_yule_1,
                    true,
                    screenWidth * 75 / 375,
                    screenWidth * 966 / 750
                )
            }
            4 -> {
                layoutStepImage(
                    drawable.hall_indicate_bounty_1,
                    false,
                    0,
                    screenWidth * 450 / 750
                )
            }
        }
    }

    private fun layoutStepImage(resId:Int, alignTop:Boolean, topMargin:Int, height:Int) {
        val layoutParams = findViewById<ImageView>(R.id.ivStep).layoutParams as ConstraintLayout.LayoutParams
        // In ConstraintLayout 0 is the parent id and -1 is unset. The image is pinned to one
        // parent edge, and the opposite constraint is cleared so the image is not centered between
        // both edges.
        if (alignTop) {
            layoutParams.topToTop = 0
            layoutParams.bottomToBottom = -1
        } else {
            layoutParams.bottomToBottom = 0
            layoutParams.topToTop = -1
        }
        layoutParams.topMargin = topMargin
        layoutParams.height = height
        findViewById<ImageView>(R.id.ivStep).layoutParams = layoutParams
        ContextUtils.setImageRes(findViewById(R.id.ivStep), resId)
    }
}
