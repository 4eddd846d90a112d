/*
 * Static helpers that open a Uri inside the app. For a logged-in user the hall screen is launched
 * first unless its class is already on the app's activity stack. The Uri then goes to
 * UriDispatcher, and if no handler claims it, it is opened as a web page in the webview activity
 * with an optional title. The shorter overloads all funnel into openUriWithTitle, and buildUrl
 * appends one query parameter to a link.
 */
package com.vellara.app.common.router;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.user.IUserService;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.router.UriDispatcher;
import com.dalvenix.core.router.UriRequest;
import com.dalvenix.core.service.ServiceLocator;

public class RouterHelper {

    /**
     * Same as openUriWithTitle with the title bar shown, because hindTitle is false.
     */
    public static boolean openUriTitled(final Uri uri, String title, Context context, NavCallback callback) {
        return openUriWithTitle(uri, title, false, context, callback);
    }

    /**
     * Returns true only when UriDispatcher handled the Uri; it returns false when the webview
     * fallback was used or an exception was caught. uri must not be null, since it is logged
     * before the try block.
     */
    public static boolean openUriWithTitle(final Uri uri, final String title, final boolean hindTitle, final Context context, final NavCallback callback) {
        LogUtil.debug("RouterHelper", "uri=%s", new Object[]{uri.toString()});
        boolean handler = false;
        try {
            //先启动大厅
            String token = ServiceLocator.getService(IUserService.class).getUserSession().getToken();
            if (!TextUtils.isEmpty(token)) {
                try {
                    Postcard hallPostcard = ARouter.getInstance().build("/hall/HallActivity");
                    // completion resolves the route so getDestination yields the activity class to
                    // look up in the stack; the route is then built again to navigate.
                    LogisticsCenter.completion(hallPostcard);
                    Class hallClass = hallPostcard.getDestination();
                    // The hall is started only if absent, so repeated links do not stack extra
                    // hall screens.
                    if (!BaseApp.gStack.contains(hallClass)) {
                        ARouter.getInstance().build("/hall/HallActivity").navigation();
                        LogUtil.info("RouterHelper", "first load HallActivity");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            handler = UriDispatcher.dispatch(new UriRequest(context, uri, callback));

            if (!handler) {
                LogUtil.info("RouterHelper", "Handler is false");

                //打开H5页面
                Postcard postcard = ARouter.getInstance().build("/common/webview/XWebViewActivity");
                // A null or empty title sets no "title" extra.
                if (!TextUtils.isEmpty(title)) {
                    postcard.withString("title", title);
                }
                postcard.withBoolean("HIND_TITLE", hindTitle);
                postcard.withString("url", uri.toString());
                // Request code -1 starts the page without expecting a result; the caller's
                // callback reports this navigation too.
                ARouter.getInstance().navigation(context, postcard, -1, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return handler;
    }

    public static boolean openUri(Uri uri, Context context, NavCallback callback) {
        // An empty title means no title extra, so the webview fallback opens without one.
        return openUriTitled(uri, "", context, callback);
    }

    public static boolean navigate(Uri uri, Context context, NavCallback callback) {
        // Alias of openUri.
        return openUri(uri, context, callback);
    }

    /** The link with the parameter added; an empty link stays empty. */
    public static String buildUrl(String url, String key, String value) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        // Example: buildUrl("page?a=1", "b", "x y") gives "page?a=1&b=x%20y", since
        // appendQueryParameter encodes the key and value; a null url also returns "".
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString();
    }
}
