/*
 * Converts between byte arrays and standard Base64 text: the alphabet A–Z, a–z, 0–9, '+' and '/',
 * with '=' padding. A static initializer fills two shared lookup tables once. ENCODE_TABLE maps a
 * 6-bit value to its character, and DECODE_TABLE maps an ASCII character back to its 6-bit value,
 * or to -1 when it is not in the alphabet. encode packs every 3 bytes into 4 characters, pads the
 * last group and never wraps lines. decode strips whitespace, rebuilds bytes 4 characters at a
 * time and signals a bad length, bad characters or bad padding by returning null.
 */
package com.it.technician.utils;

public final class Base64 {

    private static final int ASCII_COUNT = 128;
    private static final int ALPHABET_SIZE = 64;
    private static final int GROUP_BITS = 24;
    private static final int BYTE_BITS = 8;
    private static final int TWO_BYTE_BITS = 16;
    private static final int CHARS_PER_QUAD = 4;
    /**
     * Any byte with its top bit set has these bits set once widened to int, so the mask tests
     * whether a byte is negative.
     */
    private static final int SIGN_EXTEND_MASK = 0xFFFFFF80;
    private static final char PAD_CHAR = '=';
    private static final boolean NO_WRAP = false;

    /**
     * Indexed by char code; entries stay -1 for characters outside the alphabet, which isValidChar
     * relies on.
     */
    private static final byte[] DECODE_TABLE = new byte[ASCII_COUNT];
    private static final char[] ENCODE_TABLE = new char[ALPHABET_SIZE];

    static {
        for (int i = 0; i < ASCII_COUNT; ++i) {
            DECODE_TABLE[i] = (byte) -1;
        }
        for (int i = 'Z'; i >= 'A'; --i) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; --i) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; --i) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
        for (int i = 0; i <= 25; ++i) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; ++i, ++j) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; ++i, ++j) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    private static boolean isPadding(char c) {
        return c == PAD_CHAR;
    }

    private static boolean isValidChar(char c) {
        // The range check comes first, so chars of 128 and above never index the 128-entry table.
        return c < ASCII_COUNT && DECODE_TABLE[c] != -1;
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        } else {
            // Length is worked out in bits: 3 bytes make one 24-bit group and 4 chars. Example: 5
            // bytes are 40 bits, which is one full group with 16 bits left over, so out holds 8
            // chars.
            int sourceBits = data.length * BYTE_BITS;
            if (sourceBits == 0) {
                return "";
            } else {
                int finalBits = sourceBits % GROUP_BITS;
                int fullGroupCount = sourceBits / GROUP_BITS;
                int outLength = (finalBits != 0) ?
                        (fullGroupCount + 1) * CHARS_PER_QUAD : fullGroupCount * CHARS_PER_QUAD;
                char[] out = new char[outLength];
                int index = 0;
                int dataIndex = 0;
                for (int i = 0; i < fullGroupCount; ++i) {
                    int byte0 = data[dataIndex++];
                    int byte1 = data[dataIndex++];
                    int byte2 = data[dataIndex++];
                    byte bitFieldA = (byte) (byte1 & 0x0F);
                    byte bitFieldB = (byte) (byte0 & 0x03);
                    // Java bytes are signed, so >> on a negative byte fills the top with ones; XOR
                    // with 0xC0 (0xF0 and 0xFC below) clears exactly those fill bits after the
                    // shift. Example: byte -1 shifted by 2 is still -1, and after the XOR the cast
                    // keeps 0x3F, which is 63.
                    byte b0 = (byte0 & SIGN_EXTEND_MASK) == 0 ?
                            (byte) (byte0 >> 2) : (byte) ((byte0 >> 2) ^ 0xC0);
                    byte b1 = (byte1 & SIGN_EXTEND_MASK) == 0 ?
                            (byte) (byte1 >> 4) : (byte) ((byte1 >> 4) ^ 0xF0);
                    byte b2 = (byte2 & SIGN_EXTEND_MASK) == 0 ?
                            (byte) (byte2 >> 6) : (byte) ((byte2 >> 6) ^ 0xFC);
                    // Worked example for "Man" (77, 97, 110): 77>>2 = 19 gives 'T'; (77&3)<<4 |
                    // 97>>4 = 16|6 = 22 gives 'W'; (97&15)<<2 | 110>>6 = 4|1 = 5 gives 'F'; 110&63
                    // = 46 gives 'u'. The result is "TWFu".
                    out[index++] = ENCODE_TABLE[b0];
                    out[index++] = ENCODE_TABLE[b1 | (bitFieldB << 4)];
                    out[index++] = ENCODE_TABLE[b2 | (bitFieldA << 2)];
                    out[index++] = ENCODE_TABLE[byte2 & 0x3F];
                }
                // One leftover byte gives two characters plus "==", e.g. 77 becomes "TQ=="; two
                // leftover bytes give three characters plus a single "=".
                if (finalBits == BYTE_BITS) {
                    byte byte0 = data[dataIndex];
                    byte bitFieldB = (byte) (byte0 & 0x03);
                    byte b0 = (byte0 & SIGN_EXTEND_MASK) == 0 ?
                            (byte) (byte0 >> 2) : (byte) ((byte0 >> 2) ^ 0xC0);
                    out[index++] = ENCODE_TABLE[b0];
                    out[index++] = ENCODE_TABLE[bitFieldB << 4];
                    out[index++] = PAD_CHAR;
                    out[index++] = PAD_CHAR;
                } else if (finalBits == TWO_BYTE_BITS) {
                    byte byte0 = data[dataIndex];
                    byte byte1 = data[dataIndex + 1];
                    byte bitFieldA = (byte) (byte1 & 0x0F);
                    byte bitFieldB = (byte) (byte0 & 0x03);
                    byte b0 = (byte0 & SIGN_EXTEND_MASK) == 0 ?
                            (byte) (byte0 >> 2) : (byte) ((byte0 >> 2) ^ 0xC0);
                    byte b1 = (byte1 & SIGN_EXTEND_MASK) == 0 ?
                            (byte) (byte1 >> 4) : (byte) ((byte1 >> 4) ^ 0xF0);
                    out[index++] = ENCODE_TABLE[b0];
                    out[index++] = ENCODE_TABLE[b1 | (bitFieldB << 4)];
                    out[index++] = ENCODE_TABLE[bitFieldA << 2];
                    out[index++] = PAD_CHAR;
                }

                return new String(out);
            }
        }
    }

    public static byte[] decode(String s) {
        if (s == null) {
            return null;
        } else {
            // toCharArray gives a copy, so removeWhitespace can compact it in place without
            // touching s.
            char[] in = s.toCharArray();
            int length = removeWhitespace(in);
            // Counted after whitespace is removed, so "TW Fu" is accepted but "TWF" gives null.
            if (length % CHARS_PER_QUAD != 0) {
                return null; // should be divisible by four
            }
            int numberQuadruple = length / CHARS_PER_QUAD;
            if (numberQuadruple == 0) {
                return new byte[0];
            }
            byte decodedData[] = null;
            char d1, d2, d3, d4;
            int i = 0;
            int encodedIndex = 0;
            int dataIndex = 0;
            // Sized for full groups only; if the last quad carries padding, a shorter array is
            // built from it at the end.
            decodedData = new byte[(numberQuadruple) * 3];
            // No quad before the last may contain '=', because DECODE_TABLE has no entry for it
            // and isValidChar rejects it.
            for (; i < numberQuadruple - 1; i++) {
                d1 = in[dataIndex++];
                if (!isValidChar(d1)) {
                    return null;
                }
                d2 = in[dataIndex++];
                if (!isValidChar(d2)) {
                    return null;
                }
                d3 = in[dataIndex++];
                if (!isValidChar(d3)) {
                    return null;
                }
                d4 = in[dataIndex++];
                if (!isValidChar(d4)) {
                    return null;
                }
                byte b1 = DECODE_TABLE[d1];
                byte b2 = DECODE_TABLE[d2];
                byte b3 = DECODE_TABLE[d3];
                byte b4 = DECODE_TABLE[d4];
                // Reverses the packing. The values 19, 22, 5 and 46 from "TWFu" give 19<<2 | 22>>4
                // = 77, then (22&15)<<4 | 5>>2 = 96|1 = 97, then 5<<6 | 46 = 110, with the cast
                // dropping bits above the byte.
                decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                decodedData[encodedIndex++] =
                        (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
                decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
            }
            // The last quad is read separately because it is the only one that may end in padding.
            d1 = in[dataIndex++];
            if (!isValidChar(d1)) {
                return null;
            }
            d2 = in[dataIndex++];
            if (!isValidChar(d2)) {
                return null;
            }
            byte b1 = DECODE_TABLE[d1];
            byte b2 = DECODE_TABLE[d2];
            d3 = in[dataIndex++];
            d4 = in[dataIndex++];
            if (!isValidChar(d3) || !isValidChar(d4)) {
                // "xx==" holds one byte, so the low 4 bits of the second char must be zero. For
                // example, "TQ==" gives 19<<2 | 16>>4 = 77, while "TR==" gives null.
                if (isPadding(d3) && isPadding(d4)) {
                    if ((b2 & 0xf) != 0) {
                        return null;
                    } else {
                        // Here i equals numberQuadruple - 1, so i * 3 bytes are already decoded
                        // and encodedIndex points just past them.
                        byte[] tmp = new byte[i * 3 + 1];
                        System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                        tmp[encodedIndex] = (byte) (b1 << 2 | b2 >> 4);
                        return tmp;
                    }
                } else if (!isPadding(d3) && isPadding(d4)) {
                    byte b3 = DECODE_TABLE[d3];
                    if ((b3 & 0x3) != 0) {
                        return null;
                    } else {
                        byte[] tmp = new byte[i * 3 + 2];
                        System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                        tmp[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                        tmp[encodedIndex] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
                        return tmp;
                    }
                } else {
                    return null;
                }
            } else {
                byte b3 = DECODE_TABLE[d3];
                byte b4 = DECODE_TABLE[d4];
                decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                decodedData[encodedIndex++] =
                        (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
                decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);

            }

            return decodedData;
        }
    }

    /**
     * Shifts the non-whitespace chars to the front of the array and returns how many there are;
     * entries past that count keep their old values and decode ignores them.
     */
    private static int removeWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }
        int newSize = 0;
        int len = data.length;
        for (int i = 0; i < len; i++) {
            if (!isWhitespace(data[i])) {
                data[newSize++] = data[i];
            }
        }
        return newSize;
    }
}
