/*
 * Sells mobile data recharge products for a phone number typed into an edit box, picked from a
 * dropdown of the account's own number plus up to two saved numbers, or chosen from the address
 * book. Each valid number starts a chain: a carrier lookup stores the first word of the carrier
 * name, a product-list request builds a map keyed by product type, and setPrice fills up to twelve
 * price cells from that carrier's entry. Clicking a cell creates an order, fetches its details and
 * launches the pay center activity. A payment-success broadcast, registered in onCreateView and
 * unregistered in onDestroyView, shifts the paid number into the two saved slots. mPriceCanClick
 * blocks cell clicks between a number change and the arrival of products.
 */
package com.ixnenor.boags.ui.phone_recharge.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.XifuBaseFragment.HttpFailure;
import com.ixnenor.boags.ui.XifuBaseFragment.HttpSuccess;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class PhonePayFlowFragment extends PhonePayBaseFragment {

    /**
     * Root layout inflated in onCreateView; every price cell and label lookup goes through it, so
     * none of the cell methods can run before onCreateView.
     */
    private View mMainView;
    EditText mMobileEdt;
    /**
     * Last number read from a picked contact; getNumFromPhoneError writes it back into the edit
     * box.
     */
    String mPhoneNumStr;
    /**
     * Holds either the first word of the carrier name, which setPrice uses as the key into
     * mPriceMap, or a picked contact's display name, which is shown in the label until the next
     * carrier lookup replaces it.
     */
    String mTellFromMsg;
    TextView mPhoneNumFromTxt;
    private ImageButton mPhoneTellBookImgBtn;
    private ImageView mDelImg;
    /**
     * Dropdown of the account number and saved numbers, opened by textWatcher when the edit box
     * becomes empty.
     */
    PopupWindow mPopup;
    PopupAdapter mPopAdapter;
    ListView mPoplistView;
    /**
     * Screen metrics filled in onCreateView and used to turn dp values into pixels for the popup
     * width and offset.
     */
    DisplayMetrics metrics;
    /**
     * Allocated only when a picked contact has more than one number; backs the choice dialog.
     */
    String[] phone_numbers;
    /**
     * Product type to product list, rebuilt from scratch on each successful product-list response.
     */
    HashMap<String, ArrayList<PhonePayBaseFragment$PhoneFlowEntity>> mPriceMap;
    /**
     * Only the most recently built list; each map value is its own list instance.
     */
    ArrayList<PhonePayBaseFragment$PhoneFlowEntity> mPriceList;
    /**
     * Gates the price cells. It is set false whenever the typed number changes or a picked
     * contact number fails, and set true again only after a non-empty product list arrives.
     */
    boolean mPriceCanClick = true;
    /** 支付成功后记录最近充值的号码 */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.ixnenor.wallet.PAYSUCCESS")) {
                // Trace: slot 1 empty puts the number in slot 1; slot 1 set with slot 2 empty puts
                // it in slot 2 and keeps slot 1; both set moves slot 1 into slot 2 and puts the
                // number in slot 1.
                if (isLegalStr(getSPPhone1())) {
                    if (!isLegalStr(getSPPhone2())) {
                        setSPPhone2(mMobileEdt.getText().toString().trim());
                        return;
                    }
                    setSPPhone2(getSPPhone1());
                }
                setSPPhone1(mMobileEdt.getText().toString().trim());
            }
        }
    };
    /**
     * Shared click handler for the price cells, the address book button, the delete icon and the
     * edit box; it dispatches on the clicked view's id.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // A cell click places an order only while mPriceCanClick is true, and the product
            // comes from the tag that setPrice attached to that cell.
            if (Arrays.binarySearch(mPriceReIdArr, id) != -1) {
                if (mPriceCanClick) getPayOrder((PhonePayBaseFragment$PhoneFlowEntity) v.getTag());
            } else if (id == R.id.header_phone_icon_phonebook) {
                // Opens the contact picker; the chosen contact is handled in onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION), 1);
            } else if (id == R.id.header_phone_icon_del)
                mMobileEdt.setText("");
            else if (id == R.id.header_phone_edt)
                mMobileEdt.setText("");
        }
    };
    /**
     * Copies the tapped row's text into the edit box, which runs textWatcher and so starts a
     * carrier lookup when the text is a valid mobile number. The text is read from the row view
     * because the adapter's getItem returns null.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapatrView, View itemView, int position, long id) {
            String msg = ((TextView) itemView.findViewById(R.id.wallet_phone_select_item_Txt)).getText().toString();
            mMobileEdt.setText(msg);
            mPopup.dismiss();
        }
    };
    /** 获取焦点回调 */
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The delete icon shows only while focused with text present; every other case shows
            // the address book icon.
            if (hasFocus)
                if (isLegalStr(mMobileEdt.getText().toString()))
                    showDelIcon();
                else showTellPhoneBookIcon();
            else showTellPhoneBookIcon();
        }
    };
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A valid number disables the cells until getPhonePayableList re-enables them and
            // starts the lookup chain. An invalid number greys the cells and shows the error
            // label; an empty box additionally opens the saved-number dropdown, while a non-empty
            // box shows the delete icon and closes it.
            if (Config.isMobileNO(s.toString())) {
                mPriceCanClick = false;
                Config.hideSoftInput(mMobileEdt);
                getMServiceProvider(s.toString());
                showTellPhoneBookIcon();
            } else {
                setPriceUnPress();
                mPhoneNumFromTxt.setText(getString(R.string.wallet_phone_recharge_pay_from_txt_enter_error));
                mPriceCanClick = false;
                if (isLegalStr(s.toString())) {
                    showDelIcon();
                    mPopup.dismiss();
                } else {
                    showTellPhoneBookIcon();
                    // The dropdown is offset 10 dp to the right, for example 30 px at density 3.0.
                    mPopup.showAsDropDown(mMobileEdt, (int) (10 * metrics.density), 0);
                    Config.hideSoftInput(mMobileEdt);
                }
            }
        }
    };
    /** 优惠价格布局 */
    private int[] mPriceLinIdArr = {
            R.id.wallet_phone_recharge_price_lin_1,
            R.id.wallet_phone_recharge_price_lin_2,
            R.id.wallet_phone_recharge_price_lin_3,
            R.id.wallet_phone_recharge_price_lin_4
    };
    /** 价格布局 */
    int mPriceReIdArr[] = {
            R.id.wallet_phone_recharge_flow_price_re_1,
            R.id.wallet_phone_recharge_flow_price_re_2,
            R.id.wallet_phone_recharge_flow_price_re_3,
            R.id.wallet_phone_recharge_flow_price_re_4,
            R.id.wallet_phone_recharge_flow_price_re_5,
            R.id.wallet_phone_recharge_flow_price_re_6,
            R.id.wallet_phone_recharge_flow_price_re_7,
            R.id.wallet_phone_recharge_flow_price_re_8,
            R.id.wallet_phone_recharge_flow_price_re_9,
            R.id.wallet_phone_recharge_flow_price_re_10,
            R.id.wallet_phone_recharge_flow_price_re_11,
            R.id.wallet_phone_recharge_flow_price_re_12
    };
    /** 价格Id */
    private int[] mPriceTxtArr = {
            R.id.wallet_phone_recharge_flow_price_txt_1,
            R.id.wallet_phone_recharge_flow_price_txt_2,
            R.id.wallet_phone_recharge_flow_price_txt_3,
            R.id.wallet_phone_recharge_flow_price_txt_4,
            R.id.wallet_phone_recharge_flow_price_txt_5,
            R.id.wallet_phone_recharge_flow_price_txt_6,
            R.id.wallet_phone_recharge_flow_price_txt_7,
            R.id.wallet_phone_recharge_flow_price_txt_8,
            R.id.wallet_phone_recharge_flow_price_txt_9,
            R.id.wallet_phone_recharge_flow_price_txt_10,
            R.id.wallet_phone_recharge_flow_price_txt_11,
            R.id.wallet_phone_recharge_flow_price_txt_12,
            R.id.wallet_phone_recharge_flow_price_txt_13,
            R.id.wallet_phone_recharge_flow_price_txt_14,
            R.id.wallet_phone_recharge_flow_price_txt_15,
            R.id.wallet_phone_recharge_flow_price_txt_16,
            R.id.wallet_phone_recharge_flow_price_txt_17,
            R.id.wallet_phone_recharge_flow_price_txt_18,
            R.id.wallet_phone_recharge_flow_price_txt_19,
            R.id.wallet_phone_recharge_flow_price_txt_20,
            R.id.wallet_phone_recharge_flow_price_txt_21,
            R.id.wallet_phone_recharge_flow_price_txt_22,
            R.id.wallet_phone_recharge_flow_price_txt_23,
            R.id.wallet_phone_recharge_flow_price_txt_24
    };
    /**
     * One more label per cell; the code here only recolours it.
     */
    private int[] mPriceTxtTxtArr = {
            R.id.wallet_phone_recharge_flow_price_txt_txt_1,
            R.id.wallet_phone_recharge_flow_price_txt_txt_2,
            R.id.wallet_phone_recharge_flow_price_txt_txt_3,
            R.id.wallet_phone_recharge_flow_price_txt_txt_4,
            R.id.wallet_phone_recharge_flow_price_txt_txt_5,
            R.id.wallet_phone_recharge_flow_price_txt_txt_6,
            R.id.wallet_phone_recharge_flow_price_txt_txt_7,
            R.id.wallet_phone_recharge_flow_price_txt_txt_8,
            R.id.wallet_phone_recharge_flow_price_txt_txt_9,
            R.id.wallet_phone_recharge_flow_price_txt_txt_10,
            R.id.wallet_phone_recharge_flow_price_txt_txt_11,
            R.id.wallet_phone_recharge_flow_price_txt_txt_12
    };
    /**
     * Another per-cell label that is only recoloured.
     */
    private int[] mPriceTxtYuan = {
            R.id.wallet_phone_recharge_flow_price_txt_txt_item_1,
            R.id.wallet_phone_recharge_flow_price_txt_txt_item_2,
            R.id.wallet_phone_recharge_flow_price_txt_txt_item_3,
            R.id.wallet_phone_recharge_flow_price_txt_txt_item_4,
            R.id.wallet_phone_recharge_flow_price_txt_txt_item_5,
            R.id.wallet_phone_recharge_flow_price_txt_txt_item_6,
            R.id.wallet_phone_recharge_flow_price_txt_txt_item_7,
            R.id.wallet_phone_recharge_flow_price_txt_txt_item_8,
            R.id.wallet_phone_recharge_flow_price_txt_txt_item_9,
            R.id.wallet_phone_recharge_flow_price_txt_txt_item_10,
            R.id.wallet_phone_recharge_flow_price_txt_txt_item_11,
            R.id.wallet_phone_recharge_flow_price_txt_txt_item_12
    };

    /**
     * 获取同步通讯录联系人方法。
     */
    public static String getContactNameByPhoneNumber(Context context, String phoneNum) {
        // Returns the display name of the first phone row whose stored NUMBER string equals
        // phoneNum exactly, or an empty string when the query returns no cursor or no rows.
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };
        Cursor cursor = context.getContentResolver()
                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        projection,
                        ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?",
                        new String[]{phoneNum},
                        null);

        String name = "";
        if (cursor == null) return name;
        if (cursor.getCount() > 0) {
            cursor.moveToPosition(0);
            name = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
        }
        return name;
    }

    /** 运营商查询 */
    final void getMServiceProvider(String phoneStr) {
        // Posts the number with the session cookie and a 60 second timeout; failures other than a
        // non-0000 retcode only print a stack trace.
        final AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
        RequestParams params = Config.addOSInfo(getActivity());
        params.put("mobile", phoneStr);
        client.addHeader("Cookie", Config.getSessionId(getActivity()));
        client.setTimeout(1000 * 60);
        client.post(Config.BASE_URL + "/app/mobile_recharge/v1/query_service_provider", params, new JsonHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                Config.hideProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    if (statusCode == 200 && response.has("retcode"))
                        if (response.getString("retcode").equals("0000")) {
                            // Keeps only the part before the first space as the map key, so a
                            // carrier name "A B" becomes "A".
                            mTellFromMsg = response.getJSONObject("data").getString("name").split(" ")[0];
                            // The account's own number gets the self label; any other number shows
                            // the full carrier name plus the matching contact name, which is empty
                            // when there is none.
                            if (mMobileEdt.getText().toString().equals(getUsername()))
                                mPhoneNumFromTxt.setText(getString(R.string.wallet_phone_recharge_pay_from_txt_self));
                            else
                                mPhoneNumFromTxt.setText(response.getJSONObject("data").getString("name") + " " + getContactNameByPhoneNumber(getActivity(), mMobileEdt.getText().toString()));
                            // Products are requested only after the carrier key is stored, because
                            // setPrice picks its list with mTellFromMsg.
                            getPhonePayableList();
                        } else mPhoneNumFromTxt.setText(response.getString("retmsg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** 当存在错误，电话号码还原 */
    final void getNumFromPhoneError() {
        // setText runs textWatcher synchronously, so a lookup may start. The error label and
        // disabled state are set afterwards and stay until that lookup answers.
        mMobileEdt.setText(mPhoneNumStr);
        mPhoneNumFromTxt.setText(getString(R.string.wallet_phone_recharge_pay_from_txt_enter_error));
        mPriceCanClick = false;
    }

    /** 获取下单结果 */
    final void getPayOrder(final PhonePayBaseFragment$PhoneFlowEntity baseEntity) {
        // Sends the product id, its sale price as pay_amount, and the current edit box text as the
        // number to recharge.
        RequestParams params = Config.addOSInfo(getActivity());
        params.put("product_id", baseEntity.getProductId());
        params.put("pay_amount", baseEntity.getNewPrice());
        params.put("recharge_mobile", mMobileEdt.getText().toString());
        initHttpRequest(Config.PHONE_PAY_FLOW_NEW_GETORDER, params, true);
        setHttpSuccess(new HttpSuccess() {
            @Override
            public void onHttpSuccess(JSONObject jsonObject) throws JSONException {
                if (isSuccessFromServer(jsonObject)) {
                    // order_no and biz_no from the order response are the keys for the detail
                    // request.
                    getPayOrderDetail(getValueFromJson(jsonObject.getJSONObject("data"), "order_no"), getValueFromJson(jsonObject.getJSONObject("data"), "biz_no"));
                } else showValueFromJson(jsonObject, "retmsg");
            }
        });
    }

    /** 获得订单详情 */
    final void getPayOrderDetail(String orderNum, String orderBizNo) {
        // 30 second timeout; the progress shown here is hidden in onFinish whether the call
        // succeeds or fails.
        final AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
        client.setTimeout(1000 * 30);
        client.addHeader("Cookie", Config.getSessionId(getActivity()));
        Config.showProgress(getActivity(), R.string.wallet_show_loading_msg);
        RequestParams params = Config.addOSInfo(getActivity());
        params.put("order_no", orderNum);
        params.put("biz_no", orderBizNo);
        client.post(Config.BASE_URL + "/order_center/external/v1/query_order_info", params, new JsonHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                Config.hideProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if (statusCode == 200) try {
                    // Payment starts only on a 200 status and a server success flag; any exception
                    // while handling the response shows a toast instead of starting payment.
                    if (isSuccessFromServer(response)) startActivity(getPayCenterIntent(response));
                    else {
                        showValueFromJson(response, "retmsg");
                    }
                } catch (JSONException e) {
                    showToast(getActivity(), getString(R.string.wallet_show_https_except));
                    e.printStackTrace();
                } catch (Exception ex) {
                    showToast(getActivity(), getString(R.string.wallet_show_json_exception));
                    ex.printStackTrace();
                }
            }
        });
    }

    /** 话费可充列表 */
    final void getPhonePayableList() {
        // The request carries only OS info and no number, so the response lists products for every
        // type, and the choice of list happens locally in setPrice.
        initHttpRequest(Config.PHONE_PAY_FLOW_SEARCH_PRODUCT, Config.addOSInfo(getActivity()), true);
        setHttpSuccess(new HttpSuccess() {
            @Override
            public void onHttpSuccess(JSONObject jsonObject) throws JSONException {
                if (isSuccessFromServer(jsonObject)) {
                    mPriceMap = new HashMap<>();
                    JSONArray priceArray = jsonObject.getJSONObject("data").getJSONArray("flow_products_list");
                    for (int i = 0; i < priceArray.length(); i++) {
                        String operator = priceArray.getJSONObject(i).getString("product_type");
                        JSONArray jsonArray = priceArray.getJSONObject(i).getJSONArray("price_list");
                        mPriceList = new ArrayList<>();
                        for (int j = 0; j < jsonArray.length(); j++) {
                            PhonePayBaseFragment$PhoneFlowEntity entity = new PhonePayBaseFragment$PhoneFlowEntity();
                            // flow_amount is stored both as flow amount and as flow; sale_price
                            // becomes the new price that getPayOrder sends as the amount.
                            entity.setFlowAmount(jsonArray.getJSONObject(j).getString("flow_amount"));
                            entity.setPrice(jsonArray.getJSONObject(j).getString("parprice"));
                            entity.setProductId(jsonArray.getJSONObject(j).getString("product_id"));
                            entity.setNewPrice(jsonArray.getJSONObject(j).getString("sale_price"));
                            entity.setFlow(jsonArray.getJSONObject(j).getString("flow_amount"));
                            mPriceList.add(entity);
                        }
                        mPriceMap.put(operator, mPriceList);
                    }
                    // Only a non-empty response re-enables clicks and redraws the cells; an empty
                    // one leaves them disabled. Clicks are re-enabled even if setPrice then finds
                    // no list for the carrier.
                    if (priceArray.length() != 0) {
                        mPriceCanClick = true;
                        setPrice();
                        setDefaultPress();
                    }
                } else if (isLegalDateFromJson(jsonObject, "retmsg")) {
                    // 错误信息提升
                    showToast(getActivity(), jsonObject.getString("retmsg"));
                }
            }
        });
        // Transport failures show a long toast and leave the cells in their current state.
        setHttpFailure(new HttpFailure() {
            @Override
            public void onHttpFailure(Throwable throwable) {
                Toast.makeText(getActivity(), getString(R.string.wallet_show_https_except), Toast.LENGTH_LONG).show();
            }
        });
    }

    /** 初始化下拉菜单 */
    private void initPopupWindow() {
        // Width is the screen minus 70 dp, for example 1080 − 70×3 = 870 px at density 3.
        // Outside-touchable and focusable let a tap elsewhere dismiss it.
        mPopup = new PopupWindow(getActivity());
        mPopup.setWidth((int) (metrics.widthPixels - 70 * metrics.density));
        mPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout linCon = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.wallet_phone_recharge_select_tell_popup_window_con, null);
        mPoplistView = (ListView) linCon.findViewById(R.id.wallet_phone_recharge_poplist);
        mPopAdapter = new PopupAdapter(this);
        mPoplistView.setAdapter(mPopAdapter);
        mPoplistView.setOnItemClickListener(onItemClickListener);
        Drawable background = getActivity().getResources().getDrawable(R.drawable.wallet_phone_recharge_popup_window_back_ground);
        mPopup.setBackgroundDrawable(background);
        mPopup.setOutsideTouchable(true);
        mPopup.setFocusable(true);
        mPopup.setContentView(linCon);
    }

    /**
     * Wires the number box and icons, then starts the first carrier lookup for the account number.
     */
    private void initViews(View view) {
        mDelImg = (ImageView) view.findViewById(R.id.header_phone_icon_del);
        mMobileEdt = (EditText) view.findViewById(R.id.header_phone_edt);
        mPhoneTellBookImgBtn = (ImageButton) view.findViewById(R.id.header_phone_icon_phonebook);
        mPhoneNumFromTxt = (TextView) view.findViewById(R.id.wallet_phone_recharge_pay_from_txt);
        // The text is set before the watcher is attached, so this first value does not run
        // textWatcher, which would use mPopup before initPopupWindow creates it. The lookup is
        // started explicitly below instead.
        mMobileEdt.setText(getUsername());
        mMobileEdt.addTextChangedListener(textWatcher);
        mPhoneTellBookImgBtn.setOnClickListener(listener);
        mDelImg.setOnClickListener(listener);
        getMServiceProvider(mMobileEdt.getText().toString());
    }

    /**
     * 工厂方法
     */
    public static PhonePayFlowFragment newInstance() {
        return new PhonePayFlowFragment();
    }

    /** 默认背景显示 */
    final void setDefaultPress() {
        // Restores every one of the twelve cells to the normal background and text colour, visible
        // or not.
        for (int i = 0; i < mPriceReIdArr.length; i++) {
            RelativeLayout relativeLayout = (RelativeLayout) mMainView.findViewById(mPriceReIdArr[i]);
            relativeLayout.setBackgroundResource(R.drawable.wallet_phone_recharge_product_item_normal_back_ground);
            ((TextView) relativeLayout.findViewById(mPriceTxtArr[i * 2])).setTextColor(getResources().getColor(R.color.wallet_payphone_recharge_price_item_txt_back_ground));
            ((TextView) relativeLayout.findViewById(mPriceTxtArr[i * 2 + 1])).setTextColor(getResources().getColor(R.color.wallet_payphone_recharge_price_item_txt_back_ground));
            ((TextView) relativeLayout.findViewById(mPriceTxtTxtArr[i])).setTextColor(getResources().getColor(R.color.wallet_payphone_recharge_price_item_txt_back_ground));
            ((TextView) relativeLayout.findViewById(mPriceTxtYuan[i])).setTextColor(getResources().getColor(R.color.wallet_payphone_recharge_price_item_txt_back_ground));
        }
    }

    /** set可充值价格 */
    final void setPrice() {
        // Flattened flow-amount and price pairs in cell order, written later into mPriceTxtArr.
        ArrayList<String> priceList = new ArrayList<>();
        ArrayList<PhonePayBaseFragment$PhoneFlowEntity> entities = mPriceMap.get(mTellFromMsg);
        // With no products for the carrier, visible cells are set to GONE and the row containers
        // are left unchanged.
        if (entities == null || entities.size() == 0) {
            for (int real_price_id : mPriceReIdArr)
                if (mMainView.findViewById(real_price_id).getVisibility() == View.VISIBLE)
                    mMainView.findViewById(real_price_id).setVisibility(View.GONE);
            return;
        }
        // The first entities.size() cells, at most twelve, become visible with the product as tag
        // and the click listener. The rest become INVISIBLE, so they keep their space.
        for (int i = 0; i < mPriceReIdArr.length; i++) {
            RelativeLayout relativeLayout = (RelativeLayout) mMainView.findViewById(mPriceReIdArr[i]);
            if (i < entities.size()) {
                relativeLayout.setVisibility(View.VISIBLE);
                priceList.add(entities.get(i).getFlowAmount());
                priceList.add(entities.get(i).getNewPrice());
                relativeLayout.setOnClickListener(listener);
                relativeLayout.setTag(entities.get(i));
            } else relativeLayout.setVisibility(View.INVISIBLE);
        }
        // Pairs fill text ids in order; for example, five products give ten strings written to
        // txt_1 through txt_10.
        for (int i = 0; i < priceList.size(); i++)
            ((TextView) mMainView.findViewById(mPriceTxtArr[i])).setText(priceList.get(i));

        // Rows shown: one row for up to 3 products, two rows for 4 to 6, three rows for 7 or more.
        // Five products show rows one and two. Rows made visible earlier are not hidden here.
        if (entities.size() <= 3)
            mMainView.findViewById(mPriceLinIdArr[0]).setVisibility(View.VISIBLE);
        else if (entities.size() > 3 && entities.size() <= 6) {
            mMainView.findViewById(mPriceLinIdArr[0]).setVisibility(View.VISIBLE);
            mMainView.findViewById(mPriceLinIdArr[1]).setVisibility(View.VISIBLE);
        } else {
            mMainView.findViewById(mPriceLinIdArr[0]).setVisibility(View.VISIBLE);
            mMainView.findViewById(mPriceLinIdArr[1]).setVisibility(View.VISIBLE);
            mMainView.findViewById(mPriceLinIdArr[2]).setVisibility(View.VISIBLE);
        }
    }

    /** 不能点击状态 */
    final void setPriceUnPress() {
        // Greys all twelve cells with the same index pairing as setDefaultPress.
        for (int i = 0; i < mPriceReIdArr.length; i++) {
            RelativeLayout relativeLayout = (RelativeLayout) mMainView.findViewById(mPriceReIdArr[i]);
            relativeLayout.setBackgroundResource(R.drawable.wallet_phone_recharge_product_item_unpress_back_ground);
            ((TextView) relativeLayout.findViewById(mPriceTxtArr[i * 2])).setTextColor(getResources().getColor(R.color.wallet_phone_recharge_flow_unpress_list_item_txt));
            ((TextView) relativeLayout.findViewById(mPriceTxtArr[i * 2 + 1])).setTextColor(getResources().getColor(R.color.wallet_phone_recharge_flow_unpress_list_item_txt));
            ((TextView) relativeLayout.findViewById(mPriceTxtTxtArr[i])).setTextColor(getResources().getColor(R.color.wallet_phone_recharge_flow_unpress_list_item_txt));
            ((TextView) relativeLayout.findViewById(mPriceTxtYuan[i])).setTextColor(getResources().getColor(R.color.wallet_phone_recharge_flow_unpress_list_item_txt));
        }
    }

    /** 显示删除图标 */
    final void showDelIcon() {
        // The delete and address book icons are always shown one at a time.
        mDelImg.setVisibility(View.VISIBLE);
        mPhoneTellBookImgBtn.setVisibility(View.GONE);
    }

    /** 显示通讯录图标 */
    final void showTellPhoneBookIcon() {
        mDelImg.setVisibility(View.GONE);
        mPhoneTellBookImgBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result is treated as a contact pick; other result codes fall straight through to
        // super.
        Config.putLog("requestCode:" + requestCode + "resultCode:" + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            ContentResolver contentResolver = getActivity().getContentResolver();
            Uri uri = data.getData();
            // Queries all columns of the picked contact's row; an empty result restores the
            // previous number and shows the error.
            Cursor cursor = getActivity().managedQuery(uri, null, null, null, null);
            cursor.moveToFirst();
            if (cursor.getCount() <= 0) {
                Toast.makeText(getActivity(), "获取联系人数据失败！", Toast.LENGTH_SHORT).show();
                getNumFromPhoneError();
                return;
            }
            // The contact name is kept in mTellFromMsg for the label shown with the chosen number.
            mTellFromMsg = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

            // The contact row's _ID is used as CONTACT_ID to find all of that contact's phone
            // rows.
            String num = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));

            Cursor cursorNum = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + num, null, null);
            int k = 0;
            // The array exists only for contacts with more than one number; with a single number
            // only mPhoneNumStr is used.
            if (cursorNum.getCount() > 1) phone_numbers = new String[cursorNum.getCount()];
            while (cursorNum.moveToNext()) {
                // Strips the country prefix and spaces, so "+86 123 4567" becomes "1234567". After
                // the loop, mPhoneNumStr holds the last row's number.
                mPhoneNumStr = cursorNum.getString(cursorNum.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace("+86", "").replace(" ", "");
                if (cursorNum.getCount() > 1) {
                    phone_numbers[k] = mPhoneNumStr;
                    k++;
                }
            }
            // Several numbers open a choice dialog, and the chosen one is validated before use.
            // Cancel changes nothing.
            if (cursorNum.getCount() > 1) new AlertDialog.Builder(getActivity()).setTitle("请选择电话号码").setItems(phone_numbers, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mPhoneNumStr = phone_numbers[which];
                    // 校验：是否是可用电话号码
                    if (Config.isMobileNO(mPhoneNumStr)) {
                        mMobileEdt.setText(mPhoneNumStr);
                        // Setting the text runs textWatcher, whose carrier lookup later replaces
                        // this contact label.
                        mPhoneNumFromTxt.setText(mTellFromMsg + " " + getContactNameByPhoneNumber(getActivity(), mMobileEdt.getText().toString()));
                    } else getNumFromPhoneError();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create().show();
            else if (cursorNum.getCount() > 0)
                if (!Config.isMobileNO(mPhoneNumStr))
                    getNumFromPhoneError();
                else {
                    // The single number is used only if it passes the mobile-number check.
                    mMobileEdt.setText(mPhoneNumStr);
                    mPhoneNumFromTxt.setText(mTellFromMsg + " " + getContactNameByPhoneNumber(getActivity(), mMobileEdt.getText().toString()));
                }
            else {
                // A contact with no phone rows shows a toast and restores the previous number.
                Toast.makeText(getActivity(), "此联系人无手机号", Toast.LENGTH_SHORT).show();
                getNumFromPhoneError();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Metrics are filled before initViews and initPopupWindow because the popup width and
        // offsets depend on them.
        mMainView = LayoutInflater.from(getActivity()).inflate(R.layout.wallet_phone_body_con, null);
        metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        initViews(mMainView);
        initPopupWindow();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixnenor.wallet.PAYSUCCESS");
        // Registered on the activity each time the view is created; onDestroyView removes it,
        // keeping registrations paired with the view lifetime.
        getActivity().registerReceiver(receiver, filter);
        return mMainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver that onCreateView registered.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the resume to the analytics SDK.
        MobclickAgent.onResume(getActivity());
    }

    /**
     * 手机号码适配器
     */
    class PopupAdapter extends BaseAdapter {
        /**
         * Slot 0 is the account number, and slots 1 and 2 mirror the two saved numbers.
         */
        private String[] number = new String[3];
        final PhonePayFlowFragment fragment;

        public PopupAdapter(PhonePayFlowFragment fragment) {
            this.fragment = fragment;
            number[0] = fragment.getUsername();
        }

        /**
         * Fills the array from the saved slots and returns how many are set. When only slot 2 is
         * set, it lands in number[2] while the count is 1.
         */
        private int getcachePhoneCount() {
            int count = 0;
            if (fragment.isLegalStr(fragment.getSPPhone1()) && fragment.isLegalStr(fragment.getSPPhone2())) {
                count = 2;
                number[1] = fragment.getSPPhone1();
                number[2] = fragment.getSPPhone2();
            } else if (!fragment.isLegalStr(fragment.getSPPhone1()) && !fragment.isLegalStr(fragment.getSPPhone2())) count = 0;
            else {
                count = 1;
                if (fragment.isLegalStr(fragment.getSPPhone1())) number[1] = fragment.getSPPhone1();
                else number[2] = fragment.getSPPhone2();
            }
            return count;
        }

        @Override
        public int getCount() {
            // One row for the account number plus one per saved number.
            return getcachePhoneCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View v = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.wallet_phone_recharge_select_tell_item, null);
            final TextView phoneText = (TextView) v.findViewById(R.id.wallet_phone_select_item_Txt);
            ImageView imgV = (ImageView) v.findViewById(R.id.wallet_phone_select_item_Img);

            // With exactly two rows, the second row reads whichever saved slot is set, because the
            // filled array entry may be index 2 rather than 1.
            if (position == 1 && this.getCount() == 2)
                if (fragment.isLegalStr(fragment.getSPPhone1())) phoneText.setText(fragment.getSPPhone1());
                else phoneText.setText(fragment.getSPPhone2());
            else
                phoneText.setText(number[position]);
            // The account number's row has no delete icon.
            if (phoneText.getText().equals(fragment.getUsername()))
                imgV.setVisibility(View.GONE);
            imgV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears slot 1 if it matches, otherwise slot 2, then rebuilds the adapter and
                    // shows the popup again so the list reflects the removal.
                    if (phoneText.getText().equals(fragment.getSPPhone1())) fragment.setSPPhone1("");
                    else
                        fragment.setSPPhone2("");
                    mPopAdapter = new PopupAdapter(fragment);
                    mPoplistView.setAdapter(mPopAdapter);
                    mPopup.showAsDropDown(mMobileEdt, (int) (10 * metrics.density), 0);
                }
            });
            return v;
        }
    }
}
