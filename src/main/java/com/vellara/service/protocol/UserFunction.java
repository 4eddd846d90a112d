/*
 * Declares user-related calls that default to user.UserExtObj over short link only. Two nested
 * calls replace these defaults. GetUserRoom overrides only the servant and keeps short link.
 * ChangeDispatchStatus overrides the servant and flips both link flags to long only. The other
 * calls take every default and differ only in request, response and function name.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import proto.user.UserExt;
import proto.message.ConfigProto;
import proto.nano.CommentProtos;

/**
 * User calls on user.UserExtObj; the rooms of players on room.RoomExtObj; the dispatch switch on order.OrderExtObj.
 */
public abstract class UserFunction<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public UserFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "user.UserExtObj";
    }

    /**
     * These are the defaults for each nested call that does not override them: long off, short on.
     */
    @Override
    public boolean longLinkSupport() {
        return false;
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    public static class SendOrConfirmPhoneSms extends UserFunction<UserExt.SendOrConfirmSmsReq, UserExt.SendOrConfirmSmsRes> {
        public SendOrConfirmPhoneSms(UserExt.SendOrConfirmSmsReq req) {
            super(req);
        }

        @Override
        public UserExt.SendOrConfirmSmsRes getRspProxy() {
            return new UserExt.SendOrConfirmSmsRes();
        }

        @Override
        public String getFuncName() {
            // The SMS send-or-confirm call goes out as BindPhone.
            return "BindPhone";
        }
    }

    public static class YunPianSmsCode extends UserFunction<UserExt.YunPianSmsCodeReq, UserExt.YunPianSmsCodeRes> {
        public YunPianSmsCode(UserExt.YunPianSmsCodeReq req) {
            super(req);
        }

        @Override
        public UserExt.YunPianSmsCodeRes getRspProxy() {
            return new UserExt.YunPianSmsCodeRes();
        }

        @Override
        public String getFuncName() {
            return "YunPianSmsCode";
        }
    }

    public static class GetUserRoom extends UserFunction<ConfigProto.UserListRequest, ConfigProto.UserListResponse> {
        public GetUserRoom(ConfigProto.UserListRequest req) {
            super(req);
        }

        @Override
        public ConfigProto.UserListResponse getRspProxy() {
            return new ConfigProto.UserListResponse();
        }

        @Override
        public String getFuncName() {
            return "PlayersRooms";
        }

        /**
         * Only the servant changes here. The short-link flags from the base still apply, so this
         * call goes to the room servant over short link.
         */
        @Override
        public String getServantName() {
            return "room.RoomExtObj";
        }
    }

    public static class GetPersonTagList extends UserFunction {
        public GetPersonTagList(ConfigProto.PersonTagListReq req) {
            super(req);
        }

        @Override
        public ConfigProto.PersonTagListRes getRspProxy() {
            return new ConfigProto.PersonTagListRes();
        }

        @Override
        public String getFuncName() {
            // The tag list is requested as GetPersonalTagList.
            return "GetPersonalTagList";
        }
    }

    public static class ChangeDispatchStatus extends UserFunction {
        public ChangeDispatchStatus(CommentProtos.DispatchStatusReq req) {
            super(req);
        }

        @Override
        public CommentProtos.DispatchStatusRes getRspProxy() {
            return new CommentProtos.DispatchStatusRes();
        }

        @Override
        public String getFuncName() {
            return "SendOrderReceiveMsgSet";
        }

        /**
         * The base servant would be user.UserExtObj; this override sends the call to the order
         * servant instead.
         */
        @Override
        public String getServantName() {
            return "order.OrderExtObj";
        }

        /**
         * Both link flags are flipped from the base, which makes this the only long-link-only call
         * in this group.
         */
        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public boolean shortLinkSupport() {
            return false;
        }
    }
}
