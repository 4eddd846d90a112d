/*
 * Presenter for the user settings screen that loads the signed-in user's profile and relays bus
 * events to the view. onCreate requests the master profile asynchronously, and the reply arrives
 * later through onGetProfileEvent. onResume refreshes the profile for the view's player id.
 * EventBus handlers run on the main thread and update the phone-dependent level view, reload or
 * refresh the screen, or set a switch. getUserPhone wraps a suspend call and passes its data, or
 * null on failure, to a callback.
 */
package com.vellara.app.user.ui.setting.presenter

import android.view.View
import com.garradex.miya.service.app.AppEvent
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.EventProfile
import com.garradex.miya.service.user.event.UserEvent
import com.vellara.app.user.ui.setting.view.UserSettingView
import com.vellara.service.protocol.suspends.GradeService
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.util.ObjectUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import proto.user.UserExt

class SetPresenter: BasePresenter<UserSettingView>() {
    override fun onCreate() {
        super.onCreate()
        ServiceLocator.get(IUserService::class.java).userSession?.masterProfile?.let {
            val id = it.id
            ServiceLocator.get(IUserService::class.java).userBasicMgr?.profileManager?.asyncGetProfile(
                8, id)
        }
    }

    override fun onResume() {
        super.onResume()
        // The !! throws if the view is detached or returns no player id.
        ServiceLocator.get(IUserService::class.java).loginManager?.refreshSelfProfile(getView()?.getPlayerId()!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMasterProfile(refresh: EventProfile.PlayerRefresh) {
        val phone = ServiceLocator.get(IUserService::class.java).userSession?.masterProfile?.bindphone
        if (ObjectUtils.isEmpty(phone)) {
            // 0 equals View.VISIBLE, so the level view shows only while no phone is bound.
            getView()?.showUserLevel(0)
        }
        else {
            getView()?.showUserLevel(View.GONE)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetProfileEvent(rsp: EventProfile.GetProfileRsp?) {
        val masterProfile = rsp?.userProfile
        if (masterProfile != null) {
            getView()?.showUserInfo(masterProfile)
        }
    }
    /**
     * 设置开关状态变化回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnOffStatusAction(event: AppEvent.OnOffEvent?) {
        // Types other than 79, 87 and 95, or a null event, are ignored.
        when (event?.type) {
            79 -> {
                getView()?.loadData()
            }
            87 -> {
                getView()?.refreshView()
            }
            95 -> {
                getView()?.setSwitchChecked(event?.isOpen!!)
            }
        }
    }


    fun getUserPhone(result:(UserExt.GetPhoneRes?)->Unit){
        launch {
            val  uiid = GradeService.getUserPhone(0, this@SetPresenter)
            if (uiid.isSuccess()){
                result.invoke(uiid.getData())
            }else{
                result.invoke(null)
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindPhoneSuccess(event: UserEvent.BindPhoneSuccessEvent) {
        // Same hiding as the bound-phone branch of onRefreshMasterProfile.
        getView()?.showUserLevel(View.GONE)

    }

}
