package com.vellara.app.hall.hall.viewholder.viewpool.widget;

import android.view.View;

import com.hs.app.featureApi.FeatureApi;
import com.hs.app.featureApi.IFeatureFlutter;
import com.dalvenix.core.service.ServiceLocator2;

/**
 * Holds no state, so one shared INSTANCE serves every click. The clicked view is not used.
 */
final class FlutterOpenListener implements View.OnClickListener {

   public static final FlutterOpenListener INSTANCE = new FlutterOpenListener();

   @Override
   public final void onClick(View it) {
      IFeatureFlutter.Companion
            .open(((FeatureApi) ServiceLocator2.getService(FeatureApi.class)).getFlutterApi(), 11, null, 2, (Object) null);
   }
}
