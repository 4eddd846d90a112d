/*
 * Opens the intimate-record screen through ARouter on any click, using one shared instance built
 * by the private constructor.
 */
package com.vellara.app.user.ui.mewo.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 密友开通记录
 */
class IntimateRecordClickListener private constructor() : View.OnClickListener {
  override fun onClick(v: View) {
    ARouter.getInstance().build("/user/ui/IntimateRecordActivity").navigation()
  }

  companion object{
    val instance = IntimateRecordClickListener()
  }
}
