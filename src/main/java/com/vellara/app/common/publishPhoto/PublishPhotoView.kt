/*
 * Shows a grid of photos for editing, backed by imageList, which holds the photos followed by at
 * most one placeholder entry whose imageUrl is "add_string". XML attributes set the column count,
 * spacing, tile height and pick limits at construction. The constructor, setData and removeAt each
 * keep the placeholder at the end of the list. PhotoAdapter draws the placeholder as an add tile
 * that sets Matisse options and opens the picker with request code 801. Every other entry becomes
 * a thumbnail that opens a pager when tapped or sends a delete request through the user service.
 */
package com.vellara.app.common.publishPhoto

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.user.IUserService
import com.vellara.app.R
import com.vellara.app.glide.GlideImageLoader
import com.vellara.app.matisse.MatisseActivity2
import com.vellara.app.me.bean.ImageBean
import com.vellara.app.me.personal.ImagePagerActivity
import com.vellara.app.me.personal.ImagePagerListener
import com.vellara.app.widgets.button.GradientButton
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration
import com.vellara.skin.R.drawable
import com.vellara.skin.R.styleable
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.SC
import com.dalvenix.core.util.ScreenUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.R.style
import com.zhihu.matisse.engine.impl.GlideEngine
import java.util.EnumSet

/**
 * A RecyclerView that hosts its own grid layout and adapter; the generated constructor overloads
 * let it be inflated from XML with attributes.
 */
class PublishPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    companion object

    /**
     * Passed to ImagePagerActivity when a photo is tapped; also set through setPlayerId.
     */
    @JvmField internal var playerId: Long = 0L
    /**
     * Forwarded both to ImagePagerActivity and to the delete request.
     */
    private var ossType = 0

    /**
     * 图片
     */
    private val imageList = ArrayList<ImageBean>()

    /**
     * 最大图片数
     */
    private var maxCount = 9

    /**
     * 为 true 时可选择全部图片类型，否则只能选 JPEG、PNG、BMP、WEBP
     */
    private var imageOnly = true

    /**
     * 宫格列数
     */
    private var spaceCount = 3

    /**
     * 选择模式：0 时最多选 selectCount 张，否则按剩余空位计算
     */
    private var selectMode = 1

    /**
     * selectMode 为 0 时能够选择的条目数量
     */
    private var selectCount = 1

    /**
     * 图片圆角
     */
    private var cornerRadius = 0f

    /**
     * 每个条目高度
     */
    private var photoHeight = 0f

    /**
     * 条目间距
     */
    private var photoSpacing = 0f

    /**
     * Assigned in init once the attributes are read; the inner adapter reads imageList and the
     * size fields of this view directly.
     */
    private val adapter: PhotoAdapter

    init {
        // Without XML attributes the field defaults stay: 3 columns, 9 photos, select mode 1,
        // select count 1, zero radius and spacing.
        if (attrs != null) {
            val styles = context.obtainStyledAttributes(attrs, styleable.PublishPhotoView)
            cornerRadius = styles.getDimension(styleable.PublishPhotoView_photo_corner_radius, 0.0f)
            photoHeight = styles.getDimension(styleable.PublishPhotoView_photo_height, 0f)
            photoSpacing = styles.getDimension(styleable.PublishPhotoView_photo_spacing, 0f)
            spaceCount = styles.getInt(styleable.PublishPhotoView_photo_space_count, 3)
            maxCount = styles.getInt(styleable.PublishPhotoView_photo_max_count, 9)
            selectMode = styles.getInt(styleable.PublishPhotoView_photo_select_mode, 1)
            selectCount = styles.getInt(styleable.PublishPhotoView_photo_select_count, 1)
            // The TypedArray must be recycled after the last read.
            styles.recycle()
        }

        // A zero height means fill the width: the screen width minus horizontal padding and the
        // gaps between columns, split evenly. For example, width 1080, no padding, spacing 12 and
        // 3 columns give (1080 - 24) / 3 = 352.
        if (photoHeight == 0f) {
            photoHeight =
                    ((ScreenUtils.getScreenWidth(context) - paddingLeft - paddingRight) - (spaceCount - 1) * photoSpacing) / spaceCount
        }

        val layoutManager = GridLayoutManager(context, spaceCount)
        // The decoration uses the same photoSpacing as the height calculation, truncated to whole
        // pixels.
        addItemDecoration(SpaceItemDecoration(photoSpacing.toInt(), false))
        adapter = PhotoAdapter()
        setLayoutManager(layoutManager)
        setAdapter(adapter)
        // The list starts with only the add tile, so an empty view still offers picking.
        addAddButton()
    }

    fun setPlayerId(playerId: Long) {
        this.playerId = playerId
    }

    fun setOssType(ossType: Int) {
        this.ossType = ossType
    }

    /**
     * Drops the trailing placeholder. The last item is treated as the placeholder only when its
     * imageUrl is "add_string". The sublist is a view backed by imageList.
     */
    fun getImgList(): List<ImageBean> {
        return if (imageList.lastOrNull()?.imageUrl != "add_string")
            imageList
        else
            imageList.subList(0, imageList.size - 1)
    }

    /**
     * Replaces every entry. The placeholder is appended only when fewer than maxCount photos are
     * given, so with 9 of 9 no add tile appears.
     */
    fun setData(list: List<ImageBean>) {
        imageList.clear()
        imageList.addAll(list)
        if (imageList.size < maxCount) {
            addAddButton()
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The imageUrl "add_string" is what getItemViewType, getImgList and removeAt check for; the id
     * is set to -1.
     */
    private fun addAddButton() {
        val item = ImageBean()
        item.imageUrl = "add_string"
        item.id = -1L
        imageList.add(item)
    }

    /**
     * Out-of-range positions are ignored. After a removal the placeholder is appended if the list
     * no longer ends with one. For example, 9 photos with maxCount 9 become 8 photos plus the add
     * tile, and an emptied list gets just the add tile.
     */
    fun removeAt(position: Int) {
        if (imageList.size > position && position >= 0) {
            imageList.removeAt(position)
            if (imageList.size > 0) {
                val last = imageList[imageList.size - 1]
                if (last.imageUrl != "add_string") {
                    addAddButton()
                }
            } else {
                addAddButton()
            }
            // A full refresh is used because positions after the removed one shift and the tail
            // may gain an item.
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * Reads the enclosing imageList directly, so itemCount includes the placeholder.
     */
    inner class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // View type 2 is returned by getItemViewType for the placeholder and selects the add
            // layout; every other type gets the photo layout.
            return if (viewType == 2) {
                val view =
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.common_photo_add_view, parent, false)
                AddViewHolder(view)
            } else {
                val view =
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.common_photo_view, parent, false)
                PhotoViewHolder(view)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is PhotoViewHolder) {

                val context = holder.photoView.context
                val item = imageList[position]
                // PathData turns the stored imageUrl into the displayed URL. That result drives
                // both image loading and the gif check.
                val picUrl = PathData.getOssCdnUrl(item.imageUrl)

                GlideImageLoader.loadRoundedImage(
                        holder.photoView.context,
                        picUrl,
                        drawable.skin_ic_square_dark_placeholder,
                        cornerRadius,
                        holder.photoView
                )

                // Opens the pager on the whole imageList at the position captured at bind time;
                // the result callback does nothing.
                holder.itemView.setOnClickListener {
                    ImagePagerActivity.start(
                            holder.itemView.context as Activity,
                            imageList,
                            position,
                            playerId,
                            ossType, object : ImagePagerListener {
                        override fun onResult(id: Long, index: Int) {

                        }

                    }, true
                    )
                }

                // Visibility is set on every bind because holders are recycled; the audit check
                // below may hide the delete button again.
                holder.deleteView.visibility = View.VISIBLE
                // Only sends a delete request with the entry's id, url, position and ossType; this
                // listener leaves imageList unchanged. The entry is looked up when clicked, using
                // the position captured at bind time.
                holder.deleteView.setOnClickListener {
                    SC
                            .get(IUserService::class.java)
                            .userBasicMgr
                            .profileManager
                            .reqDeleteZonePhoto(
                                    imageList[position].id,
                                    imageList[position].imageUrl,
                                    position,
                                    ossType
                            )
                }

                // 动图标志显示
                if (picUrl.contains("gif") || picUrl.contains("GIF")) {
                    // The check looks for "gif" or "GIF" anywhere in the URL, not only in the
                    // extension.
                    holder.gifTag.visibility = View.VISIBLE
                } else {
                    holder.gifTag.visibility = View.GONE
                }

                // An entry with auditStatus 1 shows the examine button instead of the delete
                // button and gif tag. This runs last, so it overrides the settings above.
                if (imageList[position].auditStatus == 1) {
                    holder.gifTag.visibility = View.GONE
                    holder.deleteView.visibility = View.GONE
                    holder.examineButton.visibility = View.VISIBLE
                } else {
                    holder.examineButton.visibility = View.GONE
                }
            }
            else if (holder is AddViewHolder) {
                // The add tile is hidden when it sits at index maxCount, that is, after maxCount
                // entries.
                if (position == maxCount) {
                    holder.itemView.visibility = View.GONE
                } else {
                    holder.itemView.visibility = View.VISIBLE
                    holder.addView.setImageResource(drawable.common_icon_add_photo)
                    // In mode 0 the pick limit is selectCount; otherwise it is the number of free
                    // slots. itemCount counts the placeholder, so 1 is added back: maxCount 9 with
                    // 4 photos gives 9 - 5 + 1 = 5.
                    holder.itemView.setOnClickListener { v ->
                        val maxSelect =
                                if (selectMode == 0) selectCount else maxCount - itemCount + 1
                        // An exception while setting options or launching is printed, and the tap
                        // then has no further effect.
                        try {
                            Matisse.from(v.context as Activity)
                                    .choose(buildMimeTypes())
                                    .countable(true)
                                    .maxSelectable(maxSelect)
                                    .theme(style.Matisse_Dracula)
                                    .imageEngine(GlideEngine())
                            // The Matisse chain does not launch anything itself. The screen opened
                            // is MatisseActivity2 with request code 801, so results return to the
                            // launching activity's onActivityResult.
                            startMatisseActivity(801)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        private fun startMatisseActivity(requestCode: Int) {
            // Launches from the top activity of BaseApp.gStack, not from the clicked view's
            // context; if there is no top activity, nothing opens.
            BaseApp.gStack
                    .getTopActivity()
                    ?.apply {
                        startActivityForResult(
                                Intent(this, MatisseActivity2::class.java),
                                requestCode
                        )
                    }
        }

        override fun getItemCount() = imageList.size

        /**
         * Only an imageUrl exactly equal to "add_string" is treated as the placeholder.
         */
        override fun getItemViewType(position: Int): Int {
            return when (imageList[position].imageUrl) {
                "add_string" -> {
                    2
                }
                else -> {
                    1
                }
            }
        }

        /**
         * The result is handed to Matisse.choose in the add tile's click listener.
         */
        private fun buildMimeTypes(): Set<MimeType> {
            return if (imageOnly) {
                MimeType.ofImage()
            } else
                EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP)
        }

        /**
         * Holder for a photo tile; its height is forced to photoHeight so every tile matches the
         * add tile.
         */
        inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val photoView: ImageView = itemView.findViewById(R.id.trend_photo)
            val deleteView: ImageView = itemView.findViewById(R.id.trend_del_photo)
            val gifTag: ImageView = itemView.findViewById(R.id.trend_gif_tag)
            val examineButton: GradientButton = itemView.findViewById(R.id.photo_examine_btn)
            init {
                if (photoHeight != 0f) {
                    val params = itemView.layoutParams
                    params.height = photoHeight.toInt()
                    itemView.layoutParams = params
                }
            }
        }

        /**
         * Holder for the add tile, sized the same way as the photo tiles so it lines up in the
         * grid.
         */
        inner class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val addView: ImageView = itemView.findViewById(R.id.trend_add_photo)
            init {
                if (photoHeight != 0f) {
                    val params = itemView.layoutParams
                    params.height = photoHeight.toInt()
                    itemView.layoutParams = params
                }
            }
        }

    }

}
