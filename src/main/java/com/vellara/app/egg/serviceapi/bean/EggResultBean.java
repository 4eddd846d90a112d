package com.vellara.app.egg.serviceapi.bean;

import java.util.List;

/**
 * A crack's result: the gold it is worth and the awards won.
 */
public class EggResultBean {
    private final long gold;
    private final List awards;

    public EggResultBean(long gold, List awards) {
        this.gold = gold;
        this.awards = awards;
    }

    public long getGold() {
        return gold;
    }

    public List getAwards() {
        return awards;
    }
}
