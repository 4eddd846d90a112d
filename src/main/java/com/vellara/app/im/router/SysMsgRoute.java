/*
 * Maps the system message route to the SysMsgController path and passes its parameters through
 * unchanged.
 */
package com.vellara.app.im.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.RouterAction;

public class SysMsgRoute extends RouterAction {
@Override
protected String parseAction(String action) {
        return "/im/ui/SysMsgController";
        }

@Override
protected void onTransformParams(Postcard postcard, Uri uri) {
        }
}
