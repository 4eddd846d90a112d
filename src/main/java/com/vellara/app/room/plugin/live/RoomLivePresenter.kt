package com.vellara.app.room.plugin.live

import app.proto.ActivityEventMessages
import com.dalvenix.core.ui.mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import proto.message.ActivityMessages

/**
 * Hands the room's live activity info and its change pushes (the activity service posts pushes
 * on the event bus as their messages) to the floating live page.
 */
class RoomLivePresenter : BasePresenter<RoomLiveView>() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityInfo(res: ActivityMessages.ActivityInfoRes) {
        getView()?.onActivityInfo(res)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityChange(event: ActivityEventMessages.ActivityChangeEvent) {
        getView()?.onRoomEvent(event)
    }
}
