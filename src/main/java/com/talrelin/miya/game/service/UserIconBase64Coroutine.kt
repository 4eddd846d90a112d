/*
 * Loads the user's head image at 60 by 60 from the URL that PathData builds, and returns it as a
 * Base64 string. Returns null when no bitmap loads.
 */
package com.talrelin.miya.game.service

import com.garradex.miya.service.app.PathData
import com.vellara.app.glide.ImageLoader
import com.dalvenix.core.app.BaseApp

internal suspend inline fun GameService.userIconBase64(userId: String?): String? {
    val url = PathData.getHeadImgUrl(userId, 0)
    val bitmap = ImageLoader.loadBitmap(BaseApp.getApplication(), url, 60, 60)

    return if (null != bitmap) bitmapToBase64(bitmap) else null
}
