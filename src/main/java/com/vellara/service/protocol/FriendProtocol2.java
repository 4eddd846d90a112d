/*
 * Request classes for intimate-relation calls on the friend.FriendExtObj servant, with one nested
 * class per remote function. Each nested class passes its request message up through the
 * constructor, names its function in getFuncName and returns a new empty response message from
 * getRspProxy, which fixes the type the reply is read into. The family default is short link only,
 * and ApplyIntimate and DismissIntimate flip both flags to long link only. Several nested classes
 * extend FriendProtocol instead, so their servant, host and link settings come from that class
 * rather than from this one.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.GoodsProto.AddSlotReq;
import app.proto.GoodsProto.AddSlotRes;
import app.proto.GoodsProto.ApplyIntimateReq;
import app.proto.GoodsProto.ApplyIntimateRes;
import app.proto.GoodsProto.DismissIntimateReq;
import app.proto.GoodsProto.DismissIntimateRes;
import app.proto.GoodsProto.IntimateApplyLogReq;
import app.proto.GoodsProto.IntimateApplyLogRes;
import app.proto.GoodsProto.IntimateRecordReq;
import app.proto.GoodsProto.IntimateRecordRes;
import app.proto.GoodsProto.TogetherTrackReq;
import app.proto.GoodsProto.TogetherTrackRes;
import app.proto.GoodsProto.IntimateConfigReq;
import app.proto.GoodsProto.IntimateConfigRes;
import app.proto.GoodsProto.IntimateListReq;
import app.proto.GoodsProto.IntimateListRes;
import app.proto.GoodsProto.TitleChangeReq;
import app.proto.GoodsProto.TitleChangeRes;
import app.proto.GoodsProto.ReplyIntimateReq;
import app.proto.GoodsProto.ReplyIntimateRes;
import app.proto.GoodsProto.RevokeIntimateReq;
import app.proto.GoodsProto.RevokeIntimateRes;

/**
 * The generic parameters carry the request and response message types down to each nested class,
 * so getRspProxy can return the concrete response type.
 */
public abstract class FriendProtocol2<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public FriendProtocol2(Req req) {
        super(req);
    }

    @Override
    public String getFuncHost() {
        return "";
    }

    @Override
    public String getServantName() {
        // Every class that extends FriendProtocol2 directly reports this servant, because none of
        // the nested classes overrides getServantName.
        return "friend.FriendExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        // The default transport is short link only. A subclass that overrides one flag here
        // overrides both, keeping one true and the other false.
        return false;
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    public static class ApplyIntimate extends FriendProtocol2<ApplyIntimateReq, ApplyIntimateRes> {
        public ApplyIntimate(ApplyIntimateReq req) {
            super(req);
        }

        @Override
        public ApplyIntimateRes getRspProxy() {
            // A new, empty response is created on each call, so no reply state is shared between
            // calls on the same request object.
            return new ApplyIntimateRes();
        }

        @Override
        public String getFuncName() {
            return "ApplyIntimate";
        }
        /**
         * ApplyIntimate reverses the family default, with long link true and short link false.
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

    /**
     * This class extends FriendProtocol, not FriendProtocol2, so the servant and link settings
     * above do not apply to it. Only the function name and response type are fixed here.
     */
    public static class GetIntimateRecord extends FriendProtocol<IntimateRecordReq, IntimateRecordRes> {
        public GetIntimateRecord(IntimateRecordReq req) {
            super(req);
        }

        @Override
        public IntimateRecordRes getRspProxy() {
            return new IntimateRecordRes();
        }

        @Override
        public String getFuncName() {
            // The name string is returned as written, and renaming the class does not change it.
            return "GetIntimateRecord";
        }
    }

    public static class IntimateConfExt extends FriendProtocol<IntimateConfigReq, IntimateConfigRes> {
        /**
         * The constructor is protected, so code outside this package and its subclasses cannot
         * build the class directly, unlike the public constructors of the FriendProtocol2 classes.
         * The same holds for the four classes that follow.
         */
        protected IntimateConfExt(IntimateConfigReq req) {
            super(req);
        }

        @Override
        public IntimateConfigRes getRspProxy() {
            return new IntimateConfigRes();
        }

        @Override
        public String getFuncName() {
            return "IntimateConfExt";
        }
    }

    public static class IntimateTitle extends FriendProtocol<TitleChangeReq, TitleChangeRes> {
        protected IntimateTitle(TitleChangeReq req) {
            super(req);
        }

        @Override
        public TitleChangeRes getRspProxy() {
            return new TitleChangeRes();
        }

        @Override
        public String getFuncName() {
            return "IntimateTitle";
        }
    }

    public static class GetIntimateApplyLog extends FriendProtocol<IntimateApplyLogReq, IntimateApplyLogRes> {
        protected GetIntimateApplyLog(IntimateApplyLogReq req) {
            super(req);
        }

        @Override
        public IntimateApplyLogRes getRspProxy() {
            return new IntimateApplyLogRes();
        }

        @Override
        public String getFuncName() {
            return "GetIntimateApplyLog";
        }
    }

    public static class RevokeIntimateApply extends FriendProtocol<RevokeIntimateReq, RevokeIntimateRes> {
        protected RevokeIntimateApply(RevokeIntimateReq req) {
            super(req);
        }

        @Override
        public RevokeIntimateRes getRspProxy() {
            return new RevokeIntimateRes();
        }

        @Override
        public String getFuncName() {
            return "RevokeIntimateApply";
        }
    }

    public static class GetTogetherTrack extends FriendProtocol<TogetherTrackReq, TogetherTrackRes> {
        protected GetTogetherTrack(TogetherTrackReq req) {
            super(req);
        }

        @Override
        public TogetherTrackRes getRspProxy() {
            return new TogetherTrackRes();
        }

        @Override
        public String getFuncName() {
            return "GetTogetherTrack";
        }
    }

    /**
     * IntimateList keeps the family default of short link only, as do ReplyIntimate and
     * AddIntimateSlot.
     */
    public static class IntimateList extends FriendProtocol2<IntimateListReq, IntimateListRes> {
        public IntimateList(IntimateListReq req) {
            super(req);
        }


        @Override
        public IntimateListRes getRspProxy() {
            return new IntimateListRes();
        }

        @Override
        public String getFuncName() {
            return "IntimateList";
        }
    }

    public static class ReplyIntimate extends FriendProtocol2<ReplyIntimateReq, ReplyIntimateRes> {
        public ReplyIntimate(ReplyIntimateReq req) {
            super(req);
        }


        @Override
        public ReplyIntimateRes getRspProxy() {
            return new ReplyIntimateRes();
        }

        @Override
        public String getFuncName() {
            return "ReplyIntimate";
        }
    }

    public static class DismissIntimate extends FriendProtocol2<DismissIntimateReq, DismissIntimateRes> {
        public DismissIntimate(DismissIntimateReq req) {
            super(req);
        }


        @Override
        public DismissIntimateRes getRspProxy() {
            return new DismissIntimateRes();
        }

        @Override
        public String getFuncName() {
            return "DismissIntimate";
        }
        /**
         * DismissIntimate, like ApplyIntimate, goes long link only.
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

    public static class AddIntimateSlot extends FriendProtocol2<AddSlotReq, AddSlotRes> {
        public AddIntimateSlot(AddSlotReq req) {
            super(req);
        }

        @Override
        public AddSlotRes getRspProxy() {
            return new AddSlotRes();
        }

        @Override
        public String getFuncName() {
            return "AddIntimateSlot";
        }
    }
}
