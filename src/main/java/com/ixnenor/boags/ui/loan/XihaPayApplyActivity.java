/*
 * Shows the Xiha loan application screen and, when the apply button is tapped, asks for
 * confirmation in a dialog. Confirming stores the apply flag in the preferences kept by
 * XihaPayBaseActivity. It then saves or updates a XihaPayStateEntity for the current username
 * through DBManager and opens XihaFlowActivity. The back control opens FiveMainActivity with tab
 * index 2. mDbManager is created in onCreate and must exist before the confirm button can be
 * pressed.
 */
package com.ixnenor.boags.ui.loan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.XihaPayStateEntity;
import com.ixnenor.boags.db.DBManager;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.umeng.analytics.MobclickAgent;

public class XihaPayApplyActivity extends XihaPayBaseActivity {
    /**
     * Rebuilt by initDialog on every apply tap, so each tap shows a new dialog; the cancel
     * listener dismisses whichever instance this field holds at that moment.
     */
    AlertDialog mAlertDialog;
    DBManager mDbManager;
    /**
     * Used by the dialog listener to build its Intent, because inside the anonymous listener class
     * `this` refers to the listener, not the activity.
     */
    Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_xiha_apya);
        changeTextColor(
                (TextView) findViewById(2131494585),
                2131296376, 0, 3);
        // getContext() was filled by the base class onCreate, which has already run, so the
        // manager receives this activity.
        mDbManager = new DBManager(getContext());
    }

    private void gotoCer() {
        initDialog();
        mAlertDialog.show();
    }

    private void initDialog() {
        AlertDialog.Builder db = new AlertDialog.Builder(getContext());
        // With setCancelable(false), neither the back key nor an outside touch closes the dialog;
        // only its two buttons do.
        db.setMessage(getResources().getString(R.string.xiha_checkCer_content))
                .setCancelable(false)
                .setPositiveButton(
                        getResources().getString(R.string.drag_left_to_delete),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                // apply() updates the in-memory preferences at once, so the flag
                                // is readable by the next screen even before the disk write
                                // finishes.
                                setXihaApplyFlag(true);
                                XihaPayStateEntity xihaPayStateEntity = new XihaPayStateEntity();
                                xihaPayStateEntity.setUsername(getUsername());
                                xihaPayStateEntity.setIntroduce("1");
                                // Acts as an upsert: when hasXihaStatue reports a match for this
                                // entity, the stored state is updated, otherwise a new one is
                                // added.
                                if (mDbManager
                                        .hasXihaStatue(xihaPayStateEntity)) {
                                    mDbManager
                                            .updateXihaState(xihaPayStateEntity);
                                } else {
                                    mDbManager
                                            .addXihaStatue(xihaPayStateEntity);
                                }
                                startActivity(new Intent(mContext,
                                        XihaFlowActivity.class)
                                        .addFlags(
                                                Intent.FLAG_ACTIVITY_NO_USER_ACTION));
                            }
                        })
                .setNegativeButton(
                        getResources().getString(R.string.dummy_button_cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                mAlertDialog.dismiss();
                            }
                        });
        mAlertDialog = db.create();
    }

    public void onClickEvent(View view) {
        // Each id is tested on its own; a view has one id, so at most one branch runs, and any
        // other id does nothing.
        if (view.getId() == R.id.xiha_apply_textBt) {
            gotoCer();
        }
        if (view.getId() == R.id.top_back) {
            Intent intent = new Intent(getContext(), FiveMainActivity.class);
            // The activity is not finished, so it stays on the back stack below FiveMainActivity.
            intent.putExtra("tab_index", 2);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(intent);
        }
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
