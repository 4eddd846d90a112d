/*
 * Runs a script in a web view and hands its value to a JSReturnCallback.
 */
package com.lansabex.bridge;

import com.lansabex.bridge.type.JSError;
import com.lansabex.bridge.type.JSReturnCallback;
import com.lansabex.widget.HWebView;
import com.tencent.smtt.sdk.ValueCallback;

/** Runs a script in a page and hands its value back. */
public final class JSCompileExecutor {
    private JSCompileExecutor() {
    }

    /**
     * callback must not be null. A null webView reports an error at once; otherwise the value
     * arrives later with a null error, and no path here passes an error once evaluation has
     * started.
     */
    public static void compileJS(HWebView webView, final JSReturnCallback callback, String script) {
        if (webView == null) {
            callback.returnCallback(null, new JSError("no web view"));
            return;
        }
        webView.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                callback.returnCallback(value, null);
            }
        });
    }
}
