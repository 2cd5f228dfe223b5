/*
 * Entry screen for a new application. When Config.XIHA_OPEN is set, the next button asks the user
 * to confirm in a modal dialog. The title back button returns to the main screen's first tab.
 * Confirming records the application twice: in shared preferences through setXihaNewApply, and in
 * the local database as a state entity for the current user with introduce set to 1. It then opens
 * XihaNewCerActivity.
 */
package com.ixnenor.boags.ui.loan.newxiha.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.XihaPayStateEntity;
import com.ixnenor.boags.db.DBManager;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.utils.Config;
import com.umeng.analytics.MobclickAgent;

public class XihaNewApplyActivity extends XihaNewBaseActivity
{
    /**
     * The activity itself, kept so the dialog's inner listener can build an Intent.
     */
    Context mContext = this;
    DBManager mDbManager;
    AlertDialog mAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiha_new_apply);
        changeTextColor((TextView) findViewById(R.id.id_titleName), R.color.xiha_orange, 0, 3);
        // Must exist before the confirm button runs, since that button reads and writes the
        // application state through it.
        mDbManager = new DBManager(getContext());
    }

    private void gotoCer()
    {
        // The dialog is rebuilt on every tap, so mAlertDialog refers to the latest instance, which
        // the cancel button dismisses.
        initDialog();
        mAlertDialog.show();
    }

    private void initDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Not cancelable, so back or an outside tap cannot close it; only its two buttons do.
        builder.setMessage(getResources().getString(R.string.xiha_apply_tip))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.apply), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        setXihaNewApply(true);

                        XihaPayStateEntity entity = new XihaPayStateEntity();
                        entity.setUsername(getUsername());
                        entity.setIntroduce("1");
                        // hasXihaStatue decides between update and insert for this user's entity.
                        if (mDbManager.hasXihaStatue(entity))
                            mDbManager.updateXihaState(entity);
                        else
                            mDbManager.addXihaStatue(entity);
                        startActivity(new Intent(mContext, XihaNewCerActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        mAlertDialog.dismiss();
                    }
                });
        mAlertDialog = builder.create();

    }

    public void onClickEvent(View v)
    {
        // The two id checks are independent ifs; a view id can match only one of them.
        if (v.getId() == R.id.id_btn_next)
        {
            if (Config.XIHA_OPEN)
            {
                gotoCer();
            }
            else
            {

                // With the switch off, a long toast says the service is closed to new applicants
                // and no dialog opens.
                Toast.makeText(this, "业务已关闭，暂不接受新用户申请", Toast.LENGTH_LONG).show();
            }

        }

        if (v.getId() == R.id.id_titleBack)
        {
            Intent intent1 = new Intent(getContext(), FiveMainActivity.class);
            // tab_index 0 asks FiveMainActivity for its first tab.
            intent1.putExtra("tab_index", 0);
            intent1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent1);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
