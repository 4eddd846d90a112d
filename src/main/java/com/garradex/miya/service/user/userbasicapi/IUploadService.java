/*
 * Contract for uploading log files, with or without auth, and for submitting reports with a file
 * path, image list and room id.
 */
package com.garradex.miya.service.user.userbasicapi;

import java.util.List;

public interface IUploadService {
    /**
     * 提交日志文件
     */
    void uploadLogFile(String type, int adviceType);

    void submitReport(long playerId, String filePath, String content, List<String> list, int adviceType, long roomID);

    void uploadLogFileNoAuth();

}
