/*
 * Turns anchor live pushes into navigation and events, and sends the end-live request. onStart
 * registers three push types with the classes their payloads decode to. In onPush, the end-live
 * result opens the closed-live page carrying the serialized message and then posts EndLiveEvent,
 * while the rank push is reposted as a change event.
 */
package com.talrelin.miya.anchorroom.service

import com.alibaba.android.arouter.launcher.ARouter
import com.google.protobuf.nano.MessageNano
import com.garradex.miya.service.anchorroom.IAnchorRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.PushListener
import com.dalvenix.core.connect.PushRegistry
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.AbsXService
import com.dalvenix.core.service.ApiRequest
import app.proto.AnchorProto
import pb.nano.AnchorRoomExt
import proto.nano.AnchorLiveExt
import proto.nano.AnchorMessages

class AnchorRoomService : AbsXService(), IAnchorRoomService, PushListener {


    override fun onStart(vararg params: ApiRequest) {
        super.onStart(*params)
        PushRegistry.getInstance().addPushListener(this, 910006, AnchorLiveExt.EndLiveRes::class.java)
        PushRegistry.getInstance().addPushListener(this, 910005, AnchorRoomExt.LiveEndPush::class.java)
        PushRegistry.getInstance().addPushListener(this, 910007, AnchorProto.TopRankRes::class.java)
    }

    override fun onPush(type: Int, messageNano: MessageNano?, map: MutableMap<String, String>?) {
        messageNano?.javaClass?.name?.let { Logger.info("AnchorRoomService", it) }
        when (type) {
            910006 //结束直播结果 跳转到关播页
            -> {
                // The message is serialized to bytes under "end_live_res" so the closed page can
                // rebuild it. The top activity of the stack serves as the navigation context, and
                // greenChannel bypasses ARouter interceptors.
                ARouter.getInstance()
                    .build("/anchorRoom/closedActivity")
                    .withByteArray("end_live_res", MessageNano.toByteArray(messageNano))
                    .greenChannel().navigation(BaseApp.gStack.getTopActivity())
                CoreEventBus.post(RoomEvent.EndLiveEvent())
            }
            // The cast depends on this type being registered with TopRankRes in onStart.
            910007 // 获取直播间排行榜
            -> CoreEventBus.post(RoomEvent.AnchorRoomTopRankChangeEvent((messageNano as AnchorProto.TopRankRes)))
            else -> {
            }
        }
    }

    /**
     * Sends an empty EndLiveReq without waiting; errors surface through EndLiveCallback.onError.
     */
    override fun endLive() {
        EndLiveCallback(AnchorMessages.EndLiveReq()).execute()
    }
}
