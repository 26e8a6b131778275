/*
 * Makes a file name from a URL: the 16-byte MD5 of its UTF-8 text, written as 32 lowercase hex
 * digits.
 */
package com.letv.tvos.gamecenter.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a URL into a stable file name (the hex MD5 of the URL).
 */
public final class NameHasher {
    private NameHasher() {
    }

    public static String hash(String url) {
        try {
            // String.valueOf turns a null url into the text null, so it still gets a name.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(url).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros and prints a negative byte such as -1 as ff.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(String.valueOf(url).hashCode());
        }
    }
}
