/*
 * Shows the rewards and energy progress for one cake level, picked by the "pos" argument from the
 * cake manager's config list. findView sizes the progress image from the screen width and stores
 * that width and a padding. setView then fills a two-row horizontal grid with the level's awards
 * and works out current progress from the manager's live info. It uses that progress for the
 * remaining-energy text, the "current/required" text and the width of the fill view. setView reads
 * progressWidth and progressPadding, so it relies on findView having run first.
 */
package com.vellara.app.room.plugin.cake

import android.graphics.drawable.ClipDrawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.easyfloat.utils.DisplayUtils
import com.vellara.app.common.RoundImageView
import com.vellara.app.modules.room.R
import com.vellara.app.room.service.RoomModuleService
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.baseview.BaseFragment

class CakeRewardFragment : BaseFragment() {
    /**
     * Set in findView and used by setView to size the fill view; both stay 0 if findView had no
     * context.
     */
    private var progressPadding = 0
    private var progressWidth = 0
    lateinit var adapter: CakeAwardAdapter

    override fun setListener() {
        super.setListener()
    }

    override fun getContentViewId(): Int {
        return R.layout.cake_reward_view
    }

    override fun findView() {
        super.findView()
        context?.let { ctx ->
            val progressLL = requireView().findViewById<RoundImageView>(R.id.ivProcess)
            val progressLLLayoutParams = progressLL.layoutParams
            // For example, a 1080px screen at density 3 gives 1080 - 90 = 990px.
            progressWidth = DisplayUtils.getScreenWidth(ctx) - DisplayUtils.dp2px(ctx, 30f)
            progressLLLayoutParams.width = progressWidth
            progressPadding = DisplayUtils.dp2px(ctx, 5f)
            requireView().findViewById<RoundImageView>(R.id.ivProcess).layoutParams =
                progressLLLayoutParams
        }
    }


    override fun setView() {
        super.setView()
        adapter = CakeAwardAdapter()
        requireView().findViewById<RecyclerView>(R.id.rvCakeRewards).adapter = adapter
        val manager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
        manager.spanSizeLookup = CakeSpanSizeLookup()
        requireView().findViewById<RecyclerView>(R.id.rvCakeRewards).layoutManager = manager
        // Defaults to index 0 when "pos" is absent; with no arguments at all, nothing below runs.
        val awardLevel = arguments?.getInt("pos", 0)?.let {
            val awardData = ServiceLocator.getImpl(RoomModuleService::class.java).cakeMgr.rocketConfigList
            awardData?.get(it)
        }
        val cakeProgressData = ServiceLocator.getImpl(RoomModuleService::class.java).cakeMgr.rocketInfo
        awardLevel?.let { awardInfo ->
            adapter.setItems(awardInfo.awardInfo.toList())
            // Levels below the current one count as full, the current one takes live progress, and
            // later ones take 0. For example, startEnergy 5 with currentLevel 5 and progress 120
            // gives 120.
            val curProgress: Long = cakeProgressData?.let {
                when {
                    it.currentLevel.toLong() == awardInfo.startEnergy -> {
                        it.progress
                    }
                    it.currentLevel > awardInfo.startEnergy -> {
                        awardInfo.requiredEnergy
                    }
                    else -> {
                        0L
                    }
                }
            } ?: 0L
            // Keeps the remaining-energy text from going negative.
            if (awardInfo.requiredEnergy - curProgress < 0) {
                requireView().findViewById<TextView>(R.id.tvCurProgressNum).text = "还需要0能量升级"
            } else {
                requireView().findViewById<TextView>(R.id.tvCurProgressNum).text =
                    "还需要${awardInfo.requiredEnergy - curProgress}能量升级"
            }

            if (curProgress > awardInfo.requiredEnergy) {
                requireView().findViewById<TextView>(R.id.tvAllProgress).text =
                    "${awardInfo.requiredEnergy}/${awardInfo.requiredEnergy}"
            } else {
                requireView().findViewById<TextView>(R.id.tvAllProgress).text =
                    "${curProgress}/${awardInfo.requiredEnergy}"
            }
            // The ratio is capped at 1, so 150 of 300 gives 0.5 and 400 of 300 gives 1.
            val curProcess = if ((curProgress.toFloat()) / awardInfo.requiredEnergy > 1) {
                1f
            } else (curProgress.toFloat()) / awardInfo.requiredEnergy
            val curProgressCV = requireView().findViewById<View>(R.id.cvCurProcess)
            val curProgressCVLayoutParams = curProgressCV.layoutParams as ConstraintLayout.LayoutParams
            // With width 990 and padding 15, a ratio of 0.5 gives 487px; it is floored at 1px.
            var progress = ((progressWidth - progressPadding) * curProcess).toInt()
            if (progress < 1) {
                progress = 1
            }
            curProgressCVLayoutParams.width = progress
            val progressIV = requireView().findViewById<RoundImageView>(R.id.ivProcess)
            val clipDrawable = (progressIV.drawable) as ClipDrawable
            // 10000 is ClipDrawable's full level, so the whole image shows; the cvCurProcess width
            // sets the visible fill.
            clipDrawable.level = 10000
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * In the two-span horizontal grid, item 0 spans both rows and every other item takes one.
     */
    class CakeSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (position == 0) {
                2
            } else {
                1
            }

        }
    }
}
