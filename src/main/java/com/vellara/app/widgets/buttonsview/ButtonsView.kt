/*
 * A horizontal LinearLayout that builds one child view per order button from a ButtonsAdapter and
 * handles taps on those views. setButtonAdapter stores the adapter and calls refreshButtons, which
 * clears the children and rebuilds the buttons, with dividers and either equal weights or a 16dp
 * gap between them. A tap goes straight to the adapter's onButtonAction when outside handling is
 * on. Otherwise it goes to onButtonClicked, which dispatches on the button type, may ask for
 * confirmation through showSecondPopup, and may check the order's comment status in
 * shouldDirectJump before routing a URL. The divider and adjust-mode flags are read only inside
 * refreshButtons, so they must be set before setButtonAdapter.
 */
package com.vellara.app.widgets.buttonsview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import proto.nano.CommentProtos
import com.dalsarel.KerryApp
import com.vellara.app.order.IOrderSvr
import com.vellara.app.view.CountTimeTextView
import com.vellara.app.widgets.dialog.CommonTipsDialog
import com.vellara.service.protocol.suspends.ktx.OrderProtocol
import com.vellara.skin.R
import com.dalvenix.core.log.Logger
import com.dalvenix.core.router.UriRequest
import com.dalvenix.core.router.UriRouter
import com.dalvenix.core.router.UriUtils
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.baseview.ActivityHelper
import com.dalvenix.core.ui.baseview.BaseLinearLayout
import com.dalvenix.core.util.DensityUtil

/**
 * 功能按钮集合
 */
open class ButtonsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Supplies the buttons, their views and dividers, and receives onButtonAction. If it is null,
     * refreshButtons throws internally and changes nothing.
     */
    @JvmField
    protected var buttonAdapter: ButtonsAdapter? = null
    /**
     * 外部是否处理点击事件
     */
    @JvmField
    protected var handleClickActionOutside = false
    /**
     * 是否需要显示分割线
     * */
    protected var mNeedDivider = false
    /**
     * 是否按所给宽度平均分配：可选
     */
    protected var mIsAdujustMode = false

    /**
     * 最近一次由内部处理点击的按钮
     */
    var confirmButton: CommentProtos.OrderButton? = null
        set(value) {
            // Assigned in the click listener just before onButtonClicked runs, so it holds the
            // last internally handled button.
            field = value
        }


    protected open fun refreshButtons() {
        try {
            // The catch below swallows this, so a missing adapter only prints a stack trace and
            // leaves the current children and visibility as they were.
            buttonAdapter ?: throw RuntimeException("buttonsView must need a adapter !!!")

            val buttons = buttonAdapter?.getButtons()
            // A null list hides the view. An empty list still clears the children and ends GONE
            // through the childCount check.
            if (buttons == null) {
                visibility = View.GONE
                return
            }

            removeAllViews()

            //添加按钮布局
            val count = buttons.size
            buttons.forEachIndexed { idx, button ->
                val view = buttonAdapter?.createButtonView(button, context, idx)

                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)

                // Zero width with weight 1 splits the width evenly, so three buttons each take a
                // third.
                if (mIsAdujustMode) {
                    params.width = 0
                    params.weight = 1f
                } else {
                    // Without adjust mode, every button except the first gets a 16dp left gap.
                    if (idx != 0)
                        params.leftMargin = DensityUtil.dip2px(context, 16f)
                }

                view?.setOnClickListener {
                    // The flag is read at tap time, so changing it later affects buttons that
                    // already exist.
                    if (!handleClickActionOutside) {
                        confirmButton = button
                        onButtonClicked(button, view)
                    } else {
                        buttonAdapter?.onButtonAction(button)
                    }
                }
                addView(view, params)

                // Dividers go only between buttons: with count 3 they follow index 0 and index 1.
                // A null divider throws into the catch, which drops the remaining buttons and
                // skips the visibility update.
                if (mNeedDivider && idx < count - 1) {
                    //添加分割线
                    buttonAdapter?.createDividerView(context, idx)?.let {
                        addView(it)
                    } ?: throw RuntimeException("dividerView can not be null!!")
                }
            }
            visibility = if (childCount == 0) View.GONE else View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    protected open fun onButtonClicked(button: CommentProtos.OrderButton, buttonView: View) {
        // Type 1 reports an order change to IOrderSvr, type 2 does nothing here, type 4 opens the
        // button URL, and any other type asks the user to update the app.
        when (button.type) {
            1 -> {
                if (button.needPopup) {
                    showSecondPopup(button)
                } else {
                    SC.get(IOrderSvr::class.java).getOrderMgr().onOrderChanged(button)
                }
            }
            2 -> {
                // 该类型不做内部处理
            }
            4 -> {
                if (button.needPopup) {
                    showSecondPopup(button)
                } else {
                    try {
                        Logger.d("ButtonsView", "url:" + button.url)
                        val uri = Uri.parse(button.url)
                        if (uri != null) {
                            // The callback may run later, after a network check, so routing can
                            // happen after this method has returned.
                            shouldDirectJump(uri) { success ->
                                if (success) {
                                    UriRouter.route(UriRequest(context, Uri.parse(button.url), null))
                                }
                            }

                        } else {
                            UriRouter.route(UriRequest(context, Uri.parse(button.url), null))
                        }

                    } catch (e: Exception) {
                        // Any exception while parsing or routing is reduced to a toast.
                        ToastUtils.show("订单数据异常！")
                    }
                }
            }
            else -> {
                ToastUtils.showResId(R.string.need_update_app)
            }
        }

        //回调至视图层
        if (!button.needPopup) {
            // With a popup, the adapter is notified from the dialog's confirm handler instead.
            // Otherwise it is notified here for every type, including 2 and unknown types, and
            // possibly before the asynchronous comment check ends.
            buttonAdapter?.onButtonAction(button)
        }


        (buttonView as? CountTimeTextView)?.apply {
            // A countdown-style button view is reset after each internal click.
            reset()
        }
    }

    companion object

    /**
     * 点评url特殊处理：判断是否已点评，已评价则给出提示
     */
    private fun shouldDirectJump(uri: Uri, callback: (success: Boolean) -> Unit) {
        // Any exception below still calls callback(true), so the jump goes ahead.
        try {
            val orderId = UriUtils.getQueryString(uri, "orderid")
            val f = UriUtils.getQueryParam(uri)
            // The order detail is fetched only when the URI has a non-empty orderid and a query
            // value containing ordercommentsdialog. Every other URI is allowed at once.
            if (!f.isNullOrEmpty() && !orderId.isNullOrEmpty() && f.contains("ordercommentsdialog")) {
                launch {

                    var hasCommentd = false
                    val result = OrderProtocol.getOrderDetail(orderId, this@ButtonsView)
                    // A failed request or a missing detail counts as not yet commented, so the
                    // jump proceeds.
                    if (result.isSuccess() && result.res != null) {
                        val res = result.res as CommentProtos.OrderDetailRes?
                        if (res != null) {

                            // 2：已评价
                            if (res.detail?.commentStatus == 2) {
                                ToastUtils.show("当前订单已评价")
                                hasCommentd = true
                            }
                        }
                    }

                    // callback(false) stops the route after the already-commented toast has been
                    // shown.
                    if (hasCommentd) {
                        callback(false)
                    } else {
                        callback(true)
                    }
                }

            } else {
                callback(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(true)
        }
    }

    private fun showSecondPopup(button: CommentProtos.OrderButton) {
        // The dialog needs a live FragmentActivity. Without one nothing happens, and the adapter
        // is not notified.
        val activity = ActivityHelper.getActivity(this) as? FragmentActivity
        if (activity != null && !activity.isFinishing) {
            val commonTipsDialog = CommonTipsDialog<String>()
            commonTipsDialog.setContent(KerryApp.getString(R.string.tips), button.secondPopupMsg, KerryApp.getString(R.string.dy_cancel), KerryApp.getString(R.string.dy_sure), null)
            commonTipsDialog.setConfirmListener(object : CommonTipsDialog.ConfirmListener<String> {
                override fun onConfirm(s: String?) {
                    // Confirming repeats the type dispatch without the popup check. Types other
                    // than 1 and 4 do nothing on confirm.
                    when (button.type) {
                        1 -> {
                            if (button.needPopup) {
                                SC.get(IOrderSvr::class.java).getOrderMgr().onOrderChanged(button)

                                //回调至视图层
                                buttonAdapter?.onButtonAction(button)
                            }
                        }
                        4 -> {
                            try {
                                Logger.d("ButtonsView", "url:" + button.url)
                                val uri = Uri.parse(button.url)
                                if (uri != null) {
                                    shouldDirectJump(uri) { success ->
                                        if (success) {
                                            UriRouter.route(UriRequest(context, Uri.parse(button.url), null))
                                        }
                                    }

                                } else {
                                    UriRouter.route(UriRequest(context, Uri.parse(button.url), null))
                                }

                            } catch (e: Exception) {
                                ToastUtils.show("订单数据异常！")
                            }

                            //回调至视图层
                            buttonAdapter?.onButtonAction(button)
                        }
                    }
                }

            })

            commonTipsDialog.show(activity.supportFragmentManager, "commonTipsDialog")
        }
    }

    fun setButtonAdapter(buttonAdapter: ButtonsAdapter?) {
        this.buttonAdapter = buttonAdapter
        // Rebuilds right away using the divider and adjust flags as they are now.
        refreshButtons()
    }

    fun setNeedDivider(needDivider: Boolean) {
        // Has no effect on views already built until the next refreshButtons call.
        mNeedDivider = needDivider
    }

    fun setAdujustMode(adjustMode: Boolean) {
        mIsAdujustMode = adjustMode
    }

    fun setHandleClickActionOutside(handleClickActionOutside: Boolean) {
        // No rebuild is needed, because the listeners read this flag on each tap.
        this.handleClickActionOutside = handleClickActionOutside
    }

}
