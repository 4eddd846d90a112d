package com.dalvenix.stubserver;

import homepb.nano.phome.HomeNavReq;
import pb.upgrade.nano.UpdateRequest;
import pb.upgrade.nano.UpdateResponse;
import proto.hall.msg.HallNavItem;
import proto.hall.msg.HallNavResponse;

/**
 * The hall: its navigation tabs (with a digest the app compares with its cache), and the upgrade
 * check, which offers an update only when one is configured (system properties
 * "stubserver.upgrade.url", "stubserver.upgrade.versionCode" and "stubserver.upgrade.versionName",
 * which defaults to the code) and is newer than the app's.
 */
class HallCalls {
    private final StubServer server;
    private final State state;

    HallCalls(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        server.on("phome.PHomeExtObj", "HomeNav", call -> {
            HomeNavReq req = call.body(new HomeNavReq());
            HallNavResponse rsp = new HallNavResponse();
            rsp.navList = new HallNavItem[State.HALL_NAVS.length];
            StringBuilder digest = new StringBuilder();
            for (int i = 0; i < State.HALL_NAVS.length; i++) {
                HallNavItem item = new HallNavItem();
                item.navId = State.HALL_NAVS[i];
                item.id = item.navId;
                item.name = State.HALL_NAV_NAMES[i];
                item.isDefault = req.navType != 0 ? item.navId == req.navType : i == 0;
                rsp.navList[i] = item;
                digest.append(item.navId).append(',');
            }
            rsp.md5 = Integer.toHexString(digest.toString().hashCode());
            return rsp;
        });
        server.on("upgrade.UpgradeExtObj", "GetReportDevice", call -> {
            UpdateRequest req = call.body(new UpdateRequest());
            UpdateResponse rsp = new UpdateResponse();
            if (!state.upgradeUrl.isEmpty() && state.upgradeVersionCode > req.versionCode) {
                rsp.downloadUrl = state.upgradeUrl;
                rsp.versionCode = state.upgradeVersionCode;
                rsp.versionName = state.upgradeVersionName;
                rsp.updateType = 2;
            }
            return rsp;
        });
    }
}
