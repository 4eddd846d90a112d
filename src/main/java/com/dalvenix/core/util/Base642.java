/*
 * Converts bytes to and from a 64-symbol text form: each three input bytes become four 6-bit
 * indexes into ALPHABET, and decodeTable maps symbols back to those indexes. The static encode and
 * decode wrap one shared INSTANCE and collect output in memory, while encodeTo and decodeTo stream
 * to any OutputStream and return the number of bytes written. The constructor fills decodeTable
 * from ALPHABET, so the two tables are inverses. Decoding skips newline, carriage return, tab and
 * space between symbols.
 */
package com.dalvenix.core.util;

import com.dalvenix.core.log.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class Base642 {
    /**
     * Sixty-four symbols indexed by 6-bit value; their order fixes both the encoded output and,
     * through initDecodeTable, the decoding.
     */
    protected final byte[] ALPHABET = new byte[]{(byte) 65, (byte) 66, (byte) 67, (byte) 68, (byte) 69, (byte) 70, (byte) 71, (byte) 72, (byte) 73, (byte) 74, (byte) 75, (byte) 76, (byte) 77, (byte) 78, (byte) 79, (byte) 80, (byte) 81, (byte) 82, (byte) 83, (byte) 84, (byte) 85, (byte) 86, (byte) 87, (byte) 88, (byte) 89, (byte) 90, (byte) 97, (byte) 98, (byte) 99, (byte) 100, (byte) 101, (byte) 102, (byte) 103, (byte) 104, (byte) 105, (byte) 106, (byte) 107, (byte) 108, (byte) 109, (byte) 110, (byte) 111, (byte) 112, (byte) 113, (byte) 114, (byte) 115, (byte) 116, (byte) 117, (byte) 118, (byte) 119, (byte) 120, (byte) 121, (byte) 122, (byte) 48, (byte) 49, (byte) 50, (byte) 51, (byte) 52, (byte) 53, (byte) 54, (byte) 55, (byte) 56, (byte) 57, (byte) 43, (byte) 47};
    /**
     * Maps a symbol's byte value (0 to 127) to its position in ALPHABET.
     */
    protected final byte[] decodeTable = new byte[128];
    protected byte padding = (byte) 61;
    private static final Base642 INSTANCE = new Base642();

    /**
     * Null and empty input return "" directly. The IOException branch only logs. Every Java
     * platform must support US-ASCII, so the AssertionError is not reached.
     */
    public static String encode(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            INSTANCE.encodeTo(data, out);
        } catch (IOException ex) {
            Logger2.debug(Base642.class, ex);
        }
        try {
            return new String(out.toByteArray(), "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public static byte[] decode(byte[] data) {
        // Capacity is three bytes per four input symbols, so 8 symbols give 6. An IOException from
        // decodeTo is rethrown unchecked.
        ByteArrayOutputStream baos = new ByteArrayOutputStream((data.length / 4) * 3);
        try {
            INSTANCE.decodeTo(data, 0, data.length, baos);
        } catch (IOException ex) {
            throw new RuntimeException("exception decoding base64 string: " + ex);
        }
        return baos.toByteArray();
    }

    public Base642() {
        initDecodeTable();
    }

    protected void initDecodeTable() {
        for (int i = 0; i < ALPHABET.length; i++) {
            this.decodeTable[ALPHABET[i]] = (byte) i;
        }
    }

    public int encodeTo(byte[] input, OutputStream out) throws IOException {

        // Splits the input into whole 3-byte groups plus a 1- or 2-byte tail. With 4 bytes,
        // byteMod3 is 1 and byteDiff is 3, so the loop writes four symbols, the switch writes two
        // symbols and two padding bytes, and the method returns 1*4 + 4 = 8.
        int byteMod3 = input.length % 3;
        int byteDiff = input.length - byteMod3;
        for (int i = 0; i < byteDiff; i += 3) {
            // The & 255 turns each signed byte into 0..255, so the right shifts bring in zeros
            // rather than sign bits.
            int b1 = input[i] & 255;
            int b2 = input[i + 1] & 255;
            int b3 = input[i + 2] & 255;
            out.write(ALPHABET[(b1 >>> 2) & 63]);
            out.write(ALPHABET[((b1 << 4) | (b2 >>> 4)) & 63]);
            out.write(ALPHABET[((b2 << 2) | (b3 >>> 6)) & 63]);
            out.write(ALPHABET[b3 & 63]);
        }
        switch (byteMod3) {
            case 1:
                int b12 = input[byteDiff] & 255;
                out.write(ALPHABET[(b12 >>> 2) & 63]);
                out.write(ALPHABET[(b12 << 4) & 63]);
                out.write(this.padding);
                out.write(this.padding);
                break;
            case 2:
                int b13 = input[byteDiff] & 255;
                int b22 = input[byteDiff + 1] & 255;
                out.write(ALPHABET[(b13 >>> 2) & 63]);
                out.write(ALPHABET[((b13 << 4) | (b22 >>> 4)) & 63]);
                out.write(ALPHABET[(b22 << 2) & 63]);
                out.write(this.padding);
                break;
        }
        return ((byteDiff / 3) * 4) + (byteMod3 == 0 ? 0 : 4);
    }

    public int decodeTo(byte[] base64Data, int start, int len, OutputStream out) throws IOException {
        int end;
        int last = start + len;
        // Trailing whitespace is trimmed first so that the last four remaining bytes are exactly
        // the final group, which decodeGroup reads by position.
        while (last > start && isWhitespace((char) base64Data[last - 1])) {
            last--;
        }
        // The loop decodes only groups that start before lastWord. For 8 symbols without
        // whitespace, lastWord is 4: one pass covers 0..3, then decodeGroup covers 4..7, for 3
        // plus 1, 2 or 3 bytes.
        int lastWord = last - 4;
        int p = skipWhitespace(base64Data, start, lastWord);
        int base64Len = 0;
        while (p < lastWord) {
            byte c1 = this.decodeTable[base64Data[p]];
            int p2 = skipWhitespace(base64Data, p + 1, lastWord);
            byte c2 = this.decodeTable[base64Data[p2]];
            int p3 = skipWhitespace(base64Data, p2 + 1, lastWord);
            byte c3 = this.decodeTable[base64Data[p3]];
            end = skipWhitespace(base64Data, p3 + 1, lastWord);
            byte c4 = this.decodeTable[base64Data[end]];
            // Rebuilds three bytes from four 6-bit values as 6+2, 4+4 and 2+6 bits; the byte casts
            // drop the bits shifted past eight.
            out.write((byte) ((c1 << 2) | (c2 >> 4)));
            out.write((byte) ((c2 << 4) | (c3 >> 2)));
            out.write((byte) ((c3 << 6) | c4));
            base64Len += 3;
            p = skipWhitespace(base64Data, end + 1, lastWord);
        }
        // Fewer than four bytes after trimming decode to nothing and return 0.
        if (last - start >= 4) {
            int end2 = last - 1;
            return base64Len + decodeGroup(out, (char) base64Data[lastWord], (char) base64Data[last - 3], (char) base64Data[last - 2], (char) base64Data[end2]);
        }
        return base64Len;
    }

    private int skipWhitespace(byte[] base64Data, int start, int end) {
        int p = start;
        while (p < end && isWhitespace((char) base64Data[p])) {
            p++;
        }
        return p;
    }

    private int decodeGroup(OutputStream out, char c1, char c2, char c3, char c4) throws IOException {
        // Padding in the third slot means one byte, padding only in the fourth means two, and
        // otherwise three; that count is returned.
        if (c3 == this.padding) {
            out.write((byte) ((this.decodeTable[c1] << 2) | (this.decodeTable[c2] >> 4)));
            return 1;
        } else if (c4 == this.padding) {
            byte c12 = this.decodeTable[c1];
            byte c22 = this.decodeTable[c2];
            byte c32 = this.decodeTable[c3];
            out.write((byte) ((c12 << 2) | (c22 >> 4)));
            out.write((byte) ((c22 << 4) | (c32 >> 2)));
            return 2;
        } else {
            byte c13 = this.decodeTable[c1];
            byte c23 = this.decodeTable[c2];
            byte c33 = this.decodeTable[c3];
            byte c42 = this.decodeTable[c4];
            out.write((byte) ((c13 << 2) | (c23 >> 4)));
            out.write((byte) ((c23 << 4) | (c33 >> 2)));
            out.write((byte) ((c33 << 6) | c42));
            return 3;
        }
    }

    private boolean isWhitespace(char c) {
        return c == '\n' || c == '\r' || c == '\t' || c == ' ';
    }
}
