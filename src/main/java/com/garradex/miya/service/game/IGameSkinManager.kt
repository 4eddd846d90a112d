/*
 * Declares the contract for game skins: loading skin configuration, querying the skin in use and
 * all owned skins, downloading skins and their preview images, switching skins and preparing them
 * for a game. The suspend members need a coroutine; the rest may be called directly.
 */
package com.garradex.miya.service.game

import app.proto.SkinProto
import com.vellara.app.download.Downloader
import java.io.File

interface IGameSkinManager {
    suspend fun getZhuoqiuSkinsConf(gameId: Int, extra: Any? = null): ArrayList<SkinProto.Skin>
    suspend fun getUserUsingSkin(gameId: Long, gameType: Int): SkinProto.Skin?
    suspend fun getUserAllSkin(gameId: Long, gameType: Int, extra: Any? = null): ArrayList<SkinProto.SkinInfo>

    fun isSkinDownloaded(s: SkinProto.Skin): Boolean
    /**
     * Returns a nullable String, and priority defaults to the normal display mode.
     */
    suspend fun downloadSkin(s: SkinProto.Skin, priority: Downloader.DisplayMode = Downloader.DisplayMode.NORMAL): String?
    fun getPreviewSmallImage(s: SkinProto.Skin): File?
    fun getPreviewBigImage(s: SkinProto.Skin): File?

    suspend fun useSkin(gameId: Int, isUse: Boolean, gameType: Int, extra: Any? = null): Boolean

    fun preloadSkinResource()

    suspend fun prepareGameSkin(gameId: Long)
}
