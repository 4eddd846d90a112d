/*
 * Shows either one fragment or a whole layout in a single activity, depending on which companion
 * startActivity overload launched it. The fragment overload parks the fragment in a companion
 * field for onCreate to take and clear. The layout overload passes the layout id as an intent
 * extra. Both overloads pass the status bar light flag as an extra. onCreate sets the status bar
 * mode, then either puts the parked fragment into the container frame or inflates the passed
 * layout.
 */
package com.vellara.app.activitys

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lansabex.utils.StatusBarUtil
import com.vellara.app.R
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity

class ContainerActivity : SplitSupportActivity() {

    /**
     * Read lazily from the launch intent. It falls back to the container layout when no id extra
     * was supplied, which is always the case for the fragment overload.
     */
    private val layoutId by lazy {
        intent.getIntExtra(KEY_LAYOUT_ID, R.layout.activity_container)
    }

    private val statusBarLight by lazy {
        intent.getBooleanExtra(KEY_STATUS_BAR_LIGHT, false)
    }

    companion object {
        private const val KEY_LAYOUT_ID = "KEY_LAYOUT_ID"
        private const val KEY_STATUS_BAR_LIGHT = "KEY_STATUS_BAR_LIGHT"
        /**
         * Hand-off slot between the fragment overload and onCreate; a non-null value means a
         * fragment launch is still waiting to be shown.
         */
        private var fragment: Fragment? = null

        fun startActivity(act: Activity, fragment: Fragment, newTask: Boolean = false,statusBarLight :Boolean = false ) {
            // While a fragment is parked and not yet taken by onCreate, further fragment launches
            // return without starting anything.
            if (ContainerActivity.fragment != null) return
            ContainerActivity.fragment = fragment
            Intent(act, ContainerActivity::class.java).apply {
                putExtra(KEY_STATUS_BAR_LIGHT, statusBarLight)
                if (newTask) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }.also {
                act.startActivity(it)
            }
        }

        fun startActivity(act: Activity, layoutId: Int, newTask: Boolean = false,statusBarLight :Boolean = false ) {
            Intent(act, ContainerActivity::class.java).apply {
                putExtra(KEY_LAYOUT_ID, layoutId)
                putExtra(KEY_STATUS_BAR_LIGHT, statusBarLight )
                if (newTask) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }.also {
                act.startActivity(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(statusBarLight){
            StatusBarUtil.setLightMode(this)
        }else{
            StatusBarUtil.setDarkMode(this)
        }
        if (fragment != null) {
            setContentView(R.layout.activity_container)
            supportFragmentManager.beginTransaction().replace(R.id.containerFrameLayout, fragment!!).commit()
            // Clearing the slot after the commit lets the next fragment launch go through.
            fragment = null
        }else {
            // Layout path: the id comes from the intent extra.
            setContentView(layoutId)
        }
    }
}
