/*
 * Renders chat messages of style type 34 as skill order cards. It runs the base order binding
 * first, then fills in the skill icon, the name with count, the price per unit, and the order and
 * appointment times. The order's role mirrors the row: role 2 anchors the avatar to the end and
 * shows the signed-in user's own avatar, and any other role anchors it to the start and shows the
 * order's user. Tapping an avatar posts a session event on the event bus, and the detail icon
 * opens the order detail.
 */
package com.vellara.app.im.ui.chat.message

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.im.bean.TMessage
import com.garradex.miya.service.user.IUserService
import com.dalsarel.time.DateFormatConstants
import com.vellara.app.glide.ImageLoader
import com.vellara.app.im.R
import com.vellara.app.user.model.UserModels
import com.vellara.app.utils.DisplayUtil
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder
import com.vellara.skin.R as SkinR
import com.dalvenix.core.EventBus
import com.dalvenix.core.service.SC

class SkillOrderMsgDelegate(private val context: Context) : BaseOrderMsgView(
    context,
    R.layout.order_msg_type_34
){
    /**
     * Matching depends only on the message style type; position plays no part.
     */
    override fun canHandle(message: TMessage, position: Int): Boolean {
        return message.styleType == 34;
    }

    override fun bindView(holder: ItemViewHolder, itemData: TMessage, position: Int) {
        // The base binding runs before the order fields below are set. When getOrderOf returns
        // null, nothing past this point is bound.
        super.bindView(holder, itemData, position);
        val order = getOrderOf(itemData);
        order?.apply {
            val skillInfoModel = order.skill;
            ImageLoader.loadImage(context,
                PathData.getOssCdnUrl(skillInfoModel?.icon),
                holder.itemView.findViewById(R.id.ivSkillIcon));
            holder.itemView.findViewById<TextView>(R.id.tvSkillName).apply {
                // A skill named "Vocal" with count 3 reads "Vocalx3"; a missing skill or name
                // leaves just "x3".
                text = "${skillInfoModel?.name ?: ""}x${order.count}";
            };
            holder.itemView.findViewById<TextView>(R.id.tvSkillPriceUnit).apply {
                // Only the first price list entry is shown, paired with the price info's unit.
                text = this@SkillOrderMsgDelegate.context.getString(SkinR.string.im_skill_price,
                    order.priceInfo.priceList[0].price, order.priceInfo.unit);
            };
            holder.itemView.findViewById<TextView>(R.id.tvOrderTime).apply {
                // An appointment time of 0 means no appointment, so only the creation time is
                // shown. Times are in seconds and are scaled to milliseconds, so 1700000000
                // becomes 1700000000000.
                if (0L == order.appointmentTime) {
                    text = String.format("下单时间: %s",
                        DateFormatConstants.formatTime(order.createTime * 1000L,
                            "MM月dd日 HH:mm"))
                } else {
                    text = String.format("下单时间: %s\n预约时间: %s",
                        DateFormatConstants.formatTime(order.createTime * 1000L,
                            "MM月dd日 HH:mm"),
                        DateFormatConstants.formatTime(order.appointmentTime * 1000L,
                            "MM月dd日 HH:mm")
                    )
                }

            };
            // Constraints are rewritten on every bind because rows are recycled. Each branch sets
            // the opposite anchor to -1, which is ConstraintLayout's unset value, so a row first
            // bound for the other role keeps only one anchor.
            val ivAvatar = holder.itemView.findViewById<ImageView>(R.id.ivAvatar);
            val paramsAvatar = ivAvatar.layoutParams as ConstraintLayout.LayoutParams;
            val clContent = holder.itemView.findViewById<ConstraintLayout>(R.id.clContent);
            val paramsContent = clContent.layoutParams as ConstraintLayout.LayoutParams;
            // role 2: shown on the end side with the current user's own avatar
            if (2 == order.role) {
                paramsAvatar.apply {
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                    startToStart = -1;
                }
                paramsContent.apply {
                    endToStart = ivAvatar.id;
                    startToEnd = -1;
                    marginEnd = DisplayUtil.dp2px(10f);
                }

                clContent.setBackgroundResource(SkinR.drawable.im_chat_order_msg_to_bg);
                // The avatar comes from the current session's master profile, not from the order.
                val userService = SC.get(IUserService::class.java) as IUserService;
                val s = userService.userSession;
                val mine = s.masterProfile;
                ImageLoader.loadImage(context,
                    PathData.getHeadImgUrl(mine.icon,0),
                    SkinR.drawable.skin_ic_default_round_dark_placeholder,
                    ivAvatar);
                ivAvatar.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The session event is posted only when the delegate's context is an
                        // Activity. The profile id is read again from the service at click time.
                        if (context is Activity) {
                            val userService = SC.get(IUserService::class.java) as IUserService
                            EventBus.post(UserModels.SessionParams(userService.userSession.masterProfile.id,false,true))
                        }
                    }
                })
            } else {
                paramsAvatar.apply {
                    endToEnd = -1;
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                };
                paramsContent.apply {
                    startToEnd = ivAvatar.id;
                    endToStart = -1;
                    marginStart = DisplayUtil.dp2px(10f);
                };
                clContent.setBackgroundResource(SkinR.drawable.im_chat_msg_from_bg);
                ImageLoader.loadImage(context,
                    PathData.getHeadImgUrl(order.user?.icon,0),
                    SkinR.drawable.skin_ic_default_round_dark_placeholder,
                    ivAvatar);
                ivAvatar.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (context is Activity) {
                            // When the order has no user, the event carries id 0.
                            EventBus.post(UserModels.SessionParams(order.user?.id ?: 0L,false,true))
                        }
                    }
                })
            }
            // The edited params are assigned back so the new constraints take effect in layout.
            ivAvatar.layoutParams = paramsAvatar;
            clContent.layoutParams = paramsContent;

            // The listener is replaced on every bind, so it always opens the order currently bound
            // to this row.
            holder.itemView.findViewById<ImageView>(R.id.ivOrderDetail).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    openOrderDetail(order.orderId);
                }
            })
            // The message time label is left to the base class's showTime.
            showTime(itemData,holder.itemView.findViewById(R.id.orderMsgItemTime));
        }
    }
}
