/*
 * Checks that a request too big for one chunk is split, that each chunk survives a Parcel write
 * and read, and that the chunks rebuild the whole request. Reading yields null for each chunk
 * until the set is complete, and the full ChunkedBuffer once it is, with the header's service id
 * intact.
 */
package com.qiyukf.nimlib.buffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.qiyukf.nimlib.core.protocol.PacketHeader;
import com.qiyukf.nimlib.core.protocol.pack.Pack;
import com.qiyukf.nimlib.service.request.Request;

import java.nio.ByteBuffer;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChunkedBufferTest {

    @Test
    public void bigPayloadIsSplitParcelledAndReassembled() {
        // 300000 bytes split into the three chunks asserted below; (byte)(i * 31) gives a varying
        // pattern, so a chunk put back in the wrong place fails the array comparison.
        byte[] data = new byte[300000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 31);
        }
        ChunkedBuffer sent = new ChunkedBuffer(new Request(new PacketHeader((byte) 101, (byte) 2), new Pack().putBytes(data)));
        List<ChunkedBuffer> chunks = sent.split();
        assertEquals(3, chunks.size());

        ChunkedBuffer received = null;
        int incomplete = 0;
        for (ChunkedBuffer chunk : chunks) {
            Parcel parcel = Parcel.obtain();
            chunk.writeToParcel(parcel, 0);
            // The read must start from the beginning of what writeToParcel just wrote.
            parcel.setDataPosition(0);
            ChunkedBuffer read = ChunkedBuffer.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            // With three chunks, the first two reads give null and only the last one gives the
            // reassembled buffer.
            if (read == null) {
                incomplete++;
            } else {
                received = read;
            }
        }
        assertEquals(2, incomplete);
        ByteBuffer payload = received.getPayload();
        byte[] got = new byte[payload.remaining()];
        payload.get(got);
        assertArrayEquals(data, got);
        // Service id 101 from the PacketHeader must survive the split and reassembly.
        assertEquals(101, received.toProto().getServiceId());
    }
}
