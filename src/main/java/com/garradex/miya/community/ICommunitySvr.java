/*
 * Community service contract: whether the community is open, the current session, the group and
 * trend controllers, a trend publish view built for a given Context, and the community style.
 */
package com.garradex.miya.community;

import android.content.Context;
import android.view.View;

import com.garradex.miya.community.bean.ICommunitySession;
import com.garradex.miya.community.ctrl.IGroupCtrl;
import com.garradex.miya.community.ctrl.ITrendCtrl;
import com.vellara.serviceapi.hall.CommunityStyle;

public interface ICommunitySvr {
    boolean getIsCommunityOpen();

    ICommunitySession getCommunitySession();

    IGroupCtrl getGroupCtrl();

    ITrendCtrl getTrendCtrl();

    View getTrendPublishView(Context context);

    CommunityStyle getCommunityStyle();
}
