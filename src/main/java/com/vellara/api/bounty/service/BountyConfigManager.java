package com.vellara.api.bounty.service;

import app.proto.BountyConfigs;

/**
 * The bounty configs the server last sent, looked up by config id.
 */
public interface BountyConfigManager {
    BountyConfigs.BountyConfig getConfig(long configId);
}
