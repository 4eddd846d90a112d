/*
 * Relays PK statistics pushes to the event bus and links or unlinks audio between the local room
 * and a remote room during a PK. connectVoice and disconnectVoice read the room and user ids from
 * both Metrics, drop zero or negative ids, and then branch on the room's sdkType. For type 3 they
 * play or stop the zego stream of the first PK chair. For other types, only the user whose current
 * room and id match the local side starts or stops room sharing. onMicInfoChange reacts on the
 * main thread to chair changes in pattern-101 rooms and mutes or unmutes the remote player, with
 * the pkStatus value acting as an override.
 */
package com.talrelin.miya.anchorroom.service

import com.google.protobuf.nano.MessageNano
import com.garradex.miya.service.anchorroom.IAnchorPkService
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.user.IUserService
import com.fenlario.lib.liveapi.ILiveService
import com.vellara.app.room.service.RoomService
import com.vellara.app.room.api.chair.event.MicInfoChangeEvent
import com.vellara.service.protocol.suspends.ktx.RoomSuspends
import com.talrelin.miya.anchorroom.pk.model.event.PkStatsEvent
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.connect.PushListener
import com.dalvenix.core.connect.PushRegistry
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.AbsXService
import com.dalvenix.core.service.ApiRequest
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.service.launch
import com.dalvenix.core.ui.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.proto.ProtoMessages

/**
 * Acts both as a service registered through AbsXService and as a push receiver, so the onStart
 * registration is what routes pushes into onPush.
 */
class AnchorPkService : AbsXService(), IAnchorPkService, PushListener {
    val TAG = "AnchorPkService"
    /**
     * Starts at 1, and while it is 1, onMicInfoChange mutes the remote player whatever the chair
     * status is. Any other value lets the chair status decide. It is written only through
     * pkStatus.
     */
    var status = 1

    /**
     * Until this runs, pushes of type 700004 never reach onPush; their payload is decoded as
     * ProtoMessages.Stats.
     */
    override fun onStart(vararg params: ApiRequest) {
        super.onStart(*params)
        //pk推送
        PushRegistry.getInstance().addPushListener(this, 700004, ProtoMessages.Stats::class.java)
    }

    override fun onPush(i: Int, messageNano: MessageNano?, map: MutableMap<String, String>?) {
        if (null != messageNano) Logger.info(TAG, "收到pk推送${messageNano.javaClass.name}")
        // Only type 700004 with a Stats payload is forwarded as PkStatsEvent; other types, or a
        // payload of another class, are ignored after logging.
        when (i) {
            700004 -> if (messageNano is ProtoMessages.Stats) {
                Logger.info(TAG, "收到pk推送${messageNano.javaClass.name}");
                CoreEventBus.post(PkStatsEvent(messageNano))
            }
            else -> {
            }
        }
    }


    /**
     * A plain view onto status, with no range check on the value set.
     */
    override var pkStatus: Int
        get() = status
        set(status) {
            this.status = status
        }

    override fun connectVoice(local: ProtoMessages.Metrics, remote: ProtoMessages.Metrics, pop: String) {
        Logger.info(TAG, "connectVoice()")
        // Each missing window or point returns silently; only the id check below logs a reason.
        if (null == local || null == local.window) return
        val localRoomId = local.window.id;
        if (null == remote || null == remote.window) return
        val remoteRoomId = remote.window.id;
        if (null == local.point) return
        val localTargetUserId = local.point.id;
        if (null == remote.point) return
        val remoteTargetUserId = remote.point.id;

        //是否有效推流
        val roomService = ServiceLocator2.get(IRoomService::class.java) as IRoomService
        val roomId = roomService.roomSession.roomBaseInfo.roomId;
        // Any of the five ids at zero or below aborts, e.g. a remote room id of 0 stops before any
        // stream call.
        if (roomId <= 0 || localRoomId <= 0 || remoteRoomId <= 0 || localTargetUserId <= 0 || remoteTargetUserId <= 0) {
            Logger.info(TAG, "connectVoice(),id error!")
            return;
        }

        //是否本人发起的推流
        val userService = ServiceLocator2.get(IUserService::class.java) as IUserService
        val selfUserId = userService.userSession.masterProfile.id;

        Logger.debug("个播房PK 建立连麦$roomId vs $remoteRoomId  ; $localTargetUserId vs $remoteTargetUserId");

        val iRoomService = ServiceLocator2.get(IRoomService::class.java) as IRoomService
        val sdk = iRoomService.roomSession.roomBaseInfo.sdkType

        //sdkType 3 为 zego sdk
        if (sdk == 3) {
            var roomService = ServiceLocator2.get(RoomService::class.java) as RoomService
            val chairInfo = roomService.pkPluginService.pkState
            if (chairInfo != null && chairInfo.chairs != null && chairInfo.chairs.isNotEmpty()) {
                val status = chairInfo.chairs.get(0).status
                if (status == 0){
                    val liveService = ServiceLocator2.get(ILiveService::class.java) as ILiveService
                    liveService.getLiveManager().startPlay(chairInfo.chairs.get(0).zegoStreamId)
                }
            }else{
                Logger.info(TAG, "zego share stream not found while start share !")
            }
            return;
        }

        // Only the inviting side starts sharing, passing the remote ids as strings. E.g. current
        // room 500, local window 500, local point 42, self 42 gives
        // startRoomSharing("<remoteRoomId>", "<remoteTargetUserId>"); with self 43 it only logs.
        if (roomId == localRoomId && localTargetUserId == selfUserId) {
            //建立连麦
            Logger.info(TAG, "connectVoice(), i am the pk invitor!")
            val liveService = ServiceLocator2.get(ILiveService::class.java) as ILiveService
            liveService.getLiveManager().startRoomSharing("$remoteRoomId", "$remoteTargetUserId")
        } else {
            Logger.info(TAG, "connectVoice(), but i am not the pk invitor!")
        }
    }


    /**
     * Follows the same validation order as connectVoice, but in the zego branch it stops play
     * without checking chair status, and stopRoomSharing takes no ids.
     */
    override fun disconnectVoice(local: ProtoMessages.Metrics, remote: ProtoMessages.Metrics) {
        Logger.info(TAG, "disconnectVoice()")
        if (null == local || null == local.window) return
        val localRoomId = local.window.id;
        if (null == remote || null == remote.window) return
        val remoteRoomId = remote.window.id;
        if (null == local.point) return
        val localTargetUserId = local.point.id;
        if (null == remote.point) return
        val remoteTargetUserId = remote.point.id;

        //是否有效推流
        val roomService = ServiceLocator2.get(IRoomService::class.java) as IRoomService
        val roomId = roomService.roomSession.roomBaseInfo.roomId;
        if (roomId <= 0 || localRoomId <= 0 || remoteRoomId <= 0 || localTargetUserId <= 0 || remoteTargetUserId <= 0) {
            Logger.info(TAG, "disconnectVoice(),id error!")
            return;
        }

        //是否本人发起的推流
        val userService = ServiceLocator2.get(IUserService::class.java) as IUserService
        val selfUserId = userService.userSession.masterProfile.id;

        Logger.debug("个播房PK 断开连麦$roomId vs $remoteRoomId  ; $localTargetUserId vs $remoteTargetUserId");

        val iRoomService = ServiceLocator2.get(IRoomService::class.java) as IRoomService
        val sdk = iRoomService.roomSession.roomBaseInfo.sdkType

        //sdkType 3 为 zego sdk
        if (sdk == 3) {
            var roomService = ServiceLocator2.get(RoomService::class.java) as RoomService
            val chairInfo = roomService.pkPluginService.pkState
            // Stops the stream regardless of chair status, so a stream started while the status
            // was 0 is still stopped after that status changes.
            if (chairInfo != null && chairInfo.chairs != null && chairInfo.chairs.isNotEmpty()) {
                val liveService = ServiceLocator2.get(ILiveService::class.java) as ILiveService
                liveService.getLiveManager().stopPlay(chairInfo.chairs.get(0).zegoStreamId)
            }else{
                Logger.info(TAG, "zego share stream not found while stop share !")
            }
            return;
        }
        if (roomId == localRoomId && localTargetUserId == selfUserId) {
            Logger.info(TAG, "disconnectVoice(), i am the pk invitor!")
            val liveService = ServiceLocator2.get(ILiveService::class.java) as ILiveService
            liveService.getLiveManager().stopRoomSharing()
        } else {
            Logger.info(TAG, "disconnectVoice(), but i am not the pk invitor!")
        }
    }

    /**
     * Returns at once; the outcome is only logged or toasted later by muteReq.
     */
    override fun changeTargetVoice(roomId: Long, chairId: Int, isMute: Boolean) {
        muteReq(roomId, chairId, isMute)
    }

    /**
     * 静音禁音请求
     */
    private fun muteReq(roomId: Long, chairId: Int, isMute: Boolean) {
        Logger.info(TAG, "muteReq(),roomId:$roomId,chairId:$chairId,isMute:$isMute")
        // The suspend call runs inside launch, so the caller is not blocked. On failure the
        // server's msg is shown as a toast and the code is logged.
        launch {
            val result = RoomSuspends.muteOtherRoomChair(
                roomId,
                chairId,
                isMute, 1
            )
            if (result.isSuccess()) {
                Logger.info(TAG, "muteReq() invoke success!")
            } else {
                Logger.info(TAG, "muteReq() invoke fail,code:${result.code}!")
                ToastUtils.show3(result.msg)
            }
        }

    }


    /**
     * 麦位信息变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMicInfoChange(micInfoChangeEvent: MicInfoChangeEvent?) {
        // Rebuilds the remote mute state from scratch on every mic change, reading the room
        // pattern, chair 0 and sdkType each time.
        Logger.info(TAG, "onMicInfoChange()")
        val roomService = ServiceLocator2.get(IRoomService::class.java) as IRoomService
        val pattern = roomService.roomSession.roomBaseInfo.roomPattern
        //非pk房间模式不处理
        if (pattern != 101) return
        // Reached only in pattern-101 rooms. Chair 0 of the PK state is treated as the main chair
        // whose player is muted or unmuted.
        val roomC = ServiceLocator2.get(RoomService::class.java) as RoomService
        val chairs = roomC.pkPluginService.pkState
        if (chairs == null || chairs.chairs == null || chairs.chairs.isEmpty()) {
            Logger.info(TAG, "onMicInfoChange(),chair.chairs is empty or null!")
            return
        }

        val mainChair = chairs.chairs[0]
        if (mainChair.player == null) {
            Logger.info(TAG, "mainChair.player == null")
            return
        } else {
            Logger.info(TAG, "mainChair.player != null")
        }
        val status = mainChair.status
        val playerId = mainChair.player.id

        Logger.info(TAG, "playerId:$playerId,status:$status")
        val iRoomService = ServiceLocator2.get(IRoomService::class.java) as IRoomService
        val sdk = iRoomService.roomSession.roomBaseInfo.sdkType

        //sdkType 3 为 zego sdk
        var streamId:String? = null;
        // For sdk 1 the rtc stream id is used, and for 3 the zego one. Any other sdkType leaves
        // streamId null, and null is passed on to the live manager.
        when(sdk){
            1 -> streamId = mainChair.rtcStreamId;
            3 -> streamId = mainChair.zegoStreamId;
        }

        // E.g. pkStatus 1 gives muted=true. With pkStatus 2, chair status 0 gives muted=false and
        // chair status 5 gives muted=true. A playerId of 0 or below changes nothing.
        if (playerId > 0) {
            if (this.status == 1)
                muteRemoteAudio(playerId, streamId,true)
            else {
                muteRemoteAudio(playerId, streamId, status != 0)
            }
        } else return

    }

    /**
     * @param muted  Boolean true-静音 false-关闭静音
     */
    private fun muteRemoteAudio(userId: Long, streamId: String?, muted: Boolean) {
        Logger.info(TAG, "toMute(),userId:$userId,muted:$muted")
        // muted true silences the stream, false restores it, as the parameter note says.
        val liveService = ServiceLocator2.get(ILiveService::class.java) as ILiveService
        liveService.getLiveManager().muteRemoteAudioStream(userId, streamId, muted)
    }

}
