/*
 * Stand-in for the chat SDK's EvaluationDialog (not served): the dialog where the user picks a score from the evaluation menu, may add a remark, and submits.
 */
package com.qiyukf.unicorn.activity.evaluate;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.attachment.message.MenuItem;
import com.qiyukf.unicorn.sessionparam.EvaluationAttachment;

import java.util.List;

public class EvaluationDialog extends Dialog {
    public interface OnEvaluationListener {
        /** 1: closed with the close button, 0: closed after submitting. */
        void onClose(int which);

        void onSubmit(int index, String label);
    }

    private final RadioGroup options;
    private final EditText remark;
    private final Button submit;
    private OnEvaluationListener listener;

    public EvaluationDialog(Context context, EvaluationAttachment attachment) {
        super(context);
        setContentView(R.layout.ysf_evaluation_dialog);
        options = (RadioGroup) findViewById(R.id.ysf_evaluation_options);
        remark = (EditText) findViewById(R.id.ysf_evaluation_remark);
        submit = (Button) findViewById(R.id.ysf_evaluation_submit);
        List<MenuItem> items = attachment.getMenu() == null ? null : attachment.getMenu().getItems();
        for (int i = 0; items != null && i < items.size(); i++) {
            RadioButton option = new RadioButton(context);
            option.setId(i + 1);
            option.setText(items.get(i).getName());
            options.addView(option);
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = options.getCheckedRadioButtonId() - 1;
                if (index >= 0 && listener != null) {
                    listener.onSubmit(index, remark.getText().toString());
                }
            }
        });
        findViewById(R.id.ysf_evaluation_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                if (listener != null) {
                    listener.onClose(1);
                }
            }
        });
    }

    public void setOnEvaluationListener(OnEvaluationListener listener) {
        this.listener = listener;
    }

    public void setSubmitEnabled(boolean enabled) {
        submit.setEnabled(enabled);
    }

    public void setSubmitting(boolean submitting) {
        submit.setText(submitting ? R.string.ysf_evaluation_submitting : R.string.ysf_evaluation_submit);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(remark.getWindowToken(), 0);
    }
}
