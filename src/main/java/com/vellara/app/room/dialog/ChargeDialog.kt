/*
 * Shows a full-width charge sheet that slides in from the bottom, lists purchasable gold packages
 * and takes payment for a package or a typed amount. show() registers for bus events and builds
 * the dialog, and onShow() starts an asynchronous fetch whose success fills the grid and then
 * calls dialog?.show(). Picking a package or confirming a typed amount opens PayTypeDialog, whose
 * callback goes through payItem or startPay into pay(), which hands chargeCount to the Alipay or
 * WeChat controller. PayEvent results come back on the main thread to report, toast and invoke
 * onChargeSuccess, and onCancel() drops view references and unregisters from the bus.
 */
package com.vellara.app.room.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Paint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.pay.IPaySvr
import com.garradex.miya.pay.event.PayEvent
import com.garradex.miya.service.assets.IAssetsEvent
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.user.IUserService
import com.dalsarel.data.SharedData
import androidx.fragment.app.DialogFragment
import com.vellara.app.modules.room.R
import com.vellara.app.utils.DisplayUtil
import com.vellara.app.utils.visibility.fragmentManagerOf
import com.vellara.app.widgets.dialog.SimpleDialogHelper
import com.vellara.service.protocol.suspends.GradeService
import com.vellara.skin.R as SkinR
import com.talrelin.miya.config.UrlConfig
import com.dalvenix.core.EventBus
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import proto.message.ConfigProto
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The shortfall is limit minus balance. The dismiss listener invokes callback, and onChargeSuccess
 * receives the amount last passed to a payment.
 */
class ChargeDialog(
    activity: Activity,
    private val balance: Long,
    private val limit: Long,
    private val isFirst: Boolean,
    private val giveDiffGold: Boolean,
    private val from: Int,
    private var callback: (() -> Any)?,
    private val onChargeSuccess: (Int) -> Int
) : SimpleDialogHelper(activity), TextWatcher {


    /**
     * Holds the outcome of the latest PayEvent, so a later failed payment sets it back to false
     * and the cancel is reported again.
     */
    private var finished: Boolean = false

    override fun getLayoutResId(): Int {
        return R.layout.charge_dialog
    }

    override fun getWidth(): Int {
        return DisplayUtil.getScreenWidth()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getSlideType(): SlideType {
        return SlideType.BOTTOM_SLID
    }

    /**
     * Fixed at construction, for example limit 500 and balance 320 give 180; it is negative when
     * the balance already exceeds the limit.
     */
    private var left = limit - balance

    private var chargeInput: EditText? = null
    /**
     * Written just before each payment starts and read back in onPayResult, so it reflects the
     * most recently started payment.
     */
    private var chargeCount: Int = 0

    /**
     * Assigned only after a successful fetch, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var charges: ConfigProto.ChargeListReq
    override fun onShow() {

        // Runs in a coroutine, so the list and the dialog's display happen after onShow returns.
        getChargeList()
        // The non-null assertion throws if the layout lacks rlFirstCharge.
        firstLayoutDialog = findViewById<ConstraintLayout>(R.id.rlFirstCharge)!!
        if (isFirst) {
            firstLayoutDialog?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvCharge)?.visibility = View.GONE
        }

        firstLayoutDialog?.setOnClickListener {
            showFirstRechargeDialog()
            // Cleared before dismissing so the dismiss listener does not run the caller's callback
            // when the first-recharge page takes over.
            callback = null
            this@ChargeDialog.dismiss()
        }

        val agreement = findViewById<TextView>(R.id.tvAgreement)
        agreement?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        agreement?.setOnClickListener {
            ARouter.getInstance().build("/common/webview/XWebViewActivity")
                .withString("url", UrlConfig.getRechargeAgreementUrl())
                .navigation(activity)
        }
    }

    private fun showFirstRechargeDialog() {
        Report.onFirstChargeBannerClick()
        (ARouter.getInstance().build("/common/webview/FirstRechargeDialog")
            .withString(
                "url",
                UrlConfig.getFirstRichUrl()
            ).navigation() as DialogFragment).show(
            activity!!.fragmentManagerOf(),
            "FirstRechargeDialog"
        )
    }

    /**
     * Any dialog already built is dismissed before a new one is built, and the dismiss listener is
     * attached to the new one.
     */
    override fun show(): SimpleDialogHelper {
        Report.onHalfScreenChargeDialogShow()
        EventBus.register(this)
        dismiss()
        buildDialog()
        dialog?.setOnDismissListener {
            callback?.invoke()
        }
        return this
    }

    private var firstLayoutDialog: ConstraintLayout? = null

    override fun onCancel(dialog: DialogInterface?) {
        // The cancel is reported only when the last payment result was not a success.
        if (!finished) Report.onHalfScreenChargeDialogCancel()
        super.onCancel(dialog)
        firstLayoutDialog = null
        chargeInput = null
        EventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResult(event: PayEvent) {
        finished = event.isSuccess
        if (event.isSuccess) {
            val uid = SC.get(IUserService::class.java).userSession.masterProfile.id
            // The counter is stored per user, for example the key KEY_CHARGE_BTN_CLICK_TIME_42 for
            // uid 42. It is reported and reset to 0 only on a successful payment with a positive
            // count.
            val clickTime =
                SharedData.getInstance().getInt(KEY_CHARGE_BTN_CLICK_TIME + uid)
            if (clickTime > 0) {
                Report.reportChargeBtnClickCount(clickTime)
                SharedData.getInstance().putInt(KEY_CHARGE_BTN_CLICK_TIME + uid, 0)
            }
            ToastUtil.show(activity?.getString(SkinR.string.charge_success))
            onChargeSuccess.invoke(chargeCount)
            // Only callers passing from == 1 get the sheet closed after success; otherwise it
            // stays open for further purchases.
            if (from == 1)
                dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeGold(event: IAssetsEvent.AssetsMoneyUpdateEvent?) {
        // A null event leaves the shown balance unchanged.
        if (null == event) return
        findViewById<TextView>(R.id.tvMoneyCount)?.text = event.getGoldCount().toString()
    }

    private fun getChargeList() {
        launch {
            val result = GradeService.fetch(
                12,
                SC.get(IUserService::class.java).userSession.masterProfile.id,
                activity
            )
            if (result.isSuccess) {
                setupList(result.data)
                // The data is asserted non-null here, after setupList has already used it.
                charges = result.data!!
                dialog?.show()
            }
        }
    }

    private fun setupList(chongZhiRes: ConfigProto.ChargeListReq?) {
        findViewById<TextView>(R.id.tvMoneyCount)?.text = balance.toString()
        chargeInput = findViewById<EditText>(R.id.etCusCharge)
        chargeInput?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {

                // A typed amount is capped at 100000 units and startPay multiplies it by 100, so
                // an input of 50 charges 5000.
                val inputText = chargeInput?.text?.toString() ?: ""
                if (!TextUtils.isEmpty(inputText)) {

                    val chargeUnit: Int = inputText.toInt()
                    if (chargeUnit <= 100000) {
                        PayTypeDialog(activity!!, chargeUnit)
                            .setCallback { checkId -> startPay(chargeUnit, checkId) }
                            .show()
                    } else {
                        ToastUtil.show(activity!!.getString(SkinR.string.charge_over_10_thousand))
                    }
                }

            }
            // Returning false leaves the IME's default handling of the action in place.
            false
        }
        chargeInput?.addTextChangedListener(this)
        if (null != chongZhiRes) {
            val chargeList = findViewById<RecyclerView>(R.id.rcvChargeList)
            // On a repeat setup only the items are replaced, and the recommended index from the
            // first setup is kept.
            if (chargeList?.adapter != null) {
                // The list is already set up: only refresh its items
                val chargeAdapter = chargeList.adapter as ChargeAdapter
                chargeAdapter.setData(chongZhiRes.list?.asList() ?: ArrayList())
                chargeList.adapter?.notifyDataSetChanged()
            } else {
                chargeList?.layoutManager = GridLayoutManager(activity, 3)

                val list = chongZhiRes.list.asList()
                // Recommend the first item covering the missing gold, else the last one
                val recommend = if (limit != 0L) {
                    var k = -1
                    var flag = false

                    list.forEach {
                        if (flag.not() && it.gold >= left) {
                            k = list.indexOf(it)
                            flag = true

                        }

                    }
                    if (k == -1) list.size - 1 else k
                } else -1
                if (chargeList != null) {
                    chargeList.adapter = ChargeAdapter(
                        chongZhiRes.list.asList(),
                        limit,
                        left,
                        recommend
                    ) { item ->
                        if (item != null) {
                            Report.onHalfScreenChargeItemClick(item.gold)
                            // A package is priced by item.price here, while a typed amount passes
                            // its raw units to PayTypeDialog.
                            PayTypeDialog(activity!!, item.price)
                                .setCallback { checkId -> payItem(item, checkId) }
                                .show()
                        }
                    }
                }
            }


        }
    }

    /**
     * Counts payment attempts per user until a successful PayEvent reports and resets the counter.
     */
    private fun incrementChargeClickCount() {
        val uid = SC.get(IUserService::class.java)
            .userSession.masterProfile.id

        val current =
            SharedData.getInstance().getInt(KEY_CHARGE_BTN_CLICK_TIME + uid)
        SharedData.getInstance().putInt(
            KEY_CHARGE_BTN_CLICK_TIME + uid,
            current + 1
        )
    }

    private fun payItem(item: ConfigProto.ChargeItem, checkId: Int) {
        incrementChargeClickCount()
        val uid = SC.get(IUserService::class.java)
            .userSession.masterProfile.id

        // A package charges its own gold amount and sends its goodsId.
        chargeCount = item.gold
        pay(checkId, uid, item.goodsId)
    }

    private fun startPay(i: Int, id: Int) {
        val uid = SC.get(IUserService::class.java)
            .userSession.masterProfile.id

        // A typed amount is sent with goodsId 0, which marks it as having no package.
        chargeCount = (i * 100)
        pay(id, uid, 0L)
    }

    private fun pay(checkId: Int, uid: Long, goodsId: Long) {
        // checkId is the selected radio button id from PayTypeDialog, and any id other than the
        // two radio buttons starts no payment.
        if (checkId == R.id.rbAliPay)
            SC.get(IPaySvr::class.java).getPayCtrl().aliPay(120, uid.toString(), chargeCount, goodsId)
        else if (checkId == R.id.rbWxPay)
            SC.get(IPaySvr::class.java).getPayCtrl().wechatPay(
                120,
                uid.toString(),
                chargeCount,
                goodsId
            )
    }


    override fun afterTextChanged(s: Editable?) {
        val inputText = chargeInput?.text?.toString() ?: ""

        if (!TextUtils.isEmpty(inputText)) {
            // Non-numeric or Int-overflowing text becomes Int.MAX_VALUE, so for example 9999999999
            // is also replaced by the maximum.
            val chargeUnit: Int = inputText.toIntOrNull() ?: Int.MAX_VALUE
            // Clamp the custom amount to the maximum
            if (chargeUnit > 100000) {
                ToastUtil.show(activity!!.getString(SkinR.string.charge_over_10_thousand))
                // The watcher is detached while the text is rewritten, so the replacement does not
                // re-enter afterTextChanged, and append leaves the cursor after 100000.
                chargeInput?.removeTextChangedListener(this)
                chargeInput?.setText("")
                chargeInput?.append("100000")
                chargeInput?.addTextChangedListener(this)
            }
        }


    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    companion object
}

/**
 * The user id is appended to this prefix, giving each account its own click counter.
 */
private const val KEY_CHARGE_BTN_CLICK_TIME = "KEY_CHARGE_BTN_CLICK_TIME_"
