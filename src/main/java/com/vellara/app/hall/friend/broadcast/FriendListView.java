/*
 * Callbacks a friend-broadcast list screen implements to show the recharge prompt, two countdowns,
 * the broadcast list, the top line and name lists.
 */
package com.vellara.app.hall.friend.broadcast;

import com.vellara.serviceapi.hall.bean.GetBroadcastListBean;

import app.proto.ChairMessages;

import java.util.List;

public interface FriendListView {
    void showCharge();

    void showCountDown(long second);

    void showBroadcastList(GetBroadcastListBean broadcastListBean);

    void showTopLine(ChairMessages.TopLineData topLineData);

    void showNames(List<String> names);

    void showCountDownJump(long second);
}
