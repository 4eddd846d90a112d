/*
 * Final holder of nested marker classes. Only ResultPending holds state: a boolean flag that
 * defaults to false and has no getter.
 */
package com.vellara.app.room.result;

public final class ResultCodes {

    public ResultCodes() {
    }

    public static final class ResultPending {
        private boolean flag;

        public ResultPending() {
        }

        public ResultPending(boolean flag) {
            this.flag = flag;
        }
    }

    public static final class ResultOk {
    }

    public static final class ResultCancel {
    }
}
