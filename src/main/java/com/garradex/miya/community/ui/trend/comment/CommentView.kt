/*
 * Shows the comments of one trend as a tabbed pager whose first title carries the comment count.
 * initData stores the trend, comment, count and player ids. The first attach to a window then lets
 * onCreate reach the base class. findView turns the stored ids into the arguments of a
 * CommentListFragment tab, and setView attaches the pager adapter and the title navigator. The
 * title view at position 0 is kept in mTitleView, so later count changes rewrite it in place.
 */
package com.garradex.miya.community.ui.trend.comment

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.talmero.ui.indicateView.MagicIndicator
import com.talmero.ui.indicateView.ViewPagerHelper
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator
import com.talmero.ui.indicateView.navigator.common.base.NavigatorAdapter
import com.talmero.ui.indicateView.navigator.common.base.PagerIndicator
import com.talmero.ui.indicateView.navigator.common.base.TitleView
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator
import com.talmero.ui.indicateView.navigator.common.title.TitleTextView
import com.garradex.miya.community.R
import com.vellara.app.widgets.adapter.SoftReferencePagerAdapter
import com.vellara.skin.R.color
import com.vellara.skin.R.string
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.ui.mvp.BaseMvpCustomView
import com.dalvenix.core.util.DensityUtil

class CommentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    BaseMvpCustomView<ICommentView, CommentPresenter>(context, attrs, defStyleAttr), ICommentView {

    @BindView(R.id.trend_comment_indicate)
    lateinit var mIndicator: MagicIndicator

    @BindView(R.id.trend_comment_viewpager)
    lateinit var mViewPager: ViewPager

    private val mTabList = ArrayList<Tab>()
    /**
     * Read from the commentType XML attribute in init; defaults to TYPE_TREND_DETAILS.
     */
    private var mType = TYPE_TREND_DETAILS
    /**
     * Count shown in the first tab title. initData sets it, and addCommentCount and
     * reduceCommentCount step it by one.
     */
    private var mCommentCount = 0
    var mTrendId = 0L
    var mCommentId = 0
    private var mPlayerId = 0L
    /**
     * Title views by tab position, filled as the navigator requests them. Only position 0 is read,
     * by updateAllCommentTitleCount.
     */
    private var mTitleView = SparseArray<TitleTextView>()
    /** Set on the first attach: the base constructor's own onCreate comes before the fields. */
    private var mConstructed = false

    override fun setListener() {

    }

    /**
     * Each call appends one tab whose arguments carry mType and the ids from initData, so initData
     * has to run first. A count of 0 or less gives the plain title instead of the counted one.
     */
    override fun findView() {
        val bundle: Bundle = Bundle()
        bundle.putInt("comment_type", mType)
        bundle.putLong("trendId", mTrendId)
        bundle.putInt("commentId", mCommentId)
        bundle.putLong("playerId", mPlayerId)
        val tabTitle: String
        if (mCommentCount > 0) {
            tabTitle = context.resources.getString(string.trend_comment_tab_all, mCommentCount)
        } else {
            tabTitle = context.resources.getString(string.trend_comment_tab_all_title)
        }

        mTabList.add(Tab(CommentListFragment::class.java, bundle, tabTitle))
    }

    override fun setView() {
        // The adapter needs a FragmentManager. In any other context, no adapter or navigator is
        // set.
        if (context !is FragmentActivity) {
            return
        }

        val fm: FragmentManager = (context as FragmentActivity).supportFragmentManager

        mViewPager.adapter = object : SoftReferencePagerAdapter(fm) {
            // Builds a fresh fragment through its no-argument constructor by reflection. On
            // failure it calls crashIfDebug and returns null.
            override fun getItem(position: Int): BaseFragment? {
                try {
                    val onceTab = mTabList[position]
                    val fragment =
                        onceTab.fragmentClass.getConstructor().newInstance() as BaseFragment
                    fragment.arguments = onceTab.argument
                    return fragment
                } catch (e: Exception) {
                    CoreEventBus.crashIfDebug(e, "getItem %d fail", position)
                }
                return null
            }

            override fun getCount(): Int {
                return mTabList.size
            }
        }

        mIndicator.setNavigator(getIndicator())
        ViewPagerHelper.bind(mIndicator, mViewPager)
        mViewPager.currentItem = 0
    }

    /**
     * For example, count 3 formats trend_comment_tab_all with 3, while count 0 uses
     * trend_comment_tab_all_title. Nothing changes until the navigator has made the first title.
     */
    override fun updateAllCommentTitleCount(count: Int) {
        if (count > 0) {
            val title = mTitleView[0]
            if (title != null) {
                title.setText(context.resources.getString(string.trend_comment_tab_all, count))
            }
        } else {
            val title = mTitleView[0]
            if (title != null) {
                title.setText(context.resources.getString(string.trend_comment_tab_all_title))
            }
        }
    }

    override fun getTrendId(): Long {
        return mTrendId
    }

    override fun getCommentId(): Int {
        return mCommentId
    }

    /**
     * Stores the values that findView reads. The title update here only has an effect once tab
     * titles exist; otherwise the count is applied when the tab is built.
     */
    fun initData(trendId: Long, commentId: Int = 0, comment: Int = 0, playerId: Long = 0) {
        mTrendId = trendId
        mCommentId = commentId
        mCommentCount = comment
        mPlayerId = playerId
        updateAllCommentTitleCount(mCommentCount)
    }

    fun addCommentCount() {
        updateAllCommentTitleCount(++mCommentCount)
    }

    /**
     * The count can go below zero, and any count under 1 shows the title without a number.
     */
    fun reduceCommentCount() {
        updateAllCommentTitleCount(--mCommentCount)
    }

    override fun getContentViewId(): Int {
        return R.layout.community_view_trend_comment
    }

    override fun createPresenter(): CommentPresenter {
        return CommentPresenter()
    }

    private fun getIndicator(): CommonNavigator {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : NavigatorAdapter() {
            override fun getCount(): Int {
                return mTabList.size
            }

            override fun getTitleView(context: Context, index: Int): TitleView {
                return getNavTitle(index)
            }

            // No indicator is drawn under the titles.
            override fun getIndicator(context: Context): PagerIndicator? {
                return null
            }
        }
        return commonNavigator
    }

    /**
     * Selected and normal colors are the same, so a selected title looks like the others. Clicking
     * a title moves the pager to that page, and the view is stored for later count updates.
     */
    private fun getNavTitle(position: Int): TitleView {
        val simplePagerTitleView = TitleTextView(context)
        simplePagerTitleView.setSelectedColor(
            ContextCompat.getColor(
                context,
                color.COLOR_T1
            )
        )
        simplePagerTitleView.setNormalColor(
            ContextCompat.getColor(
                context,
                color.COLOR_T1
            )
        )
        simplePagerTitleView.setText(mTabList[position].tabName)
        simplePagerTitleView.gravity = Gravity.TOP
        simplePagerTitleView.textSize = 14f
        val paddingTop = DensityUtil.dpToPx(context, 10f)
        simplePagerTitleView.setPadding(0, paddingTop, 0, 0)
        simplePagerTitleView.setOnClickListener { mViewPager.currentItem = position }
        mTitleView.put(position, simplePagerTitleView)
        return simplePagerTitleView
    }

    private fun getPagerIndicator(): PagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.roundRadius = DensityUtil.dpToPx(context, 1.5f).toFloat()
        indicator.lineHeight = DensityUtil.dpToPx(context, 3f).toFloat()
        indicator.lineWidth = DensityUtil.dpToPx(context, 12f).toFloat()
        indicator.mode = 2
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        indicator.setColors(ContextCompat.getColor(context, color.COLOR_T1))
        return indicator
    }

    companion object {
        const val TYPE_TREND_DETAILS = 0
        const val TYPE_TREND_COMMENT = 1
    }

    /**
     * Immutable description of one page: its fragment class, its arguments and its title.
     */
    private class Tab(fragmentClass: Class<*>, argument: Bundle, tabName: String) {
        val fragmentClass: Class<*>
        val tabName: String
        val argument: Bundle

        init {
            this.fragmentClass = fragmentClass
            this.tabName = tabName
            this.argument = argument
        }
    }

    /**
     * Runs after the base constructor and the field initializers above. mType is taken from XML
     * here, before any forwarded onCreate reads it.
     */
    init {
        ButterKnife.bind(this)
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.CommentView)
        mType = typeArray.getInt(R.styleable.CommentView_commentType, TYPE_TREND_DETAILS)
        typeArray.recycle()
    }

    /**
     * Forwards to the base only after onAttachedToWindow has set mConstructed; any earlier call
     * does nothing.
     */
    override fun onCreate() {
        if (mConstructed) {
            super.onCreate()
        }
    }

    /** The tabs are made once the screen is shown, with the trend its initData named. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag keeps later re-attaches from adding the tab again.
        if (!mConstructed) {
            mConstructed = true
            onCreate()
        }
    }

}
