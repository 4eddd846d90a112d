/*
 * Groups five companion-order skill calls that share servant order.OrderExtObj and use the long
 * link only. Each nested class fixes its CommentProtos request and response types and supplies
 * only its function name and a new response object. The function names sent do not repeat the
 * class names. For example, GetBillPlayerSkillInfo sends BillPlayerSkill, so the sent name is what
 * has to match on the other side.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import proto.nano.CommentProtos;

/**
 * Companion-order skill calls on order.OrderExtObj.
 */
public abstract class BillFunction<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public BillFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "order.OrderExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    public static class GetBillPlayerSkillInfo extends BillFunction<CommentProtos.GetBillPlayerSkillInfoReq, CommentProtos.GetBillPlayerSkillInfoRes> {
        public GetBillPlayerSkillInfo(CommentProtos.GetBillPlayerSkillInfoReq req) {
            super(req);
        }

        @Override
        public CommentProtos.GetBillPlayerSkillInfoRes getRspProxy() {
            // Creates a new empty response on each call, so separate requests never share one.
            return new CommentProtos.GetBillPlayerSkillInfoRes();
        }

        @Override
        public String getFuncName() {
            return "BillPlayerSkill";
        }
    }

    /**
     * BillSkillCertified sends BillSkillCheck, with BillSkillCheckReq and BillSkillCheckRes as its
     * message types.
     */
    public static class BillSkillCertified extends BillFunction<CommentProtos.BillSkillCheckReq, CommentProtos.BillSkillCheckRes> {
        public BillSkillCertified(CommentProtos.BillSkillCheckReq req) {
            super(req);
        }

        @Override
        public CommentProtos.BillSkillCheckRes getRspProxy() {
            return new CommentProtos.BillSkillCheckRes();
        }

        @Override
        public String getFuncName() {
            return "BillSkillCheck";
        }
    }

    /**
     * GetBillStatusIcon sends BillStatusIcon, dropping the Get prefix of its class name.
     */
    public static class GetBillStatusIcon extends BillFunction<CommentProtos.GetBillStatusIconReq, CommentProtos.GetBillStatusIconRes> {
        public GetBillStatusIcon(CommentProtos.GetBillStatusIconReq req) {
            super(req);
        }

        @Override
        public CommentProtos.GetBillStatusIconRes getRspProxy() {
            return new CommentProtos.GetBillStatusIconRes();
        }

        @Override
        public String getFuncName() {
            return "BillStatusIcon";
        }
    }

    /**
     * SetBillSkillOption sends BillSkillOptionSet, and its message types are SkillSwitchRequest
     * and SkillSwitchResponse rather than names built from the class name.
     */
    public static class SetBillSkillOption extends BillFunction<CommentProtos.SkillSwitchRequest, CommentProtos.SkillSwitchResponse> {
        public SetBillSkillOption(CommentProtos.SkillSwitchRequest req) {
            super(req);
        }

        @Override
        public CommentProtos.SkillSwitchResponse getRspProxy() {
            return new CommentProtos.SkillSwitchResponse();
        }

        @Override
        public String getFuncName() {
            return "BillSkillOptionSet";
        }
    }

    /**
     * SetBillSkillsSort sends BillSkillSort with a singular Skill, while its class and message
     * types use Skills.
     */
    public static class SetBillSkillsSort extends BillFunction<CommentProtos.SetBillSkillsSortReq, CommentProtos.SetBillSkillsSortRes> {
        public SetBillSkillsSort(CommentProtos.SetBillSkillsSortReq req) {
            super(req);
        }

        @Override
        public CommentProtos.SetBillSkillsSortRes getRspProxy() {
            return new CommentProtos.SetBillSkillsSortRes();
        }

        @Override
        public String getFuncName() {
            return "BillSkillSort";
        }
    }
}
