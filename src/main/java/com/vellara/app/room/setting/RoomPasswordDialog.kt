package com.vellara.app.room.setting

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.EditText
import com.vellara.app.modules.room.R

/**
 * The room lock's password input. Sure hands (true, the typed password) to the result listener,
 * cancel hands (false, ""); an empty password is not submitted.
 */
class RoomPasswordDialog(context: Context) : Dialog(context) {
    private var onPasswordResult: ((Boolean, String) -> Unit)? = null

    init {
        setContentView(R.layout.room_password_dialog)
        val input = findViewById<EditText>(R.id.etRoomPassword)
        findViewById<View>(R.id.tvRoomPasswordCancel).setOnClickListener { onPasswordResult?.invoke(false, "") }
        findViewById<View>(R.id.tvRoomPasswordSure).setOnClickListener {
            val password = input.text.toString().trim()
            if (password.isNotEmpty()) {
                onPasswordResult?.invoke(true, password)
            }
        }
    }

    fun setOnPasswordResult(listener: (Boolean, String) -> Unit) {
        onPasswordResult = listener
    }
}
