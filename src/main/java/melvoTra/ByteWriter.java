/*
 * Encodes little-endian 2-, 3- and 4-byte integers and four-character codes through
 * BufferWriter.putByte. The layout matches what ByteReader decodes.
 */
package melvoTra;

import streamio.BufferWriter;

import android.text.TextUtils;

public class ByteWriter extends BufferWriter {
    public void writeShort(int value) {
        putByte((byte) (value & 0xff));
        putByte((byte) ((value >> 8) & 0xff));
    }

    /**
     * The inverse of ByteReader.readMediumPlusOne: a value of 1 is written as 0.
     */
    public void writeMediumMinusOne(int value) {
        value--;
        writeMedium(value);
    }

    public void writeFourCc(String fcc) {
        // An invalid code still advances four bytes through skip, so the offsets after it stay
        // aligned.
        if (TextUtils.isEmpty(fcc) || fcc.length() != 4) {
            skip(4);
            return;
        }
        // Only the low 8 bits of each char are kept.
        putByte((byte) (fcc.charAt(0) & 0xff));
        putByte((byte) (fcc.charAt(1) & 0xff));
        putByte((byte) (fcc.charAt(2) & 0xff));
        putByte((byte) (fcc.charAt(3) & 0xff));
    }

    public void writeInt(int value) {
        putByte((byte) (value & 0xff));
        putByte((byte) ((value >> 8) & 0xff));
        putByte((byte) ((value >> 16) & 0xff));
        putByte((byte) ((value >> 24) & 0xff));
    }

    public void writeMedium(int value) {
        putByte((byte) (value & 0xff));
        putByte((byte) ((value >> 8) & 0xff));
        putByte((byte) ((value >> 16) & 0xff));
    }
}
