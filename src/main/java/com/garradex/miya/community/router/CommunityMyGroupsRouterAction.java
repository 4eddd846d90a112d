/*
 * Routes every link to the user's groups page. It ignores the action string and passes no
 * parameters from the link.
 */
package com.garradex.miya.community.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.BaseRouterAction;

/**
 * 我的社区页
 */
public final class CommunityMyGroupsRouterAction extends BaseRouterAction {
    protected String parseAction(String action) {
        return "/community/group/MyGroupsActivity";
    }

    protected void onTransformParams(Postcard postcard, Uri uri) {
    }
}
