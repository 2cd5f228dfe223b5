/*
 * Short-lived dialog that shows an icon and a text for a payment status of "SUCCESS", "PROCESS" or
 * "FAIL", then closes itself. onCreate posts a DismissDialogTask that runs one second later,
 * reports the status, dismisses the dialog and finishes the activity. The package-visible fields
 * exist so that task can read them.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.dialog.BaseDialog;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.ResourceHelper;

public class PayResultDialog extends BaseDialog {
    private ImageView imageView;
    private TextView messageTv;
    Activity activity;
    String resultStatus;
    String failReason;

    public PayResultDialog(Activity activity, String status, String failReason) {
        super(activity);
        this.activity = activity;
        this.resultStatus = status;
        this.failReason = failReason;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sp_pmt_result_dialog);
        imageView = (ImageView) findViewById(R.id.sp_pmt_result_dialog_img);
        messageTv = (TextView) findViewById(R.id.sp_pmt_result_dialog_tv);
        // The status must be non-null, since equals is called on it. Any other value leaves the
        // image and text as the layout defines them, but the delayed close is still posted.
        if (resultStatus.equals("SUCCESS")) {
            imageView.setImageDrawable(ResourceHelper.getDrawable(activity, R.drawable.sp_ic_pay_success));
            messageTv.setText("支付成功");
        } else {
            if (resultStatus.equals("PROCESS")) {
                imageView.setImageDrawable(ResourceHelper.getDrawable(activity, R.drawable.sp_ic_pay_process));
                messageTv.setText("支付处理中");
            } else {
                if (resultStatus.equals("FAIL")) {
                    imageView.setImageDrawable(ResourceHelper.getDrawable(activity, R.drawable.sp_ic_pay_fail));
                    messageTv.setText("支付失败");
                }
            }
        }
        // new Handler() binds to the looper of the thread running onCreate; the delay is in
        // milliseconds.
        new Handler().postDelayed(new DismissDialogTask(this), 1000);
    }
}
