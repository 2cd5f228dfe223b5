/*
 * Reacts to channel count reports for the upgrade fragment: a count of zero disables its commit
 * button and sets a fixed label, and any other count changes nothing.
 */
package com.dorrafen.superpayment.ui.activities.realname;

class ChannelCountCallback implements CountListener {
    final RealNameUpgradeFragment fragment;

    ChannelCountCallback(RealNameUpgradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountChanged(int count) {
        if (count == 0) {
            fragment.commitButton.setEnabled(false);
            fragment.commitButton.setText("\u6682\u672a\u901a\u8fc7\u4efb\u4f55\u6e20\u9053");
        }
    }
}
