package com.vellara.app.user.ui.setting.changeaccount;

import proto.user.UserProto;

/** The change-account page: the accounts that can be switched to, and how a switch ended. */
public interface ChangeAccountView {
    void showAccounts(UserProto.AccountListResponse response);

    void onSwitchSuccess();

    void onSwitchFailed();
}
