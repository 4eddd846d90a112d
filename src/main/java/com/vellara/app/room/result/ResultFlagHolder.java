/*
 * The nested ResultFlag wraps a single boolean, which is set once through its constructor and read
 * with isFlag.
 */
package com.vellara.app.room.result;

public class ResultFlagHolder {

    public ResultFlagHolder() {
    }

    public static class ResultFlag {
        private boolean flag;

        public boolean isFlag() {
            return flag;
        }

        public ResultFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
