package com.dorratro.tt.gamebaselib

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

/**
 * A game engine hosted in an activity: created into a root view for a game's files, then driven
 * through the activity's lifecycle. Its error and launch listeners are the caller's to set.
 */
interface IGameEngineDelegate {
    var onIErrorListener: IErrorListener?
    var onILaunchListener: ILaunchListener?

    fun create(activity: FragmentActivity, rootView: ViewGroup, url: String, gameId: String, cpId: String, savedInstanceState: Bundle?)
    fun start(activity: FragmentActivity)
    fun resume()
    fun pause()
    fun stop(activity: FragmentActivity)
    fun destroyView()
    fun destroy()
    fun activityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun saveInstanceState(outState: Bundle)
    fun backPress(activity: FragmentActivity): Boolean
    fun requestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    fun windowFocusChanged(hasFocus: Boolean)
    fun setKeepScreenOn(activity: Activity, value: Boolean?)
    fun getGameViewHeight(): Int
    fun getGameViewWidth(): Int
}
