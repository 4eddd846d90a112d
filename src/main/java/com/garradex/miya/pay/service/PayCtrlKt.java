/*
 * Holds the log tag that PayCtrl imports statically.
 */
package com.garradex.miya.pay.service;

public final class PayCtrlKt {

    public static final String TAG = "PayCtrl";

}
