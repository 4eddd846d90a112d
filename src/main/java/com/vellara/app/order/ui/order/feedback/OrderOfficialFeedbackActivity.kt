/*
 * Feedback screen for a player, reached through an ARouter path, that shows as a bottom panel over
 * a transparent window. It collects text and up to three photos. The base activity's hooks build
 * it: findView stores the views, and setView and setListener then use them with non-null
 * assertions. Submit checks the input and hands the player id, text and image paths to the order
 * service's bill manager. Picked images come back through onActivityResult into the photo view,
 * and showOrderFeedback toasts and closes the screen.
 */
package com.vellara.app.order.ui.order.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellara.app.order.OrderService
import com.vellara.app.order.R
import com.vellara.app.order.view.photo.OrderPhotoView
import com.vellara.app.widgets.view.ClearEditText
import com.vellara.skin.R as SkinR
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils

@Route(path = "/order/feedback/OrderOfficialFeedbackActivity")
class OrderOfficialFeedbackActivity : SplitSupportMVPActivity<OrderFeedbackView, OrderFeedbackPresenter>(), OrderFeedbackView {
    @Autowired(name = "playerid")
    @JvmField
    var playerId: Long = 0

    private var photoView: OrderPhotoView? = null
    private var submitView: TextView? = null
    private var contentEdit: ClearEditText? = null


    override fun createPresenter() = newPresenter()

    /**
     * Window setup runs on each onStart, so the panel layout is reapplied whenever the activity
     * becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        setupDialogWindow()
    }

    override fun onWillDestroy() {
        super.onWillDestroy()
        // Sets the exit animation pair used as the screen closes.
        overridePendingTransition(SkinR.anim.visiting_push_in_anim, SkinR.anim.visiting_push_out_anim)
    }

    /**
     * 设置dialog的窗口
     */
    private fun setupDialogWindow() {
        // A touch outside the panel closes the activity.
        setFinishOnTouchOutside(true)
        val window = window
        if (window == null || isFinishing || isDestroyed) {
            return
        }
        // Clearing the decor padding lets MATCH_PARENT width reach the screen edges; with
        // WRAP_CONTENT height and bottom gravity the content sits as a panel at the bottom.
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM

        // The changed attributes are assigned back so the window applies them.
        window.attributes = lp

        // A transparent background leaves only the layout's own drawing visible around the panel.
        val color = ContextCompat.getColor(BaseApp.getApplication(), android.R.color.transparent)
        val colorDrawable = ColorDrawable(color)
        window.setBackgroundDrawable(colorDrawable)
    }

    override fun newPresenter(): OrderFeedbackPresenter {
        return OrderFeedbackPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.order_feedback
    }

    override fun findView() {
        photoView = findViewById(R.id.order_photo_view)
        submitView = findViewById(R.id.tv_feedback_submit)
        contentEdit = findViewById(R.id.et_feedback_content)
    }

    override fun setView() {
        // Limits the photo picker to three images.
        photoView!!.setMaxImgSize(3)
    }

    override fun setListener() {
        submitView!!.setOnClickListener {
            if (validateInput()) {
                // Nothing is read back from this call; the activity closes only through
                // showOrderFeedback.
                ServiceLocator2.get(OrderService::class.java).billMgr.submitFeedback(playerId, contentEdit!!.text.toString(), photoView!!.imageListPath)
            }
        }
        contentEdit?.setOnClickListener(View.OnClickListener {
            // The first tap on an unfocused field enables touch focus and requests it, then opens
            // the keyboard after 200 ms; showKeyboard works from the current focus that this
            // request sets.
            if (!contentEdit!!.hasFocus()) {
                contentEdit?.setFocusableInTouchMode(true)
                contentEdit?.requestFocus()
                Handler().postDelayed(Runnable { showKeyboard(this@OrderOfficialFeedbackActivity) }, 200)
            }
        })
    }

    private fun validateInput(): Boolean {

        // A negative player id rejects the submit silently with no toast, while the default 0
        // passes.
        if (playerId < 0) return false

        contentEdit?.let {
            // Only an empty string is rejected, so whitespace-only text passes.
            if (it.text.toString().isEmpty()) {
                ToastUtils.show3(getString(SkinR.string.order_feedback_content_empty))
                return false
            }
        }

        photoView?.let {
            // At least one image path is required before submitting.
            if (it.imageListPath.isEmpty()) {
                ToastUtils.show3(getString(SkinR.string.order_feedback_images_empty))
                return false
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for request code 2 with non-null data reaches the photo view;
        // every other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {

            if (data == null) {
                return
            }

            photoView?.handleImageResult(data)
        }
    }

    /**
     * View callback for a finished submission: it confirms with a toast and closes the panel.
     */
    override fun showOrderFeedback() {
        ToastUtils.show3(getString(SkinR.string.order_feedback_success))
        finish()
    }

    private fun showKeyboard(context: Context) {
        val activity = context as Activity
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val focusView = activity.currentFocus
        // It asks the input method to show for the focused view's window token and then toggles
        // the soft keyboard.
        manager.showSoftInputFromInputMethod(focusView!!.windowToken, 0)
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }


}
