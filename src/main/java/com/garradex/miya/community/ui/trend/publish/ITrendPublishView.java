/*
 * View callbacks for the trend publishing screen: show selectable groups and tags, hide the group
 * picker, and report the publish result.
 */
package com.garradex.miya.community.ui.trend.publish;

import com.garradex.miya.community.event.CommunityEvent;

import proto.community.CommunityMsgProto;

import java.util.List;

public interface ITrendPublishView {
    void showChooseGroup(List<CommunityMsgProto.CommunityGroup> groups);

    void showTag(List<CommunityMsgProto.TrendTag> tags);

    void hideGroup();

    void onPublishOver(CommunityEvent.PublishTrendEvent event);
}
