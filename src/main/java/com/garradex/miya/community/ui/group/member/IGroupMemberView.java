/*
 * A view contract that GroupMemberPresenter calls to show group info and member pages, apply
 * removals, signal changes, report failures and close the screen.
 */
package com.garradex.miya.community.ui.group.member;

import proto.community.CommunityMsgProto.GroupInfo;
import proto.community.CommunityMsgProto.GroupMember;

import java.util.List;

public interface IGroupMemberView {
    void showData(List<GroupMember> data, boolean needLoadMore);

    void showLoadMoreData(List<GroupMember> data, boolean needLoadMore);

    void removeData(List<GroupMember> data, boolean needLoadMore);

    void showGroupInfo(GroupInfo info);

    void hasChanged();

    void finishActitivy();

    void showDataFail(String errorMsg, boolean isRefresh);
}
