/*
 * Shows a grid of profile photos plus an upload tile, where an item with id -1 acts as the upload
 * placeholder. Binding sizes each cell to a quarter of the screen width less a fixed margin, and
 * loads the photo path resolved by PathData. Tapping the placeholder checks storage permissions
 * and opens the image picker on the top activity. Tapping a photo opens ImagePagerActivity with
 * this adapter as the delete listener. onImageDeleted then removes the photo from the shared items
 * list, and re-adds the placeholder when the list no longer ends with one.
 */
package com.vellara.app.user.ui.mewo.adapter

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.garradex.miya.service.app.PathData
import com.vellara.app.glide.GlideImageView
import com.vellara.app.matisse.MatisseActivity2
import com.vellara.app.me.bean.ImageBean
import com.vellara.app.me.personal.ImagePagerActivity
import com.vellara.app.me.personal.OnImageDeleteListener
import com.vellara.app.modules.user.R
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.util.DensityUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.EnumSet

class MeowNestPhotoAdapter(
    layoutHelper: LayoutHelper,
    layoutId: Int,
    viewType: Int,
    playerId: Long
) : BaseLayoutAdapter<ImageBean>(layoutHelper, layoutId, viewType, playerId), OnImageDeleteListener {

  @SuppressLint("SimpleDateFormat")
  private fun formatTimestamp(): String {
    val date = Date(System.currentTimeMillis())
    val simpleDateFormat = SimpleDateFormat("MMddHHmmssSS")
    return simpleDateFormat.format(date)
  }

  /**
   * Cell side is (screen width - 43.5dp in px) / 4 with integer division, so four square cells
   * share the width; e.g. a width of 1080 and a 130 px margin give 237 px.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    val itemLayout = itemView.findViewById<RelativeLayout>(R.id.photo_item_layout)
    val layoutParams = itemLayout.layoutParams
    val h = DensityUtil.getScreenWidth(parent.getContext())
    val width = DensityUtil.dip2px(parent.getContext(), 43.5f)
    layoutParams.height = (h - width) / 4
    layoutParams.width = (h - width) / 4
    itemLayout.layoutParams = layoutParams
    return PhotoViewHolder(itemView)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as PhotoViewHolder
    val item = getItemAt(position)
    if (item != null) {
      // Id -1 marks the upload placeholder added by addPlaceholderItem, so it shows the upload
      // icon instead of a photo.
      if (item!!.getId() == -1L) {
        viewHolder.photoView.setImageResource(drawable.user_zone_icon_pic_upload)
      } else {
        val meowNestPhoto = PathData.getMeowNestPhoto(item!!.getImageUrl(), item!!.getId())
        // A null or empty resolved path falls back to the load-failed icon rather than calling the
        // image loader.
        if (meowNestPhoto.isNullOrEmpty()) {
          viewHolder.photoView.setImageResource(drawable.user_zone_icon_image_load_failed)
        } else {
          viewHolder.photoView.with(viewHolder.photoView.context).load(meowNestPhoto)
        }
      }
      // Only an audit status of exactly 1 shows the status label; every other value hides it,
      // which also resets recycled holders.
      if (item!!.getAuditStatus() == 1) {
        viewHolder.statusText.visibility = View.VISIBLE
      } else {
        viewHolder.statusText.visibility = View.GONE
      }
      // The lambda captures the item and position of this bind, and a fast repeat click on the
      // same view id is dropped.
      viewHolder.itemLayout.setOnClickListener { v: View ->
        if (isFastClick(R.id.photo_item_layout)) {
          return@setOnClickListener
        }
        if (item!!.getId() == -1L) {
          showPhoto(v.getContext())
        } else {
          // The measured size of the tapped cell is handed to the pager as its ImageSize.
          val width = viewHolder.itemView.measuredWidth
          val height = viewHolder.itemView.measuredHeight
          val ms = ImagePagerActivity.ImageSize(width, height)
          // Passes the whole items list and this adapter as OnImageDeleteListener, so a delete in
          // the pager comes back through onImageDeleted.
          ImagePagerActivity.launch2(BaseApp.gStack.topActivity, items, position, ms, playerId, this@MeowNestPhotoAdapter)
        }
      }
    }
  }


  @AfterPermissionGranted(202)
  private fun showPhoto(context: Context) {
    formatTimestamp()
    var permission = true
    val perms = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    // Runtime permission checks apply only from API 23; below that the permissions are treated as
    // granted.
    if (Build.VERSION.SDK_INT >= 23) {
      if (!EasyPermissions.hasPermissions(context, *perms)) {
        permission = false
      }
    }
    if (permission) {
      openMatisse()
    } else {
      ToastUtil.show(context.getString(string.skin_permission_sdcard))
      // The cast requires the clicked view's context to be an Activity; the request code 202 is
      // the same as the annotation's.
      EasyPermissions.requestPermissions(context as Activity,
          "该功能需要相关权限", 202, *perms)
    }
  }

  private fun openMatisse() {
    Matisse.from(BaseApp.gStack.topActivity)
      .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP))
      .theme(com.zhihu.matisse.R.style.Matisse_Dracula)
      .imageEngine(GlideEngine())
    startMatisseActivity(2)
  }

  private fun startMatisseActivity(requestCode: Int) {
    // The picker starts from the current top activity, so its result with request code 2 arrives
    // at that activity, not at this adapter; with no top activity nothing starts.
    val activity = BaseApp.gStack.topActivity
    activity?.let {
      val intent = Intent(activity, MatisseActivity2::class.java)
      it.startActivityForResult(intent, requestCode)
    }
  }

  override fun onImageDeleted(id: Long, type: Int) {
    // items.indices is taken once, so the loop must stop after a removal; e.g. ids [5, 7, -1] and
    // deleting 7 leave [5, -1], whose last item is already the placeholder, so none is added.
    for (index in items.indices) {
      val item = items[index]
      if (item.id == id) {
        // 删除
        items.removeAt(index)
        //删除  列表最后一项是照片，则添加上传照片按钮
        val bean = items[items.size - 1]
        if (bean.id != -1L) {
          addPlaceholderItem()
        }
        // 刷新
        notifyDataSetChanged()
        break
      }
    }
  }

  /**
   * 添加 + +item
   */
  private fun addPlaceholderItem() {
    // Id -1 is the marker that onBindViewHolder and onImageDeleted test for.
    val bean = ImageBean()
    bean.id = -1L
    items.add(bean)
  }

  /**
   * Looks up its three views once per holder, so binding only sets their content.
   */
  inner class PhotoViewHolder(itemView: View) : ItemHolder(itemView) {
    val itemLayout = itemView.findViewById<RelativeLayout>(R.id.photo_item_layout)
    val photoView = itemView.findViewById<GlideImageView>(R.id.photo_iv)
    val statusText = itemView.findViewById<TextView>(R.id.photo_status_tv)
  }

  companion object
}
