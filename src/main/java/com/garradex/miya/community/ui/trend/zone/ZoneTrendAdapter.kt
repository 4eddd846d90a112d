/*
 * Renders one player's trends as recycler rows. Each row has a header, a signature view or text
 * body, tags, a media grid, an optional group label and an operate bar. customViewHolder inflates
 * the row, and the inner ViewHolder finds its children and presets the header and report entry
 * once. onBindViewHolder then fills every part on each bind. Tapping the info area opens the
 * detail screen with the trend as bytes and sends a report. The report's event id depends on
 * isSelf, which both the holder and the click handler call.
 */
package com.garradex.miya.community.ui.trend.zone

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.protobuf.nano.MessageNano
import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.community.R
import com.garradex.miya.community.ui.trend.view.TrendHeaderView
import com.garradex.miya.community.ui.trend.view.TrendOperateView
import com.garradex.miya.community.ui.trend.view.TrendSignatureView
import com.garradex.miya.community.view.TrendTagView
import com.garradex.miya.community.view.nineGrid.NineGridView
import com.garradex.miya.service.report.IReportService
import com.garradex.miya.service.report.ReportEntry
import com.garradex.miya.service.user.IUserService
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter
import com.vellara.skin.R.string
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.util.DensityUtil
import proto.community.CommunityMsgProto

/**
 * 功能描述:动态列表 adapter
 */
class ZoneTrendAdapter(private val playerId: Long):
        BaseRecyclerAdapter<CommunityMsgProto.Trend, ZoneTrendAdapter.ViewHolder>() {

    /**
     * getTrendSet returns this same instance, so callers that change it change the adapter's set.
     */
    private var trendSet: HashSet<Long> = HashSet()

    override fun customViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(View.inflate(parent.context, R.layout.other_trend_list_item, null))
    }

    fun getTrendSet(): HashSet<Long> {
        return trendSet
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The margin is set on every bind because holders are recycled, so a row first shown at
        // position 0 can later sit at position 5. For example, position 0 gets 4.5dp and position
        // 3 gets 20dp.
        val layoutParams = holder.trendHeaderView.layoutParams as LinearLayout.LayoutParams
        //第一条距离顶部4.5dp，其余20dp
        layoutParams.topMargin = DensityUtil.dip2px(holder.itemView.context, if(position == 0) 4.5f else 20f )
        holder.trendHeaderView.layoutParams = layoutParams
        val trend = getItem(position)

        // If getItem returns null, only the margin is updated and the row keeps the content of its
        // previous trend.
        trend?.let {
            holder.trendHeaderView.initData(trend)
            // Both branches set the visibility of both views, so a recycled row never shows a
            // leftover signature or text.
            if (trend.isSignature) {
                holder.tvContent.visibility = View.GONE
                holder.trend_signature.visibility = View.VISIBLE
                holder.trend_signature.initData(trend)
            } else {
                holder.trend_signature.visibility = View.GONE
                holder.tvContent.visibility = if (trend.content.isNotEmpty()) View.VISIBLE else View.GONE
                holder.tvContent.text = trend.content
            }

            // The tags are copied once into a list, which the click handler later reuses for the
            // report.
            val tagList = trend.tags.toList()
            holder.trendTagView.visibility = if (tagList.isNotEmpty()) View.VISIBLE else View.GONE
            if (tagList.isNotEmpty()) {
                holder.trendTagView.setDataList(tagList)//标签
            }
            // Width and height get the same bound, screen width minus 44dp. On a 1080px screen at
            // density 3, both become 1080 - 132 = 948px.
            holder.nineGridView.mMaxWidth = DensityUtil.getScreenWidth(BaseApp.getApplication()) -
                    DensityUtil.dip2px(BaseApp.getApplication(), 44f)
            holder.nineGridView.mMaxHeight = DensityUtil.getScreenWidth(BaseApp.getApplication()) -
                    DensityUtil.dip2px(BaseApp.getApplication(), 44f)
            holder.nineGridView.visibility = if (trend.mediaUrls.isNotEmpty()) View.VISIBLE else View.GONE
            // The grid is filled even when it is hidden because there are no media URLs.
            holder.nineGridView.initData(trend, 2)

            val groupList = trend.groupList
            // The label appears only when the community service allows group names and the first
            // group has a non-empty name. Only that first group's name is shown.
            if(isShowGroupName()){
                if (groupList != null && groupList.isNotEmpty() && groupList[0].name.isNotEmpty()) {
                    holder.llGroupInfo.visibility = View.VISIBLE
                    holder.tvGroupName.text = holder.itemView.context?.getString(string.trend_group_name, groupList[0]?.name)
                } else {
                    holder.llGroupInfo.visibility = View.GONE
                }
            }else{
                holder.llGroupInfo.visibility = View.GONE
            }
            // Share and the order button are turned off before initData, so the operate bar builds
            // without them.
            holder.operateView.setHasShare(false)
            holder.operateView.mIsNeedShowOrderButton = false
            holder.operateView.initData(trend)
            // When the operate bar reports a changed trend, the media grid is redrawn from the new
            // trend.
            holder.operateView.setOnChangeListener(object : TrendOperateView.OnChangedListener {
                override fun onChanged(trend: CommunityMsgProto.Trend?) {
                    holder.nineGridView.initData(trend!!, 2)
                }

            })

            // The trend is serialized with MessageNano and passed to the detail route. The event
            // id follows the same self rule as the holder's report entry.
            holder.llInfo.setOnClickListener { view ->

                ARouter.getInstance().build("/ui/trend/TrendDetailsActivity")
                        .withByteArray("trendDetails", MessageNano.toByteArray(trend))
                        .navigation(holder.itemView.context)
                val eventId = if (isSelf()) "selfDynamic0101" else "selfDynamic0202"
                reportEventAction(eventId, tagList, groupList)
            }

        }
    }

    private fun isShowGroupName():Boolean{
        return ServiceLocator2.get(ICommunitySvr::class.java).getGroupCtrl().isShowGroupName()
    }

    /**
     * k4 and k6 are 1 when their list is non-empty, otherwise 0. k5 and k7 hold the names in
     * brackets, so tags a and b give "[a,b]" and no tags give "[]". k7 covers every group, not
     * just the displayed first one.
     */
    private fun reportEventAction(eventid: String, tags: List<CommunityMsgProto.TrendTag>, groupName: Array<CommunityMsgProto.TrendGroup>) {
        ServiceLocator2.get(IReportService::class.java).reportEntry(ReportEntry(eventid)
                .put("k1", 0)
                .put("k3", "7")
                .put("k4", if (tags.isNotEmpty()) 1 else 0)
                .put("k5", tags.joinToString (prefix = "[", postfix = "]", separator = ","){it.name})
                .put("k6", if (groupName.isNotEmpty()) 1 else 0)
                .put("k7", groupName.joinToString(prefix = "[", postfix = "]", separator = ","){it.name}))

    }

    private fun isSelf() : Boolean{
        // Compares against the signed-in user's profile id, which is read again on every call.
        return playerId == ServiceLocator2.get(IUserService::class.java).userSession.getMasterProfile().id
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var llGroupInfo: LinearLayout = itemView.findViewById(R.id.ll_group_info)
        var llInfo: LinearLayout = itemView.findViewById(R.id.ll_info)
        var trendHeaderView: TrendHeaderView = itemView.findViewById(R.id.trend_header_view)
        var trendTagView: TrendTagView = itemView.findViewById(R.id.trend_tag_view)
        var operateView: TrendOperateView = itemView.findViewById(R.id.trend_operate_view)
        var nineGridView: NineGridView = itemView.findViewById(R.id.nine_grid_view)
        var tvContent: TextView = itemView.findViewById(R.id.tv_content)
        var tvGroupName: TextView = itemView.findViewById(R.id.tv_group_name)
        var trend_signature: TrendSignatureView = itemView.findViewById(R.id.trend_signature)

        /**
         * This runs once per holder, so the report entry's event id is fixed when the holder is
         * created. The header's name text is capped at 126dp wide.
         */
        init {
            trendHeaderView.mIsNeedShowSexIcon = true
            operateView.mReportEntry = ReportEntry( if(isSelf()) "selfDynamic0101" else "selfDynamic0202")
            trendHeaderView.findViewById<TextView>(R.id.trend_name_tv).maxWidth = DensityUtil.dip2px(itemView.context, 126f)
        }
    }
}
