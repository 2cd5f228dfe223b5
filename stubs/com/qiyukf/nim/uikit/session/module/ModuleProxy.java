/*
 * Stand-in for the chat SDK's ModuleProxy (not served): what the chat screen does for its modules.
 */
package com.qiyukf.nim.uikit.session.module;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public interface ModuleProxy {
    boolean sendMessage(IMMessage message, boolean resend);

    void shouldCollapseInputPanel();

    boolean isLongClickEnabled();
}
