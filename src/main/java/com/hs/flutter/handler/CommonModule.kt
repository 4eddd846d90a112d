/*
 * Runs native Android work for numbered actions sent from Flutter over a BasicMessageChannel:
 * status bar styling, toasts, loading dialogs, app config, file upload, page routing and crash
 * reporting. Each branch reads its arguments from the message map and acts on the top activity of
 * BaseApp.gStack or on a service from ServiceCenter. Most branches fall through to a shared reply
 * of 0. Action 4 returns early with its own payload, and so does action 5 when it has data; action
 * 5 replies later, from the upload callback.
 */
package com.hs.flutter.handler

import android.net.Uri
import android.text.TextUtils
import com.google.protobuf.nano.MessageNano
import com.hs.app.featureApi.FeatureApi
import com.hs.app.featureApi.StringCallback
import com.vellara.app.flutter.statusbar.StatusBarUtils
import com.vellara.app.util.DialogUtils
import com.dalvenix.core.AppEnv
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.crash.CrashProxy
import com.dalvenix.core.log.Logger
import com.dalvenix.core.router.Router
import com.dalvenix.core.router.UriRequest
import com.dalvenix.core.router.UriUtils
import com.dalvenix.core.service.ServiceCenter
import com.dalvenix.core.ui.ToastUtil
import io.flutter.plugin.common.BasicMessageChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import proto.client.nano.Flutter

object CommonModule : BaseHandler() {

    /**
     * Handles common module actions.
     *
     * @param action      The action id.
     * @param data        The used data.
     * @param replyResult The result replier.
     */
    override fun handle(action: Int, data: Map<*, *>, replyResult: BasicMessageChannel.Reply<Any>) {
        // Any action id with no branch here, including unknown ids, still gets the final reply of
        // 0.
        when (action) {
            0 -> {
                // A missing or null flag counts as false, but a value of another type makes the
                // cast throw ClassCastException.
                val status = data["isStatusBarBlack"] as Boolean? ?: false
                // With no activity on the stack the request is dropped, yet it is still
                // acknowledged with 0.
                BaseApp.gStack.topActivity?.let { StatusBarUtils.setLightStatusBar(it, status) }
            }
            5 -> {
                var bytes: ByteArray? = data["data"] as ByteArray?
                if (bytes?.isNotEmpty() == true) {
                    ServiceCenter.getService(FeatureApi::class.java).miYaApi.uploadFile(bytes, object : StringCallback {
                        /**
                         * 接收上传结果
                         */
                        override fun onStringResult(url: String?) {
                            // 结果为空与否都原样回传
                            if (url.isNullOrEmpty()) {
                                replyResult.reply(url)
                            } else {
                                replyResult.reply(url)
                            }
                        }

                    })
                    // Returning here leaves the only reply to the upload callback, so the shared
                    // reply of 0 is not also sent.
                    return
                }
            }
            4 -> {
                val info = Flutter.AppConfig()
                info.userId = ServiceCenter.getService(FeatureApi::class.java).miYaApi.currentUserId
                info.isDebug = AppEnv.isDebug()
                info.serverType =
                    if (AppEnv.isRelease()) 0 else if (AppEnv.isDebug()) 1 else 2
                val cdn = ServiceCenter.getService(FeatureApi::class.java).miYaApi.cdn
                // Null CDN values are replaced with empty strings so the proto fields are never
                // assigned null.
                info.cdn = cdn ?: ""
                val oldCdn = ServiceCenter.getService(FeatureApi::class.java).miYaApi.oldCdn
                info.oldCdn = oldCdn ?: ""
                // The Dart side receives the serialized AppConfig bytes rather than a map. It
                // returns early so that only one reply is sent.
                replyResult.reply(MessageNano.toByteArray(info))
                return
            }

            1 -> {
                var msg: String? = data["msg"] as String?
                if (msg?.isNotEmpty() == true) {
                    ToastUtil.show(msg)
                }
            }

            2 -> {
                // Comparing with true, rather than casting, treats an absent or non-Boolean value
                // as not cancelable.
                val cancelable = data["cancelable"] == true
                BaseApp.gStack.topActivity?.let { DialogUtils.showLoading(it, cancelable) }
            }
            3 -> {
                BaseApp.gStack.topActivity?.let { DialogUtils.hideLoading(it) }
            }

            6 -> {
                // Without a top activity the call replies 0 and returns before the url is read, so
                // nothing navigates.
                val activity = BaseApp.gStack.topActivity ?: run { replyResult.reply(0); return }
                val url = data["url"] as String?
                if (url?.isNotEmpty() == true) {
                    val uri = Uri.parse(url)
                    if (!TextUtils.isEmpty(UriUtils.getQueryString(uri, "frommatch"))) {
                        // 带 frommatch 参数时延迟 700ms 后再跳转
                        GlobalScope.launch(Dispatchers.Main) {
                            delay(700)
                            // The top activity is read again after the delay, since it may have
                            // changed in the meantime; if none exists then, nothing navigates.
                            BaseApp.gStack.topActivity?.let {
                                Router.navigate(UriRequest(it, uri, null))
                            }
                        }
                    } else {
                        Router.navigate(UriRequest(activity, uri, null))
                    }
                }
            }
            7 -> {
                val message = data["message"] as String?
                val detail = data["detail"] as String?
                if (!message.isNullOrEmpty()) {
                    Logger.d("FlutterException", "FlutterException -> message:$message")
                }
                if (!detail.isNullOrEmpty()) {
                    Logger.d("FlutterException", "FlutterException -> detail:$detail")
                }
                // The exception is posted whether or not either field has text, and a missing
                // field appears as "null" in the message.
                CrashProxy.postCatchedException(FlutterChannelException("FlutterException message:\n${message}\nFlutterException detail:\n${detail}"))
            }
        }
        // This is the shared acknowledgement for every branch that did not return earlier.
        replyResult.reply(0)
    }

}
