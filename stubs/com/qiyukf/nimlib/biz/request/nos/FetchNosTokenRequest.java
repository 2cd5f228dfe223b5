/*
 * Stand-in for the chat SDK's FetchNosTokenRequest (not served): asks the server for a batch of upload tokens.
 */
package com.qiyukf.nimlib.biz.request.nos;

public class FetchNosTokenRequest {
    private int count;

    /** Asks for 20 tokens. */
    public void prepare() {
        count = 20;
    }

    public int getCount() {
        return count;
    }
}
