package com.talrelin.miya.lib_shanyan.config

import android.content.Context
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig

/**
 * Builds the auth page's UI config for a page style, wiring its views to the listener.
 */
interface OneClickUiConfig<L : OneClickUiListener> {

  fun getUiConfig(context: Context, uiListener: L, screenOrientation: Int): ShanYanUIConfig
}
