/*
 * NavCallback used by RoomLiveFloatingGroup.openRoute; its onArrival is empty, so arriving at a
 * route triggers nothing further.
 */
package com.vellara.app.room.plugin.live;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

public final class RouteArrivalCallback extends NavCallback {
    RouteArrivalCallback() {
    }

    @Override
    public void onArrival(Postcard card) {
    }
}
