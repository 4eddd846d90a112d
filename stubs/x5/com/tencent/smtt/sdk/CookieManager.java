// Stand-in for the X5 CookieManager: hands on to android.webkit.CookieManager.
package com.tencent.smtt.sdk;

/**
 * Every call goes to the system android.webkit.CookieManager, so cookies live in the system
 * WebView's store and not in X5's own.
 */
public final class CookieManager {

    private static CookieManager instance;

    private CookieManager() {
    }

    public static synchronized CookieManager getInstance() {
        if (instance == null) {
            instance = new CookieManager();
        }
        return instance;
    }

    private static android.webkit.CookieManager system() {
        return android.webkit.CookieManager.getInstance();
    }

    public void setAcceptCookie(boolean accept) {
        system().setAcceptCookie(accept);
    }

    public void setCookie(String url, String value) {
        system().setCookie(url, value);
    }

    public String getCookie(String url) {
        return system().getCookie(url);
    }

    public void removeSessionCookies(final ValueCallback<Boolean> callback) {
        system().removeSessionCookies(callback == null ? null : new android.webkit.ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
                callback.onReceiveValue(value);
            }
        });
    }

    public void removeAllCookie() {
        // The system removeAllCookies runs asynchronously, and no callback is passed, so cookies
        // may remain briefly after this returns.
        system().removeAllCookies(null);
    }

    public void flush() {
        system().flush();
    }
}
