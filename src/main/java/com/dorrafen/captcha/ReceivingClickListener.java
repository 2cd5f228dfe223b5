/*
 * Click handler for the send button that asks its fragment to resend the code with the token read
 * from the arguments in initViews.
 */
package com.dorrafen.captcha;

import android.view.View;

class ReceivingClickListener implements View.OnClickListener
{
    final ReceivingCaptchaFragment fragment;

    ReceivingClickListener(ReceivingCaptchaFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        fragment.sendCode(fragment.resentCodeToken);
    }
}
