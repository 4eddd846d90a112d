package com.vellara.app.room.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import com.dalvenix.core.ui.ToastUtils
import com.vellara.app.modules.room.R
import com.vellara.app.widgets.dialog.DialogHolder
import com.vellara.app.widgets.dialog.ShowDialog
import com.vellara.service.protocol.suspends.ktx.RoomSuspends

/**
 * The owner's editor of the room's topic (RoomTopicView): the topic typed is sent to the server,
 * and once the server keeps it onTopic gets it and the dialog closes.
 */
class RoomTopicDialog(context: Context, private val topic: String?, private val onTopic: (String) -> Unit) : ShowDialog(context) {

    override fun getLayoutResId() = R.layout.room_topic_dialog

    override fun onUpdate(helper: DialogHolder?) {
        widthScale(0.8f)
        val input = helper?.getView<EditText>(R.id.etTopic) ?: return
        input.setText(topic)
        helper.getView<View>(R.id.tvTopicSure).setOnClickListener {
            val text = input.text.toString().trim()
            launch {
                val res = RoomSuspends.editRoomTopic(text, this@RoomTopicDialog)
                if (res.isSuccess) {
                    onTopic(text)
                    dismiss()
                } else {
                    ToastUtils.show3(res.msg)
                }
            }
        }
    }
}
