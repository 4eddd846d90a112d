package com.fenlario.compress;

/**
 * Result of compressing one image, called on the main thread.
 */
public interface CompressImageListener {

    void onSuccess(String compressedImg);

    void onFail(Throwable e);
}
