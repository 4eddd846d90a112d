/*
 * Router action that sends every target to "/hall/HallActivity" and carries the URI's "tab"
 * parameter along.
 */
package com.vellara.app.hall.hall.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.RouterUtils;
import com.dalvenix.core.router.action.BaseRouterAction;

public class HallRouter extends BaseRouterAction {
        protected void onTransformParams(Postcard postcard, Uri uri) {
                // The "tab" query value is put on the postcard as a string extra with the same
                // key.
                String tab = RouterUtils.getParam(uri, "tab");
                postcard.withString("tab", tab);
        }

        protected String parseAction(String target) {
                return "/hall/HallActivity";
        }
}
