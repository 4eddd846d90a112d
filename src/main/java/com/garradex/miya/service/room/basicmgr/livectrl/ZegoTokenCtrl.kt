/*
 * Fetches a fresh live token through the room topic request on a main-thread coroutine. It passes
 * the token to the live service's manager through renewToken and hands it to the optional
 * callback. A failed response or an empty token leaves the manager untouched and gives the
 * callback null.
 */
package com.garradex.miya.service.room.basicmgr.livectrl

import com.fenlario.lib.liveapi.ILiveService
import com.vellara.service.protocol.suspends.ktx.RoomSuspends
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.SC
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ZegoTokenCtrl {

    const val TAG = "ZegoTokenCtrl"

    fun refreshToken(callback: ((token: String?) -> Unit)? = null){

        GlobalScope.launch(Dispatchers.Main) {
            val response = RoomSuspends.getRoomTopic()
            if (response.isSuccess() && !response.res?.token.isNullOrEmpty()) {
                Logger.info(TAG, "refreshToken(),new token received")
                SC.get(ILiveService::class.java).liveManager.apply {
                    renewToken(response.res?.token)
                }
                callback?.invoke(response.res?.token)
            } else {
                callback?.invoke(null)
            }
        }
    }
}
