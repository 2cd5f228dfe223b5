/*
 * Passes the data of a successful response, cast to UnicornResponse, to the session manager;
 * failed responses are ignored.
 */
package com.qiyukf.nimlib.core.dispatch;

import com.qiyukf.nimlib.biz.dispatch.ResponseHandler;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.core.protocol.response.UnicornResponse;
import com.qiyukf.unicorn.manager.SessionManager;

public final class UnicornHandler extends ResponseHandler {

    @Override
    public final void handle(Response response) {
        if (response.isSuccess()) {
            UnicornResponse unicornResponse = (UnicornResponse) response;
            SessionManager.getInstance().handleResult(unicornResponse.getData());
        }
    }
}
