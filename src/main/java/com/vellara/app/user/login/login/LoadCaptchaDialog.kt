/*
 * A modal dialog that hosts a ShuMeiConfig captcha widget inside captchaContainer and passes the
 * widget's events on to a CaptchaCallback. showWithCallback stores the callback before calling
 * show, so the widget's listener finds it set when events arrive later. Only a passed result is
 * forwarded, and the dialog then dismisses itself.
 */
package com.vellara.app.user.login.login

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import com.vellara.app.modules.user.R
import com.vellara.app.widgets.dialog.DialogHolder
import com.vellara.app.widgets.dialog.ShowDialog
import com.talrelin.miya.shumei.ShuMeiConfig

class LoadCaptchaDialog(context: Context) : ShowDialog(context) {

    interface CaptchaCallback {
        fun onReady()
        fun onError(code: Int)
        fun onResult(rid: CharSequence?, pass: Boolean)
    }
    var callback : CaptchaCallback? = null
        private set
    override fun getLayoutResId(): Int = R.layout.dialog_load_captcha
    override fun onUpdate(holder: DialogHolder?) {
        // Taps outside the dialog don't close it, so the widget stays up until it reports a pass.
        setCanceledOnTouchOutside(false)
        val captchaContainer = holder?.getView(R.id.captchaContainer) as FrameLayout?
        ShuMeiConfig.attachWidget(context,captchaContainer as ViewGroup,object :ShuMeiConfig.InitCallback{
            override fun onReady() {
                callback?.onReady()
            }

            override fun onError(code: Int) {
                callback?.onError(code)
            }

            override fun onSuccess(rid: CharSequence, pass: Boolean) {
             // A failed check is dropped: the dialog stays open and the callback hears nothing.
             if(pass) {
                 callback?.onResult(rid, pass)
                 this@LoadCaptchaDialog.dismiss()
             }
            }
        })

    }

    fun showWithCallback(back : CaptchaCallback){
        this.callback = back
        super.show()
    }
}
