/*
 * Sets the home servant and long-link-only flags in an abstract base, with GetMainTabs supplying
 * its message types and a new empty GetMainTabsRes on each getRspProxy call. The constructor hands
 * the filled request to BaseProtocol.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import tab.proto.MainTabMessages;

/**
 * Main tab list on phome.PHomeExtObj.
 */
public abstract class MainTabProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public MainTabProtocol(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "phome.PHomeExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    public static class GetMainTabs extends MainTabProtocol<MainTabMessages.GetMainTabsReq, MainTabMessages.GetMainTabsRes> {
        public GetMainTabs(MainTabMessages.GetMainTabsReq req) {
            super(req);
        }

        @Override
        public MainTabMessages.GetMainTabsRes getRspProxy() {
            return new MainTabMessages.GetMainTabsRes();
        }

        @Override
        public String getFuncName() {
            // The function name is singular, GetMainTab, while the class is GetMainTabs.
            return "GetMainTab";
        }
    }
}
