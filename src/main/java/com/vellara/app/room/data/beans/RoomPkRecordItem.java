/*
 * Pairs a Stats message with an Interval message in one object; both are null until set.
 */
package com.vellara.app.room.data.beans;

import app.proto.ChairMessages.Interval;
import app.proto.ProtoMessages.Stats;

public final class RoomPkRecordItem {
    /**
     * Holds a Stats message; its getter and setter keep the pkChannelItem name.
     */
    private Stats pkChannelItem;
    private Interval channelLite;

    public final Stats getPkChannelItem() {
        return this.pkChannelItem;
    }

    public final void setPkChannelItem(Stats pkChannelItem) {
        this.pkChannelItem = pkChannelItem;
    }

    public final Interval getChannelLite() {
        return this.channelLite;
    }

    public final void setChannelLite(Interval channelLite) {
        this.channelLite = channelLite;
    }
}
