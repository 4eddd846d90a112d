/*
 * Caches effect configurations and each player's equipped effects, keeps them current from server
 * queries and push messages, and pre-downloads the images and SVGA animations the configs point
 * to. Login registers the push listeners. Hall data load, room join and some system config updates
 * each start a config query, whose response replaces mEffectConfigMap and then fills the bitmap,
 * nine-patch and animation caches on TaskExecutor2 tasks. Player effects arrive by query or push,
 * are stored in mPlayerEffects, passed to the room's chair info and announced with a
 * PlayerEffectEvent. The getters only read these caches, so they return null until the matching
 * query or download has finished.
 */
package com.garradex.miya.service.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventToast;
import com.vellara.app.download.Downloader;
import com.vellara.app.download.DownloadListener;
import com.vellara.app.glide.ImageLoader;
import com.vellara.service.protocol.ProtocolClient;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.storage.StorageManager;
import com.dalvenix.core.storage.StorageManager.StorageType;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.executor.ExecutorTask;
import com.dalvenix.core.executor.TaskExecutor2;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.FileUtil;

import app.proto.CommonProtos;
import app.proto.MoneyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EffectService extends AbsXService implements IEffectService, PushListener {

    private static final String TAG = "EffectService";

    /**
     * Effect configs keyed by effect id. It holds the same objects that are handed to the
     * pre-download step, so the local-file rewrite of dynamicUrl for type 3 configs shows up here
     * too.
     */
    private Map<Integer, CommonProtos.EffectConfig> mEffectConfigMap = new ConcurrentHashMap<>();
    /**
     * Equipped effects per player id, written by player effect queries and by both player effect
     * pushes. A player with no entry gives null from getPlayerEffects.
     */
    private Map<Long, List<CommonProtos.PlayerEffect>> mPlayerEffects = new HashMap<>();
    /**
     * Static tail light bitmaps keyed by their CDN url with the version query. It is not cleared
     * on logout, so preDownloadTailLight skips urls already loaded.
     */
    private Map<String, Bitmap> mTailLightBitmaps = new ConcurrentHashMap<>();
    /**
     * Decoded SVGA animations keyed by the url they were requested with. Soft references let
     * memory pressure drop them, after which getDynamicTailVideoEntity reloads them from the
     * cached file.
     */
    private Map<String, SoftReference<SVGAVideoEntity>> mTailVideoEntities = new HashMap<>();
    /**
     * Enter effect nine-patch drawables keyed by CDN url. Only bitmaps that carry a nine-patch
     * chunk get an entry.
     */
    private Map<String, NinePatchDrawable> mEnterEffectMap = new ConcurrentHashMap<>();

    @Override
    public void onLogout() {
        // mTailLightBitmaps is left out of this reset, so loaded tail light bitmaps carry over
        // into the next login.
        super.onLogout();
        mEffectConfigMap.clear();
        mPlayerEffects.clear();
        mEnterEffectMap.clear();
        mTailVideoEntities.clear();
    }

    @Override
    public void onLogin() {
        super.onLogin();
        // Each push id is bound to the message class it is parsed into, and onPush routes by the
        // same ids.
        PushRegistry.getInstance().addPushListener(this, 300103, MoneyProto.PlayerEffectPush.class);
        PushRegistry.getInstance().addPushListener(this, 300104, MoneyProto.PlayerEffectNotify.class);
        PushRegistry.getInstance().addPushListener(this, 300105, MoneyProto.EffectTipsPush.class);
    }

    @Override
    public void onHallModeDataLoadComplete() {
        super.onHallModeDataLoadComplete();
        // Both queries run asynchronously. getEffect can resolve the player's effect ids only
        // after the config response has filled mEffectConfigMap.
        queryEffectConfig();
        queryPlayerEffect(getUserId());
    }

    @Override
    public void onPush(int pushId, MessageNano messageNano, Map<String, String> map) {
        Logger.debug(TAG, " effect long push id=%d", pushId);
        if(messageNano != null) {
            Logger.info(TAG, messageNano.getClass().getName());
        }
        // Both player effect ids go to one handler, which chooses the cast by message class rather
        // than by id.
        switch(pushId) {
            case 300103:
            case 300104:
                handlePlayerEffect(messageNano);
                break;
            case 300105:
                handleEffectTips(messageNano);
                break;
            default:
                break;
        }
    }

    /**
     * 查询装饰列表
     */

    @Override
    public void queryEffectConfig() {
        // Sends an empty config request. A missing or empty config list leaves the previous cache
        // untouched, while a non-empty one replaces it entirely, so configs the server no longer
        // returns disappear.
        Logger.info("effect_event", "queryEffectConfig");
        MoneyProto.EffectConfigRequest request = new MoneyProto.EffectConfigRequest();
        new ProtocolClient.EffectConfigQuery(request) {
            @Override
            public void onResponse(MoneyProto.EffectConfigResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("effect_event", "queryEffectConfig success");
                if (response.configs != null && response.configs.size() > 0) {
                    Logger.debug("effect_event", "queryEffectConfig size = %d", response.configs.size());
                    Map<Integer, CommonProtos.EffectConfig> configMap = addCdnUrlToConfig(response.configs);
                    mEffectConfigMap.clear();
                    mEffectConfigMap.putAll(configMap);
                    // Runs after the objects are already in mEffectConfigMap and rewrites type 3
                    // dynamicUrl fields on those same objects. Until the rewrite, readers can
                    // briefly see the CDN url instead of the local file path.
                    preDownloadTailLightAndEnterEffect(configMap);
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.warn("effect_event", "queryEffectConfig error %s", error.getMessage());
            }
        }.execute();
    }

    /**
     * 查询玩家特效装饰
     *
     * @param playerId
     */
    @Override
    public void queryPlayerEffect(final long playerId) {
        // Stores the list under the response's player id but reports the requested id in the
        // event. An empty response dispatches an empty list without touching mPlayerEffects, so an
        // earlier entry for that player stays.
        Logger.info("effect_event", "queryPlayerEffect playerId " + playerId);
        MoneyProto.PlayerEffectRequest request = new MoneyProto.PlayerEffectRequest();
        request.playerId = playerId;
        new ProtocolClient.PlayerEffectQuery(request) {
            @Override
            public void onResponse(MoneyProto.PlayerEffectResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("effect_event", "size is " + response.effects.length);
                if (response.effects != null && response.effects.length > 0) {
                    mPlayerEffects.put(response.playerId, Arrays.asList(response.effects));
                    // Passes the same effects to the current room session's chair info, as the
                    // push path does.
                    ServiceLocator2.getService(IRoomService.class).getRoomSession().getChairsInfo().updateEffects(response.playerId, response.effects);
                    dispatchEvent(new IEffectEvent.PlayerEffectEvent(playerId, Arrays.asList(response.effects)));
                } else {
                    dispatchEvent(new IEffectEvent.PlayerEffectEvent(playerId, new ArrayList<CommonProtos.PlayerEffect>()));
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.warn("effect_event", "queryPersonalEffect error %s", error.getMessage());
            }
        }.execute();
    }

    @Override
    public List<CommonProtos.PlayerEffect> getPlayerEffects(long userId) {
        // Returns the list as stored, or null for a player whose effects never came back non-empty
        // from a query or arrived by push.
        return mPlayerEffects.get(userId);
    }

    @Override
    public CommonProtos.EffectConfig getEffectById(int effectId) {
        return mEffectConfigMap.get(effectId);
    }

    /**
     * 根据装饰id获取指定类型的装饰
     */
    @Override
    public CommonProtos.EffectConfig getEffectByType(int effectId, int type) {
        // A linear scan that amounts to looking up effectId and then checking the config's type.
        // It returns null when the id is unknown or its type differs.
        for (Map.Entry<Integer, CommonProtos.EffectConfig> entry : mEffectConfigMap.entrySet()) {
            if (entry.getKey() == effectId && entry.getValue().type == type) {
                return entry.getValue();
            }
        }
        return null;
    }

    @Override
    public CommonProtos.EffectConfig getEffect(List<CommonProtos.PlayerEffect> playerEffects, int type) {
       // Runs the same search without room or chair filtering; the chairIndex of -1 would be
       // ignored anyway.
       return getEffect(playerEffects, type, false, -1);
    }

    @Override
    public CommonProtos.EffectConfig getEffect(List<CommonProtos.PlayerEffect> playerEffects, int type, boolean needFilter, int chairIndex) {
        // Returns the config of the first effect, in list order, that is unexpired, in use and of
        // the requested type. When needFilter is set, the effect must also be allowed for the
        // current room pattern and chair.
        if (playerEffects == null) {
            return null;
        }
        // Expiry is compared in whole seconds, and an expireTime of zero or below means the effect
        // never expires. Example: expireTime 1000 with the clock at 1001 skips the entry, while at
        // 1000 it is kept.
        int curTime = (int) (System.currentTimeMillis() / 1000);
        for (CommonProtos.PlayerEffect playerEffect : playerEffects) {
            int expireTime = playerEffect.expireTime;
            if (expireTime > 0 && curTime > expireTime) {
                continue;
            }
            if (!playerEffect.inUse) {
                continue;
            }
            CommonProtos.EffectConfig effect = getEffectByType(playerEffect.effectId, type);
            if(effect == null) {
                continue;
            }
            if(needFilter) {
                // A missing or empty allowedRoomPatterns allows every pattern. The check also
                // applies only while in a room with a positive id and a known pattern.
                if (effect.allowedRoomPatterns != null && !effect.allowedRoomPatterns.isEmpty()) {
                    if (ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId() > 0) {
                        CommonProtos.RoomPattern roomPattern = ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomPatternCommon();

                        if(roomPattern != null && !effect.allowedRoomPatterns.containsKey(roomPattern.pattern)) {
                            continue;
                        }
                    }
                }

                // A negative chairIndex, such as the -1 from the two-argument overload, skips the
                // chair check, and an empty allowedChairs allows every chair.
                if(chairIndex >= 0) {
                    if (effect.allowedChairs != null && !effect.allowedChairs.isEmpty()) {
                        if (!effect.allowedChairs.containsKey(chairIndex)) {
                            continue;
                        }
                    }
                }
            }
            return effect;
        }
        return null;
    }

    @Override
    public List<CommonProtos.EffectConfig> getEffectList(List<CommonProtos.PlayerEffect> playerEffects, int type) {
        // Unlike getEffect, collects every unexpired match of the type and does not skip effects
        // that are not in use. It returns null, not an empty list, for a null or empty input list.
        if (playerEffects != null && playerEffects.size() >= 1) {
            List<CommonProtos.EffectConfig> effects = new ArrayList<>();
            for (CommonProtos.PlayerEffect playerEffect : playerEffects) {
                int expireTime = playerEffect.expireTime;
                int curTime = (int) (System.currentTimeMillis() / 1000);
                if (expireTime > 0 && curTime > expireTime) {
                    continue;
                }
                if (getEffectByType(playerEffect.effectId, type) == null) {
                    continue;
                }
                effects.add(getEffectByType(playerEffect.effectId, type));
            }
            return effects;
        }
        return null;
    }

    @Override
    public Bitmap getTaiLightBitmap(String url) {
        // Only static tail lights are cached here. Configs with a dynamicUrl go to the SVGA cache
        // instead, so this returns null for them.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return mTailLightBitmaps.get(url);
    }

    @Override
    public SVGAVideoEntity getDynamicTailVideoEntity(String path) {
        // Returns null both when the path was never loaded and when its soft reference was
        // cleared. In the second case it also starts a reload, or a download if the file is gone,
        // and a LoadDynamicTailFinishEvent with this path is posted when decoding completes, so
        // callers can ask again then.
        if (mTailVideoEntities.get(path) == null) {
            return null;
        }
        if (mTailVideoEntities.get(path).get() == null) {
            realDownloadTypeChairEffect(path, true);
            return null;
        }
        return mTailVideoEntities.get(path).get();
    }

    @Override
    public NinePatchDrawable getEnterEffectNinePatchDrawable(String url) {
        // Returns null until the download and nine-patch conversion for this url have finished.
        return mEnterEffectMap.get(url);
    }

    /**
     * 进入房间成功，查询装饰
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRoomJoinSuccess(RoomEvent.RoomJoinSuccess event) {
        // Re-fetches configs on every room join, on a background thread. The resulting
        // pre-downloads skip tail light and enter effect urls that are already cached.
        Logger.info("effect_event", "onRoomJoinSuccess");
        queryEffectConfig();
    }

    /**
     * 系统配置更新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSystemConfigUpdate(AppEvent.OnSystemUpdateEvent event) {
        Logger.info(TAG, "onSystemConfigUpdate");
        // Only system config updates of type 2 start a new config query; other types are ignored.
        if (event != null && event.getSysConfUpdate() != null && event.getSysConfUpdate().type == 2) {
            queryEffectConfig();
        }
    }

    /**
     * Rewrites url, dynamicUrl and extraDynamicUrl in place on the response's config objects,
     * turning each into a CDN path with the version appended. For example, version 3 gives the CDN
     * path of the original value followed by "?v=3", and empty fields stay empty. The returned map
     * holds the same objects under the same keys.
     */
    private Map<Integer, CommonProtos.EffectConfig> addCdnUrlToConfig(Map<Integer, CommonProtos.EffectConfig> configMap) {
        Map<Integer, CommonProtos.EffectConfig> urlConfigMap = new HashMap<>();
        for (Map.Entry<Integer, CommonProtos.EffectConfig> entry : configMap.entrySet()) {
            CommonProtos.EffectConfig config = entry.getValue();
            if (!TextUtils.isEmpty(config.url)) {
                // Because the version is part of the url, a new version becomes a new key in the
                // url-keyed caches and forces a fresh download.
                config.url = PathData.getCdnImagePath(config.url) + "?v=" + config.version;
            }
            if (!TextUtils.isEmpty(config.dynamicUrl)) {
                config.dynamicUrl = PathData.getCdnImagePath(config.dynamicUrl) + "?v=" + config.version;
            }
            if (!TextUtils.isEmpty(config.extraDynamicUrl)) {
                config.extraDynamicUrl = PathData.getCdnImagePath(config.extraDynamicUrl) + "?v=" + config.version;
            }
            urlConfigMap.put(entry.getKey(), config);
            Logger.verbose("effect_event", "addConfigMap key=%d, value=%s", entry.getKey(), config.toString());
        }
        return urlConfigMap;
    }

    private void handlePlayerEffect(MessageNano msg) {
        // Messages of any other class are ignored.
        if (msg instanceof MoneyProto.PlayerEffectNotify) {
            MoneyProto.PlayerEffectNotify effectNotify = (MoneyProto.PlayerEffectNotify) msg;
            handlerEffect(effectNotify.effects, effectNotify.playerId);
        } else if (msg instanceof MoneyProto.PlayerEffectPush) {
            MoneyProto.PlayerEffectPush effectPush = (MoneyProto.PlayerEffectPush) msg;
            handlerEffect(effectPush.effects, effectPush.playerId);
        }
    }

    private void handlerEffect(CommonProtos.PlayerEffect[] effects, long playerId) {
        // A null array is ignored, but an empty one is stored as an empty list and announced. The
        // query path instead leaves the cache unchanged on an empty response.
        if (effects != null) {
            List<CommonProtos.PlayerEffect> effectList = Arrays.asList(effects);
            mPlayerEffects.put(playerId, effectList);
            Logger.info(TAG, "handlePlayerEffect player id = " + playerId);
            ServiceLocator2.getService(IRoomService.class).getRoomSession().getChairsInfo().updateEffects(playerId, effects);
            dispatchEvent(new IEffectEvent.PlayerEffectEvent(playerId, effectList));
        }
    }

    private void handleEffectTips(MessageNano message) {
        // Builds a local chat line from the template in content, replacing %e with the effect
        // name, %count with the remaining duration and %date with the date. A null message or an
        // empty template adds nothing.
        if(message == null) {
            return;
        }
        if (message instanceof MoneyProto.EffectTipsPush) {
            MoneyProto.EffectTipsPush tipsMsg = (MoneyProto.EffectTipsPush) message;
            Logger.info(TAG, "handleEffectTips");
            String content = tipsMsg.content;
            if (!TextUtils.isEmpty(content)) {
                String dateStr = "";
                String durationStr = "";
                int dateNum = tipsMsg.date.length;
                // The date is formatted only when exactly six fields arrive, in the year, month,
                // day, hour, minute, second order of the format string. Otherwise %date becomes an
                // empty string.
                if (dateNum == 6) {
                    dateStr = String.format("%d年%d月%d日%d时%d分%d秒", tipsMsg.date[0], tipsMsg.date[1], tipsMsg.date[2], tipsMsg.date[3], tipsMsg.date[4], tipsMsg.date[5]);
                }
                if (tipsMsg.duration > 0) {
                    int duration = tipsMsg.duration;
                    // Splits the seconds into days, hours, minutes and seconds; for example, 90061
                    // gives 1, 1, 1 and 1.
                    int day = duration / (60 * 60 * 24);
                    int hour = (duration % (60 * 60 * 24)) / (60 * 60);
                    int minual = (duration % (60 * 60)) / 60;
                    int second = duration % 60;
                    durationStr = String.format("%d天%d时%d分%d秒", day, hour, minual, second);
                    // Zero units are dropped only from the front. For example, 3725 seconds gives
                    // 1时2分5秒, while 86405 seconds keeps 1天0时0分5秒.
                    if (day == 0) {
                        durationStr = String.format("%d时%d分%d秒", hour, minual, second);
                        if (hour == 0) {
                            durationStr = String.format("%d分%d秒", minual, second);
                            if (minual == 0) {
                                durationStr = String.format("%d秒", second);
                            }
                        }
                    }
                }
                content = content.replace("%e", tipsMsg.effectName);
                content = content.replace("%count", durationStr);
                content = content.replace("%date", dateStr);
                TalkMessage talkMsg = new TalkMessage(tipsMsg.playerId);
                talkMsg.setContent(content);
                // The line is added only to the local chat, with type 1 and an empty TalkBean, and
                // is attributed to the player named in the push.
                talkMsg.setType(1);
                talkMsg.setData(new TalkBean());
                ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(talkMsg);
            }
        }
    }

    private void preDownloadTailLightAndEnterEffect(final Map<Integer, CommonProtos.EffectConfig> configMap) {
        // All three scans run over the same response map, and each one handles only its own config
        // type.
        preDownloadTailLight(configMap);
        preDownloadEnterEffect(configMap);
        preDownloadTypeChairEffect(configMap);
    }

    /**
     * Decodes a downloaded SVGA file into mTailVideoEntities under url and posts
     * LoadDynamicTailFinishEvent on success. It returns early when a live entity is already
     * cached, and a missing file or a decode error is only logged.
     */
    private void loadDynamicVideo(final String url, String filePath) {
        if (mTailVideoEntities.get(url) != null && mTailVideoEntities.get(url).get() != null) {
            return;
        }
        SVGAParser parser = new SVGAParser(BaseApp.getApplication());
        try {
            parser.decodeFromInputStream(new FileInputStream(filePath), FileUtil.getFileName(filePath), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoEntity) {
                    Logger.verbose("taileLight", "onComplete url: %s" , url);
                    mTailVideoEntities.put(url, new SoftReference<SVGAVideoEntity>(videoEntity));
                    CoreEventBus.post( new IEffectEvent.LoadDynamicTailFinishEvent(url));
                }

                @Override
                public void onError() {
                    Logger.verbose("taileLight", "onError url: %s" , url);
                }
            }, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * 尾灯图片下载缓存
     *
     * @param configMap
     */
    private void preDownloadTailLight(Map<Integer, CommonProtos.EffectConfig> configMap) {
        for (final Map.Entry<Integer, CommonProtos.EffectConfig> entry : configMap.entrySet()) {
            // Handles only type 1 configs. One with a dynamicUrl is downloaded as SVGA and decoded
            // into mTailVideoEntities instead of being loaded as a static bitmap.
            if (entry.getValue().type != 1) {
                continue;
            }
            if(!TextUtils.isEmpty(entry.getValue().dynamicUrl)) {
                realDownloadTypeChairEffect(entry.getValue().dynamicUrl, true);
                continue;
            }
            String url = entry.getValue().url;
            // Empty urls and urls already loaded are skipped. Each remaining url gets its own
            // background task.
            if (mTailLightBitmaps.get(url) != null || TextUtils.isEmpty(url)) {
                continue;
            }
            final String tailLightUrl = url;
            TaskExecutor2.getInstance().execute(new ExecutorTask() {

                @Override
                public String getTag() {
                    return "preDownloadTailLight" + tailLightUrl;
                }

                @Override
                public void run() {
                    realDownloadTailLight(tailLightUrl);
                }
            });
        }
    }

    private void realDownloadTailLight(String url) {
        try {
            // Requests the bitmap at 18 by 12 dp converted to pixels, for example 36 by 24 px at a
            // density of 2. Only a non-null result is cached, and an exception is logged without
            // stopping the tasks for other urls.
            Bitmap bitmap = ImageLoader.INSTANCE.loadBitmap(BaseApp.getApplication(), url, DensityUtil.dip2px(BaseApp.getApplication(), 18.0F), DensityUtil.dip2px(BaseApp.getApplication(), 12.0F));
            if (bitmap != null) {
                mTailLightBitmaps.put(url, bitmap);
            }
            Logger.verbose(TAG, "preDownloadTailLight url=%s", url);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn(TAG, "preDownloadTailLight error %s", e.getMessage());
        }
    }
    /**
     * 进场特效下载缓存
     *
     * @param configMap
     */
    private void preDownloadEnterEffect(Map<Integer, CommonProtos.EffectConfig> configMap) {
        for (final Map.Entry<Integer, CommonProtos.EffectConfig> entry : configMap.entrySet()) {
            // Handles only type 2 configs, keyed by their static url.
            if (entry.getValue().type != 2) {
                continue;
            }
            final String url = entry.getValue().url;
            if (mEnterEffectMap.get(url) != null || TextUtils.isEmpty(url)) {
                continue;
            }
            TaskExecutor2.getInstance().execute(new ExecutorTask() {

                @Override
                public String getTag() {
                    return "preDownloadEnterEffect" + url;
                }

                @Override
                public void run() {
                    realDownloadEnterEffect(url);
                }
            });

        }
    }

    private void realDownloadEnterEffect(String url) {
        try {
            // Requests the bitmap at 264 by 64 dp. It is kept only if it carries a nine-patch
            // chunk; otherwise nothing is cached and getEnterEffectNinePatchDrawable keeps
            // returning null for the url.
            Bitmap bitmap = ImageLoader.INSTANCE.loadBitmap(BaseApp.getApplication(), url, DensityUtil.dip2px(BaseApp.getApplication(), 264.0F),
                    DensityUtil.dip2px(BaseApp.getApplication(), 64.0F));
            if(bitmap != null) {
                NinePatchDrawable drawable = getNinePatchDrawable(bitmap, BaseApp.getApplication());
                if (drawable != null) {
                    mEnterEffectMap.put(url, drawable);
                }
                Logger.debug(TAG, "preDownloadEnterEffect url %s, drawable is null?=%b", url, drawable == null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn(TAG, "preDownloadEnterEffect error %s", e.getMessage());
        }
    }

    /**
     * For type 3 configs, replaces dynamicUrl and extraDynamicUrl with local SVGA cache paths and
     * starts downloads for files not yet on disk, without decoding them.
     */
    private void preDownloadTypeChairEffect(Map<Integer, CommonProtos.EffectConfig> configMap) {
        for (final Map.Entry<Integer, CommonProtos.EffectConfig> entry : configMap.entrySet()) {
           if(entry.getValue().type != 3) {
               continue;
           }
           entry.getValue().dynamicUrl = realDownloadTypeChairEffect(entry.getValue().dynamicUrl, false);
           entry.getValue().extraDynamicUrl = realDownloadTypeChairEffect(entry.getValue().extraDynamicUrl, false);
        }
    }

    /**
     * Returns urls without ".svga" unchanged. Otherwise the local path is the cache dir's svga
     * folder plus the url's file name plus ".svga", and it is returned at once, before any
     * download finishes. When insertMap is set, the file is decoded into mTailVideoEntities after
     * the download, or immediately if it is already on disk.
     */
    private String realDownloadTypeChairEffect(String url, boolean insertMap) {
        if(!url.contains(".svga")) {
            return url;
        }
        String cachePath_svgaPath = StorageManager.getInstance().getDir(StorageType.CACHE).getPath() + File.separator + "svga" + File.separator;
        final String bgfilePath = cachePath_svgaPath + FileUtil.getFileName(url) + ".svga";
        // These final copies are read by the anonymous task and listener, which run after this
        // method has returned.
        final String path = url;
        final boolean isSave = insertMap;
        // File existence is the only check, so any file already at that path is reused as it is.
        if (!FileUtil.exists(bgfilePath)) {
            TaskExecutor2.getInstance().execute(new ExecutorTask() {

                @Override
                public String getTag() {
                    return "preDownloadTypeChairEffect" + path;
                }

                @Override
                public void run() {
                    // Downloads into the directory and file name split from bgfilePath, so the
                    // file lands exactly where the existence check looks next time.
                    new Downloader.Builder(path, new java.io.File(bgfilePath).getParent(), new java.io.File(bgfilePath).getName()).setEnabled(true).setListener(new DownloadListener() {
                        @Override
                        public void onError(Downloader downloader, int errorType, String msg) {
                            Logger.error("effect_event", "download errorType = " + errorType + " info = " + msg + " url = ");
                        }

                        @Override
                        public void onStart(Downloader downloader) {
                            Logger.info("effect_event", "download start = ");
                        }

                        @Override
                        public void onProgressChange(Downloader downloader, long totalSize, long curSize) {
                            Logger.info("effect_event", "totalSize = " + totalSize + " curSize = " + curSize);
                        }

                        @Override
                        public void onComplete(Downloader downloader) {
                            Logger.info("effect_event", "download complete = ");
                            if(isSave) {
                                loadDynamicVideo(path, bgfilePath);
                            }
                        }
                    }).build().start();
                }
            });
        } else {
            if(isSave) {
                loadDynamicVideo(url, bgfilePath);
            }
        }
        // The path is returned even when the download has only been queued, so a caller may hold a
        // path whose file does not exist yet.
        return bgfilePath;
    }

    private long getUserId() {
        // Reads the id of the logged-in master profile, which is used to query the user's own
        // effects.
        return ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
    }

    private NinePatchDrawable getNinePatchDrawable(Bitmap bitmap, Context context) {
        // Returns null when the bitmap has no valid nine-patch chunk, including when the chunk is
        // null. The padding rect is empty.
        byte[] chunk = bitmap.getNinePatchChunk();
        if (NinePatch.isNinePatchChunk(chunk)) {
            return new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), null);
        }
        return null;
    }

    @Override
    public void decorateEffect(int typeId, final int type, final int index) {
        Logger.info("effect_event", "decorateEffect");
        MoneyProto.DecorateEffectRequest request = new MoneyProto.DecorateEffectRequest();
        request.effectId = typeId;
        request.type = type;
        new ProtocolClient.DecorateEffectQuery(request) {
            @Override
            public void onResponse(MoneyProto.DecorateEffectResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("effect_event", "decorateEffect success");
                CoreEventBus.post( new IEffectEvent.DecorateEffectEvent(type, index));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.warn("effect_event", "decorateEffect error %s", error.getMessage());
                CoreEventBus.post( new EventToast.ToastMsg(error.getMessage()));
            }
        }.execute();
    }
}
