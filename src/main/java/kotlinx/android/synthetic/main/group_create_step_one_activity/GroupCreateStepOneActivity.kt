/*
 * Gives an Activity typed getters for the views of a group-creation step: images, a name field, a
 * gradient button, a content column, a step label and a scroll view. Each read runs
 * Activity.requireViewById, which searches the window's view tree and throws
 * IllegalArgumentException if no view has the id. Call them only after the content view is set.
 */
package kotlinx.android.synthetic.main.group_create_step_one_activity

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.garradex.miya.community.R
import com.vellara.app.widgets.button.GradientButton

/** The views of layout group_create_step_one_activity, by id. */
val Activity.iv_back: ImageView get() = requireViewById(R.id.iv_back)
val Activity.iv_add_photo: ImageView get() = requireViewById(R.id.iv_add_photo)
val Activity.gb_next: GradientButton get() = requireViewById(R.id.gb_next)
val Activity.iv_photo: ImageView get() = requireViewById(R.id.iv_photo)
val Activity.et_group_name: EditText get() = requireViewById(R.id.et_group_name)
val Activity.ll_content: LinearLayout get() = requireViewById(R.id.ll_content)
val Activity.tv_step_num: TextView get() = requireViewById(R.id.tv_step_num)
val Activity.sv: ScrollView get() = requireViewById(R.id.sv)
