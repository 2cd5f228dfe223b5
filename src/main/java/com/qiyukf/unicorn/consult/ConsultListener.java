/*
 * Callbacks from the consult manager: one fires after a consult request is sent, the other after
 * an evaluation send finishes.
 */
package com.qiyukf.unicorn.consult;

import com.qiyukf.unicorn.attachment.message.OptionEntry;

public interface ConsultListener {

    void onConsultEnded();

    void onConsultUpdated(OptionEntry optionEntry);

}
