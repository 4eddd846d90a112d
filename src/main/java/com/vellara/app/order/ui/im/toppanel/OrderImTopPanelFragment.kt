/*
 * Shows a swipeable strip of pages at the top of a chat with one player: a leading card when a
 * player bean was passed in, then one page per order that passes isStatusPanelOrder. The presenter
 * fetches the player's orders in setView and reloadOrders and answers through showOrders, which
 * rebuilds fragmentItems. Single order pushes arrive through showOrder, which updates, removes or
 * appends one item. fragmentItems backs both the ViewPager adapter and the dot navigator, so each
 * change notifies both. Pages are built from ARouter paths, and OrderEmptyEvent is posted when no
 * item holds an order.
 */
package com.vellara.app.order.ui.im.toppanel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.talmero.ui.indicateView.MagicIndicator
import com.talmero.ui.indicateView.ViewPagerHelper
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator
import com.talmero.ui.indicateView.navigator.common.base.NavigatorAdapter
import com.talmero.ui.indicateView.navigator.common.base.PagerIndicator
import com.talmero.ui.indicateView.navigator.common.base.TitleView
import com.talmero.ui.indicateView.buildins.commonnavigator.titles.CommonPagerTitleView
import com.vellara.app.order.R
import com.vellara.app.order.service.event.OrderEmptyEvent
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.ui.mvp.MvpFragment
import com.dalvenix.core.ui.mvp.MvpPresenter
import com.dalvenix.core.util.DensityUtil
import com.dalvenix.core.util.StringUtils
import app.proto.OrderProto
import proto.nano.CommentProtos

@Route(path = "/order/ui/im/OrderImTopPanelFragment")
class OrderImTopPanelFragment : MvpFragment<OrderPanelView, OrderImTopPanelPresenter>(), OrderPanelView {

    companion object {

        // 只有这三种状态的订单显示在顶部面板
        fun isStatusPanelOrder(orderInfo: OrderProto.OrderMessageInfo): Boolean {
            val status = orderInfo.status
            // Only these three raw status codes qualify; any other value returns false.
            return status == 21 || status == 23 || status == 37

        }
    }

    private lateinit var viewPager: ViewPager
    private lateinit var indicator: MagicIndicator
    private lateinit var adapter: FragmentPagerAdapter
    private lateinit var commonNavigator: CommonNavigator
    /**
     * Read from the "playerid" argument and 0 when absent; showOrder drops pushes whose player id
     * differs from it.
     */
    private var playerId: Long = 0
    /**
     * Passed unchanged to every page, and decides whether the leading card is added.
     */
    private var playerBean: ByteArray? = null

    /**
     * Ordered page model shared by the pager adapter, the navigator and getOrderAt; an item's
     * index is its page position.
     */
    private val fragmentItems: MutableList<OrderPanelItem> = mutableListOf()

    override fun createPresenter(): OrderImTopPanelPresenter {
        return newPresenter()
    }

    protected fun newPresenter(): OrderImTopPanelPresenter {
        return OrderImTopPanelPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.order_fragment_im_top_panel
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun initBefore() {
        playerBean = arguments?.getByteArray("playerBean")
        playerId = arguments?.getLong("playerid") ?: 0
    }

    override fun findView() {
        viewPager = mContentView.findViewById(R.id.order_im_top_viewpager)
        indicator = mContentView.findViewById(R.id.order_im_top_indicate)
    }

    override fun setListener() {

    }

    override fun setView() {
        // The order list is requested here, and the answer comes back through showOrders.
        presenter.requestProgress(playerId)

        adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                try {
                    val itemCls = fragmentItems[position].fragmentPath
                    // Builds the page from its route path, handing it its position and the player
                    // bean.
                    return ARouter.getInstance().build(itemCls)
                            .withInt("orderPos", position)
                            .withByteArray("playerBean", playerBean)
                            .navigation() as Fragment
                } catch (exception: Exception) {
                    // A route that fails to resolve or cast crashes only in debug builds;
                    // otherwise an empty Fragment fills the slot.
                    CoreEventBus.crashIfDebug(exception, "getItem %d fail", position)
                    return Fragment()
                }
            }

            override fun getItemId(position: Int): Long {
                // OrderPanelItem does not override hashCode, so the id follows the item object
                // rather than its path or order. A rebuilt list gets new ids, and
                // FragmentPagerAdapter then calls getItem for fresh fragments instead of reusing
                // the ones tagged with old ids.
                return fragmentItems[position].hashCode().toLong()
            }

            override fun getCount(): Int {
                return fragmentItems.size
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                super.destroyItem(container, position, `object`)
            }

            // 每次notifyDataSetChanged都重新创建页面
            override fun getItemPosition(`object`: Any): Int {
                return PagerAdapter.POSITION_NONE
            }
        }

        viewPager.adapter = adapter
        indicator.navigator = createNavigator()
        // Binding links page swipes to the dot strip so both show the same selection.
        ViewPagerHelper.bind(indicator, viewPager)
    }

    fun reloadOrders() {
        // The result replaces fragmentItems wholesale in showOrders.
        presenter.requestProgress(playerId)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showOrder(orderInfo: CommentProtos.BillOrder) {
        if (orderInfo.player.id != playerId) return
        var updated = false
        val stateFragments = childFragmentManager.fragments
        for (item in fragmentItems) {
            // Only the first matching item is handled, and the break right after means removing
            // from the list inside the loop ends iteration at once.
            if (StringUtils.equalsSafe(item.order?.orderId, orderInfo.orderId)) {
                updated = true
                // 不再属于面板状态的订单移出聊天顶部
                if (!isStatusPanelOrder(orderInfo)) {
                    fragmentItems.remove(item)
                    adapter.notifyDataSetChanged()
                    indicator.navigator.notifyDataSetChanged()
                } else {
                    item.order = orderInfo
                    // Every attached OrderStatusPanelFragment receives the update, not only the
                    // page showing this order.
                    for (fragment in stateFragments) {
                        if (fragment is OrderStatusPanelFragment) {
                            fragment.updateOrder(orderInfo)
                        }
                    }
                }
                break
            }
        }
        // An unseen order is appended only if it qualifies; an unseen order with another status is
        // ignored.
        if (!updated && isStatusPanelOrder(orderInfo)) {
            addOrderFragment(orderInfo)
        }
        // Checked after every push, so removing the last order page posts the event even while the
        // card page remains.
        if (fragmentItems.none { it.order != null }) {
            CoreEventBus.post(OrderEmptyEvent())
        }
    }

    /** A server's card (his skills, busy or idle, the order button) leads the pages when the chat gives his player. */
    private fun addServerCard() {
        // Added only when a player bean was passed. It sits at index 0 because showOrders calls
        // this right after clearing the list.
        if (playerBean != null) fragmentItems.add(OrderPanelItem("/order/ui/im/ServerOrderPanelFragment", null))
    }

    /**
     * 新加一个订单面板
     */
    private fun addOrderFragment(orderInfo: OrderProto.OrderMessageInfo) {
        val fragmentPath = "/order/ui/im/OrderStatusPanelFragment"
        fragmentItems.add(OrderPanelItem(fragmentPath, orderInfo))
        indicator.visibility = View.VISIBLE
        adapter.notifyDataSetChanged()
        // Jumps to the new last page. For example, with the card and two orders present, a third
        // order becomes index 3 of 4 items.
        viewPager.currentItem = fragmentItems.size - 1
        commonNavigator.notifyDataSetChanged()
        val adapter = commonNavigator.adapter
        // Selecting the last navigator entry explicitly keeps the dots in step with the page jump
        // just made.
        commonNavigator.onPageSelected(adapter.count - 1)
    }

    /**
     *
     * 这里筛选三种状态的order, 符合的新建面板fragment
     */
    override fun showOrders(orderList: List<CommentProtos.BillOrder>) {

        // The rebuild starts from scratch, and POSITION_NONE makes every existing page be
        // recreated.
        fragmentItems.clear()
        addServerCard()
        // Example: with a bean present and orders of status 21 and 5, the list becomes [card,
        // order 21], the indicator is visible and page 1 is selected.
        if (orderList.size >= 1) {
            for (item in orderList) {
                if (isStatusPanelOrder(item)) {
                    val fragmentPath = "/order/ui/im/OrderStatusPanelFragment"
                    fragmentItems.add(OrderPanelItem(fragmentPath, item))
                }
            }
            adapter.notifyDataSetChanged()
            indicator.visibility = View.VISIBLE
            // Posts when orders arrived but none qualify; an empty list takes the else branch and
            // posts nothing.
            if (fragmentItems.none { it.order != null }) {
                CoreEventBus.post(OrderEmptyEvent())
            }
        } else {
            adapter.notifyDataSetChanged()
            // The dots are hidden only for an empty list, even when the card page exists.
            indicator.visibility = View.GONE
        }
        viewPager.currentItem = fragmentItems.size - 1
        commonNavigator.notifyDataSetChanged()
        val adapter = commonNavigator.adapter
        commonNavigator.onPageSelected(adapter.count - 1)
    }

    private fun createNavigator(): CommonNavigator {
        // Kept in a field because addOrderFragment and showOrders later notify and select through
        // it directly.
        commonNavigator = CommonNavigator(mActivity)
        val adapter = object : NavigatorAdapter() {
            override fun getCount(): Int {
                return fragmentItems.size
            }

            override fun getTitleView(context: Context, index: Int): TitleView {
                return createTitleView()
            }

            override fun getIndicator(context: Context): PagerIndicator? {
                // No indicator is drawn under the titles.
                return null
            }

        }
        commonNavigator.adapter = adapter
        return commonNavigator
    }

    /**
     * 创建圆点标题view
     */
    private fun createTitleView(): TitleView {
        val titleView = CommonPagerTitleView(context)
        val imageView = ImageView(mActivity)
        // Each title holds a 5dp square view with a 4dp left margin, so the titles form a row of
        // small dots.
        val layoutParams = FrameLayout.LayoutParams(
                DensityUtil.dpToPx(mActivity, 5f),
                DensityUtil.dpToPx(mActivity, 5f)
        )
        layoutParams.leftMargin = DensityUtil.dpToPx(mActivity, 4f)
        imageView.layoutParams = layoutParams
        titleView.setContentView(imageView, layoutParams)

        return titleView
    }

    fun getOrderAt(position: Int): OrderProto.OrderMessageInfo? {
        // Positions past the end return null, and so does the card page because its order is null.
        if (position >= fragmentItems.size) return null
        return fragmentItems[position].order
    }


    /**
     * The path is fixed per item, while order is mutable so showOrder can refresh it in place.
     */
    private class OrderPanelItem(val fragmentPath: String, var order: OrderProto.OrderMessageInfo?)
}
