/*
 * Routes every link to the trend tag detail page. The tagId query value goes into the tag_id long
 * extra, and the tagName query value goes into the tag_name string extra.
 */
package com.garradex.miya.community.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.router.action.BaseRouterAction;

public final class TrendTagDetailsRouterAction extends BaseRouterAction {
    protected String parseAction(String action) {
        return "/ui/homepage/subpage/TrendTagDetailActivity";
    }

    protected void onTransformParams(Postcard postcard, Uri uri) {
        if (postcard != null) {
            // Each extra has its own null check on the postcard; with no postcard, neither extra
            // is written.
            postcard.withLong("tag_id", UriUtils.getQueryLong(uri, "tagId"));
        }
        if (postcard != null) {
            postcard.withString("tag_name", UriUtils.getQueryString(uri, "tagName"));
        }
    }
}
