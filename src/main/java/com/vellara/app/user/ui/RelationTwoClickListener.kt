/*
 * Opens PeopleActivity with RelationType 2 and is otherwise identical to the 0 and 1 listeners.
 */
package com.vellara.app.user.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object RelationTwoClickListener : View.OnClickListener {
  override fun onClick(v: View?) {
    ARouter.getInstance().build("/im/ui/PeopleActivity")
        .withInt("RelationType", 2).navigation()
  }
}
