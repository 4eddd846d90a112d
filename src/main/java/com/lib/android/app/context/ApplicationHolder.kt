/*
 * Keeps one process-wide Application, filled lazily on first request by reflectively calling
 * ActivityThread.currentActivityThread() and then its getApplication(); later calls return the
 * cached instance.
 */
package com.lib.android.app.context

import android.app.Application

object ApplicationHolder {
  private var application: Application? = null

  // Falls back to the current ActivityThread's application via reflection when not yet set
  fun getApplication(): Application {
    if (application != null) return application!!
    try {
      val atClass: Class<*> = Class.forName("android.app.ActivityThread")
      val currentActivityThread: Any? = atClass.getMethod("currentActivityThread").invoke(null)
      val app: Any? = atClass.getMethod("getApplication").invoke(currentActivityThread)
        ?: throw NullPointerException("u should init first")
      application = app as Application?
      return application!!
    } catch (e: Exception) {
      e.printStackTrace()
    }
    // Reached on any reflection failure, including the null result above, which is caught, printed
    // and replaced by this exception.
    throw NullPointerException("u should init first")
  }
}
