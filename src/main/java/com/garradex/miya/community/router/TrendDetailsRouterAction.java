/*
 * Routes every link to the trend detail page, whatever the action string. It copies the trendId
 * query value into a long extra of the same name.
 */
package com.garradex.miya.community.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.router.action.BaseRouterAction;

public final class TrendDetailsRouterAction extends BaseRouterAction {
    protected String parseAction(String action) {
        return "/ui/trend/TrendDetailsActivity";
    }

    protected void onTransformParams(Postcard postcard, Uri uri) {
        // The extra is added only when a postcard is supplied.
        if (postcard != null) {
            postcard.withLong("trendId", UriUtils.getQueryLong(uri, "trendId"));
        }
    }
}
