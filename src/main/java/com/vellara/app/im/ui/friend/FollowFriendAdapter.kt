/*
 * Binds FriendItem2 entries into rows inflated from item_follow_friend. Each bind loads the
 * avatar, starts a status animation, fills the nickname and room description, and attaches a click
 * listener that holds that row's item. The view holder looks up its child views once when it is
 * created, so binding only sets content.
 */
package com.vellara.app.im.ui.friend

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.vellara.app.avatar.HeadImageLoader
import com.vellara.app.im.R
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter
import proto.friend.FriendRelationProtos

/**
 * 推荐好友 adapter
 */
class FollowFriendAdapter : BaseRecyclerAdapter<FriendRelationProtos.FriendItem2, FollowFriendAdapter.FollowFriendViewHolder>() {

    override fun onBindViewHolder(holder: FollowFriendViewHolder, position: Int) {
        val item: FriendRelationProtos.FriendItem2? = getItem(position)
        with(holder) {
            val context: Context = itemView.context
            HeadImageLoader.loadHead(context, item?.avatarUrl, headImage, true)
            // The drawable comes from the skin module on every bind and is cast to
            // AnimationDrawable right away; the cast throws ClassCastException if that resource is
            // not an animation list.
            statusImage.setImageDrawable(context.resources.getDrawable(
                com.vellara.skin.R.drawable.home_lottie_animation_list
            ))
            (statusImage.drawable as AnimationDrawable).start()
            nicknameText.text = item?.nickname
            val roomDesc = item?.roomDesc
            // Null or empty descriptions become an empty string, so a recycled row never keeps the
            // previous item's text.
            roomDescText.text = if (roomDesc.isNullOrEmpty()) "" else roomDesc
            // A new listener per bind captures the current item; if the item is null, the click
            // does nothing.
            contentLayout.setOnClickListener(FollowFriendClickListener(item))
        }
    }

    override fun customViewHolder(parent: ViewGroup, viewType: Int): FollowFriendViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent is
        // still passed so the layout params come from it.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_follow_friend, parent, false)
        return FollowFriendViewHolder(itemView)
    }

    inner class FollowFriendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headImage = itemView.findViewById<ImageView>(R.id.ivHeadImg)
        val statusImage = itemView.findViewById<ImageView>(R.id.ivStatus)
        val nicknameText = itemView.findViewById<TextView>(R.id.tvNickname)
        val contentLayout = itemView.findViewById<ConstraintLayout>(R.id.content_layout)
        val roomDescText = itemView.findViewById<TextView>(R.id.room_desc_tv)
    }
}
