/*
 * Shows a fixed-width popup where the user types an intimacy title for a friend, with the friend's
 * name in the heading, a money amount and a hint naming the maximum title length. Construction
 * inflates the layout, applies the basic window state, wires the views and requests the soft
 * keyboard, then applies the touch state, which turns outside touches off. Confirm hands the typed
 * text to the listener set through setListener and leaves the popup open, while cancel hides the
 * keyboard and dismisses it. setMaxTitleLength and setMoney update both the stored value and the
 * visible view after construction.
 */
package com.vellara.app.user.ui.mewo.view.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.TextView
import com.vellara.app.common.color.SoftKeyboardUtil
import com.vellara.app.ext.launchX
import com.vellara.app.modules.user.R
import com.vellara.app.widgets.button.GradientButton
import com.vellara.app.widgets.view.ClearEditText
import com.vellara.skin.R.string
import com.dalvenix.core.util.DensityUtil
import proto.friend.FriendRelationProtos

/**
 * 输入亲密称号的弹窗
 */
class IntimateTitlePopupWindow(
    private val context: Context,
    private val friend: FriendRelationProtos.FriendInfo,
    private var maxTitleLength: Int,
    private var money: Int
) : PopupWindow() {
    private var titleEditText: ClearEditText? = null
    private var listener: OnConfirmListener? = null

    private var moneyView: TextView? = null

    init {
        val view = View.inflate(context, R.layout.user_intimate_title_popup_layout, null)
        contentView = view
        initPopWindowNormalState()
        initViews(view)
        initPopWindowTouchState()

        // Lets the popup take keyboard input and resize with the soft input window instead of
        // being covered by it.
        inputMethodMode = INPUT_METHOD_NEEDED
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    /**
     * 初始化普通的PopWindow状态
     */
    private fun initPopWindowNormalState() {
        isFocusable = true
        // Overwritten to false by initPopWindowTouchState, which runs later in the init block.
        isOutsideTouchable = true
        isTouchable = true
        height = WindowManager.LayoutParams.WRAP_CONTENT
        width = DensityUtil.dpToPx(context, 285f)

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * 初始化需要拦截点击的PopWindow状态
     */
    private fun initPopWindowTouchState() {
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = false
        // Since isOutsideTouchable ends up false, every touch is forwarded to the content view and
        // the interceptor returns true, which consumes the event, so a tap outside does not
        // dismiss the popup.
        setTouchInterceptor { _, event ->
            if (!isOutsideTouchable) {
                contentView?.dispatchTouchEvent(event)
            }
            isFocusable && !isOutsideTouchable
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViews(view: View) {
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener {
            hideKeyBoard()
            this@IntimateTitlePopupWindow.dismiss()
        }
        val titleView = view.findViewById<TextView>(R.id.tv_title)
        titleView.text = context.getString(string.user_intimate_title, friend.name)
        moneyView = view.findViewById(R.id.tv_money)
        moneyView?.setText(money.toString())
        titleEditText = view.findViewById(R.id.et_title)
        titleEditText?.hint = context.getString(string.user_intimate_max_title_len, maxTitleLength)

        val confirmButton = view.findViewById<GradientButton>(R.id.btn_sure)

        confirmButton.setOnClickListener {
            // The popup is neither dismissed nor checked against maxTitleLength here; the raw text
            // goes straight to the listener, and nothing happens if no listener is set.
            listener?.onConfirm(titleEditText?.text.toString())
        }

        showKeyBoard()
    }

    fun setMaxTitleLength(maxTitleLength: Int) {
        this.maxTitleLength = maxTitleLength
        titleEditText?.hint = context.getString(string.user_intimate_max_title_len, maxTitleLength)
    }

    fun setMoney(money: Int) {
        this.money = money
        moneyView?.text = money.toString()
    }

    /**
     * 获取所依附Activity的DecorView
     * Activity已销毁或正在结束时返回null
     */
    fun getDecorView(): View? {
        // Stays null when the context is not an Activity, as well as when the Activity is
        // destroyed or finishing.
        var decorView: View? = null
        if (context is Activity && !context.isDestroyed && !context.isFinishing) {
            val window = context.window
            if (window != null) {
                decorView = window.decorView
            }
        }
        return decorView
    }

    private fun showKeyBoard(){
        titleEditText?.apply {
            requestFocus()
            // This runs during construction, before the popup is shown, so focus is requested up
            // front and the showSoftInput call is handed to launchX instead of being made
            // directly.
            this.launchX(kotlin.coroutines.EmptyCoroutineContext, 100) {
                val imm =
                    titleEditText!!.context.applicationContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(titleEditText, 0)
            }
        }
    }

    fun hideKeyBoard(){
        SoftKeyboardUtil.setKeyboardVisible(titleEditText, false)
    }

    fun setListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    /**
     * 确定回调
     */
    interface OnConfirmListener {
        /**
         * 确认输入的称号
         */
        fun onConfirm(title: String)
    }
}
