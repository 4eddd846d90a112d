/*
 * Lists the accounts bound to the logged-in phone and logs into the one picked. queryAccounts asks
 * the server and builds one ThirdAccount per returned entry from its icon and name, keeping each
 * one's id in accountIds. The view shows the accounts only when there is at least one.
 * loginAccount looks up the picked account's id and asks the login manager for a new token and
 * login with the session's phone and token and the device id, then closes the page.
 */
package com.vellara.app.user.login.phone;

import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.service.protocol.UserProtocol2;

import app.proto.PushProto;
import proto.account.AccountProto;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The accounts bound to this login's phone (the server's ShowBindPhoneIds); the one picked is
 * logged in with a new token, as the account picker does.
 */
public class PlatformAccountPresenter extends BasePresenter<PlatformAccountView> {
    /** Each listed account's id. */
    private final Map<AccountProto.ThirdAccount, Long> accountIds = new IdentityHashMap<>();

    public void queryAccounts() {
        PushProto.ShowBindPhoneIdsRequest req = new PushProto.ShowBindPhoneIdsRequest();
        req.needPullPhoneBindAccount = true;
        new UserProtocol2.ShowBindPhoneIdsProtocol(req) {
            @Override
            public void onResponse(PushProto.ShowBindPhoneIdsResponse response, boolean isCache) {
                super.onResponse(response, isCache);
                AccountProto.ThirdAccount[] accounts = new AccountProto.ThirdAccount[response.list.length];
                // Cleared on each response so ids from an earlier list do not linger; two entries
                // with equal name and avatar still keep separate ids, because the map compares
                // keys by identity.
                accountIds.clear();
                for (int i = 0; i < accounts.length; i++) {
                    accounts[i] = new AccountProto.ThirdAccount();
                    accounts[i].avatar = response.list[i].icon;
                    accounts[i].name = response.list[i].name;
                    accountIds.put(accounts[i], response.list[i].id);
                }
                PlatformAccountView view = getView();
                // An empty list leaves the view as it was.
                if (view != null && accounts.length > 0) view.showAccounts(accounts);
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                // A failed request only shows the error's message.
                ToastUtil.show(error.getMessage());
            }
        }.execute();
    }

    public void loginAccount(AccountProto.ThirdAccount account) {
        Long id = accountIds.get(account);
        // An account that is not one of the instances from the latest list is ignored, and the
        // page stays open.
        if (id == null) return;
        IUserSession session = SC.get(IUserService.class).getUserSession();
        SC.get(IUserService.class).getLoginManager().createNewTokenAndLogin(
                session.getMasterProfile().getPhoneNum(), id, session.getToken(),
                SC.get(IAppService.class).getAppBasicMgr().getDeviceManager().getDeviceId(), true);
        PlatformAccountView view = getView();
        if (view != null) view.closePage();
    }
}
