/*
 * Singleton that registers gift configs by id, starts downloads of their animation archives
 * through DownloadUtils, and then passes the data on to GiftDataManager. The batch startDownload
 * ends with setData, so setGiftDataManager must be called before it. The callbacks of those
 * downloads only log. The single-animation overload posts GiftReloadFinishAction when its download
 * completes so that listeners can reload that gift. checkIsNeedDownloadGift decides whether to
 * predownload from the gift type and a byte size encoded in the file name.
 */
package com.garradex.miya.service.gift;

import android.text.TextUtils;
import android.util.SparseArray;
import android.webkit.URLUtil;

import com.garradex.miya.service.gift.data.GiftAnimBean;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.vellara.app.download.Downloader;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.FileUtil;

import java.util.List;

/**
 * 礼物 下载 管理器
 */

public class GiftDownloadManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile GiftDownloadManager defaultInstance;
    private static final String TAG = "GiftDownloadManager";
    /**
     * Accumulates across batches and is never pruned here, so ids from earlier batches stay. This
     * same array is passed to GiftDataManager.setData.
     */
    private SparseArray<GiftsBean> mGiftConfigArray = new SparseArray<>();//礼物列表信息，便于根据礼物id取出当前礼物对象
    private GiftDataManager mGiftDataManager;

    private GiftDownloadManager() {

    }

    public static GiftDownloadManager getInstance() {
        if (defaultInstance == null) {
            synchronized (GiftDownloadManager.class) {
                if (defaultInstance == null) {
                    defaultInstance = new GiftDownloadManager();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * 批量下载礼物动画
     */
    public void startDownload(final List<GiftsBean> gitConfig, String savePath) {

        if (gitConfig == null || gitConfig.size() == 0) {
            Logger.error(TAG, "GitConfig is null");
            return;
        }

        Logger.info(TAG, "GitConfig  start download");

        for (GiftsBean giftItem : gitConfig) {
            mGiftConfigArray.append(giftItem.getGiftId(), giftItem);

            if(giftItem.getGifType() == 1 && !TextUtils.isEmpty(giftItem.getMutAnimationUrl()) && URLUtil.isNetworkUrl(giftItem.getMutAnimationUrl())){
                if(checkIsNeedDownloadGift(giftItem)){
                    DownloadUtils.downloadIfNotExist(savePath, giftItem.getMutAnimationUrl(), new DownloadUtils.IDownload() {
                        @Override
                        public void onComplete(String unzipPath) {
                            Logger.info(TAG, "Gift id = " + giftItem.getGiftId() + "  unzipPath= " + unzipPath);
                        }

                        @Override
                        public void onError() {
                            Logger.error(TAG, "Gift id = " + giftItem.getGiftId() + "  error==" + giftItem.getMutAnimationUrl());
                        }
                    });
                }
            }
        }
        // Requires setGiftDataManager to have been called, since mGiftDataManager is dereferenced
        // here.
        mGiftDataManager.setData(gitConfig, mGiftConfigArray);
    }

    /**
     * Type 5 always predownloads, and an empty file name never does. A name without "_s"
     * predownloads. Otherwise the digits between the last "_s" and the last ".zip" are read as a
     * byte size compared against 3 MiB (3145728). Example: "anim_s4000000.zip" gives true and
     * "anim_s1000.zip" gives false. A name with no ".zip" or with unparseable digits falls through
     * to false.
     */
    private boolean checkIsNeedDownloadGift(GiftsBean giftsBean) {
        if (giftsBean == null)
            return false;
        if (giftsBean.getType() == 5) {
            return true;
        }

        String fileName = FileUtil.getFileName(giftsBean.getMutAnimationUrl());

        if (TextUtils.isEmpty(fileName)) {
            return false;
        }

        try {
            if (!fileName.contains("_s")) {
                Logger.verbose(TAG, "file %s has no '_s' , pre download ", fileName);
                return true;
            }

            int sIndex = fileName.lastIndexOf("_s");
            int endIndex = fileName.lastIndexOf(".zip");

            if (sIndex == -1 || endIndex == -1 || sIndex >= endIndex) {
                return false;
            }
            String mb3Str = fileName.substring(sIndex + 2, endIndex);
            long mb3 = 3 * 1024 * 1024L; //3M字节数
            if (Long.parseLong(mb3Str) >= mb3) {
                Logger.debug(TAG, "file %s have more than 3M , pre download", fileName);
                return true;
            }
        } catch (NumberFormatException e) {
            Logger.debug(TAG, "checkIsNeedDownloadGift NumberFormatException ", e);
        } catch (Exception e) {
            Logger.debug(TAG, "checkIsNeedDownloadGift Exception ", e);
            CoreEventBus.crashIfDebug(e, "Download fileName format error!");
        }

        return false;
    }

    /**
     * 设置 礼物数据管理器
     */
    public void setGiftDataManager(GiftDataManager giftDataManager) {
        mGiftDataManager = giftDataManager;
    }

    /**
     * 下载礼物动画
     */
    public void startDownload(final GiftAnimBean giftAnimBean, String savePath) {

        Logger.debug(TAG, "start download gift anim id = %d ", giftAnimBean.getGiftId());
        if (!TextUtils.isEmpty(giftAnimBean.getMutAnimationPath()) && URLUtil.isNetworkUrl(giftAnimBean.getMutAnimationPath())) {
            Logger.info(TAG, "download url = " + giftAnimBean.getMutAnimationPath());
            DownloadUtils.downloadIfNotExist(savePath, giftAnimBean.getMutAnimationPath(), Downloader.DisplayMode.HEIGHT, new DownloadUtils.IDownload() {
                @Override
                public void onComplete(String unzipPath) {
                    Logger.info(TAG, "Gift id = " + giftAnimBean.getGiftId() + "  unzipPath= " + unzipPath);
                    CoreEventBus.post(new IGiftEvent.GiftReloadFinishAction(giftAnimBean.getGiftId()));
                }

                @Override
                public void onError() {
                    Logger.error(TAG, "error==" + giftAnimBean.getMutAnimationPath());

                }
            });
        }
    }
}
