// Stand-in for VAP's IFetchResource: the app supplies images and texts for an animation's slots.
package com.tencent.qgame.animplayer.inter

import android.graphics.Bitmap
import com.tencent.qgame.animplayer.mix.Resource

interface IFetchResource {
    fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit)

    fun fetchText(resource: Resource, result: (String?) -> Unit)

    fun releaseResource(resources: MutableList<Resource>)
}
