/*
 * Shows the player's community messages in a refreshable list. The first view or a pull asks the
 * community service for the page from 0, and a load-more asks from the end of what is shown. Each
 * answer comes back as an event that fills or extends the adapter. offset is the one piece of
 * state that the request side and the event handlers share, and it must hold the start of the page
 * in flight when that page's answer arrives. A successful clear event empties the list and resets
 * offset.
 */
package com.garradex.miya.community.ui.message

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.community.R
import com.garradex.miya.community.constant.CommunityConstant
import com.garradex.miya.community.event.CommunityEvent
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vellara.app.glide.ImageLoader
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.baseview.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import proto.community.CommunityMsgProto.CommunityMsg

/**
 * The community messages tab: what others left the player (likes and comments on a trend,
 * follows), newest first, a page at a time; a message on a trend opens the trend.
 */
class CommunityMessageFragment : BaseFragment() {

    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private val adapter = MsgAdapter()
    /** Where the next page starts. */
    private var offset = 0

    override fun getContentViewId() = R.layout.community_fragment_message

    override fun getContainerViewId() = 0

    override fun initBefore() {
    }

    override fun findView() {
        refreshLayout = mContentView.findViewById(R.id.community_msg_refresh_layout)
        recyclerView = mContentView.findViewById(R.id.community_msg_recycler_view)
    }

    override fun setView() {
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = adapter
        // Registered here and unregistered in onDestroyView, so the handlers run only while the
        // view exists; registering before load(0) means the first answer already has a subscriber.
        CoreEventBus.register(this)
        load(0)
    }

    override fun setListener() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Starting from 0 makes the answer replace the whole list.
            override fun onRefresh(refreshLayout: RefreshLayout) = load(0)

            // Continues after the rows already shown.
            override fun onLoadMore(refreshLayout: RefreshLayout) = load(offset)
        })
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<CommunityMsg>() {
            override fun onItemClick(item: CommunityMsg, position: Int, view: View) {
                // Only messages tied to a trend (trendId above 0) open anything; clicks on the
                // others do nothing.
                if (item.trendId > 0) {
                    ARouter.getInstance().build(CommunityConstant.COMMUNITY_TREND_DETAILS_PATH)
                        .withLong("trendId", item.trendId)
                        .navigation(mActivity)
                }
            }
        })
    }

    private fun load(from: Int) {
        // Set before the request because onGetMsg reads the page's start from here, not from the
        // event.
        offset = from
        ServiceLocator2.get(ICommunitySvr::class.java).trendCtrl.requestCommunityMsgList(from, PAGE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMsg(event: CommunityEvent.GetCommunityMsgEvent) {
        val msgs = event.response.msgs.toList()
        // With offset 0 the page replaces the rows, otherwise it goes after them; offset then
        // moves past it, so load(0) answered with 20 rows leaves offset 20, and the next load-more
        // asks from 20 and leaves 40.
        if (offset == 0) adapter.setItems(msgs) else adapter.appendItems(msgs)
        offset += msgs.size
        // Both are finished because the handler can't tell whether a refresh or a load-more asked.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // A page shorter than PAGE (say 7 of 20, or an empty one) turns load-more off; a full page
        // leaves it on, so a total that is an exact multiple of 20 costs one more, empty request.
        refreshLayout.setNoMoreData(msgs.size < PAGE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMsgFailed(event: CommunityEvent.GetCommunityMsgFailedEvent) {
        // false marks the gesture failed; offset stays at the failed page's start, so the next
        // load-more asks for that same page again.
        refreshLayout.finishRefresh(false)
        refreshLayout.finishLoadMore(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClear(event: CommunityEvent.ClearCommunityMsgEvent) {
        // Only a successful clear empties the list; offset 0 makes the next answer replace rows
        // rather than extend them.
        if (event.isSuccess) {
            adapter.clearItems()
            offset = 0
        }
    }

    override fun needCacheInMemory() = false

    override fun onBackPressed() = false

    override fun onDestroyView() {
        CoreEventBus.unregister(this)
        super.onDestroyView()
    }

    private class MsgAdapter : BaseRecyclerAdapter<CommunityMsg, MsgHolder>() {
        override fun customViewHolder(parent: ViewGroup, viewType: Int) =
            MsgHolder(View.inflate(parent.context, R.layout.community_item_im_msg, null))

        override fun onBindViewHolder(holder: MsgHolder, position: Int) {
            val msg = getItem(position)
            val context = holder.itemView.context
            ImageLoader.load(context, msg.avatar, holder.avatar, true)
            holder.name.text = msg.nickname
            // Likes (1) and follows (3) show a fixed text; any other type shows the message's own
            // content.
            holder.content.text = when (msg.type) {
                TYPE_LIKE -> context.getString(com.vellara.skin.R.string.community_msg_like)
                TYPE_FOLLOW -> context.getString(com.vellara.skin.R.string.community_msg_follow)
                else -> msg.content
            }
            // Hidden when the message has no trend, matching the click rule that only trendId
            // above 0 opens one.
            holder.trend.visibility = if (msg.trendId > 0) View.VISIBLE else View.GONE
            holder.trend.text = msg.trendContent
        }
    }

    private class MsgHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById(R.id.community_msg_avatar_iv)
        val name: TextView = itemView.findViewById(R.id.community_msg_name_tv)
        val content: TextView = itemView.findViewById(R.id.community_msg_content_tv)
        val trend: TextView = itemView.findViewById(R.id.community_msg_trend_tv)
    }

    companion object {
        private const val PAGE = 20
        private const val TYPE_LIKE = 1
        private const val TYPE_FOLLOW = 3
    }
}
