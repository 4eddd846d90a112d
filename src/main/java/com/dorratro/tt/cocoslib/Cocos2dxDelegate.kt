/*
 * Wraps a Cocos2d-x game view as an IGameEngineDelegate driven by a host activity's lifecycle.
 * create must run first: it claims a new global activity version, points Cocos2dxHelper at the
 * game root, and builds a RelativeLayout holding a GL texture view with a fresh renderer. resume,
 * pause and windowFocusChanged share the paused and hasFocus flags, so the engine resumes only
 * when both allow it. destroyView and destroy compare this instance's version with the global one,
 * and only the newest instance releases the shared canvas, helper and GL thread resources.
 */
package com.dorratro.tt.cocoslib

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.dorratro.tt.cocoslib.support.anim.gl.texture.ShareGLThreadTextureView
import com.dorratro.tt.gamebaselib.IErrorListener
import com.dorratro.tt.gamebaselib.IGameEngineDelegate
import com.dorratro.tt.gamebaselib.ILaunchListener
import org.cocos2dx.lib.CanvasRenderingContext2DImpl
import org.cocos2dx.lib.Cocos2dxEditBox
import org.cocos2dx.lib.Cocos2dxEditText
import org.cocos2dx.lib.Cocos2dxGLTextureView
import org.cocos2dx.lib.Cocos2dxHandler
import org.cocos2dx.lib.Cocos2dxHelper
import org.cocos2dx.lib.Cocos2dxRenderer

/**
 * The three input views are handed to the Cocos2dxEditBox built during create, and destroyView
 * later clears these references.
 */
class Cocos2dxDelegate(inputEditText : Cocos2dxEditText, inputButton : Button, inputBoxLayout : ViewGroup) : IGameEngineDelegate, Cocos2dxHelper.Cocos2dxHelperListener {
    private val TAG : String = this.javaClass.simpleName

    private var hasFocus = false
    /**
     * Makes destroy run its body at most once, however often the host calls it.
     */
    private var isDestroy = false
    private var mEditBox : Cocos2dxEditBox? = null
    private var mGLTextureView: Cocos2dxGLTextureView? = null
    private var mHandler: Cocos2dxHandler? = null
    private var mInputEditText : Cocos2dxEditText? = inputEditText
    private var mInputButton : Button? = inputButton
    private var mInputBoxLayout : ViewGroup? = inputBoxLayout

    /**
     * Version claimed in create. Comparing it with Cocos2dxHelper.sActivityVersion tells whether a
     * newer delegate has been created since.
     */
    private var mActivityVersion : Int = 0
    /**
     * Starts true, so a focus gain before the first resume does not resume the engine.
     */
    private var paused : Boolean = true

    protected var mFrameLayout : RelativeLayout? = null

    var mGameEngineInitializedListener : Cocos2dxRenderer.OnGameEngineInitializedListener? = null

    override var onIErrorListener: IErrorListener? = null

    override var onILaunchListener: ILaunchListener? = null

    override fun create(activity: FragmentActivity, rootView: ViewGroup, url: String, gameId: String, cpId: String, savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate: $this, savedInstanceState: $savedInstanceState")
        // Pre-increment makes each create take a version one higher than any earlier instance. For
        // example, the first instance gets 1 and a second gets 2.
        ++Cocos2dxHelper.sActivityVersion
        mActivityVersion = Cocos2dxHelper.sActivityVersion

        Cocos2dxHelper.changeGameRootPath(url, gameId, cpId)
        Cocos2dxHelper.init(activity, this)

        mHandler = Cocos2dxHandler(activity)

        CanvasRenderingContext2DImpl.init(activity)

        // Runs after mHandler is set and after the helper and canvas are initialised, so the views
        // built here find the engine ready.
        this.init(activity, rootView)

        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
    }

    private fun init(activity: FragmentActivity, v : ViewGroup) {
        val framelayout_params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        this.mFrameLayout = RelativeLayout(activity)
        mFrameLayout?.layoutParams = framelayout_params

        this.addSurfaceView(activity)

        // Built after addSurfaceView, so the edit box is created while the texture view is already
        // in the frame.
        mEditBox = Cocos2dxEditBox(activity, mInputEditText, mInputButton, mInputBoxLayout)

        // Index 0 puts the game frame beneath any existing children of the host root view.
        v.addView(mFrameLayout, 0)
    }

    /**
     * Returns null if building the view or renderer throws; the exception is only printed, and the
     * frame may then lack a texture view.
     */
    private fun addSurfaceView(activity: FragmentActivity): Cocos2dxRenderer? {
        var renderer: Cocos2dxRenderer? = null

        // Drop any texture view left over from a previous init
        val findViewById = this.mFrameLayout?.findViewById<View>(R.id.cocos_gl_texture_view)
        if (findViewById != null) {
            try {
                mFrameLayout?.removeView(findViewById)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        try {
            mGLTextureView = this.onCreateView(activity)

            Cocos2dxHelper.sCocos2DxGLTextureView = mGLTextureView
            renderer = Cocos2dxRenderer()
            // The listener is read once here, so it must be assigned before create for this
            // renderer to receive it.
            renderer.setOnGameEngineInitializedListener(this.mGameEngineInitializedListener)
            mGLTextureView?.setCocos2dxRenderer(renderer)

            mFrameLayout?.addView(mGLTextureView)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return renderer
    }

    private fun onCreateView(context: FragmentActivity): Cocos2dxGLTextureView {
        val view = Cocos2dxGLTextureView(context)
        // This id is what the lookup at the top of addSurfaceView uses to find and remove an old
        // view.
        view.id = R.id.cocos_gl_texture_view
        return view
    }

    fun setKeepScreenOn(activity: Activity, value: Boolean) {
        // The flag is set on the UI thread, so this method may be called from any thread.
        val runnable = Runnable {
            mGLTextureView?.keepScreenOn = value
        }
        activity.runOnUiThread(runnable)
    }

    /**
     * The dialog is shown by Cocos2dxHandler. Before create, mHandler is null and the message is
     * silently dropped.
     */
    override fun showDialog(title: String?, message: String?) {
        val msg = Message()
        msg.what = Cocos2dxHandler.HANDLER_SHOW_DIALOG
        msg.obj = Cocos2dxHandler.DialogMessage(title, message)
        mHandler?.sendMessage(msg)
    }

    /**
     * A null runnable is ignored rather than queued.
     */
    override fun runOnGLThread(runnable: Runnable?) {
        runnable?.let {
            ShareGLThreadTextureView.addToGlThread(it)
        }
    }

    override fun start(activity: FragmentActivity) {

    }

    override fun resume() {
        Log.d(TAG, "onResume()")
        this.paused = false
        this.resumeIfHasFocus()
        mGLTextureView?.onResume()
    }

    /**
     * Both conditions must hold. For example, resume() alone with hasFocus false does not call
     * Cocos2dxHelper.onResume; the later windowFocusChanged(true) does.
     */
    private fun resumeIfHasFocus() {
        if (hasFocus) {
            if(!paused) {
                Cocos2dxHelper.onResume()
            }
        }
    }


    override fun pause() {
        Log.d(TAG, "onPause()")
        this.paused = true
        // Unlike resume, pausing does not depend on window focus.
        Cocos2dxHelper.onPause()
        mGLTextureView?.onPause()
    }

    override fun stop(activity: FragmentActivity) {

    }

    override fun destroyView() {
        // For example, if instance A has version 1 and a later B has 2, A's destroyView sees 1 >=
        // 2 as false. It then detaches its view but leaves the canvas and the surface to B.
        Log.i(TAG, "destroyView: $this, mActivityVersion:$mActivityVersion, sActivityVersion:${Cocos2dxHelper.sActivityVersion}")
        mGLTextureView?.let {
            try {
                (it.parent as? ViewGroup)?.removeView(it)

                // Only the latest instance releases the shared render resources
                if(mActivityVersion >= Cocos2dxHelper.sActivityVersion) {
                    CanvasRenderingContext2DImpl.destroy()
                    it.releaseSurface()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mEditBox?.destroy()

        // References are cleared so the destroyed views are not held. The shared texture view is
        // cleared only when no newer instance exists.
        mEditBox = null
        mGLTextureView = null
        mInputEditText = null
        mInputButton = null
        mInputBoxLayout = null
        mFrameLayout = null
        if(mActivityVersion >= Cocos2dxHelper.sActivityVersion) {
            Cocos2dxHelper.sCocos2DxGLTextureView = null
        }

    }

    override fun destroy() {
        // A repeated call returns here without touching shared state again.
        if(isDestroy) return
        isDestroy = true
        Log.d(TAG, "onDestroy: $this, mActivityVersion:$mActivityVersion, sActivityVersion:${Cocos2dxHelper.sActivityVersion}")
        // An older instance skips releasing the shared resources, so a newer delegate's engine
        // keeps running.
        if(mActivityVersion >= Cocos2dxHelper.sActivityVersion) {
            CanvasRenderingContext2DImpl.destroy()
            Cocos2dxHelper.release(mActivityVersion)
             Cocos2dxEditBox.clear()
            ShareGLThreadTextureView.onDestroy(mActivityVersion, true)

        }
    }

    // 将 Activity 的结果回调转发给 Cocos2dxHelper 中注册的监听器
    override fun activityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each registered listener receives the same arguments, in the order the list returns
        // them.
        val onActivityResultListeners = Cocos2dxHelper.getOnActivityResultListeners()
        onActivityResultListeners.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun saveInstanceState(outState: Bundle) {
    }

    override fun backPress(activity: FragmentActivity): Boolean {
        // Always false, so the host handles the back press itself.
        return false
    }

    override fun requestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    }

    override fun windowFocusChanged(hasFocus: Boolean) {
        Log.d(TAG, "onWindowFocusChanged() hasFocus=$hasFocus")
        this.hasFocus = hasFocus

        this.resumeIfHasFocus()
    }

    override fun setKeepScreenOn(activity: Activity, value: Boolean?) {
        // A null value throws NullPointerException here instead of being ignored.
        setKeepScreenOn(activity, value!!)
    }

    /**
     * Reports 0 before create and after destroyView, when no texture view is held.
     */
    override fun getGameViewHeight(): Int = mGLTextureView?.height?:0

    override fun getGameViewWidth(): Int = mGLTextureView?.width?:0
}
