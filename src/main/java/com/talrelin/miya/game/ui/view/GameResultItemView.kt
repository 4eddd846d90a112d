/*
 * Shows one player's row on a game result screen, with their rank, avatar, nickname, score and a
 * follow button. Call inflateLayout once to choose the row layout from the game type, then call
 * updateView to fill it for one player. The current user's row gets its own background and no
 * follow button. Tapping follow on someone else's row starts a coroutine that sends a follow
 * request. On success it sets the shared GameUser's followStatus to 1 and switches the button to
 * the followed state.
 */
package com.talrelin.miya.game.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garradex.miya.service.user.IUserService
import com.vellara.app.avatar.HeadImageLoader
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.widgets.view.FilterSpecialCharTextView
import com.vellara.service.protocol.suspends.CommonMsgSuspends
import com.vellara.skin.R.drawable
import com.talrelin.miya.game.R
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.baseview.BaseView
import proto.game.GameMessages
import proto.model.HallModels

class GameResultItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    /**
     * The layout is attached to this view, so a second call would add a second set of child views;
     * call it once, before updateView.
     */
    fun inflateLayout(gameResult: app.proto.GameProto.GameResult){
        // 游戏类型 6 使用 ppdzh 专用布局
        if (gameResult.gameType == 6L) {
            LayoutInflater.from(context).inflate(R.layout.view_game_result_item_ppdzh, this, true)
        }else{
            LayoutInflater.from(context).inflate(R.layout.view_game_result_item, this, true)
        }
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun updateView(user: HallModels.GameUser?, player: GameMessages.GamePlayer?, i: Int, gameResult: app.proto.GameProto.GameResult) {
        // If no layout has been inflated yet, textView7 cannot be found, so the whole update is
        // skipped instead of failing on the non-null lookups below.
        if (findViewById<TextView>(R.id.textView7)==null){
            return
        }
        user?:return
        player?:return
        // The row is compared with the signed-in user's id, so only the user's own row gets the
        // other background.
        if (ServiceLocator.get(IUserService::class.java).userSession.masterProfile.id == player.userId) {
            findViewById<LinearLayout>(R.id.gameResultContainer).setBackgroundColor(ColorUtil.parseColor("#e2e4fb"))
        } else {
            findViewById<LinearLayout>(R.id.gameResultContainer).setBackgroundColor(ColorUtil.parseColor("#ffffff"))
        }
        // i is the zero-based position and the shown number is one-based: i = 4 shows "5".
        findViewById<TextView>(R.id.textView7).text = (i+1).toString()
        HeadImageLoader.loadHead(context, user.userInfo.avatar, findViewById<ImageView>(R.id.ivUser), true)
        findViewById<FilterSpecialCharTextView>(R.id.tvNickname).text = user.userInfo.nickname
        // Game type 6 uses the layout chosen in inflateLayout and shows an elimination count
        // instead of points; for example, eliminatedCount 3 shows 淘汰3人.
        if (gameResult.gameType == 6L){
            findViewById<TextView>(R.id.tvScore).text = "淘汰"+player.eliminatedCount+"人"
        }else {
            findViewById<TextView>(R.id.tvScore).text = "${player.score}分"
        }
        // By default the rank icon is shown and the number hidden. The when below keeps this for i
        // = 0, 1 and 2 with medal icons, and every other i, negatives included, shows the number
        // instead.
        findViewById<ImageView>(R.id.ivRank)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.textView7)?.visibility = View.INVISIBLE
        when (i) {
            0 -> findViewById<ImageView>(R.id.ivRank)?.setImageResource(drawable.icon_first)
            1 -> findViewById<ImageView>(R.id.ivRank)?.setImageResource(drawable.icon_second)
            2 -> findViewById<ImageView>(R.id.ivRank)?.setImageResource(drawable.icon_third)
            else -> {
                findViewById<TextView>(R.id.textView7)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivRank)?.visibility = View.INVISIBLE
            }
        }
        // In the followed branch below, visibility is not set, so the button keeps whatever
        // visibility it already had.
        if (player.userId == ServiceLocator.get(IUserService::class.java).userSession.masterProfile.id) {
            findViewById<TextView>(R.id.tvFollow).visibility = View.INVISIBLE
        }else if( user.followStatus == 2 || user.followStatus == 1){
            // 关注状态 1、2 显示为已关注
            findViewById<TextView>(R.id.tvFollow).text = "已关注"
            // In the followed state the text is grey and the button has no click listener and no
            // background, so it does nothing when tapped.
            findViewById<TextView>(R.id.tvFollow).setTextColor(ColorUtil.parseColor("#A4A6A9"))
            findViewById<TextView>(R.id.tvFollow)?.setOnClickListener(null)
            findViewById<TextView>(R.id.tvFollow)?.background = null
        }else {
            findViewById<TextView>(R.id.tvFollow).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvFollow).text = "关注"
            findViewById<TextView>(R.id.tvFollow)?.background = context.resources.getDrawable(drawable.shape_red_line_round)
            findViewById<TextView>(R.id.tvFollow).setTextColor(ColorUtil.parseColor("#FF6451"))
            // The request uses user.userInfo.id with the value 1. If it fails, nothing changes and
            // the button stays clickable, so the user can try again.
            findViewById<TextView>(R.id.tvFollow)?.setOnClickListener {
                this.launch{
                    val response = CommonMsgSuspends.follow(user.userInfo.id, 1)
                    if(response.isSuccess) {
                        // Because this writes to the GameUser object that was passed in, a later
                        // updateView call with the same object shows the followed state.
                        user.followStatus = 1
                        findViewById<TextView>(R.id.tvFollow).text = "已关注"
                        findViewById<TextView>(R.id.tvFollow).setTextColor(ColorUtil.parseColor("#A4A6A9"))
                        findViewById<TextView>(R.id.tvFollow)?.setOnClickListener(null)
                        findViewById<TextView>(R.id.tvFollow)?.background = null
                    }
                }
            }
        }
    }
}
