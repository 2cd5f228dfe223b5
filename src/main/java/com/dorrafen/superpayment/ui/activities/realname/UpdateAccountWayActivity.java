/*
 * Page for upgrading the account through extra verification channels. It hosts an
 * UnPassChannelFragment listing the channels still to complete and a commit button handled by
 * AccountSubmitListener. The channel fragment reports back through NumsTextListenerImpl and
 * TotalCountListenerImpl. buildCardJson, clearSessionKeys and styleCommitButton are
 * package-private helpers for code in this package. Static fields hold channel type and ID-card
 * data, while session keys prefixed VERIFICATION_ hold what each channel page entered.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.dorrafen.json.JsonFormatter;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateAccountWayActivity extends BaseActivityFragment {
    private TitleBar titleBar;
    private Button commitButton;
    private Context context;
    TextView tipText;
    /**
     * Static, so these values persist across instances for the life of the process and are shared
     * by every page that sets them.
     */
    static String typeKey;
    static String typeValue;
    static String typeLabel;
    String accountWay;
    /** "1" when a driving licence was given among the channels, else "0". */
    String driverFlag;
    /** The ID card images and validity sent with the promotion. */
    static String idCard;
    static String idCardBack;
    static String idValidTime;

    /** 用户信息 */
    UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");

    /**
     * Set by any child result and read only when initViews builds the channel fragment, so it
     * affects only a later initViews call.
     */
    private boolean updated = false;

    /** 未通过任务列表的页面 */
    private UnPassChannelFragment channelFragment;

    /**
     * 未完成任务的数量
     */
    public static int pendingCount;

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        updated = true;

    }

    public static UpdateAccountWayActivity newInstance() {
        UpdateAccountWayActivity updateAccountWayActivity = new UpdateAccountWayActivity();

        return updateAccountWayActivity;
    }

    /**
     * 设置提交的cards的json
     */
    String buildCardJson(String cardNo, String cardNoOther) {
        // Empty card numbers are skipped, so ("123", "") yields a one-element list holding cardno
        // 123, and two empty numbers serialize an empty list.
        List<Map<String, String>> tempList = new ArrayList<Map<String, String>>();
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(cardNo)) {
            map.put("cardno", cardNo);
            tempList.add(map);
        }
        Map<String, String> mapOther = new HashMap<String, String>();
        if (!TextUtils.isEmpty(cardNoOther)) {
            mapOther.put("cardno", cardNoOther);

            tempList.add(mapOther);
        }

        String cardsJsonString = JsonFormatter.toJson(tempList);

        return cardsJsonString;
    }

    /** 清空之前输入的信息 */
    final void clearSessionKeys() {
        // Removes every value the channel pages stored, including TOTAL_NUM, so the next visit
        // starts from empty keys; BySchoolSubmitListener treats empty year and number keys as a
        // first submission.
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
     * View.setBackground requires API 16, hence the annotation; the button gets a rounded fill in
     * the secondary colour with a 9-pixel corner radius and is enabled.
     */
    @TargetApi(16)
    final void styleCommitButton() {
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(getColor(R.color.sp_secondPrimary));
        backgroundDrawable.setCornerRadius(9);
        commitButton.setBackground(backgroundDrawable);
        commitButton.setEnabled(true);

    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_realname_updateaccountway_factivity);

        titleBar = (TitleBar) this.findView(R.id.sp_realname_updateaccountway_factivity_titlebar);
        commitButton = (Button) this
                .findView(R.id.sp_realname_updateaccountway_factivity_commit_btn);

        tipText = (TextView) this.findView(R.id.sp_realname_updateaccountway_factivity_tv);
        titleBar.setTitleText(getString2(R.string.sp_realname_upadteaccount));
        titleBar.setLeftText(null);

        commitButton.setOnClickListener(new AccountSubmitListener(this));

        android.support.v4.app.FragmentManager fragmentManager = getChildFragmentManager();
        String refCommentInfo = "";
        channelFragment = UnPassChannelFragment.newInstance(updated, refCommentInfo);
        fragmentManager.beginTransaction().replace(R.id.sp_realname_updateaccountway_factivity_fl, channelFragment)
                .commit();
        // FragmentTransaction.commit is asynchronous, so these listeners are attached before the
        // fragment's views are created.
        channelFragment.setTextListener(new NumsTextListenerImpl(this));
        channelFragment.setTotalListener(new TotalCountListenerImpl(this));
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

}
