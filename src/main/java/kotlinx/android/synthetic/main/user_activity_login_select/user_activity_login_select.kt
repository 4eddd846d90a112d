/*
 * Gives an Activity typed getters for a login screen: an account row and a SelectAccountView,
 * phone and password fields, an SMS code field with its send button, mode labels, a privacy row,
 * feedback text and a ShareView. Each getter runs requireViewById on every read, so an absent id
 * throws IllegalArgumentException and nothing is cached. Read them only after the content view is
 * set.
 */
package kotlinx.android.synthetic.main.user_activity_login_select

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vellara.app.glide.GlideImageView
import com.vellara.app.modules.user.R
import com.vellara.app.user.login.login.SelectAccountView
import com.vellara.app.user.login.view.ShareView
import com.vellara.app.widgets.view.ClearEditText

/** The views of layout user_activity_login_select, by id. */
val Activity.tv_title_login: TextView get() = requireViewById(R.id.tv_title_login)
val Activity.layout_user_account: LinearLayout get() = requireViewById(R.id.layout_user_account)
val Activity.iv_user_head: GlideImageView get() = requireViewById(R.id.iv_user_head)
/**
 * Plain View type, while most neighbours use concrete classes; only View members are reachable
 * without a cast.
 */
val Activity.iv_login_account_select: View get() = requireViewById(R.id.iv_login_account_select)
val Activity.layout_account: SelectAccountView get() = requireViewById(R.id.layout_account)
val Activity.et_phone_id: EditText get() = requireViewById(R.id.et_phone_id)
val Activity.tv_login_phone_tips: TextView get() = requireViewById(R.id.tv_login_phone_tips)
val Activity.fl_password: FrameLayout get() = requireViewById(R.id.fl_password)
val Activity.layout_password: LinearLayout get() = requireViewById(R.id.layout_password)
val Activity.et_password: EditText get() = requireViewById(R.id.et_password)
val Activity.fl_eye: FrameLayout get() = requireViewById(R.id.fl_eye)
/**
 * Also a plain View, so any click or visibility handling must use View members only.
 */
val Activity.ibt_eye: View get() = requireViewById(R.id.ibt_eye)
val Activity.fl_sms: FrameLayout get() = requireViewById(R.id.fl_sms)
/**
 * Declared ClearEditText, so the layout must put that class or a subclass at this id.
 */
val Activity.verification_code_view: ClearEditText get() = requireViewById(R.id.verification_code_view)
val Activity.btn_send_sms: TextView get() = requireViewById(R.id.btn_send_sms)
/**
 * Receiver is Activity here; View extensions of the same name in other packages resolve by
 * receiver type.
 */
val Activity.btn_next: TextView get() = requireViewById(R.id.btn_next)
val Activity.tv_code_type: TextView get() = requireViewById(R.id.tv_code_type)
val Activity.tv_password_type: TextView get() = requireViewById(R.id.tv_password_type)
val Activity.ll_privacy: LinearLayout get() = requireViewById(R.id.ll_privacy)
val Activity.iv_privacy: ImageView get() = requireViewById(R.id.iv_privacy)
val Activity.tv_privacy_content: TextView get() = requireViewById(R.id.tv_privacy_content)
val Activity.tvFeedback: TextView get() = requireViewById(R.id.tvFeedback)
val Activity.sv_login_third_type: ShareView get() = requireViewById(R.id.sv_login_third_type)
