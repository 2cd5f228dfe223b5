/*
 * Activity whose window sits at the bottom of the screen, spanning the full display width and two
 * thirds of its height; the sizing is applied after the layout is set.
 */
package com.dorrafen.superpayment.ui.activities;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class BaseHalfActivity extends BaseActivity {
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = dm.widthPixels;
        // Uses integer math, so a display 1920 pixels high gives 1920*2/3 = 1280 pixels.
        lp.height = dm.heightPixels*2/3;
        window.setAttributes(lp);
    }
}
