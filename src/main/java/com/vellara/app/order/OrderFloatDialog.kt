/*
 * Receives order events on the main thread and shows an order card as an EasyFloat window. With
 * overlay permission it is an app-level float under FLOAT_TAG, and otherwise it is bound to the
 * top activity. orderPush keeps a first-in-first-out queue whose head is the card on screen.
 * Pushing the head's id again closes it and shows the next one, while loginOrderPush shows a card
 * without touching the queue. Each showFloatDialog sets appFloat and floatActivity, and later
 * hide, dismiss and show calls follow those values.
 */
package com.vellara.app.order

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.fenlario.easyfloat.EasyFloat
import com.fenlario.easyfloat.enums.ShowPattern
import com.fenlario.easyfloat.permission.PermissionUtils
import com.dalsarel.time.DateFormatConstants
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.order.bean.OrderPushBean
import com.vellara.app.order.model.OrderModels
import com.vellara.app.widgets.buttonsview.ButtonsAdapter
import com.vellara.app.widgets.buttonsview.DialogButtonsView
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.router.Router
import com.dalvenix.core.router.UriRequest
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.util.DensityUtil
import proto.nano.CommentProtos.BillOrder
import proto.nano.CommentProtos.OrderButton
import java.lang.ref.WeakReference
import java.util.LinkedList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** Desc: 服务中订单悬浮窗
 */
class OrderFloatDialog : OrderDialogListener {
    /**
     * This is false until the first show, so before that the hide, dismiss and show calls target
     * the top activity instead of the tagged app float.
     */
    private var appFloat: Boolean = false

    /**
     * The activity the last activity-bound float was attached to.
     */
    private var floatActivity: WeakReference<Activity>? = null

    /**
     * The head is the order currently displayed, and only orders that pass canQueue are added.
     */
    private val orderQueue = LinkedList<BillOrder>()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun orderPush(event: OrderModels.OrderBeanWrapperB) {
        // Pushes without an order bean are ignored.
        val bill = event.order.orderBean ?: return
        // When the queue is empty, a qualifying order becomes the head and is shown at once. An
        // order that does not qualify falls through to the next check and is dropped.
        if (orderQueue.isEmpty()) {
            if (canQueue(event.order)) {
                orderQueue.add(bill)
                showFloatDialog(bill)
                return
            }
        }
        if (orderQueue.isEmpty()) {
            return
        }
        // 队首订单再次推送时关闭当前弹窗并展示下一个
        if (orderQueue.first.orderId == bill.orderId) {
            // For example, with queue [A, B], pushing A again dismisses A, leaves [B] and shows B.
            // If the queue becomes empty, nothing more is shown.
            dismissFloat()
            orderQueue.removeFirst()
            if (!orderQueue.isEmpty()) {
                val next = orderQueue.first
                showFloatDialog(next)
            }
        } else {
            // The queue is not checked for an id that is already waiting, so each qualifying push
            // appends a new entry without changing what is on screen.
            if (canQueue(event.order)) {
                orderQueue.add(bill)
            }
        }
    }

    private fun canQueue(pushBean: OrderPushBean): Boolean {
        val bill = pushBean.orderBean
        // An order qualifies only when its bean exists, its status equals 23 and its message's
        // needDialog flag is true.
        return bill != null && bill.status == 23 && pushBean.orderMsg.needDialog
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginOrderPush(event: OrderModels.OrderBeanWrapperA) {
        if (event.order.orderBean == null) {
            return
        }
        // The card is shown directly and the queue is left unchanged.
        showOrder(event.order.orderBean!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissEvent(event: OrderModels.EmptyOrderInfo) {
        dismissFloat()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowEvent(event: OrderModels.EmptyOrderExtra) {
        showFloat()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun operationSuccessCallback(event: OrderModels.EmptyOrderNote?) {
        dismissFloat()
    }

    private fun showOrder(bill: BillOrder) {
        showFloatDialog(bill)
    }

    /**
     * 订单 悬浮窗
     */
    private fun showFloatDialog(bill: BillOrder) {
        // A show is skipped when there is no top activity or it is finishing. In that case
        // appFloat and floatActivity keep their previous values.
        val activity = BaseApp.gStack.topActivity()
        if (null == activity || activity.isFinishing) {
            return
        }

        // The weak reference lets dismissFloat reach the attached activity without keeping that
        // activity alive.
        appFloat = PermissionUtils.checkPermission(activity)
        floatActivity = WeakReference(activity)
        val hostService = ServiceLocator.get(OrderHost::class.java)
        // The skill setting may be null, in which case a null name is passed into the title
        // format.
        val paritySkill = hostService.getSettingMgr().getSetting(bill.skill.id)

        val builder = EasyFloat.with(activity)
        // Only the app-level float gets the foreground pattern, no animator and the fixed tag that
        // the other methods look it up by.
        if (appFloat) {
            builder.setShowPattern(ShowPattern.FOREGROUND)
                    .setAppFloatAnimator(null)
                    .setTag(FLOAT_TAG)

        }
        // Both modes share these settings: the card is not draggable, is full width and is
        // centered.
        builder.setDragEnable(false)
                .setMatchParent(widthMatch = true, heightMatch = false)
                .setGravity(Gravity.CENTER)
                .setLayout(R.layout.order_operate_style_new_normal) {
                    it?.findViewById<TextView>(R.id.tv_operate_skill_name)?.apply {
                        text = activity.getString(string.order_dialog_name_unit, paritySkill?.name, bill.num, bill.priceInfo?.unit)
                    }
                    it?.findViewById<TextView>(R.id.tv_operate_order_content)?.apply {
                        // A side value of 1 gets the user-side text, and every other value gets
                        // the server-side text.
                        text = if (isUserSide(bill.side)) {
                            activity.getString(string.order_dialog_user_content)
                        } else {
                            activity.getString(string.order_dialog_server_content)
                        }
                    }
                    it?.findViewById<TextView>(R.id.tv_operate_order_user)?.apply {
                        text = if (isUserSide(bill.side)) {
                            activity.getString(string.order_dialog_user_name, bill.user.nickname)
                        } else {
                            activity.getString(string.order_dialog_server_name, bill.user.nickname)
                        }
                    }
                    it?.findViewById<TextView>(R.id.tv_operate_order_time)?.apply {
                        // The begin time is formatted and then nested inside two string templates.
                        text = activity.getString(string.order_dialog_time, activity.getString(string.order_record_begin_num, DateFormatConstants.formatTime(bill.beginTime)))
                    }
                    it?.findViewById<DialogButtonsView>(R.id.bv_operate_buttonsView)?.apply {
                        setAdujustMode(false)
                    }?.apply {
                        setNeedDivider(false)
                    }?.apply {
                        setButtonAdapter(object : ButtonsAdapter() {
                            override fun getButtons(): Array<OrderButton>? {
                                // When there is no operation, no buttons are returned.
                                if (bill.operation == null) {
                                    return null
                                }
                                return bill.operation.buttons
                            }

                            override fun createButtonView(button: OrderButton, context: Context, index: Int): View {
                                val buttonView = TextView(context)
                                buttonView.width = DensityUtil.dp2px(buttonView.context, 150f)
                                buttonView.height = DensityUtil.dp2px(buttonView.context, 28f)
                                buttonView.gravity = Gravity.CENTER
                                buttonView.setTextSize(18f)
                                buttonView.text = button.text
                                // Type 2 gets the refuse styling, and every other type gets the
                                // action styling.
                                if (button.type != 2) {
                                    buttonView.setTextColor(Color.WHITE)
                                    buttonView.setBackgroundResource(drawable.order_dialog_action_button_bg)
                                } else {
                                    buttonView.setTextColor(ColorUtil.parseColor("#FFC990FD"))
                                    buttonView.setBackgroundResource(drawable.order_dialog_refuse_button_bg)
                                }
                                return buttonView
                            }

                            override fun onButtonSelected(button: OrderButton) {
                                // Selecting a button dismisses the card but does not advance the
                                // queue.
                                dismissFloat()
                            }

                            override fun onButtonAction(button: OrderButton) {
                                val activity = BaseApp.gStack.topActivity()
                                if (null == activity || activity.isFinishing) {
                                    return
                                }
                                val uniRequest = UriRequest(activity, Uri.parse(button.url), null)
                                Router.open(uniRequest)
                                // The card is hidden rather than dismissed after routing, so
                                // onShowEvent can bring it back.
                                hideFloat()
                            }
                        })
                    }
                }.show()
    }

    private fun hideFloat() {
        if (appFloat) {
            EasyFloat.hideAppFloat(FLOAT_TAG)
        } else {
            EasyFloat.hide(currentActivity())
        }
    }

    private fun dismissFloat() {
        if (appFloat) {
            EasyFloat.dismissAppFloat(FLOAT_TAG)
        } else {
            // The activity the float was attached to is preferred, and the current top activity is
            // used if that one has been collected.
            EasyFloat.dismiss(floatActivity?.get() ?: currentActivity())
        }
    }

    private fun showFloat() {
        // Returning early avoids showing the card a second time.
        if (isFloatShowing()) {
            return
        }
        if (appFloat) {
            EasyFloat.showAppFloat(FLOAT_TAG)
        } else {
            EasyFloat.show(currentActivity())
        }
    }

    private fun isFloatShowing(): Boolean {
        return if (appFloat) {
            EasyFloat.appFloatIsShow(FLOAT_TAG)
        } else {
            // A null result from EasyFloat counts as not showing.
            EasyFloat.isShow(currentActivity()) ?: false
        }
    }

    private fun currentActivity(): Activity? {
        val activity = BaseApp.gStack.topActivity()
        if (null == activity || activity.isFinishing) {
            return null
        }
        return activity
    }

    companion object {
        private const val FLOAT_TAG = "tag_order_serving_float_dialog"

    }

    private fun isUserSide(side: Int): Boolean {
        return side == 1
    }
}
