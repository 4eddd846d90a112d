/*
 * Shows the like, comment and share row for one Trend and keeps its counters in step with user
 * actions. initData must run before the clicks do anything: it attaches the presenter, stores the
 * Trend and fills in the counts. Click handlers hand likes to the presenter, open the share sheet,
 * route comment taps or open the menu dialog. The ITrendOperateView callbacks (likeTrend,
 * dislikeTrend, shareTrend, addComment) change that same stored Trend in place, redraw it, and
 * most then pass it to the OnChangedListener; clicks also send a report entry when mReportEntry is
 * set.
 */
package com.garradex.miya.community.ui.trend.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.alibaba.android.arouter.launcher.ARouter
import com.google.protobuf.nano.MessageNano
import com.garradex.miya.community.R
import com.garradex.miya.community.R2
import com.garradex.miya.community.event.CommunityEvent
import com.garradex.miya.community.report.TrendOperateReportManager
import com.garradex.miya.community.ui.trend.menu.MenuDialogFragment
import com.garradex.miya.service.report.IReportService
import com.garradex.miya.service.report.ReportEntry
import com.garradex.miya.service.user.IUserService
import com.vellara.app.share.ShareController
import com.vellara.app.widgets.button.GradientButton
import com.vellara.skin.R.color
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.mvp.MvpView
import com.dalvenix.core.util.ClickFilter
import proto.community.CommunityMsgProto.Trend
import java.io.Serializable

class TrendOperateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MvpView<ITrendOperateView, TrendOperatePresenter>(context, attrs, defStyleAttr),
    ITrendOperateView {

    /**
     * Values for mType. With TYPE_TREND_LIST, a comment tap opens the details screen and
     * addComment raises the count. With TYPE_TREND_DETAILS, a comment tap posts a reply event and
     * addComment does nothing.
     */
    companion object {
        const val TYPE_TREND_LIST = 0
        const val TYPE_TREND_DETAILS = 1
    }

    @BindView(R2.id.trend_like_iv)
    lateinit var mLikeIv: ImageView

    @BindView(R2.id.trend_like_count_tv)
    lateinit var mLikeCountTv: TextView

    @BindView(R2.id.trend_comment_count_tv)
    lateinit var mCommentCountTv: TextView

    @BindView(R2.id.trend_share_iv)
    lateinit var mShareIv: ImageView

    /**
     * The Trend being shown, null until initData. Counts are written into this object directly, so
     * the listener receives the same instance with updated fields. Every handler and callback does
     * nothing while it is null.
     */
    private var mTrendDetailsData: Trend? = null

    @BindView(R2.id.trend_order_btn)
    lateinit var mTrendOrderBtn: GradientButton

    /**
     * Set by the owner after construction. Nothing here switches it, so it stays a list row unless
     * changed.
     */
    var mType = TYPE_TREND_LIST

    @BindView(R2.id.trend_comment_iv)
    lateinit var trend_comment_iv: View

    @BindView(R2.id.trend_operate_more_iv)
    lateinit var trend_operate_more_iv: View

    var mIsNeedShowOrderButton = true
    /**
     * When null, reportBuryingPoint sends nothing, and the menu dialog gets an empty event id and
     * an empty map.
     */
    var mReportEntry: ReportEntry? = null
    /**
     * One filter shared by all click handlers; each handler passes its own key with 500, and a
     * true result drops the click.
     */
    private val mLimitClickUtils = ClickFilter()
    /**
     * Holds one listener at a time; setOnChangeListener replaces it.
     */
    private var onChangedListener: OnChangedListener? = null

    interface OnChangedListener {
        fun onChanged(trend: Trend?)
    }

    init {
        ButterKnife.bind(this)
    }

    override fun createPresenter(): TrendOperatePresenter {
        return TrendOperatePresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.community_view_trend_operate
    }

    fun setHasShare(hasShare: Boolean) {

    }

    override fun setView() {

    }

    override fun setListener() {
    }

    override fun findView() {

    }

    /**
     * Attaches the presenter on every call, so rebinding a recycled view to a new Trend is
     * expected. The like icon is set without animation here because the state is loaded, not
     * toggled.
     */
    fun initData(trendDetailsData: Trend) {
        presenter.attachView(this)
        mTrendDetailsData = trendDetailsData
        //评论数
        setCommentCount(trendDetailsData.commentCount)
        //初始化点赞数量
        setLikeNum(trendDetailsData.likeCount)
        //是否已点赞
        setLikeView(trendDetailsData.liked, false)
        //与当前用户id比较，结果未使用
        if (trendDetailsData.author != null && trendDetailsData.author.id < SC.get(
                IUserService::class.java
            ).userSession.masterProfile.id
        ) {
        }
        // The order button is hidden for every Trend, whatever mIsNeedShowOrderButton holds.
        mTrendOrderBtn.visibility = View.GONE
        // A Trend whose type is 1 hides the whole rl_leftoperate group; any other type shows it
        // again, which resets a recycled view.
        if (mTrendDetailsData != null && mTrendDetailsData!!.type == 1) {
            findViewById<RelativeLayout>(R.id.rl_leftoperate)?.visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rl_leftoperate)?.visibility = View.VISIBLE
        }

        setShareView()
    }

    /**
     * hideShare hides both the icon and its count. Otherwise the count shows as a number, e.g.
     * shareCount 3 shows "3", and 0 shows a fixed label instead.
     */
    private fun setShareView() {
        //根据服务端分享字段进行显示
        if (mTrendDetailsData != null && mTrendDetailsData!!.hideShare) {
            findViewById<ImageView>(R.id.trend_share_iv).visibility = View.GONE
            findViewById<TextView>(R.id.trend_share_count_tv).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.trend_share_iv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.trend_share_count_tv).visibility = View.VISIBLE
            if (mTrendDetailsData != null && mTrendDetailsData!!.shareCount != 0) {
                findViewById<TextView>(R.id.trend_share_count_tv).text =
                    mTrendDetailsData?.shareCount.toString()
            } else {
                findViewById<TextView>(R.id.trend_share_count_tv).text = "转发"
            }
        }
    }

    /**
     * Raises and redraws the share count but, unlike shareTrend, does not notify
     * onChangedListener.
     */
    override fun setShare() {
        if (mTrendDetailsData != null) {
            mTrendDetailsData!!.shareCount = mTrendDetailsData!!.shareCount + 1
        }
        setShareView()
    }

    @OnClick(R2.id.trend_operate_more_iv)
    fun onClickMore() {
        if (mLimitClickUtils.filter(8443, 500)) {
            return
        }
        // menuType 1 goes to super admins, trend super admins and the author; everyone else gets
        // 0. With no author the id is compared to 0, so only a master id of 0 would match.
        if (SC.get(IUserService::class.java).userSession.flagInfo.isSuperAdmin) {
            showMenuDialog(1)
        } else if (SC.get(IUserService::class.java).userSession.flagInfo
                .isTrendSuperAdmin
        ) {
            showMenuDialog(1)
        } else if (SC.get(IUserService::class.java).userSession.masterProfile.id == if (mTrendDetailsData?.author != null) mTrendDetailsData?.author?.id else 0) {
            showMenuDialog(1)
        } else {
            showMenuDialog(0)
        }
        reportBuryingPoint("trend_more")
    }

    //下单按钮：仅读取作者id，不做跳转
    @OnClick(R2.id.trend_order_btn)
    fun onClickOrder() {
        if (mLimitClickUtils.filter(8445, 500)) {
            return
        }
        if (mTrendDetailsData != null && mTrendDetailsData!!.author != null) {
            val playerId = mTrendDetailsData!!.author.id
        }
    }

    @OnClick(R2.id.trend_share_iv)
    fun onClickShare() {
        if (mLimitClickUtils.filter(8468, 500)) {
            return
        }
        if (mTrendDetailsData != null) {
            var content: String?
            if (mTrendDetailsData!!.content.length > 25) {
                content = mTrendDetailsData!!.content.substring(0, 25) + "..."
            } else {
                content = mTrendDetailsData!!.content
            }
            // The share image starts as the author avatar and is replaced by the first media's url
            // when that media has type 1.
            var imgUri = if (mTrendDetailsData!!.author != null) {
                mTrendDetailsData!!.author.avatarUrl
            } else {
                null
            }
            //如果返回多媒体动态,分享使用动态封面图
            if (mTrendDetailsData!!.medias != null && mTrendDetailsData!!.medias.isNotEmpty() && mTrendDetailsData!!.medias[0].type == 1) {
                imgUri = mTrendDetailsData!!.medias[0].url
            }
            ShareController(activity as Activity).showInviteShareSheet(
                mTrendDetailsData!!.id,
                content,
                imgUri,
                if (mTrendDetailsData!!.author != null) mTrendDetailsData!!.author.nickname else null
            )
            reportBuryingPoint("tredn_share")
        }
    }

    @OnClick(R2.id.trend_like_iv)
    fun onClickLike() {
        if (mLimitClickUtils.filter(8423, 500)) {
            return
        }
        if (mTrendDetailsData != null) {
            // Passes the current liked flag so the presenter can choose like or unlike. The view
            // is not changed here; likeTrend or dislikeTrend redraws it. The report name is picked
            // from the state before the toggle.
            presenter.like(mTrendDetailsData!!.id, mTrendDetailsData!!.liked)
            reportBuryingPoint(if (mTrendDetailsData!!.liked) "trend_unlike" else "trend_like")
        }
    }

    @OnClick(R2.id.trend_comment_iv)
    fun onClickComment() {
        if (mLimitClickUtils.filter(8395, 500)) {
            return
        }
        if (mTrendDetailsData != null) {
            // From a list row, the Trend is serialized to bytes (an empty array if that gives
            // null) and sent to the details route with enterByComment set. On the details screen,
            // a ReplyCommentEvent is posted with the trend id, 0 and "".
            if (mType == TYPE_TREND_LIST) {
                ARouter.getInstance().build("/ui/trend/TrendDetailsActivity")
                    .withBoolean("enterByComment", true)
                    .withByteArray("trendDetails", MessageNano.toByteArray(mTrendDetailsData) ?: ByteArray(0))
                    .navigation(BaseApp.gStack.topActivity())
            } else if (mType == TYPE_TREND_DETAILS) {
                CoreEventBus.post(CommunityEvent.ReplyCommentEvent(mTrendDetailsData!!.id, 0, ""))
            }
            reportBuryingPoint("trend_comment")
        }
    }

    /**
     * Raises the comment count by one and redraws it, without notifying the listener.
     */
    fun onAddComment() {
        if (mTrendDetailsData != null) {
            mTrendDetailsData!!.commentCount = mTrendDetailsData!!.commentCount + 1
            setCommentCount(mTrendDetailsData!!.commentCount)
        }
    }

    override fun addComment() {
        // The details page counts its own comments (replyCommentSuccess).
        if (mType == TYPE_TREND_LIST) onAddComment()
    }

    /**
     * Unlike dislikeTrend, there is no floor at zero: a count of 0 becomes -1, which
     * setCommentCount shows as the fixed label.
     */
    fun onReduceComment() {
        if (mTrendDetailsData != null) {
            mTrendDetailsData!!.commentCount = mTrendDetailsData!!.commentCount - 1
            setCommentCount(mTrendDetailsData!!.commentCount)
        }
    }

    /**
     * Returns 0 when no Trend is bound.
     */
    override fun getTrendId(): Long {
        return mTrendDetailsData?.id ?: 0
    }

    override fun shareTrend() {
        if (mTrendDetailsData != null) {
            mTrendDetailsData!!.shareCount = mTrendDetailsData!!.shareCount + 1
            setShareView()
            if (onChangedListener != null) {
                onChangedListener!!.onChanged(mTrendDetailsData)
            }
        }
    }

    /**
     * Sets liked, adds one and plays the like animation, then notifies the listener, e.g. 999
     * becomes 1000 and the text switches to the limit string.
     */
    override fun likeTrend() {
        if (mTrendDetailsData != null) {
            mTrendDetailsData!!.liked = true
            mTrendDetailsData!!.likeCount = mTrendDetailsData!!.likeCount + 1
            setLikeNum(mTrendDetailsData!!.likeCount)
            setLikeView(mTrendDetailsData!!.liked, true)
            if (onChangedListener != null) {
                onChangedListener!!.onChanged(mTrendDetailsData)
            }
        }
    }

    /**
     * Clears liked and lowers the count, never below 0, then redraws without animation on the
     * icon's unselected branch and notifies the listener.
     */
    override fun dislikeTrend() {
        if (mTrendDetailsData != null) {
            mTrendDetailsData!!.liked = false
            if (mTrendDetailsData!!.likeCount != 0) {
                mTrendDetailsData!!.likeCount = mTrendDetailsData!!.likeCount - 1
            }
            setLikeNum(mTrendDetailsData!!.likeCount)
            setLikeView(mTrendDetailsData!!.liked, true)
            if (onChangedListener != null) {
                onChangedListener!!.onChanged(mTrendDetailsData)
            }
        }
    }

    /**
     * 显示弹块
     * @param menuType  1 超级管理员或动态作者, 0 其他用户
     */
    private fun showMenuDialog(menuType: Int) {
        // Does nothing unless the context is a FragmentActivity, because the dialog is shown
        // through its supportFragmentManager.
        if (context is FragmentActivity) {
            var entryMap = mReportEntry?.getEntry()
            // Any entry map that is not a HashMap, null included, is swapped for an empty HashMap
            // so the cast to Serializable succeeds.
            if (entryMap !is HashMap<*, *>) {
                entryMap = HashMap<String, String>()
            }
            ARouter.getInstance().build("/ui/trend/MenuDialogFragment")
                .withInt("menuType", menuType)
                .withLong("playerId", mTrendDetailsData?.author?.id ?: 0)
                .withLong("trendId", if (mTrendDetailsData != null) mTrendDetailsData!!.id else 0)
                .withString("playerName", mTrendDetailsData?.author?.nickname)
                .withString("reportEntryId", mReportEntry?.eventId ?: "")
                .withSerializable("reportEntryMap", entryMap as Serializable)
                .navigation()?.let {
                    if (it is MenuDialogFragment) {
                        val menuDialogFragment: MenuDialogFragment = it
                        // Skips show when the fragment is already added, so a repeat tap does not
                        // add it twice.
                        if (!menuDialogFragment.isAdded) {
                            menuDialogFragment.show(
                                (context as FragmentActivity).supportFragmentManager,
                                MenuDialogFragment::class.java.simpleName
                            )
                        }
                    }
                }
        }
    }

    /**
     * 设置点赞界面
     *
     * @param isLike true 点赞, false 取消点赞
     */
    private fun setLikeView(isLike: Boolean, isAnim: Boolean) {
        // The animated path loads an animation list, sets it to play once and starts it; the casts
        // expect that drawable to be an AnimationDrawable.
        if (isLike) {
            if (isAnim) {
                mLikeIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        drawable.trend_lottie_like_animation_list
                    )
                )
                (mLikeIv.drawable as AnimationDrawable).isOneShot = true
                (mLikeIv.drawable as AnimationDrawable).start()
            } else {
                mLikeIv.setImageResource(drawable.trend_icon_like_seleted)
            }
            mLikeCountTv.setTextColor(
                ContextCompat.getColor(
                    context,
                    color.trend_color_like_selected
                )
            )
        } else {
            mLikeIv.setImageResource(drawable.trend_icon_like_unseleted)
            mLikeCountTv.setTextColor(
                ContextCompat.getColor(
                    context,
                    color.trend_color_like_unselected
                )
            )
        }
    }

    /**
     * 点赞数目设置
     * @param likeCount
     */
    private fun setLikeNum(likeCount: Int) {
        // Counts above 999 show the limit string, 1 to 999 show the number, and 0 or less show a
        // fixed label, e.g. 1000 shows the limit string, 42 shows "42" and -1 shows the label.
        if (likeCount > 999) {
            mLikeCountTv.text = context.resources.getText(string.trend_like_limit_count)
        } else if (likeCount > 0) {
            mLikeCountTv.text = likeCount.toString()
        } else {
            mLikeCountTv.text = "点赞"
        }
    }

    /**
     * 评论数目设置
     * @param commentCount
     */
    private fun setCommentCount(commentCount: Int) {
        // Same thresholds as setLikeNum, reusing the like limit string for comments above 999.
        if (commentCount > 999) {
            mCommentCountTv.text = context.resources.getText(string.trend_like_limit_count)
        } else if (commentCount > 0) {
            mCommentCountTv.text = commentCount.toString()
        } else {
            mCommentCountTv.text = "评论"
        }
    }

    /**
     * 上报
     * @param eventName 点击事件
     */
    private fun reportBuryingPoint(eventName: String) {
        // Looks up the report for mReportEntry, then the entry for this event name; a null at any
        // step ends quietly without reporting.
        if (mReportEntry != null) {
            val trendReport = TrendOperateReportManager.INSTANCE.getTrendReport(mReportEntry!!)
            if (trendReport != null) {
                val reportEntry = trendReport.getReportEntry(eventName)
                if (reportEntry != null) {
                    SC.get(IReportService::class.java).reportEntry(reportEntry)
                }
            }
        }
    }

    fun setOnChangeListener(listener: OnChangedListener) {
        this.onChangedListener = listener
    }
}
