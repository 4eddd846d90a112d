/*
 * Calls the presenter makes on the group info screen after loading or applying.
 */
package com.garradex.miya.community.ui.group.info;

import proto.community.CommunityMsgProto;

public interface IGroupInfoView {

    void showGroupInfo(CommunityMsgProto.GroupInfoResponse groupInfo);

    void initApplyingGroup();

    void hasChanged();

    void joinViewEnable(boolean enable);
}
