/*
 * Loads the signed-in user's bound bank cards from the server and shows them in a list, with
 * actions to add a card, make one the default, or start unbinding it. Each onResume calls
 * loadCards, which shows a loading panel and calls getBankcards; a successful response goes to
 * parseData, which refills the shared list, stores and broadcasts the count, and calls
 * bindDataToList to switch between the list and the empty panel. A long press records the chosen
 * card in nowSelectBankCard and nowSelectIndex, which the option dialog and the later requests
 * read. initViews must run in onCreate before the first onResume, because loadCards and the
 * callbacks all touch those views.
 */
package com.ixnenor.boags.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.adapter.BankCardListAdapter;
import com.ixnenor.boags.bean.BankCard;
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

/*
 * 我的银行卡(页面)
 */
public class MyBankCardsActivity extends XifuBaseActivity {

    // 数据源
    List<BankCard> list = new ArrayList<BankCard>();

    /**
     * Serves as both the add-card button and the retry button; onClickEvent tells the two roles
     * apart by its current text.
     */
    TextView tv_add;

    private ListView bank_card_list;

    /**
     * Panel holding the spinner, status text, empty image and tv_add. It is shown while loading,
     * when there are no cards, or after a failure, and hidden once cards are listed.
     */
    LinearLayout ll_loading;
    private TextView tv_empty_cards;
    private ProgressBar pb_load;

    private ImageView iv_empty_card;

    // 适配器
    BankCardListAdapter bank_card_list_adapter;

    // 缓存
    private SharedPreferences preferences;
    /**
     * Editor used to persist binded_card_num after each load and after each successful unbind.
     */
    SharedPreferences.Editor editor;
    /**
     * Read from the "datas" preferences and sent with every request; it is null if that key was
     * never stored.
     */
    String userid;

    // intent
    private Intent intent;

    /**
     * Forwarded to AddCardActivity. It stays an empty string unless the current intent carries an
     * is_cert extra.
     */
    String is_cert = "";

    /**
     * Card number of the row last long-pressed. setDefaultCard sends it, and the unbind dialog
     * activity receives it.
     */
    String nowSelectBankCard;
    /**
     * -1 means no row has been chosen yet; the unbind success path removes a row only when this is
     * 0 or more.
     */
    int nowSelectIndex = -1;// 当前选择的下标

    /**
     * The no-title feature is requested before setContentView, which Android requires for window
     * features to apply.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 隐藏title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(2130903212);
        Config.setMIUITitle(this);
        ExitApplication.getInstance().addActivity(this);
        // 获取基本数据
        preferences = getSharedPreferences("datas", MODE_PRIVATE);
        editor = preferences.edit();
        userid = preferences.getString("userid", null);
        // 获取intent
        intent = getIntent();
        // 绑定组件
        initViews();
    }

    /**
     * Broadcasts the final card count on exit, so receivers also see rows removed by unbindCard,
     * which stores the count but does not broadcast it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Intent intent = new Intent("com.ixnenor.wallet.CARDSCHANGE");
        intent.putExtra("count", list.size());
        sendBroadcast(intent);
    }

    /**
     * Keeping the newest intent means the next onResume reads is_cert from it; getIntent alone
     * would still return the first intent.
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
     * Runs after onCreate and again on every return from the add or unbind screens, so the card
     * list is reloaded each time the page comes back.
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

    /**
     * 初始化界面
     */
    private void initViews() {
        ll_loading = (LinearLayout) findViewById(R.id.ll_loading);
        tv_empty_cards = (TextView) findViewById(R.id.tv_empty_cards);
        tv_add = (TextView) findViewById(R.id.tv_add);
        pb_load = (ProgressBar) findViewById(R.id.pb_load);
        iv_empty_card = (ImageView) findViewById(R.id.iv_empty_card);
        bank_card_list = (ListView) findViewById(R.id.bank_card_list);
        // Handles long presses on card rows: it records the selected card's number and index and
        // opens the option dialog.
        bank_card_list.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // The footer row sits at position list.size(), so this check leaves it out; only
                // real cards can open the option dialog.
                if (position < list.size()) {
                    nowSelectBankCard = list.get(position).getCardNumber();
                    showBankCardOptionDialog();
                    nowSelectIndex = position;
                }
                return false;
            }
        });
        bank_card_list.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Only the footer reaches this branch. For example, with 3 cards, positions 0 to 2
                // are cards and position 3 is the footer, which opens AddCardActivity.
                if (position >= list.size()) {
                    Intent intent = new Intent();
                    // FLAG_ACTIVITY_NO_USER_ACTION stops onUserLeaveHint from firing on this
                    // activity during the switch.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    intent.putExtra("from", 8);
                    intent.putExtra("is_cert", is_cert);
                    intent.setClass(MyBankCardsActivity.this,
                            AddCardActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 加载卡列表
     */
    private void loadCards() {
        // Without a network this only shows a warning and leaves the current views as they are.
        if (!Config.hasInternet(this)) {
            Config.showNetWorkWarring(this);
        } else {
            // Sets the loading state: panel and spinner visible, list hidden. The spinner's
            // visibility is what onFinish later checks.
            ll_loading.setVisibility(View.VISIBLE);
            pb_load.setVisibility(View.VISIBLE);
            tv_empty_cards.setText(2131558814);
            bank_card_list.setVisibility(View.GONE);
            getBankcards();
        }
    }

    /**
     * 绑定数据到列表
     */
    final void bindDataToList() {
        // 首先为ListView添加Footer
        if (bank_card_list.getFooterViewsCount() <= 0) {
            // bindDataToList runs after every load, so the footer-count check keeps a single
            // footer rather than adding another each time.
            PayModeListViewFooter footer = new PayModeListViewFooter(
                    bank_card_list.getContext());
            bank_card_list.addFooterView(footer);
        }
        // 然后设置adapter
        bank_card_list_adapter = new BankCardListAdapter(this, list);
        bank_card_list_adapter.setShowlable(true);
        // The new adapter wraps the same list object, so the list.remove followed by
        // notifyDataSetChanged in unbindCard updates the rows shown.
        bank_card_list.setAdapter(bank_card_list_adapter);

        // 根据量调节界面
        if (list.size() <= 0) {
            // Empty state: the panel shows the empty text, image and tv_add, and the spinner is
            // hidden so that onFinish leaves the panel on screen.
            bank_card_list.setVisibility(View.GONE);
            ll_loading.setVisibility(View.VISIBLE);
            tv_empty_cards.setText(2131558792);
            pb_load.setVisibility(View.GONE);
            tv_add.setVisibility(View.VISIBLE);
            iv_empty_card.setVisibility(View.VISIBLE);
        } else {
            // Card state: the panel is hidden. pb_load is left as it was, so onFinish hides
            // ll_loading again, which changes nothing.
            bank_card_list.setVisibility(View.VISIBLE);
            ll_loading.setVisibility(View.GONE);
            tv_add.setVisibility(View.GONE);
            iv_empty_card.setVisibility(View.GONE);
        }
    }

    /**
     * 获取银行卡列表
     */
    final void getBankcards() {
        // A new client is built for each request, with the session cookie header and a 60 000 ms
        // (60 s) timeout.
        AsyncHttpClient httpClient = new AsyncHttpClient(
                Config.getSchemeRegistry());
        RequestParams params = Config.addOSInfo(getApplicationContext());
        params.put("userid", userid);
        httpClient.addHeader("Cookie", Config.getSessionId(this));
        httpClient.setTimeout(60 * 1000);
        httpClient.post(Config.BASE_URL + "/app/v4/binded_cards_list", params, new JsonHttpResponseHandler() {

            // 访问失败时的回调
            public void onFailure(int statusCode, Header[] headers,
                    String responseString, Throwable throwable) {
                Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
                // 隐藏提示信息
                Config.hideProgress();
                throwable.printStackTrace();
                Config.showThrowableMsg(throwable, getApplicationContext());
                // On failure, tv_add gets the text that onClickEvent treats as retry mode. The
                // spinner is hidden so that onFinish keeps the panel with tv_add visible.
                tv_add.setText(2131558820);
                tv_add.setVisibility(View.VISIBLE);
                pb_load.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"
                        + statusCode);
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // 隐藏提示信息
                Config.hideProgress();
                tv_add.setText(2131558820);
                tv_add.setVisibility(View.VISIBLE);
                pb_load.setVisibility(View.GONE);
                Config.showThrowableMsg(throwable, getApplicationContext());
            }

            // 请求结束后的回调
            public void onFinish() {
                super.onFinish();
                Config.hideProgress();
                // onFinish runs after the success or failure callback. A spinner that is still
                // visible means neither the failure path nor the empty-list path ran (for example
                // a non-200 status, a non-"0000" code or a parse exception), so the panel is
                // hidden. The failure and empty paths hid the spinner, so there the panel stays.
                if (pb_load.getVisibility() == View.VISIBLE) {
                    ll_loading.setVisibility(View.GONE);
                }
            }

            // 访问成功后的回调
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {
                // Only HTTP 200 is handled here; any other status skips this block and goes
                // straight to onFinish.
                if (statusCode == 200) {
                    Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
                    Config.putLog(response.toString());

                    try {
                        // A response without retcode is ignored, and the list keeps its previous
                        // contents.
                        if (response.has("retcode")) {
                            String retCode = response.getString("retcode");
                            Config.putLog("返回碼：" + retCode);

                            if (retCode.equals("0000")) {// 通訊成功
                                // getJSONObject throws when "data" is missing; the catch below
                                // only prints the error, so parseData is never reached.
                                parseData(response.getJSONObject("data"));
                            } else if (retCode.equals("2002")) {
                                Config.reLogin(MyBankCardsActivity.this);
                            } else {// 有錯誤
                                Toast.makeText(MyBankCardsActivity.this,
                                        response.getString("retmsg"),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        });
    }

    /**
     * 获取信息
     * 
     * @param data 信息内容
     */
    final void parseData(JSONObject data) {
        Config.putLog("******:" + data);
        // Cleared before refilling so that repeated loads (each onResume, and after a default-card
        // change) do not duplicate rows.
        list.clear();
        try {
            // A missing binded_cards array, or a card missing bank_name, bankType or bankCardNo,
            // throws JSONException at that point. The exception is caught below, so cards added
            // before it stay in the list and the count, broadcast and rebind still run.
            JSONArray jsonArray = data.getJSONArray("binded_cards");
            if (jsonArray != null && jsonArray.length() > 0) {// 判空
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    BankCard card = new BankCard();
                    card.setBankName(jsonObject.getString("bank_name"));
                    card.setBankType(jsonObject.getString("bankType"));
                    String cardNumber = jsonObject.getString("bankCardNo");
                    card.setCardNumber(cardNumber);
                    // Keeps the last four characters as the tail, e.g. "6222000011112222" (length
                    // 16) gives substring(12) = "2222". The number must be at least four
                    // characters long.
                    card.setTailNumber(cardNumber.substring(cardNumber.length() - 4));
                    // bank_logo is optional; when it is absent the card's logo URL is not set.
                    if (jsonObject.has("bank_logo")) {
                        card.setLogo_url(jsonObject.getString("bank_logo"));
                    }
                    list.add(card);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 更新已绑定卡的个数
        editor.putInt("binded_card_num", list.size());
        // The same count is persisted here and then broadcast with the same action that onDestroy
        // uses.
        editor.commit();
        Intent intent = new Intent("com.ixnenor.wallet.CARDSCHANGE");
        intent.putExtra("count", list.size());
        sendBroadcast(intent);
        // 绑定数据
        bindDataToList();
    }

    /**
     * 设置默认的卡
     */
    final void setDefaultCard() {
        // Relies on nowSelectBankCard having been set by a long press. The caller shows the
        // progress indicator, and onFinish hides it.
        AsyncHttpClient httpClient = new AsyncHttpClient(
                Config.getSchemeRegistry());
        RequestParams params = Config.addOSInfo(getApplicationContext());
        params.put("userid", userid);
        params.put("bank_card_no", nowSelectBankCard);
        httpClient.addHeader("Cookie", Config.getSessionId(this));
        httpClient.setTimeout(60 * 1000);
        httpClient.post(Config.BASE_URL + "/app/v4/default_card", params,
                new JsonHttpResponseHandler() {

                    // 访问失败时的回调
                    public void onFailure(int statusCode, Header[] headers,
                            String responseString, Throwable throwable) {
                        Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
                        // 隐藏提示信息
                        Config.hideProgress();
                        throwable.printStackTrace();
                        Config.showThrowableMsg(throwable,
                                getApplicationContext());
                    }

                    // 请求结束后的回调
                    public void onFinish() {
                        super.onFinish();
                        Config.hideProgress();
                    }

                    // 访问成功后的回调
                    public void onSuccess(int statusCode, Header[] headers,
                            JSONObject response) {
                        if (statusCode == 200) {
                            Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
                            try {
                                if (response.has("retcode")) {
                                    String retCode = response
                                            .getString("retcode");
                                    Config.putLog("返回碼：" + retCode);

                                    if (retCode.equals("0000")) {// 通訊成功
                                        // After success it reloads from the server to reflect the
                                        // new default. It calls getBankcards directly, not
                                        // loadCards, so the loading panel is not shown during the
                                        // refresh.
                                        getBankcards();
                                    } else if (retCode
                                            .equals("2002")) {
                                        Config.reLogin(MyBankCardsActivity.this);
                                    } else {// 有錯誤
                                        Toast.makeText(MyBankCardsActivity.this,
                                                response.getString("retmsg"),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                });
    }

    /**
     * 显示操作选项
     */
    final void showBankCardOptionDialog() {
        // 显示选择框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择操作类型");
        // Items come from an array resource. Index 0 sets the default card, and any other index
        // opens the unbind screen.
        builder.setItems(2131689472,
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {// 设置为当前默认卡
                            // The network is checked before showing progress, so no progress
                            // indicator is left open when the request is never sent.
                            if (!Config.hasInternet(MyBankCardsActivity.this)) {
                                Config.showNetWorkWarring(MyBankCardsActivity.this);
                            } else {
                                Config.showProgress(MyBankCardsActivity.this,
                                        2131558837);
                                setDefaultCard();
                            }
                        } else {// 解除绑定
                            // Unbinding is handed to a separate activity that receives the card
                            // number; when the user returns, onResume reloads the list.
                            Intent intent = new Intent(
                                    MyBankCardsActivity.this,
                                    UnBindCardDialogActivity.class);
                            intent.putExtra("bankcardno",
                                    nowSelectBankCard);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                            startActivity(intent);
                        }
                    }
                });
        // A null listener means the negative button only dismisses the dialog.
        builder.setNegativeButton(2131558646, null);
        Dialog dialog = builder.create();
        // Touches outside the dialog do not dismiss it, so it closes only through an item or the
        // negative button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 解除绑定的请求
     * 
     * @param BANKCARDNO
     * @param PAYPASSWORD
     */
    private void unbindCard(String BANKCARDNO, String PAYPASSWORD) {
        // Posts the card number and payment password to the unbind endpoint, using the same cookie
        // and timeout setup as the other requests.
        AsyncHttpClient httpClient = new AsyncHttpClient(
                Config.getSchemeRegistry());
        RequestParams params = Config.addOSInfo(getApplicationContext());
        params.put("userid", userid);
        params.put("bank_card_no", BANKCARDNO);
        params.put("pay_password", PAYPASSWORD);
        httpClient.addHeader("Cookie", Config.getSessionId(this));
        httpClient.setTimeout(60 * 1000);
        httpClient.post(Config.BASE_URL + "/app/v4/unbind_card", params, new JsonHttpResponseHandler() {

            // 访问失败时的回调
            public void onFailure(int statusCode, Header[] headers,
                    String responseString, Throwable throwable) {
                Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
                // 隐藏提示信息
                Config.hideProgress();
                throwable.printStackTrace();
                Config.showThrowableMsg(throwable, getApplicationContext());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"
                        + statusCode);
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // 隐藏提示信息
                Config.hideProgress();

                Config.showThrowableMsg(throwable, getApplicationContext());
            }

            // 请求结束后的回调
            public void onFinish() {
                super.onFinish();
                Config.hideProgress();
            }

            // 访问成功后的回调
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {
                if (statusCode == 200) {
                    Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
                    Config.putLog(response.toString());
                    try {
                        if (response.has("retcode")) {
                            String retCode = response.getString("retcode");
                            Config.putLog("返回碼：" + retCode);

                            if (retCode.equals("0000")) {// 通訊成功
                                Toast.makeText(getApplicationContext(),
                                        "解除绑定成功！", Toast.LENGTH_SHORT).show();
                                // 移除点击item并刷新界面
                                if (nowSelectIndex >= 0) {
                                    // Removes by the index saved at long-press time, which assumes
                                    // the list has not been reloaded since then.
                                    list.remove(nowSelectIndex);
                                    // 保存下。
                                    editor.putInt("binded_card_num",
                                            list.size());
                                    editor.commit();
                                    // 刷新界面
                                    if (list.size() <= 0) {
                                        // When the last card is removed, the list is rebuilt
                                        // through bindDataToList, because notifyDataSetChanged
                                        // alone would not switch to the empty-state views.
                                        bindDataToList();
                                    } else {
                                        // With cards left, refreshing the shared adapter is enough
                                        // and the footer stays in place.
                                        bank_card_list_adapter
                                                .notifyDataSetChanged();
                                    }
                                }
                            } else if (retCode.equals("2002")) {
                                Config.reLogin(MyBankCardsActivity.this);
                            } else {// 有錯誤
                                Toast.makeText(getApplicationContext(),
                                        response.getString("retmsg"),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        });
    }

    // 页面点击事件
    public void onClickEvent(View v) {
        // Dispatches clicks by view id. Ids other than tv_add and btn_back do nothing.
        switch (v.getId()) {
            case R.id.tv_add:
                // 加载失败时重新加载，否则添加新银行卡
                if (tv_add.getText().toString().equals(getString(2131558820))) {
                    // The text matches the one set by getBankcards' failure callbacks, so this is
                    // retry mode: reload, then restore tv_add's other text so that the next tap
                    // adds a card.
                    loadCards();
                    tv_add.setText(2131558811);
                } else {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    intent.putExtra("from", 8);
                    intent.putExtra("is_cert", is_cert);
                    intent.setClass(MyBankCardsActivity.this,
                            AddCardActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.btn_back:
                // Finishing triggers onDestroy, which broadcasts the current card count.
                finish();
                break;
        }
    }

}
