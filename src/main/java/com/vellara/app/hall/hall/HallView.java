/*
 * The contract HallPresenter drives the hall screen through: each of its handlers first checks
 * that a view is attached, then passes the server answer or bus event to one of these callbacks on
 * the main thread. The badge counts, float room, re-entry tip, sticky event and refresh members
 * are not called by HallPresenter.
 */
package com.vellara.app.hall.hall;

import com.garradex.miya.service.intimate.IntimateEvent;
import com.talrelin.miya.lib.qigsaw.bean.SplitBean;
import com.vellara.accost.event.AccostEvent;
import com.vellara.accost.event.HomePageAccostEvent;
import com.vellara.accost.event.HomePageMultiAccostEvent;
import com.vellara.bounty.service.api.event.BountyRoomEvent;

import app.proto.GameProto;
import hall.proto.HallProto;

/**
 * The hall screen as its presenter drives it: tabs, badges, jumps, tips and dialogs.
 */
public interface HallView {
    void onAccost(AccostEvent evt);

    void onHomePageAccost(HomePageAccostEvent evt);

    void onHomePageMultiAccost(HomePageMultiAccostEvent evt);

    void selectTab(String tabTag);

    void showUpdateTip();

    /**
     * Receives the server's GetJumpInfo answer after HallPresenter.requestJumpInfo, cast to the
     * hall's response type.
     */
    void handleJumpInfo(HallProto.GetJumpInfoRsp rsp);

    void showBountyRoom(BountyRoomEvent event);

    void showEnterGameAgainTip(GameProto.GameRoomInfo gameRoomInfo);

    void postHallStickyEvent();

    /**
     * Takes the rank type carried by a ShowRankEvent from a rank card.
     */
    void selectRankTab(int tabAreaType);

    void checkAppUpdate();

    /**
     * Called when the main tab list is ready, just before updateCommunityVisible, so the tabs from
     * getMainTabs exist before the community tab is shown or hidden.
     */
    void onTabsUpdated();

    void updateCommunityVisible();

    void showMaintainDialog();

    void setUnreadMsgCount(int num);

    void setCommunityUnreadMsgCount(int num);

    void setMyInfoUnreadMsgCount(int num);

    void setMyInfoBindPhoneUnreadCount(int num);

    void updateFloatRoomId(long roomid, long reportRoomId);

    void onIntimateUpLevel(IntimateEvent.IntimateUpLevelEvent event);

    void showSplitDialog(SplitBean splitBean);

    void onRefresh();

    void onHallRefreshFinished();
}
