/*
 * Click handler for the send button that asks its fragment to resend the code with the token read
 * from the arguments in initViews.
 */
package com.dorrafen.captcha;

import android.view.View;

class ForgetPayPwdClickListener implements View.OnClickListener
{
    final ForgetPayPwdCaptchaFragment fragment;

    ForgetPayPwdClickListener(ForgetPayPwdCaptchaFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        fragment.sendCode(fragment.resentCodeToken);
    }
}
