/*
 * Navigation callback passed to the router when a toolbar icon opens a path; on arrival it only
 * rejects a null postcard and does nothing more.
 */
package com.vellara.app.hall.hall.yule.customview.pagetoolbarview;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

import kotlin.jvm.internal.Intrinsics;

public final class RouterArrivalCallback extends NavCallback {
    RouterArrivalCallback() {
    }

    @Override
    public void onArrival(Postcard postcard) {
        Intrinsics.checkParameterIsNotNull(postcard, "postcard");
    }
}
