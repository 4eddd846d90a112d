/*
 * Connects requests from a web page, which arrive as EventBus events on the main thread, to the
 * web view screen and to app services. Many handlers read their arguments from the event's bundle.
 * Nearly all of them run through doEvent, so they are dropped unless a view is attached and
 * resumed; onReload and nativePayCallback skip that check. Follow, greeting and payment requests
 * go through services fetched from ServiceLocator2. Results flow back into the page as JavaScript
 * calls through loadJsFunction. Payment replies are matched to this presenter by comparing the
 * event id with the presenter's hash code, which is also sent with each payment request.
 */
package com.vellara.app.activitys.webview

import android.graphics.Bitmap
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.pay.IPaySvr
import com.garradex.miya.pay.event.PayEvent
import com.garradex.miya.service.im.IImBasicMgr
import com.garradex.miya.service.im.IImService
import com.garradex.miya.service.im.bean.FriendBean
import com.garradex.miya.service.im.callback.IMessageCallBack
import com.garradex.miya.service.im.event.ImEvent
import com.vellara.app.auth.event.AuthenticationEvent
import com.vellara.app.im.ChatManager
import com.vellara.app.me.bean.PlayerData
import com.vellara.app.room.event.RoomEvents
import com.vellara.app.share.ShareEvents
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.mvp.MvpPresenter
import com.tencent.imsdk.v2.V2TIMMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Random

/**
 * Every handler reaches the screen only through getView(), so when no view is attached each call
 * does nothing.
 */
class WebViewPresenter : MvpPresenter<IWebView>() {
    /**
     * This value is compared with PayEvent.id in nativePayCallback. nativePay sends
     * this.hashCode(), the same value, with each request, so only the presenter that started a
     * payment reacts to its result.
     */
    private val id: Int = this.hashCode()
    /**
     * 绑定手机号成功，重新加载web
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReload(event: LiveEvent.BindPhoneNumberEvent) {
        // Runs without the doEvent check, so the page reloads even if the screen is not resumed
        // when the bind event arrives.
        getView()?.refresh()
    }

    /**
     * 分享成功，重置分享状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareSuccess(event: LiveEvent.ShareSuccessEvent) {
        // Clears the global share flag only when a view exists and is resumed; the view itself is
        // not used.
        doEvent {
            getView()?.let {
                PlayerData.getInstance().isShare = false
            }
        }

    }

    /**
     * 获房间详情数据接口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPlayerData(event: LiveEvent.GetPlayerDataEvent) {
        doEvent {
            // showInfo opens the user card for event.id by posting a RoomEvents.UserCardEvent.
            showInfo(event.id, 1)
        }
    }

    /**
     * 分享文本信息调用原生平台分享接口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSharePlatformEvent(event: LiveEvent.SharePlatformEvent) {
        event.aArgList?.let {
            // Missing keys fall back to the Bundle defaults: 0 for sharetype and platform, and
            // null for the strings, so an absent sharetype takes the text branch.
            val shareType = it.getInt("sharetype")
            val title = it.getString("title")
            val content = it.getString("content")
            val url = it.getString("url")
            val platform = it.getInt("platform")

            doEvent {
                getView()?.let { view ->
                    if (shareType != 0) {//图片分享
                        // A non-zero sharetype puts url in the fourth argument and leaves the
                        // third empty, and zero swaps them; for example sharetype 2 with url u
                        // gives (title, content, "", u, platform).
                        view.setShareType("1")
                        view.sharePlatform(title, content, "", url, platform)
                    } else {
                        view.setShareType("0")
                        view.sharePlatform(title, content, url, "", platform)
                    }
                }
            }

        }
    }

    /**
     * 分享文本信息调用原生分享弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareWebHtmlInfo(event: LiveEvent.ShareWebHtmlInfoEvent) {
        // Uses the same slot rule as onSharePlatformEvent, but opens the share dialog through
        // view.share without a platform.
        event.getaArgList()?.let {
            val shareType = it.getInt("sharetype")
            val title = it.getString("title")
            val content = it.getString("content")
            val url = it.getString("url")
            doEvent {
                getView()?.let { view ->
                    if (shareType != 0) {//图片分享
                        view.setShareType("1")
                        view.share(title, content, "", url)
                    } else {
                        view.setShareType("0")
                        view.share(title, content, url, "")
                    }
                }
            }

        }
    }

    /**
     * 原生分享成功后调用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareUrl(event: LiveEvent.ShareUrlEvent) {
        event.getaArgList()?.let {
            doEvent {
                getView()?.let { view ->
                    val isShare = it.getBoolean("isShare")
                    val title = it.getString("title")
                    view.onShareCallback(isShare, title)
                }
            }
        }
    }


    /**
     * 关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun htmlSendFollow(event: LiveEvent.HtmlSendFollowEvent) {
        event.getaArgList()?.let {
            doEvent {
                // The id is read as an Int and widened to Long; value true becomes friend type 1
                // in sendFollow, and false becomes 2.
                sendFollow(it.getInt("id").toLong(), it.getBoolean("value"))
            }
        }
    }

    /**
     * 发送IM消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun htmlSendGift(event: LiveEvent.HtmlSendGiftEvent) {
        event.getaArgList()?.let {
            doEvent {
                // The page supplies the target user id and the display name used for the greeting
                // and for the chat screen.
                val userId = it.getInt("id").toLong()
                val name = it.getString("name")
                sendIMMessage(userId, name)
            }
        }
    }

    /**
     * 跳转充值
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goCharge(event: LiveEvent.GoChargeEvent) {
        doEvent {
            getView()?.goCharge()
        }
    }

    /**
     * 跳转页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun htmlWebInfoOpen(event: LiveEvent.HtmlWebInfoOpenEvent) {
        event.getaArgList()?.let {
            doEvent {
                // Addresses starting with http pass unchanged, and any other url gets &innerH5=1
                // appended, e.g. /rank?x=1 becomes /rank?x=1&innerH5=1; a null url does nothing.
                val url: String ?= it.getString("url")
                if (null != url) {
                    if (url.startsWith("http")) {
                        getView()?.onOpenPage(it.getString("title"),it.getString("url"))
                    } else {
                        getView()?.onOpenPage(it.getString("title"),it.getString("url")+"&innerH5=1")
                    }
                }
            }
        }
    }

    /**
     * 退出当前webview
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishWebView(event: LiveEvent.FinishWebViewEvent) {
        doEvent {
            getView()?.destroy()
        }
    }

    /**
     * 清除h5历史无数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearWebHistory(event: LiveEvent.ClearHistoryEvent) {
        doEvent {
            getView()?.clearWebHistory()
        }
    }

    /**
     * 混合调用内部路由
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jumpInternalRoute(event: LiveEvent.JumpInternalRouteEvent) {
        event.getaArgList()?.let {
            doEvent {
                // Applies the same http rule as htmlWebInfoOpen, but to router uris instead of
                // page urls.
                val internalUrl: String? = it.getString("internalUrl")
                if (null != internalUrl) {
                    if (internalUrl.startsWith("http")) {
                        getView()?.onOpenPageByRouterUri(it.getString("internalUrl"))
                    } else {
                        getView()?.onOpenPageByRouterUri(it.getString("internalUrl")+"&innerH5=1")
                    }
                }
            }
        }
    }

    /**
     * 控制h5左上角返回按钮
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setBackBottonHidden(event: LiveEvent.LeftButtonSwitchHiddenEvent) {
        event.getaArgList()?.let {
            doEvent {
                // The page sends ishidden, so the value is inverted; a missing key reads as false
                // and keeps the button visible.
                getView()?.setBackButtonVisible(!(it.getBoolean("ishidden")))
            }
        }
    }

    /**
     * 0退出app,1退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setLogoutButtonClick(event: LiveEvent.LogoutButtonDidClickEvent) {
        event.getaArgList()?.let {
            doEvent {
                // ispopout is forwarded as it is, and a missing key reads as false.
                getView()?.quitLogin(it.getBoolean("ispopout"))
            }
        }
    }

    /**
     * h5控制手势返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setIsCanGoBack(event: LiveEvent.SetCanGoBackEvent) {
        event.getaArgList()?.let {
            doEvent {
                getView()?.setIsCanGoBack(it.getBoolean("isCanGoBack"))
            }
        }
    }

    fun sendFollow(userId: Long, isAdd: Boolean) {
        // isAdd true sends friend type 1 to modifyFriendShip, and false sends 2.
        val friendType = if (isAdd) 1 else 2
        val imSvr: IImService = ServiceLocator2.get(IImService::class.java)
        val imMrg: IImBasicMgr = imSvr.iImBasicMgr
        val apply = imMrg.getIFriendShipCtrl()
        apply.modifyFriendShip(userId, friendType)
    }

    fun sendIMMessage(userId: Long, name: String) {
        var msgs: Array<String> = arrayOf(
            "Hi,套路是我学的，但是撩你我是真心的！所以你要跟我处对象吗？",
            "Hi,套路是我学的，但是撩你我是真心的！所以你要跟我处对象吗？处完就算，绝不纠缠！",
            "在茫茫人海中，轻轻的点击一下，就能和我一起手牵手过甜蜜幸福的日子！"
        )
        val rand = Random()
        // nextInt(3) yields 0, 1 or 2, so each of the three greetings has an equal chance.
        val select: Int = rand.nextInt(msgs.size)
        val imAccId: String = userId.toString()
        // The bean is built before sending so the success callback can pass it to the chat screen;
        // the IM account id is the decimal user id, e.g. 1024L becomes 1024.
        val bean: FriendBean.SimpleBean =
            FriendBean.SimpleBean.createSimpleBean(imAccId, "", name)
        val imSvr: IImService = ServiceLocator2.get(IImService::class.java)
        val imMrg: IImBasicMgr = imSvr.iImBasicMgr
        val apply = imMrg.getIChatMessageCtrl()
        apply.sendTextMsg(userId, msgs[select], object : IMessageCallBack {
            override fun onSuccess(message: V2TIMMessage?) {
                // 跳转到聊天界面
                ChatManager.getInstance().prepare()
                ARouter.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", bean)
                    .navigation()
            }

            // Failures are only logged under the im_log tag; the page is not told and no chat
            // opens.
            override fun onError(code: Int, msg: String?) {
                Logger.d(
                    "im_log", "webviewpresenter sendIMMessage error: code = %d , msg = %s",
                    code, msg
                )
            }
        })
    }

    private fun showInfo(userID: Long, entrance: Int) {
        // The card is requested by posting to CoreEventBus, so whichever subscriber handles
        // UserCardEvent shows it.
        CoreEventBus.post(RoomEvents.UserCardEvent(userID, false));

    }

    /**
     * Returns true only when compress, flush and close finish without an IOException; any file
     * already at filePath is deleted first so the new image replaces it.
     */
    fun saveImage(bitmap: Bitmap, storePath: String, filePath: String): Boolean {
        val dirFile = File(storePath)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        val myCaptureFile = File(filePath)
        if (myCaptureFile.exists()) {
            myCaptureFile.delete()
        }
        val bos = FileOutputStream(myCaptureFile)
        try {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            bos.flush()
            bos.close()
            return true
        } catch (e: IOException) {
            return false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun beFriendRsp(event: ImEvent.BeFriendEvent) {
        doEvent {
            // Asks the page to refresh its user info after a friend change, with 200 passed as the
            // second argument of loadJsFunction.
            getView()?.loadJsFunction("javascript:getUserMsg()", 200)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun beFocusRsp(event: ImEvent.FocusEvent) {
        doEvent {
            getView()?.loadJsFunction("javascript:getUserMsg()", 200)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareNotification(event: ShareEvents.ShareEvent) {
        doEvent {
            // The share code is joined in as a raw JavaScript argument, e.g. code 1 produces
            // javascript:clickShareIcon(1).
            getView()?.loadJsFunction("javascript:clickShareIcon(" + event.code + ")", 200)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun authentication(event: AuthenticationEvent) {
        event.argList?.let { bundle ->
            doEvent {
                // The url string is parsed into a Uri before the page is opened.
                getView()?.onOpenPageByUri(Uri.parse(bundle.getString("url")))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun nativePay(event: LiveEvent.NativePayEvent) {
        doEvent {

            val payParams = event.nativePayParams
            val payType = payParams.getInt("payType")  //0微信  1支付宝
            val accountId = payParams.getString("accountId")
            val gold = payParams.getString("gold")
            val payConfId = payParams.getString("payConfId")

            val payCtrl = ServiceLocator2.get(IPaySvr::class.java).payCtrl

            // A payType other than 0 or 1 matches no branch and starts no payment; for WeChat a
            // null gold or payConfId becomes 0 before the call.
            when (payType) {
                0 -> {
                    // Inside the doEvent lambda, this is still the presenter, so the request
                    // carries the same value as id.
                    payCtrl.wechatPay(
                        (this.hashCode()),
                        accountId,
                        gold?.toInt() ?: 0,
                        payConfId?.toLong() ?: 0
                    )
                }
                1 -> {
                    payCtrl.aliPay(
                        (this.hashCode()),
                        accountId,
                        gold.toInt(),
                        payConfId.toLong()
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun nativePayCallback(event: PayEvent) {
        // Events for other presenters are ignored. The check runs without doEvent, so results
        // still reach the page when the screen is not resumed.
        if (id == event.id) {
            // 转义后再拼进JSON和js字符串
            val errorMsg = event.errorMsg?.replace("\\", "\\\\")?.replace("\"", "\\\"")?.replace("\n", "\\n")
            // isSuccess is written as a quoted string, and a null errorMsg appears as the text
            // null, e.g. {"isSuccess":"true", "errorMsg":"null"}.
            val resultJson = "{\"isSuccess\":\"" + event.isSuccess + "\", \"errorMsg\":\"" + errorMsg +"\"}"
            // This second pass escapes the JSON for the single-quoted JS literal. An errorMsg of
            // a"b becomes a\"b in the JSON and a\\"b here, and the JS string turns it back into
            // a\"b for the page to parse.
            val jsArg = resultJson.replace("\\", "\\\\").replace("'", "\\'")
            getView()?.loadJsFunction("javascript:nativePayCallback('" + jsArg + "')")
        }

    }

    /**
     * 界面处于resume状态时才处理
     */
    private fun doEvent(action: () -> Unit) {
        // A null view or a view that is not resumed drops the action entirely; events are not
        // queued for later.
        if (getView()?.isResume() == true) {
            action()
        }
    }

}
