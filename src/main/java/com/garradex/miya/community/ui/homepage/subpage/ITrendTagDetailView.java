/*
 * Callbacks for a tag detail view: build the page bean from a tag response and handle accost
 * events.
 */
package com.garradex.miya.community.ui.homepage.subpage;

import com.vellara.accost.Accost;
import proto.community.CommunityMsgProto;

public interface ITrendTagDetailView {

    void initHallModBean(CommunityMsgProto.CommunityTagByIdResponse response);

    void doAccost(Accost.AccostEvent event);

}
