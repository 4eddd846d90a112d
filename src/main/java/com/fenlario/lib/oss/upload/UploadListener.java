package com.fenlario.lib.oss.upload;

import com.fenlario.lib.oss.exception.UploadException;

/** The course of one upload, on the main thread: remoteUrl is where the file is stored. */
public interface UploadListener {
    void onStart(String remoteUrl, String localPath);

    void onSuccess(String remoteUrl, String localPath);

    void onFailure(String remoteUrl, String localPath, UploadException exception);
}
