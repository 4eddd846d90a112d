/*
 * View callback that PayResultPresenter calls when a payment event reports success.
 */
package com.talrelin.miya.charge.contract;

public interface PayView{

    void onPaySuccess();

}
