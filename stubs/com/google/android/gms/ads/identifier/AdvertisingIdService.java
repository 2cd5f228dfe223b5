/*
 * Stand-in for Google Play services' advertising-id service, which can't be had here: a binder
 * that answers the two questions AdIdServiceProxy asks (the id, and the limit-ad-tracking flag).
 * The id is made once per process; limiting is off unless set.
 */
package com.google.android.gms.ads.identifier;

import android.os.Binder;
import android.os.Parcel;

import java.util.UUID;

public class AdvertisingIdService extends Binder {
    static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    static final String ID = UUID.randomUUID().toString();
    public static boolean limitAdTracking;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(DESCRIPTOR);
        reply.writeNoException();
        if (code == 1) {
            reply.writeString(ID);
        } else if (code == 2) {
            reply.writeInt(limitAdTracking ? 1 : 0);
        } else {
            return false;
        }
        return true;
    }
}
