/*
 * Shows the product name, seller and order number of the first cached trade. Tapping the brief row
 * toggles a details section. The selected state of briefInfoLayout records whether that section is
 * open: toggleExpanded reads it, wraps or truncates long product names, and then flips both the
 * section and that state.
 */
package com.dorrafen.payui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.fragment.BaseFragment;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.SingleTradeInfo;

import java.util.List;

public class TradeInfoFragment extends BaseFragment {
    private LinearLayout briefInfoLayout;
    private LinearLayout moreInfoLayout;
    private TextView productNameText;
    private TextView sellerNameText;
    private TextView orderNoText;
    private MultipleTradeMergeQueryResult tradeResult;
    private List<SingleTradeInfo> tradeInfos;

    public static TradeInfoFragment newInstance() {
        return new TradeInfoFragment();
    }

    final void toggleExpanded() {
        // The selected flag on briefInfoLayout serves as the expanded state, so no separate field
        // has to be kept in sync.
        boolean isExpanded = this.briefInfoLayout.isSelected();

        if (!isExpanded) {
            // Only names longer than 16 characters are changed here: expanding lets them wrap over
            // several lines with a left margin of sp_margin, so a 20-character name shows in full.
            if (tradeInfos != null && tradeInfos.get(0).getGoodsName().length() > 16) {
                briefInfoLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(getDimen(R.dimen.sp_margin), 0, 0, 0);
                productNameText.setLayoutParams(params);
                productNameText.setSingleLine(false);
                productNameText.setText(tradeInfos.get(0).getGoodsName());
            }
        } else {
            // Collapsing puts a long name back on one line, cut off with an ellipsis at the end.
            if (tradeInfos != null && tradeInfos.get(0).getGoodsName().length() > 16) {
                productNameText.setSingleLine(true);
                productNameText.setEllipsize(TextUtils.TruncateAt.END);
                productNameText.setText(tradeInfos.get(0).getGoodsName());
            }
        }

        // Uses the state from before the flip: an expanded view hides the details, and a collapsed
        // one shows them.
        moreInfoLayout.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
        briefInfoLayout.setSelected(!isExpanded);
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_pmt_tradeinfo_fragment);
        briefInfoLayout = (LinearLayout) findView(R.id.sp_pmt_tradeinfo_fragment_briefinfo_rl);
        productNameText = (TextView) findView(R.id.sp_pmt_payment_fragment_productName_tv);
        moreInfoLayout = (LinearLayout) findView(R.id.sp_pmt_tradeinfo_fragment_moreinfo_ll);
        sellerNameText = (TextView) findView(R.id.sp_pmt_tradeinfo_fragment_sellername_tv);
        orderNoText = (TextView) findView(R.id.sp_pmt_tradeinfo_fragment_orderno_tv);
        // Without cached trades, toggling only flips the details section and leaves the name
        // as is.
        briefInfoLayout.setOnClickListener(new TradeInfoClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no cached trades the texts keep their layout defaults and tradeInfos stays null,
        // which toggleExpanded checks for.
        tradeResult = (MultipleTradeMergeQueryResult) SessionStore.getInstance().get("trade_infos");

        if (tradeResult != null) {
            tradeInfos = tradeResult.getSingleTradeInfos();
            // Only the first trade is shown, so a non-null result must hold at least one entry.
            productNameText.setText(tradeInfos.get(0).getGoodsName());
            sellerNameText.setText(tradeInfos.get(0).getSellerRealName());
            orderNoText.setText(tradeInfos.get(0).getMerchOrderNo());
        }
    }
}
