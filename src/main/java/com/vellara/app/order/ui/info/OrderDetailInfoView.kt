/*
 * Shows an order's basic details in a frame layout that inflates its own child layout when
 * constructed. The caller passes an order message to bindOrder, which first hands discount and
 * earnings or total text to bindPricing. bindOrder then fills the order id, skill name, creation
 * time, optional service time, first price, quantity and a copy button. Views are looked up by id
 * or through synthetic properties on each bind. The service-time row and the earnings views are
 * shown or hidden on every call, so rebinding with another order does not keep an earlier
 * visibility.
 */
package com.vellara.app.order.ui.info

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.proto.OrderProto
import com.dalsarel.util.TimeFormatter
import com.vellara.app.order.R
import com.vellara.app.utils.view.ViewUtils
import com.vellara.skin.R as SkinR
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.baseview.BaseFrameLayout
import kotlinx.android.synthetic.main.order_view_detial_info_layout.view.*

/**
 *desc:订单详情基础消息
 */
class OrderDetailInfoView : BaseFrameLayout {

    constructor(context: Context) : this(context,null)
    constructor(context: Context,attributeSet: AttributeSet?) : this(context,attributeSet,0)
    // Only this constructor inflates the layout, attaching it to this view, so the other two chain
    // here; every lookup in bindOrder depends on that inflation.
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttrs:Int) : super(context,attributeSet,defStyleAttrs) {
        val layoutId: Int = R.layout.order_view_detial_info_layout
        LayoutInflater.from(context).inflate(layoutId, this, true)
    }

    fun bindOrder(info: OrderProto.OrderMessageInfo?){
        // A null order returns before any view is touched, so whatever an earlier bind wrote stays
        // on screen.
        if (info == null) return
        bindPricing(info)
        val tvOrderId = findViewById<TextView>(R.id.tvOrderId)
        tvOrderId.text = info.orderId
        val tvOrderSkillName = findViewById<TextView>(R.id.tvOrderSkillName)
        tvOrderSkillName.text = info.skillInfo.name
        val tvOrderTime = findViewById<TextView>(R.id.tvOrderTime)
        tvOrderTime.text = TimeFormatter.formatTime(info.createTime)
        // Only a positive serviceTime counts as set; for example 0 hides the whole service-time
        // row instead of formatting a zero time.
        if(info.serviceTime > 0){
            val tvOrderServiceTimeLayout = findViewById<ConstraintLayout>(R.id.tvOrderServiceTimeLayout)
            ViewUtils.visible(tvOrderServiceTimeLayout)
            val tvOrderServiceTime = findViewById<TextView>(R.id.tvOrderServiceTime)
            tvOrderServiceTime.text = TimeFormatter.formatWithPattern(info.serviceTime,"yyyy-MM-dd HH:mm")
        }else{
            val tvOrderServiceTimeLayout = findViewById<ConstraintLayout>(R.id.tvOrderServiceTimeLayout)
            ViewUtils.gone(tvOrderServiceTimeLayout)
        }
        // The safe-call chain fills the price only when at least one price exists, and only the
        // first entry is used; with no prices the view keeps its previous text.
        if(info.priceInfo?.prices?.isNotEmpty() == true){
            val tvOrderPrice = findViewById<TextView>(R.id.tvOrderPrice)
            // Price, the resource string and the unit are joined with no separators.
            tvOrderPrice.text = "${info.priceInfo.prices[0].price}${context.getString(SkinR.string.order_golde)}${info.priceInfo.unit}"
        }
        val tvOrderNum = findViewById<TextView>(R.id.tvOrderNum)
        // Quantity gets an "x" prefix, so num 3 shows "x3".
        tvOrderNum.text = "x${info.num}"
        // The listener keeps the order bound at this moment, and each bind replaces it, so a copy
        // uses the latest bound id.
        findViewById<TextView>(R.id.tvCopy).setOnClickListener(OrderIdCopyListener(info,this, info))

    }

    private fun bindPricing(info: OrderProto.OrderMessageInfo) {
        // A null or empty discount description falls back to a fixed text.
        if (info.discountDesc?.isNotEmpty() == true) {
            tvDiscount.text = info.discountDesc
        } else {
            tvDiscount.text = "无"
        }

        // orderType 2 shows the total price instead of predicted earnings. This branch makes
        // both views visible, so an earlier bind that hid them does not keep them hidden.
        if (info.orderType == 2) {
            tvPredictEarningsHint.let { ViewUtils.visible(it) }
            tvPredictEarnings.let { ViewUtils.visible(it) }
            tvPredictEarningsHint.text = context.getString(SkinR.string.order_all_price)
            tvPredictEarnings.text = context.getString(SkinR.string.order_total, info.totalPrice)
        } else {
            // For every other order type the status decides: the listed status values hide both
            // earnings views, and any other status shows predicted earnings formatted into a
            // resource string.
            when (info.status) {
                29, 31, 62, 64, 66 -> {
                    tvPredictEarningsHint.let { ViewUtils.gone(it) }
                    tvPredictEarnings.let { ViewUtils.gone(it) }
                }
                else -> {
                    tvPredictEarningsHint.let { ViewUtils.visible(it) }
                    tvPredictEarnings.let { ViewUtils.visible(it) }
                    tvPredictEarningsHint.text = context.getString(SkinR.string.order_detail_predict_earnings)
                    tvPredictEarnings.text = context.getString(SkinR.string.order_detial_diamond, info.predictEarnings)
                }
            }
        }
    }
    // Click handler that puts the held order's id on the clipboard as plain text and confirms with
    // a toast.
    private class OrderIdCopyListener(val orderInfo:OrderProto.OrderMessageInfo,val detailView: OrderDetailInfoView,val info:OrderProto.OrderMessageInfo) : View.OnClickListener{

        override fun onClick(v: View?) {
            val clipboard = detailView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "Label" is only the clip's description; the copied content is the order id as a
            // string.
            val clip = ClipData.newPlainText("Label", orderInfo.orderId.toString())
            clipboard.setPrimaryClip(clip)
            ToastUtils.show3(detailView.context.getString(SkinR.string.order_id_copy_success))
        }

    }
}
