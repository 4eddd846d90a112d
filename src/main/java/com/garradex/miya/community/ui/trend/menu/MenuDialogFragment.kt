/*
 * A bottom-anchored menu dialog that offers reply, delete, report and cancel actions for a trend
 * or one of its comments. initBefore copies the launch arguments into fields, setView hides the
 * rows that do not fit the menu type, and onStart sizes and places the window. Each click handler
 * goes through the shared ClickFilter, dismisses the dialog, runs its action (posting an event,
 * calling the trend controller or routing to the report screen), and then sends an analytics entry
 * through reportBuryingPoint. The route path makes the dialog reachable through ARouter.
 */
package com.garradex.miya.community.ui.trend.menu

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.community.R
import com.garradex.miya.community.R2
import com.garradex.miya.community.event.CommunityEvent
import com.garradex.miya.community.report.TrendOperateReportManager
import com.garradex.miya.service.report.IReportService
import com.garradex.miya.service.report.ReportEntry
import com.vellara.skin.R.drawable
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.mvp.BaseMvpDialogFragment
import com.dalvenix.core.util.ClickFilter

@Route(path = "/ui/trend/MenuDialogFragment")
class MenuDialogFragment : BaseMvpDialogFragment<IMenuView, MenuPresenter>(), IMenuView {

    /**
     * Holds one of the TYPE_ constants from the "menuType" argument. It decides which rows setView
     * hides and whether onDelete removes the trend or a comment.
     */
    private var mMenuType: Int = 0
    private var mPlayerId: Long = 0
    private var mTrendId: Long = 0
    private var mPlayerName: String = ""
    private var mCommentId: Int = 0
    /**
     * Base analytics entry built from the reportEntryId and reportEntryMap arguments. It stays
     * null when either argument is missing, and reportBuryingPoint then reports nothing.
     */
    private var mReportEntry: ReportEntry? = null


    @BindView(R2.id.trend_menu_reply_ll)
    lateinit var mReplyLl: LinearLayout
    @BindView(R2.id.trend_menu_report_ll)
    lateinit var mReportLl: LinearLayout
    @BindView(R2.id.trend_menu_reply_tv)
    lateinit var trend_menu_reply_tv: View
    @BindView(R2.id.trend_menu_delete_ll)
    lateinit var mDeleteLl: LinearLayout
    @BindView(R2.id.trend_menu_delete_tv)
    lateinit var trend_menu_delete_tv: View
    @BindView(R2.id.trend_menu_report_tv)
    lateinit var trend_menu_report_tv: View
    @BindView(R2.id.trend_menu_cancel_tv)
    lateinit var trend_menu_cancel_tv: View
    @BindView(R2.id.trend_menu_divider_height_view)
    lateinit var mHeightDividerView: View
    // Filters repeated clicks on the menu items
    private var mLimitClickUtils = ClickFilter()

    override fun createPresenter(): MenuPresenter {
        return MenuPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.community_dialog_trend_menu
    }

    override fun findView() {
        // Binding happens only when mContentView exists. Otherwise the lateinit views stay unset,
        // and any later access to them throws.
        mContentView?.let { ButterKnife.bind(this, it) }
        dialog?.let {
            // Drops the dialog's title bar so only the menu layout is shown.
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun setListener() {}

    /**
     * Rows that are not hidden here keep their layout visibility. Type 0 leaves report and cancel,
     * type 1 leaves delete and cancel, type 2 leaves delete, type 3 hides only delete, and type 4
     * hides only report. Any other value hides nothing.
     */
    override fun setView() {
        when (mMenuType) {
            TYPE_SELF_NO_REPLY, TYPE_ORTHER_NO_REPLY -> {
                mReplyLl.visibility = View.GONE
                mHeightDividerView.visibility = View.GONE
                if (mMenuType == TYPE_SELF_NO_REPLY) {
                    //自己发布的没有被回贴的动态
                    mReportLl.visibility = View.GONE
                } else {
                    mDeleteLl.visibility = View.GONE
                }
            }

            TYPE_SELF_REPLY -> {
                //自己发布的有被回贴的动态 举报|回贴
                mReplyLl.visibility = View.GONE
                mHeightDividerView.visibility = View.GONE
                mReportLl.visibility = View.GONE
            }
            TYPE_ORTHER_REPLY -> {
                //别人发布的有被回贴的动态
                mDeleteLl.visibility = View.GONE
            }

            TYPE_ORDER_REPLY_SELF_TREND -> {
                mReportLl.visibility = View.GONE

            }
        }


    }

    /**
     * Pins the window to the bottom edge at full width, with height wrapping the content, and sets
     * the menu drawable as background. When mActivity is null, the background is set to null.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (null != dialog) {
            val window = dialog.window
            if (null != window) {
                val layoutParams = window.attributes
                layoutParams.gravity = Gravity.BOTTOM
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = layoutParams
                window.setBackgroundDrawable(mActivity?.let {
                    ContextCompat.getDrawable(it, drawable.trend_menu_dialog_bg)
                })
            }
        }
    }

    /**
     * Adds the fragment with commitAllowingStateLoss so the commit is not rejected after the host
     * has saved its state. An IllegalStateException is logged, and the dialog is then not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Logger.error("MenuDialogFragment", "show menuDialogFragment error", e)
        }

    }

    /**
     * Exceptions from the base dismissal are logged instead of propagating.
     */
    override fun onDismiss(dialog: DialogInterface) {
        try {
            super.onDismiss(dialog)
        } catch (e: Exception) {
            Logger.error("MenuDialogFragment", "dismiss menuDialogFragment error", e)
        }
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick(R2.id.trend_menu_reply_tv)
    fun onReply() {
        // A second click on the same view id within 500 ms is dropped. Each handler passes its own
        // id as the key, so the filters for different buttons are separate.
        if (mLimitClickUtils.isFastClick(R.id.trend_menu_reply_tv, 500)) return
        dismissAllowingStateLoss()
        // Subscribers receive the trend id, comment id and player name so they can open a reply to
        // that comment.
        CoreEventBus.post(CommunityEvent.ReplyCommentEvent(mTrendId, mCommentId, mPlayerName))
        reportBuryingPoint("trend_eject_reply")
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick(R2.id.trend_menu_delete_tv)
    fun onDelete() {
        if (mLimitClickUtils.isFastClick(R.id.trend_menu_delete_tv, 500)) return
        dismissAllowingStateLoss()
        // Only the two no-reply types send the trend-level request with the trend id alone. Every
        // other type sends the comment-level request, which also carries mCommentId.
        if (mMenuType == TYPE_ORTHER_NO_REPLY || mMenuType == TYPE_SELF_NO_REPLY) {
            // delete trend
            ServiceLocator2.getService(ICommunitySvr::class.java).trendCtrl.doTrendsOperation(5, mTrendId)
        } else {
            // delete comment
            ServiceLocator2.getService(ICommunitySvr::class.java).trendCtrl.doTrendsOperation(4, mTrendId, mCommentId)
        }
        reportBuryingPoint("trend_delete")
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick(R2.id.trend_menu_report_tv)
    fun onReport() {
        if (mLimitClickUtils.isFastClick(R.id.trend_menu_report_tv, 500)) return
        dismissAllowingStateLoss()
        // Routes to the report screen, passing the player id and name as extras.
        ARouter.getInstance().build("/user/ui/visitingcard/ReportActivity")
            .withLong("playerid", mPlayerId)
            .withString("playerName", mPlayerName)
            .navigation(mActivity)
        reportBuryingPoint("trend_report")
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick(R2.id.trend_menu_cancel_tv)
    fun onCancel() {
        if (mLimitClickUtils.isFastClick(R.id.trend_menu_cancel_tv, 500)) return
        dismissAllowingStateLoss()
        reportBuryingPoint("trend_cancel")
    }

    /**
     * Looks up the trend report for the stored base entry, gets the entry for refEntryKey (for
     * example "trend_delete") and hands it to the report service. If the base entry, the trend
     * report or the keyed entry is null, reporting is skipped silently.
     */
    private fun reportBuryingPoint(refEntryKey: String) {
        if (mReportEntry != null) {
            val trendReport = TrendOperateReportManager.INSTANCE.getTrendReport(mReportEntry!!)
            if (trendReport != null) {
                trendReport.getReportEntry(refEntryKey)?.let {
                    ServiceLocator2.getService(IReportService::class.java).reportEntry(it)
                }

            }
        }
    }

    override fun initBefore() {
        // Missing arguments fall back to 0 or an empty string. For example, an absent menuType
        // becomes 0, which is TYPE_ORTHER_NO_REPLY.
        mMenuType = arguments?.getInt("menuType", 0) ?: 0
        mPlayerId = arguments?.getLong("playerId", 0) ?: 0
        mTrendId = arguments?.getLong("trendId", 0) ?: 0
        mPlayerName = arguments?.getString("playerName") ?: ""
        mCommentId = arguments?.getInt("commentId", 0) ?: 0

        // reportEntry
        val reportEntryId = arguments?.getString("reportEntryId") ?: ""
        val reportEntryMap = arguments?.getSerializable("reportEntryMap")
        // Both a non-empty id and a HashMap are required. Each key and value is then copied into a
        // new ReportEntry, with keys and values treated as strings.
        if (!TextUtils.isEmpty(reportEntryId) && reportEntryMap is HashMap<*, *>) {
            mReportEntry = ReportEntry(reportEntryId)
            @Suppress("UNCHECKED_CAST")
            val mapData = reportEntryMap as HashMap<String, String>
            val keyIterator = mapData.keys
            for (key in keyIterator) {
                mReportEntry?.put(key, mapData[key])
            }
        }
    }

    /**
     * Menu type values read from the "menuType" argument.
     */
    companion object {
        const val TYPE_ORTHER_NO_REPLY = 0 // 别人的trend没有被回帖
        const val TYPE_SELF_NO_REPLY = 1 // 自己的trend没有被回帖
        const val TYPE_SELF_REPLY = 2 // 自己的trend有被回帖
        const val TYPE_ORTHER_REPLY = 3 // 别人的trend有被回帖
        const val TYPE_ORDER_REPLY_SELF_TREND = 4 // 别人回复自己的trend
    }
}
