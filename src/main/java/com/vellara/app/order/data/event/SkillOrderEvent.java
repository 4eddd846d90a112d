package com.vellara.app.order.data.event;

import app.proto.OrderProto;

/**
 * A player's homepage for one skill, as the skill detail page asked for it.
 */
public final class SkillOrderEvent {
    private final long playerId;
    private final int skillId;
    private final OrderProto.PlayerHomepageRes homepageRes;

    public SkillOrderEvent(long playerId, int skillId, OrderProto.PlayerHomepageRes homepageRes) {
        this.playerId = playerId;
        this.skillId = skillId;
        this.homepageRes = homepageRes;
    }

    public long getPlayerId() {
        return playerId;
    }

    public int getSkillId() {
        return skillId;
    }

    public OrderProto.PlayerHomepageRes getHomepageRes() {
        return homepageRes;
    }
}
