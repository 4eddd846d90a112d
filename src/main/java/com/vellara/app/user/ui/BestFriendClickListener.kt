/*
 * Click listener that opens the UserDetailBestFriendControl route, one stateless instance shared
 * by every view using it.
 */
package com.vellara.app.user.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object BestFriendClickListener : View.OnClickListener {
  override fun onClick(v: View) {
    ARouter.getInstance().build("/user/ui/UserDetailBestFriendControl").navigation()
  }
}
