/*
 * Gson type token that carries the generic type ArrayList of AccountBean2, used when the stored
 * account list is parsed.
 */
package com.vellara.app.user.login.login;

import com.google.gson.reflect.TypeToken;
import com.vellara.app.user.login.bean.AccountBean2;

import java.util.ArrayList;

public final class AccountListToken extends TypeToken<ArrayList<AccountBean2>> {
    AccountListToken() {
    }
}
