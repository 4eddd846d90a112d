/*
 * Drives the CP blind-date flow shown over the top activity: it opens the ranking, regulation and
 * VIP dialogs, and plays the dating-success scene. showBlindDataBanner takes the next
 * result-and-banner item from the shared cpDatingSession, records its room id and queues its
 * result in cpSceneInfoList. With no banner it plays the scene at once through setCpSceneInfo and
 * then showDatingSuccessFragment; otherwise it queues a fly-screen banner. The three fields are
 * shared state that reset clears. uploadPicToOss uploads a local image and, on success, submits
 * its remote name for a scene through ScenePushCallback.
 */
package com.talrelin.miya.module.cp.service

import com.google.protobuf.nano.MessageNano
import com.garradex.miya.service.cp.ICPDatingManager
import com.garradex.miya.service.cp.ICPService
import com.garradex.miya.service.gift.IGiftService
import com.garradex.miya.service.gift.data.FlyScreenBean
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.fenlario.lib.oss.exception.UploadException as UploadError
import com.fenlario.lib.oss.upload.UploadManager as OssUploader
import com.fenlario.lib.oss.upload.UploadCallback
import com.fenlario.lib.oss.upload.UploadRequest as UploadParam
import com.vellara.app.utils.ActivityUtil
import com.vellara.app.widgets.dialog.anim.DialogAnimation as BaseAnimatorSet
import com.talrelin.miya.module.cp.view.datingsuccess.DatingSuccessFragment
import com.talrelin.miya.module.cp.view.dialog.CpRegulationDialog
import com.talrelin.miya.module.cp.view.dialog.CpVipDialog
import com.dalvenix.core.EventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.net.config.ServantConfig
import com.dalvenix.core.service.ServiceLocator
import pb.nano.BlinddateExt
import proto.message.ConfigProto
import java.io.File

class CpDatingManager : ICPDatingManager {

    companion object

    /**
     * True while a scene is on screen, set from outside through setSceneShowing. While it is true,
     * showDatingSuccessFragment and showBlindDataBanner return without doing anything.
     */
    private var sceneShown: Boolean = false
    /**
     * Result waiting to be shown. It is set to null only after the fragment has shown it.
     */
    private var cpSceneInfo: BlinddateExt.BlindDateResult? = null
    /**
     * Room that the pending result belongs to, taken from the last banner item handled. It is 0
     * after reset.
     */
    private var roomId: Long = 0

    override fun showCpRankingDialog(member: Int) {
        EventBus.post(RoomEvent.ShowCpRankListDialogEvent(member))
    }

    override fun showCpRegulationDialog() {
        // The dialog is built from the top activity, so nothing is shown when that activity is
        // dead.
        if (ActivityUtil.isActivityDead(BaseApp.gStack.topActivity)) {
            return
        }
        val cpRegulationDialog = CpRegulationDialog(BaseApp.gStack.topActivity!!)
        cpRegulationDialog.showAnim(scaleAnimation())
        cpRegulationDialog.show()
    }

    private fun scaleAnimation(): BaseAnimatorSet {
        return DialogScaleAnimation()
    }

    override fun showCpVipDialog() {
        if (ActivityUtil.isActivityDead(BaseApp.gStack.topActivity)) {
            return
        }
        CpVipDialog(BaseApp.gStack.topActivity!!).show()

    }

    override fun reset() {
        sceneShown = false
        cpSceneInfo = null
        roomId = 0
    }

    override fun setSceneShowing(isShowing: Boolean) {
        sceneShown = isShowing
    }

    /**
     * Moves the oldest queued result into cpSceneInfo. An empty list leaves any result already
     * pending in place.
     */
    override fun setCpSceneInfo() {
        val sceneInfoList = ServiceLocator.get(ICPService::class.java).cpDatingSession.cpSceneInfoList
        if (sceneInfoList.isNotEmpty()) {
            cpSceneInfo = sceneInfoList.removeAt(0)
        }
    }

    override fun showDatingSuccessFragment() {
        if (sceneShown) {
            LogUtil.info("CPDatingManager", "相亲场景 isSceneShow === $sceneShown")
            return
        }
        val info = cpSceneInfo ?: return
        val simpleName = BaseApp.gStack.topActivity?.javaClass?.simpleName
        // The scene plays only when the top activity's class is named RoomActivity and the current
        // room equals roomId. For example, with roomId 42 and the user in room 43, nothing happens
        // and the result stays pending for a later call.
        if ("RoomActivity" == simpleName) {
            val currentRoomId: Long = ServiceLocator.get(IRoomService::class.java).roomSession.getRoomBaseInfo().roomId
            if (roomId == currentRoomId) {
                val datingSuccessFragment = DatingSuccessFragment()
                datingSuccessFragment.showMatchResult(info)
                // Cleared only after showing, so the same result is not shown twice.
                cpSceneInfo = null
            }
        }

    }

    override fun showBlindDataBanner() {
        if (sceneShown) {
            LogUtil.info("CPDatingManager", "相亲场景 isSceneShow === $sceneShown")
            return
        }
        // The list is cast to ArrayList so items can be removed. Items are used oldest-first.
        val mutableSceneInfoAndBannerList = ServiceLocator.get(ICPService::class.java).cpDatingSession.cpSceneInfoAndBannerList as ArrayList<BlinddateExt.BlindDateResultAndBannerItem?>
        if (mutableSceneInfoAndBannerList.isNotEmpty()) {
            // A null item ends the method here, so showAward is not called.
            val sceneInfoBanner = mutableSceneInfoAndBannerList.removeAt(0) ?: return
            roomId = sceneInfoBanner.roomId

            // The result is queued even when a banner follows, so setCpSceneInfo can pick it up
            // later.
            ServiceLocator.get(ICPService::class.java).cpDatingSession.cpSceneInfoList.add(sceneInfoBanner.result)

            if (sceneInfoBanner.banner == null) {
                // Order matters: setCpSceneInfo must fill cpSceneInfo before
                // showDatingSuccessFragment reads it. It takes index 0, which is the oldest queued
                // result, and that may not be the one just added.
                setCpSceneInfo()
                showDatingSuccessFragment()
                LogUtil.info("CPDatingManager", "相亲匹配成功横幅为null ， 场景直接播放")
            } else {
                val bean = FlyScreenBean()
                bean.type = 7
                bean.uniformFlowBanner = sceneInfoBanner.banner
                ServiceLocator.get(IGiftService::class.java).trackManager.addFlyQuery(bean)
            }
        } else {
            LogUtil.info("CPDatingManager", "相亲场景 CpSceneInfoAndBannerList is empty")
        }

        // Reached both when the list was empty and when an item was handled.
        ServiceLocator.get(IGiftService::class.java).trackManager.showAward()
    }

    override fun uploadPicToOss(uid: Int, bitmapPath: String, keepLocal: Boolean, sceneId: Long) {
        // An empty path skips the upload entirely.
        if (bitmapPath.isEmpty()) {
            return
        }
        // This request carries the uid. It is serialized into the upload parameters together with
        // a servant name built from the servant host and a function name.
        val dr = ConfigProto.OssCallbackReq()
        dr.uid = uid
        val uploadParam = UploadParam()
        val callbackName = ServantConfig.getServantHost() + ".user.UserIntObj"
        uploadParam.setServantName(callbackName)
        val callbackFuncName = "UresOssCallback"
        uploadParam.setFuncName(callbackFuncName)
        val byteDatas = MessageNano.toByteArray(dr)
        uploadParam.setData(byteDatas)
        OssUploader.getInstance().upload(uid, bitmapPath, uploadParam, object : UploadCallback {
            override fun onStart(filename: String?, path: String?) {
            }

            // The remote filename becomes the submitted image URL. The local file is deleted only
            // after a successful upload, and only when keepLocal is false.
            override fun onSuccess(filename: String?, path: String?) {
                LogUtil.debug("DatingSuccessPresenter", "DatingSuccessPresenter  remoteUrl ===$filename" + "localPath ===" + path)
                submitRecord(filename, sceneId)
                if (!keepLocal) {
                    deleteFile(bitmapPath)
                }
            }

            // A failure is only logged: nothing is retried, no record is submitted and the local
            // file is kept.
            override fun onFailure(filename: String?, path: String?, error: UploadError?) {
                LogUtil.error("DatingSuccessPresenter", "DatingSuccessPresenter  error == $error")
            }
        })
    }

    /**
     * Only regular files that exist are deleted. Directories and missing paths are ignored, and
     * the result of delete is not checked.
     */
    private fun deleteFile(path: String) {
        val file = File(path)
        if (file.isFile && file.exists()) {
            file.delete()
        }
    }

    private fun submitRecord(path: String?, sceneId: Long) {
        // Nothing is submitted when the uploader reports no filename.
        if (path.isNullOrEmpty()) {
            return
        }
        val scenePushReq = BlinddateExt.SubmitSceneImageReq()
        scenePushReq.imageUrl = path
        scenePushReq.sceneId = sceneId
        // Sends the request. Its response is handled in ScenePushCallback.
        ScenePushCallback(scenePushReq, scenePushReq).execute()

    }
}
