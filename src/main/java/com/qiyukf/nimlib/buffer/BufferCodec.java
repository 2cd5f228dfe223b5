/*
 * Encodes a ChunkedBuffer into parcel records and decodes it back, splitting payloads into chunks
 * of at most 131072 bytes and rejoining them on read. The sender calls split, then write on each
 * chunk in order, and only the first chunk carries a nonzero total size. read returns null while a
 * packet's chunks are still pending, so the first chunk of a packet must be read before the rest.
 */
package com.qiyukf.nimlib.buffer;

import android.os.Build;
import android.os.Parcel;
import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

final class BufferCodec {

    /**
     * Packets that are waiting for more chunks, keyed by packetId.
     */
    private static SparseArray<ChunkedBuffer> pending = new SparseArray<>();


    static ChunkedBuffer read(Parcel parcel) {
        ChunkedBuffer buffer = new ChunkedBuffer((byte) 0);
        buffer.packetId = parcel.readInt();
        if (parcel.readInt() > 0) {
            buffer.header = ByteBuffer.wrap(parcel.createByteArray());
        }
        buffer.totalSize = parcel.readInt();
        int size = parcel.readInt();
        if (size > 0) {
            byte[] bytes = parcel.createByteArray();
            // A nonzero totalSize marks a first chunk. A lone chunk is wrapped as is, and a larger
            // packet gets a buffer of the full size to fill.
            if (buffer.totalSize > 0) {
                if (buffer.totalSize == size) {
                    buffer.payload = ByteBuffer.wrap(bytes);
                    // need to update position
                    ((Buffer) buffer.payload).position(size);
                } else {
                    buffer.payload = ByteBuffer.allocate(buffer.totalSize);
                    buffer.payload.put(bytes);
                }
            } else {
                buffer.payload = ByteBuffer.wrap(bytes, 0, size);
            }
        } else {
            buffer.payload = ByteBuffer.allocate(0);
        }

        if (isComplete(buffer)) {
            return buffer;
        } else {
            if (buffer.totalSize > 0) {
                pending.put(buffer.packetId, buffer);
            } else {
                ChunkedBuffer cached = pending.get(buffer.packetId);
                if (cached != null) {
                    // Appends this chunk at the pending buffer's position. For example, 300000
                    // bytes arrive as 131072, 131072 and 37856, which moves the position to
                    // 131072, then 262144, then 300000, and that completes the packet.
                    cached.payload.put(buffer.payload);

                    if (isComplete(cached)) {
                        pending.remove(cached.packetId);
                        return cached;
                    }
                }
            }
        }

        // Null while a packet is incomplete, or when a later chunk arrives with no pending first
        // chunk.
        return null;
    }

    // payloads are sent in chunks of at most 128 KiB
    static List<ChunkedBuffer> split(ChunkedBuffer buffer) {
        buffer.totalSize = buffer.payload.remaining();
        // Ceiling division: 300000 bytes give 299999 / 131072 = 2, plus 1, so 3 chunks, while an
        // empty payload gives 0 + 1 = 1.
        int count = (buffer.totalSize - 1) / 131072 + 1;
        List<ChunkedBuffer> list = new ArrayList<>(count);
        list.add(buffer);

        for (int i = 1; i < count; i++) {
            ChunkedBuffer chunk = new ChunkedBuffer((byte) 0);
            chunk.packetId = buffer.packetId;
            chunk.payload = buffer.payload.duplicate();
            ((Buffer) chunk.payload).position(buffer.payload.position() + i * 131072);
            list.add(chunk);
        }

        return list;
    }

    static void write(Parcel parcel, ChunkedBuffer buffer) {
        parcel.writeInt(buffer.packetId);

        if (buffer.header != null && buffer.header.remaining() > 0) {
            parcel.writeInt(buffer.header.limit());
            parcel.writeByteArray(buffer.header.array(), 0, buffer.header.limit());
        } else {
            parcel.writeInt(0);
        }

        parcel.writeInt(buffer.totalSize);

        if (buffer.payload.remaining() > 0) {
            int length = Math.min(buffer.payload.remaining(), 131072);
            parcel.writeInt(length);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                parcel.writeByteArray(buffer.payload.array(), buffer.payload.position(), length);
            } else {
                byte[] bytes = new byte[length];
                System.arraycopy(buffer.payload.array(), buffer.payload.position(), bytes, 0, length);
                parcel.writeByteArray(bytes);
            }
        } else {
            parcel.writeInt(0);
        }
    }

    private static boolean isComplete(ChunkedBuffer buffer) {
        // An empty payload counts as complete at once. Otherwise a first chunk must have sized the
        // buffer, and the buffer must be filled up to totalSize.
        return buffer.payload.capacity() == 0 || (buffer.totalSize > 0 && buffer.payload.position() == buffer.totalSize);
    }

}
