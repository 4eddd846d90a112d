/*
 * Handles a click on an account row's clear icon. It removes that row from the list container,
 * then passes the account to SelectAccountView so the account is dropped from the stored list.
 */
package com.vellara.app.user.login.login;

import android.view.View;
import android.widget.LinearLayout;

import com.vellara.app.modules.user.R;
import com.vellara.app.user.login.bean.AccountBean2;

final class AccountClearListener implements View.OnClickListener {
    
    final View itemView;
    final AccountBean2 account;
    final SelectAccountView accountView;

    @Override
    public final void onClick(View view) {
        try {
            ((LinearLayout) this.accountView._$_findCachedViewById(R.id.layout_container))
                    .removeView(this.itemView);
            // The account is removed from storage only after its row has left the screen. An
            // exception from either step is printed and swallowed, so the click cannot crash the
            // view.
            SelectAccountView.onAccountRemove(this.accountView, this.account);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    AccountClearListener(View itemView, AccountBean2 account, SelectAccountView accountView) {
        this.itemView = itemView;
        this.account = account;
        this.accountView = accountView;
    }
}
