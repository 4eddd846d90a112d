/*
 * Shows the comments of one trend, or the replies under one comment, in a paged vertical list, and
 * keeps that list in step with comments added or deleted locally. initBefore reads the arguments.
 * setView builds the adapter from them and asks the presenter for the first page; the scroll
 * listener asks for later pages. The presenter answers through refreshView, loadMoreFinish and
 * loadMoreAll, and refreshView also stores the trend owner's id, which decides which menu a tapped
 * comment opens. The add and delete callbacks edit the adapter's dataList in place, then notify
 * only the affected rows.
 */
package com.garradex.miya.community.ui.trend.comment

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.community.R
import com.garradex.miya.community.event.CommunityEvent
import com.garradex.miya.community.ui.trend.menu.MenuDialogFragment
import com.garradex.miya.service.user.IUserService
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.mvp.MvpFragment
import com.dalvenix.core.util.ArrayUtils
import proto.community.CommunityMsgProto.TrendComment
import proto.community.CommunityMsgProto.CommentList
import proto.community.CommunityMsgProto.TrendDetailResponse
import proto.community.CommunityMsgProto.TrendLikeUser
import java.util.HashMap

class CommentListFragment : MvpFragment<ICommentListView, CommentListPresenter>(), ICommentListView {

    private var mType: Int = 0
    private var mTrendId: Long = -1
    /**
     * When this is greater than zero, the list holds replies under that comment: addComment
     * appends new items at the end instead of putting them at the top.
     */
    private var mCommentId: Int = 0
    private var mPlayerId: Long = 0
    /**
     * Stays 0 until the first page arrives in refreshView, so a tap before then gets the owner
     * menu only if the current user's id is also 0.
     */
    private var mTrendPlayerId: Long = 0

    @BindView(R.id.trend_comment_rv)
    lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: CommentAdapter

    override fun getContentViewId(): Int {
        return R.layout.community_fragment_trend_comment_list
    }

    override fun createPresenter(): CommentListPresenter {
        return CommentListPresenter()
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun findView() {
        ButterKnife.bind(this, mContentView)
    }

    override fun setView() {
        // The adapter takes mType and mPlayerId once, at construction, so initBefore must already
        // have run; setListener also relies on this assignment, since reading an unset lateinit
        // throws.
        mAdapter = CommentAdapter(mType, mPlayerId)
        mRecyclerView.layoutManager = LinearLayoutManager(
            mActivity, RecyclerView.VERTICAL, false)
        mRecyclerView.adapter = mAdapter
        // context!! throws if the fragment is no longer attached when this runs.
        val color = context!!.resources.getColor(com.vellara.skin.R.color.color_f2f2f2)
        val listDecor = SpaceItemDecoration(context, 1, 1, color)
        mRecyclerView.addItemDecoration(listDecor)

        // The first page and later pages use the same call; the presenter keeps the paging state,
        // and canLoadMore reports whether more remains.
        presenter.requestCommentList(mTrendId, mCommentId)
    }

    override fun setListener() {
        // Picks the menu type: 2 for the viewer's own comment, 4 when the viewer owns the trend or
        // has either super admin flag, and 3 otherwise; for example, the trend owner tapping
        // someone else's comment gets 4.
        mAdapter.mListener = object : CommentAdapter.OnClickListener {
            override fun onClickContent(comment: TrendComment?) {
                if (comment == null) {
                    return
                }

                comment.let {
                    // A comment with no user opens no menu.
                    val info = it.user ?: return

                    val user = ServiceLocator.get(IUserService::class.java).userSession.masterProfile
                    //如果评论人是我
                    if (user.id == info.id) {
                        showMenuDialog(2, it.commentId, info.id, info.nickName)
                    } else if (mTrendPlayerId == ServiceLocator.get(IUserService::class.java).userSession.masterProfile.id ||
                        ServiceLocator.get(IUserService::class.java).userSession.flagInfo.isSuperAdmin
                        || ServiceLocator.get(IUserService::class.java).userSession.flagInfo.isTrendSuperAdmin
                    ) {
                        showMenuDialog(4, it.commentId, info.id, info.nickName)
                    } else {
                        showMenuDialog(3, it.commentId, info.id, info.nickName)
                    }
                }
            }
        }

        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // 滑动到底部自动加载
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val currentVisibleItemCount =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    val needLoadMore =
                        currentVisibleItemCount >= (recyclerView.layoutManager?.itemCount ?: 1) - 1
                    if (needLoadMore && presenter.canLoadMore()) {
                        presenter.requestCommentList(mTrendId, mCommentId)
                    }
                }
            }
        })
    }

    override fun initBefore() {
        // Bundle getters return 0 for a missing key, so these fallbacks apply only when arguments
        // is null; a missing trendId in a present bundle gives 0, not -1.
        mType = arguments?.getInt("comment_type") ?: 0
        mTrendId = arguments?.getLong("trendId") ?: -1
        mCommentId = arguments?.getInt("commentId") ?: 0
        mPlayerId = arguments?.getLong("playerId") ?: 0

    }

    override fun refreshView(res: CommentList?) {
        if (res != null) {
            // Replaces every row with the new page and sets load status 1 each time.
            mAdapter.setItems(res.details.toList() as MutableList<TrendComment>)
            mAdapter.setLoadStatus(1)
            mTrendPlayerId = res.trendPlayerId
        }
    }

    override fun updateChildView(communityTrendsDetailRes: TrendDetailResponse) {
    }

    override fun loadMoreFinish(res: CommentList?) {
        if (res != null) {
            // Later pages only append rows; mTrendPlayerId keeps the value from the last full
            // refresh.
            mAdapter.appendItems(res.details.toList() as MutableList<TrendComment>)
        }
    }

    override fun loadMoreAll() {
        mAdapter.setLoadStatus(2)
    }

    override fun getTrendId(): Long {
        return mTrendId
    }

    override fun getCommentId(): Int {
        return mCommentId
    }

    override fun addComment(event: CommunityEvent.AddCommentEvent) {
        val comment = createComment(event)

        if (mCommentId > 0) {
            // A different commentId means the reply targets another reply in this list, so that
            // row's user becomes replyUser.
            if (event.commentId != mCommentId) {
                addPlayerToDetails(comment, event.commentId)
            }
            mAdapter.dataList.add(comment)
            // Both positions come from itemCount after the add: if itemCount is then 12, the
            // insert is reported at 10 and rows 10 to 12 are rebound.
            mAdapter.notifyItemInserted(mAdapter.itemCount - 2)
            mAdapter.notifyItemRangeChanged(mAdapter.itemCount - 2, 3)
        } else {
            // Top-level comments go first, every row is rebound and the list scrolls back to the
            // top so the new comment is visible.
            mAdapter.dataList.add(0, comment)
            mAdapter.notifyItemInserted(0)
            mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
            mRecyclerView.scrollToPosition(0)
        }
    }

    /**
     * position is matched against commentId, not an adapter index; the return inside the inline
     * forEachIndexed leaves the whole method, so only the first match is updated.
     */
    override fun addChildComment(event: CommunityEvent.AddCommentEvent, position: Int) {
        val comment = createComment(event)

        mAdapter.dataList.forEachIndexed { index, item ->
            if (item.commentId == position) {
                if (item.comments == null) {
                    item.comments = CommentList()
                }
                val newComments = arrayOf(comment)
                if (!item.comments?.details.isNullOrEmpty()) {
                    item.comments?.details = item.comments?.details!!.plus(newComments)
                } else {
                    item.comments?.details = newComments
                }
                // Adds one to the reply count so the row's total matches the appended array; only
                // that row is rebound.
                item.comments?.count = item.comments?.count!!.plus(1)
                mAdapter.notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * event is the id of the deleted comment, and position is its parent's commentId; a negative
     * position means a top-level comment is removed.
     */
    override fun deleteComment(event: Int, position: Int) {
        if (position >= 0) {
            mAdapter.dataList.forEachIndexed { adapterIndex, item ->
                if (item.commentId == position) {
                    val childComment = item.comments ?: return
                    val details = childComment.details ?: return
                    val index = ArrayUtils.indexOf(details, event)
                    if (index >= 0) {
                        // Builds an array one slot shorter and hands the found index to
                        // ArrayUtils.copy to fill it, then rebinds only the parent row.
                        val newDataList: Array<TrendComment?> = arrayOfNulls(details.size - 1)
                        ArrayUtils.copy(details, newDataList, index)
                        item.comments?.details = newDataList
                        mAdapter.notifyItemChanged(adapterIndex)
                    }
                    return
                }
            }
        } else {
            val index = mAdapter.dataList.indexOfFirst {
                it.commentId == event
            }
            if (index >= 0) {
                // After removal, rows from the index onward are rebound so their positions line up
                // again.
                mAdapter.dataList.removeAt(index)
                mAdapter.notifyItemRemoved(index)
                mAdapter.notifyItemRangeChanged(index, mAdapter.itemCount)
            }
            return
        }

    }

    /**
     * Builds the comment locally from the signed-in user's profile, so it can show without a
     * reload; createTime is in seconds, and the id is realCommentId from the event.
     */
    private fun createComment(event: CommunityEvent.AddCommentEvent): TrendComment {
        val comment = TrendComment()
        val user = ServiceLocator.get(IUserService::class.java).userSession.masterProfile
        comment.user = TrendLikeUser().also { c ->
            c.let {
                it.id = user.id
                it.icon = user.icon
                it.nickName = user.name
                it.sex = user.sex
            }
        }
        comment.content = event.comment
        comment.trendId = event.trendId
        comment.createTime = System.currentTimeMillis() / 1000
        comment.commentId = event.realCommentId
        return comment
    }

    /**
     * Copies the user of the first row whose commentId matches into replyUser; a match with no
     * user is skipped, and if nothing matches, replyUser stays unset.
     */
    private fun addPlayerToDetails(
        comment: TrendComment,
        commentId: Int
    ) {
        for (item in mAdapter.dataList) {
            if (item.commentId == commentId) {
                if (item.user == null) continue
                comment.replyUser = TrendLikeUser().also { c ->
                    c.let {
                        it.id = item.user!!.id
                        it.icon = item.user!!.icon
                        it.nickName = item.user!!.nickName
                        it.sex = item.user!!.sex
                    }
                }
                break
            }
        }
    }


    /**
     * The dialog is found by ARouter path and shown only when the context is a FragmentActivity
     * and the result is a MenuDialogFragment not already added, so a repeated tap shows no second
     * copy.
     */
    private fun showMenuDialog(menuType: Int, commentId: Int, playerId: Long, playerName: String) {
        if (context is FragmentActivity) {
            val dialogFragment: Any? = ARouter.getInstance().build("/ui/trend/MenuDialogFragment")
                .withInt("menuType", menuType)
                .withLong("playerId", playerId)
                .withLong("trendId", mTrendId)
                .withInt("commentId", commentId)
                .withString("playerName", playerName)
                .withString("reportEntryId", "dynamicDetail0101")
                .withSerializable("reportEntryMap", HashMap<String, String>())
                .navigation()
            if (dialogFragment is MenuDialogFragment) {
                if (!dialogFragment.isAdded) {
                    dialogFragment.show((context as FragmentActivity).supportFragmentManager, MenuDialogFragment::class.java.simpleName)
                }
            }
        }
    }
}
