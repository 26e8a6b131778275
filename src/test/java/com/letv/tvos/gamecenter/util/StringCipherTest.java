/*
 * Checks that StringCipher turns text, non-ASCII and empty text included, into different text that
 * a second instance turns back, that encrypting the same input twice gives different results, and
 * that decrypting input too short or not hex gives null.
 */
package com.letv.tvos.gamecenter.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class StringCipherTest {

    @Test
    public void encryptsAndDecryptsBack() {
        StringCipher cipher = new StringCipher();
        String secret = "user@example 密码 12345";
        String sealed = cipher.encrypt(secret);
        assertNotEquals(secret, sealed);
        // A separate instance decrypts, so the result cannot depend on state held by the instance
        // that encrypted.
        assertEquals(secret, new StringCipher().decrypt(sealed));
        assertEquals("", cipher.decrypt(cipher.encrypt("")));
    }

    @Test
    public void randomNonceChangesTheCipherText() {
        StringCipher cipher = new StringCipher();
        assertNotEquals(cipher.encrypt("same"), cipher.encrypt("same"));
    }

    @Test
    public void tooShortOrNonHexInputGivesNull() {
        StringCipher cipher = new StringCipher();
        assertNull(cipher.decrypt("abcd"));
        // Long enough to pass a length check, but not hex.
        assertNull(cipher.decrypt("zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz"));
    }
}
