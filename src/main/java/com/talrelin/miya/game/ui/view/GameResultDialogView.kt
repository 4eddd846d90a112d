/*
 * Shows the result of a two-player game in a dialog. Init inflates the layout, wires the close
 * button and the left and right follow buttons, and sets the close label to a 10 second countdown
 * text. showGameResult first picks the win or lost banner for the current user, then in a
 * coroutine fetches all players' profiles in one batch. It binds a PlayerViewHolder for the first
 * two players and fills in avatar, nickname, win badge, score and follow button visibility. Each
 * follow button's tag holds its holder, so the click handler can read it back and send a follow
 * request.
 */
package com.talrelin.miya.game.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.garradex.miya.service.user.IUserService
import com.vellara.app.avatar.HeadImageLoader
import com.vellara.service.protocol.suspends.CommonMsgSuspends
import com.vellara.service.protocol.suspends.GradeService
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.talrelin.miya.game.R
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.baseview.launch
import proto.message.ConfigProto
import proto.game.GameMessages
import proto.model.HallModels

class GameResultDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseGameResultView(context, attrs, defStyleAttr) {

    /**
     * Set through setOnCloseClick and run by the close button; while null, tapping close does
     * nothing.
     */
    private var onCloseClick: (() -> Unit)? = null

    override fun setOnCloseClick(function: (() -> Unit)?) {
        onCloseClick = function
    }

    init {
        // Attaches the layout's children to this view, which must happen before
        // setupClickListeners looks them up by id.
        LayoutInflater.from(context).inflate(R.layout.dialog_game_result, this, true)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // 关闭按钮点击
        this.findViewById<TextView>(R.id.tvClose).setOnClickListener {
            onCloseClick?.invoke()
        }

        //左边玩家 关注按钮
        this.findViewById<TextView>(R.id.tvFollowLeft).setOnClickListener {
            // The tag is null until the coroutine in showGameResult binds a holder, so taps made
            // before the profiles load are ignored.
            val holder = it.tag as PlayerViewHolder?
            if (holder != null) {
                followUser(holder)
            }
        }

        this.findViewById<TextView>(R.id.tvFollowRight).setOnClickListener {
            val holder = it.tag as PlayerViewHolder?
            if (holder != null) {
                followUser(holder)
            }
        }

        // 默认显示10秒倒计时
        showCloseCountdown(10)

    }

    /**
     * 关注用户
     */
   private fun followUser(holder: PlayerViewHolder) {
        // Gives up quietly when the holder has no user info or that info has no profile, since the
        // follow request needs the profile's userId.
        val profile = holder.getUserInfo() ?: return
        if (profile.profile == null) {
            return
        }
        val imgWin = findViewById<android.widget.ImageView?>(R.id.ivUserLeft) ?: return
        val ctx = context ?: return
        // 关注用户
        launch {
            val result = CommonMsgSuspends.follow(
                holder.getUserInfo()?.profile!!.userId ,
                1 // 关注
            )
            // Only a successful follow hides the holder's name text, which for these holders is
            // the follow button itself; on failure it stays visible for another try.
            if(result.isSuccess()){
                holder.getNameText()?.visibility = GONE
            }


        }

    }

    override fun showGameResult(gameResult: app.proto.GameProto.GameResult) {
        // The base class handles the result first; everything below only adjusts this dialog's own
        // views.
        super.showGameResult(gameResult)
        val img_left = this.findViewById<android.widget.ImageView?>(R.id.ivUserLeft) ?: return
        val ctx = context ?: return
        //当前用户 id
        val userService = ServiceLocator.get(IUserService::class.java)
        val profile = userService.userSession.masterProfile
        val userId = profile.id
        // A null or empty result list leaves the banner and both player slots as they are, and no
        // profile query is made.
        val list = gameResult.gameResult ?: return
        if (list.isEmpty()) {
            return
        }
        //自己玩家
        val oneSelf = list.find { it.playerId == userId }
        // The current user is matched by comparing playerId with the master profile id. The lost
        // banner appears only when that user is in the list and did not win; a user missing from
        // the list gets the win banner.
        if (oneSelf != null && oneSelf.win == false) {
            this.findViewById<android.widget.ImageView?>(R.id.imageView3)?.setImageResource(drawable.icon_game_lost_banner)
        } else {
            this.findViewById<android.widget.ImageView?>(R.id.imageView3)?.setImageResource(drawable.icon_game_win_banner)
        }

        launch {
            // All profiles are fetched in one request before any slot is filled, so every slot
            // uses the same map.
            val dataMap = getUserMap(gameResult.gameResult)
            gameResult.gameResult.forEachIndexed { index, it ->
                LogUtil.i("gameResult:id:${it.playerId},result:${it.win},score:${it.score}")
                val holder = PlayerViewHolder()
                // Index 0 binds the left-side views and index 1 the right-side views; any later
                // player gets a holder with no views bound.
                if (index == 0) {
                    holder.setAvatarView(
                        this@GameResultDialogView.findViewById<ImageView>(R.id.imageView3)
                    )
                    holder.setStatusIcon(
                        this@GameResultDialogView.findViewById<ImageView>(R.id.ivUserLeft)
                    )
                    holder.setBadgeView(
                        this@GameResultDialogView.findViewById<ImageView>(R.id.ivWinLeft)
                    )
                    holder.setNameText(
                        this@GameResultDialogView.findViewById<TextView>(R.id.tvFollowLeft)
                    )
                    holder.setRoleText(
                        this@GameResultDialogView.findViewById<TextView>(R.id.tvNickNameLeft)
                    )
                    holder.setSubText(
                        this@GameResultDialogView.findViewById<TextView>(R.id.tvScoreLeft)
                    )
                    holder.setUserInfo(dataMap.get(it.playerId))
                    // Storing the holder on its follow button is what lets the click handler in
                    // setupClickListeners find the player to follow.
                    holder.getNameText()?.tag = holder
                } else if (index == 1) {
                    holder.setAvatarView(
                        this@GameResultDialogView.findViewById<ImageView>(R.id.imageView3)
                    )
                    holder.setStatusIcon(
                        this@GameResultDialogView.findViewById<ImageView>(R.id.ivUserRight)
                    )
                    holder.setBadgeView(
                        this@GameResultDialogView.findViewById<ImageView>(R.id.ivWinRight)
                    )
                    holder.setNameText(
                        this@GameResultDialogView.findViewById<TextView>(R.id.tvFollowRight)
                    )
                    holder.setRoleText(
                        this@GameResultDialogView.findViewById<TextView>(R.id.tvNickNameRight)
                    )
                    holder.setSubText(
                        this@GameResultDialogView.findViewById<TextView>(R.id.tvScoreRight)
                    )
                    holder.setUserInfo(dataMap.get(it.playerId))
                    holder.getNameText()?.tag = holder
                }
                initPlayerInfo(
                    dataMap,
                    it,
                    holder,
                    userId,
                )

            }
        }
    }

    private fun initPlayerInfo(
        dataMap: HashMap<Long, ConfigProto.GameUser>,
        it: GameMessages.GamePlayer,
        holder: PlayerViewHolder,
        userId: Long,
    ) {
        // A player missing from the map, for example because the query failed, is left unfilled.
        var userInfo = dataMap.get(it.playerId) ?: return
        val img_id = this.findViewById<android.widget.ImageView?>(R.id.ivUserLeft) ?: return
        val ctx = context ?: return
        HeadImageLoader.loadHead(ctx, userInfo.profile.avatar, holder.getStatusIcon(), true)
        holder.getRoleText()?.text = userInfo.profile.name
        // The win badge shows only for players whose result has win set.
        holder.getBadgeView()?.visibility = if (it.win) {
            VISIBLE
        } else {
            GONE
        }
        holder.getSubText()?.text = ctx.getString(com.vellara.skin.R.string.game_core, it.score)
        //自己
        if (it.playerId == userId) {
            holder.getNameText()?.visibility = GONE
        } else {
            // For other players it is hidden when their status is 1 or 2 and shown for any other
            // status.
            if (userInfo?.status == 2 || userInfo?.status == 1) {
                holder.getNameText()?.visibility = GONE
            } else {
                holder.getNameText()?.visibility = VISIBLE
            }
        }
    }

    /**
     * 显示关闭按钮倒计时
     * @param seconds 倒计时秒数
     */
    override fun showCloseCountdown(seconds: Int) {
        val tvClose = this.findViewById<TextView?>(R.id.tvClose)
        if (tvClose != null) {
            // Falls back to an empty label when there is no context.
            tvClose.text = context?.getString(string.game_result_close, seconds) ?: ""
        }
    }

    /**
     * Builds a map from userId to profile with one queryUsers call for all player ids. Example:
     * players 5 and 9 with a successful response give {5, 9}; a failed or empty response gives {}.
     * A later user with the same userId overwrites an earlier one.
     */
    private suspend fun getUserMap(list: Array<GameMessages.GamePlayer>): HashMap<Long, ConfigProto.GameUser> {
        var send_list = ArrayList<Long>()
        list.forEachIndexed { index, it ->
            send_list.add(it.playerId)
        }
        val dataMap = HashMap<Long, ConfigProto.GameUser>()
        // With no players, no request is sent and the empty map is returned.
        if (send_list.isEmpty()) {
            return dataMap
        }
        var result = GradeService.queryUsers(send_list, this)
        if (result.isSuccess()) {
            val response = result.getData()
            if (response != null) {
                if (response.users != null && response.users?.isNotEmpty() == true) {
                    val map = result.getData()?.users!!
                    map.forEachIndexed { index, it ->
                        dataMap.put(it.profile.userId, it)
                    }
                }
            }
        }
        return dataMap;
    }
}
