/*
 * Lists conversations in a RecyclerView and can hold one footer view, counted as an extra item at
 * the end. Each row parses the peer id from the conversation's identify field and fetches player
 * info from IUserService's user info manager. That info fills the name and avatar, while the
 * conversation supplies the last message summary, the time and the unread badge. Clicking the row
 * opens the chat through ChatOpenListener, clicking the avatar posts the user id through
 * ProfileClickListener, and long clicks go to the optional ItemLongClickListener. setConversations
 * and removeConversation change the backing list and then redraw every row.
 */
package com.vellara.app.im.ui.message.stranger

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.im.bean.FriendBean
import com.garradex.miya.service.im.bean.NomalConversation
import com.garradex.miya.service.user.IUserService
import com.vellara.app.glide.ImageLoader
import com.vellara.app.im.R
import com.vellara.skin.R.drawable
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.util.DensityUtil
import com.dalvenix.core.util.ObjectUtils
import com.tencent.qcloud.R.string
import com.tencent.qcloud.timchat.utils.TimeUtil
import app.proto.CommonProtos
import java.util.LinkedList

class MessageHelpAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order. Index i is adapter position i, because the footer can only take the
     * last position.
     */
    private val data = LinkedList<NomalConversation>()
    private var context: Context? = null
    private var listener: ItemLongClickListener? = null
    private var footerView: View? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 2 is the trailing footer slot. A blank View is used when no footer is set.
        if (viewType == 2) {
            return FooterHolder(footerView?: View(parent.context))
        }
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_conversation, parent, false)
        return MessageHolder(view)
    }

    override fun getItemCount() = data.size + headerCount

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isHeaderPosition(position)) {
            return
        }
        if (holder !is MessageHolder) {
            return
        }

        // Direct indexing works because the footer position returned above, so position is below
        // data.size here.
        val conversation = data[position]
        val strangerUserId = ObjectUtils.parseLong(conversation.identify)
        val userService = ServiceLocator.get(IUserService::class.java)
        val userInfo = userService.userInfoMgr.getUserInfo(strangerUserId)
        // Without player info, the bean falls back to an empty avatar and the id as its name, e.g.
        // id 42 gives "42". With info it uses getDisplayName, so the opened chat shows the same
        // name as the row.
        val simpleBean = if (userInfo != null) FriendBean.SimpleBean(strangerUserId, userInfo.profile?.avatar ?: "", getDisplayName(userInfo)) else FriendBean.SimpleBean(strangerUserId, "", "" + strangerUserId)
        bindAvatar(userInfo, holder)
        val lastMessageSummary = conversation.lastMessageSummary
        LogUtil.log("im_log", "lastMessageSummary = " + lastMessageSummary)
        holder.lastMessage.text = lastMessageSummary
        holder.time.text = TimeUtil.getTimeStr(conversation.lastMessageTime)

        holder.avatar.setOnClickListener(ProfileClickListener(strangerUserId))
        holder.itemView.setOnClickListener(ChatOpenListener(simpleBean))

        // Hands the conversation to the registered listener, if any, and returns false, so the
        // long press is left unconsumed.
        holder.itemView.setOnLongClickListener {
            listener?.onItemLongClick(holder.itemView, conversation)
            return@setOnLongClickListener false
        }
        val unreadNum = conversation.unreadNum

        bindUnread(holder, unreadNum)

    }

    /**
     * Uses the same rule as bindName: the profile's name, empty without info. Keep the two in step
     * so the row and the opened chat show the same name.
     */
    private fun getDisplayName(userInfo: CommonProtos.PlayerInfo?): String? {
        return userInfo?.profile?.name ?: ""
    }

    /**
     * Only the slot matched by isHeaderPosition is type 2, which matches the footer branch in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = if (isHeaderPosition(position)) 2 else 1

    /**
     * Replaces all rows with the given items, held in the adapter's own list, and redraws
     * everything.
     */
    fun setConversations(list: List<NomalConversation>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Removes the first entry that is equal to conversation. If there is none, the list is
     * unchanged but all rows still redraw.
     */
    fun removeConversation(conversation: NomalConversation) {
        data.remove(conversation)
        notifyDataSetChanged()
    }

    class MessageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvName)
        val avatar: ImageView = view.findViewById(R.id.avatar)
        val lastMessage: TextView = view.findViewById(R.id.last_message)
        val time: TextView = view.findViewById(R.id.message_time)
        val unread: TextView = view.findViewById(R.id.unread_num)

    }

    private fun bindAvatar(userInfo: CommonProtos.PlayerInfo?, holder: MessageHolder) {
        bindName(userInfo, holder.tvName)
        val avatarUrl: String? = userInfo?.profile?.avatar
        loadAvatar(avatarUrl, holder.avatar, holder.tvName.context)
    }

    private fun bindName(userInfo: CommonProtos.PlayerInfo?, view: TextView) {
        if (userInfo != null) {
            view.text = getDisplayName(userInfo)
        }
    }

    private fun loadAvatar(url: String?, view: ImageView, context: Context) {
        ImageLoader.load(context, PathData.getHeadImgUrl(url, 0), drawable.skin_ic_default_round_dark_placeholder, view)
    }

    fun setListener(listener: ItemLongClickListener) {
        this.listener = listener
    }

    interface ItemLongClickListener {
        fun onItemLongClick(view: View, conversation: NomalConversation?)
    }

    /**
     * Counts of 0 or less hide the badge. Counts above 99 show the time_more string. The badge is
     * 18dp wide below 10 and 32dp wide otherwise, and always 18dp high. E.g. 5 shows "5" at 18dp
     * wide; 150 shows time_more at 32dp wide.
     */
    private fun bindUnread(holder: MessageHolder, unreadNum: Long) {
        if (unreadNum <= 0) {
            holder.unread.visibility = View.GONE
            return
        }
        holder.unread.visibility = View.VISIBLE
        var text = unreadNum.toString()
        if (unreadNum > 99) {
            text = holder.unread.context.resources.getString(string.time_more)
        }
        holder.unread.text = text
        val layoutParams = holder.unread.layoutParams
        if (unreadNum < 10) {
            layoutParams.width = DensityUtil.dip2px(holder.unread.context, 18f)
            holder.unread.setBackgroundResource(drawable.im_unread_num_bg)
        } else {
            layoutParams.width = DensityUtil.dip2px(holder.unread.context, 32f)
            holder.unread.setBackgroundResource(drawable.im_unread_num_bg)
        }
        layoutParams.height = DensityUtil.dip2px(holder.unread.context, 18f)
        holder.unread.layoutParams = layoutParams
    }

    /**
     * 1 when a footer view exists, else 0. It is added to the item count.
     */
    private val headerCount: Int
        get() = if (footerView == null) {
            0
        } else {
            1
        }

    /**
     * Despite the name, this matches the trailing slot. With three conversations and a footer,
     * itemCount is 4 and position 3 gives 4 - 3 = 1 <= 1. Without a footer no position matches,
     * because the difference is always at least 1.
     */
    private fun isHeaderPosition(position: Int) = itemCount - position <= headerCount

    class FooterHolder(view: View) : RecyclerView.ViewHolder(view)
}
