package com.vellara.app.hall.hall.viewholder.viewpool;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * Arrival callback that ignores arrival. Only this package can create it.
 */
public final class ArrivalCallback extends NavCallback {
    @Override
    public void onArrival(Postcard postcard) {
        // nothing to do once the route has arrived
    }

    ArrivalCallback() {
    }
}
