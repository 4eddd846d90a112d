package com.garradex.miya.community.ui.homepage.subpage;

import com.vellara.accost.AccostEvents;
import proto.community.CommunityMsgProto;

/**
 * Tag detail callbacks: building the module from a tag response, and handling accost events.
 */
public interface ITrendTagDetailView {

    void initHallModBean(CommunityMsgProto.CommunityTagByIdResponse response);

    void doAccost(AccostEvents.AccostEvent event);

}
