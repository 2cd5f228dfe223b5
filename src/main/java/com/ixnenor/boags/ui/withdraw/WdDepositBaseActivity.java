package com.ixnenor.boags.ui.withdraw;

/**
 * Base of the withdraw screens: the certification data they keep (WdDepositSpDataActivity) and the
 * app's request and dialog helpers beneath it.
 */
public class WdDepositBaseActivity extends WdDepositSpDataActivity {
}
