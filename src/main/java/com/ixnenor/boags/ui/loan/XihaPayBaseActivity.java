/*
 * Base activity for the Xiha loan screens. It keeps application progress in one SharedPreferences
 * file named by SP_STORE_CORPIMAGE_LIST: certificate fields, local and server image paths, video
 * paths, flags, the apply state and a flow number. Each setter opens an editor, writes one key and
 * calls apply(), so the value can be read from memory at once while the disk write runs later.
 * Getters read the same file and fall back to null, false or NOA. onCreate removes the title bar,
 * captures display metrics and records the context that getContext returns. delCerDate resets most
 * of the stored data, and showToast and getUsername are shared helpers.
 */
package com.ixnenor.boags.ui.loan;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.Toast;

import com.ixnenor.boags.ui.withdraw.WdDepositSpDataActivity;
import com.umeng.analytics.MobclickAgent;

public class XihaPayBaseActivity extends WdDepositSpDataActivity {

    /**
     * Assigned to this activity in onCreate; getContext returns null before that.
     */
    private Context context;
    /**
     * Filled only in onCreate from the default display.
     */
    private DisplayMetrics metrics;
    /**
     * Public name of the preferences file holding every key below; the other constants are key
     * names inside that file.
     */
    public static String SP_STORE_CORPIMAGE_LIST = "spCorpList";
    private String SP_STORE_CORPIMAGE_LIST_VALUE1 = "spCorpListv1";
    private String SP_STORE_CORPIMAGE_LIST_VALUE2 = "spCorpListv2";
    private String SP_STORE_CORPIMAGE_LIST_VALUE3 = "spCorpListv3";
    private String SP_STORE_IAMGEPATH_FROM_SERVER1 = "imagePathFromServer1";
    private String SP_STORE_IAMGEPATH_FROM_SERVER2 = "imagePathFromServer2";
    private String SP_STORE_IAMGEPATH_FROM_SERVER3 = "imagePathFromServer3";
    private String SP_STORE_VIDEO_PATH = "spVideoPath";
    private String SP_STORE_VIDEO_PATH_FROM_SERVER = "spVideoPathFromServer";
    private String SP_STORE_VIDEO_COVER_PATH = "spVideoCoverPath";
    private String SP_STORE_CER_NAME = "cerName";
    private String SP_STORE_CER_ID = "cerId";
    private String SP_STORE_CER_DATE = "cerDate";
    private String SP_STORE_CER_MAIL = "cerMail";
    private String SP_STORE_CER_GRADE = "cerGrade";
    private String SP_STATE = "state";
    private String SP_APPLY_MONEY_NO = "applyMoneyNo";
    private String SP_TREATY_CONTENT = "treatyContent";
    private String SP_XIHA_APPLY_FLAG = "xihaApplyFlag";
    private String SP_GOTO_TAKEVIDEO_GLAG = "gotoTakeVideoFlag";

    /**
     * Public keys read by getCerNameState and getAfterVideoState; this class has no setter for
     * them.
     */
    public static String SP_CER_NAME_STATE = "cerNameState";
    public static String SP_CER_AFTER_VIDEO_STATE = "cerAfterVideoState";

    private Toast mToast;

    public boolean getCerNameState() {
        return getXihaSp().getBoolean(SP_CER_NAME_STATE, false);
    }

    public boolean getAfterVideoState() {
        return getXihaSp().getBoolean(SP_CER_AFTER_VIDEO_STATE, false);
    }

    /**
     * Boolean keys written by setSpTakeVideoErrorF and setSpTakeVideoErrorB; both read as false
     * until written.
     */
    private String SP_TAKEVIDO_SIZE_FRONT = "takeVideoErrorF";
    private String SP_TAKEVIDO_SIZE_BACK = "takeVideoErrorB";

    private String SP_DONOT_USE_VIDEOSIZE = "donotUseVideoSize";

    /**
     * Starts Umeng page tracking; onPause passes getContext(), which is this same activity once
     * onCreate has run.
     */
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes before
        // super.onCreate and before subclasses call setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        context = this;
    }

    /**
     * Apply states, stored as an int under SP_STATE through setApplyState.
     */
    public enum ENUM_STATE {
        NOA, AUT, ATP, ATN, UPF;

        /**
         * Compares names, which gives each constant its declaration position: NOA 0, AUT 1, ATP 2,
         * ATN 3, UPF 4. For example, ATP matches the third test and returns 2. A null argument
         * throws at s.name().
         */
        public static int getValue(ENUM_STATE s) {
            int i = 0;
            if (s.name().equals(ENUM_STATE.NOA.name())) {
                i = 0;
            } else if (s.name().equals(ENUM_STATE.AUT.name())) {
                i = 1;
            } else if (s.name().equals(ENUM_STATE.ATP.name())) {
                i = 2;
            } else if (s.name().equals(ENUM_STATE.ATN.name())) {
                i = 3;
            } else if (s.name().equals(ENUM_STATE.UPF.name())) {
                i = 4;
            }
            return i;
        }
    }

    private SharedPreferences getXihaSp() {
        // Mode 0 is Context.MODE_PRIVATE. Android caches SharedPreferences per file name, so
        // calling this on every get and set stays cheap.
        return getSharedPreferences(SP_STORE_CORPIMAGE_LIST, 0);
    }

    public DisplayMetrics getMetrics() {
        return metrics;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Putting null for a string key removes that key, so the matching getters return null
     * afterwards, and both flags are set to false. This makes fifteen separate apply() calls. It
     * leaves untouched the apply state, the three server image paths, the video error and
     * donotUseVideoSize flags, the cerNameState and cerAfterVideoState keys, and the flow number.
     */
    public void delCerDate() {
        setXhCerId(null);
        setXhCerName(null);
        setCerGrade(null);
        setCerMail(null);
        setXhCerDate(null);

        setXhCorpImag1(null);
        setXhCorpImag2(null);
        setCorpImag3(null);

        setVideoPath(null);
        setVideoPathFromServer(null);
        setVideoCoverPath(null);

        setXihaApplyFlag(false);
        setGotoTakeVideFlag(false);

        setApplyMoneyNo(null);
        setTreatyContent(null);
    }

    public void setXihaApplyFlag(boolean flag) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        oEditor.putBoolean(SP_XIHA_APPLY_FLAG, flag);
        oEditor.apply();
    }

    public boolean getXihaApplyFlag() {
        return getXihaSp().getBoolean(SP_XIHA_APPLY_FLAG, false);
    }

    public void setGotoTakeVideFlag(boolean flag) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        oEditor.putBoolean(SP_GOTO_TAKEVIDEO_GLAG, flag);
        oEditor.apply();
    }

    public boolean getGotoTakeVideoFlag() {
        return getXihaSp().getBoolean(SP_GOTO_TAKEVIDEO_GLAG, false);
    }

    public void setXhCerName(String cerName) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        oEditor.putString(SP_STORE_CER_NAME, cerName);
        oEditor.apply();
    }

    public void setXhCerId(String cerId) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        oEditor.putString(SP_STORE_CER_ID, cerId);
        oEditor.apply();
    }

    public void setXhCerDate(String cerDate) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        oEditor.putString(SP_STORE_CER_DATE, cerDate);
        oEditor.apply();
    }

    public void setCerMail(String cerMail) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        oEditor.putString(SP_STORE_CER_MAIL, cerMail);
        oEditor.apply();
    }

    public void setCerGrade(String cerGrade) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        oEditor.putString(SP_STORE_CER_GRADE, cerGrade);
        oEditor.apply();
    }

    @Override
    public String getCerName() {
        SharedPreferences oSP = getXihaSp();
        return oSP.getString(SP_STORE_CER_NAME, null);
    }

    @Override
    public String getCerId() {
        SharedPreferences oSP = getXihaSp();
        return oSP.getString(SP_STORE_CER_ID, null);
    }

    @Override
    public String getCerDate() {
        SharedPreferences oSP = getXihaSp();
        return oSP.getString(SP_STORE_CER_DATE, null);
    }

    public String getCerMail() {
        SharedPreferences oSP = getXihaSp();
        return oSP.getString(SP_STORE_CER_MAIL, null);
    }

    public String getCerGrade() {
        SharedPreferences oSP = getXihaSp();
        return oSP.getString(SP_STORE_CER_GRADE, null);
    }

    public void setXhCorpImag1(String corpImage) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        oEditor.putString(SP_STORE_CORPIMAGE_LIST_VALUE1, corpImage);
        oEditor.apply();
    }

    public void setXhCorpImag2(String corpImage) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        oEditor.putString(SP_STORE_CORPIMAGE_LIST_VALUE2, corpImage);
        oEditor.apply();
    }

    public void setCorpImag3(String corpImage) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        oEditor.putString(SP_STORE_CORPIMAGE_LIST_VALUE3, corpImage);
        oEditor.apply();
    }

    @Override
    public String getCorpImage1() {
        SharedPreferences oSP = getXihaSp();
        return oSP.getString(SP_STORE_CORPIMAGE_LIST_VALUE1, null);
    }

    @Override
    public String getCorpImage2() {
        SharedPreferences oSP = getXihaSp();
        return oSP.getString(SP_STORE_CORPIMAGE_LIST_VALUE2, null);
    }

    public String getCorpImage3() {
        SharedPreferences oSP = getXihaSp();
        return oSP.getString(SP_STORE_CORPIMAGE_LIST_VALUE3, null);
    }

    /**
     * Returns true for any non-null string with at least one character, so a string of only spaces
     * counts as legal.
     */
    public boolean isLegalStr(String str) {
        if (str == null || str.length() == 0)
            return false;
        return true;
    }

    public void setImageServerPath1(String imagePath) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        oEditor.putString(SP_STORE_IAMGEPATH_FROM_SERVER1, imagePath);
        oEditor.apply();
    }

    public void setImageServerPath2(String imagePath) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        oEditor.putString(SP_STORE_IAMGEPATH_FROM_SERVER2, imagePath);
        oEditor.apply();
    }

    public void setImageServerPath3(String imagePath) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        oEditor.putString(SP_STORE_IAMGEPATH_FROM_SERVER3, imagePath);
        oEditor.apply();
    }

    @Override
    public String getImageServerPath1() {
        return getXihaSp().getString(SP_STORE_IAMGEPATH_FROM_SERVER1, null);
    }

    @Override
    public String getImageServerPath2() {
        return getXihaSp().getString(SP_STORE_IAMGEPATH_FROM_SERVER2, null);
    }

    public String getImageServerPath3() {
        return getXihaSp().getString(SP_STORE_IAMGEPATH_FROM_SERVER3, null);
    }

    public void setVideoPath(String videoPath) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        oEditor.putString(SP_STORE_VIDEO_PATH, videoPath);
        oEditor.apply();
    }

    public String getVideoCoverPath() {
        return getXihaSp().getString(SP_STORE_VIDEO_COVER_PATH, null);
    }

    public void setVideoCoverPath(String videoCoverPreviewPath) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        oEditor.putString(SP_STORE_VIDEO_COVER_PATH, videoCoverPreviewPath);
        oEditor.apply();
    }

    public String getVideoPath() {
        return getXihaSp().getString(SP_STORE_VIDEO_PATH, null);
    }

    public void setVideoPathFromServer(String videoPath) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        oEditor.putString(SP_STORE_VIDEO_PATH_FROM_SERVER, videoPath);
        oEditor.apply();
    }

    public String getVideoPathFromServer() {
        return getXihaSp().getString(SP_STORE_VIDEO_PATH_FROM_SERVER, null);
    }

    public void setApplyState(ENUM_STATE state) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        // Stores the int from getValue, so AUT is saved as 1.
        oEditor.putInt(SP_STATE, ENUM_STATE.getValue(state));
        oEditor.apply();
    }

    /**
     * Returns the raw int, not the enum; when nothing is stored it returns 0, the value of NOA.
     */
    public int getApplyState() {
        return getXihaSp().getInt(SP_STATE, ENUM_STATE.getValue(ENUM_STATE.NOA));
    }

    public void setSpTakeVideoErrorF(boolean state) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        oEditor.putBoolean(SP_TAKEVIDO_SIZE_FRONT, state);
        oEditor.apply();
    }

    public void setSpTakeVideoErrorB(boolean state) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        oEditor.putBoolean(SP_TAKEVIDO_SIZE_BACK, state);
        oEditor.apply();
    }

    public boolean getSpTakeVideoErrorF() {
        return getXihaSp().getBoolean(SP_TAKEVIDO_SIZE_FRONT, false);
    }

    public boolean getSpTakeVideoErrorB() {
        return getXihaSp().getBoolean(SP_TAKEVIDO_SIZE_BACK, false);
    }

    public String getApplyMoneyNo() {
        return getXihaSp().getString(SP_APPLY_MONEY_NO, null);
    }

    public void setApplyMoneyNo(String applyMoneyNo) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        oEditor.putString(SP_APPLY_MONEY_NO, applyMoneyNo);
        oEditor.apply();
    }

    public String getTreatyContent() {
        return getXihaSp().getString(SP_TREATY_CONTENT, null);
    }

    public void setTreatyContent(String treatyContent) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        oEditor.putString(SP_TREATY_CONTENT, treatyContent);
        oEditor.apply();
    }

    public boolean getDonotUserVideoSize() {
        return getXihaSp().getBoolean(SP_DONOT_USE_VIDEOSIZE, false);
    }

    public void setDonotUserVideoSize(boolean flag) {
        SharedPreferences.Editor oEditor = getXihaSp().edit();
        oEditor.putBoolean(SP_DONOT_USE_VIDEOSIZE, flag);
        oEditor.apply();
    }

    /**
     * The key name comes from XihaFlowActivity, but the value is written into this class's
     * preferences file as the int from flowNum.getValue(flowNum).
     */
    public void setFlowNum(XihaFlowActivity.FlowEnum flowNum) {
        SharedPreferences.Editor editor = getXihaSp().edit();
        editor.putInt(XihaFlowActivity.SP_XIHA_FLOW_NUM_VALUE,
                flowNum.getValue(flowNum));
        editor.apply();
    }

    /**
     * Reuses one Toast per activity, so rapid calls do not stack. Where the toast has a view, a new
     * message is ignored while the current one is still visible, and the context from the first
     * call is kept.
     */
    public void showToast(Context mContext, String tips) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, tips, Toast.LENGTH_SHORT);
        }
        if (mToast.getView() == null || !mToast.getView().isShown()) {
            mToast.setText(tips);
            mToast.show();
        }
    }

    /**
     * Reads the separate "datas" preferences file and returns an empty string rather than null
     * when no username is stored.
     */
    @Override
    public String getUsername() {
        return getSharedPreferences("datas", 0).getString(
                "username", "");
    }
}
