/*
 * Shows a list of an order's coupons in a RecyclerView, split into those usable for the order and
 * the rest, or an empty-state image and text when there are none. Callers set onOkClick and
 * onBackBtnClick, then call showCoupons. showCoupons asks the order service which coupons apply,
 * puts every other supplied coupon in the unusable group, and installs a new CouponListAdapter.
 * The confirm button later hands that adapter's selected coupon to onOkClick.
 */
package com.vellara.app.order.ui.order.coupon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.report.Report
import com.vellara.app.order.IOrderSvr
import com.vellara.app.order.R
import com.vellara.app.order.bean.OrderDispatchState
import com.vellara.app.order.bean.OrderPanelState
import com.vellara.app.order.ui.order.adapter.CouponListAdapter
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.baseview.BaseFrameLayout
import kotlinx.android.synthetic.main.dialog_coupon_list_view.view.*
import proto.nano.CommentProtos

class CouponListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseFrameLayout(context, attrs, defStyleAttr) {

    var onOkClick: ((response: CommentProtos.OrderInfo) -> Unit)? = null
    var onBackBtnClick: (() -> Unit)? = null

    /**
     * These three lists are kept across calls and cleared at the start of each non-empty
     * showCoupons call.
     */
    private val availableCoupons = ArrayList<CommentProtos.OrderInfo>()
    private val unavailableCoupons = ArrayList<CommentProtos.OrderInfo>()
    private val allCoupons = ArrayList<CommentProtos.OrderInfo>()

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_coupon_list_view, this, true)

        tvOk.setOnClickListener {
            // Before showCoupons has installed a CouponListAdapter, tapping confirm does nothing.
            if (rcvCoupon.adapter != null && rcvCoupon.adapter is CouponListAdapter) {
                onOkClick?.invoke((rcvCoupon.adapter as CouponListAdapter).getSelectedCoupon())
                Report.onConfirmUseCouponBtnClick()
            }
        }

        iv_back?.setOnClickListener {
            onBackBtnClick?.invoke()
        }
    }

    fun showCoupons(coupons: List<CommentProtos.OrderInfo>?, player: proto.api.order.Player, skillConfigBean: OrderPanelState,
                    selectedCoupon: CommentProtos.OrderInfo?, selectedPrice: OrderDispatchState, type: Int) {
        // Stops early when the empty-state text is not found in the inflated layout.
        if (tvNoCoupon == null) {
            return
        }
        // A null or empty list only shows the empty state, and the previous lists and adapter stay
        // as they were.
        if (coupons == null || coupons.isEmpty()) {
            tvNoCoupon?.visibility = View.VISIBLE
            ivEmpty?.visibility = View.VISIBLE
            return
        }

        allCoupons.clear()
        allCoupons.addAll(coupons)
        availableCoupons.clear()
        unavailableCoupons.clear()

        val orderHost = SC.get(IOrderSvr::class.java)
        // The amount passed is dispatchType times price, so 2 and 50 give 100.
        availableCoupons.addAll(orderHost.orderMgr.queryOrderHistory(skillConfigBean.panelData.id, player.id,
                selectedPrice.dispatchType * selectedPrice.dispatchInfo.price, type))

        // Coupons that cannot be used for this order are listed separately
        var selectedResponse : CommentProtos.OrderInfo? = null
        allCoupons.forEach {
            // The check uses equals, so any supplied coupon missing from the service's result
            // counts as unusable.
            if (!availableCoupons.contains(it))
                unavailableCoupons.add(it)

            // The preselected coupon is matched by id, so the adapter gets the instance from the
            // new list. If none matches, it gets null.
            if (selectedCoupon != null && it.id == selectedCoupon.id) {
                selectedResponse = it
            }
        }

        // This only ever shows the button. It is not hidden again when a later call finds no
        // usable coupons.
        if (availableCoupons.isNotEmpty()) {
            tvOk.visibility = View.VISIBLE
        }
        val layoutMgr = LinearLayoutManager(context)
        layoutMgr.orientation = RecyclerView.VERTICAL
        rcvCoupon.layoutManager = layoutMgr
        rcvCoupon.adapter = CouponListAdapter(selectedResponse, availableCoupons, unavailableCoupons)
    }

    fun showEmptyState() {
        tvNoCoupon?.visibility = View.VISIBLE
        ivEmpty?.visibility = View.VISIBLE
        iv_back?.setOnClickListener {
            onBackBtnClick?.invoke()
        }
    }

}
