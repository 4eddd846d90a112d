/*
 * Stand-in for Tencent Mars (com.tencent.mars, not served by any registry): the account the long
 * link runs under. Written from this app's callers.
 */
package com.tencent.mars.app;

public class AppLogic {

    public static class AccountInfo {
        public long uin;
        public String userName;

        public AccountInfo(long uin, String userName) {
            this.uin = uin;
            this.userName = userName;
        }
    }
}
