/*
 * Hashes text with MD5 after encoding it in the named charset and returns 32 lower-case hex
 * digits.
 */
package com.pay.wx.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class WxMD5 {
    /** Lower-case hex MD5 of the text in the given charset. */
    public static String MD5Encode(String text, String charsetName) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName(charsetName)));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x on a byte prints its unsigned value with a leading zero, e.g. -1 gives ff
                // and 5 gives 05.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
