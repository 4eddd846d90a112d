/*
 * Shows one community group's detail screen: a collapsing header, a collect checkbox, join and
 * apply controls, and a paged list of trends. The presenter reports results back through the
 * IGroupDetailView callbacks. showGroupInfo fills the header, and one of initGroupOwnerView,
 * initGroupMemberView or initVisitorView decides which controls appear. Routed screens are opened
 * with request code 0x1000, so any return to this screen makes the presenter reload the group
 * info. mNeedRequestCollect is shared by the checkbox listener and every place that sets the
 * checkbox from code, so setting the box from data does not send a collect request.
 */
package com.garradex.miya.community.ui.group.info

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.garradex.miya.community.R
import com.garradex.miya.community.view.dialog.ApplyJoinGroupDialog
import com.garradex.miya.community.view.popupwindow.GroupCollectTips
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.report.ReportEntry
import com.lansabex.utils.StatusBarUtil
import com.dalsarel.image.api.ImageLoaderFactory
import com.vellara.app.CommonBaseActivity
import com.vellara.app.glide.ImageLoader
import com.vellara.app.widgets.refresh.RefreshFooterView
import com.vellara.app.widgets.refresh.RefreshHeaderView
import com.vellara.skin.R as SkinR
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.util.DensityUtil
import kotlinx.android.synthetic.main.group_detail_activity.*
import proto.community.CommunityMsgProto.GroupInfo
import proto.community.CommunityMsgProto.Trend

@Route(path = "/community/group/GroupDetailActivity")
class GroupDetailActivity : CommonBaseActivity<IGroupDetailView, GroupDetailPresenter>(),
    IGroupDetailView {

    @JvmField
    var mGroupId = 0L
    /**
     * Stays false until showGroupInfo runs, so taps on the group info area do nothing until data
     * has arrived.
     */
    private var mClickable = false
    private var mApplyDialog: ApplyJoinGroupDialog? = null
    /**
     * While false, the checkbox listener skips the collect request. It is lowered only around code
     * that sets isChecked.
     */
    private var mNeedRequestCollect = true
    /**
     * CDN form of the group image, built in showGroupInfo and reused for all three header images.
     */
    private var mPhotoUrl: String = ""
    private var mGroupName: String = ""
    /**
     * Created on first use in showGroupCollectTips and reused afterwards.
     */
    private var mGroupCollectTips: GroupCollectTips? = null

    private val mAdapter = CommunityTrendAdapter()

    override fun setListener() {
        // Fades the small image and title in as the bar collapses. For example, with
        // totalScrollRange 300 and offset -150, both alphas become 0.5.
        app_bar_layout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            iv_bg_small.alpha = Math.abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange
            tv_title_group_name.alpha =
                Math.abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange
        })
        iv_back.setOnClickListener {
            finish()
        }

        iv_set.setOnClickListener {
            presenter.upLoadGroupDetailOptionEvent("1")
            ARouter.getInstance()
                .build("/community/group/GroupSettingActivity")
                .withLong("group_id", mGroupId)
                .navigation(this, 0x1000)
        }
        gb_apply_list.setOnClickListener {
            ARouter.getInstance()
                .build("/community/group/COMMUNITY_GROUP_APPLY_LIST")
                .withLong("group_id", mGroupId)
                .navigation(this, 0x1000)
        }
        gb_apply.setOnClickListener {
            presenter.upLoadGroupDetailOptionEvent("7")
            showApplyDialog()
        }
        iv_members.setOnClickListener {
            presenter.upLoadGroupDetailOptionEvent("6")
            ARouter.getInstance()
                .build("/community/group/GroupMemberActivity")
                .withLong("group_id", mGroupId)
                .navigation(this, 0x1000)
        }

        cl_group_info.setOnClickListener {
            if (mClickable) {
                presenter.upLoadGroupDetailOptionEvent("2")
                ARouter.getInstance()
                    .build("/community/group/GroupInfoActivity")
                    .withLong("group_id", mGroupId)
                    .withTransition(
                        SkinR.anim.pop_in,
                        SkinR.anim.pop_out
                    )
                    .navigation(this, 0x1000)
            }
        }

        // A checked box sends collectGroup(0) and an unchecked box sends collectGroup(1). On
        // failure, showCollectGroupFail flips the box back.
        cb_collect.setOnCheckedChangeListener { _, isChecked ->
            if (mNeedRequestCollect) {
                val collect: Int
                if (isChecked) {
                    presenter.upLoadGroupDetailOptionEvent("4")
                    collect = 0
                } else {
                    presenter.upLoadGroupDetailOptionEvent("5")
                    collect = 1
                }
                presenter.collectGroup(collect)
            }
        }

        // Only the outer layout refreshes and only the inner one loads more, as configured in
        // setView.
        sm_layout.setOnRefreshListener(OnRefreshListener {
            presenter.getGroupInfo()
        })

        sm_inner.setOnLoadMoreListener(OnLoadMoreListener {
            presenter.loadMoreData()
        })
    }

    /**
     * Builds the dialog once and reuses it. Both cancel and confirm then offer the collect tips.
     */
    private fun showApplyDialog() {
        if (mApplyDialog == null) {
            mApplyDialog = ApplyJoinGroupDialog()
            mApplyDialog?.setOnClickListener(object : ApplyJoinGroupDialog.OnClickListener {
                override fun onCancelListener() {
                    showGroupCollectTips()
                }

                override fun onSureListener(joinMsg: String) {
                    // The outcome arrives in showApplySuccess.
                    presenter.joinGroup(joinMsg)
                    showGroupCollectTips()
                }
            })
        }
        mApplyDialog?.show(supportFragmentManager, "ApplyJoinGroupDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code and data are ignored, so even a cancelled return reloads the group info.
        if (requestCode == 0x1000) {
            presenter.getGroupInfo(true)
        }
    }

    override fun createPresenter(): GroupDetailPresenter {
        // The presenter keeps the mGroupId value it is given here, so a later change to the field
        // does not reach it.
        return GroupDetailPresenter(mGroupId)
    }

    override fun getContentViewId(): Int {
        return R.layout.group_detail_activity
    }

    override fun findView() {

    }

    override fun setView() {
        StatusBarUtil.setTransparentForImageView(this, fl_title)
        StatusBarUtil.setLightMode(this)
        sm_layout.setRefreshHeader(RefreshHeaderView(this))
        // The outer layout handles only pull-to-refresh and the inner one handles only load-more,
        // so the two gestures don't compete.
        sm_layout.setEnableLoadMore(false)
        sm_inner.setEnableRefresh(false)
        sm_inner.setRefreshFooter(RefreshFooterView(this).setDarkStyle(true))
        sm_inner.setEnableAutoLoadMore(true)
        sm_inner.setDragRate(0.3f)
        rv_trend.layoutManager = LinearLayoutManager(this)
        rv_trend.adapter = mAdapter
        rv_trend.setHasFixedSize(true)
    }

    /**
     * Owner layout: settings is shown and collect is hidden, and the apply list is shown only when
     * clanId is 0 or less.
     */
    override fun initGroupOwnerView(groupInfo: GroupInfo) {
        iv_set.visibility = View.VISIBLE
        cb_collect.visibility = View.GONE
        if (groupInfo.baseDetail.clanId > 0) {
            gb_apply_list.visibility = View.GONE
        } else {
            gb_apply_list.visibility = View.VISIBLE
        }
        gb_apply.visibility = View.GONE
        gb_has_apply.visibility = View.GONE
        iv_members.visibility = View.VISIBLE
        publish_trend.visibility = View.VISIBLE
        tv_empty_tips.text = getString(SkinR.string.group_you_have_no_trend)

        // Replaced on every init call, so the share click always uses the latest groupInfo. The
        // share type is 10 when clanId is above 0, otherwise 7.
        iv_share.setOnClickListener {
            val type: Int
            if (groupInfo.baseDetail.clanId > 0) {
                type = 10
            } else {
                type = 7
            }
            toCommunityShareFriend(type, groupInfo)
        }
    }

    /***更新申请群组未读消息数量
     * @param   showUnread:是否显示未读消息的布局
     * */
    override fun showApplyNum(showUnread: Boolean, num: String) {
        // num is displayed exactly as passed in, with no formatting.
        if (showUnread) {
            gb_unread_apply_num.text = num
            gb_unread_apply_num.visibility = View.VISIBLE
        } else {
            gb_unread_apply_num.visibility = View.GONE
        }
    }

    override fun initGroupMemberView(groupInfo: GroupInfo) {
        iv_set.visibility = View.GONE
        cb_collect.visibility = View.VISIBLE
        gb_apply_list.visibility = View.GONE
        gb_apply.visibility = View.GONE
        gb_has_apply.visibility = View.GONE
        // Lowering the flag stops the isChecked assignment below from firing a collect request. It
        // is raised again right afterwards.
        mNeedRequestCollect = false
        cb_collect.isChecked = groupInfo.baseDetail.isCollected
        mNeedRequestCollect = true
        iv_members.visibility = View.VISIBLE
        publish_trend.visibility = View.VISIBLE
        tv_empty_tips.text = getString(SkinR.string.trend_other_empty)

        iv_share.setOnClickListener {
            toCommunityShareFriend(10, groupInfo)
        }
    }

    private fun toCommunityShareFriend(type: Int, groupInfo: GroupInfo) {
        // Passes the raw groupImg value, not the CDN URL built in showGroupInfo.
        ARouter.getInstance()
            .build("/community/CommubityShareFriendActivity")
            .withInt("share_type", type)
            .withString("group_name", groupInfo.baseDetail.groupName)
            .withLong("group_id", groupInfo.baseDetail.groupId)
            .withString("community_photo_url", groupInfo.baseDetail.groupImg)
            .navigation()
    }

    override fun initVisitorView(groupInfo: GroupInfo) {
        iv_set.visibility = View.GONE
        cb_collect.visibility = View.VISIBLE
        gb_apply_list.visibility = View.GONE
        // With a clanId above 0, both apply buttons are hidden. Otherwise joinStatus 1 shows
        // apply, 2 shows already-applied, and any other value leaves both buttons as they were.
        if (groupInfo.baseDetail.clanId > 0) {
            //已经有战队的，无法申请加入群聊
            gb_apply.visibility = View.GONE
            gb_has_apply.visibility = View.GONE
        } else {
            when (groupInfo.baseDetail.joinStatus) {
                1 -> {
                    gb_apply.visibility = View.VISIBLE
                    gb_has_apply.visibility = View.GONE
                }
                2 -> {
                    gb_apply.visibility = View.GONE
                    gb_has_apply.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }
        mNeedRequestCollect = false
        cb_collect.isChecked = groupInfo.baseDetail.isCollected
        mNeedRequestCollect = true
        // Visitors can't see members or publish trends.
        iv_members.visibility = View.GONE
        publish_trend.visibility = View.GONE
        tv_empty_tips.text = getString(SkinR.string.trend_other_empty)

        iv_share.setOnClickListener {
            toCommunityShareFriend(10, groupInfo)
        }
    }

    private fun showGroupCollectTips() {
        // Returns early when the group is already collected, so the tips appear only for a group
        // that is not yet collected.
        if (cb_collect.isChecked) {
            return
        }
        if (mGroupCollectTips == null) {
            mGroupCollectTips = GroupCollectTips(this)
            mGroupCollectTips!!.setOnDismissListener {
                cb_collect.removeCallbacks(mDismissCollectTipsRunnable)
            }
        }
        // Measuring with UNSPECIFIED gives a height even if the checkbox has not been laid out
        // yet. The popup sits 9dp across and the checkbox height plus 25dp down.
        cb_collect.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val measuredHeight = cb_collect.measuredHeight
        mGroupCollectTips?.showAtAnchorView(
            cb_collect,
            3,
            4,
            DensityUtil.dp2px(this, 9f),
            measuredHeight + DensityUtil.dp2px(
                this,
                25f
            )
        )
        // 5 秒后自动关闭收藏提示
        cb_collect.removeCallbacks(mDismissCollectTipsRunnable)
        // Removing the callback first restarts the 5-second timer on each show. The dismiss
        // listener also cancels the runnable if the popup closes earlier.
        cb_collect.postDelayed(mDismissCollectTipsRunnable, 5000L)
    }

    private val mDismissCollectTipsRunnable = Runnable { mGroupCollectTips?.dismiss() }

    override fun showGroupInfo(groupInfo: GroupInfo) {
        // Enables the group info click that was gated in setListener.
        mClickable = true

        // 需要显示UI
        ll_members.visibility = View.VISIBLE
        ll_trends.visibility = View.VISIBLE

        mPhotoUrl = PathData.getOssCdnUrl(groupInfo.baseDetail.groupImg)
        ImageLoaderFactory.getInstance().displayImage(
            iv_bg,
            mPhotoUrl,
            SkinR.drawable.skin_ic_square_dark_placeholder
        )
        ImageLoader.loadImage(
            this, mPhotoUrl,
            SkinR.drawable.skin_ic_square_dark_placeholder,
            5f, iv_bg_middle
        )
        mGroupName = groupInfo.baseDetail.groupName
        tv_group_name.text = mGroupName
        tv_introduce.text = groupInfo.baseDetail.groupIntroduce
        // Counts are shown as plain numbers through string templates.
        tv_members_num.text = "${groupInfo.memberCount}"
        tv_trend_num.text = "${groupInfo.trendCount}"
        ImageLoaderFactory.getInstance()
            .loadRadius(
                iv_bg_small,
                2,
                SkinR.drawable.skin_ic_square_dark_placeholder,
                mPhotoUrl
            )
        tv_title_group_name.text = groupInfo.baseDetail.groupName
        // Gives the publish control this group's id and name, together with a report entry.
        publish_trend.setGroupData(mGroupId, mGroupName, ReportEntry("circleDetail0101").put("k3", "12"))
        iv_clan.visibility = if (groupInfo.baseDetail.clanId > 0) View.VISIBLE else View.GONE
    }

    override fun showDataFail(msg: String?, isRefresh: Boolean) {
        // isRefresh picks which layout to stop: the outer refresh or the inner load-more.
        // finishLoadMore(0) stops it with no delay.
        if (isRefresh) {
            sm_layout.finishRefresh()
        } else {
            sm_inner.finishLoadMore(0)
        }
        ToastUtils.show3(msg)
    }

    override fun showData(trendList: MutableList<Trend>?, hasMore: Boolean) {
        // Ends the refresh every time. A null or empty list shows the empty tips and turns off
        // load-more, otherwise noMoreData is set to the opposite of hasMore.
        sm_layout.finishRefresh()
        if (trendList.isNullOrEmpty()) {
            rv_trend.visibility = View.GONE
            tv_empty_tips.visibility = View.VISIBLE
            sm_inner.setEnableLoadMore(false)
        } else {
            rv_trend.visibility = View.VISIBLE
            tv_empty_tips.visibility = View.GONE
            sm_inner.setEnableLoadMore(true)
            sm_inner.setNoMoreData(!hasMore)
        }

        // Runs in both branches, so the adapter also receives a null or empty list.
        mAdapter.setData(trendList)
    }

    override fun showLoadMoreData(list: MutableList<Trend>?, hasMore: Boolean) {
        // When hasMore is false, the footer switches to its no-more-data state and stops further
        // loading.
        if (hasMore) {
            sm_inner.finishLoadMore(0)
        } else {
            sm_inner.finishLoadMoreWithNoMoreData()
        }

        mAdapter.addData(list)
    }

    override fun showApplySuccess(isSuccess: Boolean, errorMessage: String?) {
        if (isSuccess) {
            // After a successful apply, the apply button is swapped for the already-applied state.
            gb_apply.visibility = View.GONE
            gb_has_apply.visibility = View.VISIBLE
        } else {
            ToastUtils.show3(errorMessage)
        }
    }

    override fun showCollectGroupFail(errorMessage: String?) {
        ToastUtils.show3(errorMessage)
        // Reverts the checkbox to its state before the tap without sending another request.
        mNeedRequestCollect = false
        cb_collect.isChecked = !cb_collect.isChecked
        mNeedRequestCollect = true
    }

    override fun onDestroy() {
        // Cancels the pending auto-dismiss so it does not run after the activity is destroyed.
        cb_collect.removeCallbacks(mDismissCollectTipsRunnable)
        super.onDestroy()
    }
}
