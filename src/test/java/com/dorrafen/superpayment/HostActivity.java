/*
 * Host activity that records each result it gets: the last request code and data intent, plus a
 * count so tests can assert exactly one arrived.
 */
package com.dorrafen.superpayment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

/** The app's screen that starts an SDK job and gets its result back, as PayCenterActivity does. */
public class HostActivity extends FragmentActivity {
    public int requestCode = -1;
    public Intent result;
    public int results;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.result = data;
        results++;
    }
}
