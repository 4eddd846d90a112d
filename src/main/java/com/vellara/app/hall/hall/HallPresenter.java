package com.vellara.app.hall.hall;

import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.google.protobuf.nano.MessageNano;
import com.talrelin.miya.lib.qigsaw.QigsawEvent;
import com.vellara.accost.event.AccostEvent;
import com.vellara.accost.event.HomePageAccostEvent;
import com.vellara.accost.event.HomePageMultiAccostEvent;
import com.vellara.bounty.service.api.event.BountyRoomEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.AllModeCompleteEvent;
import com.vellara.serviceapi.hall.event.HallEvent;
import com.vellara.serviceapi.hall.event.HallEvents;
import com.vellara.serviceapi.hall.event.MainTabEvent;
import com.vellara.serviceapi.hall.event.MaintainEvent;
import com.vellara.service.protocol.ProtocolCall;
import com.vellara.serviceapi.hall.HallService;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import app.proto.ChairMessages;
import hall.proto.HallProto;
import tab.proto.MainTabMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The hall screen's presenter: the bottom tabs from the main tab list, the jump the server asks
 * for on entry, the clan red point, and the app's events that the hall screen shows (accosts,
 * bounty rooms, rank tabs, maintenance, update tips, split updates, intimacy level-ups).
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabsReady(MainTabEvent.MainTabsReadyEvent event) {
        HallView view = getView();
        if (view != null) {
            view.onTabsUpdated();
            view.updateCommunityVisible();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccost(AccostEvent event) {
        HallView view = getView();
        if (view != null) {
            view.onAccost(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageAccost(HomePageAccostEvent event) {
        HallView view = getView();
        if (view != null) {
            view.onHomePageAccost(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageMultiAccost(HomePageMultiAccostEvent event) {
        HallView view = getView();
        if (view != null) {
            view.onHomePageMultiAccost(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBountyRoom(BountyRoomEvent event) {
        HallView view = getView();
        if (view != null) {
            view.showBountyRoom(event);
        }
    }

    /** A rank card asks for the rank tab showing its rank type. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowRank(HallEvents.ShowRankEvent event) {
        HallView view = getView();
        if (view != null) {
            view.selectRankTab(event.getRankType());
        }
    }

    /** Once the hall's cards have loaded and the services were told (the gift config asked for), the
     * new-user gift checks. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllModeComplete(AllModeCompleteEvent event) {
        CoreEventBus.postSticky(new HallEvent.NewUserGiftCheckEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHallMaintain(MaintainEvent.HallPageMaintain event) {
        HallView view = getView();
        if (view != null) {
            view.showMaintainDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTip(AppEvent.UpdateTipDialogEvent event) {
        HallView view = getView();
        if (view != null) {
            view.showUpdateTip();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplitUpdate(QigsawEvent.UpdateEvent event) {
        HallView view = getView();
        if (view != null) {
            view.showSplitDialog(event.getSplitBean());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntimateUpLevel(IntimateEvent.IntimateUpLevelEvent event) {
        HallView view = getView();
        if (view != null) {
            view.onIntimateUpLevel(event);
        }
    }
}
