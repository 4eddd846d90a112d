/*
 * Backs an adapter-driven widget with photo cells held in imageList. Each cell is a square
 * ImageView sized to a third of the screen width less fixed margins. An ADD entry shows the
 * add-picture button with its delete icon hidden, while every other entry loads its url with
 * rounded corners. Taps on the image and on the delete icon are forwarded to the registered
 * OrderPhotoListener.
 */
package com.vellara.app.order.view.photo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.dalsarel.image.api.ImageLoader2
import com.vellara.app.avatar.HeadImageLoader
import com.vellara.app.order.R
import android.widget.BaseAdapter
import com.vellara.skin.R.drawable
import com.dalvenix.core.util.DensityUtil

class OrderPhotoAdapter(private val context: Context) : BaseAdapter() {

    /**
     * Public and mutable, so direct changes need notifyDataSetChanged; replaceImages calls it
     * after clearing and refilling the list.
     */
    val imageList = mutableListOf<PhotoInfo>()
    private var listener: OrderPhotoListener? = null
    /**
     * Computed once when the adapter is built: the screen width less 69 dp of margins, split three
     * ways with integer division. If dip2px gives 207 px on a 1080 px screen, each cell is (1080 -
     * 207) / 3 = 291 px square.
     */
    private val itemWidth = (context.resources.displayMetrics.widthPixels - DensityUtil.dip2px(context, (15f + 15f + 10f + 4f + 15f + 10f).toFloat())) / 3

    private val itemHeight = itemWidth

    override fun getItem(i: Int): Any? {
        return getPhoto(i)
    }

    fun getPhoto(i: Int): PhotoInfo {
        return imageList[i]
    }

    override fun getCount(): Int {
        return imageList.size
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        var mView = view
        val wrap: OrderPhotoHolder

        // A holder is created with each new view and stored in its tag; recycled views reuse it.
        if (mView == null) {
            mView = LayoutInflater.from(context).inflate(R.layout.order_photoview_item, viewGroup, false)
            wrap = OrderPhotoHolder()
            mView!!.tag = wrap
        } else
            wrap = mView.tag as OrderPhotoHolder

        wrap.photoView = mView.findViewById<View>(R.id.photo_iv) as ImageView?
        wrap.deleteView = mView.findViewById<View>(R.id.del_img) as ImageView?
        val iv_params = wrap.photoView!!.layoutParams as RelativeLayout.LayoutParams
        iv_params.width = itemWidth
        iv_params.height = itemHeight
        wrap.photoView!!.layoutParams = iv_params
        val photoInfo = imageList[i]
        if (photoInfo.type == PhotoInfo.Type.ADD) {
            wrap.deleteView!!.visibility = View.GONE
            HeadImageLoader.loadHeadResource(context, drawable.order_btn_addto_pic, wrap.photoView)
        } else {
            wrap.deleteView!!.visibility = View.VISIBLE
            ImageLoader2.getInstance().loadRadius(wrap.photoView, 15, drawable.skin_ic_default_round_dark_placeholder, photoInfo.url)
        }
        // Listeners are reset on every bind, so a recycled view reports the photo at its current
        // position; clicks are dropped while no listener is set.
        wrap.photoView!!.setOnClickListener { listener?.onPhotoClick(photoInfo) }
        wrap.deleteView!!.setOnClickListener { listener?.onDeleteClick(photoInfo) }
        return mView
    }

    fun setListener(listener: OrderPhotoListener) {
        this.listener = listener
    }

    interface OrderPhotoListener {
        fun onPhotoClick(photo: PhotoInfo)
        fun onDeleteClick(photo: PhotoInfo)
    }

    fun replaceImages(imageList: List<PhotoInfo>) {
        this.imageList.clear()
        this.imageList.addAll(imageList)
        this.notifyDataSetChanged()
    }

    class OrderPhotoHolder {
        var photoView: ImageView? = null
        var deleteView: ImageView? = null
    }
}
