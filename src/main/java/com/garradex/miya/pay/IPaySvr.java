package com.garradex.miya.pay;

import com.garradex.miya.pay.ctrl.IPayCtrl;

/**
 * The pay service: hands out the controller that starts Alipay and WeChat payments.
 */
public interface IPaySvr {
    IPayCtrl getPayCtrl();
}
