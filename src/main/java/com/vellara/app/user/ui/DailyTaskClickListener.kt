/*
 * Opens the daily task centre route, passing BaseApp.gStack's top activity as the navigation
 * context.
 */
package com.vellara.app.user.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp

object DailyTaskClickListener : View.OnClickListener {
  override fun onClick(v: View?) {
    ARouter.getInstance().build("/user/ui/DailyTaskCenterActivity").navigation(
      BaseApp.gStack.topActivity()
    )
  }
}
