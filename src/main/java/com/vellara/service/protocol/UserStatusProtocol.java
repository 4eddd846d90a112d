/*
 * Requests to the userstatus.UserStatusExtObj servant over the long link only. The class extends
 * NanoRpcRequest directly rather than BaseProtocol and is not abstract. Its own getRspProxy and
 * getFuncName return null, so each nested class supplies both. LoginProtocol is the only one that
 * sets a command id and switches off needAuthed; Logout, AfterLoginReport and UpdatePushCId keep
 * what NanoRpcRequest returns for those.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.rpc.request.NanoRpcRequest;

import app.proto.UserLoginProto;

public class UserStatusProtocol<Req extends MessageNano, Rsp extends MessageNano> extends NanoRpcRequest<Req, Rsp> {
    public UserStatusProtocol(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "userstatus.UserStatusExtObj";
    }

    @Override
    public Rsp getRspProxy() {
        // Null placeholder: a direct instance of this class has no response type and no function
        // name, so only the subclasses give usable values.
        return null;
    }

    @Override
    public String getFuncName() {
        return null;
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        // The short link is off for every request in this group; none overrides it.
        return false;
    }

    public static class LoginProtocol extends UserStatusProtocol<UserLoginProto.LongLinkLoginRequest, UserLoginProto.LongLinkLoginResponse> {
        public LoginProtocol(UserLoginProto.LongLinkLoginRequest loginRequest) {
            super(loginRequest);
        }

        @Override
        public UserLoginProto.LongLinkLoginResponse getRspProxy() {
            return new UserLoginProto.LongLinkLoginResponse();
        }

        @Override
        public int getCmdId() {
            // Command id 1, where the room group uses 2.
            return 1;
        }

        @Override
        public String getFuncName() {
            return "Login";
        }

        @Override
        public boolean needAuthed() {
            // Turned off here only; the other three requests keep the inherited value.
            return false;
        }
    }

    public static class LogoutProtocol extends UserStatusProtocol<UserLoginProto.LogoutRequest, UserLoginProto.LogoutResponse> {
        public LogoutProtocol(UserLoginProto.LogoutRequest logoutRequest) {
            super(logoutRequest);
        }

        @Override
        public UserLoginProto.LogoutResponse getRspProxy() {
            return new UserLoginProto.LogoutResponse();
        }

        /**
         * Logout keeps the inherited command id and needAuthed setting.
         */
        @Override
        public String getFuncName() {
            return "Logout";
        }
    }

    public static class AfterLoginReportProtocol extends UserStatusProtocol<UserLoginProto.AfterLoginReportRequest, UserLoginProto.AfterLoginReportResponse> {
        public AfterLoginReportProtocol(UserLoginProto.AfterLoginReportRequest afterLoginReportRequest) {
            super(afterLoginReportRequest);
        }

        @Override
        public UserLoginProto.AfterLoginReportResponse getRspProxy() {
            return new UserLoginProto.AfterLoginReportResponse();
        }

        @Override
        public String getFuncName() {
            return "AfterLoginReport";
        }
    }

    public static class UpdatePushCIdProtocol extends UserStatusProtocol<UserLoginProto.UpdatePushCIdRequest, UserLoginProto.UpdatePushCIdResponse> {
        public UpdatePushCIdProtocol(UserLoginProto.UpdatePushCIdRequest updatePushCIdRequest) {
            super(updatePushCIdRequest);
        }

        @Override
        public UserLoginProto.UpdatePushCIdResponse getRspProxy() {
            return new UserLoginProto.UpdatePushCIdResponse();
        }

        @Override
        public String getFuncName() {
            return "UpdatePushCId";
        }
    }
}
