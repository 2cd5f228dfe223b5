/*
 * Shows the real-name upgrade or certification retry screen: a title bar, an embedded
 * UnPassChannelFragment listing the channels still to verify, a text that opens
 * PassChannelFragment, and a commit button. newInstance stores the identity data, fail message and
 * successTarget in static fields, so all instances and their listeners share the values of the
 * latest call. CommitClickListener merges session values into those fields and submits them, and
 * both result callbacks build a new instance from the fields on failure. The back key finishes the
 * activity when this class is successTarget and otherwise shows successTarget; the title-bar
 * handlers follow the same rule when a target was given.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.dorrafen.b.SessionStore;
import com.dorrafen.json.JsonFormatter;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealNameUpgradeFragment extends BaseActivityFragment{

    private TitleBar titleBar;
    TextView otherWayText;
    /**
     * This message is handed to the child channel fragment, which shows its fail banner only when
     * the message is non-empty.
     */
    private static String failMessage;
    UnPassChannelFragment channelFragment;

    public static int stepCount;
    Button commitButton;

    /**
     * Read once when the fragment is constructed; its account status picks both the title and the
     * API used on commit.
     */
    UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
    /**
     * Static identity fields, written by newInstance and merged with session values by
     * CommitClickListener.
     */
    static String idCardNum;
    static String profession;
    static String realName;
    static String address;
    static String idCard;
    static String idCardBack;
    static String idValidTime;
    String driverFlag;

    /**
     * Set by any fragment result and passed to the child as its lock flag; when set, the channel
     * query does not store TOTAL_NUM.
     */
    private boolean activityResulted = false;

    public static RealNameUpgradeFragment newInstance(String cardContent
                                                      ,String cardBack
                                                      ,String validTime
                                                      ,String msg
                                                      ,String cardNo
                                                      ,String profess
                                                      ,String name
                                                      ,String queryAddress
                                                      ,Class<? extends Fragment> success){
        failMessage = msg;
        idCard = cardContent;
        idCardBack = cardBack;
        idValidTime = validTime;
        RealNameUpgradeFragment.idCardNum=cardNo;
        RealNameUpgradeFragment.profession=profess;
        RealNameUpgradeFragment.realName=name;
        RealNameUpgradeFragment.address=queryAddress;
        successTarget = success;
        return new RealNameUpgradeFragment();
    }

    /**
     * The fragment class the back and title-bar buttons return to; initViews defaults it to this
     * class when it is null.
     */
    static Class<? extends Fragment> successTarget=null;

    /**
     * Makes one single-entry map with the key "cardno" for each non-empty card number and formats
     * the list with JsonFormatter. Example: ("6222", null) gives a one-element list, and two empty
     * inputs give an empty list.
     */
    String buildCardNoJson(String bankCardNo, String bankCardNoOther) {

        List<Map<String, String>> jsons = new ArrayList<>();

        Map<String, String> map1 = new HashMap<>();
        if(!TextUtils.isEmpty(bankCardNo)){
            map1.put("cardno",bankCardNo);
            jsons.add(map1);
        }

        Map<String, String> map2 = new HashMap<>();
        if(!TextUtils.isEmpty(bankCardNoOther)){
            map2.put("cardno",bankCardNoOther);
            jsons.add(map2);
        }

        return JsonFormatter.format(jsons);
    }

    /**
     * Removes the session keys of the channel screens and TOTAL_NUM; the VERIFICATION_PSB_* keys
     * that CommitClickListener reads are kept.
     */
    final void clearVerifyCache() {
        SessionStore.getInstance().remove("VERIFICATION_CARD_NO");
        SessionStore.getInstance().remove("VERIFICATION_CARD_TYPE");
        SessionStore.getInstance().remove("VERIFICATION_BANKCARDNO");
        SessionStore.getInstance().remove("VERIFICATION_BANKCARDNO_OTHER");
        SessionStore.getInstance().remove("VERIFICATION_SHOOL_NUM");
        SessionStore.getInstance().remove("VERIFICATION_SHOOL_YEAR");
        SessionStore.getInstance().remove("VERIFICATION_POHONE_NUM");
        SessionStore.getInstance().remove("VERIFICATION_DRIVER_NUM");
        SessionStore.getInstance().remove("TOTAL_NUM");
    }

    /**
     * The annotation is needed because View.setBackground only exists from API 16, and the corner
     * radius is given in pixels. Nothing is done while the fragment is detached.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    final void applyCommitButtonStyle() {
        if (getActivity() != null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(getColor(R.color.sp_secondPrimary));
            drawable.setCornerRadius(9);
            commitButton.setBackground(drawable);
            commitButton.setEnabled(true);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        activityResulted = true;
    }

    /**
     * Consumes every back press; successTarget must be non-null here, which initViews ensures.
     */
    @Override
    public boolean handleBackPressed() {
        if(this.getClass().getName().equals(successTarget.getName()))
            getActivity().finish();
        else
            showFragmentClass(successTarget);
        return true;
    }


    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_realname_upgradefail_factivity);

        titleBar = (TitleBar) findView(R.id.sp_realname_upgradefail_factivity_titlebar);
        otherWayText = (TextView) findView(R.id.sp_realname_upgradefail_otherway_tv);
        commitButton = (Button) findView(R.id.sp_realname_upgradefail_factivity_commit_btn);
        if("0".equals(userInfo.getAccountStatus()) || "3".equals(userInfo.getAccountStatus())){
            titleBar.setTitleText(getString2(R.string.sp_realname_certify_title));
        }else{
            titleBar.setTitleText(getString2(R.string.sp_realname_upgrade_title));
        }


        titleBar.setRightText(getString2(R.string.sp_close));
        titleBar.setLeftText(null);
        // The left handler is chosen before successTarget is defaulted below, so a fragment opened
        // without a target gets a plain finish button.
        if(successTarget != null){
            titleBar.setLeftOnClickListener(new LeftBackClickListener(this));
        }else{
            titleBar.setLeftOnClickListener(new FinishClickListener(this));
        }
        titleBar.setRightOnClickListener(new RightCloseClickListener(this));

        if(successTarget == null){
            successTarget=this.getClass();
        }

        otherWayText.setOnClickListener(new OtherWayClickListener(this));
        commitButton.setOnClickListener(new CommitClickListener(this));

        FragmentManager childFragmentManager = getChildFragmentManager();
        // The child copies the static failMessage and the lock flag in newInstance. Its listeners
        // are set right after the commit and must be in place before its channel query returns.
        channelFragment =  UnPassChannelFragment.newInstance(activityResulted, failMessage);
        childFragmentManager.beginTransaction().replace(R.id.sp_realnameupgradefail_chooseway_fl,channelFragment).commit();
        channelFragment.setTextListener(new RealNameStringCallback(this));
        channelFragment.setCountListener(new ChannelCountCallback(this));
        channelFragment.setTotalListener(new TotalNumChangeListener(this));
    }
}
