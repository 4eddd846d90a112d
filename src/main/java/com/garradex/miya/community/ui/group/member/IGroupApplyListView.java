/*
 * A view contract for a paged list of group applications, with calls to show, append or remove
 * entries and to show errors.
 */
package com.garradex.miya.community.ui.group.member;

import proto.community.CommunityMsgProto.GroupApplyInfo;

import java.util.List;

public interface IGroupApplyListView {
   void showData(List<GroupApplyInfo> data, boolean needLoadMore);

   void showLoadMoreData(List<GroupApplyInfo> data, boolean needLoadMore);

   void removeAllData(List<GroupApplyInfo> data);

   void removeData(List<GroupApplyInfo> data, boolean needLoadMore);

   void hasChanged();

   void showDataFail(String errorMsg, boolean isRefresh);
}
