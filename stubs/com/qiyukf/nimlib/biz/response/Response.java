/*
 * Stand-in for the chat SDK's Response (not served): an answer that came over the link, with its result code (200: success).
 */
package com.qiyukf.nimlib.biz.response;

public class Response {
    private final int resCode;

    public Response(int resCode) {
        this.resCode = resCode;
    }

    public int getResCode() {
        return resCode;
    }

    public boolean isSuccess() {
        return resCode == 200;
    }
}
