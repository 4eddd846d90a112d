package com.fenlario.compress;

import java.util.ArrayList;

/**
 * Result of compressing a list of images, called on the main thread: the paths in input order.
 */
public interface CompressImagesListener {

    void onSuccess(ArrayList<String> compressedImgList);

    void onFail(Throwable e);
}
