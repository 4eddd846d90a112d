/*
 * At startup, picks the compiled Dart library, libapp.so, that the Flutter engine will load: a
 * copy cached for the split named "flutter" if its file exists, otherwise one extracted from a
 * bundled asset zip into files/lib. It then starts Flutter's loader and sets up FlutterBoost with
 * shell arguments naming that library, a platform delegate and EngineLifecycleCallback. The
 * companion keeps the single engine that callback stores, which FlutterPageActivity reads when it
 * is destroyed.
 */
package com.hs.flutter

import android.app.Application

import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostSetupOptions
import com.talrelin.miya.lib.qigsaw.util.SplitCacheStore
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger

import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine

import java.io.File

class MiyaFlutterApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        val app = BaseApp.getApplication()
        // One lookup result decides both whether to extract from assets and which path goes into
        // the AOT library argument below.
        val cachedSoFilePath = cachedSoFilePath2(app)
        if (cachedSoFilePath == null) {
            Logger.info("MiyaFlutterApplication", "cachedSoFile not found copy default !")
            copyFlutterSoFile2(BaseApp.getApplication())
        } else {
            Logger.info("MiyaFlutterApplication", "cachedSoFile found!")
        }
        FlutterInjector.instance().flutterLoader().startInitialization(BaseApp.getApplication())
        val dartVmArgs = mutableListOf<String>()
        dartVmArgs.add("--trace-systrace")
        dartVmArgs.add("--user-authorization-code=YOUR_AUTHORIZATION_CODE")
        if (cachedSoFilePath == null) {
            dartVmArgs.add("--aot-shared-library-name=${libDir}/libapp.so")
        } else {
            dartVmArgs.add("--aot-shared-library-name=${cachedSoFilePath}")
        }
        val options = FlutterBoostSetupOptions.Builder()
                .shellArgs(dartVmArgs.toTypedArray()).build()
        FlutterBoost.instance()
                .setup(BaseApp.getApplication(), BoostPlatformDelegate(), EngineLifecycleCallback(), options)
    }

    /**
     * Returns null on an empty or null split list, no split named "flutter", a missing file or any
     * exception; otherwise marks the file executable and readable and returns its absolute path.
     */
    private fun cachedSoFilePath2(app: Application): String? {
        try {
            val nativeLibraryDir = applicationInfo.nativeLibraryDir
            val abi = FlutterSoHelper.encodeName(nativeLibraryDir)
            val splitConfig = SplitCacheStore.instance.getSplitBean(app)
            // The last module named "flutter" wins
            return splitConfig.splits?.takeIf { it.isNotEmpty() }
                ?.lastOrNull { it.splitName == "flutter" }?.let {
                    // For a split with version 3 this is the parent of cacheDir +
                    // /app_qigsaw/<qigsawId>/flutter/3/nativeLib/<encoded name>/libapp.so.
                    val s = "${app.cacheDir.parent}/app_qigsaw/${splitConfig.qigsawId}/flutter/${it.version}/nativeLib/$abi/libapp.so"
                    val file = File(s)
                    if (file.exists()) {
                        file.setExecutable(true)
                        file.setReadable(true)
                        file.absolutePath
                    } else {
                        null
                    }
                }
        } catch (e: Exception) {
            Logger.info("MiyaFlutterApplication", "cachedSoFilePath(),exception:${e.message}")
            return null
        }
    }

    /**
     * Extracts the asset qigsaw/flutter-<encoded name>.zip into filesDir, then copies lib/<encoded
     * name>/libapp.so from it to files/lib/libapp.so; failures are logged only.
     */
    private fun copyFlutterSoFile2(app: Application) {
        try {
            val nativeLibraryDir = applicationInfo.nativeLibraryDir
            val encodeName = FlutterSoHelper.encodeName(nativeLibraryDir)
            FlutterSoHelper.extractFromAssets(app.assets, "qigsaw/flutter-$encodeName.zip",
                    "${filesDir.absolutePath}/flutter-${encodeName}.zip")
            File(libDir).also {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }.let {
                // Any earlier libapp.so is deleted before extraction, so it is replaced rather
                // than reused.
                val libApp = File(it, "libapp.so")
                if (libApp.exists()) {
                    libApp.delete()
                }
                FlutterSoHelper.extractFromZip("${filesDir.absolutePath}/flutter-${encodeName}.zip",
                        "lib/$encodeName/libapp.so", libApp.absolutePath)
                libApp.setExecutable(true)
                libApp.setReadable(true)
            }
        } catch (e: Exception) {
            Logger.info("MiyaFlutterApplication", "copyFlutterSoFile(),exception:${e.message}")
        }
    }

    /**
     * Resolves to the application's filesDir plus "/lib"; used both as the extraction target and
     * the fallback library path.
     */
    private val libDir: String by lazy {
        BaseApp.getApplication().filesDir.absolutePath + "/lib"
    }

    companion object {

        /**
         * Null until EngineLifecycleCallback.onStart calls setEngine, and then holds one engine
         * shared by every page.
         */
        private var engine: FlutterEngine? = null

        fun getEngine(): FlutterEngine? {
            return engine
        }

        fun setEngine(flutterEngine: FlutterEngine?) {
            engine = flutterEngine
        }
    }
}
