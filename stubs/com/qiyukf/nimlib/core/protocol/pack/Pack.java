/*
 * Stand-in for the chat SDK's Pack (not served): writes link packet fields, little-endian, into a growing buffer.
 */
package com.qiyukf.nimlib.core.protocol.pack;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class Pack {
    private ByteBuffer buffer = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);

    private void ensure(int more) {
        if (buffer.remaining() < more) {
            ByteBuffer bigger = ByteBuffer.allocate((buffer.capacity() + more) * 2).order(ByteOrder.LITTLE_ENDIAN);
            buffer.flip();
            bigger.put(buffer);
            buffer = bigger;
        }
    }

    public Pack putByte(byte b) {
        ensure(1);
        buffer.put(b);
        return this;
    }

    public Pack putShort(short s) {
        ensure(2);
        buffer.putShort(s);
        return this;
    }

    public Pack putInt(int i) {
        ensure(4);
        buffer.putInt(i);
        return this;
    }

    public Pack putBytes(byte[] bytes) {
        ensure(bytes.length);
        buffer.put(bytes);
        return this;
    }

    /** What was written, in a buffer of its own from 0 to its size. */
    public ByteBuffer buffer() {
        return ByteBuffer.wrap(Arrays.copyOf(buffer.array(), buffer.position())).order(ByteOrder.LITTLE_ENDIAN);
    }
}
