/*
 * Client-side binder proxy for a remote ID supplier. Each call writes an interface token and any
 * arguments into a pooled Parcel and sends a synchronous transaction with a fixed code. It then
 * rethrows any exception that the remote side wrote into the reply, and reads the result.
 */
package com.netease.mobsec.device;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class IdSupplierProxy implements IInterface {

    public final IBinder remote;

    public IdSupplierProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public String getOaid() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String _result;
        try {
            _data.writeInterfaceToken(DeviceIds.decodeString15(new char[] {}, ""));
            // getOaid uses transaction code 1. Flags 0 make the call block until the service
            // replies.
            this.remote.transact(1, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readString();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }


    public boolean setLimitAdTracking(boolean isLimitAdTrackingEnabled) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
            _data.writeInterfaceToken(DeviceIds.decodeString15(new char[] {}, ""));
            // The boolean travels as an int, 1 for true and 0 for false, and the reply is read
            // back the same way with readInt() != 0.
            _data.writeInt(isLimitAdTrackingEnabled ? 1 : 0);
            this.remote.transact(2, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readInt() != 0;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }
}
