/*
 * Extends the groups view with the player id, group removal and a group count display.
 */
package com.garradex.miya.community.ui.group.mygroups;

import proto.community.CommunityMsgProto;

public interface IMyGroupsView extends IBaseGroupsView {

    long getPlayerId();

    void removeData(java.util.List<CommunityMsgProto.PlayerGroup> list, boolean z);

    void showGroupNum(String str);
}
