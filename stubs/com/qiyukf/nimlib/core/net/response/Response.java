/*
 * Stand-in for the chat SDK's Response (not served): a link packet as received: its header and body.
 */
package com.qiyukf.nimlib.core.net.response;

import com.qiyukf.nimlib.core.protocol.PacketHeader;
import com.qiyukf.nimlib.core.protocol.pack.Pack;

public class Response {
    public PacketHeader header;
    public Pack body;

    public Response(PacketHeader header, Pack body) {
        this.header = header;
        this.body = body;
    }
}
