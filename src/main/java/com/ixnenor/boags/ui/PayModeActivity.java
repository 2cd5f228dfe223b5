/*
 * Shows the user's payment sources as a list and reports which one was chosen. On each resume it
 * reads the mode, the preselected index and the amount to pay from the current intent, then
 * requests the card list from the server. parseData turns the returned "cards" array into PayType
 * entries, and bindDataToList rebuilds the adapter from them. In the default mode the first entry
 * is a balance, which can be selected only when it covers the amount; a tap broadcasts the card
 * details and closes the screen. In mode 25 the first entry is dropped, and a tap opens bank info
 * verification instead.
 */
package com.ixnenor.boags.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.adapter.PayTypeListAdapter;
import com.ixnenor.boags.adapter.PayTypeListAdapter$PayMode;
import com.ixnenor.boags.bean.PayType;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.views.PayModeListViewFooter;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayModeActivity extends WBaseActivity {

    private Intent intent;
    private ListView lv_banks;
    private TextView tv_title;
    private TextView tv_step;
    private TextView tv_info;

    PayTypeListAdapter payModeAdapter;

    /**
     * -1 means nothing is preselected; onResume replaces it with the "now_select_index" extra when
     * one is present.
     */
    int selected_bank_position = -1;
    /**
     * Screen mode read from the "from" extra: 25 selects the verification flow, and any other
     * value selects the payment-choice flow.
     */
    int from = -1;

    /**
     * Raw JSON text of the server's "cards" array, kept so that parseData can rebuild the list
     * from it.
     */
    String banks_data;
    List<PayType> bank_list = new ArrayList<>();
    /**
     * Amount to be paid, compared against the balance entry; it stays "1" when the intent has no
     * "pay_amount" extra.
     */
    private String pay_amount = "1";

    /**
     * Set by parseData from the balance check and handed to the adapter, which the click handler
     * then asks before it accepts a tap on the balance row.
     */
    private boolean enableBalance = false;
    String card_name;
    String card_no;

    private void bindDataToList() {
        // The footer count check keeps repeated resumes, each of which rebinds the list, from
        // stacking extra footers. Mode 25 gets no footer.
        if (lv_banks.getFooterViewsCount() <= 0 && from != 25) {
            PayModeListViewFooter footer = new PayModeListViewFooter(lv_banks.getContext());
            lv_banks.addFooterView(footer);
        }
        // A fresh adapter is built on every bind, so the selection marks are written again below.
        payModeAdapter = new PayTypeListAdapter(PayModeActivity.this, bank_list);
        if (from == 25) {
            payModeAdapter.setIsShowName(true);
            payModeAdapter.isSelected.put(selected_bank_position, false);
        } else {
            payModeAdapter.setIsEnableBanlance(enableBalance);
            if (selected_bank_position >= 0)
                payModeAdapter.isSelected.put(selected_bank_position, true); // 直接显示已选中的项
        }
        lv_banks.setAdapter(payModeAdapter);
    }

    /**
     * Requests the payment sources. On success the "data.cards" array is stored as text and
     * parsed; otherwise the server's "retmsg" is shown.
     */
    private void getYJFPayType() {
        String url = Config.BASE_URL + "/yjf_pay/external/v1/get_yjf_pay_type";
        RequestParams params = Config.addOSInfo(getApplicationContext());
        initHttpRequest(url, params, true);
        setHttpSuccess(new HttpSuccess() {
            @Override
            public void onHttpSuccess(JSONObject json) throws JSONException {
                if (isSuccessFromServer(json)) {
                    JSONObject data = json.getJSONObject("data");
                    banks_data = data.getJSONArray("cards").toString();
                    parseData();
                } else {
                    showValueFromJson(json, "retmsg");
                }
            }
        });
    }

    private void initViews() {
        lv_banks = (ListView) findViewById(R.id.lv_banks);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_step = (TextView) findViewById(R.id.tv_step);
        tv_info = (TextView) findViewById(R.id.tv_info);

        lv_banks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the list size belong to the footer, which opens card
                // binding.
                if (position < bank_list.size()) {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    PayType bank = bank_list.get(position);
                    card_name = bank.getCard_name();
                    card_no = bank.getCard_no();
                    String bindid = bank.getCard_bindid();
                    String card_logo = bank.getCard_logo();
                    String tailNumber = bank.getAmount();
                    if (from == 25) {
                        intent.setClass(PayModeActivity.this, BankInfoVerifyActivity.class);
                        intent.putExtra("stuempno", ProFileEntity.getInstance(PayModeActivity.this).getStuempno());
                        intent.putExtra("from", 25);
                        intent.putExtra("real_name", card_name);
                        intent.putExtra("bank_no", card_no);
                        startActivity(intent);
                    } else {
                        // In this mode row 0 is the balance entry, so a tap on it is ignored when
                        // parseData found the balance too small.
                        if (position == 0 && payModeAdapter.getIsEnableBanlance() == false)
                            return;//不能使用余额时不能选中

                        // The row's checkbox is reached through the holder stored as the view tag.
                        // Toggling it and then writing both map entries clears the old choice and
                        // records the new one.
                        PayTypeListAdapter$PayMode holder = (PayTypeListAdapter$PayMode) view.getTag();
                        holder.cb_select.toggle();

                        // When there was no earlier choice this writes the -1 key, which matches
                        // no row.
                        payModeAdapter.isSelected.put(selected_bank_position, false);
                        payModeAdapter.isSelected.put(position, holder.cb_select.isChecked());

                        intent.putExtra("card_name", card_name);
                        intent.putExtra("card_no", card_no);
                        intent.putExtra("bindid", bindid);
                        intent.putExtra("card_logo", card_logo);
                        intent.putExtra("amount", tailNumber);
                        intent.putExtra("now_select_index", position);
                        payModeAdapter.notifyDataSetChanged();
                        // The choice is returned by a broadcast limited to this app's package, and
                        // the screen finishes right after.
                        intent.setAction("com.ixnenor.wallet.BANKCARDCHICEDATA");
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);
                        finish();
                    }
                } else { //addcard  点击就跳转绑卡
                    // The list is not refreshed here; onResume fetches it again from the server
                    // when this screen comes back.
                    Intent intent = new Intent(PayModeActivity.this, AddCardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    intent.putExtra("from", 10);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Rebuilds bank_list from banks_data and then always rebinds the list, even when the text is
     * empty or a JSON error stops the loop early; in that case only the entries read so far are
     * shown.
     */
    final void parseData() {
        bank_list.clear();
        if (!TextUtils.isEmpty(banks_data)) {
            try {
                int _neednumber = 4;
                int start = 1;
                // In mode 25 the loop starts at index 1, so the first array entry never reaches
                // the list. In the other mode that entry is kept as the balance row.
                if (from != 25) {
                    start = 0;
                }
                JSONArray json = new JSONArray(banks_data);
                for (int i = start; i < json.length(); i++) {
                    JSONObject js = json.getJSONObject(i);
                    PayType pt = new PayType();
                    String last_4_number = "";
                    String card_no = js.getString("card_no");
                    pt.setAmount(js.getString("amount"));
                    pt.setCard_bindid(js.getString("card_bindid"));
                    pt.setCard_desc(js.getString("card_desc"));
                    if (from == 25) {
                        // Keeps the last four characters of the card number; for example,
                        // "6222000012345678" gives "5678".
                        last_4_number = card_no.substring(card_no.length() - _neednumber);
                    } else {
                        if (i == 0) {//balance
                            last_4_number = js.getString("amount");
                            pt.setTailNumber(last_4_number);
                            if (!TextUtils.isEmpty(last_4_number)) {
                                // Example: pay_amount "12.50" and balance "10.00" give 12.5 <=
                                // 10.0, which is false, so the balance row stays unselectable. A
                                // balance equal to the amount is enough.
                                Double pay_amount_double = Double.valueOf(pay_amount);//消费金额
                                Double balance = Double.valueOf(last_4_number);
                                if (pay_amount_double <= balance)
                                    enableBalance = true;
                                else
                                    enableBalance = false;
                            }
                        } else
                            last_4_number = card_no.substring(card_no.length() - _neednumber);
                    }
                    // For the balance row this sets the same tail value that was already set
                    // above.
                    pt.setTailNumber(last_4_number);
                    pt.setCard_logo(js.getString("card_logo"));
                    pt.setCard_name(js.getString("card_name"));
                    pt.setCard_no(card_no);
                    pt.setDefault_card(js.getInt("default"));
                    bank_list.add(pt);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        bindDataToList();
    }

    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pay_mode);
        intent = getIntent();
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so the next onResume reads its extras; getIntent itself is not
        // changed here.
        this.intent = intent;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Extras are read on every resume. "from" has to be known before the request, because
        // parseData and bindDataToList branch on it.
        if (intent.hasExtra("now_select_index"))
            selected_bank_position = intent.getIntExtra("now_select_index", -1);
        if (intent.hasExtra("from"))
            from = intent.getIntExtra("from", -1);
        if (intent.hasExtra("pay_amount"))
            pay_amount = intent.getStringExtra("pay_amount");
        if (from == 25) {
            tv_title.setText(R.string.please_select_bankcard);
            tv_step.setVisibility(View.VISIBLE);
            tv_info.setVisibility(View.VISIBLE);
        }
        // Each resume fetches the list again, so cards bound on another screen appear when the
        // user returns.
        getYJFPayType();
    }
}
