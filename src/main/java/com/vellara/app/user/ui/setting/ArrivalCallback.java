package com.vellara.app.user.ui.setting;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * Callback for the real-name page route; arrival needs no handling.
 */
public final class ArrivalCallback extends NavCallback {
    ArrivalCallback() {
    }

    @Override
    public void onArrival(Postcard postcard) {
        // nothing to do once the page is opened
    }
}
