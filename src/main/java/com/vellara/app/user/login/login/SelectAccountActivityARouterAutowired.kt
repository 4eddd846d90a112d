/*
 * Copies the three intent extras named by SelectAccountActivity's Autowired fields onto the
 * activity before it uses them.
 */
package com.vellara.app.user.login.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectAccountActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance()
        .navigation(SerializationService::class.java)

    // The cast throws unless the target is a SelectAccountActivity, and a missing extra sets its
    // field to null, replacing the empty-string defaults.
    val sSelectAccountActivity = target as SelectAccountActivity
    sSelectAccountActivity.bindPhoneIdsBytes = sSelectAccountActivity.intent.getSerializableExtra(
        "ShowBindPhoneIdsRes") as ByteArray?
    sSelectAccountActivity.phone = sSelectAccountActivity.intent.getStringExtra("phone")
    sSelectAccountActivity.selectAccountToken =
      sSelectAccountActivity.intent.getStringExtra("SelectAccountToken")
  }
}
