/*
 * A single shared listener; each click creates a new EggMorePopup and shows it.
 */
package com.vellara.app.egg.ui

import android.view.View

/*****
 * 单例模式
 *****/
object MoreClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val eggMorePopup = EggMorePopup()
        eggMorePopup.showDialog()
    }
}
