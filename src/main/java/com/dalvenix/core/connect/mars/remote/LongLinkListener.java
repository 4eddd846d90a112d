package com.dalvenix.core.connect.mars.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Hears the long link's own events: errors, the noop (heartbeat) round trip and misses, and host
 * resolution. The long link runs in this process, so only the local binder is resolved.
 */
public interface LongLinkListener extends IInterface {

    void onLongLinkError(int taskId, int error, String remoteName, int port, int time, int Interval);

    void onLongLinkNoopRtt(int aveNoopRttSec);

    void onLongLinkNoopMiss(boolean isForeground);

    /** Addresses for the host, or null to resolve it normally. */
    String[] resolveHosts(String host);

    abstract class Stub extends Binder implements LongLinkListener {
        private static final String DESCRIPTOR = "com.dalvenix.core.connect.mars.remote.LongLinkListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static LongLinkListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof LongLinkListener ? (LongLinkListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
