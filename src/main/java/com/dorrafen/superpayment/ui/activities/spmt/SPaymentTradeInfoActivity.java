/*
 * Shows the goods name, seller real name and merchant order number of the first trade in the
 * "list" extra; SPaymentActivity opens it when there is not more than one trade.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.SingleTradeInfo;
import com.dorrafen.superpayment.ui.activities.BaseHalfActivity;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

import java.util.List;

public class SPaymentTradeInfoActivity extends BaseHalfActivity {

    private TitleBar titleBar;
    private TextView productNameText;
    private TextView sellerNameText;
    private TextView orderNoText;
    private List<SingleTradeInfo> tradeInfos;

    private void showTradeInfo() {
        // Only the first entry is read, so the list must hold at least one trade.
        SingleTradeInfo detail = tradeInfos.get(0);
        String productName = detail.getGoodsName();
        String sellerName = detail.getSellerRealName();
        String orderNo = detail.getMerchOrderNo();

        productNameText.setText(productName);
        sellerNameText.setText(sellerName);
        orderNoText.setText(orderNo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sp_spmt_tradeinfo_activity);
        tradeInfos = (List<SingleTradeInfo>) getIntent().getSerializableExtra("list");
        titleBar = (TitleBar) findViewById(R.id.sp_spmt_tradeinfo_activity_titlebar);
        productNameText = (TextView) findViewById(R.id.sp_spmt_tradeinfo_activity_productname_tv);
        sellerNameText = (TextView) findViewById(R.id.sp_spmt_tradeinfo_activity_sellername_tv);
        orderNoText = (TextView) findViewById(R.id.sp_spmt_tradeinfo_activity_orderno_tv);
        titleBar.setTitleText(R.string.sp_pmt_tradeInfo);
        // Runs after every view is looked up, since it writes into those TextViews.
        showTradeInfo();
    }
}
