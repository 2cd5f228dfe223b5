/*
 * Shows the outcome of a flow recharge as one of three layouts (success, failure or frozen),
 * chosen from the server's status code. onCreate reads the server result and the user's order from
 * intent extras, and setUi then picks the layout, fills it and wires the buttons. The back button,
 * the failure screen's finish button and the back key all go through goBack, which opens
 * FiveMainActivity on tab 2.
 */
package com.ixnenor.boags.ui.phone_recharge.fragment_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.ui.phone_recharge.fragment.PhonePayBaseFragment$PhoneFlowEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PhonePayFlowResultActivity extends PhonePayBaseFragmentActivity
{
    public static final String EXTRA_DATA_FROM_USER = "dataFromUser";
    public static final String EXTRA_DATE_FROM_SERVER = "dataFromServer";
    /**
     * Screen state: 0 is failure, 1 is success and 2 is frozen. setUi keeps the current value when
     * it meets an unknown status.
     */
    private int LOCAL_STATUE;
    private ImageView mBtnIngView;
    private PhonePayBaseFragmentActivity$PhonePayFlowResultEntity mEntityFromServer;
    private PhonePayBaseFragment$PhoneFlowEntity mEntityFromUser;

    public PhonePayFlowResultActivity()
    {
        LOCAL_STATUE = 0;
        // Shared click handler: the back button and the failure screen's finish button both lead
        // to goBack, and clicks on any other view are ignored.
        listener = new View.OnClickListener()
        {

            public void onClick(View view)
            {
                if (view.getId() == R.id.back_btn) {
                    goBack();
                } else {
                    if (view.getId() == R.id.phonepay_flow_finish_fail)
                        goBack();
                }
            }
        };
    }

    final void goBack()
    {
        // Does not call finish(); it only starts FiveMainActivity with tab_index 2.
        Intent intent = new Intent(getContext(), FiveMainActivity.class);
        intent.putExtra("tab_index", 2);
        intent.addFlags(0x40000);
        startActivity(intent);
    }

    private void setUi()
    {
        // For example, the status "9" selects the frozen layout and sets LOCAL_STATUE to 2.
        int status = Integer.parseInt(mEntityFromServer.getStatus());
        int contentViewIndex;
        switch (status) {
            // On the first call LOCAL_STATUE is still 0 from the constructor, so a status such as
            // 20 shows the failure layout.
            default:
                // 未知状态沿用当前的LOCAL_STATUE
                contentViewIndex = LOCAL_STATUE == 1 ? R.layout.phonepay_flow_result_main_success : LOCAL_STATUE == 2 ? R.layout.phonepay_flow_result_main_freeze : R.layout.phonepay_flow_result_main_fail;
                break;

            case 0:
            case 1:
            case 2:
            case 6:
            case 11:
            case 12:
                contentViewIndex = R.layout.phonepay_flow_result_main_success;
                LOCAL_STATUE = 1;
                break;

            case 3:
            case 4:
            case 5:
            case 10:
                LOCAL_STATUE = 0;
                contentViewIndex = R.layout.phonepay_flow_result_main_fail;
                break;

            case 7:
            case 8:
            case 9:
                LOCAL_STATUE = 2;
                contentViewIndex = R.layout.phonepay_flow_result_main_freeze;
                break;
        }
        // Must run before the findViewById calls below, because those views come from the layout
        // set here.
        setContentView(contentViewIndex);
        if (LOCAL_STATUE == 0) {
            // The date shown is the device's current time at display, not a time taken from the
            // server.
            SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            ((TextView)findViewById(R.id.phonepay_flow_result_fail_fare)).setText(mEntityFromUser.getFlow());
            ((TextView)findViewById(R.id.phonepay_flow_result_fail_tellnum)).setText(mEntityFromUser.getPayMobilNum());
            ((TextView)findViewById(R.id.phonepay_flow_result_fail_date)).setText(simpledateformat.format(new Date()));
            ((TextView)findViewById(R.id.phonepay_flow_result_fail_orderNO)).setText(mEntityFromServer.getOtherBankFrom());
            ((TextView)findViewById(R.id.phonepay_flow_actual_cash)).setText(mEntityFromUser.getNewPrice());
            findViewById(R.id.phonepay_flow_finish_fail).setOnClickListener(listener);
        } else
        if (LOCAL_STATUE == 1) {
            TextView textview = (TextView)findViewById(R.id.phonepay_flow_result_success_tellnum);
            if (isLegalStr(mEntityFromServer.getRetMsgInData())) {
                // Keeps the layout's existing text and puts the message in front of it: the
                // message "OK" and the text "138" give "[OK]138".
                String s = textview.getText().toString();
                textview.setText((new StringBuilder("[")).append(mEntityFromServer.getRetMsgInData()).append("]").append(s).toString());
            }
            // The shared listener replaces this one at the end of setUi, and it starts the same
            // intent through goBack.
            findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    Intent intent = new Intent(getContext(), FiveMainActivity.class);
                    intent.putExtra("tab_index", 2);
                    intent.addFlags(0x40000);
                    startActivity(intent);
                }
            });
        } else {
            // Status 7 shows the freeze text, hides the order-number block and fills the fail_*
            // fields of the frozen layout. Statuses 8 and 9 do the reverse and fill the freeze_*
            // fields instead.
            if (status == 7) {
                findViewById(R.id.phonepay_flow_result_freeze_text).setVisibility(0);
                findViewById(R.id.phonepay_flow_result_freeze_orderno_layout).setVisibility(8);
                ((TextView)findViewById(R.id.phonepay_flow_result_fail_fare)).setText(mEntityFromUser.getFlow());
                ((TextView)findViewById(R.id.phonepay_flow_result_fail_tellnum)).setText(mEntityFromUser.getPayMobilNum());
            } else {
                findViewById(R.id.phonepay_flow_result_freeze_orderno_layout).setVisibility(0);
                findViewById(R.id.phonepay_flow_result_freeze_text).setVisibility(8);
                ((TextView)findViewById(R.id.phonepay_flow_result_freeze_fare)).setText(mEntityFromUser.getFlow());
                ((TextView)findViewById(R.id.phonepay_flow_result_freeze_tellnum)).setText(mEntityFromUser.getPayMobilNum());
            }
            findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    Intent intent = new Intent(getContext(), FiveMainActivity.class);
                    intent.putExtra("tab_index", 2);
                    intent.addFlags(0x40000);
                    startActivity(intent);
                }
            });
        }
        // Runs for every branch, so the back button always ends up with the shared listener.
        mBtnIngView = (ImageView)findViewById(R.id.back_btn);
        mBtnIngView.setOnClickListener(listener);
    }

    View.OnClickListener listener;

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // If the intent has no extras, this line throws at once; if either entity is missing,
        // setUi throws when it reads it.
        mEntityFromServer = (PhonePayBaseFragmentActivity$PhonePayFlowResultEntity)getIntent().getExtras().getSerializable("dataFromServer");
        mEntityFromUser = (PhonePayBaseFragment$PhoneFlowEntity)getIntent().getExtras().getSerializable("dataFromUser");
        setUi();
    }

    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // The back key goes to the main screen and is then still passed on to the default
        // handling.
        if (i == KeyEvent.KEYCODE_BACK)
            goBack();
        return super.onKeyDown(i, keyevent);
    }
}
