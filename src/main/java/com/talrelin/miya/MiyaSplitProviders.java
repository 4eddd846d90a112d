/*
 * Lists the split APK files that exist on disk for the current qigsaw id, and supplies an install
 * id. SplitApkProvider reads the split details from QigsawHelper.INSTANCE and builds one candidate
 * path per APK entry. It keeps only the paths whose files exist. InstallIdProvider returns the
 * stored id, or creates one from the current time and saves it through QigsawHelper. The two
 * providers share no state, and Companion holds nothing.
 */
package com.talrelin.miya;

import android.content.Context;
import android.text.TextUtils;

import com.talrelin.miya.lib.qigsaw.model.SplitApkData;
import com.talrelin.miya.lib.qigsaw.model.SplitDetails;
import com.talrelin.miya.lib.qigsaw.model.SplitInfo;
import com.talrelin.miya.lib.qigsaw.util.QigsawHelper;
import com.dalvenix.core.log.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class MiyaSplitProviders {
    public static final class SplitApkProvider implements com.alibaba.android.arouter.b.c_2 {
        public List<String> a(Context context) {
            SplitDetails qigsawInfo = QigsawHelper.INSTANCE.getSplitDetails(context);
            File cacheDir = context.getCacheDir();
            File parentFile = cacheDir.getParentFile();
            // The base is the parent of the cache dir plus "/app_qigsaw/" and the qigsaw id, so a
            // cache dir of "/data/data/pkg/cache" with id "42" gives
            // "/data/data/pkg/app_qigsaw/42".
            String qigsawDir = parentFile.getAbsolutePath() + "/app_qigsaw/" + qigsawInfo.getQigsawId();
            LogUtil.info("SplitInfoProviders", "qigsawDir:" + qigsawDir);
            List<String> arrayList = new ArrayList();
            List splitList = qigsawInfo.getSplits();
            if (splitList != null) {
                for (SplitInfo split : (List<SplitInfo>) splitList) {
                    List<SplitApkData> apkList = split.getApkDataList();
                    if (apkList != null) {
                        for (SplitApkData apk : apkList) {
                            StringBuilder sb = new StringBuilder();
                            // Layout is
                            // <qigsawDir>/<splitName>/<version>/<splitName>-<apkSuffix>.apk; split
                            // "chat", version "1.0", suffix "master" gives
                            // ".../chat/1.0/chat-master.apk".
                            sb.append(qigsawDir).append("/").append(split.getSplitName()).append("/").append(split.getVersion()).append("/").append(split.getSplitName()).append("-").append(apk.getApkSuffix()).append(".apk");
                            String apkFilePath = sb.toString();
                            LogUtil.info("SplitInfoProviders", "apkFilePath:" + apkFilePath);
                            // Missing files are skipped with only a log line, so the result can be
                            // shorter than the number of APK entries.
                            if (new File(apkFilePath).exists()) {
                                LogUtil.info("SplitInfoProviders", "apkFileFound, path:" + apkFilePath);
                                arrayList.add(apkFilePath);
                            }
                        }
                    }
                }
            }
            // When no file is found, or the split list is null, an empty list is still returned
            // rather than null.
            if (arrayList.isEmpty()) {
                LogUtil.info("SplitInfoProviders", "apkList.isEmpty()!");
            }
            return arrayList;
        }
    }

    public static final class InstallIdProvider extends com.alibaba.android.arouter.b.a {
        public String a(Context context) {
            String id = QigsawHelper.INSTANCE.getInstallId(context);
            if (TextUtils.isEmpty(id)) {
                // No stored id yet: use the current time and remember it
                long currentTimeMillis = System.currentTimeMillis();
                // The same millis value is both saved and returned, so a later call that finds it
                // stored returns this id instead of making a new one.
                QigsawHelper.INSTANCE.saveInstallId(context, String.valueOf(currentTimeMillis));
                id = String.valueOf(currentTimeMillis);
            }
            return id;
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();
}
