package com.vellara.app.room.data.beans;

import app.proto.ChairMessages.Interval;
import app.proto.ProtoMessages.PkSearchChannelItem;

/**
 * Pairs a PkSearchChannelItem with its channel's Interval. Both start null and are set
 * independently.
 */
public final class RoomPkSearchItem {
    private PkSearchChannelItem pkChannelItem;
    private Interval channelLite;

    public final PkSearchChannelItem getPkChannelItem() {
        return this.pkChannelItem;
    }

    public final void setPkChannelItem(PkSearchChannelItem pkChannelItem) {
        this.pkChannelItem = pkChannelItem;
    }

    public final Interval getChannelLite() {
        return this.channelLite;
    }

    public final void setChannelLite(Interval channelLite) {
        this.channelLite = channelLite;
    }
}
