/*
 * Drives Qigsaw dynamic-feature (split) updates for the app: setup and install of the Qigsaw
 * runtime, fetching a JSON split config, deciding whether an update applies, downloading split
 * APKs with MD5 checks, and handing the saved config file to Qigsaw.updateSplits. The expected
 * call order is initialize and install at startup, then checkToUpdateSplit, which chains
 * getSplitInfoFromServer, isUpdateNeeded and toUpdateSplit. Shared state is the isUpdating flag,
 * which allows only one update at a time, and a lazily cached Application. The object also acts as
 * Qigsaw's update reporter and relays each callback to registered listeners.
 */
package com.talrelin.miya.lib.qigsaw

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import com.google.gson.Gson
import com.iqiyi.android.qigsaw.core.Qigsaw
import com.iqiyi.android.qigsaw.core.SplitActivityLifecycleCallbacks
import com.iqiyi.android.qigsaw.core.SplitConfiguration
import com.iqiyi.android.qigsaw.core.splitreport.SplitBriefInfo
import com.iqiyi.android.qigsaw.core.splitreport.SplitUpdateReporter
import com.vellara.app.download.helper.Md5Helper
import com.talrelin.miya.lib.qigsaw.bean.ApkData
import com.talrelin.miya.lib.qigsaw.bean.Split
import com.talrelin.miya.lib.qigsaw.bean.SplitBean
import com.talrelin.miya.lib.qigsaw.dialog.SampleObtainUserConfirmationDialog
import com.talrelin.miya.lib.qigsaw.download.QigsawDownloader
import com.talrelin.miya.lib.qigsaw.download.SuspendDownloader2
import com.talrelin.miya.lib.qigsaw.util.LogcatLogger
import com.talrelin.miya.lib.qigsaw.util.SplitCacheStore
import com.talrelin.miya.lib.qigsaw.util.SplitNotifier
import com.talrelin.miya.lib.qigsaw.util.SplitReportSummary
import com.talrelin.miya.lib.qigsaw.util.SplitReportWrapper
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.CoreValue
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger2
import com.dalvenix.core.util.FileUtils
import java.io.File
import java.io.FileWriter
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Singleton passed to Qigsaw as its update reporter in install, so Qigsaw's update callbacks land
 * in the override methods at the bottom.
 */
object MyQigSaw : SplitUpdateReporter {

    /**
     * Set under the object lock in toUpdateSplit and cleared on each of its return paths; volatile
     * so the unlocked read in checkToUpdateSplit sees the latest value.
     */
    @Volatile
    private var isUpdating = false
    /**
     * Filled by initialize, or lazily by getApplication if initialize has not run.
     */
    private var application: Application? = null

    /**
     * Process name suffixes passed to the split configuration.
     */
    private val splitProcessSuffixes = arrayOf(":split")

    private var reportListeners = ArrayList<SplitUpdateReporter>()

    /**
     * Tells Qigsaw the application was created before preloading the given installed splits, then
     * registers split activity callbacks whose handlers all do nothing.
     */
    fun initialize(application: Application, preloadInstalledSplits: List<String?>) {
        this.application = application
        Qigsaw.onApplicationCreated()
        Qigsaw.preloadInstalledSplits(preloadInstalledSplits)
        Qigsaw.registerSplitActivityLifecycleCallbacks(object :
            SplitActivityLifecycleCallbacks() {
            override fun onSplitActivityStarted(briefInfo: SplitBriefInfo, activity: Activity) {}
            override fun onSplitActivitySaveInstanceState(briefInfo: SplitBriefInfo, activity: Activity, outState: Bundle) {}
            override fun onSplitActivityResumed(briefInfo: SplitBriefInfo, activity: Activity) {}
            override fun onSplitActivityCreated(briefInfo: SplitBriefInfo, activity: Activity, bundle: Bundle?) {}
            override fun onSplitActivityPaused(briefInfo: SplitBriefInfo, activity: Activity) {}
            override fun onSplitActivityStopped(briefInfo: SplitBriefInfo, activity: Activity) {}
            override fun onSplitActivityDestroyed(briefInfo: SplitBriefInfo, activity: Activity) {}
        })
    }

    /**
     * Builds the Qigsaw configuration: load mode 1, ":split" as the work-process suffix, signature
     * verification on, separate load/install/uninstall reporters, this object as update reporter,
     * and a confirmation dialog class; Qigsaw.install then uses QigsawDownloader for fetching.
     */
    fun install(application: Application) {
        val config = SplitConfiguration.newBuilder()
            .splitLoadMode(1)
            .workProcesses(splitProcessSuffixes)
            .logger(LogcatLogger())
            .verifySignature(true)
            .loadReporter(SplitReportWrapper(application))
            .installReporter(SplitNotifier(application))
            .uninstallReporter(SplitReportSummary(application))
            .updateReporter(this)
            .obtainUserConfirmationDialogClass(
                SampleObtainUserConfirmationDialog::class.java
            )
            .build()

        Qigsaw.install(application, QigsawDownloader(), config)
    }

    /**
     * Forwards the Resources object to Qigsaw unchanged.
     */
    fun handleResources(resources: Resources?) {
        Qigsaw.onApplicationGetResources(resources)
    }

    /**
     * Returns null when the fetched text is empty, does not start with "{", or any step throws,
     * including a Gson parse error; otherwise returns the parsed bean.
     */
    suspend fun getSplitInfoFromServer(splitConfigUrl: String): SplitBean? {
        try {
            Logger2.info("MyQigSaw", "splitConfigUrl:$splitConfigUrl")
            // Passes the raw continuation to fetchString as its callback; the call either returns
            // the string at once or suspends until the downloader resumes it.
            val configData = suspendCoroutineUninterceptedOrReturn<String?> { QigsawDownloader.fetchString(splitConfigUrl, it) }
            if (TextUtils.isEmpty(configData)) {
                Logger2.info("MyQigSaw", "config data not get ！")
                isUpdating = false
                return null
            }
            // A literal prefix check: text with leading whitespace, such as " {...}", or a JSON
            // array is rejected.
            if (!configData!!.startsWith("{")) {
                Logger2.info("MyQigSaw", "configData not a json string!")
                return null
            }
            Logger2.info("MyQigSaw", "configData:$configData")
            val gson = Gson()
            val splitBean = gson.fromJson(
                configData,
                SplitBean::class.java
            )
            return splitBean
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Fire-and-forget: the update runs in GlobalScope and its returned bean is discarded.
     */
    fun checkToUpdateSplitSilently(context: Context, splitConfigUrl: String) {
        GlobalScope.launch {
            checkToUpdateSplit(context, splitConfigUrl)
        }
    }

    suspend fun checkToUpdateSplit(
        context: Context, splitConfigUrl: String
    ): SplitBean? {
        Logger2.info(
            "MyQigSaw", "checkToUpdateSplit()"
        )
        // Quick unlocked check; two callers can still both pass it, so toUpdateSplit repeats the
        // check under the lock.
        if (isUpdating) {
            Logger2.info(
                "MyQigSaw", "checkToUpdateSplit() is still checking! returning."
            )
            return null
        }
        // A null result needs no separate check here because isUpdateNeeded returns false for
        // null.
        val newSplitBean = getSplitInfoFromServer(splitConfigUrl)
        if (!isUpdateNeeded(context, newSplitBean)) {
            Logger2.info(
                "MyQigSaw", "already up to date !"
            )
            return null
        }
        return toUpdateSplit(context, newSplitBean)
    }

    /**
     * 准备升级插件，
     */
    suspend fun toUpdateSplit(context: Context, newSplitBean: SplitBean?): SplitBean? {
        // Writes the config file, checks the app version, downloads every changed split APK, then
        // starts the Qigsaw update; returns the bean on success and null otherwise.
        if (newSplitBean == null) {
            return null
        }
        // Check-and-set under the object monitor so only one caller moves on to download; the
        // @Synchronized listener methods use the same monitor.
        synchronized(this) {
            if (isUpdating) {
                return null
            }
            isUpdating = true
        }
        Logger2.info(
            "MyQigSaw", "cacheDir exists !"
        )
        val rootPath = getSplitRootDir()
        val rootDir = File(rootPath)
        if (!rootDir.exists()) {
            Logger2.info(
                "MyQigSaw", "mkdirs() $rootPath"
            )
            rootDir.mkdirs()
        }
        val gson = Gson()
        // The bean is serialized again and the file is named by the MD5 of that JSON, so the same
        // config always maps to the same file, which is deleted and rewritten.
        val configData = gson.toJson(newSplitBean)
        val configDataName = Md5Helper.md5(configData)
        val configFile = File(rootPath, configDataName)
        if (configFile.exists()) {
            Logger2.info(
                "MyQigSaw", "remove old cache files!"
            )
            configFile.delete()
        }
        saveTextToFile2(configFile, configData)
        // saveTextToFile2 deletes the file when writing fails, so this existence check catches
        // failed writes.
        if (!configFile.exists()) {
            Logger2.info(
                "MyQigSaw", "config file not Found!"
            )
            isUpdating = false
            return null
        }
        Logger2.info(
            "MyQigSaw", "config file load complete,path:" + configFile.absolutePath
        )
        // The config only applies if its appVersionName matches the stored version name; on a
        // mismatch the written config file is left in place and null is returned.
        val appVersionName = newSplitBean.appVersionName
        val currentVersionName = SplitCacheStore.instance.getVersionName(context)
        if (appVersionName != currentVersionName) {
            //检测到升级包主版本号和当前不一致，不更新
            isUpdating = false
            return null
        }
        //更新插件，单线程
        val splits = newSplitBean.splits
        if (splits == null || splits.isEmpty()) {
            isUpdating = false
            return null
        }
        // Runs on the IO dispatcher and processes one APK at a time; the first failed download
        // ends the whole block with false, and splits with no APK data are skipped.
        val success = withContext(Dispatchers.IO) {
            for (split in splits) {
                val baseDirStr: String = getSplitDir(split.splitName)
                val apkList: List<ApkData> = split.apkData
                if (apkList == null || apkList.isEmpty()) {
                    continue
                }
                for (dataApk in apkList) {
                    // Entries whose url is null or does not start with "http" are skipped without
                    // failing the update.
                    if (dataApk.url != null && dataApk.url
                            .startsWith("http")
                    ) {
                        // Uses the same MD5-of-url name as getSplitFile, so the existence check
                        // and the download target the same path.
                        val fileName: String = encodeName(dataApk.url)
                        val splitFile: File =
                            getSplitFile(split.splitName, dataApk.url)
                        // A file that exists and whose MD5 matches dataApk.md5 (compared
                        // case-insensitively) is kept and not downloaded again.
                        if (!splitFile.exists() || !Md5Helper.fileMd5(splitFile)
                                .equals(dataApk.md5, ignoreCase = true)
                        ) {
                            //文件不存在或者md5有更新，删除后重新下载
                            //当成不同的文件下载
                            val success = downloadUpdate(baseDirStr, fileName, dataApk)
                            if (success == false) {
                                return@withContext false
                            }
                        }
                    }
                }
            }
            true
        }

        if (success) {
            //更新文件成功，准备更新bundle
            Logger2.info(
                "MyQigSaw", "split update download success ! try to update "
            )
            // Stores the bean and the config file name as the split version before calling Qigsaw,
            // which receives the current time in milliseconds as a version string plus the config
            // file path.
            SplitCacheStore.instance.saveSplitBean(context, newSplitBean)
            SplitCacheStore.instance.saveSplitVersion(context, configFile.name)
            //转进入检测 Bundle
            Qigsaw.updateSplits(
                getApplication(),
                System.currentTimeMillis().toString(),
                configFile.absolutePath
            )
            isUpdating = false
            // The flag is cleared before the event is posted, so a handler that reacts to the
            // event can start another check.
            CoreEventBus.post(QigsawEvent.UpdateEvent(newSplitBean))
            return newSplitBean
        } else {
            //插件更新下载失败 ！
            Logger2.info(
                "MyQigSaw", "split update download fail ! "
            )
            isUpdating = false
            return null
        }
    }

    /**
     * 检测是否需要更新
     */
    fun isUpdateNeeded(context: Context, splitBean: SplitBean?): Boolean {
        if (splitBean == null) {
            Logger2.info(
                "MyQigSaw", "new Split not found!"
            )
            return false
        }
        if (!splitBean.isValid) {
            Logger2.info(
                "MyQigSaw", "Split is out of date !"
            )
            return false
        }
        val updateSplits = splitBean.updateSplits
        if (updateSplits == null || updateSplits.isEmpty()) {
            Logger2.info(
                "MyQigSaw", "updateSplits is empty just return!"
            )
            return false
        }
        // A test config is accepted only when the app is debuggable or in debug mode.
        if (splitBean.isTest == true
            && !CoreValue.isDebuggable() && !CoreValue.isDebugMode()
        ) {
            Logger2.info(
                "MyQigSaw", "test config receive but not test environment, just return !"
            )
            return false
        }
        val old = SplitCacheStore.instance.getSplitBean(context)
        if (TextUtils.isEmpty(splitBean.qigsawId) || splitBean
                .qigsawId != old.qigsawId
        ) {
            Logger2.info(
                "MyQigSaw", "qigsawId is not the same, just return!"
            )
            return false
        }
        // Example: updateSplits ["a"], stored a at "1.0", new a at "1.1" gives true; if "a" is
        // missing from either list its version stays "", so it can never trigger an update.
        for (oldSplitName in updateSplits) {
            var oldSplitVersion = ""
            val oldSplits: List<Split>? = old.splits
            if (oldSplits != null) {
                for (oldSplit in oldSplits) {
                    // No break, so if a name appears more than once, the last matching entry's
                    // version wins; the same holds for the new list below.
                    if (oldSplitName == oldSplit.splitName) {
                        oldSplitVersion = oldSplit.version
                    }
                }
            }
            var newSplitVersion = ""
            val newSplits: List<Split>? = splitBean.splits
            if (newSplits != null) {
                for (newSplit in newSplits) {
                    if (oldSplitName == newSplit.splitName) {
                        newSplitVersion = newSplit.version
                    }
                }
            }
            if (oldSplitVersion != ""
                && newSplitVersion != ""
                && oldSplitVersion != newSplitVersion
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Writes the whole string and closes the writer through use; on any exception the partial file
     * is deleted.
     */
    private fun saveTextToFile2(file: File?, content: String) {
        Logger2.info(
            "MyQigSaw", "saveTextToFile()"
        )
        try {
            FileWriter(file).use { it.write(content) }
            Logger2.info(
                "MyQigSaw", "saveTextToFile() success !"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            file?.delete()
        }
    }

    /**
     * Md5Helper.md5 of the url becomes the file name; the !! throws if it returns null.
     */
    private fun encodeName(url: String): String {
        return Md5Helper.md5(url)!!
    }

    /**
     * Builds the path root/split/splitName/md5(url), for example <externalCache>/split/a/<md5 of
     * url>.
     */
    fun getSplitFile(splitName: String, url: String): File {
        val baseDir: String = getSplitDir(splitName)
        val file = baseDir + "/" + encodeName(url)
        return File(file)
    }

    private fun getSplitDir(splitName: String): String {
        return getSplitRootDir() + "/" + splitName
    }

    /**
     * If externalCacheDir is null, the !! throws a NullPointerException, which is caught here, and
     * the internal cacheDir is used instead.
     */
    private fun getSplitRootDir(): String {
        return try {
            getApplication().externalCacheDir!!.absolutePath + "/split"
        } catch (ignore: java.lang.Exception) {
            getApplication().cacheDir!!.absolutePath + "/split"
        }
    }

    internal suspend fun downloadUpdate(
        baseDirStr: String, fileName: String, dataApk: ApkData
    ): Boolean {
        Logger2.info(
            "MyQigSaw", "downloadUpdate(),fileName:$fileName,url:" + dataApk.url + ",md5:" + dataApk.md5
        )
        deleteFile(File(baseDirStr, fileName))
        val apkFilePath = toDownloadApkFile(baseDirStr, fileName, dataApk)
        Logger2.info(
            "MyQigSaw", "apkFilePath:$apkFilePath"
        )
        return !TextUtils.isEmpty(apkFilePath)
    }

    /**
     * Returns the downloaded file path, or null when url is null, the downloader gives no path, or
     * the file is missing or its MD5 does not match.
     */
    internal suspend fun toDownloadApkFile(
        baseDirStr: String, fileName: String, dataApk: ApkData
    ): String? {
        Logger2.info(
            "MyQigSaw",
            "toDownloadApkFile(),fileName:$fileName,url:" + dataApk.url
        )
        if (dataApk.url == null) {
            return null
        }
        return withContext(Dispatchers.IO) {
            // The raw continuation becomes the downloader's callback, as in
            // getSplitInfoFromServer.
            var downloadIfNotExist = suspendCoroutineUninterceptedOrReturn<String?> { SuspendDownloader2.INSTANCE.downloadIfNotExist(
                dataApk.url,
                baseDirStr,
                fileName, it
            ) }
            if (downloadIfNotExist != null) {
                val file = File(downloadIfNotExist)
                if (!file.exists() || !Md5Helper.fileMd5(file)
                        .equals(dataApk.md5, ignoreCase = true)
                ) {
                    // A file with the wrong checksum is deleted so a bad APK never stays at the
                    // target path.
                    file.delete()
                    downloadIfNotExist = null
                }
            }
            downloadIfNotExist
        }
    }

    private fun deleteFile(file: File?) {
        if (file != null) {
            // Directories are emptied through FileUtils.deleteDir before the final delete, which
            // removes a plain file or the emptied directory.
            if (file.isDirectory) {
                FileUtils.deleteDir(file.path)
            }
            file.delete()
        }
    }

    /**
     * Falls back to BaseApp's application and caches it; the !! throws if both are null.
     */
    fun getApplication(): Application {
        if (application == null) {
            application = BaseApp.getApplication()
        }
        return application!!
    }

    @Synchronized
    fun addReportListener(l: SplitUpdateReporter) {
        reportListeners.add(l)
    }

    @Synchronized
    fun removeReportListener(l: SplitUpdateReporter) {
        reportListeners.remove(l)
    }

    /**
     * Relays the callback to each listener while holding the object lock.
     */
    @Synchronized
    override fun onUpdateOK(splitName: String?, version: String?, msgList: List<String?>?) {
        for (l in reportListeners) {
            l.onUpdateOK(splitName, version, msgList)

        }

    }

    @Synchronized
    override fun onNewSplitInfoVersionLoaded(splitName: String?) {
        for (l in reportListeners) {
            l.onNewSplitInfoVersionLoaded(splitName)
        }

    }

    @Synchronized
    override fun onUpdateFailed(splitName: String?, version: String?, state: Int) {
        for (l in reportListeners) {
            l.onUpdateFailed(splitName, version, state)
        }
    }

    /**
     * Returns without doing anything if the package has no launch intent; otherwise starts it with
     * CLEAR_TOP, then kills its own process and calls exitProcess(0).
     */
    fun restartApp(activity: Activity) {
        val intent =
            getApplication().getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName())
                ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

}
