/*
 * Shows the user's bound bank cards and lets them pick a debit card to withdraw with. Each
 * onResume calls loadCards, which checks the network and posts to binded_cards_list; a 0000 reply
 * goes through parseData into the shared list, then bindDataToList builds a fresh adapter and
 * switches between the empty panel and the list. Picking a card, the return button and the back
 * key all go through goBack, which either sends the card back as result 1000 or starts a
 * withdrawal screen. The leaving path acts only after a request has finished. setDefaultCard
 * reloads the list on success, and onDestroy broadcasts the final card count.
 */
package com.ixnenor.boags.ui.withdraw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.adapter.WdBankCardListAdapter;
import com.ixnenor.boags.bean.BankCard;
import com.ixnenor.boags.ui.AddCardActivity;
import com.ixnenor.boags.ui.UnBindCardDialogActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.views.PayModeListViewFooter;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WdBankCardListActivity extends WdDepositBaseActivity{

    LinearLayout ll_loading;
    TextView tv_add;
    private String userid;
    String nowSelectBankCard;
    int mNowSelectIndex;
    private SharedPreferences preferences;
    /**
     * Filled only by parseData and handed to each new adapter. Its size drives the empty state,
     * the footer-tap test and the count broadcast in onDestroy.
     */
    List<BankCard> list = new ArrayList<>();
    private ListView bank_card_list;
    /**
     * Holds the latest intent: onNewIntent updates it and onResume reads is_cert from it.
     * getIntent() elsewhere still returns the launching intent, because setIntent is not called.
     */
    private Intent intent;
    private TextView tv_empty_cards;
    private ProgressBar pb_load;
    /**
     * Forwarded to AddCardActivity by the add button; it stays empty unless an intent carries
     * is_cert.
     */
    private String is_cert ="";
    private ImageView iv_empty_card;
    boolean mRequestEndFlag = false;//是否請求結束跳轉
    boolean isLongSetBankFlag = false;//長按點設置默認
    boolean isDelDefaultBankFlag = false;//删除默认
    BankCard mBankCardFromLongOrDelDef;//長按點設置默認時暫時保存選中的值
    /**
     * Keys read from the launching intent. One carries the float balance; the other only needs to
     * be present for goBacktoWdGetMoney to return a result.
     */
    public static final String EXTRA_BANKBALANCE = "bankBalance";
    public static final String EXTRA_SEL_BANKTAILNUM = "sel_bankname";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_list);
        Config.setMIUITitle(this);
        ExitApplication.getInstance().addActivity(this);
        preferences = getSharedPreferences("datas", MODE_PRIVATE);
        // Null when nothing was saved under userid.
        userid=preferences.getString("userid",null);

        this.intent = getIntent();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports how many cards the last load produced, for example 0 when parseData found none
        // or never ran.
        Intent intent = new Intent("com.ixnenor.wallet.CARDSCHANGE");
        intent.putExtra("count", list.size());
        sendBroadcast(intent);
    }

    private void initViews() {

        ll_loading = (LinearLayout) findViewById(R.id.ll_loading);
        tv_empty_cards = (TextView) findViewById(R.id.tv_empty_cards);

        tv_add = (TextView) findViewById(R.id.tv_add);
        pb_load = (ProgressBar) findViewById(R.id.pb_load);
        iv_empty_card = (ImageView)findViewById(R.id.iv_empty_card);
        bank_card_list = (ListView) findViewById(R.id.list);
        bank_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Positions at or past the card count belong to the footer added in
                // bindDataToList. A tap there opens AddCardActivity with is_cert fixed to yes.
                if (position>=list.size()){
                    Intent intent2 = new Intent();
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    intent2.putExtra("from", 19);
                    intent2.putExtra("is_cert","yes");
                    intent2.setClass(getContext(), AddCardActivity.class);
                    getContext().startActivity(intent2);
                }else{
                    // Only a card with verifyType 4 and type DEBIT can be chosen; any other card
                    // shows the credit-card message.
                    if(list.get(position).getVerifyType() == 4 && list.get(position).getBankType().equals("DEBIT")){
                        goBack(position);
                    }else{
                        showToast(getContext(),getResources().getString(R.string.credit_card_cannot_deposit));
                    }
                }

            }
        });
    }

    /**
     * The return button and the back key pass 99; any other value is a list index whose card is
     * returned directly.
     */
    void goBack(int index){
        if(index!=99){
            goBacktoWdGetMoney(list.get(index));
        }else if(mRequestEndFlag){
            if(list.size() == 0){
                Intent intent2 = new Intent(getContext(), WdDepositListActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                // The float balance becomes a string: 12.5f gives "12.5", and a missing extra
                // gives "0.0".
                intent2.putExtra("balance",new StringBuilder(String.valueOf(getIntent().getFloatExtra(EXTRA_BANKBALANCE, 0))).toString());
                intent2.putExtra("bankCount", list.size());
                startActivity(intent2);
            }else if(isLongSetBankFlag || isDelDefaultBankFlag){
                goBacktoWdGetMoney(mBankCardFromLongOrDelDef);
            }else{
                Intent intent2 = new Intent(getContext(), WdGetMoneyActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                intent2.putExtra("canUseBalance",new StringBuilder(String.valueOf(getIntent().getFloatExtra(EXTRA_BANKBALANCE, 0))).toString());
                startActivity(intent2);
            }
        }

    }

    private void goBacktoWdGetMoney(BankCard bankCard){
        // Without the tail-number extra this does nothing: no result is set and the screen is not
        // finished.
        if(getIntent().getStringExtra(EXTRA_SEL_BANKTAILNUM) != null){
            Intent pintent = new Intent();
            pintent.putExtra("bankName", bankCard.getBankName());
            pintent.putExtra("bankTailNum", bankCard.getTailNumber());
            pintent.putExtra("bankNum", bankCard.getCardNumber());
            pintent.putExtra("bankUrl", bankCard.getLogo_url());
            setResult(1000, pintent);
            finish();
        }
    }

    /**
     * Without a network it only warns and leaves the panels as they are. Otherwise it shows the
     * loading panel and hides the list until bindDataToList decides.
     */
    private void loadCards() {
        //判断网络是否可用
        if (!Config.hasInternet(this)) {
            Config.showNetWorkWarring(this);
        } else {
            ll_loading.setVisibility(View.VISIBLE);
            pb_load.setVisibility(View.VISIBLE);
            tv_empty_cards.setText(R.string.loading);
            bank_card_list.setVisibility(View.GONE);
            getBankcards();
        }
    }

    //网络请求
    final void getBankcards() {
        AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
        RequestParams param = Config.addOSInfo(getApplicationContext());

        // The Cookie header carries the session id. A new client is built for each call, so the
        // 60-second timeout applies to this request alone.
        param.put("userid", userid);
        client.addHeader(
                "Cookie",
                Config.getSessionId(this));
        client.setTimeout(60000);
        String url = Config.BASE_URL + "/app/v4/binded_cards_list";
        client.post(url, param, new JsonHttpResponseHandler() {
            public void onFailure(int statusCode,Header[] headers, String response,Throwable throwable) {
                Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
                throwable.printStackTrace();
                Config.hideProgress();
                Config.showThrowableMsg(throwable, getApplicationContext());
                // A failure turns the add button into a retry button, and onClickEvent recognises
                // it by this text.
                tv_add.setText(R.string.retry);
                tv_add.setVisibility(View.VISIBLE);
                pb_load.setVisibility(View.GONE);
            }
            public void onFailure(int statusCode,Header[] headers, Throwable throwable, JSONObject errorResponse){
                Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"+statusCode);
                super.onFailure(statusCode,headers, throwable, errorResponse);
                Config.hideProgress();
                tv_add.setText(R.string.retry);
                tv_add.setVisibility(View.VISIBLE);
                pb_load.setVisibility(View.GONE);
                Config.showThrowableMsg(throwable, getApplicationContext());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Config.hideProgress();
                // pb_load is still visible only when no failure handler and no empty-list binding
                // has hidden it. The panel is hidden in that case, while retry or no-cards
                // messages stay on screen.
                if (pb_load.getVisibility() == View.VISIBLE) {
                    ll_loading.setVisibility(View.GONE);
                }
                // Enables goBack(99) from now on, whether the request succeeded or not.
                mRequestEndFlag = true;
            }

            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                if (statusCode == 200) {
                    Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
                    Config.putLog(response.toString());
                    try {
                        if (response.has("retcode")) {
                            String retCode = response.getString("retcode");
                            Config.putLog("返回碼：" + retCode);
                            // A retcode of 0000 parses the data object, 2002 sends the user to log
                            // in again, and any other code shows retmsg. A reply without retcode
                            // changes nothing.
                            if(retCode.equals("0000")){
                                parseData(response.getJSONObject("data"));
                            }else if(retCode.equals("2002")){
                                Config.reLogin(getContext());
                            }else{
                                Toast.makeText(getContext(), response.getString("retmsg"),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }



            }
        });
    }

    final void parseData(JSONObject response) {
        Config.putLog("******:" + response);
        // Cleared before parsing, so a missing binded_cards array leaves an empty list and the
        // screen shows the no-cards state.
        list.clear();
        try {
            JSONArray Cards = response
                    .getJSONArray("binded_cards");
            if(Cards!=null && Cards.length()>0){
                for (int i = 0; i < Cards.length(); i++) {
                    JSONObject jsonObject = Cards.getJSONObject(i);
                    BankCard bankCard=new BankCard();
                    bankCard.setBankName(jsonObject.getString("bank_name"));
                    bankCard.setBankType(jsonObject.getString("bankType"));
                    // This second call replaces the bankType just set. The stored type therefore
                    // comes from card_bin.bankCardTypeCode, which is what the DEBIT checks compare
                    // against.
                    bankCard.setBankType(jsonObject.getJSONObject("card_bin").getString("bankCardTypeCode"));
                    // verifyType arrives as a string and is parsed here. A non-numeric value
                    // throws NumberFormatException, which this method's catch does not handle.
                    bankCard.setVerifyType(Integer.parseInt(jsonObject.getString("verifyType")));
                    String cardNo = jsonObject.getString("bankCardNo");
                    bankCard.setCardNumber(cardNo);
                    // Keeps the last four characters: 1234567890123456 gives 3456. A number under
                    // four characters throws StringIndexOutOfBoundsException, which escapes this
                    // catch, so the count is not saved and binding is skipped.
                    String tailNo = cardNo.substring(cardNo.length()-4);
                    bankCard.setTailNumber(tailNo);
                    if(jsonObject.has("bank_logo")){
                        bankCard.setLogo_url(jsonObject.getString("bank_logo"));
                    }
                    list.add(bankCard);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor editor = preferences.edit();
        // Stores however many cards the loop reached, so a partial parse saves a partial count.
        editor.putInt("binded_card_num", list.size());
        editor.apply();
        bindDataToList();
    }

    //綁定數據
    private void bindDataToList() {
        // Adds the footer only once; without this check each reload would add another.
        if (bank_card_list.getFooterViewsCount()<=0){
            PayModeListViewFooter footer=new PayModeListViewFooter(bank_card_list.getContext());
            bank_card_list.addFooterView(footer);
        }

        // Builds a new adapter on each load over the same list and passes it the selected
        // tail-number extra.
        WdBankCardListAdapter bankCardListAdapter=new WdBankCardListAdapter(this, list,getIntent().getStringExtra(EXTRA_SEL_BANKTAILNUM));
        bankCardListAdapter.setShowlable(true);
        bank_card_list.setAdapter(bankCardListAdapter);

        // An empty list shows the no-cards message, image and add button. Otherwise the list shows
        // and the loading panel and add button hide.
        if (list.size() <= 0) {
            bank_card_list.setVisibility(View.GONE);
            ll_loading.setVisibility(View.VISIBLE);
            tv_empty_cards.setText(R.string.no_cards);
            pb_load.setVisibility(View.GONE);
            tv_add.setVisibility(View.VISIBLE);
            iv_empty_card.setVisibility(View.VISIBLE);
        } else {
            bank_card_list.setVisibility(View.VISIBLE);
            ll_loading.setVisibility(View.GONE);
            tv_add.setVisibility(View.GONE);
            iv_empty_card.setVisibility(View.GONE);
        }
    }

    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_return://退出
                goBack(99);
                break;
            case R.id.tv_add:
                // tv_add doubles as retry and add, and its text decides which. The text goes back
                // to the add label even when loadCards only warned about the network.
                if (tv_add.getText().toString().equals(getString(R.string.retry))) {
                    loadCards();
                    tv_add.setText(R.string.add_bank_card);
                } else {
                    Intent intent2 = new Intent();
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    intent2.putExtra("from", 19);
                    intent2.putExtra("is_cert",is_cert);
                    intent2.setClass(getContext(), AddCardActivity.class);
                    getContext().startActivity(intent2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts nowSelectBankCard as the new default card and reloads the cards on 0000. onFinish
     * hides the progress shown by the option dialog.
     */
    final void setDefaultCard() {
        AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
        RequestParams param = Config.addOSInfo(getApplicationContext());

        param.put("userid", userid);
        param.put("bank_card_no", nowSelectBankCard);
        client.addHeader(
                "Cookie",
                Config.getSessionId(this));
        client.setTimeout(60000);
        String url = Config.BASE_URL + "/app/v4/default_card";
        client.post(url, param, new JsonHttpResponseHandler() {
            public void onFailure(int statusCode,Header[] headers, String response,Throwable throwable) {
                Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
                throwable.printStackTrace();
                Config.hideProgress();
                Config.showThrowableMsg(throwable, getApplicationContext());
            }
            @Override
            public void onFinish() {
                super.onFinish();
                Config.hideProgress();
            }

            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                if (statusCode == 200) {
                    Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
                    try {
                        if (response.has("retcode")) {
                            String retCode = response.getString("retcode");
                            Config.putLog("返回碼：" + retCode);
                            if(retCode.equals("0000")){
                                getBankcards();
                            }else if(retCode.equals("2002")){
                                Config.reLogin(getContext());
                            }else{
                                Toast.makeText(getContext(), response.getString("retmsg"),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.intent = intent;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // is_cert keeps its last value when the current intent lacks the extra.
        if (intent.hasExtra("is_cert")) {
            is_cert = intent.getStringExtra("is_cert");
        }
        // Runs on every resume, so the list refreshes after returning from adding or unbinding a
        // card.
        loadCards();
        MobclickAgent.onResume(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack(99);
        }
        // The key still reaches the default handling after goBack has run.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Option 0 sets the default card; any other option unbinds nowSelectBankCard through
     * UnBindCardDialogActivity.
     */
    private void showBankCardOptionDialog(final int index){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择操作类型");
        builder.setItems(R.array.bankcardoption, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if(i==0){
                    if (!Config.hasInternet((Activity) getContext())) {
                        Config.showNetWorkWarring(getContext());
                    }else {
                        // The debit check reads the card at mNowSelectIndex, while the card
                        // remembered for goBack is the one at index.
                        if(list.get(mNowSelectIndex).getBankType().equals("DEBIT")){
                            Config.showProgress(getContext(), R.string.data_loading);
                            setDefaultCard();
                            isLongSetBankFlag = true;
                            mBankCardFromLongOrDelDef = list.get(index);
                        }else{
                            showToast(getContext(),getResources().getString((R.string.default_credit_card)));
                        }

                    }
                }else{
                    //删除默认卡是否有下张卡
                    if(index == 0){
                        if(list.size()>1){
                            mBankCardFromLongOrDelDef = list.get(index+1);
                        }
                        isDelDefaultBankFlag = true;
                    }
                    Intent intent2 = new Intent(getContext(),UnBindCardDialogActivity.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    intent2.putExtra("bankcardno",nowSelectBankCard);
                    getContext().startActivity(intent2);
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        AlertDialog alertDialog = builder.create();
        // Touches outside the dialog do not close it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

}
