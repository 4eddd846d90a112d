/*
 * Contract for banner data: request the banner config, resolve a banner id to its unzipped
 * resource path, look up a flow banner by message id, and download a banner background source.
 */
package com.garradex.miya.service.gift;

import com.garradex.miya.service.gift.data.FlowBannerBean;

import app.proto.FlowMessages;

public interface IBannerConfigManager {
    void reqBannerConfig();
    String getBannerSrcUnzipPath(int bannerId);
    FlowBannerBean getFlowBanner(int msgId);
    void downloadFlowBannerBgSrc(FlowMessages.FlowBannerBgSrc item);
}
