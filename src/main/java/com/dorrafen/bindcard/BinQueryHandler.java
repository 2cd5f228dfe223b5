/*
 * Runs a queued lookup. A message with what 0 whose card number has at least 9 characters calls
 * queryBin on the fragment. The fragment is held weakly, so a pending message does not keep it
 * from being collected.
 */
package com.dorrafen.bindcard;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class BinQueryHandler extends Handler {

	private final WeakReference<BindCardInputFragment> fragmentRef;
	
	public BinQueryHandler(BindCardInputFragment fragment) {
		fragmentRef = new WeakReference<BindCardInputFragment>(fragment);
	}
	
	@Override
	public void handleMessage(Message msg) {
		try {
			if (msg.what == 0 && fragmentRef.get() !=null ) {
				String cardInfo = (String) msg.obj ;
				if (cardInfo != null && cardInfo.length() >=9) {
					fragmentRef.get().queryBin(cardInfo);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
