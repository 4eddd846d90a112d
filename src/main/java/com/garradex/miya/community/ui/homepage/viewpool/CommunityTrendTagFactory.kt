/*
 * Shows a module's trend tags in a TrendTagGridView taken from the community_card_trend_tag
 * layout. initContentView must run before bindContentData, because bindContentData reads the grid
 * reference that initContentView fills.
 */
package com.garradex.miya.community.ui.homepage.viewpool

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.community.R
import com.garradex.miya.community.view.TrendTagGridView
import com.fenlario.module.hallpage.base.BaseHallCardFactory
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import plugin_pb.nano.CommunityExt.TrendTag

class CommunityTrendTagFactory : CommonBaseCardFactory {
    /**
     * Holds a single view, so each initContentView call replaces it; reading it before the first
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var trendTagView: TrendTagGridView
    constructor(context: Context?) : super(context) {
    }
    constructor(fragment: Fragment?) : super(fragment)

    override fun getContentLayoutRes(): Int {
        return R.layout.community_card_trend_tag
    }

    override fun initContentView(view: View, holder: BaseHallCardFactory.CardViewHolder) {
        // This method does not call super.initContentView.
        trendTagView = view.findViewById(R.id.community_card_trend_tag)
    }

    override fun bindContentData(hallModBean: HallModBean, holder: BaseHallCardFactory.CardViewHolder) {
        // Every tag is cast with as, so an element of another type throws ClassCastException and
        // the grid gets no list.
        trendTagView.setDataList(arrayListOf<proto.community.CommunityMsgProto.TrendTag>().apply {
            hallModBean.tagList.forEach {
                this.add(it as TrendTag)
            }
        })
    }

    override fun onRecyvlerAttach(recyclerView: RecyclerView) {

    }
}
