/*
 * Shows a bottom dialog that fetches a share image for one bounty, displays it, and wires share
 * and save actions to it. onUpdate shows a loading indicator, finds the views, then requests the
 * image in a coroutine. On success it builds one ShareParam and one ShareHelper, and
 * loadShareImage decides whether the four share buttons share a freshly written local PNG or a
 * URL. The buttons get the helper only inside loadShareImage's callbacks. onDestroy removes the
 * helper from every button and drops the view and activity references.
 */
package com.vellara.app.share

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garradex.miya.service.app.PathData
import com.vellara.app.R
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.glide.GlideImageView
import com.vellara.app.glide.ImageLoader
import com.vellara.app.util.DialogUtils
import com.vellara.app.utils.BitmapUtil
import com.vellara.app.widgets.dialog.BottomDialog
import com.vellara.app.widgets.dialog.DialogHolder
import com.vellara.service.protocol.suspends.ktx.BountyGameSuspend
import com.share.ShareParam
import com.dalvenix.core.CoreValue
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.ui.ToastUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ShareDialog6(activity: Activity,val bountyId: Long) : BottomDialog(activity) {
    private var shareQq: ShareButton? = null
    private var shareWechat: ShareButton? = null
    private var shareWechatMoments: ShareButton? = null
    private var shareQqZone: ShareButton? = null
    private var ivContent: GlideImageView? = null
    private var ivSave: ImageView?= null
    /**
     * Nullable so onDestroy can release the activity; the loading calls, the ShareHelper and the
     * chooser dialog all use it.
     */
    private var hostActivity: Activity? = activity
    /**
     * Empty until the request succeeds; the share_friend and iv_save handlers return early while
     * it is still empty.
     */
    private var bountyImgUrl: String = ""


    override fun getLayoutResId(): Int = R.layout.bounty_game_photo_share_view

    override fun onUpdate(helper: DialogHolder) {

        // The loading indicator is hidden at the end of the coroutine, after both the success and
        // the failure branch.
        hostActivity?.let {
            DialogUtils.showLoading(it, false, 0f)
        }


        // A missing view gives null through the nullable cast, but a view of another type would
        // throw ClassCastException.
        shareQq = helper.containerView.findViewById<View>(R.id.share_qq) as ShareButton?
        shareWechat = helper.containerView.findViewById<View>(R.id.share_wechat) as ShareButton?
        shareWechatMoments = helper.containerView.findViewById<View>(R.id.share_wechat_moments) as ShareButton?
        shareQqZone = helper.containerView.findViewById<View>(R.id.share_qq_zone) as ShareButton?
        ivContent = helper.containerView.findViewById<View>(R.id.iv_content) as GlideImageView?
        ivSave = helper.containerView.findViewById<View>(R.id.iv_save) as ImageView?
        shareQq?.setTextColor(ColorUtil.parseColor("#333333"))
        shareWechat?.setTextColor(ColorUtil.parseColor("#333333"))
        shareWechatMoments?.setTextColor(ColorUtil.parseColor("#333333"))
        shareQqZone?.setTextColor(ColorUtil.parseColor("#333333"))

        // rootView and layout_share are looked up on the dialog itself, while the other views come
        // from helper.containerView.
        val rootView=findViewById<ConstraintLayout>(R.id.rootView)
        // 根布局点击事件
        rootView?.setOnClickListener { view -> dismiss() }
        // 内容区域点击事件拦截
        ivContent?.setOnClickListener(null)

        // LinearLayout点击事件
        val layoutShare = findViewById<LinearLayout>(R.id.layout_share)
        // 内容区域点击事件拦截
        layoutShare?.setOnClickListener(null)


        launch {
            var result=BountyGameSuspend.getShareImage(this@ShareDialog6,bountyId)
            // Both a success flag and a non-null payload are required; otherwise only the server
            // message is toasted.
            if(result.isSuccess&&result.res!=null){
                val data=result.res!!
                bountyImgUrl=data.shareLineUrl
                ivContent?.with(context)?.load(PathData.getCdnImagePath(bountyImgUrl))
                // Starts as share type 2 with empty title, text and site URL and the CDN image
                // URL; the callbacks below later set the image path on this same instance.
                val shareParams = ShareParam()
                shareParams!!.setTitle("")
                shareParams!!.setText("")
                shareParams!!.setSiteUrl("")
                shareParams!!.setShareType(2)
                shareParams!!.setImageUrl(PathData.getCdnImagePath(bountyImgUrl))

                // The chooser receives the same ShareParam object the load callbacks mutate, so
                // its image path depends on whether loading has finished.
                helper.setOnClickListener(R.id.share_friend,View.OnClickListener {
                    if(bountyImgUrl.isEmpty()) return@OnClickListener
                    ShareChooserDialog(hostActivity as Activity,shareParams).show()
                    dismiss()
                })

                // Saving downloads from the CDN URL through BitmapUtil and does not use the PNG
                // written by loadShareImage.
                helper.setOnClickListener(R.id.iv_save,View.OnClickListener {
                    if(bountyImgUrl.isEmpty()) return@OnClickListener

                    val url=PathData.getCdnImagePath(bountyImgUrl)
                    BitmapUtil.instance.saveImage(url)
                })
                // One helper is shared by all four buttons, so setShareParam on it applies to
                // every button at once.
                val mShareHelper=ShareHelper(hostActivity)
                val imageUrl = PathData.getCdnImagePath(bountyImgUrl)
                // The share buttons get their provider only inside these callbacks: at once
                // without storage access, else after the bitmap load finishes. On a good save they
                // share the local file; otherwise they fall back to the CDN URL as the image path.
                loadShareImage(imageUrl,{filePath,loadSuccess->
                    if(loadSuccess) {
                        shareParams.setShareType(2)
                        shareParams.setImagePath(filePath)
                    }else{
                        // Without storage access, filePath already equals imageUrl, so both
                        // branches end up with the same path in that case.
                        shareParams.setImagePath(imageUrl)
                    }
                    mShareHelper.setShareParam(shareParams)
                    shareQq?.setShareActionProvider(mShareHelper)
                    shareWechat?.setShareActionProvider(mShareHelper)
                    shareWechatMoments?.setShareActionProvider(mShareHelper)
                    shareQqZone?.setShareActionProvider(mShareHelper)
                },{
                    // Reached when the bitmap is null or recycled; the official image URL replaces
                    // the CDN one and no image path is set.
                    shareParams.setImageUrl(PathData.getOfficialImgUrl())
                    mShareHelper.setShareParam(shareParams)
                    shareQq?.setShareActionProvider(mShareHelper)
                    shareWechat?.setShareActionProvider(mShareHelper)
                    shareWechatMoments?.setShareActionProvider(mShareHelper)
                    shareQqZone?.setShareActionProvider(mShareHelper)
                })
            }else{
                ToastUtils.show(result.msg)
            }

            hostActivity?.let {
                DialogUtils.hideLoading(it)
            }
        }
    }

    /**
     * Calls exactly one of the two callbacks on each path: onFileReady at once without permission,
     * or from the bitmap callback once loading finishes.
     */
    private fun loadShareImage(imagePath: String, onFileReady: (filePath:String,loadSuccess:Boolean) ->Unit, onFailed: ()->Unit){
        // Without read access, this requests the storage permissions and hands the share buttons
        // the image URL instead of a local file.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
            // The permission prompt is raised on the top activity of the global stack, which need
            // not be hostActivity; its answer is not handled here.
            var compatActivityJavaClass = BaseApp.gStack.getTopActivity()
            if (compatActivityJavaClass != null) {
                ActivityCompat.requestPermissions(compatActivityJavaClass,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    9438)
            }
            // Called immediately with false, whatever the user later answers to the prompt.
            onFileReady(imagePath, false)
            return
        }
        ImageLoader.loadBitmap(context, imagePath, object : ImageLoader.BitmapCallback(){
            override fun onBitmapGet(bitmap: Bitmap?) {
                // A recycled bitmap cannot be compressed, so it is treated like a failed load.
                if (bitmap != null && !bitmap.isRecycled){
                    // Files land in <externalCacheDir>/<CoreValue.tag>/sharePicture, named by the
                    // current millisecond, e.g. 1700000000000_share.png, so each share writes a
                    // new file.
                    val savePath = "${context!!.getExternalCacheDir()}${File.separator}${CoreValue.tag}${File.separator}sharePicture"
                    var sFilePath = savePath + File.separator + System.currentTimeMillis() + "_share.png"
                    Logger.info("ShareDialog6","share  glide  onResourceReady")
                    var b = saveBitmap(bitmap,
                        savePath, sFilePath)
                    // Both branches pass the save result through, so onFileReady gets the
                    // timestamped path even when writing failed.
                    if(b){
                        onFileReady(sFilePath,b)
                    }else{
                        onFileReady(sFilePath,b)
                    }
                }else{
                    //加载失败
                    Logger.warn("ShareDialog6","glide  onLoadFailed")
                    onFailed()
                }
            }

        })
    }


    /**
     * 保存图片到内存卡
     */
    fun saveBitmap(bitmap: Bitmap, storePath: String, filePath: String): Boolean {
        // The mkdirs result is ignored; if the directory cannot be made, opening the stream throws
        // FileNotFoundException, an IOException, and the method returns false.
        val dirFile = File(storePath)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        val file = File(filePath)
        // The name carries a millisecond timestamp, so this only matters when two saves land in
        // the same millisecond.
        if (file.exists()) {
            file.delete()
        }
        try {
            // use closes the stream even when writing throws; the result of compress is not
            // checked, so true means only that no IOException occurred.
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
            return true
        } catch (e: IOException) {
            return false
        }
    }

    /**
     * Providers are cleared before the fields are nulled, so the buttons stop referencing the
     * ShareHelper built with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        shareQq?.setShareActionProvider(null)
        shareWechat?.setShareActionProvider(null)
        shareWechatMoments?.setShareActionProvider(null)
        shareQqZone?.setShareActionProvider(null)
        shareQq = null
        shareQqZone = null
        shareWechatMoments = null
        shareWechat = null
        hostActivity = null
    }


}
