/*
 * Shows one player's trend posts as RecyclerView rows. customViewHolder inflates each row, and
 * ViewHolder looks up its child views once and tags the operate bar with a report event.
 * onBindViewHolder then fills the header, the text or signature, the tags, the media grid, the
 * group name and the operate bar from the Trend at that position. Tapping a row opens the detail
 * screen and sends a report. Whether the shown player is the logged-in user (isSelf) decides the
 * event name both when the holder is built and on each click.
 */
package com.garradex.miya.community.ui.trend.othertrend.trend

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
import proto.community.CommunityMsgProto.Trend
import proto.community.CommunityMsgProto.TrendGroup
import proto.community.CommunityMsgProto.TrendTag

/**
 * playerId is the owner of the listed trends, and isSelf compares it with the logged-in user's id.
 */
class OtherTrendAdapter(private val playerId: Long) : BaseRecyclerAdapter<Trend, OtherTrendAdapter.ViewHolder>() {
    var trendSet: HashSet<Long> = HashSet()
        private set

    override fun customViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // With a null root, the layout_ attributes on the item layout's root are not turned into
        // layout params.
        val view = View.inflate(parent.context, R.layout.other_trend_list_item, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast assumes the header's parent is a LinearLayout, and any other parent throws
        // ClassCastException.
        val layoutParams = holder.trendHeaderView.layoutParams as LinearLayout.LayoutParams
        // The first row gets a 40dp top margin and every other row 20dp, for example 120px versus
        // 60px at density 3. It is set on every bind because holders are reused across positions.
        layoutParams.topMargin = DensityUtil.dip2px(holder.itemView.context, if (position == 0) 40f else 20f)
        holder.trendHeaderView.layoutParams = layoutParams

        val trend = getItem(position)
        if (trend != null) {
            holder.trendHeaderView.initData(trend)

            // Both branches set the visibility of both views, so a reused holder never shows the
            // text and the signature together.
            if (trend.isSignature) {
                holder.tvContent.visibility = View.GONE
                holder.trend_signature.visibility = View.VISIBLE
                holder.trend_signature.initData(trend)
            } else {
                holder.trend_signature.visibility = View.GONE
                holder.tvContent.visibility = if (trend.content.isNotEmpty()) View.VISIBLE else View.GONE
                holder.tvContent.text = trend.content
            }

            val tags = trend.tags
            // The tags array is copied into a list that feeds both the tag view and the click
            // report.
            val tagList = listOf(*tags)
            holder.trendTagView.visibility = if (tagList.isNotEmpty()) View.VISIBLE else View.GONE
            if (tagList.isNotEmpty()) {
                holder.trendTagView.setDataList(tagList)
            }
            // The grid is bounded to a square of screen width minus 44dp, for example 1080 - 132 =
            // 948px on a 1080px-wide screen at density 3.
            holder.nineGridView.mMaxWidth = DensityUtil.getScreenWidth(BaseApp.getApplication()) - DensityUtil.dip2px(BaseApp.getApplication(), 44f)
            holder.nineGridView.mMaxHeight = DensityUtil.getScreenWidth(BaseApp.getApplication()) - DensityUtil.dip2px(BaseApp.getApplication(), 44f)
            holder.nineGridView.visibility = if (trend.mediaUrls.isNotEmpty()) View.VISIBLE else View.GONE
            holder.nineGridView.initData(trend, 2)

            val groupList = trend.groupList

            // 如果显示群组名称
            if (isShowGroupName()) {
                // Only the first group's name is shown, and only when the community setting allows
                // it and that name is non-empty.
                if (groupList != null && groupList.isNotEmpty() && groupList[0].name.isNotEmpty()) {
                    holder.llGroupInfo.visibility = View.VISIBLE
                    holder.tvGroupName.text = holder.itemView.context?.getString(string.trend_group_name, groupList[0].name)
                } else {
                    holder.llGroupInfo.visibility = View.GONE
                }
            } else {
                holder.llGroupInfo.visibility = View.GONE
            }

            holder.operateView.setHasShare(false)
            holder.operateView.mIsNeedShowOrderButton = false
            holder.operateView.initData(trend)
            // When the operate bar reports a change, the grid is rebuilt from the updated trend. A
            // null trend passed here throws at the !!.
            holder.operateView.setOnChangeListener(object : TrendOperateView.OnChangedListener{
                override fun onChanged(trend: Trend?) {
                    holder.nineGridView.initData(trend!!, 2)
                }
            })
            holder.llInfo.setOnClickListener {
                // The detail screen receives the whole trend as serialized proto bytes under the
                // key "trendDetails".
                ARouter.getInstance().build("/ui/trend/TrendDetailsActivity")
                        .withByteArray("trendDetails", MessageNano.toByteArray(trend))
                        .navigation(holder.itemView.context)

                reportEventAction(if (isSelf()) {
                    "selfDynamic0101"
                } else {
                    "selfDynamic0202"
                }, tagList, groupList)
            }
        }
    }

    /**
     * 是否显示群组名称
     */
    private fun isShowGroupName(): Boolean {
        return ServiceLocator2.get(ICommunitySvr::class.java).groupCtrl.isShowGroupName()
    }

    /**
     * k4 and k6 are 1 when their list is non-empty and 0 otherwise. k5 and k7 hold the names
     * joined with commas inside brackets, so tags A and B give "[A,B]" and no tags give "[]".
     */
    private fun reportEventAction(EventName: String, menuChildren: List<TrendTag>, resultBps: Array<TrendGroup>) {
        ServiceLocator2.get(IReportService::class.java).reportEntry(ReportEntry("$EventName")
                .put("k1", 0)
                .put("k3", "7")
                .put("k4", if (menuChildren.isNullOrEmpty()) 0 else 1)
                .put("k5", menuChildren.joinToString(",", "[", "]"){it.name})
                .put("k6", if (resultBps.isNullOrEmpty()) 0 else 1)
                .put("k7", resultBps.joinToString(",", "[", "]"){it.name}))
    }

    private fun isSelf(): Boolean {
        // The player is treated as self when playerId equals the id in the current session's
        // master profile.
        val playerInfo = ServiceLocator2.get(IUserService::class.java).userSession.masterProfile
        return playerId == playerInfo.id
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view){

        var llGroupInfo: LinearLayout = view.findViewById(R.id.ll_group_info)
        var llInfo: LinearLayout = view.findViewById(R.id.ll_info)
        var trendHeaderView: TrendHeaderView = view.findViewById(R.id.trend_header_view)
        var trendTagView: TrendTagView = view.findViewById(R.id.trend_tag_view)
        var operateView: TrendOperateView = view.findViewById(R.id.trend_operate_view)
        var nineGridView: NineGridView = view.findViewById(R.id.nine_grid_view)
        var tvContent: TextView = view.findViewById(R.id.tv_content)
        var tvGroupName: TextView = view.findViewById(R.id.tv_group_name)
        var trend_signature: TrendSignatureView = view.findViewById(R.id.trend_signature)

        /**
         * This runs once per holder, so the event name chosen here stays fixed for that holder's
         * lifetime. Being an inner class lets it call the adapter's isSelf.
         */
        init {
            trendHeaderView.mIsNeedShowSexIcon = true
            operateView.mReportEntry = ReportEntry("${if (isSelf()) {
                "selfDynamic0101"
            } else {
                "selfDynamic0202"
            }}")
            // The name text inside the header is capped at 126dp wide.
            trendHeaderView.findViewById<TextView>(R.id.trend_name_tv).maxWidth = DensityUtil.dip2px(view.context, 126f)
        }

    }
}
