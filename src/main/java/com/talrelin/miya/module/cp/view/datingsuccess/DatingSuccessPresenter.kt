package com.talrelin.miya.module.cp.view.datingsuccess

import android.view.View
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.mvp.BasePresenter
import com.garradex.miya.service.cp.ICPService
import com.garradex.miya.service.user.IUserService
import com.talrelin.miya.module.cp.event.PublishEvents
import com.vellara.app.utils.BitmapUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The dating-success scene's presenter: takes the scene's picture, keeps it for the matched pair
 * (uploaded as the scene's image) and hands it to the share.
 */
class DatingSuccessPresenter : BasePresenter<DatingSuccessView>() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPermissionResult(event: PublishEvents.BooleanEvent) {
        getView()?.onPermissionResult(event.flag)
    }

    /** upload: the viewer is one of the pair, whose picture is stored with the scene (sceneId). */
    fun shotAndShare(view: View, share: Boolean, upload: Boolean, sceneId: Long) {
        if (view.width <= 0 || view.height <= 0) return
        val bitmap = BitmapUtil.instance.captureView(view, view.width, view.height)
        val path = BitmapUtil.instance.saveBitmap(view.context, bitmap, "cp_scene_${System.currentTimeMillis()}.png", false)
        if (upload && !path.isNullOrEmpty()) {
            val uid = ServiceLocator.get(IUserService::class.java).userSession.masterProfile.id
            ServiceLocator.get(ICPService::class.java).cpDatingManager.uploadPicToOss(uid.toInt(), path, share, sceneId)
        }
        if (share) getView()?.onBitmapReady(bitmap, path)
    }
}
