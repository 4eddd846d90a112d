/*
 * Opens the SpecificMoreActivity route with the integer extra specific_type fixed at 1 for every
 * click.
 */
package com.vellara.app.user.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object SpecificMoreClickListener : View.OnClickListener {
  override fun onClick(v: View?) {
    ARouter.getInstance().build("/hall/SpecificMoreActivity")
        .withInt("specific_type",
            1).navigation()
  }
}
