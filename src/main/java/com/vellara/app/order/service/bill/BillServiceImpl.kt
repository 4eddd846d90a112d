/*
 * Implements the order bill manager. It sends bill, feedback, sensitive-check and skill-sort RPCs,
 * and turns each reply into an EventBus event for listeners. Photos and voice clips for a bill are
 * first made remote: photos are compressed into a shared cache directory and uploaded. Those
 * remote addresses are then written into a BillSkillCheckReq that onBillPush sends. The upload
 * helpers report through an optional callback, and only when that callback is null do they post an
 * event tagged with the caller's rank instead. Per-skill check caches are stored as protobuf bytes
 * in preferences, under a key built from the signed-in user's id and the skill id, and loaded into
 * BillPlayerSkillCheckCacheInfo.
 */
package com.vellara.app.order.service.bill

import android.net.Uri
import android.text.TextUtils
import cache.proto.SkillCacheProtos
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.im.IImService
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.EventToast
import com.fenlario.compress.CompressImageListener
import com.fenlario.compress.CompressImagesListener
import com.fenlario.compress.PhotoCompressUtil
import com.fenlario.lib.oss.upload.UploadListener
import com.fenlario.lib.oss.upload.UploadManager
import com.fenlario.lib.oss.upload.UploadRequest
import com.fenlario.lib.oss.exception.UploadException
import com.vellara.app.common.color.OssUploader
import com.vellara.app.order.OrderBillManager
import com.vellara.app.order.model.OrderModels.DialogConfig
import com.vellara.app.order.model.OrderModels.EmptyOrderFilter
import com.vellara.app.order.model.OrderModels.EmptyOrderList
import com.vellara.app.order.model.OrderModels.ExpiredReason
import com.vellara.app.order.model.OrderModels.IndexedFooterItem
import com.vellara.app.order.model.OrderModels.InfoWithFlag
import com.vellara.app.order.model.OrderModels.OrderVisibility
import com.vellara.app.order.model.OrderModels.PayloadWithRetries
import com.vellara.app.order.model.OrderModels.RankedSummary
import com.vellara.app.order.model.OrderModels.TaggedCode
import com.vellara.app.order.model.OrderModels.VisibleHint
import com.vellara.app.order.bean.BillPlayerSkillCheckCacheInfo
import com.vellara.service.protocol.BillFunction
import com.vellara.service.protocol.CheckFunction
import com.vellara.service.protocol.FeedbackFunction
import com.vellara.service.protocol.OrderFunction
import com.vellara.skin.R
import com.dalvenix.core.EventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.net.config.ServantConfig
import com.dalvenix.core.rpc.error.NetError
import com.dalvenix.core.rpc.task.RpcTask
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.storage.FileStorage
import com.dalvenix.core.util.FileUtils
import com.dalvenix.core.util.PreferenceHelper
import proto.api.CheckProtos
import proto.nano.CommentProtos
import proto.api.State
import java.io.File

/**
 * Each RPC is started by building a request and calling execute() on one of the inner callback
 * classes. Every success handler calls super.onResponse before posting its event, so subscribers,
 * not the caller, receive the outcome.
 */
class BillServiceImpl : BaseOrderService(), OrderBillManager {

    /**
     * The reply is not returned; HistoryOrderUidMapCallback stores it in the IM session.
     */
    fun fetchHistoryOrderUidMap() {
        HistoryOrderUidMapCallback(CommentProtos.GetHistoryOrderUidMapReq()).execute()
    }

    /**
     * The same object is passed both as the kept request and as the RPC argument.
     */
    private fun sendBillFeedback(req: CommentProtos.BillFeedbackReq) {
        BillFeedbackCallback(req, req).execute()
    }

    /**
     * Uploads only the images that exist as local files, then sends the feedback with every image
     * entry reduced to a path. Entries that are not existing files are not uploaded and keep their
     * original string until toLocalPaths runs.
     */
    override fun submitFeedback(type: Long, content: String, imagesUrl: List<String>) {
        LogUtil.info("OrderSvr_feedback", " billFeedback run")
        // Each upload item gets id 10, which onSuccess matches again. Its extra data holds its
        // position in imagesUrl, so each result can be written back to its own slot.
        val list = mutableListOf<OssUploader.UploadItem>()
        imagesUrl.forEachIndexed { index, it ->
            if (FileUtils.exists(it)) {
                val item = UploadRequest().apply {
                    setServantName(ServantConfig.getServantHost() + ".user.UserIntObj")
                    setFuncName("BillPicture")
                    setData(MessageNano.toByteArray(CommentProtos.BillPictureData()))
                }
                OssUploader.UploadItem(10, it, item).also { uploadItem ->
                    uploadItem.setExtraData(index)
                    list.add(uploadItem)
                }
            }
        }

        OssUploader(list, object : OssUploader.UploadCallback {
            override fun onSuccess(fileInfoList: List<OssUploader.UploadItem>) {
                val req = CommentProtos.BillFeedbackReq().apply {
                    this.type = type
                    this.content = content
                    images = imagesUrl.toTypedArray()
                }
                fileInfoList.forEach { item ->
                    if (item.id == 10) {
                        req.images[item.extraData as Int] = item.remoteUrl
                    }
                }
                // Every non-empty entry, remote or local, is cut down to its URI path before
                // sending, so the request carries paths rather than full URLs.
                req.images.toLocalPaths()
                sendBillFeedback(req)
            }

            // On upload failure only a toast is posted; nothing here sends the feedback request.
            override fun onFail(localPath: String) {
                EventBus.post(EventToast.ToastMsg(BaseApp.getContext().getString(R.string.order_feedback_upload_imgae_failed)))
            }
        }).start()
    }

    // 将非空地址替换为其路径部分
    private fun Array<String>.toLocalPaths() {
        forEachIndexed { index, it ->
            if (it.isNotEmpty()) {
                val uri = Uri.parse(it)
                uri.path?.takeIf { it.isNotEmpty() }?.also { path ->
                    this[index] = path
                }
            }
        }
    }

    /**
     * Every bill-skill check request goes through here, whatever item it carries. The outcome
     * arrives as an ExpiredReason event, not as a return value.
     */
    override fun onBillPush(billSkillCheckReq: CommentProtos.BillSkillCheckReq) {
        LogUtil.info("BillMgr", "billSkillCertified run!")
        BillSkillCertifiedCallback(billSkillCheckReq, billSkillCheckReq).execute()
    }

    //上报接单资格
    override fun reportBill(skillId: Int, expiredReason: Int, photoUrl: String) {
        // Item type 8 carries the photo. The local path set here is replaced with the uploaded
        // address before sending; if the upload fails, the request is dropped and only the failure
        // event is posted.
        val req = CommentProtos.BillSkillCheckReq().apply {
            type = skillId
            photoExpiredReason = expiredReason
            this.photoUrl = photoUrl
            itemType = 8
        }
        // Because a callback is passed, compressAndUploadPhoto reports here and posts no
        // RankedSummary.
        compressAndUploadPhoto(photoUrl, 0) { filePath, isSuccess ->
            if (isSuccess) {
                onBillPush(req.apply { this.photoUrl = filePath })
            } else {
                EventBus.post(ExpiredReason(false, "上传失败"))
            }
        }
    }

    /**
     * An address with an http or https scheme is returned as it is; anything else is compressed
     * and then uploaded. Results go to the callback when one is given; otherwise a RankedSummary
     * with rank, original address and remote address is posted. The elvis only falls through when
     * callback is null, because invoke returns Unit, which is never null.
     */
    override fun compressAndUploadPhoto(photoUrl: String, rank: Int, callback: ((String?, Boolean) -> Unit)?) {
        try {
            val uri = Uri.parse(photoUrl)
            val scheme = uri.scheme
            // startsWith("http") accepts both http and https. A plain path such as "/sdcard/a.jpg"
            // parses with a null scheme and goes to compression.
            if (!TextUtils.isEmpty(scheme) && scheme!!.startsWith("http")) {
                callback?.invoke(photoUrl, true) ?: EventBus.post(RankedSummary(rank, photoUrl, photoUrl, true, null))
            } else {
                compressPhoto(photoUrl) { filePath, isSuccess ->
                    if (isSuccess && !TextUtils.isEmpty(filePath)) {
                        uploadPhoto(filePath!!) { remoteUrl, success ->
                            if (success) {
                                callback?.invoke(remoteUrl, true) ?: EventBus.post(RankedSummary(rank, photoUrl, remoteUrl, true, null))
                            } else {
                                callback?.invoke(null, false) ?: EventBus.post(RankedSummary(rank, photoUrl, null, false, "上传失败"))
                            }
                        }
                    } else {
                        callback?.invoke(null, false) ?: EventBus.post(RankedSummary(rank, photoUrl, null, false, "上传失败"))
                    }
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown while starting the work land here. Failures inside the
            // asynchronous compression and upload come back through their listeners instead.
            EventBus.logException(e, "uploadPhotoToOSS upload throw exception")
            callback?.invoke(null, false) ?: EventBus.post(RankedSummary(rank, photoUrl, null, false, "上传失败"))
        }
    }

    /**
     * Adapts the single-image compression listener to a lambda. Success becomes (compressedPath,
     * true); failure is logged and becomes (null, false).
     */
    private inner class PhotoCompressCallback(private val callback: (String?, Boolean) -> Any?) : CompressImageListener {

        override fun onSuccess(compressedImg: String) {
            callback.invoke(compressedImg, true)
        }

        override fun onFail(e: Throwable) {
            LogUtil.error("BillMgr", "compress error: ${e.message}")
            callback.invoke(null, false)
        }
    }

    /**
     * The compressed copy is written under getCacheDir(), which uploadPhoto checks before deleting
     * the file.
     */
    private fun compressPhoto(photoPath: String, callback: (String?, Boolean) -> Unit) {
        PhotoCompressUtil.compress(BaseApp.getContext(), photoPath, getCacheDir(), PhotoCompressCallback(callback))
    }

    /**
     * Uploads one file and reports the remote name given by the upload listener. The value 10 is
     * put in the request body and is also passed as the first argument to upload.
     */
    private fun uploadPhoto(filePath: String, callback: (String?, Boolean) -> Unit) {
        try {
            val data = State.UploadReq().apply {
                user = 10
            }
            val item = UploadRequest().apply {
                setServantName(ServantConfig.getServantHost() + ".user.UserIntObj")
                setFuncName("BillPicture")
                setData(MessageNano.toByteArray(data))
            }
            UploadManager.getInstance().upload(data.user, filePath, item, object : UploadListener {
                override fun onStart(name: String?, localPath: String) {
                    LogUtil.debug("BillMgr", "uploadPhotoToOSS on start remoteUrl: %s, localPath: %s", name, localPath)
                }

                override fun onSuccess(name: String?, localPath: String) {
                    LogUtil.debug("BillMgr", "uploadPhotoToOSS on success remoteUrl: %s, localPath: %s", name, localPath)
                    // Only this upload's compressed file is removed, so other uploads sharing the
                    // order/skill directory keep their files. A picture small enough to be sent
                    // as it is lies outside that directory and is the user's own, so it stays.
                    if (filePath.startsWith(getCacheDir())) File(filePath).delete()
                    callback(name, true)
                }

                override fun onFailure(name: String?, localPath: String, exception: UploadException) {
                    LogUtil.warn("BillMgr", "uploadPhotoToOSS on fail remoteUrl: %s, localPath: %s, exception: %s", name, localPath, exception.toString())
                    // Unlike the success path, a failure removes the whole order/skill directory,
                    // not only this file.
                    deleteCacheDir()
                    callback(null, false)
                }
            })
        } catch (e: UploadException) {
            // Reached only when upload() throws at once. The cache directory is cleared and
            // failure is reported, just as in onFailure.
            EventBus.logException(e, "uploadPhotoToOSS upload throw exception")
            deleteCacheDir()
            callback(null, false)
        }
    }

    /**
     * Removes the whole order/skill directory. getCacheDir recreates it on its next call, so later
     * compressions still have a target.
     */
    private fun deleteCacheDir() {
        FileUtils.deleteDir(getCacheDir())
    }

    /**
     * Returns "<cache dir>/order/skill/" with a trailing slash and creates it on every call. The
     * trailing slash keeps the startsWith test in uploadPhoto from matching a sibling such as
     * "<cache dir>/order/skill2/a.jpg".
     */
    private fun getCacheDir(): String {
        val cacheBaseFile = FileStorage.getInstance().getDir(FileStorage.Location.Cache)
        val cacheFilePath = cacheBaseFile.absolutePath + "/order/skill/"
        FileUtils.createDir(cacheFilePath)
        return cacheFilePath
    }

    /**
     * uid and type are kept only so that the success event can say which player and skill it
     * belongs to.
     */
    private inner class BillPlayerSkillInfoCallback(private val uid: Long,
                                                    private val type: Int,
                                                    private val request: CommentProtos.GetBillPlayerSkillInfoReq,
                                                    req: CommentProtos.GetBillPlayerSkillInfoReq) : BillFunction.GetBillPlayerSkillInfo(req) {
        override fun onResponse(response: CommentProtos.GetBillPlayerSkillInfoRes?, fromCache: Boolean) {
            handleResponse(response, fromCache)
        }

        private fun handleResponse(response: CommentProtos.GetBillPlayerSkillInfoRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            LogUtil.info("BillMgr", "getBillPlayerSkillInfo response: response is null = ${response == null}, fromCache = $fromCache")
            // A null response posts nothing at all on the success path.
            response?.run {
                EventBus.post(PayloadWithRetries(response, true, null, uid, type))
            }
        }

        override fun onError(error: NetError?, fromCache: Boolean) {
            super.onError(error, fromCache)
            LogUtil.error("BillMgr", "getBillPlayerSkillInfo error: ${error?.message}, fromCache = $fromCache")
            // The error event carries only the message, with no uid or type.
            EventBus.post(PayloadWithRetries(null, false, error?.message))
        }
    }

    /**
     * Handles the result of every BillSkillCheckReq sent by onBillPush. Success posts
     * ExpiredReason(true, null) even when the response body is null.
     */
    private inner class BillSkillCertifiedCallback(private val request: CommentProtos.BillSkillCheckReq, req: CommentProtos.BillSkillCheckReq)
        : BillFunction.BillSkillCertified(req) {

        override fun onResponse(response: CommentProtos.BillSkillCheckRes?, fromCache: Boolean) {
            handleResponse(response, fromCache)
        }

        private fun handleResponse(response: CommentProtos.BillSkillCheckRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            LogUtil.info("BillMgr", "billSkillCertified response: response is null = ${response == null}, fromCache = $fromCache")
            EventBus.post(ExpiredReason(true, null))
        }

        override fun onError(error: NetError?, fromCache: Boolean) {
            super.onError(error, fromCache)
            LogUtil.error("BillMgr", "billSkillCertified error: ${error?.message}, fromCache = $fromCache")
            EventBus.post(ExpiredReason(false, error?.message))
        }
    }

    /**
     * Stores the boss and pp uid maps from the reply in the IM session, then posts EmptyOrderList.
     */
    private inner class HistoryOrderUidMapCallback(req: CommentProtos.GetHistoryOrderUidMapReq) : OrderFunction.GetHistoryOrderUidMap(req) {
        override fun onResponse(response: CommentProtos.GetHistoryOrderUidMapRes?, fromCache: Boolean) {
            handleResponse(response, fromCache)
        }

        private fun handleResponse(response: CommentProtos.GetHistoryOrderUidMapRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            val imService = ServiceLocator.get(IImService::class.java) as IImService
            val imSession = imService.iImSession
            // When the response is null, both maps are passed on as null and the log shows null
            // sizes.
            val bossUidMap = response?.bossUidMap
            val ppUidMap = response?.ppUidMap
            imSession.setHistoryOrderUidMap(bossUidMap, ppUidMap)
            LogUtil.debug("BillMgr", "GetHistoryOrderUidMap success , bossUidMap size %d  ,ppUidMap size %d", bossUidMap?.size, ppUidMap?.size)
            EventBus.post(EmptyOrderList())
        }


        /**
         * Errors are only logged; no event is posted.
         */
        override fun onError(error: NetError?, fromCache: Boolean) {
            super.onError(error, fromCache)
            LogUtil.error("BillMgr", "GetHistoryOrderUidMap error: ${error?.message}, fromCache = $fromCache")
        }
    }

    /**
     * Success posts InfoWithFlag with the raw response, even if it is null; failure posts the
     * error message instead.
     */
    private inner class BillStatusIconCallback(req: CommentProtos.GetBillStatusIconReq) : BillFunction.GetBillStatusIcon(req) {

        override fun onResponse(response: CommentProtos.GetBillStatusIconRes?, fromCache: Boolean) {
            handleResponse(response, fromCache)
        }

        private fun handleResponse(response: CommentProtos.GetBillStatusIconRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            LogUtil.info("BillMgr", "getBillStatusIcon response: response is null = ${response == null}, fromCache = $fromCache")
            EventBus.post(InfoWithFlag(response, true, null))
        }

        override fun onError(error: NetError?, fromCache: Boolean) {
            super.onError(error, fromCache)
            LogUtil.error("BillMgr", "getBillStatusIcon error: ${error?.message}, fromCache = $fromCache")
            EventBus.post(InfoWithFlag(null, false, error?.message))
        }
    }

    /**
     * Keeps the request so that both the success and error events can carry the switch that was
     * asked for. Errors also show the server message as a toast.
     */
    private inner class BillSkillOptionCallback(private val request: CommentProtos.SkillSwitchRequest, req: CommentProtos.SkillSwitchRequest) : BillFunction.SetBillSkillOption(req) {

        override fun onResponse(response: CommentProtos.SkillSwitchResponse?, fromCache: Boolean) {
            handleResponse(response, fromCache)
        }

        private fun handleResponse(response: CommentProtos.SkillSwitchResponse?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            LogUtil.info("BillMgr", "setBillSkillOption response: response is null = ${response == null}, fromCache = $fromCache")
            EventBus.post(OrderVisibility(request, true, null))
        }

        override fun onError(error: NetError?, fromCache: Boolean) {
            super.onError(error, fromCache)
            LogUtil.error("BillMgr", "setBillSkillOption error: ${error?.message}, fromCache = $fromCache")
            EventBus.post(OrderVisibility(request, false, error?.message))
            EventBus.post(EventToast.ToastMsg(error?.message))
        }
    }

    private inner class BillFeedbackCallback(private val request: CommentProtos.BillFeedbackReq, req: CommentProtos.BillFeedbackReq) : FeedbackFunction.BillFeedback(req) {
        override fun onResponse(response: CommentProtos.BillFeedbackRes?, fromCache: Boolean) {
            handleResponse(response, fromCache)
        }

        /**
         * This overrides the onError that takes the RPC task, not the (error, fromCache) form used
         * by the other callbacks, and it does not call super. Its parameter named request is that
         * task and hides the field. Success posts EmptyOrderFilter.
         */
        override fun onError(error: NetError, request: RpcTask<*, *>?) {
            EventBus.post(EventToast.ToastMsg(error.message))
            LogUtil.debug("OrderSvr_feedback", " BillFeedbackReq-errorCode:%d, errorMsg:%s", error.code, error.message)
        }

        private fun handleResponse(response: CommentProtos.BillFeedbackRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            LogUtil.info("OrderSvr_feedback", " BillFeedbackReq-success ")
            EventBus.post(EmptyOrderFilter())
        }

    }

    /**
     * Handles several photos at once. Only entries that are non-empty and not http(s) are
     * compressed and uploaded. Their remote addresses are written back into photoPaths in place,
     * so the caller's array itself changes, while empty and http(s) entries stay as they were.
     */
    override fun compressAndUploadPhotos(photoPaths: Array<String>, rank: Int, callback: ((List<String>?, Boolean) -> Unit)?) {
        try {
            val needUploadImagesIndex = ArrayList<Int>()
            val needCompressPathArr = ArrayList<String>()
            photoPaths.forEachIndexed { index, it ->
                var notEmpty = true
                if (!TextUtils.isEmpty(it)) {
                    // 以http开头的已是网络图片 无需上传OSS
                    val uri = Uri.parse(it)
                    val scheme = uri.scheme
                    if (!TextUtils.isEmpty(scheme)) {
                        if (scheme!!.startsWith("http")) {
                            notEmpty = false
                        } else {
                            // 本地图片 把相关index记录下
                            needUploadImagesIndex.add(index)
                        }
                    } else {
                        needUploadImagesIndex.add(index)
                    }
                } else {
                    notEmpty = false
                }
                if (notEmpty) {
                    needCompressPathArr.add(it)
                }
            }
            // 如果原始图片数组都是已经上传过OSS的 直接成功回调
            if (needCompressPathArr.isEmpty()) {
                if (callback != null) {
                    callback.invoke(photoPaths.toList(), true)
                } else {
                    EventBus.post(TaggedCode(rank, photoPaths, true, null))
                }
                return
            }
            // The write-back needs compressPaths and remoteUrls to keep the order and length of
            // needCompressPathArr, because remote URL k goes to
            // photoPaths[needUploadImagesIndex[k]]. In the example above, [u0, u1] lands in
            // photoPaths[2] and photoPaths[3].
            compressPhotos(needCompressPathArr.toMutableList()) { compressPaths, isSuccess ->
                if (isSuccess) {
                    if (compressPaths != null && compressPaths.isNotEmpty()) {
                        uploadPhotosToOss(compressPaths) { remoteUrls, success ->
                            if (success) {
                                // 先把压缩后上传OSS的图片地址替换掉 组成新的图片地址数组
                                remoteUrls?.forEachIndexed { indx, url -> photoPaths[needUploadImagesIndex[indx]] = url }
                                if (callback != null) {
                                    callback.invoke(photoPaths.toList(), true)
                                } else {
                                    EventBus.post(TaggedCode(rank, photoPaths, true, null))
                                }
                            } else {
                                callback?.invoke(null, false) ?: EventBus.post(TaggedCode(rank, null, false, "上传失败"))
                            }
                        }
                    }
                } else {
                    callback?.invoke(null, false) ?: EventBus.post(TaggedCode(rank, null, false, "上传失败"))
                }
            }
        } catch (e: Exception) {
            EventBus.logException(e, "uploadPhotosOSS upload throw exception")
            callback?.invoke(null, false) ?: EventBus.post(TaggedCode(rank, null, false, "上传失败"))
        }
    }

    /**
     * Compresses a batch into the shared cache directory. On failure the whole directory is
     * cleared before failure is reported.
     */
    private fun compressPhotos(photos: List<String>, callback: (List<String>?, Boolean) -> Unit) {
        PhotoCompressUtil.compress(BaseApp.getContext(), photos, getCacheDir(), object : CompressImagesListener {

            override fun onSuccess(compressedImgList: ArrayList<String>) {
                callback(compressedImgList, true)
            }

            override fun onFail(e: Throwable) {
                LogUtil.error("BillMgr", "compress error: ${e.message}")
                deleteCacheDir()
                callback(null, false)
            }
        })
    }

    /**
     * Uploads each file as a picture item with id 10. Each item stores its position as extra data
     * so that results can be put back in input order.
     */
    private fun uploadPhotosToOss(filePaths: List<String>, callback: (ArrayList<String>?, Boolean) -> Unit) {
        try {
            val list = ArrayList<OssUploader.UploadItem>()
            filePaths.forEachIndexed { index, it ->
                val item = UploadRequest().apply {
                    setServantName(ServantConfig.getServantHost() + ".user.UserIntObj")
                    setFuncName("BillPicture")
                    setData(MessageNano.toByteArray(CommentProtos.BillPictureData()))
                }
                OssUploader.UploadItem(10, it, item).also { uploadItem ->
                    uploadItem.setExtraData(index)
                    list.add(uploadItem)
                }
            }
            OssUploader(list, object : OssUploader.UploadCallback {
                override fun onSuccess(list: List<OssUploader.UploadItem>?) {
                    LogUtil.info("BillMgr", "uploadPhotosToOSS on onSuccess")
                    val urls = arrayListOf<String>()
                    if (!list.isNullOrEmpty()) {
                        list.forEach {
                            // add(index, url) inserts at the stored position. When items come back
                            // in ascending position, such as 0, 1, 2, the result is [u0, u1, u2],
                            // matching filePaths.
                            val item = it.extraData as Int
                            urls.add(item, it.remoteUrl)
                        }
                    }
                    // The compressed copies are uploaded by now, so the shared cache directory is
                    // emptied before success is reported.
                    deleteCacheDir()
                    callback(urls, true)
                }

                override fun onFail(err: String?) {
                    LogUtil.info("BillMgr", "uploadPhotosToOSS on onFail")
                    deleteCacheDir()
                    callback(null, false)
                }
            }).start()
        } catch (e: UploadException) {
            EventBus.logException(e, "uploadPhotosOSS upload throw exception")
            deleteCacheDir()
            callback(null, false)
        }
    }

    /**
     * Sends item type 9 with the bill photos after uploading them. compressAndUploadPhotos writes
     * the remote addresses into imagePaths itself, which is why the request reads imagePaths.
     * Empty slots are dropped, so ["", "/s/a.jpg"] is sent as a single remote address.
     */
    override fun uploadBillPhotos(skillType: Int, imagePaths: Array<String>) {
        val req = CommentProtos.BillSkillCheckReq().apply {
            type = skillType
            itemType = 9
        }
        compressAndUploadPhotos(imagePaths, 0) { filePaths, isSuccess ->
            if (isSuccess) {
                if (filePaths != null) {
                    req.apply {
                        images = imagePaths.filter { it.isNotEmpty() }.toTypedArray()
                    }
                    onBillPush(req)
                }
            } else {
                EventBus.post(ExpiredReason(false, "上传失败"))
            }
        }
    }

    /**
     * Posts VisibleHint(true, null) once the sort is saved, and VisibleHint(false, message) on
     * error.
     */
    private inner class BillSkillSortCallback(private val request: CommentProtos.SetBillSkillsSortReq, req: CommentProtos.SetBillSkillsSortReq) : BillFunction.SetBillSkillsSort(req) {

        override fun onResponse(response: CommentProtos.SetBillSkillsSortRes?, fromCache: Boolean) {
            handleResponse(response, fromCache)
        }

        private fun handleResponse(response: CommentProtos.SetBillSkillsSortRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            LogUtil.info("BillMgr", "SetBillSkillsSort response: response is null = ${response == null}, fromCache = $fromCache")
            EventBus.post(VisibleHint(true, null))
        }

        override fun onError(error: NetError?, fromCache: Boolean) {
            super.onError(error, fromCache)
            LogUtil.error("BillMgr", "SetBillSkillsSort error: ${error?.message}, fromCache = $fromCache")
            EventBus.post(VisibleHint(false, error?.message))
        }
    }

    /**
     * Keeps the checked text so that the dialog can show it when the server returns no content.
     */
    private inner class SensitiveCheckCallback(private val introduce: String,
                                               private val request: CheckProtos.SensitiveCheckReq,
                                               req: CheckProtos.SensitiveCheckReq) : CheckFunction.IntroduceSensitiveCheck(req) {

        override fun onResponse(response: CheckProtos.SensitiveCheckRes?, fromCache: Boolean) {
            handleResponse(response, fromCache)
        }

        private fun handleResponse(response: CheckProtos.SensitiveCheckRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            LogUtil.info("BillMgr", "introduceSensitiveCheck response: response is null = ${response == null}, fromCache = $fromCache")
            // isPass defaults to false when the response is null. The third value is the server
            // content if non-empty, otherwise introduce; for example, content "" with introduce
            // "hi" gives "hi".
            EventBus.post(DialogConfig((response?.isPass
                    ?: false), (response?.tips), (response?.content.isNullOrEmpty().takeIf { it }?.run { introduce }
                    ?: response?.content)))
        }

        override fun onError(error: NetError?, fromCache: Boolean) {
            super.onError(error, fromCache)
            LogUtil.error("BillMgr", "introduceSensitiveCheck error: ${error?.message}, fromCache = $fromCache")
            // An error posts a failed DialogConfig with the error message as tips and no content.
            EventBus.post(DialogConfig(false, error?.message, null))
        }
    }

    /**
     * Works like compressAndUploadPhoto, but for voice. An http(s) address, or a path PathData
     * reports as an OSS path, is returned unchanged; anything else is uploaded without
     * compression, with 9 in the request body and as the upload type. Its events carry voiceLength
     * along with rank.
     */
    override fun uploadVoiceToOSS(introduceVoicePath: String, voiceLength: Int, rank: Int, callback: ((String?, Boolean) -> Unit)?) {
        try {
            val scheme = Uri.parse(introduceVoicePath).scheme
            // This reads as (non-empty scheme && starts with http) || isOssPath, so scheme!! is
            // only reached when the scheme is non-empty.
            if (!TextUtils.isEmpty(scheme) && scheme!!.startsWith("http") || PathData.isOssPath(introduceVoicePath)) {
                callback?.invoke(introduceVoicePath, true)
                        ?: EventBus.post(IndexedFooterItem(rank, introduceVoicePath, introduceVoicePath, voiceLength, true, null))
            } else {
                val data = State.UploadReq().apply {
                    user = 9
                }
                val item = UploadRequest().apply {
                    setServantName(ServantConfig.getServantHost() + ".user.UserIntObj")
                    setFuncName("BillVoice")
                    setData(MessageNano.toByteArray(data))
                }
                UploadManager.getInstance().upload(data.user, introduceVoicePath, item, object : UploadListener {
                    override fun onStart(name: String?, localPath: String) {
                        LogUtil.debug("BillMgr", "uploadVoiceToOss on start remoteUrl: %s, localPath: %s", name, localPath)
                    }

                    override fun onSuccess(name: String?, localPath: String) {
                        LogUtil.debug("BillMgr", "uploadVoiceToOss on success remoteUrl: %s, localPath: %s", name, localPath)
                        // Success also clears the whole order/skill cache directory, the same one
                        // that photo compression writes to.
                        deleteCacheDir()
                        callback?.invoke(name, true)
                                ?: EventBus.post(IndexedFooterItem(rank, introduceVoicePath, name, voiceLength, true, null))
                    }

                    override fun onFailure(name: String?, localPath: String, exception: UploadException) {
                        LogUtil.warn("BillMgr", "uploadVoiceToOSS on fail remoteUrl: %s, localPath: %s, exception: %s", name, localPath, exception.toString())
                        deleteCacheDir()
                        callback?.invoke(null, false)
                                ?: EventBus.post(IndexedFooterItem(rank, introduceVoicePath, null, voiceLength, false, "上传失败"))
                    }
                })
            }
        } catch (ex: UploadException) {
            EventBus.logException(ex, "uploadVoiceToOss upload throw exception")
            deleteCacheDir()
            callback?.invoke(null, false)
                    ?: EventBus.post(IndexedFooterItem(rank, introduceVoicePath, null, voiceLength, false, "上传失败"))
        }
    }

    /**
     * Item type 4 uploads the voice clip first. The request is then sent with introducePath
     * swapped for the uploaded path, along with the clip length; a failure posts
     * ExpiredReason(false, …) and sends nothing.
     */
    override fun reportBillDetail(skillId: Int, expiredReason: Int, introducePath: String, length: Int) {
        val req = CommentProtos.BillSkillCheckReq().apply {
            type = skillId
            voiceExpiredReason = expiredReason
            this.introducePath = introducePath
            voiceLength = length
            itemType = 4
        }
        uploadVoiceToOSS(introducePath, length, 0) { ossPath, isSuccess ->
            if (isSuccess) {
                onBillPush(req.apply { this.introducePath = ossPath })
            } else {
                EventBus.post(ExpiredReason(false, "上传失败"))
            }
        }
    }

    /**
     * Sends introduce for a sensitive-content check with checkType 1. The outcome comes back as a
     * DialogConfig event.
     */
    override fun cancelBill(introduce: String) {
        LogUtil.info("BillMgr", "introduceSensitiveCheck run!")
        val req = CheckProtos.SensitiveCheckReq().apply {
            userData = introduce
            checkType = 1
        }
        SensitiveCheckCallback(introduce, req, req).execute()
    }

    /**
     * Requests the bill status icon; the result arrives as an InfoWithFlag event.
     */
    override fun refresh() {
        LogUtil.info("BillMgr", "getBillStatusIcon run!")
        val req = CommentProtos.GetBillStatusIconReq()
        BillStatusIconCallback(req).execute()
    }

    /**
     * Sends the whole skill order as one array; the reply arrives as a VisibleHint event.
     */
    override fun saveSkillSort(billSkillSortList: List<proto.api.order.BillSkillSort>) {
        LogUtil.info("BillMgr", "SetBillSkillsSort run!")
        val req = CommentProtos.SetBillSkillsSortReq().apply {
            sortList = billSkillSortList.toTypedArray()
        }
        BillSkillSortCallback(req, req).execute()
    }

    /**
     * Saves the cache as protobuf bytes under "<user id>_<skill id>", for example "42_7" for user
     * 42 and skill 7, so each signed-in user keeps separate entries. getBill and deleteBill build
     * the same key from a skill type.
     */
    override fun addBill(billPlayerSkillCheckCache: SkillCacheProtos.BillPlayerSkillCheckCache) {
        val preference = PreferenceHelper.getInstance(BaseApp.getContext())
        val masterProfile = (ServiceLocator.get(IUserService::class.java) as IUserService).userSession.masterProfile
        preference.putBytes("${masterProfile.id}_${billPlayerSkillCheckCache.detail.skillId}", MessageNano.toByteArray(billPlayerSkillCheckCache))
    }

    /**
     * Clears the whole in-memory check cache, not only this skillType, then writes null bytes
     * under this user's key for skillType.
     */
    override fun deleteBill(skillType: Int) {
        BillPlayerSkillCheckCacheInfo.INSTANCE.clearBillPlayerSkillCheckCache()
        val preference = PreferenceHelper.getInstance(BaseApp.getContext())
        val masterProfile = (ServiceLocator.get(IUserService::class.java) as IUserService).userSession.masterProfile
        preference.putBytes("${masterProfile.id}_$skillType", null)
    }

    /**
     * Parses the stored bytes for skillType into the in-memory holder and then returns from that
     * holder. If there are no stored bytes, or the bytes fail to parse (which is only logged), the
     * holder's existing entry for skillType is returned, and that may be null.
     */
    override fun getBill(skillType: Int): SkillCacheProtos.BillPlayerSkillCheckCache? {
        try {
            val preference = PreferenceHelper.getInstance(BaseApp.getContext())
            val masterProfile = (ServiceLocator.get(IUserService::class.java) as IUserService).userSession.masterProfile
            val cache = preference.getBytes("${masterProfile.id}_$skillType")
            cache?.let {
                val skillInfo = SkillCacheProtos.BillPlayerSkillCheckCache.parseFrom(it)
                BillPlayerSkillCheckCacheInfo.INSTANCE.upDataBillPlayerSkillCheckCache(skillInfo)
            }
        } catch (e: InvalidProtocolBufferNanoException) {
            LogUtil.error("BillMgr", e.message)
        }
        return BillPlayerSkillCheckCacheInfo.INSTANCE.getBillPlayerSkillCheckCache(skillType)
    }

    /**
     * The request is kept so that the OrderVisibility event can echo it back.
     */
    override fun switchSkill(billSkillOptionSetReq: CommentProtos.SkillSwitchRequest) {
        LogUtil.info("BillMgr", "setBillSkillOption run!")
        BillSkillOptionCallback(billSkillOptionSetReq, billSkillOptionSetReq).execute()
    }

    /**
     * Item type 3 carries only the text introduction, so nothing is uploaded and the request is
     * sent at once.
     */
    override fun setBillRemark(skillId: Int, introduce: String) {
        val req = CommentProtos.BillSkillCheckReq().apply {
            type = skillId
            this.introduce = introduce
            itemType = 3
        }
        onBillPush(req)
    }

    /**
     * uid and skillType are also handed to the callback, so the success event can name the player
     * and skill it answers.
     */
    override fun updateBillSkill(skillType: Int, uid: Long) {
        LogUtil.info("BillMgr", "getBillPlayerSkillInfo run!")
        val request = CommentProtos.GetBillPlayerSkillInfoReq().apply {
            type = skillType
            onlyUid = uid
        }
        BillPlayerSkillInfoCallback(uid, skillType, request, request).execute()
    }

}
