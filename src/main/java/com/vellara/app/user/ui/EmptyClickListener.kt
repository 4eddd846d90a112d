/*
 * Shared click listener whose onClick does nothing for any view, including a null one.
 */
package com.vellara.app.user.ui

import android.view.View

object EmptyClickListener : View.OnClickListener {
  override fun onClick(v: View?) {
    //do nothing
  }
}
