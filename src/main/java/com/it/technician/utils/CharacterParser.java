/*
 * getCode gives a shifted GB2312 code for the first character. convert adds the shift back and
 * finds which BOUNDS range the code falls in, taking that range's letter from LETTERS. ASCII text
 * and codes outside every range pass through unchanged.
 */
package com.it.technician.utils;

/**
 * Pinyin initials of Chinese text, for index letters of city and brand lists. A common character
 * (GB2312 level 1, ordered by pinyin there) becomes the lower-case initial of its pinyin; other
 * characters stay as they are.
 */
public class CharacterParser {
    /** GB2312 codes where the characters of each initial begin, and the end of level 1. */
    private static final int[] BOUNDS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1, 0xD7FA};
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";

    private static CharacterParser instance = new CharacterParser();

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * The sort code of the first character: its GB2312 code for a Chinese character (negative,
     * so before letters), else the character value.
     */
    public int getCode(String text) {
        // Only the first character counts; an empty text throws StringIndexOutOfBoundsException.
        char c = text.charAt(0);
        if (c < 128) {
            return c;
        }
        try {
            byte[] b = String.valueOf(c).getBytes("GB2312");
            if (b.length == 2) {
                // Joins the two bytes big-endian and subtracts 65536: bytes 0xB5 0xC8 give 46536 -
                // 65536 = -19000, below every ASCII code.
                return ((b[0] & 0xff) << 8 | (b[1] & 0xff)) - 65536;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c;
    }

    public String convert(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Undoes the shift of getCode: -19000 becomes 46536 (0xB5C8), which lies in the range
            // from 0xB4EE to 0xB6EA and so takes LETTERS index 3, 'd'. ASCII gets 0, which matches
            // no range.
            int code = c < 128 ? 0 : getCode(String.valueOf(c)) + 65536;
            int letter = -1;
            for (int j = 0; j < LETTERS.length(); j++) {
                if (code >= BOUNDS[j] && code < BOUNDS[j + 1]) {
                    letter = j;
                }
            }
            sb.append(letter < 0 ? c : LETTERS.charAt(letter));
        }
        return sb.toString();
    }
}
