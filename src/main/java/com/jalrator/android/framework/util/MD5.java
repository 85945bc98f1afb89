/*
 * Hashes text with the JDK MessageDigest and spells the digest out as hex text.
 */
package com.jalrator.android.framework.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5 {

    private MD5() {
    }

    /** Lower-case hex MD5 of the UTF-8 text; "" for empty text. */
    public static String encode(String text) {
        // Null also takes this branch, because StringUtil.isEmpty treats null as empty.
        if (StringUtil.isEmpty(text)) {
            return "";
        }
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                // Masking with 0xff turns the signed byte into 0..255, so negative bytes print as
                // two digits: byte -1 becomes "ff" and byte 10 becomes "0a".
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so a missing algorithm is rethrown unchecked
            // rather than pushed onto callers.
            throw new IllegalStateException(e);
        }
    }
}
