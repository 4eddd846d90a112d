/*
 * Shared, stateless click handler that looks up ESportService on each click and asks it to show
 * the match list dialog.
 */
package com.vellara.app.esport.view

import android.view.View
import com.dalvenix.core.service.ServiceLocator2
import com.vellara.api.esport.service.ESportService

object MatchListClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ServiceLocator2.get(ESportService::class.java).showESportMatchListDialog()
    }
}
