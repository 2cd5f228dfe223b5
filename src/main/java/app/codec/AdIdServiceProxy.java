package app.codec;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder client of the advertising-id service that AdvertisingIdClient binds to: one transaction
 * per question, each answered by the service's reply parcel.
 */
final class AdIdServiceProxy {
    /**
     * Sent as the interface token of every call; the transaction codes below only mean something
     * to a service that accepts this token.
     */
    static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    static final int GET_ID = 1;
    static final int IS_LIMIT_AD_TRACKING_ENABLED = 2;

    private final IBinder binder;

    AdIdServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    String getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            binder.transact(GET_ID, data, reply, 0);
            // Rethrows an exception the service wrote into the reply, so the result is read only
            // from a successful reply.
            reply.readException();
            return reply.readString();
        } finally {
            // Both parcels go back to the pool on every path, including a failed transaction.
            reply.recycle();
            data.recycle();
        }
    }

    boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // Extra int argument sent with the question; the reply int is nonzero when limiting is
            // on.
            data.writeInt(1);
            binder.transact(IS_LIMIT_AD_TRACKING_ENABLED, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
