/*
 * Routes every link to the group apply-list page, whatever the action string. It copies the
 * groupid query value into the group_id long extra.
 */
package com.garradex.miya.community.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.router.action.BaseRouterAction;

public final class CommunityApplyGroupAction extends BaseRouterAction {
    protected String parseAction(String action) {
        return "/community/group/COMMUNITY_GROUP_APPLY_LIST";
    }

    protected void onTransformParams(Postcard postcard, Uri uri) {
        // The extra is added only when a postcard is supplied.
        if (postcard != null) {
            postcard.withLong("group_id", UriUtils.getQueryLong(uri, "groupid"));
        }
    }
}
