/*
 * Shared click listener that opens Flutter page 9 through the located FeatureApi, passing a fixed
 * bountyid in the argument map.
 */
package com.vellara.app.user.ui.experiment

import android.view.View
import com.hs.app.featureApi.FeatureApi
import com.dalvenix.core.service.ServiceLocator2
import java.util.HashMap

internal object BountyFlutterClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        val map = HashMap<String, Any>()
        map["bountyid"] = 1232313
        ServiceLocator2.get(FeatureApi::class.java).flutterApi.openFlutterPage(9,map)
    }
}
