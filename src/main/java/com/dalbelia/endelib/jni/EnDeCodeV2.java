/*
 * Encodes text as standard Base64 of its UTF-8 bytes and decodes it back; null in gives null out.
 */
package com.dalbelia.endelib.jni;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Replaces the native mode-2 codec of the API protocol, whose library can't be had: text is
 * carried as Base64 of its UTF-8 bytes. The backend stand-in uses this class for its side.
 */
public class EnDeCodeV2 {

    public String enCode(Context context, String str) {
        if (str == null) {
            return null;
        }
        // e.g. "abc" becomes "YWJj".
        return Base64.getEncoder().encodeToString(str.getBytes(StandardCharsets.UTF_8));
    }

    /** Returns null for text that is not this codec's output. */
    public String deCode(Context context, String str) {
        if (str == null) {
            return null;
        }
        try {
            // Surrounding whitespace is trimmed, but inner line breaks or other characters outside
            // the Base64 alphabet make decoding fail and return null.
            return new String(Base64.getDecoder().decode(str.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
