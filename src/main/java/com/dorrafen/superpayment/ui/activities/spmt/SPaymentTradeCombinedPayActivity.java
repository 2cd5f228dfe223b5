/*
 * Lists the trades passed in the "list" extra; SPaymentActivity opens it when there is more than
 * one trade. When the isShow extra is true, the window becomes a full-width sheet at the bottom
 * that covers two thirds of the screen height.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.dorrafen.adapter.TradeInfoAdapter;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.SingleTradeInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivity;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

import java.util.List;

public class SPaymentTradeCombinedPayActivity extends BaseActivity {

    private TitleBar titleBar;
    private ListView tradeList;
    private TradeInfoAdapter adapter;
    private List<SingleTradeInfo> tradeInfos;
    Bundle bundle;
    /**
     * Stays false unless the launching intent sets isShow; only then is the window resized.
     */
    private boolean isShow = false;

    private void showTradeList() {
        // With no list extra, the ListView gets no adapter and shows nothing.
        if (tradeInfos != null) {
            adapter = new TradeInfoAdapter(this, tradeInfos);
            tradeList.setAdapter(adapter);
        }
    }

    private void setWindowSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = dm.widthPixels;
        // Integer math: a 1920-pixel-tall display gives 1280. The multiply comes first so the
        // fraction is not lost to truncation.
        params.height = dm.heightPixels * 2 / 3;
        dialogWindow.setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sp_spmt_tradeinfo_combinedpays_new_activity);
        bundle = getIntent().getExtras();
        tradeInfos = (List<SingleTradeInfo>) getIntent().getSerializableExtra("list");
        if (bundle != null) {
            isShow = bundle.getBoolean("isShow");
        }
        if (isShow) {
            setWindowSize();
        }
        titleBar = (TitleBar) findViewById(R.id.sp_spmt_tradeinfo_combinedpay_titlebar);
        tradeList = (ListView) findViewById(R.id.sp_spmt_tradeinfo_combinedpay_lv);
        titleBar.setTitleText(R.string.sp_pmt_tradeInfo);
        showTradeList();
    }
}
