package com.vellara.app.download

import okhttp3.Dns

/**
 * Queues and runs Downloaders; DefaultDownloadExecutor is the one in use.
 */
internal interface DownloadDispatcher {
    fun initialize(dns: Dns)

    fun enqueue(downloader: Downloader)

    fun delete(downloader: Downloader)

    fun deleteByUrl(url: String?)

    fun cancel(downloader: Downloader)

    fun isDownloading(url: String?): Boolean
}
