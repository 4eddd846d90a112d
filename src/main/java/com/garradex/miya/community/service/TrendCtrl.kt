/*
 * Sends community RPCs (tags, trend publishing, comments, likes, messages, red points, stats and
 * tag detail pages) and reports results as events on CoreEventBus rather than as return values.
 * Each public method builds a request proto, wraps it in an anonymous ApiFunction subclass that
 * overrides onResponse and onError, and calls execute(). Callers learn outcomes by subscribing to
 * CommunityEvent, HallEvent or EventToast events, and several failure paths only log or show a
 * toast. Publishing is the longest path: on a TaskExecutor2 worker it prepares one upload entry
 * per existing image, plus a PNG thumbnail for each GIF written into a cache folder. It then
 * uploads everything with MultiFileUploadUtil, maps the uploaded URLs into a PublishTrendRequest
 * and empties that folder. Sensitive-content rejections arrive as JSON in the error message and
 * are parsed with Gson; the message red-point count is kept in the ICommunitySvr session.
 */
package com.garradex.miya.community.service

import android.graphics.Bitmap
import android.graphics.Point
import com.google.gson.Gson
import com.google.protobuf.nano.MessageNano
import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.community.bean.ContentSensitiveCheckBean
import com.garradex.miya.community.ctrl.ITrendCtrl
import com.garradex.miya.community.event.CommunityEvent
import com.garradex.miya.service.report.IReportService
import com.garradex.miya.service.report.ReportEntry
import com.garradex.miya.service.user.event.EventToast
import com.fenlario.lib.oss.upload.UploadRequest
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.fenlario.module.hallpage.hallapi.api.bean.HallModMoreBean
import com.fenlario.module.hallpage.hallapi.api.event.HallEvent
import com.vellara.app.common.color.BitmapCropper
import com.vellara.app.common.color.MultiFileUploadUtil
import com.vellara.app.common.color.MultiFileUploadUtil.UploadedFileInfo
import com.vellara.app.glide.ImageLoader
import com.vellara.skin.R
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.executor.ExecutorTask
import com.dalvenix.core.executor.TaskExecutor2
import com.dalvenix.core.log.Logger
import com.dalvenix.core.rpc.error.NetError
import com.dalvenix.core.rpc.request.RpcRequestBase
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.storage.FileStorage
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.util.FileUtils
import function.ApiFunction
import proto.community.CommunityMsgProto
import proto.community.CommunityMsgProto.ClearCommunityPlayerMsgRequest
import proto.community.CommunityMsgProto.ClearCommunityPlayerMsgResponse
import proto.community.CommunityMsgProto.CommunityAllTagResponse
import proto.community.CommunityMsgProto.CommunityMsgListRequest
import proto.community.CommunityMsgProto.CommunityMsgListResponse
import proto.community.CommunityMsgProto.CommunityPlayerMsgClearRedPointRequest
import proto.community.CommunityMsgProto.CommunityPlayerMsgClearRedPointResponse
import proto.community.CommunityMsgProto.CommunityPlayerMsgRedPointRequest
import proto.community.CommunityMsgProto.CommunityPlayerMsgRedPointResponse
import proto.community.CommunityMsgProto.CommunityStatRequest
import proto.community.CommunityMsgProto.CommunityStatResponse
import proto.community.CommunityMsgProto.CommunityTagByIdResponse
import proto.community.CommunityMsgProto.GetAllTagReq
import proto.community.CommunityMsgProto.GetTagByIdReq
import proto.community.CommunityMsgProto.LatestTrendRequest
import proto.community.CommunityMsgProto.LatestTrendResponse
import proto.community.CommunityMsgProto.PlayerTrendDataRequest
import proto.community.CommunityMsgProto.PlayerTrendDataResponse
import proto.community.CommunityMsgProto.PublishPermissionRequest
import proto.community.CommunityMsgProto.PublishPermissionResponse
import proto.community.CommunityMsgProto.PublishTrendRequest
import proto.community.CommunityMsgProto.PublishTrendResponse
import proto.community.CommunityMsgProto.Trend
import proto.community.CommunityMsgProto.TrendCommentsRequest
import proto.community.CommunityMsgProto.TrendCommentsResponse
import proto.community.CommunityMsgProto.TrendDetailRequest
import proto.community.CommunityMsgProto.TrendDetailResponse
import proto.community.CommunityMsgProto.TrendLikersRequest
import proto.community.CommunityMsgProto.TrendLikersResponse
import proto.community.CommunityMsgProto.TrendMedia
import proto.community.CommunityMsgProto.TrendOperationRequest
import proto.community.CommunityMsgProto.TrendOperationResponse
import proto.hall.HallBeans
import proto.nano.UploadProto.UploadMediaRequest
import java.io.File

/**
 * The only per-instance state is the cache image folder path. No request data is kept between
 * calls, so concurrent publishes share only that folder.
 */
class TrendCtrl : ITrendCtrl {

    /**
     * The cache location from FileStorage is the root. imgDir ends with a slash so file names can
     * be appended directly, as in imgDir + pngName when a GIF thumbnail is built.
     */
    private val appSDCardDir = FileStorage.getInstance().getDir(FileStorage.Location.Cache).absolutePath
    private val imgDir = "$appSDCardDir/img/"
    /**
     * The publish and comment sensitive-content constants hold the same number, so one server code
     * is checked in both trendPublish and doTrendsOperation.
     */
    companion object {
        const val TAG = "TrendCtrl"

        // 需要跳过的来自服务端返回的错误码
        const val NO_NEED_TOAST_CODE = 101000023
        // 评论发帖提交敏感词时错误码
        const val PUBLISH_SENSITIVE_CHECK_CODE = 101000040
        // 点赞评论敏感词时错误码
        const val COMMENT_SENSITIVE_CHECK_CODE = 101000040

    }

    /**
     * Runs once per instance, so the folder exists before trendPublish tries to write GIF
     * thumbnails into it.
     */
    init {
        FileUtils.createDir(imgDir)
        FileUtils.prepareDir(imgDir, false)
    }


    /**
     * On success, posts TagListEvent only when both the response and its item array are present.
     * On error no event is posted, so subscribers waiting for the tag list hear nothing on
     * failure.
     */
    override fun getCommunityAllTag() {
        Logger.debug("getCommunityAllTag start")
        object : ApiFunction.CommunityAllTagRequest(GetAllTagReq()) {
            override fun onResponse(response: CommunityAllTagResponse?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                if (response != null && response.item != null) {
                    Logger.debug("getCommunityAllTag onResponse")
                    // Converts the proto array into a Kotlin List before it is handed to the
                    // event.
                    var list = response.item.toList()
                    CoreEventBus.post(CommunityEvent.TagListEvent(list))
                }
            }

            override fun onError(error: NetError?, fromCache: Boolean) {
                super.onError(error, fromCache)
                // After logging, the failure is reported under "taglist01" with the error code, or
                // -1 when no error object came back.
                Logger.debug("getCommunityAllTag onError:%s", error)
                (ServiceLocator2.getSvr(IReportService::class.java) as IReportService).reportEntry(ReportEntry("taglist01").put("k1", if (error != null) error.code else -1))
            }
        }.execute()
    }

    /**
     * Posts the raw response in GetCommunityTagByIdEvent; a null response or an error produces no
     * event, only a log line.
     */
    override fun getCommunityTagById(tagId: Long) {
        Logger.debug("getCommunityTagById start")
        object : ApiFunction.CommunityTagByIdRequest(GetTagByIdReq().apply {
            this.tagId = tagId
        }) {
            override fun onResponse(response: CommunityTagByIdResponse?, fromCache: Boolean) {
                super.onResponse(response, fromCache)

                Logger.debug("getCommunityTagById onResponse")
                if (response != null) {
                    CoreEventBus.post(CommunityEvent.GetCommunityTagByIdEvent(response))
                }
            }

            override fun onError(error: NetError?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.debug("getCommunityTagById onError:%s", error)
            }
        }.execute()
    }


    /**
     * Runs on a TaskExecutor2 worker because it reads image sizes, decodes GIF frames and writes
     * PNG files before uploading. The result is delivered as a PublishTrendEvent, not returned.
     */
    override fun trendPublish(
        content: String,
        imgList: MutableList<String>,
        chooseTags: List<CommunityMsgProto.TrendTag>,
        groupType: Int,
        chooseGroups: List<CommunityMsgProto.CommunityGroup>
    ) {
        TaskExecutor2.getInstance().execute(object : ExecutorTask(){
            override fun getTag(): String {
                return "trendPublish"
            }

            override fun run() {
                Logger.info(TAG, "trendPublish begin!")
                // Entries are added in input order, each tagged with its index in imgList; paths
                // that do not exist are skipped. Example: for ["a.jpg", "b.gif"] the list becomes
                // a.jpg (tag 0), then b.png thumbnail (tag 1), then b.gif (tag 1).
                val uploadInfoList = mutableListOf<UploadedFileInfo>()
                for (i in 0 until imgList.size) {
                    val imgPath = imgList[i]
                    if (FileUtils.isFileExists(imgPath)) {
                        val request = UploadRequest()
                        // Each upload carries the servant name built from the RPC host plus
                        // ".phome.PHomeIntObj", the function "UresOssCallback", and a serialized
                        // UploadMediaRequest as payload.
                        request.setServantName(RpcRequestBase.getServantHost() + ".phome.PHomeIntObj")
                        request.setFuncName("UresOssCallback")
                        val ossRequest = UploadMediaRequest().apply {
                            this.mediaUseType = 13
                        }
                        request.setData(MessageNano.toByteArray(ossRequest))

                        var uploadInfo = UploadedFileInfo(13, imgPath, request)
                        uploadInfo.setTag(i)
                        // The size comes from BitmapCropper.getImageSize. It is stored on the
                        // entry, later becomes the TrendMedia width and height, and also sets the
                        // decode size of the GIF frame below.
                        val outSize: Point = BitmapCropper.getImageSize(imgPath)
                        uploadInfo.setWidth(outSize.x)
                        uploadInfo.setHeight(outSize.y)

                        if (isGif(imgPath)) {
                            // Decodes a bitmap of the GIF at its measured size; the result may be
                            // null.
                            val bitmap: Bitmap? = ImageLoader.loadBitmap(BaseApp.getContext(), imgPath, uploadInfo.getWidth(), uploadInfo.getHeight())
                            val fileName = File(imgPath).name
                            // Drops the last four characters and appends ".png". For example,
                            // "clip.gif" becomes "clip" and then "clip.png", so the thumbnail path
                            // is imgDir + "clip.png".
                            val pngName = "${fileName.substring(0, fileName.length - 4)}.png"
                            var outImgPath = imgDir + pngName
                            // If a file with that name already exists in imgDir it is reused as
                            // is. Two GIFs with the same file name from different folders would
                            // therefore share one PNG until the folder is emptied.
                            if (!FileUtils.isFileExists(outImgPath)) {
                                // storeImage returns the path it wrote, which replaces the
                                // computed path for the upload entry.
                                outImgPath = FileUtils.storeImage(bitmap, imgDir, pngName)
                            }
                            val request1 = UploadRequest()
                            request1.setServantName(RpcRequestBase.getServantHost() + ".phome.PHomeIntObj")
                            request1.setFuncName("UresOssCallback")
                            val ossRequest = UploadMediaRequest().apply {
                                this.mediaUseType = 13
                            }
                            request.setData(MessageNano.toByteArray(ossRequest))

                            // The thumbnail entry is flagged as a GIF thumb and remembers its
                            // source GIF path, so onSuccess can pair the thumbnail's URL with the
                            // GIF's own upload.
                            var uploadPngInfo = UploadedFileInfo(13, outImgPath, request)
                            uploadPngInfo.setTag(i)
                            uploadPngInfo.setGifThumb(true)
                            uploadPngInfo.setGifSourcePath(imgPath)
                            uploadInfoList.add(uploadPngInfo)
                        }
                        uploadInfoList.add(uploadInfo)
                    }
                }
                // MultiFileUploadUtil uploads the whole list and then calls onSuccess with the
                // uploaded entries, which carry URLs, or onFail with a reason.
                MultiFileUploadUtil(uploadInfoList, object : MultiFileUploadUtil.UploadCallback {
                    override fun onSuccess(uploadedFileInfos: MutableList<UploadedFileInfo>) {
                        Logger.info(TAG, "trendPublish upload success!")

                        // The publish request is assembled from the uploaded entries plus the
                        // caller's text, tags and groups. When no entries were uploaded, medias is
                        // left unset.
                        val requestPublish = PublishTrendRequest()
                        requestPublish.content = content
                        if (uploadedFileInfos.size > 0) {
                            val trendData = mutableListOf<TrendMedia>()
                            // Maps a source GIF path to its thumbnail entry. The first pass fills
                            // it so the second pass can find a thumbnail URL by the GIF's local
                            // path.
                            val gifFileInfo: MutableMap<String, UploadedFileInfo> = mutableMapOf()
                            for (uploadInfo: UploadedFileInfo in uploadedFileInfos) {
                                if (uploadInfo.isGifThumb()) {
                                    gifFileInfo.put(uploadInfo.getGifSourcePath(), uploadInfo)
                                    val fileName = gifFileInfo.get(uploadInfo.getLocalFilePath())?.getLocalFilePath() ?: ""
                                    val shouldDelete: Boolean = fileName.length > 0
                                    if (shouldDelete) {
                                        val f = File(fileName)
                                        if (f.exists()) {
                                            f.delete()
                                        }
                                    }
                                }
                            }
                            // Second pass: every entry that is not a thumbnail becomes one
                            // TrendMedia, in upload order. Example: if b.gif uploads to URL U1 and
                            // b.png to U2, the medium gets url U1, thumbUrl U2 and type 2; a JPEG
                            // gets type 1 and no thumbUrl.
                            for (uploadInfo: UploadedFileInfo in uploadedFileInfos) {
                                if (!uploadInfo.isGifThumb()) {
                                    val trendInfo = TrendMedia()
                                    trendInfo.url = uploadInfo.getUrl()
                                    trendInfo.width = uploadInfo.getWidth()
                                    trendInfo.height = uploadInfo.getHeight()
                                    val uploadInfoName = uploadInfo.getLocalFilePath()
                                    val gif = isGif(uploadInfoName)
                                    if (gif) {
                                        val gifFileInfoArg = gifFileInfo.get(uploadInfo.getLocalFilePath())
                                        // If no thumbnail was recorded under this GIF's path, the
                                        // lookup gives null and thumbUrl stays null.
                                        trendInfo.thumbUrl = gifFileInfoArg?.getUrl()
                                        trendInfo.type = 2
                                    } else {
                                        trendInfo.type = 1
                                    }
                                    trendData.add(trendInfo)
                                }
                            }

                            requestPublish.medias = trendData.toTypedArray()
                        }

                        requestPublish.platform = 2

                        // Tag ids and group ids are copied in the order chosen. Empty selections
                        // give empty arrays rather than leaving the fields unset.
                        val tagIds = mutableListOf<Long>()
                        for (i in 0 until chooseTags.size) {
                            tagIds.add(chooseTags[i].id)
                        }
                        requestPublish.tagIds = tagIds.toLongArray()
                        requestPublish.groupType = groupType
                        val groupId = mutableListOf<Long>()
                        for (i in 0 until chooseGroups.size) {
                            groupId.add(chooseGroups[i].id)
                        }
                        requestPublish.groupIds = groupId.toLongArray()
                        // The publish call is sent only over the short link, because
                        // longLinkSupport returns false and shortLinkSupport returns true.
                        object : ApiFunction.PublishTrendFunction(requestPublish){
                            override fun onResponse(response: PublishTrendResponse?, fromCache: Boolean) {
                                super.onResponse(response, fromCache)
                                // On success the server's tips text, or "" when absent, is passed
                                // as the event's second argument, and the reason is empty.
                                val type = response?.tips ?: ""
                                CoreEventBus.post(CommunityEvent.PublishTrendEvent(true, type, ""))
                            }

                            override fun onError(error: NetError?, fromCache: Boolean) {
                                super.onError(error, fromCache)
                                Logger.info(TAG, "trendPublish upload fail %s", error)
                                // 处理敏感词报错信息
                                var reason = ""
                                // For the sensitive-content code, the error message is parsed as
                                // JSON into ContentSensitiveCheckBean: toast_text becomes the
                                // shown text and checked_content the reason. Any other error
                                // passes its message as the text with an empty reason.
                                var toastText = ""
                                if (error != null && PUBLISH_SENSITIVE_CHECK_CODE == error.code) {
                                    var errorInfo = error.message
                                    var contentResponse = Gson().fromJson(errorInfo, ContentSensitiveCheckBean::class.java)
                                    toastText = contentResponse?.toast_text ?: ""
                                    reason = contentResponse?.checked_content ?: ""
                                } else {
                                    toastText = error?.message ?: ""
                                }

                                // The failure event is posted first, then reported under
                                // "senderDynamic01" with the error code, or -1 when there is no
                                // error object.
                                CoreEventBus.post(CommunityEvent.PublishTrendEvent(false, toastText, reason))

                                (ServiceLocator2.getSvr(IReportService::class.java) as IReportService).reportEntry(ReportEntry("senderDynamic01").put("k1", if (error != null) error.code else -1))
                            }

                            override fun longLinkSupport(): Boolean {
                                return false
                            }

                            override fun shortLinkSupport(): Boolean {
                                return true
                            }
                        }.execute()
                        // Runs right after the publish call is started and deletes every file in
                        // imgDir, including the PNG thumbnails just uploaded. The onFail path
                        // below does not clear the folder.
                        delImgDirFiles()
                    }

                    // The upload failure reason is only logged here. Subscribers get a failure
                    // event with empty text and reason, and the report uses -1 as its code.
                    override fun onFail(reason: String?) {
                        Logger.error(TAG, "trendPublish upload fail!")
                        CoreEventBus.post(CommunityEvent.PublishTrendEvent(false, "", ""))

                        (ServiceLocator2.getSvr(IReportService::class.java) as IReportService).reportEntry(ReportEntry("senderDynamic01").put("k1", -1))
                    }
                }).upload()
            }
        })

    }

    /**
     * Deletes each entry listed in imgDir but not the folder itself, so later publishes can write
     * thumbnails without creating it again.
     */
    private fun delImgDirFiles() {
        for (file in File(imgDir).listFiles()) {
            FileUtils.deleteFile(file.absolutePath)
        }
    }

    /**
     * A plain suffix test on exactly "gif" or "GIF", with no dot required. "a.gif" and "A.GIF"
     * match; other mixed spellings do not.
     */
    private fun isGif(uploadInfoName: String): Boolean {
        return uploadInfoName.endsWith("gif") || uploadInfoName.endsWith("GIF")
    }

    /**
     * offset and limit are sent as start and num. Success posts the whole response; any error
     * posts GetCommunityMsgFailedEvent with no detail.
     */
    override fun requestCommunityMsgList(offset: Int, limit: Int) {
        Logger.info(TAG, "requestCommunityMsgList")

        object : ApiFunction.CommunityMsgListFunction(CommunityMsgListRequest().apply {
            this.start = offset
            this.num = limit
        }) {
            override fun onResponse(response: CommunityMsgListResponse, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "requestCommunityMsgList onResponse")
                CoreEventBus.post(CommunityEvent.GetCommunityMsgEvent(response))
            }

            override fun onError(error: NetError?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.info(TAG, "requestCommunityMsgList onError:%s", error)
                CoreEventBus.post(CommunityEvent.GetCommunityMsgFailedEvent())
            }
        }.execute()
    }

    /**
     * Outcomes are reported as ClearCommunityMsgEvent(true) on response and
     * ClearCommunityMsgEvent(false) on error.
     */
    override fun requestClearCommunityPlayerMsg() {
        Logger.info(TAG, "requestCommunityMsgList")

        object : ApiFunction.ClearCommunityPlayerMsgFunction(ClearCommunityPlayerMsgRequest()) {
            override fun onResponse(response: ClearCommunityPlayerMsgResponse?, fromCache: Boolean) {

                Logger.info(TAG, "requestClearCommunityPlayerMsg onResponse")
                super.onResponse(response, fromCache)
                CoreEventBus.post(CommunityEvent.ClearCommunityMsgEvent(true))
            }

            override fun onError(error: NetError?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.info(TAG, "requestClearCommunityPlayerMsg onError:%s", error)
                CoreEventBus.post(CommunityEvent.ClearCommunityMsgEvent(false))
            }
        }.execute()
    }

    /**
     * The count is written into the session's red point before the payload-free push event is
     * posted. Subscribers read the new value from the session, so this order must be kept; errors
     * leave the stored count unchanged.
     */
    override fun requestCommunityPlayerMsgRedPoint() {
        Logger.info(TAG, "requestCommunityPlayerMsgRedPoint")

        object : ApiFunction.CommunityPlayerMsgRedPointFunction(CommunityPlayerMsgRedPointRequest()) {
            override fun onResponse(response: CommunityPlayerMsgRedPointResponse, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "requestCommunityPlayerMsgRedPoint onResponse")
                ServiceLocator2.getSvr(ICommunitySvr::class.java).getCommunitySession().getCommunityMsgRedPoint().setNum(response.redPoint.num)
                CoreEventBus.post(CommunityEvent.CommunityMsgRedPointPushEvent())
            }

            override fun onError(error: NetError?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.info(TAG, "requestCommunityPlayerMsgRedPoint onError:%s", error)
            }
        }.execute()
    }

    /**
     * The session count is set to 0 only after the server answers. No event is posted here, so
     * listeners for CommunityMsgRedPointPushEvent are not told of the change.
     */
    override fun requestCommunityPlayerMsgClearRedPoint() {
        Logger.info(TAG, "requestCommunityPlayerMsgClearRedPoint")

        object : ApiFunction.CommunityPlayerMsgClearRedPointFunction(CommunityPlayerMsgClearRedPointRequest()) {
            override fun onResponse(response: CommunityPlayerMsgClearRedPointResponse?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "requestCommunityPlayerMsgClearRedPoint onResponse")
                ServiceLocator2.getSvr(ICommunitySvr::class.java).getCommunitySession().getCommunityMsgRedPoint().setNum(0)
            }

            override fun onError(error: NetError?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.info(TAG, "requestCommunityPlayerMsgClearRedPoint onError:%s", error)
            }
        }.execute()
    }

    /**
     * The response is posted even when null. isNeedReport is nullable and reporting runs only when
     * it is exactly true: success reports 0 under "dynamicDetail01", and failure reports the error
     * code or -1.
     */
    override fun getCommunityTrendsDetail(trendId: Long, isNeedReport: Boolean?) {
        Logger.info(TAG, "getCommunityTrendsDetail begin!")
        object : ApiFunction.TrendDetailFunction(TrendDetailRequest().apply {
            this.trendId = trendId
        }) {
            override fun onResponse(response: TrendDetailResponse?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.debug("getCommunityTrendsDetail success")

                CoreEventBus.post(CommunityEvent.TrendDetailsEvent(response))
                if (isNeedReport == true) {
                    (ServiceLocator2.getSvr(IReportService::class.java) as IReportService).reportEntry(ReportEntry("dynamicDetail01").put("k1", 0))
                }
            }

            override fun onError(error: NetError?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.debug("getCommunityTrendsDetail onError:%s", error)
                // On error the message is shown directly with ToastUtils.show3 and no event is
                // posted.
                ToastUtils.show3(error?.message)

                if (isNeedReport == true) {
                    (ServiceLocator2.getSvr(IReportService::class.java) as IReportService).reportEntry(ReportEntry("dynamicDetail01").put("k1", if (error != null) error.code else -1))
                }
            }
        }.execute()
    }

    /**
     * A null response and an error both post the same failure event, with total 0 and no likers,
     * so subscribers handle both cases alike. trendId is echoed back to match the page to its
     * trend.
     */
    override fun getCommunityTrendsLikers(trendId: Long, page: Int) {
        Logger.info(TAG, "getCommunityTrendsLikers run!")
        object : ApiFunction.TrendLikersFunction(TrendLikersRequest().apply {
            this.trendId = trendId
            this.page = page
        }) {
            override fun onResponse(response: TrendLikersResponse?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.debug("getCommunityTrendsLikers success")
                if (response != null) {
                    CoreEventBus.post(CommunityEvent.TrendLikersEvent(true, trendId, response.total, response.likers))
                } else {
                    CoreEventBus.post(CommunityEvent.TrendLikersEvent(false, trendId, 0, null))
                }
            }

            override fun onError(error: NetError?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.debug("getCommunityTrendsLikers onError:%s", error)
                CoreEventBus.post(CommunityEvent.TrendLikersEvent(false, trendId, 0, null))
            }
        }.execute()
    }


    /**
     * commentId is sent in the request's editionId field. On success a comment (type 3) posts
     * AddCommentEvent carrying the server's new comment id, or 0 if absent; every other type posts
     * TrendOperEvent after its toast.
     */
    override fun doTrendsOperation(type: Int, trendId: Long, commentId: Int, comment: String) {
        Logger.info(TAG, "doTrendsOperation run!")
        object : ApiFunction.TrendOperationFunction(TrendOperationRequest().apply {
            this.type = type
            this.trendId = trendId
            this.editionId = commentId
            this.text = comment
        }) {
            override fun onResponse(response: TrendOperationResponse?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.debug("doTrendsOperation success")

                // 3: 评论, 1: 点赞, 2: 取消点赞, 5: 删除
                when (type) {
                    3 -> {
                        val event = CommunityEvent.AddCommentEvent(trendId, commentId , response?.commentId ?: 0, comment)
                        CoreEventBus.post(event)

                        // auditStatus 1 chooses the "under audit" toast. Any other value, or a
                        // null response, chooses the success toast, although the comment event
                        // above is already posted in both cases.
                        if (response != null && response.auditStatus == 1){
                            CoreEventBus.post(EventToast.ToastMsg(BaseApp.getApplication().getString(R.string.trend_comment_audit)))
                        } else {
                            CoreEventBus.post(EventToast.ToastMsg(BaseApp.getApplication().getString(R.string.trend_comment_success)))
                        }
                    }
                    1 -> {
                        CoreEventBus.post(EventToast.ToastMsg(BaseApp.getApplication().getString(R.string.trend_like_success)))
                    }
                    2 -> {
                        CoreEventBus.post(EventToast.ToastMsg(BaseApp.getApplication().getString(R.string.trend_unlike_success)))
                    }
                    // Deletion also posts HallEvent.TrendRemoveEvent for hall pages. For example,
                    // type 5 yields TrendRemoveEvent, the removal toast, and then
                    // TrendOperEvent(5, trendId, commentId, comment).
                    5 -> {
                        CoreEventBus.post(HallEvent.TrendRemoveEvent())
                        CoreEventBus.post(EventToast.ToastMsg(BaseApp.getApplication().getString(R.string.trend_remove_success)))
                    }

                }

                // Types outside 1, 2, 3 and 5 get no toast but still post TrendOperEvent.
                if (type != 3) {
                    CoreEventBus.post(CommunityEvent.TrendOperEvent(type, trendId, commentId, comment))
                }
            }

            override fun onError(error: NetError?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.debug("doTrendsOperation onError:%s", error)
                // 处理评论敏感词的特殊情况 ！！
                if (type == 3 && error != null && COMMENT_SENSITIVE_CHECK_CODE == error.code) {
                    // Only a comment rejected with the sensitive-content code is parsed. The same
                    // code on any other operation type falls through to a plain toast of the raw
                    // message.
                    dealWithErrorCallBack(error, trendId, commentId)
                } else {
                    CoreEventBus.post(EventToast.ToastMsg(error?.message))
                }
            }
        }.execute()
    }

    /**
     * The error message is parsed as JSON into ContentSensitiveCheckBean. Its toast_text is shown,
     * and AddCommentFailureEvent carries the flagged checked_content, or "" when absent, together
     * with the trend and comment ids.
     */
    private fun dealWithErrorCallBack(error: NetError?, trendId: Long, commentId: Int) {
        var contentResponse = Gson().fromJson(error?.message, ContentSensitiveCheckBean::class.java)
        CoreEventBus.post(EventToast.ToastMsg(contentResponse.toast_text))
        CoreEventBus.post(CommunityEvent.AddCommentFailureEvent(trendId, commentId, contentResponse.checked_content ?: ""))
    }

    /**
     * index and commentId are sent as index and editionId and echoed in the event so subscribers
     * can match the reply to their request. On success the comments may still be null if the
     * response was null.
     */
    override fun getCommunityTrendsComments(trendId: Long, index: Int, commentId: Int) {
        Logger.info(TAG, "getCommunityTrendsComments run!")
        object : ApiFunction.TrendCommentsFunction(TrendCommentsRequest().apply {
            this.trendId = trendId
            this.index = index
            this.editionId = commentId
        }) {
            override fun onResponse(response: TrendCommentsResponse?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.debug("getCommunityTrendsComments success")
                val event = CommunityEvent.TrendCommentsEvent(true, trendId, commentId, response?.comments, index)
                CoreEventBus.post(event)

            }

            override fun onError(error: NetError?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.debug("getCommunityTrendsComments onError:%s", error)
                CoreEventBus.post(CommunityEvent.TrendCommentsEvent(false, trendId, commentId, null, index))
            }
        }.execute()
    }

    /**
     * id is not sent to the server; it is only echoed in CommunityPublishPermissionEvent so the
     * caller can tell which request answered. On error no event is posted.
     */
    override fun requestCommunityPublishPermission(id: Int) {
        Logger.info(TAG, "requestCommunityPublishPermission")
        object : ApiFunction.PublishPermissionFunction(PublishPermissionRequest()) {
            override fun onResponse(response: PublishPermissionResponse, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "requestCommunityPublishPermission onResponse")
                CoreEventBus.post(CommunityEvent.CommunityPublishPermissionEvent(response, id))
            }

            override fun onError(error: NetError?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.info(TAG, "requestCommunityPublishPermission onError:%s", error)

                // 若是该code, 则不弹toast
                if (error != null && error.code == NO_NEED_TOAST_CODE) {
                    return
                }
                ToastUtils.show3(error?.message)

            }
        }.execute()
    }

    /**
     * Posts the nullable trend and like counts together with playerId. Errors are only logged, so
     * no event follows a failure.
     */
    override fun getCommunityStat(playerId: Long) {
        Logger.info(TAG, "getCommunityStat")
        object : ApiFunction.CommunityStatFunction(CommunityStatRequest().apply {
            this.playerId = playerId
        }) {
            override fun onResponse(response: CommunityStatResponse?, fromCache: Boolean) {
                Logger.info(TAG, "getCommunityStat onResponse")
                super.onResponse(response, fromCache)
                CoreEventBus.post(CommunityEvent.CommunityStatEvent(response?.trendNum, response?.likeNum, playerId))
            }

            override fun onError(error: NetError?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.info(TAG, "getCommunityStat onError:%s", error)
            }
        }.execute()
    }

    /**
     * Only the first trend in the list is forwarded, or null when the list is empty. A null
     * response posts nothing, and errors only show a toast.
     */
    override fun getLatestTrend(playerId: Long) {
        Logger.info(TAG, "getLatestTrend")
        object : ApiFunction.LatestTrendFunction(LatestTrendRequest().apply {
            this.playerId = playerId
        }) {
            override fun onResponse(response: LatestTrendResponse?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "getLatestTrend onResponse")
                if (response != null) {
                    var trend = response.list.firstOrNull()
                    CoreEventBus.post(CommunityEvent.LatestTrendEvent(trend, playerId))
                }
            }

            override fun onError(error: NetError?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.warn(TAG, "getLatestTrend onError:%s", error?.message)
                ToastUtils.show3(error?.message)

            }
        }.execute()
    }

    /**
     * Every response posts an event: the list is empty when the response is null, and total may
     * then be null. Errors only show a toast.
     */
    override fun getPlayerTrendData(playerId: Long, page: Int) {
        Logger.info(TAG, "getPlayerTrendData")
        object : ApiFunction.PlayerTrendDataFunction(PlayerTrendDataRequest().apply {
            this.playerId = playerId
            this.page = page
        }) {
            override fun onResponse(response: PlayerTrendDataResponse?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "getPlayerTrendData onResponse->"+ response)
                var list  = mutableListOf<Trend>()
                if (response != null) {
                    list.addAll(response.trends)
                }
                CoreEventBus.post(CommunityEvent.CommunityTrendDataEvent(list, response?.total))
            }

            override fun onError(error: NetError?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.warn(TAG, "getPlayerTrendData onError:%s", error?.message)
                ToastUtils.show3(error?.message)
            }
        }.execute()
    }


    /**
     * Requests the first page with offset "-1", and flag is sent as hotVideo and echoed in the
     * event. The response is stored on modBean before the event is posted, so subscribers read it
     * from the bean.
     */
    override fun GetCommunityTagDetail(tagId: Long, modBean: HallModBean, flag: Boolean) {
        Logger.info(TAG, "GetCommunityTagDetail run!")
        object : ApiFunction.TagDetailFunction(HallBeans.TagDetailRequest().apply {
            this.tagId = tagId
            this.offset = "-1"
            this.tag = 1
            this.hotVideo = flag
        }) {
            override fun onResponse(response: HallBeans.TagDetailResponse, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "GetCommunityTagDetail onResponse")
                modBean.setTagDetail(response)
                CoreEventBus.post(HallEvent.TagDetailEvent(modBean.getPageId(), modBean.getModuleId(), modBean.getPosition(), modBean, flag))
            }
            // On error the event is built with a message string instead of a bean: the
            // network-error text for code -1 and the data-error text for any other code.
            override fun onError(error: NetError, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.warn(TAG, "GetCommunityTagDetail onError: %s", error.message)
                // -1: 网络错误
                if (error.code == -1) {
                    CoreEventBus.post(HallEvent.TagDetailEvent(modBean.getPageId(), modBean.getModuleId(), modBean.getPosition(),
                            BaseApp.getContext().getString(R.string.hall_net_error)))
                } else {
                    CoreEventBus.post(HallEvent.TagDetailEvent(modBean.getPageId(), modBean.getModuleId(), modBean.getPosition(),
                            BaseApp.getContext().getString(R.string.hall_data_error)))
                }
            }
        }.execute()
    }

    /**
     * Loads a further page from modBean.getOffset(). Unlike the first-page call, modBean is not
     * updated; the response is wrapped in a new HallModMoreBean keyed by the same page, module and
     * position.
     */
    override fun GetCommunityTagMoreDetail(tagId: Long, modBean: HallModBean, flag: Boolean) {
        Logger.info(TAG, "GetCommunityTagDetail run!")
        object : ApiFunction.TagDetailFunction(HallBeans.TagDetailRequest().apply {
            this.tagId = tagId
            this.offset = modBean.getOffset()
            this.tag = 1
            this.hotVideo = flag
        }) {
            override fun onResponse(response: HallBeans.TagDetailResponse, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "GetCommunityTagDetail onResponse")
                CoreEventBus.post(HallEvent.TagMoreDetailEvent(modBean.getPageId(), modBean.getModuleId(), modBean.getPosition(),
                        HallModMoreBean(modBean.getPageId(), modBean.getModuleId(), modBean.getPosition(), response), flag))
            }
            // Error handling mirrors the first-page call but posts TagMoreDetailEvent, so the two
            // kinds of failure arrive as different event types.
            override fun onError(error: NetError, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.warn(TAG, "GetCommunityTagDetail onError: %s", error.message)
                // -1: 网络错误
                if (error.code == -1) {
                    CoreEventBus.post(HallEvent.TagMoreDetailEvent(modBean.getPageId(), modBean.getModuleId(), modBean.getPosition(),
                            BaseApp.getContext().getString(R.string.hall_net_error)))
                } else {
                    CoreEventBus.post(HallEvent.TagMoreDetailEvent(modBean.getPageId(), modBean.getModuleId(), modBean.getPosition(),
                            BaseApp.getContext().getString(R.string.hall_data_error)))
                }
            }
        }.execute()
    }

}
