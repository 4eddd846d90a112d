/*
 * Loads the accounts bound to the current phone as soon as the presenter is created, and switches
 * the session to one of them. loadAccounts sends a ShowBindPhoneIds request and turns the returned
 * ids into an AccountListResponse for the view. switchAccount hands the chosen id and the current
 * session token to the login manager inside a coroutine. The outcome does not come back from that
 * call; the view learns it only from the CreateNewTokenEvent subscriber.
 */
package com.vellara.app.user.ui.setting.changeaccount

import app.proto.PushProto
import com.dalvenix.core.rpc.error.NetError
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.BasePresenter
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.EventLogin
import com.talrelin.miya.shumei.ShuMeiConfig
import com.vellara.service.protocol.UserProtocol2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import proto.user.UserProto

/**
 * The accounts bound to the user's phone (ShowBindPhoneIds), and a switch to one of them through
 * the login manager's new token, which logs the session in again as that account.
 */
class ChangeAccountPresenter : BasePresenter<ChangeAccountView>() {

    override fun onCreate() {
        super.onCreate()
        loadAccounts()
    }

    fun loadAccounts() {
        object : UserProtocol2.ShowBindPhoneIdsProtocol(PushProto.ShowBindPhoneIdsRequest()) {
            override fun onResponse(response: PushProto.ShowBindPhoneIdsResponse, isCache: Boolean) {
                super.onResponse(response, isCache)
                val list = UserProto.AccountListResponse()
                // Switching is allowed only for two or more ids. For example, ids [7, 9] give
                // true, while [7] or an empty list give false.
                list.allowSwitch = response.ids.size > 1
                // Each AccountInfo carries only its id; every other field keeps its default.
                list.accounts = Array(response.ids.size) { i -> UserProto.AccountInfo().apply { id = response.ids[i] } }
                // When no view is attached, the list is dropped.
                getView()?.showAccounts(list)
            }

            override fun onError(error: NetError, isCache: Boolean) {
                super.onError(error, isCache)
                // A failed request only shows the error message as a toast; nothing retries it.
                ToastUtils.show3(error.message)
            }
        }.execute()
    }

    fun switchAccount(account: UserProto.AccountInfo) {
        val users = ServiceLocator.get(IUserService::class.java)
        // The token is read before launch, so the login call uses the token that was current when
        // the account was picked.
        val token = users.userSession.token
        launch {
            users.loginManager.createNewTokenAndLogin("", account.id, token, ShuMeiConfig.getDeviceId(), false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewToken(event: EventLogin.CreateNewTokenEvent) {
        // A non-null createNewTokenRes counts as success and a null one as failure. The
        // subscription runs on the main thread, so the view calls happen there.
        if (event.createNewTokenRes != null) getView()?.onSwitchSuccess() else getView()?.onSwitchFailed()
    }
}
