/*
 * Shows a three-column grid of picked photo paths for a publish screen, with an add tile at the
 * end while fewer than the limit are chosen. The view and its inner PhotoAdapter share imgList and
 * maxCount. setData inserts paths before the add tile, and the adapter turns each entry into a
 * photo cell or the add cell. Tapping the add cell checks storage permission, then starts the
 * gallery activity for result with REQ_ADD_PHOTO. A delete icon removes a photo in place and
 * restores the add tile, and getImgList returns the paths without the placeholder.
 */
package com.garradex.miya.community.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.community.R
import com.garradex.miya.service.app.IAppService
import com.vellara.app.glide.ImageLoader
import com.vellara.app.matisse.MatisseActivity2
import com.vellara.app.widgets.chat.ShowBigImage
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration
import com.vellara.skin.R.drawable
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.util.DensityUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.R.style
import com.zhihu.matisse.engine.impl.GlideEngine
import pub.devrel.easypermissions.EasyPermissions
import java.util.EnumSet
import java.util.LinkedList

class TrendPublishPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                      defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {
    companion object {
        /**
         * Public so the activity that receives the gallery result can match this request code.
         */
        const val REQ_ADD_PHOTO = 101 // 请求相册
        private const val MAX_COUNT = 9

        /**
         * 请求码：读sd卡权限
         */
        private const val READ_SD_CARDA = 207;
        /**
         * View types from getItemViewType: TYPE_ADD for the placeholder entry and TYPE_ITEM for
         * every other entry.
         */
        private const val TYPE_ADD = 2
        private const val TYPE_ITEM = 1
        /**
         * Marks the add tile inside imgList; any entry equal to this string is bound as the add
         * cell.
         */
        private const val ADD_STRING = "add_string"
    }

    // 图片列表，未选满时最后一项为添加按钮占位 ADD_STRING
    private val imgList: LinkedList<String> = LinkedList()

    /**
     * Limit on real photos, replaced in init by the session value, which falls back to 9 when it
     * is zero or negative.
     */
    private var maxCount: Int = MAX_COUNT
    private val adapter: PhotoAdapter
    /**
     * When true the gallery offers every image type, GIF included; otherwise only JPEG, PNG, BMP
     * and WEBP.
     */
    private var canChooseGif = false


    init {
        val layoutManger: GridLayoutManager = GridLayoutManager(context, 3)
        // Horizontal gap is screen width minus a 12dp margin on each side minus three 110dp cells,
        // split over two gaps; at 1080px and density 3 that is (1080 - 72 - 990) / 2 = 9px.
        addItemDecoration(SpaceItemDecoration(DensityUtil.dp2px(context, 8.5f),
                (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 12f) * 2 - DensityUtil.dp2px(
                        context,
                        110f) * 3) / 2,
                false))
        adapter = PhotoAdapter()
        layoutManager = layoutManger
        setAdapter(adapter)
        // Start with only the add tile so an empty grid still offers adding.
        imgList.add(ADD_STRING)
        maxCount = ServiceLocator2.get(ICommunitySvr::class.java)
                .communitySession.publishLimitInfo.maxSelectMediaNum
        canChooseGif = ServiceLocator2.get(IAppService::class.java).appSession.getOnOffStatus(97)
        if (maxCount <= 0)
            maxCount = 9
    }


    /**
     * Inserts new paths just before the last entry, which is the add tile while one is present;
     * with only the tile, index 0 and size - 1 are the same spot. When the list reaches maxCount
     * paths plus the tile, the tile is dropped: with maxCount 9, eight paths plus the tile plus
     * one new path make size 10, so removeLast removes the tile.
     */
    fun setData(list: List<String>) {
        if (imgList.size == 1) {
            imgList.addAll(0, list)
        } else {
            imgList.addAll(imgList.size - 1, list)
        }
        if (imgList.size == maxCount + 1) {
            imgList.removeLast()
        }
        adapter.notifyDataSetChanged()

    }

    fun getImgList(): List<String> {
        // Relies on the placeholder always being last; returns the live list or a subList view of
        // it, not a copy.
        return if (!imgList.contains(ADD_STRING)) imgList else imgList.subList(0, imgList.size - 1)
    }


    inner class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup,
                                        viewType: Int): RecyclerView.ViewHolder {
            // Chooses the layout from the type given by getItemViewType.
            if (viewType == TYPE_ADD) {
                var v: View = LayoutInflater.from(parent.context).inflate(R.layout.trend_photo_add_view, parent, false)
                return AddPhotoViewHolder(v)
            } else {
                var v: View = LayoutInflater.from(parent.context).inflate(R.layout.trend_photo_view, parent, false)
                return PhotoViewHolder(v)
            }
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder,
                                      position: Int) {
            if (viewHolder is PhotoViewHolder) {
                viewHolder.photoView.context
                // Captured at bind time so the preview click opens the path shown in this cell.
                val photoUrl = imgList[position]
                val errorRes = drawable.skin_ic_square_dark_placeholder
                ImageLoader.loadImage(viewHolder.itemView.context, imgList[position], errorRes, 5f,
                        viewHolder.photoView)
                viewHolder.itemView.setOnClickListener {
                    val activity = viewHolder.itemView.context as Activity
                    val intent = Intent(activity, ShowBigImage::class.java)
                    intent.putExtra("bigimag", 1)
                    intent.putExtra("fileName", "feedback")
                    intent.putExtra("picUrl", photoUrl)
                    intent.putExtra("photoType", "face")
                    activity.startActivity(intent)
                }
                // If the grid was full the tile is appended first, so deleting always leaves room
                // to add; notifyDataSetChanged then rebinds every cell so the listeners get
                // current positions.
                viewHolder.delPhotoView.setOnClickListener {
                    if (!imgList.contains(ADD_STRING))
                        imgList.addLast(ADD_STRING)
                    imgList.removeAt(position)
                    notifyDataSetChanged()
                }
                // The GIF badge depends only on the file suffix, matched in all-lowercase or
                // all-uppercase.
                if (photoUrl.endsWith("gif") || photoUrl.endsWith("GIF")) {
                    viewHolder.gifTag.visibility = View.VISIBLE
                } else {
                    viewHolder.gifTag.visibility = View.GONE
                }
            } else if (viewHolder is AddPhotoViewHolder) {
                // Hides the add tile when maxCount real photos come before it, and returns before
                // setting a click listener.
                if (position == maxCount) {
                    viewHolder.itemView.visibility = View.GONE
                    return
                } else {
                    viewHolder.itemView.visibility = View.VISIBLE
                }
                viewHolder.itemView.setOnClickListener {
                    checkPermission()
                }
            }
        }


        inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var photoView: ImageView

            var delPhotoView: ImageView

            var gifTag: ImageView

            init {
                photoView = itemView.findViewById(R.id.trend_photo)
                delPhotoView = itemView.findViewById(R.id.trend_del_photo)
                gifTag = itemView.findViewById(R.id.trend_gif_tag)
            }
        }

        inner class AddPhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        override fun getItemCount(): Int {
            return imgList.size
        }

        override fun getItemViewType(position: Int): Int {
            return if (ADD_STRING == imgList[position]) {
                TYPE_ADD
            } else {
                TYPE_ITEM
            }
        }

        /**
         * Below Android M storage access is granted at install, so the gallery opens directly.
         * Otherwise, a missing permission leads to a request with READ_SD_CARDA from the top
         * activity, and the gallery is not opened in that call.
         */
        fun checkPermission() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val perms = arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                if (EasyPermissions.hasPermissions(context, *perms)) {
                    // 已经有存储权限了。
                    browseGallery()
                } else {
                    // 没有权限，需要申请存储权限（第二个参数是提示）
                    EasyPermissions.requestPermissions(
                            BaseApp.gStack.topActivity!!,
                            "该功能需要相关权限",
                            READ_SD_CARDA,
                            *perms
                    )
                }
            } else {
                browseGallery()
            }
        }


        // 配置 Matisse 选择参数后进入相册
        private fun browseGallery() {
            // itemCount includes the add tile, so maxCount - itemCount + 1 is the remaining room;
            // with maxCount 9 and three photos plus the tile, 9 - 4 + 1 = 6.
            val matisse =
                    Matisse.from(context as Activity).choose(getChooseType())
                            .countable(true)
                            .maxSelectable(maxCount - itemCount + 1)
                            .theme(style.Matisse_Dracula)
                            .imageEngine(GlideEngine())

            forResult(REQ_ADD_PHOTO)
        }

        //进入相册
        private fun forResult(requestCode: Int) {
            // Launches from the top of the activity stack rather than this view's context; if
            // there is no top activity, nothing starts.
            val activity = BaseApp.gStack.topActivity
            if (activity != null) {
                val intent = Intent(activity, MatisseActivity2::class.java)
                activity.startActivityForResult(intent, requestCode)
            }
        }

        private fun getChooseType(): Set<MimeType> {
            return if (canChooseGif) {
                // MimeType.ofImage covers every image type Matisse defines, GIF included.
                MimeType.ofImage()
            } else {
                EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP)
            }
        }
    }
}
