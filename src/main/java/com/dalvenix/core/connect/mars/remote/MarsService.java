/*
 * Defines an Android Binder contract that works across processes for controlling a connection
 * service: registering API, order and long-link listeners, setting the account and status
 * priorities, connecting, and reporting foreground state. Stub is the receiving side and turns
 * each numbered transaction into a call on its own implementation. Proxy is the sending side: it
 * packs the arguments into a Parcel and waits on transact for the reply. Both sides share one
 * descriptor string and the codes 1 to 10, and each method's arguments must be written and read in
 * the same order, so any change has to be made on both sides together.
 */
package com.dalvenix.core.connect.mars.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MarsService extends IInterface {

    void addApiListener(ApiListener listener) throws RemoteException;

    void removeApiListener(ApiListener listener) throws RemoteException;

    void addOrderListener(OrderListener listener) throws RemoteException;

    void removeOrderListener(OrderListener listener) throws RemoteException;

    void addPushListener(LongLinkListener listener) throws RemoteException;

    void setAccount(long uin, String userName) throws RemoteException;

    void setStatus(int priority) throws RemoteException;

    void clearStatus(int priority) throws RemoteException;

    void connect() throws RemoteException;

    void setForeground(boolean isForeground) throws RemoteException;

    /**
     * The service subclasses this. Attaching the descriptor in the constructor lets
     * queryLocalInterface find this object when caller and service share a process.
     */
    abstract class Stub extends Binder implements MarsService {

        public Stub() {
            this.attachInterface(this, "com.dalvenix.core.connect.mars.remote.MarsService");
        }

        /**
         * A null binder gives null. A binder in the same process whose local interface is a
         * MarsService is returned as it is, so calls skip parceling; any other binder is wrapped
         * in a Proxy that sends transactions.
         */
        public static MarsService asInterface(IBinder binder) {
            if (null == binder) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.dalvenix.core.connect.mars.remote.MarsService");
            if (null != local && local instanceof MarsService) {
                return (MarsService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The system's interface query is answered with the descriptor before the numbered
            // codes are checked.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("com.dalvenix.core.connect.mars.remote.MarsService");
                return true;
            }
            switch (code) {
                // Each case first checks the interface token that the Proxy wrote, then reads the
                // arguments in the order they were written, calls the method and writes a
                // no-exception reply.
                case 1: {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                    // The listener arrives as a raw binder and is converted with
                    // ApiListener.Stub.asInterface before the call.
                    ApiListener listener = ApiListener.Stub.asInterface(data.readStrongBinder());
                    this.addApiListener(listener);
                    reply.writeNoException();
                    return true;
                }
                // Counterpart of code 1, passing the converted listener to removeApiListener.
                case 2: {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                    ApiListener listener = ApiListener.Stub.asInterface(data.readStrongBinder());
                    this.removeApiListener(listener);
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                    // Order listeners are converted through their own Stub; codes 3 and 4 form the
                    // add and remove pair.
                    OrderListener listener = OrderListener.Stub.asInterface(data.readStrongBinder());
                    this.addOrderListener(listener);
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                    OrderListener listener = OrderListener.Stub.asInterface(data.readStrongBinder());
                    this.removeOrderListener(listener);
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                    // Code 5 carries a LongLinkListener, which is the type the Proxy writes for
                    // addPushListener.
                    LongLinkListener listener = LongLinkListener.Stub.asInterface(data.readStrongBinder());
                    this.addPushListener(listener);
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                    // The long is read before the string because Proxy.setAccount writes them in
                    // that order; changing the order on either side would misread the parcel.
                    long uin = data.readLong();
                    String userName = data.readString();
                    this.setAccount(uin, userName);
                    reply.writeNoException();
                    return true;
                }
                case 7: {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                    // Codes 7 and 8 each carry one int priority and nothing else.
                    int priority = data.readInt();
                    this.setStatus(priority);
                    reply.writeNoException();
                    return true;
                }
                case 8: {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                    int priority = data.readInt();
                    this.clearStatus(priority);
                    reply.writeNoException();
                    return true;
                }
                case 9: {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                    // Code 9 carries no arguments beyond the interface token.
                    this.connect();
                    reply.writeNoException();
                    return true;
                }
                case 10: {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                    int isForeground = data.readInt();
                    // Booleans travel as ints: any nonzero value means true, which matches the 1
                    // or 0 the Proxy writes.
                    this.setForeground(0 != isForeground);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall back to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Sending side, used when the service is not local. Every method follows the same steps:
         * obtain parcels, write the token and arguments, transact, read the exception, recycle.
         */
        private static class Proxy implements MarsService {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not itself, so the proxy can be passed on or compared
                // by that binder.
                return remote;
            }

            @Override
            public void addApiListener(ApiListener listener) throws RemoteException {
                // Both parcels come from the shared pool and are returned in the finally block,
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
                    // A null listener is sent as a null binder instead of calling asBinder on it.
                    data.writeStrongBinder(null != listener ? listener.asBinder() : null);
                    // Flags 0 make the call synchronous, so it returns only after the service has
                    // replied.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception recorded in the reply; after the Stub's
                    // writeNoException it returns normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeApiListener(ApiListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
                    data.writeStrongBinder(null != listener ? listener.asBinder() : null);
                    // Code 2 must stay paired with case 2 in onTransact, just as every code here
                    // must match its case.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addOrderListener(OrderListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
                    data.writeStrongBinder(null != listener ? listener.asBinder() : null);
                    // Codes 3 and 4 send order listeners, matching the Stub's cases 3 and 4.
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeOrderListener(OrderListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
                    data.writeStrongBinder(null != listener ? listener.asBinder() : null);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addPushListener(LongLinkListener watcher) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
                    data.writeStrongBinder(null != watcher ? watcher.asBinder() : null);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setAccount(long uin, String userName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
                    // Written as long then string, the order in which the Stub reads them.
                    data.writeLong(uin);
                    data.writeString(userName);
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setStatus(int priority) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
                    // The priority is sent as it is; whatever int the caller passes reaches
                    // setStatus on the service side.
                    data.writeInt(priority);
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void clearStatus(int priority) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
                    data.writeInt(priority);
                    // Same layout as setStatus, but under code 8, so the two calls differ only in
                    // their code.
                    this.remote.transact(8, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void connect() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
                    // Only the interface token is sent.
                    this.remote.transact(9, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setForeground(boolean isForeground) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
                    // The flag is written as int 1 or 0, and the Stub turns any nonzero value back
                    // into true.
                    data.writeInt(isForeground ? 1 : 0);
                    this.remote.transact(10, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
