package com.fenlario.lib.upload.core;

/** The upload listener under the file uploader's package. */
public interface UploadListener extends com.fenlario.lib.oss.upload.UploadListener {
}
