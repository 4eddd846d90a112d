/*
 * Gives an Activity typed access to two input fields and a button by id, each resolved through
 * this module's R class with requireViewById on every read.
 */
package kotlinx.android.synthetic.main.activity_face_certify

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.talrelin.miya.faceid.R

/** The views of layout activity_face_certify, by id. */
val Activity.edit_name: EditText get() = requireViewById(R.id.edit_name)
val Activity.edit_card: EditText get() = requireViewById(R.id.edit_card)
val Activity.btn_certify: TextView get() = requireViewById(R.id.btn_certify)
