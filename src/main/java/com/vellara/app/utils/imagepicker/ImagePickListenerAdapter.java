package com.vellara.app.utils.imagepicker;

import e.f.b.Intrinsics;

/**
 * Empty defaults, so a caller overrides only the callback it needs.
 */
public abstract class ImagePickListenerAdapter implements ImagePickListener {
    public void onImagePicked(String path) {
    }

    public void onPermissionRejected(String permission) {
        Intrinsics.b(permission, "permission");
    }
}
