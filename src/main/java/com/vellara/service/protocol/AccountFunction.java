/*
 * Groups three account calls that share servant uauth.AuthExtObj and use the long link only. Each
 * nested subclass fixes its request and response message types and supplies only a function name
 * and a new response object. The base class stays abstract because it leaves those two methods to
 * the subclasses.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import accountproto.nano.message.GetSmsTokenReq;
import accountproto.nano.message.GetSmsTokenRes;
import accountproto.nano.message.ResetPasswordReq;
import accountproto.nano.message.ResetPasswordRes;
import accountproto.nano.message.SendPhoneSmsReq;
import accountproto.nano.message.SendPhoneSmsRes;

/**
 * Account calls (SMS code, SMS token, password reset) on uauth.AuthExtObj, long link.
 */
public abstract class AccountFunction<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public AccountFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "uauth.AuthExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    /**
     * The nested class names match the function names they send one to one: SendPhoneSms,
     * GetSmsToken and ResetPassword.
     */
    public static class SendPhoneSms extends AccountFunction<SendPhoneSmsReq, SendPhoneSmsRes> {
        public SendPhoneSms(SendPhoneSmsReq req) {
            super(req);
        }

        @Override
        public SendPhoneSmsRes getRspProxy() {
            // Creates a new empty response on each call, so separate requests never share one.
            return new SendPhoneSmsRes();
        }

        @Override
        public String getFuncName() {
            return "SendPhoneSms";
        }
    }

    public static class GetSmsToken extends AccountFunction<GetSmsTokenReq, GetSmsTokenRes> {
        public GetSmsToken(GetSmsTokenReq req) {
            super(req);
        }

        @Override
        public GetSmsTokenRes getRspProxy() {
            return new GetSmsTokenRes();
        }

        @Override
        public String getFuncName() {
            return "GetSmsToken";
        }
    }

    public static class ResetPassword extends AccountFunction<ResetPasswordReq, ResetPasswordRes> {
        public ResetPassword(ResetPasswordReq req) {
            super(req);
        }

        @Override
        public ResetPasswordRes getRspProxy() {
            return new ResetPasswordRes();
        }

        @Override
        public String getFuncName() {
            return "ResetPassword";
        }
    }
}
