/*
 * Sends accost requests through FriendSuspend and, on success, looks up the returned gift, loads
 * its icon, and plays a gift video over the caller's ViewGroup with a short vibration. Control
 * runs from doAccost or doRealAccost through getIdGiftBean, loadGiftImage,
 * AccostAnimFiles.ensureFiles and playAnim to createAnimView, which adds the AnimView and removes
 * it again when the video completes, fails or is destroyed. One lazily created AccostSession is
 * shared across calls, updated after userId-based accosts and cleared on logout. A failed accost
 * shows a toast and, for one error code, checks first-charge status and opens the recharge flow.
 */
package com.vellara.accost

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Vibrator
import android.view.ViewGroup
import auth.proto.AuthProto.IsFirstChargeResponse
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.gift.IGiftService
import com.garradex.miya.service.user.IUserService
import com.fenlario.module.hallpage.hallapi.api.bean.event.AccostFollowEvent
import com.vellara.app.glide.ImageLoader
import com.vellara.app.room.service.RoomService
import com.vellara.app.utils.ext.ContextUtils
import com.vellara.service.protocol.suspends.ktx.FriendSuspend
import com.vellara.service.protocol.suspends.UAuthReq
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.AbsXService
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.service.launch
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.baseview.launch
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import com.tencent.qgame.animplayer.util.ScaleType
import pb.nano.friend.DoAccostRes
import proto.community.CommunityMsgProto.Trend
import kotlinx.coroutines.Dispatchers
import java.io.File

class AccostService : AbsXService(), AccostService2 {

    private val TAG = "AccostService"

    /**
     * Created only by getAccostSession; until then the nullable calls in doRealAccost and onLogout
     * do nothing.
     */
    private var iAccostSession: AccostSession? = null

    /**
     * Creates the session on the first call and returns that same instance on every later call.
     */
    override fun getAccostSession(): AccostSession {
        if (iAccostSession == null) {
            iAccostSession = AccostSessionImpl()
        }
        return iAccostSession!!
    }

    override fun onLogout() {
        super.onLogout()
        iAccostSession?.clear()
    }

    /**
     * The target is the trend's publisher, or 0 when the publisher is null. Unlike doRealAccost,
     * this path never touches the session, and it passes the trend on so a finished animation
     * setup posts AccostSuccessEvent.
     */
    override fun doAccost(activity: Activity, type: Int, trend: Trend, view: ViewGroup) {
        view.launch {
            val res = FriendSuspend.doAccost(trend.publisher?.id ?: 0L, type, activity)
            if (res.isSuccess() && res.res != null) {
                val gift = (res.res as DoAccostRes).gift
                // a gift id of 0 falls back to the default accost gift
                val id = (gift?.giftId ?: 0L).let { if (it == 0L) 22214L else it }
                // An unknown id yields a null bean, which logs and stops here, so no image is
                // loaded and no animation plays.
                val giftBean = ServiceLocator2.get<IGiftService>(IGiftService::class.java)
                        .getIdGiftBean(id.toInt())
                if (giftBean == null) {
                    Logger.e(TAG, "doAccost fail,return gift ==null,giftId = ${gift?.giftId}")
                    return@launch
                }
                loadGiftImage(activity, view, giftBean.giftIcon, trend)
            } else {
                Logger.e(TAG, "doAccost fail,errorMsg == ${res.msg}, errorCode == ${res.code}")
                // The toast text is the message with the numeric code appended directly, with no
                // separator.
                ToastUtils.show3(res.msg + res.code)
                // this error code opens the recharge flow
                if (res.code == 31026) {
                    queryIsFirstRecharge(view)
                }
            }
        }
    }

    override fun doAccost(activity: Activity, type: Int, userId: Long, view: ViewGroup) {
        doRealAccost(activity, type, userId, view)
    }

    /**
     * Shared by every userId-based entry point. On success, a nonzero targetId removes that entry
     * from the session and skips everything else in this branch; otherwise type 1 records userId
     * and posts AccostFollowEvent after a 1000 ms delay. For example, a call with targetId 5 and
     * type 1 removes 5 and posts no follow event. Other types with targetId 0 leave the session
     * unchanged.
     */
    private fun doRealAccost(activity: Activity, type: Int, userId: Long, view: ViewGroup, oneLevelPos: Int = 0, twoLevelPos: Int = 0, threeLevelPos: Int = 0, targetId: Long = 0L) {
        view.launch {
            val res = FriendSuspend.doAccost(userId, type, activity)
            if (res.isSuccess() && res.res != null) {
                val gift = (res.res as DoAccostRes).gift
                // a gift id of 0 falls back to the default accost gift
                val id = (gift?.giftId ?: 0L).let { if (it == 0L) 22214L else it }
                if(targetId!= 0L){
                    iAccostSession?.remove(targetId)
                } else if (type == 1) {
                    iAccostSession?.record(userId)
                    this@AccostService.launch(delayMillis = 1000L) {
                        CoreEventBus.post(AccostFollowEvent(
                                oneLevelPos, threeLevelPos, twoLevelPos
                        ))
                    }
                }
                val giftBean = ServiceLocator2.get<IGiftService>(IGiftService::class.java)
                        .getIdGiftBean(id.toInt())
                if (giftBean == null) {
                    Logger.e(TAG, "doAccost fail,return gift ==null,giftId = ${gift?.giftId}")
                    return@launch
                }
                // No trend is passed here, so this path never posts AccostSuccessEvent.
                loadGiftImage(activity, view, giftBean.giftIcon)
            } else {
                Logger.e(TAG, "doAccost fail,errorMsg == ${res.msg}, errorCode == ${res.code}")
                ToastUtils.show3(res.msg + res.code)
                // this error code opens the recharge flow
                if (res.code == 31026) {
                    queryIsFirstRecharge(view)
                }
            }
        }
    }

    override fun doHomePageAccost(activity: Activity,  oneLevelPos: Int,twoLevelPos: Int, threeLevelPos: Int, type: Int, userId: Long, view: ViewGroup) {
        doRealAccost(activity, type, userId, view, oneLevelPos, twoLevelPos, threeLevelPos)
    }

    override fun doHomePageAccost(activity: Activity, type: Int, userId: Long, view: ViewGroup, targetId: Long) {
        doRealAccost(activity, type, userId, view, 0, 0, 0, targetId)
    }

    /**
     * Asks whether the logged-in user has made a first charge, then opens RoomService's charge
     * flow on the current top activity with the user's gold balance. If no activity is current,
     * nothing opens; a null or failed response only logs.
     */
    private fun queryIsFirstRecharge(view: ViewGroup) {
        view.launch {
            val userService = ServiceLocator2.get<IUserService>(IUserService::class.java)
            val masterId = userService.userSession.masterProfile.id
            val res = UAuthReq.isFirstCharge(false, masterId, view)
            if (res != null && res.isSuccess() && res.res != null) {
                val firstCharge = (res.res as IsFirstChargeResponse).isFirstCharge
                BaseApp.gStack.currentActivity()?.let {
                    val roomService = ServiceLocator2.get(RoomService::class.java)
                    roomService.toCharge(it, ServiceLocator2.get<IUserService>(IUserService::class.java)
                            .let { service -> service.userSession.masterProfile.gold }, 0, firstCharge, false, 0, {}, { 0 })
                }
            } else {
                Logger.e(TAG, "queryIsFirstRecharge fail msg = ${res?.msg} ,code = ${res?.code}")
            }
        }
    }

    /**
     * Resolves the icon to a CDN path and loads it as a bitmap. It then makes sure the animation
     * file exists and plays only while the context is still alive. A null bitmap ends the chain
     * with no log or animation.
     */
    private fun loadGiftImage(context: Context, view: ViewGroup, url: String, trend: Trend? = null) {
        Logger.info(TAG, "替换的url == ${PathData.getCdnImagePath(url)}")
        ImageLoader.loadBitmap(context, PathData.getCdnImagePath(url), object : ImageLoader.BitmapCallback() {

            override fun onBitmapGet(bitmap: Bitmap?) {
                bitmap?.let {
                    AccostAnimFiles.ensureFiles(context, arrayOf("gift_accost_anim.mp4")) {
                        ContextUtils.runWhenAlive(context) {
                            playAnim(context, view, it, trend)
                        }
                    }
                }
            }
        })
    }

    private fun playAnim(context: Context, v: ViewGroup, bitmap: Bitmap, trend: Trend?) {
        val animView = createAnimView(context, v, bitmap)
        animView.launch(Dispatchers.Main) {
            // Uses the same file name that loadGiftImage passes to ensureFiles, so the two names
            // must stay in sync.
            val file = File(AccostAnimFiles.resourceDir() + "/gift_accost_anim.mp4")
            animView.startPlay(file)
            // If the vibrator service is unavailable, the cast gives null and the vibration is
            // skipped.
            val vibrator = BaseApp.getApplication().applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            vibrator?.vibrate(100)
            trend?.let {
                CoreEventBus.post(Accost.AccostSuccessEvent(it))
            }
        }

    }

    /**
     * Builds a center-cropped AnimView and attaches it to v right away, before playback starts.
     * The caller starts playback on the returned view.
     */
    private fun createAnimView(context: Context, v: ViewGroup, bitmap: Bitmap): AnimView {
        val animView = AnimView(context)
        animView.setScaleType(ScaleType.CENTER_CROP)
        animView.setFetchResource(object : IFetchResource {
            override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
                Logger.info(TAG, "resource.tag == ${resource.tag}")
                // Only the mix slot tagged [IM_GIFT_01] receives the gift icon; every other image
                // slot gets null. Text slots are never filled.
                if (resource.tag == "[IM_GIFT_01]") {
                    result(bitmap)
                } else {
                    result(null)
                }
            }

            override fun fetchText(resource: Resource, result: (String?) -> Unit) {}

            override fun releaseResource(resources: MutableList<Resource>) {}
        })
        animView.setAnimListener(object : IAnimListener {
            override fun onVideoStart() {}
            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}
            override fun onFailed(errorType: Int, errorMsg: String?) {
                // Every end state removes the view on the main dispatcher, so the overlay does not
                // stay attached once playback ends or fails.
                v.launch(Dispatchers.Main) { v.removeView(animView) }
            }

            override fun onVideoComplete() {
                v.launch(Dispatchers.Main) { v.removeView(animView) }
            }

            override fun onVideoDestroy() {
                v.launch(Dispatchers.Main) { v.removeView(animView) }
            }

        })
        v.addView(animView)
        return animView
    }

}
