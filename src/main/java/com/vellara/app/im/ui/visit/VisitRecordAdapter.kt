/*
 * Shows a list of visit records in a RecyclerView, with an optional footer view as the last row.
 * setData replaces the backing list and appendData extends it, while setFooterView adds or removes
 * the footer. getItemCount, getItemViewType and isFooterPosition are all derived from items.size
 * plus footerCount, so view type 1 is the footer and 0 is a record. onBindViewHolder fills the
 * views that VisitRecordViewHolder_ViewBinding put into each VisitRecordViewHolder. It also wires
 * clicks to a user-card event, a zone screen route and openChat, which picks a chat dialog or a
 * chat activity based on the top activity.
 */
package com.vellara.app.im.ui.visit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.service.im.bean.FriendBean
import com.garradex.miya.service.report.Report
import com.dalsarel.util.TimeFormatter
import com.vellara.app.glide.ImageLoader
import com.vellara.app.glide.GlideImageLoader
import com.vellara.app.im.R
import com.vellara.app.room.event.RoomEvents
import com.vellara.app.utils.LevelBadgeUtil
import com.vellara.app.utils.view.ViewUtils
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.crash.CrashProxy
import proto.user.UserProto.VisitRecord
import java.io.Serializable
import kotlinx.coroutines.launch

/**
 * 访客记录页面适配器
 */
class VisitRecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Backing list of records, changed only by setData and appendData; a position below items.size
     * maps straight to items[position].
     */
    private val items: MutableList<VisitRecord> = mutableListOf()

    /**
     * When non-null, footerCount becomes 1 and this view takes the position after the last record.
     */
    private var footerView: View? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 is returned by getItemViewType only for the footer position; if footerView
        // is null at that moment, an empty plain View still gives the holder something to wrap.
        if (viewType == 1) {
            val footerViewVal = footerView ?: View(parent.context)
            return FooterViewHolder(footerViewVal)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.im_item_visit_record, parent, false)
            return VisitRecordViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The footer row has nothing to bind.
        if (isFooterPosition(position)) {
            return
        }
        if (viewHolder is VisitRecordViewHolder) {
            val record = items[position]
            val context = viewHolder.visitTimeTv!!.context
            viewHolder.visitTimeTv!!.text = context.getString(string.im_visit_record_time, TimeFormatter.format(record.visitTime))
            ImageLoader.load(context, record.icon, viewHolder.visitHeadIv!!, true)
            viewHolder.visitHeadIv!!.setOnClickListener { CoreEventBus.post(RoomEvents.UserCardEvent(record.playerId, false)) }
            // Sex 1 sets the boy icon and background and 2 sets the girl ones; any other value
            // leaves both views as they were.
            if (1 == record.sex) {
                viewHolder.visitSexIv!!.setImageResource(drawable.icon_visit_gender_boy)
                viewHolder.visitSexLy!!.setBackgroundResource(drawable.visit_record_sex_bg_boy)
            } else if (2 == record.sex) {
                viewHolder.visitSexIv!!.setImageResource(drawable.icon_visit_gender_girl)
                viewHolder.visitSexLy!!.setBackgroundResource(drawable.visit_record_sex_bg_girl)
            }
            // The level row is hidden only when both levels are 0; otherwise each badge shows only
            // if its level is positive. For example, charm 3 with wealth 0 shows the row with just
            // the charm badge.
            if (record.charmLevel == 0 && record.wealthLevel == 0) {
                viewHolder.levelLy!!.visibility = View.GONE
            } else {
                viewHolder.levelLy!!.visibility = View.VISIBLE
                if (record.charmLevel > 0) {
                    ViewUtils.show(viewHolder.charmLevelTv!!)
                    // The badge drawable is set inside a coroutine on the lifecycle scope of the
                    // owner found for this context; if no owner is found, the badge is shown but
                    // no drawable is set in this pass.
                    GlideImageLoader.getLifecycleOwner(context)?.lifecycleScope?.launch { viewHolder.charmLevelTv!!.setImageDrawable(LevelBadgeUtil.getCharmLevelDrawable(context, record.charmLevel)) }
                } else {
                    ViewUtils.hide(viewHolder.charmLevelTv!!)
                }
                if (record.wealthLevel > 0) {
                    ViewUtils.show(viewHolder.wealthLevelTv!!)
                    GlideImageLoader.getLifecycleOwner(context)?.lifecycleScope?.launch { viewHolder.wealthLevelTv!!.setImageDrawable(LevelBadgeUtil.getWealthLevelDrawable(context, record.wealthLevel)) }
                } else {
                    ViewUtils.hide(viewHolder.wealthLevelTv!!)
                }
            }
            viewHolder.ageTv!!.text = record.age.toString()
            viewHolder.visitNameTv!!.text = record.name
            viewHolder.visitContentTv!!.text = record.content
            // Counts above 999 show the literal "999+". Negative counts are written back to the
            // record as 0 before formatting, so 1000 shows "999+" and -3 is formatted as 0.
            if (record.visitCount > 999) {
                viewHolder.visitCountTv!!.text = "999+"
            } else {
                if (record.visitCount < 0) {
                    record.visitCount = 0
                }
                viewHolder.visitCountTv!!.text = context.getString(string.im_visit_time, record.visitCount)
            }
            viewHolder.visitChatLayout!!.setOnClickListener { openChat(record) }
            // Tapping the row opens the zone screen for this player with room id and room type 0,
            // then reports the click.
            viewHolder.itemView.findViewById<RelativeLayout>(R.id.item_layout).setOnClickListener {
                ARouter.getInstance().build("/user/zone/MyZoneActivity")
                    .withLong("playerid", record.playerId.toLong())
                    .withLong("room_id", 0)
                    .withInt("room_type", 0)
                    .navigation()
                Report.onVisitorsItemClick()
            }

        }
    }

    override fun getItemCount(): Int {
        // Records plus one when a footer is set, e.g. 10 records with a footer gives 11.
        return items.size + footerCount
    }

    override fun getItemViewType(position: Int): Int {
        if (isFooterPosition(position)) {
            // onCreateViewHolder depends on these values: 1 builds a FooterViewHolder, and
            // anything else inflates a record row.
            return 1
        } else {
            return 0
        }
    }

    private fun openChat(player: VisitRecord) {
        // The chat target is built from the record's player id, icon and name; nothing happens
        // when there is no top activity.
        val target = FriendBean.createSimpleBean(player.playerId, player.icon, player.name)
        val activity = BaseApp.gStack.getTopActivity()
        if (activity != null) {
            // When the top activity's simple class name is RoomActivity, the chat opens as a
            // dialog over it; otherwise the chat activity is started from the top activity.
            if (activity.javaClass.simpleName == "RoomActivity") {
                // The cast requires RoomActivity to be a FragmentActivity so its fragment manager
                // can host the dialog.
                val fragmentActivity = activity as FragmentActivity
                val imDialogFragment = ARouter.getInstance().build("/im/ui/ChatDialog")
                    .withSerializable("FriendBean", target as Serializable)
                    .navigation() as DialogFragment
                imDialogFragment.show(fragmentActivity.supportFragmentManager, "ImDialogFragment")
            } else {
                ARouter.getInstance().build("/im/ui/ChatActivity")
                    .withSerializable("FriendBean", target as Serializable)
                    .navigation(activity)
            }
        }
    }

    /**
     * The footer setting is kept; only the records are replaced, followed by a full refresh.
     */
    fun setData(data: List<VisitRecord>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * With a footer, the footer's position moves after an append, so everything is refreshed.
     * Without one, only the new range is notified as inserted. For example, 10 records plus 5 appended
     * notifies 5 rows from position 10.
     */
    fun appendData(data: List<VisitRecord>) {
        // Size before the append, which is the first position of the new range.
        val lastIndex = items.size
        items.addAll(data)
        try {
            if (footerCount > 0) {
                notifyDataSetChanged()
            } else {
                notifyItemRangeInserted(lastIndex, items.size - lastIndex)
            }
        } catch (e: Exception) {
            // If a notify call throws, the exception goes to CrashProxy and a full refresh is used
            // instead.
            CrashProxy.postCatchedException(e)
            e.printStackTrace()
            notifyDataSetChanged()
        }
    }

    /**
     * Passing null removes the footer. The last position is then notified: with 10 records, adding
     * a footer gives itemCount 11 and notifies position 10, while removing it gives 10 and
     * notifies position 9.
     */
    fun setFooterView(footerView: View?) {
        this.footerView = footerView
        if (itemCount > 0) {
            try {
                notifyItemChanged(itemCount - 1)
            } catch (e: Exception) {
                CrashProxy.postCatchedException(e)
                e.printStackTrace()
                notifyDataSetChanged()
            }
        }
    }

    private val footerCount: Int
        private get() = if (footerView == null) 0 else 1

    // The footer, when set, occupies the last position
    private fun isFooterPosition(position: Int): Boolean {
        // With 10 records and a footer, itemCount is 11: position 10 gives 1 <= 1, so it is the
        // footer, and position 9 gives 2, so it is not. Without a footer, 10 - 9 = 1 is not <= 0,
        // so no position matches.
        return itemCount - position <= footerCount
    }

    /**
     * All fields are filled by VisitRecordViewHolder_ViewBinding in init. They are nullable so unbinding can clear
     * them, and onBindViewHolder reads them with !!.
     */
    inner class VisitRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        @BindView(R.id.im_visit_time_tv)
        var visitTimeTv: TextView? = null

        @JvmField
        @BindView(R.id.im_visit_head_iv)
        var visitHeadIv: ImageView? = null

        @JvmField
        @BindView(R.id.zone_player_sex_iv)
        var visitSexIv: ImageView? = null

        @JvmField
        @BindView(R.id.zone_player_age_ly)
        var visitSexLy: LinearLayout? = null

        @JvmField
        @BindView(R.id.llUserLevelIcon)
        var levelLy: LinearLayout? = null

        @JvmField
        @BindView(R.id.zone_player_age_tv)
        var ageTv: TextView? = null

        @JvmField
        @BindView(R.id.im_visit_name_tv)
        var visitNameTv: TextView? = null

        @JvmField
        @BindView(R.id.im_visit_content_tv)
        var visitContentTv: TextView? = null

        @JvmField
        @BindView(R.id.im_visit_count_tv)
        var visitCountTv: TextView? = null

        /**
         * Bound as a TextView and used here only as the chat click target.
         */
        @JvmField
        @BindView(R.id.im_visit_chat_layout)
        var visitChatLayout: TextView? = null

        /**
         * Despite its name, this and wealthLevelTv are ImageViews that hold level badge drawables.
         */
        @JvmField
        @BindView(R.id.tvCharmLevel)
        var charmLevelTv: ImageView? = null

        @JvmField
        @BindView(R.id.tvWealthLevel)
        var wealthLevelTv: ImageView? = null

        init {
            // The binding class is a top-level one here, not the nested name ButterKnife.bind looks
            // for, so it is created directly.
            VisitRecordViewHolder_ViewBinding(this, itemView)
        }
    }

    /**
     * Wraps the given footer view unchanged; onBindViewHolder binds nothing to it.
     */
    inner class FooterViewHolder(footerView: View) : RecyclerView.ViewHolder(footerView)
}
