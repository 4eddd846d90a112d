package com.talrelin.miya.game.service

import app.proto.SkinProto
import com.garradex.miya.service.game.IGameSkinManager
import com.vellara.app.download.Downloader
import com.dalvenix.core.log.Logger
import java.io.File

/**
 * Game skins. The app holds no skin list: no skin call or skin field exists (SkinProto's messages
 * carry none), and of these members only [preloadSkinResource] has a caller, the service, once the
 * hall's data is loaded. So every game has no skin: nothing to preload, list, download or use.
 */
class DefaultGameSkinManager : IGameSkinManager {

    override fun preloadSkinResource() {
        Logger.d("DefaultGameSkinManager", "preloadSkinResource(): no skin to preload")
    }

    override suspend fun getZhuoqiuSkinsConf(gameId: Int, extra: Any?): ArrayList<SkinProto.Skin> = ArrayList()

    override suspend fun getUserUsingSkin(gameId: Long, gameType: Int): SkinProto.Skin? = null

    override suspend fun getUserAllSkin(gameId: Long, gameType: Int, extra: Any?): ArrayList<SkinProto.SkinInfo> = ArrayList()

    override fun isSkinDownloaded(s: SkinProto.Skin): Boolean = false

    override suspend fun downloadSkin(s: SkinProto.Skin, priority: Downloader.DisplayMode): String? = null

    override fun getPreviewSmallImage(s: SkinProto.Skin): File? = null

    override fun getPreviewBigImage(s: SkinProto.Skin): File? = null

    /** No skin can be put on or taken off. */
    override suspend fun useSkin(gameId: Int, isUse: Boolean, gameType: Int, extra: Any?): Boolean = false

    override suspend fun prepareGameSkin(gameId: Long) {}
}
