/*
 * Shows a fixed row of three intimate-friend cards in a vlayout grid, built from a list of
 * FriendRelationProtos.FriendInfo. For each position, onBindViewHolder decides whether the slot
 * holds a friend (typed by its relationType), an empty slot (-1) or an expansion-card slot (-2).
 * It wires the click callbacks with that type, then bindHolder hands off to bindFriend or
 * bindNoFriend. bindFriend looks up the IIntimateService entry for the relation type to get theme
 * colours, backgrounds and titles, and falls back to grey styling when none exists. setData
 * supplies both the list and the extra count that the slot rule reads.
 */
package com.vellara.app.user.ui.mewo.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.intimate.IIntimateService
import com.dalsarel.time.DateFormatConstants
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.glide.GlideImageView
import com.vellara.app.glide.ImageLoader
import com.vellara.app.modules.user.R
import com.vellara.app.user.ui.mewo.view.ViewBackgroundLoader
import com.dalvenix.core.util.DensityUtil
import com.vellara.app.utils.visibility.gone
import com.vellara.app.utils.visibility.show
import com.vellara.skin.R.color
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import proto.friend.FriendRelationProtos

import java.util.Calendar
import java.util.Date

class IntimateFriendAdapter(layoutHelper: LayoutHelper, layoutId: Int, viewType: Int, count: Long) : BaseLayoutAdapter<FriendRelationProtos.FriendInfo?>(layoutHelper, layoutId, viewType, count) {
    companion object

    private var hasMoreFriends = false
    /**
     * Number of slots after the real friends that stay plain empty slots (-1) before
     * expansion-card slots (-2) begin; it only affects the owner's view.
     */
    private var extraCount = 0
    private var clickListener: IntimateClickListener? = null

    /**
     * Read from the app session on every access rather than cached, so a switch change takes
     * effect on the next bind; it only decides whether the "Lv" prefix is shown.
     */
    private val isIntimateEnabled: Boolean
        get() = ServiceLocator.get(IAppService::class.java).appSession.getOnOffStatus(40)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        // Three cards share the screen width minus a 39dp margin, e.g. a 1080px screen at density
        // 3 gives (1080 - 117) / 3 = 321px per card.
        val width = (DensityUtil.getScreenWidth(parent.context) - DensityUtil.dipToPx(parent.context, 39f)) / 3
        val layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.layoutParams = layoutParams
        return IntimateViewHolder(view)
    }

    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = rawHolder as IntimateViewHolder
        // Keeps RecyclerView from placing this holder in the recycled view pool for reuse by
        // another position.
        holder.setIsRecyclable(false)
        var friend: FriendRelationProtos.FriendInfo? = null
        // -1: empty slot, -2: slot that needs an expansion card
        var type = -1
        // For example, with one friend, extraCount 1 and isSelf true, position 0 is the friend,
        // position 1 stays -1 because 1 < 1 + 1, and position 2 becomes -2.
        if (position < items.size) {
            friend = getItemAt(position)
            if (friend != null) {
                type = friend.relationType
            }
        } else if (isSelf && position >= items.size + extraCount) {
            type = -2
        }
        // Copied into vals so the click lambdas keep the values of this bind.
        val clickType = type
        val clickFriend = friend
        // Fires for every slot type, so the listener can receive -1 or -2 with a null friend.
        holder.headImage.setOnClickListener {
            if (clickListener != null) {
                clickListener!!.onItemClick(clickType, clickFriend)
            }
        }
        // Expansion-card slots report their position, friend cards report the friend and type, and
        // empty slots ignore the click.
        holder.bodyLayout.setOnClickListener {
            if (clickType == -2) {
                if (clickListener != null) {
                    clickListener!!.onAddClick(position)
                }
            } else if (clickType != -1) {
                if (clickListener != null) {
                    clickListener!!.onKeepClick(clickFriend, clickType)
                }
            }
        }
        holder.titleLayout.setOnClickListener {
            if (clickListener != null) {
                clickListener!!.onHeadClick(clickType, clickFriend)
            }
        }
        bindHolder(holder, friend, type)
    }

    private fun bindHolder(holder: IntimateViewHolder, friend: FriendRelationProtos.FriendInfo?, type: Int) {
        val layoutParams = holder.titleView.layoutParams as RelativeLayout.LayoutParams
        // bindFriend runs only with a friend and a non-negative type; any other combination is
        // drawn as a placeholder.
        if (friend != null && type >= 0) {
            bindFriend(holder, type, friend)
        } else {
            bindNoFriend(holder, type)
        }
        holder.titleView.layoutParams = layoutParams
    }

    /**
     * Hides all friend content and shows a placeholder text, using the string resource for type -1
     * and the literal text for any other type.
     */
    private fun bindNoFriend(holder: IntimateViewHolder, type: Int) {
        val context = holder.titleView.context
        holder.rootView.background = null
        holder.arrowView.visibility = View.GONE
        holder.frameLayout.visibility = View.INVISIBLE
        holder.nameView.visibility = View.INVISIBLE
        holder.timeLayout.visibility = View.INVISIBLE
        holder.keepTimeLayout.visibility = View.INVISIBLE
        holder.titleLayout.visibility = View.GONE
        holder.rootView.setBackgroundResource(drawable.no_friend_body_bg)
        holder.titleView.text = if (type == -1) context.getString(string.me_no_friend) else "需要拓展卡"
        holder.titleView.setTextColor(context.resources.getColor(color.no_friend_text))
        holder.noFriendBg.visibility = View.VISIBLE
        holder.noFriendBg.text = if (type == -1) context.getString(string.me_no_friend) else "需要拓展卡"
    }

    /**
     * Resets the backgrounds, text and visibility that an earlier bindNoFriend of this holder may
     * have left, before applying friend styling.
     */
    private fun bindFriend(holder: IntimateViewHolder, type: Int, friend: FriendRelationProtos.FriendInfo) {
        holder.titleLayout.setBackgroundResource(0)
        holder.bodyLayout.setBackgroundResource(0)
        holder.titleView.text = ""
        holder.titleView.setTextColor(Color.TRANSPARENT)
        holder.noFriendBg.visibility = View.GONE
        holder.rootView.background = null
        holder.frameLayout.visibility = View.VISIBLE
        holder.nameView.visibility = View.VISIBLE
        holder.timeLayout.visibility = View.VISIBLE
        holder.arrowView.visibility = if (isSelf) View.VISIBLE else View.GONE
        holder.titleLayout.visibility = View.VISIBLE
        val intimate = ServiceLocator.get(IIntimateService::class.java).getIntimateByType(type)
        if (intimate != null) {
            val level = if (isIntimateEnabled) "Lv" + friend.level else ""
            var levelName = ""
            // The owner's view shortens long custom titles: a 6-character title keeps its first 4
            // characters plus "...", while a 5-character title is kept whole; others' views never
            // shorten.
            levelName += if (friend.intimateTitle.length > 0) {
                if (isSelf) {
                    if (friend.intimateTitle.length > 5) {
                        "${friend.intimateTitle.substring(0, 4)}..."
                    } else {
                        friend.intimateTitle
                    }
                } else {
                    friend.intimateTitle
                }
            } else {
                intimate.defaultTitle
            }
            holder.titleView.text = holder.titleView.context.getString(string.user_intimate_friend_level, level, levelName)
            holder.titleView.setTextColor(parseColor(intimate.zoneThemeColor))
            ViewBackgroundLoader.loadBackground(holder.rootView, PathData.getOssCdnUrl(intimate.rootBgUrl))
            // With a head background image the avatar has square corners over it; without one the
            // avatar gets a white fill and a 2dp corner radius instead.
            if (intimate.headBgUrl != null && !TextUtils.isEmpty(intimate.headBgUrl)) {
                holder.headImage.setRadius(0)
                holder.headBg.visibility = View.VISIBLE
                ImageLoader.load(holder.titleView.context, PathData.getOssCdnUrl(intimate.headBgUrl), holder.headBg)
            } else {
                holder.headImage.setBgColor(holder.titleView.context.resources.getColor(color.color_FFFFFF))
                holder.headImage.setRadius(DensityUtil.dipToPx(holder.titleView.context, 2f))
                holder.headBg.visibility = View.INVISIBLE
            }
            holder.nameView.setTextColor(parseColor(intimate.zonePlayerNameColor))
            holder.nameView.text = friend.nickname
            // The same createTime goes to formatDaysSince, which treats it as seconds since the
            // epoch.
            holder.timeView.text = "${DateFormatConstants.formatDate(friend.createTime)}至今"
            holder.timeView.setTextColor(parseColor(intimate.zoneThemeColor))
            holder.dayView.text = formatDaysSince(friend.createTime)
            holder.dayView.setTextColor(parseColor(intimate.zoneValuesTextColor))
            holder.keepView.setTextColor(parseColor(intimate.zoneDescColor))
            holder.keepTimeView.text = "${friend.keepDays}天"
            holder.keepTimeView.setTextColor(parseColor(intimate.zoneValuesTextColor))
            holder.keepTimeLayout.visibility = View.VISIBLE
            if (isSelf) {
                holder.arrowView.setColorFilter(parseColor(intimate.zoneThemeColor))
            } else {
                holder.arrowView.visibility = View.GONE
            }
            // Uses the full custom title, not the shortened one, or the type's default title; the
            // badge is hidden only when both are empty.
            val typeName = if (friend.intimateTitle.isNullOrEmpty()) intimate.defaultTitle else friend.intimateTitle
            if (typeName.isNullOrEmpty()) {
                holder.intimateTypeName.gone()
                holder.intimateTypeBg.gone()
            } else {
                holder.intimateTypeName.show()
                holder.intimateTypeBg.show()
                holder.intimateTypeName.text = typeName
                ImageLoader.load(holder.titleView.context, PathData.getOssCdnUrl(intimate.typeBgUrl), holder.intimateTypeBg)
            }
        } else {
            holder.titleView.text = holder.titleView.context.getString(string.meownest_friend)
            holder.titleView.setTextColor(holder.titleView.context.resources.getColor(color.color_666666))
            holder.nameView.setTextColor(holder.titleView.context.resources.getColor(color.color_666666))
            holder.timeView.setTextColor(holder.titleView.context.resources.getColor(color.color_666666))
            holder.dayView.setTextColor(holder.titleView.context.resources.getColor(color.color_666666))
            holder.keepTimeView.setTextColor(holder.titleView.context.resources.getColor(color.color_666666))
            holder.arrowView.setImageResource(drawable.user_icon_friends_default_arrow)
        }
        // The avatar is loaded in both branches, with a dark round placeholder shown until the
        // image arrives.
        holder.headImage.setPlaceholder(drawable.skin_ic_default_round_dark_placeholder).with(holder.headImage.context).load(PathData.getHeadImgUrl(friend.headImg, 0))
    }

    /**
     * Counts calendar days between now and the given seconds timestamp, swapping the two so the
     * later one is always the start and a future time still gives a non-negative count.
     */
    private fun formatDaysSince(timestamp: Long): String {
        var startCalendar = Calendar.getInstance()
        startCalendar.time = Date()
        var endCalendar = Calendar.getInstance()
        endCalendar.time = Date(timestamp * 1000)
        if (!startCalendar.after(endCalendar)) {
            val calendar = endCalendar
            endCalendar = startCalendar
            startCalendar = calendar
        }
        // Across years the day-of-year difference starts negative and gains each crossed year's
        // length, e.g. day 364 of a 365-day year to day 2 of the next: 2 - 364 + 365 = 3.
        var day = startCalendar[Calendar.DAY_OF_YEAR] - endCalendar[Calendar.DAY_OF_YEAR]
        val year = startCalendar[Calendar.YEAR]
        if (endCalendar[Calendar.YEAR] != year) {
            val calendar = endCalendar.clone() as Calendar
            // Adds the length of each year from the earlier year up to, but not including, the
            // later one, so leap years count 366.
            do {
                day += calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
                calendar.add(Calendar.YEAR, 1)
            } while (calendar[Calendar.YEAR] != year)
        }
        return (day).toString() + "天"
    }

    /**
     * Any colour string that fails to parse is logged and replaced with white, so a bad theme
     * value never throws during binding.
     */
    private fun parseColor(hexStr: String): Int {
        try {
            return ColorUtil.parseColor(hexStr)
        } catch (e: Exception) {
            LogUtil.d("UserIntimateAdapter", "Parse color error: %s, %s", hexStr, e.message)
        }
        return ColorUtil.parseColor("#FFFFFF")
    }

    /**
     * extraCount must be set before items so the next bind sees both; the owner's threshold is at
     * least three friends, while others need more than three.
     */
    fun setData(friendCount: Int, list: List<FriendRelationProtos.FriendInfo>) {
        extraCount = friendCount
        hasMoreFriends = if (isSelf) {
            list.size >= 3
        } else {
            list.size > 3
        }
        super.setItems(list)
    }

    /**
     * More than three items still shows only three cards, and fewer items leave the remaining
     * positions to the -1 and -2 slot rules.
     */
    override fun getItemCount(): Int {
        // Three slots are shown as soon as there is any data
        return if (items == null || items.size == 0) 0 else 3
    }

    /**
     * Replaces any earlier listener; clicks made before one is set are ignored by the null checks.
     */
    fun setIntimateClickListener(listener: IntimateClickListener) {
        clickListener = listener
    }

    /**
     * Looks up every child view once when the holder is created, so binds only set data on cached
     * references.
     */
    inner class IntimateViewHolder(itemView: View) : ItemHolder(itemView) {
        val titleLayout: RelativeLayout = itemView.findViewById(R.id.rl_title_layout)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val bodyLayout: RelativeLayout = itemView.findViewById(R.id.ll_body_layout)
        val headImage: GlideImageView = itemView.findViewById(R.id.iv_head)
        val headBg: ImageView = itemView.findViewById(R.id.iv_head_bg)
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val timeLayout: LinearLayout = itemView.findViewById(R.id.ll_time_layout)
        val timeView: TextView = itemView.findViewById(R.id.tv_time)
        val dayView: TextView = itemView.findViewById(R.id.tv_day)
        val keepTimeLayout: RelativeLayout = itemView.findViewById(R.id.rl_keep_time_layout)
        val keepTimeView: TextView = itemView.findViewById(R.id.tv_keep_time)
        val rootView: RelativeLayout = itemView.findViewById(R.id.rootView)
        val arrowView: ImageView = itemView.findViewById(R.id.iv_arrow)
        val noFriendBg: TextView = itemView.findViewById(R.id.iv_no_friend_bg)
        val keepView: TextView = itemView.findViewById(R.id.tv_keep)
        val frameLayout: FrameLayout = itemView.findViewById(R.id.frame_layout)
        val intimateTypeName: TextView = itemView.findViewById(R.id.intimate_type_name)
        val intimateTypeBg: ImageView = itemView.findViewById(R.id.intimate_type_bg)
    }

    /**
     * Each callback receives the slot type worked out in onBindViewHolder, a relation type or -1
     * or -2, rather than the raw position, except onAddClick.
     */
    interface IntimateClickListener {
        fun onItemClick(type: Int, friend: FriendRelationProtos.FriendInfo?)
        fun onAddClick(position: Int)
        fun onKeepClick(friend: FriendRelationProtos.FriendInfo?, type: Int)
        fun onHeadClick(type: Int, friend: FriendRelationProtos.FriendInfo?)
    }
}
