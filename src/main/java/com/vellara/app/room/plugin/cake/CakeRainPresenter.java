/*
 * Drives a room's rocket-drop and cake-rain UI from EventBus events that are all delivered on the
 * main thread. Each time the presenter is created, the room is entered, or switch 241 or room
 * switch 19 changes, updateCakeState pushes the combined switch state to the view and, if both
 * switches are on, asks the cake manager for fresh rocket info and config. Drop-award pushes are
 * kept in pushInfoList and forwarded to the view, but only while both switches are on. When the
 * room session is half quit, onCreateView also reloads pushes saved in preferences. onDestroy
 * empties the list.
 */
package com.vellara.app.room.plugin.cake;

import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.dalsarel.http.internal.Convert;
import com.vellara.app.data.CakeRainPushBean;
import com.vellara.app.room.common.RoomBaseView;
import com.vellara.app.room.service.RoomModuleService;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.PreferenceHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import proto.cake.CakeRewardData;

/**
 * description : 火箭掉落
 *
 */
public final class CakeRainPresenter extends RoomBaseView<CakeRainView> {
    /**
     * Holds the accepted and restored pushes; the getter returns this live list, so anything its
     * caller changes changes the presenter's state too.
     */
    private final ArrayList<CakeRewardData.RocketDropAwardPush> pushInfoList = new ArrayList<>();
    private String cachedPushJson = "";

    public final ArrayList<CakeRewardData.RocketDropAwardPush> getPushInfoList() {
        return this.pushInfoList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOnOffEvent(AppEvent.OnOffEvent onOffEvent) {
        // Only changes to switch 241 make the state be checked again; every other app switch is
        // ignored.
        if (onOffEvent.getType() != 241) {
            return;
        }
        updateCakeState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void changeOnOffStatus(RoomEvent.RoomOnOffStatusEvent roomOnOffStatusEvent) {
        // Room switch events are ignored while no view is attached, unlike the app switch handler
        // above.
        if (getView() == null) {
            return;
        }
        int type = roomOnOffStatusEvent.getType();
        if (19 == type) {
            updateCakeState();
        }
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // The state is brought up to date before any saved pushes are restored.
        updateCakeState();
        IRoomService iRoomService = ServiceLocator.get(IRoomService.class);
        IRoomSession roomSession = iRoomService.getRoomSession();
        // Saved pushes are reloaded only when the session reports a half quit room.
        if (roomSession.isHalfQuitRoom()) {
            restoreCakePushList();
        }
    }

    @Override
    protected void enterRoomSuccess() {
        super.enterRoomSuccess();
        updateCakeState();
    }

    /**
     * The open flag is sent to the view even when it is false, so the view is told to close as
     * well; the manager is only asked for data when both switches are on.
     */
    private final void updateCakeState() {
        CakeRainView cakeRainView = getView();
        if (cakeRainView != null) {
            cakeRainView.setIsOpen(isOnOffEnabled());
        }
        if (isOnOffEnabled()) {
            startCakeRain();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetRocketInfoEvent(CakeEvents.RocketInfoEvent rocketInfoEvent) {
        // A rocket info event only hides the rocket panel.
        refreshRocketPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetRocketConfigInfoEvent(CakeEvents.RocketConfigEvent rocketConfigEvent) {
        CakeRainView cakeRainView = getView();
        if (cakeRainView != null) {
            // The view takes the new config first and then has its panel hidden.
            cakeRainView.refreshRocketConfig();
        }
        refreshRocketPanel();
    }

    /**
     * Shares its name with the handler above; EventBus chooses the handler by parameter type, so
     * this one receives only CakeItems events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetRocketInfoEvent(CakeEvents.CakeItems cakeItems) {
        CakeRainView cakeRainView = getView();
        if (cakeRainView != null) {
            cakeRainView.showRocketInfos(cakeItems.getItems());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRocketDropAwardPushEvent(CakeRewardData.RocketDropAwardPush rocketDropAwardPush) {
        // A push that arrives while a switch is off is dropped and never stored.
        if (!isOnOffEnabled()) {
            return;
        }
        // The push is stored even when no view is attached, so it is still in the list later.
        this.pushInfoList.add(rocketDropAwardPush);
        CakeRainView cakeRainView = getView();
        if (cakeRainView != null) {
            cakeRainView.showRocketDrop(rocketDropAwardPush);
        }
    }

    private final void refreshRocketPanel() {
        CakeRainView cakeRainView = getView();
        if (cakeRainView != null) {
            cakeRainView.hideRocketPanel();
        }
    }

    /**
     * Both the app switch 241 and the room switch 19 have to be on.
     */
    public final boolean isOnOffEnabled() {
        IAppService iAppService = ServiceLocator.get(IAppService.class);
        // The room session is only queried once switch 241 is on.
        if (iAppService.getAppSession().getOnOffStatus(241)) {
            IRoomService iRoomService = ServiceLocator.get(IRoomService.class);
            IRoomSession roomSession = iRoomService.getRoomSession();
            if (roomSession.getRoomBaseInfo().getOnOffStatus(19)) {
                return true;
            }
        }
        return false;
    }

    public final void openCake(long roomId, long contractUid) {
        // Asks the cake manager to draw the award for the given room and contract uid.
        Object service = ServiceLocator.getImpl(RoomModuleService.class);
        ((RoomModuleService) service).getCakeMgr().drawRocketAward(roomId, contractUid);
    }

    public final void closeCake(long roomId, long contractUid) {
        // Asks the cake manager to close the drop award UI for the given room and contract uid.
        Object service = ServiceLocator.getImpl(RoomModuleService.class);
        ((RoomModuleService) service).getCakeMgr().closeDropAwardUI(roomId, contractUid);
    }

    private final void startCakeRain() {
        // Sends three requests in turn: rocket info, rocket config and cake config.
        Object service = ServiceLocator.getImpl(RoomModuleService.class);
        ((RoomModuleService) service).getCakeMgr().requestRocketInfo();
        Object service2 = ServiceLocator.getImpl(RoomModuleService.class);
        ((RoomModuleService) service2).getCakeMgr().requestRocketConfigInfo();
        Object service3 = ServiceLocator.getImpl(RoomModuleService.class);
        ((RoomModuleService) service3).getCakeMgr().requestCakeConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the state so nothing is carried past destruction.
        this.cachedPushJson = "";
        ArrayList<CakeRewardData.RocketDropAwardPush> arrayList = this.pushInfoList;
        if (arrayList != null) {
            arrayList.clear();
        }
    }

    /**
     * Restores the pushes saved while the room was half quit, keeps the ones of this room
     * that are still running and clears the saved list.
     */
    private final void restoreCakePushList() {
        // An empty default means nothing was saved, and the method then returns at once.
        String pushListJson = PreferenceHelper.getInstance(BaseApp.getContext()).getString("ROOM_CAKE_RAIN_PUSH_LIST", "");
        CharSequence charSequence = pushListJson;
        if (charSequence == null || charSequence.length() == 0) {
            return;
        }
        // The token supplies the generic list type that the JSON parser needs.
        ArrayList<CakeRainPushBean> arrayList = (ArrayList<CakeRainPushBean>) Convert.fromJson(pushListJson, new CakeRainPushListToken().getType());
        // One timestamp is taken and used for every entry.
        long currentTimeMillis = System.currentTimeMillis();
        if (arrayList != null) {
            for (CakeRainPushBean cakeRainPushBean : arrayList) {
                if (cakeRainPushBean != null) {
                    CakeRewardData.RocketDropAwardPush pushInfo = cakeRainPushBean.getPushInfo();
                    // Entries with no award info, or with room id 0, are skipped.
                    if (!(pushInfo == null || pushInfo.awardInfo == null || pushInfo.awardInfo.roomId == 0)) {
                        IRoomService iRoomService = ServiceLocator.get(IRoomService.class);
                        IRoomSession roomSession = iRoomService.getRoomSession();
                        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
                        // Only pushes for the room currently shown are kept.
                        if (roomBaseInfo.getRoomId() == pushInfo.awardInfo.roomId) {
                            // Example: expireTime 1000, convertTime 100, now 850000 ms gives 850,
                            // so 1000 - 100 - 850 = 50 and the push is kept; a result of 0 or
                            // below drops it.
                            pushInfo.remainSeconds = (pushInfo.expireTime - cakeRainPushBean.getConvertTime()) - (currentTimeMillis / ((long) 1000));
                            if (pushInfo.remainSeconds > 0) {
                                this.pushInfoList.add(pushInfo);
                            }
                        }
                    }
                }
            }
            // The view is told to show the list whenever parsing returned one, even if no entry
            // was kept.
            CakeRainView cakeRainView = getView();
            if (cakeRainView != null) {
                cakeRainView.showCakeRainList();
            }
        }
        // The saved list is cleared in every case once the value is non-empty, so the same pushes
        // are never restored twice.
        PreferenceHelper.getInstance(BaseApp.getContext()).putString("ROOM_CAKE_RAIN_PUSH_LIST", "");
    }
}
