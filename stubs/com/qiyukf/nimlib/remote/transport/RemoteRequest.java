/*
 * Stand-in for the chat SDK's RemoteRequest (not served): a request from the SDK's UI process to its link.
 */
package com.qiyukf.nimlib.remote.transport;

public class RemoteRequest {
    public final String method;
    public final Object[] args;

    public RemoteRequest(String method, Object... args) {
        this.method = method;
        this.args = args;
    }
}
