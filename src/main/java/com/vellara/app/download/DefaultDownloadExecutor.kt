/*
 * Queues and runs downloads through a shared download client, with at most one high-priority task
 * or up to three normal tasks running at once. Requests enter through enqueue and are filed by URL
 * in priority maps and wait lists, with listeners pooled per URL in callbacksMap. The client
 * reports back through the IDownloadCallback methods, which fan events out to every pooled
 * listener. Completion, error, timeout or delete clears all state for the URL and then
 * checkToStartNext fills freed slots. A one-second coroutine timer deletes tasks that have
 * reported no start or progress within their own timeout, and it stops once nothing is waiting or
 * running.
 */
package com.vellara.app.download

import android.text.TextUtils
import com.garradex.downloadcenter.downloader.DownloadClient
import com.garradex.downloadcenter.downloader.IDownloadCallback
import com.dalvenix.core.log.Logger2
import okhttp3.Dns
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *
 * 默认下载执行
 *
 */
internal object DefaultDownloadExecutor : IDownloadCallback, DownloadDispatcher {

    /**
     * Keyed by URL, so each URL has at most one normal task, whether it is waiting or running.
     */
    private val normalTaskMap = HashMap<String, Downloader>()
    /**
     * Keyed by URL and holding waiting and running high-priority tasks, so findTaskByUrl and
     * isDownloading also see them.
     */
    private val highPriorityTaskMap = HashMap<String, Downloader>()
    /**
     * Listeners pooled per URL, so a second enqueue of a URL that is already queued still receives
     * that task's events.
     */
    private val callbacksMap = HashMap<String, ArrayList<DownloadListener>>()
    /**
     * Time of the last start or progress event per URL, in milliseconds, read by checkTimeouts.
     */
    private val downloadingTaskUpdateTimeMap = HashMap<String, Long>()
    private val normalTaskList = ArrayList<Downloader>()
    /**
     * addHighTask appends every high task here, including one it starts at once.
     */
    private val highPriorityTaskList = ArrayList<Downloader>()
    private val normalRunningList = ArrayList<Downloader>()
    private val highRunningList = ArrayList<Downloader>()
    /**
     * Added to in onStart and removed from in onComplete and onError.
     */
    private val downloadingUrls = ArrayList<String>()

    private var timerJob: Job? = null

    private fun getAvailableNormalTaskSlot(): Int {
        // Normal tasks get no slot while any high task runs; otherwise up to three. For example,
        // with two normal tasks running and no high task the result is 3 - 2 = 1.
        return if (highRunningList.isNotEmpty()) 0 else 3 - normalRunningList.size
    }

    private fun getAvailableHighPriorityTaskSlot(): Int {
        return 1 - highRunningList.size
    }

    override fun initialize(dns: Dns) {
        DownloadClient.instance().init(dns)
    }

    override fun enqueue(downloader: Downloader) {
        // A null, empty or whitespace-only URL never enters the queues; only that request's own
        // listener gets error -1.
        if (downloader.builder.url?.trim()?.isNotEmpty() == true) {
            if (downloader.builder.mode == Downloader.DisplayMode.NORMAL) {
                enqueueNormal(downloader)
            } else {
                enqueueHigh(downloader)
            }
        } else {
            downloader.listener?.onError(downloader, -1, "url is empty!")
        }
    }

    @Synchronized
    private fun enqueueNormal(downloader: Downloader) {
        if (downloader.listener != null) {
            // The listener is registered before the duplicate check, so a caller of an already
            // queued URL still joins its callbacks.
            registerCallback(downloader)
        }
        val url = downloader.builder.url
        // A URL already queued at either priority is not queued again.
        if ((highPriorityTaskMap.containsKey(url) or normalTaskMap.containsKey(url))) {
            return
        }
        addNormalTask(downloader)
    }

    @Synchronized
    private fun enqueueHigh(downloader: Downloader) {
        if (downloader.listener != null) {
            registerCallback(downloader)
        }
        val url = downloader.builder.url
        if (normalTaskMap.containsKey(url)) {
            val existDownloader = normalTaskMap[url]!!
            // A normal task that is already running only has its mode changed, and the new
            // downloader is dropped, because its listener was already pooled above.
            if (normalRunningList.contains(existDownloader)) {
                Logger2.d("DefaultDownloadExecutor", "high priority task downloading in normal task list !!")
                existDownloader.builder.setMode(Downloader.DisplayMode.HEIGHT)//更新已存在的下载任务优先级.
                return
            } else {
                // Passing false keeps the URL's pooled listeners, so they carry over to the high
                // task that replaces the waiting normal one.
                removeTask(existDownloader, false)
                addHighTask(downloader)
            }
        } else {
            if (highPriorityTaskMap.containsKey(url)) {
                return
            } else {
                addHighTask(downloader)
            }
        }
    }

    @Synchronized
    private fun addNormalTask(downloader: Downloader) {
        val url = downloader.builder.url
        // The map holds both waiting and running tasks, so findTaskByUrl and isDownloading also
        // see queued tasks. The list holds only waiting ones, for checkToStartNext to start.
        normalTaskMap[url!!] = downloader
        if (getAvailableNormalTaskSlot() > 0) {
            normalRunningList.add(downloader)
            startTask(downloader)
        } else {
            normalTaskList.add(downloader)
        }
    }

    @Synchronized
    private fun addHighTask(downloader: Downloader) {
        val url = downloader.builder.url
        highPriorityTaskMap[url!!] = downloader
        highPriorityTaskList.add(downloader)
        // Only one high task may run at a time; any other waits in highPriorityTaskList for
        // checkToStartNext.
        if (getAvailableHighPriorityTaskSlot() > 0) {
            highRunningList.add(downloader)
            startTask(downloader)
        }
    }

    @Synchronized
    private fun removeTask(downloader: Downloader, removeCallBack: Boolean = true) {
        // Clears the URL from every map and list so that findTaskByUrl no longer sees it; pass
        // false to keep its listeners.
        val url = downloader.builder.url ?: return
        normalRunningList.remove(downloader)
        highRunningList.remove(downloader)
        highPriorityTaskList.remove(downloader)
        normalTaskList.remove(downloader)
        normalTaskMap.remove(url)
        downloadingTaskUpdateTimeMap.remove(url)
        highPriorityTaskMap.remove(url)
        if (removeCallBack)
            callbacksMap.remove(url)
    }

    @Synchronized
    private fun registerCallback(downloader: Downloader) {
        val url = downloader.builder.url ?: return
        // The check reads builder.listener but the list receives downloader.listener; contains
        // keeps a listener from being added twice.
        if (downloader.builder.listener != null) {
            var callbacks: ArrayList<DownloadListener>? = callbacksMap[url]
            if (callbacks == null) {
                callbacks = ArrayList()
                callbacksMap[url] = callbacks
            }
            downloader.listener?.let {
                if (!callbacks.contains(it)) {
                    callbacks.add(it)
                }
            }
        }
    }

    @Synchronized
    private fun startTask(downloader: Downloader) {
        Logger2.d("DefaultDownloadExecutor", "normal downloading task size:${normalRunningList.size}")
        Logger2.d("DefaultDownloadExecutor", "high priority downloading task size:${highRunningList.size}")
        val url = downloader.builder.url
        Logger2.d("DefaultDownloadExecutor", "start(), url:$url")
        val clientDownloader = downloader.builder.toClientBuilder()
                .build()
        // Stores the client's file path on the task.
        downloader.tag = clientDownloader.filePath
        // The start time is recorded before starting, so the timeout also covers a task that never
        // reports progress.
        downloadingTaskUpdateTimeMap[url!!] = System.currentTimeMillis()
        clientDownloader.start()
        startTimer()
    }

    private fun startTimer() {
        // Launches a timer only when none is alive, so repeated starts share one coroutine.
        if (timerJob == null || timerJob!!.isCompleted) {
            timerJob = GlobalScope.launch {
                trickTimer()
            }
        }
    }

    // 每秒检查一次超时任务
    private suspend fun trickTimer() {
        // Runs every second until stopTimer cancels the job during delay.
        checkTimeouts()
        delay(1000)
        trickTimer()
    }

    @Synchronized
    private fun checkTimeouts() {
        Logger2.d("DefaultDownloadExecutor", "onTimerTrick()")
        val current = System.currentTimeMillis()
        if (downloadingTaskUpdateTimeMap.isNotEmpty()) {
            val timeoutList = ArrayList<Downloader>()
            // Timed-out tasks are collected first and deleted after the loop, because delete
            // removes entries from this map while it is being iterated.
            for ((url, time) in downloadingTaskUpdateTimeMap) {
                val downloader = findTaskByUrl(url)
                downloader?.let {
                    // Timeout is in seconds. With timeout 30 and a last update 31,000 ms ago,
                    // 31000 > 30000, so the task times out.
                    if (current - time > it.builder.timeout * 1000) {
                        Logger2.d("DefaultDownloadExecutor", "task timeout! url:${downloader.builder.url}, timeOutInSecond:${downloader.builder.timeout}")
                        timeoutList.add(it)
                    }
                }
            }
            if (timeoutList.isNotEmpty()) {
                for (downloader in timeoutList) {
                    val callBacks = callbacksMap[downloader.builder.url]
                    if (callBacks != null && callBacks.isNotEmpty()) {
                        for (callBack in callBacks) {
                            // Every pooled listener gets error -7 before delete drops the
                            // listeners.
                            callBack.onError(downloader, -7, "下载超时！")
                        }
                    }
                    // delete is not marked synchronized but runs here under this object's lock,
                    // which the JVM lets the same thread take again.
                    delete(downloader)
                }
            }
        }
    }

    private fun stopTimer() {
        Logger2.d("DefaultDownloadExecutor", "stopTimer()")
        timerJob?.cancel()
        timerJob = null
    }

    override fun delete(downloader: Downloader) {
        val url = downloader.builder.url
        Logger2.d("DefaultDownloadExecutor", "delete(),url:$url")
        // Asks the client to drop the task, then clears local state and lets a waiting task take
        // the freed slot.
        DownloadClient.instance().removeTask(url)
        removeTask(downloader)
        checkToStartNext()
    }

    override fun deleteByUrl(url: String?) {
        // A null URL, or a URL with no queued task, is ignored.
        if (url != null) {
            findTaskByUrl(url)?.let {
                delete(it)
            }
        }
    }

    @Synchronized
    override fun onComplete(downloader: com.garradex.downloadcenter.downloader.Downloader) {
        // Client events are matched to tasks by URL, so an event for a URL no longer in either map
        // is ignored.
        val task = findTaskFor(downloader)
        task?.let{
        val url = it.builder.url
        downloadingUrls.remove(url)
        Logger2.d("DefaultDownloadExecutor", "onComplete(), url:$url")
        val callBacks = callbacksMap[url]
        // Listeners are notified before removeTask, which removes this URL's listener list.
        if (callBacks != null && callBacks.isNotEmpty()) {
            val iterator = callBacks.iterator()
            while (iterator.hasNext()) {
                iterator.next().onComplete(it)
            }
        }
        removeTask(it)
        // Starts waiting tasks in the slots freed by this completion.
        checkToStartNext()
       } }



    @Synchronized
    override fun onStart(downloader: com.garradex.downloadcenter.downloader.Downloader) {
        val task = findTaskFor(downloader)
        task?.let{
        val url = it.builder.url
        Logger2.d("DefaultDownloadExecutor", "onStart(), url:$url")
        // Duplicates are possible if the client reports start more than once for one URL.
        downloadingUrls.add(url)
        val callBacks = callbacksMap[url]
        if (callBacks != null && callBacks.isNotEmpty()) {
            val iterator = callBacks.iterator()
            while (iterator.hasNext()) {
                iterator.next().onStart(it)
            }
        }
        } }




    @Synchronized
    override fun onProgressChange(downloader: com.garradex.downloadcenter.downloader.Downloader?, total: Long, current: Long) {
        val task = findTaskFor(downloader)
        task?.let {
            val url = it.builder.url
            Logger2.d("DefaultDownloadExecutor", "onProgressChange(), total:$total,current:$current,url:${downloader?.url}")
            // Each progress event resets the idle time that checkTimeouts measures, so only a
            // stalled transfer times out.
            downloadingTaskUpdateTimeMap[url!!] = System.currentTimeMillis()
            val callBacks = callbacksMap[url]
            if (callBacks != null && callBacks.isNotEmpty()) {
                val iterator = callBacks.iterator()
                while (iterator.hasNext()) {
                    iterator.next().onProgressChange(it, total, current)
                }
            }
        }
    }

    @Synchronized
    override fun onError(downloader: com.garradex.downloadcenter.downloader.Downloader?, errorType: Int, errorInfo: String?) {
        val task = findTaskFor(downloader)
        task?.let {
            val url = it.builder.url
            downloadingUrls.remove(url)
            Logger2.d("DefaultDownloadExecutor", "onError(),errorType:$errorType,errorInfo:$errorInfo,url:${downloader?.url}")
            val callBacks = callbacksMap[url]
            if (callBacks != null && callBacks.isNotEmpty()) {
                val iterator = callBacks.iterator()
                while (iterator.hasNext()) {
                    iterator.next().onError(it, errorType, errorInfo)
                }
            }
            // As on completion, listeners hear the error before the URL's state and listeners are
            // cleared.
            removeTask(it)
            checkToStartNext()
        }

    }


    @Synchronized
    private fun checkToStartNext() {
        Logger2.d("DefaultDownloadExecutor", "checkToStartNext()")
        // Waiting high tasks take precedence: in that case no normal task is started, even if
        // normal slots are free.
        if (highPriorityTaskList.isNotEmpty()) { //list里仍然有高优先任务
            while (getAvailableHighPriorityTaskSlot() > 0
                    && highPriorityTaskList.isNotEmpty()) {
                val downloader = highPriorityTaskList.removeAt(0)
                highRunningList.add(downloader)
                startTask(downloader)
            }
        } else if (normalTaskList.isNotEmpty()) { //list里仍然有普通优先任务
            while (getAvailableNormalTaskSlot() > 0
                    && normalTaskList.isNotEmpty()) {
                // Waiting normal tasks start in order of arrival until the three slots are full.
                val downloader = normalTaskList.removeAt(0)
                normalRunningList.add(downloader)
                startTask(downloader)
            }
        } else {
            Logger2.d("DefaultDownloadExecutor", "no task in anymore!")
            // The timer stops once no task is waiting or running.
            if (normalRunningList.isEmpty() && highRunningList.isEmpty()) {
                stopTimer()
            }
        }
    }

    @Synchronized
    override fun cancel(downloader: Downloader) {
        val url = downloader.builder.url
        // Only detaches this caller's listener from the URL; the download itself keeps running.
        if (url != null && downloader.builder.listener != null) {
            val callBacks = callbacksMap[url]
            callBacks?.remove(downloader.builder.listener!!)
        }
    }

    @Synchronized
    override fun isDownloading(url: String?): Boolean {
        // Also true for tasks that are only queued, because both maps hold waiting as well as
        // running tasks.
        return findTaskByUrl(url) != null
    }

    private fun findTaskFor(downloader: com.garradex.downloadcenter.downloader.Downloader?): Downloader? {
        return findTaskByUrl(downloader?.url)
    }

    private fun findTaskByUrl(url: String?): Downloader? {
        // Null or empty URLs match nothing; the normal map is searched before the high map.
        if (TextUtils.isEmpty(url)) {
            return null
        }
        return if (normalTaskMap.containsKey(url!!)) {
            normalTaskMap[url]
        } else if (highPriorityTaskMap.containsKey(url)) {
            highPriorityTaskMap[url]
        } else {
            null
        }
    }

    private fun Downloader.Builder.toClientBuilder(): com.garradex.downloadcenter.downloader.Downloader.Builder {
        return com.garradex.downloadcenter.downloader.Downloader.Builder(url, directory, fileName)
                .setCallBack(this@DefaultDownloadExecutor)
                .setCheckFileByEtagType(subtitle)
                .setMaxRetryTimes(threadCount)
                .setCheckFileMD5(userAgent)
                .setUnizipFlag(isResume)
                .setUnizipPath(checksum)
                .setUnzipDelFlag(isCacheEnabled)
                .setSupportContinueTransfer(isEnabled)
                .setOnlyAbove3GNet(true)
                .setNeedProgress(true)
    }


}
