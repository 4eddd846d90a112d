/*
 * Runs the avatar step of skill certification: it shows the cached avatar, uploads a picked photo,
 * checks it with a human check, and submits everything the steps have cached. `startUpload` asks
 * `billMgr` to compress and upload the photo. The `RankedSummary` event that matches `requestId`
 * leads to `checkAvatarIsHuman`. If that check passes, the remote URL goes into `billCache`, and
 * `autoSubmit` decides whether `saveSkillInfo` is pushed at once. An `ExpiredReason` event with
 * `expired` set moves on to step four.
 */
package com.vellara.app.order.ui.certification

import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.service.app.PathData
import com.vellara.app.order.OrderHost
import com.vellara.app.order.model.OrderModels
import com.vellara.service.protocol.suspends.HumanCheckSuspendCalls
import com.dalvenix.core.EventBus
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import proto.nano.CommentProtos

class SkillCertificationStepThreePresenter(
    skillId: Int,
    certifiedFailed: Boolean
) : BaseSkillCertificationPresenter<SkillCertificationView>(skillId, certifiedFailed) {

    /**
     * Holds the local path after a passing upload, or a CDN URL from the icon event; it is empty
     * when the cache has no icon.
     */
    var avatarUrl = ""

    /**
     * Each `startUpload` call with a view attached overwrites this flag, and the human check
     * result reads it later, so the latest call's value wins.
     */
    private var autoSubmit = false

    /**
     * Swallows exactly one `InfoWithFlag` event and then resets itself to false.
     */
    var skipIconCallback = false

    override fun onCreate() {
        super.onCreate()
        // Reads the cache before the refresh so the view can show the cached avatar right away.
        loadCurrentInfo()
        ServiceLocator.get(OrderHost::class.java).billMgr.refresh()
    }

    /**
     * 加载当前认证信息
     */
    private fun loadCurrentInfo() {
        val skillInfo = billCache.detail
        // A null `detail` or a null `iconUrl` both give an empty string.
        avatarUrl = skillInfo?.iconUrl ?: ""
        getView()?.refreshView()
    }

    /**
     * 获取头像回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getBillStatusIconCallback(event: OrderModels.InfoWithFlag) {
        getView()?.let { v ->
            if (skipIconCallback) {
                skipIconCallback = false
            } else {
                // Events with `flag` false change nothing. A null `info` or `url` keeps the avatar
                // but still saves the cache and resets the view.
                if (event.flag) {
                    event.info?.url?.let {
                        // An empty URL stays empty instead of being passed to `getOssCdnUrl`.
                        val avatar = if (TextUtils.isEmpty(it)) "" else PathData.getOssCdnUrl(it)
                        billCache.detail?.iconUrl = avatar
                        avatarUrl = avatar
                    }
                    saveBillCache()
                    v.resetView()
                }
            }
        }
    }

    /**
     * 先压缩，再上传到服务器
     */
    fun startUpload(path: String, autoSubmit: Boolean = false) {
        // Returns without showing loading and without changing `autoSubmit`.
        if (path.isEmpty()) {
            return
        }
        if (getView() != null) {
            getView()!!.showLoading()
            this.autoSubmit = autoSubmit
            ServiceLocator.get(OrderHost::class.java).billMgr.compressAndUploadPhoto(
                path,
                requestId,
                null
            )
        }
    }

    /**
     * 压缩并上传到服务器后的回调，根据请求标记取数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun compressAndUploadSkillHeadCallback(event: OrderModels.RankedSummary) {
        // Events carrying another request's id in `rank` are ignored.
        if (requestId == event.rank) {
            getView()?.let { v ->
                v.hideLoading()
                if (event.enabled) {
                    // `name` carries the local path used for display, and `code` carries the
                    // remote URL that gets checked.
                    checkAvatarIsHuman(event.name, event.code)
                } else {
                    ToastUtil.show(event.summary)
                }
            }
        }
    }

    private fun checkAvatarIsHuman(localPath: String, remoteUrl: String) {
        launch {
            val result = HumanCheckSuspendCalls.checkAvatar(remoteUrl, this@SkillCertificationStepThreePresenter)
            // Both success and non-null data are needed; anything else toasts the server message.
            if (result.isSuccess && result.data != null) {
                val p = result.data!!

                if (p.isHuman) {
                    // Display uses the local file, while the cache keeps the remote URL for
                    // submission.
                    avatarUrl = localPath
                    //保存
                    billCache.detail?.iconUrl = remoteUrl
                    saveBillCache()
                    if (autoSubmit) {
                        saveSkillInfo()
                    }
                } else {
                    ToastUtil.show(result.message)
                }

            } else {
                ToastUtil.show(result.message)
            }
        }
    }

    /**
     * Any scheme starting with "http" counts, so https does too. A path such as "/sdcard/a.jpg"
     * has no scheme and gives false, and a parse exception also gives false.
     */
    fun isHttpUrl(url: String): Boolean {
        var result: Boolean
        try {
            val uri = Uri.parse(url)
            result = uri?.scheme?.startsWith("http") ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            result = false
        }

        return result
    }

    /**
     * 保存技能信息到服务器
     */
    fun saveSkillInfo() {
        // When `detail` is null, the request is pushed with the default field values of
        // `BillSkillCheckReq`.
        val params = CommentProtos.BillSkillCheckReq()
        //初始化参数: the whole submission (item type 0) of what the steps have cached
        billCache.detail?.let {
            params.type = it.skillId
            params.photoUrl = it.homepagePicUrl2
            params.skillLevelId = it.skillLevelId
            params.iconUrl = it.iconUrl
            params.introducePath = it.introVoiceUrl
            params.voiceLength = it.introVoiceDuration
            params.introduce = it.introduce
            // Empty entries are dropped, so ["a", "", "b"] becomes ["a", "b"].
            val abilityPics = mutableListOf<String>()
            it.abilityPicUrls.forEach {
                if (!TextUtils.isEmpty(it)) {
                    abilityPics.add(it)
                }
            }
            params.images = abilityPics.toTypedArray()
        }
        ServiceLocator.get(OrderHost::class.java).billMgr.onBillPush(params)
    }

    /**
     * 提交认证回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun submitSkillCertifiedCallback(event: OrderModels.ExpiredReason) {
        getView()?.let { v ->
            v.hideLoading()
            // Here `expired` true means the submission succeeded.
            if (event.expired) {
                navigateToStepFour()
                postCertifiedEvent()
            } else {
                ToastUtil.show(event.reason)
            }
        }
    }

    /**
     * 跳转到第四步
     */
    fun navigateToStepFour() {
        //清空缓存数据
        ServiceLocator.get(OrderHost::class.java).billMgr.deleteBill(skillId)
        // The cached bill for this skill is deleted before navigating, and both the failed flag
        // and the skill id travel as extras.
        val postcard = ARouter.getInstance().build("/order/certification/OrderSkillCertificationStepFourActivity")
        postcard.withBoolean("is_order_skill_failed_certified", isFailedCertified)
            .withInt("skillid", skillId).navigation()
    }

    /**
     * 当认证成功时，发送认证成功后的事件
     */
    private fun postCertifiedEvent() {
        EventBus.post(OrderModels.EmptyOrderTab())
    }

    /**
     * Always true.
     */
    fun isSubmitStep(): Boolean {
        return true
    }

}
