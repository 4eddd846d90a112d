package com.dalvenix.core.connect.mars.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of a listener handed to {@link MarsService}. The long link runs in this
 * process, so only the local binder is resolved.
 */
public interface ApiListener extends IInterface {

    abstract class Stub extends Binder implements ApiListener {
        private static final String DESCRIPTOR = "com.dalvenix.core.connect.mars.remote.ApiListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ApiListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ApiListener ? (ApiListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
