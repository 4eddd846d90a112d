/*
 * Gives a View typed getters for a phone entry form with a character image, an error label, and
 * title and tips texts. Each is resolved by requireViewById on every read.
 */
package kotlinx.android.synthetic.main.inspect_confirm_phone.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.vellara.app.modules.user.R

/** The views of layout inspect_confirm_phone, by id. */
val View.et_phone_number: EditText get() = requireViewById(R.id.et_phone_number)
val View.btn_next: TextView get() = requireViewById(R.id.btn_next)
val View.login_pass_btn: TextView get() = requireViewById(R.id.login_pass_btn)
val View.character_iv: ImageView get() = requireViewById(R.id.character_iv)
/**
 * Found anew on each read; keep a local copy when updating it often.
 */
val View.error_tv: TextView get() = requireViewById(R.id.error_tv)
val View.tv_phone_title: TextView get() = requireViewById(R.id.tv_phone_title)
val View.tv_phone_tips: TextView get() = requireViewById(R.id.tv_phone_tips)
