/*
 * Runs suspend-style queries for three anchor rankings. Each public method sends an empty request
 * with a fresh response message of the matching type, and the methods differ only in the remote
 * function name. request wraps the caller's continuation, runs the call through ReqBuilder under
 * the servant anchorroom.AnchorRoomExtObj and returns either the finished ResultBean or
 * COROUTINE_SUSPENDED. All three methods pass false, so only the long link is used, and the class
 * is reached through INSTANCE.
 */
package com.vellara.service.protocol.suspends;

import app.proto.AnchorRankMessages;

import com.google.protobuf.nano.MessageNano;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class AnchorRoomProtocol {

    /**
     * 获取主播小时榜
     */
    public final Object getAnchorHourRank(Object ctx, Continuation<? super ResultBean<AnchorRankMessages.HourRankResponse>> continuation) {
        return request(ctx, new AnchorRankMessages.HourRankRequest(), new AnchorRankMessages.HourRankResponse(), "AnchorHourRank", false, continuation);
    }

    /**
     * 获取主播直播榜
     */
    public final Object getAnchorLiveRank(Object ctx, Continuation<? super ResultBean<AnchorRankMessages.LiveRankResponse>> continuation) {
        return request(ctx, new AnchorRankMessages.LiveRankRequest(), new AnchorRankMessages.LiveRankResponse(), "AnchorLiveRank", false, continuation);
    }

    /**
     * 获取主播房间排行榜
     */
    public final Object getAnchorRoomTopRank(Object ctx, Continuation<? super ResultBean<AnchorRankMessages.TopRankResponse>> continuation) {
        return request(ctx, new AnchorRankMessages.TopRankRequest(), new AnchorRankMessages.TopRankResponse(), "GetAnchorRoomTopRank", false, continuation);
    }


    final <REQ extends MessageNano, RSP extends MessageNano> Object request(Object ctx, REQ reqInfo, RSP rspInfo, String funName, boolean shortLink,
                                                                            Continuation<? super ResultBean<RSP>> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        Continuation resultContinuation = (Continuation) safeContinuation;
        // Mask 1 with a null cache type selects NetOnly, so ReqBuilder sends the call with the
        // normal request policy rather than cache-first.
        ReqBuilder.execute$default(new ReqBuilder(ctx, resultContinuation).setReq(reqInfo).setRes(rspInfo).setFunName(funName).setServantName("anchorroom.AnchorRoomExtObj").setShortLinkOnly(shortLink), null, 1, null);
        // If the callback has already resumed, getOrThrow yields the result now; otherwise the
        // coroutine machinery resumes the caller later with the ResultBean.
        Object orThrow = safeContinuation.getOrThrow();
        if (orThrow == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return orThrow;
    }

    public static final AnchorRoomProtocol INSTANCE = new AnchorRoomProtocol();

    private AnchorRoomProtocol() {
    }
}
