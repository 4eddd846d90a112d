/*
 * Turns the callback-based Downloader into a suspend call. downloadFileIfNotExist builds a
 * download task for one URL, starts it and suspends until the listener reports completion or an
 * error, then resumes with the joined path or null. While it runs, progress is posted on
 * CoreEventBus as an event keyed by the URL. The two helpers pass a tag straight to Downloader's
 * URL-keyed task queries.
 */
package com.garradex.miya.service.gift

import android.content.Context
import com.vellara.app.download.DownloadListener
import com.vellara.app.download.Downloader
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.log.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Suppress("unused")
object SuspendDownloader {
    suspend fun downloadFileIfNotExist(
        context: Context,
        gameUrlZip: String,
        path: String,
        fileName: String,
        priority: Downloader.DisplayMode = Downloader.DisplayMode.NORMAL
    ): String? {

        // A suspendCoroutine continuation may be resumed only once, so a second onComplete or
        // onError after resuming would throw IllegalStateException.
        return suspendCoroutine { continuation ->
            Logger.d("downloadFileIfNotExist(),gameUrlZip:$gameUrlZip")
            Downloader.Builder(gameUrlZip, path, fileName)
                    .bindLifecycle(context)
                    .setResume(false)
                    .setCacheEnabled(false)
                    .setNotify(true)
                    .setEnabled(true)
                    .setThreadCount(5)
                    .setMode(priority)
                    .setListener(object : DownloadListener {
                        override fun onProgressChange(downloader: Downloader, totalSize: Long, curSize: Long) {
                            Logger.i("SuspendDownloader", "totalSize = $totalSize curSize = $curSize")
                            // The percentage is computed in Long before conversion: 512 of 2048
                            // bytes gives 25. A zero or unknown total reports 0 instead of
                            // dividing by zero.
                            CoreEventBus.post(IGiftEvent.OnFileDownloadProgress(gameUrlZip, (if (totalSize > 0) curSize * 100 / totalSize else 0).toInt()))
                        }

                        override fun onStart(downloader: Downloader) {
                            Logger.i("SuspendDownloader", "download start = ")
                        }

                        override fun onComplete(downloader: Downloader) {
                            Logger.i("SuspendDownloader", "download complete = $gameUrlZip")
                            // The result joins path and fileName with a slash, so /a/b with x.zip
                            // gives /a/b/x.zip.
                            continuation.resume("$path/$fileName")
                        }

                        override fun onError(downloader: Downloader, errorType: Int, errorInfo: String) {
                            Logger.e("SuspendDownloader", "download errorType = $errorType info = $errorInfo url = $gameUrlZip")
                            // error type -5 still hands back the target file path
                            if (errorType == -5) {
                                continuation.resume("$path/$fileName")
                            } else {
                                // Every other error type resumes with null.
                                continuation.resume(null)
                            }
                        }
                    })
                    .build()
                    .start()
        }
    }

    /**
     * The tag is used as the URL, so it must be the same string passed as gameUrlZip to start the
     * download.
     */
    fun deleteTask(tag: String) {
        Downloader.deleteByUrl(tag)
    }

    fun isDownloading(tag: String): Boolean {
        return Downloader.isDownloading(tag)
    }
}
