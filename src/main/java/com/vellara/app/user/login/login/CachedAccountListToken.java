/*
 * Gson type token for ArrayList of AccountBean2, used to parse the stored account list before an
 * entry is removed.
 */
package com.vellara.app.user.login.login;

import com.google.gson.reflect.TypeToken;
import com.vellara.app.user.login.bean.AccountBean2;

import java.util.ArrayList;

public final class CachedAccountListToken extends TypeToken<ArrayList<AccountBean2>> {
    CachedAccountListToken() {
    }
}
