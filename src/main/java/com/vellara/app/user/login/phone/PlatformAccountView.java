package com.vellara.app.user.login.phone;

import proto.account.AccountProto;

/**
 * The page listing the accounts of this login to pick one.
 */
public interface PlatformAccountView {
    void showAccounts(AccountProto.ThirdAccount[] thirdAccounts);

    void closePage();
}
