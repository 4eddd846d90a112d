/*
 * Opens the VisitRecordActivity route on each click, with no extras and no explicit context.
 */
package com.vellara.app.user.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object VisitRecordClickListener : View.OnClickListener {
  override fun onClick(v: View?) {
    ARouter.getInstance().build("/im/ui/VisitRecordActivity").navigation()
  }
}
