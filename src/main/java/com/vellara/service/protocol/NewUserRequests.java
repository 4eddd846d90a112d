/*
 * Sets the gift servant and long-link-only flags in an abstract base, the same as ProtocolApi, and
 * nests two calls, one on NewUserGifts messages and one on NewUserReward messages. Each builds a
 * new empty response of its own type on every getRspProxy call.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.NewUserProto;

/**
 * New-user gifts on gift.GiftExtObj.
 */
public abstract class NewUserRequests<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public NewUserRequests(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "gift.GiftExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    public static class QueryNewUserGifts extends NewUserRequests<NewUserProto.NewUserGiftsReq, NewUserProto.NewUserGiftsRes> {
        public QueryNewUserGifts(NewUserProto.NewUserGiftsReq req) {
            super(req);
        }

        @Override
        public NewUserProto.NewUserGiftsRes getRspProxy() {
            return new NewUserProto.NewUserGiftsRes();
        }

        @Override
        public String getFuncName() {
            // Named GetNewUser, not after the class QueryNewUserGifts.
            return "GetNewUser";
        }
    }

    public static class GetNewUserReward extends NewUserRequests<NewUserProto.NewUserRewardReq, NewUserProto.NewUserRewardRes> {
        public GetNewUserReward(NewUserProto.NewUserRewardReq req) {
            super(req);
        }

        @Override
        public NewUserProto.NewUserRewardRes getRspProxy() {
            return new NewUserProto.NewUserRewardRes();
        }

        @Override
        public String getFuncName() {
            // The function name reverses the class wording: GetNewUserReward is named
            // RewardNewUser.
            return "RewardNewUser";
        }
    }
}
