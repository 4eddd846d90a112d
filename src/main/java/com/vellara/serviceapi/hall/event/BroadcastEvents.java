/*
 * Holds one event type wrapping a broadcast list bean; HallEvent.YuleBroadcastListEvent extends
 * it.
 */
package com.vellara.serviceapi.hall.event;

import com.vellara.serviceapi.hall.bean.GetBroadcastListBean;

public final class BroadcastEvents {
    /**
     * Broadcasts for the hall's top broadcast bar.
     */
    public static class BroadcastListEvent {
        /**
         * Public and final; the bean is shared as passed, not copied.
         */
        public final GetBroadcastListBean list;

        public BroadcastListEvent(GetBroadcastListBean list) {
            this.list = list;
        }
    }
}
