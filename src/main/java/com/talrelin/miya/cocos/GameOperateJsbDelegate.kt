/*
 * Bridges requests from an embedded game to the host app through IGameOperateJsbDelegate. Some
 * calls answer directly with a JSON string, and others push a JSON string into the matching
 * GameJsbHelper.INSTANCE result callback, often from a GlobalScope coroutine. Lifecycle callbacks
 * write status and ready flags into the shared gameSession of IGameService, then broadcast
 * matching GameEvent objects on EventBus. Loading, then all-ready, then start moves the status
 * through GAME_LOADING, GAME_ALL_READY and GAME_STARTED. Voice-mode calls map the game's
 * instructions onto ILiveService mute calls for each occupied room chair.
 */
package com.talrelin.miya.cocos

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.game.GameEvent
import com.garradex.miya.service.game.GameLifeStatus
import com.garradex.miya.service.game.IGameService
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.user.IUserService
import com.fenlario.lib.liveapi.ILiveService
import com.vellara.app.ext.showToast
import com.vellara.app.room.entry.RoomEntryModels
import com.vellara.app.utils.DisplayUtil
import com.dorratro.tt.gamebaselib.GameJsbHelper
import com.dorratro.tt.gamebaselib.IGameOperateJsbDelegate
import com.dalvenix.core.ConfigSwitch
import com.dalvenix.core.EventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class GameOperateJsbDelegate : IGameOperateJsbDelegate {

    /**
     * Log tag taken from the class's simple name, shared by every log call below that passes a
     * tag.
     */
    private val TAG = GameOperateJsbDelegate::class.java.simpleName

    /**
     * Copies the file byte by byte on the IO dispatcher into the public Pictures directory, asks
     * the media scanner to index the copy, then shows a toast on the top activity if one exists.
     */
    override fun savePathToAlbum(path: String) {
        LogUtil.info(TAG, "savePathToAlbum path:$path")

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val file = File(path)
                if (file.exists()) {
                    val dir =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    // The name is the current epoch millis plus ".jpg" whatever the source format,
                    // so 1234567890123 gives "<Pictures>/1234567890123.jpg".
                    val toSavePath = dir.absolutePath + "/" + System.currentTimeMillis() + ".jpg"
                    val saveFile = File(toSavePath)
                    FileInputStream(file).use { inStream ->
                        FileOutputStream(saveFile).use { outStream ->
                            val intArr = ByteArray(2048)
                            // read returns -1 at end of stream, and only the first leng bytes are
                            // written because the last read may be partial: a 5000-byte file is
                            // copied as 2048, 2048 and 904 bytes.
                            var leng = inStream.read(intArr)
                            while (leng != -1) {
                                outStream.write(intArr, 0, leng)
                                leng = inStream.read(intArr)
                                outStream.flush()
                            }
                        }
                    }
                    // The scanner is given the copy's path; an empty string is passed if the Uri
                    // has no path.
                    val uri = Uri.fromFile(saveFile)
                    // 通知图库更新
                    MediaScannerConnection.scanFile(
                        BaseApp.gStack.topActivity,
                        arrayOf(uri?.path ?: ""),
                        null,
                        MediaScannerConnection.OnScanCompletedListener { path, uri ->

                        })
                    BaseApp.gStack.topActivity?.showToast("保存成功")

                    // Returning here skips the failure toast. A missing source file reaches that
                    // toast without any exception, and so does any exception thrown while copying.
                    return@launch
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            BaseApp.gStack.topActivity?.showToast("保存失败")
        }
    }

    /**
     * Builds the profile from the master profile in the user session and pushes it through
     * getCurrentUserInfoResult. permissionCode is always "200", and the envelope carries only ret
     * and result, with no msg key.
     */
    override fun getCurrentUserInfo() {
        LogUtil.info(TAG, "getCurrentUserInfo")
        //{"ret":0,"msg":"xxx","result"{"nickName":"nnnnnn","openId":"xxxx","sex":"0","headerUrl":"xxxxxx"}}
        val result = JSONObject()
        result.put("nickName", ServiceLocator.get(IUserService::class.java).userSession.masterProfile.name)
        result.put("sex", ServiceLocator.get(IUserService::class.java).userSession.masterProfile.sex.toString())
        result.put("openId", ServiceLocator.get(IUserService::class.java).userSession.masterProfile.id.toString())
        result.put("headerUrl" ,PathData.getCdnImagePath(ServiceLocator.get(IUserService::class.java).userSession.masterProfile.icon))
        result.put("permissionCode","200")

        val resultData = JSONObject()
        resultData.put("ret",0)
        resultData.put("result", result)
        LogUtil.info(TAG, "getCurrentUserInfo: $resultData")
        GameJsbHelper.INSTANCE.getCurrentUserInfoResult(resultData.toString())
    }

    /**
     * Reports permissionCode "500" on every call without checking any permission state.
     */
    override fun getMic() {
        LogUtil.info(TAG, "getMic()")
        val result = JSONObject()
        result.put("ret", 0)
        val data = JSONObject()
        data.put("permissionCode", "500")
        result.put("result", data)
        GameJsbHelper.INSTANCE.getMicResult(result.toString())
    }

    /**
     * Returns "WIFI" on every call; no network state is read.
     */
    override fun getNetworkType(): String? {
        LogUtil.info(TAG, "getNetworkType()")
        return "WIFI"
    }

    /**
     * Screen size comes from DisplayUtil. The game area bounds are screen size times layout
     * percentages divided by 100.0f, so those four values are floats.
     */
    override fun getSystemInfoSync(): String? {
        LogUtil.info(TAG, "getSystemInfoSync()")
        val result = JSONObject()
        // 屏幕总高度*占比
        val layout = ServiceLocator.get(IGameService::class.java).gameSession.gameInfo?.layout

        result.put("screenWidth", DisplayUtil.getScreenWidth())
        result.put("screenHeight", DisplayUtil.getScreenHeight())
        result.put("windowWidth", DisplayUtil.getScreenWidth())
        result.put("windowHeight", DisplayUtil.getScreenHeight())
        // With screen height 2000, topPercent 10 and topOffset 20, gameTop is 2000 * 0.10 + 20 =
        // 220. With no layout at all it is 0 + 50 = 50.
        result.put(
            "gameTop",
            DisplayUtil.getScreenHeight() * ((layout?.topPercent ?: 0) / 100.0f) + (layout?.topOffset ?: 50)
        )
        // With no layout, bottom and right default to 100 percent, the full screen height and
        // width, and left defaults to 0.
        result.put(
            "gameBottom",
            DisplayUtil.getScreenHeight() * ((layout?.bottomPercent ?: 100) / 100.0f)
        )
        result.put(
            "gameLeft",
            DisplayUtil.getScreenWidth() * ((layout?.leftPercent ?: 0) / 100.0f)
        )
        result.put(
            "gameRight",
            DisplayUtil.getScreenWidth() * ((layout?.rightPercent ?: 100) / 100.0f)
        )
        result.put("clientVersion", ConfigSwitch.getAppVersion())
        result.put("system", Build.VERSION.SDK_INT.toString())
        result.put("platform", "Android")
        result.put("appName", "miya")
        return result.toString()
    }

    /**
     * If either id is empty, replies "{}" at once. Otherwise it requests openId and code inside a
     * GlobalScope coroutine and replies asynchronously through loginResult.
     */
    override fun login(cpId: String, gameId: String) {
        LogUtil.info(TAG, "login(),cpId:$cpId,gameId:$gameId")

        if (TextUtils.isEmpty(cpId) || TextUtils.isEmpty(gameId)) {
            GameJsbHelper.INSTANCE.loginResult("{}")
            return
        }

        GlobalScope.launch {
            val result = ServiceLocator.get(IGameService::class.java).getOpenIdAndCode(cpId, gameId)
            if (result.isSuccess && result.res != null) {
                // roomId and appId come from gameSession here, unlike loginV2, which reads roomId
                // from the room session.
                val roomId = ServiceLocator.get(IGameService::class.java).gameSession.roomId
                val appId = ServiceLocator.get(IGameService::class.java).gameSession.appId
                val dataMap = hashMapOf<String, Any>()
                dataMap["openId"] = result.res!!.openId.toString()
                dataMap["code"] = result.res?.code.toString()
                dataMap["roomId"] = roomId.toString()
                // roomType is stored as the Int 0, so Gson writes it unquoted, while the other ids
                // are written as strings.
                dataMap["roomType"] = 0
                dataMap["appId"] = appId
                //{"ret":0,"msg":"xxx","result"{"openId":"xxxx","roomId":123}}
                GameJsbHelper.INSTANCE.loginResult(toResultJson(0, "success", dataMap))
            } else {
                // Any unsuccessful or empty result sends "{}" as the login reply.
                GameJsbHelper.INSTANCE.loginResult("{}")
            }
        }
    }

    override fun onGameLoadFail() {
        LogUtil.info(TAG, "onGameLoadFail")
    }

    override fun onGameLoadSuccess() {
        LogUtil.info(TAG, "onGameLoadSuccess")
    }

    /**
     * Only the first progress report after another status changes the status and posts the
     * lifecycle event, so repeated progress ticks do not post again. The progress value itself is
     * only logged.
     */
    override fun onGameLoading(progress: Int) {
        LogUtil.info(TAG, "onGameLoading, progress:${progress}")
        if (ServiceLocator.get(IGameService::class.java).gameSession.gameStatus
            != GameLifeStatus.GAME_LOADING
        ) {
            ServiceLocator.get(IGameService::class.java).gameSession.gameStatus =
                GameLifeStatus.GAME_LOADING
            EventBus.post(
                GameEvent.OnGameLifeStatusChanged(
                    GameLifeStatus.GAME_LOADING
                )
            )
        }
    }

    /**
     * Sets the resource-ready flag before the status, then posts the lifecycle change followed by
     * GameResourceAllReady. Apart from the final log it does the same as onGameAllReadyV2.
     */
    override fun onGameAllReady() {
        LogUtil.info(TAG, "onGameAllReady")
        ServiceLocator.get(IGameService::class.java).gameSession.isGameResourceReady = true
        ServiceLocator.get(IGameService::class.java).gameSession.gameStatus =
            GameLifeStatus.GAME_ALL_READY
        EventBus.post(
            GameEvent.OnGameLifeStatusChanged(
                GameLifeStatus.GAME_ALL_READY
            )
        )
        EventBus.post(GameEvent.GameResourceAllReady())
        LogUtil.info(TAG, "gameAllReady()")
    }

    /**
     * gameInfo is only logged. GameStart is posted before the lifecycle change, so subscribers see
     * the two events in that order.
     */
    override fun onGameStart(gameInfo: String) {
        LogUtil.info(TAG, "onGameStart, gameInfo:$gameInfo")
        ServiceLocator.get(IGameService::class.java).gameSession.gameStatus =
            GameLifeStatus.GAME_STARTED
        // TODO 切换房间是否要发送？
        EventBus.post(GameEvent.GameStart())
        EventBus.post(
            GameEvent.OnGameLifeStatusChanged(
                GameLifeStatus.GAME_STARTED
            )
        )
    }

    override fun onJoinGame(gameInfo: String) {
        LogUtil.info(TAG, "onJoinGame gameInfo:$gameInfo")
    }

    override fun onReadyGame(gameInfo: String) {
        LogUtil.info(TAG, "onReadyGame gameInfo:$gameInfo")
    }

    override fun reportGameResult(info: String) {
        LogUtil.info(TAG, "reportGameResult, info:$info")
    }

    override fun setPresenterRole(isPresenter: Boolean) {
        LogUtil.info(TAG, "setPresenterRole, isPresenter:$isPresenter")
    }

    override fun setUserValidatedInfo(info: String) {
        LogUtil.info(TAG, "setUserValidatedInfo, info:$info")
    }

    /**
     * Does nothing visible when there is no top activity.
     */
    override fun showToast(content: String) {
        LogUtil.info(TAG, "showToast, content:$content")
        BaseApp.gStack.topActivity?.showToast(content)
    }

    override fun vibrate(ms: Int) {
        LogUtil.info(TAG, "vibrate $ms ms")
    }

    /**
     * Returns micId -1 on every call; no mic state is read.
     */
    override fun getMyMicInfo(): String? {
        LogUtil.info(TAG, "getMyMicInfo()")
        val resultData = JSONObject()
        resultData.put("micId", -1)
        return resultData.toString()
    }

    /**
     * Updates the session first so that EventBus subscribers reading gameSession see the new
     * value.
     */
    override fun setTalkEnable(canTalk: Boolean) {
        LogUtil.info(TAG, "setTalkEnable canTalk:$canTalk")
        ServiceLocator.get(IGameService::class.java).gameSession.setCanTalk(canTalk)
        EventBus.post(GameEvent.OnCalTalkChanged(canTalk))
    }

    /**
     * Parses info into a map. Gson turns JSON numbers in an Any map into Double, so {"mode":2}
     * yields 2.0; this is why each branch compares against both the Double and the Int. Mode 0
     * unmutes and mode 1 mutes every seated user whose id is above 0. Mode 2 unmutes listed users
     * and mutes the rest, and mode 3 mutes listed users and unmutes the rest. Any other or missing
     * mode changes nothing.
     */
    override fun setVoiceMode(info: String) {
        LogUtil.debug("setVoiceMode(),info:$info")
        val map = parseJsonMap(info)
        val openIdList = map["openIdList"]
        LogUtil.info(TAG, "setVoiceMode info:$info,mode:${map["mode"]}")
        val mode = map["mode"]
        if (mode == 0.toDouble() || mode == 0) {
            LogUtil.debug("play all!")
            // 全部播放
            val chairs = ServiceLocator.get(IRoomService::class.java).roomSession.chairsInfo.chairBeans
            chairs.forEach { chairsBean ->
                val user = chairsBean.chair.user
                if (user != null && user.id > 0L) {
                    ServiceLocator.get(ILiveService::class.java)
                        .muteRemoteAudioStream(user.id, chairsBean.chair.streamId, false)
                }
            }
        } else if (mode == 1.toDouble() || mode == 1) {
            // 全部关闭
            LogUtil.debug("close all!")
            val chairs = ServiceLocator.get(IRoomService::class.java).roomSession.chairsInfo.chairBeans
            chairs.forEach { chairsBean ->
                val user = chairsBean.chair.user
                if (user != null && user.id > 0L) {
                    ServiceLocator.get(ILiveService::class.java)
                        .muteRemoteAudioStream(user.id, chairsBean.chair.streamId, true)
                }
            }
        } else if (mode == 2.toDouble() || mode == 2) {
            // 部分播放
            LogUtil.debug("play part !")
            // A missing or empty openIdList leaves every stream as it is in this mode and in mode
            // 3.
            if (openIdList != null && openIdList is List<*> && !openIdList.isNullOrEmpty()) {
                val chairs = ServiceLocator.get( IRoomService::class.java).roomSession.chairsInfo.chairBeans
                chairs.forEach { chairsBean ->
                    val user = chairsBean.chair.user
                    if (user != null && user.id > 0L) {
                        // Matching uses user.id.toString(), so only string entries match. With
                        // list ["5"] and seated users 5 and 7, mode 2 unmutes 5 and mutes 7.
                        val flag = !openIdList.contains(user.id.toString())
                        LogUtil.debug("${user.id}, flag:$flag")
                        ServiceLocator.get(ILiveService::class.java)
                            .muteRemoteAudioStream(user.id, chairsBean.chair.streamId, flag)
                    }
                }
            }
        } else if (mode == 3.toDouble() || mode == 3) {
            // 部分关闭
            LogUtil.debug("close part !")
            if (openIdList != null && openIdList is List<*> && !openIdList.isNullOrEmpty()) {
                val chairs = ServiceLocator.get(IRoomService::class.java).roomSession.chairsInfo.chairBeans
                chairs.forEach { chairsBean ->
                    val user = chairsBean.chair.user
                    if (user != null && user.id > 0L) {
                        // Here the flag is inverted relative to mode 2: with list ["5"], user 5 is
                        // muted and user 7 is unmuted.
                        val flag = openIdList.contains(user.id.toString())
                        LogUtil.debug("${user.id}, flag:$flag")
                        ServiceLocator.get(ILiveService::class.java)
                            .muteRemoteAudioStream(user.id, chairsBean.chair.streamId, flag)
                    }
                }
            }
        }
    }

    override fun setChattingBoxEnable(canChat: Boolean) {
        LogUtil.info(TAG, "setChattingBoxEnable canChat:$canChat")
    }

    /**
     * Accepts openId either as a JSON number or as a numeric string and posts EnterOptions with
     * it. A value that is neither, such as "abc", posts nothing.
     */
    override fun showUserInfoCard(info: String) {
        LogUtil.info(TAG, "showUserInfoCard info:$info")
        val map = parseJsonMap(info)
        if (map.containsKey("openId")) {
            // A numeric id arrives from Gson as a Double such as 123.0, which toLong turns into
            // 123. The string "123" instead goes through toLongOrNull.
            val openId = (map["openId"] as? Number)?.toLong() ?: map["openId"].toString().toLongOrNull()
            if (openId != null) {
                val option = RoomEntryModels.EnterOptions(openId, true)
                EventBus.post(option)
            }
        }
    }

    /**
     * Returns an empty JSON object on every call.
     */
    override fun getRoomInfo(): String? {
        LogUtil.info(TAG, "getRoomInfo")
        return "{}"
    }

    override fun showMicViews(shouldShow: Boolean) {
        LogUtil.info(TAG, "showMicViews shouldShow:$shouldShow")
    }

    override fun isFollowUsers(openIdList: String) {
        LogUtil.info(TAG, "isFollowUsers openIdList:$openIdList")
    }

    override fun followUser(openId: String) {
        LogUtil.info(TAG, "followUser openId:$openId")

    }

    /**
     * Unlike login, it does not check for empty ids. It reads roomId from the room session and
     * builds the reply with JSONObject, with no msg key.
     */
    override fun loginV2(cpId: String, gameId: String) {
        LogUtil.info(TAG, "loginV2(),cpId:$cpId,gameId:$gameId")

        GlobalScope.launch {
            val result = ServiceLocator.get(IGameService::class.java).getOpenIdAndCode(cpId, gameId)
            if (!result.isSuccess || result.res == null) {
                GameJsbHelper.INSTANCE.loginV2Result("{}")
                return@launch
            }
            var roomId = ServiceLocator.get( IRoomService::class.java).roomSession.roomBaseInfo.roomId
            // If the room id is not yet set, it waits 500 ms once and reads it again. A second 0
            // replies "{}".
            if (roomId == 0L) {
                delay(500)
                roomId = ServiceLocator.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId
            }
            if (roomId == 0L) {
                LogUtil.warn(TAG, "roomId == 0L")
                GameJsbHelper.INSTANCE.loginV2Result("{}")
                return@launch
            }
            val appId = ServiceLocator.get( IGameService::class.java).gameSession.appId
            val resultData = JSONObject()
            val ddd = JSONObject()
            ddd.put("openId", result.res?.openId.toString())
            ddd.put("code", result.res?.code.toString())
            ddd.put("roomId", roomId.toString())
            ddd.put("appId", appId)
            // roomType is the number 0, while openId, code and roomId are sent as strings.
            ddd.put("roomType", 0)
            resultData.put("ret", 0)
            resultData.put("result", ddd)
            LogUtil.info(TAG, "loginV2: $resultData")

            GameJsbHelper.INSTANCE.loginV2Result(resultData.toString())
        }
    }

    /**
     * Replies with fixed nickname, sex and header URL values; nothing is read from the user
     * session.
     */
    override fun getMyUserInfo() {
        LogUtil.info(TAG, "getMyUserInfo")
        val resultData = JSONObject()
        val ddd = JSONObject()
        ddd.put("nickName", "我是myApplication")
        ddd.put("sex", "0")
        ddd.put(
            "headerUrl",
            "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3078608617,3277557546&fm=26&gp=0.jpg"
        )
        resultData.put("ret", 0)
        resultData.put("result", ddd)
        LogUtil.info(TAG, "getMyUserInfo: $resultData")
        GameJsbHelper.INSTANCE.getMyUserInfoResult(resultData.toString())
    }

    override fun onGameAllReadyV2() {
        LogUtil.info(TAG, "onGameAllReadyV2")
        ServiceLocator.get(IGameService::class.java).gameSession.isGameResourceReady = true
        ServiceLocator.get(IGameService::class.java).gameSession.gameStatus =
            GameLifeStatus.GAME_ALL_READY
        EventBus.post(
            GameEvent.OnGameLifeStatusChanged(
                GameLifeStatus.GAME_ALL_READY
            )
        )
        EventBus.post(GameEvent.GameResourceAllReady())
    }

    /**
     * Only buttonId -1 is handled, by posting OnReturnBtnClick; every other id is only logged.
     */
    override fun onButtonClick(buttonId: Int) {
        LogUtil.info(TAG, "onButtonClick buttonId:$buttonId")
        if (buttonId == -1) {
            // 定义了 返回按钮属性
            EventBus.post(GameEvent.OnReturnBtnClick())
        }
    }

    override fun setModeInfo(modeInfo: String) {
        LogUtil.info(TAG, "setModeInfo modeInfo:$modeInfo")
    }

    /**
     * A parse exception is logged and leaves the empty map, so callers see no keys and take none
     * of their branches.
     */
    @Suppress("UNCHECKED_CAST")
    private fun parseJsonMap(json: String?): HashMap<String, Any> {
        var list = hashMapOf<String, Any>()
        try {
            list = Gson().fromJson(
                json,
                object : TypeToken<HashMap<String, Any>>() {}.type
            )
        } catch (e: Exception) {
            LogUtil.debug("serialize error ! origin string:$json")
        }
        return list
    }

    /**
     * Wraps a payload in the ret / msg / result envelope.
     */
    private fun getResultMap(
        errCode: Int,
        msg: String,
        obj: HashMap<String, Any>
    ): HashMap<String, Any> {
        val result = hashMapOf<String, Any>()
        result["ret"] = errCode
        result["msg"] = msg
        result["result"] = obj
        return result
    }

    /**
     * Serializes the envelope with Gson; Int values stay unquoted, so ret 0 becomes "ret":0.
     */
    private fun toResultJson(
        ret: Int,
        msg: String,
        result: HashMap<String, Any>
    ): String {
        return Gson().toJson(getResultMap(ret, msg, result))
    }

    companion object

}
