/*
 * Empty implementations of both callbacks, so subclasses override only what they need.
 */
package com.vellara.app.common.imagepicker;

public abstract class DefaultImagePickerCallback implements ImagePickerCallback {
    @Override
    public void onImagePicked(String path) {

    }

    @Override
    public void onPermissionRejected(String permission) {

    }
}
