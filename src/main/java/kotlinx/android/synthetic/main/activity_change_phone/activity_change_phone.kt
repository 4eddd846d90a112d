/*
 * Gives any Activity typed access to three views of its content by id. Each read looks the view up
 * again with requireViewById, which throws if the id is absent.
 */
package kotlinx.android.synthetic.main.activity_change_phone

import android.app.Activity
import android.widget.RelativeLayout
import com.vellara.app.modules.user.R
import com.vellara.app.widgets.view.ClearEditText

/** The views of layout activity_change_phone, by id. */
val Activity.fl_sms: RelativeLayout get() = requireViewById(R.id.fl_sms)
val Activity.etSmsCode: ClearEditText get() = requireViewById(R.id.etSmsCode)
val Activity.etPhone: ClearEditText get() = requireViewById(R.id.etPhone)
