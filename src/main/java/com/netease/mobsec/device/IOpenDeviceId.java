/*
 * Binder interface for an open device ID service that exposes the OAID and whether its tracking is
 * limited. The nested Proxy sends each method as a separate synchronous transaction over the
 * wrapped IBinder: getOaid uses code 1 with a string reply, and isOaidTrackingLimited uses code 2
 * with an int reply. OpenIdProvider builds this Proxy when a bound binder has no in-process
 * implementation.
 */
package com.netease.mobsec.device;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenDeviceId extends IInterface {
    boolean isOaidTrackingLimited() throws RemoteException;
    String getOaid() throws RemoteException;

    abstract class Stub extends Binder implements IOpenDeviceId {
        public static class Proxy implements IOpenDeviceId {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isOaidTrackingLimited() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    // A false result from transact does not end the call. The reply is still
                    // checked for a remote exception and then read.
                    boolean _status = remote.transact(2, _data, _reply, 0);
                    if (!_status) {
                        int code = Stub.defaultCode;
                    }
                    _reply.readException();
                    // The service answers with an int, and any non-zero value means tracking is
                    // limited.
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getOaid() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    // Code 1 selects getOaid on the remote side, and flags 0 block until it
                    // replies.
                    boolean _status = remote.transact(1, _data, _reply, 0);
                    if (!_status) {
                        int code = Stub.defaultCode;
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    // Both parcels return to the pool even if transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

        }

        public static final int defaultCode;
        static {
            defaultCode = 0;
        }

    }
    
}
