/*
 * Exposes the pay manager that PayService creates when it starts.
 */
package com.garradex.miya.service.pay;

public interface IPayService {
    IPayManager getPayManager();
}
