/*
 * Click handler for the send button that asks TradeCaptchaFragment to send the large-trade SMS
 * again.
 */
package com.dorrafen.captcha;

import android.view.View;

class TradeClickListener implements View.OnClickListener
{
    final TradeCaptchaFragment fragment;

    TradeClickListener(TradeCaptchaFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        fragment.sendCode();
    }
}
