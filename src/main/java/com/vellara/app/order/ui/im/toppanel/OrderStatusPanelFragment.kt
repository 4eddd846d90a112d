/*
 * Shows one order's status card inside a parent top panel: skill icon, order summary and number,
 * start time, status timeline, action buttons, coupon tag and a ticking countdown. The fragment
 * gets only a position from the "orderPos" argument. After its view is created it asks the parent
 * OrderImTopPanelFragment for the order at that position and binds the views, or asks the parent
 * to reload its orders if none is found. updateOrder later rebinds only for the same orderId and
 * only when the parent accepts the order as a status-panel order. All delayed work goes through
 * one main-looper Handler, and the countdown reposts itself every second until its end time
 * passes.
 */
package com.vellara.app.order.ui.im.toppanel

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import proto.nano.CommentProtos.OrderButton
import app.proto.OrderProto.OrderMessageInfo
import butterknife.ButterKnife
import com.alibaba.android.arouter.facade.annotation.Route
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.report.Report
import com.dalsarel.image.api.ImageLoaderFactory
import com.dalsarel.util.TimeFormatter
import com.vellara.app.order.R
import com.vellara.app.order.OrderService
import com.vellara.app.order.view.timeline.OrderStatusView
import com.vellara.app.utils.view.ViewUtils
import com.vellara.app.widgets.buttonsview.ButtonsAdapter
import com.vellara.app.widgets.buttonsview.ButtonsView
import com.vellara.skin.R as SkinR
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.mvp.MvpFragment
import com.dalvenix.core.ui.mvp.MvpPresenter
import com.dalvenix.core.util.DensityUtil
import com.dalvenix.core.util.StringUtils

@Route(path = "/order/ui/im/OrderStatusPanelFragment")
class OrderStatusPanelFragment : MvpFragment<Any, OrderStatusPanelPresenter>() {

    /**
     * Null until an order is set; bindOrderViews and updateCountDownText return early while it is
     * null.
     */
    private var order: OrderMessageInfo? = null
    /**
     * -1 means no position was passed, and onViewCreated then skips the lookup entirely.
     */
    private var orderPosition = -1

    /**
     * Built by MainHandlerHolder on first access, so each fragment gets one Handler on the main
     * looper and keeps it.
     */
    private val handlerLazy by lazy(MainHandlerHolder.instance)

    /**
     * Kept as a single instance so removeCallbacks can cancel a queued tick before a new one is
     * posted, leaving at most one countdown chain.
     */
    private val countDownRunnable = Runnable {
        updateCountDownText()
    }

    override fun createPresenter(): OrderStatusPanelPresenter {
        return createPresenterInstance()
    }

    fun setOrder(order: OrderMessageInfo?) {
        this.order = order
    }

    fun getOrderPosition(): Int {
        return orderPosition
    }

    fun createPresenterInstance(): OrderStatusPanelPresenter {
        return OrderStatusPanelPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.order_fragment_status_panel
    }

    override fun initBefore() {
        // Both missing arguments and a missing key give -1.
        orderPosition = arguments?.getInt("orderPos", -1) ?: -1
    }

    override fun setView() {

    }

    override fun findView() {
        ButterKnife.bind(this, mContentView)
    }

    override fun setListener() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (orderPosition != -1) {
            // The lookup runs 100 ms later and casts parentFragment to OrderImTopPanelFragment, so
            // this fragment must be hosted by that type. A null result makes the parent reload its
            // orders instead of binding.
            handler.postDelayed({
                val order = (parentFragment as OrderImTopPanelFragment).getOrderAt(getOrderPosition())
                if (order != null) {
                    setOrder(order)
                    bindOrderViews()
                    return@postDelayed
                }

                (parentFragment as OrderImTopPanelFragment).reloadOrders()
            }, 100)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null token removes every pending post, including countdown ticks and the onResume
        // refresh, so none of them reaches a destroyed view.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // The view can be gone by the time this runs; the safe calls then skip the refresh.
        handler.postDelayed({
            view?.findViewById<OrderStatusView>(R.id.orderStatusView)?.refresh()
        }, 100)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    private fun bindOrderViews() {
        val statusView = view?.findViewById<OrderStatusView>(R.id.orderStatusView) ?: return
        val o = order ?: return

        statusView.visibility = View.VISIBLE

        // The skill setting is looked up by skill id; a missing setting leaves the name part of
        // the summary empty.
        val skillInfo = ServiceLocator.get(OrderService::class.java).settingMgr.getSetting(o.skill.id)
        val hourNum = o.num
        ImageLoaderFactory.getInstance().loadRadius(requireView().findViewById<ImageView>(R.id.ivOrderSkill), 10, SkinR.drawable.skin_ic_square_dark_placeholder2, PathData.getCdnImagePath(o.skill.icon))
        requireView().findViewById<TextView>(R.id.tvOrderinfo).text = getString(SkinR.string.order_panel_order_name, skillInfo?.name ?: "", o.price, o.unit.name, hourNum)
        requireView().findViewById<TextView>(R.id.tvOrderNo).text = getString(SkinR.string.order_panel_order_number, o.orderId)

        // beginTime is compared with the current time in seconds, so it is in seconds. The time
        // line is shown only for a start still in the future.
        if (o.beginTime > 0 && o.beginTime - System.currentTimeMillis() / 1000 > 0) {
            val tvOrderTime = requireView().findViewById<TextView>(R.id.tvOrderTime)
            tvOrderTime.text = "时间：" + TimeFormatter.format(o.beginTime, "MM月dd日 HH:mm")
            ViewUtils.show(tvOrderTime)
        }

        val s = o.operation
        val buttons = s?.buttons
        // A null operation or null buttons leaves the button view as it was.
        bindButtons(buttons, requireView().findViewById(R.id.orderStatusButtonView))

        statusView.setCurrentStatus(o.status)

        requireView().findViewById<ConstraintLayout>(R.id.orderStatusLayout).setOnClickListener(OrderDetailClickListener(o))

        // Sub-status 23 or a zero end time turns the countdown off. updateCountDownText compares
        // the end time against milliseconds, so it is in milliseconds.
        if (o.subStatus != 23 && o.countDownEndTime != 0L) {
            val tvCountDown = requireView().findViewById<TextView>(R.id.tvCountDown)
            tvCountDown.visibility = View.VISIBLE

            requireView().findViewById<View>(R.id.vCountDownBottom).visibility = View.VISIBLE

            val semicoupon = tvCountDown.layoutParams as ConstraintLayout.LayoutParams

            // For sub-status 21, -1 (ConstraintLayout's unset value) drops the start constraint
            // and adds an 8.5 dp margin. Any other sub-status pins the start to the parent (id 0)
            // with no margin.
            if (o.subStatus == 21) {
                semicoupon.startToStart = -1
                semicoupon.marginStart = DensityUtil.dip2px(context, 8.5f)
            } else {
                semicoupon.startToStart = 0
                semicoupon.marginStart = 0
            }
            tvCountDown.layoutParams = semicoupon

            // Removing first keeps repeated binds from stacking several one-second chains.
            handler.removeCallbacks(countDownRunnable)
            handler.post(countDownRunnable)
        } else {
            requireView().findViewById<TextView>(R.id.tvCountDown).visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.vCountDownBottom).visibility = View.GONE
        }

        // Orders of type 2 never show a coupon tag. The early return skips the settings lookup
        // below.
        if (o.orderType == 2) {
            requireView().findViewById<TextView>(R.id.tvCouponTag).visibility = View.GONE
            return
        }

        // The tag is hidden when no setting exists for settingId or when its couponTag is empty.
        val couponInfo = ServiceLocator.get(OrderService::class.java).settingMgr.getSettingByUser(o.settingId.toLong())
        if (couponInfo != null) {
            val tvCouponTag = requireView().findViewById<TextView>(R.id.tvCouponTag)
            if (TextUtils.isEmpty(couponInfo.couponTag)) {
                tvCouponTag.visibility = View.GONE
            } else {
                tvCouponTag.visibility = View.VISIBLE
                tvCouponTag.text = couponInfo.couponTag
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvCouponTag).visibility = View.GONE
        }
    }

    private fun updateCountDownText() {
        val o = order ?: return

        // Integer division truncates to whole seconds; an end time 90,500 ms away gives 90.
        val countDown = (o.countDownEndTime - System.currentTimeMillis()) / 1000
        val tvCountDown = requireView().findViewById<TextView>(R.id.tvCountDown)
        tvCountDown.text = formatCountDown(countDown)

        // While the end time is still ahead, the next tick is queued one second later. Otherwise
        // the countdown and its bottom bar are hidden and the chain stops.
        if (o.subStatus != 23 && (o.countDownEndTime > System.currentTimeMillis())) {
            handler.removeCallbacks(countDownRunnable)
            handler.postDelayed(countDownRunnable, 1000)
        } else {
            requireView().findViewById<TextView>(R.id.tvCountDown).visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.vCountDownBottom).visibility = View.GONE
        }
    }

    private fun bindButtons(buttons: Array<OrderButton>?, buttonsView: ButtonsView) {
        // Null buttons leave the view untouched.
        if (buttons == null) return

        buttonsView.setButtonAdapter(OrderButtonAdapter(buttons))
    }

    fun updateOrder(order: OrderMessageInfo?) {
        if (order != null
                && StringUtils.equalsSafe(this.order?.orderId, order.orderId)
                && OrderImTopPanelFragment.isStatusPanelOrder(order)) {
            this.order = order
            bindOrderViews()
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds. For example, 3725 gives 5 seconds and leaves
     * 3720, then 62 % 60 = 2 minutes and leaves 3600, then 1 hour, so the result is "01:02:05".
     */
    private fun formatCountDown(time: Long): String {
        var time = time
        val seconds = time % 60
        time -= seconds
        val minutes = time / 60 % 60
        time -= minutes * 60
        val hours = time / 60 / 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Every access goes through the lazy property, so the same Handler is always used.
     */
    private val handler: Handler get() = handlerLazy

    /**
     * Opens the order detail screen by route with this orderId, then reports the click. SINGLE_TOP
     * reuses the detail screen if it is already on top.
     */
    private class OrderDetailClickListener(private val order: OrderMessageInfo) : View.OnClickListener {
        override fun onClick(v: View) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/order/orderInfo/detail/OrderDetailActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withString("orderId", order.orderId)
                    .navigation()

            Report.onImOrderInfosDetailClick()
        }
    }

    /**
     * Acts as the initializer function for lazy. Each invoke creates a new Handler, but lazy calls
     * it only once per fragment.
     */
    private class MainHandlerHolder : () -> Handler {
        override fun invoke() = createMainHandler()

        private fun createMainHandler() = Handler(Looper.getMainLooper())

        companion object {
            val instance = MainHandlerHolder()
        }
    }

    /**
     * Hands the fixed button array to ButtonsView, which asks this adapter for one view per
     * button.
     */
    private class OrderButtonAdapter(private val buttons: Array<OrderButton>) : ButtonsAdapter() {

        override fun getButtons(): Array<OrderButton> {
            return buttons
        }

        /**
         * Each button becomes a 71×31 dp centred TextView that is enabled unless the button is
         * disabled. Type 2 gets grey text on the refuse background and no alpha change. Type 3
         * dims to 0.6 when disabled, and every other type uses white text and dims to 0.7.
         */
        override fun createButtonView(button: OrderButton, context: Context, index: Int): View {
            val buttonView = TextView(context)
            buttonView.width = DensityUtil.dip2px(buttonView.context, 71f)
            buttonView.height = DensityUtil.dip2px(buttonView.context, 31f)
            buttonView.gravity = Gravity.CENTER
            buttonView.textSize = 12f
            buttonView.text = button.text
            buttonView.isEnabled = !button.disabled
            when (button.type) {
                2 -> {
                    buttonView.setTextColor(buttonView.resources.getColor(SkinR.color.color_8A8A8A))
                    buttonView.setBackgroundResource(SkinR.drawable.order_refuse_button_bg)
                }
                3 -> {
                    buttonView.setTextColor(buttonView.resources.getColor(SkinR.color.color_order_start))
                    buttonView.setBackgroundResource(SkinR.drawable.order_again_btn_bg)
                    if (!buttonView.isEnabled) {
                        buttonView.alpha = 0.6f
                    } else {
                        buttonView.alpha = 1f
                    }
                }
                else -> {
                    buttonView.setTextColor(Color.WHITE)
                    buttonView.setBackgroundResource(SkinR.drawable.order_action_button_bg)
                    if (!buttonView.isEnabled) {
                        buttonView.alpha = 0.7f
                    } else {
                        buttonView.alpha = 1f
                    }
                }
            }
            return buttonView
        }
    }
}
