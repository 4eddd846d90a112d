package com.garradex.miya.community.ui.group.member;

import proto.community.CommunityMsgProto.ApplyInfo;

import java.util.List;

/**
 * View side of a paged apply list. needLoadMore tells whether another page can be requested.
 */
public interface IGroupApplyListView {
   void showData(List<ApplyInfo> data, boolean needLoadMore);

   void showLoadMoreData(List<ApplyInfo> data, boolean needLoadMore);

   void removeAllData(List<ApplyInfo> data);

   void removeData(List<ApplyInfo> data, boolean needLoadMore);

   void hasChanged();

   void showDataFail(String errorMsg, boolean isRefresh);
}
