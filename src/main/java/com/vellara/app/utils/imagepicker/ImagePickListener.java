/*
 * Receives the outcome of one pick request: either a path result or a denied permission.
 */
package com.vellara.app.utils.imagepicker;

/**
 * * describe:图片选择结果回调
 **/
public interface ImagePickListener {

    void onImagePicked(String path);

    void onPermissionRejected(String permission);

}
