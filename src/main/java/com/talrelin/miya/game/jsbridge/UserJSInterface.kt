/*
 * Exposes methods to page JavaScript through @JavascriptInterface. Each call carries an invokeId
 * that is passed back through sendCallback with the reply, so the page can match replies to calls.
 * login and getUserIcon query IGameService in a GlobalScope coroutine and answer later, while
 * getMyUserInfo and getMic answer at once from the current user and game sessions. Successful
 * replies go through toResultJson with code 0 and "success". Failures answer with "{}" or an empty
 * string.
 */
package com.talrelin.miya.game.jsbridge

import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.game.IGameService
import com.garradex.miya.service.user.IUserService
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.tencent.smtt.sdk.WebView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserJSInterface(webView: WebView) : BaseJsInterface(webView) {

    @JavascriptInterface
    fun login(invokeId: String, cpId: String, gameId: String) {
        LogUtil.info(tag, "login(),invokeId:$invokeId,cpid:$cpId,gameId:$gameId")
        // A missing cpId or gameId is answered with "{}" without calling the service.
        if (TextUtils.isEmpty(cpId) || TextUtils.isEmpty(gameId)) {
            sendCallback(invokeId, "{}")
            return
        }
        GlobalScope.launch {
            val gameService = ServiceLocator.get(IGameService::class.java)
            val result = gameService.getOpenIdAndCode(cpId, gameId)
            // The full payload is sent only when the call succeeds and carries a result; otherwise
            // the reply is "{}".
            if (result.isSuccess() && result.res != null) {
                val roomId = ServiceLocator.get(IGameService::class.java).gameSession.roomId
                val appId = ServiceLocator.get(IGameService::class.java).gameSession.appId
                val params = HashMap<String, Any>()
                params["openId"] = result.res!!.openId.toString()
                params["code"] = result.res?.code.toString()
                params["roomId"] = roomId.toString()
                // roomType is always the number 0, while roomId is sent as text.
                params["roomType"] = 0
                params["appId"] = appId
                sendCallback(invokeId, toResultJson(0, "success", params))
            } else {
                sendCallback(invokeId, "{}")
            }
        }
    }

    @JavascriptInterface
    fun getMyUserInfo(invokeId: String) {
        LogUtil.info(tag, "getMyUserInfo(),invokeId:$invokeId")
        val params = HashMap<String, Any>()
        // Profile fields are read from the current userSession at call time; sex and id are sent
        // as strings.
        params["nickName"] = ServiceLocator.get(IUserService::class.java).userSession.masterProfile.name
        params["sex"] = ServiceLocator.get(IUserService::class.java).userSession.masterProfile.sex.toString()
        // The avatar URL is built by PathData.getHeadImgUrl from the profile icon with 0 as its
        // second argument.
        params["headerUrl"] = PathData.getHeadImgUrl(ServiceLocator.get(IUserService::class.java).userSession.masterProfile.icon, 0)
        params["openId"] = ServiceLocator.get(IUserService::class.java).userSession.masterProfile.id.toString()
        val gameService = ServiceLocator.get(IGameService::class.java)
        // The game owner gets 600, everyone else 200
        if (gameService.gameSession.isGameOwner) {
            params["permissionCode"] = 600
        } else {
            params["permissionCode"] = 200
        }
        sendCallback(invokeId, toResultJson(0, "success", params))
    }

    @JavascriptInterface
    fun getUserIcon(invokeId: String, openId: String) {
        GlobalScope.launch {
            val base64 = ServiceLocator.get(IGameService::class.java).getUserIconBase64(openId)
            // An empty result is answered with ""; otherwise the data URI prefix lets the page use
            // the reply directly as a JPEG image source.
            if (TextUtils.isEmpty(base64)) {
                sendCallback(invokeId, "")
            } else {
                sendCallback(invokeId, "data:image/jpeg;base64,$base64")
            }
        }
    }

    @JavascriptInterface
    fun setUserValidatedInfo(info: String) {
        // Only logs the info; nothing is stored and no callback is sent.
        LogUtil.info(tag, "setUserValidatedInfo(),info:$info")
    }

    @JavascriptInterface
    fun getMic(invokeId: String) {
        LogUtil.info(tag, "getMic(),invokeId:$invokeId")
        val params = HashMap<String, Any>()
        val gameService = ServiceLocator.get(IGameService::class.java)
        // Same rule as getMyUserInfo, 600 for the game owner and 200 otherwise, but sent as the
        // only field.
        if (gameService.gameSession.isGameOwner) {
            params["permissionCode"] = 600
        } else {
            params["permissionCode"] = 200
        }
        sendCallback(invokeId, toResultJson(0, "success", params))
    }
}
