/*
 * Loads a paged friend list and sends a share message (group share, group invite or trend share)
 * to a chosen friend. On create it requests page 1. Friend-list replies arrive as EventBus events
 * on the main thread and go to the view either as the first page or as an extra page. An invite
 * result event leads to shareCommunity on success or to an error toast. A successful share
 * refreshes that friend's row.
 */
package com.garradex.miya.community.ui.share

import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.community.event.CommunityEvent
import com.garradex.miya.service.im.IImService
import com.garradex.miya.service.im.bean.FriendItem
import com.garradex.miya.service.im.callback.IMessageCallBack
import com.garradex.miya.service.im.event.ImEvent
import com.garradex.miya.service.user.IUserService
import com.vellara.skin.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.MvpPresenter
import com.dalvenix.core.util.CommonUtils
import com.tencent.imsdk.v2.V2TIMMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommunityShareFriendPresenter(
    private val shareType: Int,
    private val groupId: Long,
    private val groupName: String,
    private val trendId: Long,
    private val shareImg: String,
    private val shareContent: String
) :
    MvpPresenter<ICommunityShareFriendView>() {
    /**
     * Next page to request; reset to 1 on refresh and advanced only when a matching, non-empty
     * reply arrives.
     */
    private var mPage = 1
    override fun onCreate() {
        super.onCreate()
        queryTopSocialList()
    }

    fun inviteJoinGroup(item: FriendItem, position: Int, groupId: Long) {
        ServiceLocator2.get(ICommunitySvr::class.java).groupCtrl.inviteJoinGroup(item, position, item.id, groupId)
    }

    /**
     * 邀请好友入群
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun inviteJoinGroupCallback(event: CommunityEvent.InviteFriendJoinGroupEvent) {
        // Invite results that arrive while no view is attached are dropped, so no share is sent.
        getView()?.let {
            if (event.isSuccess) {
                this.shareCommunity(event.friendItem, event.position)
            } else {
                ToastUtils.show(event.errorMsg)
            }
        }
    }

    /**
     * 获取好友列表返回数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ImEvent.UpdateFriendListEvent) {
        val page = event.page
        val friendList = event.friendList
        updateLocalListAndNotifyUI(page, friendList)
    }


    /**
     * 更新本地数据并更新通知UI
     */
    private fun updateLocalListAndNotifyUI(page: Int, friendList: List<FriendItem>) {

        // Page 1 always replaces the list. A later page is shown only if it equals mPage, so
        // replies for other pages are ignored; with mPage 3, a page-2 reply is dropped.
        if (page == 1) {
            getView()?.onFriendData(friendList)
        } else if (page > 1 && mPage == page) {
            getView()?.onMoreFriendData(friendList)
        }
        // An empty page leaves mPage unchanged, so the next load-more call asks for the same page
        // again.
        if (mPage == page && !CommonUtils.isEmpty(friendList)) {
            mPage++
        }
    }

    /**
     * 刷新分页，查询top好友列表
     */
    private fun queryTopSocialList() {
        // Reset first, so the page-1 reply matches mPage and advances it to 2.
        mPage = 1
        ServiceLocator2.get(IImService::class.java).iImBasicMgr.iFriendShipCtrl.querySocialList(2, mPage)
    }

    /**
     * 加载更多好友列表
     */
    fun queryMoreSocialList() {
        // Requests the current mPage without changing it; the increment happens only when the
        // reply is handled.
        ServiceLocator2.get(IImService::class.java).iImBasicMgr.iFriendShipCtrl.querySocialList(2, mPage)
    }

    /**
     * 分享到群组/好友
     */
    fun shareCommunity(item: FriendItem, position: Int) {
        ServiceLocator2.get(IImService::class.java).iImBasicMgr.iChatMessageCtrl.shareCommunity(
            shareType, item.id, this.getShareContent(), this.groupId, this.trendId, shareImg, object : IMessageCallBack {
                override fun onSuccess(message: V2TIMMessage) {
                    ToastUtils.showShort(BaseApp.getContext().getString(R.string.im_send_success))
                    getView()?.refreshView(position)
                    //评论/转发需要走接口---转发
                    if (8 == shareType) {
                        ServiceLocator2.get(ICommunitySvr::class.java).trendCtrl
                            .doTrendsOperation(6, trendId)
                    }
                }

                override fun onError(code: Int, msg: String) {
                    ToastUtils.showShort(BaseApp.getContext().getString(R.string.im_send_fail))
                }
            })
    }

    private fun getShareContent(): String {
        // Share types other than 10, 7 and 8 send empty content.
        var content = ""
        val userService = ServiceLocator2.get(IUserService::class.java)
        val userName = userService.userSession.masterProfile.name
        when (shareType) {
            10 ->
                content = BaseApp.getContext().getString(R.string.community_group_share_content, userName,
                    groupName, groupId)
            7 ->
                content = BaseApp.getContext().getString(R.string.community_group_invite_content, userName, groupName, groupId)
            8 ->
                content = BaseApp.getContext().getString(R.string.community_trend_share_content, userName, shareContent)
        }
        return content
    }
}
