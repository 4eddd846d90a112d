/*
 * Renders one seat of a game's pre-start seat row and decides what a tap on it does. updateView
 * resizes the children through adjustSeatLayout, loads the join and ready images from the
 * session's game info with bundled drawables as fallbacks, and stores the seat. It then either
 * fetches the occupant's profile in a coroutine or shows an empty-seat hint. The fetchSeq counter
 * ties each fetch to the update that started it, so only the latest update's result reaches the
 * views. The click listener reads the stored player, so what a tap does follows the most recent
 * updateView call.
 */
package com.talrelin.miya.game.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.game.IGameService
import com.vellara.app.avatar.HeadImageLoader
import com.vellara.app.room.entry.RoomEntryModels.EnterOptions
import com.vellara.app.share.ShareController
import com.vellara.app.utils.DisplayUtil
import com.vellara.service.protocol.suspends.GradeService
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.talrelin.miya.game.R
import com.talrelin.miya.game.util.ImageLoader
import com.dalvenix.core.EventBus
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.baseview.BaseCoroutineView
import kotlinx.android.synthetic.main.view_game_user_prepare.view.*
import proto.game.GameMessages.GameChairInfo

class GameUserPrepareItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : BaseCoroutineView(context, attrs, defStyle) {

    companion object

    /**
     * The seat last passed to updateView, where null means the seat is empty; the click handler
     * reads it to choose between opening the occupant and joining or sharing.
     */
    private var player: GameChairInfo? = null

    /** Bumped on every update so a profile fetch from an earlier update can tell it is out of date. */
    private var fetchSeq = 0

    /** Joins the game at this empty seat (set by the seat list); a player already playing invites instead. */
    var onEmptySeatClick: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_game_user_prepare, this, true)
        // The checks run in order. An occupied seat always posts EnterOptions with the occupant's
        // playerId, even when onEmptySeatClick is set. An empty seat joins only if a callback
        // exists and the local user is not already on a chair. Every other case opens the share
        // sheet, or does nothing when getActivity returns null.
        setOnClickListener {
            // Copied to a local because a mutable property of function type cannot be smart-cast,
            // so the null check and the call must use the same value.
            val joinSeat = onEmptySeatClick
            player?.let {
                EventBus.post(EnterOptions(it.playerId, true))
            } ?: if (joinSeat != null && !ServiceLocator.get(IGameService::class.java).gameSession.isMeOnGameChair()) {
                joinSeat()
            } else getActivity()?.let {
                ShareController(it).showDefaultShareSheet()
            }
        }
    }

    /**
     * style 1 picks the joinImage background and any other value picks joinImageAlt. Passing null
     * shows an empty seat and makes any profile fetch still pending discard its result.
     */
    fun updateView(chairInfo: GameChairInfo?, style: Int) {
        // If the synthetic lookup finds no ivJoinBg, the whole update is skipped, including
        // storing chairInfo and bumping fetchSeq.
        if (ivJoinBg == null) {
            return
        }
        adjustSeatLayout()
        val gameInfo = ServiceLocator.get(IGameService::class.java).gameSession.gameInfo
        if(style==1){
            // Trimming makes a whitespace-only path count as empty, so it falls back to the
            // bundled drawable instead of building a CDN URL.
            val joinImage = gameInfo?.images?.joinImage?.trim()
            if(!TextUtils.isEmpty(joinImage)){
                ImageLoader.loadImage(context, PathData.getOssCdnUrl(joinImage), ivJoinBg, drawable.icon_join_game_red)
            }else {
                ImageLoader.loadImageResource(context, drawable.icon_join_game_red, ivJoinBg)
            }
        }else{
            val joinImageAlt = gameInfo?.images?.joinImageAlt?.trim()
            if(!TextUtils.isEmpty(joinImageAlt)){
                ImageLoader.loadImage(context, PathData.getOssCdnUrl(joinImageAlt), ivJoinBg, drawable.icon_join_game_red)
            }else{
                ImageLoader.loadImageResource(context, drawable.icon_join_game, ivJoinBg)
            }
        }
        player = chairInfo
        // The number is captured before launching. For example, updateView(A) sets seq to 1 and
        // updateView(B) sets it to 2, so when A's fetch resumes it sees 1 != 2 and drops its
        // result instead of overwriting B.
        val seq = ++fetchSeq
        val readyImage = gameInfo?.images?.readyImage?.trim()
        if(!TextUtils.isEmpty(readyImage)){
            ImageLoader.loadImage(context, PathData.getOssCdnUrl(readyImage), ivUserPrepared, drawable.icon_ready_check)
        }else{
            ImageLoader.loadImageResource(context, drawable.icon_ready_check, ivUserPrepared)
        }
        if (chairInfo != null) {
            launch {
                val userData = GradeService.fetch(chairInfo.playerId, this@GameUserPrepareItemView)
                if (seq != fetchSeq) return@launch
                if (userData.isSuccess() && userData.data() != null) {
                    HeadImageLoader.loadHead(context, userData.data()?.info?.avatarUrl, imageView4, true)
                    // Status 1 shows the ready badge and any other status hides it.
                    if (chairInfo.status == 1) {
                        ivUserPrepared.visibility = View.VISIBLE
                    } else {
                        ivUserPrepared.visibility = View.GONE
                    }
                    // A profile without a nickname falls back to the same joined text that is
                    // shown when the fetch fails.
                    tvHint?.text = userData.data()?.info?.nickname ?: context.getString(string.game_joined)
                }else{
                    tvHint?.text = context.getString(string.game_joined)
                }
            }
        } else {
            // Clearing the image stops a previous occupant's head image from staying on a seat
            // that is now empty.
            imageView4.setImageDrawable(null)
            ivUserPrepared.visibility = View.GONE
            val gameRoomInfo = ServiceLocator.get(IGameService::class.java).gameSession.currentGameRoomInfo
            // The invite text appears only when the room has chairs and the local user sits on
            // one; missing room info or an empty chair list both lead to the waiting text.
            if (gameRoomInfo?.chairs != null && gameRoomInfo.chairs.isNotEmpty()) {
                val myUserId = ServiceLocator.get(IGameService::class.java).gameSession.isMeOnGameChair()
                if (myUserId) {
                    tvHint?.text = context.getString(string.invite_friend)
                } else {
                    tvHint?.text = context.getString(string.waiting_you)
                }
            } else {
                tvHint?.text = context.getString(string.waiting_you)
            }
        }
    }

    /**
     * 根据桌子座位数调整布局大小
     */
    private fun adjustSeatLayout() {
        if (ivJoinBg == null) {
            return
        }

        // Each branch builds fresh LayoutParams, so any constraints and margins from the XML
        // layout for these three views are replaced on every updateView call.
        val seatCount = ServiceLocator.get(IGameService::class.java).gameSession.seatCount
        // For example, a 4-seat table takes the larger sizes and a table with 5 or more seats
        // takes the smaller ones.
        if (seatCount < 5) {
            // ivJoinBg: 60x60dp
            val joinBgParams = ConstraintLayout.LayoutParams(DisplayUtil.dp2px(60f), DisplayUtil.dp2px(60f))
            joinBgParams.apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                marginStart = DisplayUtil.dp2px(10f)
                marginEnd = DisplayUtil.dp2px(10f)
            }
            ivJoinBg.layoutParams = joinBgParams

            // imageView4 (头像): 38x38dp
            val avatarParams = ConstraintLayout.LayoutParams(DisplayUtil.dp2px(38f), DisplayUtil.dp2px(38f))
            avatarParams.apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            imageView4.layoutParams = avatarParams

            // ivUserPrepared (准备状态): 20x20dp
            val preparedParams = ConstraintLayout.LayoutParams(DisplayUtil.dp2px(20f), DisplayUtil.dp2px(20f))
            preparedParams.apply {
                // The badge is pinned to the bottom-end corner of ivJoinBg and inset by the
                // margins, so it follows the background's size in either branch.
                bottomToBottom = ivJoinBg.id
                endToEnd = ivJoinBg.id
                marginEnd = DisplayUtil.dp2px(8f)
                bottomMargin = DisplayUtil.dp2px(8f)
            }
            ivUserPrepared.layoutParams = preparedParams
        }else {  // 5座及以上
            val joinBgParams = ConstraintLayout.LayoutParams(DisplayUtil.dp2px(50f), DisplayUtil.dp2px(50f))
            joinBgParams.apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                marginStart = DisplayUtil.dp2px(10f)
                marginEnd = DisplayUtil.dp2px(10f)
            }
            ivJoinBg.layoutParams = joinBgParams

            // imageView4 (头像): 33x33dp
            val avatarParams = ConstraintLayout.LayoutParams(DisplayUtil.dp2px(33f), DisplayUtil.dp2px(33f))
            avatarParams.apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            imageView4.layoutParams = avatarParams

            // ivUserPrepared (准备状态): 16x16dp
            val preparedParams = ConstraintLayout.LayoutParams(DisplayUtil.dp2px(16f), DisplayUtil.dp2px(16f))
            preparedParams.apply {
                bottomToBottom = ivJoinBg.id
                endToEnd = ivJoinBg.id
                marginEnd = DisplayUtil.dp2px(4f)
                bottomMargin = DisplayUtil.dp2px(4f)
            }
            ivUserPrepared.layoutParams = preparedParams
        }
    }

}
