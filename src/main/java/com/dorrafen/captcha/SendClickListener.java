/*
 * Click handler for the pact captcha's send button that resends the code for the pact number read
 * from the arguments in initViews.
 */
package com.dorrafen.captcha;

import android.view.View;

class SendClickListener implements View.OnClickListener
{
    final PactCaptchaFragment fragment;

    SendClickListener(PactCaptchaFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        fragment.sendCode(fragment.pactNo);
    }
}
