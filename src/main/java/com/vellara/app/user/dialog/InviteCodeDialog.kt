/*
 * Dialog for typing an invite code and submitting it to a listener, with a second button that
 * copies a displayed code to the clipboard. showWithCode opens the dialog once, puts the trimmed
 * code into copyCodeTv and stores the listener. dismiss clears the listener, so each showing needs
 * a new one.
 */
package com.vellara.app.user.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.vellara.app.modules.user.R
import com.vellara.app.widgets.dialog.DialogHolder
import com.vellara.app.widgets.dialog.ShowDialog
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.ui.ToastUtils
import kotlinx.android.synthetic.main.dialog_person_invite_code.*

class InviteCodeDialog(context: Context) : ShowDialog(context) {

    interface InviteCodeListener {
        fun onSubmit(code: String)
    }

    // Only showWithCode assigns this, and dismiss resets it to null.
    var listener: InviteCodeListener? = null
        private set

    override fun getLayoutResId(): Int {
        return R.layout.dialog_person_invite_code
    }

    override fun onUpdate(holder: DialogHolder?) {
        setCanceledOnTouchOutside(true)
        widthScale(0.86f)

        submitTv?.setOnClickListener {
            val inviteCode = invite_code_et?.text?.toString()
            // Missing or empty input shows a toast asking for the code and returns without calling
            // the listener.
            if (inviteCode.isNullOrEmpty()) {
                ToastUtils.show3("请填写邀请码")
                return@setOnClickListener
            }
            listener?.onSubmit(inviteCode)
        }
        copyCodeTv?.setOnClickListener {
            //复制到剪贴板
            val clipboardManager = BaseApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The trimmed text of copyCodeTv goes on the clipboard as plain text with the label
            // "Label", and a success toast follows.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", copyCodeTv?.text?.toString()?.trim()))
            ToastUtils.show3("复制成功")
        }
    }

    override fun show() {
        // Repeated calls while the dialog is open are ignored.
        if (isShowing) return
        super.show()
    }

    fun showWithCode(mCode: String?, mListener: InviteCodeListener?) {
        if (isShowing) return
        show()
        // A null or empty code leaves copyCodeTv's existing text in place.
        if (mCode?.isNotEmpty() == true) {
            copyCodeTv?.text = mCode?.trim()
        }
        listener = mListener
    }

    override fun dismiss() {
        // The listener is dropped before closing, so the dialog no longer holds a reference to the
        // caller.
        this.listener = null
        super.dismiss()
    }
}
