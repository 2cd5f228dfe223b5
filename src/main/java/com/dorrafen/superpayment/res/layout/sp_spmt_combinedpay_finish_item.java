/*
 * Builds one vertical list-item view in code and returns it. A white horizontal row shows an icon
 * on the left and a text column on the right. The column holds a header line with an amount and a
 * status, then a product-name text and a label. A thin divider follows the row. The amount,
 * status, name and label get ids, so a caller fills or reads them through findViewById.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;

public class sp_spmt_combinedpay_finish_item {

	public static View getView(Context context) {
		LinearLayout tradeItem = new LinearLayout(context, null);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		tradeItem.setLayoutParams(layoutParams);

		tradeItem.setOrientation(LinearLayout.VERTICAL);

			LinearLayout lltradeInfo = new LinearLayout(context, null);
			LinearLayout.LayoutParams lltradeInfoLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lltradeInfo.setLayoutParams(lltradeInfoLayoutParams);

			lltradeInfo.setOrientation(LinearLayout.VERTICAL);
			// The 1dp bottom padding leaves a strip under the divider, which is the last child of
			// this layout.
			lltradeInfo.setPadding(ResDimens.getPx("0"),ResDimens.getPx("0"),ResDimens.getPx("0"),ResDimens.getPx("1dp"));

				LinearLayout rLayout = new LinearLayout(context, null);
				LinearLayout.LayoutParams RlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				rLayout.setLayoutParams(RlayoutParams);
				{
					rLayout.setBackgroundColor(ResColors.getColor(R.color.white));
				}

				rLayout.setOrientation(LinearLayout.HORIZONTAL);

					ImageView tradeInfoImg = new ImageView(context, null);
					// The width is a fixed 48dp and the height matches the row. With 16dp padding
					// on each side, the drawable gets a 16dp by 16dp box (48 − 16 − 16), and
					// CENTER_INSIDE shrinks it to fit that box without cropping.
					LinearLayout.LayoutParams tradeInfoImgLayoutParams = new LinearLayout.LayoutParams(ResDimens.getPx("48dp"),LinearLayout.LayoutParams.MATCH_PARENT);
					tradeInfoImgLayoutParams.gravity=Gravity.CENTER;
					tradeInfoImg.setLayoutParams(tradeInfoImgLayoutParams);
					tradeInfoImg.setId(R.id.sp_spmt_tradeinfo_img);

					tradeInfoImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					tradeInfoImg.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_order));

					tradeInfoImg.setPadding(ResDimens.getPx("16dp"),ResDimens.getPx("16dp"),ResDimens.getPx("16dp"),ResDimens.getPx("16dp"));
					
				rLayout.addView(tradeInfoImg);

				LinearLayout llst = new LinearLayout(context, null);
				LinearLayout.LayoutParams llstlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// This is the only weighted child of rLayout, and weightSum defaults to the sum of
				// the weights, so it takes the whole share. For example, in a row of width W, its
				// measured MATCH_PARENT width W is reduced by the 48dp overflow, leaving W − 48dp
				// beside the icon.
				llstlayoutParams.weight=0.8f;
				llst.setLayoutParams(llstlayoutParams);
				llst.setOrientation(LinearLayout.VERTICAL);

					LinearLayout h = new LinearLayout(context, null);
					LinearLayout.LayoutParams headparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					headparams.topMargin = ResDimens.getPx("10dp");
					h.setLayoutParams(headparams);
					h.setOrientation(LinearLayout.HORIZONTAL);

						TextView amount = new TextView(context, null);
						LinearLayout.LayoutParams amountParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						amountParams.rightMargin=ResDimens.getDimen(R.dimen.sp_margin);
						// The amount is the weighted child and the status has wrap-content width.
						// The amount therefore takes the header's width left after the status text
						// and both sp_margin right margins, and the status stays at the right.
						amountParams.weight=0.8f;
						amount.setLayoutParams(amountParams);
						amount.setId(R.id.sp_spmt_tradeinfo_finish_orderamount_tv);
						if(ResColors.containsInColorStats(R.color.sp_textColor)){
							amount.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
						}else{
							amount.setTextColor(ResColors.getColor(R.color.sp_textColor));
						}
					h.addView(amount);

						// The status text uses the notice color. Its text is not set here.
						TextView fs = new TextView(context, null);
						LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
						mParams.rightMargin=ResDimens.getDimen(R.dimen.sp_margin);
						fs.setLayoutParams(mParams);
						fs.setId(R.id.sp_spmt_tradeinfo_finish_status_tv);
						// State-list color when ResColors reports one for the id, plain color
						// otherwise. The same pattern is used for every text color in this file.
						if(ResColors.containsInColorStats(R.color.sp_textColorNotice)){
							fs.setTextColor(ResColors.getColorStateList(R.color.sp_textColorNotice));
						}else{
							fs.setTextColor(ResColors.getColor(R.color.sp_textColorNotice));
						}
					h.addView(fs);
				llst.addView(h);
				
				// 5dp margins above and below separate the name from the header and from the label
				// beneath.
				TextView productname = new TextView(context, null);
				LinearLayout.LayoutParams productnameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
				productnameParams.bottomMargin=ResDimens.getPx("5dp");
				productnameParams.topMargin=ResDimens.getPx("5dp");
				productname.setLayoutParams(productnameParams);
				productname.setId(R.id.sp_spmt_tradeinfo_finish_tradename);
				productname.setEllipsize(TextUtils.TruncateAt.END);
				productname.setGravity(Gravity.CENTER_VERTICAL);
				if(ResColors.containsInColorStats(R.color.sp_textColor)){
					productname.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
				}else{
					productname.setTextColor(ResColors.getColor(R.color.sp_textColor));
				}

				productname.setText("手机话费充值asdasdasasdas啊实打实大师大师大师大师大师大师大师大师");
				llst.addView(productname);

				TextView benificiary = new TextView(context, null);
				LinearLayout.LayoutParams benificiaryParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
				// A 10dp bottom margin matches the header's 10dp top margin, so the text column
				// has equal space above and below.
				benificiaryParams.bottomMargin=ResDimens.getPx("10dp");
				benificiary.setLayoutParams(benificiaryParams);
				benificiary.setId(R.id.sp_spmt_tradeinfo_finish_beneficiary);
				benificiary.setEllipsize(TextUtils.TruncateAt.END);
				benificiary.setGravity(Gravity.CENTER_VERTICAL);
				benificiary.setText(ResStrings.getString(R.string.sp_pmt_paybeneficiary));
				if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
							benificiary.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
				}else{
							benificiary.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
					}
				llst.addView(benificiary);
			rLayout.addView(llst);
		lltradeInfo.addView(rLayout);


		View divider = new View(context, null);
		// The divider is one physical pixel high ("1px" rather than dp). It is added to
		// lltradeInfo, so it sits under the white row.
		LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getPx("1px"));
		divider.setLayoutParams(dividerLayoutParams);
		{
			divider.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
		}
		lltradeInfo.addView(divider);
		tradeItem.addView(lltradeInfo);
		return tradeItem;
	}
}
