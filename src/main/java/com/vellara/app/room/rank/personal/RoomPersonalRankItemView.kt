/*
 * Fills one rank row showing the current user's own standing in a room ranking, from either of two
 * response types. Both setData overloads read the response's myRank entry and change nothing when
 * it is absent, so the row keeps whatever it showed before. Each overload fills the rank number,
 * gap or score text, avatar, gender icon, name, room VIP badge and wealth badge. It also wires
 * click listeners that post events through CoreEventBus, so other code can open a user card or a
 * VIP card. Every constructor inflates the same layout, so the findViewById lookups always run
 * against it.
 */
package com.vellara.app.room.rank.personal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.room.IRoomService
import com.vellara.app.glide.GlideImageView
import com.vellara.app.hall.rank.NumberFormatter
import com.vellara.app.modules.room.R
import com.vellara.app.util.launchOnView
import com.vellara.app.utils.LevelBadgeUtil
import com.vellara.app.utils.ext.ContextUtils
import com.vellara.app.widgets.GradeDrawableLoader
import com.vellara.skin.R.drawable
import com.dalvenix.core.service.ServiceLocator2
import app.proto.ChairMessages.GetRoomRankListRsp
import proto.rank.RankMessages.RankListRsp as RankData

class RoomPersonalRankItemView : FrameLayout {

    constructor(context: Context) : super(context) {
        ContextUtils.inflate(this, R.layout.view_room_personal_rank_item)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ContextUtils.inflate(this, R.layout.view_room_personal_rank_item)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        ContextUtils.inflate(this, R.layout.view_room_personal_rank_item)
    }

    /**
     * Binds a RankListRsp; the value text is first set to the gap and is overwritten with the
     * score only when the rank is 1.
     */
    fun setData(rankData: RankData) {
        rankData.myRank?.let {
            findViewById<TextView>(R.id.value).text = NumberFormatter.INSTANCE.format(it.gap)
            // Worked cases: rank 1 hides the gap label and shows the score; rank 3 shows the gap
            // under the label for the gap to the previous place; rank 0 or below shows the
            // unranked text at the smaller 13sp size, with the gap to get onto the list.
            if (it.rank > 0) {
                if (it.rank == 1) {
                    findViewById<TextView>(R.id.gapDesc).visibility = View.GONE
                    findViewById<TextView>(R.id.value).text = NumberFormatter.INSTANCE.format(it.score)
                } else {
                    findViewById<TextView>(R.id.gapDesc).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.gapDesc).text = "距上一名"
                }

                findViewById<TextView>(R.id.rankIndex).text = it.rank.toString()
                findViewById<TextView>(R.id.rankIndex).textSize = 18f
            } else {
                findViewById<TextView>(R.id.gapDesc).visibility = View.VISIBLE
                findViewById<TextView>(R.id.rankIndex).text = "未上榜"
                findViewById<TextView>(R.id.rankIndex).textSize = 13f
                findViewById<TextView>(R.id.gapDesc).text = "距上榜"
            }

            // PathData builds the head image URL from the icon; tapping the avatar posts a user
            // card event for this entry's id.
            findViewById<GlideImageView>(R.id.avatar).with(context).load(PathData.getHeadImgUrl(it.icon, 0))
            findViewById<GlideImageView>(R.id.avatar).setOnClickListener(
                UserInfoClickListener(it)
            )
            // A sex value of 1 selects the male icon; any other value, including an unset one,
            // selects the female icon.
            findViewById<ImageView>(R.id.sex)
                .setImageResource(if (it.sex == 1) drawable.gender_man else drawable.gender_girl)
            findViewById<TextView>(R.id.name).text = it.name

            // Every branch below sets the roomVip visibility, so a reused row never keeps a badge
            // from earlier data. The badge shows only when a VIP card exists for this id, its
            // level is above zero and the room's on-off status 18 is on.
            rankData.vipCards?.get(it.id)?.let { v ->
                if (v.level > 0) {
                    ServiceLocator2.get(IRoomService::class.java).roomSession.let { session ->
                        if (session.roomBaseInfo.getOnOffStatus(18)) {
                            findViewById<ImageView>(R.id.roomVip).visibility = View.VISIBLE
                            findViewById<ImageView>(R.id.roomVip).background =
                                    GradeDrawableLoader.load(context, v.level, 10)
                            findViewById<ImageView>(R.id.roomVip).setOnClickListener(
                                VipCardClickListener(it, v)
                            )
                        } else {
                            findViewById<ImageView>(R.id.roomVip).visibility = View.GONE
                        }
                    }
                } else {
                    findViewById<ImageView>(R.id.roomVip).visibility = View.GONE
                }
            } ?: kotlin.run {
                findViewById<ImageView>(R.id.roomVip).visibility = View.GONE
            }

            // the wealth badge drawable is loaded asynchronously
            launchOnView {
                findViewById<ImageView>(R.id.wealth).background = LevelBadgeUtil.loadBadge(
                    context,
                    it.wealthLevel,
                    20f
                )
            }
        }
    }

    /**
     * Same binding for GetRoomRankListRsp. It differs only in its listener classes and in checking
     * the vipCards map for null before looking up the id.
     */
    fun setData(getRoomRankListRsp: GetRoomRankListRsp) {
        getRoomRankListRsp.myRank?.let {
            findViewById<TextView>(R.id.value).text = NumberFormatter.INSTANCE.format(it.gap)

            if (it.rank > 0) {
                if (it.rank == 1) {
                    findViewById<TextView>(R.id.gapDesc).visibility = View.GONE
                    findViewById<TextView>(R.id.value).text = NumberFormatter.INSTANCE.format(it.score)
                } else {
                    findViewById<TextView>(R.id.gapDesc).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.gapDesc).text = "距上一名"
                }

                findViewById<TextView>(R.id.rankIndex).text = it.rank.toString()
                findViewById<TextView>(R.id.rankIndex).textSize = 18f
            } else {
                findViewById<TextView>(R.id.gapDesc).visibility = View.VISIBLE
                findViewById<TextView>(R.id.rankIndex).text = "未上榜"
                findViewById<TextView>(R.id.rankIndex).textSize = 13f
                findViewById<TextView>(R.id.gapDesc).text = "距上榜"
            }

            findViewById<GlideImageView>(R.id.avatar).with(context).load(PathData.getHeadImgUrl(it.icon, 0))
            findViewById<GlideImageView>(R.id.avatar).setOnClickListener(
                UserInfoClickListenerAlt(it)
            )
            findViewById<ImageView>(R.id.sex)
                .setImageResource(if (it.sex == 1) drawable.gender_man else drawable.gender_girl)
            findViewById<TextView>(R.id.name).text = it.name

            // A null map and a map without this id both end in the badge being hidden.
            getRoomRankListRsp.vipCards?.let { vipMap ->
                vipMap[it.id]?.let { v ->
                    if (v.level > 0) {
                        ServiceLocator2.get(IRoomService::class.java).roomSession.let { session ->
                            if (session.roomBaseInfo.getOnOffStatus(18)) {
                                findViewById<ImageView>(R.id.roomVip).visibility = View.VISIBLE
                                findViewById<ImageView>(R.id.roomVip).background =
                                        GradeDrawableLoader.load(context, v.level, 10)
                                findViewById<ImageView>(R.id.roomVip).setOnClickListener(
                                    VipCardClickListenerAlt(it, v)
                                )
                            } else {
                                findViewById<ImageView>(R.id.roomVip).visibility = View.GONE
                            }
                        }
                    } else {
                        findViewById<ImageView>(R.id.roomVip).visibility = View.GONE
                    }
                } ?: kotlin.run {
                    findViewById<ImageView>(R.id.roomVip).visibility = View.GONE
                }
            } ?: kotlin.run {
                findViewById<ImageView>(R.id.roomVip).visibility = View.GONE
            }

            // the wealth badge drawable is loaded asynchronously
            launchOnView {
                findViewById<ImageView>(R.id.wealth).background = LevelBadgeUtil.loadBadge(
                    context,
                    it.wealthLevel,
                    20f
                )
            }
        }
    }
}
