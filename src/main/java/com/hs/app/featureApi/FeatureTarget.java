package com.hs.app.featureApi;

/**
 * The two destinations a FeatureRequest can address; MiYaRequest and FlutterRequest each fix one.
 */
public enum FeatureTarget {
    MIYA,
    FLUTTER
}
