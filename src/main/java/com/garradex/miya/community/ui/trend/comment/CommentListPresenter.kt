/*
 * Keeps a paged, de-duplicated comment list for one trend view in step with community events.
 * Requests go out through the community service's trendCtrl, and the results come back as EventBus
 * events on the main thread. Each handler first checks the event against the view's trend id, and
 * for list events also against its comment id. mKeySet holds every top-level comment id shown so
 * far, and mCommentIdMap maps each shown reply id to its top-level comment id. Pages, additions
 * and deletions all read or update these two sets.
 */
package com.garradex.miya.community.ui.trend.comment

import android.util.SparseIntArray
import androidx.collection.ArraySet
import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.community.event.CommunityEvent
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.mvp.MvpPresenter
import proto.community.CommunityMsgProto.CommentList
import proto.community.CommunityMsgProto.TrendComment
import proto.community.CommunityMsgProto.TrendDetailResponse
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommentListPresenter : MvpPresenter<ICommentListView>() {

    /**
     * Set by onResume. While it is false, the add, delete, refresh and page handlers leave the
     * list untouched.
     */
    private var mIsResume = false
    private var mLoading = false
    private var mIndex = 0
    private var mRefreshing = false // 列表刷新loading
    private val mLoadFinishIndex = -1

    // 添加评论对应 key:真实的commentId
    private val mKeySet: ArraySet<Int> = ArraySet<Int>()

    // 保存二级评论的commentId,value为mKeySet的key
    private val mCommentIdMap: SparseIntArray = SparseIntArray()

    /**
     * Asks for the page at mIndex. A call made while a request is pending is dropped, and mLoading
     * is cleared only when a matching TrendCommentsEvent arrives.
     */
    fun requestCommentList(trendId: Long, commentId: Int) {
        if (mLoading) {
            return
        }
        mLoading = true
        ServiceLocator2.get(ICommunitySvr::class.java).trendCtrl
            .getCommunityTrendsComments(trendId, mIndex, commentId)
    }


    fun requestTrendDetails(trendId: Long) {
        ServiceLocator2.get(ICommunitySvr::class.java).trendCtrl.getCommunityTrendsDetail(trendId, true)
    }

    /**
     * Reloads from index 0 for this view's trend and comment. Both id sets are cleared so the new
     * first page is not filtered against old ids. mIndex itself is reset only when the index-0
     * answer arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshLoadData(event: CommunityEvent.RefreshCommentEvent) {
        if (!mIsResume) {
            return
        }
        if (getView() == null || (getView()!!.getTrendId() != event.trendId) || (getView()!!.getCommentId() != event.commentId)) {
            return
        }
        mRefreshing = true
        mLoading = true
        mKeySet.clear()
        mCommentIdMap.clear()
        ServiceLocator2.get(ICommunitySvr::class.java).trendCtrl
            .getCommunityTrendsComments(getView()?.getTrendId() ?: 0, 0, getView()?.getCommentId() ?: 0)
    }

    /**
     * Forwards details only when they carry a non-zero trend id equal to the view's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshLoadData(event: CommunityEvent.TrendDetailsEvent) {
        val trendId = event.details?.trend?.id ?: 0
        if ((trendId != 0L) && ((getView()?.getTrendId()
                ?: 0L) == event.details?.trend?.id)
        ) {
            getView()?.updateChildView(event.details ?: TrendDetailResponse())
        }
    }

    /**
     * The first page after a refresh, or any page while mIndex is 0, replaces the list; later
     * pages are appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getCommentCallBack(event: CommunityEvent.TrendCommentsEvent) {
        if (getView() == null || (getView()!!.getTrendId() != event.trendId) || (getView()!!.getCommentId() != event.commentId)) {
            return
        }
        if (mIsResume) {
            if (event.index == 0 && mRefreshing) {
                mIndex = 0
                mRefreshing = false
            }
            if (event.isSuccess) {
                // Drops top-level comments already shown, for example one added locally just
                // before this page arrived.
                val page = removeSameItem(event.comment)
                if (mIndex == 0) {
                    getView()?.refreshView(page)
                } else {
                    getView()?.loadMoreFinish(page)
                }
                // A null page gives -1, the end marker. For example, nextIndex 20 means the next
                // request starts at 20, while -1 calls loadMoreAll and makes canLoadMore false.
                mIndex = page?.nextIndex ?: -1
                if (mIndex == mLoadFinishIndex) { // 加载全部完成
                    getView()?.loadMoreAll()
                }
            }
        }
        // Cleared even on failure or before onResume, so the next request is not blocked.
        mLoading = false
    }

    /**
     * Only type 4 is handled. A top-level id known from mKeySet is deleted with parent -1.
     * Otherwise a known reply id is deleted under its top-level parent and removed from the map.
     * Unknown ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrendOperEvent(event: CommunityEvent.TrendOperEvent) {
        if (!mIsResume) {
            return
        }
        when (event.type) {
            4 -> {
                if (getView() == null || (getView()!!.getTrendId() != event.trendId)) {
                    return
                }
                if (mKeySet.contains(event.commentId)) {
                    mKeySet.remove(event.commentId)
                    getView()?.deleteComment(event.commentId, -1)
                } else {
                    val index = mCommentIdMap.indexOfKey(event.commentId)
                    if (index >= 0) {
                        val parentId = mCommentIdMap[mCommentIdMap.keyAt(index)]
                        mCommentIdMap.delete(mCommentIdMap.keyAt(index))
                        getView()?.deleteComment(event.commentId, parentId)
                    }
                }
            }

        }
    }

    /**
     * In the full trend list (view comment id 0), a new reply is filed under its top-level
     * comment. If event.commentId is itself a known reply, for example 501 under 100, the reply
     * goes under 100; otherwise event.commentId is taken as the top-level id. Any other addition
     * is recorded as a new top-level comment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCommentEvent(event: CommunityEvent.AddCommentEvent) {
        if (!mIsResume) {
            return
        }
        if (event.trendId != getView()?.getTrendId()) {
            return
        }
        if (event.isChildComment && ((getView()?.getCommentId() ?: 0) == 0)) { // 下面展示二级回复
            val index = mCommentIdMap.indexOfKey(event.commentId)
            if (index < 0) {
                mCommentIdMap.put(event.realCommentId, event.commentId)
                getView()?.addChildComment(event, event.commentId)
            } else { // 该楼层id已经存在
                mCommentIdMap.put(event.realCommentId, mCommentIdMap[mCommentIdMap.keyAt(index)])
                getView()?.addChildComment(event, mCommentIdMap[mCommentIdMap.keyAt(index)])
            }
        } else {
            mKeySet.add(event.realCommentId)
            getView()?.addComment(event)
        }
    }

    /**
     * Keeps only top-level comments not yet in mKeySet, registering each kept one and mapping its
     * inline replies to it. A null page or null details comes back unchanged.
     */
    private fun removeSameItem(comment: CommentList?): CommentList? {
        val list = comment?.details ?: return comment
        val newList: MutableList<TrendComment> = mutableListOf()
        list.let {
            for (item in it) {
                var needRemove = false
                if (!mKeySet.contains(item.commentId)) {
                    mKeySet.add(item.commentId)
                    item.comments?.details?.forEach { subItem ->
                        mCommentIdMap.put(subItem.commentId, item.commentId)
                    }
                    needRemove = true
                }
                if (needRemove) {
                    newList.add(item)
                }
            }
        }
        comment.details = newList.toTypedArray()
        return comment
    }

    /**
     * True only when more pages remain and neither a page request nor a refresh is pending.
     */
    fun canLoadMore(): Boolean {
        return mIndex != mLoadFinishIndex && !mLoading && !mRefreshing
    }

    override fun onResume() {
        super.onResume()
        mIsResume = true
    }
}
