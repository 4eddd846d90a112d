/*
 * A bottom-sliding, screen-wide dialog that shows a price and lets the user pick one of two radio
 * buttons, handing the checked button id to a callback when the confirm view is tapped. initViews
 * wires the radio group, preselects rbAliPay, shows the price, then starts an asynchronous
 * charge-list fetch whose payType 0 and 1 entries reveal the matching tag icons and descriptions.
 * Each change of radio button is reported as 0 or 1. The callback must be set before the confirm
 * tap for the choice to be delivered.
 */
package com.vellara.app.room.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.charge.IChargeService
import com.garradex.miya.service.report.Report
import com.dalsarel.image.api.ImageLoader2
import com.vellara.app.modules.room.R
import com.vellara.app.utils.DisplayUtil
import com.vellara.app.utils.visibility.show
import com.vellara.app.widgets.dialog.SimpleDialogHelper
import com.dalvenix.core.service.ServiceLocator

class PayTypeDialog(activity: Activity, private val price: Int) : SimpleDialogHelper(activity),
    RadioGroup.OnCheckedChangeListener {

    /**
     * Receives the checked radio button id; while null, the confirm tap only dismisses.
     */
    private var callback: ((Int) -> Unit)? = null

    override fun getLayoutResId() = R.layout.dialog_pay_type

    override fun getSlideType() = SimpleDialogHelper.SlideType.BOTTOM_SLID

    override fun getGravity() = Gravity.BOTTOM

    override fun getWidth() = DisplayUtil.getScreenWidth()

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setCallback(callback: ((Int) -> Unit)?): PayTypeDialog {
        this.callback = callback
        return this
    }

    override fun initViews() {
        val radioGroup = findViewById<RadioGroup>(R.id.radioGroup)
        val aliPayTag = findViewById<ImageView>(R.id.aliPayTag)
        val wxPayTag = findViewById<ImageView>(R.id.wxPayTag)
        val aliPayDes = findViewById<TextView>(R.id.aliPayDes)
        val wxPayDes = findViewById<TextView>(R.id.wxPayDes)
        radioGroup?.setOnCheckedChangeListener(this)
        // The listener is set first, so this preselection can reach onCheckedChanged and be
        // reported.
        radioGroup?.check(R.id.rbAliPay)
        findViewById<View>(R.id.textView4)?.setOnClickListener {
            // A missing group yields 0, which matches neither radio id.
            val checkedId = radioGroup?.checkedRadioButtonId ?: 0
            callback?.invoke(checkedId)
            dismiss()
        }

        // The integer is shown with two decimals and no scaling, so 30 shows as "30.00".
        findViewById<TextView>(R.id.textView3)?.text = String.format("%.2f", price.toFloat())

        // Loads the pay channel icons and descriptions from the server
        launch {
            val result = ServiceLocator.get(IChargeService::class.java).getChargeList(11)
            val items = result.res?.uiList
            // A null or empty list leaves the views as laid out, and items only reveal views,
            // never hide them.
            if (!items.isNullOrEmpty()) {
                items.forEach { item ->
                    if (item.payType == 0) {
                        if (!item.tagIcon.isNullOrEmpty()) {
                            aliPayTag?.show()
                            ImageLoader2.getInstance().loadUrl(aliPayTag, PathData.getCdnImagePath(item.tagIcon))
                        }
                        if (!item.desc.isNullOrEmpty()){
                            aliPayDes?.show()
                            aliPayDes?.text = item.desc
                        }
                    } else if (item.payType == 1) {
                        if (!item.tagIcon.isNullOrEmpty()) {
                            wxPayTag?.show()
                            ImageLoader2.getInstance().loadUrl(wxPayTag, PathData.getCdnImagePath(item.tagIcon))
                        }
                        if (!item.desc.isNullOrEmpty()){
                            wxPayDes?.show()
                            wxPayDes?.text = item.desc
                        }
                    }
                }
            }
        }

    }

    /**
     * Only the two known ids are reported, and any other id is ignored.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.rbAliPay) {
            Report.onPayTypeClick(0)
        } else if (checkedId == R.id.rbWxPay) {
            Report.onPayTypeClick(1)
        }
    }
}
