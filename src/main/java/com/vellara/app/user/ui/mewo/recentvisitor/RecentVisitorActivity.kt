/*
 * Shows the recent visitors of the profile whose id is in userId, in one of two layouts. When
 * userId equals the signed-in master profile id, a tab bar and ViewPager host two visitor
 * fragments. For any other profile, this activity pages the list itself: it asks the presenter for
 * a page, and the presenter answers through showVisitorList and onVisitorOptResult. pageNo and
 * isFinishRefresh tie each answer to the request that caused it, so each request path must set
 * them before calling the presenter. userId must already be set when onCreate runs, because the
 * mode is chosen from it.
 */
package com.vellara.app.user.ui.mewo.recentvisitor

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.garradex.miya.service.report.IReportService
import com.garradex.miya.service.report.ReportEntry
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.EventToast
import com.lansabex.utils.ActivityStatusBar
import com.vellara.app.modules.user.R
import com.vellara.app.user.ui.mewo.adapter.VisitorListAdapter as VisitorAdapter
import com.vellara.app.user.ui.mewo.view.dialog.VisitorMoreDialog
import com.vellara.app.user.ui.mewo.view.dialog.VisitorWarningDialog
import com.vellara.app.utils.EnhanceTabLayout
import com.vellara.app.widgets.adapter.SoftReferencePagerAdapter
import com.vellara.app.widgets.button.GradientButton
import com.vellara.app.widgets.refresh.RefreshFooterView
import com.vellara.app.widgets.refresh.RefreshHeaderView
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.util.NetworkUtils
import proto.message.ConfigProto
import proto.model.HallModels

@Route(path = "/user/ui/MeowControl/RecentVisitorActivity")
class RecentVisitorActivity : SplitSupportMVPActivity<RecentVisitorView, RecentVisitorPresenter>(), VisitorAdapter.VisitorActionListener, RecentVisitorView {
    @JvmField
    public var userId: Long = 0
    private var mRvData: RecyclerView? = null
    private var mRefreshLayout: SmartRefreshLayout? = null
    private var mIvGoBack: ImageView? = null
    private var mIvReload: GradientButton? = null
    private var mTvBarTitle: TextView? = null
    private var mRlBg: RelativeLayout? = null
    private var mTvTips: TextView? = null
    private var mRlEmpty: RelativeLayout? = null
    private var mAdapter: VisitorAdapter? = null
    /**
     * True when the pending request came from pull-to-refresh or the reload button, false for
     * load-more; showVisitorList uses it to end the matching animation.
     */
    private var isFinishRefresh: Boolean = false
    /**
     * Set in onResume and cleared in onPause; onVisitorOptResult drops results that arrive while
     * this is false, with no toast and no list update.
     */
    private var mIsActivityShow = true
    /**
     * One-based page index. It is reset to 1 by refresh and reload and incremented before each
     * load-more; showVisitorList reads it to choose between replacing and appending.
     */
    private var pageNo = 1
    private var mViewPager: ViewPager? = null
    private var mTabLayout: EnhanceTabLayout? = null
    private var mTabs = ArrayList<String>()
    private var pagerAdapter: SoftReferencePagerAdapter? = null
    /**
     * The array order sets the tab order, so index 0 must stay paired with the first title added
     * in initTabData.
     */
    private val fragments: Array<Class<*>> = arrayOf(VisitorLookMeFragment::class.java, RecentVisitorFragment::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only another user's profile is loaded here; in the own-profile mode, the fragments load
        // their own data.
        if (isOwnProfile().not()) {
            loadData()
            ServiceLocator2.get(IReportService::class.java).reportEntry(ReportEntry("homepage0103"))
        }
        // Runs in both modes.
        presenter.requestVisitorOptLimit2()
    }

    override fun onResume() {
        super.onResume()
        mIsActivityShow = true
    }

    override fun onPause() {
        super.onPause()
        mIsActivityShow = false
    }

    override fun createPresenter(): RecentVisitorPresenter? {
        return RecentVisitorPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.user_zone_visitor_layout
    }

    override fun findView() {
        ActivityStatusBar.setDrakStatusBar(this)
        mIvGoBack = findViewById(R.id.iv_go_back)
        mTabLayout = findViewById(R.id.tab_layout)
        mViewPager = findViewById(R.id.view_pager)
        mTvBarTitle = findViewById(R.id.tv_bar_title)
        mRefreshLayout = findViewById(R.id.smart_layout)
        mRvData = findViewById(R.id.rv_data)
        mRlEmpty = findViewById(R.id.rl_empty)
        mRlBg = findViewById(R.id.rl_bg)
        mTvTips = findViewById(R.id.tv_tips)
        // The empty-list text is the default; loadData replaces it with the network-error text
        // when offline.
        mTvTips?.text = getString(string.user_zone_other_empty)
        mIvReload = findViewById(R.id.btn_refresh)
    }

    override fun setView() {
        if (isOwnProfile()) {
            mTvBarTitle?.text = resources.getString(string.user_zone_my_visitor)
            mTabLayout?.visibility = View.VISIBLE
            mViewPager?.visibility = View.VISIBLE
            mRefreshLayout?.visibility = View.GONE
            initTabData()
            setPagerAdapter()
            setTabLayout()
        } else {
            mTvBarTitle?.text = resources.getString(string.user_zone_other_visitor)
            mTabLayout?.visibility = View.GONE
            mViewPager?.visibility = View.GONE
            mRefreshLayout?.visibility = View.VISIBLE
            initView()
        }
    }

    /**
     * The session is read on every call, so the result follows the current master profile.
     */
    private fun isOwnProfile(): Boolean {
        val masterId = ServiceLocator2.get(IUserService::class.java).userSession.masterProfile.id
        return userId == masterId
    }

    private fun initView() {
        mRefreshLayout?.setEnableLoadMore(true)
        mRefreshLayout?.setRefreshHeader(RefreshHeaderView(this).setDarkTheme(true))
        mRefreshLayout?.setRefreshFooter(RefreshFooterView(this).setDarkStyle(true))
        mRvData?.layoutManager = LinearLayoutManager(this)
        mAdapter = VisitorAdapter(this, 3)
        mAdapter?.setOwnerMode(false)
        mRvData?.adapter = mAdapter
        mRefreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (isNetworkAvailable()) {
                    isFinishRefresh = false
                    // Advance to the next page before requesting it; after the first page, pageNo
                    // becomes 2.
                    pageNo++
                    presenter.requestVisitorList(userId, pageNo)
                } else {
                    // Both the refresh and the load-more animations are stopped, because either
                    // listener can land here.
                    handleFailedNet()
                }
            }
        })
        mRefreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (isNetworkAvailable()) {
                    pageNo = 1
                    isFinishRefresh = true
                    // Clears any earlier finishLoadMoreWithNoMoreData, so load-more works again
                    // after a fresh first page.
                    mRefreshLayout?.setNoMoreData(false)
                    presenter.requestVisitorList(userId, pageNo)
                } else {
                    handleFailedNet()
                }
            }
        })
        // The reload button sits in the empty/error panel, so besides refreshing it also swaps the
        // panel back for the list.
        mIvReload?.setOnClickListener {
            if (isNetworkAvailable()) {
                pageNo = 1
                isFinishRefresh = true
                mRefreshLayout?.setNoMoreData(false)
                presenter.requestVisitorList(userId, pageNo)
                mRefreshLayout?.visibility = View.VISIBLE
                mRlEmpty?.visibility = View.GONE
            } else {
                handleFailedNet()
            }
        }
    }

    private fun initTabData() {
        mTabs.clear()
        mTabs.add(resources.getString(string.user_zone_look_me))
        mTabs.add(resources.getString(string.user_zone_look_who))
    }

    private fun setPagerAdapter() {
        // The adapter is built once and then reused, so the fragment classes in the array stay the
        // only source of pages.
        if (pagerAdapter == null) {
            pagerAdapter = object : SoftReferencePagerAdapter(supportFragmentManager) {
                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return mTabs[position]
                }

                override fun getItem(position: Int): BaseFragment? {
                    try {
                        // The two known fragment classes are built through newInstance(userId).
                        // Any other class is created by reflection with no arguments; if that
                        // fails, the trace is printed and the page gets null.
                        return when (fragments[position]) {
                            VisitorLookMeFragment::class.java -> VisitorLookMeFragment.newInstance(userId)
                            RecentVisitorFragment::class.java -> RecentVisitorFragment.newInstance(userId)
                            else -> fragments[position].newInstance() as BaseFragment
                        }
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }

                    return null
                }
            }
        }
        mViewPager?.adapter = pagerAdapter
    }

    private fun setTabLayout() {
        mTabLayout?.setupWithViewPager(mViewPager)
        for (i in 0 until mTabs.size) {
            mTabLayout?.addTab(mTabs[i], false)
        }
        // Keeps the tab selection in step with swipes on the pager.
        mViewPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mTabLayout?.tabLayout))
        // Opens on the first tab.
        val tabAtOne = mTabLayout?.tabLayout?.getTabAt(0)
        tabAtOne?.select()
    }

    override fun setListener() {
        mIvGoBack?.setOnClickListener { finish() }
    }

    override fun onMoreClick(position: Int, visitor: HallModels.VisitorInfo) {
        reportAction(0, "4")
        var isInvisible = false
        // Status 2 is the value that updateVisitorStatus writes after a successful action 3, so
        // this visitor is treated as already invisible.
        if (visitor.status == 2) {
            isInvisible = true
        }
        val userBasicMgr = ServiceLocator2.get(IUserService::class.java).userBasicMgr
        val visitorOptLimit = userBasicMgr.profileManager.visitorOptLimit
        var dialog = VisitorMoreDialog(this, visitorOptLimit?.ruleText, false, false, isInvisible)
        dialog.setListener(object : VisitorMoreDialog.VisitorMoreListener {
            override fun onHideRecord() {

                val content = visitorOptLimit?.ruleText;
                val charmLevel = ServiceLocator2.get(IUserService::class.java).userSession.masterProfile.charmLevel;
                val wealthLevel = ServiceLocator2.get(IUserService::class.java).userSession.masterProfile.wealthLevel;

                // Whether the user's levels pass the configured limit for this operation
                val ok: Boolean = when(visitorOptLimit?.limitType) {
                    // limitType 1 checks wealth, 2 checks charm, 3 needs either and 4 needs both,
                    // always strictly above levelLimit. For example, with type 3, limit 10, wealth
                    // 12 and charm 5, the check passes. A null limit counts as 0, and an unknown
                    // or null type fails.
                    1 -> wealthLevel > (visitorOptLimit?.levelLimit ?: 0);
                    2 -> charmLevel > (visitorOptLimit?.levelLimit ?: 0);
                    3 -> wealthLevel > (visitorOptLimit?.levelLimit ?: 0) || charmLevel > (visitorOptLimit?.levelLimit ?: 0)
                    4 -> wealthLevel > (visitorOptLimit?.levelLimit ?: 0) && charmLevel > (visitorOptLimit?.levelLimit ?: 0)
                    else -> false
                }

                if (ok) {
                    // Sends action 4 to undo invisibility, or 3 to make the visitor invisible.
                    // pageNo and visitTime go along with it, and position comes back in
                    // onVisitorOptResult.
                    mPresenter?.requestVisitorOpt(userId, visitor.userId, if (isInvisible) 4 else 3, pageNo, visitor.visitTime, position)
                } else {
                    // A failed level check shows the rule text instead of sending a request, and
                    // reports action "6".
                    VisitorWarningDialog(this@RecentVisitorActivity, content).show()
                    reportAction(0, "6")
                }

            }

            override fun onRemoveRecord() {
                // Removal has no level check.
                mPresenter?.requestVisitorOpt(userId, visitor.userId, 5, pageNo, visitor.visitTime, position)
            }

            override fun onCancel() {
                reportAction(0, "3")
            }
        })
        dialog.show()
    }

    override fun showVisitorStat(info: ConfigProto.VisitorStatRes) {

    }

    private fun loadData() {
        if (isNetworkAvailable()) {
            presenter.requestVisitorList(userId, pageNo)
        } else {
            // When offline, the list is replaced by the error panel with its reload button shown.
            mIvReload?.visibility = View.VISIBLE
            mRefreshLayout?.visibility = View.GONE
            mRlBg?.setBackgroundResource(drawable.bg_vistor_net_error)
            mTvTips?.text = getString(string.user_zone_network_error)
            mRlEmpty?.visibility = View.VISIBLE
        }
    }

    override fun showMyVisitorList(visitors: List<HallModels.VisitorInfo>) {

    }

    // resultCode 0 means the operation succeeded
    override fun onVisitorOptResult(resultCode: Int, action: Int, position: Int) {
        // Results are ignored in the own-profile mode, where no list adapter is set up here, and
        // while the activity is paused.
        if (isOwnProfile().not() && mIsActivityShow) {
            showOperationToast(resultCode, action)
            when (action) {
                3 -> {
                    // Action 3 sets status 2 and action 4 sets status 0, so the next more-click on
                    // that visitor offers the opposite operation.
                    updateVisitorStatus(resultCode, position, 2)
                }
                4 -> {
                    updateVisitorStatus(resultCode, position, 0)
                }
                5 -> {
                    removeVisitor(resultCode, position)
                }
            }
        }
    }

    private fun updateVisitorStatus(resultCode: Int, position: Int, status: Int) {
        if (resultCode == 0) {
            // Only a successful result changes the row; position must still index the same visitor
            // in the adapter's list.
            mAdapter?.dataList?.get(position)?.status = status
            mAdapter?.notifyItemChanged(position)
        }
        // The report is sent whatever the outcome, with resultCode passed as the reason.
        if (status == 2) {
            reportAction(resultCode, "2")
        } else if (status == 0) {
            reportAction(resultCode, "5")
        }
    }

    private fun removeVisitor(resultCode: Int, position: Int) {
        if (resultCode == 0) {
            // The row is changed only on success. If that removes the last visitor, the list gives
            // way to the empty state.
            mAdapter?.notifyItemRemoved(position)
            mAdapter?.dataList?.removeAt(position)
            if (mAdapter?.dataList?.size == 0) {
                showEmptyState()
            }
        }
        reportAction(resultCode, "1")
    }

    private fun showOperationToast(resultCode: Int, action: Int) {
        // The message is chosen by action and by whether resultCode is 0; it is posted on the
        // event bus rather than shown directly.
        val message = when (action) {
            1 -> if (resultCode == 0) getString(string.user_zone_hide_success) else getString(string.user_zone_hide_failed)
            2 -> if (resultCode == 0) getString(string.user_zone_cancel_hide_success) else getString(string.user_zone_cancel_hide_failed)
            3 -> if (resultCode == 0) getString(string.user_zone_invisible_success) else getString(string.user_zone_invisible_failed)
            4 -> if (resultCode == 0) getString(string.user_zone_cancel_invisible_success) else getString(string.user_zone_cancel_invisible_failed)
            5 -> if (resultCode == 0) getString(string.user_zone_remove_success) else getString(string.user_zone_remove_failed)
            else -> ""
        }
        CoreEventBus.post(EventToast.ToastMsg(message))
    }

    private fun isNetworkAvailable(): Boolean {
        return NetworkUtils.isNetworkConnected(this)
    }

    private fun handleFailedNet() {
        mRefreshLayout?.finishRefresh()
        mRefreshLayout?.finishLoadMore()
        ToastUtils.show(getString(string.network_tips))
    }

    private fun showEmptyState() {
        // Hides the reload button, because an empty list is not a network failure.
        mRefreshLayout?.visibility = View.GONE
        mRlEmpty?.visibility = View.VISIBLE
        mTvTips?.text = getString(string.user_zone_other_empty)
        mIvReload?.visibility = View.GONE
        mRlBg?.setBackgroundResource(drawable.bg_vistor_empty)
    }

    override fun showVisitorList(visitors: List<HallModels.VisitorInfo>?, userId: Long) {
        // Responses for a different userId are dropped, as are null lists, so a late answer cannot
        // fill in another profile's list.
        if (visitors != null && this.userId == userId) {
            // An empty first page shows the empty state, and an empty later page marks the footer
            // as having no more data.
            if (visitors.size == 0) {
                if (pageNo == 1) {
                    showEmptyState()
                } else {
                    mRefreshLayout?.finishLoadMoreWithNoMoreData()
                }
            } else {

                mRlEmpty?.visibility = View.GONE
                mRefreshLayout?.visibility = View.VISIBLE
                if (pageNo == 1) {
                    // On page 1 the seen-id set is cleared and the list replaced. Later pages pass
                    // the same set to filterUniqueVisitors, so visitors already shown are not
                    // added again.
                    mAdapter?.selectedIds?.clear()
                    mAdapter?.setItems(presenter.filterUniqueVisitors(mAdapter?.selectedIds, visitors))
                } else {
                    mAdapter?.appendItems(presenter.filterUniqueVisitors(mAdapter?.selectedIds, visitors))
                }
                // Ends the animation that matches the request path recorded in isFinishRefresh.
                if (isFinishRefresh) {
                    mRefreshLayout?.finishRefresh()
                } else {
                    mRefreshLayout?.finishLoadMore()
                }
            }
        }
    }

    /**
     * Sends one "homepage0104" report entry, with reason under k1 and the action code under k3.
     */
    public fun reportAction(reason: Int, action: String) {
        ServiceLocator2.get(IReportService::class.java).reportEntry(ReportEntry("homepage0104").put("k1", reason).put("k3", action))
    }

}
