/*
 * Shows one community trend with its author header, text or signature, tags, media grid, likers
 * and comment list, and lets the user reply to the trend or to a comment. ARouter injects an
 * optional serialized Trend and a trend id. setView renders the injected trend at once, and
 * updateView later delivers the full TrendDetailResponse, which becomes mDetailsData and feeds
 * getTrendId. The app bar offset cross-fades two title bars and enables the collapsed header's
 * click. Focusing the reply box shows a mask and send button, and losing focus resets the hint,
 * the text and the target comment id.
 */
package com.garradex.miya.community.ui.trend.details

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.garradex.miya.community.R
import com.garradex.miya.community.constant.CommunityConstant
import com.garradex.miya.community.event.CommunityEvent
import com.garradex.miya.community.ui.trend.comment.CommentView
import com.garradex.miya.community.ui.trend.view.TrendHeaderView
import com.garradex.miya.community.ui.trend.view.TrendLikeView
import com.garradex.miya.community.ui.trend.view.TrendOperateView
import com.garradex.miya.community.ui.trend.view.TrendSignatureView
import com.garradex.miya.community.view.TrendTagView
import com.garradex.miya.community.view.nineGrid.NineGridView
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.report.ReportEntry
import com.garradex.miya.service.user.IUserService
import com.lansabex.utils.ActivityStatusBar
import com.dalsarel.image.api.ImageLoaderFactory
import com.vellara.accost.AccostService2
import com.vellara.accost.Accost.AccostEvent
import com.vellara.app.CommonBaseActivity
import com.vellara.app.common.color.KeyboardUtil
import com.vellara.app.common.color.TextLengthUtil
import com.vellara.app.room.event.RoomEvents
import com.vellara.app.widgets.refresh.RefreshHeaderView
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.util.ClickFilter
import com.dalvenix.core.util.DensityUtil
import proto.community.CommunityMsgProto

@Route(path = CommunityConstant.COMMUNITY_TREND_DETAILS_PATH)
class TrendDetailsActivity : CommonBaseActivity<ITrendDetailsView, TrendDetailsPresenter>(),
    ITrendDetailsView {

    /**
     * Serialized CommunityMsgProto.Trend taken from the intent; when non-empty, setView parses and
     * renders it before updateView runs.
     */
    @JvmField
    var mDetailsBytes: ByteArray? = null

    /**
     * When true, setView and every updateView collapse the app bar.
     */
    @JvmField
    var mEnterByComment = false

    @BindView(R.id.trend_app_bar_layout)
    lateinit var mAppBarLayout: AppBarLayout

    @BindView(R.id.trend_comment_head_iv)
    lateinit var mCommentHeadIv: ImageView

    @BindView(R.id.trend_title_bar_rl)
    lateinit var mTitleBarRl: RelativeLayout

    @BindView(R.id.trend_scroll_title_bar_rl)
    lateinit var mScrollTitleBarRl: RelativeLayout

    @BindView(R.id.trend_header_view)
    lateinit var mHeaderView: TrendHeaderView

    @BindView(R.id.trend_tag_view)
    lateinit var mTrendTagView: TrendTagView

    @BindView(R.id.trend_content_tv)
    lateinit var mTrendContentTv: TextView

    @BindView(R.id.trend_nine_grid_view)
    lateinit var mNineGridView: NineGridView

    @BindView(R.id.trend_operate_view)
    lateinit var mOperateView: TrendOperateView

    @BindView(R.id.trend_like_view)
    lateinit var mTrendLikeView: TrendLikeView

    @BindView(R.id.trend_comment_view)
    lateinit var mTrendCommentView: CommentView

    @BindView(R.id.trend_comment_et)
    lateinit var mReplyEt: EditText

    @BindView(R.id.trend_comment_send_tv)
    lateinit var mSendTv: TextView

    @BindView(R.id.trend_reply_mask_fl)
    lateinit var mReplyMaskFl: FrameLayout

    @BindView(R.id.trend_scroll_head_iv)
    lateinit var mScrollHeadIv: ImageView

    @BindView(R.id.trend_scroll_name_tv)
    lateinit var mScrollNameTv: TextView

    @BindView(R.id.trend_scroll_back_iv)
    lateinit var trend_scroll_back_iv: View

    @BindView(R.id.trend_back_iv)
    lateinit var trend_back_iv: View

    @BindView(R.id.trend_refresh_ll)
    lateinit var mRefreshLl: SmartRefreshLayout



    /**
     * Pixel distances set in findView: the app bar must scroll past mScrollDistance before the
     * title bars start to fade, and mAlphaDistance further pixels bring the fade to alpha 1.
     */
    private var mScrollDistance = 1
    private var mAlphaDistance = 1
    /**
     * Set once the intent trend has been rendered; after that updateView does not rebuild the
     * nine-grid, and setView skips the comment view setup that uses the intent id.
     */
    private var mIsInit = false

    /**
     * Gates onGotoTrendHomepage; setTitleBarAlpha sets it whenever the collapsed title bar is at
     * least partly shown.
     */
    private var mCanClickMoreTrend = false

    /**
     * Id from the intent; getTrendId falls back to it until mDetailsData holds a trend.
     */
    @JvmField
    var mTrendId: Long? = 0
    private var mDetailsData = CommunityMsgProto.TrendDetailResponse()
    private val mLimitClickUtils = ClickFilter()
    /**
     * Target passed to onSendComment; showReplyView sets it and hideReplyInputBg resets it to 0.
     */
    private var mCommentId = 0

    override fun getContentViewId(): Int {
        return R.layout.community_activity_trend_details
    }

    override fun createPresenter(): TrendDetailsPresenter {
        return TrendDetailsPresenter()
    }

    override fun findView() {
        ActivityStatusBar.setDrakStatusBar(this)
        ButterKnife.bind(this)
        mScrollDistance =
            DensityUtil.dp2px(this@TrendDetailsActivity, 32f)
        mAlphaDistance =
            DensityUtil.dp2px(this@TrendDetailsActivity, 24f)
    }

    override fun setView() {
        // Width and height use the same bound, screen width minus 32dp, so the grid fits in a
        // square that wide.
        mNineGridView.mMaxWidth = DensityUtil.getScreenWidth(BaseApp.getApplication()) - DensityUtil.dp2px(
            BaseApp.getApplication(),
            32f
        )
        mNineGridView.mMaxHeight = DensityUtil.getScreenWidth(BaseApp.getApplication()) - DensityUtil.dp2px(
            BaseApp.getApplication(),
            32f
        )

        mOperateView.mType = 1
        mOperateView.setHasShare(true)
        mOperateView.mReportEntry =
            ReportEntry("dynamicDetail0101")

        mHeaderView.mType = 1


        if (mDetailsBytes != null && mDetailsBytes!!.isNotEmpty()) {
            val trend = CommunityMsgProto.Trend.parseFrom(mDetailsBytes)
            initView(trend)
            setNineGridView(trend)
            mIsInit = true
        }

        // Without injected bytes the comment view starts with the intent id, and with 0 where
        // initView passes the trend's commentCount.
        if (!mIsInit) {
            mTrendCommentView.initData(trendId, 0, 0)
        }
        if (mEnterByComment) {
            mAppBarLayout.setExpanded(false)
        }

        mRefreshLl.setRefreshHeader(RefreshHeaderView(this).setRefreshEnabled(true))
    }

    override fun setListener() {

        mAppBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                // The offset is 0 when the bar is fully expanded and grows negative as it
                // collapses. With mScrollDistance 64 and mAlphaDistance 48 pixels, an offset of
                // -88 gives varietyScroll 24 and alpha 0.5; an offset of -64 or anything nearer 0
                // gives alpha 0.
                val totalScroll = Math.abs(offset)
                val varietyScroll = totalScroll - mScrollDistance
                if (varietyScroll > 0) {
                    val alpha = varietyScroll.toFloat() / mAlphaDistance
                    setTitleBarAlpha(alpha)
                } else {
                    setTitleBarAlpha(0f)
                }
            }
        })

        // Gaining focus shows the mask and send button and collapses the app bar; losing focus
        // hides them and clears the draft.
        mReplyEt.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                showReplyInputBg()
            } else {
                hideReplyInputBg()
            }
        }

        mReplyEt.addTextChangedListener(object : TextWatcher {
            // Last accepted trimmed text, restored when an edit pushes the length over 120.
            private var mComment = ""
            override fun beforeTextChanged(s: CharSequence, index: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, index: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(mReplyEt.text)) {

                    val text = s.toString()
                    var isFirst = false

                    var start = 0
                    var end = text.length - 1

                    // strip leading and trailing characters up to ' '
                    while (start <= end) {
                        // Scans in two phases: it moves start forward while characters are at or
                        // below a space, and after the first visible character it moves end
                        // backward. "  hi \n" yields "hi"; all-blank text leaves start past end,
                        // so rightText is empty.
                        val temp: Char = if (!isFirst) {
                            text[start]
                        } else {
                            text[end]
                        }

                        if (!isFirst) {
                            if (temp <= ' ') {
                                start++
                            } else {
                                isFirst = true
                            }
                        } else {
                            if (temp <= ' ') {
                                end--
                            } else {
                                break
                            }
                        }
                    }
                    val rightText = text.subSequence(start, end + 1).toString()

                    // Length is measured on the trimmed text. Over 120, the field is reset to
                    // mComment with the cursor at its end, and the return keeps mComment
                    // unchanged; that setText call runs this watcher again.
                    if (TextLengthUtil.getCharLength(rightText) > 120f) {
                        mReplyEt.setText(mComment)
                        mReplyEt.setSelection(mComment.length)
                        return
                    } else if (TextLengthUtil.getCharLength(rightText) > 0) {
                        // Alpha only dims the send button; onCommentSend still does its own empty
                        // check.
                        mSendTv.alpha = 1f
                    } else {
                        mSendTv.alpha = 0.5f
                    }
                    mComment = rightText
                } else {
                    mSendTv.alpha = 0.5f
                    mComment = ""
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        // Returning true consumes every touch on the mask. A release clears focus, and the focus
        // listener then runs hideReplyInputBg.
        mReplyMaskFl.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                if (mReplyEt.hasFocus()) {
                    KeyboardUtil.setKeyboardVisible(mReplyEt, false)
                    mReplyEt.clearFocus()
                }
            }
            true
        }

        mRefreshLl.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                // Uses the loaded trend's id, or the intent id before a trend is loaded. It reloads
                // the details and posts a comment refresh for the same id.
                presenter.reloadDatailsData(trendId)
                CoreEventBus.post(CommunityEvent.RefreshCommentEvent(trendId, 0))
            }
        })
    }

    @OnClick(R.id.trend_back_iv, R.id.trend_scroll_back_iv)
    fun onBackClick() {
        onBackPressed()
    }

    /**
     * 跳转到动态主页
     */
    @OnClick(R.id.trend_scroll_head_iv)
    @SuppressLint("InvalidR2Usage")
    fun onGotoTrendHomepage() {
        // Acts only while the collapsed bar is shown and ClickFilter does not report a fast click;
        // it then posts a user card event for the trend author.
        if (!mLimitClickUtils.isFastClick(R.id.mScrollNameTv, 500) && mCanClickMoreTrend) {
            mDetailsData.trend?.user?.let {
                CoreEventBus.post(RoomEvents.UserCardEvent(it.id, false))
            }
        }
    }

    /**
     * 打开赞列表
     */
    @OnClick(R.id.trend_like_view)
    @SuppressLint("InvalidR2Usage")
    fun onGotoLikeList() {
        if (mLimitClickUtils.isFastClick(R.id.mTrendLikeView, 500)) {
            return
        }
        // Reads mDetailsData.trend, so nothing opens until a trend has been rendered.
        mDetailsData.trend?.let { trend ->
            ARouter.getInstance()
                .build("/ui/trend/TrendLikeListActivity")
                .withLong("trendId", trend.trendId)
                .navigation(this)
        }

    }

    @OnClick(R.id.trend_comment_send_tv)
    @SuppressLint("InvalidR2Usage")
    fun onCommentSend() {
        if (mLimitClickUtils.isFastClick(R.id.mSendTv, 500)) {
            return
        }
        // The text is trimmed only to test for emptiness; the untrimmed text is sent with
        // mCommentId.
        val rightText = mReplyEt.text
        if (!TextUtils.isEmpty(rightText.trim())) {
            presenter.onSendComment(mReplyEt.text.toString(),mCommentId)
        } else {
            ToastUtils.show3(getString(string.trend_comment_no_input_prompt))
        }
    }

    /**
     * 显示评论
     */
    override fun showReplyView(commentId: Int, playerName: String) {
        // The target is stored before requestFocus, whose focus listener shows the mask. The hint
        // changes only for a positive id with a name, and hideReplyInputBg restores the default
        // hint.
        mCommentId = commentId
        mReplyEt.requestFocus()
        KeyboardUtil.setKeyboardVisible(mReplyEt, true)
        if (commentId > 0 && !TextUtils.isEmpty(playerName)) {
            mReplyEt.hint = getString(string.trend_comment_reply_input_hint, playerName)
        }
    }

    /**
     * Prefers the loaded trend's id, then the intent id, then 0.
     */
    override fun getTrendId() = mDetailsData.trend?.trendId ?: mTrendId ?: 0

    /**
     * 更新view
     */
    override fun updateView(details: CommunityMsgProto.TrendDetailResponse) {
        // Replaced before initView, which writes the trend back into it; setAuditStatus then reads
        // the new value.
        mDetailsData = details
        mDetailsData.trend?.let { trend ->
            initView(trend)
            mTrendLikeView.trendId = trend.trendId

            // Likers are passed with a flag that is true when fewer likers arrived than likeCount,
            // for example 10 of 25.
            if ((mDetailsData.likers?.size ?: 0) > 0) {
                mTrendLikeView.initData(
                    mDetailsData.likers,
                    mDetailsData.likers.size < trend.likeCount,
                    trend.likeCount,
                    trend.trendId
                )
            } else {
                mTrendLikeView.hideView()
            }

            // A grid already built from the intent trend is kept; the operate view's change
            // listener reinitializes it instead.
            if (!mIsInit) {
                setNineGridView(trend)
            }
        }

        if (mEnterByComment) {
            mAppBarLayout.setExpanded(false)
        }
        // Ends a pull-to-refresh that the listener in setListener started.
        if (mRefreshLl.isRefreshing) {
            mRefreshLl.finishRefresh()
        }
    }

    /**
     * Keeps the comment list's count and the operate bar's count in step; replyCommentSuccess
     * raises both.
     */
    override fun reduceCommentCount() {
        mTrendCommentView.reduceCommentCount()
        mOperateView.onReduceComment()
    }

    override fun replyCommentSuccess() {
        mTrendCommentView.addCommentCount()
        mOperateView.onAddComment()
        // Dismisses the input only while it is still focused; clearing focus also runs the focus
        // listener.
        if (mReplyEt.hasFocus()) {
            KeyboardUtil.setKeyboardVisible(mReplyEt, false)
            mReplyEt.clearFocus()
            hideReplyInputBg()
        }
    }

    /**
     * Puts the returned text back in the field with the cursor at its end.
     */
    override fun replyCommentFailure(text: String) {
        mReplyEt.setText(text)
        mReplyEt.setSelection(mReplyEt.text.length)
    }

    override fun playAccostAnim(event: AccostEvent) {
        // Hands the accost to the AccostService2 looked up by class, with the event's trend and
        // the mp4AnimationView container; the same 2 goes to Report.onClickAccost.
        val accostService =
            ServiceLocator2.get<AccostService2>(AccostService2::class.java)
        accostService.doAccost(
            this,
            2,
            event.trend,
            findViewById<FrameLayout>(R.id.mp4AnimationView)
        )
        Report.onClickAccost(2)
    }

    /**
     * Leaves the page by the same path as the back buttons.
     */
    override fun deleteTrendDetails() {
        onBackPressed()
    }

    private fun setTitleBarAlpha(alpha: Float) {
        // At or above 1 it only writes the alphas when the bars are not already swapped.
        // mCanClickMoreTrend is set. Exactly 1 falls to the last branch.
        if (alpha > 1f) {
            mCanClickMoreTrend = true
            if (mTitleBarRl.alpha != 0f && mScrollTitleBarRl.alpha != 1f) {
                mTitleBarRl.alpha = 0f
                mScrollTitleBarRl.alpha = 1f
            }
        } else if (alpha == 0f) {
            mTitleBarRl.alpha = 1f
            mScrollTitleBarRl.alpha = 0f
            mCanClickMoreTrend = false
        } else {
            // For example, alpha 0.25 gives the title bar 0.75 and the collapsed bar 0.25.
            mTitleBarRl.alpha = 1 - alpha
            mScrollTitleBarRl.alpha = alpha
            mCanClickMoreTrend = true
        }
    }

    private fun showReplyInputBg() {
        mSendTv.visibility = View.VISIBLE
        mReplyMaskFl.visibility = View.VISIBLE
        mAppBarLayout.setExpanded(false)
    }

    private fun hideReplyInputBg() {
        mSendTv.visibility = View.GONE
        mReplyMaskFl.visibility = View.GONE
        // Also clears the draft and the comment target, so a half-typed reply is dropped whenever
        // focus leaves the field.
        mReplyEt.hint = getString(string.trend_details_comment_input_hint)
        mReplyEt.setText("")
        mCommentId = 0
    }

    private fun initView(trend: CommunityMsgProto.Trend?) {
        trend?.let {
            // Stored so getTrendId and the click handlers see the trend even before updateView.
            mDetailsData.trend = it
            mHeaderView.initData(it)

            // A signature trend uses TrendSignatureView and hides the text; otherwise the text
            // view shows only non-empty content.
            if (it.isSignature) {
                mTrendContentTv.visibility = View.GONE
                findViewById<TrendSignatureView>(R.id.trend_signature).visibility = View.VISIBLE
                findViewById<TrendSignatureView>(R.id.trend_signature).initData(it)
            } else {
                findViewById<TrendSignatureView>(R.id.trend_signature).visibility = View.GONE
                if (TextUtils.isEmpty(it.content)) {
                    mTrendContentTv.visibility = View.GONE
                } else {
                    mTrendContentTv.visibility = View.VISIBLE
                    mTrendContentTv.text = it.content
                }
            }

            initScrollHeaderView(it)

            val tags = it.tags
            mTrendTagView.setDataList(tags.toList())
            if (tags.isNotEmpty()) {
                mTrendTagView.visibility = View.VISIBLE
            } else {
                mTrendTagView.visibility = View.GONE
            }

            mOperateView.initData(it)
            // The listener is replaced on each initView call.
            mOperateView.setOnChangeListener(object : TrendOperateView.OnChangedListener {
                override fun onChanged(trend: CommunityMsgProto.Trend?) {
                    trend?.let { mNineGridView.initData(it, 2) }
                }
            })

            // Reinitialized on every call with the trend's current commentCount.
            mTrendCommentView.initData(it.trendId, 0, it.commentCount)
        }

        // Runs even for a null trend: the reply row shows the signed-in user's icon from
        // IUserService.
        ImageLoaderFactory.getInstance().displayImage(
            mCommentHeadIv,
            PathData.getHeadImgUrl(
                (ServiceLocator2.get(IUserService::class.java) as IUserService)
                    .userSession.masterProfile.icon, 0
            ),
            drawable.skin_ic_default_round_dark_placeholder
        )

        setAuditStatus()
    }

    /**
     * The grid is visible only with non-empty mediaUrls; a null trend leaves its visibility
     * unchanged.
     */
    private fun setNineGridView(trend: CommunityMsgProto.Trend?) {
        trend?.let {
            val mediaUrls = it.mediaUrls
            if (mediaUrls.isNotEmpty()) {
                mNineGridView.visibility = View.VISIBLE
                mNineGridView.initData(it, 2)
            } else {
                mNineGridView.visibility = View.GONE
            }
        }
    }

    /**
     * 初始化塌陷后头部用户信息
     */
    private fun initScrollHeaderView(trend: CommunityMsgProto.Trend) {
        //用户信息
        trend.user?.let { author ->
            mScrollNameTv.text = author.name
            ImageLoaderFactory.getInstance()
                .displayImage(
                    mScrollHeadIv, PathData.getHeadImgUrl(
                        author.icon, 0
                    ), drawable.skin_ic_default_round_dark_placeholder
                )
        }
    }

    private fun setAuditStatus() {
        // An auditStatus of 1 hides the reply row; any other value, or no trend, shows it. The ?.
        // skips a layout without that row.
        if (mDetailsData.trend != null && mDetailsData.trend!!.auditStatus == 1) {
            findViewById<LinearLayout>(R.id.trend_comment_reply_ll)
                ?.visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.trend_comment_reply_ll)
                ?.visibility = View.VISIBLE
        }
    }
}
