/*
 * Fixes request type, response type, function name, servant and long-link-only flags in one class
 * with no nested subclasses, so a caller supplies only the PlayerInfoReq. Being abstract, it is
 * instantiated only through a subclass.
 */
package com.vellara.service.protocol;

import proto.nano.CommentProtos;

/**
 * Skill list of a companion player on order.OrderExtObj.
 */
public abstract class PlayerInfoRequest extends BaseProtocol<CommentProtos.PlayerInfoReq, proto.api.order.SkillListResponse> {
    public PlayerInfoRequest(CommentProtos.PlayerInfoReq req) {
        super(req);
    }

    @Override
    public proto.api.order.SkillListResponse getRspProxy() {
        return new proto.api.order.SkillListResponse();
    }

    @Override
    public String getFuncName() {
        // The function name GetBillPlayer does not follow the class name.
        return "GetBillPlayer";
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
