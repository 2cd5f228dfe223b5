/*
 * Stand-in for the chat SDK's ResponseDispatcher (not served): runs each answer from the link through its handler on the response executor: logins by
 * LoginHandler, customer-service data by UnicornHandler, other status answers by a status
 * LoginHandler.
 */
package com.qiyukf.nimlib.biz.dispatch;

import com.qiyukf.nimlib.base.thread.TaskExecutor;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.core.dispatch.LoginHandler;
import com.qiyukf.nimlib.core.dispatch.UnicornHandler;
import com.qiyukf.nimlib.core.net.packet.ReceivedPacket;
import com.qiyukf.nimlib.core.protocol.response.LoginResponse;
import com.qiyukf.nimlib.core.protocol.response.UnicornResponse;

public class ResponseDispatcher {
    private final boolean ordered;
    private final TaskExecutor executor;

    public ResponseDispatcher(boolean ordered, TaskExecutor executor, Object unused) {
        this.ordered = ordered;
        this.executor = executor;
    }

    public void dispatch(ReceivedPacket packet) {
        final Response response = packet.getResponse();
        final ResponseHandler handler = response instanceof LoginResponse ? new LoginHandler(true)
                : response instanceof UnicornResponse ? new UnicornHandler() : new LoginHandler(false);
        executor.execute(() -> handler.handle(response));
    }
}
