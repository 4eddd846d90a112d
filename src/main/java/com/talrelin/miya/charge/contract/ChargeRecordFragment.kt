/*
 * Shows a paged charge history list. On activity creation it fetches page 1 from IChargeService
 * inside launch, fills the shared records list, and only then builds the RecyclerView and an
 * adapter created from records. The adapter's load-more listener increments page and appends each
 * further page. Loading ends when a page comes back empty or the request fails. The first load and
 * the listener share page and records, so setupRecyclerView runs only after the first fetch.
 */
package com.talrelin.miya.charge.contract

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garradex.miya.service.charge.IChargeService
import com.dalsarel.util.TimeFormatter
import com.vellara.app.base.BaseMvpFragment
import com.talrelin.miya.charge.R
import com.talrelin.miya.charge.presenter.PayResultPresenter
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.baseview.launch
import kotlinx.android.synthetic.main.fragment_charge_record.*
import proto.model.HallModels
import com.vellara.skin.R as SkinR

class ChargeRecordFragment : BaseMvpFragment<PayView, PayResultPresenter>(), PayView {

    /**
     * Holds the first page's rows and is handed to the adapter; it is refilled on each initial
     * fetch.
     */
    private val records = mutableListOf<HallModels.LogCharge>()
    /**
     * One-based page number passed to getChargeHistory; it starts at 1 and only grows, so the
     * first load-more asks for page 2.
     */
    private var page = 1

    override fun createPresenter(): PayResultPresenter = PayResultPresenter()

    override fun getLayoutId(): Int = R.layout.fragment_charge_record

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setTitle(getString(SkinR.string.charge_record))
        loadData()
    }

    private fun loadData() {
        launch {
            val chargeService = ServiceLocator.get(IChargeService::class.java)
            val result = chargeService.getChargeHistory(page)
            // Cleared even when the request fails, so a failed first load shows no rows.
            records.clear()
            if (result.isSuccess()) {
                result.res?.let { record ->
                    if (!record.logChargeList.isNullOrEmpty()) {
                        records.addAll(record.logChargeList)
                    }
                }
            }
            // Runs whether or not the fetch succeeded, so the list and its load-more listener
            // always get built once the first request returns.
            setupRecyclerView()
        }
    }

    private fun setupRecyclerView() {
        // If the view is gone by the time the coroutine finishes, nothing is set up.
        mRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
            val adapter = ChargeRecordAdapter(records)
            adapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    // Advanced before the request, so a failed or empty page still leaves page
                    // pointing at it while loading is marked ended.
                    page++
                    this@ChargeRecordFragment.launch {
                        val chargeService = ServiceLocator.get(IChargeService::class.java)
                        val result = chargeService.getChargeHistory(page)
                        val record = if (result.isSuccess()) result.res else null
                        // Append the next page, or mark the end when it came back empty
                        if (record != null && !record.logChargeList.isNullOrEmpty()) {
                            adapter.addData(record.logChargeList.asList())
                            adapter.loadMoreModule.loadMoreComplete()
                        } else {
                            // Failure and an empty page are treated alike: no further load-more
                            // requests are made.
                            adapter.loadMoreModule.loadMoreEnd()
                        }
                    }
                }
            })
            it.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPaySuccess() {}

    class ChargeRecordAdapter(list: MutableList<HallModels.LogCharge>) : BaseQuickAdapter<HallModels.LogCharge, BaseViewHolder>(
            R.layout.item_charge_record_item, list), LoadMoreModule, UpFetchModule {

        override fun convert(holder: BaseViewHolder, item: HallModels.LogCharge) {
            bindRecord(holder, item)
        }

        protected fun bindRecord(holder: BaseViewHolder, item: HallModels.LogCharge) {
            val priceTv = holder.getView<TextView>(R.id.priceTv)
            val timeTv = holder.getView<TextView>(R.id.timeTv)
            val chargeTypeTv = holder.getView<TextView>(R.id.chargeTypeTv)
            
            // The price goes through toString into the formatted string resource.
            priceTv?.text = context.resources.getString(SkinR.string.charge_record_price, item.price.toString())
            // item.time is multiplied by 1000, so a seconds value becomes milliseconds for
            // TimeFormatter, e.g. 1000 becomes 1000000.
            timeTv?.text = TimeFormatter.format(item.time * 1000, "MM-dd HH:mm")
            chargeTypeTv?.text = getStatusText(item.status)
        }

        // Maps the record's status code to its display text
        private fun getStatusText(status: Int): String {
            // Codes 0, 2 and any unmatched code share one text; 1, 3 and 4 each get their own.
            return when (status) {
                0 -> "充值中"
                1 -> "未付款"
                2 -> "充值中"
                3 -> "已到账"
                4 -> "充值失败"
                else -> "充值中"
            }
        }
    }
}
