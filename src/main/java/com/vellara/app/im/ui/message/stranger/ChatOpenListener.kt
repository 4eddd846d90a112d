/*
 * Opens a chat with the bound friend when a view is clicked. If the top activity's simple class
 * name is "RoomActivity", a fragment built from the "/im/ui/ChatFragment" route is posted on the
 * EventBus for the IM fragment dialog. Otherwise the chat is prepared and "/im/ui/ChatActivity" is
 * opened. Both routes carry the bean under the "FriendBean" key.
 */
package com.vellara.app.im.ui.message.stranger

import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.service.im.bean.FriendBean
import com.garradex.miya.service.im.event.ImEvent
import com.vellara.app.im.ChatManager
import com.dalvenix.core.EventBus
import com.dalvenix.core.app.BaseApp

internal class ChatOpenListener(private val bean: FriendBean.SimpleBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        val isInRoom = BaseApp.gStack.topActivity() != null && BaseApp.gStack.topActivity()?.javaClass?.simpleName == "RoomActivity"
        if (isInRoom) {
            // For a fragment route, ARouter's navigation() returns the fragment instance, which is
            // why the result is cast to Fragment.
            EventBus.post(ImEvent.AddFragmentToImFragmentDialogEvent(ARouter.getInstance()
                    .build("/im/ui/ChatFragment")
                    .withSerializable("FriendBean", bean)
                    .navigation() as Fragment))
            return
        }
        // The IM is readied only on the activity path.
        ChatManager.getInstance().prepareChat()
        ARouter.getInstance()
                .build("/im/ui/ChatActivity")
                .withSerializable("FriendBean", bean)
                .navigation()
    }
}
