/*
 * Shows a paged list of room users from RoomSuspends.getBlackList with pull-to-refresh and
 * load-more. The refresh listener sets page and the refresh flag before each loadData call, and
 * bindPlayerList uses that flag to replace or append rows in BlackListAdapter. For a room owner or
 * admin, each row shows a cancel button. Tapping it calls RoomSuspends.setRoomAdmin with that
 * row's player id and, on success, drops the row and shows the empty text if nothing is left.
 */
package com.vellara.app.room.setting

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.proto.ChairMessages
import com.alibaba.android.arouter.facade.annotation.Route
import com.lansabex.utils.ActivityStatusBar
import com.vellara.app.modules.room.R
import com.vellara.app.widgets.adapter.BaseListAdapter
import com.vellara.app.widgets.adapter.ViewHolder
import com.vellara.app.widgets.refresh.RefreshFooterView
import com.vellara.app.widgets.refresh.RefreshHeaderView
import com.vellara.service.protocol.suspends.ktx.RoomSuspends
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import kotlinx.android.synthetic.main.black_list.*

@Route(path = "/room/settings/RoomBlackListActivity")
class RoomBlackListActivity : SplitSupportMVPActivity<RoomAdminView, RoomAdminPresenter>() {

    // Given to BlackListAdapter as its data in setView; the cancel handler also removes entries
    // from it by position.
    private val playerList = ArrayList<ChairMessages.ChairNickInfo>()
    private var adapter: BaseListAdapter<ChairMessages.ChairNickInfo>? = null
    // One-based page number: onRefresh resets it to 1 and onLoadMore increments it before loading,
    // so after two load-mores it is 3, asking for rows 41 to 60 at 20 per page.
    private var page = 1
    private var pageSize = 20
    // true: the next loaded page replaces the list, false: it is appended
    private var refresh = true

    override fun createPresenter(): RoomAdminPresenter {
        return newPresenter()
    }

    override fun newPresenter(): RoomAdminPresenter {
        return RoomAdminPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindBackButton()
        loadData()
    }

    private fun loadData() {
        launch {
            val res = RoomSuspends.getBlackList(page, pageSize, this@RoomBlackListActivity)
            // An empty page counts the same as a failed call, so both take the no-data branch.
            if (res.isSuccess && res.res?.value?.isNotEmpty() == true) {
                layoutRefresh.finishRefresh()
                layoutRefresh.finishLoadMore()
                bindPlayerList(res.res!!)
                tvEmpty.visibility = View.GONE
            } else {
                // The empty text appears only when nothing has been loaded; otherwise a failed or
                // empty page marks the footer as having no more data.
                if (playerList.isEmpty() && adapter?.isEmpty == true) {
                    tvEmpty.visibility = View.VISIBLE
                } else {
                    layoutRefresh.finishLoadMoreWithNoMoreData()
                    layoutRefresh.setNoMoreData(true)
                }
                // Both finish calls run on this branch too, so whichever gesture started the load
                // has its spinner stopped.
                layoutRefresh.finishRefresh()
                layoutRefresh.finishLoadMore()
            }

        }

    }

    private fun bindBackButton() {
        ibt_black_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun getContentViewId(): Int {
        return R.layout.black_list
    }

    // Only sets the dark status bar style; the list views are set up in setView.
    override fun findView() {
        ActivityStatusBar.setDrakStatusBar(this)
    }

    override fun setView() {
        layoutRefresh.setRefreshHeader(RefreshHeaderView(this))
        layoutRefresh.setRefreshFooter(RefreshFooterView(this))
        adapter = BlackListAdapter(this, R.layout.black_item, playerList)
        lv_black_list!!.adapter = adapter
    }

    override fun setListener() {
        layoutRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(layout: RefreshLayout) {
                page = 1
                refresh = true
                loadData()
            }

            override fun onLoadMore(layout: RefreshLayout) {
                page++
                refresh = false
                loadData()
            }
        })
    }

    // The refresh flag chooses the action: true replaces all rows with this page through setData,
    // false appends it through addData.
    private fun bindPlayerList(playerListRes: ChairMessages.RoomUserListRsp) {
        if (refresh) {
            adapter?.setData(playerListRes.value.asList())
        } else {
            adapter?.addData(playerListRes.value.asList())
        }
    }

    inner class BlackListAdapter(context: Context, layoutId: Int, data: MutableList<ChairMessages.ChairNickInfo>)
        : BaseListAdapter<ChairMessages.ChairNickInfo>(context, layoutId, data) {

        override fun convert(holder: ViewHolder?, item: ChairMessages.ChairNickInfo?, position: Int) {
            holder?.setText(R.id.tvName, item?.nickname)

            // Only the room owner or a room admin gets a visible cancel button; its listener keeps
            // the position the row had when it was bound.
            if (mPresenter?.isMeRoomOwner() == true || mPresenter?.isRoomAdmin() == true) {
                (holder?.getView(R.id.tvCancel) as TextView?)?.visibility = View.VISIBLE
                (holder?.getView(R.id.tvCancel) as TextView?)?.setOnClickListener(RemoveButtonClickListener(position, item))
            } else {
                (holder?.getView(R.id.tvCancel) as TextView?)?.visibility = View.GONE
            }
        }

        inner class RemoveButtonClickListener(private val position: Int,
                                              private val nick: ChairMessages.ChairNickInfo?)
            : View.OnClickListener {

            override fun onClick(v: View?) {
                launch {
                    // Reads the player id from the adapter at the bound position and falls back to
                    // 0 when getItem returns null.
                    val userId = getItem(position)?.playerId ?: 0L
                    val res = RoomSuspends.setRoomAdmin(userId, this@RoomBlackListActivity)
                    if (res.isSuccess) {
                        // Removes the row from the adapter by item, then from playerList by
                        // position only while that index is still in range.
                        adapter?.remove(nick)
                        if (playerList.size > position) {
                            playerList.removeAt(position)
                        }

                        // The empty text is shown only when both playerList and the adapter are
                        // empty.
                        if (playerList.isEmpty() && isEmpty) {
                            tvEmpty.visibility = View.VISIBLE
                        }
                    }
                }
            }

        }
    }
}
