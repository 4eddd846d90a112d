package com.hs.app.featureApi;

import java.util.HashMap;

public interface IFeatureFlutter extends Feature {

    void registerRouterAction();

    void pushToFlutter(int eventCode, Object data);

    void broadcastToFlutter(int eventCode, Object data);

    void openFlutterPage(int routerCode, HashMap<String, Object> args);

    void onMainViewTabIndexChange(int index);

    void openFlutterDialog(int routerCode, HashMap<String, Object> args);

    /**
     * These are default-argument bridges for openFlutterPage and openFlutterDialog. Bit 2 of the
     * mask means args was omitted, so an empty HashMap is passed. A non-null last argument always
     * throws.
     */
    final class DefaultImpls {
        public static void openFlutterPage$default(IFeatureFlutter iFeatureFlutter, int i, HashMap hashMap, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openFlutterPage");
            } else if ((i2 & 2) != 0) {
                hashMap = new HashMap();
            }
            iFeatureFlutter.openFlutterPage(i, hashMap);
        }

        public static void openFlutterDialog$default(IFeatureFlutter iFeatureFlutter, int i, HashMap hashMap, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openFlutterDialog");
            } else if ((i2 & 2) != 0) {
                hashMap = new HashMap();
            }
            iFeatureFlutter.openFlutterDialog(i, hashMap);
        }
    }
}
