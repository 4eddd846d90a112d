/*
 * Gives a View typed getters for a bottom panel: title, time and price texts, time and diamond
 * images, a count view and four gradient buttons. Each is found with requireViewById on every
 * read.
 */
package kotlinx.android.synthetic.main.view_decorator_bottom.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vellara.app.modules.user.R
import com.vellara.app.user.ui.decorate.CountClickView
import com.vellara.app.widgets.button.GradientButton

/** The views of layout view_decorator_bottom, by id. */
val View.tvTitleName: TextView get() = requireViewById(R.id.tvTitleName)
val View.layoutTime: LinearLayout get() = requireViewById(R.id.layoutTime)
val View.ivTime: ImageView get() = requireViewById(R.id.ivTime)
val View.tvTitleTime: TextView get() = requireViewById(R.id.tvTitleTime)
/**
 * Declared CountClickView, so the view at this id must be that class or a subclass.
 */
val View.clickView: CountClickView get() = requireViewById(R.id.clickView)
val View.ivDiamond: ImageView get() = requireViewById(R.id.ivDiamond)
val View.tvPrice: TextView get() = requireViewById(R.id.tvPrice)
val View.tvDiscountPrice: TextView get() = requireViewById(R.id.tvDiscountPrice)
/**
 * button1 to button4 are four distinct ids; code that addresses them by index must map each number
 * to its getter itself.
 */
val View.button1: GradientButton get() = requireViewById(R.id.button1)
val View.button2: GradientButton get() = requireViewById(R.id.button2)
val View.button3: GradientButton get() = requireViewById(R.id.button3)
val View.button4: GradientButton get() = requireViewById(R.id.button4)
