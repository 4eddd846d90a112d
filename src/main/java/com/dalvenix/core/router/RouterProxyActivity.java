/*
 * Routes the data Uri of the launching Intent through UriRouter as soon as the activity is
 * created. It closes itself right away when no handler accepts the Uri, or later when the
 * navigation callback reports arrival or interruption.
 */
package com.dalvenix.core.router;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.ui.baseview.SupportActivity;

/**
 * 专门用于路由Uri的代理Activity
 */
public class RouterProxyActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 立即路由Uri
        Intent intent = getIntent();
        Uri uri = intent.getData();
        routeUri(uri);
    }

    /**
     * 路由Uri，无法处理时直接关闭
     */
    protected void routeUri(Uri uri) {
        // A false result means every handler in the chain passed the request on, so no navigation
        // callback will arrive and the activity has to finish here.
        if (!UriRouter.route(new UriRequest(this, uri, createCallback()))) {
            finish();
        }
    }


    /**
     * Both overridden callbacks finish the proxy once ARouter reports an outcome, so the proxy
     * does not stay behind the opened target.
     */
    protected NavigationCallback createCallback() {
        return new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                Logger2.info("RouterProxyActivity", "onArrival");
                finish();
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                Logger2.info("RouterProxyActivity", "onInterrupt");
                finish();
            }
        };
    }
}
