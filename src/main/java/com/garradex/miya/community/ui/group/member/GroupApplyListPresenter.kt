package com.garradex.miya.community.ui.group.member

import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.community.event.CommunityEvent
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.MvpPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import proto.community.CommunityMsgProto

/**
 * Keeps mCacheSet (user ids already shown) and mVerifyJoinList in step. mNextIndex comes from the
 * server, and -1 is passed to the view as "no more pages".
 */
class GroupApplyListPresenter(private val groupId: Long) : MvpPresenter<IGroupApplyListView>() {
    private var mNextIndex: Int = 0
    private var mIsRefresh: Boolean = false
    private val mCacheSet = hashSetOf<Long>()
    private val mVerifyJoinList = arrayListOf<CommunityMsgProto.GroupApplyInfo>()

    override fun onCreate() {
        super.onCreate()
        refreshData()
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // Set before the request so the callback replaces the list instead of appending, and
        // filterData clears both caches.
        mIsRefresh = true
        ServiceLocator2.get(ICommunitySvr::class.java).groupCtrl.getApplyList(groupId, 0)
    }

    /**
     * 加载更多
     */
    fun loadMoreData() {
        mIsRefresh = false
        // Continues from the index returned by the previous response.
        ServiceLocator2.get(ICommunitySvr::class.java).groupCtrl.getApplyList(groupId, mNextIndex)
    }

    /**
     * group_id	uint64	true
     * user_id	uint64	false	群主同意别人加群时，这个参数需要设置
     * verify_status	uint32	true	0:未验证 1:群主同意 2:群主拒绝 3:一键拒绝
     */
    fun verifyApplyJoinGroup(groupId: Long, userId: Long = 0, verifyStatus: Int) {
        ServiceLocator2.get(ICommunitySvr::class.java).groupCtrl.verifyGroupJoin(groupId, userId, verifyStatus)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun verifyApplyJoinGroupCallback(event: CommunityEvent.VerifyGroupJoinEvent) {
        getView()?.apply {
            if (event.isSuccess) {
                // 判断是否是一键操作
                if (3 == event.verifyJoinReq.verifyStatus) {
                    mCacheSet.clear()
                    mVerifyJoinList.clear()
                    removeAllData(mVerifyJoinList)
                } else {
                    // 同意或者拒绝只移除当前点击的
                    removeData(event.verifyJoinReq.userId)
                    // The view gets the list after this user was removed. The flag still reflects
                    // the last page index.
                    removeData(mVerifyJoinList, mNextIndex != -1)
                }
                hasChanged()
            } else {
                ToastUtils.show3(event.errorMsg)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getApplyListCallback(event: CommunityEvent.GetApplyJoinGroupListEvent) {
        getView()?.apply {
            if (event.isSuccess) {
                event.verifyList?.let { verifyList ->
                    // 保证apply userId不重复
                    val list = filterData(verifyList.applyList)
                    mNextIndex = verifyList.nextIndex
                    if (mIsRefresh) {
                        showData(list, mNextIndex != -1)
                    } else {
                        showLoadMoreData(list, mNextIndex != -1)
                    }
                }
            } else {
                showDataFail(event.errorMsg, mIsRefresh)
            }
        }
        // Reset after every reply, so a reply not started by refreshData is handled as load-more.
        mIsRefresh = false
    }

    private fun removeData(userId: Long) {
        mCacheSet.remove(userId)
        // The user id may no longer be in the list, in which case nothing is removed.
        mVerifyJoinList.firstOrNull { o -> userId == o.player.id }?.let { mVerifyJoinList.remove(it) }
    }

    /**
     * Returns only applications whose user id hasn't been seen, recording each one kept. Ids [5,
     * 7, 5] give [5, 7]. A null list gives null.
     */
    private fun filterData(list: Array<out CommunityMsgProto.GroupApplyInfo>?): List<CommunityMsgProto.GroupApplyInfo>? {
        if (mIsRefresh) {
            mCacheSet.clear()
            mVerifyJoinList.clear()
        }
        return list?.mapNotNull { groupApply ->
            val userId = groupApply.player.id
            // True when the id is new.
            val isContain = !mCacheSet.contains(userId)
            if (isContain) {
                mCacheSet.add(userId)
                mVerifyJoinList.add(groupApply)
                return@mapNotNull groupApply
            }
            return@mapNotNull null
        }
    }
}
