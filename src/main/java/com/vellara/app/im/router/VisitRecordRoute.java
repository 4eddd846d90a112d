/*
 * Maps the visit record route to the VisitRecordActivity path and passes its parameters through
 * unchanged.
 */
package com.vellara.app.im.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.RouterAction;

public class VisitRecordRoute extends RouterAction {
@Override
protected String parseAction(String action) {
        return "/im/ui/VisitRecordActivity";
        }

@Override
protected void onTransformParams(Postcard postcard, Uri uri) {
        }
}
