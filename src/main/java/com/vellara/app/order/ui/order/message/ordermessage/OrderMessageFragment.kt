/*
 * Shows a pull-to-refresh, paged list of bill orders, and the presenter fills it through the
 * OrderMessageView callbacks. setView sets up the title bar, the SmartRefreshLayout and the
 * RecyclerView. setListener turns pull-down and pull-up gestures into presenter.refresh and
 * presenter.loadMore. The presenter answers with showOrders for a replacement page, appendOrders
 * for a following page, or showError, and each of these ends the matching header or footer
 * animation. Tapping a row opens the order detail screen for that order's id.
 */
package com.vellara.app.order.ui.order.message.ordermessage

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.garradex.miya.service.im.event.ImEvent
import com.vellara.app.utils.DensityUtils
import com.alibaba.android.arouter.launcher.ARouter
import proto.nano.CommentProtos
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration
import com.vellara.app.order.R
import com.vellara.app.utils.ActivityUtils2
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter
import com.vellara.app.widgets.refresh.RefreshFooterView
import com.vellara.app.widgets.refresh.RefreshHeaderView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.MvpFragment

/**
 * Registered with ARouter under this path, so other modules can build the fragment from the path
 * string instead of the class.
 */
@Route(path = "/order/message/MessageOrderFragment")
class OrderMessageFragment : MvpFragment<OrderMessageView, OrderMessagePresenter>(), OrderMessageView {

    /**
     * One adapter lives as long as the fragment and is attached in initRecyclerView. showOrders
     * replaces its items and appendOrders adds to them.
     */
    private val adapter = OrderMessageAdapter()


    override fun createPresenter(): OrderMessagePresenter {
        return OrderMessagePresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.order_message_fragment
    }

    override fun setView() {
        ActivityUtils2.adjustTitleBar(mActivity, findViewById(R.id.common_nav_rl))
        (findViewById(com.vellara.app.R.id.txtTitle) as TextView).text = getString(com.vellara.skin.R.string.order_message)
        findViewById(com.vellara.app.R.id.title_line_view).visibility = View.GONE
        findViewById(com.vellara.app.R.id.btnBack).setOnClickListener {
            onBackClicked(it)
        }

        // Load more starts enabled and is later switched by showOrders depending on whether a page
        // came back empty. A trigger rate of 0.3 starts the refresh after pulling 30% of the
        // header height.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(RefreshHeaderView(mActivity))
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshFooter(RefreshFooterView(mActivity))
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setHeaderTriggerRate(0.3f)

        // Runs after the refresh layout setup and, like it, finds views through requireView, which
        // throws if the fragment has no view yet.
        this.initRecyclerView()
    }

    override fun setListener() {
        // The layout keeps its header or footer animating until showOrders, appendOrders or
        // showError calls finishRefresh or finishLoadMore.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                super.onLoadMore(refreshLayout)
                presenter.loadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                presenter.refresh()
            }
        })
    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rvMessages).layoutManager = LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.rvMessages).adapter = adapter

        // The 16dp value is converted to pixels with DensityUtils before it goes to the
        // decoration.
        val spaceDecoration = SpaceItemDecoration(context, 1, DensityUtils.dp2px(16f), 0)
        requireView().findViewById<RecyclerView>(R.id.rvMessages).addItemDecoration(spaceDecoration)
        // One listener instance serves every row, and it reads only the tapped item.
        adapter.setOnItemClickListener(OrderItemClickListener())
    }


    private fun onBackClicked(view: View) {
        // Inside OrderMessageActivity the back button closes that activity. In any other host it
        // posts an ImEvent on CoreEventBus instead of finishing anything.
        if (mActivity is OrderMessageActivity) {
            activity?.finish()
        } else {
            CoreEventBus.post(ImEvent.OnBlackFragmentToImFragmentDialogEvent())
        }
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the fragment.
     */
    class OrderItemClickListener : BaseRecyclerAdapter.OnItemClickListener<CommentProtos.BillOrder>() {
        /**
         * item is nullable, so a null item sends a null orderId. FLAG_ACTIVITY_SINGLE_TOP reuses a
         * detail activity already on top instead of stacking a second one.
         */
        override fun onItemClick(item: CommentProtos.BillOrder?, position: Int, view: View?) {
            //跳订单详情 orderinfo
            ARouter.getInstance()
                    .build("/order/orderInfo/detail/OrderDetailActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withString("orderId", item?.orderId)
                    .navigation()
        }

    }


    /**
     * Replaces the whole list and serves both the first load and pull-to-refresh. A null or empty
     * list shows the empty view and disables load more, so a pull-up cannot ask for a page after
     * nothing. Otherwise hasMore sets the no-more-data state; for example, hasMore=false puts the
     * footer straight into its no-more state.
     */
    override fun showOrders(messages: MutableList<CommentProtos.BillOrder>?, hasMore: Boolean) {
        adapter.setItems(messages)
        // finishRefresh runs whether or not the list is empty, so the header always stops.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()

        if (!messages.isNullOrEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.empty_view).visibility = View.GONE
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
            // Re-enabling matters because an earlier empty result turned load more off.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(!hasMore)
        } else {
            requireView().findViewById<RelativeLayout>(R.id.empty_view).visibility = View.VISIBLE
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)

        }

    }

    /**
     * Adds a following page at the end. With hasMore=true the footer just stops loading. With
     * false it stays in the no-more-data state until showOrders resets it through
     * setNoMoreData(!hasMore).
     */
    override fun appendOrders(messages: MutableList<CommentProtos.BillOrder>?, hasMore: Boolean) {
        adapter.appendItems(messages)
        if (hasMore) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
        }

    }

    /**
     * isRefresh chooses which animation to end, so a failed pull-down does not leave the header
     * spinning and a failed pull-up does not leave the footer spinning. The current items stay as
     * they are, and the message is shown as a toast.
     */
    override fun showError(errorMsg: String, isRefresh: Boolean) {
        if (isRefresh) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()

        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        }

        ToastUtils.show3(errorMsg)
    }
}
