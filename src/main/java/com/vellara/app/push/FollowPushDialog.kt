/*
 * Shows a top-of-screen notice about a new follower, filling the name and text from a
 * FollowPushMessage and opening a chat with that follower when "go" is tapped. The view setup runs
 * in onUpdate, and show() adds a report event. The tap handler builds the chat target from the
 * message, picks an in-room dialog or a full chat screen based on the current top activity,
 * reports the click, and then dismisses.
 */
package com.vellara.app.push

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.proto.GoodsProto
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.service.im.bean.FriendBean
import com.garradex.miya.service.report.Report
import com.vellara.app.widgets.dialog.DialogHolder
import com.vellara.app.widgets.dialog.TopDialog
import com.vellara.app.widgets.view.HtmlSimpleTextView
import com.dalvenix.core.app.BaseApp

/**
 * 关注推送的顶部弹窗，点击前往后打开与粉丝的会话
 */
class FollowPushDialog (context: Context, private val message: GoodsProto.FollowPushMessage) :
    TopDialog(context) {

    override fun getLayoutResId(): Int = R.layout.follow_push_dialog_layout

    override fun onUpdate(holder: DialogHolder?) {
        // 初始化窗口外观
        setupWindow()
        // Both text fields are rendered as HTML. The click listener is attached only when the
        // holder is non-null.
        bindViews(holder)
    }

    private fun bindViews(holder: DialogHolder?) {
        (findViewById<View>(R.id.tvName) as HtmlSimpleTextView).setHtmlText(message.fansNickname)
        (findViewById<View>(R.id.tvContent) as HtmlSimpleTextView).setHtmlText(message.content)
        holder?.getView<TextView>(R.id.tvGo)?.setOnClickListener {
            openChat()
            Report.OnFollowTogetherWindowClick()
            dismiss()
        }
    }

    /**
     * The window's views get the touch first. Only touches that no view consumes reach
     * onTouchEvent, which is where the platform Dialog handles a touch outside.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (window != null && window!!.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }

    private fun openChat(){
        // fansId is numeric in the message but is passed as a string. The result is then used as a
        // FriendBean.
        val simpleBean : FriendBean.SimpleBean = FriendBean.createSimpleBean(message.fansId.toString(), message.fansIcon, message.fansNickname)
        val fiendBean = simpleBean as FriendBean
        // With no activity on the stack, nothing opens, but the click handler still reports the
        // click and dismisses.
        val activity = BaseApp.gStack.topActivity ?: return

        // The check compares the class's simple name only, so any activity whose simple name is
        // RoomActivity takes this branch.
        if((activity.javaClass.getSimpleName() == "RoomActivity")){
            val imDialogFragment = ARouter.getInstance().build("/im/ui/ChatDialog")
                    .withBoolean("isShowInRoomDialog",true)
                    .withSerializable("FriendBean", fiendBean)
                    .navigation() as DialogFragment
            // The cast assumes the room activity is a FragmentActivity.
            imDialogFragment.show((activity as FragmentActivity).supportFragmentManager,"ImDialogFragment")
        } else {
            ARouter.getInstance().build("/im/ui/ChatActivity")
                .withSerializable("FriendBean", fiendBean)
                .navigation(activity)
        }
    }

    override fun show() {
        super.show()
        Report.ShowFollowTogetherWindow()
    }

    private fun setupWindow(){
        window?.let { w ->
            setCancelable(false)
            // This runs after setCancelable(false). In the platform Dialog, enabling cancel on
            // outside touch also turns cancelable back on, so a tap outside still closes this
            // dialog.
            setCanceledOnTouchOutside(true)
            w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
