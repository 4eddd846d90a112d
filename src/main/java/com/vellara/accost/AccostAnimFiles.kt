package com.vellara.accost

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.garradex.miya.service.app.PathData
import com.vellara.app.download.DownloadListener
import com.vellara.app.download.Downloader
import java.io.File

/**
 * The accost animation files: kept in the app's files folder, fetched from the CDN the first
 * time they are needed.
 */
object AccostAnimFiles {

    private val main = Handler(Looper.getMainLooper())

    fun resourceDir(): String = File(com.dalvenix.core.app.BaseApp.getApplication().filesDir, "accost").absolutePath

    /** Runs onReady (on the main thread) once every named file is in resourceDir(); not if a fetch fails. */
    fun ensureFiles(context: Context, names: Array<String>, onReady: () -> Unit) {
        val dir = resourceDir()
        File(dir).mkdirs()
        val missing = names.filter { !File(dir, it).exists() }
        if (missing.isEmpty()) {
            main.post(onReady)
            return
        }
        var left = missing.size
        for (name in missing) {
            Downloader.Builder(PathData.getCdnImagePath("anim/$name"), dir, name)
                .setResume(false)
                .setEnabled(true)
                .setListener(object : DownloadListener {
                    override fun onStart(downloader: Downloader) {}
                    override fun onProgressChange(downloader: Downloader, totalSize: Long, curSize: Long) {}
                    override fun onError(downloader: Downloader, errorType: Int, errorInfo: String?) {}
                    override fun onComplete(downloader: Downloader) {
                        left--
                        if (left == 0) main.post(onReady)
                    }
                })
                .build()
                .start()
        }
    }
}
