/*
 * Routes every link to the first step of group creation. It ignores the action string and adds no
 * extras from the link.
 */
package com.garradex.miya.community.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.BaseRouterAction;

public final class CommunityCreateGroupAction extends BaseRouterAction {
    protected String parseAction(String action) {
        return "/community/group/GroupCreateStepOneActivity";
    }

    protected void onTransformParams(Postcard postcard, Uri uri) {
    }
}
