/*
 * Payment settings menu in which each row opens a sub-screen through its own listener class. The
 * fingerprint row is enabled only on API 23 and up. initViews also reads user_info and shows the
 * unbound-card dialog unless the certification status is AUTHORIZED or OVERDUE. The version label
 * hides a gesture: handleTouch posts delayed and immediate messages to SettingsHandler, which sets
 * or clears the label's text.
 */
package com.dorrafen.paypwd;

import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.dorrafen.dialog.AlertDialogBuilder;
import com.dorrafen.dialog.PromptDialog;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class PaymentSettingsFragment extends BaseActivityFragment {
    /**
     * Static, so every instance shares them; each ACTION_DOWN overwrites them.
     */
    public static int touchDownX = 0;
    public static int touchDownY = 0;

    /**
     * Movement beyond this many pixels cancels a pending reveal; initViews sets it from the
     * density-scaled double-tap slop.
     */
    private int touchSlop;
    private TitleBar titleBar;
    private TextView resetPwdView;
    private TextView retrieveView;
    private TextView nonPwdView;
    private TextView fingerprintView;
    TextView versionView;
    UserInfo userInfo;
    private Handler handler = new SettingsHandler(this);

    // Holding the version label for five seconds shows the version text; moving away cancels it
    void handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = (int) event.getX();
                touchDownY = (int) event.getY();
                // Message 1 fills the label after 5000 ms unless it is removed first.
                handler.sendEmptyMessageDelayed(1, 5000L);
                break;
            case MotionEvent.ACTION_UP:
                // Release drops a pending reveal and posts message 2, so any shown text clears as
                // soon as the finger lifts.
                handler.removeMessages(1);
                handler.sendEmptyMessage(2);
                break;
            case MotionEvent.ACTION_MOVE:
                // Cancels only on movement right or down by more than touchSlop; e.g. with a slop
                // of 100, down at y 50 and a move to y 170 gives 120 > 100.
                if (event.getY() - touchDownY > touchSlop || event.getX() - touchDownX > touchSlop) {
                    handler.removeMessages(1);
                }
        }
    }

    public static PaymentSettingsFragment newInstance() {
        return new PaymentSettingsFragment();
    }

    private void showUnbindCardDialog() {
        PromptDialog dialog = new AlertDialogBuilder(getContext())
                .setMessage("\u672a\u7ed1\u5b9a\u94f6\u884c\u5361,\u65e0\u6cd5\u8fdb\u884c\u652f\u4ed8\u8bbe\u7f6e, \u8bf7\u7ed1\u5361!")
                .setPositiveButton("\u5173\u95ed", new CloseDialogClickListener(this))
                .setNegativeButton("\u53bb\u7ed1\u5361", new BindCardClickListener(this))
                .create();
        // The back key cancels through CancelListener, and touches outside do not cancel the
        // dialog.
        dialog.setOnCancelListener(new CancelListener(this));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public boolean handleBackPressed() {
        // FROM_PAYMENT is read as a String: "true" returns to PaymentFragment, and any other value
        // finishes the activity; the press is always reported as handled.
        String fromPayment = (String) SessionStore.getInstance().get("FROM_PAYMENT");
        if (fromPayment.equals("true")) {
            showFragmentClass(PaymentFragment.class);
        } else {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_settings_resetpmtpwd_choosetype_factivity);
        ViewConfiguration viewconfiguration = ViewConfiguration.get(getActivity());
        touchSlop = viewconfiguration.getScaledDoubleTapSlop();
        titleBar = (TitleBar) findView(R.id.sp_settings_resetpmtpwd_choosetype_factivity_titlebar);
        resetPwdView = (TextView) findView(R.id.sp_settings_resetpmtpwd_choosetype_factivity_resetpwd_rl);
        retrieveView = (TextView) findView(R.id.sp_settings_resetpmtpwd_choosetype_factivity_retrieve_rl);
        nonPwdView = (TextView) findView(R.id.sp_settings_resetpmtpwd_choosetype_factivity_nonpmtpwd_rl);
        fingerprintView = (TextView) findView(R.id.sp_settings_resetpmtpwd_choosetype_factivity_fingerprint_rl);
        versionView = (TextView) findView(R.id.sp_settings_resetpmtpwd_chosetype_version_tv);


        titleBar.setTitleText("\u652f\u4ed8\u8bbe\u7f6e");
        titleBar.setLeftOnClickListener(new BackClickListener(this));
        resetPwdView.setOnClickListener(new ResetPwdClickListener(this));
        retrieveView.setOnClickListener(new RetrieveClickListener(this));
        nonPwdView.setOnClickListener(new NonPwdClickListener(this));
        versionView.setOnTouchListener(new TouchListener(this));
        // The fingerprint row is made visible and clickable only from API 23, the level
        // FingerprintSettingsFragment targets.
        if(Build.VERSION.SDK_INT >= 23) {
            fingerprintView.setVisibility(View.VISIBLE);
            fingerprintView.setOnClickListener(new FingerprintClickListener(this));
        }

        userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
        // A null user, a null status or any status other than AUTHORIZED or OVERDUE shows the
        // dialog; the row listeners are attached either way.
        if (userInfo == null || userInfo.getCertifyStatus() == null || (!userInfo.getCertifyStatus().equals("AUTHORIZED") && !userInfo.getCertifyStatus().equals("OVERDUE"))) {
            showUnbindCardDialog();
        }
    }
}
