package com.fenlario.module.hallpage.hallapi.api.event;

import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;

import proto.hall.msg.BroadcastData;

/**
 * The events a hall card listens to while it is shown.
 */
public final class HallEvents {

    private HallEvents() {
    }

    /** New entries of one module of a hall tab, or the error that replaced them. */
    public static final class RuleModelEvent extends HallResult {
        private final int hallId;
        private final int modeId;
        private final int tabId;
        private final HallModBean bean;

        public RuleModelEvent(int hallId, int modeId, int tabId, HallModBean bean) {
            this.hallId = hallId;
            this.modeId = modeId;
            this.tabId = tabId;
            this.bean = bean;
        }

        public int getHallId() {
            return hallId;
        }

        public int getModeId() {
            return modeId;
        }

        public int getTabId() {
            return tabId;
        }

        public HallModBean getBean() {
            return bean;
        }
    }

    /** A follow changed, so the cards that list followed users reload. */
    public static final class PatchFollowEvent {
    }

    /** A broadcast arrived for the cards that show broadcasts. */
    public static final class BroadcastPushEvent {
        private final BroadcastData broadcast;

        public BroadcastPushEvent(BroadcastData broadcast) {
            this.broadcast = broadcast;
        }

        public BroadcastData getBroadcast() {
            return broadcast;
        }
    }

    /** The collection changed, so the collection card reloads. */
    public static final class RequestCollectionEvent {
    }
}
