/*
 * Keeps the selected nav and sub-nav ids, asks HallPageApi for module data, and receives the
 * replies as EventBus events on the main thread, dropping any reply whose ids differ from the
 * stored ones. The first successful reply is cached as hallTabBean; later replies are merged into
 * it or replace its items, and results go to the TabSimpleView. onCreateView must register the
 * subscriptions before any event is seen, and detachView unregisters them and cancels pending
 * refreshes. postDelayRefresh debounces tab switches through RefreshHandler. Room selections are
 * remembered so they can be reapplied after a reload.
 */
package com.vellara.app.hall.tabsimple.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.report.Report;
import com.fenlario.module.hallpage.hallapi.api.HallPageApi;
import com.fenlario.module.hallpage.hallapi.api.bean.HallDataItem;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModParam;
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean;
import com.fenlario.module.hallpage.hallapi.api.result.event.ForceRefreshTabEvent;
import com.fenlario.module.hallpage.hallapi.api.result.event.HallModRefreshEvent;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult.HallModRequest;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HallModsEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HallMoreModsEvent;
import com.fenlario.module.hallpage.hallapi.api.result.event.LocationReportSuccessEvent;
import com.fenlario.module.hallpage.hallapi.api.result.event.SubClassifyChangeEvent;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult.TabChangeEvent;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.Service;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.Arrays;

import proto.hall.HallBeans.RoomItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TabSimplePresenter extends BasePresenter<TabSimpleView> {

    /**
     * Written into hallTabBean's name and tag on every successful module event, but only
     * requestModeData changes it, so refreshData keeps the previous value.
     */
    private String navName = "";

    private String subNavName = "";

    /**
     * Null until the first successful HallModsEvent for the current ids; paging refuses to run
     * while it is null.
     */
    private HallTabBean hallTabBean;

    /**
     * Each incoming module event is ignored unless its ids equal this and subNavId;
     * requestModeData, refreshData and postDelayRefresh overwrite both.
     */
    private int navId;

    private int subNavId;

    private int subNavClassify = 1;

    private int sceneId;

    /**
     * Nav and module of the last applied room selection, kept with selectedRooms so the selection
     * can be rebuilt as an event when the module list reloads.
     */
    private int roomNavId;
    private int roomModId;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds this
     * presenter.
     */
    private RefreshHandler refreshHandler = new RefreshHandler(this);
    /**
     * True only while the last TabChangeEvent had index 1; gates the refresh on a location report.
     */
    private Boolean nearbyPageSelected = false;

    @Override
    public void onCreateView() {
        super.onCreateView();
        EventBus.register(this);
    }

    @Override
    public void detachView() {
        // Unregistering first stops events from reaching a detaching view, and removing the
        // pending message stops a debounced request from firing afterwards.
        EventBus.unregister(this);
        removeDelayRefresh();
        super.detachView();
    }

    /**
     * The ids are stored before the request so the matching HallModsEvent passes the id filter in
     * onHallModelsData.
     */
    public void requestModeData(int navId, int subNavId, String navName, String subNavName,
                                int subNavClassify, boolean cacheFirst) {
        this.navId = navId;
        this.subNavId = subNavId;
        this.navName = navName;
        this.subNavName = subNavName;
        this.subNavClassify = subNavClassify;
        LogUtil.info("HallFun_TabSimplePresenter", "requestModeData cacheFirst navid=" + navId + "subNavId=" + subNavId);
        Service.get(HallPageApi.class).requestHallMods(navId, subNavId, subNavClassify, cacheFirst);
    }

    /**
     * Uses requestRefresh rather than requestHallMods and stores sceneId; the reply is still
     * filtered against the ids set here.
     */
    public void refreshData(int navId, int subNavId, int subNavClassify, int sceneId, boolean cacheFirst) {
        this.navId = navId;
        this.subNavId = subNavId;
        this.subNavClassify = subNavClassify;
        this.sceneId = sceneId;
        LogUtil.info("HallFun_TabSimplePresenter", "refreshData navid=" + navId + "subNavId=" + subNavId);
        Service.get(HallPageApi.class).requestRefresh(navId, subNavId, subNavClassify, sceneId, cacheFirst);
        //上报拉取数据
        Report.INSTANCE.onHomeReqListHP();
    }

    /**
     * Paging sends the whole cached bean, so before the first load this only logs and returns.
     */
    public void requestMoreModeData() {
        if (hallTabBean == null) {
            LogUtil.error("HallFun_TabSimplePresenter", "requestMoreModeData error: hallTabBean is null!");
            return;
        }
        Service.get(HallPageApi.class).requestHallMoreMods(hallTabBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHallModelsData(HallModsEvent event) {
        LogUtil.info("HallFun_TabSimplePresenter", "onHallModelsData=,navid=" + navId + ",subNavid=" + subNavId + ",event navid=" + event.getNavId() + ",event subnavid=" + event.getSubNavId());
        //需要进行Nav和子Nav的cache验证
        if (event.getNavId() == navId && event.getSubNavId() == subNavId) {
            if (event.isSuccess()) {
                //数据不为null，进行品属性赋值
                if (this.hallTabBean != null) {
                    for (HallModBean modBean : event.getTab().getItems()) {
                        this.hallTabBean.applyOrderMod(modBean);
                    }
                    this.hallTabBean.setItems(event.getTab().getItems());
                    if (event.getTab() != null && event.getTab().getHasValidItem()) {
                        hallTabBean.setShowTab(event.getTab().getShowTab());
                        hallTabBean.setSelectedIndex(event.getTab().getSelectedIndex());
                        hallTabBean.setDefaultIndex(event.getTab().getDefaultIndex());
                    }
                } else {
                    this.hallTabBean = event.getTab();
                }
                // Name and tag are always overwritten with the presenter's stored names, whichever
                // bean is kept.
                this.hallTabBean.setName(navName);
                this.hallTabBean.setTag(subNavName);
                LogUtil.info("HallFun_TabSimplePresenter", "navName = %s, subNavName = %s", navName, subNavName);

                //赋值结束后，进行展示
                this.modList = event.getTab().getItems();
                // A notify event discards the stored room selection; otherwise a stored selection
                // is reapplied, and the list is shown only if some module in the new list still
                // matches roomNavId and roomModId.
                if (event.isNotifyEvent()) {
                    selectedRooms = null;
                    TabSimpleView tabSimpleView = getView();
                    if (tabSimpleView != null) {
                        tabSimpleView.showMods(event.getTab().getItems());
                    }
                } else {
                    if (selectedRooms != null && selectedRooms.length != 0) {
                        onRoomSelectResult(new AppEvent.OnRoomSelectResult(selectedRooms, roomNavId, roomModId));
                    } else {
                        selectedRooms = null;
                        TabSimpleView tabSimpleView = getView();
                        if (tabSimpleView != null) {
                            tabSimpleView.showMods(event.getTab().getItems());
                        }
                    }
                }
            } else {
                // On failure only the message is shown; the cached bean and modList stay as they
                // were.
                TabSimpleView tabSimpleView = getView();
                if (tabSimpleView != null) {
                    tabSimpleView.showErrorMessage(event.getErrMsg());
                }
            }
        }
    }


    /**
     * An empty page shows the end of the list; when mergeTabBean returns true the whole merged
     * list is redrawn, otherwise only the new page is appended. A successful page arriving while
     * hallTabBean is null is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHallMoreModelsData(HallMoreModsEvent event) {
        if (event.getNavId() == navId && event.getSubNavId() == subNavId) {
            if (event.isSuccess()) {
                if (this.hallTabBean != null) {
                    if (event.getTab().isItemsEmpty()) {
                        TabSimpleView tabSimpleView = getView();
                        if (tabSimpleView != null) {
                            tabSimpleView.showNoMoreData();
                        }
                    } else {
                        if (hallTabBean.mergeTabBean(event.getTab())) {
                            TabSimpleView tabSimpleView = getView();
                            if (tabSimpleView != null) {
                                tabSimpleView.showMods(hallTabBean.getItems());
                            }
                        } else {
                            TabSimpleView tabSimpleView = getView();
                            if (tabSimpleView != null) {
                                tabSimpleView.appendMods(event.getTab().getItems());
                            }
                        }
                    }
                }
            } else {
                TabSimpleView tabSimpleView = getView();
                if (tabSimpleView != null) {
                    tabSimpleView.showErrorMessage(event.getErrMsg());
                }
            }
        }
    }


    /**
     * Replaces the data item of every cached module whose modId matches, keeping the old one when
     * the event carries null, then redraws the full list even if nothing matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHallModRefreshData(HallModRefreshEvent event) {
        if (event.getNavId() == navId && event.getSubNavId() == subNavId) {
            if (event.isSuccess()) {
                if (hallTabBean != null) {
                    for (HallModBean modBean : hallTabBean.getItems()) {
                        if (modBean.getModId() == event.getModId()) {
                            HallDataItem dataItem = event.getDataItem();
                            if (dataItem != null) {
                                modBean.setDataItem(dataItem);
                            }
                        }
                    }
                    TabSimpleView tabSimpleView = getView();
                    if (tabSimpleView != null) {
                        tabSimpleView.showMods(hallTabBean.getItems());
                    }
                }
            } else {
                TabSimpleView tabSimpleView = getView();
                if (tabSimpleView != null) {
                    tabSimpleView.showErrorMessage(event.getErrMsg());
                }
            }
        }
    }

    /**
     * No id filter here, so every registered presenter forwards the parameter to its view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttachedToWindow(HallModRequest event) {
        TabSimpleView tabSimpleView = getView();
        if (tabSimpleView != null) {
            HallModParam param = event.getHallMode();
            tabSimpleView.showHallModParam(param);
        }
    }

    /**
     * Shows the event's list without updating modList or hallTabBean, so a later room selection
     * still searches the older list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubClassifyChange(SubClassifyChangeEvent event) {
        TabSimpleView tabSimpleView = getView();
        if (tabSimpleView != null) {
            tabSimpleView.showMods(event.getModList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectNearbyPageEvent(TabChangeEvent event) {
        nearbyPageSelected = event.getIndex() == 1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationReportSuccess(LocationReportSuccessEvent event) {
        if (nearbyPageSelected) {
            TabSimpleView tabSimpleView = getView();
            if (tabSimpleView != null) {
                tabSimpleView.refreshList();
            }
        }
    }

    /**
     * A view reporting it is not shown skips the forced refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForceRefreshTabFragment(ForceRefreshTabEvent event) {
        TabSimpleView tabSimpleView = getView();
        if (tabSimpleView != null && tabSimpleView.isShown()) {
            tabSimpleView.refreshList();
        }
    }

    /**
     * The ids go into the message bundle so the delayed request uses the values from this call,
     * and into the fields so its reply passes the id filter.
     */
    public void postDelayRefresh(int navId, int subNavId, int subNavClassify) {
        Message msg = Message.obtain();
        msg.what = RefreshHandler.MSG_REFRESH_DATA;
        Bundle bundle = new Bundle();
        bundle.putInt(RefreshHandler.ArgsKey.TAB_NAV_ID, navId);
        bundle.putInt(RefreshHandler.ArgsKey.TAB_SUB_NAV_ID, subNavId);
        bundle.putInt(RefreshHandler.ArgsKey.ARG_SUB_NAV_CLASSIFY, subNavClassify);
        msg.setData(bundle);
        this.navId = navId;
        this.subNavId = subNavId;
        this.subNavClassify = subNavClassify;

        LogUtil.info("HallFun_TabSimplePresenter", "postDelayRefresh msg navid=" + navId + "subNavId=" + subNavId);
        // Example: calls at 0 ms and 200 ms leave one message, which requests the second tab at
        // 550 ms.
        removeDelayRefresh(); // 移除保证只有最后点击的至多只有一次 Tab 更新被执行
        refreshHandler.sendMessageDelayed(msg, RefreshHandler.DELAY_MILLIS);
    }

    public void removeDelayRefresh() {
        //移除消息！！
        LogUtil.info("HallFun_TabSimplePresenter", "removeDelayRefresh navid=" + navId + "subNavId=" + subNavId);
        // Removes every pending refresh message of this handler, whatever its ids.
        refreshHandler.removeMessages(RefreshHandler.MSG_REFRESH_DATA);
    }

    /**
     * Null, or the rooms from the last matched selection; reused by onHallModelsData after a
     * non-notify reload.
     */
    private proto.hall.HallBeans.RoomItem[] selectedRooms;
    /**
     * Starts empty, so a room selection received before the first load matches nothing and changes
     * nothing.
     */
    private List<HallModBean> modList = new ArrayList<>();

    /**
     * Called from EventBus and directly from onHallModelsData; only the first module matching both
     * navId and modId receives the rooms, then the loop stops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSelectResult(AppEvent.OnRoomSelectResult event) {
        for (HallModBean mod : modList) {
            if (mod.getNavId() != event.navId || mod.getModId() != event.modId) {
                continue;
            }
            roomNavId = event.navId;
            roomModId = event.modId;
            selectedRooms = event.roomList;
            // Copied into an ArrayList so the module's list is resizable and no longer backed by
            // the event's array.
            List<RoomItem> list = new ArrayList<>(Arrays.asList(event.roomList));
            mod.setRoomList(list);
            TabSimpleView view = getView();
            if (view != null) {
                view.showMods(modList);
            }
            break;
        }
    }

    /**
     * Static nested class, so a queued message holds no implicit reference to the presenter.
     */
    public static final class RefreshHandler extends Handler {

        private static final int MSG_REFRESH_DATA = 0x01;
        /**
         * Debounce window: only a request not superseded within this many milliseconds is sent.
         */
        private static final int DELAY_MILLIS = 350;
        private final WeakReference<TabSimplePresenter> presenterRef;

        public RefreshHandler(TabSimplePresenter tabSimplePresenter) {
            this.presenterRef = new WeakReference<>(tabSimplePresenter);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            if (msg.what == MSG_REFRESH_DATA) {
                // Bundle.getInt returns 0 for a missing key, so a message without these keys
                // requests ids 0.
                int navId = msg.getData().getInt(ArgsKey.TAB_NAV_ID);
                int subNavId = msg.getData().getInt(ArgsKey.TAB_SUB_NAV_ID);
                int subNavClassify = msg.getData().getInt(ArgsKey.ARG_SUB_NAV_CLASSIFY);
                LogUtil.info("HallFun_TabSimplePresenter", "RefreshHandler:navid=" + navId + "subnavid=" + subNavId);
                // Always bypasses the cache, unlike requestModeData where the caller chooses.
                Service.get(HallPageApi.class).requestHallMods(navId, subNavId, subNavClassify, false);
            }
        }

        /**
         * Keys shared by postDelayRefresh when writing the bundle and handleMessage when reading
         * it; both sides must use the same constants.
         */
        static final class ArgsKey {
            static final String TAB_NAV_ID = "tab_nav_id";
            static final String TAB_SUB_NAV_ID = "tab_sub_nav_id";
            static final String ARG_SUB_NAV_CLASSIFY = "arg_sub_nav_classify";
        }
    }
}
