/*
 * Receives a bound service's binder and hands it to a waiting thread through a one-slot queue, so
 * a caller blocked on take gets it once the service connects.
 */
package app.codec;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

final class AdServiceConnection implements ServiceConnection {
    /**
     * Lets the caller refuse a second wait on the same connection.
     */
    boolean bound;
    final LinkedBlockingQueue<IBinder> binders;

    private AdServiceConnection() {
        this.bound = false;
        this.binders = new LinkedBlockingQueue<>(1);
    }

    AdServiceConnection(byte b) {
        this();
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            this.binders.put(iBinder);
        } catch (InterruptedException e) {
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
