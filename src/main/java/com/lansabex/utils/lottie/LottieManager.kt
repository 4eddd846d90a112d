/*
 * Loads Lottie animations either from app assets or from an unzipped directory, and wraps each
 * LottieComposition with an image delegate and optional colour strings in a LottieDataInfo. The
 * suspend functions turn Lottie's callback-based async factory into coroutines through
 * suspendCoroutine, resuming with the built data or with null when files are missing or cannot be
 * opened. getLottieData picks the delegate's mode: a null directory plus an asset folder loads
 * images from assets, while a directory loads them from disk. In emotion mode the delegate maps
 * fixed column image names to indexed result images taken from emotionResult.
 */
package com.lansabex.utils.lottie

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieImageAsset
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.garradex.miya.service.room.util.FileManager
import com.vellara.app.download.helper.FileHelper
import com.vellara.app.utils.BitmapUtil
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LottieManager {

    companion object {
        private var TAG: String = "LottieManager"
        const val DELEGATE_TYPE_COMMON = "DELEGATE_TYPE_COMMON"
        const val DELEGATE_TYPE_EMOTION = "DELEGATE_TYPE_EMOTION"
        /**
         * 异步加载解压目录中的Lottie数据
         */
        suspend fun loadLottieCompositionFromUnZipJson(unzipDirPath: String): LottieDataInfo? = suspendCoroutine {continuation ->
            //加载特效逻辑
            val jsonFile = File(unzipDirPath + "data.json")
            // Like data.json above, the path is plain concatenation, so unzipDirPath must end with
            // a separator: "/a/b/" gives "/a/b/data.json" and "/a/b/images".
            val dir = File(unzipDirPath + "images")
            var fileInputStream: FileInputStream? = null
            try {
                fileInputStream = FileInputStream(jsonFile)

            } catch (e: Exception) {
                /**返回空结果**/
                continuation.resume(null)
                // Returning here keeps the factory from being called with no stream and keeps the
                // continuation from being resumed a second time.
                return@suspendCoroutine
            }
            //异步加载动画数据
            LottieComposition.Factory.fromInputStream(fileInputStream) { composition ->
                continuation.resume(getLottieData(composition, dir, ""))
            }
        }

        /**
         * 异步加载动画数据
         * @param itemUrl  item的url
         */
       suspend fun loadLottieComposition(itemUrl: String):LottieDataInfo? {
           Logger.info(TAG, "loadLottieComposition(),fileUrl:$itemUrl")
            var cacheManager = FileManager.getInstance()
            // Since endsWith implies contains, only a URL with no ".zip" anywhere counts as an
            // asset: "anim/data.json" loads from assets, while "pack.zip?v=1" takes the zip
            // branch.
            if(!itemUrl.endsWith(".zip") && !itemUrl.contains(".zip")) {
                // load from Assets file!
                Logger.debug("load from assets file!")
                return suspendCoroutine<LottieDataInfo?> {continuation ->
                    var hasReturned = false
                    try {
                        LottieComposition.Factory.fromAssetFileName(BaseApp.getApplication(),itemUrl, {composition->
                            if(!hasReturned){
                                hasReturned = true
                                // Passing no directory plus the asset folder puts the delegate in
                                // asset mode; for "anim/data.json" the folder is "anim".
                                continuation.resume(getLottieData(composition, null,  replaceLottieAnimationUrl(itemUrl, "/")))
                            }

                        })
                    }catch (e:Exception){
                        //返回空结果
                        continuation.resume(null)
                    }
                }

            }else {
                // load from zip file!
                Logger.debug("load from zip file!")
                // Drops any earlier entry for this URL from errorList before the lookup.
                if (cacheManager.errorList.contains(itemUrl)) {
                    cacheManager.errorList.remove(itemUrl)
                }
                val currentUnZippedFileDirectory = cacheManager!!.getUnZipFileDirectoryByUrl(itemUrl)
                // have been downloaded.
                if (currentUnZippedFileDirectory != null && currentUnZippedFileDirectory!!.exists()) {
                       // Only an unzipped directory that already exists is loaded; otherwise the
                       // caller gets null and nothing is fetched here.
                       return lottieFileFound(cacheManager, currentUnZippedFileDirectory)
                } else {
                    Logger.debug("lottie File not Found!")
                    return null
                }

            }


        }

        /**
         * Finds data.json and the optional ecolor.json inside the directory, reads the colour file
         * synchronously, then parses the animation asynchronously and resumes with composition,
         * image directory and colour text together.
         */
        private suspend fun lottieFileFound(cacheManager: FileManager, currentUnZippedFileDirectory: File?)  = suspendCoroutine<LottieDataInfo?> {continuation ->
            Logger.debug("lottieFileFound()")
            val jsonFile: File? = cacheManager.getFileBySubfix(currentUnZippedFileDirectory, "data.json")
            val jsonFile1 = cacheManager.getFileBySubfix(currentUnZippedFileDirectory, "ecolor.json")
            var jsonStr1 = ""
            val dir = cacheManager.getImageFile(currentUnZippedFileDirectory)
            var fileInputStream: FileInputStream? = null
            try {
                if (jsonFile == null) {
                    Logger.debug("jsonFile == null")
                    //文件不存在或是目录下文件异常。
                    if (currentUnZippedFileDirectory != null && currentUnZippedFileDirectory!!.exists() && currentUnZippedFileDirectory!!.isDirectory()) {
                        // A directory that exists but holds no data.json is deleted before
                        // returning null.
                        FileHelper.delete(currentUnZippedFileDirectory)
                    }
                    //返回空结果
                    continuation.resume(null)
                    return@suspendCoroutine
                }
                fileInputStream = FileInputStream(jsonFile)
            } catch (e: Exception) {
                Logger.debug("exception occur e1:" + e.message)
                //返回空结果
                continuation.resume(null)
                return@suspendCoroutine
            }

            // Colour file failures are only logged, so the animation still loads, with empty
            // colours.
            try {
                if (jsonFile1 != null && jsonFile1!!.exists()) {
                    // use closes this stream after reading, even if getJson fails.
                    jsonStr1 = FileInputStream(jsonFile1).use { getJson(it) }
                }
            } catch (e2: Exception) {
                Logger.debug("exception occur e2:" + e2.message)
            }

            Logger.debug("LottieComposition.Factory.fromInputStream(),jsonFilePath:" + jsonFile!!.getAbsolutePath())
            var hasReturned = false

            // An empty asset path puts the delegate in file mode, reading images from dir.
            LottieComposition.Factory.fromInputStream(fileInputStream) { composition ->
                if(!hasReturned){
                    hasReturned = true
                    continuation.resume(getLottieData(composition, dir,  "",jsonStr1))
                }

            }
        }



        /**
         * Returns the text before the first occurrence of meStr, e.g. "a/b/c.json" with "/" gives
         * "a"; baseUrlStr must contain meStr or substring gets -1 and throws.
         */
        internal fun replaceLottieAnimationUrl(baseUrlStr: String, meStr: String?): String {
            val mindex = baseUrlStr.indexOf(meStr!!)
            return baseUrlStr.substring(0, mindex)
        }

        /**
         * Variant without colours; nameColor and detailColor stay "".
         */
        internal fun getLottieData(composition: LottieComposition?, imgFileDir: File?, assetFilePath: String): LottieDataInfo {
            val lottieDataInfo = LottieDataInfo()
            lottieDataInfo.composition = composition
            lottieDataInfo.imageAssetDelegate = MyImageAssetDelegate(imgFileDir, assetFilePath)
            return lottieDataInfo
        }

        internal fun getLottieData(composition: LottieComposition?, imgFileDir: File?, assetFilePath: String, colorjson: String): LottieDataInfo {
            val lottieDataInfo = LottieDataInfo()
            lottieDataInfo.composition = composition
            lottieDataInfo.imageAssetDelegate = MyImageAssetDelegate(imgFileDir, assetFilePath)
            // Empty colour JSON keeps nameColor and detailColor at "". Malformed JSON, a
            // non-object root or a missing key is caught and printed, not thrown out of this
            // method.
            if(colorjson.length > 0) {
                try {
                    //解析配置的颜色
                    val jsonParser = JsonParser()  //创建JsonParser
                    val jsonObj = jsonParser.parse(colorjson) as JsonObject
                    val nameNode = jsonObj.get("nameColor")
                    lottieDataInfo.nameColor = nameNode.asString
                    val dn = jsonObj.get("detailColor")
                    lottieDataInfo.detailColor = dn.asString
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            return lottieDataInfo
        }


        /**
         * readLine drops line terminators, so lines are joined with no separator, which leaves
         * JSON meaning intact. On IOException the text read so far is returned. The caller owns
         * and closes the stream.
         */
        fun getJson(inputStream: FileInputStream): String {
            val result = StringBuilder()
            try {

                val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                var line: String?
                while ((bufferedReader.readLine().also { line = it }) != null) {
                    result.append(line)
                }

            } catch (e: IOException) {
                e.printStackTrace()
            }

            return result.toString()
        }

    }
    /**
     * Result holder handed to callers; composition comes from the Lottie callback and the colours
     * stay "" unless ecolor.json supplied them.
     */
    class LottieDataInfo{
        var composition:LottieComposition? = null
        var imageAssetDelegate: ImageAssetDelegate? = null
        var nameColor:String = ""
        var detailColor:String = ""
    }

    abstract class BaseImageAssetDelegate: ImageAssetDelegate {
        /**
         * Keeps only the most recently loaded bitmap; each getBitmap call replaces it.
         */
        private var bmp :Bitmap? =null
        /**
         * Only DELEGATE_TYPE_EMOTION changes file name mapping; any other value uses asset names
         * unchanged.
         */
        var delegateType: String = LottieManager.DELEGATE_TYPE_COMMON
        protected abstract val assetFilePath:String
        protected abstract val lottieFile:File?
        protected var fileName:String? = null
        /**
         * Index i selects the variant for column i, so it needs at least as many entries as the
         * highest column referenced.
         */
        var emotionResult: IntArray? = null

        /**
         * Asset mode applies only when there is no directory and the asset folder is non-empty:
         * folder "anim" and "img_0.png" give "anim/images/img_0.png". Otherwise the name is
         * resolved inside lottieFile.
         */
        fun getBitmap(fileName: String): Bitmap? {
            var bitmap: Bitmap? = null
            if (lottieFile == null && !(TextUtils.isEmpty(assetFilePath))) {
                var b_path:String = assetFilePath + File.separator + "images" + File.separator + fileName
                bitmap = BitmapUtil.instance.loadAssetBitmap(BaseApp.getApplication(), b_path)
            } else {
                var absolutePath = lottieFile?.absolutePath ?: ""
                val fName = File(absolutePath, fileName)
                // Converting to a Uri and reading path back yields the file path passed to
                // loadBitmap.
                val uri = Uri.fromFile(fName)
                bitmap = BitmapUtil.instance.loadBitmap(uri.path)
            }
            bmp = bitmap
            return bmp
        }

        /**
         * With emotionResult [2, 0, 1, 5, 3, 4], "img_res_col0.png" becomes
         * "result_image_col0_2.png" and "img_res_col3.png" becomes "result_image_col3_5.png". A
         * null or empty array, another name or another delegate type keeps the asset's own file
         * name. An array shorter than the matched column index throws.
         */
        protected fun getFileFromDelegateType(delegateType: String, asset: LottieImageAsset): String {
            if(delegateType == LottieManager.DELEGATE_TYPE_EMOTION){
                val emotionsArr = emotionResult
                if(emotionsArr == null || emotionsArr.isEmpty()){
                    return asset.fileName
                }else{
                    when(asset.fileName){
                        "img_res_col0.png" -> return "result_image_col0_" + emotionsArr[0] + ".png"
                        "img_res_col1.png" -> return "result_image_col1_" + emotionsArr[1] + ".png"
                        "img_res_col2.png" -> return "result_image_col2_" + emotionsArr[2] + ".png"
                        "img_res_col3.png" -> return "result_image_col3_" + emotionsArr[3] + ".png"
                        "img_res_col4.png" -> return "result_image_col4_" + emotionsArr[4] + ".png"
                        "img_res_col5.png" -> return "result_image_col5_" + emotionsArr[5] + ".png"
                        else -> return asset.fileName
                    }
                }
            }
            return asset.fileName
        }
    }
    /**
     * 图片资源代理，提供动画所需的图片。
     */
    class MyImageAssetDelegate(file: File?, assetFilePath: String) : BaseImageAssetDelegate(){
        /**
         * An empty value together with a non-null file selects file mode in getBitmap.
         */
        override val assetFilePath: String  = assetFilePath
        override val lottieFile: File? = file

        /**
         * Lottie calls this for each image asset; the name is remapped first, then loaded from
         * assets or disk, and null is returned when loading fails.
         */
        override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
            return getBitmap(getFileFromDelegateType(this.delegateType, asset))

        }


    }

}
