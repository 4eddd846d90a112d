package com.fenlario.module.hallpage.hallapi.api.event.hall;

/**
 * The entries of one module changed in place: the card of that module redraws its list.
 */
public class ModeRefreshEvent {
    private final long id;
    private final int subId;
    private final int type;

    public ModeRefreshEvent(long id, int subId, int type) {
        this.id = id;
        this.subId = subId;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public int getSubId() {
        return subId;
    }

    public int getType() {
        return type;
    }
}
