/*
 * Gives both listener methods empty bodies so subclasses override only the events they need; a
 * null permission still fails the check.
 */
package com.vellara.app.utils.imagepicker;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImagePickListenerAdapter implements ImagePickListener {
    public void onImagePicked(String path) {
    }

    public void onPermissionRejected(String permission) {
        Intrinsics.checkParameterIsNotNull(permission, "permission");
    }
}
