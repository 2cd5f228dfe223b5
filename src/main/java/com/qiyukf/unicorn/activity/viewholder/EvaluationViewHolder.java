/*
 * Draws an evaluation notification row whose state depends on the attachment's score: a score of
 * -1 shows the evaluate button, and any other score shows a result line. Pressing the button opens
 * an EvaluationDialog whose listener either confirms closing or submits the chosen menu item
 * through the session manager's resendEvaluation. The submitting flag is shared by the dialog
 * callbacks and the network callback. A failure toast appears only while a submission still counts
 * as in flight, and closing the dialog or a successful reply clears the flag.
 */
package com.qiyukf.unicorn.activity.viewholder;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.nim.uikit.common.ui.dialog.ConfirmDialogHelper;
import com.qiyukf.nim.uikit.session.viewholder.NotificationViewHolder;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.activity.evaluate.EvaluationDialog;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.sessionparam.EvaluationAttachment;
import com.qiyukf.unicorn.attachment.message.Menu;
import com.qiyukf.unicorn.attachment.message.MenuItem;
import com.qiyukf.unicorn.util.ToastUtil;

/**
 * 评价
 */

public class EvaluationViewHolder extends NotificationViewHolder {

    private LinearLayout evaluationLayout;

    private Button evaluateButton;

    /**
     * True from the moment onSubmit starts a request until the request succeeds or the user closes
     * the dialog. The failure branch reads it to decide whether to show the network error toast.
     */
    boolean submitting = false;

    @Override
    protected final int getLayoutId() {
        return R.layout.ysf_message_item_evaluation;
    }

    @Override
    protected final void bindViews() {
        textView = (TextView) view.findViewById(R.id.message_item_notification_label);
        evaluationLayout = (LinearLayout) view.findViewById(R.id.message_item_evaluation);
        evaluateButton = (Button) view.findViewById(R.id.ysf_btn_message_item_evaluation);

        // Optional global styling for tip text: a non-positive size or a zero colour leaves the
        // layout's own value in place.
        UICustomization customization = UnicornImpl.getOptions().uiCustomization;
        if(customization != null){
            if (customization.tipsTextSize > 0){
                textView.setTextSize(customization.tipsTextSize);
            }
            if (customization.tipsTextColor != 0){
                textView.setTextColor(customization.tipsTextColor);
            }
        }
    }

    @Override
    protected final void refreshView() {
        // -1 marks an evaluation that has not been made yet; any other value is a submitted score.
        boolean hasResult = ((EvaluationAttachment) message.getAttachment()).getScore() != -1;
        textView.setVisibility(hasResult ? View.VISIBLE : View.GONE);
        evaluationLayout.setVisibility(hasResult ? View.GONE : View.VISIBLE);

        if (hasResult) {
            EvaluationAttachment attachment = (EvaluationAttachment) message.getAttachment();
            int score = attachment.getScore();
            String optionName = null;
            // Find the menu item whose value equals the score, so the result shows the label the
            // user picked. For example, score 3 with an item valued 3 yields that item's name.
            if (attachment.getMenu().getItems() != null) {
                for (MenuItem item : attachment.getMenu().getItems()) {
                    if (score == item.getValue()) {
                        optionName = item.getName();
                        break;
                    }
                }
            }
            // With no matching item, score 1 is shown with the dissatisfied string and every other
            // score with the satisfied string.
            if (optionName == null) {
                optionName = score == 1 ? context.getString(R.string.ysf_evaluation_dissatisfied) :
                        context.getString(R.string.ysf_evaluation_satisfied);
            }

            String result = context.getString(R.string.ysf_evaluation_result, optionName);
            // The result string is parsed as HTML, and the link movement method on the next line
            // makes any links inside it clickable.
            textView.setText(Html.fromHtml(result));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // A new dialog is built on each press, reading the attachment at that moment.
            evaluateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final EvaluationDialog dialog = new EvaluationDialog(context, (EvaluationAttachment) message
                            .getAttachment());
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnEvaluationListener(new EvaluationDialog.OnEvaluationListener() {
                        @Override
                        public void onClose(int which) {
                            // which == 1 asks the user to confirm leaving. Declining re-shows the
                            // dialog, and confirming hides the keyboard and clears submitting. Any
                            // other value clears the flag and hides the keyboard directly.
                            if (which == 1) {
                                ConfirmDialogHelper.show(context, context.getString(R.string.ysf_evaluation_dialog_message), "是", "否", new ConfirmDialogHelper.Callback() {
                                    @Override
                                    public void onPositive() {
                                        if (dialog != null) {
                                            dialog.hideSoftInput();
                                        }
                                        submitting = false;
                                    }

                                    @Override
                                    public void onNegative() {
                                        if (dialog != null) {
                                            dialog.show();
                                        }
                                    }
                                });
                            } else {
                                submitting = false;
                                dialog.hideSoftInput();
                            }
                        }

                        @Override
                        public void onSubmit(final int index, final String label) {
                            // Disable the submit control and mark the request as in flight before
                            // the network call starts.
                            dialog.setSubmitEnabled(false);
                            dialog.setSubmitting(true);
                            submitting = true;
                            final Menu evaluation = ((EvaluationAttachment) message
                                    .getAttachment())
                                    .getMenu();
                            // index is a position in the menu's items; the score sent is that
                            // item's value, not the index itself.
                            if (evaluation.getItems() != null) {
                                UnicornImpl
                                        .getSessionManager()
                                        .resendEvaluation(message,
                                                evaluation
                                                        .getItems().get(index).getValue(),
                                                label, new RequestCallbackWrapper() {
                                                    @Override
                                                    public void onResult(int code, Object result, Throwable exception) {
                                                        // Code 200 means success: clear the flag, hide the
                                                        // keyboard and cancel the dialog. Any other code
                                                        // re-enables submitting, and it shows the network
                                                        // error toast only if the dialog was not closed in
                                                        // the meantime.
                                                        if (code == 200) {
                                                            submitting = false;
                                                            dialog.hideSoftInput();
                                                            dialog.cancel();
                                                        } else {
                                                            dialog.setSubmitEnabled(true);
                                                            dialog.setSubmitting(false);
                                                            if (submitting) {
                                                                ToastUtil
                                                                        .showToast(context
                                                                                .getString(R.string.ysf_evaluation_submit_net_error_text));
                                                            }
                                                        }
                                                    }
                                                });
                            }
                        }
                    });
                    dialog.show();
                }
            });
        }
    }
}
