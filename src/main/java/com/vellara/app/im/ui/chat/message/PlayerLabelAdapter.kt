/*
 * Renders a chat message card showing another user's profile: a set of basic-info tags, their
 * custom labels and a horizontal photo strip. The item view claims messages by style type, casts
 * them to IntroBubbleMessage and builds every section from its CardInfo inside bindView; when info
 * is null the recycled row is left as it was. Tapping the card opens that user's home page through
 * FlutterService, but only if the signed-in profile has a positive id. Tapping a photo opens a
 * full-screen pager over the whole album. AlbumAdapter feeds the strip, loading each stored path
 * through the CDN path helper.
 */
package com.vellara.app.im.ui.chat.message

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.utils.TextUtils
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.im.bean.TMessage
import com.garradex.miya.service.user.IUserService
import com.vellara.app.flutter.FlutterService
import com.vellara.app.glide.GlideImageView
import com.vellara.app.hall.DividerItemDecoration
import com.vellara.app.im.R
import com.vellara.app.im.ui.chat.custom.IntroBubbleMessage
import com.vellara.app.me.bean.ImageBean
import com.vellara.app.me.personal.ImagePagerActivity
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter
import com.vellara.app.widgets.flowlayout.FlowLayout
import com.vellara.app.widgets.flowlayout.TagAdapter
import com.vellara.app.widgets.flowlayout.TagFlowLayout
import com.vellara.app.widgets.recyclerview.adapter.BaseItemView
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.baseview.ActivityHelper
import com.dalvenix.core.util.DensityUtil
import proto.friend.FriendRelationProtos.CardInfo

/**
 * An item view for the chat list: canHandle decides which messages it draws, and bindView fills
 * the im_item_player_label layout for each one.
 */
class PlayerLabelAdapter(val context: Context) : BaseItemView(context, R.layout.im_item_player_label) {

    override fun canHandle(message: TMessage, position: Int): Boolean {
        // Only messages whose styleType equals 30 use this layout; any other value is left to
        // other item views.
        return message.styleType == 30
    }

    override fun bindView(holder: ItemViewHolder, message: TMessage, position: Int) {
        // The cast throws ClassCastException if a styleType 30 message is not an
        // IntroBubbleMessage.
        val msg = message as IntroBubbleMessage
        val cardInfo = msg.info ?: return

        // Show info tags (age, location, height, marriage, education, occupation)
        val infoTags = mutableListOf<String>()
        // Age is always turned into text, so addInfoItem never drops it; an age of 0 shows as "0".
        addInfoItem("年龄", cardInfo.age.toString(), infoTags)
        addInfoItem("所在地", cardInfo.location, infoTags)
        // Height is added only when it is positive, and gets a cm suffix, so 170 becomes "170cm".
        if (cardInfo.height > 0) addInfoItem("身高", "${cardInfo.height}cm", infoTags)
        // Unknown codes map to an empty string, which addInfoItem skips, so that tag is left out
        // rather than shown blank.
        addInfoItem("情感状态", getMarriageText(cardInfo.emotionStatus), infoTags)
        addInfoItem("学历", getEducationText(cardInfo.education), infoTags)
        addInfoItem("职业", cardInfo.occupation, infoTags)

        // A fresh adapter is built on each bind, so the flow layout always shows the current
        // message's tags, in the order they were added above.
        val infoAdapter = object : TagAdapter<String>(infoTags) {
            override fun getView(parent: FlowLayout, position: Int, bean: String): View {
                val tv = LayoutInflater.from(this@PlayerLabelAdapter.context).inflate(
                    R.layout.im_chat_label_item,
                    holder.itemView.findViewById<TagFlowLayout>(R.id.labelTagLayout),
                    false
                ) as TextView
                tv.text = bean
                return tv
            }
        }
        holder.itemView.findViewById<TagFlowLayout>(R.id.infoTagLayout).setAdapter(infoAdapter)
        holder.itemView.findViewById<TagFlowLayout>(R.id.infoTagLayout).isClickable = false

        // Click to open user home page
        holder.itemView.setOnClickListener(UserHomeClickListener(msg))

        // Label tags (custom labels)
        if (cardInfo.labelList.isEmpty()) {
            // Both branches set visibility explicitly because rows are recycled: a section hidden
            // for one message must be shown again for the next.
            holder.itemView.findViewById<ImageView>(R.id.ivLabelIcon).visibility = View.GONE
            holder.itemView.findViewById<TagFlowLayout>(R.id.labelTagLayout).visibility = View.GONE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivLabelIcon).visibility = View.VISIBLE
            holder.itemView.findViewById<TagFlowLayout>(R.id.labelTagLayout).visibility = View.VISIBLE
            val labelAdapter = object : TagAdapter<String>(cardInfo.labelList) {
                override fun getView(parent: FlowLayout, position: Int, bean: String): View {
                    val tv = LayoutInflater.from(this@PlayerLabelAdapter.context).inflate(
                        R.layout.im_chat_label_item,
                        holder.itemView.findViewById<TagFlowLayout>(R.id.labelTagLayout),
                        false
                    ) as TextView
                    tv.text = bean
                    return tv
                }
            }
            holder.itemView.findViewById<TagFlowLayout>(R.id.labelTagLayout).setAdapter(labelAdapter)
            holder.itemView.findViewById<TagFlowLayout>(R.id.labelTagLayout).isClickable = false
        }

        // Album
        if (cardInfo.albumList.isEmpty()) {
            holder.itemView.findViewById<ImageView>(R.id.ivAlbumIcon).visibility = View.GONE
            holder.itemView.findViewById<RecyclerView>(R.id.rvAlbum).visibility = View.GONE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivAlbumIcon).visibility = View.VISIBLE
            holder.itemView.findViewById<RecyclerView>(R.id.rvAlbum).visibility = View.VISIBLE
            // A new adapter and layout manager are attached on every bind, replacing whatever a
            // recycled row held before.
            val adapter = AlbumAdapter()
            holder.itemView.findViewById<RecyclerView>(R.id.rvAlbum).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The spacing decoration is added only once per RecyclerView; without this check, each
            // rebind of a recycled row would stack another 8dp gap.
            if (holder.itemView.findViewById<RecyclerView>(R.id.rvAlbum).itemDecorationCount == 0) {
                holder.itemView.findViewById<RecyclerView>(R.id.rvAlbum).addItemDecoration(
                    DividerItemDecoration(context, 0, DensityUtil.dp2px(context, 8f), 0).also {
                        it.setShowLastDivider(false)
                    }
                )
            }
            holder.itemView.findViewById<RecyclerView>(R.id.rvAlbum).adapter = adapter
            adapter.setItems(cardInfo.albumList.toList())
            // The listener keeps cardInfo and holder so a tap can rebuild the full album and find
            // the hosting activity.
            adapter.setOnItemClickListener(AlbumItemClickListener(cardInfo, holder))
        }
    }

    private fun addInfoItem(key: String, value: String?, list: MutableList<String>) {
        // Null and empty values are skipped, so the !! below only ever sees non-null text; each
        // kept entry becomes "key: value".
        if (TextUtils.isEmpty(value)) return
        list.add("$key: ${value!!}")
    }

    /**
     * Emotion status codes 1 to 6 have labels; any other value, including 0, yields an empty
     * string.
     */
    private fun getMarriageText(type: Int): String = when (type) {
        1 -> "单身"
        2 -> "恋爱"
        3 -> "离异"
        4 -> "丧偶"
        5 -> "已婚"
        6 -> "保密"
        else -> ""
    }

    /**
     * Education codes 1 to 8 have labels; any other value yields an empty string, so the tag is
     * omitted.
     */
    private fun getEducationText(type: Int): String = when (type) {
        1 -> "初中"
        2 -> "中专"
        3 -> "高中"
        4 -> "大专"
        5 -> "本科"
        6 -> "双学士"
        7 -> "硕士"
        8 -> "博士"
        else -> ""
    }

    private class UserHomeClickListener(private val message: IntroBubbleMessage) : View.OnClickListener {
        override fun onClick(v: View?) {
            val service = ServiceLocator.get(IUserService::class.java).userSession.masterProfile
            // Navigation happens only when the signed-in profile id is positive; otherwise the tap
            // does nothing. The current user's id and the card's userId are both passed on.
            if (service.id > 0L) {
                val flutterService = ServiceLocator.get(FlutterService::class.java)
                flutterService.toUserHomePage(
                    ServiceLocator.get(IUserService::class.java).userSession.masterProfile.id,
                    message.info.userId
                )
            }
        }
    }

    private class AlbumItemClickListener(
        private val cardInfo: CardInfo,
        private val holder: ItemViewHolder
    ) : BaseRecyclerAdapter.OnItemClickListener<String>() {
        /**
         * The tapped item itself is ignored. The list is rebuilt from the whole album so the pager
         * can swipe through every photo, starting at position. For example, tapping the third of
         * five photos opens the pager on index 2 with all five loaded.
         */
        override fun onItemClick(item: String?, position: Int, view: View?) {
            val imageList = mutableListOf<ImageBean>()
            for (url in cardInfo.albumList) {
                imageList.add(ImageBean().apply { imageUrl = PathData.getCdnImagePath(url) })
            }
            // The cast throws if the view's host is not an Activity.
            val activity = ActivityHelper.getActivity(holder.itemView) as Activity
            ImagePagerActivity.launchFromOrder(activity, imageList, position, 0L)
        }
    }

    class AlbumAdapter : BaseRecyclerAdapter<String, RecyclerView.ViewHolder>() {
        override fun customViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
            return createAlbumHolder(group, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast relies on every holder coming from customViewHolder, which always creates
            // an AlbumViewHolder.
            bindAlbumItem(holder as AlbumViewHolder, position)
        }

        fun bindAlbumItem(holder: AlbumViewHolder, position: Int) {
            val item = getItem(position)
            // A null item leaves the image as the recycled holder last showed it.
            if (item != null) {
                holder.itemView.findViewById<GlideImageView>(R.id.ivPhoto)
                    .with()
                    .load(PathData.getCdnImagePath(item))
            }
        }

        fun createAlbumHolder(group: ViewGroup?, viewType: Int): AlbumViewHolder {
            val view = LayoutInflater.from(group?.context)
                .inflate(R.layout.im_chat_album_item, group, false)
            return AlbumViewHolder(view)
        }

        class AlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
