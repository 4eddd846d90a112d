/*
 * Shows a list of fans as RecyclerView rows, with one optional trailing footer row when footerView
 * is non-null. Callers fill the fans list through setFans, addFans or updateFan, and each of these
 * refreshes the whole adapter. getItemViewType marks the footer position as type 2 and every other
 * row as type 1. onBindViewHolder fills fan rows and wires their clicks. Follow clicks go straight
 * to OnFansActionListener, while unfollow first passes through a reused confirmation dialog. That
 * dialog depends on the context captured when the first fan row is created.
 */
package com.vellara.app.im.ui.fans

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import proto.friend.FriendRelationProtos.FriendItem2
import butterknife.BindView
import butterknife.ButterKnife
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.im.bean.FriendBean
import com.garradex.miya.service.user.IUserService
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.flutter.FlutterService
import com.vellara.app.glide.ImageLoader
import com.vellara.app.im.R
import com.vellara.app.utils.LevelBadgeUtil
import com.vellara.app.utils.ext.ContextUtils
import com.vellara.app.widgets.dialog.CancelListener
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.app.widgets.dialog.SureListener
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.dalvenix.core.service.SC
import com.dalvenix.core.util.DateUtils
import kotlinx.coroutines.launch

class FansAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callbacks receive the row position captured at bind time and the fan's userId. After calling
     * them the adapter itself changes relationType on the item.
     */
    interface OnFansActionListener {
        fun onFollow(position: Int, uid: Long)

        fun onUnfollow(position: Int, uid: Long)
    }

    /**
     * Wraps footerView, or a new empty View when no footer is set.
     */
    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object

    /**
     * Backs rows 0 to size-1 directly; when a footer exists it sits at position size.
     */
    private val fans = ArrayList<FriendItem2>()
    private var footerView: View? = null
    /**
     * Taken from the parent in onCreateViewHolder for fan rows only, so it stays null until the
     * first fan row is created; showUnfollowTip does nothing while it is null.
     */
    private var context: Context? = null
    /**
     * Created once on first use and reused afterwards; its sure listener is replaced on every show
     * so it acts on the fan just clicked.
     */
    private var tipDialog: NormalTip? = null
    private var listener: OnFansActionListener? = null

    class FansViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.iv_wealth)
        lateinit var iv_wealth: ImageView
        @BindView(R.id.people_desc_tv)
        lateinit var descTv: TextView
        @BindView(R.id.people_head_iv)
        lateinit var headIv: ImageView
        /**
         * Has no BindView annotation; the init block looks it up by id after ButterKnife.bind.
         */
        lateinit var headFrameIv: ImageView

        @BindView(R.id.iv_charm)
        lateinit var iv_charm: ImageView

        @BindView(R.id.people_name_tv)
        lateinit var nameTv: TextView

        @BindView(R.id.tv_online_status)
        lateinit var tv_online_status: TextView

        @BindView(R.id.tv_relation)
        lateinit var addIv: TextView

        init {
            ButterKnife.bind(this, itemView)
            headFrameIv = itemView.findViewById(R.id.head_frame)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 2 is the footer type returned by getItemViewType.
        if (viewType == 2) {
            return EmptyViewHolder(this.footerView ?: View(parent.context))
        }
        this.context = parent.context
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.im_people_item_layout_fans, parent, false)
        return FansViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer row gets no binding.
        if (!this.isFooterPosition(position)) {
            if (holder is FansViewHolder) {
                // This local name hides the list field for the rest of the block.
                val fans: FriendItem2 = this.fans.get(position)
                ImageLoader.load(this.context, fans.avatarUrl, holder.headIv, true)

                if (!fans.headFrame.isNullOrEmpty()) {
                    holder.headFrameIv.visibility = View.VISIBLE
                    com.vellara.app.glide.GlideImageLoader.loadImage(
                        holder.headFrameIv.context, PathData.getCdnImagePath(
                        fans.headFrame
                    ), holder.headFrameIv
                    )
                } else {
                    holder.headFrameIv.visibility = View.GONE
                }

                // relationType 1 shows the follow button; any other value is shown as mutual
                // follow. The click sets relationType to 2, but the label changes only when the
                // row is bound again.
                if (fans.relationType == 1) {
                    holder.addIv.visibility = View.VISIBLE
                    holder.addIv.text = "关注"
                    holder.addIv.setTextColor(ColorUtil.parseColor("#FF6451"))
                    holder.addIv.setBackgroundResource(drawable.bg_fans_follow)
                    holder.addIv.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (listener != null) {
                                listener!!.onFollow(position, fans.userId)
                            }
                            fans.relationType = 2
                        }
                    })
                } else {
                    holder.addIv.visibility = View.VISIBLE
                    holder.addIv.text = "互相关注"
                    holder.addIv.setTextColor(ColorUtil.parseColor("#A4A6A9"))
                    holder.addIv.background = null
                    holder.addIv.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            showUnfollowTip(fans, position)
                        }
                    })
                }
                holder.nameTv.text = fans.nickname
                holder.descTv.text = fans.content
                // The text is still set, but INVISIBLE hides it while keeping its layout space.
                holder.descTv.visibility = View.INVISIBLE
                // Level 0 hides the badge. Otherwise the icon is set inside a coroutine on the
                // lifecycle owner found from the view's context. If no owner is found, nothing is
                // launched and the current background is left as is.
                if (fans.charmLevel == 0) {
                    holder.iv_charm.visibility = View.GONE
                } else {
                    holder.iv_charm.visibility = View.VISIBLE
                    com.vellara.app.glide.GlideImageLoader.getLifecycleOwner(holder.iv_charm.context)
                        ?.lifecycleScope?.launch {
                            holder.iv_charm.background =
                                LevelBadgeUtil.getCharmIcon(
                                    holder.iv_charm.context,
                                    fans.charmLevel
                                )
                        }
                }

                if (fans.wealthLevel == 0) {
                    holder.iv_wealth.visibility = View.GONE
                } else {
                    holder.iv_wealth.visibility = View.VISIBLE
                    com.vellara.app.glide.GlideImageLoader.getLifecycleOwner(holder.iv_wealth.context)
                        ?.lifecycleScope?.launch {
                            holder.iv_wealth.background =
                                LevelBadgeUtil.getWealthIcon(
                                    holder.iv_wealth.context,
                                    fans.wealthLevel
                                )
                        }
                }

                // Both branches wrap the status in brackets. Online users show the localized
                // online label in green. Others show DateUtils.onlineStatus of lastOnlineTs in
                // grey.
                if (fans.online) {
                    holder.tv_online_status.text =
                        "[" + holder.tv_online_status.resources.getString(string.common_player_online) + "]"
                    holder.tv_online_status.setTextColor(ColorUtil.parseColor("#1BD56C"))
                } else {
                    holder.tv_online_status.text =
                        "[" + DateUtils.onlineStatus(fans.lastOnlineTs) + "]"
                    holder.tv_online_status.setTextColor(ColorUtil.parseColor("#A4A6A9"))
                }

                // Opens the fan's home page only when the logged-in user's id is positive. The
                // target id comes from a FriendBean built from the fan's userId string.
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val friendBean = FriendBean.createSimpleBean(
                            fans.userId.toString(),
                            fans.avatarUrl,
                            fans.nickname
                        )
                        val uid =
                            SC.get(IUserService::class.java).userSession.masterProfile.id
                        if (uid > 0) {
                            val flutterService =
                                SC.get(FlutterService::class.java)
                            flutterService.toUserHomePage(uid, friendBean.getId())
                        }
                    }
                })
            }
        }
    }

    override fun getItemCount(): Int {
        // For example, 10 fans with a footer gives 11 items, and 10 without one.
        return this.fans.size + this.footerCount
    }

    override fun getItemViewType(position: Int): Int {
        if (this.isFooterPosition(position)) {
            return 2
        }
        return 1
    }

    fun setListener(l: OnFansActionListener) {
        this.listener = l
    }

    private val footerCount: Int
        get() = if (this.footerView == null) 0 else 1

    private fun isFooterPosition(position: Int): Boolean {
        // With 11 items and a footer, position 10 gives 11 - 10 = 1 <= 1, which is the footer,
        // while position 9 gives 2 and is not. Without a footer, footerCount is 0 and the
        // difference is always at least 1, so no position counts as the footer.
        return this.itemCount - position <= this.footerCount
    }

    /**
     * Replaces the whole list. addFans appends instead, for example for the next page, and both
     * redraw every row.
     */
    fun setFans(fansList: List<FriendItem2>) {
        this.fans.clear()
        this.fans.addAll(fansList)
        this.notifyDataSetChanged()
    }

    fun addFans(fansList: List<FriendItem2>) {
        this.fans.addAll(fansList)
        this.notifyDataSetChanged()
    }

    /**
     * Finds the first fan with the same userId and copies only headFrame, lastOnlineTs and online
     * onto it; relation, name and levels keep their old values. When no userId matches, nothing
     * changes and no refresh happens.
     */
    fun updateFan(fan: FriendItem2) {
        var i = 0
        val size = fans.size
        while (i < size) {
            val fans: FriendItem2 = this.fans[i]
            if (fans.userId == fan.userId) {
                fans.headFrame = fan.headFrame
                fans.lastOnlineTs = fan.lastOnlineTs
                fans.online = fan.online
                notifyDataSetChanged()
                return
            }
            i++
        }
    }

    private fun showUnfollowTip(fans: FriendItem2, position: Int) {
        // The dialog is shown only while the captured context exists and ContextUtils does not
        // report it destroyed.
        if (this.context != null && !ContextUtils.isDestroyed(context!!)) {
            if (this.tipDialog == null) {
                this.tipDialog = NormalTip(context)
                tipDialog!!.setContent("是否取关该用户")
                tipDialog!!.setCancleListener(object : CancelListener {
                    override fun onCancel() {
                        tipDialog!!.dismiss()
                    }
                })
            }
            // After confirming, the listener is told, relationType goes back to 1 so the next bind
            // shows the follow button again, and the dialog closes.
            tipDialog!!.setSureListener(object : SureListener {
                override fun onSure() {
                    if (listener != null) {
                        listener!!.onUnfollow(position, fans.userId)
                    }
                    fans.relationType = 1
                    tipDialog!!.dismiss()
                }
            })
            tipDialog!!.show()
        }
    }
}
