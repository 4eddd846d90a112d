/*
 * Lists a group's join applications in a pull-to-refresh list. Refresh, load-more, agree, refuse
 * and clear-all actions go to GroupApplyListPresenter, with verify status 2 for agree, 1 for
 * refuse and 3 for clear-all. The presenter answers through IGroupApplyListView, and each answer
 * replaces, appends or shrinks the adapter data. Each answer also sets the clear button and
 * load-more state from whether any applications remain. mGroupId must be set before
 * createPresenter builds the presenter with it.
 */
package com.garradex.miya.community.ui.group.member

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lansabex.utils.ActivityStatusBar
import com.vellara.app.CommonBaseActivity
import com.vellara.app.R
import com.vellara.app.widgets.refresh.RefreshFooterView
import com.vellara.app.widgets.refresh.RefreshHeaderView
import com.vellara.app.widgets.recyclerview.BottomSpacingDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.util.DensityUtil
import proto.community.CommunityMsgProto.GroupApplyInfo

@Route(path = "/community/group/COMMUNITY_GROUP_APPLY_LIST")
class GroupApplyListActivity : CommonBaseActivity<IGroupApplyListView, GroupApplyListPresenter>(),
    IGroupApplyListView {

    @JvmField
    var mGroupId: Long = 0


    private val mAdapter = GroupApplyListAdapter()

    /**
     * Views are looked up by id where they are used instead of being kept here.
     */
    override fun findView() {

    }

    override fun setListener() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.txtTitle).text = getString(com.vellara.skin.R.string.group_apply_list)
        findViewById<TextView>(com.garradex.miya.community.R.id.tv_clear).setOnClickListener {
            // Clear-all sends status 3 with no user id, acting on the whole group.
            presenter.verifyApplyJoinGroup(mGroupId, verifyStatus = 3)
        }
        // The refresh and load-more animations end only when the presenter calls showData,
        // showLoadMoreData or showDataFail.
        findViewById<SmartRefreshLayout>(com.garradex.miya.community.R.id.sm_layout).setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                super.onLoadMore(refreshLayout)
                presenter.loadMoreData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                presenter.refreshData()
            }
        })
        mAdapter.setOnVerifyClickListener(object : GroupApplyListAdapter.OnVerifyClickListener {
            override fun onRefuse(userId: Long, groupId: Long) {
                // Status 1 refuses this user's application.
                presenter.verifyApplyJoinGroup(groupId, userId,  1)
            }

            override fun onAgree(userId: Long, groupId: Long) {
                // Status 2 accepts it.
                presenter.verifyApplyJoinGroup(groupId, userId, 2)
            }
        })
    }
    
    override fun createPresenter(): GroupApplyListPresenter {
        // Uses whatever mGroupId holds at this point, so a 0 means the id was not injected yet.
        return GroupApplyListPresenter(mGroupId)
    }

    override fun getContentViewId(): Int {
        return com.garradex.miya.community.R.layout.group_apply_list_activity
    }

    override fun setView() {
        ActivityStatusBar.setDrakStatusBar(this)
        val smRefreshLayout = findViewById<SmartRefreshLayout>(com.garradex.miya.community.R.id.sm_layout)
        smRefreshLayout.setRefreshHeader(RefreshHeaderView(this))
        smRefreshLayout.setRefreshFooter(RefreshFooterView(this).setFooterEnabled(true))
        smRefreshLayout.setEnableAutoLoadMore(true)
        // A rate of 0.3 makes the list move less than the finger, and auto load-more fetches as
        // the end is reached.
        smRefreshLayout.setDragRate(0.3f)


        findViewById<RecyclerView>(com.garradex.miya.community.R.id.rv_join).apply {
            layoutManager = LinearLayoutManager(this@GroupApplyListActivity)
            // 12 dp converted to pixels and used on all four sides of each item.
            val spacing = DensityUtil.dp2px(this@GroupApplyListActivity, 12f)
            addItemDecoration(BottomSpacingDecoration(spacing, spacing, spacing, spacing))
            adapter = mAdapter
        }
        
    }

    /**
     * Closes whichever animation matches the failed request; closing the other one would leave the
     * spinner running.
     */
    override fun showDataFail(errorMsg: String?, isRefresh: Boolean) {
        if(isRefresh) {
            findViewById<SmartRefreshLayout>(com.garradex.miya.community.R.id.sm_layout).finishRefresh()
        }else{
            findViewById<SmartRefreshLayout>(com.garradex.miya.community.R.id.sm_layout).finishLoadMore()
        }
        ToastUtils.show3(errorMsg)
    }

    override fun showData(trends: List<GroupApplyInfo>?, hasMore: Boolean) {
        findViewById<SmartRefreshLayout>(com.garradex.miya.community.R.id.sm_layout).finishRefresh()
        // An empty or null page shows the placeholder and disables clear-all and load-more.
        // Otherwise setNoMoreData(!hasMore) puts the footer in its end state when no more pages
        // exist.
        if (trends.isNullOrEmpty()) {
            findViewById<TextView>(com.garradex.miya.community.R.id.tv_empty).visibility = View.VISIBLE
            findViewById<TextView>(com.garradex.miya.community.R.id.tv_clear).isEnabled = false
            findViewById<SmartRefreshLayout>(com.garradex.miya.community.R.id.sm_layout).setEnableLoadMore(false)
        } else {
            findViewById<TextView>(com.garradex.miya.community.R.id.tv_empty).visibility = View.GONE
            findViewById<TextView>(com.garradex.miya.community.R.id.tv_clear).isEnabled = true
            findViewById<SmartRefreshLayout>(com.garradex.miya.community.R.id.sm_layout).setEnableLoadMore(true)
            findViewById<SmartRefreshLayout>(com.garradex.miya.community.R.id.sm_layout).setNoMoreData(!hasMore)
        }
        mAdapter.setData(trends)
    }

    override fun showLoadMoreData(trends: List<GroupApplyInfo>?, hasMore: Boolean) {
        // Ends the load-more animation, then appends the page to the adapter.
        findViewById<SmartRefreshLayout>(com.garradex.miya.community.R.id.sm_layout).finishLoadMore()
        mAdapter.addData(trends)
    }

    /**
     * Updates the list after applications are removed, but leaves the empty placeholder as it was.
     */
    override fun removeData(trends: List<GroupApplyInfo>?, hasMore: Boolean) {
        if (trends.isNullOrEmpty()) {
            findViewById<TextView>(com.garradex.miya.community.R.id.tv_clear).isEnabled = false
            findViewById<SmartRefreshLayout>(com.garradex.miya.community.R.id.sm_layout).setEnableLoadMore(false)
        } else {
            findViewById<TextView>(com.garradex.miya.community.R.id.tv_clear).isEnabled = true
            findViewById<SmartRefreshLayout>(com.garradex.miya.community.R.id.sm_layout).setEnableLoadMore(true)
            findViewById<SmartRefreshLayout>(com.garradex.miya.community.R.id.sm_layout).setNoMoreData(!hasMore)
        }
        mAdapter.setData(trends)
    }

    /**
     * After clear-all, the list shows only what is passed in and both clear and load-more are
     * disabled.
     */
    override fun removeAllData(trends: List<GroupApplyInfo>?) {
        findViewById<SmartRefreshLayout>(com.garradex.miya.community.R.id.sm_layout).setEnableLoadMore(false)
        mAdapter.setData(trends)
        findViewById<TextView>(com.garradex.miya.community.R.id.tv_clear).isEnabled = false
    }

    override fun hasChanged() {
        // Sets the 4096 result code so a screen that started this one for a result can tell the
        // applications changed.
        setResult(4096)
    }
}
