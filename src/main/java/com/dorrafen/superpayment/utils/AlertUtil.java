/*
 * Shows the modal alerts for real-name verification and ID validity states; each method builds one
 * dialog with AlertDialogBuilder and shows it at once, so it must be called on the UI thread with
 * a live activity. Buttons that only close the dialog pass a null listener, while action buttons
 * get a listener that holds the activity. Each message is fixed text, except that a rejection
 * reason or expiry date is concatenated in, so a null argument shows up as the text null.
 */
package com.dorrafen.superpayment.utils;

import android.app.Activity;

import com.dorrafen.dialog.AlertDialogBuilder;

public class AlertUtil {

    public static void showRealNameRequired(final Activity activity){
        AlertDialogBuilder alertBuilder = new AlertDialogBuilder(activity);
        alertBuilder.setMessage("您需要通过实名认证审核才能使用该功能, 请先完成实名认证")
        .setPositiveButton("确认", null).create()
        .show();
    }

    /**
     * The confirm button reopens verification through RealNameRejectListener, which sets the
     * withdrawReject flag, whereas the retry dialog below uses StartRealNameListener with no flag.
     */
    public static void showRealNameRejected(final Activity activity, String reason){
        AlertDialogBuilder alertBuilder = new AlertDialogBuilder(activity);
        alertBuilder.setMessage("您的实名认证未通过, 具体原因为" + reason)
        .setPositiveButton("去认证", new RealNameRejectListener(activity))
        .setNegativeButton("关闭", null).create()
        .show();
    }

    public static void showRealNameRequiredRetry(final Activity activity){
        AlertDialogBuilder alertBuilder = new AlertDialogBuilder(activity);
        alertBuilder.setMessage("您需要通过实名认证审核才能使用该功能.")
        .setPositiveButton("去认证", new StartRealNameListener(activity))
        .setNegativeButton("关闭", null).create()
        .show();
    }

    public static void showCertUpdateRejected(final Activity activity, String reason){
        AlertDialogBuilder alertBuilder = new AlertDialogBuilder(activity);
        alertBuilder.setMessage("证件有效期更新申请未通过, 具体原因为: " + reason)
        .setPositiveButton("更新", new RealNameUpdateListener(activity))
        .setNegativeButton("关闭", null).create()
        .show();
    }

    /**
     * The single acknowledge button is set as the negative button here, unlike the other
     * one-button alerts.
     */
    public static void showRealNameInReview(final Activity activity){
        AlertDialogBuilder alertBuilder = new AlertDialogBuilder(activity);
        alertBuilder.setMessage("您的实名认证申请正在审核中, 将于1-2个工作日内审核完毕, 请等候")
        .setNegativeButton("确认", null).create()
        .show();
    }

    public static void showAccountExpiring(final Activity activity, String expireDate){
        AlertDialogBuilder alertBuilder = new AlertDialogBuilder(activity);
        alertBuilder.setMessage("您的账户有效期将在" + expireDate + "过期,请尽快更新")
        .setPositiveButton("更新", new RealNameListener(activity))
        .setNegativeButton("关闭", null).create()
        .show();
    }

    /**
     * CertUpdateListener opens RealNameActivity with updatetime set to true.
     */
    public static void showCertExpired(final Activity activity){
        AlertDialogBuilder alertBuilder = new AlertDialogBuilder(activity);
        alertBuilder.setMessage("您的证件有效期已过期, 请更新")
        .setPositiveButton("去更新", new CertUpdateListener(activity))
        .setNegativeButton("关闭", null).create()
        .show();
    }

    public static void showCertInReview(final Activity activity){
        AlertDialogBuilder alertBuilder = new AlertDialogBuilder(activity);
        alertBuilder.setMessage("您的证件有效期更新申请正在审核中,将于1-2个工作日内审核完毕,通过后才能使用该功能")
        .setPositiveButton("确认", null).create()
        .show();
    }
}
