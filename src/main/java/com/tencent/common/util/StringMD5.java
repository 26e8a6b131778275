/*
 * Produces the lower-case hex MD5 of a string's UTF-8 bytes, so the same text always gives the
 * same 32-character result.
 */
package com.tencent.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a string's UTF-8 bytes as 32 lower-case hex digits; used to tell whether a downloaded
 * list changed.
 */
public class StringMD5 {
    public static String MD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x pads to two digits and prints the byte as unsigned; 0x0A gives "0a" and -16
                // gives "f0", and 16 digest bytes make 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
