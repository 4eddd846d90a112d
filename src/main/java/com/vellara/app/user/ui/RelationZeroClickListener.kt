/*
 * Opens PeopleActivity with RelationType 0, the same route that the 1 and 2 listeners use.
 */
package com.vellara.app.user.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object RelationZeroClickListener : View.OnClickListener {
  override fun onClick(v: View?) {
    ARouter.getInstance().build("/im/ui/PeopleActivity")
        .withInt("RelationType", 0).navigation()
  }
}
