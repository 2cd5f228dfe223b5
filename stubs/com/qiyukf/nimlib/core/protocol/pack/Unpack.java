/*
 * Stand-in for the chat SDK's Unpack (not served): reads link packet fields, little-endian, in the order Pack wrote them.
 */
package com.qiyukf.nimlib.core.protocol.pack;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Unpack {
    private final ByteBuffer buffer;

    public Unpack(ByteBuffer buffer) {
        this.buffer = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
    }

    public byte popByte() {
        return buffer.get();
    }

    public short popShort() {
        return buffer.getShort();
    }

    public int popInt() {
        return buffer.getInt();
    }
}
