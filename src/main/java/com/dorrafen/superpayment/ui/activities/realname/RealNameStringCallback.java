/*
 * Binds a text-ready listener to the upgrade fragment; the handler body is empty, so reported text
 * changes nothing.
 */
package com.dorrafen.superpayment.ui.activities.realname;

class RealNameStringCallback implements NumsTextListener {
    final RealNameUpgradeFragment fragment;

    RealNameStringCallback(RealNameUpgradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextReady(String text) {

    }
}
