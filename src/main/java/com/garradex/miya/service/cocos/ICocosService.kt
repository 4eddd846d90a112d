/*
 * Contract for a service that loads a URL into a container layout inside a FragmentActivity. It
 * also receives the host activity's start, pause, resume, result, permission and state-saving
 * callbacks so it can follow that lifecycle.
 */
package com.garradex.miya.service.cocos

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

interface ICocosService {
    /**
     * The overlay is nullable, so implementations must handle a load with no overlay layout; the
     * Boolean result goes back to the caller.
     */
    fun loadUrl(
        context: FragmentActivity,
        url: String,
        container: FrameLayout,
        overlay: FrameLayout?
    ): Boolean
    fun onGameFinish()
    fun onStart(activity: FragmentActivity)
    fun onPause()
    fun onResume()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    )
    fun destroy()
    fun onSaveInstanceState(outState: Bundle)
    /**
     * Callers that omit force get true; an overriding implementation inherits this default and
     * cannot declare its own.
     */
    fun destroyView(force: Boolean = true)
}
