/*
 * Stand-in for the chat SDK's ResponseHandler (not served): handles one kind of answer from the link.
 */
package com.qiyukf.nimlib.biz.dispatch;

import com.qiyukf.nimlib.biz.response.Response;

public abstract class ResponseHandler {
    public abstract void handle(Response response);
}
