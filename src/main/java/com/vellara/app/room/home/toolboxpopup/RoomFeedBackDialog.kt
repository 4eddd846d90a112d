/*
 * A bottom dialog that collects typed feedback and, on submit, passes the trimmed text to the user
 * service's feed service upload. It then shows a loading row and, after a fixed one-second delay,
 * shows a confirmation toast and closes itself.
 */
package com.vellara.app.room.home.toolboxpopup

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.garradex.miya.service.user.IUserService
import com.vellara.app.modules.room.R
import com.vellara.app.util.StringResolver
import com.vellara.app.widgets.dialog.BottomDialog
import com.vellara.app.widgets.dialog.DialogHolder
import com.vellara.skin.R as SkinR
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils

/**
 * Describe:房间反馈窗
 */
class RoomFeedBackDialog(context: Context) : BottomDialog(context) {

    override fun getLayoutResId(): Int = R.layout.room_feedback_dialog

    override fun onUpdate(helper: DialogHolder?) {
        // The submit handler is wired each time the holder updates. setOnClickListener replaces
        // any earlier listener, so repeated updates still leave one handler.
        bindSubmit()
    }

    private fun bindSubmit() {
        findViewById<TextView>(R.id.tv_submit)?.setOnClickListener {
            val trim = (findViewById<EditText>(R.id.et_content) as EditText).text?.toString()?.trim()
            // The input is trimmed first, so text made only of whitespace counts as empty and gets
            // the tip toast instead of an upload.
            if (!TextUtils.isEmpty(trim)) {
                // Turning off clicks keeps a second tap from sending the same text again while the
                // delayed close is pending.
                findViewById<TextView>(R.id.tv_submit).isClickable = false
                findViewById<LinearLayout>(R.id.ll_pb_loading)?.visibility = View.VISIBLE
                val userService = ServiceLocator2.get(IUserService::class.java)
                userService.userBasicMgr.feedService.uploadLogFile(trim, 0)
                // The close is timed, not tied to the upload finishing. The toast and dismiss run
                // only if the loading row is found.
                Handler(Looper.getMainLooper()).postDelayed({
                    findViewById<LinearLayout>(R.id.ll_pb_loading)?.let {
                        it.visibility = View.GONE
                        ToastUtils.show3(StringResolver.resolve(SkinR.string.feedback_tip))
                        dismiss()
                    }

                }, 1000)
            } else {
                ToastUtils.show3(StringResolver.resolve(SkinR.string.feedback_empty_tip))
            }

        }
    }
}
