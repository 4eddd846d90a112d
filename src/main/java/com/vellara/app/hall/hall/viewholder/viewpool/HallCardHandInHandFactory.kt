/*
 * Binds a hall module's item list, taken as HandInHandData records, to the HandInHandView in the
 * card layout. Scrolling starts again on each bind.
 */
package com.vellara.app.hall.hall.viewholder.viewpool

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.module.hallpage.base.BaseHallCardFactory.CardViewHolder as HallCardViewHolder
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.vellara.app.hall.hall.viewholder.viewpool.widget.handinhand.HandInHandView
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory
import com.vellara.app.modules.hall.R
import proto.hall.HallBeans

class HallCardHandInHandFactory : CommonBaseCardFactory {

    /**
     * Null until initContentView finds the view; calls on it before then do nothing.
     */
    var handInHandView: HandInHandView? = null


    constructor(context: Context) : super(context)
    constructor(fragment: Fragment) : super(fragment)

    override fun initContentView(contentView: View?, holder: HallCardViewHolder?) {
        handInHandView = contentView?.findViewById(R.id.handInHandView)
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.hall_card_hand_in_hand
    }

    override fun bindContentData(model: HallModBean?, holder: HallCardViewHolder?) {
        // A null model or item list leaves the card without new data. The
        // element type is not checked by the cast.
        val datas = model?.itemList as List<HallBeans.HandInHandData>? ?: return
        handInHandView?.setHandInHandDatas(datas)
        // Scrolling starts only after the new records are handed over, so it runs over the current
        // data.
        handInHandView?.startScroll()
    }

    /**
     * Empty, so the attached recycler view gets no layout manager or decoration from this card.
     */
    override fun onRecyvlerAttach(recyclerView: RecyclerView?) {
    }
}
