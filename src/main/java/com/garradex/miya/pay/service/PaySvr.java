package com.garradex.miya.pay.service;

import com.qualara.pay.api.PayProvider;
import com.garradex.miya.pay.IPaySvr;
import com.garradex.miya.pay.config.NativePayConfig;
import com.garradex.miya.pay.ctrl.IPayCtrl;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ApiRequest;

import java.util.Arrays;

public final class PaySvr extends BaseService implements IPaySvr {

    /**
     * Set only in onStart, so it stays null until the service has been started.
     */
    private PayCtrl mPayCtrl;

    @Override
    public void onStart(ApiRequest... args) {
        // The base class receives a shallow copy of the argument array rather than the caller's
        // array itself.
        super.onStart(Arrays.copyOf(args, args.length));
        PayProvider.Companion.init(new NativePayConfig());
        mPayCtrl = new PayCtrl();
    }

    @Override
    public IPayCtrl getPayCtrl() {
        // Returns null if onStart has not yet run.
        return mPayCtrl;
    }

}
