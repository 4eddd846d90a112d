/*
 * Binds a list of visitor records (HallModels.VisitorInfo) into RecyclerView rows whose layout is
 * picked once from the constructor's visitorType. VisitorListAdapter inflates either the "look
 * who" or the "look me" item layout. VisitorViewHolder looks up every child view once and returns
 * null for any view the chosen layout lacks, so each binding step checks for null first.
 * bindVisitor fills in the name, level icons, sex, avatar, visit time, hide state, room entry and
 * visit count. Clicks either post an event, call the VisitorActionListener or open a room, and
 * each click handler re-checks the holder's position first.
 */
package com.vellara.app.user.ui.mewo.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.user.IUserService
import com.dalsarel.date.DateFormatter
import com.vellara.app.common.IconResolver
import com.vellara.app.glide.GlideImageView
import com.vellara.app.modules.user.R
import com.vellara.app.room.entry.RoomEntryModels
import com.vellara.app.room.entry.RoomEntryNavigator
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter
import com.dalvenix.core.EventBus
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import com.vellara.skin.R as SkinR
import proto.model.HallModels

class VisitorListAdapter    //0 默认   1看我   2我看
    (
    private val visitorActionListener: VisitorActionListener,
    private val visitorType: Int
) : BaseRecyclerAdapter<HallModels.VisitorInfo, VisitorListAdapter.VisitorViewHolder>() {
    // Caps the visitor's wealth value before it picks a wealth icon, whatever the field name says.
    private val maxCharmLevel = 36
    // Caps the visitor's level before it picks the icon shown in the charm-level view.
    private val maxWealthLevel = 40
    // Number of characters kept from a nickname before "..." is added.
    private val maxNameLength = 8
    val selectedIds = HashSet<Long>()
    // Read only in bindVisitor, so rows that are already bound keep their old more-icon state
    // until they are bound again.
    private var ownerMode = true


    fun setOwnerMode(ownerMode: Boolean) {
        this.ownerMode = ownerMode
    }


    override fun customViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VisitorViewHolder {
        return createVisitorHolder(parent, viewType)
    }

    // Only visitorType 1, 2 and 3 inflate a layout. Types 2 and 3 share the "look who" item. The
    // root is inflated with no parent, so the XML root's layout_ attributes are not applied
    // against the RecyclerView.
    fun createVisitorHolder(
        parent: ViewGroup,
        viewType: Int
    ): VisitorViewHolder {
        var layout: View? = null

        when (visitorType) {
            2, 3 -> layout =
                View.inflate(
                    parent.getContext(),
                    R.layout.user_zone_visitor_look_who_item,
                    null
                )

            1 -> layout =
                View.inflate(
                    parent.getContext(),
                    R.layout.user_zone_visitor_look_me_item,
                    null
                )

            0 -> {}
            else -> {}
        }
        return VisitorViewHolder(layout!!)
    }

    override fun onBindViewHolder(holder: VisitorViewHolder, position: Int) {
        bindVisitor(holder, position)
    }

    // Reads each field from mDataList at getAdapterPosition(), not at the position argument. It
    // returns early when either index is -1 (no position) or is past the end of the list, so a
    // holder whose item was just removed is left as it is.
    fun bindVisitor(h: VisitorViewHolder, position: Int) {
        if (h.getAdapterPosition() == -1 || position == -1) {
            return
        }

        if (h.getAdapterPosition() >= mDataList.size || position >= mDataList.size) {
            return
        }

        var nick = mDataList[h.getAdapterPosition()].nickname
        // A nickname of 10 characters shows its first 8 plus "...", so the label is 11 characters
        // long. A nickname of 8 characters or fewer is shown as it is.
        if (h.getNameText() != null) {
            if (nick.length > maxNameLength) {
                nick = nick.substring(0, maxNameLength) + "..."
            }
            h.getNameText()!!.setText(nick)
        }

        // Level 45 shows the icon for 40, and level 12 shows the icon for 12. The result goes into
        // the charm-level view.
        if (mDataList[h.getAdapterPosition()].level > maxWealthLevel) {
            if (h.getCharmLevelIcon() != null) {
                h.getCharmLevelIcon()!!
                    .setImageResource(IconResolver.getLevelIcon(maxWealthLevel))
            }
        } else {
            if (h.getCharmLevelIcon() != null) {
                h.getCharmLevelIcon()!!.setImageResource(
                    IconResolver.getLevelIcon(
                        mDataList[h.getAdapterPosition()].level
                    )
                )
            }
        }

        // Wealth 50 shows the wealth icon for 36, and wealth 20 shows the icon for 20.
        if (mDataList[h.getAdapterPosition()].wealth > maxCharmLevel) {
            if (h.getWealthLevelIcon() != null) {
                h.getWealthLevelIcon()!!
                    .setImageResource(IconResolver.getWealthIcon(maxCharmLevel))
            }
        } else {
            if (h.getWealthLevelIcon() != null) {
                h.getWealthLevelIcon()!!.setImageResource(
                    IconResolver.getWealthIcon(
                        mDataList[h.getAdapterPosition()].wealth
                    )
                )
            }
        }

        // Sex 1 gets the boy icon. Every other value, 0 included, gets the girl icon.
        if (h.getSexIcon() != null) {
            h.getSexIcon()!!.setImageResource(
                if (mDataList[h.getAdapterPosition()].sex == 1) SkinR.drawable.skin_ic_dark_boy else SkinR.drawable.skin_ic_dark_girl
            )
        }

        val avatarUrl = mDataList[h.getAdapterPosition()].avatar
        h.getHeaderImage()
            ?.with(h.getHeaderImage()!!.getContext())!!
            .load(avatarUrl)

        // Passes localized labels for today and yesterday plus the date patterns to DateFormatter.
        // How it chooses among them depends on how far back visitTime is.
        val timeStr = DateFormatter.format(
            mDataList[h.getAdapterPosition()].visitTime,
            "今天 ",
            "昨天",
            "HH:mm",
            "MM-dd HH:mm",
            "MM-dd HH:mm",
            "yyyy-MM-dd HH:mm"
        )
        if (h.getTimeText() != null) {
            h.getTimeText()!!.setText(timeStr)
        }

        if (h.getHeaderImage() != null) {
            // The handler reads the position again when it is tapped, because the holder may have
            // been rebound or the list may have shrunk since binding. It then posts an
            // EnterOptions event for that visitor's uid with false.
            h.getHeaderImage()!!.setOnClickListener(
                View.OnClickListener({ v: View? ->
                    if (h.getAdapterPosition() != -1 && h.getAdapterPosition() < mDataList.size) {
                        EventBus.post(
                            RoomEntryModels.EnterOptions(
                                mDataList[h.getAdapterPosition()].uid,
                                false
                            )
                        )
                    }
                })
            )
        }

        // The current user's id comes from the master profile of the session held by IUserService.
        val userService = ServiceLocator.get(IUserService::class.java)
        val userSession = userService.getUserSession()
        val myUserId = userSession.getMasterProfile().getId()
        // When ownerMode is off, the more icon shows only on the row of the current user.
        // INVISIBLE hides the icon but keeps its space, so the row layout does not shift. When
        // ownerMode is on, every row shows it.
        if (!ownerMode && myUserId != mDataList[h.getAdapterPosition()].uid) {
            if (h.getMoreIcon() != null) {
                h.getMoreIcon()!!.setVisibility(View.INVISIBLE)
            }
        } else {
            if (h.getMoreIcon() != null) {
                h.getMoreIcon()!!.setVisibility(View.VISIBLE)
            }

            if (h.getMoreIcon() != null) {
                // Passes the position read at tap time and the matching record to the listener,
                // not the values captured when the row was bound.
                h.getMoreIcon()!!.setOnClickListener(
                    View.OnClickListener({ v: View? ->
                        if (h.getAdapterPosition() != -1 && h.getAdapterPosition() < mDataList.size) {
                            visitorActionListener.onMoreClick(
                                h.getAdapterPosition(),
                                mDataList[h.getAdapterPosition()]
                            )
                        }
                    })
                )
            }
        }

        // visitType 1 shows the hide-success text and 2 shows the invisible-success text. Any
        // other value empties the text and sets the view to GONE.
        val visitType = mDataList[h.getAdapterPosition()].visitType
        if (h.getHideText() != null) {
            h.getHideText()!!
                .setVisibility(if ((visitType == 2 || visitType == 1)) View.VISIBLE else View.GONE)
        }

        if (h.getHideText() != null) {
            val visitDescription: String?
            when (visitType) {
                1 -> visitDescription =
                    h.itemView.context.getString(SkinR.string.user_zone_hide_success)

                2 -> visitDescription =
                    h.itemView.context.getString(SkinR.string.user_zone_invisible_success)

                else -> visitDescription = ""
            }
            h.getHideText()!!.setText(visitDescription)
        }


        // A roomId of 0 or below means there is no room to enter, so the enter-room view is
        // removed.
        if (mDataList[h.getAdapterPosition()].roomId > 0) {
            if (h.getEnterRoomText() != null) {
                h.getEnterRoomText()!!.setVisibility(View.VISIBLE)
            }

            if (h.getEnterRoomText() != null) {
                h.getEnterRoomText()!!.setOnClickListener(
                    View.OnClickListener({ v: View? ->
                        if (h.getAdapterPosition() != -1 && h.getAdapterPosition() < mDataList.size) {
                            // If the current room session is already in the visitor's room, a
                            // toast is shown and return@OnClickListener leaves the handler, so
                            // enterRoom is skipped.
                            run {
                                val roomService = ServiceLocator.get(IRoomService::class.java)
                                val roomSession = roomService.getRoomSession()
                                if (roomSession.getRoomBaseInfo()
                                        .getRoomId() == mDataList[h.getAdapterPosition()].roomId
                                ) {
                                    ToastUtil.show(h.itemView.context.getString(SkinR.string.at_same_room))
                                    return@OnClickListener
                                }
                            }
                            // Otherwise RoomEntryNavigator, found through ServiceLocator, is asked
                            // to enter the visitor's room.
                            ServiceLocator.get(RoomEntryNavigator::class.java)
                                .enterRoom(mDataList[h.getAdapterPosition()].roomId)
                        }
                    })
                )
            }
        } else {
            if (h.getEnterRoomText() != null) {
                h.getEnterRoomText()!!.setVisibility(View.GONE)
            }
        }

        if (h.getVisitorNumText() != null) {
            // Puts visitCount into the user_zone_visit_num format string.
            h.getVisitorNumText()!!.setText(
                h.itemView.context.getString(
                    SkinR.string.user_zone_visit_num,
                    mDataList[h.getAdapterPosition()].visitCount
                )
            )
        }
    }

    // Implemented by the screen that hosts the list to handle taps on a row's more icon.
    interface VisitorActionListener {
        fun onMoreClick(position: Int, info: HallModels.VisitorInfo)
    }

    // Each field stays null when its id is missing from the inflated layout. That lets the two
    // item layouts hold different sets of views while using one holder.
    class VisitorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var rootDivider: View? = null
        private var headerImage: GlideImageView? = null
        private var wealthLevelIcon: ImageView? = null
        private var charmLevelIcon: ImageView? = null
        private var nameText: TextView? = null
        private var timeText: TextView? = null
        private var hideText: TextView? = null
        private var moreIcon: ImageView? = null
        private var sexIcon: ImageView? = null
        private var enterRoomText: TextView? = null
        private var visitorNumText: TextView? = null

        init {
            // rootDivider is looked up here but no getter exposes it, so bindVisitor never sets
            // it.
            rootDivider = itemView.findViewById<View>(R.id.view)
            headerImage = itemView.findViewById<GlideImageView>(R.id.iv_header)
            wealthLevelIcon = itemView.findViewById<ImageView>(R.id.iv_wealth_level)
            charmLevelIcon = itemView.findViewById<ImageView>(R.id.iv_charm_level)
            nameText = itemView.findViewById<TextView>(R.id.tv_user_name)
            timeText = itemView.findViewById<TextView>(R.id.tv_time)
            hideText = itemView.findViewById<TextView>(R.id.tv_hide)
            moreIcon = itemView.findViewById<ImageView>(R.id.iv_more)
            sexIcon = itemView.findViewById<ImageView>(R.id.iv_sex)
            enterRoomText = itemView.findViewById<TextView>(R.id.tv_enter_room)
            visitorNumText = itemView.findViewById<TextView>(R.id.tv_visitor_num)
        }

        fun getHeaderImage(): GlideImageView? {
            return headerImage
        }

        fun getWealthLevelIcon(): ImageView? {
            return wealthLevelIcon
        }

        fun getCharmLevelIcon(): ImageView? {
            return charmLevelIcon
        }

        fun getNameText(): TextView? {
            return nameText
        }

        fun getTimeText(): TextView? {
            return timeText
        }

        fun getHideText(): TextView? {
            return hideText
        }

        fun getMoreIcon(): ImageView? {
            return moreIcon
        }

        fun getSexIcon(): ImageView? {
            return sexIcon
        }

        fun getEnterRoomText(): TextView? {
            return enterRoomText
        }

        fun getVisitorNumText(): TextView? {
            return visitorNumText
        }
    }

    companion object
}
