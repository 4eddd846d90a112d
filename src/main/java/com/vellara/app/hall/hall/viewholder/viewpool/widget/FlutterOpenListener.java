/*
 * Opens a Flutter page on click: each click looks up the feature API service and calls
 * openFlutterPage with 11 and an empty map.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.widget;

import android.view.View;

import java.util.HashMap;

import com.hs.app.featureApi.FeatureApi;
import com.dalvenix.core.service.ServiceLocator2;

final class FlutterOpenListener implements View.OnClickListener {

   /**
    * Holds no state, so one shared instance serves every clicked view.
    */
   public static final FlutterOpenListener INSTANCE = new FlutterOpenListener();

   @Override
   public final void onClick(View it) {
      ServiceLocator2.getService(FeatureApi.class).getFlutterApi().openFlutterPage(11, new HashMap<>());
   }
}
