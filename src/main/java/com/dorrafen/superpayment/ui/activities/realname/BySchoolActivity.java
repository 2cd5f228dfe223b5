/*
 * Page for entering school-based verification details: it shows the real name and certificate
 * number, and the user picks a year from a wheel dialog and may enter a number. Years 1991 to 2002
 * require the number field, while 2003 and later hide it and fill it with 0. A year and number
 * chosen earlier are restored from the session keys VERIFICATION_SHOOL_YEAR and
 * VERIFICATION_SHOOL_NUM, and BySchoolSubmitListener writes them back once validateInput passes.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.DeleteEditText;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.ui.customviews.WheelView;
import com.dorrafen.superpayment.utils.ResourceHelper;
import com.dorrafen.superpayment.utils.ToastUtils;

import java.util.Arrays;

/**
 * 学校方式提交
 */
public class BySchoolActivity extends BaseActivityFragment {

    private TextView usernameText;
    private EditText certNoEdit;
    TextView yearText;
    DeleteEditText numEdit;
    private Button completeButton;
    LinearLayout numLayout;

    private TitleBar titleBar;
    private ImageView certNoClear;
    private ImageView yearClear;
    private ImageView numClear;
    Context context;

    WheelView yearWheel;
    /**
     * Read once when the fragment object is constructed, so a user_info stored in the session
     * later is not seen; initViews dereferences it.
     */
    UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
    /**
     * True when the chosen year needs a number; validateInput requires numEdit to be filled only
     * while this is set.
     */
    private boolean hasNumber = false;

    /**
     * For example, 1995 shows the layout, clears the field and sets hasNumber, while 2003 hides
     * the layout (INVISIBLE, keeping its space), writes 0 and clears hasNumber. A year below 1991
     * changes nothing.
     */
    void updateNumVisibility(EditText et, int year, LinearLayout ly) {
        if (year >= 1991 && year < 2003) {
            hasNumber = true;
            ly.setVisibility(View.VISIBLE);
            et.setText("");

        } else if (year >= 2003) {

            ly.setVisibility(View.INVISIBLE);
            et.setText("0");
            hasNumber = false;

        }
    }

    public static BySchoolActivity newInstance() {
        BySchoolActivity bySchoolActivity = new BySchoolActivity();

        return bySchoolActivity;

    }

    final void showYearPicker() {

        // Thirteen entries: indices 0 to 11 hold 1991 through 2002, and index 12 holds the
        // 2003-and-later label, which the listeners map back to 2003.
        String[] years = new String[13];

        int year = 1991;
        for (int i = 0; i < years.length; i++) {
            if (i == 12) {
                years[i] = "2003年及以后";

            } else {
                years[i] = String.valueOf(year);
                year++;
            }

        }

        View view = ResourceHelper.inflateLayout(getContext(), R.layout.sp_realname_byschool_wheel_view, null);
        yearWheel = (WheelView) view
                .findViewById(R.id.sp_realname_byschool_wheel_view_wv);
        yearWheel.setItems(Arrays.asList(years));
        // Selections made while scrolling go to YearWheelListener; the confirm button's listener
        // fills in the default item only if the wheel never moved.
        yearWheel.setOnWheelViewListener(new YearWheelListener(this));
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);

        builder.setPositiveButton("确  认", new YearDialogClickListener(this));
        builder.show();

    }

    /**
     * 验证输入
     */
    final boolean validateInput() {
        // certType actually holds the displayed year label.
        String certNo = certNoEdit.getText().toString();
        String certType = yearText.getText().toString();
        String certitficateNum = numEdit.getText().toString();

        // Checks stop at the first failure with one toast: certificate number first, then year,
        // then the number only when hasNumber is set.
        if (TextUtils.isEmpty(certNo)) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_realname_byair_noid));
        } else if (TextUtils.isEmpty(certType)) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_realname_byschool_year));

        } else if (hasNumber && TextUtils.isEmpty(certitficateNum)) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_realname_byschool_num));

        } else {
            return true;
        }

        return false;

    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_realname_byschool_factivity);

        titleBar = (TitleBar) this.findView(R.id.sp_realname_byschool_factivity_titlebar);
        usernameText = (TextView) this.findView(R.id.sp_realname_byschool_factivity_username_tv);
        certNoEdit = (EditText) this.findView(R.id.sp_realname_byschool_factivity_certno_et);
        certNoClear = (ImageView) this.findView(R.id.sp_realname_byschool_factivity_certno_clear_img);
        yearText = (TextView) this.findView(R.id.sp_realname_byschool_factivity_year_et);
        yearClear = (ImageView) this.findView(R.id.sp_realname_byschool_factivity_year_clear_img);
        numEdit = (DeleteEditText) this.findView(R.id.sp_realname_byschool_factivity_num_et);
        numClear = (ImageView) this.findView(R.id.sp_realname_byschool_factivity_num_clear_img);
        completeButton = (Button) this.findView(R.id.sp_realname_byschool_factivity_complete_btn);

        numLayout = (LinearLayout) this.findView(R.id.sp_realname_byschool_factivity_num_ly);

        // Before authorization, the name and ID come from the session keys
        // VERIFICATION_PSB_REALNAME and VERIFICATION_PSB_IDCARD_NUM; calling toString requires
        // both to be non-null.
        if (!"AUTHORIZED".equals(userInfo.getCertifyStatus())) {

            usernameText
                    .setText(SessionStore.getInstance().get("VERIFICATION_PSB_REALNAME").toString());
            certNoEdit.setText(SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD_NUM")
                    .toString());
        } else {

            usernameText.setText(userInfo.getRealName());

            certNoEdit.setText(userInfo.getCertNo());
        }

        titleBar.setTitleText(getString2(R.string.sp_realname_byschool_title));

        yearText.setOnClickListener(new YearClickListener(this));
        String newYear = (String) SessionStore.getInstance().get("VERIFICATION_SHOOL_YEAR");
        if (!TextUtils.isEmpty(newYear)) {
            // A stored 2003 stands for the 2003-and-later choice, so the label is shown instead of
            // the number; the stored year must be numeric.
            if (Integer.parseInt(newYear) == 2003) {
                yearText.setText("2003年及以后");
            } else {
                yearText.setText(newYear);
            }
            // Runs before the number is restored below, because for a year before 2003 it clears
            // the field.
            updateNumVisibility(numEdit, Integer.parseInt(newYear), numLayout);
        }
        String newNum = (String) SessionStore.getInstance().get("VERIFICATION_SHOOL_NUM");
        // A stored number overrides the visibility set above: it shows the layout and sets
        // hasNumber. A stored 0, which updateNumVisibility writes for 2003 and later, then hides
        // the layout again with GONE.
        if (!TextUtils.isEmpty(newNum)) {
            hasNumber = true;
            numLayout.setVisibility(View.VISIBLE);
            numEdit.setText(newNum);

            if ("0".equals(newNum)) {
                numLayout.setVisibility(View.GONE);
            }
        }

        completeButton.setOnClickListener(new BySchoolSubmitListener(this));
    }

    @Override
    public void onAttach(Context context) {
        // Kept so BySchoolSubmitListener can hide the keyboard with it.
        this.context = context;
        super.onAttach(context);
    }

}
