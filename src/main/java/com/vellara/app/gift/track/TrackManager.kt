/*
 * Queues fly-screen beans and plays them one at a time as Track views inside one container group
 * attached to the top activity's decor view. Type 7 beans wait in their own queue and are always
 * played before any other queued bean. addFlyQuery only enqueues; showAward starts playback when
 * nothing is showing. When a track finishes, handleTrackFinish removes it and either schedules
 * BlindDateBannerTask after one second for a type 7 banner or calls showAward again to chain the
 * next one. The trackShowing flag is the only guard against two banners overlapping.
 */
package com.vellara.app.gift.track

import android.content.Context
import android.view.ViewGroup
import android.view.ViewParent
import com.garradex.miya.service.cp.ICPService
import com.garradex.miya.service.gift.ITrackManager
import com.garradex.miya.service.gift.data.FlyScreenBean
import com.vellara.skin.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import java.util.concurrent.CopyOnWriteArrayList

class TrackManagerImpl : ITrackManager {
    /**
     * Set once a track is attached and cleared in handleTrackFinish; while it is true, showAward
     * starts nothing new.
     */
    private var trackShowing = false
    private val flyQueue = CopyOnWriteArrayList<FlyScreenBean>()
    private val blindDateQuery = CopyOnWriteArrayList<FlyScreenBean>()

    private val viewGroupId = R.id.track_view_group_id
    private val tag = "TrackManager"

    override fun showAward() {
        LogUtil.debug(tag, "showAward    ")
        val topName = BaseApp.gStack.topActivity?.javaClass?.simpleName
        // A null top activity also takes this branch, because null never equals "RoomActivity".
        if ("RoomActivity" != topName) {
            val topActivity = BaseApp.gStack.topActivity
            LogUtil.info(tag, "topActivity == " + topActivity?.javaClass?.simpleName)
            clearRoomTracks()
        }

        if (!trackShowing) {
            showNextBanner()
        }

    }

    override fun addFlyQuery(bean: FlyScreenBean) {
        // Type 7 is a blind-date banner and goes to its own queue.
        if (bean.type == 7) {
            blindDateQuery.add(bean)
            LogUtil.info(tag, "blinddate banner added ,mBlindDateFlyQuery.size == " + blindDateQuery.size)
        } else {
            flyQueue.add(bean)
        }
    }


    private fun showNextBanner() {

        var flyScreenBean: FlyScreenBean? = null

        when {
            blindDateQuery.size > 0 -> {
                LogUtil.info(tag, "" + "blinddate banner played start ,mBlindDateFlyQuery.size == " + blindDateQuery.size)
                // The scene info is set on the dating manager before the blind-date bean is taken
                // off its queue.
                ServiceLocator.get(ICPService::class.java).cpDatingManager.setCpSceneInfo()

                flyScreenBean = blindDateQuery.removeAt(0)
            }
            flyQueue.size > 0 -> flyScreenBean = flyQueue.removeAt(0)
        }
        // When both queues are empty the playback chain stops here.
        if (flyScreenBean == null) return

        val activity = BaseApp.gStack.topActivity
        // The bean has already left its queue, so a missing or closing activity drops it and
        // trackShowing stays false.
        if (activity == null || activity.isDestroyed || activity.isFinishing) return

        val decorView = activity.window.decorView as ViewGroup
        // Looking up the fixed id lets later banners reuse the same container instead of stacking
        // new groups on the decor view.
        val viewGroup: ViewGroup? = decorView.findViewById<ViewGroup?>(viewGroupId)
        val group: ViewGroup
        if (viewGroup == null) {
            group = TrackViewGroup(activity)
            decorView.addView(group)
            group.id = viewGroupId
            LogUtil.info(tag, "add  TrackViewGroup")
        } else {
            group = viewGroup
            LogUtil.info(tag, "viewGroup found ,just reused !")
        }
        val track = createTrack(flyScreenBean, group.context)

        trackShowing = true

        track.setTrackListener(object : Track.TrackListener {
            override fun onTrackFinished(parent: ViewParent) {
                // Clearing the listener means later finish callbacks from this track are not
                // handled.
                track.setTrackListener(null)
                // Falls back to the group the track was added to when the reported parent is not a
                // ViewGroup.
                handleTrackFinish(parent as? ViewGroup ?: group,track)
            }
        })

        group.addView(track)

        track.updateLayoutParams(false)
        val bean = flyScreenBean
        track.bindFlyScreen(bean)
        LogUtil.info(tag, "setTrackView -->$track")
    }

    @Synchronized
    override fun clearRoomTracks() {
        LogUtil.info(tag, "clearRoomTracks()")

        var bean: FlyScreenBean
        // The CopyOnWriteArrayList iterator walks a snapshot, so removing from the list inside the
        // loop does not throw.
        var iterator: MutableIterator<FlyScreenBean> = blindDateQuery.iterator()
        while (iterator.hasNext()) {
            bean = iterator.next()

            // Only type 7 beans enter this queue, so the loop empties it entirely.
            if (bean.type == 7) {
                blindDateQuery.remove(bean)
                LogUtil.info(tag, "不在房间，清掉相亲横幅队列 ，mBlindDateFlyQuery.size == " + blindDateQuery.size)
            }
        }

        ServiceLocator.get(ICPService::class.java).cpDatingSession.clearCpSceneInfoAndBannerList()

        // Only type 6 banners stay queued outside the room.
        iterator = flyQueue.iterator()
        while (iterator.hasNext()) {
            bean = iterator.next()
            // For example, a queue of types [6, 2, 6] is left as [6, 6].
            if (bean.type != 6) {
                flyQueue.remove(bean)
            }

        }

    }

    private fun createTrack(bean: FlyScreenBean, context: Context): Track {
        return when (bean.type) {
            // Types 5, 6 and 7 share one track class; any type not listed falls back to
            // BannerTrack.
            5, 6, 7 -> {
                UniformBannerTrack(context)
            }
            2 -> {
                NoticeBannerTrack(context)
            }
            3 -> {
                EggBannerTrack(context)
            }
            4 -> {
                PkBannerTrack(context)
            }
            else -> {
                BannerTrack(context)
            }
        }
    }



    private fun handleTrackFinish(group: ViewGroup?, track: Track?) {
        try {
            LogUtil.info(tag, "-->trackFinish")

            // Check Banner type before view destroy !
            val showBlindBanner = track is UniformBannerTrack && track.flyScreenBean?.type == 7

            group?.removeView(track)
            if (track != null) {
                track.clearTrackAnimation()
            }
            // The flag is cleared before the next step so that showAward, or the delayed task, can
            // start another banner.
            trackShowing = false

            if (showBlindBanner) {

                LogUtil.info(tag, "blinddate banner played end ,开始播放下一个匹配 ，showBlindBanner == $showBlindBanner")
                // Show the next blind-date banner after a short delay.
                BaseApp.gMainHandle.postDelayed(BlindDateBannerTask.instance, 1000)
            } else {
                // For any other banner, playback continues straight away with the next queued
                // bean.
                showAward()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
