/*
 * Drives the ID card step of real-name verification: the user picks front and back photos in two
 * child image-upload fragments, the photos are uploaded, and the returned image ids are sent for
 * recognition, whose decrypted reply fills an editable form. After validateInput passes, submit
 * chooses by account status and static mode flags whether to open an account, promote an existing
 * one, or store the data in the session for the PSB flow. The mode flags and return class are
 * static and are set by newInstance before construction. Package-private fields are shared with
 * the listener classes in this package, which read and write them directly.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrafen.adapter.ProfessionAdapter;
import com.dorrafen.mpay.IdentityOcr;
import com.dorrafen.mpay.OpenAccountApi;
import com.dorrafen.mpay.PromoteAccountApi;
import com.dorrafen.mpay.QueryProfessionsApi;
import com.dorrafen.b.SessionStore;
import com.dorrafen.crypto.CryptoUtil;
import com.dorrafen.dialog.PromptDialog;
import com.dorrafen.dialog.AlertDialogBuilder;
import com.dorrafen.imageupload.ImageUploadFragment;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.IdentityOcrResult;
import com.dorrafen.superpayment.model.Profession;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.DatetimeEditText;
import com.dorrafen.superpayment.ui.customviews.DeleteEditText;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.IdCardValidator;
import com.dorrafen.superpayment.utils.LoadingUtils;
import com.dorrafen.superpayment.utils.StringUtil;
import com.dorrafen.superpayment.utils.ToastUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UploadIdCardFragment extends BaseActivityFragment {
    /**
     * Set by newInstance; StartUploadClickListener passes null here.
     */
    static Class<? extends Fragment> returnFragmentClass;
    /**
     * When true, submit stores the form in the session instead of calling the server;
     * savePsbVerification sets it back to false after navigating back.
     */
    private static boolean isPsbVerify = false;
    /**
     * Update-validity mode: initViews hides every field except the validity date, picking photos
     * does not hide the form, promoteAccount sends a null account level, and the submit button
     * gets a different label.
     */
    static boolean isUpdateValidity = false;
    /**
     * Set to true by hideUserInfo whenever a photo path is set outside update-validity mode.
     */
    public static boolean userInfoHidden = false;
    /** Set when the last image upload failed, so that a submit uploads the images again. */
    public static boolean uploadDone = false;
    private LinearLayout addressLayout;
    private LinearLayout agreementLayout;
    private CheckBox agreementCheckBox;
    private TextView agreementText;
    /**
     * The two paths are local files chosen by the user; the two ids are server ids for the
     * uploaded images. Uploading needs both paths, and recognition and submit need both ids.
     */
    String frontImagePath;
    String frontImageId;
    String backImagePath;
    String backImageId;
    private TextView certifyStatusText;
    Spinner professionSpinner;
    List<Profession> professions;
    ProfessionAdapter professionAdapter;
    private LinearLayout professionLayout;
    EditText professionEdit;
    private TextView bottomMessageText;
    String validTime;
    String address;
    String certNo;
    String profession;
    String realName;
    Context context;
    private TitleBar titleBar;
    private Button submitButton;
    ImageUploadFragment frontImageFragment;
    ImageUploadFragment backImageFragment;
    private TextView tipText;
    private LinearLayout userInfoLayout;
    private DeleteEditText realNameEdit;
    private LinearLayout realNameLayout;
    private DeleteEditText certNoEdit;
    private LinearLayout certNoLayout;
    DatetimeEditText validTimeEdit;
    private CheckBox longTermCheckBox;
    private EditText addressEdit;
    /**
     * Read from the session store at construction, so user_info must be stored before the fragment
     * is created or the next initializer throws a NullPointerException.
     */
    UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
    /**
     * submit parses this as an int, so a non-numeric status throws NumberFormatException there.
     */
    String accountStatus = userInfo.getAccountStatus();
    /**
     * Mirrors the long-term checkbox; when true every submit path sends "0" as the validity date.
     */
    boolean longTerm = false;
    /**
     * Starts true, so validateInput accepts the agreement unless something clears this flag.
     */
    boolean agreementChecked = true;
    boolean frontUploaded = false;
    boolean backUploaded = false;

    /**
     * The flags are written to static fields before the instance exists, so a later call also
     * changes the mode of any instance already on screen.
     */
    public static UploadIdCardFragment newInstance(boolean isPsbVerify, boolean isUpdateValidity,
            Class<? extends Fragment> returnFragmentClass) {
        UploadIdCardFragment.isPsbVerify = isPsbVerify;
        UploadIdCardFragment.isUpdateValidity = isUpdateValidity;
        UploadIdCardFragment.returnFragmentClass = returnFragmentClass;
        return new UploadIdCardFragment();
    }

    // Shows a confirmation dialog; the activity is closed on confirm when finishActivity is set
    private void showDialog(Context context, String message, boolean finishActivity) {
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setMessage(message);
        builder.setPositiveButton("\u786e \u8ba4", new DialogConfirmListener(this, finishActivity));
        PromptDialog dialog = builder.create();
        // Outside taps cannot dismiss the prompt.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shows the form and fills it from the recognition reply. Each field is decrypted with a key
     * made of the first 16 characters of the SDK secret key; substring throws if that key is
     * shorter. It ends by requesting the profession list, which fills the spinner.
     */
    private void fillOcrResult(IdentityOcrResult result) {
        tipText.setVisibility(View.VISIBLE);
        this.userInfoLayout.setVisibility(View.VISIBLE);
        agreementLayout.setVisibility(View.VISIBLE);
        String key = SdkConfig.getInstance().getSecretKey().substring(0, 16);
        realNameEdit.setText(CryptoUtil.decrypt(key, result.getRealName()));
        certNoEdit.setText(CryptoUtil.decrypt(key, result.getCertNo()));
        addressEdit.setText(CryptoUtil.decrypt(key, result.getAddress()));
        validTimeEdit.setOnCancelListener("\u53d6\u6d88", null, false, null);
        validTimeEdit.setText(CryptoUtil.decrypt(key, result.getLicenseValidTime()));
        queryProfessions();
    }

    /**
     * Static bridges that let other classes in the package reach private members; each one
     * forwards its arguments unchanged.
     */
    static void callShowDialog(UploadIdCardFragment fragment, Context context, String message, boolean finishActivity) {
        fragment.showDialog(context, message, finishActivity);
    }

    static void callFillOcrResult(UploadIdCardFragment fragment, IdentityOcrResult result) {
        fragment.fillOcrResult(result);
    }

    static void callSetFrontImagePath(UploadIdCardFragment fragment, String path) {
        fragment.setFrontImagePath(path);
    }

    /**
     * Skipped once the fragment is detached, when getActivity() returns null.
     */
    private void showToast(String message) {
        if (getActivity() != null) {
            ToastUtils.showShortToast(context, message);
        }
    }

    /**
     * Outside update-validity mode, a new back photo hides the form until a later recognition or
     * clear shows it again.
     */
    private void setBackImagePath(String path) {
        if (!isUpdateValidity) {
            hideUserInfo();
        }
        backImagePath = path;
    }

    static void callSetBackImagePath(UploadIdCardFragment fragment, String path) {
        fragment.setBackImagePath(path);
    }

    /**
     * Same rule as setBackImagePath, for the front photo.
     */
    private void setFrontImagePath(String path) {
        if (!isUpdateValidity) {
            hideUserInfo();
        }
        frontImagePath = path;
    }

    static void callShowToast(UploadIdCardFragment fragment, String message) {
        fragment.showToast(message);
    }

    private void queryProfessions() {
        QueryProfessionsApi.queryProfessions(new ProfessionQueryCallback(this));
    }

    /**
     * Starts recognition only when both image ids are non-empty; the API receives the back id
     * before the front id.
     */
    final void recognizeIdCard() {
        if (frontImageId != null && !TextUtils.isEmpty(frontImageId) && backImageId != null && !TextUtils.isEmpty(backImageId)) {
            IdentityOcr.execute(backImageId, frontImageId, userInfo.getUserId(), new IdentityOcrCallback(this));
        }
    }

    /**
     * Example: status "2" with isPsbVerify true and isUpdateValidity false saves to the session;
     * status "3" with both flags false opens an account; isUpdateValidity only matters for
     * statuses other than 0 and 3.
     */
    final void submit() {
        // Account status 0 and 3 have no account yet; other statuses promote the existing account
        if (Integer.parseInt(accountStatus) != 0 && 3 != Integer.parseInt(accountStatus)) {
            validTime = validTimeEdit.getText().toString();
            if (longTerm) {
                validTime = "0";
            }
            if (isUpdateValidity) {
                promoteAccount();
            } else if (isPsbVerify) {
                savePsbVerification();
            } else {
                promoteAccount();
            }
        } else if (isPsbVerify) {
            savePsbVerification();
        } else {
            openAccount();
        }
    }

    /**
     * Stores the entered data in the session store instead of calling the server, returns RESULT_OK (-1)
     * and clears the static PSB flag after going back.
     */
    private void savePsbVerification() {
        address = addressEdit.getText().toString();
        certNo = certNoEdit.getText().toString();
        validTime = validTimeEdit.getText().toString();
        if (longTerm) {
            validTime = "0";
        }
        profession = professionEdit.getText().toString();
        realName = realNameEdit.getText().toString();
        SessionStore.getInstance().put("VERIFICATION_PSB_ADDRESS", address);
        SessionStore.getInstance().put("VERIFICATION_PSB_IDCARD_NUM", certNo);
        SessionStore.getInstance().put("VERIFICATION_PSB_PROFESSION", profession);
        SessionStore.getInstance().put("VERIFICATION_PSB_REALNAME", realName);
        SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD");
        SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD_BACK");
        SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD_VALIDATE_TIME");
        // The decremented static total is stored as TOTAL_NUM, which TotalNumChangeListener later
        // compares with the total it is given.
        UnPassChannelFragment.totalNum--;
        SessionStore.getInstance().put("TOTAL_NUM", Integer.valueOf(UnPassChannelFragment.totalNum));
        SessionStore.getInstance().put("VERIFICATION_PSB_IDCARD", frontImageId);
        SessionStore.getInstance().put("VERIFICATION_PSB_IDCARD_BACK", backImageId);
        validTime = validTimeEdit.getText().toString();
        if (longTerm) {
            validTime = "0";
        }
        SessionStore.getInstance().put("VERIFICATION_PSB_IDCARD_VALIDATE_TIME", validTime);
        setResultCode(-1);
        navigateBack();
        // Reset only after navigateBack, so the next newInstance call must set it again to reuse
        // the PSB path.
        isPsbVerify = false;
    }

    /**
     * Sends only the two image ids, the validity date, the user id and the account level. Example:
     * with long-term checked the date sent is "0", whatever the date field shows.
     */
    private void promoteAccount() {
        String accountLevel = userInfo.getAccountLevel();
        if (isUpdateValidity) {
            accountLevel = null;
        }
        validTime = validTimeEdit.getText().toString();
        if (longTerm) {
            validTime = "0";
        }
        PromoteAccountApi.promoteAccount(null, null, null, backImageId, frontImageId, null, null, null, validTime, null, userInfo.getUserId(), accountLevel,
                new UploadPromoteAccountCallback(this, getContext()));
    }

    /**
     * File.delete returns false without throwing when a file is absent, and both results are
     * ignored; both paths must be non-null because new File(null) throws.
     */
    final void deleteImageFiles() {
        File frontFile = new File(frontImagePath);
        File backFile = new File(backImagePath);
        frontFile.delete();
        backFile.delete();
    }

    /**
     * Reads every form field and sends it with both image ids; long-term sends "0" as the validity
     * date.
     */
    private void openAccount() {
        address = addressEdit.getText().toString();
        certNo = certNoEdit.getText().toString();
        validTime = validTimeEdit.getText().toString();
        if (longTerm) {
            validTime = "0";
        }
        profession = professionEdit.getText().toString();
        realName = realNameEdit.getText().toString();
        OpenAccountApi.openAccount(address, null, null, null, frontImageId, certNo, backImageId, "1", null, null, validTime, null, profession, realName, userInfo.getUserId(),
                new UploadOpenAccountCallback(this, getContext()));
    }

    /**
     * Does nothing unless both paths are set; progress is shown only when attached, and the upload
     * results come back through the listeners installed in initViews.
     */
    final void uploadImages() {
        if (hasImagePaths()) {
            if (context != null) {
                LoadingUtils.showProgress(context);
            }
            frontImageFragment.uploadImage(new File(frontImagePath));
            backImageFragment.uploadImage(new File(backImagePath));
        }
    }

    private boolean hasImagePaths() {
        return frontImagePath != null && !TextUtils.isEmpty(frontImagePath) && backImagePath != null && !TextUtils.isEmpty(backImagePath);
    }

    /**
     * Only when both photos are chosen does the button get its upload label and a background with
     * rounded corners and the secondary color; otherwise it keeps its layout look. setBackground
     * needs API 16, hence the TargetApi annotation.
     */
    @TargetApi(16)
    final void updateSubmitButton() {
        if (backImagePath != null && !TextUtils.isEmpty(backImagePath) && frontImagePath != null && !TextUtils.isEmpty(frontImagePath)) {
            submitButton.setText(getString2(R.string.sp_realname_upload_btn));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(getColor(R.color.sp_secondPrimary));
            drawable.setCornerRadius(9.0F);
            submitButton.setBackground(drawable);
            if (isUpdateValidity) {
                submitButton.setText("\u66f4  \u65b0");
            }
        }
    }

    /**
     * Called when recognition fails: shows the form with every field blank and reloads the
     * profession list.
     */
    final void clearUserInfo() {
        tipText.setVisibility(View.VISIBLE);
        this.userInfoLayout.setVisibility(View.VISIBLE);
        agreementLayout.setVisibility(View.VISIBLE);
        SdkConfig.getInstance().getSecretKey().substring(0, 16);
        realNameEdit.setText("");
        certNoEdit.setText("");
        addressEdit.setText("");
        validTimeEdit.setOnCancelListener("\u53d6\u6d88", null, false, null);
        validTimeEdit.setText("");
        queryProfessions();
    }

    /**
     * Hides the tip, the form and the agreement row together.
     */
    private void hideUserInfo() {
        tipText.setVisibility(View.GONE);
        userInfoLayout.setVisibility(View.GONE);
        agreementLayout.setVisibility(View.GONE);
        userInfoHidden = true;
    }

    /**
     * Checks run in order, and only the first failure is toasted: empty name, non-Chinese name,
     * empty ID number, invalid ID number, expiry date (skipped when long-term), agreement, empty
     * address. Example: a filled name with a blank ID shows the empty-ID toast and returns false
     * without looking at the date.
     */
    final boolean validateInput() {
        boolean valid = false;
        String name = realNameEdit.getText().toString();
        String idCardNo = certNoEdit.getText().toString();
        String validDate = validTimeEdit.getText().toString();
        String addressText = this.addressEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_usernanmenull));
        } else if (!StringUtil.isChinese(name)) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_usernamechineseno));
        } else if (TextUtils.isEmpty(idCardNo)) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_idcardnull));
        } else if (!IdCardValidator.isValidIdCard(idCardNo)) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_idcardno));
        } else {
            if (!longTerm) {
                // Uses the default locale and time zone and is lenient by default, so "2030-13-01"
                // is accepted as the first of January 2031.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // A date before now fails. Today's date parses to midnight, so it fails too; a
                    // date that cannot be parsed fails as well.
                    if (format.parse(validDate).getTime() < new Date().getTime()) {
                        ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_dateno));
                        return valid;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_dateno));
                    return valid;
                }
            }
            if (!agreementChecked) {
                ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_agreement));
            } else if (TextUtils.isEmpty(addressText)) {
                ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_addressnull));
            } else {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Posting runs the task on a later turn of the main looper, after the child fragment
     * transactions queued in initViews.
     */
    private void showDefaultImages() {
        new Handler().post(new DefaultImageTask(this));
    }

    /**
     * Inflates the layout, binds the views, installs new child image fragments in both slots,
     * applies update-validity mode, sets the status prompt and wires every listener.
     */
    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_realname_uploadinfo_factivity);
        titleBar = (TitleBar) findView(R.id.sp_realname_uploadinfo_factivity_titlebar);
        submitButton = (Button) findView(R.id.sp_realname_uploadinfo_factivity_btn);
        tipText = (TextView) findView(R.id.sp_realname_uploadinfo_factivity_tip_tv);
        userInfoLayout = (LinearLayout) findView(R.id.sp_realname_uploadinfo_factivity_userinfo_ll);
        realNameEdit = (DeleteEditText) findView(R.id.sp_realname_uploadinfo_factivity_username_et);
        certNoEdit = (DeleteEditText) findView(R.id.sp_realname_uploadinfo_factivity_certNo_et);
        validTimeEdit = (DatetimeEditText) findView(R.id.sp_realname_uploadinfo_factivity_datetime);
        validTimeEdit.setMinDateToTomorrow();
        longTermCheckBox = (CheckBox) findView(R.id.sp_realname_uploadinfo_factivity_longtime_cb);
        addressEdit = (EditText) findView(R.id.sp_realname_uploadinfo_factivity_address_et);
        agreementLayout = (LinearLayout) findView(R.id.sp_realname_uploadinfo_factivity_agreement_ly);
        agreementCheckBox = (CheckBox) findView(R.id.sp_realname_uploadinfo_factivity_agreement_cb);
        agreementText = (TextView) findView(R.id.sp_realname_uploadinfo_factivity_agreement_tv);
        professionSpinner = (Spinner) findView(R.id.sp_realname_upgradefail_downlist_sp);
        professionEdit = (EditText) findView(R.id.sp_realname_upgradefail_profession_sp);
        certifyStatusText = (TextView) findView(R.id.sp_realname_upload_certify_status_tv);
        realNameLayout = (LinearLayout) findView(R.id.sp_realname_uploadinfo_factivity_username_ly);
        certNoLayout = (LinearLayout) findView(R.id.sp_realname_uploadinfo_factivity_certNo_ly);
        addressLayout = (LinearLayout) findView(R.id.sp_realname_uploadinfo_factivity_address_ly);
        professionLayout = (LinearLayout) findView(R.id.sp_realname_upgradefail_profession_ly);
        bottomMessageText = (TextView) findView(R.id.sp_realname_uploadinfo_buttom_msg_tv);
        FragmentManager childFragmentManager = getChildFragmentManager();
        frontImageFragment = (ImageUploadFragment) childFragmentManager.findFragmentById(R.id.sp_realname_uploadinfo_idcard_img);
        backImageFragment = (ImageUploadFragment) childFragmentManager.findFragmentById(R.id.sp_realname_uploadinfo_idcardback_img);
        frontImageFragment = ImageUploadFragment.newInstance();
        backImageFragment = ImageUploadFragment.newInstance();
        childFragmentManager.beginTransaction().replace(R.id.sp_realname_uploadinfo_idcard_img, frontImageFragment).commit();
        childFragmentManager.beginTransaction().replace(R.id.sp_realname_uploadinfo_idcardback_img, backImageFragment).commit();
        titleBar.setTitleText(getString2(R.string.sp_realname_title));
        // In update-validity mode only the validity row and the image pickers stay visible.
        if (isUpdateValidity) {
            userInfoLayout.setVisibility(View.VISIBLE);
            validTimeEdit.setOnCancelListener("\u53d6\u6d88", null, false, null);
            bottomMessageText.setVisibility(View.GONE);
            realNameLayout.setVisibility(View.GONE);
            certNoLayout.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);
            professionLayout.setVisibility(View.GONE);
            agreementLayout.setVisibility(View.GONE);
            titleBar.setTitleText(getString2(R.string.sp_realname_title_updatetime));
        }
        // UNAUTHERIZED or REJECT get a general prompt; AUTHORIZED or OVERDUE get a prompt that
        // includes the user's real name; any other status keeps the layout text.
        if (!"UNAUTHERIZED".equals(userInfo.getCertifyStatus()) && !"REJECT".equals(userInfo.getCertifyStatus())) {
            if ("AUTHORIZED".equals(userInfo.getCertifyStatus()) || "OVERDUE".equals(userInfo.getCertifyStatus())) {
                certifyStatusText.setText("\u8bf7\u4e0a\u4f20" + userInfo.getRealName() + "\u7684\u8eab\u4efd\u8bc1\u6b63\u53cd\u9762");
            }
        } else {
            certifyStatusText.setText("\u8bf7\u4e0a\u4f20\u8eab\u4efd\u8bc1\u6b63\u53cd\u9762");
        }
        longTermCheckBox.setOnCheckedChangeListener(new LongTermCheckListener(this));
        agreementCheckBox.setOnCheckedChangeListener(new RealNameCheckedListener(this));
        frontImageFragment.setImageReadyListener(new FrontImageCallback(this));
        frontImageFragment.setPicPathListener(new FrontImageUrlCallback(this));
        frontImageFragment.setUploadSuccessListener(new FrontUploadFailureCallback(this));
        backImageFragment.setImageReadyListener(new BackImageCallback(this));
        backImageFragment.setPicPathListener(new BackImageUrlCallback(this));
        backImageFragment.setUploadSuccessListener(new BackUploadFailureCallback(this));
        submitButton.setOnClickListener(new RealNameSubmitListener(this));
        // Underlines the agreement link.
        agreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreementText.setOnClickListener(new AgreementClickListener(this));
    }

    /**
     * Refreshes the button for any paths already set and schedules the placeholder images.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        updateSubmitButton();
        showDefaultImages();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * The stored context is what the progress and toast helpers use; it stays null until the
     * fragment attaches.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * Shows the chosen photos again on each resume; a side with no chosen photo passes a null
     * path.
     */
    @Override
    public void onResume() {
        super.onResume();
        frontImageFragment.showImagePath(frontImagePath);
        backImageFragment.showImagePath(backImagePath);
    }
}
