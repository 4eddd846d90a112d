/*
 * Shows the replies under a trend comment in a nested RecyclerView that does not scroll, with one
 * button that expands or collapses the list. initData must run first: it creates the adapter,
 * fills it with the first replies and sets up the button. After that, presenter callbacks replace
 * the items, append to them, or mark the list as fully loaded. The add and delete methods change
 * the adapter's dataList in place and then notify the adapter, and this includes the nested reply
 * arrays inside each TrendComment. The click handler and loadMoreAll share isLoadMoreFinish and
 * mMutableList to switch between the expanded list and the first list.
 */
package com.garradex.miya.community.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.community.R
import com.garradex.miya.community.event.CommunityEvent
import com.garradex.miya.community.ui.trend.comment.CommentListPresenter
import com.garradex.miya.community.ui.trend.comment.ICommentListView
import com.garradex.miya.community.ui.trend.comment.SimpleCommentAdapter
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.session.IMasterProfile
import com.vellara.app.utils.view.ViewUtils
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.mvp.ApiRequest
import com.dalvenix.core.util.ArrayUtils
import kotlinx.android.synthetic.main.community_trend_comment_child_list.view.*
import proto.community.CommunityMsgProto
import java.util.ArrayList

/**
 * 动态评论下的回复列表
 */
class CommentChildView : ApiRequest<ICommentListView, CommentListPresenter>, ICommentChildView {

    private var mCommentNum = 0

    /**
     * Holds the first batch given to initData, so that a collapse can show it again.
     */
    private var mMutableList: MutableList<CommunityMsgProto.TrendComment>? = ArrayList()
    private var mTrendId: Long = -1
    private var mCommentId = 0
    private var mPlayerId: Long = 0
    private var mTrendPlayerId: Long = 0
    /**
     * True once loadMoreAll has run; the next button click then collapses the list instead of
     * loading more.
     */
    private var isLoadMoreFinish = false
    private var mDetailsData = CommunityMsgProto.TrendDetailResponse()

    /**
     * Set only by initData, so any callback or add/delete call made before initData finds it
     * uninitialized.
     */
    lateinit var mAdapter: SimpleCommentAdapter

    override fun createPresenter(): CommentListPresenter = CommentListPresenter()

    /** The list inflates its own layout in the constructor below. */
    override fun getContentViewId(): Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context)
                .inflate(R.layout.community_trend_comment_child_list, this, true)
    }


    /**
     * Each call builds a new adapter and attaches it, which drops any items shown before.
     */
    fun initData(trendId: Long = -1, commentId: Int, playerId: Long,
                 commentNum: Int, list: MutableList<CommunityMsgProto.TrendComment>?) {
        mTrendId = trendId
        mCommentId = commentId
        mPlayerId = playerId
        mAdapter = SimpleCommentAdapter()
        mCommentNum = commentNum

        mMutableList = list

        trend_comment_rv.layoutManager = LinearLayoutManager(this.context,
                RecyclerView.VERTICAL, false)
        trend_comment_rv.adapter = mAdapter
        trend_comment_rv.isNestedScrollingEnabled = false
        trend_comment_rv.isFocusableInTouchMode = false

        if (mMutableList != null) {
            mAdapter.setItems(mMutableList)
            // Example: commentNum 5 with 2 replies in the list shows the expand button; 2 with 2
            // hides it. When list is null, the button's visibility is left as it was.
            if (commentNum > mMutableList!!.size) {
                replyMoreTv.text = "展开更多"
                ViewUtils.visible(replyMoreTv)
            } else {
                ViewUtils.gone(replyMoreTv)
            }
        }

        replyMoreTv.setOnClickListener {
            // When expanded, this restores the first batch and clears the flag.
            if (isLoadMoreFinish) {
                mAdapter.setItems(mMutableList)
                replyMoreTv.text = "展开更多"
                isLoadMoreFinish = false
            } else {
                // Uses the commentNum captured from initData. Example: 25 total with 3 shown posts
                // a RefreshCommentEvent for another listener to handle; 25 total with 10 shown
                // asks the presenter instead.
                if (mAdapter.itemCount < commentNum && mAdapter.itemCount < 10) {
                    CoreEventBus.post(CommunityEvent.RefreshCommentEvent(mTrendId, mCommentId))
                } else {
                    presenter.requestCommentList(mTrendId, mCommentId)
                }
            }
        }
    }

    /**
     * Replaces every item with the fetched page and records the trend author's player id.
     */
    override fun refreshView(detail: CommunityMsgProto.CommentList?) {
        detail?.let {
            val list = it.details
            mAdapter.setItems(list.toList())
            mTrendPlayerId = detail.trendPlayerId
        }
    }

    /**
     * Appends the next page after the current items.
     */
    override fun loadMoreFinish(detail: CommunityMsgProto.CommentList?) {
        detail?.let {
            val list = it.details
            mAdapter.appendItems(list.toList())
        }
    }

    /**
     * Marks the list as fully expanded and relabels the button so the next click collapses it.
     */
    override fun loadMoreAll() {
        isLoadMoreFinish = true
        replyMoreTv.text = "收起更多"
    }

    override fun updateChildView(details: CommunityMsgProto.TrendDetailResponse) {

    }

    override fun getTrendId(): Long {
        return mTrendId
    }

    override fun getCommentId(): Int {
        return mCommentId
    }

    override fun addComment(commentEvent: CommunityEvent.AddCommentEvent) {
        val comment = createComment(commentEvent)

        // 在评论列表添加评论
        if (mCommentId > 0) {
            if (commentEvent.commentId != mCommentId) {
                return
            }
            mAdapter.dataList.add(comment)
            mAdapter.notifyItemInserted(mAdapter.itemCount - 2)
            mAdapter.notifyItemRangeChanged(mAdapter.itemCount - 2, 3)
        } else {
            // 在评论滑动列表添加
            mAdapter.dataList.add(0, comment)
            mAdapter.notifyItemInserted(0)
            mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
        }
    }

    /**
     * Finds the first item with commentId and appends the new reply to its nested details array,
     * creating the CommentList when it is missing.
     */
    override fun addChildComment(commentEvent: CommunityEvent.AddCommentEvent, commentId: Int) {
        val comment = createComment(commentEvent)
        mAdapter.dataList.forEachIndexed { index, comment1 ->
            if (comment1.commentId == commentId) {
                if (comment1.comments == null) {
                    comment1.comments = CommunityMsgProto.CommentList()
                }
                val commentsArr = arrayOf(comment)
                if (comment1.comments.details == null) {
                    comment1.comments.details = commentsArr
                } else {
                    if (comment1.comments.details.size > 0) {
                        // Concatenates the two arrays: with 3 existing replies, arr2 has 4 slots,
                        // the old ones fill 0..2 and the new one fills 3.
                        val arr2 = arrayOfNulls<CommunityMsgProto.TrendComment>(commentsArr.size + comment1.comments.details.size)
                        System.arraycopy(comment1.comments.details, 0, arr2, 0, comment1.comments.details.size)
                        System.arraycopy(commentsArr, 0, arr2, comment1.comments.details.size, commentsArr.size)
                        comment1.comments.details = arr2
                    } else {
                        comment1.comments.details = commentsArr
                    }
                }
                // The nested count goes up by one for each reply added, whatever the array held
                // before.
                comment1.comments?.count = comment1.comments.count + 1
                mAdapter.notifyItemChanged(index)
                // Stops after the first matching parent, so duplicate ids update only one item.
                return
            }
        }

    }

    override fun deleteComment(commentId: Int, parentId: Int) {
        // A negative parentId means a top-level comment: it is removed from the adapter list by id
        // and the rows after it are rebound.
        if (parentId < 0) {
            val index = mAdapter.dataList.indexOfFirst {
                it.commentId == commentId
            }
            if (index >= 0) {
                mAdapter.dataList.removeAt(index)
                mAdapter.notifyItemRemoved(index)
                mAdapter.notifyItemRangeChanged(index, mAdapter.itemCount)
            }
        } else {
            // Otherwise the parent is found by id, and its nested details array is rebuilt one
            // slot shorter around the index that ArrayUtils.indexOf reports.
            mAdapter.dataList.forEachIndexed { index, comment ->
                if (comment.commentId == parentId) {
                    if (comment.comments != null
                            && comment.comments.details != null) {
                        val old = comment.comments.details
                        val idx = ArrayUtils.indexOf(old, commentId)
                        if (idx >= 0) {
                            val new = arrayOfNulls<CommunityMsgProto.TrendComment>(old.size - 1)
                            ArrayUtils.copy(old, new, idx)
                            comment.comments?.details = new
                            mAdapter.notifyItemChanged(index)
                        }
                    }
                    // Returns after the first parent that matches, whether or not the reply was
                    // found.
                    return
                }
            }
        }
    }

    /**
     * Builds a local TrendComment for a comment the current user just posted, with the author
     * fields taken from the session's master profile.
     */
    private fun createComment(commentEvent: CommunityEvent.AddCommentEvent): CommunityMsgProto.TrendComment {
        val comment = CommunityMsgProto.TrendComment()
        val iUserService = ServiceLocator2.get(IUserService::class.java)
        val masterProfile: IMasterProfile = iUserService.userSession.masterProfile
        comment.user = CommunityMsgProto.TrendLikeUser().apply {
            id = masterProfile.id
            icon = masterProfile.icon
            name = masterProfile.name
            sex = masterProfile.sex
        }

        comment.content = commentEvent.comment
        comment.trendId = commentEvent.trendId
        // Converts milliseconds to whole seconds by integer division, for example 5_500 ms becomes
        // 5.
        comment.createTime = System.currentTimeMillis() / 1000
        comment.commentId = commentEvent.realCommentId
        return comment
    }

    /**
     * Copies the author of the first item with a matching commentId and a non-null user into
     * comment.replyUser.
     */
    private fun addPlayerToDetails(comment: CommunityMsgProto.TrendComment, commentId: Int) {
        mAdapter.dataList.forEach {
            if (it.commentId == commentId) {
                if (it.user != null) {
                    comment.replyUser = CommunityMsgProto.TrendLikeUser()
                    comment.replyUser.id = it.user.id
                    comment.replyUser.icon = it.user.icon
                    comment.replyUser.name = it.user.name
                    comment.replyUser.sex = it.user.sex
                    return
                }
            }
        }
    }
}
