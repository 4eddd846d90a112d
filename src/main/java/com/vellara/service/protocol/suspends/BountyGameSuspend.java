/*
 * Wraps the bounty-game service calls as suspend functions. Every public method fills a request
 * message from its arguments and delegates to request. request pairs that message with an empty
 * response, tags it with servant bountygame.BountyGameExtObj and the wire function name, and runs
 * it through ReqBuilder. The static $default methods are Kotlin default-argument bridges that put
 * null in place of an omitted lifecycleOwner before calling the matching method. All calls pass
 * false for shortLinkOnly, and the only shared state is the singleton INSTANCE.
 */
package com.vellara.service.protocol.suspends;

import app.proto.bounty.AccInvitationCodeReq;
import app.proto.bounty.AccInvitationCodeRsp;
import app.proto.bounty.BountyGameTypeReq;
import app.proto.bounty.BountyGameTypeRsp;
import app.proto.bounty.BountyPlayerIdListReq;
import app.proto.bounty.BountyPlayerIdListRsp;
import app.proto.bounty.BountyRegisterReq;
import app.proto.bounty.BountyRegisterRsp;
import app.proto.bounty.BountyRoomReq;
import app.proto.bounty.BountyRoomRsp;
import app.proto.bounty.BountySubscribeReq;
import app.proto.bounty.BountySubscribeRsp;
import app.proto.bounty.GameAccountInfoReq;
import app.proto.bounty.GameAccountInfoRsp;
import app.proto.bounty.GameCardInfoReq;
import app.proto.bounty.GameCardInfoRsp;
import app.proto.bounty.GetBountyGameRoomInfoReq;
import app.proto.bounty.GetBountyGameRoomInfoRsp;
import app.proto.bounty.GetShareImageReq;
import app.proto.bounty.MyInvitationInfoReq;
import app.proto.bounty.MyInvitationInfoRsp;
import app.proto.bounty.NewComerAwardDialogReq;
import app.proto.bounty.NewComerAwardDialogRsp;
import app.proto.bounty.ReportBountyGameIdReq;
import app.proto.bounty.ReportBountyGameIdRsp;
import app.proto.ShareInfo;
import com.google.protobuf.nano.MessageNano;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

/**
 * bountygame.BountyGameExtObj
 */
public final class BountyGameSuspend {
  /**
   * Sole instance; the private constructor keeps callers from creating others.
   */
  public static final BountyGameSuspend INSTANCE = new BountyGameSuspend();

  private BountyGameSuspend() {
  }

  final <REQ extends MessageNano, RSP extends MessageNano> Object request(Object lifecycleOwner,
      REQ req, RSP res, String funcName, boolean shortLinkOnly,
      Continuation<? super ResultBean<RSP>> continuation) {
    // intercepted wraps the caller's continuation so that a later resume runs on its dispatcher.
    // SafeContinuation rejects a second resume and lets a synchronous resume be read back at once.
    SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
    // The null, 1, null tail is the default-argument bridge form: mask 1 marks execute's first
    // parameter as omitted, so its default applies.
    ReqBuilder.execute$default(new ReqBuilder(lifecycleOwner, safeContinuation).setReq(req).setRes(res).setFunName(funcName).setServantName("bountygame.BountyGameExtObj").setShortLinkOnly(shortLinkOnly), null, 1, null);
    // If ReqBuilder has already resumed, getOrThrow returns that ResultBean or rethrows its
    // exception; otherwise it returns COROUTINE_SUSPENDED and the caller's continuation receives
    // the result later.
    Object object = safeContinuation.getOrThrow();
    // Only the suspended path is reported to the coroutine debug probes; an immediate result is
    // returned without notifying them.
    if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      DebugProbesKt.probeCoroutineSuspended(continuation);
    }
    return object;
  }

  public static Object getBountyGameType$default(BountyGameSuspend bountyGameSuspend,
      Object lifecycleOwner, Continuation continuation, int mask, Object marker) {
    // Bit 1 of mask is set when the caller left out lifecycleOwner, the first value parameter;
    // marker is never read.
    if ((mask & 1) != 0) {
      lifecycleOwner = null;
    }
    return bountyGameSuspend.getBountyGameType(lifecycleOwner, continuation);
  }

  public final Object getBountyGameType(Object lifecycleOwner,
      Continuation<? super ResultBean<BountyGameTypeRsp>> continuation) {
    // Calls with no arguments still construct a fresh empty request and response on every
    // invocation, and both are handed to request.
    return request(lifecycleOwner, new BountyGameTypeReq(), new BountyGameTypeRsp(), "BountyGameType", false, continuation);
  }

  /**
   * Unlike the other calls here, lifecycleOwner comes first and there is no $default bridge. The
   * reply is decoded into a ShareInfo message rather than a dedicated response type, and the wire
   * name keeps its Get prefix.
   */
  public final Object getShareImage(Object lifecycleOwner, long gameId,
      Continuation<? super ResultBean<ShareInfo>> continuation) {
    GetShareImageReq req = new GetShareImageReq();
    req.gameId = gameId;
    return request(lifecycleOwner, req, new ShareInfo(), "GetShareImage", false, continuation);
  }

  public static Object getGameCardInfo$default(BountyGameSuspend bountyGameSuspend, long uid,
      Object lifecycleOwner, Continuation continuation, int mask, Object marker) {
    // Here lifecycleOwner is the second value parameter, so bit 2 of mask marks it omitted; for
    // example getGameCardInfo$default(obj, 42, owner, cont, 2, null) becomes getGameCardInfo(42,
    // null, cont).
    if ((mask & 2) != 0) {
      lifecycleOwner = null;
    }
    return bountyGameSuspend.getGameCardInfo(uid, lifecycleOwner, continuation);
  }

  public final Object getGameCardInfo(long uid, Object lifecycleOwner,
      Continuation<? super ResultBean<GameCardInfoRsp>> continuation) {
    GameCardInfoReq req = new GameCardInfoReq();
    // type is always sent as 0; callers only choose the uid.
    req.type = 0;
    req.uid = uid;
    return request(lifecycleOwner, req, new GameCardInfoRsp(), "GameCardInfo", false, continuation);
  }

  public static Object getBountyRoom$default(BountyGameSuspend bountyGameSuspend, Object lifecycleOwner,
      Continuation continuation, int mask, Object marker) {
    if ((mask & 1) != 0) {
      lifecycleOwner = null;
    }
    return bountyGameSuspend.getBountyRoom(lifecycleOwner, continuation);
  }

  public final Object getBountyRoom(Object lifecycleOwner,
      Continuation<? super ResultBean<BountyRoomRsp>> continuation) {
    return request(lifecycleOwner, new BountyRoomReq(), new BountyRoomRsp(), "BountyRoom", false, continuation);
  }

  public static Object registerBounty$default(BountyGameSuspend bountyGameSuspend, long gameId,
      Object lifecycleOwner, Continuation continuation, int mask, Object marker) {
    // This has the same bridge shape as the other gameId methods: bit 2 of mask nulls
    // lifecycleOwner, and gameId passes through unchanged.
    if ((mask & 2) != 0) {
      lifecycleOwner = null;
    }
    return bountyGameSuspend.registerBounty(gameId, lifecycleOwner, continuation);
  }

  public final Object registerBounty(long gameId, Object lifecycleOwner,
      Continuation<? super ResultBean<BountyRegisterRsp>> continuation) {
    BountyRegisterReq req = new BountyRegisterReq();
    req.gameId = gameId;
    return request(lifecycleOwner, req, new BountyRegisterRsp(), "BountyRegister", false, continuation);
  }

  public static Object reportBountyGameId$default(BountyGameSuspend bountyGameSuspend,
      long gameId, Object lifecycleOwner, Continuation continuation, int mask, Object marker) {
    if ((mask & 2) != 0) {
      lifecycleOwner = null;
    }
    return bountyGameSuspend.reportBountyGameId(gameId, lifecycleOwner, continuation);
  }

  /**
   * registerBounty, reportBountyGameId, getBountyPlayerIdList and subscribeBounty each build a
   * single-field request carrying only gameId; they differ only in message type and wire name.
   */
  public final Object reportBountyGameId(long gameId, Object lifecycleOwner,
      Continuation<? super ResultBean<ReportBountyGameIdRsp>> continuation) {
    ReportBountyGameIdReq req = new ReportBountyGameIdReq();
    req.gameId = gameId;
    return request(lifecycleOwner, req, new ReportBountyGameIdRsp(), "ReportBountyGameId", false, continuation);
  }

  public static Object getGameAccountInfo$default(BountyGameSuspend bountyGameSuspend,
      Object lifecycleOwner, Continuation continuation, int mask, Object marker) {
    if ((mask & 1) != 0) {
      lifecycleOwner = null;
    }
    return bountyGameSuspend.getGameAccountInfo(lifecycleOwner, continuation);
  }

  public final Object getGameAccountInfo(Object lifecycleOwner,
      Continuation<? super ResultBean<GameAccountInfoRsp>> continuation) {
    return request(lifecycleOwner, new GameAccountInfoReq(), new GameAccountInfoRsp(), "GameAccountInfo", false, continuation);
  }

  public static Object getBountyPlayerIdList$default(BountyGameSuspend bountyGameSuspend,
      long gameId, Object lifecycleOwner, Continuation continuation, int mask, Object marker) {
    if ((mask & 2) != 0) {
      lifecycleOwner = null;
    }
    return bountyGameSuspend.getBountyPlayerIdList(gameId, lifecycleOwner, continuation);
  }

  public final Object getBountyPlayerIdList(long gameId, Object lifecycleOwner,
      Continuation<? super ResultBean<BountyPlayerIdListRsp>> continuation) {
    BountyPlayerIdListReq req = new BountyPlayerIdListReq();
    req.gameId = gameId;
    return request(lifecycleOwner, req, new BountyPlayerIdListRsp(), "BountyPlayerIdList", false, continuation);
  }

  public static Object getNewComerAwardDialog$default(BountyGameSuspend bountyGameSuspend,
      Object lifecycleOwner, Continuation continuation, int mask, Object marker) {
    if ((mask & 1) != 0) {
      lifecycleOwner = null;
    }
    return bountyGameSuspend.getNewComerAwardDialog(lifecycleOwner, continuation);
  }

  public final Object getNewComerAwardDialog(Object lifecycleOwner,
      Continuation<? super ResultBean<NewComerAwardDialogRsp>> continuation) {
    return request(lifecycleOwner, new NewComerAwardDialogReq(), new NewComerAwardDialogRsp(), "NewComerAwardDialog", false, continuation);
  }

  public static Object getBountyGameRoomInfo$default(BountyGameSuspend bountyGameSuspend, long gameId,
      Object lifecycleOwner, Continuation continuation, int mask, Object marker) {
    if ((mask & 2) != 0) {
      lifecycleOwner = null;
    }
    return bountyGameSuspend.getBountyGameRoomInfo(gameId, lifecycleOwner, continuation);
  }

  /**
   * The wire name keeps the Get prefix, as in getShareImage, whereas the other get methods here
   * drop get from their wire names, such as BountyRoom for getBountyRoom.
   */
  public final Object getBountyGameRoomInfo(long gameId, Object lifecycleOwner,
      Continuation<? super ResultBean<GetBountyGameRoomInfoRsp>> continuation) {
    GetBountyGameRoomInfoReq req = new GetBountyGameRoomInfoReq();
    req.gameId = gameId;
    return request(lifecycleOwner, req, new GetBountyGameRoomInfoRsp(), "GetBountyGameRoomInfo", false, continuation);
  }

  public static Object getMyInvitationInfo$default(BountyGameSuspend bountyGameSuspend,
      Object lifecycleOwner, Continuation continuation, int mask, Object marker) {
    if ((mask & 1) != 0) {
      lifecycleOwner = null;
    }
    return bountyGameSuspend.getMyInvitationInfo(lifecycleOwner, continuation);
  }

  public final Object getMyInvitationInfo(Object lifecycleOwner,
      Continuation<? super ResultBean<MyInvitationInfoRsp>> continuation) {
    return request(lifecycleOwner, new MyInvitationInfoReq(), new MyInvitationInfoRsp(), "MyInvitationInfo", false, continuation);
  }

  public static Object getAccInvitationCode$default(BountyGameSuspend bountyGameSuspend,
      String invitationCode, Object lifecycleOwner, Continuation continuation, int mask, Object marker) {
    // invitationCode is the first value parameter, so bit 2 again selects lifecycleOwner; a null
    // invitationCode is not replaced by the bridge.
    if ((mask & 2) != 0) {
      lifecycleOwner = null;
    }
    return bountyGameSuspend.getAccInvitationCode(invitationCode, lifecycleOwner, continuation);
  }

  public final Object getAccInvitationCode(String invitationCode, Object lifecycleOwner,
      Continuation<? super ResultBean<AccInvitationCodeRsp>> continuation) {
    AccInvitationCodeReq req = new AccInvitationCodeReq();
    // The code is copied into the request unchanged, with no trimming or empty check before it is
    // sent, under the wire name AccInvitationCode.
    req.invitationCode = invitationCode;
    return request(lifecycleOwner, req, new AccInvitationCodeRsp(), "AccInvitationCode", false, continuation);
  }

  public static Object subscribeBounty$default(BountyGameSuspend bountyGameSuspend, long gameId,
      Object lifecycleOwner, Continuation continuation, int mask, Object marker) {
    if ((mask & 2) != 0) {
      lifecycleOwner = null;
    }
    return bountyGameSuspend.subscribeBounty(gameId, lifecycleOwner, continuation);
  }

  public final Object subscribeBounty(long gameId, Object lifecycleOwner,
      Continuation<? super ResultBean<BountySubscribeRsp>> continuation) {
    BountySubscribeReq req = new BountySubscribeReq();
    req.gameId = gameId;
    return request(lifecycleOwner, req, new BountySubscribeRsp(), "BountySubscribe", false, continuation);
  }
}
