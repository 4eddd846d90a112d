/*
 * Callback the presenter invokes once publishing is allowed and limits stored.
 */
package com.garradex.miya.community.view.publish;

public interface ICommunityTrendPublishView {
    void canPublish();
}
