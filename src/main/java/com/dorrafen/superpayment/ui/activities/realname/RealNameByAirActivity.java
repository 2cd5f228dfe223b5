/*
 * Screen where the user enters a passport or second-generation ID card number. initViews binds the
 * views, shows the user's name and restores any type and number already saved in SessionStore,
 * then builds the type spinner. Listeners in this package read and write its package-private
 * fields directly. ByAirSubmitListener calls validateInput before saving the values back and
 * closing the screen.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrafen.adapter.CheckableStringAdapter;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.ClearableTextWatcher;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.IdCardValidator;
import com.dorrafen.superpayment.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RealNameByAirActivity extends BaseActivityFragment {
    /**
     * Read from SessionStore when the instance is constructed, so it holds whatever user info was
     * stored at that moment. initViews dereferences it, so it must be present.
     */
    UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
    /**
     * Set in onAttach; ByAirSubmitListener passes it to KeyboardUtil2.hideKeyboard.
     */
    Context context;
    /**
     * Index into certTypes: 0 is passport and 1 is ID card. validateInput and ByAirSubmitListener
     * both branch on this value, and CertTypeSelectListener updates it.
     */
    int selectedType = 0;
    CheckableStringAdapter adapter;
    Spinner spinner;
    TextView typeview;
    EditText numberview;
    ImageView deleteView;
    private List<String> certTypes;
    private TitleBar titleBar;
    private TextView usernameView;
    private Button submitButton;

    public static RealNameByAirActivity newInstance(){
        return new RealNameByAirActivity();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setupCertTypeSpinner() {
        certTypes = new ArrayList<String>();
        certTypes.add("护照");
        certTypes.add("二代身份证");
        adapter = new CheckableStringAdapter(this.getContext(),certTypes);
        spinner.setAdapter(adapter);
        spinner.setPopupBackgroundDrawable(getDrawable(R.drawable.sp_ic_right_hubble1));
        // The initial position is selectedType, which may already have been restored from
        // SessionStore in initViews.
        spinner.setSelection(selectedType);
        spinner.setOnItemSelectedListener(new CertTypeSelectListener(this));
    }

    /**
     * Returns true only when the number passes the checks for the current type. A passport needs
     * any non-empty text; an ID card must be non-empty and also pass IdCardValidator. Each failure
     * shows its own toast and returns false, and a selectedType other than 0 or 1 passes
     * unchecked. Example: type 1 with "abc" entered fails IdCardValidator and shows the sure-ID
     * toast.
     */
    final boolean validateInput() {
        boolean ret = false;
        String certno = numberview.getText().toString();
        if (selectedType == 0){
            if (TextUtils.isEmpty(certno)){
                ToastUtils.showShortToast(this.getContext(),getString2(R.string.sp_realname_byair_nopp));
                return ret;
            }
        }else if (selectedType == 1){
            if (TextUtils.isEmpty(certno)){
                ToastUtils.showShortToast(this.getContext(),getString2(R.string.sp_realname_byair_noid));
                return ret;
            }else if (!IdCardValidator.isValidIdCard(certno)){
                ToastUtils.showShortToast(this.getContext(),getString2(R.string.sp_realname_bymobile_sureid));
                return ret;
            }
        }
        return true;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_realname_byair_factivity);
        titleBar = (TitleBar)findView(R.id.sp_realname_byair_factivity_titlebar);
        spinner = (Spinner)findView(R.id.sp_realname_byair_downlist_sp);
        usernameView = (TextView)findView(R.id.sp_realname_byair_username_tv);
        typeview = (TextView)findView(R.id.sp_realname_byair_type_tv);
        numberview = (EditText) findView(R.id.sp_realname_byair_num_et);
        deleteView = (ImageView)findView(R.id.sp_realname_byair_delete_iv);
        submitButton = (Button) findView(R.id.sp_realname_byair_finish_btn);
        titleBar.setTitleText(getString2(R.string.sp_realname_byair_title));
        // Unless the certify status is exactly AUTHORIZED, the name shown comes from the
        // VERIFICATION_PSB_REALNAME session entry rather than userInfo.
        if (!"AUTHORIZED".equals(userInfo.getCertifyStatus())){
            Object psb = SessionStore.getInstance().get("VERIFICATION_PSB_REALNAME");
            usernameView.setText(psb.toString());
        }else
            usernameView.setText(userInfo.getRealName());
        // The watcher receives the delete icon along with the field; ClearInputListener empties
        // the field and hides that same icon.
        numberview.addTextChangedListener(new ClearableTextWatcher(numberview, deleteView));
        deleteView.setOnClickListener(new ClearInputListener(this));
        submitButton.setOnClickListener(new ByAirSubmitListener(this));
        //设置证件类型
        String cardType = (String) SessionStore.getInstance().get("VERIFICATION_CARD_TYPE");
        // Prefills from an earlier submit: a stored Passport or Identity_Card maps back to 0 or 1,
        // and the stored number goes into the field. Any other non-empty type leaves selectedType
        // at 0 but still restores the number.
        if (!TextUtils.isEmpty(cardType)){
            if ("Passport".equals(cardType))
                selectedType = 0;
            else if ("Identity_Card".equals(cardType))
                selectedType = 1;
            numberview.setText(SessionStore.getInstance().get("VERIFICATION_CARD_NO").toString());
        }
        // Runs last, so the spinner opens at the restored selectedType.
        setupCertTypeSpinner();
    }

    @Override
    public void onAttach(Context context) {
        // Stored before super.onAttach so it is available to the submit listener's keyboard call.
        this.context = context;
        super.onAttach(context);
    }
}
