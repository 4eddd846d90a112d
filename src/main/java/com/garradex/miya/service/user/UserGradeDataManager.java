/*
 * Keeps, per grade level, the local file paths of downloaded level-up popup resources for charm
 * and wealth grades. When hall-mode data finishes loading, it requests both configs from the
 * server. Each response's resource array goes to downloadConfigResource, which empties the
 * matching map and fills it one level at a time as downloads complete. A lookup returns null until
 * that level's download has finished.
 */
package com.garradex.miya.service.user;

import android.util.LongSparseArray;
import android.webkit.URLUtil;

import com.garradex.miya.service.gift.DownloadUtils;
import com.vellara.service.protocol.UresProtocol;
import com.talrelin.miya.config.AppConfig;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;

import ures.proto.UresProto;

public final class UserGradeDataManager implements IUserGradeDataManager {
    final String TAG;

    /**
     * Keyed by grade level, with local file paths as values. Type 3 configs fill this map and type
     * 4 configs fill the wealth map below.
     */
    LongSparseArray<String> charmLevelUpPopup = new LongSparseArray<>();
    LongSparseArray<String> wealthLevelUpPopup = new LongSparseArray<>();

    public UserGradeDataManager() {
        String clsName = UserGradeDataManager.class.toString();
        TAG = clsName;
    }


    @Override
    public void onHallModeDataLoadComplete() {
        // 4：财富等级配置，3：魅力等级配置
        requestUserGradeConfig(4);
        requestUserGradeConfig(3);
    }

    @Override
    public String getCharmLevelUpPopup(long level) {
        // LongSparseArray.get returns null for a level with no completed download, including while
        // a fresh config is still downloading.
        return charmLevelUpPopup.get(level);
    }

    @Override
    public String getWealthLevelUpPopup(long level) {
        return wealthLevelUpPopup.get(level);
    }

    private void requestUserGradeConfig(final int type) {
        UresProto.GetResConfigReq req = new UresProto.GetResConfigReq();
        req.type = type;
        new UresProtocol.GetResConfig(req) { //实际返回 ResourceInfo 数组
            @Override
            public void onResponse(UresProto.GetResConfigRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A null response or null resource array is dropped without a log and leaves both
                // maps unchanged, so downloadConfigResource is only reached with a non-null array.
                if (response != null && response.resInfo != null) {
                    Logger.info(TAG, "requestUserGradeConfig  true  " + ", " + " resInfo === " + response.resInfo.length);
                    downloadConfigResource(type, response.resInfo);
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error(TAG, "requestUserGradeConfig  false  " + ", " + "error === " + (error != null ? error.getMessage() : null));
            }
        }.execute();
    }

    @Override
    public void downloadConfigResource(final int type, UresProto.ResourceInfo[] resInfo) {
        // The map is cleared before any download starts, so paths from the previous config vanish
        // at once and return only as the new downloads finish. Types other than 3 and 4 clear
        // nothing and store nothing.
        switch (type) {
            case 3: {
                charmLevelUpPopup.clear();
                break;
            }
            case 4: {
                wealthLevelUpPopup.clear();
                break;
            }
            default:
        }
        for (final UresProto.ResourceInfo info : resInfo) {

            // For example, path "p.zip" with version 2 becomes the resource base URL followed by
            // "p.zip?v=2", so a new version yields a different URL.
            String downloadUrl = AppConfig.getResBaseUrl() + info.path + "?v=" + info.version;
            // Entries with level 0, a null or empty path, or a URL that URLUtil does not accept as
            // http or https are skipped silently.
            if (info.level != 0 && info.path != null && !info.path.isEmpty() && URLUtil.isNetworkUrl(downloadUrl)) {
                DownloadUtils.downloadIfNotExist("usergrade", downloadUrl, new DownloadUtils.IDownload() {

                    @Override
                    public void onComplete(String downloadFilePath) {
                        switch (type) {
                            case 3: {
                                // If the same level completes twice, append behaves like put and
                                // the later path replaces the earlier one.
                                charmLevelUpPopup.append(info.level, downloadFilePath);
                                break;
                            }
                            case 4: {
                                wealthLevelUpPopup.append(info.level, downloadFilePath);
                                break;
                            }
                            default:
                        }
                    }

                    @Override
                    public void onError() {
                        Logger.error(TAG, "UserGradeDataManager download error: " + downloadUrl);
                    }
                });
            }
        }
    }


}
