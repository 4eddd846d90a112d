/*
 * Gives a View getters for a phone field and two text buttons. btn_next and login_pass_btn share
 * names with getters in other packages, so a file importing both needs an alias.
 */
package kotlinx.android.synthetic.main.inspect_confirm_invitation.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.vellara.app.modules.user.R

/** The views of layout inspect_confirm_invitation, by id. */
val View.et_phone_number: EditText get() = requireViewById(R.id.et_phone_number)
val View.btn_next: TextView get() = requireViewById(R.id.btn_next)
val View.login_pass_btn: TextView get() = requireViewById(R.id.login_pass_btn)
