/*
 * Receives picked image paths (null on failure) and permission-rejection notices.
 */
package com.vellara.app.common.imagepicker;

public interface ImagePickerCallback {
    void onImagePicked(String path);

    void onPermissionRejected(String permission);
}
