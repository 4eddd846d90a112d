package com.vellara.app.user.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.service.im.IImService
import com.garradex.miya.service.im.event.ImEvent
import com.garradex.miya.service.user.IUserService
import com.vellara.app.order.IOrderSvr
import com.vellara.serviceapi.hall.HallService
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.SC
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.mvp.MvpPresenter
import com.dalvenix.core.util.ConfigStore
import clan.proto.ClanRedPointProto
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import proto.nano.CommentProtos

/**
 * The "me" page's presenter: the relation counts from the friendship control, the visitor counts
 * from the visit red point, the guild red point, and the order and certification entries from the
 * master profile.
 */
class OrderSkillsCertifiedView : MvpPresenter<UserInfoView>() {

    fun queryRelationCount() {
        SC.get(IImService::class.java).iImBasicMgr.iFriendShipCtrl.requestFansNum()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFansNum(event: ImEvent.ImFansNumEvent) {
        getView()?.showFansFocusFriendCount(event.fansNum, event.followNum, event.friendNum)
    }

    /** The order service asks for the visit red point, which it keeps in the IM session. */
    fun queryVisitorInfo() {
        getView()?.showVisitorCount()
        SC.get(IOrderSvr::class.java).orderMgr.onOrderAccepted()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVisitRedPoint(push: CommentProtos.RedPointPush) {
        getView()?.showVisitorCount()
    }

    fun queryGuildInfo() {
        ServiceLocator2.getService(HallService::class.java)?.getClanRedPointNum()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClanRedPoint(event: ClanRedPointProto.ClanRedPointEvent) {
        getView()?.setGuildCount(if (event.redPoint) 1 else 0)
    }

    /** A player with a skill card takes orders: the order and skill entries show. */
    fun queryOrderInfo() {
        getView()?.setInviteCodeShown(isOrderUser())
    }

    fun isOrderUser(): Boolean {
        return SC.get(IUserService::class.java).userSession.masterProfile?.billPlayerCard != null
    }

    /**
     * The entry shows once the user holds a certification; its red point stays until the entry
     * has been opened once.
     */
    fun queryCertifyInfo() {
        val profile = SC.get(IUserService::class.java).userSession.masterProfile ?: return
        val certified = profile.isRealAuth || !profile.certifs.isNullOrEmpty()
        getView()?.setCertificationShown(certified)
        if (certified && !ConfigStore.getDefault(BaseApp.getContext())
                .getBoolean("CONFIG_KEY_AUTH_CLICK_STATUS", false)
        ) {
            getView()?.setIdentityPassedFlag()
        }
    }

    fun toSkillPage() {
        ARouter.getInstance().build("/order/skill/OrderMySkillsActivity").navigation()
    }
}
