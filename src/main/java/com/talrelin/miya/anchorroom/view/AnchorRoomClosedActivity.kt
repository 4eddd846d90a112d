/*
 * Shows the summary screen after a live room ends, built from a protobuf EndLiveRes that arrives
 * as bytes. onCreate parses the bytes and passes the result to showRoomResult. That method fills
 * the anchor avatar, name and theme background from the current room session, and shows income
 * totals only to the anchor. It also formats the live duration and fills up to three slots with
 * type-1 ranked players. Once the views are filled it posts a KickedRoomOut event for the current
 * user, so the room session is read before that event goes out.
 */
package com.talrelin.miya.anchorroom.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.garradex.miya.service.user.IUserService
import com.dalsarel.image.api.ImageLoader2
import com.vellara.app.flutter.statusbar.StatusBarUtil2
import com.vellara.app.utils.NumberFormatUtil
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.talrelin.miya.anchorroom.R
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity
import com.dalvenix.core.EventBus
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.SC
import proto.nano.AnchorLiveExt.EndLiveRes
import proto.nano.AnchorLiveExt.RankPlayer
import app.proto.ChairMessages

@Route(path = PathData.PATH_ACT_ANCHOR_ROOM_CLOSED)
class AnchorRoomClosedActivity : SplitSupportActivity() {

    @JvmField
    @Autowired(name = "end_live_res")
    var endLiveRes: ByteArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil2.setStatusBarDarkMode(this, true)
        setContentView(R.layout.activity_anchor_room_closed)

        // A null or empty payload skips parsing and showRoomResult, so the layout defaults stay
        // and no KickedRoomOut is posted; a malformed payload makes parseFrom throw here.
        endLiveRes?.let {
            if (it.isNotEmpty()) {
                val endLive = EndLiveRes.parseFrom(it)
                showRoomResult(endLive)
            }
        }

        // Bound whatever the payload holds, so the screen can always be closed.
        bindCloseButton()
    }

    private fun bindCloseButton() {
        this.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            finish()
        }
    }

    private fun showRoomResult(endLive: EndLiveRes) {
        val roomService = SC.get(IRoomService::class.java) as IRoomService
        val roomInfo = roomService
            .roomSession
            .roomBaseInfo
        // The icon shows the room cover and the name view shows the room name; if there is no base
        // info, these views and the background keep their layout state.
        roomInfo?.let {
            loadRoomBackground()
            ImageLoader2.getInstance().loadCircle(findViewById<ImageView>(R.id.ivAnchorIcon), PathData.getCdnImagePath(roomInfo.roomCover)
                    , drawable.skin_ic_default_round_dark_placeholder)
            val tvAnchorName = findViewById<TextView>(R.id.tvAnchorName)
            tvAnchorName.text = roomInfo.roomName
        }
        val anchorId = endLive.anchorId
        val userService = SC.get(IUserService::class.java) as IUserService

        // Totals appear only when the ended room's anchor is the logged-in user; for anyone else
        // the block is collapsed with GONE.
        if (anchorId == userService.userSession.masterProfile.id) {
            val llAnchorAmount = findViewById<LinearLayout>(R.id.llAnchorAmount)
            llAnchorAmount.visibility = View.VISIBLE

            val tvTotalScore = findViewById<TextView>(R.id.tvTotalScore)
            tvTotalScore.text = NumberFormatUtil.instance.formatCountWan(endLive.totalScore)
            val tvTotalPlayerNum = findViewById<TextView>(R.id.tvTotalPlayerNum)
            tvTotalPlayerNum.text = endLive.totalPlayerNum.toString()
            val tvTotalPayNum = findViewById<TextView>(R.id.tvTotalPayPlayerNum)
            tvTotalPayNum.text = endLive.totalPayPlayerNum.toString()
        } else {
            val llAnchorAmount = findViewById<LinearLayout>(R.id.llAnchorAmount)
            llAnchorAmount.visibility = View.GONE
        }
        val tvTime = findViewById<TextView>(R.id.tvTime)
        tvTime.text = "直播时长  " + formatDuration(endLive.liveTime)

        // Keeps only players whose type is 1, in their order within players; showTopPlayers uses
        // at most the first three.
        endLive.players?.let {
            val tempList = mutableListOf<RankPlayer>()
            it.forEach { item ->
                if (item.type == 1L) {
                    tempList.add(item)
                }
            }
            showTopPlayers(tempList)
        }
        // Runs through launch with time 500L after the views are filled; apart from the current
        // user id, the event carries 0, two empty strings and false.
        launch (time = 500L) {
            EventBus.post(
                RoomEvent.KickedRoomOut(
                    (SC.get(IUserService::class.java) as IUserService).userSession.masterProfile.id,
                    0,
                    "",
                    "",
                    false
                )
            )
        }

    }

    /**
     * Treats duration as seconds and drops remainders at each step. Under 60 (including negatives)
     * gives "1分钟"; under an hour gives minutes only; up to and including 24 hours gives hours plus
     * minutes; above that gives days, hours and minutes. Example: 3725 → 62 min → "1小时2分钟".
     * Example: 90061 → 1501 min → 25 h → "1天1小时1分钟".
     */
    private fun formatDuration(duration: Long) : String {
        if (duration < 60) {
            return "1分钟"
        }
        val durationMin = duration/60
        if (durationMin < 60) {
            return durationMin.toString() + "分钟"
        }
        val durationHour = durationMin/60
        if (durationHour <= 24) {
            return durationHour.toString() + "小时" + durationMin%60 + "分钟"
        }
        val durationDay = durationHour/24
        return durationDay.toString() + "天" + durationHour%24 + "小时" + durationMin%60 + "分钟"
    }

    /**
     * First hides the slots the list cannot fill, then fills slots 1 to 3 from list indexes 0 to 2
     * while the size allows; entries past the third are ignored. With two players, slot 3 is
     * hidden and slots 1 and 2 are filled.
     */
    private fun showTopPlayers(list: MutableList<RankPlayer>) {
        hideEmptyTopSlots(list)
        if (list.isEmpty()) {
            return
        }
        ImageLoader2.getInstance().loadCircle(this.findViewById<ImageView>(R.id.ivPlayerIconTop1)
                , PathData.getHeadImgUrl(list[0].icon, 0)
                , drawable.skin_ic_default_round_dark_placeholder)
        this.findViewById<TextView>(R.id.tvPlayerNameTop1).text = list[0].name
        this.findViewById<TextView>(R.id.tvScoreTop1).text = this.getString(string.anchor_room_gift_score, NumberFormatUtil.instance.formatCountWan(list[0].score))
        if (list.size > 1) {
            ImageLoader2.getInstance().loadCircle(this.findViewById<ImageView>(R.id.ivPlayerIconTop2)
                    , PathData.getHeadImgUrl(list[1].icon, 0)
                    , drawable.skin_ic_default_round_dark_placeholder)
            this.findViewById<TextView>(R.id.tvPlayerNameTop2).text = list[1].name
            this.findViewById<TextView>(R.id.tvScoreTop2).text = this.getString(string.anchor_room_gift_score, NumberFormatUtil.instance.formatCountWan(list[1].score))

            if (list.size > 2) {
                ImageLoader2.getInstance().loadCircle(this.findViewById<ImageView>(R.id.ivPlayerIconTop3)
                        , PathData.getHeadImgUrl(list[2].icon, 0)
                        , drawable.skin_ic_default_round_dark_placeholder)
                this.findViewById<TextView>(R.id.tvPlayerNameTop3).text = list[2].name
                this.findViewById<TextView>(R.id.tvScoreTop3).text = this.getString(string.anchor_room_gift_score, NumberFormatUtil.instance.formatCountWan(list[2].score))
            }
        }
    }

    // 使用房间当前的主题装扮作为背景，没有则用默认背景
    private fun loadRoomBackground() {
        // The entry at this key of usingDecorateListMap is the theme skin; only its first decorate
        // id is looked up.
        var intimateBgType = 1
        val service =  SC.get(IRoomService::class.java) as IRoomService
        // Dereferenced without a null check; the only caller, showRoomResult, calls this only
        // after seeing roomBaseInfo non-null.
        val roomInfo = service.roomSession.roomBaseInfo
        val themeSkin = roomInfo.usingDecorateListMap[intimateBgType]
        if (themeSkin != null && themeSkin.decorateIds != null && themeSkin.decorateIds.isNotEmpty()) {
            val manager = service.roomBasicMgr.roomThemeCtrl.roomDecorateConfigManager
            val themeConfig = manager.getDecorateConfigById(themeSkin.decorateIds[0])
            // The theme image is used only when a config exists for that id and its url is
            // non-empty; every other case falls through to the fallback load below.
            if (themeConfig != null && !TextUtils.isEmpty(themeConfig.url)) {
                LogUtil.info("intimateBg", "roomTheme:%s", themeConfig.url)
                ImageLoader2.getInstance().loadImage(this.findViewById<ImageView>(R.id.ivBg)
                        , PathData.getOssCdnUrl(themeConfig.url)
                        , drawable.room_load_bg_default)
                return
            }
        }
        // Fallback for a missing skin, empty id list, missing config or empty url;
        // room_load_bg_default is passed as the placeholder.
        ImageLoader2.getInstance().loadImage(this.findViewById<ImageView>(R.id.ivBg)
                , ""
                , drawable.room_load_bg_default)
        return
    }

    /**
     * Collapses slots from the bottom up. Size 3 or more hides nothing, 2 hides slot 3, 1 hides
     * slots 2 and 3, and empty hides all three. It only hides views and never shows them, so it
     * depends on the slots starting out visible in the layout.
     */
    private fun hideEmptyTopSlots(list: MutableList<RankPlayer>) {
        if (list.size > 2) {
            return
        }
        findViewById<ImageView>(R.id.ivPlayerIconTop3).visibility = View.GONE
        findViewById<TextView>(R.id.tvPlayerNameTop3).visibility = View.GONE
        findViewById<TextView>(R.id.tvScoreTop3).visibility = View.GONE

        if (list.size > 1) {
            return
        }
        findViewById<ImageView>(R.id.ivPlayerIconTop2).visibility = View.GONE
        findViewById<TextView>(R.id.tvPlayerNameTop2).visibility = View.GONE
        findViewById<TextView>(R.id.tvScoreTop2).visibility = View.GONE

        if (list.isEmpty()) {
            findViewById<ImageView>(R.id.ivPlayerIconTop1).visibility = View.GONE
            findViewById<TextView>(R.id.tvPlayerNameTop1).visibility = View.GONE
            findViewById<TextView>(R.id.tvScoreTop1).visibility = View.GONE
            return
        }
    }
}
