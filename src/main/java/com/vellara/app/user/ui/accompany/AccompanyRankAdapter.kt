/*
 * Binds each AccompanyItem to one row of a ranked, pageable list and wires that row's taps to room
 * entry, removal and the user's home page. Every bind shows the avatar, gender badge, nickname and
 * relation label. It also sets a rank badge taken from the row's position, the accompany value and
 * minutes, and an online indicator when the user is in a room. The delete button asks for
 * confirmation, then calls AccompanyRankPresenter.deleteAccompany. Only a non-null response
 * removes the item from the adapter's data.
 */
package com.vellara.app.user.ui.accompany

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.session.IMasterProfile
import com.garradex.miya.service.user.session.IUserSession
import com.vellara.app.avatar.HeadImageLoader
import com.vellara.app.flutter.FlutterService
import com.vellara.app.modules.user.R
import com.vellara.app.room.entry.RoomEntryNavigator
import com.vellara.app.utils.NumberFormatUtil
import com.vellara.app.view.SwipeMenuLayout
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.app.widgets.dialog.SureListener
import com.vellara.app.widgets.view.FilterSpecialCharTextView
import com.dalvenix.core.service.SC
import proto.friend.FriendRelationProtos.AccompanyItem
import pb.nano.friend.DelPlayerAccompanyWithOtherRes

/**
 * The swipe flag and presenter are fixed per adapter instance; the presenter is used only by the
 * delete flow.
 */
class AccompanyRankAdapter(data: MutableList<AccompanyItem>?, private var swipeEnable: Boolean, private var presenter: AccompanyRankPresenter): BaseQuickAdapter<AccompanyItem, BaseViewHolder>(R.layout.accompany_rank_item, data), LoadMoreModule, UpFetchModule {

    /**
     * BaseQuickAdapter calls convert on every bind, including for recycled holders, so all view
     * state is rebuilt from the item each time.
     */
    override fun convert(holder: BaseViewHolder, item : AccompanyItem) {
        bindItem(holder, item)
    }

    /**
     * Each when below sets visibility in every branch, so a recycled row never keeps a label or
     * badge from the item it showed before.
     */
    protected fun bindItem(holder: BaseViewHolder, item: AccompanyItem) {
        val mContext = context
        val user = item.user
        // The user can be null, in which case a null head image path is passed on.
        val headImg: String? = PathData.getHeadImgUrl(user?.headImg, 0)
        HeadImageLoader.loadHead(mContext, headImg, holder.itemView.findViewById(R.id.rankImgHead), true)
        // Only sex == 2 picks the girl drawables; any other value, or a null user, gets the boy
        // drawables.
        holder.itemView.findViewById<ImageView>(R.id.rankSex).setBackgroundResource(if (user?.sex == 2) com.vellara.skin.R.drawable.zone_sex_bg_girl else com.vellara.skin.R.drawable.zone_sex_bg_boy)
        holder.itemView.findViewById<ImageView>(R.id.rankSex).setImageResource(if (user?.sex == 2) com.vellara.skin.R.drawable.icon_zon_gender_girl else com.vellara.skin.R.drawable.icon_zon_gender_boy)
        holder.itemView.findViewById<FilterSpecialCharTextView>(R.id.rankName).setText(user?.nickname)
        // Relation codes 1, 2 and 5 each show a fixed label; any other code clears and hides the
        // label.
        when (item.relation) {
            1 -> {
                holder.itemView.findViewById<TextView>(R.id.tv_friend_type).setText("关注")
                holder.itemView.findViewById<TextView>(R.id.tv_friend_type).visibility = View.VISIBLE
            }
            2 -> {
                holder.itemView.findViewById<TextView>(R.id.tv_friend_type).setText("好友")
                holder.itemView.findViewById<TextView>(R.id.tv_friend_type).visibility = View.VISIBLE
            }
            5 -> {
                holder.itemView.findViewById<TextView>(R.id.tv_friend_type).setText("粉丝")
                holder.itemView.findViewById<TextView>(R.id.tv_friend_type).visibility = View.VISIBLE
            }
            else -> {
                holder.itemView.findViewById<TextView>(R.id.tv_friend_type).setText("")
                holder.itemView.findViewById<TextView>(R.id.tv_friend_type).visibility = View.GONE
            }
        }
        // The rank is read from the holder's position at bind time, not from a field of the item,
        // so it follows list order.
        val position = holder.adapterPosition
        val rankIndexText = holder.itemView.findViewById<TextView>(R.id.rankIndex)
        val rankIndexImg = holder.itemView.findViewById<ImageView>(R.id.rankIndexImg)
        // Positions 0, 1 and 2 get the top-three images and hide the number; every later row shows
        // position + 1 as text.
        when (position) {
            0 -> {
                rankIndexText.visibility = View.GONE
                rankIndexImg.visibility = View.VISIBLE
                rankIndexImg.background = mContext.resources.getDrawable(com.vellara.skin.R.drawable.accompany_top1)
            }
            1 -> {
                rankIndexText.visibility = View.GONE
                rankIndexImg.visibility = View.VISIBLE
                rankIndexImg.background = mContext.resources.getDrawable(com.vellara.skin.R.drawable.accompany_top2)
            }
            2 -> {
                rankIndexText.visibility = View.GONE
                rankIndexImg.visibility = View.VISIBLE
                rankIndexImg.background = mContext.resources.getDrawable(com.vellara.skin.R.drawable.accompany_top3)
            }
            else -> {
                rankIndexText.visibility = View.VISIBLE
                // For example, position 9 displays "10".
                rankIndexText.setText((position + 1).toString() + "")
                rankIndexImg.visibility = View.GONE
            }
        }
        // The accompany value goes through formatCountWan, while minutes are appended unformatted.
        holder.itemView.findViewById<TextView>(R.id.tv_accompany_value).text = ("陪伴值 " + NumberFormatUtil.instance.formatCountWan(item.accompanyValue) + " | 陪伴时长"
                + item.minutes).toString() + "分钟"
        // The user counts as online only when roomId is greater than 0; a null user or roomId 0
        // hides the indicator.
        val isOnline: Boolean = (user?.roomId ?: 0L) > 0L
        if (isOnline) {
            holder.itemView.findViewById<LinearLayout>(R.id.trendFollowView).visibility = View.VISIBLE
            val animView: ImageView = holder.itemView.findViewById(R.id.animationIv)
            // A new drawable is set and started on each bind of an online row; the cast requires
            // that resource to be an AnimationDrawable.
            animView.setImageDrawable(ContextCompat.getDrawable(context, com.vellara.skin.R.drawable.follow_lottie_animation_list))
            (animView.getDrawable() as AnimationDrawable).start()
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.trendFollowView).visibility = View.GONE
        }

        val swipeMenuLayout = holder.itemView.findViewById(R.id.layout_swipe) as SwipeMenuLayout
        swipeMenuLayout.setSwipeEnable(swipeEnable)

        // The listener captures this bind's item and reads its roomId when tapped.
        holder.itemView.findViewById<LinearLayout>(R.id.trendFollowView).setOnClickListener {
            if (item.user != null) {
                val roomUId: Long = item.user.roomId
                SC.get(RoomEntryNavigator::class.java).enterRoom(roomUId)
            }
        }

        // A tap only opens the dialog; nothing is deleted until the user confirms.
        holder.itemView.findViewById<Button>(R.id.deleteBtn).setOnClickListener {
            NormalTip(context).apply {
                setTitle("提示")
                setContent(this@AccompanyRankAdapter.context.getString(com.vellara.skin.R.string.accompany_remove))
                setTextSure("确认移除")
                setTextCancel("取消")
                setSureListener(object : SureListener {
                    override fun onSure() {
                        if (item.user != null) {
                            // The callback gets null when the request fails, after the presenter
                            // has already shown the error toast, so only a non-null response
                            // removes the row.
                            presenter?.deleteAccompany(item.user.uid, { it: DelPlayerAccompanyWithOtherRes? ->
                                it?.let {
                                    // the item may have moved since it was bound
                                    val currentPosition = data.indexOf(item)
                                    // indexOf returns -1 if the item was already removed, for
                                    // example by an earlier confirmation, so the guard skips
                                    // removeAt.
                                    if (currentPosition >= 0) {
                                        removeAt(currentPosition)
                                    }
                                }
                            })
                        }
                    }

                })
            }.show()
        }
        // The home page opens only when the signed-in profile id is greater than 0 and the row has
        // a user.
        holder.itemView.findViewById<FrameLayout>(R.id.flHeadImg).setOnClickListener{
            val userService: IUserService = SC.get(IUserService::class.java)
            val userSession: IUserSession = userService.userSession
            val masterProfile: IMasterProfile = userSession.masterProfile
            val masterId: Long = masterProfile.id
            if (masterId > 0 && item.user != null) {
                SC.get(FlutterService::class.java).toUserHomePage(masterId, item.user.uid)
            }

        }
    }

}
