/*
 * Turns each room call of the remote service into a Kotlin suspend function that Java code can
 * call. Each public method builds a fresh request message from its arguments and pairs it with an
 * empty response message of the expected type and a function name. It hands all three to
 * sendRequest, which points a ReqBuilder at the room.RoomExtObj servant and suspends the caller
 * until the builder resumes it with a ResultBean. The static $default methods are Kotlin
 * default-argument bridges that may replace the tag with null before delegating. The class has no
 * fields besides INSTANCE, so calls share no state.
 */
package com.vellara.service.protocol.suspends;

import com.google.protobuf.nano.MessageNano;

import app.proto.ChairMessages;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class RoomSuspends {

    /**
     * The only instance, since the constructor is private; it carries no fields, so every call
     * made through it is independent of the others.
     */
    public static final RoomSuspends INSTANCE = new RoomSuspends();
    
    // Sends the request through ReqBuilder and suspends until its result is delivered.
    final <REQ extends MessageNano, RSP extends MessageNano> Object sendRequest(Object tag, REQ req, RSP rsp, String funName, boolean shortLinkOnly, Continuation<? super ResultBean<RSP>> continuation) {
        // Wrapping the intercepted continuation means ReqBuilder's resumption is dispatched back
        // through the caller's interceptor, and SafeContinuation allows it to be resumed only
        // once, throwing IllegalStateException on a second resume.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        // Every setter runs before execute, so the builder is complete when it starts; the servant
        // name is fixed here, so every method of this class reaches room.RoomExtObj and funName
        // picks the call within it, while execute$default with null and mask 1 leaves execute's
        // first parameter at its Kotlin default.
        ReqBuilder.execute$default(new ReqBuilder(tag, safeContinuation).setReq(req).setRes(rsp).setFunName(funName).setServantName("room.RoomExtObj").setShortLinkOnly(shortLinkOnly), null, 1, null);
        // If ReqBuilder has not resumed yet this yields the COROUTINE_SUSPENDED marker; if it
        // already resumed inside execute, this yields the ResultBean directly or rethrows the
        // exception it was resumed with.
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // Only reports the suspension to the coroutine debugger; the returned value is
            // unchanged.
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        // The Kotlin caller treats the marker as wait for resumption and any other value as the
        // finished ResultBean.
        return result;
    }

    // Default-argument bridge: bit 1 of mask leaves the tag null.
    public static Object getRoomModelList$default(RoomSuspends suspends, long roomId, Object tag, Continuation continuation, int mask, Object marker) {
        // The bit index is the parameter's position, and tag is second after roomId;
        // getRoomModelList$default(INSTANCE, 5L, t, c, 2, null) gives 2 & 2 = 2, nonzero, so tag
        // becomes null, while mask 0 keeps t.
        return suspends.getRoomModelList(roomId, (mask & 2) != 0 ? null : tag, continuation);
    }

    public final Object getRoomModelList(long roomId, Object tag, Continuation<? super ResultBean<ChairMessages.RoomModelListRsp>> continuation) {
        ChairMessages.RoomModelListReq req = new ChairMessages.RoomModelListReq();
        // roomId is the only field set on this request.
        req.roomId = roomId;
        return sendRequest(tag, req, new ChairMessages.RoomModelListRsp(), "RoomModelList", false, continuation);
    }

    public final Object getBlackList(int page, int size, Object tag, Continuation<? super ResultBean<ChairMessages.RoomUserListRsp>> continuation) {
        ChairMessages.RoomUserListReq req = new ChairMessages.RoomUserListReq();
        // page and size are copied as given; no range check happens here, so zero or negative
        // values go out unchanged.
        req.page = page;
        req.size = size;
        return sendRequest(tag, req, new ChairMessages.RoomUserListRsp(), "GetBlackList", false, continuation);
    }

    public final Object setRoomAdmin(long roomId, Object tag, Continuation<? super ResultBean<ChairMessages.SetRoomAdminRsp>> continuation) {
        ChairMessages.SetRoomAdminReq req = new ChairMessages.SetRoomAdminReq();
        req.roomId = roomId;
        // type is fixed at 0, so every call through this method sends that same value.
        req.type = 0;
        return sendRequest(tag, req, new ChairMessages.SetRoomAdminRsp(), "SetRoomAdmin", false, continuation);
    }

    public final Object getRecommendRoomInfo(Object tag, Continuation<? super ResultBean<ChairMessages.RecommendRoomInfoRsp>> continuation) {
        // The request is sent with no fields set.
        return sendRequest(tag, new ChairMessages.RecommendRoomInfoReq(), new ChairMessages.RecommendRoomInfoRsp(), "RecommendRoomInfo", false, continuation);
    }

    public final Object setToneQuality(int quality, Object tag, Continuation<? super ResultBean<ChairMessages.SetToneQualityRsp>> continuation) {
        ChairMessages.SetToneQualityReq req = new ChairMessages.SetToneQualityReq();
        req.quality = quality;
        // The only call in this class that passes shortLinkOnly as true.
        return sendRequest(tag, req, new ChairMessages.SetToneQualityRsp(), "SetToneQuality", true, continuation);
    }

    public final Object getRoomTopic(Object tag, Continuation<? super ResultBean<ChairMessages.RoomTopicRsp>> continuation) {
        return sendRequest(tag, new ChairMessages.RoomTopicReq(), new ChairMessages.RoomTopicRsp(), "RoomTopic", false, continuation);
    }

    public final Object editRoomTopic(String topic, Object tag, Continuation<? super ResultBean<ChairMessages.EditRoomTopicRsp>> continuation) {
        ChairMessages.EditRoomTopicReq req = new ChairMessages.EditRoomTopicReq();
        // The topic string is copied into the request as given.
        req.topic = topic;
        return sendRequest(tag, req, new ChairMessages.EditRoomTopicRsp(), "EditRoomTopic", false, continuation);
    }

    // Default-argument bridge: bit 4 of mask leaves the tag null.
    public static Object muteOtherRoomChair$default(RoomSuspends suspends, long roomId, int chairIndex, boolean mute, int duration, Object tag, Continuation continuation, int mask, Object marker) {
        // tag is fifth, index 4, so its bit is 0x10 = 16; a mask of 0x10 sends a null tag and a
        // mask of 0 keeps the caller's tag.
        return suspends.muteOtherRoomChair(roomId, chairIndex, mute, duration, (mask & 0x10) != 0 ? null : tag, continuation);
    }

    public final Object muteOtherRoomChair(long roomId, int chairIndex, boolean mute, int duration, Object tag, Continuation<? super ResultBean<ChairMessages.MuteOtherRoomChairRsp>> continuation) {
        ChairMessages.MuteOtherRoomChairReq req = new ChairMessages.MuteOtherRoomChairReq();
        // All four arguments are copied one-to-one into the request fields of the same names.
        req.roomId = roomId;
        req.chairIndex = chairIndex;
        req.mute = mute;
        req.duration = duration;
        return sendRequest(tag, req, new ChairMessages.MuteOtherRoomChairRsp(), "MuteOtherRoomChair", false, continuation);
    }

    public final Object getRoomRankList(int rankType, int page, Object tag, Continuation<? super ResultBean<ChairMessages.GetRoomRankListRsp>> continuation) {
        ChairMessages.GetRoomRankListReq req = new ChairMessages.GetRoomRankListReq();
        // rankType and page pass straight through with no checks.
        req.rankType = rankType;
        req.page = page;
        return sendRequest(tag, req, new ChairMessages.GetRoomRankListRsp(), "GetRoomRankList", false, continuation);
    }

    public final Object sendGangupGameNameToRoomChat(String gameName, Object tag, Continuation<? super ResultBean<ChairMessages.GangupSendGameNameToRoomChatRsp>> continuation) {
        ChairMessages.GangupSendGameNameToRoomChatReq req = new ChairMessages.GangupSendGameNameToRoomChatReq();
        // The game name is copied as given into the only request field.
        req.gameName = gameName;
        return sendRequest(tag, req, new ChairMessages.GangupSendGameNameToRoomChatRsp(), "GangupSendGameNameToRoomChat", false, continuation);
    }

    public final Object getBFHeadline(Object tag, Continuation<? super ResultBean<ChairMessages.GetBFHeadlineRsp>> continuation) {
        // Empty request; only the function name tells this call apart from getBFHeadlineBase.
        return sendRequest(tag, new ChairMessages.GetBFHeadlineReq(), new ChairMessages.GetBFHeadlineRsp(), "GetBFHeadline", false, continuation);
    }

    // Default-argument bridge: bit 1 of mask leaves the tag null.
    public static Object getBFInfo$default(RoomSuspends suspends, int id, Object tag, Continuation continuation, int mask, Object marker) {
        // Example: mask 2 sets bit 1, the position of tag after id, so the call goes out with a
        // null tag.
        return suspends.getBFInfo(id, (mask & 2) != 0 ? null : tag, continuation);
    }

    public final Object getBFInfo(int id, Object tag, Continuation<? super ResultBean<ChairMessages.GetBFInfoRsp>> continuation) {
        ChairMessages.GetBFInfoReq req = new ChairMessages.GetBFInfoReq();
        // id is the only field set.
        req.id = id;
        return sendRequest(tag, req, new ChairMessages.GetBFInfoRsp(), "GetBFInfo", false, continuation);
    }

    public final Object getBFHeadlineBase(Object tag, Continuation<? super ResultBean<ChairMessages.GetBFHeadlineBaseRsp>> continuation) {
        // Empty request, like getBFHeadline, but with its own response type and function name.
        return sendRequest(tag, new ChairMessages.GetBFHeadlineBaseReq(), new ChairMessages.GetBFHeadlineBaseRsp(), "GetBFHeadlineBase", false, continuation);
    }

    public final Object pushHeadline(String headline, int type, Object tag, Continuation<? super ResultBean<ChairMessages.PushHeadlineRsp>> continuation) {
        ChairMessages.PushHeadlineReq req = new ChairMessages.PushHeadlineReq();
        // headline and type are copied unchanged.
        req.headline = headline;
        req.type = type;
        return sendRequest(tag, req, new ChairMessages.PushHeadlineRsp(), "PushHeadline", false, continuation);
    }

    public final Object getRoomModelListV2(Object tag, Continuation<? super ResultBean<ChairMessages.RoomModeListResponse>> continuation) {
        // The response message is RoomModeListResponse, not a Rsp-suffixed type, and the declared
        // return type matches it so the ResultBean carries that class.
        return sendRequest(tag, new ChairMessages.RoomModelListV2Req(), new ChairMessages.RoomModeListResponse(), "RoomModelListV2", false, continuation);
    }

    public final Object changeRoomModelV2(int model, Object tag, Continuation<? super ResultBean<ChairMessages.ChangeRoomModelV2Rsp>> continuation) {
        ChairMessages.ChangeRoomModelV2Req req = new ChairMessages.ChangeRoomModelV2Req();
        // model is the only field set on this request.
        req.model = model;
        return sendRequest(tag, req, new ChairMessages.ChangeRoomModelV2Rsp(), "ChangeRoomModelV2", false, continuation);
    }

    // Default-argument bridge: bit 0 of mask leaves the tag null.
    public static Object getGangUpRoomInfo$default(RoomSuspends suspends, Object tag, Continuation continuation, int mask, Object marker) {
        // tag is the first parameter here, so bit 0 (mask 1) is the one that replaces it with
        // null.
        return suspends.getGangUpRoomInfo((mask & 1) != 0 ? null : tag, continuation);
    }

    public final Object getGangUpRoomInfo(Object tag, Continuation<? super ResultBean<ChairMessages.GetGangUpRoomInfoRsp>> continuation) {
        // Empty request sent to GetGangUpRoomInfo.
        return sendRequest(tag, new ChairMessages.GetGangUpRoomInfoReq(), new ChairMessages.GetGangUpRoomInfoRsp(), "GetGangUpRoomInfo", false, continuation);
    }

    // Default-argument bridge: bit 1 of mask leaves the tag null.
    public static Object updateGroupStatus$default(RoomSuspends suspends, int status, Object tag, Continuation continuation, int mask, Object marker) {
        // Mask 2 sets bit 1, the position of tag after status, so the tag is sent as null.
        return suspends.updateGroupStatus(status, (mask & 2) != 0 ? null : tag, continuation);
    }

    public final Object updateGroupStatus(int status, Object tag, Continuation<? super ResultBean<ChairMessages.UpdateGroupStatusRsp>> continuation) {
        ChairMessages.UpdateGroupStatusReq req = new ChairMessages.UpdateGroupStatusReq();
        // status is copied as given.
        req.status = status;
        return sendRequest(tag, req, new ChairMessages.UpdateGroupStatusRsp(), "UpdateGroupStatus", false, continuation);
    }

    // Default-argument bridge: bit 0 of mask leaves the tag null.
    public static Object getZegoToken$default(RoomSuspends suspends, Object tag, Continuation continuation, int mask, Object marker) {
        // Mask 1 replaces the only parameter before the continuation, the tag, with null.
        return suspends.getZegoToken((mask & 1) != 0 ? null : tag, continuation);
    }

    public final Object getZegoToken(Object tag, Continuation<? super ResultBean<ChairMessages.GetZegoTokenRsp>> continuation) {
        // Empty request; the response type is GetZegoTokenRsp.
        return sendRequest(tag, new ChairMessages.GetZegoTokenReq(), new ChairMessages.GetZegoTokenRsp(), "GetZegoToken", false, continuation);
    }

    // Default-argument bridge: bit 0 of mask leaves the tag null.
    public static Object getESportsInfo$default(RoomSuspends suspends, Object tag, Continuation continuation, int mask, Object marker) {
        // Same mask-1 bridge as getGangUpRoomInfo$default.
        return suspends.getESportsInfo((mask & 1) != 0 ? null : tag, continuation);
    }

    public final Object getESportsInfo(Object tag, Continuation<? super ResultBean<ChairMessages.GetESportsInfoRsp>> continuation) {
        // Empty request; the response type is GetESportsInfoRsp.
        return sendRequest(tag, new ChairMessages.GetESportsInfoReq(), new ChairMessages.GetESportsInfoRsp(), "GetESportsInfo", false, continuation);
    }

    /**
     * Private so that INSTANCE stays the only object.
     */
    private RoomSuspends() {
    }
}
