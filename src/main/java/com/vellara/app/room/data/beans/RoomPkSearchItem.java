/*
 * Pairs a PkChannelItem message with an Interval message, both null until set; the accessor names
 * match RoomPkRecordItem, but the first field has a different type.
 */
package com.vellara.app.room.data.beans;

import app.proto.ChairMessages.Interval;
import app.proto.ProtoMessages.PkChannelItem;

public final class RoomPkSearchItem {
    private PkChannelItem pkChannelItem;
    private Interval channelLite;

    public final PkChannelItem getPkChannelItem() {
        return this.pkChannelItem;
    }

    public final void setPkChannelItem(PkChannelItem pkChannelItem) {
        this.pkChannelItem = pkChannelItem;
    }

    public final Interval getChannelLite() {
        return this.channelLite;
    }

    public final void setChannelLite(Interval channelLite) {
        this.channelLite = channelLite;
    }
}
