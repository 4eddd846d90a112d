package com.fenlario.module.hallpage.hallapi.api.bean.event;

/** The bounty entry was chosen (from the bounty ticket popup): which page it leads to, e.g. "bounty". */
public class BountyEvent {
    private final String page;

    public BountyEvent(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }
}
