/*
 * Renders hall room cards. The adapter supplies one holder type for a fixed item layout and a
 * linear layout helper whose divider height comes from the skin. Its click listener casts the
 * tapped item to a room entry and enters that room. Each holder binds the avatar, music line, sex
 * icon, name and a horizontal strip of player heads, then uses roomPattern to choose between the
 * game-status fields, the match tag, description and online count, or the room icon and online
 * count. initView must run before bindData, because bindData only writes to the views that
 * initView found.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.MarginLayoutHelper
import com.garradex.miya.service.app.PathData
import com.fenlario.module.hallpage.base.BaseCardViewHolder
import com.vellara.app.glide.GlideImageView
import com.vellara.app.glide.ImageLoader
import com.vellara.app.hall.hall.viewholder.viewpool.widget.LoopInsertRecyclerView
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter
import com.vellara.app.modules.hall.R
import com.vellara.app.utils.DensityUtils
import com.vellara.app.widgets.WrapContentLinearLayoutManager
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter
import com.vellara.skin.R as SkinR
import com.dalvenix.core.log.Logger
import plugin_pb.nano.PhomeExt

/**
 * 功能描述：房间列表adapter
 */
class CardItemListRoomSexAdapter2 : CommonBaseCardAdapter<CardItemListRoomSexAdapter2.CardItemListRoomSexViewHolder, Any> {

    constructor(context: Context) : super(context, R.layout.hall_card_list_room_sex_item) {
        // The cast assumes every item handed to the listener is a PHomeEntryRoom, since no type
        // check is done first.
        setOnItemClickListener{enterHallItem(it as PhomeExt.PHomeEntryRoom)}
    }

    constructor(fragment: Fragment) : super(fragment, R.layout.hall_card_list_room_sex_item) {
        // The fragment-based constructor registers the same room-entry click handling as the
        // context-based one.
        setOnItemClickListener{enterHallItem(it as PhomeExt.PHomeEntryRoom)}
    }

    override fun getViewHolder(): BaseCardViewHolder<*> {
        val view = getItemView()
        return CardItemListRoomSexViewHolder(view)
    }

    override fun createMarginLayoutHelper(): MarginLayoutHelper {
        return LinearLayoutHelper().apply {
            // The skin dimension is truncated to whole pixels by toInt, so 7.8px becomes 7px.
            setDividerHeight(mContext.resources.getDimension(SkinR.dimen.hall_room_sex_divider_height).toInt())
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same view type, so all items share one holder kind and one
        // recycling pool.
        return 47
    }

    class CardItemListRoomSexViewHolder(view: View) : BaseCardViewHolder<PhomeExt.PHomeEntryRoom>(view) {
        private var iconImage: GlideImageView? = null
        private var musicText: TextView? = null
        private var avatarImage: GlideImageView? = null
        private var sexIcon: ImageView? = null
        private var tagText: TextView? = null
        private var roomNameText: TextView? = null
        private var descText: TextView? = null
        private var playerList: LoopInsertRecyclerView? = null
        private var onlineNumLayout: LinearLayout? = null
        private var onlineNumText: TextView? = null
        private var musicIcon: ImageView? = null
        private var statusLayout: LinearLayout? = null
        private var statusIcon: View? = null
        private var statusText: TextView? = null

        /**
         * If view is null, every field stays null and the safe calls in bindData become no-ops
         * instead of crashing.
         */
        override fun initView(view: View?) {
            iconImage = view?.findViewById(R.id.iv_icon)
            musicText = view?.findViewById(R.id.tv_music)
            avatarImage = view?.findViewById(R.id.iv_avatar)
            sexIcon = view?.findViewById(R.id.iv_sex)
            tagText = view?.findViewById(R.id.tv_tag)
            roomNameText = view?.findViewById(R.id.tv_room_name)
            descText = view?.findViewById(R.id.tv_desc)
            playerList = view?.findViewById(R.id.layout_player)
            onlineNumLayout = view?.findViewById(R.id.layout_online_num)
            onlineNumText = view?.findViewById(R.id.tv_online_num)
            musicIcon = view?.findViewById(R.id.icon_music)
            statusLayout = view?.findViewById(R.id.layout_status)
            statusIcon = view?.findViewById(R.id.iv_status)
            statusText = view?.findViewById(R.id.tv_status)
            // The decoration and layout manager are attached once per holder here. Attaching them
            // in bindData would stack one more decoration on every rebind.
            playerList?.apply {
                addItemDecoration(SpacingItemDecoration())
                layoutManager = WrapContentLinearLayoutManager(view?.context,RecyclerView.HORIZONTAL,false)
            }
        }
        override fun bindData(dataList: List<PhomeExt.PHomeEntryRoom>?, position: Int) {
            // A null list returns before any view is touched, so the holder keeps whatever it
            // showed before.
            val data = dataList?.get(position) ?: return
            val context = itemView.context ?: return
            // The avatar URL is chosen from the big, backup and icon URLs by the shared fallback
            // helper. Pattern 102 later replaces this avatar with the owner icon.
            val avatarUrl = CommonBaseCardAdapter.getBigImgUrlWithFallback(data.bigImageUrl, data.backupImageUrl, data.iconUrl, 0)
            avatarImage?.with(context)?.load(avatarUrl)

            // Both the note icon and the text are hidden when the music name is null or empty, so
            // no empty label is left behind.
            if (data.musicName.isNullOrEmpty()) {
                musicIcon?.visibility = View.GONE
                musicText?.visibility = View.GONE
            } else {
                musicIcon?.visibility = View.VISIBLE
                musicText?.visibility = View.VISIBLE
                musicText?.text = data.musicName
                // A TextView set to marquee ellipsizing only scrolls while it is selected.
                musicText?.isSelected = true
            }
            // Only sex value 1 gets the boy icon. Every other value, including 0, gets the girl
            // icon.
            sexIcon?.setImageResource(if (data.sex == 1) SkinR.drawable.skin_ic_dark_boy else SkinR.drawable.skin_ic_dark_girl)
            roomNameText?.text = data.roomName

            // A fresh adapter is created on each bind. With no players it stays empty and its item
            // count is 0.
            val adapter = OnlinePlayerAdapter()
            val list = data.roomPlayerList
            if (list.isNotEmpty()) {
                adapter.setItems(list.toList())
            }
            playerList?.adapter = adapter

            // The strip shows at most 6 heads, and its width is lineSize times 20dp plus 4dp. For
            // example, 3 players give 64dp, 10 players are capped to 6 and give 124dp, and 0
            // players give 4dp.
            val lineSize = Math.min(adapter.getItemCount(), 6)
            playerList?.setLineSize(lineSize)
            playerList?.layoutParams?.apply {
                width = lineSize * DensityUtils.dpToPx(20F) + DensityUtils.dpToPx(4F)
            }
            Logger.info("Astro", "roomPattern = ${data.roomPattern}")
            // 81：游戏房间，102：匹配游戏房间
            when (data.roomPattern) {
                // In this branch the avatar set above is kept. The tag, description and online
                // count are hidden, and the icon comes from the game info.
                81 -> {
                    statusLayout?.visibility = View.VISIBLE
                    tagText?.visibility = View.GONE
                    descText?.visibility = View.GONE
                    iconImage?.with(context)?.load(PathData.getCdnImagePath(data.gameInfo?.gameIcon))
                    onlineNumLayout?.visibility = View.GONE
                    Logger.info("Astro", "status = ${data.gameInfo?.status},gameIcon = ${data.gameInfo?.gameIcon}");

                    // Status 1 (waiting) and 2 (playing) set the icon and label; any other status clears them.
                    when (data.gameInfo?.status) {
                        1 -> {
                            statusIcon?.setBackgroundResource(SkinR.drawable.bg_order_recommend_list_item_waiting)
                            statusText?.text = "等人中"
                        }
                        // A null gameInfo makes the status null, so it falls into the else branch
                        // and clears the icon and label.
                        2 -> {
                            statusIcon?.setBackgroundResource(SkinR.drawable.bg_order_recommend_list_item_online)
                            statusText?.text = "游戏中"
                        }
                        else -> {
                            statusIcon?.setBackgroundResource(0)
                            statusText?.text = ""
                        }
                    }
                }
                // Status is hidden here. The tag and description appear only when the match info
                // holds non-empty text, and the online count is shown.
                102 -> {
                    statusLayout?.visibility = View.GONE

                    if (data.matchInfo?.tag.isNullOrEmpty()) {
                        tagText?.visibility = View.GONE
                    } else {
                        tagText?.visibility = View.VISIBLE
                        tagText?.text = data.matchInfo?.tag
                    }

                    iconImage?.with(context)?.load(PathData.getCdnImagePath(data.matchInfo?.icon))

                    if (data.matchInfo?.desc.isNullOrEmpty()) {
                        descText?.visibility = View.GONE
                    } else {
                        descText?.visibility = View.VISIBLE
                        descText?.text = data.matchInfo?.desc
                    }

                    onlineNumLayout?.visibility = View.VISIBLE
                    onlineNumText?.text = data.onlineNum.toString()

                    // This second load onto avatarImage runs after the fallback avatar load, so
                    // the owner icon is what the view ends with.
                    avatarImage?.with(context)?.load(PathData.getCdnImagePath(data.ownerInfo?.icon))
                }
                else -> {
                    statusLayout?.visibility = View.GONE
                    tagText?.visibility = View.GONE
                    descText?.visibility = View.GONE
                    iconImage?.with(context)?.load(PathData.getCdnImagePath(data.roomIcon))
                    onlineNumLayout?.visibility = View.VISIBLE
                    onlineNumText?.text = data.onlineNum.toString()
                }
            }
        }

        /**
         * The super call leaves every offset at zero. Then every child except the first gets a
         * left offset of minus 4dp, so each head overlaps the one before it by 4dp.
         */
        class SpacingItemDecoration : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)

                val position = parent.getChildPosition(view)
                if (position != 0) {
                    outRect.left = -DensityUtils.dpToPx(4F)
                }
            }
        }

        /**
         * Creating and binding holders are each handed to one helper method, so the cast to
         * OnlinePlayerViewHolder happens in one place.
         */
        class OnlinePlayerAdapter : BaseRecyclerAdapter() {
            override fun customViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
                return inflatePlayerViewHolder(parent, viewType)
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                bindPlayerViewHolder(holder as OnlinePlayerViewHolder, position)
            }

            fun inflatePlayerViewHolder(parent: ViewGroup?, viewType: Int): OnlinePlayerViewHolder {
                val view = LayoutInflater.from(parent?.context).inflate(R.layout.hall_card_room_item_online_player, parent, false)
                return OnlinePlayerViewHolder(view)
            }

            fun bindPlayerViewHolder(holder: OnlinePlayerViewHolder, position: Int) {
                // A null item skips loading, so the holder keeps whatever image it had.
                val item = getItem(position) as PhomeExt.RoomPlayer?
                item?.let {
                    // The head URL is built from the player id, and a round placeholder drawable
                    // is passed along with it.
                    ImageLoader.load(holder.icon.getContext(), PathData.getHeadImgUrl(it.id, 0), SkinR.drawable.skin_ic_default_round_dark_placeholder, holder.icon)
                }
            }

            class OnlinePlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
                val icon: ImageView

                init {
                    // The icon view is looked up once, when the holder is created, and reused on
                    // every bind.
                    icon = itemView.findViewById(R.id.ivPlayerIcon)
                }
            }
        }
    }
}
