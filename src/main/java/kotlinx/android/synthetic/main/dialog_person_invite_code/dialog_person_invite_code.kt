/*
 * Gives a Dialog nullable getters for an edit field and two text views; each returns null when the
 * dialog's window holds no view with that id.
 */
package kotlinx.android.synthetic.main.dialog_person_invite_code

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import com.vellara.app.modules.user.R

/** The views of layout dialog_person_invite_code, by id. */
val Dialog.submitTv: TextView? get() = findViewById(R.id.submitTv)
val Dialog.invite_code_et: EditText? get() = findViewById(R.id.invite_code_et)
val Dialog.copyCodeTv: TextView? get() = findViewById(R.id.copyCodeTv)
