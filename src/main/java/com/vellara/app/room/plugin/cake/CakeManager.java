/*
 * Holds the room's cake state: the current progress data, the list of reward levels, the latest
 * dropped cake, and four bitmaps decoded from a downloaded resource pack. Data arrives either as
 * pushes delivered through EventBus or as replies to requestRocketInfo, requestRocketConfigInfo
 * and requestCakeConfig, and both paths write the same fields. Each time the level list is
 * replaced, every level's lottie and pendant files are queued for download under the "cake" type,
 * and a data-less RocketConfigEvent or RocketInfoEvent tells listeners to reread through the
 * getters. The getters for progress and levels fire a request while the value is missing, at most
 * three times in a row. Icon bitmaps are decoded only after a resource download completes, and
 * only while progress data is held.
 */
package com.vellara.app.room.plugin.cake;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.gift.DownloadUtils;
import com.vellara.app.room.RoomMarker;
import com.vellara.service.protocol.ResourceFunction;
import com.vellara.service.protocol.RocketFunction;
import com.talrelin.miya.config.DefaultServerHostInit;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.ui.ToastUtil;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import proto.common.ResourceData;
import proto.cake.CakeRewardData;
import app.proto.CakeProtos;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 发糕管理器
 */
public final class CakeManager implements RoomMarker {

    /**
     * Companion declares no members, so this shared instance carries no state.
     */
    public static final Companion companion = new Companion();

    /**
     * Counts consecutive getRocketInfo calls that found no progress data and sent a request;
     * requests stop at 3, and the count returns to 0 on the first call that finds data.
     */
    private int rocketInfoRetryCount;

    /**
     * Same counter for the level list, except that it is reset only once the list holds at least
     * one level.
     */
    private int rocketConfigRetryCount;


    /**
     * Set by loadResourceBitmaps from fixed png names in the unpacked pack; each stays null until
     * its file exists, and a later pack overwrites only the bitmaps whose files it contains.
     */
    private Bitmap sendBgBitmap;
    private Bitmap backIconBitmap;
    private Bitmap ruleIconBitmap;
    private Bitmap sendGiftIconBitmap;

    /**
     * Latest progress data, from a push or a request reply; null before either arrives, after
     * clearRocketInfo, or when a reply carries none.
     */
    private CakeRewardData.CakeProgressData rocketInfo;
    /**
     * Reward levels in server order, replaced as a whole by a push or a reply; it may be null or
     * empty, and every reader checks for that.
     */
    private List<CakeRewardData.CakeRewardLevel> rocketConfigList;

    /** The push of a room's cake drop (the server's choice of id). */
    public static final int CAKE_DROP_PUSH = 100197;

    /**
     * Registers on EventBus before adding the push listener, so a drop the listener posts already
     * has this instance as a receiver and reaches onCakeDropEvent.
     */
    public CakeManager() {
        EventBus.register(this);
        PushRegistry.getInstance().addPushListener(new PushListener() {
            @Override
            public void onPush(int cmd, Class clazz, MessageNano message, Map<String, String> context) {
                // The parsed message is forwarded as it is, so any subscriber that takes a
                // CakeDrop, such as onCakeDropEvent, receives it.
                EventBus.post(message);
            }
        }, CAKE_DROP_PUSH, CakeProtos.CakeDrop.class);
    }


    /**
     * Each of these four getters returns null until loadResourceBitmaps has decoded the matching
     * file.
     */
    public final Bitmap getSendBgBitmap() {
        return this.sendBgBitmap;
    }

    public final Bitmap getBackIconBitmap() {
        return this.backIconBitmap;
    }

    public final Bitmap getRuleIconBitmap() {
        return this.ruleIconBitmap;
    }

    public final Bitmap getSendGiftIconBitmap() {
        return this.sendGiftIconBitmap;
    }

    /**
     * A pushed level config goes through the same three steps as a requestRocketConfigInfo reply,
     * so both sources leave the manager in the same state.
     */
    @Subscribe
    public final void onRocketUIPushEvent(CakeRewardData.RocketConfigRes event) {
        CakeRewardData.CakeRewardLevel[] configs = event.rocketConfInfo;
        rocketConfigList = ArraysKt.toList(configs);
        // Must run after the assignment, because preloadRocketResources reads rocketConfigList
        // rather than the pushed array.
        this.preloadRocketResources();
        // The event carries no data; listeners are expected to call getRocketConfigList.
        EventBus.post(new CakeEvents.RocketConfigEvent());
    }

    @Subscribe
    public final void onRocketInfoPushEvent(CakeRewardData.RocketInfoPush event) {
        // No null check, so a push without progress data clears the current value, and
        // getRocketInfo will then request again.
        rocketInfo = event.rocketInfo;
        EventBus.post(new CakeEvents.RocketInfoEvent());
    }

    /**
     * Always returns the cached value at once; a request it fires only lands later through
     * RocketInfoEvent. Example: with no data, calls one to three each send a request and return
     * null, the fourth returns null without sending, and once data is held the next call resets
     * the count to 0.
     */
    @Override
    public CakeRewardData.CakeProgressData getRocketInfo() {
        if (rocketInfo == null && rocketInfoRetryCount < 3) {
            ++rocketInfoRetryCount;
            this.requestRocketInfo();
        } else if (rocketInfo != null) {
            rocketInfoRetryCount = 0;
        }

        return rocketInfo;
    }

    @Override
    public List<CakeRewardData.CakeRewardLevel> getRocketConfigList() {
        // A null list and an empty list both count as missing.
        Collection configs = rocketConfigList;
        byte configsEmpty;
        if (configs != null && !configs.isEmpty()) {
            configsEmpty = 0;
        } else {
            configsEmpty = 1;
        }

        // Example: three calls that see an empty list send three requests; after that nothing more
        // is requested until a non-empty list resets the count.
        if (configsEmpty != 0 && rocketConfigRetryCount < 3) {
            ++rocketConfigRetryCount;
            this.requestRocketConfigInfo();
        } else {
            Collection currentConfigs = rocketConfigList;
            byte currentEmpty;
            if (currentConfigs != null && !currentConfigs.isEmpty()) {
                currentEmpty = 0;
            } else {
                currentEmpty = 1;
            }

            // An empty reply does not reset the count, so repeated empty replies still use up the
            // three attempts.
            if (currentEmpty == 0) {
                rocketConfigRetryCount = 0;
            }
        }

        return rocketConfigList;
    }

    /**
     * Queues the lottie and pendant files of every level, in list order. The condition comes down
     * to "list non-null and non-empty"; otherwise nothing is queued.
     */
    private void preloadRocketResources() {
        List configs = rocketConfigList;
        if (configs != null && (configs == null || !configs.isEmpty())) {
            List configList = rocketConfigList;
            if (configList != null) {
                Iterator iterator = configList.iterator();

                while (iterator.hasNext()) {
                    CakeRewardData.CakeRewardLevel configInfo = (CakeRewardData.CakeRewardLevel) iterator.next();
                    this.downloadRocketConfigResources(configInfo);
                }
            }
        }

    }

    /**
     * Both names are mapped through PathData.getCdnImagePath, and downloadResource drops anything
     * that is not an http or https URL, so a level that lacks one file still gets the other
     * queued.
     */
    private void downloadRocketConfigResources(CakeRewardData.CakeRewardLevel configInfo) {
        String path = PathData.getCdnImagePath(configInfo.lottieUrl);
        this.downloadResource(path);
        path = PathData.getCdnImagePath(configInfo.pendantUrl);
        this.downloadResource(path);
    }

    /**
     * Skips empty and non-network URLs. The "cake" type is the same one that getLottieUnzipPaths
     * and getPendantUnzipPaths pass to getDownloadUnzipPath, which is how those methods find what
     * is fetched here.
     */
    private void downloadResource(String url) {
        if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
            StringBuilder builder = new StringBuilder();
            builder.append("download url = ");
            builder.append(url);
            String message = builder.toString();
            String tag = "cakeMgr";
            LogUtil.info(tag, message);
            // This callback only logs; the unpacked folder is looked up again later by path.
            DownloadUtils.IDownload callback = (DownloadUtils.IDownload) (new LottieDownloadCallback(url));
            DownloadUtils.downloadIfNotExist("cake", url, callback);
        }

    }

    /**
     * Returns null when there is no progress data. Otherwise the first level whose level number
     * equals currentLevel is returned: with levels 1, 2, 3 and currentLevel 2 that is the second
     * entry, while a currentLevel of 7 matches nothing and gives null.
     */
    @Override
    public CakeRewardData.CakeRewardLevel getCurrentRocketConfig() {
        CakeRewardData.CakeProgressData info = rocketInfo;
        if (info != null) {
            // Without an active rocket the first configured level is shown
            if (info.rocketId == 0L) {
                List configs = rocketConfigList;
                // Gives null when the list is null or empty, and otherwise its first entry.
                return (configs == null || configs.size() != 0) ? (configs != null ? (CakeRewardData.CakeRewardLevel) configs.get(0) : null) : null;
            }

            long currentLevel = info.currentLevel;
            List configList = rocketConfigList;
            if (configList != null) {
                Iterator iterator = configList.iterator();

                while (iterator.hasNext()) {
                    CakeRewardData.CakeRewardLevel configInfo = (CakeRewardData.CakeRewardLevel) iterator.next();
                    if (configInfo.level == currentLevel) {
                        return configInfo;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Sends an empty request. On a reply the level list is replaced, with null when the reply or
     * its array is missing, then preloaded, then announced. On an error a toast is shown and the
     * error logged, and the existing list is kept.
     */
    @Override
    public void requestRocketConfigInfo() {
        CakeRewardData.RocketConfigReq request = new CakeRewardData.RocketConfigReq();
        (new RocketFunction.GetRocketConfig(request) {

            @Override
            public void onResponse(Object response, boolean fromCache) {
                this.handleConfigResponse((CakeRewardData.RocketConfigRes) response, fromCache);
            }

            public void handleConfigResponse(CakeRewardData.RocketConfigRes response, boolean fromCache) {
                // The base class handles the reply before the list changes.
                super.onResponse(response, fromCache);
                List<CakeRewardData.CakeRewardLevel> configs;
                if (response != null && response.rocketConfInfo != null) {
                    configs = ArraysKt.toList(response.rocketConfInfo);
                } else {
                    configs = null;
                }

                // The assignment comes before preloadRocketResources and the event, because both
                // read the new list.
                rocketConfigList = configs;
                preloadRocketResources();
                EventBus.post(new CakeEvents.RocketConfigEvent());
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                ToastUtil.show(error != null ? error.getMessage() : null);
                LogUtil.error("requestRocketConfigInfo",
                        "requestRocketInfo error->" + (error != null ? error.getMessage() : null));
            }
        }).execute();
    }

    /**
     * Sends an empty request. On a reply rocketInfo is replaced and RocketInfoEvent is posted even
     * when the value is null. On an error a toast is shown, the error is logged and the old value
     * stays.
     */
    @Override
    public void requestRocketInfo() {
        CakeRewardData.RocketInfoReq request = new CakeRewardData.RocketInfoReq();
        (new RocketFunction.GetRocketInfo(request) {

            @Override
            public void onResponse(Object response, boolean fromCache) {
                this.handleInfoResponse((CakeRewardData.RocketInfoRes) response, fromCache);
            }

            public void handleInfoResponse(CakeRewardData.RocketInfoRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A reply without progress data sets null, so the next getRocketInfo may request
                // again, subject to its retry count.
                rocketInfo = response != null ? response.rocketInfo : null;
                EventBus.post(new CakeEvents.RocketInfoEvent());
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                ToastUtil.show(error != null ? error.getMessage() : null);
                LogUtil.error("CakeMgr",
                        "requestRocketInfo error->" + (error != null ? error.getMessage() : null));
            }
        }).execute();
    }

    /**
     * Returns one entry per level, in list order: the local folder of that level's unpacked
     * pendant. A level whose folder is not there yet triggers a download and still adds its null
     * or empty path, so the positions stay aligned with the levels and callers must allow for
     * missing entries. The list is empty when no levels are held.
     */
    @Override
    public ArrayList<String> getPendantUnzipPaths() {
        ArrayList<String> paths = new ArrayList<>();
        paths.clear();
        List configs = rocketConfigList;
        if (configs != null) {
            Iterator iterator = configs.iterator();

            while (iterator.hasNext()) {
                CakeRewardData.CakeRewardLevel configInfo = (CakeRewardData.CakeRewardLevel) iterator.next();
                String cdnPath = PathData.getCdnImagePath(configInfo.pendantUrl);
                String type = "cake";
                String unzipPath = DownloadUtils.getDownloadUnzipPath(type, cdnPath);
                if (TextUtils.isEmpty(unzipPath)) {
                    this.downloadResource(cdnPath);
                }

                paths.add(unzipPath);
            }
        }

        return paths;
    }

    /**
     * Same as getPendantUnzipPaths, but for each level's lottie file; missing folders are queued
     * for download and still take their place in the list.
     */
    @Override
    public ArrayList<String> getLottieUnzipPaths() {
        ArrayList<String> paths = new ArrayList<>();
        paths.clear();
        List configs = rocketConfigList;
        if (configs != null) {
            Iterator iterator = configs.iterator();

            while (iterator.hasNext()) {
                CakeRewardData.CakeRewardLevel configInfo = (CakeRewardData.CakeRewardLevel) iterator.next();
                String cdnPath = PathData.getCdnImagePath(configInfo.lottieUrl);
                String type = "cake";
                String unzipPath = DownloadUtils.getDownloadUnzipPath(type, cdnPath);
                if (TextUtils.isEmpty(unzipPath)) {
                    this.downloadResource(cdnPath);
                }

                paths.add(unzipPath);
            }
        }

        return paths;
    }

    /**
     * Asks the server to draw the award for one rocket id and level. The request object serves
     * both as the call body and as the callback's stored field, and the result is posted as
     * CakeItems by RocketAwardCallback.
     */
    @Override
    public void drawRocketAward(long rocketId, long level) {
        CakeRewardData.RocketAwardReq request = new CakeRewardData.RocketAwardReq();
        request.rocketId = rocketId;
        request.level = level;
        StringBuilder builder = new StringBuilder();
        builder.append("抽奖rocketId");
        builder.append(rocketId);
        builder.append("; level");
        builder.append(level);
        LogUtil.debug(builder.toString());
        (new RocketAwardCallback(request, request)).execute();
    }

    /**
     * Tells the server that the drop-award UI for this rocket id and level was closed; a reply is
     * passed only to the base class, and an error shows a toast.
     */
    @Override
    public void closeDropAwardUI(long rocketId, long level) {
        CakeRewardData.CloseDropAwardReq request = new CakeRewardData.CloseDropAwardReq();
        request.rocketId = rocketId;
        request.level = level;
        (new CloseDropAwardCallback(request, request)).execute();
    }

    /**
     * The retry count is not touched here, so the next getRocketInfo requests again only if fewer
     * than three attempts have been used since data was last held.
     */
    @Override
    public void clearRocketInfo() {
        rocketInfo = (CakeRewardData.CakeProgressData) null;
    }

    /** The cake whose drops came last (its level as cake id, its MVP), as the drop push gives it. */
    private CakeProtos.Cake currentCake;

    /**
     * Only the cake of the latest drop push is kept; earlier ones are overwritten.
     */
    @Subscribe
    public final void onCakeDropEvent(CakeProtos.CakeDrop drop) {
        currentCake = drop.cake;
    }

    /**
     * Null until the first drop push has arrived.
     */
    public CakeProtos.Cake getCurrentCake() {
        return currentCake;
    }

    /** The cake's animations: one unpacked lottie folder per level, in level order. */
    public ArrayList<String> getCakeAnimPaths() {
        return getLottieUnzipPaths();
    }

    /** The award drops' animations: the levels' pendant folders, in level order. */
    public ArrayList<String> getAwardAnimPaths() {
        return getPendantUnzipPaths();
    }

    /** What each level's drops show: the level (as cake id) and its icon. */
    public List<DropConfig> getDropConfigs() {
        // A new list is built on each call, so callers may change it without affecting the
        // manager; it is empty when no levels are held.
        List<DropConfig> configs = new ArrayList<>();
        if (rocketConfigList != null) {
            for (CakeRewardData.CakeRewardLevel level : rocketConfigList) {
                configs.add(new DropConfig(level.level, level.icon));
            }
        }
        return configs;
    }

    /**
     * An immutable pair; its constructor is package-private, so only code in this package creates
     * it.
     */
    public static final class DropConfig {
        public final long cakeId;
        public final String dropUrl;

        DropConfig(long cakeId, String dropUrl) {
            this.cakeId = cakeId;
            this.dropUrl = dropUrl;
        }
    }

    /**
     * Requests the resource config of type 5. A reply that holds a resource array is passed to
     * downloadConfigResources, which leads in turn to the icon bitmaps being decoded; on an error
     * a toast is shown and a warning logged, and nothing is stored.
     */
    public final void requestCakeConfig() {
        ResourceData.ResConfigReq request = new ResourceData.ResConfigReq();
        request.type = 5;
        (new ResourceFunction.GetResConfig(request) {

            @Override
            public void onResponse(Object response, boolean fromCache) {
                this.handleResponse((ResourceData.ResConfigRes) response, fromCache);
            }

            public void handleResponse(ResourceData.ResConfigRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                boolean hasResInfo;
                ResourceData.ResInfo[] resInfo;

                if (response != null) {
                    resInfo = response.resInfo;
                } else {
                    resInfo = null;
                }

                if (resInfo != null) {
                    hasResInfo = true;
                } else {
                    hasResInfo = false;
                }

                // hasResInfo can only be true when the response is non-null, which is why
                // response.resInfo is read again directly here.
                if (hasResInfo) {
                    LogUtil.debug("requestCakeConfig  true  ,  resInfo === " + response.resInfo.length);
                    CakeManager.this.downloadConfigResources(response.resInfo);
                }

            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                String message;
                if (error != null) {
                    message = error.getMessage();
                } else {
                    message = null;
                }

                ToastUtil.show(message);
                StringBuilder sb = new StringBuilder();
                sb.append("requestCakeConfig  false  , error === ");
                sb.append(message);
                LogUtil.warn(sb.toString());

            }
        }).execute();
    }

    /**
     * Builds each resource's full URL with "?v=" and its version, then queues a download whose
     * callback decodes the icons. Example: a url "/x.zip" with version 3 becomes the resource host
     * followed by "/x.zip?v=3", while an http or https url keeps its own host and only gains
     * "?v=3".
     */
    public final void downloadConfigResources(ResourceData.ResInfo[] resources) {
        if (resources != null) {
            ResourceData.ResInfo[] resourceArray = resources;
            int count = resources.length;

            for (int index = 0; index < count; ++index) {
                ResourceData.ResInfo resource = resourceArray[index];
                String downloadUrl;
                // Absolute URLs are used as they are, relative ones get the resource host in front
                boolean isAbsoluteUrl = false;
                if (resource.url.length() > 0) {
                    if (StringsKt.startsWith(resource.url, "http://", false)) {
                        isAbsoluteUrl = true;
                    } else if (StringsKt.startsWith(resource.url, "https://", false)) {
                        isAbsoluteUrl = true;
                    }
                }

                StringBuilder builder = new StringBuilder();
                if (isAbsoluteUrl) {
                    builder.append(resource.url);
                    builder.append("?v=");
                    builder.append(resource.version);
                    downloadUrl = builder.toString();
                } else {
                    String host = DefaultServerHostInit.getResourceHost();
                    builder.append(host);
                    builder.append(resource.url);
                    builder.append("?v=");
                    builder.append(resource.version);
                    downloadUrl = builder.toString();
                }

                String url = resource.url;
                byte urlEmpty;
                if (url != null && url.length() != 0) {
                    urlEmpty = 0;
                } else {
                    urlEmpty = 1;
                }

                // An empty url is skipped, even though downloadUrl would then hold the host and
                // "?v="; the built URL must also pass as http or https.
                if (urlEmpty == 0 && URLUtil.isNetworkUrl(downloadUrl)) {
                    // The callback keeps the exact downloadUrl, which loadResourceBitmaps uses as
                    // the key to find the unpacked folder.
                    DownloadUtils.IDownload callback = (DownloadUtils.IDownload) (new ResourceDownloadCallback(downloadUrl, this));
                    DownloadUtils.downloadIfNotExist("cake", downloadUrl, callback);
                }
            }
        }

    }

    /**
     * Finds where the pack for url was unpacked and decodes four fixed png names from it. Nothing
     * happens while rocketInfo is null, so a download that finishes before progress data arrives
     * leaves the bitmaps unset. An empty url only shows the download-failed toast.
     */
    public final void loadResourceBitmaps(String url) {
        if (this.rocketInfo != null) {
            byte urlEmpty;
            if (url != null && url.length() != 0) {
                urlEmpty = 0;
            } else {
                urlEmpty = 1;
            }

            if (urlEmpty != 0) {
                ToastUtil.show("资源下载失败");
            } else {
                String unzipPath = DownloadUtils.getDownloadUnzipPath("cake", url);

                // An empty folder path means nothing was unpacked, and no bitmap changes.
                if (unzipPath.length() > 0) {
                    try {
                        StringBuilder builder = new StringBuilder();
                        builder.append(unzipPath);
                        builder.append("/cake_icon_send_bg.png");
                        File sendBgFile = new File(builder.toString());
                        builder = new StringBuilder();
                        builder.append(unzipPath);
                        builder.append("/cake_icon_back.png");
                        File backFile = new File(builder.toString());
                        builder = new StringBuilder();
                        builder.append(unzipPath);
                        builder.append("/cake_icon_rule.png");
                        File ruleFile = new File(builder.toString());
                        builder = new StringBuilder();
                        builder.append(unzipPath);
                        builder.append("/cake_icon_send_gift.png");
                        File sendGiftFile = new File(builder.toString());
                        // Each file is checked on its own, so a pack holding only some of the four
                        // icons updates only those and leaves the others as they were.
                        if (sendBgFile.exists()) {
                            this.sendBgBitmap = BitmapFactory.decodeFile(sendBgFile.getPath());
                        }

                        if (backFile.exists()) {
                            this.backIconBitmap = BitmapFactory.decodeFile(backFile.getPath());
                        }

                        if (ruleFile.exists()) {
                            this.ruleIconBitmap = BitmapFactory.decodeFile(ruleFile.getPath());
                        }

                        if (sendGiftFile.exists()) {
                            this.sendGiftIconBitmap = BitmapFactory.decodeFile(sendGiftFile.getPath());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }



    public static final class Companion {
        private Companion() {
        }

    }

    /**
     * On completion the unzipPath it is given is ignored, and loadResourceBitmaps resolves the
     * folder again from the stored url. On an error it shows a toast and logs a warning with the
     * url.
     */
    public static final class ResourceDownloadCallback implements DownloadUtils.IDownload {
        final String url;
        final CakeManager manager;

        ResourceDownloadCallback(String url, CakeManager manager) {
            this.url = url;
            this.manager = manager;
        }

        @Override
        public void onComplete(String unzipPath) {
            manager.loadResourceBitmaps(url);
        }

        @Override
        public void onError() {
            ToastUtil.show("资源下载失败");
            StringBuilder builder = new StringBuilder();
            builder.append("downloadConfigResource download error: ");
            builder.append(url);
            String message = builder.toString();
            LogUtil.warn(message);
        }
    }

    /**
     * Only logs the result; getLottieUnzipPaths and getPendantUnzipPaths look the files up by URL
     * afterwards.
     */
    public static final class LottieDownloadCallback implements DownloadUtils.IDownload {
        final String url;

        LottieDownloadCallback(String url) {
            this.url = url;
        }

        @Override
        public void onComplete(String unzipPath) {
            StringBuilder builder = new StringBuilder();
            builder.append("url= ");
            builder.append(url);
            builder.append(" lottie unzipPath= ");
            builder.append(unzipPath);
            LogUtil.info("cakeMgr", builder.toString());
        }

        @Override
        public void onError() {
            LogUtil.error("cakeMgr", "download error==" + url);
        }
    }

    /**
     * Posts CakeItems with the reply's award list, or with null when the reply is missing, so
     * subscribers must handle a null list; the award count is logged after that.
     */
    public static final class RocketAwardCallback extends RocketFunction.GetRocketAward {
        final CakeRewardData.RocketAwardReq request;

        RocketAwardCallback(CakeRewardData.RocketAwardReq request, CakeRewardData.RocketAwardReq requestBody) {
            super(requestBody);
            this.request = request;
        }

        @Override
        public void onResponse(Object response, boolean fromCache) {
            this.handleAwardResponse((CakeRewardData.RocketAwardRes) response, fromCache);
        }

        public void handleAwardResponse(CakeRewardData.RocketAwardRes response, boolean fromCache) {
            super.onResponse(response, fromCache);
            // Stays null when the reply or its list is missing, and StringBuilder then appends the
            // text "null".
            Integer awardCount = null;
            EventBus.post(new CakeEvents.CakeItems(response != null ? response.awardList : null));
            StringBuilder builder = new StringBuilder();
            builder.append("抽奖rocketId");
            if (response != null) {
                CakeRewardData.RocketAwardInfo[] awards = response.awardList;
                if (awards != null) {
                    awardCount = awards.length;
                }
            }

            builder.append(awardCount);
            LogUtil.debug(builder.toString());

        }

        @Override
        public void onError(NetError error, boolean fromCache) {
            super.onError(error, fromCache);
            String message;
            if (error != null) {
                message = error.getMessage();
            } else {
                message = null;
            }

            ToastUtil.show(message);
            StringBuilder builder = new StringBuilder();
            builder.append("getRocketAward error->");
            builder.append(message);
            LogUtil.error("CakeMgr", builder.toString());

        }
    }

    /**
     * A successful reply is only passed to the base class; an error shows a toast with its message
     * and is logged.
     */
    public static final class CloseDropAwardCallback extends RocketFunction.CloseDropAwardUI {
        final CakeRewardData.CloseDropAwardReq request;

        CloseDropAwardCallback(CakeRewardData.CloseDropAwardReq request, CakeRewardData.CloseDropAwardReq requestBody) {
            super(requestBody);
            this.request = request;
        }

        @Override
        public void onResponse(Object response, boolean fromCache) {
            this.handleCloseResponse((CakeRewardData.CloseDropAwardRes) response, fromCache);
        }

        public void handleCloseResponse(CakeRewardData.CloseDropAwardRes response, boolean fromCache) {
            super.onResponse(response, fromCache);

        }

        @Override
        public void onError(NetError error, boolean fromCache) {
            super.onError(error, fromCache);
            String message;
            if (error != null) {
                message = error.getMessage();
            } else {
                message = null;
            }

            ToastUtil.show(message);
            StringBuilder builder = new StringBuilder();
            builder.append("closeDropAwardUI error->");
            builder.append(message);
            LogUtil.error("CakeMgr", builder.toString());

        }
    }


}
