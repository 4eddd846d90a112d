/*
 * Shows a bottom-anchored, full-window dialog that collects a reason for refusing or cancelling an
 * order and sends it through the order manager. Arguments are read into billId and status before
 * the view is set up, and status also picks the dialog's wording. The preset tags and the
 * free-text field clear each other, and typed text is capped. Submitting does not close the
 * dialog: it closes when a successful OperationEvent of type 1 arrives, and closing any other way
 * posts OrderCancelEvent instead.
 */
package com.vellara.app.order.ui.im

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.protobuf.nano.MessageNano
import com.vellara.app.common.color.TextLengthUtil
import com.vellara.app.order.R
import com.vellara.app.order.OrderService
import com.vellara.app.order.api.event.OperationEvent
import com.vellara.app.order.api.event.OrderCancelEvent
import com.vellara.app.order.view.RefuseTagView
import com.vellara.app.widgets.button.GradientButton
import com.vellara.skin.R as SkinR
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import com.dalvenix.core.util.StringUtils

import app.proto.OrderProto

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/order/ui/im/RefuseOrderDialog")
class RefuseOrderDialog : BaseDialogFragment() {

    companion object {

    }

    /**
     * Decimal string of the long "billid" argument, sent with every operateOrder call.
     */
    private var billId: String = ""
    /**
     * Serves both as the first argument to operateOrder and as the switch for the dialog's texts.
     */
    var status: Int = 0
        private set
    /**
     * Written only when trimmed input goes over the cap, and then holds the cut-down text.
     */
    private var content = ""
    /**
     * Set only by a successful type-1 OperationEvent, and checked in onDestroyView to decide
     * whether OrderCancelEvent is posted.
     */
    private var handled = false

    override fun getContentViewId(): Int {
        return R.layout.im_refuse_order_dialog
    }

    override fun initBefore() {
        // The link router puts billid in as a long. A missing argument leaves billId "0" and status 0.
        billId = arguments?.getLong("billid")?.toString() ?: ""
        status = arguments?.getInt("status") ?: 0
    }

    override fun findView() {

    }

    override fun setView() {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val list: MutableList<RefuseTagView.Tag> = ArrayList()
        val tag1 = RefuseTagView.Tag(getString(SkinR.string.order_refuse_dialog_content1))
        val tag2 = RefuseTagView.Tag(getString(SkinR.string.order_refuse_dialog_content2))
        val tag3 = RefuseTagView.Tag(getString(SkinR.string.order_refuse_dialog_content3))
        list.add(tag1)
        list.add(tag2)
        list.add(tag3)
        view?.findViewById<RefuseTagView>(R.id.refuse_content_tag)?.setDataList(list)
        // Only status 66 gets the cancel title, prompt and button text; every other value,
        // including the default 0, gets the refuse wording.
        if (status != 66) {
            view?.findViewById<TextView>(R.id.refuse_title)?.text = BaseApp.getContext()
                .getString(SkinR.string.order_refuse_dialog_title)
            view?.findViewById<TextView>(R.id.refuse_tips)?.text = BaseApp.getContext()
                .getString(SkinR.string.order_refuse_dialog_prompt)
            view?.findViewById<GradientButton>(R.id.refuse_order_btn)?.text =
                BaseApp.getContext().getString(SkinR.string.order_refuse_dialog_btn)
        } else {
            view?.findViewById<TextView>(R.id.refuse_title)?.text = BaseApp.getContext()
                .getString(SkinR.string.order_refuse_dialog_cancle_title)
            view?.findViewById<TextView>(R.id.refuse_tips)?.text = BaseApp.getContext()
                .getString(SkinR.string.order_refuse_dialog_cancel_prompt)
            view?.findViewById<GradientButton>(R.id.refuse_order_btn)?.text =
                BaseApp.getContext().getString(SkinR.string.order_refuse_dialog_cancle_btn)
        }
    }

    override fun setListener() {

        // Picking a preset tag empties and unfocuses the text field, and focusing the field clears
        // the tag (see the focus listener), so at most one reason source is active at a time.
        view?.findViewById<RefuseTagView>(R.id.refuse_content_tag)
            ?.setOnTagClickListener(object : RefuseTagView.OnTagClickListener {
                override fun onTagClick() {
                    view?.findViewById<EditText>(R.id.refuse_order_et)?.setText("")
                    view?.findViewById<EditText>(R.id.refuse_order_et)?.clearFocus()
                }
            })

        view?.findViewById<EditText>(R.id.refuse_order_et)
            ?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val editable: String = s.toString()
                    // strip leading and trailing whitespace
                    var st: Int = 0
                    // An empty string gives end = -1, the loop never runs, and the substring below
                    // is "".
                    var end: Int = editable.length - 1
                    var hasText = false
                    // Advances st to the first character above ' ', then moves end back to the
                    // last one. For "  ab " this gives st=2 and end=3, so the result is "ab". For
                    // "   ", st reaches 3 and end stays 2, which gives "".
                    while (st <= end) {
                        val char_value = if (hasText) editable[end] else editable[st]
                        if (!hasText) {
                            if (char_value > ' ') {
                                hasText = true
                            } else {
                                st++
                            }
                        } else if (char_value <= ' ') {
                            end--
                        } else {
                            break
                        }
                    }
                    val content = editable.subSequence(st, end + 1).toString()
                    val length = TextLengthUtil.getTextLength(content)
                    // The limit is measured with TextLengthUtil, but the cut keeps the first 15
                    // characters of the trimmed text. The field is then rewritten with that text,
                    // which also drops its surrounding whitespace.
                    if (length > 15) {
                        this@RefuseOrderDialog.content = content.substring(0, 15)
                        view?.findViewById<EditText>(R.id.refuse_order_et)?.setText(
                            this@RefuseOrderDialog.content
                        )
                        // setText puts the cursor back at the start, so it is moved to the end of
                        // the replaced text.
                        view?.findViewById<EditText>(R.id.refuse_order_et)
                            ?.setSelection(this@RefuseOrderDialog.content.length)
                    }

                }

                override fun afterTextChanged(s: Editable) {
                }

            })

        view?.findViewById<EditText>(R.id.refuse_order_et)
            ?.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    view?.findViewById<RefuseTagView>(R.id.refuse_content_tag)
                        ?.clearChecked()
                }
            }
        }

        view?.findViewById<GradientButton>(R.id.refuse_order_btn)
            ?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val tagContent = view?.findViewById<RefuseTagView>(R.id.refuse_content_tag)
                        ?.getChecked()

                    val etContent = view?.findViewById<EditText>(R.id.refuse_order_et)?.text.toString()
                    // A checked tag always wins over typed text. Text that is only whitespace
                    // becomes "", so it falls through to the toast below.
                    val finalContent = if (StringUtils.isNotEmpty(tagContent)) {
                        tagContent.toString()
                    } else if (etContent.isBlank()) {
                        ""
                    } else etContent

                    if (finalContent.isNotEmpty()) {
                        val request = OrderProto.RefuseRequest()
                        request.content = finalContent
                        val orderService: OrderService = ServiceLocator2.get(OrderService::class.java)
                        // The dialog stays open after this call. Only onOperationEvent closes it,
                        // and only for operation type 1 with success.
                        orderService.getOrderMgr()
                            .operateOrder(status, billId, 1,
                                MessageNano.toByteArray(request))
                    } else {
                        // Nothing is sent when neither a tag nor non-blank text is given, and the
                        // dialog stays open.
                        ToastUtils.show3(mActivity?.getString(SkinR.string.order_refuse_no_content_prompt))
                    }
                }
            })

        // Tapping the outer layout dismisses the dialog without a result. Because handled is still
        // false, onDestroyView then posts OrderCancelEvent.
        view?.findViewById<FrameLayout>(R.id.content_layout)
            ?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
    }

    /**
     * Window attributes are applied here, once the dialog's window exists. The window fills the
     * screen, anchors to the bottom, uses the skin animation and has a transparent background, so
     * the layout draws its own backdrop.
     */
    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        window?.let {
            val wl = it.attributes
            wl.gravity = Gravity.BOTTOM
            wl.width = WindowManager.LayoutParams.MATCH_PARENT
            wl.height = WindowManager.LayoutParams.MATCH_PARENT
            wl.windowAnimations = SkinR.style.visitingAnim
            it.attributes = wl
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregister in onDestroy, so the subscriber stays
        // attached for the whole fragment lifetime, including while the view is rebuilt.
        CoreEventBus.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any teardown without a confirmed success, such as an outside tap, back press or system
        // dismissal, reports a cancel.
        if (!handled) {
            CoreEventBus.post(OrderCancelEvent())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CoreEventBus.unregister(this)
    }

    /**
     * Runs on the main thread because it dismisses the dialog. The state-loss variant lets
     * dismissal go ahead even after the host has saved its state. Failed or other-typed events
     * leave the dialog open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOperationEvent(event: OperationEvent) {
        if (event.getOperationType() == 1) {
            if (event.isSuccess()) {
                handled = true
                dismissAllowingStateLoss()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Showing on a destroyed FragmentManager is skipped with a warning. Any exception from
            // super.show is logged and swallowed, so the caller never sees a failed show.
            if (manager.isDestroyed) {
                Logger.warn("RefuseOrderDialog", "activity is not valid when show called!")
                return
            }
            super.show(manager, tag)
            Logger.info("im_log", "ImFragmentDialog show()")
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error("im_log", "ImFragmentDialog has exception in show :" + e.message)
        }
    }
}
