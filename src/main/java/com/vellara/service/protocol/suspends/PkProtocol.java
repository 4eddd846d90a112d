/*
 * Makes suspend-style calls to the room PK service, sending GetPkConfigInfo, GetEnablePkList,
 * ClosePk, RespondToInvitedPk and InviteRoomToPk. Each method copies its arguments into fields of
 * a protobuf request, pairs it with an empty response of the expected type and passes both to
 * request. request sends them to roompk.AnchorRoomPkExtObj through ReqBuilder and suspends the
 * caller until the ResultBean arrives. Every method passes false for shortLink, so only the long
 * link is used. The class is used through its single INSTANCE.
 */
package com.vellara.service.protocol.suspends;

import app.proto.Messages2;
import app.proto.PkRoomMessages;
import app.proto.ProtoMessages;

import com.google.protobuf.nano.MessageNano;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class PkProtocol {

    /**
     * 获取PK配置信息
     */
    public final Object getPkConfigInfo(long roomId, Object ctx, Continuation<? super ResultBean<ProtoMessages.Header>> continuation) {
        ProtoMessages.Marker reqInfo = new ProtoMessages.Marker();
        reqInfo.position = roomId;
        return request(ctx, reqInfo, new ProtoMessages.Header(), "GetPkConfigInfo", false, continuation);
    }

    /**
     * 查询当前可发起PK的房间列表
     */
    public final Object getEnablePkList(long startRoomId, Object ctx, Continuation<? super ResultBean<PkRoomMessages.RoomListResponse>> continuation) {
        Messages2.Heartbeat reqInfo = new Messages2.Heartbeat();
        reqInfo.sequence = startRoomId;
        return request(ctx, reqInfo, new PkRoomMessages.RoomListResponse(), "GetEnablePkList", false, continuation);
    }

    /**
     * 主动结束PK
     */
    public final Object closePk(long roomId, int winnerCamp, boolean give, Object ctx, Continuation<? super ResultBean<Messages2.Envelope>> continuation) {
        Messages2.Tally reqInfo = new Messages2.Tally();
        // The room id travels in amount, winnerCamp in count and give in flag.
        reqInfo.amount = roomId;
        reqInfo.count = winnerCamp;
        reqInfo.flag = give;
        return request(ctx, reqInfo, new Messages2.Envelope(), "ClosePk", false, continuation);
    }

    /**
     * 用于主播接收或拒绝对方发起的PK
     */
    public final Object respondToPk(long roomId, int respType, int pkType, Object ctx, Continuation<? super ResultBean<ProtoMessages.Owner>> continuation) {
        ProtoMessages.Report2 reqInfo = new ProtoMessages.Report2();
        // The fields cross over here: respType lands in attempts and pkType in bucket, the reverse
        // of their parameter order.
        reqInfo.delta = roomId;
        reqInfo.bucket = pkType;
        reqInfo.attempts = respType;
        return request(ctx, reqInfo, new ProtoMessages.Owner(), "RespondToInvitedPk", false, continuation);
    }

    /**
     * 邀请其他房间进行pk
     *
     * @param endTime pk结束时间
     * @param pkType  pk类型
     * @param punish  pk惩罚,可为空
     */
    public final Object invitePk(long startTime, long endTime, int pkType, String punish, int roomId, Object ctx, Continuation<? super ResultBean<ProtoMessages.Code>> continuation) {
        ProtoMessages.Event reqInfo = new ProtoMessages.Event();
        reqInfo.startMillis = startTime;
        reqInfo.endMillis = endTime;
        reqInfo.severity = pkType;
        // A null or zero-length punish leaves message unset, so it keeps the request's default
        // value; any other text is copied as given.
        CharSequence charSequence = punish;
        boolean isEmpty = false;
        if (charSequence == null || charSequence.length() == 0) {
            isEmpty = true;
        }
        if (!isEmpty) {
            reqInfo.message = punish;
        }
        // roomId is an int here, unlike the long room ids in the other calls, and it travels in
        // category.
        reqInfo.category = roomId;
        return request(ctx, reqInfo, new ProtoMessages.Code(), "InviteRoomToPk", false, continuation);
    }

    final <REQ extends MessageNano, RSP extends MessageNano> Object request(Object ctx, REQ reqInfo, RSP rspInfo, String funName, boolean shortLink,
                                                                            Continuation<? super ResultBean<RSP>> continuation) {
        // getOrThrow below returns COROUTINE_SUSPENDED until ReqBuilder's callback resumes this
        // SafeContinuation; a resume before that point makes the call return the ResultBean
        // directly.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        Continuation resultContinuation = (Continuation) safeContinuation;
        // Mask 1 lets execute$default put NetOnly in place of the null cache type.
        ReqBuilder.execute$default(new ReqBuilder(ctx, resultContinuation).setReq(reqInfo).setRes(rspInfo).setFunName(funName).setServantName("roompk.AnchorRoomPkExtObj").setShortLinkOnly(shortLink), null, 1, null);
        Object orThrow = safeContinuation.getOrThrow();
        if (orThrow == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return orThrow;
    }


    public static final PkProtocol INSTANCE = new PkProtocol();

    private PkProtocol() {
    }
}
