/*
 * Stand-in for the chat SDK's ReceivedPacket (not served): a packet that came in over the link, decoded to its response.
 */
package com.qiyukf.nimlib.core.net.packet;

import com.qiyukf.nimlib.biz.response.Response;

public class ReceivedPacket {
    private final Response response;

    public ReceivedPacket(Response response) {
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }
}
