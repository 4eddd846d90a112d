/*
 * Router action that sends every target to "/hall/RankActivity" and adds no parameters from the
 * URI.
 */
package com.vellara.app.hall.hall.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.BaseRouterAction;

public final class RankRouter extends BaseRouterAction {
    protected void onTransformParams(Postcard postcard, Uri uri) {

    }

    protected String parseAction(String target) {
        return "/hall/RankActivity";
    }
}
