/*
 * Callback through which the presenter hands the fetched groups to the screen.
 */
package com.garradex.miya.community.ui.trend.group;

import proto.community.CommunityMsgProto;

import java.util.List;

public interface IChooseGroupView {
    void showMyGroup(List<CommunityMsgProto.CommunityGroup> myGroupList);
}
