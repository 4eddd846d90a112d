/*
 * Function object that returns a new ClickFilter on each call, whether it is invoked directly or
 * through createUtil.
 */
package com.vellara.app.user.ui

import com.dalvenix.core.util.ClickFilter

object UtilFactory : () -> ClickFilter {
  override operator fun invoke(): ClickFilter {
    return createUtil()
  }

  fun createUtil(): ClickFilter {
    return ClickFilter()
  }
}
