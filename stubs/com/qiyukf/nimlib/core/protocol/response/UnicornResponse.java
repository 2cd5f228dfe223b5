/*
 * Stand-in for the chat SDK's UnicornResponse (not served): a customer-service answer over the link; its data is the protocol JSON.
 */
package com.qiyukf.nimlib.core.protocol.response;

import com.qiyukf.nimlib.biz.response.Response;

public class UnicornResponse extends Response {
    private final String data;

    public UnicornResponse(int resCode, String data) {
        super(resCode);
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
