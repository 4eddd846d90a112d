/*
 * Hall list cards for friends' game rooms, with one FriendGameRoomItem per card. The constructors
 * set the friend-game-room layout and call init. init's click listener casts the data to
 * FriendGameRoomItem, opens the room with the item's uid and gameId through openGameRoom, and
 * reports a friends-list click. Two getViewHolder overloads build the inner
 * FriendGameRoomViewHolder: one around the adapter's itemView and one around getItemView(parent).
 * bindData then fills in the avatar, game icon, game name, room status and relation label, looking
 * up each view on every bind.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.report.Report
import com.fenlario.module.hallpage.base.BaseCardItemAdapter
import com.fenlario.module.hallpage.base.BaseCardViewHolder
import com.vellara.app.glide.GlideImageView
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter
import com.vellara.app.modules.hall.R
import com.vellara.skin.R as SkinR
import proto.hall.HallBeans.FriendGameRoomItem

class CardItemListFriendGameRoomAdapter : CommonBaseCardAdapter<CardItemListFriendGameRoomAdapter.FriendGameRoomViewHolder?, FriendGameRoomItem> {
    constructor(context: Context?) : super(context, R.layout.hall_card_item_friend_game_room) {
        init()
    }

    constructor(fragment: Fragment?) : super(fragment, R.layout.hall_card_item_friend_game_room) {
        init()
    }

    private fun init() {
        setOnItemClickListener(object : BaseCardItemAdapter.ItemClickListener<Any> {
            override fun onItemClick(data: Any?) {
                // The cast throws for any data that is not a FriendGameRoomItem.
                val item = data as FriendGameRoomItem
                // Only uid and gameId come from the item; the last two arguments are fixed for
                // every card.
                openGameRoom(item.uid, item.gameId, "", 1)
                Report.onFriendsListClick()
            }
        })
    }

    override fun getViewHolder(): BaseCardViewHolder<*> {
        val view = itemView
        return FriendGameRoomViewHolder(view)
    }

    override fun getViewHolder(parent: ViewGroup?): BaseCardViewHolder<*> {
        val view = getItemView(parent)
        return FriendGameRoomViewHolder(view)
    }

    /**
     * Declared inner, so each holder keeps a reference to its adapter instance.
     */
    inner class FriendGameRoomViewHolder(itemView: View) : BaseCardViewHolder<FriendGameRoomItem>(itemView) {
        override fun bindData(dataList: List<FriendGameRoomItem?>?, nowIndex: Int) {
            if (dataList == null) return
            // A null entry stops binding. nowIndex is used directly as the list index, so it has
            // to lie within the list's range.
            val item: FriendGameRoomItem = dataList.get(nowIndex) ?: return
            val iconImageView = itemView.findViewById<GlideImageView>(R.id.ivIcon)
            iconImageView.with().load(PathData.getHeadImgUrl(item.headImg, 0))
            val gameIconImageView = itemView.findViewById<GlideImageView>(R.id.ivGameIcon)
            // the room image first, the game icon as fallback
            gameIconImageView.with().load(PathData.getCdnImagePath(item.roomInfo?.image), PathData.getCdnImagePath(item.gameIcon))
            val gameNameTextView = itemView.findViewById<TextView>(R.id.tvGameName)
            gameNameTextView.text = item.gameName
            val statusView = itemView.findViewById<View>(R.id.vStatus)
            val statusTextView = itemView.findViewById<TextView>(R.id.tvStatus)
            // Game type 102, or a missing roomInfo, shows the online background with "开黑中"
            // whatever the status. Otherwise roomInfo.status picks the label.
            if (item.gameType == 102 || item.roomInfo == null) {
                statusView?.setBackgroundResource(SkinR.drawable.bg_order_recommend_list_item_online)
                statusTextView?.text = "开黑中"
            } else {
                // Status 1 gives the waiting background and "等人中", and status 2 gives the online
                // background and "游戏中". Any other value sets neither view in this bind. The ?.
                // calls let the layout leave out vStatus or tvStatus.
                when (item.roomInfo?.status) {
                    1 -> {
                        statusView?.setBackgroundResource(SkinR.drawable.bg_order_recommend_list_item_waiting)
                        statusTextView?.text = "等人中"
                    }
                    2 -> {
                        statusView?.setBackgroundResource(SkinR.drawable.bg_order_recommend_list_item_online)
                        statusTextView?.text = "游戏中"
                    }
                }
            }
            val friendTextView = itemView.findViewById<TextView>(R.id.tvFriendStatus)
            // relation 1 maps to "关注" and 2 maps to "好友". Any other value, 0 included, maps to
            // "推荐".
            friendTextView.text = when (item.relation) {
                1 -> "关注"
                2 -> "好友"
                else -> "推荐"
            }
        }

        /**
         * bindData finds its views on each call, so nothing is cached here.
         */
        override fun initView(itemView: View) {}
    }
}
