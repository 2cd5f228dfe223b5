/*
 * Carries one protocol packet, made of a marshaled header plus a payload, across a Parcel, and
 * leaves the wire format and chunk reassembly to BufferCodec. The Request and Response
 * constructors give each packet a fresh id from IdGenerator and marshal its header with Pack.
 * split then yields the parcelable chunks, which all share that id.
 */
package com.qiyukf.nimlib.buffer;

import android.os.Parcel;
import android.os.Parcelable;

import com.qiyukf.nimlib.core.net.response.Response;
import com.qiyukf.nimlib.core.protocol.PacketHeader;
import com.qiyukf.nimlib.core.protocol.pack.Pack;
import com.qiyukf.nimlib.core.protocol.pack.Unpack;
import com.qiyukf.nimlib.service.request.Request;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

public final class ChunkedBuffer implements Parcelable {
    public static final Creator<ChunkedBuffer> CREATOR = new Creator<ChunkedBuffer>() {
        @Override
        public final ChunkedBuffer createFromParcel(Parcel source) {
            // Null until the last chunk of a packet has been read. flip then rewinds the assembled
            // payload so it reads from its start.
            ChunkedBuffer buffer = BufferCodec.read(source);
            if (buffer != null) {
                ((Buffer) buffer.payload).flip();
            }
            return buffer;
        }

        @Override
        public final ChunkedBuffer[] newArray(int size) {
            return new ChunkedBuffer[size];
        }
    };
    /**
     * Payload byte count, which split sets on the sending side; chunks after the first keep 0.
     */
    int totalSize;
    public int packetId;
    ByteBuffer header;
    ByteBuffer payload;


    private ChunkedBuffer() {

    }

    /**
     * Lets the codec build empty instances; the argument is ignored.
     */
    ChunkedBuffer(byte unused) {
        this();
    }

    public ChunkedBuffer(Request request) {
        packetId = IdGenerator.nextId();

        Pack writer = new Pack();
        request.header().marshal(writer);
        header = writer.buffer();

        Pack body = request.body();
        if (body != null) {
            payload = body.buffer();
        } else {
            payload = ByteBuffer.allocate(0);
        }
    }

    public ChunkedBuffer(Response response) {
        packetId = IdGenerator.nextId();

        Pack writer = new Pack();
        response.header.marshal(writer);
        header = writer.buffer();

        if (response.body != null) {
            payload = response.body.buffer();
        } else {
            payload = ByteBuffer.allocate(0);
        }
    }

    public final List<ChunkedBuffer> split() {
        return BufferCodec.split(this);
    }

    public final PacketHeader toProto() {
        PacketHeader proto = null;
        // Only the first chunk of a packet carries a header, so the other chunks give null here.
        if (header != null) {
            proto = new PacketHeader();
            proto.unmarshal(new Unpack(header));
        }
        return proto;
    }

    public final ByteBuffer getPayload() {
        return payload;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        BufferCodec.write(dest, this);
    }

}
