/*
 * Wraps the sign-in calls of the remote service as Kotlin suspend functions aimed at the
 * sign.SignExtObj servant. Each public method sends an empty request of its own type through
 * sendRequest, which suspends the caller until ReqBuilder resumes it with a ResultBean. All four
 * calls pass shortLinkOnly as true.
 */
package com.vellara.service.protocol.suspends;

import com.google.protobuf.nano.MessageNano;

import app.proto.SignProto;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class SignSuspends {

    /**
     * The only instance; it has no fields.
     */
    public static final SignSuspends INSTANCE = new SignSuspends();
    
    // Sends the request through ReqBuilder and suspends until its result is delivered.
    final <REQ extends MessageNano, RSP extends MessageNano> Object sendRequest(Object tag, REQ req, RSP rsp, String funName, boolean shortLinkOnly, Continuation<? super ResultBean<RSP>> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        // The servant name is fixed, so every call here goes to sign.SignExtObj; the mask of 1
        // leaves execute's first parameter at its default.
        ReqBuilder.execute$default(new ReqBuilder(tag, safeContinuation).setReq(req).setRes(rsp).setFunName(funName).setServantName("sign.SignExtObj").setShortLinkOnly(shortLinkOnly), null, 1, null);
        // This returns the marker if ReqBuilder has not resumed yet, otherwise the result it
        // delivered, or it rethrows a delivered exception.
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    // Default-argument bridge: bit 0 of mask leaves the tag null.
    public static Object getSignPoolAward$default(SignSuspends suspends, Object tag, Continuation continuation, int mask, Object marker) {
        // The tag is the first parameter, so bit 0 (mask 1) sends it as null.
        return suspends.getSignPoolAward((mask & 1) != 0 ? null : tag, continuation);
    }

    public final Object getSignPoolAward(Object tag, Continuation<? super ResultBean<SignProto.SignPoolAwardRsp>> continuation) {
        // Empty request sent with shortLinkOnly set.
        return sendRequest(tag, new SignProto.SignPoolAwardReq(), new SignProto.SignPoolAwardRsp(), "SignPoolAward", true, continuation);
    }

    // Default-argument bridge: bit 0 of mask leaves the tag null.
    public static Object sign$default(SignSuspends suspends, Object tag, Continuation continuation, int mask, Object marker) {
        // Same mask-1 bridge: mask 1 sends a null tag, mask 0 keeps it.
        return suspends.sign((mask & 1) != 0 ? null : tag, continuation);
    }

    public final Object sign(Object tag, Continuation<? super ResultBean<SignProto.SignRsp>> continuation) {
        return sendRequest(tag, new SignProto.SignReq(), new SignProto.SignRsp(), "Sign", true, continuation);
    }

    public final Object getSignHistory(Object tag, Continuation<? super ResultBean<SignProto.SignHistoryRsp>> continuation) {
        // This call has no $default bridge, so Kotlin callers must pass the tag explicitly, though
        // it may still be null.
        return sendRequest(tag, new SignProto.SignHistoryReq(), new SignProto.SignHistoryRsp(), "SignHistory", true, continuation);
    }

    // Default-argument bridge: bit 0 of mask leaves the tag null.
    public static Object getSignStatus$default(SignSuspends suspends, Object tag, Continuation continuation, int mask, Object marker) {
        return suspends.getSignStatus((mask & 1) != 0 ? null : tag, continuation);
    }

    public final Object getSignStatus(Object tag, Continuation<? super ResultBean<SignProto.SignStatusRsp>> continuation) {
        // Empty request; only the function name and response type differ from the other calls.
        return sendRequest(tag, new SignProto.SignStatusReq(), new SignProto.SignStatusRsp(), "SignStatus", true, continuation);
    }

    /**
     * Private so that INSTANCE stays the only object.
     */
    private SignSuspends() {
    }
}
