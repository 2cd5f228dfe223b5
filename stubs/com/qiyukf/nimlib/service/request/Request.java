/*
 * Stand-in for the chat SDK's Request (not served): a link packet to send: its header and body.
 */
package com.qiyukf.nimlib.service.request;

import com.qiyukf.nimlib.core.protocol.PacketHeader;
import com.qiyukf.nimlib.core.protocol.pack.Pack;

public class Request {
    private final PacketHeader header;
    private final Pack body;

    public Request(PacketHeader header, Pack body) {
        this.header = header;
        this.body = body;
    }

    public PacketHeader header() {
        return header;
    }

    public Pack body() {
        return body;
    }
}
