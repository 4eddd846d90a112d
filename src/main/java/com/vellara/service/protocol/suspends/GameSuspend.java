/*
 * Wraps game-room operations (listing, creating, joining, ready and start, heartbeat, kick, exit,
 * mode, transactions and game info) as suspending requests to the game.GameExtObj servant. Each
 * public method builds a fresh nano request from its arguments, pairs it with an empty response
 * instance, and passes both to sendRequest with the remote function name. sendRequest drives a
 * ReqBuilder and hands the ResultBean back through a SafeContinuation, returning
 * COROUTINE_SUSPENDED while the answer is pending. The static methods at the end are Kotlin
 * default-argument bridges that replace the tag with null when its bit in mask is set. The class
 * holds no state besides its singleton.
 */
package com.vellara.service.protocol.suspends;

import com.google.protobuf.nano.MessageNano;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import pb.nano.game.GameCreateRoomReq;
import pb.nano.game.GameCreateRoomRes;
import pb.nano.game.GameHeartbeatReq;
import pb.nano.game.GameHeartbeatRes;
import pb.nano.game.GameJoinOutReq;
import pb.nano.game.GameJoinOutRes;
import pb.nano.game.GameJoinReq;
import pb.nano.game.GameJoinRes;
import pb.nano.game.GameKickReq;
import pb.nano.game.GameKickRes;
import pb.nano.game.GameListReq;
import pb.nano.game.GameListRes;
import pb.nano.game.GameOpenIdCodeReq;
import pb.nano.game.GameOpenIdCodeRes;
import pb.nano.game.GamePlayerInfoReq;
import pb.nano.game.GamePlayerInfoRes;
import pb.nano.game.GameReadyCancelReq;
import pb.nano.game.GameReadyCancelRes;
import pb.nano.game.GameReadyReq;
import pb.nano.game.GameReadyRes;
import pb.nano.game.GameRoomInfoReq;
import pb.nano.game.GameRoomInfoRes;
import pb.nano.game.GameServerCpRestartReq;
import pb.nano.game.GameServerCpRestartRes;
import pb.nano.game.GameSetModeReq;
import pb.nano.game.GameSetModeRes;
import pb.nano.game.GameStartReq;
import pb.nano.game.GameStartRes;
import pb.nano.game.GameTransactionReq;
import pb.nano.game.GameTransactionRes;
import pb.nano.game.GameUserExitReq;
import pb.nano.game.GameUserExitRes;
import pb.nano.game.GetGameInfoByIdReq;
import pb.nano.game.GetGameInfoByIdRes;

public final class GameSuspend {
  /**
   * Shared singleton that callers and the static bridges go through; it has no other fields.
   */
  public static final GameSuspend INSTANCE = new GameSuspend();
  
  private GameSuspend() {}
  
  /**
   * Argument order here is roomId, gameRoomId, playerId, while gameReady, gameReadyCancel,
   * gameStart, gameJoin and gameJoinOut take roomId, playerId, gameRoomId; all three are long, so
   * a mixed-up call compiles and sends the wrong ids.
   */
  public final Object gameUserExit(long roomId, long gameRoomId, long playerId, boolean force, Object tag, Continuation<? super ResultBean<GameUserExitRes>> continuation) {
    GameUserExitReq req = new GameUserExitReq();
    req.playerId = playerId;
    req.gameRoomId = gameRoomId;
    req.roomId = roomId;
    req.force = force;
    // Every game request passes false for shortLinkOnly, unlike most friend and gift calls.
    return sendRequest(tag, (MessageNano)req, new GameUserExitRes(), "GameUserExit", false, continuation);
  }
  
  /**
   * page and pageSize are copied as given with no range check.
   */
  public final Object gameList(int page, int pageSize, Object tag, Continuation<? super ResultBean<GameListRes>> continuation) {
    GameListReq req = new GameListReq();
    req.page = page;
    req.pageSize = pageSize;
    return sendRequest(tag, (MessageNano)req, new GameListRes(), "GameList", false, continuation);
  }
  
  /**
   * Same id order as gameUserExit, with targetId added last.
   */
  public final Object gameOpenIdCode(long roomId, long gameRoomId, long playerId, long targetId, Object tag, Continuation<? super ResultBean<GameOpenIdCodeRes>> continuation) {
    GameOpenIdCodeReq req = new GameOpenIdCodeReq();
    req.roomId = roomId;
    req.gameRoomId = gameRoomId;
    req.playerId = playerId;
    req.targetId = targetId;
    return sendRequest(tag, (MessageNano)req, new GameOpenIdCodeRes(), "GameOpenIdCode", false, continuation);
  }
  
  /**
   * Addresses the room by roomId and gameId only, without a gameRoomId.
   */
  public final Object gameRoomInfo(long roomId, int gameId, Object tag, Continuation<? super ResultBean<GameRoomInfoRes>> continuation) {
    GameRoomInfoReq req = new GameRoomInfoReq();
    req.roomId = roomId;
    req.gameId = gameId;
    return sendRequest(tag, (MessageNano)req, new GameRoomInfoRes(), "GameRoomInfo", false, continuation);
  }
  
  /**
   * gameId is an int while the room and player ids are long; isPrivate is copied unchanged into
   * the request.
   */
  public final Object gameCreateRoom(long roomId, long gameRoomId, long playerId, int gameId, boolean isPrivate, Object tag, Continuation<? super ResultBean<GameCreateRoomRes>> continuation) {
    GameCreateRoomReq req = new GameCreateRoomReq();
    req.roomId = roomId;
    req.playerId = playerId;
    req.gameRoomId = gameRoomId;
    req.gameId = gameId;
    req.isPrivate = isPrivate;
    return sendRequest(tag, (MessageNano)req, new GameCreateRoomRes(), "GameCreateRoom", false, continuation);
  }
  
  public final Object gameReady(long roomId, long playerId, long gameRoomId, Object tag, Continuation<? super ResultBean<GameReadyRes>> continuation) {
    GameReadyReq req = new GameReadyReq();
    req.roomId = roomId;
    req.playerId = playerId;
    req.gameRoomId = gameRoomId;
    return sendRequest(tag, (MessageNano)req, new GameReadyRes(), "GameReady", false, continuation);
  }
  
  public final Object gameReadyCancel(long roomId, long playerId, long gameRoomId, Object tag, Continuation<? super ResultBean<GameReadyCancelRes>> continuation) {
    GameReadyCancelReq req = new GameReadyCancelReq();
    req.roomId = roomId;
    req.playerId = playerId;
    req.gameRoomId = gameRoomId;
    return sendRequest(tag, (MessageNano)req, new GameReadyCancelRes(), "GameReadyCancel", false, continuation);
  }
  
  /**
   * force and mode come last, after the roomId, playerId, gameRoomId order.
   */
  public final Object gameStart(long roomId, long playerId, long gameRoomId, boolean force, int mode, Object tag, Continuation<? super ResultBean<GameStartRes>> continuation) {
    GameStartReq req = new GameStartReq();
    req.roomId = roomId;
    req.playerId = playerId;
    req.gameRoomId = gameRoomId;
    req.force = force;
    req.mode = mode;
    return sendRequest(tag, (MessageNano)req, new GameStartRes(), "GameStart", false, continuation);
  }
  
  /**
   * The fields are assigned in a different order from the parameters; this has no effect, since
   * the request is serialized only when it is sent.
   */
  public final Object gameJoin(long roomId, long playerId, long gameRoomId, int seatIndex, Object tag, Continuation<? super ResultBean<GameJoinRes>> continuation) {
    GameJoinReq req = new GameJoinReq();
    req.seatIndex = seatIndex;
    req.gameRoomId = gameRoomId;
    req.playerId = playerId;
    req.roomId = roomId;
    return sendRequest(tag, (MessageNano)req, new GameJoinRes(), "GameJoin", false, continuation);
  }
  
  public final Object gameJoinOut(long roomId, long playerId, long gameRoomId, Object tag, Continuation<? super ResultBean<GameJoinOutRes>> continuation) {
    GameJoinOutReq req = new GameJoinOutReq();
    req.gameRoomId = gameRoomId;
    req.playerId = playerId;
    req.roomId = roomId;
    return sendRequest(tag, (MessageNano)req, new GameJoinOutRes(), "GameJoinOut", false, continuation);
  }
  
  /**
   * Uses the roomId, gameRoomId, playerId order, like gameUserExit and gameKick.
   */
  public final Object gameHeartbeat(long roomId, long gameRoomId, long playerId, Object tag, Continuation<? super ResultBean<GameHeartbeatRes>> continuation) {
    GameHeartbeatReq req = new GameHeartbeatReq();
    req.roomId = roomId;
    req.gameRoomId = gameRoomId;
    req.playerId = playerId;
    return sendRequest(tag, (MessageNano)req, new GameHeartbeatRes(), "GameHeartbeat", false, continuation);
  }
  
  /**
   * playerId and targetId are both long ids; keep them in this order at call sites.
   */
  public final Object gameKick(long roomId, long gameRoomId, long playerId, long targetId, Object tag, Continuation<? super ResultBean<GameKickRes>> continuation) {
    GameKickReq req = new GameKickReq();
    req.roomId = roomId;
    req.gameRoomId = gameRoomId;
    req.playerId = playerId;
    req.targetId = targetId;
    return sendRequest(tag, (MessageNano)req, new GameKickRes(), "GameKick", false, continuation);
  }
  
  /**
   * Only the player id is sent; no room context is included.
   */
  public final Object gamePlayerInfo(long playerId, Object tag, Continuation<? super ResultBean<GamePlayerInfoRes>> continuation) {
    GamePlayerInfoReq req = new GamePlayerInfoReq();
    req.playerId = playerId;
    return sendRequest(tag, (MessageNano)req, new GamePlayerInfoRes(), "GamePlayerInfo", false, continuation);
  }
  
  /**
   * Despite the name order, the signature is roomId, gameRoomId, playerId, matching gameHeartbeat.
   */
  public final Object gameServerCpRestart(long roomId, long gameRoomId, long playerId, Object tag, Continuation<? super ResultBean<GameServerCpRestartRes>> continuation) {
    GameServerCpRestartReq req = new GameServerCpRestartReq();
    req.roomId = roomId;
    req.playerId = playerId;
    req.gameRoomId = gameRoomId;
    return sendRequest(tag, (MessageNano)req, new GameServerCpRestartRes(), "GameServerCpRestart", false, continuation);
  }
  
  /**
   * Mixes numeric fields with two String fields; amount is a long and is copied without any check.
   */
  public final Object gameTransaction(int gameId, int transactionType, long amount, String orderId, String extra, Object tag, Continuation<? super ResultBean<GameTransactionRes>> continuation) {
    GameTransactionReq req = new GameTransactionReq();
    req.gameId = gameId;
    req.transactionType = transactionType;
    req.amount = amount;
    // A null orderId becomes an empty string, so the request field is never left null.
    if (orderId == null)
      orderId = ""; 
    req.orderId = orderId;
    // extra gets the same null handling as orderId.
    if (extra == null)
      extra = ""; 
    req.extra = extra;
    return sendRequest(tag, (MessageNano)req, new GameTransactionRes(), "GameTransaction", false, continuation);
  }
  
  public final Object getGameInfoById(int gameId, Object tag, Continuation<? super ResultBean<GetGameInfoByIdRes>> continuation) {
    GetGameInfoByIdReq req = new GetGameInfoByIdReq();
    req.gameId = gameId;
    return sendRequest(tag, (MessageNano)req, new GetGameInfoByIdRes(), "GetGameInfoById", false, continuation);
  }
  
  /**
   * mode sits between playerId and gameRoomId in this signature, unlike gameStart where it comes
   * last.
   */
  public final Object gameSetMode(long roomId, long playerId, int mode, long gameRoomId, Object tag, Continuation<? super ResultBean<GameSetModeRes>> continuation) {
    GameSetModeReq req = new GameSetModeReq();
    req.roomId = roomId;
    req.gameRoomId = gameRoomId;
    req.mode = mode;
    req.playerId = playerId;
    return sendRequest(tag, (MessageNano)req, new GameSetModeRes(), "GameSetMode", false, continuation);
  }
  
  // Suspends until the request builder resumes the continuation with the response.
  final <REQ extends MessageNano, RSP extends MessageNano> Object sendRequest(Object tag, REQ req, RSP rsp, String funName, boolean shortLinkOnly, Continuation<? super ResultBean<RSP>> continuation) {
    // intercepted lets the resume run on the caller's dispatcher; SafeContinuation accepts a
    // single resume and records whether it happened before getOrThrow is called.
    SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
    Continuation delegate = safeContinuation;
    // Mask 1 leaves the first optional argument of execute$default at its default. All game calls go to
    // the game.GameExtObj servant.
    ReqBuilder.execute$default(new ReqBuilder(tag, delegate).setReq(req).setRes(rsp).setFunName(funName).setServantName("game.GameExtObj").setShortLinkOnly(shortLinkOnly), null, 1, null);
    // Returns the result at once if ReqBuilder resumed during execute, rethrowing its exception if
    // it resumed with one; otherwise returns COROUTINE_SUSPENDED.
    Object result = safeContinuation.getOrThrow();
    // The debug probe is notified only on a real suspension.
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
      DebugProbesKt.probeCoroutineSuspended(continuation); 
    return result;
  }
  
  // Default-argument bridges: a set bit in mask leaves the tag out.
  public static Object gameUserExit(GameSuspend suspend, long roomId, long gameRoomId, long playerId, boolean force, Object tag, Continuation continuation, int mask, Object marker) {
    Object requestTag;
    // The bit matches the tag's position among value parameters: roomId, gameRoomId, playerId and
    // force occupy 0 to 3, so tag is 4 and bit 1 << 4 = 0x10.
    if ((mask & 0x10) != 0) {
      requestTag = null;
    } else {
      requestTag = tag;
    } 
    return suspend.gameUserExit(roomId, gameRoomId, playerId, force, requestTag, (Continuation<? super ResultBean<GameUserExitRes>>)continuation);
  }
  
  public static Object gameList(GameSuspend suspend, int page, int pageSize, Object tag, Continuation continuation, int mask, Object marker) {
    Object requestTag;
    // page and pageSize take bits 0x1 and 0x2, so tag is bit 0x4.
    if ((mask & 0x4) != 0) {
      requestTag = null;
    } else {
      requestTag = tag;
    } 
    return suspend.gameList(page, pageSize, requestTag, (Continuation<? super ResultBean<GameListRes>>)continuation);
  }
  
  public static Object gameOpenIdCode(GameSuspend suspend, long roomId, long gameRoomId, long playerId, long targetId, Object tag, Continuation continuation, int mask, Object marker) {
    Object requestTag;
    // Four long ids come first, putting tag at position 4 and bit 0x10.
    if ((mask & 0x10) != 0) {
      requestTag = null;
    } else {
      requestTag = tag;
    } 
    return suspend.gameOpenIdCode(roomId, gameRoomId, playerId, targetId, requestTag, (Continuation<? super ResultBean<GameOpenIdCodeRes>>)continuation);
  }
  
  public static Object gameRoomInfo(GameSuspend suspend, long roomId, int gameId, Object tag, Continuation continuation, int mask, Object marker) {
    Object requestTag;
    // roomId and gameId take positions 0 and 1, so tag is position 2 and bit 0x4.
    if ((mask & 0x4) != 0) {
      requestTag = null;
    } else {
      requestTag = tag;
    } 
    return suspend.gameRoomInfo(roomId, gameId, requestTag, (Continuation<? super ResultBean<GameRoomInfoRes>>)continuation);
  }
  
  public static Object gameStart(GameSuspend suspend, long roomId, long playerId, long gameRoomId, boolean force, int mode, Object tag, Continuation continuation, int mask, Object marker) {
    Object requestTag;
    // Five arguments come before tag, so its bit is 1 << 5 = 0x20; for example mask 32 sends force
    // and mode as given with a null tag.
    if ((mask & 0x20) != 0) {
      requestTag = null;
    } else {
      requestTag = tag;
    } 
    return suspend.gameStart(roomId, playerId, gameRoomId, force, mode, requestTag, (Continuation<? super ResultBean<GameStartRes>>)continuation);
  }
  
  public static Object gameJoin(GameSuspend suspend, long roomId, long playerId, long gameRoomId, int seatIndex, Object tag, Continuation continuation, int mask, Object marker) {
    Object requestTag;
    // roomId, playerId, gameRoomId and seatIndex come first, so tag is bit 0x10.
    if ((mask & 0x10) != 0) {
      requestTag = null;
    } else {
      requestTag = tag;
    } 
    return suspend.gameJoin(roomId, playerId, gameRoomId, seatIndex, requestTag, (Continuation<? super ResultBean<GameJoinRes>>)continuation);
  }
  
  public static Object gameHeartbeat(GameSuspend suspend, long roomId, long gameRoomId, long playerId, Object tag, Continuation continuation, int mask, Object marker) {
    Object requestTag;
    // Three ids come before tag, so it is position 3 and bit 0x8.
    if ((mask & 0x8) != 0) {
      requestTag = null;
    } else {
      requestTag = tag;
    } 
    return suspend.gameHeartbeat(roomId, gameRoomId, playerId, requestTag, (Continuation<? super ResultBean<GameHeartbeatRes>>)continuation);
  }
  
  public static Object gameKick(GameSuspend suspend, long roomId, long gameRoomId, long playerId, long targetId, Object tag, Continuation continuation, int mask, Object marker) {
    Object requestTag;
    // Four long ids come before tag, so its bit is 0x10.
    if ((mask & 0x10) != 0) {
      requestTag = null;
    } else {
      requestTag = tag;
    } 
    return suspend.gameKick(roomId, gameRoomId, playerId, targetId, requestTag, (Continuation<? super ResultBean<GameKickRes>>)continuation);
  }
  
  public static Object gamePlayerInfo(GameSuspend suspend, long playerId, Object tag, Continuation continuation, int mask, Object marker) {
    Object requestTag;
    // Only playerId comes before tag, giving bit 0x2.
    if ((mask & 0x2) != 0) {
      requestTag = null;
    } else {
      requestTag = tag;
    } 
    return suspend.gamePlayerInfo(playerId, requestTag, (Continuation<? super ResultBean<GamePlayerInfoRes>>)continuation);
  }
  
  public static Object gameServerCpRestart(GameSuspend suspend, long roomId, long gameRoomId, long playerId, Object tag, Continuation continuation, int mask, Object marker) {
    Object requestTag;
    // Three ids come before tag, so mask 8 drops it.
    if ((mask & 0x8) != 0) {
      requestTag = null;
    } else {
      requestTag = tag;
    } 
    return suspend.gameServerCpRestart(roomId, gameRoomId, playerId, requestTag, (Continuation<? super ResultBean<GameServerCpRestartRes>>)continuation);
  }
  
  public static Object gameTransaction(GameSuspend suspend, int gameId, int transactionType, long amount, String orderId, String extra, Object tag, Continuation continuation, int mask, Object marker) {
    Object requestTag;
    // tag is position 5 and bit 0x20; orderId and extra pass through unchanged, and
    // gameTransaction itself turns null strings into empty ones.
    if ((mask & 0x20) != 0) {
      requestTag = null;
    } else {
      requestTag = tag;
    } 
    return suspend.gameTransaction(gameId, transactionType, amount, orderId, extra, requestTag, (Continuation<? super ResultBean<GameTransactionRes>>)continuation);
  }
  
  public static Object gameReadyCancel(GameSuspend suspend, long roomId, long playerId, long gameRoomId, Object tag, Continuation continuation, int mask, Object marker) {
    Object requestTag;
    // roomId, playerId and gameRoomId take bits 0x1 to 0x4, leaving 0x8 for tag.
    if ((mask & 0x8) != 0) {
      requestTag = null;
    } else {
      requestTag = tag;
    } 
    return suspend.gameReadyCancel(roomId, playerId, gameRoomId, requestTag, (Continuation<? super ResultBean<GameReadyCancelRes>>)continuation);
  }
  
  public static Object gameReady(GameSuspend suspend, long roomId, long playerId, long gameRoomId, Object tag, Continuation continuation, int mask, Object marker) {
    Object requestTag;
    // Same layout as gameReadyCancel: tag is bit 0x8.
    if ((mask & 0x8) != 0) {
      requestTag = null;
    } else {
      requestTag = tag;
    } 
    return suspend.gameReady(roomId, playerId, gameRoomId, requestTag, (Continuation<? super ResultBean<GameReadyRes>>)continuation);
  }
  
  public static Object gameJoinOut(GameSuspend suspend, long roomId, long playerId, long gameRoomId, Object tag, Continuation continuation, int mask, Object marker) {
    Object requestTag;
    // Same layout again: three ids, then tag at bit 0x8.
    if ((mask & 0x8) != 0) {
      requestTag = null;
    } else {
      requestTag = tag;
    } 
    return suspend.gameJoinOut(roomId, playerId, gameRoomId, requestTag, (Continuation<? super ResultBean<GameJoinOutRes>>)continuation);
  }
  
  public static Object gameCreateRoom(GameSuspend suspend, long roomId, long gameRoomId, long playerId, int gameId, boolean isPrivate, Object tag, Continuation continuation, int mask, Object marker) {
    Object requestTag;
    // Five arguments precede tag, so its bit is 0x20; note this bridge keeps gameCreateRoom's
    // roomId, gameRoomId, playerId order.
    if ((mask & 0x20) != 0) {
      requestTag = null;
    } else {
      requestTag = tag;
    } 
    return suspend.gameCreateRoom(roomId, gameRoomId, playerId, gameId, isPrivate, requestTag, (Continuation<? super ResultBean<GameCreateRoomRes>>)continuation);
  }
  
  public static Object getGameInfoById(GameSuspend suspend, int gameId, Object tag, Continuation continuation, int mask, Object marker) {
    Object requestTag;
    // gameId is position 0, so tag is bit 0x2.
    if ((mask & 0x2) != 0) {
      requestTag = null;
    } else {
      requestTag = tag;
    } 
    return suspend.getGameInfoById(gameId, requestTag, (Continuation<? super ResultBean<GetGameInfoByIdRes>>)continuation);
  }
}
