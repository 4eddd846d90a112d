package com.vellara.app.user.login.login;

import com.vellara.app.user.login.bean.AccountBean2;

/**
 * Events of the login screens, posted on the core event bus.
 */
public class LoginEvents {

    /** Shows (true) or hides (false) the login loading state. */
    public static class LoadingEvent {
        public final boolean show;

        public LoadingEvent(boolean show) {
            this.show = show;
        }
    }

    /** The login needs one more step (account choice or phone binding) before it completes. */
    public static class NextStepEvent {
        public final String phone;
        public final boolean needPullPhoneBindAccount;
        public final int loginType;
        public final String nextStepToken;

        public NextStepEvent(String phone, boolean needPullPhoneBindAccount, int loginType, String nextStepToken) {
            this.phone = phone;
            this.needPullPhoneBindAccount = needPullPhoneBindAccount;
            this.loginType = loginType;
            this.nextStepToken = nextStepToken;
        }
    }

    /** A cached account was chosen or removed. */
    public static class AccountEvent {
        public final AccountBean2 account;

        public AccountEvent(AccountBean2 account) {
            this.account = account;
        }
    }

    /** A third-party login is running (true) or over (false). */
    public static class LoginStateEvent {
        public final boolean loggingIn;

        public LoginStateEvent(boolean loggingIn) {
            this.loggingIn = loggingIn;
        }
    }
}
