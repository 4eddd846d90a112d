/*
 * The final notice field is set once by the constructor and returned as is by getNotice, with no
 * null check.
 */
package com.vellara.api.bounty.model.event;

import app.proto.BountyConfigs;

/** A bounty notice the server pushed. */
public final class BountyNoticeEvent {
    private final BountyConfigs.BountyNotice notice;

    public BountyNoticeEvent(BountyConfigs.BountyNotice notice) {
        this.notice = notice;
    }

    public BountyConfigs.BountyNotice getNotice() {
        return notice;
    }
}
