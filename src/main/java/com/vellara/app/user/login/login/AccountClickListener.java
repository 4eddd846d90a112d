/*
 * Handles a click on an account row's content area. It passes the row's account to
 * SelectAccountView, which moves that account to the front of the stored list and announces it.
 */
package com.vellara.app.user.login.login;

import android.view.View;

import com.vellara.app.user.login.bean.AccountBean2;

final class AccountClickListener implements View.OnClickListener {
    
    final AccountBean2 account;
    final SelectAccountView accountView;

    @Override
    public final void onClick(View view) {
        SelectAccountView.onAccountClick(this.accountView, this.account);
    }

    AccountClickListener(AccountBean2 account, SelectAccountView accountView) {
        this.account = account;
        this.accountView = accountView;
    }
}
