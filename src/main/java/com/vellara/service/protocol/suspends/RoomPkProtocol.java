/*
 * Wraps room PK calls to the servant "roompk.RoomPkExtObj" on a singleton. Each public method puts
 * its arguments into generic message types whose field names do not match the argument names, then
 * calls sendRequest with an empty response of the expected type. sendRequest adds the function
 * name, starts the call through ReqBuilder, and returns either the ResultBean or the suspension
 * marker for a coroutine caller. Only getRoomCurrencyPkInfo asks for short-link-only transport;
 * every other call passes false.
 */
package com.vellara.service.protocol.suspends;

import app.proto.ProtoMessages.Code;
import app.proto.ProtoMessages.Counter;
import app.proto.ProtoMessages.Empty;
import app.proto.ProtoMessages.Event;
import app.proto.ProtoMessages.Header;
import app.proto.ProtoMessages.Ids;
import app.proto.ProtoMessages.Limits;
import app.proto.ProtoMessages.Marker;
import app.proto.ProtoMessages.NodeList;
import app.proto.ProtoMessages.Owner;
import app.proto.ProtoMessages.PointList;
import app.proto.ProtoMessages.Report2;
import app.proto.ProtoMessages.Signal;
import app.proto.ProtoMessages.Snapshot;
import app.proto.ProtoMessages.Stamp;
import app.proto.ProtoMessages.StatsBox;
import app.proto.ProtoMessages.StatsList;
import app.proto.ProtoMessages.Timing;
import com.google.protobuf.nano.MessageNano;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

@SuppressWarnings("unused")
public final class RoomPkProtocol {

    public static final RoomPkProtocol INSTANCE = new RoomPkProtocol();

    private RoomPkProtocol() {
    }

    // Suspends until the request callback resumes the continuation.
    final <REQ extends MessageNano, RSP extends MessageNano> Object sendRequest(
            final Object context,
            final REQ req,
            final RSP res,
            final String funName,
            final boolean shortLinkOnly,
            final Continuation<? super ResultBean<RSP>> continuation) {
        // Wrapping the intercepted continuation lets the request callback resume the caller once,
        // on its dispatcher.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        ReqBuilder.execute$default(new ReqBuilder(context, safeContinuation)
                        .setReq(req)
                        .setRes(res)
                        .setFunName(funName)
                        .setServantName("roompk.RoomPkExtObj")
                        .setShortLinkOnly(shortLinkOnly),
                null, 1, null);
        // getOrThrow returns the result if execute already resumed the continuation and rethrows a
        // stored failure. If neither happened, it returns COROUTINE_SUSPENDED.
        Object result = safeContinuation.getOrThrow();

        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * The mapping is roomId into delta, status into bucket, and type into attempts. The status and
     * type arguments are in the opposite order from the fields they fill, so mixing them up is
     * easy.
     */
    public Object respondToInvitedPk(long roomId, int type, int status, Object context, Continuation<? super ResultBean<Owner>> continuation) {
        Report2 req = new Report2();
        req.delta = roomId;
        req.bucket = status;
        req.attempts = type;
        return sendRequest(context, req, new Owner(),
                "RespondToInvitedPk", false, continuation);
    }

    /**
     * The response type comes from a different proto package and is named in full because it is
     * not imported.
     */
    public Object getPkConfigInfo(long from, Object context, Continuation<? super ResultBean<proto.room.RoomProto.PkConfigInfoRes>> continuation) {
        Marker req = new Marker();
        req.position = from;
        return sendRequest(context, req, new proto.room.RoomProto.PkConfigInfoRes(),
                "GetPkConfigInfo", false, continuation);
    }

    /**
     * This is the one call here sent with shortLinkOnly true.
     */
    public Object getRoomCurrencyPkInfo(long callerUid, Object context, Continuation<? super ResultBean<StatsBox>> continuation) {
        Counter req = new Counter();
        req.value = callerUid;
        return sendRequest(context, req, new StatsBox(),
                "GetRoomCurrencyPkInfo", true, continuation);
    }

    /**
     * ridA and ridB fill startMillis and endMillis, couponNum fills severity, and giftId fills
     * category.
     */
    public Object inviteRoomToPk(long ridA, long ridB, int couponNum, String desc, int giftId, Object context, Continuation<? super ResultBean<Code>> continuation) {
        Event req = new Event();
        req.startMillis = ridA;
        req.endMillis = ridB;
        req.severity = couponNum;
        // A null or empty desc leaves message at the request's own default instead of writing an
        // empty string.
        if (desc != null && desc.length() != 0)
            req.message = desc;
        req.category = giftId;
        return sendRequest(context, req, new Code(),
                "InviteRoomToPk", false, continuation);
    }

    public Object getEnablePkList(long clientTs, Object context, Continuation<? super ResultBean<NodeList>> continuation) {
        Stamp req = new Stamp();
        req.time = clientTs;
        return sendRequest(context, req, new NodeList(),
                "GetEnablePkList", false, continuation);
    }

    /**
     * clientTs fills offset and timeType fills level.
     */
    public Object getRecentlyPkHistory(long clientTs, int timeType, Object context, Continuation<? super ResultBean<StatsList>> continuation) {
        Timing req = new Timing();
        req.offset = clientTs;
        req.level = timeType;
        return sendRequest(context, req, new StatsList(),
                "GetRecentlyPkHistory", false, continuation);
    }

    /**
     * lower is always set to 6, whatever size is, so only the upper bound follows the caller.
     */
    public Object getRoomPkRank(int size, Object context, Continuation<? super ResultBean<Snapshot>> continuation) {
        Limits req = new Limits();
        req.upper = size;
        req.lower = 6;
        return sendRequest(context, req, new Snapshot(),
                "RoomPkGetRank", false, continuation);
    }

    public Object getRecentlyPkResult(long last, Object context, Continuation<? super ResultBean<PointList>> continuation) {
        Ids req = new Ids();
        // The single last value is wrapped in a one-element array because the request field holds
        // a list of ids.
        req.ids = new long[]{last};
        return sendRequest(context, req, new PointList(),
                "GetRecentlyPkResult", false, continuation);
    }

    /**
     * opt fills armed and callerUid fills sequence; the response is an empty message, so success
     * is read from the ResultBean code.
     */
    public Object setRoomPkSwitch(long callerUid, boolean opt, Object context, Continuation<? super ResultBean<Empty>> continuation) {
        Signal req = new Signal();
        req.armed = opt;
        req.sequence = callerUid;
        return sendRequest(context, req, new Empty(),
                "SetRoomPkSwitch", false, continuation);
    }
}
