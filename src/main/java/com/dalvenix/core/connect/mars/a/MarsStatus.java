package com.dalvenix.core.connect.mars.a;

import com.dalvenix.core.connect.mars.remote.LongLinkListener;
import com.dalvenix.core.connect.mars.remote.MarsCallback;
import com.tencent.mars.app.AppLogic;

/**
 * State of the long link in this process: the account it runs under, who hears its pushes and
 * events, and whether it is up.
 */
public class MarsStatus {
    private static final MarsStatus INSTANCE = new MarsStatus();

    private volatile AppLogic.AccountInfo accountInfo;
    private volatile MarsCallback marsCallback;
    private volatile LongLinkListener longLinkListener;
    private volatile boolean available;

    public static MarsStatus getInstance() {
        return INSTANCE;
    }

    public void setAccountInfo(AppLogic.AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public AppLogic.AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setMarsCallback(MarsCallback callback) {
        this.marsCallback = callback;
    }

    public MarsCallback getMarsCallback() {
        return marsCallback;
    }

    public void setLongLinkListener(LongLinkListener listener) {
        this.longLinkListener = listener;
    }

    public LongLinkListener getLongLinkListener() {
        return longLinkListener;
    }

    /** True while the long link is connected. */
    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
