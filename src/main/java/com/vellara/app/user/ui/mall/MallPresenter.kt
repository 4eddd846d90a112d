/*
 * Loads the current user's intimate friend list once when the presenter is created and relays
 * main-thread EventBus events to the view. A successful reply appends its friends to intimates. A
 * failed reply shows a toast instead. Each subscriber only forwards its event, or part of it, to
 * the view when one is attached.
 */
package com.vellara.app.user.ui.mall

import com.garradex.miya.service.intimate.IntimateEvent
import com.garradex.miya.service.user.IUserService
import com.vellara.app.user.ui.mall.event.DataUpdateEvent
import com.vellara.service.protocol.suspends.CommonMsgSuspends
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import proto.friend.FriendRelationProtos

class MallPresenter : BasePresenter<MallView>() {

    /**
     * Empty until the query succeeds; it is filled only by queryIntimates, which appends with
     * addAll rather than replacing.
     */
    val intimates = ArrayList<FriendRelationProtos.FriendInfo>()

    override fun onCreate() {
        super.onCreate()
        queryIntimates()
    }

    private fun queryIntimates() {
        launch {
            val id = SC.get(IUserService::class.java).userSession.masterProfile.id
            val isSuccessData = CommonMsgSuspends.queryIntimateList(id, this@MallPresenter)
            // Friends are read only when the call succeeded and carries a non-null res. Otherwise
            // message and code are joined into one toast, e.g. message "fail" and code 5 give
            // "fail5".
            if (isSuccessData.isSuccess && isSuccessData.res != null) {
                intimates.addAll(isSuccessData.res!!.friends.toList())
            } else {
                ToastUtil.toast(isSuccessData.message + isSuccessData.code)
            }
        }
    }

    /**
     * Both header events end in onStoreChange: SwitchHeadEvent is passed whole,
     * UpdateMallHeaderEvent passes only its data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchHeadEvent(event: MallEvent.SwitchHeadEvent) {
        getView()?.onStoreChange(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataUpdate(event: DataUpdateEvent) {
        getView()?.updateDataIndex(event.index)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateMallHeader(event: MallEvent.UpdateMallHeaderEvent) {
        getView()?.onStoreChange(event.data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntimateStoreEvent(event: IntimateEvent.IntimateStoreEvent) {
        getView()?.openIntimateFriend(event.intimateId)
    }
}
