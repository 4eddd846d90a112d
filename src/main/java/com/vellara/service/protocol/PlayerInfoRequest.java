package com.vellara.service.protocol;

import proto.nano.CommentProtos;

/**
 * Skill list of a companion player on order.OrderExtObj.
 */
public abstract class PlayerInfoRequest extends BaseProtocol<CommentProtos.PlayerInfoReq, CommentProtos.SkillListResponse> {
    public PlayerInfoRequest(CommentProtos.PlayerInfoReq req) {
        super(req);
    }

    @Override
    public CommentProtos.SkillListResponse getRspProxy() {
        return new CommentProtos.SkillListResponse();
    }

    @Override
    public String getFuncName() {
        return "BillPlayerSkill";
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
}
