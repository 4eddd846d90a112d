package com.vellara.app.user.ui.setting.changeaccount;

import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventLogin;
import com.talrelin.miya.shumei.ShuMeiConfig;
import com.vellara.service.protocol.UserProtocol2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.proto.PushProto;
import proto.user.UserProto;

/**
 * The accounts bound to the user's phone (ShowBindPhoneIds), and a switch to one of them through
 * the login manager's new token, which logs the session in again as that account.
 */
public class ChangeAccountPresenter extends BasePresenter<ChangeAccountView> {

    @Override
    public void onCreate() {
        super.onCreate();
        loadAccounts();
    }

    public void loadAccounts() {
        new UserProtocol2.ShowBindPhoneIdsProtocol(new PushProto.ShowBindPhoneIdsRequest()) {
            @Override
            public void onResponse(PushProto.ShowBindPhoneIdsResponse response, boolean isCache) {
                super.onResponse(response, isCache);
                UserProto.AccountListResponse list = new UserProto.AccountListResponse();
                list.allowSwitch = response.ids.length > 1;
                list.accounts = new UserProto.AccountInfo[response.ids.length];
                for (int i = 0; i < response.ids.length; i++) {
                    list.accounts[i] = new UserProto.AccountInfo();
                    list.accounts[i].id = response.ids[i];
                }
                if (getView() != null) getView().showAccounts(list);
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                ToastUtils.show3(error.getMessage());
            }
        }.execute();
    }

    public void switchAccount(UserProto.AccountInfo account) {
        IUserService users = ServiceLocator.get(IUserService.class);
        String token = users.getUserSession().getToken();
        ShuMeiConfig.INSTANCE.getDeviceIdAsync(device ->
                users.getLoginManager().createNewTokenAndLogin("", account.id, token, device, false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewToken(EventLogin.CreateNewTokenEvent event) {
        if (getView() == null) return;
        if (event.createNewTokenRes != null) {
            getView().onSwitchSuccess();
        } else {
            getView().onSwitchFailed();
        }
    }
}
