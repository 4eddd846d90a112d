/*
 * Shows who liked a trend as a row of up to five overlapping round avatars, a comma-joined line of
 * names and a formatted like count, and hides itself while the count is zero. initData seeds the
 * total count and the users from server data, while likeTrend and dislikeTrend adjust both for the
 * signed-in user. Both routes redraw the avatars through addHeaderImage, directly or via
 * updateData, and then re-fit the width of the name line with setNameViewMaxWidth. mLikeCount is
 * the full total, while mLikeData holds only the users actually drawn, so the two can differ.
 */
package com.garradex.miya.community.ui.trend.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.garradex.miya.community.R
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.user.IUserService
import com.vellara.app.glide.GlideImageView
import com.vellara.skin.R.color
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.mvp.MvpBaseLayout
import com.dalvenix.core.util.DensityUtil

import proto.community.CommunityMsgProto.TrendLikeUser

class TrendLikeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MvpBaseLayout<ITrendLikeView, TrendLikePresenter>(context, attrs, defStyleAttr), ITrendLikeView {

    @BindView(R.id.trend_comment_container_rl)
    lateinit var mContainerRl: RelativeLayout

    @BindView(R.id.trend_comment_name_tv)
    lateinit var mNameTv: TextView

    @BindView(R.id.trend_comment_count_tv)
    lateinit var mCountTv: TextView

    /**
     * Total number of likes, which can exceed the number of users kept in mLikeData; it drives the
     * count text and whether the "more" icon is drawn.
     */
    private var mLikeCount = 0

    private var mTrendId: Long = 0

    /**
     * Liked users drawn as avatars, keyed by user id so each user is stored once; updateData walks
     * them in ArrayMap index order, which follows key hashes rather than insertion.
     */
    private val mLikeData: ArrayMap<Long, TrendLikeUser> = ArrayMap()

    /**
     * Avatar edge length in pixels (20dp); mImageBoard below is the 1dp avatar border.
     */
    private var mImageSide = 0

    private var mImageBoard = 0

    init {
        mImageSide = DensityUtil.dip2px(context, 20.0f)
        mImageBoard = DensityUtil.dip2px(context, 1.0f)
        ButterKnife.bind(this)
        // Stays hidden until initData or likeTrend has a nonzero count to show.
        visibility = View.GONE
    }

    override fun createPresenter(): TrendLikePresenter {
        return TrendLikePresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.community_view_trend_like
    }

    override fun findView() {
    }

    override fun setListener() {
    }

    override fun setView() {
    }

    override fun getTrendId(): Long {
        return mTrendId
    }

    override fun likeTrend() {
        visibility = View.VISIBLE
        mLikeCount++
        // at most five avatars are shown, beyond that only the count changes
        if (mLikeData.size < 5) {
            val trendLikeUser = TrendLikeUser()
            trendLikeUser.id = (ServiceLocator2.get(IUserService::class.java) as IUserService).userSession.masterProfile.id
            trendLikeUser.name = (ServiceLocator2.get(IUserService::class.java) as IUserService).userSession.masterProfile.name
            trendLikeUser.icon = (ServiceLocator2.get(IUserService::class.java) as IUserService).userSession.masterProfile.icon
            mLikeData.put(trendLikeUser.id, trendLikeUser)
            // The more icon appears only once the total passes five, e.g. liking at count 5 with
            // four users stored gives count 6, five avatars and the icon.
            updateData(mLikeCount > 5)
        } else {
            // With five users already stored, only the count text and the name line's width are
            // refreshed.
            setNameViewMaxWidth(mLikeCount)
        }
    }

    override fun dislikeTrend() {
        // The count never drops below zero; at zero the whole view is hidden without touching
        // mLikeData.
        if (mLikeCount > 0) {
            mLikeCount--
        }
        if (mLikeCount == 0) {
            visibility = View.GONE
        } else {
            val userId = (ServiceLocator2.get(IUserService::class.java) as IUserService).userSession.masterProfile.id
            if (mLikeData.containsKey(userId)) {
                mLikeData.remove(userId)
                // The "more" icon is redrawn only while more than five likes remain. If removal
                // empties the map, the avatars and names are cleared.
                updateData(mLikeCount > 5)
            } else {
                // The user was not among the drawn avatars, so only the count text is updated.
                setNameViewMaxWidth(mLikeCount)
            }
        }
    }

    /**
     * Rebuilds the view from server data and draws at most the first five entries of data. An
     * empty array leaves index at -1, so no avatar or name is drawn. Any exception is printed and
     * can leave the view partly built.
     */
    fun initData(data: Array<TrendLikeUser>, hideMore: Boolean, like_count: Int, trendId: Long) {
        try {
            visibility = if (like_count > 0) View.VISIBLE else View.GONE
            mTrendId = trendId
            mLikeCount = like_count
            mLikeData.clear()
            mContainerRl.removeAllViews()
            if (hideMore) {
                // The more icon sits at 80dp, the slot after the fifth avatar (16dp x 5), and is
                // added first so the avatars draw over it.
                addHeaderImage(DensityUtil.dip2px(context, 80.0f), "", true)
            }

            var index = 4
            if (data.size - 1 <= 4) {
                index = data.size - 1
            }
            val nameText = StringBuilder()
            for (i in index downTo 0) {
                mLikeData.put(data[i].id, data[i])
                // Avatars are 20dp wide but placed 16dp apart, so they overlap; counting down adds
                // avatar 0 last, on top of the rest.
                addHeaderImage(DensityUtil.dip2px(context, 16f * i), data[i].icon)
                if (i != 0) {
                    // Prepending with a full-width comma leaves the names in index order: for A,
                    // B, C the text grows from ，C to ，B，C to A，B，C.
                    nameText.insert(0, data[i].name).insert(0, "，")
                } else {
                    nameText.insert(0, data[i].name)
                }
            }
            mNameTv.text = nameText.toString()
            setNameViewMaxWidth(like_count)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setNameViewMaxWidth(count: Int) {
        val likeText = context.resources.getString(string.trend_details_like_text, count)
        val countW = mCountTv.paint.measureText(likeText)
        mCountTv.text = likeText
        // The name line gets the screen width minus 40dp, the measured count text and one pixel,
        // e.g. a 1080 px screen, 120 px for 40dp and 200 px of text give 759 px.
        mNameTv.maxWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 40f) - countW).toInt() - 1
    }

    /**
     * Clears the state and hides the view, but leaves the drawn avatars in place until the next
     * initData or updateData removes them.
     */
    fun hideView() {
        mLikeCount = 0
        mLikeData.clear()
        visibility = View.GONE
    }

    fun setTrendId(mTrendId: Long) {
        this.mTrendId = mTrendId
    }

    private fun updateData(hideMore: Boolean) {
        try {
            mContainerRl.removeAllViews()
            if (hideMore) {
                addHeaderImage(DensityUtil.dip2px(context, 80.0f), "", true)
            }
            val nameText = StringBuilder()
            // Same layout and name order as initData, but over every stored user in map index
            // order instead of the first five entries of an array.
            for (i in mLikeData.size - 1 downTo 0) {
                val likeUser = mLikeData[mLikeData.keyAt(i)]
                addHeaderImage(DensityUtil.dip2px(context, 16f * i), likeUser?.icon
                        ?: "")
                if (i != 0) {
                    nameText.insert(0, likeUser?.name
                            ?: "").insert(0, "，")
                } else {
                    nameText.insert(0, likeUser?.name
                            ?: "")
                }
            }
            // The count text comes from mLikeCount and is refreshed before the names are set.
            setNameViewMaxWidth(mLikeCount)
            mNameTv.text = nameText.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Adds one bordered square avatar at leftMargin. When isMore is set, it loads the local more
     * drawable and ignores url; otherwise url goes through PathData.getHeadImgUrl, with a
     * placeholder shown while it loads.
     */
    private fun addHeaderImage(leftMargin: Int, url: String, isMore: Boolean = false) {
        val headerIv = GlideImageView(context)
        headerIv.setBorderColor(ContextCompat.getColor(context, color.COLOR_B3))
        headerIv.setBorderWidth(mImageBoard)
        val headerParam = RelativeLayout.LayoutParams(mImageSide, mImageSide)
        headerParam.leftMargin = leftMargin
        mContainerRl.addView(headerIv, headerParam)
        if (isMore) {
            headerIv.with(context).load(drawable.trend_icon_like_more)
        } else {
            headerIv.setPlaceholder(drawable.skin_ic_default_round_dark_placeholder).with(context).load(PathData.getHeadImgUrl(url, 0))
        }
    }
}
