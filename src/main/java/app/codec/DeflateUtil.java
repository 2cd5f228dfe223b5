/*
 * Compresses a byte array with zlib deflate into a new array, recording the compressed size in a
 * shared static counter.
 */
package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflateUtil {
    public static int compressedLength = 0;

    public static byte[] deflate(byte[] data) throws IOException {
        // Null or empty input yields null, not an empty array, and leaves compressedLength as it
        // was.
        if (data == null || data.length <= 0) {
            return null;
        }
        Deflater compresser = new Deflater();
        compresser.setInput(data);
        compresser.finish();
        byte[] output = null;
        byte[] buf = new byte[8192];
        compressedLength = 0;
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            // Drains the deflater in 8 KB chunks until all output is produced, so compressedLength
            // ends equal to the returned array's length.
            while (!compresser.finished()) {
                int count = compresser.deflate(buf);
                compressedLength += count;
                bos.write(buf, 0, count);
            }
            compresser.end();
        } finally {
            if (bos != null) {
                bos.close();
                output = bos.toByteArray();
            }
        }
        return output;
    }
}
