/*
 * Plays a looping MP4 room background on an AnimView, or shows a default drawable in an ImageView
 * when no file can be had. loadMp4Animation starts a coroutine, on the top activity when it is a
 * SupportActivity and otherwise in GlobalScope on the Main dispatcher, that runs loadMp4. loadMp4
 * maps the CDN URL to a fixed file name under the external cache's mp4_files folder. It plays that
 * file if it is already there; otherwise it awaits SuspendDownloader and hands the result to
 * onMp4FileLoaded2, which plays the file or falls back to the default background.
 */
package com.vellara.app.room.home.animation

import android.text.TextUtils
import android.widget.ImageView
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.gift.SuspendDownloader
import com.garradex.miya.service.room.util.FileManager
import com.vellara.app.glide.ImageLoader
import com.vellara.skin.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.ui.baseview.SupportActivity
import com.tencent.qgame.animplayer.AnimView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object Mp4AnimationLoader {

    //将mp4文件加载放在协程中执行
    fun loadMp4Animation(roomBgView: ImageView, roomMp4BgView: AnimView, headImgUrl: String, requestIndex: Int) {
        val top = BaseApp.gStack.topActivity
        if (top is SupportActivity) {
            top.launch {
                loadMp4(headImgUrl, roomMp4BgView,roomBgView, requestIndex)
            }
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                loadMp4(headImgUrl, roomMp4BgView, roomBgView, requestIndex)
            }
        }

    }

    //添加suspend关键字，这样这里可以调用其他suspend函数
    suspend fun loadMp4(headImgUrl: String, animView: AnimView, imageView: ImageView, requestIndex: Int) {
        LogUtil.info("loadMp4()," + "headImgUrl:" + headImgUrl)
        // externalCacheDir is null when shared storage is not available, so a null here goes
        // straight to the default background.
        var extendCacheDir: File? = BaseApp.getApplication().externalCacheDir

        if (extendCacheDir == null) {
            LogUtil.info("extendCacheDir == null")
            animView.stopPlay()
            //默认房间背景
            showDefaultBg(imageView)
        } else {
            var cdnImagePath: String = PathData.getCdnImagePath(headImgUrl)

            LogUtil.info("url:" + cdnImagePath)

            val nameGenerator = FileManager.getInstance().fileNameGenerator
            // The name depends only on the CDN path, so the same URL always maps to the same
            // cached file, and that file is what the exists check below tests.
            val fileName = nameGenerator.generate(cdnImagePath)

            val filePath = "${extendCacheDir.getAbsolutePath()}/mp4_files/${fileName}"
            val file = File(filePath)
            if (file.exists()) {
                LogUtil.info("file.exists()")
                // The current animation is stopped before the new file starts, so two sources
                // never play at once.
                animView.stopPlay()
                // Integer.MAX_VALUE as the loop count keeps the background repeating for as long
                // as the view is shown.
                animView.setLoop(Integer.MAX_VALUE)
                animView.startPlay(file)
            } else {
                LogUtil.info("file not exists!")
                //SuspendDownloader
                val appExtendCache = BaseApp.getApplication().externalCacheDir
                if (appExtendCache == null) {
                    return
                }
                val context = animView.context
                val cacheDir = appExtendCache.absolutePath + "/mp4_files"
                // The download goes into the same folder under the same name, so the next call for
                // this URL finds the file at the exists check and skips the download.
                val result = SuspendDownloader.downloadFileIfNotExist(context, cdnImagePath, cacheDir, fileName)
                onMp4FileLoaded2(result,imageView, animView, requestIndex)
            }
        }
    }


    private fun showDefaultBg(view: ImageView) {
        ImageLoader.loadImage(view.context, R.drawable.room_load_bg_default, view)
    }

    private fun onMp4FileLoaded2(filePath: String?, imageView: ImageView, animView: AnimView, requestIndex: Int) {
        LogUtil.info("onMp4FileLoaded()," + "filePath:" + filePath )

        // Both a null or empty path and a path whose file is missing end in the default
        // background.
        if (!TextUtils.isEmpty(filePath)) {
            val file = File(filePath)
            if (file.exists()) {
                LogUtil.info("file exists!")
                animView.stopPlay()
                animView.setLoop(Integer.MAX_VALUE)
                animView.startPlay(file)
            } else {
                LogUtil.info("file not exists!")
                animView.stopPlay()
                //默认房间背景
                showDefaultBg(imageView)
            }
        } else {
            LogUtil.info("file not exists!")
            animView.stopPlay()
            //默认房间背景
            showDefaultBg(imageView)
        }
    }
}
