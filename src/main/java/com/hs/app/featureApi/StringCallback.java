package com.hs.app.featureApi;

/**
 * Single-method callback used to hand back one string result, such as the outcome of
 * IFeatureMiYa.uploadFile.
 */
public interface StringCallback {
    void onStringResult(String key);
}
