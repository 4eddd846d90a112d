/*
 * Wraps the user and account calls of the remote service as Kotlin suspend functions aimed at the
 * user.UserExtObj servant. Each public method fills a request message, pairs it with an empty
 * response of the expected type and a function name, and passes them to sendRequest, which
 * suspends the caller until ReqBuilder resumes it with a ResultBean. The setUserInfoTypeN helpers
 * each build a SetUserInfoRequest with the type N and the matching valueN field, then route it
 * through setUserInfo, so they all share the SetUserInfo call. The static $default methods are
 * Kotlin default-argument bridges that may null out the tag.
 */
package com.vellara.service.protocol.suspends;

import com.google.protobuf.nano.MessageNano;

import app.proto.Messages;
import app.proto.PushProto;
import proto.message.ConfigProto;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class UserSuspends {

    /**
     * The only instance; it has no fields, so calls share no state.
     */
    public static final UserSuspends INSTANCE = new UserSuspends();
    
    // Sends the request through ReqBuilder and suspends until its result is delivered.
    final <REQ extends MessageNano, RSP extends MessageNano> Object sendRequest(Object tag, REQ req, RSP rsp, String funName, boolean shortLinkOnly, Continuation<? super ResultBean<RSP>> continuation) {
        // SafeContinuation lets ReqBuilder resume the caller only once, through the caller's
        // interceptor.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        // The servant name is fixed, so every call here reaches user.UserExtObj, and execute's
        // first parameter keeps its default because the mask is 1.
        ReqBuilder.execute$default(new ReqBuilder(tag, safeContinuation).setReq(req).setRes(rsp).setFunName(funName).setServantName("user.UserExtObj").setShortLinkOnly(shortLinkOnly), null, 1, null);
        // This gives the COROUTINE_SUSPENDED marker if no result has arrived yet, otherwise the
        // delivered ResultBean, or it rethrows a delivered exception.
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    // Default-argument bridge: bit 1 of mask leaves the tag null.
    public static Object getPlayer$default(UserSuspends suspends, long playerId, Object tag, Continuation continuation, int mask, Object marker) {
        // tag is second after playerId, so bit 1 (mask 2) replaces it with null.
        return suspends.getPlayer(playerId, (mask & 2) != 0 ? null : tag, continuation);
    }

    public final Object getPlayer(long playerId, Object tag, Continuation<? super ResultBean<PushProto.GetPlayerResponse>> continuation) {
        PushProto.GetPlayerRequest req = new PushProto.GetPlayerRequest();
        // playerId is the only field set on this request.
        req.playerId = playerId;
        return sendRequest(tag, req, new PushProto.GetPlayerResponse(), "GetPlayer", false, continuation);
    }

    public final Object getPlayerInfoList(List<Long> list, Object tag, Continuation<? super ResultBean<PushProto.GetPlayerInfoListResponse>> continuation) {
        PushProto.GetPlayerInfoListRequest req = new PushProto.GetPlayerInfoListRequest();
        // The list is copied into a long array in the same order; an empty list gives an empty
        // array, and a null element fails when it is unboxed.
        req.playerIds = CollectionsKt.toLongArray((Collection<Long>) list);
        // One of only three calls in this class that pass shortLinkOnly as true, together with
        // getVoicePrintReadArticle and getDialogList.
        return sendRequest(tag, req, new PushProto.GetPlayerInfoListResponse(), "GetPlayerInfoList", true, continuation);
    }

    // Default-argument bridge: bit 2 of mask leaves the tag null.
    public static Object getChongZhi$default(UserSuspends suspends, int type, long amount, Object tag, Continuation continuation, int mask, Object marker) {
        // tag is third after type and amount, so bit 2 (mask 4) replaces it with null; mask 4 & 4
        // = 4, nonzero.
        return suspends.getChongZhi(type, amount, (mask & 4) != 0 ? null : tag, continuation);
    }

    public final Object getChongZhi(int type, long amount, Object tag, Continuation<? super ResultBean<PushProto.GetChongZhiResponse>> continuation) {
        PushProto.GetChongZhiRequest req = new PushProto.GetChongZhiRequest();
        req.type = type;
        // type and amount are copied unchanged; amount is a long.
        req.amount = amount;
        return sendRequest(tag, req, new PushProto.GetChongZhiResponse(), "GetChongZhi", false, continuation);
    }

    // Default-argument bridge: bit 2 of mask leaves the tag null.
    public static Object getChargeList$default(UserSuspends suspends, int type, long playerId, Object tag, Continuation continuation, int mask, Object marker) {
        // Same mask-4 bridge layout as getChongZhi$default, with playerId in the second slot.
        return suspends.getChargeList(type, playerId, (mask & 4) != 0 ? null : tag, continuation);
    }

    // The charge items and pay methods of one charge page type, on the same call as getChongZhi.
    public final Object getChargeList(int type, long playerId, Object tag, Continuation<? super ResultBean<ConfigProto.ChargeListReq>> continuation) {
        PushProto.GetChongZhiRequest req = new PushProto.GetChongZhiRequest();
        req.type = type;
        // playerId is carried in the request's amount field, since this call reuses
        // GetChongZhiRequest and the GetChongZhi function name.
        req.amount = playerId;
        // Only the response message differs from getChongZhi: it is ConfigProto.ChargeListReq, and
        // the declared ResultBean type matches it.
        return sendRequest(tag, req, new ConfigProto.ChargeListReq(), "GetChongZhi", false, continuation);
    }

    // Default-argument bridge: bit 1 of mask leaves the tag null.
    public static Object getChargeHistory$default(UserSuspends suspends, int type, Object tag, Continuation continuation, int mask, Object marker) {
        // tag is second after type, so mask 2 sends a null tag.
        return suspends.getChargeHistory(type, (mask & 2) != 0 ? null : tag, continuation);
    }

    public final Object getChargeHistory(int type, Object tag, Continuation<? super ResultBean<PushProto.GetChargeHistoryResponse>> continuation) {
        PushProto.GetChargeHistoryRequest req = new PushProto.GetChargeHistoryRequest();
        // type is the only field set.
        req.type = type;
        return sendRequest(tag, req, new PushProto.GetChargeHistoryResponse(), "GetChargeHistory", false, continuation);
    }

    public final Object getPlayerLevelInfo(long playerId, Object tag, Continuation<? super ResultBean<PushProto.GetPlayerLevelInfoResponse>> continuation) {
        PushProto.GetPlayerLevelInfoRequest req = new PushProto.GetPlayerLevelInfoRequest();
        // playerId is the only field set on this request.
        req.playerId = playerId;
        return sendRequest(tag, req, new PushProto.GetPlayerLevelInfoResponse(), "GetPlayerLevelInfo", false, continuation);
    }

    public final Object setUserInfo(PushProto.SetUserInfoRequest req, Object tag, Continuation<? super ResultBean<PushProto.SetUserInfoResponse>> continuation) {
        // The caller's request is sent as given, so every field it has set goes out; the typed
        // helpers below build it for one type each.
        return sendRequest(tag, req, new PushProto.SetUserInfoResponse(), "SetUserInfo", false, continuation);
    }

    public final Object setUserInfoType12(String value, Object tag, Continuation<? super ResultBean<PushProto.SetUserInfoResponse>> continuation) {
        PushProto.SetUserInfoRequest req = new PushProto.SetUserInfoRequest();
        // The type number and its matching value field must agree: type 12 goes with value12, and
        // each helper below follows the same pairing.
        req.type = 12;
        req.value12 = value;
        return setUserInfo(req, tag, continuation);
    }

    public final Object setUserInfoType7(String value, Object tag, Continuation<? super ResultBean<PushProto.SetUserInfoResponse>> continuation) {
        PushProto.SetUserInfoRequest req = new PushProto.SetUserInfoRequest();
        // Type 7 carries a string in value7.
        req.type = 7;
        req.value7 = value;
        return setUserInfo(req, tag, continuation);
    }

    public final Object setUserInfoType13(int value, Object tag, Continuation<? super ResultBean<PushProto.SetUserInfoResponse>> continuation) {
        PushProto.SetUserInfoRequest req = new PushProto.SetUserInfoRequest();
        // Types 13 to 20 carry ints in their matching valueN fields.
        req.type = 13;
        req.value13 = value;
        return setUserInfo(req, tag, continuation);
    }

    public final Object setUserInfoType14(int value, Object tag, Continuation<? super ResultBean<PushProto.SetUserInfoResponse>> continuation) {
        PushProto.SetUserInfoRequest req = new PushProto.SetUserInfoRequest();
        req.type = 14;
        req.value14 = value;
        return setUserInfo(req, tag, continuation);
    }

    public final Object setUserInfoType15(int value, Object tag, Continuation<? super ResultBean<PushProto.SetUserInfoResponse>> continuation) {
        PushProto.SetUserInfoRequest req = new PushProto.SetUserInfoRequest();
        req.type = 15;
        req.value15 = value;
        return setUserInfo(req, tag, continuation);
    }

    public final Object setUserInfoType16(int value, Object tag, Continuation<? super ResultBean<PushProto.SetUserInfoResponse>> continuation) {
        PushProto.SetUserInfoRequest req = new PushProto.SetUserInfoRequest();
        req.type = 16;
        req.value16 = value;
        return setUserInfo(req, tag, continuation);
    }

    public final Object setUserInfoType17(int value, Object tag, Continuation<? super ResultBean<PushProto.SetUserInfoResponse>> continuation) {
        PushProto.SetUserInfoRequest req = new PushProto.SetUserInfoRequest();
        req.type = 17;
        req.value17 = value;
        return setUserInfo(req, tag, continuation);
    }

    public final Object setUserInfoType18(int value, Object tag, Continuation<? super ResultBean<PushProto.SetUserInfoResponse>> continuation) {
        PushProto.SetUserInfoRequest req = new PushProto.SetUserInfoRequest();
        req.type = 18;
        req.value18 = value;
        return setUserInfo(req, tag, continuation);
    }

    public final Object setUserInfoType19(int value, Object tag, Continuation<? super ResultBean<PushProto.SetUserInfoResponse>> continuation) {
        PushProto.SetUserInfoRequest req = new PushProto.SetUserInfoRequest();
        req.type = 19;
        req.value19 = value;
        return setUserInfo(req, tag, continuation);
    }

    public final Object setUserInfoType20(int value, Object tag, Continuation<? super ResultBean<PushProto.SetUserInfoResponse>> continuation) {
        PushProto.SetUserInfoRequest req = new PushProto.SetUserInfoRequest();
        req.type = 20;
        req.value20 = value;
        return setUserInfo(req, tag, continuation);
    }

    public final Object setUserInfoType22(String value, Object tag, Continuation<? super ResultBean<PushProto.SetUserInfoResponse>> continuation) {
        PushProto.SetUserInfoRequest req = new PushProto.SetUserInfoRequest();
        // Types 22 and 23 carry strings; there is no helper for type 21.
        req.type = 22;
        req.value22 = value;
        return setUserInfo(req, tag, continuation);
    }

    public final Object setUserInfoType23(String value, Object tag, Continuation<? super ResultBean<PushProto.SetUserInfoResponse>> continuation) {
        PushProto.SetUserInfoRequest req = new PushProto.SetUserInfoRequest();
        req.type = 23;
        req.value23 = value;
        return setUserInfo(req, tag, continuation);
    }

    public final Object bindPhone(String phone, String code, int type, Object tag, Continuation<? super ResultBean<PushProto.BindPhoneResponse>> continuation) {
        PushProto.BindPhoneRequest req = new PushProto.BindPhoneRequest();
        // The area code is fixed at "86" for every call; only phone, code and type come from the
        // caller.
        req.areaCode = "86";
        req.phone = phone;
        req.code = code;
        req.type = type;
        return sendRequest(tag, req, new PushProto.BindPhoneResponse(), "BindPhone", false, continuation);
    }

    public final Object getVoicePrintReadArticle(int articleId, Object tag, Continuation<? super ResultBean<PushProto.GetVoicePrintReadArticleResponse>> continuation) {
        PushProto.GetVoicePrintReadArticleRequest req = new PushProto.GetVoicePrintReadArticleRequest();
        req.articleId = articleId;
        // Sent with shortLinkOnly set.
        return sendRequest(tag, req, new PushProto.GetVoicePrintReadArticleResponse(), "GetVoicePrintReadArticle", true, continuation);
    }

    public final Object appraiseVoiceColor(String content, Object tag, Continuation<? super ResultBean<PushProto.VoiceColorAppraisalResponse>> continuation) {
        PushProto.VoiceColorAppraisalRequest req = new PushProto.VoiceColorAppraisalRequest();
        req.content = content;
        // content is copied as given into the only request field.
        return sendRequest(tag, req, new PushProto.VoiceColorAppraisalResponse(), "VoiceColorAppraisal", false, continuation);
    }

    public final Object getPlayerVoice(long playerId, Object tag, Continuation<? super ResultBean<PushProto.PlayerVoiceResponse>> continuation) {
        PushProto.PlayerVoiceRequest req = new PushProto.PlayerVoiceRequest();
        // playerId is the only field set.
        req.playerId = playerId;
        return sendRequest(tag, req, new PushProto.PlayerVoiceResponse(), "PlayerVoice", false, continuation);
    }

    public final Object getDialogList(boolean flag, Object tag, Continuation<? super ResultBean<PushProto.DialogListResponse>> continuation) {
        PushProto.DialogListRequest req = new PushProto.DialogListRequest();
        req.flag = flag;
        // The boolean flag is copied as given, and the call is sent with shortLinkOnly set.
        return sendRequest(tag, req, new PushProto.DialogListResponse(), "DialogList", true, continuation);
    }

    public final Object getUserVoiceConf(Object tag, Continuation<? super ResultBean<PushProto.UserVoiceConfResponse>> continuation) {
        // Empty request; the response type is UserVoiceConfResponse.
        return sendRequest(tag, new PushProto.UserVoiceConfRequest(), new PushProto.UserVoiceConfResponse(), "UserVoiceConf", false, continuation);
    }

    public final Object getUserVoice(long userId, Object tag, Continuation<? super ResultBean<PushProto.UserVoiceResponse>> continuation) {
        PushProto.UserVoiceRequest req = new PushProto.UserVoiceRequest();
        // userId is the only field set on this request.
        req.userId = userId;
        return sendRequest(tag, req, new PushProto.UserVoiceResponse(), "UserVoice", false, continuation);
    }

    public final Object updateVoice(int type, String content, Object tag, Continuation<? super ResultBean<PushProto.UpdateVoiceResponse>> continuation) {
        PushProto.UpdateVoiceRequest req = new PushProto.UpdateVoiceRequest();
        req.type = type;
        // type and content are copied unchanged.
        req.content = content;
        return sendRequest(tag, req, new PushProto.UpdateVoiceResponse(), "UpdateVoice", false, continuation);
    }

    // Default-argument bridge: bit 3 of mask leaves the tag null.
    public static Object like$default(UserSuspends suspends, int type, long targetId, long playerId, Object tag, Continuation continuation, int mask, Object marker) {
        // tag is fourth after type, targetId and playerId, so bit 3 (mask 8) replaces it with
        // null.
        return suspends.like(type, targetId, playerId, (mask & 8) != 0 ? null : tag, continuation);
    }

    public final Object like(int type, long targetId, long playerId, Object tag, Continuation<? super ResultBean<PushProto.LikeResponse>> continuation) {
        PushProto.LikeRequest req = new PushProto.LikeRequest();
        req.type = type;
        // targetId and playerId are two separate long fields and are copied in that order.
        req.targetId = targetId;
        req.playerId = playerId;
        return sendRequest(tag, req, new PushProto.LikeResponse(), "Like", false, continuation);
    }

    public final Object getGoldFlowing(int type, int page, Object tag, Continuation<? super ResultBean<PushProto.GoldFlowingResponse>> continuation) {
        PushProto.GoldFlowingRequest req = new PushProto.GoldFlowingRequest();
        req.type = type;
        // type and page pass straight through with no range check.
        req.page = page;
        return sendRequest(tag, req, new PushProto.GoldFlowingResponse(), "GoldFlowing", false, continuation);
    }

    /** The phone bound to the account ("GetPhone"; the request carries nothing). */
    public final Object getPhone(Object tag, Continuation<? super ResultBean<proto.user.UserExt.GetPhoneRes>> continuation) {
        return sendRequest(tag, new Messages.EmptyMessageA(), new proto.user.UserExt.GetPhoneRes(), "GetPhone", false, continuation);
    }

    public final Object getUserAuthInfo(Object tag, Continuation<? super ResultBean<PushProto.UserAuthInfoResponse>> continuation) {
        // Empty request sent to UserAuthInfo.
        return sendRequest(tag, new PushProto.UserAuthInfoRequest(), new PushProto.UserAuthInfoResponse(), "UserAuthInfo", false, continuation);
    }

    /**
     * Unlike the other methods, tag comes before playerId here, so callers must pass arguments in
     * that order.
     */
    public final Object getInUseAdditionCard(Object tag, long playerId, Continuation<? super ResultBean<PushProto.InUseAdditionCardResponse>> continuation) {
        PushProto.InUseAdditionCardRequest req = new PushProto.InUseAdditionCardRequest();
        req.playerId = playerId;
        return sendRequest(tag, req, new PushProto.InUseAdditionCardResponse(), "InUseAdditionCard", false, continuation);
    }

    /**
     * Private so that INSTANCE stays the only object.
     */
    private UserSuspends() {
    }
}
