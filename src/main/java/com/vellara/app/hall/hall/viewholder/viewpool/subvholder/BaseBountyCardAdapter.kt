/*
 * Base adapter for hall cards built from BountyItem entries. Both constructors pass the layout to
 * CommonBaseCardAdapter and then install one click listener, so subclasses only need to supply the
 * view holder. A click casts its data to BountyItem, opens a Flutter page through FeatureApi with
 * that item's bountyId under the key "bountyid", and then reports a match-list click.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder

import android.content.Context
import androidx.fragment.app.Fragment
import com.garradex.miya.service.report.Report
import com.hs.app.featureApi.FeatureApi
import com.fenlario.module.hallpage.base.BaseCardItemAdapter
import com.fenlario.module.hallpage.base.BaseCardViewHolder
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter
import com.dalvenix.core.service.ServiceLocator2
import proto.hall.HallBeans.BountyItem
import java.util.HashMap

abstract class BaseBountyCardAdapter<VH : BaseCardViewHolder<*>> :
    CommonBaseCardAdapter<VH, BountyItem> {
    constructor(context: Context?, layoutId: Int) : super(context, layoutId) {
        init()
    }

    constructor(fragment: Fragment?, layoutId: Int) : super(fragment, layoutId) {
        init()
    }

    private fun init() {
        setOnItemClickListener(object : BaseCardItemAdapter.ItemClickListener<Any> {
            override fun onItemClick(data: Any?) {
                // The cast throws if the click data is anything other than a BountyItem, so this
                // adapter's list must hold only those.
                val item = data as BountyItem
                openBountyPage(item.bountyId)
                Report.onMatchListClick()
            }
        })
    }

    fun openBountyPage(bountyId: Long) {
        val param: HashMap<String, Any> = HashMap()
        param["bountyid"] = bountyId
        ServiceLocator2.get(FeatureApi::class.java).getFlutterApi().openFlutterPage(9, param)
    }
}
