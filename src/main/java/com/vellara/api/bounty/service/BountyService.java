package com.vellara.api.bounty.service;

import app.proto.BountyConfigs;

/**
 * The bounty game service: keeps the bounty configs, adds bounty rounds to the calendar and starts
 * the bounty game.
 */
public interface BountyService {
    BountyConfigManager getBountyConfManager();

    void configGameCalendar(BountyConfigs.PlayerBountyInfo info, Boolean recheckout);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onStartGame(Long bountyId, String openUrl, String openPackageId);
}
