/*
 * Checks four parts of the codec package against well-known libraries. The Record struct is
 * written and read back with Thrift's binary and tuple protocols. The binary reader is given a
 * struct that lacks a required field. DeflateUtil output is inflated with java.util.zip.
 * AdvertisingIdClient is run against an ad-ID service that the test binds through Robolectric's
 * shadow application. The tests share no state, and record builds a new struct each time it is
 * called.
 */
package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdService;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.zip.Inflater;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TTupleProtocol;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodecTest {

    /**
     * Each primitive field is marked with its isSet flag so both protocols write it. With
     * withOptional false, intField10 stays unset, which is the case the tuple protocol must carry
     * as absent.
     */
    private static Record record(boolean withOptional) {
        Record r = new Record();
        r.stringField1 = "a";
        r.stringField2 = "b";
        r.stringField3 = "c";
        r.serialNum = 7;
        r.setSerialNumIsSet();
        r.tsSecs = 1700000000;
        r.setTsSecsIsSet();
        r.length = 3;
        r.setLengthIsSet();
        r.binaryField7 = ByteBuffer.wrap(new byte[] {1, 2, 3});
        r.stringField8 = "h";
        r.stringField9 = "i";
        if (withOptional) {
            r.intField10 = 42;
            r.setIntField10IsSet();
        }
        return r;
    }

    @Test
    public void recordRoundTripsThroughBothSchemes() throws Exception {
        // Both cases run because the tuple scheme writes an optional field only when its set bit
        // is on. With false, viaTuple must come back with intField10 unset, and the last assertion
        // checks this.
        for (boolean optional : new boolean[] {true, false}) {
            Record sent = record(optional);
            Record viaStandard = new Record();
            new TDeserializer(new TBinaryProtocol.Factory()).deserialize(viaStandard,
                    new TSerializer(new TBinaryProtocol.Factory()).serialize(sent));
            Record viaTuple = new Record();
            new TDeserializer(new TTupleProtocol.Factory()).deserialize(viaTuple,
                    new TSerializer(new TTupleProtocol.Factory()).serialize(sent));
            assertEquals(sent, viaStandard);
            assertEquals(sent, viaTuple);
            assertEquals(optional, viaTuple.isSetIntField10());
        }
    }

    @Test
    public void standardSchemeRefusesMissingRequiredField() throws Exception {
        // written by hand without serial_num: the reader must refuse it
        org.apache.thrift.transport.TMemoryBuffer buf = new org.apache.thrift.transport.TMemoryBuffer(64);
        TBinaryProtocol p = new TBinaryProtocol(buf);
        p.writeStructBegin(Record.STRUCT_DESC);
        // Fields are written with the struct's own descriptors, so the reader matches them by id
        // and type. serial_num is never written, so the required-field check after the stop marker
        // fails.
        p.writeFieldBegin(Record.TS_SECS_DESC);
        p.writeI32(1);
        p.writeFieldBegin(Record.LENGTH_DESC);
        p.writeI32(2);
        // Without the stop marker the reader would run past the buffer's end and fail with a
        // transport error, not the protocol error caught below.
        p.writeFieldStop();
        try {
            new Record().read(new TBinaryProtocol(buf));
            fail();
        } catch (TProtocolException e) {
            // The field name in the message sets this refusal apart from any other protocol error.
            assertTrue(e.getMessage().contains("serial_num"));
        }
    }

    @Test
    public void deflateRoundTrip() throws Exception {
        // The 30-character phrase repeated 200 times gives 6000 bytes of very redundant text, so
        // the deflated form must be shorter, as the next assertions require.
        byte[] data = "chat chat chat chat chat codec".repeat(200).getBytes(StandardCharsets.UTF_8);
        byte[] packed = DeflateUtil.deflate(data);
        // DeflateUtil.compressedLength must hold the size of the result just returned.
        assertEquals(packed.length, DeflateUtil.compressedLength);
        assertTrue(packed.length < data.length);
        // A default Inflater expects a zlib header. The out array is exactly the original size,
        // and inflate must fill all of it.
        Inflater inflater = new Inflater();
        inflater.setInput(packed);
        byte[] out = new byte[data.length];
        assertEquals(data.length, inflater.inflate(out));
        assertArrayEquals(data, out);
        // Empty input gives null, not an empty array.
        assertNull(DeflateUtil.deflate(new byte[0]));
    }

    @Test
    public void advertisingIdComesFromTheBoundService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // A store package is installed so that the client's package-manager lookup finds it.
        shadowOf(app.getPackageManager()).installPackage(store);
        // The intent is mapped to the service object, so a bindService call with this intent
        // connects to it.
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms");
        AdvertisingIdService service = new AdvertisingIdService();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.google.android.gms", "AdvertisingIdService"), service);
        // The call runs off the test thread while the loop below idles the main looper, where
        // Robolectric delivers the service connection.
        CompletableFuture<String> id = CompletableFuture.supplyAsync(() -> AdvertisingIdClient.getAdvertisingId(app));
        while (!id.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // 36 characters is the length of a UUID string in its hyphenated 8-4-4-4-12 form.
        assertEquals(36, id.get().length());
        // A non-empty list shows the client released its connection after reading the id.
        assertFalse(shadowOf(app).getUnboundServiceConnections().isEmpty());
    }
}
