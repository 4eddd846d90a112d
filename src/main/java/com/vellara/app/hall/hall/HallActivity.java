/*
 * Runs the hall's main screen. A bottom tab bar switches between content fragments, which are
 * looked up by tag or created on first use. The activity also shows the choices made by
 * HallPresenter through the HallView callbacks. Launch and new intents can carry a tab, a sub-tab,
 * a room to enter after a delay, or a jump URL, which is handled on each resume. A connectivity
 * receiver shows or hides a tap-to-open-WiFi tip. The rest reacts to events: maintenance, bounty,
 * game re-entry, overlay-permission and intimacy level-up dialogs, a throttled split update and an
 * update check. All delayed work runs on the shared handler, and onDestroy clears it.
 */
package com.vellara.app.hall.hall;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.game.IGameService;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.user.IUserService;
import com.lansabex.utils.StatusBarUtil;
import com.lansabex.utils.TextUtil;
import com.fenlario.floatwindow.FloatPermissionHelper;
import com.fenlario.floatwindow.PermissionUtil;
import com.fenlario.floatwindow.RomUtil;
import com.fenlario.jdnuwa.NuWaManager;
import com.fenlario.module.hallpage.hallapi.api.HallModApi;
import com.fenlario.module.hallpage.hallapi.api.event.tab.SubTabSelectEvent;
import com.fenlario.module.hallpage.hallapi.api.event.tab.TabSelectedEvent;
import com.dalsarel.KerryApp;
import com.dalsarel.data.SharedData;
import com.vellara.accost.AccostService2;
import com.vellara.accost.event.AccostEvent;
import com.vellara.accost.event.HomePageAccostEvent;
import com.vellara.accost.event.HomePageMultiAccostEvent;
import com.vellara.app.common.SystemMaintenanceDialog;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.hall.hall.dialog.SplitInfoDialog;
import com.vellara.app.hall.hall.yule.fragment.HallMainFragment;
import com.vellara.app.hall.hall.yule.fragment.HallHomeFragment;
import com.vellara.app.hall.view.BountyRoomDialog;
import com.vellara.app.hall.view.HallBottomView;
import com.vellara.app.hall.view.HallEntranceView;
import com.vellara.app.hall.view.IntimateLevelUpTipDialog;
import com.vellara.app.modules.hall.R;
import com.vellara.app.order.OrderService;
import com.vellara.app.push.service.PushService2;
import com.vellara.app.room.api.bean.EnterRoomCallback;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.widgets.dialog.CancelListener;
import com.vellara.app.widgets.dialog.LoadingDialogHelper;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.SureListener;
import com.vellara.app.widgets.view.AppFloatingGroup;
import com.vellara.bounty.service.api.event.BountyRoomEvent;
import com.vellara.serviceapi.hall.HallDyServiceApi;
import com.vellara.serviceapi.hall.event.HallEvents;
import com.talrelin.miya.config.AppConfig;
import com.talrelin.miya.lib.qigsaw.ConfigUrlBuilder;
import com.talrelin.miya.lib.qigsaw.MyQigSaw;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.talrelin.miya.lib.qigsaw.bean.SplitBean;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.widget.BaseViewStub;
import com.dalvenix.core.util.CommonDialog;
import com.dalvenix.core.util.ConfigStore;
import com.dalvenix.core.util.DeviceIdUtils;
import com.dalvenix.core.util.DialogManager;
import com.dalvenix.core.util.DialogShowHelper;
import com.dalvenix.core.util.StringUtils;

import app.proto.BountyProto;
import app.proto.GameProto;
import hall.proto.HallProto;
import app.proto.IntimateProto;

/**
 * ARouter registers this activity at "/hall/HallActivity". As a HallView it receives
 * HallPresenter's callbacks. As a LifecycleObserver it is attached to the fragment on screen, so
 * onFragmentDestroy hears when that fragment dies.
 */
@Route(
        path = "/hall/HallActivity"
)
public class HallActivity extends SplitSupportMVPActivity<HallView, HallPresenter> implements LifecycleObserver, HallView {
    // 网络状态提示层
    private LinearLayout networkStateLayout;
    // 网络广播接收器
    private NetWorkReceiver netWorkReceiver;
    // 底部标签栏
    private HallBottomView bottomView;
    // 当前显示的Fragment
    private Fragment currentFragment;
    // 悬浮窗权限提示弹窗
    private NormalTip floatPermissionTip;
    /**
     * Created at most once per activity instance, because setView and showMaintainDialog both skip
     * when it is non-null. onDestroy cancels it and sets it back to null.
     */
    private SystemMaintenanceDialog maintenanceDialog;
    /**
     * Passed to OrderService in setView so the dispatch-order tip can inflate into it.
     */
    private BaseViewStub dispatchTipStub;
    /**
     * Built in onCreate by initNuWaManager. checkAppUpdate uses it only while it is non-null, and
     * onWillDestroy releases it.
     */
    private NuWaManager nuWaManager;
    /**
     * Holds the hasFocus value last passed to onWindowFocusChanged.
     */
    private boolean windowFocused;

    // 主线程Handler
    private Handler handler = new Handler();

    /**
     * Tag of the selected bottom tab. It is overwritten by injection, onNewIntent, showFragment
     * and onRestoreInstanceState, and getCurrentTab turns an empty value into "ent".
     * onSaveInstanceState stores it under "select_tab".
     */
    public String currentTab = "";

    /**
     * Injected from the "roomId" extra as a string. enterPendingRoom parses it to a long.
     */
    public String roomId;

    /**
     * Injected from the "push" intent extra.
     */
    public String pushData;

    @Override
    protected HallPresenter createPresenter() {
        // Delegates to newPresenter, which builds a plain HallPresenter.
        return this.newPresenter();
    }

    protected int getContentViewId() {
        return R.layout.hall_activity_hall;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything after super.onCreate uses bottomView and networkStateLayout, so findView must
        // already have assigned them. A null at that point makes showHallTabs or
        // registerNetworkReceiver throw.
        super.onCreate(savedInstanceState);
        // App冷启动时间上报
        reportColdStartTime();
        showHallTabs();
        registerNetworkReceiver();
        // Must run before checkAppUpdate, because checkAppUpdate does nothing while nuWaManager is
        // null.
        initNuWaManager();
        checkAppUpdate();
        ServiceLocator2.getService(IReportService.class).reportEntry(new ReportEntry("home0100"));
        StatusBarUtil.setDarkMode(this);
        // If any view holds focus, the soft keyboard is closed through that view's window token.
        View view = this.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) this.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        Report.INSTANCE.showHomePage();
        // The last-game lookup is started only when logging is enabled.
        if (CoreValue.logEnabled) {
            ServiceLocator2.getService(IGameService.class).getMyLastGameInfoAsync();
        }

        Report.INSTANCE.reportCPUArchitecture(DeviceIdUtils.isEmulator());
        HallModApi api = ServiceLocator2.getService(HallModApi.class);
        // A loading dialog covers the hall only when the hall module has no preloaded navigation
        // data.
        if (api.getPreloadHallNavData() == null) {
            LoadingDialogHelper.INSTANCE.show(this);
        }

        ServiceLocator2.getService(IUserService.class).getUserTagManager().requestAllLabelConf();
    }

    /**
     * Reports at most once per process. After a report, BaseApp.appStartTime is reset to 0, so a
     * later HallActivity creation fails the greater-than-zero check. A start time of 0 or less
     * means there is nothing to report.
     */
    private void reportColdStartTime() {
        if (BaseApp.appStartTime > 0L) {
            long now = System.currentTimeMillis();
            long costTime = now - BaseApp.appStartTime;
            Logger.info("Performace_time_hall", "app cold start up time cost：" + costTime + "ms");
            Report.INSTANCE.reportAppStartUpTime(this.formatColdStartTime(costTime));
            BaseApp.appStartTime = 0L;
        }

    }

    /**
     * Rounds down to whole 100 ms buckets up to 5 s. For example, 3456 gives 3456 / 100 = 34, then
     * 34 * 100, so "3400ms". 5000 gives "5000ms" and 5001 gives "over-5s".
     */
    private String formatColdStartTime(Long time) {
        return time <= 5000L ? time / 100L * 100L + "ms" : "over-5s";
    }

    private void initNuWaManager() {
        // Product id 1 is fixed here. A custom URL is set only when AppConfig supplies a non-empty
        // one; otherwise the builder keeps its own default.
        NuWaManager.Builder builder = (new NuWaManager.Builder()).setContext(this).setProductId(1);
        if (!TextUtils.isEmpty(AppConfig.getNuWaUrl())) {
            builder.setCustomUrl(AppConfig.getNuWaUrl());
        }

        this.nuWaManager = builder.build();
    }

    @Override
    public void findView() {
        // Assigns every view field that onCreate, setListener, setView, onResume and the accost
        // handlers later use. floatingGroup, animationContainer and entranceView are declared
        // further down.
        this.networkStateLayout = this.findViewById(R.id.llt_network_state_show_hot);
        this.floatingGroup = this.findViewById(R.id.float_view_container);
        this.bottomView = this.findViewById(R.id.hbv_parent);
        // The cast goes through Object because findViewById's declared type does not cast straight
        // to BaseViewStub.
        this.dispatchTipStub = (BaseViewStub) (Object) this.findViewById(R.id.order_dispatch_tip);
        this.animationContainer = this.findViewById(R.id.mp4AnimationView);
        this.entranceView = this.findViewById(R.id.hallEntranceView);
    }

    /**
     * Container that AccostService2 receives for its accost animations, in all three accost
     * handlers.
     */
    private FrameLayout animationContainer;

    @Override
    public void onAccost(AccostEvent evt) {
        // A plain accost event is always reported with source 2. The home-page variants report the
        // event's own getFrom() value instead.
        ServiceLocator2.getService(AccostService2.class).doAccost(this, evt.getTargetId(), evt.getAccostInfo(), this.animationContainer);
        Report.INSTANCE.onClickAccost(2);
    }

    @Override
    public void onHomePageAccost(HomePageAccostEvent evt) {
        ServiceLocator2.getService(AccostService2.class).doHomePageAccost(this, evt.getTargetId(), evt.getTargetName(), evt.getTargetAvatar(), evt.getFrom(), evt.getAccostInfo(), this.animationContainer);
        Report.INSTANCE.onClickAccost(evt.getFrom());
    }

    @Override
    public void onHomePageMultiAccost(HomePageMultiAccostEvent evt) {
        // The multi-target variant passes a list of target ids, with the accost info last instead
        // of before the container.
        ServiceLocator2.getService(AccostService2.class).doHomePageAccost(this, evt.getFrom(), evt.getTargetIds(), this.animationContainer, evt.getAccostInfo());
        Report.INSTANCE.onClickAccost(evt.getFrom());
    }

    @Override
    public void selectTab(String tabTag) {
        // Only forwards the tag to the bottom bar. Fragments are switched by the bar's
        // OnBottomCheckListener set in setListener.
        this.bottomView.selectTab(tabTag);
    }

    @Override
    public void showUpdateTip() {
        // The tip is attached to the activity returned by BaseApp.gStack.getTopActivity(), not to this one. It
        // is skipped when that activity is null or finishing.
        Activity topActivity = BaseApp.gStack.getTopActivity();
        if (topActivity != null && !topActivity.isFinishing()) {
            // Only the sure button has a listener, which reruns checkAppUpdate. Choosing cancel
            // just closes the tip.
            NormalTip normalTip = new NormalTip(topActivity);
            normalTip.setTitle("提示");
            normalTip.setContent("当前版本不支持该功能，请获取最新版本以获得最佳体验");
            normalTip.setTextSure("马上更新");
            normalTip.setTextCancel("暂不体验");
            normalTip.setSureListener(new SureListener() {
                @Override
                public void onSure() {
                    HallActivity.this.checkAppUpdate();
                }
            });
            normalTip.show();
        }
    }

    /**
     * Told the tag and position of the new tab on each tab change in setListener.
     */
    private HallEntranceView entranceView;

    @Override
    public void setView() {
        // Schedules entry into an intent-supplied room 800 ms ahead, before the maintenance dialog
        // and the presenter requests below.
        this.enterPendingRoom();
        Logger.info("hall_log", "ShowMaintainUtil show showMaintainDialog HallActivity: setView");
        String content = ServiceLocator2.getService(IAppService.class).getAppSession().getMaintainInfo().getContent();
        // Same guard as showMaintainDialog: a non-empty maintain text and no dialog already
        // created, so the two paths never stack two dialogs.
        if (!TextUtil.isEmpty(content) && this.maintenanceDialog == null) {
            this.maintenanceDialog = new SystemMaintenanceDialog(this, content);
            this.maintenanceDialog.show();
        }

        // Asks the presenter for jump info and bounty jump info. The replies come back through
        // handleJumpInfo and showBountyRoom.
        this.getPresenter().requestJumpInfo();
        this.getPresenter().requestBountyJumpInfo();
        ServiceLocator2.getService(OrderService.class).creatDispatchOrderTip(this, this.dispatchTipStub);
        this.getPresenter().requestClanRedPoint();
        ServiceLocator2.getService(PushService2.class).getPushManager().init();
    }

    @Override
    public void handleJumpInfo(HallProto.GetJumpInfoRsp rsp) {
        // A null response or an empty URL is ignored. The URL is trimmed before parsing.
        if (rsp != null && !rsp.jumpUrl.isEmpty()) {
            Uri uri = Uri.parse(rsp.jumpUrl.trim());
            switch (rsp.jumpType) {
                // Type 0 navigates with getHostContext(), which is this activity, and a callback
                // that does nothing.
                case 0:
                    RouterHelper.navigate(uri, this.getHostContext(), new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }
                    });
                    break;
                // Type 1 navigates with a callback that logs arrival and loss. Any jumpType other
                // than 0 or 1 is dropped silently.
                case 1:
                    RouterHelper.navigate(uri, this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            Logger.info("RouterActivity", "onArrival");
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            Logger.info("RouterActivity", "onLost");
                        }
                    });
            }
        }

    }

    @Override
    public void showBountyRoom(BountyRoomEvent event) {
        // The dialog appears only for a room that is enabled, not yet joined and has a bountyId
        // above 0. Any other room returns without touching the store.
        if (event != null) {
            BountyProto.BountyRoomItem itemBean = event.getRoomItem();
            if (!itemBean.enabled || itemBean.joined) {
                return;
            }

            if (itemBean.bountyId <= 0) {
                return;
            }

            BountyRoomDialog dialog = new BountyRoomDialog(this);
            dialog.showRoomInfo(event.getRoomItem());
            ConfigStore confStore = ConfigStore.getDefault(BaseApp.getContext());
            // After showing, the store key is "LAST_BOUNTY_ID" followed by the master uid, so uid
            // 123 writes 0 under "LAST_BOUNTY_ID123".
            confStore.putLong("LAST_BOUNTY_ID" + ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId(), 0L);
        }

    }

    @Override
    public void showEnterGameAgainTip(final GameProto.GameRoomInfo gameRoomInfo) {
        // Asks only for a positive roomId, and only when the activity from BaseApp.gStack.getTopActivity() is
        // not named RoomActivity, so users already in a room are not asked.
        if (gameRoomInfo != null && gameRoomInfo.roomId > 0L) {
            Activity activity = BaseApp.gStack.getTopActivity();
            if (activity != null && !activity.getClass().getSimpleName().equals("RoomActivity")) {
                // Building the dialog is handed to DialogManager through a DialogShowHelper, which
                // receives the activity the dialog is attached to.
                DialogManager.INSTANCE.show(new DialogShowHelper() {
                    public CommonDialog createDialog(Activity context) {
                        NormalTip normalTip = new NormalTip(context);
                        // Back and outside taps are disabled, so the user must choose between
                        // entering and cancelling.
                        normalTip.setCancelable(false);
                        normalTip.setCanceledOnTouchOutside(false);
                        normalTip.setTitle(HallActivity.this.getString(com.vellara.skin.R.string.enter_game_again_hint));
                        normalTip.setTextCancel(HallActivity.this.getString(com.vellara.skin.R.string.cancel));
                        normalTip.setTextSure(HallActivity.this.getString(com.vellara.skin.R.string.enter_now));
                        normalTip.setSureListener(new SureListener() {
                            @Override
                            public void onSure() {
                                // The game room info is stored in the game session before the room
                                // is entered with no callback.
                                ServiceLocator2.getService(IGameService.class).getGameSession().setCurrentGameRoomInfo(gameRoomInfo);
                                ServiceLocator2.getService(RoomService.class).enterRoom(gameRoomInfo.roomId, (EnterRoomCallback) null);
                            }
                        });
                        normalTip.setCancleListener(new CancelListener() {
                            @Override
                            public void onCancel() {
                                // Cancelling exits the game with the room's gameId, the master uid
                                // and the roomId.
                                long masterUid = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
                                ServiceLocator2.getService(IGameService.class).exitGame(gameRoomInfo.gameId, masterUid, gameRoomInfo.roomId);
                            }
                        });
                        return normalTip;
                    }
                });
            }
        }
    }

    /**
     * Delay in milliseconds between enterPendingRoom and the room entry it schedules.
     */
    private static final int ENTER_DELAY = 800;

    /**
     * A null or non-numeric roomId throws NumberFormatException, which is swallowed here, so
     * nothing is entered. The runnable enters the id parsed here when it fires 800 ms later.
     * onDestroy removes the pending runnable.
     */
    private void enterPendingRoom() {
        try {
            final long pendingRoomId = Long.parseLong(this.roomId);
            // A roomId of "0" parses to 0 and schedules nothing. Each call posts its own runnable,
            // and earlier pending ones stay queued.
            if (pendingRoomId != 0L) {
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ServiceLocator2.getService(RoomService.class).enterRoom(pendingRoomId, null);
                    }
                }, (long) ENTER_DELAY);
            }
        } catch (Exception e) {
        }

    }


    /**
     * When the presenter returns tabs, the bar is rebuilt with them and no tab is selected here.
     * With a null or empty array, the current tab is selected again instead.
     */
    private void showHallTabs() {
        HallTabInfo[] tabs = this.getPresenter().getMainTabs();
        if (tabs != null && tabs.length != 0) {
            this.setBottomTabs(tabs);
        } else {
            this.applyCurrentTab();
        }
    }

    private void setBottomTabs(HallTabInfo[] tabs) {
        this.bottomView.updateTabs(tabs);
    }

    private void applyCurrentTab() {
        // Goes through getCurrentTab, so an empty currentTab becomes "ent" and is stored back
        // before it is selected.
        this.bottomView.selectTab(this.getCurrentTab());
    }

    @Override
    public void setListener() {
        // On each change, the hall click counter is incremented first. showFragment then switches
        // content and updates currentTab. The community hook runs only for "community", and
        // entranceView gets the tag and position last.
        this.bottomView.setOnBottomCheckListener(new HallBottomView.OnBottomCheckListener() {
            @Override
            public void onTabChanged(String tag, int position) {
                incrementHallClickCount();
                showFragment(tag);
                if (StringUtils.equalsSafe(tag, "community")) {
                    onCommunitySelected();
                }

                entranceView.setTab(tag, position);
            }
        });
        this.floatingGroup.setOnFloatClickListener(new AppFloatingGroup.FloatClickListener() {
            @Override
            public void onFloatClick() {
                // A float click re-enters the room whose id is in the room session; exiting the
                // float leaves the room.
                ServiceLocator2.getService(RoomService.class).enterRoom(ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId(), (EnterRoomCallback) null);
            }

            @Override
            public void onFloatExit() {
                ServiceLocator2.getService(RoomService.class).leaveRoom();
            }
        });
    }

    /**
     * Runs on every onResume. A "jump_url" extra is handled as a type-1 jump and then overwritten
     * with "", so the next resume does not navigate again.
     */
    private void handleJumpUrl() {
        if (this.getIntent() != null) {
            String router = this.getIntent().getStringExtra("jump_url");
            if (router != null && !router.isEmpty()) {
                HallProto.GetJumpInfoRsp rsp = new HallProto.GetJumpInfoRsp();
                rsp.jumpUrl = router;
                rsp.jumpType = 1;
                this.handleJumpInfo(rsp);
                this.getIntent().putExtra("jump_url", "");
            }

        }
    }

    protected HallPresenter newPresenter() {
        return new HallPresenter();
    }

    private void registerNetworkReceiver() {
        // Listens for the platform connectivity-change broadcast.
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver is created once and reused. onWillDestroy unregisters it and sets it to
        // null.
        if (this.netWorkReceiver == null) {
            this.netWorkReceiver = new NetWorkReceiver();
        }

        this.registerReceiver(this.netWorkReceiver, filter);
        // Tapping the network tip opens the WiFi settings screen.
        this.networkStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HallActivity.this.openWifiSettings();
            }
        });
    }


    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // The new intent must be set before inject, because injection reads the extras from
        // getIntent().
        this.setIntent(intent);
        ARouter.getInstance().inject(this);
        // Read straight from the new intent, so a missing extra gives null.
        final String tab = intent.getStringExtra("tab");
        final String subTabName = intent.getStringExtra("subTabName");
        // With a tab, the bar selects it directly. Without one, the tab list is refreshed through
        // showHallTabs.
        if (!TextUtils.isEmpty(tab)) {
            this.currentTab = tab;
            this.applyCurrentTab();
            // The sub-tab event is posted 200 ms later on the shared handler. onDestroy clears
            // that handler, so a destroy within those 200 ms drops the event.
            if (!TextUtils.isEmpty(subTabName) && this.handler != null) {
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CoreEventBus.post(new SubTabSelectEvent(tab, subTabName));
                    }
                }, 200L);
            }
        } else {
            this.showHallTabs();
        }
        // Uses the roomId just refreshed by inject. A new intent without "roomId" leaves it null,
        // and nothing is scheduled.
        this.enterPendingRoom();
    }


    @Override
    public void postHallStickyEvent() {
        // The event is posted as sticky, so subscribers that register later still receive the
        // latest HallStickyEvent.
        CoreEventBus.postSticky(new HallEvents.HallStickyEvent());
    }

    @Override
    public void selectRankTab(int tabAreaType) {
        // Selects the "rank" tab first, then posts the area type for the rank screen to pick up.
        this.bottomView.selectTab("rank");
        CoreEventBus.post(new HallEvents.RankAreaSelectEvent(tabAreaType));
    }

    @Override
    public void checkAppUpdate() {
        // Does nothing until initNuWaManager has run. A uid of 0 skips setCheckIntervalMillis, but
        // checkUpdate still runs.
        if (this.nuWaManager != null) {
            long uid = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
            if (uid != 0L) {
                this.nuWaManager.setCheckIntervalMillis(uid);
            }

            this.nuWaManager.checkUpdate();
        }
    }

    public String getCurrentTab() {
        // Writes the "ent" default back, so later reads and the saved state see it too.
        if (StringUtils.isEmpty(this.currentTab)) {
            this.currentTab = "ent";
        }
        return this.currentTab;
    }

    @Override
    public void onTabsUpdated() {
        this.showHallTabs();
    }

    @Override
    public void updateCommunityVisible() {
        HallPresenter presenter = this.getPresenter();

        // Can only hide the community tab. An open community leaves visibility as it is.
        boolean isOpen = presenter.isCommunityOpen();
        if (!isOpen) {
            this.bottomView.setCommunityVisible(false);
        }
    }

    public Handler getHandler() {
        return this.handler;
    }

    private void showFragment(String tag) {
        // currentTab is set before the tag is checked, so an unknown tag still becomes the current
        // tab even though nothing is shown.
        this.currentTab = tag;
        Logger.info("hall_log", "showFragment   tag: " + tag);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // A fragment already added under this tag is reused; only a missing one is created in the
        // branches below.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if ("ent".equals(tag)) {
            if (fragment == null) {
                fragment = HallMainFragment.newInstance(0, 0);
            }
        } else if ("message".equals(tag)) {
            if (fragment == null) {
                // Route-based fragments come from ARouter navigation. If a route yields null, the
                // method returns below without changing any fragment.
                fragment = (Fragment) ARouter.getInstance().build("/im/ui/ImFragment").navigation(this);
            }
        } else if ("rank".equals(tag)) {
            if (fragment == null) {
                fragment = (Fragment) ARouter.getInstance().build("/hall/RankFragment").navigation(this);
            }
        } else if ("person".equals(tag)) {
            if (fragment == null) {
                fragment = (Fragment) ARouter.getInstance().build("/user/ui/InfoFragment").navigation(this);
            }
        } else if ("community".equals(tag)) {
            if (fragment == null) {
                fragment = (Fragment) ARouter.getInstance().build("/community/CommunityMainFragment").navigation(this);
            }
        } else if ("yule".equals(tag)) {
            if (fragment == null) {
                fragment = new HallHomeFragment();
            }
        } else if("bounty".equals(tag)){
            if (fragment == null) {
                // The bounty fragment is built with "home_type" set to 4.
                fragment = (Fragment) ARouter.getInstance().build(HallDyServiceApi.HALL_BOUNTY_FRAGMENT).withInt("home_type", 4).navigation(this);
            }
        }

        // Also reached for a tag that matches none of the seven branches.
        if (fragment == null) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();


        // New fragments are added under their tag, which is what lets findFragmentByTag find them
        // on later switches.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.flt_content_container, fragment, tag);
        }

        // The previous fragment is hidden rather than removed, so it keeps its state. Selecting
        // the same tab again only shows it.
        if (this.currentFragment != null && this.currentFragment != fragment) {
            transaction.hide(this.currentFragment);

        }

        this.currentFragment = fragment;
        // Removing before adding keeps this activity registered once on the fragment's lifecycle,
        // even when the same fragment is shown again.
        this.currentFragment.getLifecycle().removeObserver(this);
        this.currentFragment.getLifecycle().addObserver(this);
        // Commits synchronously and tolerates a saved state. The fragment is therefore attached,
        // and findable by tag, before this method returns.
        transaction.commitNowAllowingStateLoss();
        // Stores the selected tag under "HALL_TAB_SELECT", then posts TabSelectedEvent.
        ConfigStore.getDefault(this).putString("HALL_TAB_SELECT", this.currentTab);
        CoreEventBus.post(new TabSelectedEvent(tag));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onFragmentDestroy(Object owner) {
        // Clears currentFragment only when the destroyed owner is that fragment. A later
        // showFragment then will not try to hide it.
        if (owner != null && owner == this.currentFragment) {
            this.currentFragment.getLifecycle().removeObserver(this);
            this.currentFragment = null;
        }

    }

    @Override
    public void showMaintainDialog() {
        Logger.info("hall_log", "ShowMaintainUtil show showMaintainDialog HallActivity:");
        String content = ServiceLocator2.getService(IAppService.class).getAppSession().getMaintainInfo().getContent();
        if (!TextUtil.isEmpty(content) && this.maintenanceDialog == null) {
            this.maintenanceDialog = new SystemMaintenanceDialog(this, content);
            this.maintenanceDialog.show();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the task to the background instead of finishing
        // the hall. If that throws, the error is logged and default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                this.moveTaskToBack(true);
                return true;
            } catch (Exception e) {
                CoreEventBus.logError("hall_log", new Object[]{e.toString()});
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only the connected case posts NetworkConnectedEvent. It is posted on every connected
     * broadcast, even when the tip is already hidden.
     */
    public void setNetworkTipVisible(boolean isConnected) {
        if (isConnected) {
            CoreEventBus.post(new HallEvents.NetworkConnectedEvent());
            this.networkStateLayout.setVisibility(View.GONE);
        } else {
            this.networkStateLayout.setVisibility(View.VISIBLE);
        }

    }

    private void openWifiSettings() {
        Intent intent;
        // From API level 11 upward, the settings action is used as the intent action. Below that,
        // it is set as a class name in the settings package.
        if (Build.VERSION.SDK_INT > 10) {
            intent = new Intent("android.settings.WIFI_SETTINGS");
        } else {
            intent = new Intent();
            intent.setClassName("com.android.settings", "android.settings.WIFI_SETTINGS");
        }

        this.startActivity(intent);
    }

    /**
     * A non-static inner class, so onReceive can call setNetworkTipVisible on its HallActivity.
     */
    public class NetWorkReceiver extends BroadcastReceiver {
        public NetWorkReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Without a ConnectivityManager, the tip is left unchanged.
            ConnectivityManager cmgr = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cmgr == null) {
                return;
            }

            // Type 0 is the mobile network and type 1 is WiFi. A null mobile entry leaves the tip
            // unchanged.
            NetworkInfo gInfo = cmgr.getNetworkInfo(0);
            NetworkInfo wInfo = cmgr.getNetworkInfo(1);
            if (gInfo == null) {
                return;
            }

            // Either network being connected counts as online.
            if (gInfo.isConnected() || wInfo.isConnected()) {
                Logger.info("hall_log", "NetworkState true");
                HallActivity.this.setNetworkTipVisible(true);
            } else {
                Logger.info("hall_log", "NetworkState false");
                HallActivity.this.setNetworkTipVisible(false);
            }

        }
    }

    public void incrementHallClickCount() {
        // Read-modify-write of the "hallClick" counter in SharedData, so a stored 4 becomes 5. The
        // default is 0.
        int clickCount = SharedData.getInstance().getInt("hallClick", 0);
        ++clickCount;
        SharedData.getInstance().putInt("hallClick", clickCount);
    }

    /**
     * Assigned in findView and set to null in onDestroy, so each use checks for null.
     */
    private AppFloatingGroup floatingGroup;

    @Override
    protected void onStop() {
        super.onStop();
        // Forwards onStop to the floating room widget. onResume forwards the matching resume.
        if (this.floatingGroup != null) {
            this.floatingGroup.onStop();
        }

    }

    private void showFloatPermissionTip() {
        // The "requested_float_permission" flag makes this tip appear at most once for this store.
        // It is set right after the first showing and checked before anything else.
        if (!SharedData.getInstance().getBoolean("requested_float_permission", false)) {
            // Already holding overlay permission skips the tip without setting the flag.
            if (!PermissionUtil.hasOverlayPermission(this)) {
                // Below API level 23, the tip is shown only when RomUtil reports that the ROM
                // needs overlay permission.
                if (Build.VERSION.SDK_INT < 23 && !RomUtil.needOverlayPermission()) {
                    return;
                }

                // The dialog is built once and reused. onDestroy cancels it and sets it to null.
                if (this.floatPermissionTip == null) {
                    this.floatPermissionTip = new NormalTip(this);
                    this.floatPermissionTip.setIsHaveCloseIv(false);
                    this.floatPermissionTip.setContent(this.getResources().getString(com.vellara.skin.R.string.skin_ask_float_permission_content));
                    this.floatPermissionTip.setTextCancel(this.getResources().getString(com.vellara.skin.R.string.ask_float_permission_cancle));
                    this.floatPermissionTip.setTextSure(this.getResources().getString(com.vellara.skin.R.string.ask_float_permission_confirm));
                    this.floatPermissionTip.setCanceledOnTouchOutside(false);
                    this.floatPermissionTip.setCancleListener(new CancelListener() {
                        @Override
                        public void onCancel() {
                            if (HallActivity.this.floatPermissionTip != null && HallActivity.this.floatPermissionTip.isShowing()) {
                                HallActivity.this.floatPermissionTip.dismiss();
                            }

                        }
                    });
                    this.floatPermissionTip.setSureListener(new SureListener() {
                        @Override
                        public void onSure() {
                            // The permission is requested only when a FloatPermissionHelper
                            // instance exists. Without one, the tip stays open.
                            if (FloatPermissionHelper.getInstance() != null) {
                                if (HallActivity.this.floatPermissionTip != null && HallActivity.this.floatPermissionTip.isShowing()) {
                                    HallActivity.this.floatPermissionTip.dismiss();
                                }

                                FloatPermissionHelper.getInstance().requestPermission();
                            }

                        }
                    });
                }

                if (!this.floatPermissionTip.isShowing()) {
                    this.floatPermissionTip.show();
                }

                // Set whether or not the user accepts, so the tip will not show again.
                SharedData.getInstance().putBoolean("requested_float_permission", true);
            }
        }
    }




    @Override
    public void setUnreadMsgCount(int num) {
        // The three unread setters below only log the count and forward it to the matching badge
        // on the bottom bar.
        Logger.info("hall_log", "HallActivity setUnReadMsg msgNum:" + num);
        this.bottomView.setUnreadMsgCount(num);
    }

    @Override
    public void setCommunityUnreadMsgCount(int num) {
        Logger.info("hall_log", "HallActivity setCommunityUnReadMsg msgNum:" + num);
        this.bottomView.setUnreadCommunityMsgCount(num);
    }

    @Override
    public void setMyInfoUnreadMsgCount(int num) {
        Logger.info("hall_log", "HallActivity setMyInfoUnReadMsg msgNum:" + num);
        this.bottomView.setMyInfoUnreadMsgCount(num);
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        // The saved tag replaces currentTab, and then the tabs are shown again.
        this.currentTab = state.getString("select_tab");
        this.showHallTabs();
        Logger.info("hall_log", "异常 hallcontroller onRestoreInstanceState e:");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "select_tab" key that onRestoreInstanceState reads.
        outState.putString("select_tab", this.currentTab);
        Logger.info("hall_log", " hallcontroller onSaveInstanceState e:");
    }

    @Override
    protected void onWillDestroy() {
        super.onWillDestroy();
        Logger.info("hall_log", "异常 hallcontroller onDestroy e:");
        // Set to null after unregistering, so this block does not unregister twice.
        if (this.netWorkReceiver != null) {
            this.unregisterReceiver(this.netWorkReceiver);
            this.netWorkReceiver = null;
        }
        if (this.nuWaManager != null) {
            // nuWaManager keeps its reference after release, so the checkAppUpdate null check no
            // longer guards it.
            this.nuWaManager.release();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.windowFocused = hasFocus;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume only hides the tip when the network is available. Showing it again is left to the
        // receiver's broadcasts.
        if (this.networkStateLayout != null && KerryApp.isNetworkAvailable(this)) {
            if (this.networkStateLayout.getVisibility() == View.VISIBLE) {
                this.networkStateLayout.setVisibility(View.GONE);
            }
        }

        if (this.floatingGroup != null) {
            this.floatingGroup.onResume();
        }

        // When the room session holds a room id above 0, the overlay-permission tip is posted to
        // run after onResume returns.
        if (ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId() > 0L) {
            this.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    HallActivity.this.showFloatPermissionTip();
                }
            });
        }

        // The jump URL is handled after the float tip is queued, on every resume.
        this.handleJumpUrl();
    }

    @Override
    public void updateFloatRoomId(long roomid, long reportRoomId) {
        // Applied only when the room in the session equals reportRoomId. A positive roomid wins,
        // and otherwise reportRoomId is used. Session 100, report 100 and roomid 2001 sets the
        // float id to "2001"; with roomid 0 it is "100".
        if (ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId() == reportRoomId) {
            if (roomid > 0L) {
                // The session's roomId2 changes only while floatingGroup exists. After onDestroy
                // sets it to null, both updates are skipped.
                if (this.floatingGroup != null) {
                    ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().setRoomId2(roomid);
                    this.floatingGroup.setId(String.valueOf(roomid));
                }

            } else {
                if (this.floatingGroup != null) {
                    ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().setRoomId2(reportRoomId);
                    this.floatingGroup.setId(String.valueOf(reportRoomId));
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.currentFragment = null;
        this.floatingGroup = null;
        this.bottomView = null;
        // Removes every pending runnable, including the delayed room entry and the sub-tab event.
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages((Object) null);
        }

        // Showing dialogs are cancelled before their references are dropped.
        if (this.floatPermissionTip != null && this.floatPermissionTip.isShowing()) {
            this.floatPermissionTip.cancel();
        }

        this.floatPermissionTip = null;
        if (this.maintenanceDialog != null && this.maintenanceDialog.isShowing()) {
            this.maintenanceDialog.cancel();
        }

        this.maintenanceDialog = null;
        this.dispatchTipStub = null;
        ConfigStore confStore = ConfigStore.getDefault(BaseApp.getContext());
        // Clears the "ROOM_CAKE_RAIN_PUSH_LIST" entry in the app-wide store when the hall is
        // destroyed.
        confStore.putString("ROOM_CAKE_RAIN_PUSH_LIST", "");
    }

    @Override
    public void onIntimateUpLevel(IntimateEvent.IntimateUpLevelEvent event) {
        // Forwards the event to showIntimateLevelUpTip, which checks for null.
        showIntimateLevelUpTip(event);
    }

    @Override
    public void showSplitDialog(SplitBean splitBean) {
        Boolean showDialog = splitBean.getIsAlert();
        // A null alert flag counts as false. Debug builds show the dialog whatever the flag says.
        boolean isShow = showDialog != null ? showDialog : false;

        if (CoreValue.isDebug() || isShow) {
            new SplitInfoDialog(this, splitBean).show();
        }

    }

    private void showIntimateLevelUpTip(IntimateEvent.IntimateUpLevelEvent intimateLevelUpEvent) {
        if (intimateLevelUpEvent != null) {
            app.proto.GoodsProto.IntimateUpLevelNotify levelBean = intimateLevelUpEvent.getLevel();
            long nowId = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
            // The tip shows only when the master uid is either side of the level-up. The message
            // then names the other side.
            if (levelBean != null && (levelBean.fromId == nowId || levelBean.toId == nowId)) {
                String message;
                if (levelBean.fromId == nowId) {
                    message = "恭喜您和 " + truncateName(levelBean.toName) + " 的挚友等级\n升级至LV" + levelBean.level;
                } else if (levelBean.toId == nowId) {
                    message = "恭喜您和 " + truncateName(levelBean.fromName) + " 的挚友等级\n升级至LV" + levelBean.level;
                } else {
                    message = "";
                }
                // Highlights everything after the first line break, which is the level line. If
                // there is no line break, indexOf gives -1, the start becomes 0 and the whole text
                // is colored.
                SpannableString tip = highlightText(message, message.indexOf("\n") + 1, message.length(), ColorUtil.parseColor("#FF04E2"));
                // Skipped entirely once this activity is finishing.
                if (!this.isFinishing()) {

                    // The dialog goes on the activity returned by BaseApp.gStack.getTopActivity(), but only
                    // while this activity is not finishing.
                    Activity topActivity = BaseApp.gStack.getTopActivity();
                    if (topActivity != null && !topActivity.isFinishing()) {
                        new IntimateLevelUpTipDialog(topActivity, tip).show();
                    }
                }
            }
        }
    }

    /**
     * Names longer than 80 characters are cut to 80 and end with "...". A 100-character name
     * becomes 83 characters.
     */
    private String truncateName(String name) {
        // 超过80个字符时截断并加上...
        if (name.length() > 80) {
            return name.substring(0, 80) + "...";
        }
        return name;
    }

    private SpannableString highlightText(String content, int start, int end, int color) {
        SpannableString spannableString = new SpannableString(content);
        // If setSpan throws, for example for a bad range, the error is reported and the text is
        // returned without color.
        try {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
            CrashProxy.postCatchedException(e);
        }

        return spannableString;
    }


    @Override
    public void setMyInfoBindPhoneUnreadCount(int num) {
        Logger.info("hall_log", "HallActivity setMyInfoBindPhoneUnreadCount msgNum:" + num);
        this.bottomView.setMyInfoBindPhoneUnreadCount(num);
    }


    private void onCommunitySelected() {
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Time of the last split update check. Starting at 0 lets the first refresh always pass the
     * 60-second check.
     */
    private long lastRefreshTime = 0;

    @Override
    public void onHallRefreshFinished() {
        Logger.info("HallActivity", "onHallRefreshFinished()");
        if (!TextUtils.isEmpty("patch.example")) {
            long curTime = System.currentTimeMillis();
            boolean isDebug = CoreValue.isDebug();
            // Throttles to one silent split update per 60 000 ms unless in debug or a test
            // environment. Refreshes at 0 s, 30 s and 61 s trigger checks at 0 s and 61 s only.
            if (isDebug || (curTime - lastRefreshTime >= 60 * 1000) || CoreValue.isTestEnv()) {
                lastRefreshTime = curTime;
                MyQigSaw.INSTANCE.checkToUpdateSplitSilently(getApplicationContext(), ConfigUrlBuilder.instance.buildConfigUrl(getApplication(), "patch.example"));
            }
        }

    }

    /**
     * Returns this activity. handleJumpInfo uses it as the navigation context for type-0 jumps.
     */
    public Context getHostContext() {
        return this;
    }
}
