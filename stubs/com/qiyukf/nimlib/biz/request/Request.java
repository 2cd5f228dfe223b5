/*
 * Stand-in for the chat SDK's Request (not served): a request sent over the link: a header and its fields.
 */
package com.qiyukf.nimlib.biz.request;

import com.qiyukf.nimlib.core.protocol.PacketHeader;

public abstract class Request {
    private final PacketHeader header;

    protected Request(byte serviceId, byte commandId) {
        header = new PacketHeader(serviceId, commandId);
    }

    public PacketHeader getHeader() {
        return header;
    }
}
