/*
 * Contract for saving a Bitmap under a caller-chosen int type.
 */
package com.garradex.miya.service.user.userbasicapi;

import android.graphics.Bitmap;

public interface IFileService {
    void saveBitmap(Bitmap bitmap, int type);
}
