/*
 * Client-side proxy that forwards onProgress to a remote ITsmProgressCallback binder as one
 * transaction carrying the interface token and the progress int.
 */
package com.unionpay.tsmservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class TsmProgressCallbackProxy implements TsmProgressCallback {
    public static TsmProgressCallback defaultImpl;
    private IBinder remote;

    TsmProgressCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onProgress(int progress) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.unionpay.tsmservice.ITsmProgressCallback");
            data.writeInt(progress);
            // When transact returns false and TsmProgressCallbackDefaults has a default
            // implementation, that one is called locally; otherwise any exception recorded in the
            // reply is rethrown here.
            if (this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0) || TsmProgressCallbackDefaults.getDefaultImpl() == null) {
                reply.readException();
            } else {
                TsmProgressCallbackDefaults.getDefaultImpl().onProgress(progress);
            }
        } finally {
            // Both parcels come from Parcel.obtain and are recycled in finally, even when transact
            // throws.
            reply.recycle();
            data.recycle();
        }
    }
}
