/*
 * Shows a chat header card for the friend of the hosting ChatActivity: the friend's avatar, plus a
 * match panel with both avatars and a match rate when the friend is a match user. bindFriend
 * drives the flow. It either starts a coroutine that fetches the match result through
 * RecommendProtocol, or looks up the friend's profile directly. Profiles are read from the local
 * user-info cache; on a miss, an async profile request is sent and the answer arrives later in
 * onGetProfile. onMatchInfoGet is delivered once and then cleared, so it must be set before
 * bindFriend runs.
 */
package com.vellara.app.im.ui.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.proto.MatchProto
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.user.IUserBean
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.EventProfile
import com.vellara.app.glide.GlideImageView
import com.vellara.app.im.R
import com.vellara.app.im.ui.chat.ChatActivity
import com.vellara.service.protocol.suspends.ktx.RecommendProtocol
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.MvpFrameLayout

class UserInfoCardHeadView : MvpFrameLayout<UserInfoCardView, UserInfoCardPresenter>, UserInfoCardView {

    private val tag = "UserInfoCardHeadView"
    private var friendId = 0L
    private var friendUser: IUserBean? = null
    private var myUser: IUserBean ? = null
    /**
     * Set only after a match result with a valid peer; onGetProfile uses it to choose between
     * waiting for both profiles and reporting the friend alone.
     */
    private var matchReady = false
    private var matchInfo: MatchProto.MatchInfo? = null
    private var matchInfoCallback: ((MatchProto.MatchInfo?, me:IUserBean?, you:IUserBean?) -> Unit)? = null

    /**
     * Every delivery path sets this to null after invoking it, so later profile events cannot fire
     * it a second time.
     */
    var onMatchInfoGet: ((MatchProto.MatchInfo?, me:IUserBean?, you:IUserBean?) -> Unit)?
        set(value) {
            matchInfoCallback = value
        }
        get() {
            return matchInfoCallback
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Does nothing unless the context is a ChatActivity with a friend; friendId then stays 0, so
     * the click handlers registered below have no effect.
     */
    fun bindFriend() {
        (context as? ChatActivity)?.apply {
            this@apply.friendBean?.apply {
                friendId = this.id
                this@UserInfoCardHeadView.findViewById<GlideImageView>(R.id.givUserIcon3).with().load(PathData.getHeadImgUrl(this.iconPath, 0))
                val service = ServiceLocator2.get(IUserService::class.java)
                val data = service.userSession
                if (data.isMatchUser(friendId)) {
                    this@UserInfoCardHeadView.findViewById<ConstraintLayout>(R.id.ctlFromMatch).visibility = View.VISIBLE
                    loadMatchData(friendId)
                } else {
                    // If the friend is cached, the callback fires right away; otherwise friendUser
                    // stays null and delivery waits for onGetProfile.
                    getUserInfo()
                    friendUser?.apply {
                        this@UserInfoCardHeadView.onMatchInfoGet?.invoke(null, null, this)
                        this@UserInfoCardHeadView.onMatchInfoGet = null
                    }
                }
            }
        }
        findViewById<LinearLayout>(R.id.llToUserZone)?.setOnClickListener {
            openZone()
        }
        findViewById<GlideImageView>(R.id.givUserIcon3)?.setOnClickListener {
            openZone()
        }
    }

    /**
     * Same cache-or-request pattern as getUserInfo, applied to the logged-in user's own profile
     * id.
     */
    private fun getMyInfo() {
        val service = ServiceLocator2.get(IUserService::class.java)
        val data = service.userSession
        val masterId = data.getMasterProfile().id
        val userInfoMgr = ServiceLocator2.get(IUserService::class.java).getUserInfoMgr()
        val myInfo = userInfoMgr.getUserInfo(masterId)
        Logger.info(tag, "myInfo == null? -> ${myInfo == null}")
        if (myInfo == null) {
            val userBasicMgr = ServiceLocator2.get(IUserService::class.java).getUserBasicMgr()
            // Nothing is returned here; the profile reaches onGetProfile, which fills myUser.
            userBasicMgr.profileManager.asyncGetProfile(5, masterId)
        } else {
            val userBasicMgr = ServiceLocator2.get(IUserService::class.java).getUserBasicMgr()
            myUser = userBasicMgr.profileManager.convertUserInfo(myInfo)
        }
    }

    private fun getUserInfo() {
        val userInfoMgr = ServiceLocator2.get(IUserService::class.java).getUserInfoMgr()
        val userInfo = userInfoMgr.getUserInfo(friendId)
        Logger.info(tag, "userInfo == null? -> ${userInfo == null}")
        if (userInfo == null) {
            val userBasicMgr = ServiceLocator2.get(IUserService::class.java).getUserBasicMgr()
            userBasicMgr.profileManager.asyncGetProfile(5, friendId)
        } else {
            val userBasicMgr = ServiceLocator2.get(IUserService::class.java).getUserBasicMgr()
            friendUser = userBasicMgr.profileManager.convertUserInfo(userInfo)
        }
    }

    private fun openZone() {
        // Guards against clicks before bindFriend has found a friend.
        if (friendId > 0) {
            ARouter.getInstance()
                    .build("/user/zone/MyZoneActivity")
                    .withLong("playerid", friendId)
                    .navigation()
        }
    }

    private fun loadMatchData(friendId: Long) {
        launch {
            val rsp = RecommendProtocol.getRecommendMatchResult(friendId)
            // The request suspends, so check that the match panel can still be found in this view
            // before touching its children.
            if (findViewById<View>(R.id.ctlFromMatch) == null) {
                return@launch
            }
            rsp.res.run {
                // 对方用户 id 有效时才展示匹配信息
                if ((this@run?.peer?.userId?:0L) > 0) {
                    matchReady = true
                    matchInfo = this@run
                    val service = ServiceLocator2.get(IUserService::class.java)
                    val data = service.userSession
                    val me = data.getMasterProfile()
                    findViewById<GlideImageView>(R.id.givUserIcon1).with().load(PathData.getHeadImgUrl(me.icon, 0))
                    findViewById<GlideImageView>(R.id.givUserIcon2).with().load(PathData.getHeadImgUrl(this@run?.peer?.icon, 0))
                    // Falls back to "60%" when the peer carries no match rate.
                    findViewById<TextView>(R.id.tvMatchRate)?.text = this@run?.peer?.matchRate?:"60%"
                    getUserInfo()
                    getMyInfo()
                    // Both profiles must already be cached. If either was requested async,
                    // onGetProfile fires the callback when the missing one arrives, because
                    // matchReady is already true.
                    if (friendUser != null && myUser != null) {
                        onMatchInfoGet?.invoke(this@run, myUser, friendUser)
                        onMatchInfoGet = null
                    }
                } else {
                    // Peer id missing or 0: hide the match panel and fall back to the friend-only
                    // path, as for a non-match friend.
                    findViewById<ConstraintLayout>(R.id.ctlFromMatch).visibility = View.GONE
                    getUserInfo()
                    friendUser?.apply {
                        onMatchInfoGet?.invoke(null, null, this)
                        onMatchInfoGet = null
                    }
                }
            }
        }
    }

    init {
        // Runs after each constructor's super call, so the child views exist before bindFriend
        // looks them up.
        LayoutInflater.from(context).inflate(R.layout.view_user_info_card_head, this, true)
    }

    override fun createPresenter(): UserInfoCardPresenter {
        return UserInfoCardPresenter()
    }

    override fun onGetProfile(rsp: EventProfile.GetProfileRsp?) {
        val service = ServiceLocator2.get(IUserService::class.java)
        val data = service.userSession
        val masterId = data.getMasterProfile().id
        // Ignores profile events for other users. For example, with masterId 10 and friendId 20,
        // an event with id 30 changes nothing.
        if (rsp != null && (rsp.id == masterId || rsp.id == friendId)) {
            when {
                // The master id is checked first, so if the two ids were equal only myUser would
                // be set.
                rsp.id == masterId -> myUser = rsp.userProfile
                rsp.id == friendId -> friendUser = rsp.userProfile
            }
            // Example: the match is ready and myUser is cached, then the friend's profile arrives,
            // so the callback fires with matchInfo. If myUser were still null, delivery would wait
            // for the next event.
            if (matchReady && myUser != null && friendUser != null) {
                onMatchInfoGet?.invoke(matchInfo, myUser, friendUser)
                onMatchInfoGet = null
            } else if (!matchReady && friendUser != null) {
                onMatchInfoGet?.invoke(null, null, friendUser)
                onMatchInfoGet = null
            }
        }
    }
}
