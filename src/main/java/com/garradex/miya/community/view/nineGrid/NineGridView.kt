/*
 * Renders a trend's media items as a vertical stack of rows, each item shown through an IGridView
 * child. initData builds one ImageBean and one IGridView per item, wires each view's click to the
 * image pager, and then picks a layout by item count: a single sized view, a two-by-two grid, or
 * rows of three. The layout helpers work out the tile side from the view width or the screen width
 * minus margins, add horizontal row containers from getContainer, and call loadData on every view.
 * mMaxWidth and mMaxHeight should be set before initData, because each view gets them and
 * single-image scaling reads them.
 */
package com.garradex.miya.community.view.nineGrid

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.garradex.miya.service.app.PathData
import com.vellara.app.me.bean.ImageBean
import com.vellara.app.me.personal.ImagePagerActivity
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.util.DensityUtil
import com.dalvenix.core.util.StringUtils
import proto.community.CommunityMsgProto
import kotlin.jvm.internal.Ref

class NineGridView(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int
) : LinearLayout(context, attributeSet, defStyle) {

    constructor(context: Context) : this(context, null)

    constructor(
            context: Context,
            attributeSet: AttributeSet?
    ) : this(context, attributeSet, 0)

    init {
        orientation = LinearLayout.VERTICAL
    }

    private val TAG = "NineGridView"
    /**
     * Max side passed to every child in initData, and the bounding box used by getGridSide.
     */
    var mMaxWidth: Int = 0
    var mMaxHeight: Int = 0
    /**
     * Parent margins are subtracted only in setGrid's screen-width fallback.
     */
    var mParentLeftMargin = 0
    var mParentRightMargin = 0
    private var mItems: Array<CommunityMsgProto.TrendMedia>? = null
    /**
     * Cleared and refilled on each initData; click handlers pass this same list, so at click time
     * it holds the beans from the latest call.
     */
    internal val mImageBeans: java.util.ArrayList<ImageBean> by lazy { java.util.ArrayList<ImageBean>() }


    fun initData( data: CommunityMsgProto.Trend, index: Int) {
        this.mItems = data.items
        mItems?.run {
            try {
                // Sized to the item count so index ii lines up the view, the bean and the media
                // item.
                val iViews = arrayOfNulls<IGridView>(size)
                mImageBeans.clear()
                // Beans and child views are cleared first, so a second initData call replaces the
                // old grid instead of appending to it.
                removeAllViews()
                // Only the first item of type 2 gets auto-play. For types [1, 2, 2], only index 1
                // is set.
                val isDetectFirstGifImage = Ref.BooleanRef()
                isDetectFirstGifImage.element = false
                this.forEachIndexed { ii, item ->
                    val bean = ImageBean()
                    bean.imageUrl = PathData.getOssCdnUrl(item.mediaUrl)
                    bean.likeCount = data.likeCount
                    bean.forwardCount = data.forwardCount
                    bean.isLike = data.isLike
                    mImageBeans.add(bean)

                    iViews[ii] = getGridViewByType(item.type, context)
                    iViews[ii]?.setMaxSide(mMaxWidth, mMaxHeight)
                    iViews[ii]?.setPosition(ii)
                    if (item.type == 2 && !isDetectFirstGifImage.element) {
                        isDetectFirstGifImage.element = true
                        iViews[ii]?.isCanAutoPlay(true)
                    }

                    // Only types 1 and 2 open the pager, starting at this item's index. Nothing
                    // happens when there is no current activity.
                    iViews[ii]?.provideView()?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            if (item.type == 1 || item.type == 2) {
                                val act = BaseApp.gStack.currentActivity()
                                if (act != null) {
                                    ImagePagerActivity.launchWithTrend(
                                        act,
                                        mImageBeans,
                                        ii,
                                        data.user.playerId,
                                        data.user.nickname,
                                        data.user.avatarUrl,
                                        true,
                                        data
                                    )
                                }
                            }
                        }
                    })
                }
                // Zero items add no views. Four items use two per row. Two, three or five and more
                // use rows of three.
                if (size != 0) {
                    when (size) {
                        1 -> setOneGrid(iViews, this)

                        4 -> setFourGrid(iViews, this)

                        else -> setGrid(iViews, this)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 是否是相同数据
     */
    private fun isSampleList(list: Array<CommunityMsgProto.TrendMedia>?): Boolean {
        // Matches when both arrays have the same size and the same mediaUrl and coverUrl at each
        // index. It returns false whenever mItems is null. Two empty arrays match.
        if (mItems == null || mItems!!.size != list?.size) {
            return false
        }
        var i = 0
        list?.forEach { image ->
            val media = mItems?.getOrNull(i)
            i++
            if (!StringUtils.equalsSafe(media?.mediaUrl, image.mediaUrl) || !StringUtils.equalsSafe(media?.coverUrl, image.coverUrl)) {
                return false
            }
        }
        return true
    }

    /**
     * 默认形式，三排加
     */
    private fun setGrid(iViews: Array<IGridView?>, list: Array<CommunityMsgProto.TrendMedia>) {
        var layout: LinearLayout? = null
        val gap = DensityUtil.dpToPx(context, 3.5f)
        // Before the first layout, width is 0, so the width is estimated. For example, screen 1080
        // minus own margins 30 and 30 and parent margins 0 gives 1020. With a gap of 10, the tile
        // side is (1020 - 20) / 3 = 333.
        val maxWidth: Int =
            if (width != 0) {
                width
            } else {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    DensityUtil.screenWidth(context) - params.leftMargin - params.rightMargin - mParentLeftMargin - mParentRightMargin
                } else {
                    width
                }
            }
        var whSmall = (maxWidth - gap * 2) / 3
        iViews.forEachIndexed { i, iView ->
            val column = i % 3
            // A new row starts every third item. Rows after the first get a 4dp top margin from
            // getContainer.
            if (column == 0) {
                val margin = i != 0
                layout = getContainer(margin)
                addView(layout)
            }

            iView?.setMaxSide(whSmall, whSmall)
            iView?.provideView()?.let { view ->
                val params = LayoutParams(whSmall, whSmall)
                // The gap goes only between tiles in a row, not before the first tile.
                if (column != 0) params.leftMargin = gap
                layout?.addView(view, params)
            }
            iViews[i]?.loadData(list[i], list.size)
        }
    }

    /**
     * 一张图片时的形式
     */
    private fun setOneGrid(iViews: Array<IGridView?>, list: Array<CommunityMsgProto.TrendMedia>) {
        iViews[0]?.let {
            it.isSupportScale(true)
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used when no size is known.
            var gridW = -2
            var gridH = -2
            // A media or cover URL containing this path gets a fixed 90dp square with scaling
            // turned off.
            if (list[0].mediaUrl.contains("default/green") || list[0].coverUrl.contains("default/green")) {
                gridW = DensityUtil.dpToPx(context, 90f);
                gridH = DensityUtil.dpToPx(context, 90f);
                it.setMaxSide(gridW, gridH)
                it.isSupportScale(false)
                addView(it.provideView(), LayoutParams(gridW, gridH))
            } else {
                // Known positive dimensions are fitted into mMaxWidth by mMaxHeight. Otherwise the
                // view wraps its content.
                if (list[0].width > 0 && list[0].height > 0) {
                    var wh = getGridSide(list[0].width, list[0].height)
                    gridW = wh[0]
                    gridH = wh[1]
                    addView(it.provideView(), LayoutParams(gridW, gridH))
                } else {
                    addView(it.provideView(), LayoutParams(gridW, gridH))
                }
            }

            it.loadData(list[0], list.size)
        }

    }

    /**
     * 4张图片时的形式
     */
    private fun setFourGrid(iViews: Array<IGridView?>, list: Array<CommunityMsgProto.TrendMedia>) {
        var layout: LinearLayout? = null
        val gap = DensityUtil.dpToPx(context, 4f)
        val maxWidth: Int
        // This width always comes from the screen width minus this view's own margins. The current
        // width and parent margins are not used.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            maxWidth = DensityUtil.screenWidth(context) - params.leftMargin - params.rightMargin
        } else {
            maxWidth = width
        }

        // The side still divides by three, so the two tiles in a row fill about two thirds of the
        // width. For example, 1020 with a gap of 12 gives (1020 - 24) / 3 = 332.
        var whSmall = (maxWidth - gap * 2) / 3
        iViews.forEachIndexed { i, iView ->
            val column = i % 2
            if (column == 0) {
                val margin = i != 0
                layout = getContainer(margin)
                addView(layout)
            }

            iView?.setMaxSide(whSmall, whSmall)
            iView?.provideView()?.let { view ->
                val params = LayoutParams(whSmall, whSmall)
                if (column != 0) params.leftMargin = gap
                layout?.addView(view, params)
            }
            iViews[i]?.loadData(list[i], list.size)
        }
    }

    /**
     * 按比例计算图片大小
     */
    private fun getGridSide(imageWidth: Int, imageHeight: Int): Array<Int> {
        var gridW = imageWidth
        var gridH = imageHeight
        // Images that fit inside the bounds keep their own size and are never enlarged. For a 600
        // by 600 bound, 1200 by 800 gives scale min(0.5, 0.75) = 0.5, so the result is 600 by 400.
        if (imageWidth > mMaxWidth || imageHeight > mMaxHeight) {
            val scale = Math.min(
                mMaxWidth / imageWidth.toFloat(),
                mMaxHeight / imageHeight.toFloat()
            )
            gridW = (imageWidth * scale).toInt()
            gridH = (imageHeight * scale).toInt()
        }
        return arrayOf(gridW, gridH)
    }

    /**
     * Each row is a horizontal container that fills the width and wraps its height. hasMargin adds
     * the 4dp gap above every row but the first.
     */
    private fun getContainer(hasMargin: Boolean): LinearLayout {
        val container = LinearLayout(context)
        container.orientation = LinearLayout.HORIZONTAL
        container.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).also { it.topMargin = if (hasMargin) DensityUtil.dpToPx(context, 4f) else 0 }
        return container
    }
}
