package com.talrelin.miya.module.cp.view.datingsuccess

import android.graphics.Bitmap

/** The dating-success scene as its presenter sees it. */
interface DatingSuccessView {
    /** The answer to the storage permission the share asked for. */
    fun onPermissionResult(result: Boolean)

    /** The scene's picture, saved at path, ready to share. */
    fun onBitmapReady(bitmap: Bitmap?, path: String?)
}
