/*
 * Base activity that removes the window title and registers each created instance with the
 * ExitApplication singleton; subclasses get both steps by calling super.onCreate.
 */
package com.ixnenor.boags.newxifu;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.ixnenor.boags.utils.ExitApplication;

public class NewBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去掉activity标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super .onCreate(savedInstanceState);
        ExitApplication.getInstance().addActivity(this);
    }

}
