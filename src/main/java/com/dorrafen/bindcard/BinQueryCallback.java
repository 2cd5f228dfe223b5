/*
 * Writes a card-number lookup result back into the input fragment. On failure it clears the
 * pending-lookup flag and validity, then shows either the server's message or an unsupported-bank
 * notice. On success, if the fragment is still attached, it stores the result, marks the card
 * valid, fills in the bank name, card type and icon, and notifies both listeners.
 */
package com.dorrafen.bindcard;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.BindCardBin;
import com.dorrafen.superpayment.utils.PaymentUtil;

class BinQueryCallback extends ApiCallback<BindCardBin> {

	
	final BindCardInputFragment fragment ;
	
	BinQueryCallback(BindCardInputFragment fragment) {
		this.fragment = fragment ;
	}

	@Override
	public void onFailure(ApiError error) {
		// Clearing the flag lets the next text change queue a fresh lookup.
		fragment. querying = false ;
		fragment.binValid = false ;
		fragment.resetQueryState();
		// Only this error code has its message shown; any other failure is shown as an unsupported
		// bank.
		if ("QUERY_BANKCARD_BIN_FAIL".equals(error.getCode())) {
			fragment.showCardError(error.getMessage());
		}else {
			fragment.showUnsupportedBank();
		}
	}

	@Override
	public void onSuccess(BindCardBin t) {
		Log.d("BINDCARD", "onRequestFinish: cardbininfo"+t.toString());
		if (fragment.getActivity() !=null ) {
			fragment.bin = t;
			fragment.binValid = true;
			fragment.cardNameTv.setText(String.format("%s    %s",
					t.getBankName(), PaymentUtil.translateCardType(t.getCardType())));
			fragment.cardNameTv.setTextColor(fragment
					.getColor(R.color.sp_secondPrimary));
			fragment.bankIcon.setVisibility(View.VISIBLE);
			// With no icon address, the bundled default bank icon is shown instead of loading one.
			if (TextUtils.isEmpty(t.getSmallIcon())) {
				fragment.bankIcon.setImageDrawable(fragment
						.getDrawable(R.drawable.sp_ic_defaultbank));
			} else {
				fragment.bankIcon.setUrl(t.getSmallIcon(), true);
			}
			if (fragment.inputStateListener != null) {
				fragment.inputStateListener.onBinValid();
			}
			if (fragment. getValidListener() !=null ) {
				fragment. getValidListener().onValidChanged(fragment.binValid);
			}
		}
	}
	
	
	
}
