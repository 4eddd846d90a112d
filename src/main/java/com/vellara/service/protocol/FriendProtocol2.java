package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import pb.ext.friend.AddIntimateSlotReq;
import pb.ext.friend.AddIntimateSlotRsp;
import pb.ext.friend.ApplyIntimateReq;
import pb.ext.friend.ApplyIntimateRsp;
import pb.ext.friend.DismissIntimateReq;
import pb.ext.friend.DismissIntimateRsp;
import pb.ext.friend.GetIntimateApplyLogReq;
import pb.ext.friend.GetIntimateApplyLogRsp;
import pb.ext.friend.GetIntimateRecordReq;
import pb.ext.friend.GetIntimateRecordRsp;
import pb.ext.friend.GetTogetherTrackReq;
import pb.ext.friend.GetTogetherTrackRsp;
import pb.ext.friend.IntimateConfExtReq;
import pb.ext.friend.IntimateConfExtRsp;
import pb.nano.friend.IntimateListReq;
import pb.ext.friend.IntimateListRsp;
import pb.ext.friend.IntimateTitleReq;
import pb.ext.friend.IntimateTitleRsp;
import pb.ext.friend.ReplyIntimateReq;
import pb.ext.friend.ReplyIntimateRsp;
import pb.ext.friend.RevokeIntimateApplyReq;
import pb.ext.friend.RevokeIntimateApplyRsp;

/**
 * Base for calls to friend.FriendExtObj. Unlike IndexProtocol, the default here is the short link
 * only. Subclasses that need the long link override both flags.
 */
public abstract class FriendProtocol2<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public FriendProtocol2(Req req) {
        super(req);
    }

    @Override
    public String getFuncHost() {
        // The host is set here to an empty string, so it is not taken from the inherited request
        // class.
        return "";
    }

    @Override
    public String getServantName() {
        return "friend.FriendExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return false;
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    /**
     * ApplyIntimate reverses this class's defaults and uses the long link only.
     */
    public static class ApplyIntimate extends FriendProtocol2<ApplyIntimateReq, ApplyIntimateRsp> {
        public ApplyIntimate(ApplyIntimateReq req) {
            super(req);
        }

        @Override
        public ApplyIntimateRsp getRspProxy() {
            return new ApplyIntimateRsp();
        }

        @Override
        public String getFuncName() {
            return "ApplyIntimate";
        }
        /**
         * Both flags must change together. Overriding only one leaves both links allowed or both
         * disallowed.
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
     * This extends FriendProtocol, not FriendProtocol2. Its servant, host and link choice
     * therefore come from that class, and changes made above do not reach it. The same applies to
     * the FriendProtocol-based classes that follow.
     */
    public static class GetIntimateRecord extends FriendProtocol<GetIntimateRecordReq, GetIntimateRecordRsp> {
        public GetIntimateRecord(GetIntimateRecordReq req) {
            super(req);
        }

        @Override
        public GetIntimateRecordRsp getRspProxy() {
            return new GetIntimateRecordRsp();
        }

        @Override
        public String getFuncName() {
            return "GetIntimateRecord";
        }
    }

    public static class IntimateConfExt extends FriendProtocol<IntimateConfExtReq, IntimateConfExtRsp> {
        /**
         * The constructor is protected, so only code in this package or a subclass can create this
         * request. The same holds for the next four classes.
         */
        protected IntimateConfExt(IntimateConfExtReq req) {
            super(req);
        }

        @Override
        public IntimateConfExtRsp getRspProxy() {
            return new IntimateConfExtRsp();
        }

        @Override
        public String getFuncName() {
            return "IntimateConfExt";
        }
    }

    public static class IntimateTitle extends FriendProtocol<IntimateTitleReq, IntimateTitleRsp> {
        protected IntimateTitle(IntimateTitleReq req) {
            super(req);
        }

        @Override
        public IntimateTitleRsp getRspProxy() {
            return new IntimateTitleRsp();
        }

        @Override
        public String getFuncName() {
            return "IntimateTitle";
        }
    }

    public static class GetIntimateApplyLog extends FriendProtocol<GetIntimateApplyLogReq, GetIntimateApplyLogRsp> {
        protected GetIntimateApplyLog(GetIntimateApplyLogReq req) {
            super(req);
        }

        @Override
        public GetIntimateApplyLogRsp getRspProxy() {
            return new GetIntimateApplyLogRsp();
        }

        @Override
        public String getFuncName() {
            return "GetIntimateApplyLog";
        }
    }

    public static class RevokeIntimateApply extends FriendProtocol<RevokeIntimateApplyReq, RevokeIntimateApplyRsp> {
        protected RevokeIntimateApply(RevokeIntimateApplyReq req) {
            super(req);
        }

        @Override
        public RevokeIntimateApplyRsp getRspProxy() {
            return new RevokeIntimateApplyRsp();
        }

        @Override
        public String getFuncName() {
            return "RevokeIntimateApply";
        }
    }

    public static class GetTogetherTrack extends FriendProtocol<GetTogetherTrackReq, GetTogetherTrackRsp> {
        protected GetTogetherTrack(GetTogetherTrackReq req) {
            super(req);
        }

        @Override
        public GetTogetherTrackRsp getRspProxy() {
            return new GetTogetherTrackRsp();
        }

        @Override
        public String getFuncName() {
            return "GetTogetherTrack";
        }
    }

    /**
     * IntimateList keeps this class's defaults: servant friend.FriendExtObj and short link only.
     */
    public static class IntimateList extends FriendProtocol2<IntimateListReq, IntimateListRsp> {
        public IntimateList(IntimateListReq req) {
            super(req);
        }


        @Override
        public IntimateListRsp getRspProxy() {
            return new IntimateListRsp();
        }

        @Override
        public String getFuncName() {
            return "IntimateList";
        }
    }

    /**
     * ReplyIntimate and AddIntimateSlot also use the short link only. DismissIntimate overrides
     * this.
     */
    public static class ReplyIntimate extends FriendProtocol2<ReplyIntimateReq, ReplyIntimateRsp> {
        public ReplyIntimate(ReplyIntimateReq req) {
            super(req);
        }


        @Override
        public ReplyIntimateRsp getRspProxy() {
            return new ReplyIntimateRsp();
        }

        @Override
        public String getFuncName() {
            return "ReplyIntimate";
        }
    }

    public static class DismissIntimate extends FriendProtocol2<DismissIntimateReq, DismissIntimateRsp> {
        public DismissIntimate(DismissIntimateReq req) {
            super(req);
        }


        @Override
        public DismissIntimateRsp getRspProxy() {
            return new DismissIntimateRsp();
        }

        @Override
        public String getFuncName() {
            return "DismissIntimate";
        }
        /**
         * This call reverses the defaults and uses the long link only, as ApplyIntimate does.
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

    public static class AddIntimateSlot extends FriendProtocol2<AddIntimateSlotReq, AddIntimateSlotRsp> {
        public AddIntimateSlot(AddIntimateSlotReq req) {
            super(req);
        }

        @Override
        public AddIntimateSlotRsp getRspProxy() {
            return new AddIntimateSlotRsp();
        }

        @Override
        public String getFuncName() {
            return "AddIntimateSlot";
        }
    }
}
