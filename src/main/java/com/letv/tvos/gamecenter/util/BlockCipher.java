/*
 * Wraps two JDK Blowfish ciphers, one for each direction, so a 64-bit long is encrypted or
 * decrypted as a single block; subclasses apply these blocks across whole buffers.
 */
package com.letv.tvos.gamecenter.util;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A 64-bit block cipher keyed by the bytes given; the block work is the JDK's Blowfish. Subclasses
 * chain the blocks of a buffer.
 */
abstract class BlockCipher {
    private final Cipher encryptor;
    private final Cipher decryptor;

    public BlockCipher(byte key[]) {
        try {
            // One key spec serves both ciphers, which are set up once here and reused for every
            // block.
            SecretKeySpec spec = new SecretKeySpec(key, "Blowfish");
            encryptor = Cipher.getInstance("Blowfish/ECB/NoPadding");
            encryptor.init(Cipher.ENCRYPT_MODE, spec);
            decryptor = Cipher.getInstance("Blowfish/ECB/NoPadding");
            decryptor.init(Cipher.DECRYPT_MODE, spec);
        } catch (GeneralSecurityException e) {
            // A key or algorithm that the provider rejects fails here, at construction, and not on
            // first use.
            throw new IllegalStateException(e);
        }
    }

    public final long encryptBlock(long block) {
        return run(encryptor, block);
    }

    public final long decryptBlock(long block) {
        return run(decryptor, block);
    }

    private static long run(Cipher cipher, long block) {
        // ECB with no padding takes exactly one 8-byte block, which this buffer always is; getLong
        // reads the result back big-endian.
        byte buffer[] = new byte[8];
        StringCipher.writeLong(block, buffer, 0);
        try {
            return ByteBuffer.wrap(cipher.doFinal(buffer)).getLong();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public abstract void encryptBlocks(byte buffer[]);

    public abstract void decryptBlocks(byte buffer[]);
}
