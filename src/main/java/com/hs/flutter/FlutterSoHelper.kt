package com.hs.flutter

import android.content.res.AssetManager
import java.io.File
import java.io.InputStream
import java.util.zip.ZipFile

/** Finds and unpacks the Flutter split's libapp.so for the device's ABI. */
object FlutterSoHelper {

    /** The ABI name of a native library folder (…/lib/arm64 gives arm64-v8a). */
    fun encodeName(nativeLibraryDir: String): String {
        return when (File(nativeLibraryDir).name) {
            "arm64" -> "arm64-v8a"
            "arm" -> "armeabi-v7a"
            else -> File(nativeLibraryDir).name
        }
    }

    fun extractFromAssets(assets: AssetManager, name: String, dest: String) {
        assets.open(name).use { copy(it, File(dest)) }
    }

    fun extractFromZip(zip: String, entry: String, dest: String) {
        ZipFile(zip).use { file ->
            val zipEntry = file.getEntry(entry) ?: throw java.io.FileNotFoundException(entry)
            file.getInputStream(zipEntry).use { copy(it, File(dest)) }
        }
    }

    private fun copy(input: InputStream, dest: File) {
        dest.parentFile?.mkdirs()
        dest.outputStream().use { input.copyTo(it) }
    }
}
