package com.lansabex.bridge;

import android.util.Log;

import com.lansabex.widget.HWebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Java side of the page bridge. A class registers under its simple name; a page call runs its
 * public static method (HWebView, ArgList) of that name, and results go back to the page's
 * onJSBridgeResult(callbackId, result).
 */
public final class JSBridge {

    private static final String TAG = "JSBridge";

    private static final Map<String, Class<?>> CLIENTS = new HashMap<>();

    private JSBridge() {
    }

    public static void registJSBridgeClient(Class<?> client) {
        synchronized (CLIENTS) {
            CLIENTS.put(client.getSimpleName(), client);
        }
    }

    /**
     * Runs the method on the main thread; false when no registered class has it.
     */
    public static boolean callJava(final HWebView webView, String className, String methodName, String jsonArgs) {
        Class<?> client;
        synchronized (CLIENTS) {
            client = CLIENTS.get(className);
        }
        if (client == null) {
            Log.w(TAG, "no bridge client " + className);
            return false;
        }
        final Method method;
        try {
            method = client.getMethod(methodName, HWebView.class, ArgList.class);
        } catch (NoSuchMethodException e) {
            Log.w(TAG, "no bridge method " + className + "." + methodName);
            return false;
        }
        final ArgList args = new ArgList(jsonArgs);
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    method.invoke(null, webView, args);
                } catch (Exception e) {
                    Log.e(TAG, "bridge call failed: " + method, e);
                }
            }
        });
        return true;
    }

    /**
     * Hands result to the page: a JSONObject as an object, anything else as its text.
     */
    public static void callbackJS(final HWebView webView, String callbackId, Object result) {
        if (webView == null) {
            return;
        }
        String value = result == null ? "null"
                : result instanceof JSONObject ? result.toString() : JSONObject.quote(String.valueOf(result));
        final String script = "javascript:onJSBridgeResult(" + JSONObject.quote(callbackId) + "," + value + ")";
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(script);
            }
        });
    }
}
