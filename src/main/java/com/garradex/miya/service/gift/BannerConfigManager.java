/*
 * Fetches flow-banner background configs from the server, keeps one FlowBannerBean per background
 * id, and downloads each item's resource to local storage. The response callback of
 * reqBannerConfig rebuilds bannerConfigs and hands the items to startDownload, which calls
 * downloadFlowBannerBgSrc per item; that method records the finished path in mPathArray.
 * getFlowBanner and getBannerSrcUnzipPath read those two arrays, so each returns null for an id
 * until its response or download has arrived.
 */
package com.garradex.miya.service.gift;

import android.text.TextUtils;
import android.util.SparseArray;
import android.webkit.URLUtil;

import com.garradex.miya.service.gift.data.FlowBannerBean;
import com.vellara.service.protocol.BannerProtocol;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.log.Logger;

import app.proto.FlowBannerProto;
import app.proto.FlowMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BannerConfigManager implements IBannerConfigManager {

    public final SparseArray<FlowBannerBean> getBannerConfigs() {
        return this.bannerConfigs;
    }

    public final void setBannerConfigs(SparseArray<FlowBannerBean> bannerConfigs) {
        this.bannerConfigs = bannerConfigs;
    }

    public final String getTAG() {
        return this.TAG;
    }

    /**
     * Keyed by background id; the whole array is cleared and refilled on each successful response.
     */
    private SparseArray<FlowBannerBean> bannerConfigs = new SparseArray();
    private final String TAG = "BannerConfigManager";
    private final String SUB_PATH = "banner";
    /**
     * Maps background id to the local path reported by DownloadUtils; unlike bannerConfigs it is
     * not cleared here, so entries from earlier responses remain.
     */
    private final SparseArray<String> mPathArray = new SparseArray();

    public FlowBannerBean getFlowBanner(int bgId) {
        return this.bannerConfigs.get(bgId);
    }

    public void reqBannerConfig() {
        BannerProtocol.GetFlowBannerBgSrc req = new BannerProtocol.GetFlowBannerBgSrc(new FlowBannerProto.Request()) {
            public void onResponse(FlowBannerProto.Response response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Integer size = null;
                if (response != null && response.items != null) {
                    size = response.items.size();
                }
                Logger.info(TAG, "GetFlowBannerBgSrc success  size->" + size);
                // Clearing comes before the empty check, so a null or empty response leaves no
                // configs at all rather than keeping the previous ones.
                BannerConfigManager.this.getBannerConfigs().clear();
                Map items = null;
                if (response != null) {
                    items = response.items;
                }
                if (items == null || items.isEmpty()) {
                    return;
                }

                ArrayList<FlowBannerProto.BannerItem> value = new ArrayList<>();
                for (Map.Entry entry : (Set<Map.Entry>) items.entrySet()) {
                    // Map keys arrive as Numbers and are narrowed with intValue(); the same item
                    // object both builds the bean and joins the download list.
                    BannerConfigManager.this.getBannerConfigs().put(((Number) entry.getKey()).intValue(), new FlowBannerBean((FlowBannerProto.BannerItem) entry.getValue()));
                    value.add((FlowBannerProto.BannerItem) entry.getValue());
                }

                // Downloads start only after every config is stored, and only for a non-empty
                // response.
                BannerConfigManager.this.startDownload(value);
            }

            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                String message;
                if (error != null) {
                    message = error.getMessage();
                } else {
                    message = null;
                }

                Logger.error(TAG, "GetFlowBannerBgSrc error->" + message);
            }
        };
        req.execute();
    }

    public String getBannerSrcUnzipPath(int bgId) {
        return this.mPathArray.get(bgId);
    }

    public final void startDownload(List<FlowBannerProto.BannerItem> bannerConfig) {
        if (bannerConfig != null && !bannerConfig.isEmpty()) {
            Logger.debug(this.TAG, "start download banner configs");
            for (FlowBannerProto.BannerItem item : bannerConfig) {
                this.downloadFlowBannerBgSrc(item);
            }
        } else {
            Logger.error(this.TAG, "bannerConfig is null");
        }

    }

    public void downloadFlowBannerBgSrc(FlowMessages.FlowBannerBgSrc item) {
        // Items with an empty or non-network URL are skipped silently, so no path is ever recorded
        // for their id.
        if (!TextUtils.isEmpty((CharSequence) item.url) && URLUtil.isNetworkUrl(item.url)) {
            // Appending ?v= and the version lets DownloadUtils derive a version-tagged unzip path,
            // e.g. a.zip with version 3 gives a path ending in v3, so a changed version is not
            // taken as already present.
            DownloadUtils.downloadIfNotExist(SUB_PATH, item.url + "?v=" + item.version, (DownloadUtils.IDownload) (new DownloadUtils.IDownload() {
                @Override
                public void onComplete(String path) {
                    Logger.info(BannerConfigManager.this.getTAG(), "banner bgId id = " + item.id + "  unzipPath= " + path + "    url=====  " + item.url);
                    // append still accepts keys in any order, and a repeated id overwrites its
                    // earlier path.
                    BannerConfigManager.this.mPathArray.append(item.id, path);
                }

                @Override
                public void onError() {
                    Logger.error(BannerConfigManager.this.getTAG(), "banner bgId id = " + item.id + "  error==" + item.url + "?v=" + item.version);
                }
            }));
        }
    }
}
