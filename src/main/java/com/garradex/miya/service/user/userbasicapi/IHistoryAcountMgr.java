/*
 * Contract for stored past accounts: insert, list, delete by player id and type, plus an onLogin
 * hook.
 */
package com.garradex.miya.service.user.userbasicapi;

import com.garradex.miya.service.user.bean.AccountBean;

public interface IHistoryAcountMgr {
    void insertAccountInfo(AccountBean accountBean);

    void getAccounts();

    void deleteAccount(long playerId, int type);

    void onLogin();
}
