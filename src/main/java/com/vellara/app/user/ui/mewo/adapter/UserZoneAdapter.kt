/*
 * Binds a single profile section card whose title, tips, icons and click actions are picked by the
 * adapter's viewType, such as photos, gifts, medals, avatar frames or the intimate-friend block.
 * The setters store the empty state, friend list, gift-wall title and apply records, and each
 * calls notifyDataSetChanged so the one card rebinds from these fields. The empty view is touched
 * only when the stored emptyType equals this adapter's viewType. For viewType 10, the friend
 * avatars, detail button and unread dot also depend on whether the page is the user's own and on
 * app on/off status 40.
 */
package com.vellara.app.user.ui.mewo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.LayoutHelper
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.intimate.IIntimateService
import com.garradex.miya.service.intimate.IntimateEvent
import com.garradex.miya.service.report.Report
import com.dalsarel.data.SharedData
import com.vellara.app.avatar.HeadImageLoader
import com.vellara.app.modules.user.R
import com.vellara.app.utils.visibility.gone
import com.vellara.app.utils.visibility.show
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.dalvenix.core.ConfigSwitch
import com.dalvenix.core.EventCenter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.util.DensityUtil
import proto.friend.FriendRelationProtos
import app.proto.GoodsProto
import java.util.ArrayList

/**
 * 用户空间-详细资料的适配器
 *
 * @param viewType 用来区分不同的布局
 */
class UserZoneAdapter(layoutHelper: LayoutHelper, layoutId: Int, viewType: Int, playerId: Long) : BaseLayoutAdapter<String>(layoutHelper, layoutId, viewType, playerId) {

  //控制是否显示空列表
  private var showEmpty = false

  /**
   * Holds its own copy of the list given to setFriends; its size picks how many avatar thumbnails
   * type 10 shows.
   */
  private var friends: MutableList<GoodsProto.IntimateApplyLog> = ArrayList()

  //用来区分哪种类型需要显示为空使用
  private var emptyType = -1

  /**
   * Null or empty falls back to the default gift-wall title when type 14 binds.
   */
  private var giftWallTitle: String? = ""

  //密友申请记录
  private var records: List<GoodsProto.IntimateApplyLog> = ArrayList()

  /**
   * Each instance renders exactly one card; which card it is depends on viewType, not on position.
   */
  public override fun getItemCount(): Int {
    return 1
  }

  public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Views are looked up on every bind rather than cached in a holder.
    val ivTitle = holder.itemView.findViewById<ImageView>(R.id.iv_title)
    val tvTitle = holder.itemView.findViewById<TextView>(R.id.tv_title)
    val tvTips = holder.itemView.findViewById<TextView>(R.id.tv_medal_tips)
    val llEmpty = holder.itemView.findViewById<LinearLayout>(R.id.ll_empty)
    val ivEmpty = holder.itemView.findViewById<ImageView>(R.id.iv_empty)
    val llIntimate = holder.itemView.findViewById<View>(R.id.ll_intimate)

    // The intimate block is shown only for type 10 and hidden for every other type sharing this
    // layout.
    llIntimate.visibility = if (viewType == 10) View.VISIBLE else View.GONE
    // Tips margin is reset to 10dp on every bind; type 14 raises it to 50dp, and the params are
    // written back after the switch.
    val layoutParams = tvTips.layoutParams as LinearLayout.LayoutParams
    layoutParams.bottomMargin = DensityUtil.dip2px(holder.itemView.context, 10f)
    when (viewType) {
      //荣誉标签
      104 -> {
        tvTitle.text = "荣誉标签"
        // With the miluProduct switch on, the title set just above is replaced.
        if (ConfigSwitch.isEnabled("miluProduct")) {
          tvTitle.text = "荣誉认证"
        }
        tvTips.text = "在咪呀中认证即可获得荣誉标签哦～"
      }
      //头像框
      15 -> {
        tvTitle.text = "头像框"
        tvTips.text = "暂未拥有头像框哦~"
        ivEmpty.setImageResource(drawable.user_zone_icon_effect_empty)
      }
      //照片
      11 -> {
        tvTitle.text = "照片"
        ivTitle.setImageResource(drawable.icon_zon_pic)
        tvTips.visibility = View.GONE
      }
      //密友
      10 -> {
        val llThumb = holder.itemView.findViewById<RelativeLayout>(R.id.intimateThumbLayout)
        val ivFirst = holder.itemView.findViewById<ImageView>(R.id.intimateFirstIv)
        val ivSecond = holder.itemView.findViewById<ImageView>(R.id.intimateSecondIv)
        val ivThird = holder.itemView.findViewById<ImageView>(R.id.intimateThirdIv)
        val llView = holder.itemView.findViewById<LinearLayout>(R.id.ll_view)
        tvTitle.text = "挚友"
        tvTips.text = "在房间中赠送挚友宝石即可结为挚友～"
        ivEmpty.setImageResource(drawable.user_zone_icon_friend_empty)
        ivTitle.setImageResource(drawable.icon_zon_intimate)
        //密友详情
        val ivDetail = holder.itemView.findViewById<ImageView>(R.id.iv_intimate_detail)
        val appService = ServiceLocator.get(IAppService::class.java) as IAppService
        // The detail button and thumbnails need both isSelf and the on/off status with key 40 to
        // be true.
        val onOffStatus = appService.appSession.getOnOffStatus(40)
        ivDetail.visibility = if (isSelf && onOffStatus) View.VISIBLE else View.GONE
        //是否有未读消息
        val unread = holder.itemView.findViewById<ImageView>(R.id.iv_friend_no_read)
        // Any apply record shows the unread dot; INVISIBLE keeps the dot's space when it is
        // hidden.
        unread.visibility = if (records.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        // The branch returns the final visibility: VISIBLE only when self, switched on and with at
        // least one friend; the other branches also clear the title background.
        llThumb.visibility = if (isSelf && onOffStatus) {
          if (friends.isNotEmpty()) {
            llThumb.show()
            llView.setBackgroundResource(drawable.shape_zone_intimate_title_bg)
            when (friends.size) {
              1 -> {
                ivFirst.show()
                ivSecond.gone()
                ivThird.gone()
                HeadImageLoader.loadHead(holder.itemView.context, PathData.getHeadImgUrl(friends[0].avatar, 0), ivFirst, true)
              }
              2 -> {
                ivFirst.show()
                ivSecond.show()
                ivThird.gone()
                // Slots take friends in reverse order: with two friends, friends[1] goes to the
                // first slot and friends[0] to the second, and the third slot is hidden.
                HeadImageLoader.loadHead(holder.itemView.context, PathData.getHeadImgUrl(friends[1].avatar, 0), ivFirst, true)
                HeadImageLoader.loadHead(holder.itemView.context, PathData.getHeadImgUrl(friends[0].avatar, 0), ivSecond, true)
              }
              else -> {
                // Three or more friends show only friends[0..2], with friends[2] in the first slot
                // and friends[0] in the third.
                ivFirst.show()
                ivSecond.show()
                ivThird.show()
                HeadImageLoader.loadHead(holder.itemView.context, PathData.getHeadImgUrl(friends[2].avatar, 0), ivFirst, true)
                HeadImageLoader.loadHead(holder.itemView.context, PathData.getHeadImgUrl(friends[1].avatar, 0), ivSecond, true)
                HeadImageLoader.loadHead(holder.itemView.context, PathData.getHeadImgUrl(friends[0].avatar, 0), ivThird, true)
              }
            }
            llThumb.setOnClickListener(IntimateRecordClickListener.instance)
            View.VISIBLE
          } else {
            llView.setBackgroundResource(0)
            llThumb.gone()
            View.GONE
          }
        } else {
          llView.setBackgroundResource(0)
          View.GONE
        }
        //密友详情点击
        ivDetail.setOnClickListener { v: View? ->
          if (isFastClick(R.id.iv_intimate_detail)) return@setOnClickListener
          //移除未读消息标记
          if (unread.visibility == View.VISIBLE) {
            SharedData.putBoolean(holder.itemView.context, "best_friend_no_read", false)
            unread.visibility = View.INVISIBLE
            EventCenter.post(IntimateEvent.IntimateRead())
          }
          // Detail navigation and reporting happen whether or not a dot was cleared.
          val intimateService: IIntimateService = ServiceLocator.get(IIntimateService::class.java) as IIntimateService
          intimateService.clickIntimateDetail()
          ARouter.getInstance().build("/user/ui/UserDetailBestFriendControl").navigation()
          Report.onFriendDetailClick()
        }

        // The gift store entry is wired only in type 10, with the same fast-click guard keyed by
        // its view id.
        holder.itemView.findViewById<View>(R.id.gift_store).setOnClickListener { view: View? ->
          if (isFastClick(R.id.gift_store)) {
            return@setOnClickListener
          }
          ARouter.getInstance().build("/user/ui/mall/UserMallActivity").navigation()
          Report.onItemShopClick()
        }
      }
      14 -> {
        val llGiftMore = holder.itemView.findViewById<LinearLayout>(R.id.ll_gift_more)
        val tvGiftMore = holder.itemView.findViewById<TextView>(R.id.tv_gift_more)
        llGiftMore.visibility = View.GONE
        tvTitle.text = "礼物墙"
        // A null or empty giftWallTitle keeps the default title; otherwise the stored title
        // replaces it.
        if (giftWallTitle.isNullOrEmpty())
          tvTitle.text = "礼物墙"
        else
          tvTitle.text = giftWallTitle
        ivTitle.setImageResource(drawable.icon_zon_gift)
        ivEmpty.setImageResource(drawable.user_zone_icon_gift_empty)
        // Tips text differs between the user's own page and another user's.
        tvTips.text = holder.itemView.context.getString(if (isSelf) string.meownest_nogift_prompt else string.meownest_other_nogift_prompt)
        layoutParams.bottomMargin = DensityUtil.dip2px(holder.itemView.context, 50f)

        tvGiftMore.setOnClickListener {
          // Opens the gift wall for this adapter's playerId, passed under the key playerid.
          ARouter.getInstance().build("/user/zone/gift/GrayGiftWallActivity")
            .withLong("playerid", playerId)
            .navigation(BaseApp.gStack.topActivity)
        }
      }
      //勋章
      12 -> {
        tvTitle.text = "勋章"
        tvTips.text = "在泡泡拥有杰出表现者官方会颁发勋章哦～"
      }
    }
    tvTips.layoutParams = layoutParams
    // Empty views change only when this adapter is the one named by setEmptyState; other types
    // keep whatever the layout or the last bind left.
    if (emptyType == viewType) {
      llEmpty.visibility = if (showEmpty) View.VISIBLE else View.GONE
      tvTips.visibility = if (showEmpty) View.VISIBLE else View.GONE
      // Only types 10, 14 and 15 show an empty image; e.g. emptyType 11 with showEmpty true shows
      // the empty layout and tips without an image.
      if (emptyType == 10 || emptyType == 14 || emptyType == 15) {
        ivEmpty.visibility = View.VISIBLE
      } else {
        ivEmpty.visibility = View.GONE
      }
    }
  }

  /**
   * 更新空状态
   */
  fun setEmptyState(showEmpty: Boolean, emptyType: Int) {
    // Both values are read on the next bind, which notifyDataSetChanged triggers for the one card.
    this.showEmpty = showEmpty
    this.emptyType = emptyType
    notifyDataSetChanged()
  }

  /**
   * 密友列表
   */
  fun setFriends(list: List<GoodsProto.IntimateApplyLog>?) {
    // Copies into the owned list, so null clears the avatars and later changes to the caller's
    // list do not reach it.
    friends.clear()
    if (list != null) friends.addAll(list)
    notifyDataSetChanged()
  }

  /**
   * 设置礼物墙title
   */
  fun setGiftWallTitle(title: String?) {
    giftWallTitle = title
    notifyDataSetChanged()
  }

  /**
   * 密友申请记录：有记录时标题显示未读标记
   */
  fun setRecords(list: List<GoodsProto.IntimateApplyLog>?) {
    // Keeps the given list itself; null becomes an empty list, which hides the unread dot on the
    // next bind.
    records = list ?: ArrayList()
    notifyDataSetChanged()
  }
}
