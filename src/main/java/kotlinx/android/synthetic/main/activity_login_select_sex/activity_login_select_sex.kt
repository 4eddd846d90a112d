/*
 * Exposes seven views of a layout by id, each fetched with requireViewById on every read. The
 * btnBack declared here is an ImageView, whereas same-named properties in other packages have
 * other types, so the import decides which one the code sees.
 */
package kotlinx.android.synthetic.main.activity_login_select_sex

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.vellara.app.modules.user.R

/** The views of layout activity_login_select_sex, by id. */
val Activity.btnBack: ImageView get() = requireViewById(R.id.btnBack)
val Activity.btnNext: TextView get() = requireViewById(R.id.btnNext)
val Activity.ivMale: ImageView get() = requireViewById(R.id.ivMale)
val Activity.ivFemale: ImageView get() = requireViewById(R.id.ivFemale)
val Activity.tvMale: TextView get() = requireViewById(R.id.tvMale)
val Activity.tvFemale: TextView get() = requireViewById(R.id.tvFemale)
val Activity.tvClanCode: EditText get() = requireViewById(R.id.tvClanCode)
