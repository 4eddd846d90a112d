/*
 * Shows a room's topic in two text views, fetching it asynchronously through RoomSuspends when the
 * game id is 101 and hiding the view for any other game. The topic field is the shared state:
 * updateView, setTopic and the edit dialog's callback each write it and then call bindView, which
 * picks visibility and text. With no topic, only the room owner sees the view, showing a prompt to
 * add one. Clicking opens the edit dialog only for the owner.
 */
package com.vellara.app.room.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.user.IUserService
import com.vellara.app.modules.room.R
import com.vellara.app.room.dialog.RoomTopicDialog
import com.vellara.service.protocol.suspends.ktx.RoomSuspends
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.baseview.BaseFrameLayout

class RoomTopicView : BaseFrameLayout {
    private var topic: String? = null

    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_room_topic, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_room_topic, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_room_topic, this, true)
    }


    /**
     * A roomId of zero or less returns early and leaves visibility and text unchanged.
     */
    fun updateView(roomId: Long, gameId: Int) {
        if (roomId <= 0) {
            return
        }
        if (gameId != 101) {
            setVisibility(View.GONE)
            return
        }
        launch {
            val topicRes = RoomSuspends.getRoomTopic(this@RoomTopicView)
            // A null response or topic leaves topic null, and a topic of only spaces trims to
            // empty, so bindView takes the no-topic branch in both cases.
            topic = topicRes.res?.topic?.trim()?.toString()
            bindView()
        }
    }

    fun setTopic(topic: String?) {
        this.topic = topic
        bindView()
    }

    /**
     * The owner check compares the current user's profile id against the room's owner info, so
     * clicks from anyone else do nothing. The dialog needs an Activity taken from the top of the
     * app's stack, and nothing opens if that stack is empty.
     */
    private fun onClick(v: View) {
        //当前用户是不是房主？只有房主才可以修改话题
        val userId = SC.get(IUserService::class.java).userSession.masterProfile.id
        val roomSession = SC.get(
            IRoomService::class.java
        ).roomSession
        if (roomSession.roomOwnerInfo.isRoomOwner(userId)) {
            val activity: Activity? = BaseApp.gStack.topActivity
            if (activity != null) {
                RoomTopicDialog(activity, topic) { t ->
                    this@RoomTopicView.topic = t
                    bindView()
                }.show()
            }
        }
    }

    private fun bindView() {
        // The listener is set again on every bind, so clicks work whichever path set the topic.
        setOnClickListener(::onClick)

        if (!TextUtils.isEmpty(topic)) {
            setVisibility(View.VISIBLE)
            (findViewById<View>(R.id.tvTopic1) as TextView).setText(topic)
            (findViewById<View>(R.id.tvTopic2) as TextView).setText(topic)
            (findViewById<View>(R.id.tvTopic1) as TextView).setSelected(true)
            (findViewById<View>(R.id.tvTopic2) as TextView).setSelected(true)
        } else {
            val userId = SC.get(IUserService::class.java).userSession.masterProfile.id
            val roomSession = SC.get(
                IRoomService::class.java
            ).roomSession
            // Same owner check as onClick: the owner gets the add-topic prompt in both text views,
            // everyone else has the view hidden.
            if (roomSession.roomOwnerInfo.isRoomOwner(userId)) {
                setVisibility(View.VISIBLE)
                (findViewById<View>(R.id.tvTopic1) as TextView).setText("添加本期话题")
                (findViewById<View>(R.id.tvTopic2) as TextView).setText("添加本期话题")
            } else {
                setVisibility(View.GONE)
            }
        }
    }
}
