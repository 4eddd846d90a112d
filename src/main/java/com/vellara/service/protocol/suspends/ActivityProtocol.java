/*
 * Issues suspend-style client calls to the activity service. Each public method fills one protobuf
 * request, pairs it with an empty response message of the expected type and hands both to request,
 * which sends them under the servant name activity.ActivityExtObj. request bridges the
 * callback-based ReqBuilder to a Kotlin coroutine by resuming the caller with a ResultBean. The
 * $default statics follow Kotlin's default-argument convention and null out ctx when its mask bit
 * is set. The class is used through its single INSTANCE.
 */
package com.vellara.service.protocol.suspends;

import app.proto.Messages;

import com.google.protobuf.nano.MessageNano;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class ActivityProtocol {

    /**
     *  GetActivity 用于获取某个类型的活动
     */
    public final Object getActivity(int type, Object ctx, Continuation<? super ResultBean<Messages.Envelope>> continuation) {
        Messages.Version reqInfo = new Messages.Version();
        reqInfo.version = type;
        return request(ctx, reqInfo, new Messages.Envelope(), "GetActivity", false, continuation);
    }

    /**
     * ClientGetActivity 用于获取活动信息
     */
    public final Object clientGetActivity(Object ctx, Continuation<? super ResultBean<Messages.Pair>> continuation) {
        Messages.Mode reqInfo = new Messages.Mode();
        // The mode is fixed rather than taken from a parameter, so every call sends 12.
        reqInfo.mode = 12;
        return request(ctx, reqInfo, new Messages.Pair(), "ClientGetActivity", false, continuation);
    }

    /**
     * ClientCheckWelfare 用于检查该用户的福利
     */
    public final Object clientCheckWelfare(int type, Object ctx, Continuation<? super ResultBean<Messages.IntegerMap>> continuation) {
        Messages.Level2 reqInfo = new Messages.Level2();
        reqInfo.level = type;
        return request(ctx, reqInfo, new Messages.IntegerMap(), "ClientCheckWelfare", false, continuation);
    }

    public final Object listWelfare(int type, int count, Object ctx, Continuation<? super ResultBean<Messages.Items>> continuation) {
        Messages.Triple reqInfo = new Messages.Triple();
        reqInfo.y = type;
        reqInfo.z = count;
        return request(ctx, reqInfo, new Messages.Items(), "ListWelfare", false, continuation);
    }

    /**
     * Returns COROUTINE_SUSPENDED when the result will arrive later through the continuation, or
     * the ResultBean itself when ReqBuilder resumed before getOrThrow ran. SafeContinuation
     * accepts a single resume and makes getOrThrow rethrow a failure. Every caller in this class
     * passes false for shortLinkSupport, so requests use the long link only.
     */
    final <REQ extends MessageNano, RSP extends MessageNano> Object request(Object ctx, REQ reqInfo, RSP rspInfo, String funName, boolean shortLinkSupport, Continuation<? super ResultBean<RSP>> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        Continuation resultContinuation = safeContinuation;
        // The trailing null and 1 make execute$default fall back to the NetOnly cache type, which
        // execute2 sends with the normal request policy.
        ReqBuilder.execute$default(new ReqBuilder(ctx, resultContinuation).setReq(reqInfo).setRes(rspInfo).setFunName(funName).setServantName("activity.ActivityExtObj").setShortLinkOnly(shortLinkSupport), null, 1, null);
        Object orThrow = safeContinuation.getOrThrow();
        if (orThrow == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return orThrow;
    }

    /**
     * Bit 2 marks the second parameter, ctx, as omitted; clientGetActivity tests bit 1 and
     * listWelfare bit 4 because ctx sits first and third in those methods.
     */
    public static Object getActivity$default(ActivityProtocol activityProtocol, int type, Object ctx, Continuation continuation, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ctx = null;
        }
        return activityProtocol.getActivity(type, ctx, continuation);
    }

    public static Object clientGetActivity$default(ActivityProtocol activityProtocol, Object ctx, Continuation continuation, int mask, Object marker) {
        if ((mask & 1) != 0) {
            ctx = null;
        }
        return activityProtocol.clientGetActivity(ctx, continuation);
    }

    public static Object clientCheckWelfare$default(ActivityProtocol activityProtocol, int type, Object ctx, Continuation continuation, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ctx = null;
        }
        return activityProtocol.clientCheckWelfare(type, ctx, continuation);
    }

    public static Object listWelfare$default(ActivityProtocol activityProtocol, int type, int count, Object ctx, Continuation continuation, int mask, Object marker) {
        if ((mask & 4) != 0) {
            ctx = null;
        }
        return activityProtocol.listWelfare(type, count, ctx, continuation);
    }

    public static final ActivityProtocol INSTANCE = new ActivityProtocol();

    private ActivityProtocol() {
    }
}
