/*
 * Shows the user's blacklist as a paged, pull-to-refresh list in which each entry can be removed.
 * onCreate asks the presenter for page 1, and the presenter answers through showBlackList and
 * hideLoading. A pull-down resets to page 1 and marks the next result as a replacement, while a
 * pull-up advances the page and marks it as an append. The loaded entries live in blackList, which
 * backs the adapter, and a remove tap calls FriendSuspend.operateFriend before dropping the entry
 * from the list.
 */
package com.vellara.app.user.ui.setting.blacklist

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.garradex.miya.service.im.bean.FriendItem
import com.lansabex.utils.ActivityStatusBar
import com.vellara.app.modules.user.R
import com.vellara.app.widgets.adapter.BaseListAdapter
import com.vellara.app.widgets.adapter.ViewHolder
import com.vellara.app.widgets.refresh.RefreshFooterView
import com.vellara.app.widgets.refresh.RefreshHeaderView
import com.vellara.service.protocol.suspends.ktx.FriendSuspend
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import kotlinx.android.synthetic.main.activity_person_black_list.*

@Route(path = "/user/ui/setting/PersonBlackListActivity")
class PersonBlackListActivity : SplitSupportMVPActivity<BlackListView, BlackListPresenter>(),
    BlackListView {

    // Entries gathered across all loaded pages; the adapter is built over this same list.
    val blackList = ArrayList<FriendItem>()

    // Page number sent with the next query, starting at 1; onRefresh resets it and onLoadMore
    // raises it before requesting, so the third pull-up after opening asks for page 4.
    private var pageIndex = 1

    // true: the loaded page replaces the list instead of being appended
    private var refreshing = true

    // Replaced on every showBlackList call; the remove listener uses it to drop the tapped entry.
    var adapter: BaseListAdapter<FriendItem>? = null

    override fun createPresenter(): BlackListPresenter {
        return BlackListPresenter()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindBackButton()
        // The first load uses the starting values, pageIndex 1 and refreshing true, so it fills an
        // empty list.
        requestBlackList()
    }

    private fun requestBlackList(){
        getPresenter()?.queryBlackList(pageIndex)
    }

    // Runs after a query ends; the empty label follows whether any entry is loaded, and both the
    // refresh and load-more indicators are stopped in either case.
    override fun hideLoading() {
        if(blackList.isEmpty()){
            tvEmpty.isVisible = true
        }else{
            tvEmpty.isVisible = false
            layoutRefresh.finishRefresh()
            layoutRefresh.finishLoadMore(true)
        }
        layoutRefresh.finishRefresh()
        layoutRefresh.finishLoadMore()
    }

    private fun bindBackButton() {
        ibt_black_back.setOnClickListener {
            finish()
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_person_black_list
    }

    override fun findView() {
        ActivityStatusBar.setDrakStatusBar(this)
    }

    override fun setView() {
        layoutRefresh.setRefreshHeader(RefreshHeaderView(this))
        layoutRefresh.setRefreshFooter(RefreshFooterView(this))
    }

    override fun setListener() {
        layoutRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                refreshing = true
                requestBlackList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageIndex++
                refreshing = false
                requestBlackList()
            }
        })
    }

    override fun showBlackList(blacks: List<FriendItem>) {
        // A refresh drops the old pages first, while a load-more appends, so 20 loaded entries
        // plus a page of 20 gives 40.
        if(refreshing) blackList.clear()
        blackList.addAll(blacks)
        // After each page, a new adapter over the whole list replaces the old one.
        adapter = BlackListAdapter(this, R.layout.person_black_item,blackList)
        lv_black_list!!.adapter = adapter
    }

    inner class BlackListAdapter(context: Context?, layoutId: Int, data: MutableList<FriendItem>?) :
        BaseListAdapter<FriendItem>(context, layoutId, data) {
        // The page, for the top-level RemoveClickListener, which takes the adapter.
        val activity get() = this@PersonBlackListActivity

        /**
         * Each row shows the name and a visible cancel control tied to this row's position and
         * item.
         */
        override fun convert(holder: ViewHolder?, item: FriendItem?, position: Int) {
            holder?.setText(R.id.tvName,item?.name)
            holder?.getView<TextView>(R.id.tvCancel)?.visibility = View.VISIBLE
            holder?.getView<TextView>(R.id.tvCancel)?.setOnClickListener(
                RemoveClickListener(position,item))
        }

        /**
         * The position is the one captured when the row was bound, not looked up at tap time.
         */
        inner class RemoveClickListener(private val position: Int,private val item: FriendItem?): View.OnClickListener{
            override fun onClick(view: View?) {
                launch {
                    // Unblocking call, where a null item sends id 0; the list changes only when
                    // the call succeeds, and otherwise the row stays.
                    val result = FriendSuspend.operateFriend(item?.id ?: 0L)
                    if(result.isSuccess) {
                        adapter?.removeItem(item)
                        // Removal by index happens only while the captured position is still
                        // inside the list, so a position past the end does nothing.
                        if (blackList.size > position) {
                            blackList.removeAt(position)
                        }
                        // Shows the empty label once the last entry is removed, as hideLoading
                        // does after a load.
                        if (blackList.isEmpty()) {
                            tvEmpty.isVisible = true
                        }
                    }
                }
            }
        }
    }
}
