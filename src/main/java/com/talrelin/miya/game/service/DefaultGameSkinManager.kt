package com.talrelin.miya.game.service

import app.proto.SkinProto
import com.garradex.miya.service.game.IGameSkinManager
import com.vellara.app.download.Downloader
import com.dalvenix.core.log.Logger
import java.io.File

/**
 * Game skins. The build has no skin protocol yet (no skin list or use calls), so only
 * [preloadSkinResource], which the service calls once the hall's data is loaded, runs: it has no
 * skin list to preload and only logs. The other members are reached from the game pages, which are
 * still out of the build, and fail loudly until the skin calls exist.
 */
class DefaultGameSkinManager : IGameSkinManager {

    override fun preloadSkinResource() {
        Logger.d("DefaultGameSkinManager", "preloadSkinResource(): no skin list in this build")
    }

    override suspend fun getZhuoqiuSkinsConf(gameId: Int, extra: Any?): ArrayList<SkinProto.Skin> =
        TODO("skin list call not in the build")

    override suspend fun getUserUsingSkin(gameId: Long, gameType: Int): SkinProto.Skin? =
        TODO("skin call not in the build")

    override suspend fun getUserAllSkin(gameId: Long, gameType: Int, extra: Any?): ArrayList<SkinProto.SkinInfo> =
        TODO("skin call not in the build")

    override fun isSkinDownloaded(s: SkinProto.Skin): Boolean = TODO("skin files not in the build")

    override suspend fun downloadSkin(s: SkinProto.Skin, priority: Downloader.DisplayMode): String? =
        TODO("skin files not in the build")

    override fun getPreviewSmallImage(s: SkinProto.Skin): File? = TODO("skin files not in the build")

    override fun getPreviewBigImage(s: SkinProto.Skin): File? = TODO("skin files not in the build")

    override suspend fun useSkin(gameId: Int, isUse: Boolean, gameType: Int, extra: Any?): Boolean =
        TODO("skin call not in the build")

    override suspend fun prepareGameSkin(gameId: Long) = TODO("skin call not in the build")
}
