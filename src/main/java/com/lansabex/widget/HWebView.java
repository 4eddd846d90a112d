package com.lansabex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.lansabex.bridge.JSBridge;
import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view: JavaScript on, and the page reaches the classes registered with
 * {@link JSBridge} through the "JSBridge" object: JSBridge.call(className, method, jsonArgs).
 */
public class HWebView extends WebView {

    public HWebView(Context context) {
        this(context, null);
    }

    public HWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new BridgeInterface(), "JSBridge");
    }

    /**
     * Destroys the page and leaves the view in its layout, which the page's fragment still reads on pause.
     */
    public void doDestroy() {
        destroy();
    }

    private final class BridgeInterface {
        @JavascriptInterface
        public boolean call(String className, String method, String jsonArgs) {
            return JSBridge.callJava(HWebView.this, className, method, jsonArgs);
        }
    }
}
