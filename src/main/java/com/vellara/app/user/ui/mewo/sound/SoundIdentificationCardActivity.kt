/*
 * Shows a result card image whose URL arrives as an intent extra, and lets the user save that
 * image to the public Pictures folder. The save button queues checkPermission on TaskExecutor2.
 * With storage permission, it copies the image from the local image cache into a per-app album
 * folder and asks the media scanner to index it.
 */
package com.vellara.app.user.ui.mewo.sound

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.garradex.miya.service.app.PathData
import com.lansabex.utils.StatusBarUtil
import com.vellara.app.glide.GlideImageView
import com.vellara.app.glide.ImageLoader
import com.vellara.app.modules.user.R
import com.vellara.app.widgets.button.GradientButton
import com.vellara.skin.R.string
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity
import com.dalvenix.core.CoreValue
import com.dalvenix.core.executor.ExecutorTask
import com.dalvenix.core.executor.TaskExecutor2
import com.dalvenix.core.ui.ToastUtils
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

@Route(path = "/user/ui/mewo/sound/SoundIdentificationCardActivity")
class SoundIdentificationCardActivity : SplitSupportActivity() {

    /**
     * JvmField exposes a plain field so the ARouter injector class can assign it directly; the
     * injector replaces the empty default with the extra, which can be null.
     */
    @JvmField
    var voiceCardResultUrl: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sound_identification_card)
        StatusBarUtil.setTransparentForImageView(this, null)
        StatusBarUtil.setLightMode(this)
        bindClickListeners()
        // PathData.getCdnImagePath turns the stored value into the full address before loading.
        findViewById<GlideImageView>(R.id.soundCard)
            .with(this)
            .load(PathData.getCdnImagePath(voiceCardResultUrl))
    }

    /**
     * 绑定事件
     */
    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<GradientButton>(R.id.btnSave).setOnClickListener {
            // The tag "saveFile" names this task for the executor.
            TaskExecutor2.getInstance().execute(object : ExecutorTask() {
                override fun run() {
                    checkPermission()
                }

                override fun getTag(): String {
                    return "saveFile"
                }
            })
        }
    }

    /**
     * Request code 528 links this annotation to the request below, so EasyPermissions can rerun
     * the method once both storage permissions are granted.
     */
    @AfterPermissionGranted(528)
    fun checkPermission() {
        // Before Android M, permissions are granted at install, so it saves directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val perms = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (EasyPermissions.hasPermissions(this, *perms)) {
                saveImageToAlbum()
            } else {
                ToastUtils.show3(getString(string.skin_permission_sdcard))
                EasyPermissions.requestPermissions(
                    this,
                    getString(string.skin_permission_sdcard2),
                    528, *perms
                )
            }
        } else {
            saveImageToAlbum()
        }
    }

    private fun saveImageToAlbum() {
        if (voiceCardResultUrl.isNullOrEmpty()) {
            ToastUtils.show3("图片地址失效~")
            return
        }
        // The image is copied from the cache rather than downloaded again; if no cached file
        // exists, nothing is written and no toast appears.
        val cachePath = getCachedImagePath(voiceCardResultUrl)
        val appDir =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absoluteFile, CoreValue.tag)
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        // The extension is the text after the last dot: "card.GIF" gives "GIF" and a .gif name,
        // while "card.png" gives a .jpg name. Without a dot the whole URL is compared and the name
        // ends in .jpg. The bytes are copied unchanged either way.
        val indexOf = voiceCardResultUrl!!.lastIndexOf(".")

        val type = voiceCardResultUrl!!.substring(indexOf + 1)
        val fileName = if (type != "gif" && type != "GIF") {
            // The current time in milliseconds keeps the names of separate saves distinct.
            System.currentTimeMillis().toString() + ".jpg"
        } else {
            System.currentTimeMillis().toString() + ".gif"
        }
        var ffFile: File? = null
        var target: FileInputStream? = null
        var dest: FileOutputStream? = null
        try {
            val cacheFile = File(cachePath)
            val outFile = File(appDir, fileName)
            if (cacheFile.exists()) {
                target = FileInputStream(cachePath)
                dest = FileOutputStream(outFile)
                // Copies in 1444-byte chunks until read returns -1 at the end of the file.
                val buf = ByteArray(1444)
                var len = target.read(buf)
                while (len != -1) {
                    dest.write(buf, 0, len)
                    len = target.read(buf)
                }
                // It is set only after a complete copy, so a failure leaves it null and skips the
                // broadcast and toast.
                ffFile = outFile
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close.
            if (target != null) {
                try {
                    target.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (dest != null) {
                try {
                    dest.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        if (ffFile != null) {
            // The scan broadcast makes the new file appear in the gallery.
            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(ffFile.path))))
            ToastUtils.show3("相册已经保存")
        }
    }

    //获取图片在本地的缓存路径
    private fun getCachedImagePath(mediaUrl: String?): String? {
        // ImageLoader resolves the URL to the path of its cached file.
        return ImageLoader.getCachePath(this@SoundIdentificationCardActivity, mediaUrl)
    }
}
