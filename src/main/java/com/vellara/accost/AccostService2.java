package com.vellara.accost;

import android.app.Activity;
import android.view.ViewGroup;

import proto.community.CommunityMsgProto.Trend;

/**
 * The accost service: sends an accost (to a trend's author or to a user) and plays its animation
 * in the given container, and keeps the session of users already accosted.
 */
public interface AccostService2 {
    AccostSession getAccostSession();

    void doAccost(Activity activity, int type, Trend trend, ViewGroup view);

    void doAccost(Activity activity, int type, long userId, ViewGroup view);

    void doHomePageAccost(Activity activity, int oneLevelPos, int twoLevelPos, int threeLevelPos, int type,
                          long userId, ViewGroup view);

    void doHomePageAccost(Activity activity, int type, long userId, ViewGroup view, long targetId);
}
