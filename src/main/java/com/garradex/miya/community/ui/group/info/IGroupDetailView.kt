/*
 * Screen calls made by GroupDetailPresenter: role-based header setup, group info, trend list
 * replace, append or failure, join and collect results, and the pending-application badge, hidden
 * when show is false.
 */
package com.garradex.miya.community.ui.group.info

import proto.community.CommunityMsgProto.GroupInfo
import proto.community.CommunityMsgProto.Trend

interface IGroupDetailView {
    fun showGroupInfo(groupInfo: GroupInfo)

    fun showData(trends: MutableList<Trend>?, hasMore: Boolean)

    fun showLoadMoreData(trends: MutableList<Trend>?, hasMore: Boolean)

    fun showDataFail(errorMsg: String?, isRefresh: Boolean)

    fun showApplySuccess(success: Boolean, errorMsg: String?)

    fun showCollectGroupFail(errorMsg: String?)

    fun initGroupMemberView(groupInfo: GroupInfo)

    fun initGroupOwnerView(groupInfo: GroupInfo)

    fun initVisitorView(groupInfo: GroupInfo)

    fun showApplyNum(show: Boolean, num: String = "")
}
