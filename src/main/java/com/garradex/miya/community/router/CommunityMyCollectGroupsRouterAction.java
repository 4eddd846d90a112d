/*
 * Routes every link to the collected-groups page. It ignores the action string and passes no
 * parameters from the link.
 */
package com.garradex.miya.community.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.BaseRouterAction;

/**
 * 我收藏的社群页
 */
public final class CommunityMyCollectGroupsRouterAction extends BaseRouterAction {
    protected String parseAction(String action) {
        return "/community/group/MyCollectGroupsActivity";
    }

    protected void onTransformParams(Postcard postcard, Uri uri) {
    }
}
