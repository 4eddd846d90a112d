/*
 * Shows one player's game result: avatar, name, score, win mark and a follow button, bound from a
 * GameResult and a map of user infos keyed by player id. bindResult stores the found views and the
 * player's UserInfo in a UserViewHolder, then bindUser fills those views. The follow click reads
 * that holder, so it does nothing before bindResult runs. Following is sent through FriendSuspend
 * in a launched coroutine, and the button is hidden on success.
 */
package com.talrelin.miya.game.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.user.IUserService
import com.vellara.app.glide.GlideImageView
import com.vellara.app.glide.ImageLoader
import com.vellara.service.protocol.suspends.ktx.FriendSuspend
import com.talrelin.miya.game.R
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.baseview.BaseFrameLayout
import app.proto.CommonProtos
import app.proto.GameProto
import com.vellara.skin.R as SkinR

/**
 * Des:游戏结果用户战绩显示
 *
 *
 */
class GameResultUserView : BaseFrameLayout {
    
    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_game_result_user, this, true)
        setupFollowClick()

    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_game_result_user, this, true)
        setupFollowClick()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_game_result_user, this, true)

        setupFollowClick()
    }

    /**
     * Stays null until bindResult runs; it is the state shared between binding and the follow
     * click.
     */
    private var userHolder: UserViewHolder? = null

    /**
     * 关注
     */
    private fun setupFollowClick() {
        findViewById<TextView>(R.id.tvFollowLeft).setOnClickListener {
            userHolder?.apply {
                followUser(this)
            }
        }
    }


    private fun followUser(holder: UserViewHolder) {
        // Returns early when the bound player was missing from the user map or has no base info.
        val userInfo = holder.user ?: return
        if (userInfo.baseInfo == null || findViewById<GlideImageView>(R.id.ivUserLeft) == null || context == null) {
            return
        }

        launch {
            val result = FriendSuspend.operateFriendType(holder.user?.baseInfo!!.id, 1)
            // Only a successful result hides the follow view; a failure leaves it visible for
            // another try.
            if (result.isSuccess) {
                holder.followView?.visibility = View.GONE

            }
        }
    }


    /**
     * 显示战绩
     * @param userMap HashMap<Long, CommonProtos.UserInfo> 用户map
     * @param gameResult GameProto.GameResult 玩家战绩
     */
    fun bindResult(
        userMap: HashMap<Long, CommonProtos.UserInfo>,
        gameResult: GameProto.GameResult,
    ) {

        val userService = SC.get(IUserService::class.java)

        // The local user's own id, compared with the player id later so the local user is never
        // offered a follow of themselves.
        val myId = userService.userSession.masterProfile.id

        Logger.log("gameResult:id:"+gameResult.playerId+",result:"+gameResult.win+",score:"+gameResult.score)

        userHolder = UserViewHolder().apply {
            avatarFrame = findViewById(R.id.imageView3)
            avatar = findViewById(R.id.ivUserLeft)
            winIcon = findViewById(R.id.ivWinLeft)
            followView = findViewById(R.id.tvFollowLeft)
            nickName = findViewById(R.id.tvNickNameLeft)
            scoreView = findViewById(R.id.tvScoreLeft)
            // May be null when the map has no entry for this player; bindUser then leaves the
            // views untouched.
            user = userMap[gameResult.playerId]
        }

        bindUser(userMap, gameResult, myId)
    }

    private fun bindUser(
        userMap: HashMap<Long, CommonProtos.UserInfo>,
        gameResult: GameProto.GameResult,
        myId: Long,
    ) {
        val userInfo = userMap[gameResult.playerId] ?: return
        val userHolder = userHolder ?: return
        if (findViewById<GlideImageView>(R.id.ivUserLeft) == null || context == null) {
            return
        }

        ImageLoader.loadImage(context, userInfo.baseInfo.icon, userHolder.avatar, true)
        // The border colour comes from the result field, while the win icon below uses the
        // separate win flag.
        val borderColor = if (gameResult.result == 1) "#F63B7F" else "#337DD0"
        userHolder.avatar?.setBorderColor(Color.parseColor(borderColor))?.with()
            ?.load(PathData.getHeadImgUrl(userInfo.baseInfo.icon, 0))

        userHolder.nickName?.text = userInfo.baseInfo.name


        userHolder.winIcon?.visibility = if (gameResult.win) VISIBLE else GONE


        // gameResult.score is passed as the format argument of SkinR.string.game_core.
        userHolder.scoreView?.text =
            context.getString(SkinR.string.game_core, gameResult.score)

        // The follow button is hidden for the local user and for status 1 or 2, and shown
        // otherwise.
        if (gameResult.playerId == myId) {
            userHolder.followView?.visibility = View.GONE
        } else {
            userHolder.followView?.visibility =
                (if (userInfo.status == 2 || userInfo.status == 1) View.GONE else View.VISIBLE)
        }
    }
}
