/*
 * Sets up the optional other card input once posted to the main thread: it hides the
 * supported-bank view, shows the question icon and sets the optional-card hint.
 */
package com.dorrafen.superpayment.ui.activities.realname;

class OtherBankInitRunnable implements Runnable {
    final RealNameByBankFragment owner;

    OtherBankInitRunnable(RealNameByBankFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.otherBankInput.hideSupportBank();
        owner.otherBankInput.showQuestionIcon();
        owner.otherBankInput.setHint("请输入其他银行卡号(可选填)");
    }
}
