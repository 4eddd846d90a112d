/*
 * Describes the client requests addressed to the "uauth.AuthExtObj" servant. Each nested class
 * binds one request message to its response message, returns a new empty response from getRspProxy
 * and returns the remote function name from getFuncName. The outer class supplies the servant name
 * and the transport flags that all of them share. The outer defaults are short link only, and
 * useMarsFirst returns false. IsFirstChargeProtocol, GetInviteGoldLogProtocol and
 * GetInviteGoldTotalProtocol flip both link flags to long link only, while ReportProtocol and the
 * three login requests keep the defaults.
 */
package com.vellara.service.protocol;

import invite.proto.InviteMessages.GetInviteGoldLogRequest;
import invite.proto.InviteMessages.GetInviteGoldLogResponse;
import invite.proto.InviteMessages.GetInviteGoldTotalRequest;
import invite.proto.InviteMessages.GetInviteGoldTotalResponse;
import login.proto.LoginProtos.GetLoginWithPhoneSmsRequest;
import login.proto.LoginProtos.GetLoginWithPhoneSmsResponse;
import login.proto.LoginProtos.GetQuickLoginRequest;
import login.proto.LoginProtos.GetQuickLoginResponse;
import login.proto.LoginProtos.GetThirdLoginRequest;
import login.proto.LoginProtos.GetThirdLoginResponse;
import pay.proto.IsFirstCharge.IsFirstChargeRequest;
import pay.proto.IsFirstCharge.IsFirstChargeResponse;
import report.proto.ReportProto.ReportRequest;
import report.proto.ReportProto.ReportResponse;
import com.google.protobuf.nano.MessageNano;

/**
 * Req and Rsp are bounded by MessageNano, so only nano protobuf messages can fill them; the
 * constructor just passes the request on to BaseProtocol.
 */
public abstract class AuthProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public AuthProtocol(Req req) {
        super(req);
    }

    public static class ReportProtocol extends AuthProtocol<ReportRequest, ReportResponse> {
        public ReportProtocol(ReportRequest reportRequest) {
            super(reportRequest);
        }

        /**
         * A new ReportResponse is built on every call, so no response object is shared between
         * calls or between ReportProtocol instances.
         */
        public ReportResponse getRspProxy() {
            return new ReportResponse();
        }

        public String getFuncName() {
            return "Report";
        }
    }

    public static class IsFirstChargeProtocol extends AuthProtocol<IsFirstChargeRequest, IsFirstChargeResponse> {
        public IsFirstChargeProtocol(IsFirstChargeRequest isFirstChargeRequest) {
            super(isFirstChargeRequest);
        }

        public IsFirstChargeResponse getRspProxy() {
            return new IsFirstChargeResponse();
        }

        public String getFuncName() {
            return "IsFirstCharge";
        }

        /**
         * Overrides both outer link flags together: true here and false below gives long link
         * only, the reverse of the default.
         */
        public boolean longLinkSupport() {
            return true;
        }

        public boolean shortLinkSupport() {
            return false;
        }
    }

    /**
     * Same long-link-only override as IsFirstChargeProtocol, repeated in
     * GetInviteGoldTotalProtocol, so a change to the transport of these calls has to be made in
     * all three classes.
     */
    public static class GetInviteGoldLogProtocol extends AuthProtocol<GetInviteGoldLogRequest, GetInviteGoldLogResponse> {
        public GetInviteGoldLogProtocol(GetInviteGoldLogRequest getInviteGoldLogRequest) {
            super(getInviteGoldLogRequest);
        }

        public GetInviteGoldLogResponse getRspProxy() {
            return new GetInviteGoldLogResponse();
        }

        public String getFuncName() {
            return "GetInviteGoldLog";
        }

        public boolean longLinkSupport() {
            return true;
        }

        public boolean shortLinkSupport() {
            return false;
        }
    }

    public static class GetInviteGoldTotalProtocol extends AuthProtocol<GetInviteGoldTotalRequest, GetInviteGoldTotalResponse> {
        public GetInviteGoldTotalProtocol(GetInviteGoldTotalRequest getInviteGoldTotalRequest) {
            super(getInviteGoldTotalRequest);
        }

        public GetInviteGoldTotalResponse getRspProxy() {
            return new GetInviteGoldTotalResponse();
        }

        public String getFuncName() {
            return "GetInviteGoldTotal";
        }

        public boolean longLinkSupport() {
            return true;
        }

        public boolean shortLinkSupport() {
            return false;
        }
    }

    /**
     * No link override, so this request and the other two login requests stay short link only.
     */
    public static class GetQuickLoginProtocol extends AuthProtocol<GetQuickLoginRequest, GetQuickLoginResponse> {
        public GetQuickLoginProtocol(GetQuickLoginRequest getQuickLoginRequest) {
            super(getQuickLoginRequest);
        }

        public GetQuickLoginResponse getRspProxy() {
            return new GetQuickLoginResponse();
        }

        public String getFuncName() {
            return "GetQuickLogin";
        }
    }

    public static class GetThirdLoginProtocol extends AuthProtocol<GetThirdLoginRequest, GetThirdLoginResponse> {
        public GetThirdLoginProtocol(GetThirdLoginRequest getThirdLoginRequest) {
            super(getThirdLoginRequest);
        }

        public GetThirdLoginResponse getRspProxy() {
            return new GetThirdLoginResponse();
        }

        public String getFuncName() {
            return "GetThirdLogin";
        }
    }

    public static class GetLoginWithPhoneSmsProtocol extends AuthProtocol<GetLoginWithPhoneSmsRequest, GetLoginWithPhoneSmsResponse> {
        public GetLoginWithPhoneSmsProtocol(GetLoginWithPhoneSmsRequest getLoginWithPhoneSmsRequest) {
            super(getLoginWithPhoneSmsRequest);
        }

        public GetLoginWithPhoneSmsResponse getRspProxy() {
            return new GetLoginWithPhoneSmsResponse();
        }

        public String getFuncName() {
            // The reported name ends in upper-case SMS while the class and messages use Sms;
            // getFuncName returns this string, so it keeps this exact case.
            return "GetLoginWithPhoneSMS";
        }
    }

    public String getServantName() {
        return "uauth.AuthExtObj";
    }

    /**
     * Default pair for requests that do not override it. Overriding only one of the two would
     * leave a request with both flags true or both false, which is why the overriding classes
     * above change both.
     */
    public boolean longLinkSupport() {
        return false;
    }

    public boolean shortLinkSupport() {
        return true;
    }

    protected boolean useMarsFirst() {
        return false;
    }
}
