/*
 * Lists the user's bound bank cards so one can be picked as the payout card in the borrow or repay
 * flow. Each onResume calls loadCards, which checks the connection, shows the loading state and
 * calls getBankcards. A successful server reply goes to parseData, which rebuilds the shared list,
 * saves the card count to the "datas" preferences and hands off to bindDataToList to redraw.
 * Tapping a card row returns that card's name, tail number and full number as result code 101 and
 * closes the screen. onDestroy broadcasts the final card count.
 */
package com.ixnenor.boags.ui.borrow;

import android.app.AlertDialog;
import android.app.Dialog;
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
import com.ixnenor.boags.adapter.BorrowBankCardListAdapter;
import com.ixnenor.boags.bean.BankCard;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.ui.AddCardActivity;
import com.ixnenor.boags.ui.UnBindCardDialogActivity;
import com.ixnenor.boags.ui.WBaseActivity;
import com.ixnenor.boags.utils.Config;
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

public class BorrowBankCardActivity extends WBaseActivity {

    private int nowSelectIndex = -1;
    private ProgressBar pb_load;
    private ListView bank_card_list;
    private TextView tv_add;
    private ImageView iv_empty_card;
    private LinearLayout ll_loading;
    private TextView tv_empty_cards;
    /**
     * Card number that the option dialog acts on: it is sent as bank_card_no when setting the
     * default card and as bankcardno to the unbind screen.
     */
    String nowSelectBankCard;
    /**
     * Shared card model: parseData clears and refills it, the adapter displays it, the row-click
     * bounds check reads its size and onDestroy broadcasts its size.
     */
    List<BankCard> list = new ArrayList<BankCard>();
    private String userid;
    private SharedPreferences preferences;
    private Intent intent;
    /**
     * Defaults to "yes", is replaced in onResume when the current intent carries an is_cert extra,
     * and is forwarded to AddCardActivity.
     */
    String is_cert = "yes";
    private SharedPreferences.Editor editor;


    /**
     * Builds a new adapter over list on every call instead of updating an existing one, then
     * switches between the empty-state views and the list.
     */
    private void bindDataToList() {
        if (bank_card_list.getFooterViewsCount() <= 0) {

            final PayModeListViewFooter footer = new PayModeListViewFooter(bank_card_list.getContext());

        }
        BorrowBankCardListAdapter mAdapter = new BorrowBankCardListAdapter(BorrowBankCardActivity.this, list);
        mAdapter.setShowlable(true);
        bank_card_list.setAdapter(mAdapter);
        // When there are no cards, the loading container stays visible but its spinner is hidden
        // and its text changes, so it serves as the empty-state panel next to the add prompt and
        // image.
        if (list.size() <= 0) {
            bank_card_list.setVisibility(View.GONE);
            ll_loading.setVisibility(View.VISIBLE);
            tv_empty_cards.setText(R.string.pull_to_load);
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

    /**
     * Posts userid together with the Config.addOSInfo parameters to binded_cards_list through the
     * base class's initHttpRequest, then registers the handler that receives the parsed JSON
     * reply.
     */
    final void getBankcards() {
        RequestParams params = Config.addOSInfo(getApplicationContext());
        params.put("userid", userid);
        initHttpRequest(Config.BASE_URL + "/app/v4/binded_cards_list", params, true);
        setHttpSuccess(new HttpSuccess() {

            @Override
            public void onHttpSuccess(JSONObject json) throws JSONException {

                // On success the "data" object goes to parseData. A retcode of "2002" sends the
                // user to log in again. Otherwise the server's retmsg is shown if
                // isLegalDateFromJson accepts it, and a generic error string is shown if not.
                if (isSuccessFromServer(json)) {
                    parseData(json.getJSONObject("data"));
                } else {
                    if ("2002".equals(json.optString("retcode"))) {
                        Config.reLogin(BorrowBankCardActivity.this);
                    } else if (isLegalDateFromJson(json, "retmsg")) {
                        showToast(getContext(), json.getString("retmsg"));
                    } else {
                        showToast(getContext(), getString(R.string.request_error));
                    }
                }
            }
        });

    }

    private void goBack() {
        this.finish();
    }

    /**
     * Reads userid from the "datas" preferences, which gives null if it was never stored. Keeps
     * the launching intent so onResume can read is_cert, then looks up the views and wires the
     * row-click handler.
     */
    private void initViews() {
        preferences = getSharedPreferences("datas", MODE_PRIVATE);
        userid = preferences.getString("userid", null);
        intent = getIntent();
        tv_add = (TextView) findViewById(R.id.tv_add);
        pb_load = (ProgressBar) findViewById(R.id.pb_load);
        ll_loading = (LinearLayout) findViewById(R.id.ll_loading);
        iv_empty_card = (ImageView) findViewById(R.id.iv_empty_card);
        bank_card_list = (ListView) findViewById(R.id.bank_card_list);
        tv_empty_cards = (TextView) findViewById(R.id.tv_empty_card);

        bank_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A position at or past list.size() has no card behind it, so the tap is handled
                // as a request to add a card and passes from=18 and is_cert along.
                if (position >= list.size()) {
                    Intent intent = new Intent();
                    intent.putExtra("is_cert", is_cert);
                    intent.putExtra("from", 18);
                    intent.setClass(BorrowBankCardActivity.this,
                            AddCardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    startActivity(intent);
                } else {
                    // A card is returned only when Config.B_OR_P is in borrow or repay mode. In
                    // any other mode, tapping a card does nothing.
                    if (Config.B_OR_P == Config.BP_BORROW || Config.B_OR_P == Config.BP_REPAY) {
                        TextView bankname = (TextView) view.findViewById(R.id.tv_bank_name);
                        TextView tailnumber = (TextView) view
                                .findViewById(R.id.tv_tail_number);//卡上尾号
                        TextView cardnumber = (TextView) view.findViewById(R.id.tv_card_no);
                        view.findViewById(R.id.bank_card_auth);
                        view.findViewById(2131493403);

                        // The bank code is read back from the row's tv_banktype view rather than
                        // from list, so this check depends on the adapter writing the type text
                        // into that view.
                        String bankCode = ((TextView) view.findViewById(R.id.tv_banktype)).getText().toString();
                        // A card whose type text is "CMB" is refused with a toast, and the screen
                        // stays open so another card can be chosen.
                        if (bankCode.equals("CMB")) {//如果是招行银行卡
                            showToast(getContext(),"目前暂不支持放款到招商银行卡！");
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(BorrowBankCardActivity.this, BorrowActivity.class);
                            intent.putExtra("bank_name", bankname.getText().toString() + "");
                            intent.putExtra("tail_number", tailnumber.getText().toString() + "");
                            intent.putExtra("card_no", cardnumber.getText().toString() + "");
                            // The activity that started this screen receives result code 101 with
                            // bank_name, tail_number and card_no, each taken from the tapped row's
                            // text views.
                            setResult(101, intent);
                            finish();
                        }

                    }
                }
            }
        });
    }

    /**
     * With no connection it only shows a warning and leaves the current views as they are.
     * Otherwise it replaces the list with the loading text and starts the fetch.
     */
    private void loadCards() {
        if (!Config.hasInternet(BorrowBankCardActivity.this)) {
            Config.showNetWorkWarring(BorrowBankCardActivity.this);
        } else {
            ll_loading.setVisibility(View.VISIBLE);
            tv_empty_cards.setText(R.string.loading_cards);
            bank_card_list.setVisibility(View.GONE);
            getBankcards();
        }
    }


    /**
     * Clears list before parsing, so repeated loads do not duplicate cards. Each binded_cards
     * entry must have bank_name, bankType, bankCardNo and verifyType, while bank_logo is optional.
     * The tail number is the last four characters of bankCardNo; for example, "6222020012345678"
     * gives "5678". This requires card numbers at least four characters long.
     */
    final void parseData(JSONObject jsonObject) {

        list.clear();
        BankCard bankcard = new BankCard();
        bankcard.setBankName("喜付钱包");
        bankcard.setBankType("BALANCE");
        bankcard.setCardNumber("123456");
        bankcard.setTailNumber(ProFileEntity.getInstance(getApplicationContext()).getYjf_balance());
        bankcard.setName("");
        try {
            JSONArray jsonarray = jsonObject.getJSONArray("binded_cards");//解析数组
            if (jsonarray != null && jsonarray.length() > 0) {
                for (int i = 0; i < jsonarray.length(); i++) {// 如果数组存在解析数组
                    JSONObject jsonObjectInArray = jsonarray.getJSONObject(i);
                    BankCard bankCard = new BankCard();
                    bankCard.setBankName(jsonObjectInArray.getString("bank_name"));
                    bankCard.setBankType(jsonObjectInArray.getString("bankType"));
                    String card_no = jsonObjectInArray.getString("bankCardNo");

                    int verifyType = jsonObjectInArray.getInt("verifyType");
                    bankCard.setCardNumber(card_no);
                    bankCard.setVerifyType(verifyType);
                    bankCard.setTailNumber(card_no.substring(card_no.length() - 4));
                    if (jsonObjectInArray.has("bank_logo")) {
                        bankCard.setLogo_url(jsonObjectInArray.getString("bank_logo"));
                    }
                    list.add(bankCard);
                }
            }

        } catch (JSONException e) {
            // A missing key stops the loop at that entry. Cards parsed before it stay in list, and
            // saving the count and updating the views below still run.
            e.printStackTrace();
        }

        // binded_card_num records only the cards that were actually parsed, which can be zero when
        // the array is empty or absent.
        editor = preferences.edit();
        editor.putInt("binded_card_num", list.size());
        editor.apply();

        bindDataToList();
    }

    /**
     * Uses its own AsyncHttpClient instead of initHttpRequest, so it attaches the session cookie
     * from Config.getSessionId and sets a 60-second timeout itself. The progress shown by the
     * dialog caller is hidden in both onFailure and onFinish.
     */
    final void setDefaultCard() {

        AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
        RequestParams requestParams = Config.addOSInfo(getApplicationContext());
        requestParams.put("userid", userid);
        requestParams.put("bank_card_no", nowSelectBankCard);
        client.addHeader("Cookie", Config.getSessionId(BorrowBankCardActivity.this));
        client.setTimeout(60000);

        client.post(Config.BASE_URL + "/app/v4/default_card", requestParams,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        throwable.printStackTrace();
                        Config.hideProgress();
                        Config.showThrowableMsg(throwable, getApplicationContext());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Config.hideProgress();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        try {
                            // Acts only on a 200 reply that contains retcode. "0000" reloads the
                            // cards so the new default shows, "2002" forces a new login, and any
                            // other code shows retmsg. Exceptions, such as a missing retmsg, are
                            // only printed.
                            if (statusCode == 200 && response.has("retcode")) {

                                String retcode = response.getString("retcode");
                                if (retcode.equals("0000")) {
                                    getBankcards();
                                } else {
                                    if (retcode.equals("2002")) {
                                        Config.reLogin(BorrowBankCardActivity.this);

                                    } else {
                                        Toast.makeText(
                                                BorrowBankCardActivity.this,
                                                response.getString("retmsg"),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Option 0 sets nowSelectBankCard as the default card after a network check and with a
     * progress dialog; any other option opens the unbind screen for it. Touching outside the
     * dialog does not dismiss it, and the cancel button just closes it.
     */
    private void showBankCardOptionDialog() {

        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle("请选择操作类型");
        adb.setItems(R.array.bank_card_opera,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == 0) {
                            if (!Config.hasInternet(BorrowBankCardActivity.this)) {
                                Config.showNetWorkWarring(BorrowBankCardActivity.this);
                            } else {
                                Config.showProgress(BorrowBankCardActivity.this,
                                        R.string.set_default_card_hint);
                                setDefaultCard();
                            }
                        } else {
                            Intent intent = new Intent(
                                    BorrowBankCardActivity.this,
                                    UnBindCardDialogActivity.class);
                            intent.putExtra("bankcardno", nowSelectBankCard);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                            startActivity(intent);

                        }

                    }
                }).setNegativeButton(
                R.string.dialog_button_cancel,
                null);
        Dialog dialog = adb.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }


    /**
     * When tv_add's text equals the add_card string, the tap reloads the cards and relabels the
     * view to load_cards. Any other label opens AddCardActivity with is_cert but without the from
     * extra.
     */
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                goBack();
                break;

            case R.id.tv_add:
                if (tv_add.getText().toString().equals(getString(R.string.add_card))) {
                    loadCards();
                    tv_add.setText(R.string.load_cards);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("is_cert", is_cert);
                    intent.setClass(this, AddCardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * FEATURE_NO_TITLE has to be requested before setContentView, which is why it comes first. The
     * activity also registers itself in Config.BP_LIST_ACTIVITY.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Config.BP_LIST_ACTIVITY.add(this);
        setContentView(R.layout.btank_card_list);

        initViews();
    }

    /**
     * Broadcasts the CARDSCHANGE action with count set to list.size(), so receivers learn how many
     * cards were loaded when the screen closed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        Intent intent = new Intent("com.ixnenor.wallet.CARDSCHANGE");
        intent.putExtra("count", list.size());
        sendBroadcast(intent);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Replaces the stored intent so that the onResume which follows reads is_cert from the newest
     * launch.
     */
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

    /**
     * Reloads the cards every time the screen comes to the front, for example on returning from
     * AddCardActivity or the unbind screen. is_cert keeps its previous value when the extra is
     * absent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        if (intent.hasExtra("is_cert")) {
            is_cert = intent.getStringExtra("is_cert");
        }

        loadCards();
    }

}
