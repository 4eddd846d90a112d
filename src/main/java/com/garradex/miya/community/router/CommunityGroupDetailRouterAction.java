/*
 * Routes every link to the group detail page, whatever the action string. It passes the groupid
 * query value on as the group_id long extra.
 */
package com.garradex.miya.community.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.router.action.BaseRouterAction;

/**
 * 社区群详情页
 */
public final class CommunityGroupDetailRouterAction extends BaseRouterAction {
    protected String parseAction(String action) {
        return "/community/group/GroupDetailActivity";
    }

    protected void onTransformParams(Postcard postcard, Uri uri) {
        // The extra is added only when a postcard is supplied.
        if (postcard != null) {
            postcard.withLong("group_id", UriUtils.getQueryLong(uri, "groupid"));
        }
    }
}
