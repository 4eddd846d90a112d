/*
 * Shows the user's diamond balance and a grid of preset charge packages, and lets them either pick
 * a package or type a custom amount, choose one of two payment rows and start a payment.
 * loadChargeData fetches the assets and the charge/payment-method lists in a coroutine, fills the
 * fragment's lists and then calls bindViews, which pushes that state into the views and wires
 * every listener. The grid selection and the EditText focus are kept mutually exclusive, and the
 * pay button decides between custom and preset amounts by checking which one is active. The amount
 * field is written by the pay button handler just before pay() reads it, and onChargeSuccess
 * reruns the whole load-and-bind path.
 */
package com.talrelin.miya.charge.contract

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.pay.IPaySvr
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.charge.IChargeService
import com.garradex.miya.service.user.IUserService
import com.dalsarel.image.loader.ImageLoader
import com.vellara.app.base.BaseMvpFragment
import com.vellara.app.common.color.SoftKeyboardUtil
import com.vellara.app.utils.KeyboardUtils
import com.vellara.app.utils.visibility.isActivityFinishing
import com.vellara.app.utils.visibility.setPreventClickListener
import com.vellara.app.utils.visibility.show
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter
import com.vellara.skin.R as SkinR
import com.talrelin.miya.charge.R
import com.talrelin.miya.charge.adapter.ChargeAdapter
import com.talrelin.miya.charge.presenter.ChargePresenter
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.baseview.launch
import proto.api.AssetsProto
import proto.message.ConfigProto

class ChargeFragment : BaseMvpFragment<ChargeView, ChargePresenter>(), ChargeView {

    /**
     * Written only by the pay button handler right before pay() runs: a typed amount times 100, or
     * the chosen package's amount.
     */
    private var amount = 0
    /**
     * Stays null until getMyAssets succeeds, and bindViews then shows 0 diamonds; a later failed
     * load keeps the previous value.
     */
    private var myAssets : AssetsProto.MyAssets? = null

    /**
     * This same list instance is handed to ChargeAdapter, so clearing and refilling it plus
     * notifyDataSetChanged refreshes the grid without building a new adapter.
     */
    private val chargeList = arrayListOf<ConfigProto.ChargeItem>()
    private val payMethodList = arrayListOf<ConfigProto.PayMethod>()

    private var chargeAdapter : ChargeAdapter? = null
    /**
     * Kept so a repeated bindViews can detach the previous watcher first; without that, every
     * reload would stack another watcher on the same EditText.
     */
    private var amountWatcher : TextWatcher? = null

    override fun createPresenter() = newPresenter()
    override fun newPresenter() = ChargePresenter()

    override fun getLayoutId() = R.layout.fragment_charge


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setTitle(getString(SkinR.string.my_diamond))
        loadChargeData()

    }

    /**
     * The two service calls run one after the other inside launch, and bindViews runs at the end
     * whether or not either call succeeded.
     */
    private fun loadChargeData() = launch {

        val result = ServiceLocator.get(IChargeService::class.java).getMyAssets()
        if (result.isSuccess()) {
            val data = result.res
            myAssets = data?.assets
        }

        val result2 = ServiceLocator.get(IChargeService::class.java).getChargeList(11)
        // The lists are cleared before the success check, so a failed list request leaves the grid
        // and payment rows with no data.
        chargeList.clear()
        payMethodList.clear()

        if (result2.isSuccess()) {
            val data = result2.res
            data?.list?.let {
                if (it.isNotEmpty()) {
                    chargeList.addAll(it)
                }
            }
        }
        if (result2.isSuccess()) {
            val data = result2.res
            data?.uiList?.let {
                if (it.isNotEmpty()) {
                    payMethodList.addAll(it)
                }
            }
        }
        bindViews()
    }


    private fun bindViews() {
        // The coroutine can resume after the fragment is detached or its view destroyed; without
        // this guard the view!! calls below would throw.
        if(activity == null || view?.findViewById<RecyclerView>(R.id.recyclerView) == null){
            return
        }

        // Every bind resets the payment choice to the first row, including the rebind that follows
        // a successful charge.
        val aliPaySelectIv= view!!.findViewById<ImageView>(R.id.aliPaySelectIv)
        aliPaySelectIv.isSelected = true

        val wxPaySelectIv= view!!.findViewById<ImageView>(R.id.wxPaySelectIv)
        wxPaySelectIv.isSelected = false
        val ctlContainer = view!!.findViewById<ConstraintLayout>(R.id.ctlContainer)
        ctlContainer?.setOnClickListener {
            activity?.let {
                KeyboardUtils.hideSoftInput(view!!.findViewById<ConstraintLayout>(R.id.ctlContainer), it)
            }
        }

        val textView = view!!.findViewById<TextView>(R.id.textView)
        textView?.text = (myAssets?.diamond ?: 0).toString()
        val diamondNumTv= view!!.findViewById<TextView>(R.id.diamondNumTv)
        // The diamond label is reset to 0 on each bind, even if the EditText still holds text.
        diamondNumTv.text = getString(SkinR.string.charge_record_price2, 0)

        val rcv = view!!.findViewById<RecyclerView>(R.id.recyclerView)
        // Only the first bind creates the 3-column grid and adapter; later binds just notify the
        // existing adapter, which already shares chargeList.
        if(rcv?.adapter == null) {
            val layoutManager = GridLayoutManager(activity, 3)
            view!!.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = layoutManager
            chargeAdapter = ChargeAdapter(chargeList)
            chargeAdapter?.setOnItemClickListener(object :
                BaseRecyclerAdapter.OnItemClickListener<ConfigProto.ChargeItem>() {
                override fun onItemClick(javaClass: ConfigProto.ChargeItem, position: Int, view: View?) {
                    // Ignores clicks that arrive for a position the current list no longer has.
                    if(chargeList.isEmpty() || position >= chargeList.size){
                        return
                    }
                    val context = context
                    if (context != null && !context.isActivityFinishing() ) {
                        chargeAdapter?.setSelectedPosition(position)
                        chargeAdapter?.notifyDataSetChanged()
                        // Clearing focus matters: the pay button treats the EditText as the amount
                        // source only while it has focus, so after this the selected package is
                        // used.
                        this@ChargeFragment.view!!.findViewById<EditText>(R.id.editText).clearFocus()
                    }
                }

            })
            view!!.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = chargeAdapter
        }else {
            view!!.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.notifyDataSetChanged()
        }


        // payType 0 fills the first payment row and 1 the second, and any other value is ignored.
        // Tags and descriptions are shown only when non-empty and are never hidden again on a
        // later bind.
        if(payMethodList.isNotEmpty()) {
            payMethodList.forEachIndexed { index, it ->
                if(it.payType == 0) {
                    if(!it.tagIcon.isNullOrEmpty()){
                        view!!.findViewById<ImageView>(R.id.aliPayTag).show()
                        ImageLoader.getInstance().loadImage(view!!.findViewById<ImageView>(R.id.aliPayTag), PathData.getCdnImagePath(it.tagIcon))
                    }
                    if(!it.desc.isNullOrEmpty()){
                        view!!.findViewById<TextView>(R.id.aliPayDes).show()
                        view!!.findViewById<TextView>(R.id.aliPayDes).text = it.desc
                    }
                }else if(it.payType == 1) {
                    if(!it.tagIcon.isNullOrEmpty()){
                        view!!.findViewById<ImageView>(R.id.wxPayTag).show()
                        ImageLoader.getInstance().loadImage(view!!.findViewById<ImageView>(R.id.wxPayTag), PathData.getCdnImagePath(it.tagIcon))
                    }
                    if(!it.desc.isNullOrEmpty()){
                        view!!.findViewById<TextView>(R.id.wxPayDes).show()
                        view!!.findViewById<TextView>(R.id.wxPayDes).text = it.desc
                    }
                }
            }
        }


        // The two rows behave like radio buttons: tapping one selects its icon and deselects the
        // other.
        view!!.findViewById<ConstraintLayout>(R.id.alipayLayout).setOnClickListener {
            view!!.findViewById<ImageView>(R.id.aliPaySelectIv).isSelected = true
            view!!.findViewById<ImageView>(R.id.wxPaySelectIv).isSelected = false
        }

        view!!.findViewById<ConstraintLayout>(R.id.wxPayLayout).setOnClickListener {
            view!!.findViewById<ImageView>(R.id.aliPaySelectIv).isSelected = false
            view!!.findViewById<ImageView>(R.id.wxPaySelectIv).isSelected = true
        }

        view!!.findViewById<TextView>(R.id.payBtn).setPreventClickListener(1000){
            val userSession = ServiceLocator.get(IUserService::class.java).userSession
                val myId = userSession.masterProfile.id
            // Example: with "50" typed and the field focused, amount becomes 5000 and goods id 0;
            // with the field unfocused and package 2 selected, amount and goods id come from
            // chargeList[2].
            when {
                view!!.findViewById<ImageView>(R.id.aliPaySelectIv).isSelected || view!!.findViewById<ImageView>(R.id.wxPaySelectIv).isSelected -> {
                    if (view!!.findViewById<EditText>(R.id.editText).hasFocus()) {
                        val textStr = view!!.findViewById<EditText>(R.id.editText).text
                        if (textStr.isNullOrEmpty()) {
                            ToastUtil.show("金额不能为空")
                            return@setPreventClickListener
                        }
                        // The typed text is multiplied by 100, so 50 becomes 5000.
                        amount = view!!.findViewById<EditText>(R.id.editText).text.toString().toInt() * 100
                        when {
                            view!!.findViewById<ImageView>(R.id.aliPaySelectIv).isSelected -> {
                                // The layout id is passed so pay() can compare it against R.id
                                // values; 0 stands in the goods-id position for a custom amount.
                                pay(view!!.findViewById<ConstraintLayout>(R.id.alipayLayout).id, myId, 0)
                            }
                            else -> {
                                pay(view!!.findViewById<ConstraintLayout>(R.id.wxPayLayout).id, myId, 0)
                            }
                        }
                    } else {
                        // A null adapter ends the click silently, while -1, set when the EditText
                        // gains focus, falls to the else branch and shows a toast.
                        val chargePos = chargeAdapter?.selectedPosition ?: return@setPreventClickListener
                        if (chargePos > -1 && chargePos < chargeList.size) {
                            amount = chargeList[chargePos].amount
                            val goodId = chargeList[chargePos].goodsId
                            when {
                                view!!.findViewById<ImageView>(R.id.aliPaySelectIv).isSelected -> {
                                    pay(view!!.findViewById<ConstraintLayout>(R.id.alipayLayout).id, myId, goodId)
                                }
                                else -> {
                                    pay(view!!.findViewById<ConstraintLayout>(R.id.wxPayLayout).id, myId, goodId)
                                }
                            }
                        }else {
                            ToastUtil.show("请选择支付金额")
                        }
                    }
                }else -> {
                    ToastUtil.show("请选择支付类型")
                }
            }
            
        }

        // Focusing the field clears the grid selection with -1; losing focus hides the soft
        // keyboard.
        view!!.findViewById<EditText>(R.id.editText).setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus) {
                chargeAdapter?.setSelectedPosition(-1)
                chargeAdapter?.notifyDataSetChanged()
            } else {
                SoftKeyboardUtil.setKeyboardVisible(view!!.findViewById<EditText>(R.id.editText), false)
            }
        }

        val editText = view!!.findViewById<EditText>(R.id.editText)
        amountWatcher?.let { editText.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The label shows the typed value times 100: "25" shows 2500. For "150000" the label
            // is briefly set from 15000000, then setText("100000") re-enters this method
            // synchronously and sets it from 10000000.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val editable = view!!.findViewById<EditText>(R.id.editText).text
                val amount = editable.toString().trim()
                // Long.MAX_VALUE has 19 digits, so only input of up to 18 characters is parsed.
                // Anything longer is over the limit and is clamped without parsing.
                if (amount.length >= Long.MAX_VALUE.toString().length) {
                    view!!.findViewById<EditText>(R.id.editText).setText("100000")
                    ToastUtil.show("金额不能大于10万元")
                } else if (!TextUtils.isEmpty(amount)) {
                    view!!.findViewById<TextView>(R.id.diamondNumTv).text = getString(SkinR.string.charge_record_price2, amount.toLong() * 100)
                    if(amount.toLong() > 100000) {
                        view!!.findViewById<EditText>(R.id.editText).setText("100000")
                        ToastUtil.show("金额不能大于10万元")
                    }
                }else {
                    view!!.findViewById<TextView>(R.id.diamondNumTv).text = getString(SkinR.string.charge_record_price2, 0)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        amountWatcher = watcher
        editText.addTextChangedListener(watcher)

        view!!.findViewById<TextView>(R.id.chargeRecordBtn).setOnClickListener(ChargeRecordClickListener)
    }



    /**
     * Picks the channel by comparing the id with the two layout ids; any other id starts no
     * payment. Both calls read the amount field, so it must be set first.
     */
    private fun pay(id: Int, uid: Long, messageId: Long) {
        if (id == R.id.alipayLayout) {
            ServiceLocator.get(IPaySvr::class.java).payCtrl.aliPay(120, uid.toString(), amount, messageId)
        } else if (id == R.id.wxPayLayout) {
            ServiceLocator.get(IPaySvr::class.java).payCtrl.wechatPay(120, uid.toString(), amount, messageId)
        }
    }




    /**
     * Reloading refreshes the balance and lists and rebinds the views, which also resets the
     * payment choice and the diamond label.
     */
    override fun onChargeSuccess() {
        loadChargeData()
        ToastUtil.show("充值成功")
    }


    /**
     * A stateless singleton with no reference to the fragment, so it can be attached to the record
     * button on every bind; it opens the charge route with KEY_FRAGMENT_TYPE set to 2.
     */
    private object ChargeRecordClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            ARouter.getInstance().build("/charge/charge_activity").withInt("KEY_FRAGMENT_TYPE", 2).navigation()

        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

}
