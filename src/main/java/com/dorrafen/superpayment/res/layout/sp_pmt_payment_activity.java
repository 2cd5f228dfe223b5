/*
 * Builds a full-screen vertical LinearLayout whose only child is an empty FrameLayout with an id,
 * filling all of it.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;

/**
 * 支付
 */
public class sp_pmt_payment_activity {

    /**
     * Each call returns new views. The root takes FrameLayout params that match its parent both
     * ways.
     */
    public static View getView(Context context) {
        LinearLayout sp_pmt_payment_activity = new LinearLayout(context, null);
        sp_pmt_payment_activity.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        sp_pmt_payment_activity.setOrientation(LinearLayout.VERTICAL);
        // Left empty at match-parent size. Its id is the only way to reach it.
        FrameLayout sp_pmt_payment_activity_fragmentContainer_fl = new FrameLayout(context, null);
        sp_pmt_payment_activity_fragmentContainer_fl.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        sp_pmt_payment_activity_fragmentContainer_fl.setId(R.id.sp_pmt_payment_activity_fragmentContainer_fl);
        sp_pmt_payment_activity.addView(sp_pmt_payment_activity_fragmentContainer_fl);
        return sp_pmt_payment_activity;
    }
}
