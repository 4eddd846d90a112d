package com.vellara.app.hall.hall;

import com.google.protobuf.nano.MessageNano;
import com.vellara.service.protocol.ProtocolCall;
import com.vellara.serviceapi.hall.HallService;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import app.proto.ChairMessages;
import hall.proto.HallProto;
import tab.proto.MainTabMessages;

/**
 * The hall screen's presenter: the bottom tabs from the main tab list, the jump the server asks
 * for on entry, and the clan red point.
 */
public class HallPresenter extends MvpPresenter<HallView> {

    /**
     * The main tabs as bottom tabs; null while no tab list has been loaded.
     */
    public HallTabInfo[] getMainTabs() {
        HallService hallService = ServiceLocator2.getService(HallService.class);
        MainTabMessages.MainTab[] tabs = hallService != null ? hallService.getMainTabManager().getMainTabs() : null;
        if (tabs == null) {
            return null;
        }
        HallTabInfo[] infos = new HallTabInfo[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            infos[i] = new HallTabInfo(tabs[i].tag, tabs[i].name);
        }
        return infos;
    }

    /**
     * The community tab stays while the main tab list names it, or while there is no list yet.
     */
    public boolean isCommunityOpen() {
        HallTabInfo[] tabs = getMainTabs();
        if (tabs == null) {
            return true;
        }
        for (HallTabInfo tab : tabs) {
            if ("community".equals(tab.getTag())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks the server where to go on entering the hall; the answer goes to the view.
     */
    public void requestJumpInfo() {
        new ProtocolCall.GetJumpInfo(new ChairMessages.GetJumpInfoReq()) {
            @Override
            public MessageNano getRspProxy() {
                return new HallProto.GetJumpInfoRsp();
            }

            @Override
            public void onResponse(Object response, boolean fromCache) {
                super.onResponse(response, fromCache);
                HallView view = getView();
                if (view != null) {
                    view.handleJumpInfo((HallProto.GetJumpInfoRsp) response);
                }
            }
        }.execute();
    }

    public void requestBountyJumpInfo() {
    }

    public void requestClanRedPoint() {
        HallService hallService = ServiceLocator2.getService(HallService.class);
        if (hallService != null) {
            hallService.getClanRedPointNum();
        }
    }
}
