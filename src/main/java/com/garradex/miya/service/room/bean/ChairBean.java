package com.garradex.miya.service.room.bean;

import app.proto.ChairMessages;

/**
 * One chair of the room as the lists hold it: the server's ChairInfo plus the occupant's intimacy
 * type, target and selection, which travel with the player when it changes chairs.
 */
public class ChairBean {
    private ChairMessages.ChairInfo chair;
    private int intimateType;
    /**
     * -1 marks an empty chair bean.
     */
    private long targetId = -1;
    private boolean selected;

    public ChairBean(ChairMessages.ChairInfo chair) {
        this.chair = chair;
    }

    public ChairMessages.ChairInfo getChair() {
        return chair;
    }

    public int getIntimateType() {
        return intimateType;
    }

    public void setIntimateType(int intimateType) {
        this.intimateType = intimateType;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
