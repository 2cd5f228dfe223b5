/*
 * Looks up the device's advertising ID by binding to the ads identifier service, waiting for its
 * binder and querying it through AdIdServiceProxy. getAdvertisingId wraps fetchAdInfo and turns
 * any failure into a null result.
 */
package app.codec;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.io.IOException;

public final class AdvertisingIdClient {
    public static String getAdvertisingId(Context context) {
        String id = null;
        try {
            AdInfo adInfo = fetchAdInfo(context);
            id = adInfo.id;
            return id;
        } catch (Exception e) {
            return id;
        }
    }

    private static AdInfo fetchAdInfo(Context context) throws Exception {
        try {
            // Throws when the store package is not installed, so no bind is tried without it.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            AdServiceConnection adServiceConnection = new AdServiceConnection((byte) 0);
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            // BIND_AUTO_CREATE starts the service if needed.
            if (context.bindService(intent, adServiceConnection, Context.BIND_AUTO_CREATE)) {
                try {
                    // A connection is waited on once; a second attempt throws instead of blocking
                    // on an already drained queue.
                    if (adServiceConnection.bound) {
                        throw new IllegalStateException();
                    }
                    adServiceConnection.bound = true;
                    // Blocks with no timeout until onServiceConnected delivers the binder.
                    IBinder binder = adServiceConnection.binders.take();
                    AdIdServiceProxy adIdServiceProxy = new AdIdServiceProxy(binder);
                    return new AdInfo(adIdServiceProxy.getId(), adIdServiceProxy.isLimitAdTrackingEnabled());
                } catch (Exception e) {
                    throw e;
                } finally {
                    // Runs on success and failure alike, so the binding is released whenever
                    // bindService returned true.
                    context.unbindService(adServiceConnection);
                }
            } else {
                throw new IOException("Google Play connection failed");
            }
        } catch (Exception e2) {
            throw e2;
        }
    }
}
