/*
 * Keeps, in memory, the local file paths of two kinds of room VIP resources, each keyed by level.
 * When hall-mode data finishes loading, it requests the server config for type 2 and then type 1.
 * Each response goes to downloadConfigResource, which clears the map for that type and starts one
 * download per usable entry. Each finished download then records its local path under the entry's
 * level. The getters read the same two maps that the asynchronous download callbacks write, so a
 * lookup returns null until that level's file has arrived.
 */
package com.garradex.miya.service.gift;

import android.text.TextUtils;
import android.util.LongSparseArray;
import android.webkit.URLUtil;

import com.vellara.service.protocol.UresProtocol;
import com.talrelin.miya.config.AppConfig;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;

import room.proto.RoomVipMessages;

public final class RoomVipDataManager implements IRoomVipDataManager {

    final String TAG = RoomVipDataManager.class.toString();

    /**
     * Local paths of VIP card resources keyed by level; written only for config type 1.
     */
    LongSparseArray<String> roomVipCardResPathArray;
    /**
     * Local paths of room enter resources keyed by level; written only for config type 2.
     */
    LongSparseArray<String> roomVipEnterResPathArray;

    public RoomVipDataManager() {
        roomVipCardResPathArray = new LongSparseArray<>();
        roomVipEnterResPathArray = new LongSparseArray<>();
    }

    @Override
    public String getRoomVipCardRes(long level) {
        // LongSparseArray.get returns null when the level is absent, for example before its
        // download completes or right after a clear.
        return roomVipCardResPathArray.get(level);
    }

    @Override
    public String getRoomVipEnterRes(long level) {
        return roomVipEnterResPathArray.get(level);
    }

    @Override
    public void onHallModeDataLoadComplete() {
        // The two requests run independently, so their responses and the resulting downloads may
        // finish in either order.
        requestRoomVipConfig(2);
        requestRoomVipConfig(1);
    }

    /**
     * Builds a request carrying type and executes it. Only a response with a non-null resInfo
     * array leads on to downloads; errors are just logged and leave the stored paths untouched.
     */
    private void requestRoomVipConfig(final int type) {
        RoomVipMessages.RoomVipConfigReq req = new RoomVipMessages.RoomVipConfigReq();
        req.type = type;
        new UresProtocol.RoomVipConfigTask(req) {
            @Override
            public void onResponse(RoomVipMessages.RoomVipConfigRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A null response or a null resInfo skips the whole update, so the previously
                // stored paths for that type stay in place.
                if (response != null && response.resInfo != null) {
                    Logger.i(TAG, "requestRoomVipConfig  true  ,  resInfo === " + response.resInfo.length);
                    downloadConfigResource(type, response.resInfo);
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.e(TAG, "requestRoomVipConfig  false  , error === " + (error == null ? null : error.getMessage()));
            }
        }.execute();

    }

    /**
     * Clears the stored paths for type before starting downloads, so lookups return null until
     * each file completes again. A type other than 1 or 2 clears nothing and stores nothing,
     * although its downloads still run.
     */
    @Override
    public void downloadConfigResource(final int type, RoomVipMessages.ResInfo[] resInfo) {
        // 1: vip card resources, 2: room enter resources
        switch (type) {
            case 1:
                roomVipCardResPathArray.clear();
                break;
            case 2:
                roomVipEnterResPathArray.clear();
                break;
            default:
        }

        // resInfo is iterated without a null check; the response handler above only passes a
        // non-null array.
        for (final RoomVipMessages.ResInfo item : resInfo) {
            // The version goes in the query string; for example, path "a/b.png" with version 3
            // gives the base URL followed by "a/b.png?v=3".
            final String url = AppConfig.getResourceBaseUrl() + item.path + "?v=" + item.version;
            // Skips entries whose level is 0, whose path is empty, or whose built URL
            // URLUtil.isNetworkUrl rejects because it is not http or https.
            if (item.level != 0 && !TextUtils.isEmpty(item.path) && URLUtil.isNetworkUrl(url)) {
                DownloadUtils.downloadIfNotExist("roomvip", url, new DownloadUtils.IDownload() {
                    @Override
                    public void onComplete(String filePath) {
                        switch (type) {
                            case 1:
                                // Downloads can complete out of level order;
                                // LongSparseArray.append still inserts a smaller key in sorted
                                // position, and a repeated level replaces the earlier path.
                                roomVipCardResPathArray.append(item.level, filePath);
                                break;
                            case 2:
                                roomVipEnterResPathArray.append(item.level, filePath);
                                break;
                            default:
                        }
                    }

                    @Override
                    public void onError() {
                        // A failed download only logs the URL, so that level stays absent from its
                        // map.
                        Logger.e(TAG, "RoomVipDataManager download error: " + url);
                    }
                });
            }
        }
    }
}
