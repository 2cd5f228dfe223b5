package com.ixnenor.boags.ui.phone_recharge.fragment_activity;

import com.ixnenor.boags.ui.WBaseActivity;

/**
 * 手机支付相关Activity所继承的基类
 */
public class PhonePayBaseFragmentActivity extends WBaseActivity {
}
