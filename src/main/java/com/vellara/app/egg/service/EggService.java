/*
 * Runs the egg feature's service side. onStart builds two managers that share one EggSession.
 * onLogin registers push listeners, and onPush turns each server push into EggEvents dispatches
 * plus session or manager updates. Themes go from a query, to colors on a working bean, to a zip
 * download, to asset paths filled in by reflection, and then they are published for getEggThemes.
 * Room and system-config bus events are passed on to the managers, which exist only after onStart,
 * so every other entry point depends on onStart running first.
 */
package com.vellara.app.egg.service;

import android.webkit.URLUtil;

import com.google.gson.JsonSyntaxException;
import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.gift.DownloadUtils;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.user.IUserService;
import com.lansabex.utils.TextUtil;
import com.vellara.app.download.Downloader;
import com.vellara.app.egg.serviceapi.EggCopywritingApi;
import com.vellara.app.egg.serviceapi.EggEvents;
import com.vellara.app.egg.serviceapi.EggManager;
import com.vellara.app.egg.serviceapi.EggMgrApi;
import com.vellara.app.egg.serviceapi.bean.EggThemeBean;
import com.vellara.service.protocol.CrackEggProtocol;
import com.talrelin.miya.config.AppConfig;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.service.ServiceLocator2;

import app.proto.EggProto;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EggService extends AbsXService implements EggManager, PushListener
{
    private static final String TAG = "EggService";
    private static final String EGG_THEME_SUB_PATH = "eggTheme";
    private static final int HAMMAR_ID = 305;

    /**
     * Created in onStart with the service handler, so it is null before onStart and every method
     * that uses it assumes onStart has run.
     */
    private EggMgr mEggMgr;
    private EggCopywritingMgr mEggCopywritingMgr;

    /**
     * One session shared by both managers and read or written directly by onPush and the status
     * reset, so changes made here are seen by both managers.
     */
    private EggSession mEggSession;
    /**
     * Published theme: null until a query or download publishes one, and null again after logout;
     * callers go through getEggThemes, which replaces null with an empty bean.
     */
    private EggThemeBean mEggThemeBean;
    /**
     * Working theme: replaced on every query response, and a download only publishes if this still
     * holds the bean it started with, so a newer query stops an older download from publishing.
     */
    private EggThemeBean mEggThemeTempBean;
    private String assetId;

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    @Override
    public void onStart(ApiRequest... apis) {
        super.onStart(apis);
        // Both managers get the service's own handler, so their posted work runs on the same
        // handler as the delayed status reset in setEggStatusChangeSpecial.
        mEggMgr = new EggMgr(getHandler());
        mEggCopywritingMgr = new EggCopywritingMgr(getHandler());
        mEggSession = new EggSession();
        // Both managers are given the same session instance, so egg info and config stay
        // consistent between them.
        mEggMgr.init(mEggSession);
        mEggCopywritingMgr.init(mEggSession);
    }

    @Override
    public void onLogin() {
        super.onLogin();
        Logger.debug(TAG, "EggService onLogin");
        // Each id is paired with the proto class it is decoded into, and the switch in onPush uses
        // the same ids; a registered id with no matching case falls to default and is dropped.
        PushRegistry.getInstance().addPushListener(this, 401102, EggProto.SwitchPush.class);
        PushRegistry.getInstance().addPushListener(this, 401101, EggProto.RecordPush.class);
        PushRegistry.getInstance().addPushListener(this, 401113, EggProto.ExtraPush.class);
        PushRegistry.getInstance().addPushListener(this, 401108, EggProto.WealthPoolPush.class);
        PushRegistry.getInstance().addPushListener(this, 401109, EggProto.PrizePush.class);
        PushRegistry.getInstance().addPushListener(this, 401110, EggProto.NoticePush.class);
        PushRegistry.getInstance().addPushListener(this, 401111, EggProto.CrackTimePush.class);
        PushRegistry.getInstance().addPushListener(this, 401112, EggProto.HitRecordPush.class);
        PushRegistry.getInstance().addPushListener(this, 401115, EggProto.ShiftPush.class);
        PushRegistry.getInstance().addPushListener(this, 401116, EggProto.RecordReply.class);
        PushRegistry.getInstance().addPushListener(this, 401117, EggProto.NewShiftPush.class);
        // Copywriting is requested only after the listeners are in place, once per login.
        mEggCopywritingMgr.requestCopywriting();
    }

    @Override
    public void onHallModeDataLoadComplete() {
        super.onHallModeDataLoadComplete();
        // Themes are first queried here, once hall data is loaded, and again when a config update
        // of type 15 arrives.
        queryEggThemes();
    }

    @Override
    public void onForeground() {
        super.onForeground();
        mEggCopywritingMgr.checkCopywritingUpdate();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // This clears the published theme. getEggThemes then returns an empty bean until the next
        // query completes. The working bean is dropped too, so a pending download does not publish.
        mEggThemeBean = null;
        mEggThemeTempBean = null;
    }

    public void onPush(int uri, MessageNano pushData, Map<String, String> map) {
        Logger.info("EggPush", "Egg push cmd id = " + uri);
        // A null push only skips this log; every case below needs an instanceof match, so nothing
        // is dispatched for it.
        if (pushData != null) {
            Logger.info(TAG, pushData.getClass().getName());
        }

        switch (uri) {
            case 401101:
                if (pushData instanceof EggProto.RecordPush) {
                    Logger.info("EggPush", "dispatch EggRecordEvent ");
                    EggProto.RecordPush recordPush = (EggProto.RecordPush) pushData;
                    long ownerRoomId = recordPush.roomId;
                    long currentRoomId = ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId();
                    // The two prompt flags pick the filter, and the user flag wins: with it set,
                    // only records whose userId equals the logged-in id are dispatched; with only
                    // the room flag set, only records from the current room; with neither, every
                    // record.
                    boolean isKnowRoom = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().isEggPromptOtherRoomSet();
                    boolean isKnowUser = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().isEggPromptOtherUserSet();
                    if (isKnowUser) {
                        if (recordPush.userId == ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId()) {
                            dispatchEvent(new EggEvents.HitEggRecordEvent(recordPush));
                        }
                        break;
                    }
                    if (isKnowRoom) {
                        if (ownerRoomId == currentRoomId) {
                            dispatchEvent(new EggEvents.HitEggRecordEvent(recordPush));
                        }
                        break;
                    }
                    dispatchEvent(new EggEvents.HitEggRecordEvent(recordPush));
                }
                break;
            case 401102:
                if (pushData instanceof EggProto.SwitchPush) {
                    EggProto.SwitchPush switchPush = (EggProto.SwitchPush) pushData;
                    // Only status 1 counts as on; 0 or any other value is treated as off.
                    boolean isOnStatus = switchPush.status == 1 ? true : false;
                    Logger.info("EggPush", "dispatch EggSwitchEvent " + switchPush.toString());
                    // The raw status is stored in the app session under switch key 1, whatever its
                    // value.
                    ServiceLocator2.getService(IAppService.class).getAppSession().setOnOffStatus(1, switchPush.status);
                    if (!isOnStatus) {
                        // Turning off lets the manager react before listeners get the SwitchEvent
                        // below.
                        mEggMgr.onEggSwitchOff();
                    }
                    if (isOnStatus) {
                        // Turning on clears all three prompt flags, so the record filter in case
                        // 401101 goes back to dispatching every record.
                        ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().setEggPromptSet(false);
                        ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().setEggPromptOtherRoomSet(false);
                        ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().setEggPromptOtherUserSet(false);
                    }
                    dispatchEvent(new EggEvents.SwitchEvent(isOnStatus, switchPush.message));
                }
                break;
            case 401108:
                if (pushData instanceof EggProto.WealthPoolPush) {
                    Logger.info("EggPush", "dispatch LuckEggWealthPoolEvent ");
                    EggProto.WealthPoolPush wealthPoolPush = (EggProto.WealthPoolPush) pushData;
                    dispatchEvent(new EggEvents.WealthPoolEvent(wealthPoolPush));
                }
                break;
            case 401109:
                if (pushData instanceof EggProto.PrizePush) {
                    EggProto.PrizePush prizePush = (EggProto.PrizePush) pushData;
                    Logger.debug("EggPush", "dispatch LuckEggPrizeEvent %s", new Object[]{prizePush.toString()});
                    dispatchEvent(new EggEvents.LuckEggPrizeEvent(prizePush));
                }
                break;
            case 401110:
                if (pushData instanceof EggProto.NoticePush) {
                    EggProto.NoticePush noticePush = (EggProto.NoticePush) pushData;
                    Logger.debug("EggPush", "dispatch LuckEggNoticeEvent %s", new Object[]{noticePush.toString()});
                    dispatchEvent(new EggEvents.LuckEggNoticeEvent(noticePush.type, noticePush.content));
                }
                break;
            case 401111:
                if (pushData instanceof EggProto.CrackTimePush) {
                    EggProto.CrackTimePush crackTimePush = (EggProto.CrackTimePush) pushData;
                    Logger.debug("EggPush", "dispatch CRACK_TIME %s", new Object[]{Integer.valueOf(crackTimePush.time)});
                    // The session config is updated before the event is sent, so listeners that
                    // read the config see the new time.
                    mEggSession.getEggConfig().setWholeAnimTime(crackTimePush.time);
                    dispatchEvent(new EggEvents.CrackTimeEvent(crackTimePush.time));
                }
                break;
            case 401112:
                if (pushData instanceof EggProto.HitRecordPush) {
                    dispatchEvent(new EggEvents.HitTimesEggRecordEvent((EggProto.HitRecordPush) pushData));
                }
                break;
            case 401115:
                if (pushData instanceof EggProto.ShiftPush) {
                    EggProto.ShiftPush shiftPush = (EggProto.ShiftPush) pushData;
                    // Builds a reply locally from the pushed shift info plus the prizes already in
                    // the session, so listeners get the same RecordEvent type as the server reply
                    // handled under 401116.
                    EggProto.RecordReply reply = new EggProto.RecordReply();
                    reply.shiftInfo = shiftPush.shiftInfo;
                    reply.prizes = mEggSession.getEggInfo().getPrizeItems();
                    dispatchEvent(new EggEvents.RecordEvent(reply));
                    // After the record is dispatched, the manager refreshes egg status with
                    // argument 1.
                    mEggMgr.refreshEggStatus(1);
                }
                break;
            case 401116:
                if (pushData instanceof EggProto.RecordReply) {
                    EggProto.RecordReply reply = (EggProto.RecordReply) pushData;
                    dispatchEvent(new EggEvents.RecordEvent(reply));
                }
                break;
            case 401117:
                if (pushData instanceof EggProto.NewShiftPush) {
                    Logger.info("EggPush", "changingSpecial dispatch CRACK_NEW_SHIFT_NOTICE ");
                    // Marks status 2 and starts its timed reset before listeners get the
                    // ShiftEvent.
                    setEggStatusChangeSpecial();
                    dispatchEvent(new EggEvents.ShiftEvent());
                    mEggMgr.refreshEggStatus(1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setEggStatusChangeSpecial() {
        // Status 2 lasts at most 1400 ms: if it is still 2 when the posted task runs, it becomes
        // 1; if anything changed it in the meantime, the task leaves it alone.
        mEggSession.getEggInfo().setCurrentStatus(2);
        getHandler().postDelayed(new Runnable() {
            public void run() {
                if (EggService.this.mEggSession.getEggInfo().getCurrentStatus() == 2) {
                    Logger.info(EggService.TAG, "service set currentStatus = EggInfo.EggStatus.STATUS_SPECIAL");
                    EggService.this.mEggSession.getEggInfo().setCurrentStatus(1);
                }
            }
        }, 1400);
        // The refresh runs at once, while status is still 2, not after the reset.
        mEggMgr.refreshEggStatus(1);
    }

    @Override
    public EggMgrApi getEggMgr() {
        return mEggMgr;
    }

    @Override
    public EggCopywritingApi getEggCopywritingMgr() {
        return mEggCopywritingMgr;
    }

    @Override
    public com.vellara.app.egg.serviceapi.EggSession getEggSession() {
        return this.mEggSession;
    }

    @Override
    public void queryEggThemes() {
        Logger.info(TAG, "queryEggThemes");
        // The anonymous protocol sends an empty ThemeQuery; responses go through
        // handleQueryResponse, which also calls the base onResponse.
        new CrackEggProtocol.CrackThemeProtocol(new EggProto.ThemeQuery()) {
            @Override
            public void onResponse(EggProto.ThemeQueryReply response, boolean fromCache) {
                handleQueryResponse(response, fromCache);
            }

            public void handleQueryResponse(EggProto.ThemeQueryReply response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(EggService.TAG, "queryEggThemes " + response);
                // A fresh working bean on every response makes any download still running from an
                // earlier query fail its identity check.
                EggService.this.mEggThemeTempBean = new EggThemeBean();
                // A null or empty reply publishes an empty bean at once, with no download.
                if (response == null || response.themes == null || response.themes.length <= 0) {
                    EggService.this.mEggThemeBean = new EggThemeBean();
                } else {
                    EggService.this.handleEggThemes(response.themes);
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                // On error nothing is replaced, so the last published theme, or null, stays in
                // place.
                super.onError(error, fromCache);
                Logger.debug(EggService.TAG, "queryEggThemes error %s", new Object[]{error.getMessage()});
            }
        }.execute();
    }

    @Override
    public EggThemeBean getEggThemes() {
        EggThemeBean themeBean = this.mEggThemeBean;
        // Never returns null, so callers can read the bean without a null check.
        return themeBean == null ? new EggThemeBean() : themeBean;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRoomJoinSuccess(RoomEvent.RoomJoinSuccess event) {
        Logger.info(TAG, "onRoomJoinSuccess");
        // Only a join with code 0 reaches the manager; other codes are logged and ignored.
        if (event.getCode() == 0) {
            mEggMgr.onJoinRoom();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRoomLeaveSuccess(RoomEvent.RoomLeaveSuccess event) {
        Logger.info(TAG, "onRoomLeaveSuccess");
        // Leaves are passed on whatever their result.
        mEggMgr.onLeaveRoom();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSystemConfigUpdate(AppEvent.OnSystemUpdateEvent event) {
        // Type 12 reloads copywriting and type 15 queries themes again; other types are ignored.
        if (event.getSysConfUpdate().type == 12) {
            Logger.info("EggCopywriting", "copywriting update push");
            mEggCopywritingMgr.updateCopywriting();
        } else if (event.getSysConfUpdate().type == 15) {
            Logger.info("EggCopywriting", "eggTheme update push");
            queryEggThemes();
        }
    }

    private void handleEggThemes(EggProto.ThemeItem[] themes) {
        // Only the first theme item is used; if it is null, nothing is published and the previous
        // theme stays.
        List<EggProto.ThemeItem> themeItems = Arrays.asList(themes);
        int size = themeItems.size();
        if (size > 0 && themeItems.get(0) != null) {
            EggProto.ThemeItem themeItem = themeItems.get(0);
            Logger.debug(TAG, "handleEggTheme them %s", new Object[]{themeItem.toString()});
            if (themeItem.enabled) {
                try {
                    // Colors go onto the working bean before the download starts, so the bean
                    // published after the download already has them.
                    applyThemeColors(themeItem);
                    // The zip URL is the resource base URL, a slash and the item's zipPath, and
                    // the md5 is passed along with it to the download.
                    downloadThemeZip(AppConfig.getResourceBaseUrl() + "/" + themeItem.zipPath, themeItem.md5);
                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                    // A parse failure publishes an empty bean instead of keeping the old theme.
                    this.mEggThemeBean = new EggThemeBean();
                    Logger.warn(TAG, " parse egg theme error %s", new Object[]{ex.getMessage()});
                }
            } else {
                // A disabled theme publishes an empty bean, so getEggThemes returns no theme data.
                this.mEggThemeBean = new EggThemeBean();
            }
        }
    }

    private void applyThemeColors(EggProto.ThemeItem themeItem) {
        this.mEggThemeTempBean.setProgressContentColor(themeItem.progressContentColor);
        this.mEggThemeTempBean.setProgressBorderColor(themeItem.progressBorderColor);
        this.mEggThemeTempBean.setProgressBgColor(themeItem.progressBgColor);
        this.mEggThemeTempBean.setPurchaseHammerTitleColor(themeItem.purchaseHammerTitleColor);
        this.mEggThemeTempBean.setSwitchOnColor(themeItem.switchOnColor);
        this.mEggThemeTempBean.setSwitchOffColor(themeItem.switchOffColor);
    }

    private void downloadThemeZip(String url, String md5) {
        // An empty or non-network URL skips the download, so the working bean is never published
        // and the earlier theme remains.
        if (!TextUtil.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
            // Saves which working bean this download belongs to, for the identity check in
            // onComplete.
            final EggThemeBean requestBean = this.mEggThemeTempBean;
            DownloadUtils.downloadIfNotExist("eggTheme", md5, url, Downloader.DisplayMode.NORMAL, new DownloadUtils.IDownload() {
                public void onComplete(String savePath) {
                    Logger.debug(EggService.TAG, "realDownloadEggAnimZip url=%s, path=%s", new Object[]{url, savePath});
                    // Publishes only if no newer query or logout has replaced or cleared the
                    // working bean since this download began.
                    if (requestBean == null || EggService.this.mEggThemeTempBean != requestBean) {
                        return;
                    }
                    // Asset paths are written before the bean is published, so readers get colors
                    // and paths together.
                    EggService.this.applyThemeAssets(savePath);
                    EggService.this.mEggThemeBean = EggService.this.mEggThemeTempBean;
                }

                public void onError() {
                    // A failed download publishes nothing; the previous theme remains.
                    Logger.error(EggService.TAG, "realDownloadEggAnimZip onError");
                }
            });
        }
    }

    // Sets each theme bean field named in the config map to the downloaded asset path.
    private void applyThemeAssets(String zipPath) {
        // Each key is a field name on the bean and each value is a file name; the stored path is
        // savePath and the value joined directly, with no separator added.
        Map<String, String> assetNames = this.mEggSession.getEggConfig().getEggThemeBeanMap();
        Set<String> keys = assetNames.keySet();
        Class<? extends EggThemeBean> clazz = this.mEggThemeTempBean.getClass();
        for (String key : keys) {
            try {
                // getDeclaredField looks only at fields declared on the bean's own runtime class;
                // a key with no such field throws, is logged, and the loop goes on to the next
                // key.
                Field declaredField = clazz.getDeclaredField(key);
                if (declaredField != null) {
                    // Needed because the target fields may be private; without it set would throw
                    // IllegalAccessException and that key would be skipped.
                    declaredField.setAccessible(true);
                    declaredField.set(this.mEggThemeTempBean, zipPath + assetNames.get(key));
                }
            } catch (NoSuchFieldException e1) {
                e1.printStackTrace();
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
            }
        }
    }
}
