/*
 * Draws one row of an hourly room ranking, choosing the medal image, head frame and score labels
 * from the item's rank. updateItem picks the layout by rank and fills in the rank number or a
 * not-ranked label. It then passes control to updateRoomInfo, which fills the room cover, owner
 * name, sex, age, charm badge and online indicator. When the item has no rank info,
 * updateCurrentEmpty fills the row from the signed-in user's profile and the current room instead.
 * Each constructor inflates the layout and prepares state that these methods read later.
 */
package com.vellara.app.room.rank.personal

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.user.IUserService
import com.vellara.app.coroutines.launchOnView
import com.vellara.app.glide.ImageLoader
import com.vellara.app.modules.room.R
import com.vellara.app.utils.LevelBadgeUtil
import com.vellara.app.utils.ext.ContextUtils
import com.vellara.skin.R as SkinR
import com.dalvenix.core.service.SC
import proto.rank.RankMessages.RankItem

class RoomPersonalHourRankItemView : FrameLayout {
    /**
     * The rank label's size as the layout defines it, in pixels, because that is the unit
     * TextView.textSize reports. It is captured before any change, so a row that switched to the
     * 13sp not-ranked label can get the original size back.
     */
    private var rankIndexTextSize = 0f
    /**
     * All three constructors do the same setup: inflate the layout, record the rank text size, and
     * put the animated online drawable into iv_online, which updateRoomInfo later casts to
     * AnimationDrawable to start it.
     */
    constructor(context: Context) : super(context) {
        ContextUtils.inflateLayout(this, R.layout.room_personal_hour_rank_list_item)
        rankIndexTextSize = findViewById<TextView>(R.id.rankIndex).textSize
        val rlGameStatus = findViewById<ImageView>(R.id.iv_online)
        val online = context.getResources().getDrawable(SkinR.drawable.home_play_animation_list)
        rlGameStatus.setImageDrawable(online)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        ContextUtils.inflateLayout(this, R.layout.room_personal_hour_rank_list_item)
        rankIndexTextSize = findViewById<TextView>(R.id.rankIndex).textSize
        val rlGameStatus = findViewById<ImageView>(R.id.iv_online)
        val online = context.getResources().getDrawable(SkinR.drawable.home_play_animation_list)
        rlGameStatus.setImageDrawable(online)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        ContextUtils.inflateLayout(this, R.layout.room_personal_hour_rank_list_item)
        rankIndexTextSize = findViewById<TextView>(R.id.rankIndex).textSize
        val rlGameStatus = findViewById<ImageView>(R.id.iv_online)
        val online = context.getResources().getDrawable(SkinR.drawable.home_play_animation_list)
        rlGameStatus.setImageDrawable(online)
    }

    /**
     * The online indicator shows only when the item is online and flag is true. A null rankInfo
     * skips all rank handling and shows the viewer's own row instead.
     */
    fun updateItem(item: RankItem, flag: Boolean) {
        if (item.rankInfo == null) {
            updateCurrentEmpty()
            return
        }


        // Ranks 1 to 3 show a medal image in place of the number and a matching head frame. Rank 1
        // also hides the score label and puts a fixed text in scoreValue instead of a formatted
        // score.
        if (item.rankInfo.rank == 1) {
            findViewById<ImageView>(R.id.rankIndexTop).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.rankIndex).setVisibility(View.GONE)
            findViewById<ImageView>(R.id.rankIndexTop).setBackgroundResource(SkinR.drawable.room_hour_rank_1)
            findViewById<ImageView>(R.id.avatarHead).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.avatarHead).setBackgroundResource(SkinR.drawable.icon_personal_room_hour_rank_head_1)
            findViewById<TextView>(R.id.score).setVisibility(View.GONE)
            findViewById<TextView>(R.id.scoreValue)
                .setText("\u5c0f\u65f6\u699cTOP1")
        } else if (item.rankInfo.rank == 2) {
            findViewById<ImageView>(R.id.rankIndexTop).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.rankIndex).setVisibility(View.GONE)
            findViewById<ImageView>(R.id.rankIndexTop).setBackgroundResource(SkinR.drawable.room_hour_rank_2)
            findViewById<ImageView>(R.id.avatarHead).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.avatarHead).setBackgroundResource(SkinR.drawable.icon_personal_room_hour_rank_head_2)
            findViewById<TextView>(R.id.score).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.score).setText("\u8ddd\u4e0a\u4e00\u540d\u5dee")
            findViewById<TextView>(R.id.scoreValue).setText(
                getContext().getString(
                    SkinR.string.room_hour_zhan_li,
                    ApiRequest.formatScore(item.rankInfo.score)
                )
            )
        } else if (item.rankInfo.rank == 3) {
            findViewById<ImageView>(R.id.rankIndexTop).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.rankIndex).setVisibility(View.GONE)
            findViewById<ImageView>(R.id.rankIndexTop).setBackgroundResource(SkinR.drawable.room_hour_rank_3)
            findViewById<ImageView>(R.id.avatarHead).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.avatarHead).setBackgroundResource(SkinR.drawable.icon_personal_room_hour_rank_head_3)
            findViewById<TextView>(R.id.score).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.score).setText("\u8ddd\u4e0a\u4e00\u540d\u5dee")
            findViewById<TextView>(R.id.scoreValue).setText(
                getContext().getString(
                    SkinR.string.room_hour_zhan_li,
                    ApiRequest.formatScore(item.rankInfo.score)
                )
            )
        } else {
            // Every other rank, including zero or negative, lands here. The head frame is set to
            // INVISIBLE rather than GONE, so it still takes up its space in the layout.
            findViewById<ImageView>(R.id.rankIndexTop).setVisibility(View.GONE)
            findViewById<TextView>(R.id.rankIndex).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.avatarHead).setVisibility(View.INVISIBLE)
            findViewById<TextView>(R.id.score).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.score).setText("\u8ddd\u4e0a\u4e00\u540d\u5dee")
            findViewById<TextView>(R.id.scoreValue).setText(
                getContext().getString(
                    SkinR.string.room_hour_zhan_li,
                    ApiRequest.formatScore(item.rankInfo.score)
                )
            )
        }

        // A rank of 0 or below counts as not ranked. For example, rank 7 shows "7" at the original
        // size. Rank 0 shows the not-ranked string at 13sp and replaces the score label text set
        // above.
        if ((item.rankInfo?.rank ?: 0) > 0) {
            // COMPLEX_UNIT_PX is needed because rankIndexTextSize was read in pixels. Passing it
            // to setTextSize(Float) would treat it as sp and enlarge it on most screens.
            findViewById<TextView>(R.id.rankIndex).setTextSize(TypedValue.COMPLEX_UNIT_PX, rankIndexTextSize)
            findViewById<TextView>(R.id.rankIndex).setText(item.rankInfo.rank.toString())
        } else {
            // setTextSize(Float) takes sp, so this is 13sp. The size stays in place until a later
            // ranked item restores it through the branch above.
            findViewById<TextView>(R.id.rankIndex).setTextSize(13f)
            findViewById<TextView>(R.id.rankIndex).setText(getContext().getString(SkinR.string.has_not_in_rank))
            findViewById<TextView>(R.id.score).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.score).setText("\u8ddd\u4e0a\u699c\u5dee")
        }
        // Runs for every non-null rankInfo, whether ranked or not.
        updateRoomInfo(item, flag)

    }

    /**
     * Hides the whole row when room or owner is missing. A hidden row only becomes visible again
     * through the VISIBLE call below on a later complete item, because updateCurrentEmpty does not
     * change the row's visibility.
     */
    private fun updateRoomInfo(item: RankItem, flag: Boolean) {
        if (item.rankInfo == null || item.room == null || item.owner == null) {
            setVisibility(View.GONE)
            return
        }
        setVisibility(View.VISIBLE)
        ImageLoader.load(
            getContext(),
            PathData.getCdnImagePath(item.room.cover),
            findViewById<ImageView>(R.id.playerIcon)
        )
        findViewById<TextView>(R.id.playerName).setText(item.owner.name)

        // Sex 1 gets the boy icon and blue background. Any other value, including 0, gets the girl
        // icon and red background.
        if (item.owner.sex == 1) {
            ContextUtils.setDrawableRes(findViewById<TextView>(R.id.playerSex), SkinR.drawable.community_boy)
            findViewById<TextView>(R.id.playerSex).background =
                ContextCompat.getDrawable(getContext(), SkinR.drawable.boy_blue_bg)
        } else {
            ContextUtils.setDrawableRes(findViewById<TextView>(R.id.playerSex), SkinR.drawable.community_girl)
            findViewById<TextView>(R.id.playerSex).background =
                ContextCompat.getDrawable(getContext(), SkinR.drawable.girl_red_bg)
        }

        // The charm badge is assigned inside launchOnView's block rather than directly, using this
        // item's owner charm level.
        launchOnView {
            findViewById<ImageView>(R.id.playerLevel).background = LevelBadgeUtil.loadBadgeDrawable(
                context,
                item.owner.charmLevel
            )
        }
        // playerSex shows the age as its text, next to the sex icon set above.
        findViewById<TextView>(R.id.playerSex).setText(item.rankInfo.age.toString())
        // The animation is started only in this branch. The else branch hides its container but
        // does not stop the drawable.
        if (item.rankInfo.online && flag) {
            findViewById<LinearLayout>(R.id.layoutOnlineStatus).setVisibility(View.VISIBLE)
            // The cast relies on each constructor having put the animation-list drawable into
            // iv_online.
            val drawable = findViewById<ImageView>(R.id.iv_online).getDrawable()
            (drawable as AnimationDrawable).start()
        } else {
            findViewById<LinearLayout>(R.id.layoutOnlineStatus).setVisibility(View.GONE)
        }
    }

    /**
     * Fills the row for a viewer who is not on the list. The rank label shows the not-ranked
     * string at 13sp, and the cover, name, age, sex and charm badge come from the user and room
     * sessions instead of a rank item. It leaves rankIndexTop, avatarHead, scoreValue, the online
     * indicator and the row's visibility as they were.
     */
    fun updateCurrentEmpty() {
        findViewById<TextView>(R.id.rankIndex).setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.rankIndex).setTextSize(13f)
        findViewById<TextView>(R.id.rankIndex).setText(getContext().getString(SkinR.string.has_not_in_rank))
        findViewById<TextView>(R.id.score).setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.score).setText("\u8ddd\u4e0a\u699c\u5dee")


        // Both services are looked up from SC by class and cast, and their sessions, profile and
        // room info are then used without null checks.
        val userSession = (SC.get(IUserService::class.java) as IUserService).userSession
        val currPlayer = userSession.masterProfile
        val roomSession = (SC.get(IRoomService::class.java) as IRoomService).roomSession
        val roomInfo = roomSession.roomBaseInfo
        ImageLoader.load(
            getContext(),
            PathData.getCdnImagePath(roomInfo.roomCover),
            findViewById<ImageView>(R.id.playerIcon)
        )
        findViewById<TextView>(R.id.playerName).setText(currPlayer.name)
        findViewById<TextView>(R.id.playerSex).setText(currPlayer.age.toString())
        // The test is written the other way round from updateRoomInfo, but the mapping is the
        // same: 1 gives the boy icon, anything else the girl icon.
        if (currPlayer.sex != 1) {
            ContextUtils.setDrawableRes(findViewById<TextView>(R.id.playerSex), SkinR.drawable.community_girl)
            findViewById<TextView>(R.id.playerSex).background =
                ContextCompat.getDrawable(getContext(), SkinR.drawable.girl_red_bg)

        } else {
            ContextUtils.setDrawableRes(findViewById<TextView>(R.id.playerSex), SkinR.drawable.community_boy)
            findViewById<TextView>(R.id.playerSex).background =
                ContextCompat.getDrawable(getContext(), SkinR.drawable.boy_blue_bg)
        }


        // As in updateRoomInfo, the badge is set inside launchOnView's block, here from the
        // current player's charm level.
        launchOnView {
            findViewById<ImageView>(R.id.playerLevel).background = LevelBadgeUtil.loadBadgeDrawable(
                context,
                currPlayer.charmLevel
            )
        }

    }

}
