/*
 * Decodes little-endian 2-, 3- and 4-byte integers and four-character codes from a wrapped
 * animation Reader. Every read fills a per-thread 4-byte scratch array from ensureBytes, then
 * assembles the value with byte masks and shifts.
 */
package melvoTra;

import streamio.ReaderWrapper;

import android.text.TextUtils;

import com.github.penfeizhou.animation.io.Reader;

import java.io.IOException;

public class ByteReader extends ReaderWrapper {
    /**
     * Per-thread buffer, so threads never share scratch bytes; it is created lazily and reused by
     * every read.
     */
    public static ThreadLocal<byte[]> buffer = new ThreadLocal<>();

    public ByteReader(Reader reader) {
        super(reader);
    }

    public static byte[] ensureBytes() {
        byte[] bytes = buffer.get();
        if (bytes == null) {
            bytes = new byte[4];
            buffer.set(bytes);
        }
        return bytes;
    }

    /**
     * Returns false without reading for a null, empty or non-4-length code. Otherwise it consumes
     * four bytes; bytes 'R','I','F','F' give 0x46464952, and byte i matches char i of "RIFF".
     */
    public boolean matchesFourCc(String s) throws IOException {
        if (TextUtils.isEmpty(s) || s.length() != 4) {
            return false;
        }
        int value = readInt();
        for (int i = 0; i < 4; i++) {
            int v = (value >> (i * 8)) & 0xff;
            if (v != s.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    public int readMedium() throws IOException {
        byte[] b = ensureBytes();
        read(b, 0, 3);
        // Bytes 0x01, 0x02, 0x03 decode to 0x030201, which is 197121.
        return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16);
    }

    public int readInt() throws IOException {
        byte[] b = ensureBytes();
        read(b, 0, 4);
        return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24);
    }

    /**
     * Uses the same little-endian decode as readInt.
     */
    public int readInt32() throws IOException {
        byte[] b = ensureBytes();
        read(b, 0, 4);
        return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24);
    }

    public int readUnsignedShort() throws IOException {
        byte[] b = ensureBytes();
        read(b, 0, 2);
        return (b[0] & 0xff) | ((b[1] & 0xff) << 8);
    }

    /**
     * Stores are offset by one, so stored 0 reads as 1 and 0xFFFFFF reads as 16777216.
     */
    public int readMediumPlusOne() throws IOException {
        int value = readMedium();
        return value + 1;
    }
}
