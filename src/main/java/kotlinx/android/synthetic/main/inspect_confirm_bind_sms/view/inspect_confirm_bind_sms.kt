/*
 * Gives a View typed getters for an SMS confirmation form: a resend label, a phone field, a code
 * field and two text buttons. Each is found with requireViewById, so an absent id throws
 * IllegalArgumentException.
 */
package kotlinx.android.synthetic.main.inspect_confirm_bind_sms.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.vellara.app.widgets.view.ClearEditText
import com.vellara.app.modules.user.R

/** The views of layout inspect_confirm_bind_sms, by id. */
val View.tv_resend: TextView get() = requireViewById(R.id.tv_resend)
val View.et_phone_id: EditText get() = requireViewById(R.id.et_phone_id)
/**
 * Declared ClearEditText, so the view at this id must be that class or a subclass.
 */
val View.verification_code_view: ClearEditText get() = requireViewById(R.id.verification_code_view)
val View.btn_next: TextView get() = requireViewById(R.id.btn_next)
val View.login_pass_btn: TextView get() = requireViewById(R.id.login_pass_btn)
