/*
 * Callbacks GroupSettingPresenter uses to show group info, report save results and close the
 * screen.
 */
package com.garradex.miya.community.ui.group.setting;

import proto.community.CommunityMsgProto.GroupInfo;

public interface IGroupSettingView {
    void dismissProgressDialog();

    void finishActivity();

    void hasChanged();

    void setFinishBtnEnable(boolean enable);

    void showGroupInfo(GroupInfo groupInfo);
}
