/*
 * Shows egg draw results in a centered dialog with a header, a grid of won gifts and two buttons.
 * setUiBeforShow picks the skin from dialogType: 1 selects the special style and any other value
 * the normal one. It also normalises hitCount, sizes the grid from the number of beans and binds
 * them through the inner GiftAdapter. The "hit again" button dismisses the dialog and posts
 * EggEvents.HitCount with the normalised count, which is 10, or 50 only in the special style.
 */
package com.vellara.app.egg.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.gift.data.GiftsBean
import com.lansabex.utils.lottie.LottieUtils
import com.dalsarel.image.api.ImageLoaderFactory
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.egg.R
import com.vellara.app.egg.serviceapi.EggEvents
import com.vellara.app.utils.DensityUtils
import com.vellara.app.widgets.CommonLottieAnimationView
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter
import com.vellara.app.widgets.dialog.CenterBaseDialog
import com.vellara.app.widgets.dialog.anim.DialogAnimation
import com.vellara.skin.R as SkinR
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.util.DensityUtil

class EggResultDialog(
        context: Context,
        private var beans: ArrayList<GiftsBean>,
        var hitCount: Int,
        val dialogType: Int,
) : CenterBaseDialog<EggResultDialog>(context) {

    /**
     * Asset path of the looping Lottie animation played on gifts whose award type is not 1.
     */
    private val lottieJsonPath = "egg_lottie_big_reward_result/data.json"

    private lateinit var view: View

    /**
     * The window fills the screen with a transparent background and is centered.
     */
    override fun onStart() {
        super.onStart()
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(): View {
        // Inflated without a parent, and kept in view so setUiBeforShow can look up its children.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_egg_result, null)
        return view
    }

    override fun setUiBeforShow() {
        mMaxHeight = DensityUtil.dp2px(context, 422f).toFloat()
        widthScale(0.78f)
        heightScale(1.0f)

        val ivCrackAgain = view.findViewById<ImageView>(R.id.ivCrackAgain)
        val ivKnow = view.findViewById<ImageView>(R.id.ivKnow)
        val ivEggResultTop = findViewById<ImageView>(R.id.ivEggResultTop)
        val layoutParams = ivEggResultTop.layoutParams

        // Any dialogType other than 1 uses the normal skin and forces hitCount to 10, whatever was
        // passed. For example, hitCount 50 with dialogType 0 still posts 10.
        if (dialogType != 1) {
            //normal
            val llEggResultBg = findViewById<ConstraintLayout>(R.id.llEggResultBg)
            llEggResultBg.setBackgroundResource(SkinR.drawable.egg_dialog_center_bg)
            hitCount = 10
            ivCrackAgain.setImageResource(SkinR.drawable.egg_icon_normal_hit_again_10)
            ivKnow.setImageResource(SkinR.drawable.egg_icon_normal_known)
            val ivEggResultTop = findViewById<ImageView>(R.id.ivEggResultTop)
            ivEggResultTop.setImageResource(SkinR.drawable.egg_normal_result_title)
            layoutParams.height = DensityUtils.dp2px(45.toFloat())
        } else {
            //Special
            val llEggResultBg = findViewById<ConstraintLayout>(R.id.llEggResultBg)
            llEggResultBg.setBackgroundResource(SkinR.drawable.egg_result_dialog_special_bg)
            // The special style keeps 50 only when exactly 50 was passed. Any other value, such as
            // 20, becomes 10, so the button image always matches the count that is posted.
            if (hitCount == 50) {
                ivCrackAgain.setImageResource(SkinR.drawable.egg_icon_special_hit_again_50)
            } else {
                hitCount = 10
                ivCrackAgain.setImageResource(SkinR.drawable.egg_icon_special_hit_again_10)
            }
            ivKnow.setImageResource(SkinR.drawable.egg_icon_special_known)

            val ivEggResultTop = findViewById<ImageView>(R.id.ivEggResultTop)
            ivEggResultTop.setImageResource(SkinR.drawable.egg_special_result_title)
            layoutParams.height = DensityUtils.dp2px(51.toFloat())
        }

        // Reassigning layoutParams applies the header height chosen in the branch above.
        ivEggResultTop.layoutParams = layoutParams

        val rvGift = view.findViewById<RecyclerView>(R.id.giftRecycler)
        // The column count follows the number of gifts up to three: 2 gifts give 2 columns and 5
        // gifts give 3.
        val gridLayoutManager = GridLayoutManager(context, getSpanCount(beans.size))
        rvGift.layoutManager = gridLayoutManager

        val giftAdapter = GiftAdapter(dialogType)
        giftAdapter.setItems(beans)
        rvGift.adapter = giftAdapter


        val layoutParams1 = rvGift.layoutParams
        // More than six gifts means more than two rows of three, so the list gets a fixed 200 dp
        // height and scrolls. Otherwise it wraps its content.
        if (beans.size > 6) {
            layoutParams1.height = DensityUtils.dp2px(200.toFloat())
        } else {
            layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        rvGift.layoutParams = layoutParams1

        // The posted count is the value normalised above, not necessarily the constructor
        // argument.
        ivCrackAgain.setOnClickListener {
            dismiss()
            CoreEventBus.post(EggEvents.HitCount(hitCount))
        }

        ivKnow.setOnClickListener { dismiss() }
    }

    /**
     * Sizes up to 3 are returned unchanged, and anything larger is capped at 3.
     */
    fun getSpanCount(size: Int): Int {
        return when {
            size <= 3 -> {
                size
            }
            else -> {
                3
            }
        }
    }

    override fun createShowStyle(): DialogAnimation? = null

    override fun createHideStyle(): DialogAnimation? = null

    /**
     * Binds each GiftsBean to an icon, a name, a count and, for awards whose type isn't 1, a
     * looping Lottie effect.
     */
    inner class GiftAdapter(dialogType: Int) : BaseRecyclerAdapter<GiftsBean, RecyclerView.ViewHolder>() {
        override fun customViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                inflateHolder(group, viewType)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because customViewHolder always creates a GiftViewHolder.
            bindHolder(holder as GiftViewHolder, position)
        }

        inner class GiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val giftIcon: ImageView = view.findViewById<ImageView>(R.id.ivGift)
            val tvName: TextView = view.findViewById<TextView>(R.id.tvName)
            val tvCount: TextView = view.findViewById<TextView>(R.id.tvCount)
            val bigRewardAnimView: CommonLottieAnimationView = view.findViewById<CommonLottieAnimationView>(R.id.bigRewardAnimView)
        }

        fun inflateHolder(group: ViewGroup, viewType: Int): GiftViewHolder {
            return GiftViewHolder(LayoutInflater.from(this@EggResultDialog.context).inflate(R.layout.item_egg_result_gift, group, false))
        }

        /**
         * Holders are recycled, so both branches set the animation view explicitly. Type 1 cancels
         * and hides it, and any other type shows it and loops it at 0.7 speed.
         */
        fun bindHolder(holder: GiftViewHolder, position: Int) {
            getItem(position)?.let { gift ->
                ImageLoaderFactory.getInstance().loadUrl(holder.giftIcon, PathData.getCdnImagePath(getItem(position)?.giftIcon))

                holder.tvName.text = gift.award?.name
                // Shows the count prefixed with x, so a count of 3 reads x3.
                holder.tvCount.text = "x${gift.award?.count}"

                // The count text is white in the special style and yellow in the normal one.
                val textColor = if (dialogType == 1) {
                    ColorUtil.parseColor("#FFFFFFFF")
                } else {
                    ColorUtil.parseColor("#FFCA00")
                }

                holder.tvCount.setTextColor(textColor)

                if (gift.award.type == 1) {
                    holder.bigRewardAnimView.cancelAnimation()
                    holder.bigRewardAnimView.visibility = View.GONE
                } else {
                    holder.bigRewardAnimView.visibility = View.VISIBLE
                    holder.bigRewardAnimView.setSpeed(0.7f)
                    LottieUtils.playAnimation(holder.bigRewardAnimView, lottieJsonPath, LottieDrawable.INFINITE)
                }
            }


        }
    }
}
