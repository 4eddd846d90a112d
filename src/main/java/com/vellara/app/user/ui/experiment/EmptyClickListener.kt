/*
 * Singleton click listener whose onClick has an empty body, so clicks are ignored.
 */
package com.vellara.app.user.ui.experiment

import android.view.View

internal object EmptyClickListener : View.OnClickListener {

    override fun onClick(v: View) {

    }

}
