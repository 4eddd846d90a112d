/*
 * Turns friend, accompany, intimate-list, IM common-message, IM pay-setting and accost calls into
 * suspending requests to the friend.FriendExtObj servant. Each public method fills a fresh nano
 * protobuf request from its arguments and pairs it with an empty response instance. It hands both
 * to sendRequest with the remote function name and a short-link flag. sendRequest connects the
 * callback-driven ReqBuilder to a Kotlin coroutine through a SafeContinuation, so the caller gets
 * either the ResultBean at once or COROUTINE_SUSPENDED and a later resume. The class keeps no
 * state beyond its singleton, and the static methods at the end are Kotlin default-argument
 * bridges that drop the tag when its mask bit is set.
 */
package com.vellara.service.protocol.suspends;

import com.google.protobuf.nano.MessageNano;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import pb.nano.friend.AddUserIMCommonMsgReq;
import pb.nano.friend.AddUserIMCommonMsgRes;
import pb.nano.friend.BatchAccostReq;
import pb.nano.friend.BatchAccostRes;
import pb.nano.friend.DelPlayerAccompanyWithOtherReq;
import pb.nano.friend.DelPlayerAccompanyWithOtherRes;
import pb.nano.friend.DelUserIMCommonMsgReq;
import pb.nano.friend.DelUserIMCommonMsgRes;
import pb.nano.friend.DoAccostReq;
import pb.nano.friend.DoAccostRes;
import pb.nano.friend.FriendOperReq;
import pb.nano.friend.FriendOperRes;
import pb.nano.friend.GetFriendRelReq;
import pb.nano.friend.GetFriendRelRes;
import pb.nano.friend.GetIMCommonMsgReq;
import pb.nano.friend.GetIMCommonMsgRes;
import pb.nano.friend.GetPlayerAccompanyRankReq;
import pb.nano.friend.GetPlayerAccompanyRankRes;
import pb.nano.friend.GetPlayerAccompanyWithOtherReq;
import pb.nano.friend.GetPlayerAccompanyWithOtherRes;
import pb.nano.friend.GetUserIMPaySettingReq;
import pb.nano.friend.GetUserIMPaySettingRes;
import pb.nano.friend.IntimateListReq;
import app.proto.GoodsProto.IntimateListRes;
import pb.nano.friend.NextAccostRecommendListReq;
import pb.nano.friend.NextAccostRecommendListRes;
import pb.nano.friend.SystemSendIMMsgReq;
import pb.nano.friend.SystemSendIMMsgRes;
import pb.nano.friend.UpdateUserIMPaySettingReq;
import pb.nano.friend.UpdateUserIMPaySettingRes;

public final class FriendSuspend {
  /**
   * Shared singleton used by callers and by the static bridges; the class has no other fields, so
   * calls do not depend on each other through this object.
   */
  public static final FriendSuspend INSTANCE = new FriendSuspend();
  
  private FriendSuspend() {}
  
  /**
   * Always sends operType 4 and false for shortLinkOnly; operateFriendType sends the same
   * FriendOper call with a type chosen by the caller.
   */
  public final Object operateFriend(long playerId, Object tag, Continuation<? super ResultBean<FriendOperRes>> continuation) {
    FriendOperReq req = new FriendOperReq();
    req.operType = 4;
    req.playerId = playerId;
    return sendRequest(tag, (MessageNano)req, new FriendOperRes(), "FriendOper", false, continuation);
  }
  
  /**
   * This and every later friend request pass true for shortLinkOnly; only the two FriendOper calls
   * pass false.
   */
  public final Object getFriendRel(long playerId, long targetId, Object tag, Continuation<? super ResultBean<GetFriendRelRes>> continuation) {
    GetFriendRelReq req = new GetFriendRelReq();
    req.playerId = playerId;
    req.targetId = targetId;
    return sendRequest(tag, (MessageNano)req, new GetFriendRelRes(), "GetFriendRel", true, continuation);
  }
  
  /**
   * Same remote function and flags as operateFriend, so the two differ only in where operType
   * comes from.
   */
  public final Object operateFriendType(long playerId, int operType, Object tag, Continuation<? super ResultBean<FriendOperRes>> continuation) {
    FriendOperReq req = new FriendOperReq();
    req.playerId = playerId;
    req.operType = operType;
    return sendRequest(tag, (MessageNano)req, new FriendOperRes(), "FriendOper", false, continuation);
  }
  
  /**
   * Argument order is pageSize before page, while the fields are set page first; both are long, so
   * swapping them at a call site still compiles and silently pages wrongly.
   */
  public final Object getPlayerAccompanyRank(long playerId, long pageSize, long page, Object tag, Continuation<? super ResultBean<GetPlayerAccompanyRankRes>> continuation) {
    GetPlayerAccompanyRankReq req = new GetPlayerAccompanyRankReq();
    req.playerId = playerId;
    req.page = page;
    req.pageSize = pageSize;
    return sendRequest(tag, (MessageNano)req, new GetPlayerAccompanyRankRes(), "GetPlayerAccompanyRank", true, continuation);
  }
  
  public final Object getPlayerAccompanyWithOther(long playerId, Object tag, Continuation<? super ResultBean<GetPlayerAccompanyWithOtherRes>> continuation) {
    GetPlayerAccompanyWithOtherReq req = new GetPlayerAccompanyWithOtherReq();
    req.playerId = playerId;
    return sendRequest(tag, (MessageNano)req, new GetPlayerAccompanyWithOtherRes(), "GetPlayerAccompanyWithOther", true, continuation);
  }
  
  public final Object delPlayerAccompanyWithOther(long playerId, Object tag, Continuation<? super ResultBean<DelPlayerAccompanyWithOtherRes>> continuation) {
    DelPlayerAccompanyWithOtherReq req = new DelPlayerAccompanyWithOtherReq();
    req.playerId = playerId;
    return sendRequest(tag, (MessageNano)req, new DelPlayerAccompanyWithOtherRes(), "DelPlayerAccompanyWithOther", true, continuation);
  }
  
  public final Object intimateList(long playerId, Object tag, Continuation<? super ResultBean<IntimateListRes>> continuation) {
    IntimateListReq req = new IntimateListReq();
    req.playerId = playerId;
    return sendRequest(tag, (MessageNano)req, new IntimateListRes(), "IntimateList", true, continuation);
  }
  
  /**
   * Paging here takes int values, unlike the long page fields of getPlayerAccompanyRank.
   */
  public final Object getIMCommonMsg(int page, int pageSize, Object tag, Continuation<? super ResultBean<GetIMCommonMsgRes>> continuation) {
    GetIMCommonMsgReq req = new GetIMCommonMsgReq();
    req.page = page;
    req.pageSize = pageSize;
    return sendRequest(tag, (MessageNano)req, new GetIMCommonMsgRes(), "GetIMCommonMsg", true, continuation);
  }
  
  public final Object addUserIMCommonMsg(String content, Object tag, Continuation<? super ResultBean<AddUserIMCommonMsgRes>> continuation) {
    AddUserIMCommonMsgReq req = new AddUserIMCommonMsgReq();
    req.content = content;
    return sendRequest(tag, (MessageNano)req, new AddUserIMCommonMsgRes(), "AddUserIMCommonMsg", true, continuation);
  }
  
  /**
   * msgId is an int, so ids from other friend calls that use long must not be passed here without
   * a range check.
   */
  public final Object delUserIMCommonMsg(int msgId, Object tag, Continuation<? super ResultBean<DelUserIMCommonMsgRes>> continuation) {
    DelUserIMCommonMsgReq req = new DelUserIMCommonMsgReq();
    req.msgId = msgId;
    return sendRequest(tag, (MessageNano)req, new DelUserIMCommonMsgRes(), "DelUserIMCommonMsg", true, continuation);
  }
  
  public final Object getUserIMPaySetting(boolean refresh, Object tag, Continuation<? super ResultBean<GetUserIMPaySettingRes>> continuation) {
    GetUserIMPaySettingReq req = new GetUserIMPaySettingReq();
    req.refresh = refresh;
    return sendRequest(tag, (MessageNano)req, new GetUserIMPaySettingRes(), "GetUserIMPaySetting", true, continuation);
  }
  
  public final Object updateUserIMPaySetting(int payType, Object tag, Continuation<? super ResultBean<UpdateUserIMPaySettingRes>> continuation) {
    UpdateUserIMPaySettingReq req = new UpdateUserIMPaySettingReq();
    req.payType = payType;
    return sendRequest(tag, (MessageNano)req, new UpdateUserIMPaySettingRes(), "UpdateUserIMPaySetting", true, continuation);
  }
  
  public final Object systemSendIMMsg(long senderId, long receiverId, int msgType, Object tag, Continuation<? super ResultBean<SystemSendIMMsgRes>> continuation) {
    SystemSendIMMsgReq req = new SystemSendIMMsgReq();
    req.receiverId = receiverId;
    req.senderId = senderId;
    req.msgType = msgType;
    return sendRequest(tag, (MessageNano)req, new SystemSendIMMsgRes(), "SystemSendIMMsg", true, continuation);
  }
  
  public final Object doAccost(long playerId, int accostType, Object tag, Continuation<? super ResultBean<DoAccostRes>> continuation) {
    DoAccostReq req = new DoAccostReq();
    req.playerId = playerId;
    req.accostType = accostType;
    return sendRequest(tag, (MessageNano)req, new DoAccostRes(), "DoAccost", true, continuation);
  }
  
  /**
   * The list is copied into a primitive long array of the same size and order before sending; an
   * empty list sends an empty array.
   */
  public final Object batchAccost(List<Long> playerIds, Object tag, Continuation<? super ResultBean<BatchAccostRes>> continuation) {
    BatchAccostReq req = new BatchAccostReq();
    req.playerIds = CollectionsKt.toLongArray(playerIds);
    return sendRequest(tag, (MessageNano)req, new BatchAccostRes(), "BatchAccost", true, continuation);
  }
  
  public final Object nextAccostRecommendList(Object tag, Continuation<? super ResultBean<NextAccostRecommendListRes>> continuation) {
    // No request fields are set, so the request goes out with only its default values.
    return sendRequest(tag, (MessageNano)new NextAccostRecommendListReq(), new NextAccostRecommendListRes(), "NextAccostRecommendList", true, continuation);
  }
  
  // Suspends until the request builder resumes the continuation with the response.
  final <REQ extends MessageNano, RSP extends MessageNano> Object sendRequest(Object tag, REQ req, RSP rsp, String funName, boolean shortLinkOnly, Continuation<? super ResultBean<RSP>> continuation) {
    // intercepted lets the resume run on the caller's dispatcher; SafeContinuation accepts a
    // single resume and lets getOrThrow tell whether ReqBuilder already resumed during execute.
    SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
    Continuation delegate = safeContinuation;
    // Mask 1 leaves the first optional argument of execute$default at its default. Every friend call
    // goes to the friend.FriendExtObj servant.
    ReqBuilder.execute$default(new ReqBuilder(tag, delegate).setReq(req).setRes(rsp).setFunName(funName).setServantName("friend.FriendExtObj").setShortLinkOnly(shortLinkOnly), null, 1, null);
    // If ReqBuilder resumed synchronously this returns that result or rethrows its exception;
    // otherwise it returns COROUTINE_SUSPENDED and the coroutine continues when delegate is
    // resumed later.
    Object result = safeContinuation.getOrThrow();
    // The debug probe is notified only when the call really suspends, not when a result was
    // already available.
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
      DebugProbesKt.probeCoroutineSuspended(continuation); 
    return result;
  }
  
  // Default-argument bridges: a set bit in mask leaves the tag out.
  public static Object operateFriend(FriendSuspend suspend, long playerId, Object tag, Continuation continuation, int mask, Object marker) {
    Object requestTag;
    // The mask bit is the tag's parameter position: playerId is position 0 (bit 0x1) and tag
    // position 1 (bit 0x2), so a caller that omits tag passes mask 2 and null is sent.
    if ((mask & 0x2) != 0) {
      requestTag = null;
    } else {
      requestTag = tag;
    } 
    return suspend.operateFriend(playerId, requestTag, (Continuation<? super ResultBean<FriendOperRes>>)continuation);
  }
  
  public static Object getFriendRel(FriendSuspend suspend, long playerId, long targetId, Object tag, Continuation continuation, int mask, Object marker) {
    Object requestTag;
    // tag follows playerId and targetId, making it position 2 and bit 1 << 2 = 0x4; the other two
    // arguments have no default and always pass through.
    if ((mask & 0x4) != 0) {
      requestTag = null;
    } else {
      requestTag = tag;
    } 
    return suspend.getFriendRel(playerId, targetId, requestTag, (Continuation<? super ResultBean<GetFriendRelRes>>)continuation);
  }
  
  public static Object operateFriendType(FriendSuspend suspend, long playerId, int operType, Object tag, Continuation continuation, int mask, Object marker) {
    Object requestTag;
    // playerId and operType take bits 0x1 and 0x2, leaving 0x4 for tag; operType is never
    // defaulted here.
    if ((mask & 0x4) != 0) {
      requestTag = null;
    } else {
      requestTag = tag;
    } 
    return suspend.operateFriendType(playerId, operType, requestTag, (Continuation<? super ResultBean<FriendOperRes>>)continuation);
  }
  
  public static Object getPlayerAccompanyRank(FriendSuspend suspend, long playerId, long pageSize, long page, Object tag, Continuation continuation, int mask, Object marker) {
    Object requestTag;
    // With playerId, pageSize and page ahead of it, tag is position 3 and bit 0x8; for example
    // mask 8 with pageSize 20 and page 2 forwards those numbers and a null tag.
    if ((mask & 0x8) != 0) {
      requestTag = null;
    } else {
      requestTag = tag;
    } 
    return suspend.getPlayerAccompanyRank(playerId, pageSize, page, requestTag, (Continuation<? super ResultBean<GetPlayerAccompanyRankRes>>)continuation);
  }
}
