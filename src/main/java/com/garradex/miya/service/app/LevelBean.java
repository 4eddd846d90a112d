package com.garradex.miya.service.app;

import com.dalvenix.core.util.DontProguardClass;

import java.util.ArrayList;
import java.util.List;

/**
 * The level table from the "level" config: for wealth and for charm, each level with the value
 * from which it starts, in rising order.
 */
@DontProguardClass
public class LevelBean {

    private List<WealthBean> wealth = new ArrayList<>();
    private List<CharmBean> charm = new ArrayList<>();
    private List<DevoteBean> devote = new ArrayList<>();

    public List<WealthBean> getWealth() {
        return wealth;
    }

    public List<CharmBean> getCharm() {
        return charm;
    }

    public List<DevoteBean> getDevote() {
        return devote;
    }

    @Override
    public String toString() {
        return "LevelBean{wealth=" + wealth.size() + ", charm=" + charm.size() + "}";
    }

    @DontProguardClass
    public static class WealthBean {
        private int level;
        private int value;

        public int getLevel() {
            return level;
        }

        public int getValue() {
            return value;
        }
    }

    @DontProguardClass
    public static class CharmBean {
        private int level;
        private int value;

        public int getLevel() {
            return level;
        }

        public int getValue() {
            return value;
        }
    }

    /** A contribution (devote) level and the value from which it starts. */
    @DontProguardClass
    public static class DevoteBean {
        private int level;
        private int value;

        public int getLevel() {
            return level;
        }

        public int getValue() {
            return value;
        }
    }
}
