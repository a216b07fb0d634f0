/*
 * Receiving side of the ITsmActivityCallback binder interface: a subclass implements onResult, and
 * incoming transactions are unpacked here and handed to it. asInterface gives callers either the
 * local object or a TsmActivityCallbackProxy around a remote binder. A single process-wide
 * fallback implementation can be registered once through setDefaultImpl.
 */
package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class TsmActivityCallbackStub extends Binder implements TsmActivityCallback {
    public TsmActivityCallbackStub() {
        // Registering under the descriptor lets queryLocalInterface in asInterface find this
        // object when caller and stub share a process.
        attachInterface(this, "com.unionpay.tsmservice.ITsmActivityCallback");
    }

    public static TsmActivityCallback getDefaultImpl() {
        return TsmActivityCallbackProxy.defaultImpl;
    }

    public static boolean setDefaultImpl(TsmActivityCallback impl) {
        // A second registration throws even with a null argument; a null first call stores nothing
        // and returns false, leaving the slot open.
        if (TsmActivityCallbackProxy.defaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
        }
        if (impl != null) {
            TsmActivityCallbackProxy.defaultImpl = impl;
            return true;
        }
        return false;
    }

    public static TsmActivityCallback asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iInterface = obj.queryLocalInterface("com.unionpay.tsmservice.ITsmActivityCallback");
        // No matching local object means the calls must be marshalled through a proxy.
        if (iInterface == null || !(iInterface instanceof TsmActivityCallback)) {
            return new TsmActivityCallbackProxy(obj);
        }
        return (TsmActivityCallback) iInterface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Bundle bundle = null;
        if (code == IBinder.FIRST_CALL_TRANSACTION) {
            data.enforceInterface("com.unionpay.tsmservice.ITsmActivityCallback");
            String parameter0 = data.readString();
            String parameter1 = data.readString();
            int parameter2 = data.readInt();
            // Arguments are read in the order they were written: two strings, an int, then an int
            // flag where non-zero means a Bundle follows and zero leaves bundle null.
            if (data.readInt() != 0) {
                bundle = Bundle.CREATOR.createFromParcel(data);
            }
            onResult(parameter0, parameter1, parameter2, bundle);
            reply.writeNoException();
            return true;
        } else if (code != IBinder.INTERFACE_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        } else {
            reply.writeString("com.unionpay.tsmservice.ITsmActivityCallback");
            return true;
        }
    }
}
