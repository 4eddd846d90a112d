/*
 * The page told by the charge flow once a charge succeeds.
 */
package com.talrelin.miya.charge.contract;

public interface ChargeView {
    void onChargeSuccess();
}
