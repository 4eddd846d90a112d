package com.fenlario.lib.oss.upload;

/** The name most callers give the upload listener. */
public interface UploadCallback extends UploadListener {
}
