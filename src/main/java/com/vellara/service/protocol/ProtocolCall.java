/*
 * Describes each room and chair remote call as a small object that holds its request message,
 * reports a function name from getFuncName and builds a new response message from getRspProxy.
 * Every nested class follows one shape: its constructor hands the request up through ProtocolCall
 * to RoomProtocol, and its overrides supply the parts that differ per call. Fifteen classes also
 * override shortLinkSupport and longLinkSupport, and each of them sets exactly one of the two to
 * true; the rest keep RoomProtocol's answers. Another fifteen extend ProtocolCall as a raw type
 * and add a typed newResponse that getRspProxy delegates to. Two pairs of classes resolve to the
 * same function name and message types.
 */
package com.vellara.service.protocol;

import app.proto.ChairMessages.*;
import com.google.protobuf.nano.MessageNano;

/**
 * Adds nothing to RoomProtocol beyond a constructor, so it serves as the common parent and
 * namespace for the calls below. Both type parameters are bounded by MessageNano, so any pair of
 * nano protobuf messages can act as a call's request and response.
 */
public abstract class ProtocolCall<Req extends MessageNano, Rsp extends MessageNano> extends RoomProtocol<Req, Rsp>{

    /**
     * Forwards the request to RoomProtocol unchanged and without checks, so a null request is not
     * rejected at this level.
     */
    public ProtocolCall(Req request) {
        super(request);
    }

    /**
     * Pairs SetRoomReq with SetRoomRsp. It has no link overrides, so shortLinkSupport and
     * longLinkSupport answer as RoomProtocol does, as in every class here that leaves them out.
     */
    public static class SetRoom extends ProtocolCall<SetRoomReq, SetRoomRsp>{

        public SetRoom(SetRoomReq setRoomReq) {
            super(setRoomReq);
        }

        @Override
        public String getFuncName() {
            // The function name is a string literal and is not derived from the class, so renaming
            // the class leaves the reported name unchanged. Here the two happen to match.
            return "SetRoom";
        }

        @Override
        public SetRoomRsp getRspProxy() {
            // Builds a new SetRoomRsp on every call instead of caching one, so no response object
            // is shared between calls or between instances.
            return new SetRoomRsp();
        }

    }
    /**
     * Same shape as SetRoom, using SetReceptionReq and SetReceptionRsp under the name
     * SetReception; the link choice is inherited.
     */
    public static class SetReception extends ProtocolCall<SetReceptionReq, SetReceptionRsp>{

        public SetReception(SetReceptionReq setReceptionReq) {
            super(setReceptionReq);
        }

        @Override
        public String getFuncName() {
            return "SetReception";
        }

        @Override
        public SetReceptionRsp getRspProxy() {
            return new SetReceptionRsp();
        }

    }
    /**
     * Request type, response type and function name all carry the same SetRoomNotice stem, so the
     * three stay aligned only as long as they are edited together.
     */
    public static class SetRoomNotice extends ProtocolCall<SetRoomNoticeReq, SetRoomNoticeRsp>{

        public SetRoomNotice(SetRoomNoticeReq setRoomNoticeReq) {
            super(setRoomNoticeReq);
        }

        @Override
        public String getFuncName() {
            return "SetRoomNotice";
        }

        @Override
        public SetRoomNoticeRsp getRspProxy() {
            return new SetRoomNoticeRsp();
        }

    }

    /**
     * Binds SetRoomAdminReq to SetRoomAdminRsp under the name SetRoomAdmin, with inherited link
     * flags.
     */
    public static class SetRoomAdmin extends ProtocolCall<SetRoomAdminReq, SetRoomAdminRsp>{

        public SetRoomAdmin(SetRoomAdminReq setRoomAdminReq) {
            super(setRoomAdminReq);
        }

        @Override
        public String getFuncName() {
            return "SetRoomAdmin";
        }

        @Override
        public SetRoomAdminRsp getRspProxy() {
            return new SetRoomAdminRsp();
        }

    }

    /**
     * Pairs GetRoomPasswordReq with GetRoomPasswordRsp and, unlike the default-shaped classes
     * above, overrides both link flags.
     */
    public static class GetRoomPassword extends ProtocolCall<GetRoomPasswordReq, GetRoomPasswordRsp>{

        public GetRoomPassword(GetRoomPasswordReq getRoomPasswordReq) {
            super(getRoomPasswordReq);
        }

        /**
         * Returning false here and true from longLinkSupport fixes what this call reports: long
         * link supported, short link not, whatever RoomProtocol's defaults are. The same pair of
         * answers recurs in ten more classes below.
         */
        @Override
        public boolean shortLinkSupport() {
            return false;
        }

        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public String getFuncName() {
            return "GetRoomPassword";
        }

        @Override
        public GetRoomPasswordRsp getRspProxy() {
            return new GetRoomPasswordRsp();
        }

    }
    /**
     * ForbidSpeak differs from its neighbours only in its message types and name string; it keeps
     * the inherited link flags.
     */
    public static class ForbidSpeak extends ProtocolCall<ForbidSpeakReq, ForbidSpeakRsp>{

        public ForbidSpeak(ForbidSpeakReq forbidSpeakReq) {
            super(forbidSpeakReq);
        }

        @Override
        public String getFuncName() {
            return "ForbidSpeak";
        }

        @Override
        public ForbidSpeakRsp getRspProxy() {
            return new ForbidSpeakRsp();
        }

    }
    /**
     * The name string KickoutRoom is written exactly as in the message type names, with a
     * lowercase o after Kick.
     */
    public static class KickoutRoom extends ProtocolCall<KickoutRoomReq, KickoutRoomRsp>{

        public KickoutRoom(KickoutRoomReq kickoutRoomReq) {
            super(kickoutRoomReq);
        }

        @Override
        public String getFuncName() {
            return "KickoutRoom";
        }

        @Override
        public KickoutRoomRsp getRspProxy() {
            return new KickoutRoomRsp();
        }

    }

    /**
     * First of three classes that share RoomUserListReq and RoomUserListRsp. The string returned
     * by getFuncName is the only member that differs between them, so changing it is the only way
     * to tell these calls apart.
     */
    public static class GetBlackList extends ProtocolCall<RoomUserListReq, RoomUserListRsp>{

        public GetBlackList(RoomUserListReq blackReq) {
            super(blackReq);
        }

        @Override
        public String getFuncName() {
            // Distinguishes this call from GetAdminList and GetPlayerList, which use identical
            // message types.
            return "GetBlackList";
        }

        @Override
        public RoomUserListRsp getRspProxy() {
            return new RoomUserListRsp();
        }

    }

    /**
     * Same request and response types as GetBlackList; only the name GetAdminList differs.
     */
    public static class GetAdminList extends ProtocolCall<RoomUserListReq, RoomUserListRsp>{

        public GetAdminList(RoomUserListReq adReq) {
            super(adReq);
        }

        @Override
        public String getFuncName() {
            return "GetAdminList";
        }

        @Override
        public RoomUserListRsp getRspProxy() {
            return new RoomUserListRsp();
        }

    }

    /**
     * Third user of RoomUserListReq and RoomUserListRsp. Because all three return the same
     * response class, a response object on its own does not show which of the three calls produced
     * it.
     */
    public static class GetPlayerList extends ProtocolCall<RoomUserListReq, RoomUserListRsp>{

        public GetPlayerList(RoomUserListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetPlayerList";
        }

        @Override
        public RoomUserListRsp getRspProxy() {
            return new RoomUserListRsp();
        }

    }

    /**
     * Pairs GetRoomRankListReq with GetRoomRankListResp-style types and sets the link flags the
     * opposite way to GetRoomPassword.
     */
    public static class GetRoomRankList extends ProtocolCall<GetRoomRankListReq, GetRoomRankListRsp>{

        public GetRoomRankList(GetRoomRankListReq getRoomRankListReq) {
            super(getRoomRankListReq);
        }

        /**
         * True here and false from longLinkSupport means this call reports short link only. The
         * same pairing appears in GetRoomRankingHour, GetScenePlayer and GetNewestSendChat, and in
         * no other class.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public String getFuncName() {
            return "GetRoomRankList";
        }

        @Override
        public GetRoomRankListRsp getRspProxy() {
            return new GetRoomRankListRsp();
        }

    }

    /**
     * Another short-link-only call, with its own GetRoomRankingHourReq and GetRoomRankingHourRsp
     * types.
     */
    public static class GetRoomRankingHour extends ProtocolCall<GetRoomRankingHourReq, GetRoomRankingHourRsp>{

        public GetRoomRankingHour(GetRoomRankingHourReq getRoomRankingHourReq) {
            super(getRoomRankingHourReq);
        }

        /**
         * Returning true here and false below keeps this call consistent with GetRoomRankList;
         * changing only one of the two values would leave it reporting both links or neither.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public String getFuncName() {
            return "GetRoomRankingHour";
        }

        @Override
        public GetRoomRankingHourRsp getRspProxy() {
            return new GetRoomRankingHourRsp();
        }

    }

    /**
     * Unlike GetRoomRankingHour, this class does not override the link flags, so it takes
     * RoomProtocol's defaults.
     */
    public static class GetMyRoomRankingHour extends ProtocolCall<GetMyRoomRankingHourReq, GetMyRoomRankingHourRsp>{

        public GetMyRoomRankingHour(GetMyRoomRankingHourReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            // The returned string starts with a lowercase g, unlike the class name, its message
            // types and every other name in this file; getFuncName reports it exactly as written.
            return "getMyRoomRankingHour";
        }

        @Override
        public GetMyRoomRankingHourRsp getRspProxy() {
            return new GetMyRoomRankingHourRsp();
        }

    }

    /**
     * Binds GetTopThreeRoomOnlineNumReq to GetTopThreeRoomOnlineNumRsp; the constructor's
     * parameter type is the only check on what request is passed in.
     */
    public static class GetTopThreeRoomOnlineNum extends ProtocolCall<GetTopThreeRoomOnlineNumReq, GetTopThreeRoomOnlineNumRsp>{

        public GetTopThreeRoomOnlineNum(GetTopThreeRoomOnlineNumReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetTopThreeRoomOnlineNum";
        }

        @Override
        public GetTopThreeRoomOnlineNumRsp getRspProxy() {
            return new GetTopThreeRoomOnlineNumRsp();
        }

    }

    /**
     * Pairs SetChairStatusReq with SetChairStatusRsp. It is a separate call from
     * SetChairStatusSpeak further down, which uses its own message types and a raw parent.
     */
    public static class SetChairStatus extends ProtocolCall<SetChairStatusReq, SetChairStatusRsp>{

        public SetChairStatus(SetChairStatusReq setChairStatusReq) {
            super(setChairStatusReq);
        }

        @Override
        public String getFuncName() {
            return "SetChairStatus";
        }

        @Override
        public SetChairStatusRsp getRspProxy() {
            return new SetChairStatusRsp();
        }

    }

    /**
     * Uses SetChairSpeakReq and SetChairSpeakRsp; the constructor parameter is named speakReq but
     * holds a SetChairSpeakReq.
     */
    public static class SetChairSpeak extends ProtocolCall<SetChairSpeakReq, SetChairSpeakRsp>{

        public SetChairSpeak(SetChairSpeakReq speakReq) {
            super(speakReq);
        }

        @Override
        public String getFuncName() {
            return "SetChairSpeak";
        }

        @Override
        public SetChairSpeakRsp getRspProxy() {
            return new SetChairSpeakRsp();
        }

    }

    /**
     * SetChairSpeakOnOff has its own request and response types, distinct from SetChairSpeak's,
     * and inherits the link flags.
     */
    public static class SetChairSpeakOnOff extends ProtocolCall<SetChairSpeakOnOffReq, SetChairSpeakOnOffRsp>{

        public SetChairSpeakOnOff(SetChairSpeakOnOffReq setChairSpeakOnOffReq) {
            super(setChairSpeakOnOffReq);
        }

        @Override
        public String getFuncName() {
            return "SetChairSpeakOnOff";
        }

        @Override
        public SetChairSpeakOnOffRsp getRspProxy() {
            return new SetChairSpeakOnOffRsp();
        }

    }

    /**
     * Pairs SetAccompanyOnOffReq with SetAccompanyOnOffRsp under the matching name.
     */
    public static class SetAccompanyOnOff extends ProtocolCall<SetAccompanyOnOffReq, SetAccompanyOnOffRsp>{

        public SetAccompanyOnOff(SetAccompanyOnOffReq setAccompanyOnOffReq) {
            super(setAccompanyOnOffReq);
        }

        @Override
        public String getFuncName() {
            return "SetAccompanyOnOff";
        }

        @Override
        public SetAccompanyOnOffRsp getRspProxy() {
            return new SetAccompanyOnOffRsp();
        }

    }

    /**
     * Seat-taking call that overrides both link flags to report long link only.
     */
    public static class SitChair extends ProtocolCall<SitChairReq, SitChairRsp>{

        public SitChair(SitChairReq req) {
            super(req);
        }

        /**
         * False here with true from longLinkSupport matches the pattern used by MoveChair and
         * LeaveChair right below.
         */
        @Override
        public boolean shortLinkSupport() {
            return false;
        }

        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public String getFuncName() {
            return "SitChair";
        }

        @Override
        public SitChairRsp getRspProxy() {
            return new SitChairRsp();
        }

    }

    /**
     * Same link configuration as SitChair, with MoveChairReq and MoveChairRsp.
     */
    public static class MoveChair extends ProtocolCall<MoveChairReq, MoveChairRsp>{

        public MoveChair(MoveChairReq req) {
            super(req);
        }

        /**
         * Reports no short-link support; the long-link answer is the override that follows.
         */
        @Override
        public boolean shortLinkSupport() {
            return false;
        }

        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public String getFuncName() {
            return "MoveChair";
        }

        @Override
        public MoveChairRsp getRspProxy() {
            return new MoveChairRsp();
        }

    }

    /**
     * Completes the trio with SitChair and MoveChair: all three report long link only.
     */
    public static class LeaveChair extends ProtocolCall<LeaveChairReq, LeaveChairRsp>{

        public LeaveChair(LeaveChairReq leaveChairReq) {
            super(leaveChairReq);
        }

        /**
         * Keeps LeaveChair aligned with the other two chair-occupancy calls in its link answers.
         */
        @Override
        public boolean shortLinkSupport() {
            return false;
        }

        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public String getFuncName() {
            return "LeaveChair";
        }

        @Override
        public LeaveChairRsp getRspProxy() {
            return new LeaveChairRsp();
        }

    }

    /**
     * Pairs GetChairQueueReq with GetChairQueueRsp and takes the inherited link flags.
     */
    public static class GetChairQueue extends ProtocolCall<GetChairQueueReq, GetChairQueueRsp>{

        public GetChairQueue(GetChairQueueReq chairReq) {
            super(chairReq);
        }

        @Override
        public String getFuncName() {
            return "GetChairQueue";
        }

        @Override
        public GetChairQueueRsp getRspProxy() {
            return new GetChairQueueRsp();
        }
    }

    /**
     * Uses its own GetOrderChairQueueReq and GetOrderChairQueueRsp types rather than reusing the
     * GetChairQueue messages, so the two queues cannot be swapped by passing the other request
     * type.
     */
    public static class GetOrderChairQueue extends ProtocolCall<GetOrderChairQueueReq, GetOrderChairQueueRsp>{

        public GetOrderChairQueue(GetOrderChairQueueReq chairReq) {
            super(chairReq);
        }

        @Override
        public String getFuncName() {
            return "GetOrderChairQueue";
        }

        @Override
        public GetOrderChairQueueRsp getRspProxy() {
            return new GetOrderChairQueueRsp();
        }
    }

    /**
     * The constructor parameter is named getChairQueueReq but its type is OptChairQueueReq, and
     * that type is what the generic binding enforces.
     */
    public static class OptChairQueue extends ProtocolCall<OptChairQueueReq, OptChairQueueRsp>{

        public OptChairQueue(OptChairQueueReq getChairQueueReq) {
            super(getChairQueueReq);
        }

        @Override
        public String getFuncName() {
            return "OptChairQueue";
        }

        @Override
        public OptChairQueueRsp getRspProxy() {
            return new OptChairQueueRsp();
        }
    }

    /**
     * Parallel to OptChairQueue for the order queue. It reuses the parameter name
     * getChairQueueReq, while the type is OptOrderChairQueueReq.
     */
    public static class OptOrderChairQueue extends ProtocolCall<OptOrderChairQueueReq, OptOrderChairQueueRsp>{

        public OptOrderChairQueue(OptOrderChairQueueReq getChairQueueReq) {
            super(getChairQueueReq);
        }

        @Override
        public String getFuncName() {
            return "OptOrderChairQueue";
        }

        @Override
        public OptOrderChairQueueRsp getRspProxy() {
            return new OptOrderChairQueueRsp();
        }
    }

    /**
     * Pairs JumpChairQueueReq with JumpChairQueueRsp under the name JumpChairQueue.
     */
    public static class JumpChairQueue extends ProtocolCall<JumpChairQueueReq, JumpChairQueueRsp>{

        public JumpChairQueue(JumpChairQueueReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "JumpChairQueue";
        }

        @Override
        public JumpChairQueueRsp getRspProxy() {
            return new JumpChairQueueRsp();
        }
    }

    /**
     * Binds PresentFlowerReq to PresentFlowerRsp; the link flags come from RoomProtocol.
     */
    public static class PresentFlower extends ProtocolCall<PresentFlowerReq, PresentFlowerRsp> {

        public PresentFlower(PresentFlowerReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "PresentFlower";
        }

        @Override
        public PresentFlowerRsp getRspProxy() {
            return new PresentFlowerRsp();
        }
    }

    /**
     * Separate call from PresentFlower, with its own GetFlowerInfoReq and GetFlowerInfoRsp types.
     */
    public static class GetFlowerInfo extends ProtocolCall<GetFlowerInfoReq, GetFlowerInfoRsp> {

        public GetFlowerInfo(GetFlowerInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetFlowerInfo";
        }

        @Override
        public GetFlowerInfoRsp getRspProxy() {
            return new GetFlowerInfoRsp();
        }
    }
    /**
     * Chat sending overrides both flags to report long link only, unlike GetNewestSendChat, which
     * reports short link only.
     */
    public static class SendChat extends ProtocolCall<SendChatReq, SendChatRsp> {

        public SendChat(SendChatReq req) {
            super(req);
        }

        /**
         * False here and true below; SendChat and GetNewestSendChat sit on opposite sides of the
         * link split.
         */
        @Override
        public boolean shortLinkSupport() {
            return false;
        }

        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public String getFuncName() {
            return "SendChat";
        }

        @Override
        public SendChatRsp getRspProxy() {
            return new SendChatRsp();
        }
    }

    /**
     * Pairs PlayDiceReq with PlayDiceRsp and keeps the default link answers.
     */
    public static class PlayDice extends ProtocolCall<PlayDiceReq, PlayDiceRsp>{

        public PlayDice(PlayDiceReq diceReq) {
            super(diceReq);
        }

        @Override
        public String getFuncName() {
            return "PlayDice";
        }

        @Override
        public PlayDiceRsp getRspProxy() {
            return new PlayDiceRsp();
        }
    }

    /**
     * Extends ProtocolCall without type arguments, so Req and Rsp erase to MessageNano and nothing
     * at the type level ties UserSpeakReq to UserSpeakRsp. The constructor's declared parameter
     * type is the only check on the request.
     */
    public static class UserSpeak extends ProtocolCall {
        /**
         * Declared to return MessageNano because the parent is raw. It delegates to newResponse,
         * so both methods always produce the same concrete type.
         */
        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }

        public UserSpeak(UserSpeakReq userSpeakReq) {
            super(userSpeakReq);
        }

        /**
         * Lets code holding a UserSpeak get a UserSpeakRsp without a cast; each call allocates a
         * new one.
         */
        public UserSpeakRsp newResponse() {
            return new UserSpeakRsp();
        }

        /**
         * UserSpeak and PushHeadline are the only raw-typed classes that override the link flags,
         * and both report long link only.
         */
        @Override
        public boolean shortLinkSupport() {
            return false;
        }

        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public String getFuncName() {
            return "UserSpeak";
        }
    }

    /**
     * Raw-typed like UserSpeak, with getRspProxy routed through a typed newResponse that builds
     * PushHeadlineRsp.
     */
    public static class PushHeadline extends ProtocolCall {
        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }

        public PushHeadline(PushHeadlineReq headlineReq) {
            super(headlineReq);
        }

        /**
         * Returns the concrete PushHeadlineRsp, which getRspProxy widens to MessageNano.
         */
        public PushHeadlineRsp newResponse() {
            return new PushHeadlineRsp();
        }

        /**
         * Together with longLinkSupport below, this makes PushHeadline report long link only.
         */
        @Override
        public boolean shortLinkSupport() {
            return false;
        }

        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public String getFuncName() {
            return "PushHeadline";
        }
    }

    /**
     * Raw-typed call with no link overrides; its response comes from newResponse as
     * GetBFHeadlineRsp.
     */
    public static class GetBFHeadline extends ProtocolCall {
        @Override
        public MessageNano getRspProxy() {
            // Delegation keeps a single place, newResponse, that decides the response type for
            // this call.
            return newResponse();
        }

        public GetBFHeadline(GetBFHeadlineReq headlineReq) {
            super(headlineReq);
        }

        public GetBFHeadlineRsp newResponse() {
            return new GetBFHeadlineRsp();
        }

        @Override
        public String getFuncName() {
            return "GetBFHeadline";
        }
    }

    /**
     * Same raw pattern: GetWorldGiftReq in, a new GetWorldGiftRsp from newResponse, link flags
     * inherited.
     */
    public static class GetWorldGift extends ProtocolCall {
        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }

        public GetWorldGift(GetWorldGiftReq giftReq) {
            super(giftReq);
        }

        public GetWorldGiftRsp newResponse() {
            return new GetWorldGiftRsp();
        }

        @Override
        public String getFuncName() {
            return "GetWorldGift";
        }
    }

    /**
     * A distinct call from GetBFHeadline, with its own GetBFHeadlineBaseReq and
     * GetBFHeadlineBaseRsp types and name string.
     */
    public static class GetBFHeadlineBase extends ProtocolCall {
        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }

        public GetBFHeadlineBase(GetBFHeadlineBaseReq baseReq) {
            super(baseReq);
        }

        public GetBFHeadlineBaseRsp newResponse() {
            return new GetBFHeadlineBaseRsp();
        }

        @Override
        public String getFuncName() {
            return "GetBFHeadlineBase";
        }
    }


    /**
     * Raw-typed pairing of DelHeadlineReq with DelHeadlineRsp.
     */
    public static class DelHeadline extends ProtocolCall {
        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }

        public DelHeadline(DelHeadlineReq req) {
            super(req);
        }

        public DelHeadlineRsp newResponse() {
            return new DelHeadlineRsp();
        }

        @Override
        public String getFuncName() {
            return "DelHeadline";
        }
    }

    /**
     * Raw-typed pairing of GetBFInfoReq with GetBFInfoRsp, with inherited link flags.
     */
    public static class GetBFInfo extends ProtocolCall {
        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }

        public GetBFInfo(GetBFInfoReq getBFInfoReq) {
            super(getBFInfoReq);
        }

        public GetBFInfoRsp newResponse() {
            return new GetBFInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "GetBFInfo";
        }
    }

    /**
     * Raw-typed pairing of DelBroadcastFriendRecordReq with DelBroadcastFriendRecordRsp; the
     * function name matches the message stem exactly.
     */
    public static class DelBroadcastFriendRecord extends ProtocolCall {
        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }

        public DelBroadcastFriendRecord(DelBroadcastFriendRecordReq broadcastFriendRecordReq) {
            super(broadcastFriendRecordReq);
        }

        public DelBroadcastFriendRecordRsp newResponse() {
            return new DelBroadcastFriendRecordRsp();
        }

        @Override
        public String getFuncName() {
            return "DelBroadcastFriendRecord";
        }
    }



    /**
     * Returns to the generic form, so the compiler ties MateChoiceChairReq to MateChoiceChairRsp.
     */
    public static class MateChoiceChair extends ProtocolCall<MateChoiceChairReq, MateChoiceChairRsp>{

        public MateChoiceChair(MateChoiceChairReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "MateChoiceChair";
        }

        @Override
        public MateChoiceChairRsp getRspProxy() {
            return new MateChoiceChairRsp();
        }
    }

    /**
     * Pairs MateChoiceResultReq with MateChoiceResultRsp under the name MateChoiceResult.
     */
    public static class MateChoiceResult extends ProtocolCall<MateChoiceResultReq, MateChoiceResultRsp>{

        public MateChoiceResult(MateChoiceResultReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "MateChoiceResult";
        }

        @Override
        public MateChoiceResultRsp getRspProxy() {
            return new MateChoiceResultRsp();
        }
    }

    /**
     * Binds DragonBallReq to DragonBallRsp and inherits the link flags.
     */
    public static class DragonBall extends ProtocolCall<DragonBallReq, DragonBallRsp>{

        public DragonBall(DragonBallReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "DragonBall";
        }

        @Override
        public DragonBallRsp getRspProxy() {
            return new DragonBallRsp();
        }
    }

    /**
     * Pairs GetVoteInfoReq with GetVoteInfoRsp; it is separate from StartVote, Vote and
     * PublishVote at the end of the file.
     */
    public static class GetVoteInfo extends ProtocolCall<GetVoteInfoReq, GetVoteInfoRsp>{

        public GetVoteInfo(GetVoteInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetVoteInfo";
        }

        @Override
        public GetVoteInfoRsp getRspProxy() {
            return new GetVoteInfoRsp();
        }
    }

    /**
     * Short-link-only call pairing GetScenePlayerReq with GetScenePlayerRsp.
     */
    public static class GetScenePlayer extends ProtocolCall<GetScenePlayerReq, GetScenePlayerRsp>{

        public GetScenePlayer(GetScenePlayerReq req) {
            super(req);
        }

        /**
         * True here and false from longLinkSupport, matching the ranking calls.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public String getFuncName() {
            return "GetScenePlayer";
        }

        @Override
        public GetScenePlayerRsp getRspProxy() {
            return new GetScenePlayerRsp();
        }
    }


    /**
     * Pairs SetChairBanQueueReq with SetChairBanQueueRsp and keeps the default link answers.
     */
    public static class SetChairBanQueue extends ProtocolCall<SetChairBanQueueReq, SetChairBanQueueRsp>{

        public SetChairBanQueue(SetChairBanQueueReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetChairBanQueue";
        }

        @Override
        public SetChairBanQueueRsp getRspProxy() {
            return new SetChairBanQueueRsp();
        }
    }

    /**
     * Uses ClearChairQueueReq and ClearChairQueueRsp, separate from the order-queue variant that
     * follows.
     */
    public static class ClearChairQueue extends ProtocolCall<ClearChairQueueReq, ClearChairQueueRsp>{

        public ClearChairQueue(ClearChairQueueReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ClearChairQueue";
        }

        @Override
        public ClearChairQueueRsp getRspProxy() {
            return new ClearChairQueueRsp();
        }
    }

    /**
     * Order-queue counterpart of ClearChairQueue, with its own message types and name.
     */
    public static class ClearOrderChairQueue extends ProtocolCall<ClearOrderChairQueueReq, ClearOrderChairQueueRsp>{

        public ClearOrderChairQueue(ClearOrderChairQueueReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ClearOrderChairQueue";
        }

        @Override
        public ClearOrderChairQueueRsp getRspProxy() {
            return new ClearOrderChairQueueRsp();
        }
    }

    /**
     * Pairs RoomImageListReq with RoomImageListRsp.
     */
    public static class RoomImageList extends ProtocolCall<RoomImageListReq, RoomImageListRsp>{

        public RoomImageList(RoomImageListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "RoomImageList";
        }

        @Override
        public RoomImageListRsp getRspProxy() {
            return new RoomImageListRsp();
        }
    }

    /**
     * Binds ChangeRoomImageReq to ChangeRoomImageRsp under the name ChangeRoomImage.
     */
    public static class ChangeRoomImage extends ProtocolCall<ChangeRoomImageReq, ChangeRoomImageRsp>{

        public ChangeRoomImage(ChangeRoomImageReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ChangeRoomImage";
        }

        @Override
        public ChangeRoomImageRsp getRspProxy() {
            return new ChangeRoomImageRsp();
        }
    }

    /**
     * Pairs StartMateChoiceReq with StartMateChoiceRsp; it is separate from MateChoiceChair and
     * MateChoiceResult.
     */
    public static class StartMateChoice extends ProtocolCall<StartMateChoiceReq, StartMateChoiceRsp>{

        public StartMateChoice(StartMateChoiceReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "StartMateChoice";
        }

        @Override
        public StartMateChoiceRsp getRspProxy() {
            return new StartMateChoiceRsp();
        }
    }

    /**
     * Raw-typed call whose newResponse is declared before the constructor. Member order has no
     * effect; getRspProxy still returns what newResponse builds.
     */
    public static class ClickTiaoTiao extends ProtocolCall {
        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }

        public ClickTiaoTiaoRsp newResponse() {
            return new ClickTiaoTiaoRsp();
        }

        public ClickTiaoTiao(ClickTiaoTiaoReq req){
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ClickTiaoTiao";
        }
    }

    /**
     * Pairs AcceptSendBillReq with AcceptSendBillRsp and inherits the link flags.
     */
    public static class AcceptSendBill extends ProtocolCall<AcceptSendBillReq, AcceptSendBillRsp>{

        public AcceptSendBill(AcceptSendBillReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "AcceptSendBill";
        }

        @Override
        public AcceptSendBillRsp getRspProxy() {
            return new AcceptSendBillRsp();
        }
    }

    /**
     * Binds ChangeChairReq to ChangeChairRsp under the name ChangeChair. ChangeChairRequest near
     * the end of the file has identical types and name, so either class describes the same call.
     */
    public static class ChangeChair extends ProtocolCall<ChangeChairReq, ChangeChairRsp>{

        public ChangeChair(ChangeChairReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ChangeChair";
        }

        @Override
        public ChangeChairRsp getRspProxy() {
            return new ChangeChairRsp();
        }
    }

    /**
     * Pairs SetPresenterReq with SetPresenterRsp.
     */
    public static class SetPresenter extends ProtocolCall<SetPresenterReq, SetPresenterRsp>{

        public SetPresenter(SetPresenterReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetPresenter";
        }

        @Override
        public SetPresenterRsp getRspProxy() {
            return new SetPresenterRsp();
        }
    }

    /**
     * Pairs PresenterWelcomeInfoReq with PresenterWelcomeInfoRsp; the setter counterpart follows.
     */
    public static class PresenterWelcomeInfo extends ProtocolCall<PresenterWelcomeInfoReq, PresenterWelcomeInfoRsp>{

        public PresenterWelcomeInfo(PresenterWelcomeInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "PresenterWelcomeInfo";
        }

        @Override
        public PresenterWelcomeInfoRsp getRspProxy() {
            return new PresenterWelcomeInfoRsp();
        }
    }

    /**
     * Setter counterpart of PresenterWelcomeInfo, with its own message types.
     */
    public static class SetPresenterWelcomeInfo extends ProtocolCall<SetPresenterWelcomeInfoReq, SetPresenterWelcomeInfoRsp>{

        public SetPresenterWelcomeInfo(SetPresenterWelcomeInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetPresenterWelcomeInfo";
        }

        @Override
        public SetPresenterWelcomeInfoRsp getRspProxy() {
            return new SetPresenterWelcomeInfoRsp();
        }
    }

    /**
     * Short-link-only call, the last of the four that report that pairing.
     */
    public static class GetNewestSendChat extends ProtocolCall<GetNewestSendChatReq, GetNewestSendChatRsp>{

        public GetNewestSendChat(GetNewestSendChatReq req) {
            super(req);
        }

        /**
         * Reports short link only, in contrast with SendChat, which reports long link only.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public String getFuncName() {
            return "GetNewestSendChat";
        }

        @Override
        public GetNewestSendChatRsp getRspProxy() {
            return new GetNewestSendChatRsp();
        }
    }

    /**
     * Pairs ClearChairCharmReq with ClearChairCharmRsp; this is separate from SetRoomChairCharm
     * further down.
     */
    public static class ClearChairCharm extends ProtocolCall<ClearChairCharmReq, ClearChairCharmRsp>{

        public ClearChairCharm(ClearChairCharmReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ClearChairCharm";
        }

        @Override
        public ClearChairCharmRsp getRspProxy() {
            return new ClearChairCharmRsp();
        }
    }

    /**
     * Binds CancelReceiveWindowReq to CancelReceiveWindowRsp.
     */
    public static class CancelReceiveWindow extends ProtocolCall<CancelReceiveWindowReq, CancelReceiveWindowRsp>{

        public CancelReceiveWindow(CancelReceiveWindowReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "CancelReceiveWindow";
        }

        @Override
        public CancelReceiveWindowRsp getRspProxy() {
            return new CancelReceiveWindowRsp();
        }
    }

    /**
     * Pairs FirstChargeTipReq with FirstChargeTipRsp, with inherited link flags.
     */
    public static class FirstChargeTip extends ProtocolCall<FirstChargeTipReq, FirstChargeTipRsp>{

        public FirstChargeTip(FirstChargeTipReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "FirstChargeTip";
        }

        @Override
        public FirstChargeTipRsp getRspProxy() {
            return new FirstChargeTipRsp();
        }
    }

    /**
     * Separate from FirstChargeTip: its own FirstChargeWindowReq and FirstChargeWindowRsp types.
     */
    public static class FirstChargeWindow extends ProtocolCall<FirstChargeWindowReq, FirstChargeWindowRsp>{

        public FirstChargeWindow(FirstChargeWindowReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "FirstChargeWindow";
        }

        @Override
        public FirstChargeWindowRsp getRspProxy() {
            return new FirstChargeWindowRsp();
        }
    }

    /**
     * Pairs AllDecorateConfReq with AllDecorateConfRsp.
     */
    public static class AllDecorateConf extends ProtocolCall<AllDecorateConfReq, AllDecorateConfRsp>{

        public AllDecorateConf(AllDecorateConfReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "AllDecorateConf";
        }

        @Override
        public AllDecorateConfRsp getRspProxy() {
            return new AllDecorateConfRsp();
        }
    }

    /**
     * Binds UseDecorateReq to UseDecorateRsp and keeps the default link flags.
     */
    public static class UseDecorate extends ProtocolCall<UseDecorateReq, UseDecorateRsp>{

        public UseDecorate(UseDecorateReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "UseDecorate";
        }

        @Override
        public UseDecorateRsp getRspProxy() {
            return new UseDecorateRsp();
        }
    }

    /**
     * The only decorate call that overrides the link flags; it reports long link only.
     */
    public static class BuyDecorate extends ProtocolCall<BuyDecorateReq, BuyDecorateRsp>{

        public BuyDecorate(BuyDecorateReq req) {
            super(req);
        }

        /**
         * False here and true from longLinkSupport, unlike AllDecorateConf, UseDecorate and
         * BaseDecorateConf, which inherit both answers.
         */
        @Override
        public boolean shortLinkSupport() {
            return false;
        }

        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public String getFuncName() {
            return "BuyDecorate";
        }

        @Override
        public BuyDecorateRsp getRspProxy() {
            return new BuyDecorateRsp();
        }
    }

    /**
     * Pairs BaseDecorateConfReq with BaseDecorateConfRsp; it is distinct from AllDecorateConf.
     */
    public static class BaseDecorateConf extends ProtocolCall<BaseDecorateConfReq, BaseDecorateConfRsp>{

        public BaseDecorateConf(BaseDecorateConfReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "BaseDecorateConf";
        }

        @Override
        public BaseDecorateConfRsp getRspProxy() {
            return new BaseDecorateConfRsp();
        }
    }

    /**
     * Binds PlayersRoomsReq to PlayersRoomsRsp under the name PlayersRooms.
     */
    public static class PlayersRooms extends ProtocolCall<PlayersRoomsReq, PlayersRoomsRsp>{

        public PlayersRooms(PlayersRoomsReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "PlayersRooms";
        }

        @Override
        public PlayersRoomsRsp getRspProxy() {
            return new PlayersRoomsRsp();
        }
    }

    /**
     * Pairs NextRewardRoomReq with NextRewardRoomRsp.
     */
    public static class NextRewardRoom extends ProtocolCall<NextRewardRoomReq, NextRewardRoomRsp>{

        public NextRewardRoom(NextRewardRoomReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "NextRewardRoom";
        }

        @Override
        public NextRewardRoomRsp getRspProxy() {
            return new NextRewardRoomRsp();
        }
    }

    /**
     * Pairs RoomVoteLogReq with RoomVoteLogRsp; UserVoteLog below uses separate types.
     */
    public static class RoomVoteLog extends ProtocolCall<RoomVoteLogReq, RoomVoteLogRsp>{

        public RoomVoteLog(RoomVoteLogReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "RoomVoteLog";
        }

        @Override
        public RoomVoteLogRsp getRspProxy() {
            return new RoomVoteLogRsp();
        }
    }

    /**
     * Counterpart of RoomVoteLog with UserVoteLogReq and UserVoteLogRsp.
     */
    public static class UserVoteLog extends ProtocolCall<UserVoteLogReq, UserVoteLogRsp>{

        public UserVoteLog(UserVoteLogReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "UserVoteLog";
        }

        @Override
        public UserVoteLogRsp getRspProxy() {
            return new UserVoteLogRsp();
        }
    }

    /**
     * Pairs H5SkipInfoReq with H5SkipInfoRsp under the name H5SkipInfo.
     */
    public static class H5SkipInfo extends ProtocolCall<H5SkipInfoReq, H5SkipInfoRsp>{

        public H5SkipInfo(H5SkipInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "H5SkipInfo";
        }

        @Override
        public H5SkipInfoRsp getRspProxy() {
            return new H5SkipInfoRsp();
        }
    }

    /**
     * Binds CollectionRoomReq to CollectionRoomRsp.
     */
    public static class CollectionRoom extends ProtocolCall<CollectionRoomReq, CollectionRoomRsp>{

        public CollectionRoom(CollectionRoomReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "CollectionRoom";
        }

        @Override
        public CollectionRoomRsp getRspProxy() {
            return new CollectionRoomRsp();
        }
    }

    /**
     * Pairs SetRoomModeReq with SetRoomModeRsp and inherits the link flags.
     */
    public static class SetRoomMode extends ProtocolCall<SetRoomModeReq, SetRoomModeRsp>{

        public SetRoomMode(SetRoomModeReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetRoomMode";
        }

        @Override
        public SetRoomModeRsp getRspProxy() {
            return new SetRoomModeRsp();
        }
    }

    /**
     * Pairs SetRoomChairCharmReq with SetRoomChairCharmRsp.
     */
    public static class SetRoomChairCharm extends ProtocolCall<SetRoomChairCharmReq, SetRoomChairCharmRsp>{

        public SetRoomChairCharm(SetRoomChairCharmReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetRoomChairCharm";
        }

        @Override
        public SetRoomChairCharmRsp getRspProxy() {
            return new SetRoomChairCharmRsp();
        }
    }

    /**
     * Pairs SetRoomPublicScreenReq with SetRoomPublicScreenRsp.
     */
    public static class SetRoomPublicScreen extends ProtocolCall<SetRoomPublicScreenReq, SetRoomPublicScreenRsp>{

        public SetRoomPublicScreen(SetRoomPublicScreenReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetRoomPublicScreen";
        }

        @Override
        public SetRoomPublicScreenRsp getRspProxy() {
            return new SetRoomPublicScreenRsp();
        }
    }

    /**
     * Pairs SetRoomHomeDisplayReq with SetRoomHomeDisplayRsp.
     */
    public static class SetRoomHomeDisplay extends ProtocolCall<SetRoomHomeDisplayReq, SetRoomHomeDisplayRsp>{

        public SetRoomHomeDisplay(SetRoomHomeDisplayReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetRoomHomeDisplay";
        }

        @Override
        public SetRoomHomeDisplayRsp getRspProxy() {
            return new SetRoomHomeDisplayRsp();
        }
    }

    /**
     * Pairs SetRoomPasswordReq with SetRoomPasswordRsp and reports long link only, like
     * GetRoomPassword; here the flag overrides come after getRspProxy, which changes nothing.
     */
    public static class SetRoomPassword extends ProtocolCall<SetRoomPasswordReq, SetRoomPasswordRsp>{

        public SetRoomPassword(SetRoomPasswordReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetRoomPassword";
        }

        @Override
        public SetRoomPasswordRsp getRspProxy() {
            return new SetRoomPasswordRsp();
        }

        /**
         * False here with true below puts the password setter on the same link answers as
         * GetRoomPassword.
         */
        @Override
        public boolean shortLinkSupport() {
            return false;
        }

        @Override
        public boolean longLinkSupport() {
            return true;
        }
    }

    /**
     * Pairs SetRoomNameReq with SetRoomNameRsp and keeps RoomProtocol's link answers.
     */
    public static class SetRoomName extends ProtocolCall<SetRoomNameReq, SetRoomNameRsp>{

        public SetRoomName(SetRoomNameReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetRoomName";
        }

        @Override
        public SetRoomNameRsp getRspProxy() {
            return new SetRoomNameRsp();
        }
    }

    /**
     * Binds RoomAdminInformationReq to RoomAdminInformationRsp; this is separate from
     * SetRoomAdmin.
     */
    public static class RoomAdminInformation extends ProtocolCall<RoomAdminInformationReq, RoomAdminInformationRsp>{

        public RoomAdminInformation(RoomAdminInformationReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "RoomAdminInformation";
        }

        @Override
        public RoomAdminInformationRsp getRspProxy() {
            return new RoomAdminInformationRsp();
        }
    }

    /**
     * Pairs GetRoomInfoListReq with GetRoomInfoListRsp.
     */
    public static class GetRoomInfoList extends ProtocolCall<GetRoomInfoListReq, GetRoomInfoListRsp>{

        public GetRoomInfoList(GetRoomInfoListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetRoomInfoList";
        }

        @Override
        public GetRoomInfoListRsp getRspProxy() {
            return new GetRoomInfoListRsp();
        }
    }

    /**
     * Pairs CreateNewRoomReq with CreateNewRoomRsp and overrides both link flags.
     */
    public static class CreateNewRoom extends ProtocolCall<CreateNewRoomReq, CreateNewRoomRsp>{

        public CreateNewRoom(CreateNewRoomReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "CreateNewRoom";
        }

        @Override
        public CreateNewRoomRsp getRspProxy() {
            return new CreateNewRoomRsp();
        }

        /**
         * Reports no short-link support; the true from longLinkSupport below completes the
         * long-link-only pairing.
         */
        @Override
        public boolean shortLinkSupport() {
            return false;
        }

        @Override
        public boolean longLinkSupport() {
            return true;
        }
    }

    /**
     * Pairs GetEmotionInfoReq with GetEmotionInfoRsp, with inherited link flags.
     */
    public static class GetEmotionInfo extends ProtocolCall<GetEmotionInfoReq, GetEmotionInfoRsp>{

        public GetEmotionInfo(GetEmotionInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetEmotionInfo";
        }

        @Override
        public GetEmotionInfoRsp getRspProxy() {
            return new GetEmotionInfoRsp();
        }
    }

    /**
     * Counterpart of GetEmotionInfo that, unlike it, overrides the flags to report long link only.
     */
    public static class SendEmotion extends ProtocolCall<SendEmotionReq, SendEmotionRsp>{

        public SendEmotion(SendEmotionReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SendEmotion";
        }

        @Override
        public SendEmotionRsp getRspProxy() {
            return new SendEmotionRsp();
        }

        /**
         * False here and true below; the info query above keeps the inherited answers instead.
         */
        @Override
        public boolean shortLinkSupport() {
            return false;
        }

        @Override
        public boolean longLinkSupport() {
            return true;
        }
    }

    /**
     * Raw-typed call: getRspProxy returns whatever newResponse builds, which is a new
     * GetJumpInfoRsp.
     */
    public static class GetJumpInfo extends ProtocolCall {
        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }

        public GetJumpInfoRsp newResponse() {
            return new GetJumpInfoRsp();
        }

        public GetJumpInfo(GetJumpInfoReq req){
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetJumpInfo";
        }
    }

    /**
     * Raw-typed and separate from SetChairStatus and SetChairSpeak, with its own
     * SetChairStatusSpeakReq and SetChairStatusSpeakRsp.
     */
    public static class SetChairStatusSpeak extends ProtocolCall {
        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }

        public SetChairStatusSpeakRsp newResponse() {
            return new SetChairStatusSpeakRsp();
        }

        public SetChairStatusSpeak(SetChairStatusSpeakReq req){
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetChairStatusSpeak";
        }

    }

    /**
     * First of four raw-typed share-zero-chair calls. Each has its own request and response types
     * and inherits the link flags.
     */
    public static class AnswerShareZeroChair extends ProtocolCall {
        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }

        public AnswerShareZeroChairRsp newResponse() {
            return new AnswerShareZeroChairRsp();
        }

        public AnswerShareZeroChair(AnswerShareZeroChairReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "AnswerShareZeroChair";
        }
    }

    /**
     * Raw-typed; getRspProxy widens the CloseShareZeroChairRsp from newResponse to MessageNano.
     */
    public static class CloseShareZeroChair extends ProtocolCall {
        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }

        public CloseShareZeroChairRsp newResponse() {
            return new CloseShareZeroChairRsp();
        }


        public CloseShareZeroChair(CloseShareZeroChairReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "CloseShareZeroChair";
        }
    }

    /**
     * Raw-typed pairing of ReqShareZeroChairReq with ReqShareZeroChairRsp.
     */
    public static class ReqShareZeroChair extends ProtocolCall {
        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }

        public ReqShareZeroChairRsp newResponse() {
            return new ReqShareZeroChairRsp();
        }


        public ReqShareZeroChair(ReqShareZeroChairReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ReqShareZeroChair";
        }
    }

    /**
     * Last of the share-zero-chair group: a raw-typed pairing of CancelShareZeroChairReq with
     * CancelShareZeroChairRsp.
     */
    public static class CancelShareZeroChair extends ProtocolCall {
        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }

        public CancelShareZeroChairRsp newResponse() {
            return new CancelShareZeroChairRsp();
        }


        public CancelShareZeroChair(CancelShareZeroChairReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "CancelShareZeroChair";
        }
    }

    /**
     * Pairs RoomModelListReq with RoomModelListRsp; RoomModelListConf below uses different types.
     */
    public static class RoomModelList extends ProtocolCall<RoomModelListReq, RoomModelListRsp>{

        public RoomModelList(RoomModelListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "RoomModelList";
        }

        @Override
        public RoomModelListRsp getRspProxy() {
            return new RoomModelListRsp();
        }
    }

    /**
     * Pairs ChangeRoomModelV2Req with ChangeRoomModelV2Rsp, and the name string carries the same
     * V2 suffix.
     */
    public static class ChangeRoomModelV2 extends ProtocolCall<ChangeRoomModelV2Req, ChangeRoomModelV2Rsp>{

        public ChangeRoomModelV2(ChangeRoomModelV2Req req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ChangeRoomModelV2";
        }

        @Override
        public ChangeRoomModelV2Rsp getRspProxy() {
            return new ChangeRoomModelV2Rsp();
        }
    }

    /**
     * Binds ReportMp3Req to ReportMp3Rsp under the name ReportMp3.
     */
    public static class ReportMp3 extends ProtocolCall<ReportMp3Req, ReportMp3Rsp>{

        public ReportMp3(ReportMp3Req req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ReportMp3";
        }

        @Override
        public ReportMp3Rsp getRspProxy() {
            return new ReportMp3Rsp();
        }
    }

    /**
     * Pairs AnchorClickWelcomeReq with AnchorClickWelcomeRsp. PersonalGreeting further down uses
     * the same types and the same name string.
     */
    public static class AnchorClickWelcome extends ProtocolCall<AnchorClickWelcomeReq, AnchorClickWelcomeRsp>{

        public AnchorClickWelcome(AnchorClickWelcomeReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "AnchorClickWelcome";
        }

        @Override
        public AnchorClickWelcomeRsp getRspProxy() {
            return new AnchorClickWelcomeRsp();
        }
    }

    /**
     * Pairs SetRoomLowGiftSwitchReq with SetRoomLowGiftSwitchRsp and inherits the link flags.
     */
    public static class SetRoomLowGiftSwitch extends ProtocolCall<SetRoomLowGiftSwitchReq, SetRoomLowGiftSwitchRsp> {

        public SetRoomLowGiftSwitch(SetRoomLowGiftSwitchReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetRoomLowGiftSwitch";
        }

        @Override
        public SetRoomLowGiftSwitchRsp getRspProxy() {
            return new SetRoomLowGiftSwitchRsp();
        }
    }
    /**
     * Pairs SetRoomSendMsgSwitchReq with SetRoomSendMsgSwitchRsp.
     */
    public static class SetRoomSendMsgSwitch extends ProtocolCall<SetRoomSendMsgSwitchReq, SetRoomSendMsgSwitchRsp>{

        public SetRoomSendMsgSwitch(SetRoomSendMsgSwitchReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetRoomSendMsgSwitch";
        }

        @Override
        public SetRoomSendMsgSwitchRsp getRspProxy() {
            return new SetRoomSendMsgSwitchRsp();
        }
    }

    /**
     * Binds SuperMgrOperReq to SuperMgrOperRsp under the name SuperMgrOper.
     */
    public static class SuperMgrOper  extends ProtocolCall<SuperMgrOperReq, SuperMgrOperRsp>{

        public SuperMgrOper(SuperMgrOperReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SuperMgrOper";
        }

        @Override
        public SuperMgrOperRsp getRspProxy() {
            return new SuperMgrOperRsp();
        }
    }

    /**
     * Pairs AcceptInviteSitChairReq with AcceptInviteSitChairRsp; it is separate from SitChair and
     * does not share its long-link-only override.
     */
    public static class AcceptInviteSitChair  extends ProtocolCall<AcceptInviteSitChairReq, AcceptInviteSitChairRsp>{

        public AcceptInviteSitChair(AcceptInviteSitChairReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "AcceptInviteSitChair";
        }

        @Override
        public AcceptInviteSitChairRsp getRspProxy() {
            return new AcceptInviteSitChairRsp();
        }
    }

    /**
     * Distinct from RoomModelList: RoomModelListConfReq and RoomModelListConfRsp are their own
     * types.
     */
    public static class RoomModelListConf extends ProtocolCall<RoomModelListConfReq, RoomModelListConfRsp> {

        public RoomModelListConf(RoomModelListConfReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "RoomModelListConf";
        }

        @Override
        public RoomModelListConfRsp getRspProxy() {
            return new RoomModelListConfRsp();
        }
    }

    /**
     * Pairs GetGangUpRoomGameInfoReq with GetGangUpRoomGameInfoRsp.
     */
    public static class GetGangUpRoomGameInfo extends ProtocolCall<GetGangUpRoomGameInfoReq, GetGangUpRoomGameInfoRsp> {

        public GetGangUpRoomGameInfo(GetGangUpRoomGameInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetGangUpRoomGameInfo";
        }

        @Override
        public GetGangUpRoomGameInfoRsp getRspProxy() {
            return new GetGangUpRoomGameInfoRsp();
        }
    }

    /**
     * Binds GetRoomConfReq to GetRoomConfRsp, with inherited link flags.
     */
    public static class GetRoomConf extends ProtocolCall<GetRoomConfReq, GetRoomConfRsp>{

        public GetRoomConf(GetRoomConfReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetRoomConf";
        }

        @Override
        public GetRoomConfRsp getRspProxy() {
            return new GetRoomConfRsp();
        }
    }

    /**
     * Pairs LockAllChairReq with LockAllChairRsp under the name LockAllChair.
     */
    public static class LockAllChair extends ProtocolCall<LockAllChairReq, LockAllChairRsp>{

        public LockAllChair(LockAllChairReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "LockAllChair";
        }

        @Override
        public LockAllChairRsp getRspProxy() {
            return new LockAllChairRsp();
        }
    }

    /**
     * Reuses AnchorClickWelcome's request and response types rather than declaring its own.
     */
    public static class PersonalGreeting extends ProtocolCall<AnchorClickWelcomeReq, AnchorClickWelcomeRsp>{

        public PersonalGreeting(AnchorClickWelcomeReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            // Returns AnchorClickWelcome, not PersonalGreeting, so this class reports the same
            // function name as AnchorClickWelcome above.
            return "AnchorClickWelcome";
        }

        @Override
        public AnchorClickWelcomeRsp getRspProxy() {
            return new AnchorClickWelcomeRsp();
        }
    }

    /**
     * The only class whose messages come from proto.room.RoomProto rather than ChairMessages.
     * Because only ChairMessages is wildcard-imported, the types are written fully qualified. The
     * response type name ends in Res, not Rsp.
     */
    public static class BroadFriendRoomId extends ProtocolCall<proto.room.RoomProto.GetPlayerRoomIdReq, proto.room.RoomProto.GetPlayerRoomIdRes>{

        public BroadFriendRoomId(proto.room.RoomProto.GetPlayerRoomIdReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            // The name follows the message stem GetPlayerRoomId rather than the class name
            // BroadFriendRoomId.
            return "GetPlayerRoomId";
        }

        @Override
        public proto.room.RoomProto.GetPlayerRoomIdRes getRspProxy() {
            // Builds a new GetPlayerRoomIdRes each call, and its fully qualified return type must
            // match the generic argument above.
            return new proto.room.RoomProto.GetPlayerRoomIdRes();
        }
    }

    /**
     * Same request type, response type and function name as ChangeChair, so the two classes yield
     * equivalent calls.
     */
    public static class ChangeChairRequest extends ProtocolCall<ChangeChairReq, ChangeChairRsp>{

        public ChangeChairRequest(ChangeChairReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            // Returns ChangeChair, the same string as the ChangeChair class, so nothing in
            // getFuncName separates the two.
            return "ChangeChair";
        }

        @Override
        public ChangeChairRsp getRspProxy() {
            return new ChangeChairRsp();
        }
    }

    /**
     * Pairs StartVoteReq with StartVoteRsp and inherits the link flags.
     */
    public static class StartVote extends ProtocolCall<StartVoteReq, StartVoteRsp>{

        public StartVote(StartVoteReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "StartVote";
        }

        @Override
        public StartVoteRsp getRspProxy() {
            return new StartVoteRsp();
        }
    }

    /**
     * Binds VoteReq to VoteRsp under the name Vote.
     */
    public static class Vote extends ProtocolCall<VoteReq, VoteRsp>{

        public Vote(VoteReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "Vote";
        }

        @Override
        public VoteRsp getRspProxy() {
            return new VoteRsp();
        }
    }

    /**
     * Pairs PublishVoteReq with PublishVoteRsp under the name PublishVote; the link flags are
     * inherited.
     */
    public static class PublishVote extends ProtocolCall<PublishVoteReq, PublishVoteRsp>{

        public PublishVote(PublishVoteReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "PublishVote";
        }

        @Override
        public PublishVoteRsp getRspProxy() {
            return new PublishVoteRsp();
        }
    }
}
