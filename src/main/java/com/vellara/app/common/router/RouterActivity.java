/*
 * Opens links that come from outside the app. routeUri checks the link, then buildRouterUri
 * rewrites it, and RouterHelper.openUri navigates to it while the activity waits for a callback.
 * For room links in the app's scheme, the rewrite adds dyaction=room and a roomid taken from the
 * path. Any other link whose text contains the room keyword gets dyaction=room alone.
 */
package com.vellara.app.common.router;

import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.talrelin.miya.config.AppConfig2;
import com.talrelin.miya.config.UrlConfig;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.router.RouterProxyActivity;

/**
 * 支持外链解析 Activiy
 */
public class RouterActivity extends RouterProxyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * This proxy activity closes on every outcome: arrival, lost, a failed navigate call, or a link
     * it does not open. A link from outside opens only with the app's scheme or on the app's own
     * web host, so no other site's page opens in the app's web view.
     */
    protected void routeUri(Uri uri) {
        if (!CoreValue.tag.equals(uri.getScheme()) && !isOwnWebHost(uri)) {
            finish();
            return;
        }
        Uri routeUri = buildRouterUri(uri);
        boolean success = RouterHelper.openUri(routeUri, this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                Logger.info("RouterActivity", "onArrival");
                finish();
            }

            @Override
            public void onLost(Postcard postcard) {
                Logger.info("RouterActivity", "onLost");
                finish();
            }
        });
        if (!success) {
            Logger.info("RouterActivity", "handler is false");
            finish();
        }
    }

    private static boolean isOwnWebHost(Uri uri) {
        // The allowed host is parsed from the configured web host on each call. If that value has
        // no parsable host, getHost is null and no web link is accepted.
        String host = Uri.parse(UrlConfig.getWebHost()).getHost();
        // The scheme and the whole host string are compared without regard to case, so a subdomain
        // of the configured host does not match.
        return ("https".equalsIgnoreCase(uri.getScheme()) || "http".equalsIgnoreCase(uri.getScheme()))
                && host != null && host.equalsIgnoreCase(uri.getHost());
    }

    public static Uri buildRouterUri(Uri uri) {
        Uri.Builder mBuilder = Uri.parse(uri.toString()).buildUpon();
        if (CoreValue.tag.equals(uri.getScheme())
                && "room".equals(uri.getHost())) {
            String roomid = uri.getPath() == null || uri.getPath().isEmpty() ? "" : uri.getPath().substring(1);
            mBuilder.appendQueryParameter("dyaction", "room")
                    .appendQueryParameter("roomid", roomid);
            Logger.info("RouterActivity " + "specialLink", mBuilder.toString());
        } else {
            // The keyword is searched in the whole link text, so a match in the host, path or
            // query all count.
            if (mBuilder.toString().contains(AppConfig2.getRoomLinkKeyword()))
                mBuilder.appendQueryParameter("dyaction", "room").toString();
            Logger.info("RouterActivity " + "commonLink", mBuilder.toString());
        }
        // The builder's text is parsed again so the caller gets a Uri that includes the appended
        // query parameters.
        return Uri.parse(mBuilder.toString());
    }
}
