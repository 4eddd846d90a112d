/*
 * Event types posted on the core event bus: UpdateEvent carries an update push to subscribers, and
 * BoolEvent carries a single flag.
 */
package com.fenlario.jdnuwa;

import pb.upgrade.nano.UpdatePush;

/**
 * desc   : 更新用到的事件
 */
public class UpdateEvents {
    public static class BoolEvent {
        boolean flag;

        public BoolEvent(boolean flag) {
            this.flag = flag;
        }
    }

    /**
     * 携带更新推送消息的事件
     */
    public static class UpdateEvent {
        private UpdatePush update;

        /**
         * Package-private, so only code in this package, such as UpdatePushListener, can create
         * these events.
         */
        UpdateEvent(UpdatePush update) {
            this.update = update;
        }

        public UpdatePush getUpdateBean() {
            return update;
        }
    }
}
