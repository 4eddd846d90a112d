/*
 * View contract the profile screen's presenter uses to push user info, community counts and follow
 * state.
 */
package com.garradex.miya.community.ui.trend.othertrend;

import com.garradex.miya.service.user.IUserBean;

public interface IOtherTrend {

    void setUserInfo(IUserBean userBean);

    /**
     * Receives the two counts shown on the screen: tribeNum fills the trend count and joinNum
     * fills the group count.
     */
    void setCommunityStat(int tribeNum, int joinNum);

    void setFollowView(boolean isFollow);
}
