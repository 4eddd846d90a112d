/*
 * Sets the room servant and short-link-only flags once in the abstract base; no nested class
 * overrides them, so every call here, the generic ProtocolRequest included, inherits them. Each
 * concrete call supplies a function name and, apart from ProtocolRequest, a new empty response
 * object per getRspProxy call. Function names often differ from class names, so a class name is no
 * guide to the string it returns. ProtocolRequest alone derives its name at run time from the
 * request's class, so that one class serves several requests.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.ChairMessages;

/**
 * Room and hall broadcast calls on room.RoomExtObj, short link. The function names are those of
 * ProtocolCall, which sends the same calls with other message names.
 */
public abstract class ProtocolMessages<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public ProtocolMessages(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "room.RoomExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return false;
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    public static class ClickJump extends ProtocolMessages<ChairMessages.ClickJumpReq, ChairMessages.ClickJumpRes> {
        public ClickJump(ChairMessages.ClickJumpReq req) {
            super(req);
        }

        @Override
        public ChairMessages.ClickJumpRes getRspProxy() {
            return new ChairMessages.ClickJumpRes();
        }

        @Override
        public String getFuncName() {
            // The function name GetJumpInfo is unrelated to the class name ClickJump; a search for
            // one will not find the other.
            return "GetJumpInfo";
        }
    }

    public static class DelBroadcastFriendRecord extends ProtocolMessages<ChairMessages.DelBroadcastFriendRecordReq, ChairMessages.DelBroadcastFriendRecordRes> {
        public DelBroadcastFriendRecord(ChairMessages.DelBroadcastFriendRecordReq req) {
            super(req);
        }

        @Override
        public ChairMessages.DelBroadcastFriendRecordRes getRspProxy() {
            return new ChairMessages.DelBroadcastFriendRecordRes();
        }

        @Override
        public String getFuncName() {
            return "DelBroadcastFriendRecord";
        }
    }

    public static class GetBroadcastList extends ProtocolMessages<ChairMessages.GetBroadcastListReq, ChairMessages.GetBroadcastListRes> {
        public GetBroadcastList(ChairMessages.GetBroadcastListReq req) {
            super(req);
        }

        @Override
        public ChairMessages.GetBroadcastListRes getRspProxy() {
            return new ChairMessages.GetBroadcastListRes();
        }

        @Override
        public String getFuncName() {
            // The class GetBroadcastList returns GetBFInfo, the same prefix that GetBFHeadlineInfo
            // and GetBFHeadlineBase use further down.
            return "GetBFInfo";
        }
    }

    public static class UserSpeak extends ProtocolMessages<ChairMessages.UserSpeakReq, ChairMessages.UserSpeakRes> {
        public UserSpeak(ChairMessages.UserSpeakReq req) {
            super(req);
        }

        @Override
        public ChairMessages.UserSpeakRes getRspProxy() {
            return new ChairMessages.UserSpeakRes();
        }

        @Override
        public String getFuncName() {
            return "UserSpeak";
        }
    }

    public static class SendTopLineInfo extends ProtocolMessages<ChairMessages.SendTopLineInfoReq, ChairMessages.SendTopLineInfoRes> {
        public SendTopLineInfo(ChairMessages.SendTopLineInfoReq req) {
            super(req);
        }

        @Override
        public ChairMessages.SendTopLineInfoRes getRspProxy() {
            return new ChairMessages.SendTopLineInfoRes();
        }

        @Override
        public String getFuncName() {
            // The class says TopLine while the function name says Headline, matching the wording
            // of the later headline calls.
            return "PushHeadline";
        }
    }

    public static class GetPlayerRoomId extends ProtocolMessages<ChairMessages.GetPlayerRoomIdReq, ChairMessages.GetPlayerRoomIdRes> {
        public GetPlayerRoomId(ChairMessages.GetPlayerRoomIdReq req) {
            super(req);
        }

        @Override
        public ChairMessages.GetPlayerRoomIdRes getRspProxy() {
            return new ChairMessages.GetPlayerRoomIdRes();
        }

        @Override
        public String getFuncName() {
            return "GetPlayerRoomId";
        }
    }

    public static class GetBFHeadlineInfo extends ProtocolMessages<ChairMessages.GetBFHeadlineInfoReq, ChairMessages.GetBFHeadlineInfoRes> {
        public GetBFHeadlineInfo(ChairMessages.GetBFHeadlineInfoReq req) {
            super(req);
        }

        @Override
        public ChairMessages.GetBFHeadlineInfoRes getRspProxy() {
            return new ChairMessages.GetBFHeadlineInfoRes();
        }

        @Override
        public String getFuncName() {
            // The function name drops the Info suffix of the class name: GetBFHeadlineInfo is
            // named GetBFHeadline.
            return "GetBFHeadline";
        }
    }

    public static class GetWorldGift extends ProtocolMessages<ChairMessages.GetWorldGiftReq, ChairMessages.GetWorldGiftRes> {
        public GetWorldGift(ChairMessages.GetWorldGiftReq req) {
            super(req);
        }

        @Override
        public ChairMessages.GetWorldGiftRes getRspProxy() {
            return new ChairMessages.GetWorldGiftRes();
        }

        @Override
        public String getFuncName() {
            return "GetWorldGift";
        }
    }

    /**
     * Reuses GetWorldGiftReq as its request type, like GetWorldGift above, but builds a
     * GiftRecordRes and returns its own function name, so one request message type serves two
     * calls that differ only in function name and response type.
     */
    public static class GetGiftRecord extends ProtocolMessages<ChairMessages.GetWorldGiftReq, ChairMessages.GiftRecordRes> {
        public GetGiftRecord(ChairMessages.GetWorldGiftReq req) {
            super(req);
        }

        @Override
        public ChairMessages.GiftRecordRes getRspProxy() {
            return new ChairMessages.GiftRecordRes();
        }

        @Override
        public String getFuncName() {
            return "GetGiftRecord";
        }
    }

    public static class GetBFHeadlineBase extends ProtocolMessages<ChairMessages.GetBFHeadlineBaseReq, ChairMessages.GetBFHeadlineBaseRes> {
        public GetBFHeadlineBase(ChairMessages.GetBFHeadlineBaseReq req) {
            super(req);
        }

        @Override
        public ChairMessages.GetBFHeadlineBaseRes getRspProxy() {
            return new ChairMessages.GetBFHeadlineBaseRes();
        }

        @Override
        public String getFuncName() {
            return "GetBFHeadlineBase";
        }
    }

    public static class DeleteHeadLine extends ProtocolMessages<ChairMessages.DeleteHeadLineReq, ChairMessages.DeleteHeadLineRes> {
        public DeleteHeadLine(ChairMessages.DeleteHeadLineReq req) {
            super(req);
        }

        @Override
        public ChairMessages.DeleteHeadLineRes getRspProxy() {
            return new ChairMessages.DeleteHeadLineRes();
        }

        @Override
        public String getFuncName() {
            // DeleteHeadLine maps to DelHeadline, with a shortened verb and a lower-case l.
            return "DelHeadline";
        }
    }

    public static class CloseShareZeroChair extends ProtocolMessages {
        public CloseShareZeroChair(ChairMessages.CloseShareZeroChairReq req) {
            super(req);
        }

        @Override
        public ChairMessages.CloseShareZeroChairRes getRspProxy() {
            return new ChairMessages.CloseShareZeroChairRes();
        }

        @Override
        public String getFuncName() {
            return "CloseShareZeroChair";
        }
    }

    public static class CancelCallShareZeroChair extends ProtocolMessages {
        public CancelCallShareZeroChair(ChairMessages.CancelCallShareZeroChairReq req) {
            super(req);
        }

        @Override
        public ChairMessages.CancelCallShareZeroChairRes getRspProxy() {
            return new ChairMessages.CancelCallShareZeroChairRes();
        }

        @Override
        public String getFuncName() {
            // The class says CancelCall, the function name only Cancel: CancelCallShareZeroChair
            // is named CancelShareZeroChair.
            return "CancelShareZeroChair";
        }
    }

    public static class ShareZeroChair extends ProtocolMessages {
        public ShareZeroChair(ChairMessages.ShareZeroChairReq req) {
            super(req);
        }

        @Override
        public ChairMessages.ShareZeroChairRes getRspProxy() {
            return new ChairMessages.ShareZeroChairRes();
        }

        @Override
        public String getFuncName() {
            // A Req prefix is added here: ShareZeroChair is named ReqShareZeroChair, while
            // CloseShareZeroChair and AnswerShareZeroChair keep their class names.
            return "ReqShareZeroChair";
        }
    }

    public static class AnswerShareZeroChair extends ProtocolMessages {
        public AnswerShareZeroChair(ChairMessages.AnswerShareZeroChairReq req) {
            super(req);
        }

        @Override
        public ChairMessages.AnswerShareZeroChairRes getRspProxy() {
            return new ChairMessages.AnswerShareZeroChairRes();
        }

        @Override
        public String getFuncName() {
            return "AnswerShareZeroChair";
        }
    }

    /**
     * A room setting whose function is named after its request: "ChairSpeakRequest" is sent as
     * SetChairSpeak and "SetFlagReq" as SetFlag. Its callers read no answer, so none is decoded.
     */
    public static class ProtocolRequest extends ProtocolMessages<MessageNano, MessageNano> {
        /**
         * Accepts any protobuf-nano message without checking its type, and getFuncName reads its
         * runtime class, so the request object passed in alone decides which function name is
         * returned.
         */
        public ProtocolRequest(MessageNano req) {
            super(req);
        }

        @Override
        public MessageNano getRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            // getSimpleName returns only the innermost class name, so a nested class named MuteReq
            // gives MuteReq, and the anchored pattern strips one trailing Req or Request: MuteReq
            // and MuteRequest both become Mute, while MicReqRequest becomes MicReq because only
            // the final suffix matches. A name with no such suffix, such as Volume, passes
            // unchanged.
            String name = getRequest().getClass().getSimpleName().replaceAll("Req(uest)?$", "");
            // Set is prepended only when the stripped name does not already start with it, so Mute
            // becomes SetMute while SetMute stays as is. The test is case-sensitive and looks only
            // at the first three letters: SettingsReq gives Settings with no prefix, and
            // setModeReq gives SetsetMode. An empty simple name, as an anonymous class has, yields
            // just Set.
            return name.startsWith("Set") ? name : "Set" + name;
        }
    }
}
