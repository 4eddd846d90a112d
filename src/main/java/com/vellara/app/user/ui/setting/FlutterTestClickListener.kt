/*
 * A click listener that opens Flutter page 0 through the FeatureApi service, used for the debug
 * test entry.
 */
package com.vellara.app.user.ui.setting

import android.view.View
import com.hs.app.featureApi.FeatureApi
import com.dalvenix.core.service.ServiceLocator2

internal object FlutterTestClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ServiceLocator2.get(FeatureApi::class.java).flutterApi.openFlutterPage(0)
    }
}
