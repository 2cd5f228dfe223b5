package com.dorrafen.superpayment.ui.activities.realname;

/**
 * Keeps the upgrade-fail fragment but does nothing with the text it receives.
 */
class RealNameStringCallback implements OnTextResultListener {
    final UpgradeFailFragment fragment;

    RealNameStringCallback(UpgradeFailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String text) {

    }
}
