/*
 * Turns a DownloadTask into an OkDownloadRequest, or returns null when url, path or filename is
 * empty. Both factories read the same task keys and build the target path from path plus filename.
 * They then share fillOkCommonParams for the progress flag, optional headers and the expected md5.
 * The two-argument form also points the url at a given ipHost and keeps the original host in the
 * Host header.
 */
package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request;

import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.base.DownloadTask;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.base.DownloadUtil;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.okrequest.IOkRequest;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.okrequest.OkDownloadRequest;
import com.dalvenix.core.util.StringUtils;

import java.io.File;

public class DownloadRequestBuilder {
    /**
     * True only when the task is non-null and its url, path and filename are all non-empty; both
     * factories check this before reading those keys.
     */
    private static boolean isBaseDataValid(DownloadTask task) {
        if(task == null) {
            return false;
        }
        String url = task.getString("url");
        String savePath = task.getString("path");
        String fileName = task.getString("filename");
        if(StringUtils.isEmpty(url) || StringUtils.isEmpty(savePath)
                || StringUtils.isEmpty(fileName)) {
            return false;
        }
        return true;
    }

    public static IOkRequest createOkRequest(DownloadTask task) {
        if(!isBaseDataValid(task)) {
            return null;
        }
        String url = task.getString("url");
        String savePath = task.getString("path");
        String fileName = task.getString("filename");
        File file = new File(savePath, fileName);
        // Resume mode is on only when ctrans is exactly 1; any other value, including 0, downloads
        // from scratch.
        boolean isContinue = task.getInt("ctrans") == 1 ? true : false;
        OkDownloadRequest request = new OkDownloadRequest(url, file.getPath(), isContinue);
        fillOkCommonParams(task, request);
        return request;
    }

    public static IOkRequest createOkRequest(DownloadTask task, String ipHost) {
        if(!isBaseDataValid(task) || StringUtils.isEmpty(ipHost)) {
            return null;
        }
        String url = task.getString("url");
        String host = DownloadUtil.getHostFromUrl(url);
        if(StringUtils.isEmpty(host)) {
            return null;
        }
        String savePath = task.getString("path");
        String fileName = task.getString("filename");
        File file = new File(savePath, fileName);
        // The host text is replaced wherever it occurs in the url; the original host is then sent
        // back to the server as the Host header.
        String ipUrl = url.replace(host, ipHost);
        boolean isContinue = task.getInt("ctrans") == 1 ? true : false;

        OkDownloadRequest request = new OkDownloadRequest(ipUrl, file.getPath(), isContinue);
        fillOkCommonParams(task, request);

        // Written after fillOkCommonParams, so this is the last Host value put into the headers
        // map.
        request.getHeaders().put("Host", host);
        return request;
    }

    private static void fillOkCommonParams(DownloadTask task, OkDownloadRequest request) {
        // Progress callbacks are requested only when progress is 1; referer, cookie and useragent
        // come from the task's extend data and become headers only when non-empty.
        boolean isNeedProgress = task.getInt("progress") == 1 ? true : false;
        request.setIsNeedProgress(isNeedProgress);
        String referer = task.getExtendString("referer");
        String cookie = task.getExtendString("cookie");
        String userAgent = task.getExtendString("useragent");

        if(!StringUtils.isEmpty(referer)) {
            request.getHeaders().put("Referer", referer);
        }

        if(!StringUtils.isEmpty(cookie)) {
            request.getHeaders().put("Cookie", cookie);
        }

        if(!StringUtils.isEmpty(userAgent)) {
            request.getHeaders().put("User-Agent", userAgent);
        }

        String md5 = task.getString("md5");
        if(StringUtils.isNotEmpty(md5)) {
            request.setFileMd5(md5);
        }
    }
}
